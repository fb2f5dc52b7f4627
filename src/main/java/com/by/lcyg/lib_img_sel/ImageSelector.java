package com.by.lcyg.lib_img_sel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.by.lcyg.lib_img_sel.config.CameraConfig;
import com.by.lcyg.lib_img_sel.config.ListConfig;
import com.by.lcyg.lib_img_sel.ui.ImgSelActivity;

/**
 * Opens the picker for a fragment. The picked image comes back to the fragment's
 * onActivityResult under the extra "result": a path String from the camera, an
 * ArrayList&lt;String&gt; of paths from the image list.
 */
public class ImageSelector {

    private static final ImageSelector INSTANCE = new ImageSelector();

    private ImageLoader imageLoader;

    public static ImageSelector getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Shows {@code path} in {@code imageView} with the loader set, or by its file Uri without one. */
    public void displayImage(Context context, String path, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.displayImage(context, path, imageView);
        } else {
            imageView.setImageURI(Uri.parse("file://" + path));
        }
    }

    /** Takes a picture; the result extra "result" is its path. */
    public void openCamera(Fragment fragment, CameraConfig config, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), ImgSelActivity.class);
        intent.putExtra(ImgSelActivity.EXTRA_CAMERA_CONFIG, config);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Picks from the device's images; the result extra "result" is the list of paths. */
    public void openImageList(Fragment fragment, ListConfig config, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), ImgSelActivity.class);
        intent.putExtra(ImgSelActivity.EXTRA_LIST_CONFIG, config);
        fragment.startActivityForResult(intent, requestCode);
    }
}
