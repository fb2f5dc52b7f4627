/*
 * Connects the search list screen's views to SupplyDocNetActivity through ButterKnife. The
 * constructor finds the type view, the employee view and the search field in source, and sends
 * their clicks, focus changes and edited text to the activity. It keeps each view so unbind can
 * detach the same listeners. super(target, source) runs first and super.unbind() runs last, after
 * this class's own listeners are cleared.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplyDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SupplyDocNetActivity target;

  private View tvLeft;

  private View tvRight;

  private View searchEditText;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public SupplyDocNetActivity_ViewBinding(SupplyDocNetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is absent from source, and the description
    // string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.type_tv, "method 'onViewClicked'");
    tvLeft = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_tv, "method 'onViewClicked'");
    tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onEtFocusChanged' and method 'onKwEtTextChanged'");
    // The view is kept, like the watcher below, so unbind can remove exactly the focus and text
    // listeners added here.
    searchEditText = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onEtFocusChanged(hasFocus);
      }
    });
    // Only afterTextChanged forwards to the activity; the other callbacks are left empty.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onKwEtTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  public void unbind() {
    SupplyDocNetActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before its view reference is dropped, so the views stop calling
    // into the activity once unbinding is done.
    tvLeft.setOnClickListener(null);
    tvLeft = null;
    tvRight.setOnClickListener(null);
    tvRight = null;
    searchEditText.setOnFocusChangeListener(null);
    ((TextView) searchEditText).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditText = null;

    super.unbind();
  }
}
