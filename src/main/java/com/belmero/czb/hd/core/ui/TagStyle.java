/*
 * Draws a text label as a Drawable. ConfigBuilder collects the look, and build() or endConfig()
 * wraps it in a Factory. Each createTag call then makes a TagStyle that keeps a reference to that
 * same ConfigBuilder. Colours, text size and boldness are copied into two paints once, in the
 * constructor. Corner radius and padding are read from the builder on every draw or measure. draw
 * fills the bounds and then centres the text on them.
 */
package com.belmero.czb.hd.core.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A small drawn label: text on a rounded (or, with no corner radius set and no intrinsic size, a
 * filled) background, e.g. the "拆" tag beside a count or the letter avatar. Built with
 * builder().config() (or beginConfig()), then createTag/build(text, background colour).
 */
public class TagStyle extends Drawable {

    private final String text;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ConfigBuilder config;

    /**
     * A non-zero color overrides the configured background, and 0 falls back to backgroundColor.
     * Null text becomes empty, and upper-casing uses the default locale.
     */
    private TagStyle(ConfigBuilder config, String text, int color) {
        this.config = config;
        this.text = text == null ? "" : (config.upperCase ? text.toUpperCase() : text);
        fill.setColor(color != 0 ? color : config.backgroundColor);
        textPaint.setColor(config.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A size of 0 or less keeps the paint's default text size.
        if (config.textSize > 0) textPaint.setTextSize(config.textSize);
        if (config.bold) textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF rect = new RectF(b);
        // With cornerRadius 0 or less, the background is an oval inscribed in the bounds, which is
        // a circle when the bounds are square.
        if (config.cornerRadius > 0) canvas.drawRoundRect(rect, config.cornerRadius, config.cornerRadius, fill);
        else canvas.drawOval(rect, fill);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyphs vertically, since ascent is negative. With ascent -20, descent 6 and
        // a 40-tall rect starting at 0, the baseline is 20 - (-14)/2 = 27.
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // With no padding in either direction there is no intrinsic size (-1), so the tag fills
        // whatever bounds it is given. One non-zero padding is enough to turn on measuring.
        if (config.paddingHorizontal == 0 && config.paddingVertical == 0) return -1;
        // Example: text 30 px wide with horizontal padding 8 gives 30 + 16 = 46.
        return (int) textPaint.measureText(text) + 2 * config.paddingHorizontal;
    }

    @Override
    public int getIntrinsicHeight() {
        if (config.paddingHorizontal == 0 && config.paddingVertical == 0) return -1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height is the font's ascent-to-descent span plus the vertical padding on both sides.
        return (int) (fm.descent - fm.ascent) + 2 * config.paddingVertical;
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        public ConfigBuilder config() {
            return new ConfigBuilder();
        }

        /**
         * TagStyleBuilder adds nothing to ConfigBuilder, so both entry points end in the same kind
         * of Factory.
         */
        public TagStyleBuilder beginConfig() {
            return new TagStyleBuilder();
        }
    }

    /** The look of the labels; every setter returns the builder. */
    public static class ConfigBuilder {
        int textSize;
        /**
         * Text defaults to opaque white. backgroundColor defaults to 0, which is transparent
         * unless createTag passes a colour.
         */
        int textColor = 0xffffffff;
        int cornerRadius;
        int backgroundColor;
        int paddingHorizontal;
        int paddingVertical;
        boolean bold;
        boolean upperCase;

        public ConfigBuilder textSize(int size) {
            this.textSize = size;
            return this;
        }

        public ConfigBuilder fontSize(int size) {
            return textSize(size);
        }

        public ConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public ConfigBuilder cornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public ConfigBuilder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public ConfigBuilder paddingHorizontal(int padding) {
            this.paddingHorizontal = padding;
            return this;
        }

        public ConfigBuilder paddingVertical(int padding) {
            this.paddingVertical = padding;
            return this;
        }

        public ConfigBuilder bold() {
            this.bold = true;
            return this;
        }

        public ConfigBuilder toUpperCase() {
            this.upperCase = true;
            return this;
        }

        public Factory build() {
            return new Factory(this);
        }

        public Factory endConfig() {
            return build();
        }
    }

    public static class TagStyleBuilder extends ConfigBuilder {
    }

    /** Makes labels of one look. */
    public static class Factory {
        /**
         * Shared by every tag this factory makes, not copied, so later builder changes reach the
         * radius and padding of existing tags.
         */
        private final ConfigBuilder config;

        Factory(ConfigBuilder config) {
            this.config = config;
        }

        public TagStyle createTag(String text, int color) {
            return new TagStyle(config, text, color);
        }

        public TagStyle build(String text, int color) {
            return createTag(text, color);
        }
    }
}
