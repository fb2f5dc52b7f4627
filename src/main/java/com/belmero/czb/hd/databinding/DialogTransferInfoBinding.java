/*
 * Gives the dialog's code final handles on ten views: seven edit fields, two text views and one
 * check box, each assigned once from the subclass constructor. Nothing here observes these views;
 * reading and writing their contents is left to the callers.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_transfer_info.xml that the code reads.
 */
public abstract class DialogTransferInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView totalText;

  /**
   * The parameters come in the same order as the field declarations, and the implementation casts
   * slots 1 to 10 into them in that order.
   */
  protected DialogTransferInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEdit,
      EditText codeEdit,
      TextView hintText,
      EditText nameEdit,
      EditText noteEdit,
      EditText priceEdit,
      EditText quantityEdit,
      EditText remarkEdit,
      CheckBox selectCheckBox,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.codeEdit = codeEdit;
    this.hintText = hintText;
    this.nameEdit = nameEdit;
    this.noteEdit = noteEdit;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.remarkEdit = remarkEdit;
    this.selectCheckBox = selectCheckBox;
    this.totalText = totalText;
  }
}
