/*
 * Holds fourteen views of the sale-product price dialog as final fields, assigned once by the
 * constructor from views its subclass found by id. Because the fields are final, callers can read
 * them but cannot replace them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_price.xml that the code reads.
 */
public abstract class DialogSaleProductPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView inventoryTextView;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final TextView lastSupplyPriceTextView;

  @NonNull
  public final CheckBox multiFlagCheckBox;

  @NonNull
  public final View packageDivider;

  /**
   * Typed as a plain View; the subclass fills it from the view with id radio_sale_type_count.
   */
  @NonNull
  public final View packageModeView;

  @NonNull
  public final LinearLayout packagePriceLayout;

  @NonNull
  public final LinearLayout packageWeightLayout;

  @NonNull
  public final TextView productNameTextView;

  /**
   * An editable ClearEditText, despite the TextView in its name.
   */
  @NonNull
  public final ClearEditText productVipPriceTextView;

  @NonNull
  public final ClearEditText productWeightTextView;

  /**
   * Spelled producu, matching the layout id producu_sale_price_text_view that the subclass uses as
   * its key.
   */
  @NonNull
  public final ClearEditText producuSalePriceTextView;

  @NonNull
  public final RadioGroup saleModeRadioGroup;

  /**
   * Filled from the view with id radio_sale_type_weight.
   */
  @NonNull
  public final android.widget.RadioButton weightModeRadioButton;

  /**
   * Fourteen views arrive in the subclass's slot order 1 to 14. Three are ClearEditText and two
   * are LinearLayout, so an order mistake among them compiles silently.
   */
  protected DialogSaleProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inventoryTextView,
      MyKeyBoardView keyboardView,
      TextView lastSupplyPriceTextView,
      CheckBox multiFlagCheckBox,
      View packageDivider,
      View packageModeView,
      LinearLayout packagePriceLayout,
      LinearLayout packageWeightLayout,
      TextView productNameTextView,
      ClearEditText productVipPriceTextView,
      ClearEditText productWeightTextView,
      ClearEditText producuSalePriceTextView,
      RadioGroup saleModeRadioGroup,
      android.widget.RadioButton weightModeRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inventoryTextView = inventoryTextView;
    this.keyboardView = keyboardView;
    this.lastSupplyPriceTextView = lastSupplyPriceTextView;
    this.multiFlagCheckBox = multiFlagCheckBox;
    this.packageDivider = packageDivider;
    this.packageModeView = packageModeView;
    this.packagePriceLayout = packagePriceLayout;
    this.packageWeightLayout = packageWeightLayout;
    this.productNameTextView = productNameTextView;
    this.productVipPriceTextView = productVipPriceTextView;
    this.productWeightTextView = productWeightTextView;
    this.producuSalePriceTextView = producuSalePriceTextView;
    this.saleModeRadioGroup = saleModeRadioGroup;
    this.weightModeRadioButton = weightModeRadioButton;
  }
}
