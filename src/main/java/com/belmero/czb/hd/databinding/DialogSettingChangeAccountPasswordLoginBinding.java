/*
 * Exposes the account and password inputs of the dialog_setting_change_account_password_login
 * layout as two final fields, each assigned once by a subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_setting_change_account_password_login.xml that the code reads.
 */
public abstract class DialogSettingChangeAccountPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  protected DialogSettingChangeAccountPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount,
      EditText etPassword) {
    // The base binding comes first, then etAccount and etPassword in the order the subclass passes
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
  }
}
