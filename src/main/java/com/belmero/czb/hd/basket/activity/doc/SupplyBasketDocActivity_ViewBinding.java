/*
 * Binds the views of SupplyBasketDocActivity that use annotation handlers. The two type fields
 * forward clicks, through debouncing listeners, to onViewClicked with the clicked view. The search
 * field forwards focus changes and finished text edits. Each bound view and the text watcher is
 * kept in a field, so unbind can detach exactly what was attached.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplyBasketDocActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SupplyBasketDocActivity target;

  private View summaryView;

  private View selectTypeView;

  private View searchView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher searchTextWatcher;

  @UiThread
  public SupplyBasketDocActivity_ViewBinding(SupplyBasketDocActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_basket_doc_type, "method 'onViewClicked'");
    summaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doc_type, "method 'onViewClicked'");
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // One lookup serves both the focus handler and the text handler, and the description names
    // both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
      }
    });
    // Only afterTextChanged forwards, passing the Editable to onSearchEtTextChanged; the other two
    // callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws, and clearing target stops any further forwarding to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    summaryView.setOnClickListener(null);
    summaryView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    // The listeners are detached before their fields are nulled, since the removal needs the view
    // and watcher references.
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    // The parent bindings are released last, after this class's own listeners.
    super.unbind();
  }
}
