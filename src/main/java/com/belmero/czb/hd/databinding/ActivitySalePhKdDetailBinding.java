/*
 * Exposes six views of activity_sale_ph_kd_detail.xml as final fields: one RecyclerView and five
 * TextViews. A subclass finds them and hands them to the protected constructor, which stores each
 * once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_ph_kd_detail.xml that the code reads.
 */
public abstract class ActivitySalePhKdDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCountWeight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvVipEmployee;

  /**
   * The five TextView parameters are interchangeable to the compiler, so the subclass must pass
   * them in this exact order, matching slots 2 to 6.
   */
  protected ActivitySalePhKdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvCountWeight,
      TextView tvDescription,
      TextView tvDocInfo,
      TextView tvMoney,
      TextView tvVipEmployee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCountWeight = tvCountWeight;
    this.tvDescription = tvDescription;
    this.tvDocInfo = tvDocInfo;
    this.tvMoney = tvMoney;
    this.tvVipEmployee = tvVipEmployee;
  }
}
