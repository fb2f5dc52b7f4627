package com.by.lcyg.lib_img_sel;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the image at a file path in an ImageView; the app hands one in (Glide) through the
 * selector's getInstance().setImageLoader(...).
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
