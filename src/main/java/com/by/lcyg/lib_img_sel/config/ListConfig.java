package com.by.lcyg.lib_img_sel.config;

import java.io.Serializable;

/**
 * How the image list looks and picks: one image or several, a camera tile first, the title bar's
 * text and colours, and the crop of a single picked image (as in {@link CameraConfig}).
 */
public class ListConfig extends CameraConfig implements Serializable {

    public boolean multiSelect = true;
    public int maxNum = 9;
    public boolean needCamera = true;
    public int statusBarColor;
    public int backResId;
    public String title = "";
    public int titleColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFF333333;
    public String allImagesText = "";

    public static class Builder extends ListBuilder<Builder, ListConfig> {
        public Builder() {
            super(new ListConfig());
        }
    }

    /** Builder of a list config {@code C}; {@code B} is the builder's own type. */
    public abstract static class ListBuilder<B extends ListBuilder<B, C>, C extends ListConfig>
            extends CameraBuilder<B, C> {

        protected ListBuilder(C config) {
            super(config);
        }

        @SuppressWarnings("unchecked")
        private B me() {
            return (B) this;
        }

        public B multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return me();
        }

        public B needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return me();
        }

        public B statusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return me();
        }

        public B backResId(int backResId) {
            config.backResId = backResId;
            return me();
        }

        public B title(String title) {
            config.title = title;
            return me();
        }

        public B titleColor(int titleColor) {
            config.titleColor = titleColor;
            return me();
        }

        public B titleBgColor(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return me();
        }

        public B allImagesText(String allImagesText) {
            config.allImagesText = allImagesText;
            return me();
        }
    }
}
