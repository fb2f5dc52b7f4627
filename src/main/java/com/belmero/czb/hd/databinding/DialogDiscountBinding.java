/*
 * Gives callers typed access to the discount dialog's one input field, which the generated
 * subclass fills once at construction.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_discount.xml that the code reads.
 */
public abstract class DialogDiscountBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdit;

  /**
   * Hands the three framework arguments to ViewDataBinding unchanged and keeps only amountEdit,
   * which must be the inflated view.
   */
  protected DialogDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
  }
}
