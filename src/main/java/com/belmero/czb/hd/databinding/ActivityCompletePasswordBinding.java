/*
 * Holds the two input fields of activity_complete_password.xml as public final fields. The
 * constructor sets each once from views a subclass finds in the inflated tree.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_complete_password.xml that the code reads.
 */
public abstract class ActivityCompletePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * confirmInput comes before passwordInput, which matches alphabetical field order.
   */
  protected ActivityCompletePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmInput,
      EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmInput = confirmInput;
    this.passwordInput = passwordInput;
  }
}
