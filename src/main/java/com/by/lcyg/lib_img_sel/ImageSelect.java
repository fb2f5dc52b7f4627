/*
 * A single, eagerly created instance holding nothing itself. Each of its methods calls the
 * ImageSelector singleton, so a loader set through this class also serves the other entry points.
 */
package com.by.lcyg.lib_img_sel;

import androidx.fragment.app.Fragment;

import com.by.lcyg.lib_img_sel.config.CameraOptions;
import com.by.lcyg.lib_img_sel.config.GalleryOptions;

/** The picker under another name: the same loader and activity as {@link ImageSelector}. */
public class ImageSelect {

    private static final ImageSelect INSTANCE = new ImageSelect();

    public static ImageSelect getInstance() {
        return INSTANCE;
    }

    public void setOnImageLoaderListener(ImageLoader imageLoader) {
        // Despite the listener-style name, this stores the one shared loader, replacing any loader
        // set before.
        ImageSelector.getInstance().setImageLoader(imageLoader);
    }

    public void startCameraPick(Fragment fragment, CameraOptions options, int requestCode) {
        // CameraOptions is passed where openCamera declares CameraConfig, so it must be assignable
        // to CameraConfig.
        ImageSelector.getInstance().openCamera(fragment, options, requestCode);
    }

    public void startGalleryPick(Fragment fragment, GalleryOptions options, int requestCode) {
        // The result reaches the fragment's onActivityResult with this requestCode.
        ImageSelector.getInstance().openImageList(fragment, options, requestCode);
    }
}
