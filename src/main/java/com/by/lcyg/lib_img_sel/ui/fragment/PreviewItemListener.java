/*
 * Handles preview taps through the grid's listener and its fragment, so the preview shares the
 * grid's fragment state and position mapping.
 */
package com.by.lcyg.lib_img_sel.ui.fragment;

import android.view.View;

import com.by.lcyg.lib_img_sel.bean.ImageItem;
import com.by.lcyg.lib_img_sel.listener.ImgSelItemListener;

/** Taps on the preview pages: a tap on the image closes the preview; the check mark selects. */
class PreviewItemListener implements ImgSelItemListener {

    final ImgSelFragmentListener gridListener;

    PreviewItemListener(ImgSelFragmentListener gridListener) {
        this.gridListener = gridListener;
    }

    @Override
    public void onItemClick(int position, ImageItem item) {
        ImgSelFragment fragment = gridListener.fragment;
        fragment.viewPager.setVisibility(View.GONE);
        if (fragment.listener != null) {
            // Reports a one-based page: a tap at position 0 reads as page 1 of the adapter's
            // count.
            fragment.listener.onPreviewChanged(position + 1, fragment.previewAdapter.getCount(), false);
        }
    }

    @Override
    public int resolvePosition(int viewPosition, ImageItem item) {
        // Uses the grid's own mapping, so both views resolve items alike.
        return gridListener.resolvePosition(viewPosition, item);
    }
}
