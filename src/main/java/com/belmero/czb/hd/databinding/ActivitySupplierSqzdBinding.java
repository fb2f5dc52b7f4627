/*
 * Exposes the supplier sqzd screen's balance, name, count, weight and money text views as final
 * fields, plus the binding of an included header layout. The implementation subclass resolves them
 * and passes them to the constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supplier_sqzd.xml that the code reads.
 */
public abstract class ActivitySupplierSqzdBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountBalanceTv;

  /**
   * This is a child binding for the item_vip_sqzd_header layout rather than a view, so its views
   * are reached through its own fields.
   */
  @NonNull
  public final ItemVipSqzdHeaderBinding bottomLayout;

  @NonNull
  public final TextView qkMoneyTv;

  @NonNull
  public final TextView recordCountTv;

  @NonNull
  public final TextView supplierNameTv;

  @NonNull
  public final TextView supplyCountTv;

  @NonNull
  public final TextView supplyWeightTv;

  protected ActivitySupplierSqzdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountBalanceTv,
      ItemVipSqzdHeaderBinding bottomLayout,
      TextView qkMoneyTv,
      TextView recordCountTv,
      TextView supplierNameTv,
      TextView supplyCountTv,
      TextView supplyWeightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceTv = accountBalanceTv;
    this.bottomLayout = bottomLayout;
    this.qkMoneyTv = qkMoneyTv;
    this.recordCountTv = recordCountTv;
    this.supplierNameTv = supplierNameTv;
    this.supplyCountTv = supplyCountTv;
    this.supplyWeightTv = supplyWeightTv;
  }
}
