/*
 * Glide bitmap listener for OrderMiniProgramFragment that takes no action on either success or
 * failure. Each callback returns false, so Glide's default handling applies and the target
 * receives the bitmap or the error unchanged.
 */
package com.belmero.czb.hd.order.fragment;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class OrderMiniProgramFragmentNoOpListener implements RequestListener<Bitmap> {
    final OrderMiniProgramFragment fragment;

    OrderMiniProgramFragmentNoOpListener(OrderMiniProgramFragment fragment) {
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
        // This listener never triggers a reload after a failure, unlike
        // OrderMiniProgramFragmentGlideListener.
        return false;
    }
}
