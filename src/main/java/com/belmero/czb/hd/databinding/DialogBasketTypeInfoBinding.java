/*
 * Holds typed references to seven views of the basket-type info dialog; the subclass constructor
 * assigns them once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_basket_type_info.xml that the code reads.
 */
public abstract class DialogBasketTypeInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  /**
   * Filled from the view with id btn_delete_type.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final CheckBox enableSwitch;

  @NonNull
  public final EditText modelEdit;

  /**
   * Filled from the view with id text_changed, not a name_edit id.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount sizes the base class's observer slots; the Impl passes 0 because it observes
   * nothing.
   */
  protected DialogBasketTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdit,
      TextView deleteButton,
      CheckBox enableSwitch,
      EditText modelEdit,
      EditText nameEdit,
      TextView pinyinText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.deleteButton = deleteButton;
    this.enableSwitch = enableSwitch;
    this.modelEdit = modelEdit;
    this.nameEdit = nameEdit;
    this.pinyinText = pinyinText;
    this.titleText = titleText;
  }
}
