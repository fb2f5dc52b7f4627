/*
 * Holds the employee mini-program dialog's QR image view for callers; the generated subclass sets
 * it once from bindings[1].
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_employee_mini_program.xml that the code reads.
 */
public abstract class DialogEmployeeMiniProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Only qrCodeImage is stored; the other arguments go to ViewDataBinding unchanged.
   */
  protected DialogEmployeeMiniProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImage = qrCodeImage;
  }
}
