/*
 * Exposes fourteen views of activity_sale_gd_revise.xml as final fields: three RecyclerViews, two
 * LinearLayouts, two plain Views, one ClearTextView and six TextViews. A subclass locates them and
 * passes them to the protected constructor in a fixed order. The constructor stores each view
 * exactly once, and the class itself never reads or changes them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearTextView;

/**
 * Views of activity_sale_gd_revise.xml that the code reads.
 */
public abstract class ActivitySaleGdReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClearSearch;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final LinearLayout rlCart;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvShopCart;

  /**
   * Typed as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View scrollDownIndicator;

  @NonNull
  public final View scrollUpIndicator;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final ClearTextView tvSearchText;

  @NonNull
  public final TextView tvTotalSaleCount;

  @NonNull
  public final TextView tvVipName;

  /**
   * The subclass must pass its cast slots in this parameter order. Two parameters of the same type
   * swapped there, for example tvConfirm and tvProductCount, would still compile and silently bind
   * the wrong views.
   */
  protected ActivitySaleGdReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClearSearch,
      LinearLayout rlBottom,
      LinearLayout rlCart,
      RecyclerView rvProductType,
      RecyclerView rvProducts,
      RecyclerView rvShopCart,
      View scrollDownIndicator,
      View scrollUpIndicator,
      TextView tvConfirm,
      TextView tvProductCount,
      TextView tvSaleInfo,
      ClearTextView tvSearchText,
      TextView tvTotalSaleCount,
      TextView tvVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClearSearch = ivClearSearch;
    this.rlBottom = rlBottom;
    this.rlCart = rlCart;
    this.rvProductType = rvProductType;
    this.rvProducts = rvProducts;
    this.rvShopCart = rvShopCart;
    this.scrollDownIndicator = scrollDownIndicator;
    this.scrollUpIndicator = scrollUpIndicator;
    this.tvConfirm = tvConfirm;
    this.tvProductCount = tvProductCount;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSearchText = tvSearchText;
    this.tvTotalSaleCount = tvTotalSaleCount;
    this.tvVipName = tvVipName;
  }
}
