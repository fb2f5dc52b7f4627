/*
 * Holds non-null references to six TextViews of the sqzd layout plus bottomLayout, the nested
 * binding of an included layout. The subclass constructor supplies all seven once, and the fields
 * stay final.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_sqzd.xml that the code reads.
 */
public abstract class ActivityVipSqzdBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountBalanceTv;

  /**
   * This field holds a binding, not a view. The subclass fills it from slot 2 with the binding of
   * the included item_vip_sqzd_header layout, and its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final ItemVipSqzdHeaderBinding bottomLayout;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView qkMoneyTv;

  @NonNull
  public final TextView saleCountTv;

  @NonNull
  public final TextView recordCountTv;

  @NonNull
  public final TextView saleWeightTv;

  /**
   * Order follows slots 1 to 7. The five TextView parameters after bottomLayout must stay in step
   * with the subclass casts, since the compiler cannot catch a swap among them.
   */
  protected ActivityVipSqzdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountBalanceTv,
      ItemVipSqzdHeaderBinding bottomLayout,
      TextView vipNameTv,
      TextView qkMoneyTv,
      TextView saleCountTv,
      TextView recordCountTv,
      TextView saleWeightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceTv = accountBalanceTv;
    this.bottomLayout = bottomLayout;
    this.vipNameTv = vipNameTv;
    this.qkMoneyTv = qkMoneyTv;
    this.saleCountTv = saleCountTv;
    this.recordCountTv = recordCountTv;
    this.saleWeightTv = saleWeightTv;
  }
}
