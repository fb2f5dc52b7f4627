package com.by.lcyg.lib_img_sel.bean;

/** One image of the device: its file path. */
public class ImageItem {

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
