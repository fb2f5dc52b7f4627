/*
 * Holds final references to the views of the return product confirmation dialog, each set once by
 * the constructor so callers read them straight from the fields instead of looking up ids. A
 * subclass collects the views and passes them in, along with a local field count that the
 * ViewDataBinding base uses for its observed-field bookkeeping. Entry fields, a custom numeric
 * keyboard view and the info and total text views sit side by side here, so code that needs more
 * than one of them reads them all from one binding object.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_back_product_confirm.xml that the code reads: one view a role, shared by the return,
 * return re-enter and return revise product dialogs.
 */
public abstract class DialogSaleBackProductConfirmBinding extends ViewDataBinding {
  /**
   * The count entry is a CustomHintEditText while the price and weight entries are plain EditText,
   * so members that CustomHintEditText adds are reachable only through this field.
   */
  @NonNull
  public final CustomHintEditText etPackageCount;

  @NonNull
  public final EditText etPackageTotalPrice;

  @NonNull
  public final EditText etPackageWeight;

  @NonNull
  public final LinearLayout layoutPackageCount;

  @NonNull
  public final MyKeyBoardView numberKeyboardSale;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvHandleBasket;

  @NonNull
  public final TextView tvHandlePeelValue;

  @NonNull
  public final TextView tvHandleSalePeel;

  @NonNull
  public final TextView tvHandleSalePeel1;

  /**
   * Typed as a LinearLayout although its name starts with tv, so it has no setText of its own.
   */
  @NonNull
  public final LinearLayout tvPackageCountUnit;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvProductName;

  /**
   * The three ClearTextView fields are of the app's own core ui type, unlike the plain TextView
   * fields around them.
   */
  @NonNull
  public final ClearTextView tvSaleBasketInfo;

  @NonNull
  public final ClearTextView tvSalePeelInfo;

  @NonNull
  public final ClearTextView tvSalePeelWeight2;

  @NonNull
  public final TextView tvSheetPrintToast;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Arguments are positional and most of them share the TextView type, so a caller that passes two
   * of them swapped still compiles but fills the wrong fields; the order must match the subclass's
   * slot casts.
   */
  protected DialogSaleBackProductConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHintEditText etPackageCount,
      EditText etPackageTotalPrice,
      EditText etPackageWeight,
      LinearLayout layoutPackageCount,
      MyKeyBoardView numberKeyboardSale,
      TextView tvDifference,
      TextView tvHandleBasket,
      TextView tvHandlePeelValue,
      TextView tvHandleSalePeel,
      TextView tvHandleSalePeel1,
      LinearLayout tvPackageCountUnit,
      TextView tvPackageWeight,
      TextView tvProductName,
      ClearTextView tvSaleBasketInfo,
      ClearTextView tvSalePeelInfo,
      ClearTextView tvSalePeelWeight2,
      TextView tvSheetPrintToast,
      TextView tvTitle,
      TextView tvTotalMoney,
      TextView tvTotalWeight,
      TextView tvWeightUnit) {
    // The base constructor runs first, as Java requires; it records the root and sizes its
    // observed-field tracking by _localFieldCount, which is 0 when nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPackageCount = etPackageCount;
    this.etPackageTotalPrice = etPackageTotalPrice;
    this.etPackageWeight = etPackageWeight;
    this.layoutPackageCount = layoutPackageCount;
    this.numberKeyboardSale = numberKeyboardSale;
    this.tvDifference = tvDifference;
    this.tvHandleBasket = tvHandleBasket;
    this.tvHandlePeelValue = tvHandlePeelValue;
    this.tvHandleSalePeel = tvHandleSalePeel;
    this.tvHandleSalePeel1 = tvHandleSalePeel1;
    this.tvPackageCountUnit = tvPackageCountUnit;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductName = tvProductName;
    this.tvSaleBasketInfo = tvSaleBasketInfo;
    this.tvSalePeelInfo = tvSalePeelInfo;
    this.tvSalePeelWeight2 = tvSalePeelWeight2;
    this.tvSheetPrintToast = tvSheetPrintToast;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalWeight = tvTotalWeight;
    this.tvWeightUnit = tvWeightUnit;
  }
}
