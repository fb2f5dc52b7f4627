/*
 * Holds the seven views of the advanced product settings dialog: a radio group for the granules
 * unit with a package button and a weight button, a split check box, and an unpack spec input with
 * its suffix and tip texts. All fields are final and set once in the constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_product_info_adv.xml that the code reads.
 */
public abstract class DialogProductInfoAdvBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton granulesUnitPackageRadioButton;

  @NonNull
  public final RadioGroup granulesUnitRadioGroup;

  @NonNull
  public final RadioButton granulesUnitWeightRadioButton;

  @NonNull
  public final CheckBox splitCheckBox;

  @NonNull
  public final EditText unpackSpecEditText;

  @NonNull
  public final TextView unpackSpecSuffix;

  @NonNull
  public final TextView unpackSpecTips;

  /**
   * The two RadioButton parameters have matching types, and so do the two TextView ones, so a
   * swapped pair would still compile. The subclass must pass its slots in this order.
   */
  protected DialogProductInfoAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton granulesUnitPackageRadioButton,
      RadioGroup granulesUnitRadioGroup,
      RadioButton granulesUnitWeightRadioButton,
      CheckBox splitCheckBox,
      EditText unpackSpecEditText,
      TextView unpackSpecSuffix,
      TextView unpackSpecTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.granulesUnitPackageRadioButton = granulesUnitPackageRadioButton;
    this.granulesUnitRadioGroup = granulesUnitRadioGroup;
    this.granulesUnitWeightRadioButton = granulesUnitWeightRadioButton;
    this.splitCheckBox = splitCheckBox;
    this.unpackSpecEditText = unpackSpecEditText;
    this.unpackSpecSuffix = unpackSpecSuffix;
    this.unpackSpecTips = unpackSpecTips;
  }
}
