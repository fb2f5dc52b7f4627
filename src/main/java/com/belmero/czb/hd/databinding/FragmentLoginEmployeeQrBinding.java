/*
 * Exposes one ImageView, qrImage, of a bound layout as a final field that a subclass constructor
 * fills once, after passing the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_login_employee_qr.xml that the code reads.
 */
public abstract class FragmentLoginEmployeeQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrImage;

  protected FragmentLoginEmployeeQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrImage = qrImage;
  }
}
