package com.belmero.czb.hd.dg.fragment;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of the QR image loaded from a fresh URL: both callbacks return false, so Glide's
 * default handling applies and no further reload is attempted.
 */
class DgMiniProgramUrlLoadCallback implements RequestListener<Bitmap> {
    final DgMiniProgramFragment fragment;

    DgMiniProgramUrlLoadCallback(DgMiniProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
        return false;
    }
}
