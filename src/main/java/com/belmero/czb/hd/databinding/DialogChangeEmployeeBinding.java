/*
 * Holds typed references to the confirm text, name field and spinner of the change-employee
 * dialog; the subclass constructor sets each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_change_employee.xml that the code reads.
 */
public abstract class DialogChangeEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText employeeNameEditText;

  @NonNull
  public final Spinner employeeSpinner;

  /**
   * _localFieldCount goes to the base class to size its observer slots; the Impl passes 0. The
   * three views arrive in slot order 1 to 3.
   */
  protected DialogChangeEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      EditText employeeNameEditText,
      Spinner employeeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.employeeNameEditText = employeeNameEditText;
    this.employeeSpinner = employeeSpinner;
  }
}
