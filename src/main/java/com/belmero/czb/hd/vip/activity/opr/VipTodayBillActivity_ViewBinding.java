/*
 * Binds the reload button, the all-bills button and the search box to VipTodayBillActivity, on top
 * of the shared list bindings made by the superclass. The search box gets both a focus listener
 * and a text watcher. unbind detaches these screen-specific listeners first and calls the
 * superclass unbind last.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class VipTodayBillActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  /**
   * This is the subclass's own reference to the target; null after unbind, which rejects a second
   * call.
   */
  private VipTodayBillActivity target;

  private View reloadView;

  private View allBillView;

  private View searchInputView;

  private TextWatcher searchInputTextWatcher;

  @UiThread
  public VipTodayBillActivity_ViewBinding(VipTodayBillActivity target, View source) {
    // The superclass binds the shared list views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new VipTodayBillReloadBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.all_bill_btn, "method 'onViewClicked'");
    allBillView = view;
    view.setOnClickListener(new VipTodayBillAllBillBtnClickListener(this, target));
    // One lookup serves two handlers: focus changes go to onEtFocusChanged and text changes to
    // onSearchEtTextChanged.
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchInputView = view;
    view.setOnFocusChangeListener(new VipTodayBillSearchFocusListener(this, target));
    // Kept in a field so unbind can remove this exact watcher.
    searchInputTextWatcher = new VipTodayBillSearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
  }

  @Override
  public void unbind() {
    VipTodayBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
    allBillView.setOnClickListener(null);
    allBillView = null;
    searchInputView.setOnFocusChangeListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;

    // Called last, after this class has cleared its own views, to release the shared list
    // bindings.
    super.unbind();
  }
}
