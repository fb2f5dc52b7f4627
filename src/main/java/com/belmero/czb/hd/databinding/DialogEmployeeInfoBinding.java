/*
 * Exposes the employee-info dialog's seven views as final non-null fields, assigned once in the
 * constructor by the generated subclass.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_employee_info.xml that the code reads.
 */
public abstract class DialogEmployeeInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final CheckBox enabledCheckBox;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the field names, from avatarLayout to titleText.
   * The subclass passes bindings[1] to bindings[7] in this same order, so a new view must be
   * inserted at its sorted position in both places.
   */
  protected DialogEmployeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout avatarLayout,
      EditText codeEdit,
      CheckBox enabledCheckBox,
      EditText nameEdit,
      EditText phoneEdit,
      EditText remarkEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.codeEdit = codeEdit;
    this.enabledCheckBox = enabledCheckBox;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.titleText = titleText;
  }
}
