/*
 * Gives callers the inventory-check dialog's input field and its three labels as final fields,
 * which the generated subclass assigns once from the inflated layout.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_inventory_check.xml that the code reads.
 */
public abstract class DialogInventoryCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView originalInventoryTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unitTextView;

  /**
   * The order inputEditText, originalInventoryTextView, titleTextView, unitTextView is
   * alphabetical and matches slots 1 to 4. Only slot 1 is cast to EditText, so it must be inserted
   * at its sorted position to keep the slots aligned.
   */
  protected DialogInventoryCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEditText,
      TextView originalInventoryTextView,
      TextView titleTextView,
      TextView unitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.originalInventoryTextView = originalInventoryTextView;
    this.titleTextView = titleTextView;
    this.unitTextView = unitTextView;
  }
}
