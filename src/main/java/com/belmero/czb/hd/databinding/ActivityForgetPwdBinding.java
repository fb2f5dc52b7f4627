/*
 * Holds references to five views of activity_forget_pwd.xml, so screen code reads them as typed
 * fields instead of looking each up by id. A subclass finds the views and passes them to the
 * protected constructor, which stores each one once in a final field; after construction the
 * fields never change.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_forget_pwd.xml that the code reads.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText confirmEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView secondButton;

  /**
   * The views arrive already cast, in the same order as the fields. Each argument is stored as
   * given, and nothing here checks it against null.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditText,
      EditText codeEditText,
      EditText confirmEditText,
      EditText passwordEditText,
      TextView secondButton) {
    // The base class is set up first, so the binding is tied to its root before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditText = accountEditText;
    this.codeEditText = codeEditText;
    this.confirmEditText = confirmEditText;
    this.passwordEditText = passwordEditText;
    this.secondButton = secondButton;
  }
}
