/*
 * Exposes the activity_vip_pay_summary layout's views as typed fields: the nested binding of an
 * included header, a pull-to-refresh container, a divider typed as plain View, and seven money
 * text views. ActivityVipPaySummaryBindingImpl supplies them to the protected constructor, which
 * stores each in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_vip_pay_summary.xml that the code reads.
 */
public abstract class ActivityVipPaySummaryBinding extends ViewDataBinding {
  /**
   * A nested binding for the included item_vip_pay_summary_header layout rather than a view; its
   * own views are reached through it.
   */
  @NonNull
  public final ItemVipPaySummaryHeaderBinding headerBinding;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefresh;

  @NonNull
  public final TextView szMoneyTv;

  @NonNull
  public final TextView wzfMoneyTv;

  @NonNull
  public final TextView xjMoneyTv;

  /**
   * Typed only as View, so any view type at ye_divider fits.
   */
  @NonNull
  public final View yeDivider;

  @NonNull
  public final TextView yeMoneyTv;

  @NonNull
  public final TextView ylkMoneyTv;

  @NonNull
  public final TextView zfbMoneyTv;

  @NonNull
  public final TextView totalMoneyTv;

  protected ActivityVipPaySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVipPaySummaryHeaderBinding headerBinding,
      SwipeRefreshLayout viewSwipeRefresh,
      TextView szMoneyTv,
      TextView wzfMoneyTv,
      TextView xjMoneyTv,
      View yeDivider,
      TextView yeMoneyTv,
      TextView ylkMoneyTv,
      TextView zfbMoneyTv,
      TextView totalMoneyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.viewSwipeRefresh = viewSwipeRefresh;
    this.szMoneyTv = szMoneyTv;
    this.wzfMoneyTv = wzfMoneyTv;
    this.xjMoneyTv = xjMoneyTv;
    this.yeDivider = yeDivider;
    this.yeMoneyTv = yeMoneyTv;
    this.ylkMoneyTv = ylkMoneyTv;
    this.zfbMoneyTv = zfbMoneyTv;
    this.totalMoneyTv = totalMoneyTv;
  }
}
