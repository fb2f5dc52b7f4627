/*
 * Exposes the code input, the phone input and a text view of the
 * dialog_setting_change_account_phone_login layout as final fields, set once by a subclass
 * constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_setting_change_account_phone_login.xml that the code reads.
 */
public abstract class DialogSettingChangeAccountPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView secondButton;

  protected DialogSettingChangeAccountPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      EditText etPhone,
      TextView secondButton) {
    // The base binding is built first; the views then follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.secondButton = secondButton;
  }
}
