/*
 * Exposes five TextViews of activity_tenant_profit_supply_detail as public final fields, assigned
 * once by the protected constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_tenant_profit_supply_detail.xml that the code reads.
 */
public abstract class ActivityTenantProfitSupplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recordCountTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView totalMoneyTv;

  /**
   * Each argument is stored unchanged, so a subclass must supply the views in this alphabetical
   * order.
   */
  protected ActivityTenantProfitSupplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeTv,
      TextView nameTv,
      TextView recordCountTv,
      TextView startTimeTv,
      TextView totalMoneyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeTv = endTimeTv;
    this.nameTv = nameTv;
    this.recordCountTv = recordCountTv;
    this.startTimeTv = startTimeTv;
    this.totalMoneyTv = totalMoneyTv;
  }
}
