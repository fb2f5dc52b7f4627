/*
 * A single, eagerly created instance with no state of its own. Each of its methods passes straight
 * to the ImageSelector singleton, so a loader set through here also applies to every other entry
 * point.
 */
package com.by.lcyg.lib_img_sel;

import androidx.fragment.app.Fragment;

import com.by.lcyg.lib_img_sel.config.ImageSelCameraOptions;
import com.by.lcyg.lib_img_sel.config.ImageSelOptions;

/** The picker under another name: the same loader and activity as {@link ImageSelector}. */
public class ImageSelPicker {

    private static final ImageSelPicker INSTANCE = new ImageSelPicker();

    public static ImageSelPicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        // Only one loader is stored, so this replaces any loader set before through any entry
        // point.
        ImageSelector.getInstance().setImageLoader(imageLoader);
    }

    public void openCamera(Fragment fragment, ImageSelCameraOptions options, int requestCode) {
        // An ImageSelCameraOptions is passed where openCamera takes a CameraConfig, so that
        // options type must be assignable to CameraConfig.
        ImageSelector.getInstance().openCamera(fragment, options, requestCode);
    }

    public void openGallery(Fragment fragment, ImageSelOptions options, int requestCode) {
        // The chosen paths come back to the fragment's onActivityResult under requestCode.
        ImageSelector.getInstance().openImageList(fragment, options, requestCode);
    }
}
