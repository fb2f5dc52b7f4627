/*
 * Binds the QR code dialog's two clickable views in the constructor and undoes that in unbind,
 * which clears each listener before dropping its view reference.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Sends clicks on cancelBtn and qr_code_image_view to the fragment's onViewClicked through two listener
 * classes.
 */
public class SettingShowQrCodeFragment_ViewBinding implements Unbinder {
  private SettingShowQrCodeFragment target;

  private View viewCancelBtn;

  private View viewImageView;

  /**
   * If either id is missing from source, findRequiredView throws, and its message names the
   * onViewClicked handler.
   */
  @UiThread
  public SettingShowQrCodeFragment_ViewBinding(final SettingShowQrCodeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
    viewCancelBtn = view;
    view.setOnClickListener(new ShowQrCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.qr_code_image_view, "method 'onViewClicked'");
    viewImageView = view;
    view.setOnClickListener(new ShowQrCodeViewClickListener(this, target));
  }

  /**
   * A second call throws, because target is already null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
  }
}
