/*
 * Holds typed references to the change-email screen's views: one TextView and three EditText
 * inputs. A subclass finds the views and hands them to the constructor, which stores each in a
 * final field, so the references never change after construction.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_change_email.xml that the code reads.
 */
public abstract class FragmentSettingChangeEmailBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Callers must pass views in the declared order confirmButton, etCode, etEmail, etPassword.
   */
  protected FragmentSettingChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      EditText etCode,
      EditText etEmail,
      EditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }
}
