/*
 * Exposes the image view and the text view of the dialog_setting_show_qr_code layout as final
 * fields, each set once by a subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_setting_show_qr_code.xml that the code reads.
 */
public abstract class DialogSettingShowQrCodeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView textView;

  protected DialogSettingShowQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImageView,
      TextView textView) {
    // The base class receives the root and the observed-field count; this class stores views only.
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImageView = qrCodeImageView;
    this.textView = textView;
  }
}
