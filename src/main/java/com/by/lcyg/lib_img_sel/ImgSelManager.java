package com.by.lcyg.lib_img_sel;

/** The picker under another name: the same loader as {@link ImageSelector}. */
public class ImgSelManager {

    private static final ImgSelManager INSTANCE = new ImgSelManager();

    public static ImgSelManager getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        ImageSelector.getInstance().setImageLoader(imageLoader);
    }
}
