/*
 * Holds the peel dialog's three input boxes and its keypad as final fields, assigned once in the
 * constructor from views the subclass found by id.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_peel.xml that the code reads.
 */
public abstract class DialogSaleProductPeelBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText hintEditText;

  @NonNull
  public final MyKeyBoardView keyBoardView;

  @NonNull
  public final EditText secondHintEditText;

  /**
   * Three parameters share the type EditText, so the subclass must pass them in this order; a swap
   * still compiles but wires the wrong box to each field.
   */
  protected DialogSaleProductPeelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      EditText hintEditText,
      MyKeyBoardView keyBoardView,
      EditText secondHintEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.hintEditText = hintEditText;
    this.keyBoardView = keyBoardView;
    this.secondHintEditText = secondHintEditText;
  }
}
