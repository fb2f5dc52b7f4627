/*
 * Glide bitmap listener for OrderMiniProgramSimpleFragment. When a load fails while the fragment's
 * autoRefresh flag is set, it requests a new QR code through the fragment's presenter and clears
 * the flag. Both callbacks return false, so Glide's normal delivery to the target still happens.
 */
package com.belmero.czb.hd.order.fragment;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class OrderMiniProgramSimpleFragmentGlideListener implements RequestListener<Bitmap> {
    final OrderMiniProgramSimpleFragment fragment;

    OrderMiniProgramSimpleFragmentGlideListener(OrderMiniProgramSimpleFragment fragment) {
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
        if (fragment.autoRefresh) {
            fragment.presenter.loadQrCode();
            // The flag is cleared right after the request, so only the first failure reloads and
            // repeated failures cannot keep re-requesting the code.
            fragment.autoRefresh = false;
        }
        return false;
    }
}
