package com.by.lcyg.lib_img_sel.listener;

import com.by.lcyg.lib_img_sel.bean.ImageItem;

/** Taps on the image grid and the preview pages. */
public interface ImgSelItemListener {

    /** A cell (or page) was tapped; {@code item} is null for the camera tile. */
    void onItemClick(int position, ImageItem item);

    /**
     * The check mark of {@code item} was tapped: selects or unselects it. Returns its position
     * among the selected images, or -1 when it is no longer selected.
     */
    int resolvePosition(int viewPosition, ImageItem item);
}
