/*
 * Glide bitmap listener that reacts to nothing. Both callbacks return false, so Glide puts the
 * loaded bitmap or the failure state on the target as if no listener were set.
 */
package com.belmero.czb.hd.employee.fragment;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class EmployeeMiniProgramImageRequestListener implements RequestListener<Bitmap> {

  final EmployeeMiniProgramFragment fragment;

  EmployeeMiniProgramImageRequestListener(EmployeeMiniProgramFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                    DataSource dataSource, boolean isFirstResource) {
    return false;
  }

  /**
   * Unlike EmployeeMiniProgramImageListener, a failure here starts no new QR code load.
   */
  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                 boolean isFirstResource) {
    return false;
  }
}
