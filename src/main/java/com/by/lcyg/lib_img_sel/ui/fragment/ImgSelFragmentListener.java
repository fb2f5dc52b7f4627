/*
 * Handles clicks in the image grid. When the camera is enabled, position 0 is the camera tile. In
 * multi-select mode a click opens a preview pager over imageList. In single-select mode the image
 * path goes to the fragment's listener. resolvePosition is passed to a static method on the
 * fragment.
 */
package com.by.lcyg.lib_img_sel.ui.fragment;

import android.view.View;

import com.by.lcyg.lib_img_sel.adapter.PreviewAdapter;
import com.by.lcyg.lib_img_sel.bean.ImageItem;
import com.by.lcyg.lib_img_sel.listener.ImgSelItemListener;

class ImgSelFragmentListener implements ImgSelItemListener {

    final ImgSelFragment fragment;

    ImgSelFragmentListener(ImgSelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ImageItem item) {
        if (fragment.options.needCamera && position == 0) {
            fragment.openCamera();
        } else if (fragment.options.multiSelect) {
            // A new preview adapter is built on each click and stored on the fragment, then wired
            // to a PreviewItemListener wrapping this listener.
            fragment.viewPager.setAdapter(
                    fragment.previewAdapter = new PreviewAdapter(fragment.getActivity(), fragment.imageList, fragment.selected, fragment.options));
            fragment.previewAdapter.setListener(new PreviewItemListener(this));

            if (fragment.options.needCamera) {
                // The preview position is reported 1-based. With the camera tile, grid position 3
                // reports 3 of size-1 and shows pager item 2. Without it, position 2 reports 3 of
                // size and also shows pager item 2.
                fragment.listener.onPreviewChanged(position, fragment.imageList.size() - 1, true);
            } else {
                fragment.listener.onPreviewChanged(position + 1, fragment.imageList.size(), true);
            }
            fragment.viewPager.setCurrentItem(fragment.options.needCamera ? (position - 1) : position);
            fragment.viewPager.setVisibility(View.VISIBLE);
        } else {
            // With no listener set, a single-select click does nothing.
            if (null != fragment.listener) {
                fragment.listener.onSingleImageSelected(item.path);
            }
        }
    }

    @Override
    public int resolvePosition(int viewPosition, ImageItem item) {
        return ImgSelFragment.resolvePosition(fragment, viewPosition, item);
    }
}
