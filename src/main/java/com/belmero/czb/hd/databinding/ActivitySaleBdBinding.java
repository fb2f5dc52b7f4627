/*
 * Holds the sixteen views of a sale screen that Java code touches, as final fields set once by the
 * constructor. A subclass locates the views and passes them in the exact order of the parameters.
 * The binding component, root and local field count come first and go straight to ViewDataBinding.
 * addFab is typed as a plain View, so callers get only View methods on it; searchInput is the
 * app's ClearEditText and selectAllCheckBox is a CheckBox.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Views of activity_sale_bd.xml that the code reads.
 */
public abstract class ActivitySaleBdBinding extends ViewDataBinding {
  @NonNull
  public final View addFab;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final TextView payText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView totalText;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * ActivitySaleBdBindingImpl passes 0. Swapping two same-typed parameters, such as two
   * RecyclerViews, still compiles but wires the wrong view to the field.
   */
  protected ActivitySaleBdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addFab,
      ImageView addImage,
      ImageView backImage,
      TextView countText,
      ImageView deleteImage,
      TextView discountText,
      RecyclerView goodsRecyclerView,
      RecyclerView memberRecyclerView,
      RecyclerView payRecyclerView,
      TextView payText,
      LinearLayout priceLayout,
      TextView priceText,
      ClearEditText searchInput,
      CheckBox selectAllCheckBox,
      TextView submitButton,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.addImage = addImage;
    this.backImage = backImage;
    this.countText = countText;
    this.deleteImage = deleteImage;
    this.discountText = discountText;
    this.goodsRecyclerView = goodsRecyclerView;
    this.memberRecyclerView = memberRecyclerView;
    this.payRecyclerView = payRecyclerView;
    this.payText = payText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.searchInput = searchInput;
    this.selectAllCheckBox = selectAllCheckBox;
    this.submitButton = submitButton;
    this.totalText = totalText;
  }
}
