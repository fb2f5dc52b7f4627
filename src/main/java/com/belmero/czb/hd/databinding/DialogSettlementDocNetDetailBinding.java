/*
 * Holds typed references to the views of dialog_settlement_doc_net_detail so callers can use them
 * without findViewById. The concrete subclass finds each view and passes it to the protected
 * constructor in a fixed order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_settlement_doc_net_detail.xml that the code reads.
 */
public abstract class DialogSettlementDocNetDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView discountMoneyTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView employeeTv;

  /**
   * Unlike the other fields this is the binding of an included layout, not a View. Its own views
   * are reached through it, and it is rebound together with this binding.
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding loadingLayout;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView payModeTv;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView rejectedTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView vipTv;

  @NonNull
  public final TextView voidButton;

  /**
   * Arguments are positional, in alphabetical field order. A subclass must pass them in exactly
   * this order: neighbouring TextView parameters share a type, so a swapped pair would still
   * compile and bind the wrong views.
   */
  protected DialogSettlementDocNetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout,
      TextView codeTv,
      TextView dateTv,
      TextView descTv,
      TextView discountMoneyTv,
      TextView discountTv,
      TextView employeeTv,
      LayoutLoadingOrErrorBinding loadingLayout,
      TextView moneyTv,
      TextView payModeTv,
      TextView rejectTv,
      TextView rejectedTv,
      TextView remarkTv,
      TextView supplierTv,
      TextView titleTv,
      TextView vipTv,
      TextView voidButton) {
    // _localFieldCount sets how many observable slots the base class tracks; the subclass passes 1
    // here, for the included loading layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.codeTv = codeTv;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.discountMoneyTv = discountMoneyTv;
    this.discountTv = discountTv;
    this.employeeTv = employeeTv;
    this.loadingLayout = loadingLayout;
    this.moneyTv = moneyTv;
    this.payModeTv = payModeTv;
    this.rejectTv = rejectTv;
    this.rejectedTv = rejectedTv;
    this.remarkTv = remarkTv;
    this.supplierTv = supplierTv;
    this.titleTv = titleTv;
    this.vipTv = vipTv;
    this.voidButton = voidButton;
  }
}
