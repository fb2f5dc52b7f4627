package com.by.lcyg.lib_img_sel.config;

/** A {@link ListConfig} under the name {@code ImageSelect} takes. */
public class GalleryOptions extends ListConfig {

    public static class Builder extends ListBuilder<Builder, GalleryOptions> {
        public Builder() {
            super(new GalleryOptions());
        }
    }
}
