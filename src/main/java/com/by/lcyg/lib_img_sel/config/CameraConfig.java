package com.by.lcyg.lib_img_sel.config;

import java.io.Serializable;

/**
 * How a picture is taken: whether it is cropped afterwards, to which aspect ratio
 * (aspectX:aspectY) and size (outputX x outputY px).
 */
public class CameraConfig implements Serializable {

    public boolean needCrop;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 500;
    public int outputY = 500;

    public static class Builder extends CameraBuilder<Builder, CameraConfig> {
        public Builder() {
            super(new CameraConfig());
        }
    }

    /** Builder of a camera config {@code C}; {@code B} is the builder's own type. */
    public abstract static class CameraBuilder<B extends CameraBuilder<B, C>, C extends CameraConfig> {

        protected final C config;

        protected CameraBuilder(C config) {
            this.config = config;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return self();
        }

        public B cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return self();
        }

        public C build() {
            return config;
        }
    }
}
