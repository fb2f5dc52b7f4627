/*
 * Exposes 15 views of a layout as final typed fields: three lists, the search field, customer and
 * document text and the totals. ActivitySaleReviseBindingImpl finds each view by id and passes it
 * here in slot order. The protected constructor initialises ViewDataBinding, then stores each
 * argument in its field.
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
 * Views of activity_sale_revise.xml that the code reads.
 */
public abstract class ActivitySaleReviseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View chooseVipView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final LinearLayout shopCartLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvDocInfo;

  @NonNull
  public final ClearTextView tvKeyword;

  @NonNull
  public final TextView tvReceiveMoney;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvVipBoughtTimes;

  @NonNull
  public final TextView tvVipName;

  /**
   * Parameter n receives slot n of the subclass's id table. For example, tvKeyword is slot 10
   * (R.id.tv_keyword) and tvVipName is slot 15 (R.id.tv_vip_name). Adding a view means extending
   * both the table and this parameter list at the same position.
   */
  protected ActivitySaleReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar,
      View chooseVipView,
      RecyclerView rvProduct,
      RecyclerView rvProductType,
      RecyclerView rvShopCart,
      TextView searchHint,
      LinearLayout shopCartLayout,
      LinearLayout topBar,
      TextView tvDocInfo,
      ClearTextView tvKeyword,
      TextView tvReceiveMoney,
      TextView tvTotalAmount,
      TextView tvTotalCount,
      TextView tvVipBoughtTimes,
      TextView tvVipName) {
    // The superclass takes the component, root and observed-field count before any field
    // assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.chooseVipView = chooseVipView;
    this.rvProduct = rvProduct;
    this.rvProductType = rvProductType;
    this.rvShopCart = rvShopCart;
    this.searchHint = searchHint;
    this.shopCartLayout = shopCartLayout;
    this.topBar = topBar;
    this.tvDocInfo = tvDocInfo;
    this.tvKeyword = tvKeyword;
    this.tvReceiveMoney = tvReceiveMoney;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
    this.tvVipBoughtTimes = tvVipBoughtTimes;
    this.tvVipName = tvVipName;
  }
}
