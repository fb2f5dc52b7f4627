package com.belmero.czb.hd.dg.fragment;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * On a failed load of the stored QR image, asks the presenter once for a new QR code URL. It then
 * clears the flag so later failures do not loop.
 */
class DgMiniProgramLoadCallback implements RequestListener<Bitmap> {
    final DgMiniProgramFragment fragment;

    DgMiniProgramLoadCallback(DgMiniProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Returning false lets Glide deliver the bitmap to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
        if (fragment.enabled) {
            fragment.presenter.loadQrCode();
            fragment.enabled = false;
        }
        // Returning false keeps Glide's own failure handling.
        return false;
    }
}
