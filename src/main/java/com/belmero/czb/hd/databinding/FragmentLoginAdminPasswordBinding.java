/*
 * Holds references to five views of fragment_login_admin_password.xml: two text inputs, a
 * clickable text view, a check box and an inner LinearLayout. The subclass supplies them in a
 * fixed order, and each goes into a final field.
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
 * Views of fragment_login_admin_password.xml that the code reads.
 */
public abstract class FragmentLoginAdminPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Order must match the subclass's casts of slots 1 to 5. rootContainer comes from slot 5, not
   * from the root in slot 0.
   */
  protected FragmentLoginAdminPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput,
      TextView clearButton,
      EditText passwordInput,
      CheckBox rememberCheckBox,
      LinearLayout rootContainer) {
    // Base state is recorded before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.clearButton = clearButton;
    this.passwordInput = passwordInput;
    this.rememberCheckBox = rememberCheckBox;
    this.rootContainer = rootContainer;
  }
}
