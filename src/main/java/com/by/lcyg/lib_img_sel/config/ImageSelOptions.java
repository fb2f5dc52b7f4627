package com.by.lcyg.lib_img_sel.config;

/** A {@link ListConfig} under the name {@code ImageSelPicker} takes. */
public class ImageSelOptions extends ListConfig {

    public static class Builder extends ListBuilder<Builder, ImageSelOptions> {
        public Builder() {
            super(new ImageSelOptions());
        }
    }
}
