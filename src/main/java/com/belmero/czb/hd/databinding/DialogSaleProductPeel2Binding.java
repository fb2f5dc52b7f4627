/*
 * Holds the two views of the second peel dialog, an input box and the custom keypad, as final
 * fields set once by the constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_peel2.xml that the code reads.
 */
public abstract class DialogSaleProductPeel2Binding extends ViewDataBinding {
  @NonNull
  public final EditText hintEditText;

  @NonNull
  public final MyKeyBoardView keyBoardView;

  /**
   * The subclass supplies both views, already cast from mapped slots 1 and 2.
   */
  protected DialogSaleProductPeel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText hintEditText,
      MyKeyBoardView keyBoardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintEditText = hintEditText;
    this.keyBoardView = keyBoardView;
  }
}
