package com.by.lcyg.lib_img_sel.config;

/** A {@link CameraConfig} under the name {@code ImageSelect} takes. */
public class CameraOptions extends CameraConfig {

    public static class Builder extends CameraBuilder<Builder, CameraOptions> {
        public Builder() {
            super(new CameraOptions());
        }
    }
}
