package com.by.lcyg.lib_img_sel.config;

/** A {@link CameraConfig} under the name {@code ImageSelPicker} takes. */
public class ImageSelCameraOptions extends CameraConfig {

    public static class Builder extends CameraBuilder<Builder, ImageSelCameraOptions> {
        public Builder() {
            super(new ImageSelCameraOptions());
        }
    }
}
