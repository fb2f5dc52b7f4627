/*
 * Exposes the spinner, text input and title text view of fragment_login_employee.xml as final
 * fields. The protected constructor sets them once, from views its subclass casts out of slots 1
 * to 3.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_login_employee.xml that the code reads.
 */
public abstract class FragmentLoginEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final Spinner employeeSpinner;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  /**
   * Order must match the subclass: Spinner from slot 1, EditText from slot 2, TextView from slot
   * 3.
   */
  protected FragmentLoginEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner employeeSpinner,
      EditText inputText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeSpinner = employeeSpinner;
    this.inputText = inputText;
    this.titleText = titleText;
  }
}
