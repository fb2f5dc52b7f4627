/*
 * Holds the twenty views of the product information dialog that callers read or fill. They are
 * inputs for code, barcode, name, price, count and remark, their labels, two ClearTextView views,
 * title and subtitle texts, an icon, a center check box and a radio group. Every field is final
 * and assigned once from the constructor argument in the same position.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearTextView;

/**
 * Views of dialog_product_info.xml that the code reads.
 */
public abstract class DialogProductInfoBinding extends ViewDataBinding {
  /**
   * ClearTextView is a project view type. The subclass casts slot 1 to it, so the layout must use
   * that class for barcode_clear_text.
   */
  @NonNull
  public final ClearTextView barcodeClearText;

  @NonNull
  public final EditText barcodeInput;

  @NonNull
  public final CheckBox centerCheckBox;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ClearTextView nameClearText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView priceLabel;

  /**
   * Declared as TextView, so the subclass cast accepts any TextView subclass, a RadioButton
   * included, and callers see only TextView methods.
   */
  @NonNull
  public final TextView primaryCenterRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText remarkInput;

  /**
   * Also declared as TextView, with the same effect as primaryCenterRadioButton.
   */
  @NonNull
  public final TextView secondaryCenterRadioButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unitText;

  /**
   * The twenty view arguments follow the alphabetical order of their ids. Many share the EditText
   * or TextView type, so a misplaced argument compiles and silently binds a field to the wrong
   * view.
   */
  protected DialogProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearTextView barcodeClearText,
      EditText barcodeInput,
      CheckBox centerCheckBox,
      EditText codeInput,
      TextView codeLabel,
      EditText countInput,
      ImageView iconImage,
      ClearTextView nameClearText,
      EditText nameInput,
      TextView noteText,
      EditText priceInput,
      TextView priceLabel,
      TextView primaryCenterRadioButton,
      RadioGroup radioGroup,
      EditText remarkInput,
      TextView secondaryCenterRadioButton,
      TextView subtitleText,
      TextView titleText,
      TextView typeText,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeClearText = barcodeClearText;
    this.barcodeInput = barcodeInput;
    this.centerCheckBox = centerCheckBox;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.countInput = countInput;
    this.iconImage = iconImage;
    this.nameClearText = nameClearText;
    this.nameInput = nameInput;
    this.noteText = noteText;
    this.priceInput = priceInput;
    this.priceLabel = priceLabel;
    this.primaryCenterRadioButton = primaryCenterRadioButton;
    this.radioGroup = radioGroup;
    this.remarkInput = remarkInput;
    this.secondaryCenterRadioButton = secondaryCenterRadioButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.unitText = unitText;
  }
}
