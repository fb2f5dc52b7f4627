/*
 * Connects the settlement activity's views to its handlers. The submit and document-type buttons
 * each get a debounced click listener that calls onViewClicked. The search input gets a focus
 * listener and a text watcher that calls onSearchEtTextChanged after each change. unbind detaches
 * all of these and may run only once.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplierSettlementDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private SupplierSettlementDocNetActivity target;

  private View testSubmitButtonView;

  private View confirmButtonView;

  private View searchInputView;

  private TextWatcher searchInputTextWatcher;

  @UiThread
  public SupplierSettlementDocNetActivity_ViewBinding(SupplierSettlementDocNetActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted method names if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.testSubmitButton, "method 'onViewClicked'");
    testSubmitButtonView = view;
    view.setOnClickListener(new SettlementDocSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new SettlementDocTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchInputView = view;
    view.setOnFocusChangeListener(new SettlementDocFocusChangeListener(this, target));
    // Only afterTextChanged forwards, so the activity sees the finished text once per edit.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onSearchEtTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    testSubmitButtonView.setOnClickListener(null);
    testSubmitButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    searchInputView.setOnFocusChangeListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;

    // The base bindings are cleared last, after this class's listeners are removed.
    super.unbind();
  }
}
