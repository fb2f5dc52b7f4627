/*
 * Exposes the order mini-program dialog's two plain layouts, QR image and its container, and title
 * text as final fields, set once by the generated subclass.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_order_mini_program.xml that the code reads.
 */
public abstract class DialogOrderMiniProgramBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run alphabetically: firstLayout, qrCodeImageView, qrCodeLayout, secondLayout,
   * titleText. They match bindings[1] to bindings[5] in the subclass. Three are LinearLayouts, so
   * a misordered pair among them would pass the casts and bind the wrong views.
   */
  protected DialogOrderMiniProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout,
      ImageView qrCodeImageView,
      LinearLayout qrCodeLayout,
      LinearLayout secondLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeLayout = qrCodeLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
  }
}
