/*
 * Connects the VIP select dialog's views to the fragment. The close button's clicks and the search
 * field's focus and text changes go to listener objects that call the fragment. The constructor
 * requires both views and fails if either is missing. unbind detaches every listener and drops the
 * references.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class BasketVipSelectDialogFragment_ViewBinding implements Unbinder {
  private BasketVipSelectDialogFragment target;

  private View closeView;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public BasketVipSelectDialogFragment_ViewBinding(final BasketVipSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dbvs_close_ib, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new BasketVipSelectClickListener(this, target));
    // One lookup serves both the focus listener and the text watcher, so the view is kept for
    // unbinding both.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new BasketVipSelectFocusListener(this, target));
    searchTextWatcher = new BasketVipSelectSearchWatcher(
      this, target);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    // The watcher is removed by the same instance that was added, which is why it was kept in a
    // field.
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
  }
}
