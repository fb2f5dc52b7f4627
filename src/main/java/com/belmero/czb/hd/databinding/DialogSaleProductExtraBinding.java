/*
 * Holds the seven views of the sale-product extra dialog as public final fields, set once by the
 * constructor from views its subclass found by id. Because the fields are final, callers can read
 * them after construction but never replace them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_extra.xml that the code reads.
 */
public abstract class DialogSaleProductExtraBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText hintEditText;

  @NonNull
  public final MyKeyBoardView keyBoardView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final EditText secondHintEditText;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Views arrive in the subclass's slot order. Several parameters share the type EditText or
   * TextView, so a swapped argument still compiles but wires the wrong view to a field.
   */
  protected DialogSaleProductExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      EditText hintEditText,
      MyKeyBoardView keyBoardView,
      TextView labelTextView,
      TextView primaryTextView,
      EditText secondHintEditText,
      TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.hintEditText = hintEditText;
    this.keyBoardView = keyBoardView;
    this.labelTextView = labelTextView;
    this.primaryTextView = primaryTextView;
    this.secondHintEditText = secondHintEditText;
    this.secondaryTextView = secondaryTextView;
  }
}
