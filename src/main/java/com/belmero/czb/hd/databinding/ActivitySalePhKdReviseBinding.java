/*
 * Exposes fourteen views of activity_sale_ph_kd_revise.xml as final fields: five TextViews, four
 * plain Views, three RecyclerViews, one ClearEditText and one LinearLayout. A subclass locates
 * them and passes them to the protected constructor, which stores each once. The class never reads
 * or changes them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Views of activity_sale_ph_kd_revise.xml that the code reads.
 */
public abstract class ActivitySalePhKdReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final RecyclerView productTypeRv;

  @NonNull
  public final TextView saleAmountTv;

  @NonNull
  public final TextView saleInfoTv;

  /**
   * Typed as the project's ClearEditText, so callers can use that class's members here without a
   * cast.
   */
  @NonNull
  public final ClearEditText searchKeywordView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final View shopCartBottomView;

  @NonNull
  public final View shopCartClearView;

  @NonNull
  public final RecyclerView shopCartRv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView vipNameTv;

  /**
   * Four parameters share the plain View type and five the TextView type, so a swap in the
   * subclass's argument order would compile and bind the wrong views. The order here is the
   * contract.
   */
  protected ActivitySalePhKdReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTv,
      View f,
      View g,
      RecyclerView productRv,
      RecyclerView productTypeRv,
      TextView saleAmountTv,
      TextView saleInfoTv,
      ClearEditText searchKeywordView,
      LinearLayout searchLayout,
      View shopCartBottomView,
      View shopCartClearView,
      RecyclerView shopCartRv,
      TextView totalCountTv,
      TextView vipNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTv = confirmTv;
    this.f = f;
    this.g = g;
    this.productRv = productRv;
    this.productTypeRv = productTypeRv;
    this.saleAmountTv = saleAmountTv;
    this.saleInfoTv = saleInfoTv;
    this.searchKeywordView = searchKeywordView;
    this.searchLayout = searchLayout;
    this.shopCartBottomView = shopCartBottomView;
    this.shopCartClearView = shopCartClearView;
    this.shopCartRv = shopCartRv;
    this.totalCountTv = totalCountTv;
    this.vipNameTv = vipNameTv;
  }
}
