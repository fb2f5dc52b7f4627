/*
 * Holds sixteen views of activity_sale_again.xml as typed fields: three lists, two images, a
 * search field, a layout container and nine text views. A subclass finds them by id and passes
 * them in one constructor call, which stores each in a final field that never changes afterwards.
 * Code that drives this screen reads these fields instead of calling findViewById.
 */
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

  /**
   * Despite the ll prefix, this field is typed as a TextView, and the layout must declare it that
   * way.
   */
  @NonNull
  public final TextView llSearchHint;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView saleRecycler;

  /**
   * Typed as the app's ClearEditText, so the layout must use that class for this view.
   */
  @NonNull
  public final ClearEditText searchView;

  @NonNull
  public final RecyclerView shopCartRecycler;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartTotalNumber;

  @NonNull
  public final TextView tvDgInsertDate;

  @NonNull
  public final TextView tvSelectedVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSaleMoney;

  /**
   * The parameter order must match the assignments below. Several runs share a type, such as the
   * three RecyclerViews and the five TextViews from tvCartItemCount to tvTotalSaleMoney, so
   * swapping them compiles but puts each view into the wrong field.
   */
  protected ActivitySaleAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage,
      TextView btnClearShopcart,
      TextView btnResetVip,
      TextView llSearchHint,
      RecyclerView rvProductType,
      RecyclerView saleRecycler,
      ClearEditText searchView,
      RecyclerView shopCartRecycler,
      ImageView deleteImage,
      LinearLayout submitLayout,
      TextView tvCartItemCount,
      TextView tvCartTotalNumber,
      TextView tvDgInsertDate,
      TextView tvSelectedVip,
      TextView tvTitle,
      TextView tvTotalSaleMoney) {
    // The base class is initialised first, before any of the sixteen final fields is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.btnClearShopcart = btnClearShopcart;
    this.btnResetVip = btnResetVip;
    this.llSearchHint = llSearchHint;
    this.rvProductType = rvProductType;
    this.saleRecycler = saleRecycler;
    this.searchView = searchView;
    this.shopCartRecycler = shopCartRecycler;
    this.deleteImage = deleteImage;
    this.submitLayout = submitLayout;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartTotalNumber = tvCartTotalNumber;
    this.tvDgInsertDate = tvDgInsertDate;
    this.tvSelectedVip = tvSelectedVip;
    this.tvTitle = tvTitle;
    this.tvTotalSaleMoney = tvTotalSaleMoney;
  }
}
