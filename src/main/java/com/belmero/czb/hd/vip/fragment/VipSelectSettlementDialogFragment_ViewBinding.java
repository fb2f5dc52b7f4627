/*
 * Connects the settlement-selection dialog's views to VipSelectSettlementDialogFragment: the
 * constructor finds eight clickable views and one text view by id, gives each its own listener
 * object holding this binding and the target, and keeps every view so unbind can detach it.
 * Utils.findRequiredView throws if an id is absent from source, so the layout must contain all
 * nine. The constructor must run before unbind, and unbind may run only once.
 */
package com.belmero.czb.hd.vip.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipSelectSettlementDialogFragment_ViewBinding implements Unbinder {
  private VipSelectSettlementDialogFragment target;

  private View searchScanView;

  private View searchTodayView;

  private View searchSettlementView;

  private View searchReceiptView;

  private View confirmView;

  private View cancelView;

  private View textClearView;

  private View clearView;

  private View searchEditView;

  private TextWatcher searchTextWatcher;

  /**
   * The description strings given to findRequiredView name the handler method and are used in the
   * exception message when a view is missing.
   */
  @UiThread
  public VipSelectSettlementDialogFragment_ViewBinding(
      final VipSelectSettlementDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payType2WZF, "method 'onRadioViewClicked'");
    // Field names do not follow the ids they hold: searchScanView keeps payType2WZF, and the next
    // three fields keep the other pay-type views.
    searchScanView = view;
    view.setOnClickListener(new VipSelectSettlementPayType2WZFRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.payType2XJ, "method 'onRadioViewClicked'");
    searchTodayView = view;
    view.setOnClickListener(new VipSelectSettlementPayType2XJRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.payType2POS, "method 'onRadioViewClicked'");
    searchSettlementView = view;
    view.setOnClickListener(new VipSelectSettlementPayType2POSRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.payType2YL, "method 'onRadioViewClicked'");
    searchReceiptView = view;
    view.setOnClickListener(new VipSelectSettlementPayType2YLRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new VipSelectSettlementConfirmViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new VipSelectSettlementCancelViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.remark_view, "method 'onViewClicked'");
    textClearView = view;
    view.setOnClickListener(new VipSelectSettlementRemarkViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new VipSelectSettlementCloseViewClickListener(this, target));
    // discount_money is cast to TextView below, so the layout must make it a TextView or a
    // subclass such as EditText, or construction fails with ClassCastException.
    view = Utils.findRequiredView(source, R.id.discount_money, "method 'afterDiscountChanged'");
    searchEditView = view;
    // Kept in a field because removeTextChangedListener needs this same instance to detach it.
    searchTextWatcher = new VipSelectSettlementSearchWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the binding as spent, so a second call throws here instead of
    // reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchScanView.setOnClickListener(null);
    searchScanView = null;
    searchTodayView.setOnClickListener(null);
    searchTodayView = null;
    searchSettlementView.setOnClickListener(null);
    searchSettlementView = null;
    searchReceiptView.setOnClickListener(null);
    searchReceiptView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEditView = null;
  }
}
