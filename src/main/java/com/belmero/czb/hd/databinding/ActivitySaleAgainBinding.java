package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Views of activity_sale_again.xml that the code reads.
 */
public abstract class ActivitySaleAgainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView btnClearShopcart;

  @NonNull
  public final TextView btnResetVip;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivClearVip;

  @NonNull
  public final LinearLayout llCartBottom;

  @NonNull
  public final TextView llSearchHint;

  @NonNull
  public final LinearLayout llShopCart;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final RecyclerView saleRecycler;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ClearEditText searchView;

  @NonNull
  public final RecyclerView shopCartRecycler;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartTotalNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDgInsertDate;

  @NonNull
  public final TextView tvSelectedVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalQuantity;

  @NonNull
  public final TextView tvTotalSaleMoney;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final RecyclerView typeRecycler;

  protected ActivitySaleAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage,
      TextView btnClearShopcart,
      TextView btnResetVip,
      ImageView deleteImage,
      ClearEditText etSearch,
      ImageView ivClearVip,
      LinearLayout llCartBottom,
      TextView llSearchHint,
      LinearLayout llShopCart,
      RecyclerView rvProduct,
      RecyclerView rvProductType,
      RecyclerView rvShopCart,
      RecyclerView saleRecycler,
      TextView searchBtn,
      ClearEditText searchView,
      RecyclerView shopCartRecycler,
      LinearLayout submitLayout,
      TextView title,
      TextView tvCartItemCount,
      TextView tvCartTotalNumber,
      TextView tvDate,
      TextView tvDgInsertDate,
      TextView tvSelectedVip,
      TextView tvTitle,
      TextView tvTotalCount,
      TextView tvTotalMoney,
      TextView tvTotalQuantity,
      TextView tvTotalSaleMoney,
      TextView tvVipName,
      RecyclerView typeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.btnClearShopcart = btnClearShopcart;
    this.btnResetVip = btnResetVip;
    this.deleteImage = deleteImage;
    this.etSearch = etSearch;
    this.ivClearVip = ivClearVip;
    this.llCartBottom = llCartBottom;
    this.llSearchHint = llSearchHint;
    this.llShopCart = llShopCart;
    this.rvProduct = rvProduct;
    this.rvProductType = rvProductType;
    this.rvShopCart = rvShopCart;
    this.saleRecycler = saleRecycler;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.shopCartRecycler = shopCartRecycler;
    this.submitLayout = submitLayout;
    this.title = title;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartTotalNumber = tvCartTotalNumber;
    this.tvDate = tvDate;
    this.tvDgInsertDate = tvDgInsertDate;
    this.tvSelectedVip = tvSelectedVip;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalQuantity = tvTotalQuantity;
    this.tvTotalSaleMoney = tvTotalSaleMoney;
    this.tvVipName = tvVipName;
    this.typeRecycler = typeRecycler;
  }
}
