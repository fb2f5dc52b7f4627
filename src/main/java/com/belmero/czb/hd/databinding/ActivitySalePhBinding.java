/*
 * Exposes twelve views of activity_sale_ph.xml as final fields: eleven TextViews and one
 * RecyclerView. A subclass passes the views to the protected constructor, which assigns each once,
 * and the fields never change afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_ph.xml that the code reads.
 */
public abstract class ActivitySalePhBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView layoutPhInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvPhMoney;

  @NonNull
  public final TextView tvPhRemark;

  @NonNull
  public final TextView tvPhTotal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTimeCode;

  /**
   * Eleven of the twelve parameters share the TextView type, so a mix-up in argument order would
   * still compile. The subclass must pass its slots in exactly this order.
   */
  protected ActivitySalePhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit,
      TextView layoutPhInfo,
      RecyclerView recyclerView,
      TextView tvCustomer,
      TextView tvOrderMoney,
      TextView tvOrderRemark,
      TextView tvOrderTotal,
      TextView tvPhMoney,
      TextView tvPhRemark,
      TextView tvPhTotal,
      TextView tvRemark,
      TextView tvTimeCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.layoutPhInfo = layoutPhInfo;
    this.recyclerView = recyclerView;
    this.tvCustomer = tvCustomer;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderTotal = tvOrderTotal;
    this.tvPhMoney = tvPhMoney;
    this.tvPhRemark = tvPhRemark;
    this.tvPhTotal = tvPhTotal;
    this.tvRemark = tvRemark;
    this.tvTimeCode = tvTimeCode;
  }
}
