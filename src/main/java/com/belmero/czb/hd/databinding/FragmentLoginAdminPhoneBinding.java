/*
 * Holds references to six views of fragment_login_admin_phone.xml: two text inputs, a text view, a
 * check box, an image and a LinearLayout. Each is stored once in a final field by the protected
 * constructor, in the order its subclass passes them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_login_admin_phone.xml that the code reads.
 */
public abstract class FragmentLoginAdminPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Order must match slots 1 to 6 in the subclass. btnGetCode comes from slot 1, which holds the
   * view with id tv_send_code.
   */
  protected FragmentLoginAdminPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetCode,
      CheckBox cbAgreement,
      EditText etPhone,
      EditText etVerifyCode,
      ImageView ivClear,
      LinearLayout llBottom) {
    // Sets base state before the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClear = ivClear;
    this.llBottom = llBottom;
  }
}
