/*
 * Exposes the sz type info dialog's views as final fields, set once by the subclass constructor.
 * These are the code, name and pinyin edits, their labels, the enabled check box and the delete
 * button.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_sz_type_info.xml that the code reads.
 */
public abstract class DialogSzTypeInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final CheckBox enabledCheckBox;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText pinyinEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional, in alphabetical field order. EditText and TextView types repeat, so
   * a wrong order can still compile and attach fields to the wrong views.
   */
  protected DialogSzTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdit,
      TextView codeLabel,
      TextView deleteButton,
      CheckBox enabledCheckBox,
      EditText nameEdit,
      TextView nameLabel,
      EditText pinyinEdit,
      TextView titleText) {
    // The subclass passes a local field count of 0, because the layout includes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeLabel = codeLabel;
    this.deleteButton = deleteButton;
    this.enabledCheckBox = enabledCheckBox;
    this.nameEdit = nameEdit;
    this.nameLabel = nameLabel;
    this.pinyinEdit = pinyinEdit;
    this.titleText = titleText;
  }
}
