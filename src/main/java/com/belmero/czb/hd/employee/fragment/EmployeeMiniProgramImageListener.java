/*
 * Glide listener for a bitmap load. When the load fails, it asks the fragment's presenter to load
 * the QR code once more, using the fragment's ready flag as a one-shot guard.
 */
package com.belmero.czb.hd.employee.fragment;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class EmployeeMiniProgramImageListener implements RequestListener<Bitmap> {

  final EmployeeMiniProgramFragment fragment;

  EmployeeMiniProgramImageListener(EmployeeMiniProgramFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                 boolean isFirstResource) {
    // Clearing ready after the call means a failure of the retried load does not request again
    // until the fragment sets ready back to true.
    if (fragment.ready) {
      fragment.presenter.loadQrCode();
      fragment.ready = false;
    }
    // Returning false lets Glide carry on with its normal failure handling on the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Bitmap resource, Object model,
                                    Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
    return false;
  }
}
