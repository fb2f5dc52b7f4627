/*
 * Exposes the layout's QR code ImageView as a final field. A subclass finds the view and passes it
 * to the constructor, and the field does not change after the super call returns.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_order_mini_program_simple.xml that the code reads.
 */
public abstract class DialogOrderMiniProgramSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCodeImageView;

  protected DialogOrderMiniProgramSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImageView = qrCodeImageView;
  }
}
