/*
 * Holds final references to the views of the dialog_sale_ph_kd product confirmation layout, set
 * once by the constructor and read by callers directly. The count, price and weight entries sit
 * beside a custom keyboard view and text views for totals and weights. The local field count goes
 * on to the ViewDataBinding base.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_ph_kd_product_confirm.xml that the code reads.
 */
public abstract class DialogSalePhKdProductConfirmBinding extends ViewDataBinding {
  /**
   * The count entry is a CustomHintEditText while price and weight are plain EditText, so members
   * added by that class are reachable only here.
   */
  @NonNull
  public final CustomHintEditText ettCount;

  @NonNull
  public final EditText ettPrice;

  @NonNull
  public final EditText ettWeight;

  @NonNull
  public final ImageView ivSaleDetailWeightAdjust;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final LinearLayout layoutEmptyCart;

  /**
   * Despite its ll name this field is a TextView, not a layout.
   */
  @NonNull
  public final TextView llWeight;

  @NonNull
  public final TextView tvAverageWeight;

  @NonNull
  public final TextView tvPackageTotalWeight;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaleMode;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Positional parameters, many typed TextView: a caller that passes them out of order still
   * compiles but fills the wrong fields.
   */
  protected DialogSalePhKdProductConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHintEditText ettCount,
      EditText ettPrice,
      EditText ettWeight,
      ImageView ivSaleDetailWeightAdjust,
      MyKeyBoardView keyboardView,
      LinearLayout layoutEmptyCart,
      TextView llWeight,
      TextView tvAverageWeight,
      TextView tvPackageTotalWeight,
      TextView tvPackageWeight,
      TextView tvProductName,
      TextView tvSaleMode,
      TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ettCount = ettCount;
    this.ettPrice = ettPrice;
    this.ettWeight = ettWeight;
    this.ivSaleDetailWeightAdjust = ivSaleDetailWeightAdjust;
    this.keyboardView = keyboardView;
    this.layoutEmptyCart = layoutEmptyCart;
    this.llWeight = llWeight;
    this.tvAverageWeight = tvAverageWeight;
    this.tvPackageTotalWeight = tvPackageTotalWeight;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductName = tvProductName;
    this.tvSaleMode = tvSaleMode;
    this.tvTotalMoney = tvTotalMoney;
  }
}
