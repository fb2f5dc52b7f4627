/*
 * Holds final references to the entry field and title of the dialog_sale_ph layout, set once in
 * the constructor, with the entry field passed first and the title second.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_sale_ph.xml that the code reads.
 */
public abstract class DialogSalePhBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  protected DialogSalePhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }
}
