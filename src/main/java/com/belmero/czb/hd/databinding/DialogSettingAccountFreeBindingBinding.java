/*
 * Exposes the dialog_setting_account_free_binding layout's two inputs and its text view as final
 * fields, each assigned once by a subclass constructor. The class adds no behaviour beyond holding
 * them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_setting_account_free_binding.xml that the code reads.
 */
public abstract class DialogSettingAccountFreeBindingBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText valueInput;

  protected DialogSettingAccountFreeBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput,
      TextView okButton,
      EditText valueInput) {
    // The base binding comes first, then the three views in constructor parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.okButton = okButton;
    this.valueInput = valueInput;
  }
}
