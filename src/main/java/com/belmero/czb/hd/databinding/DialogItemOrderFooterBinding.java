/*
 * Exposes two text views of the item-order footer layout as final fields, set once by the
 * generated subclass.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_item_order_footer.xml that the code reads.
 */
public abstract class DialogItemOrderFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * secondTextView and thirdTextView arrive in that order from bindings[1] and bindings[2]; the
   * other arguments pass straight to ViewDataBinding.
   */
  protected DialogItemOrderFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
