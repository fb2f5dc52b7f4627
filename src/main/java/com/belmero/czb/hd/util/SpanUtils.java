/*
 * Builds a SpannableStringBuilder one segment at a time. Builder holds a pending text plus a set
 * of style fields. Each append call first flushes the pending text into result, with spans for
 * every style set since the previous flush, then resets those styles and makes its argument the
 * new pending text; build flushes the last segment. Style setters therefore act on the text most
 * recently given: of("Total: ").foreground(RED).append2("12").absoluteSize(20).build() colors
 * "Total: " over 0-7 and sizes "12" over 7-9.
 */
package com.belmero.czb.hd.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.belmero.czb.hd.core.application.App;

/**
 * 此Builder用于帮助提供更加灵活的Span功能。
 * 1. 相较于SpannableStringBuilder, SpanUtils对于Span之间的拼接更加准确, 规避了连续appendText的叠加span问题。
 * 2. 相较于Android原生提供的Span, SpanUtils将span与text分开。在重复设置某一段文本的不同span或将
 * 多个span应用在同一段文本时, 更加方便。
 */
public class SpanUtils {

    /**
     * @param text start string
     * @return the builder for SpannableStringBuilder
     */
    public static Builder of(@NonNull final CharSequence text) {
        // The text only becomes pending; nothing is written to the result until the next append or
        // build.
        return new Builder(text);
    }

    public static Builder empty() {
        // Starts with an empty pending segment, which adds no characters on the first flush.
        return new Builder("");
    }

    public static class Builder {

        // 在setSpan时使用的枚举，默认为SPAN_EXCLUSIVE_EXCLUSIVE
        private int flags;

        private boolean subscript;      // 下标
        private boolean superscript;    // 上标
        private boolean strikethrough;  // 删除线
        private boolean underline;      // 下划线
        private boolean bold;           // 粗体
        private boolean italic;         // 斜体
        private boolean boldItalic;     // 粗斜体
        private String url;             // url
        private String typeface;        // 字体
        private Layout.Alignment alignment;
        private ClickableSpan clickSpan;
        private Uri uri;       // 图片来源于URI
        private Drawable drawable;
        private Bitmap bitmap;
        @DrawableRes private int drawableRes;

        private boolean hasBullet;      // 列表项
        private int bulletGap;          // 列表项间隙
        private int bulletColor;  // 列表项颜色

        private boolean hasLeadingMargin;
        private int leadingMarginFirst; // 缩进首行
        private int leadingMarginRest;  // 缩进次行

        private boolean hasBlur;        // 模糊
        private float blurRadius;                   // 模糊半径
        private BlurMaskFilter.Blur blurStyle;      // 模糊风格

        @ColorInt private int quoteColor;         // 引用线颜色
        @ColorInt private int backgroundColor;    // 背景色
        @ColorInt private int foregroundColor;    // 前景色，text的颜色
        /**
         * Acts as the "unset" marker for the three color fields, so a color equal to exactly
         * 0x12000000 is never applied.
         */
        private int defaultColor = 0x12000000;    // 初始颜色 透明

        private float relativeSize; // 相对大小（为原有大小的相对倍数）
        private int absoluteSize;   // 绝对大小
        private boolean absoluteSizeDip;
        private float scaleX;       // 对字体进行缩放，如压扁。

        /**
         * These four flags mark which image source is pending, and applySpans uses only one of
         * them per segment.
         */
        private boolean hasDrawableRes; // 在ImageSpan设置时已使用
        private boolean hasUri;
        private boolean hasDrawable;
        private boolean hasImage;

        /**
         * A flush does not clear this; each append overwrites it, and build flushes whatever is
         * here.
         */
        private CharSequence text;                  // 当前文本
        /**
         * Grows by one segment per flush and is the object that build returns.
         */
        private SpannableStringBuilder result;      // 格式化文本


        /**
         * -1 marks the size and scale fields as unset, matching the checks in applySpans.
         */
        private Builder(@NonNull final CharSequence text) {
            this.text = text;
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = backgroundColor = quoteColor = defaultColor;
            relativeSize = -1;
            scaleX = -1;
            absoluteSize = -1;
            absoluteSizeDip = false;
            result = new SpannableStringBuilder();
        }

        public Builder foreground(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * When dip is true, AbsoluteSizeSpan reads the size in dp instead of pixels; both size and
         * unit apply only to the pending segment.
         */
        public Builder setAbsoluteSize(int absoluteSize, boolean dip) {
            this.absoluteSize = absoluteSize;
            this.absoluteSizeDip = dip;
            return this;
        }

        /**
         * Shorthand for a pixel size.
         */
        public Builder absoluteSize(int absoluteSize) {
            setAbsoluteSize(absoluteSize, false);
            return this;
        }

        /**
         * Flushes, then makes a lone newline the pending segment, so styles set next apply to that
         * newline.
         */
        public Builder appendNewline() {
            applySpans();
            text = "\n";
            return this;
        }

        public Builder appendLine(@NonNull final CharSequence text) {
            applySpans();
            // Null or empty text gives just "\n". The string concatenation turns text into a plain
            // String, so spans carried by a Spanned argument are lost, unlike in append2.
            this.text = (TextUtils.isEmpty(text) ? "" : text) + "\n";
            return this;
        }


        public Builder append2(@NonNull final CharSequence text) {
            applySpans();
            // Keeps the CharSequence as given, so spans already on it are copied into result when
            // it is flushed.
            this.text = TextUtils.isEmpty(text) ? "" : text;
            return this;
        }

        private void applySpans() {

            // start and end bracket exactly the characters just appended, so every span below
            // covers this segment only.
            final int start = result.length();
            result.append(text);
            final int end = result.length();

            // Each block below applies one span when its field is set and then resets that field,
            // so a style does not carry into the next segment.
            if (foregroundColor != defaultColor) {
                ForegroundColorSpan span = new ForegroundColorSpan(foregroundColor);
                result.setSpan(span, start, end, flags);
                foregroundColor = defaultColor;
            }

            if (backgroundColor != defaultColor) {
                BackgroundColorSpan span = new BackgroundColorSpan(backgroundColor);
                result.setSpan(span, start, end, flags);
                backgroundColor = defaultColor;
            }

            if (hasLeadingMargin) {
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(leadingMarginFirst,
                                                                        leadingMarginRest);
                result.setSpan(span, start, end, flags);
                hasLeadingMargin = false;
            }

            // Quote and bullet spans are set with flag value 0, while the other spans use flags.
            if (quoteColor != defaultColor) {
                QuoteSpan span = new QuoteSpan(quoteColor);
                result.setSpan(span, start, end, 0);
                quoteColor = defaultColor;
            }

            if (hasBullet) {
                BulletSpan span = new BulletSpan(bulletGap, bulletColor);
                result.setSpan(span, start, end, 0);
                hasBullet = false;
            }

            // 字体大小
            if (absoluteSize != -1) {
                final AbsoluteSizeSpan span = new AbsoluteSizeSpan(absoluteSize, absoluteSizeDip);
                result.setSpan(span, start, end, flags);
                // The unit is reset together with the size, so a later size defaults to pixels.
                absoluteSize = -1;
                absoluteSizeDip = false;
            }
            if (relativeSize != -1) {
                final RelativeSizeSpan span = new RelativeSizeSpan(relativeSize);
                result.setSpan(span, start, end, flags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                final ScaleXSpan span = new ScaleXSpan(scaleX);
                result.setSpan(span, start, end, flags);
                scaleX = -1;
            }

            // 删除线
            if (strikethrough) {
                StrikethroughSpan span = new StrikethroughSpan();
                result.setSpan(span, start, end, flags);
                strikethrough = false;
            }
            if (underline) {
                final UnderlineSpan span = new UnderlineSpan();
                result.setSpan(span, start, end, flags);
                underline = false;
            }
            // 上下标
            if (superscript) {
                final SuperscriptSpan span = new SuperscriptSpan();
                result.setSpan(span, start, end, flags);
                superscript = false;
            }
            if (subscript) {
                final SubscriptSpan span = new SubscriptSpan();
                result.setSpan(span, start, end, flags);
                subscript = false;
            }


            // 粗体、斜体、粗斜体
            if (bold) {
                final StyleSpan span = new StyleSpan(Typeface.BOLD);
                result.setSpan(span, start, end, flags);
                bold = false;
            }
            if (italic) {
                final StyleSpan span = new StyleSpan(Typeface.ITALIC);
                result.setSpan(span, start, end, flags);
                italic = false;
            }
            if (boldItalic) {
                final StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);
                result.setSpan(span, start, end, flags);
                boldItalic = false;
            }

            // 字体
            if (typeface != null) {
                final TypefaceSpan span = new TypefaceSpan(typeface);
                result.setSpan(span, start, end, flags);
                typeface = null;
            }

            // 对齐
            if (alignment != null) {
                final AlignmentSpan span = new AlignmentSpan.Standard(alignment);
                result.setSpan(span, start, end, flags);
                alignment = null;
            }


            // 图片
            if (hasImage || hasDrawable || hasUri || hasDrawableRes) {
                if (hasImage) {
                    ImageSpan span2 = new ImageSpan(App.getInstance(), bitmap);
                    result.setSpan(span2, start, end, flags);
                    bitmap = null;
                    hasImage = false;
                }else if (hasDrawable) {
                    ImageSpan span2 = new ImageSpan(drawable);
                    result.setSpan(span2, start, end, flags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    ImageSpan span2 = new ImageSpan(App.getInstance(), uri);
                    result.setSpan(span2, start, end, flags);
                    uri = null;
                    hasUri = false;
                } else {
                    ImageSpan span2
                            = new ImageSpan(App.getInstance(), drawableRes);
                    result.setSpan(span2, start, end, flags);
                    drawableRes = 0;
                    hasDrawableRes = false;
                }
            }

            // 点击事件
            if (clickSpan != null) {
                // The caller's ClickableSpan object is attached directly; clicks reach it only if
                // the TextView has a movement method such as LinkMovementMethod.
                result.setSpan(clickSpan, start, end, flags);
                clickSpan = null;
            }

            // 链接
            if (url != null) {
                final URLSpan span = new URLSpan(url);
                result.setSpan(span, start, end, flags);
                url = null;
            }

            // 模糊
            if (hasBlur) {
                final MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle));
                result.setSpan(span, start, end, flags);
                hasBlur = false;
            }

            // Every segment starts again from SPAN_EXCLUSIVE_EXCLUSIVE, whatever flags the last
            // one used.
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        public SpannableStringBuilder build() {
            // Strips trailing characters up to ' ' from the last segment only: after
            // appendLine("a"), build yields "a" without the newline, while earlier segments keep
            // theirs.
            text = StringUtils.trimTrailing(text.toString());
            // text is not cleared, so calling build a second time appends the same segment again.
            applySpans();
            return result;
        }

    }

}
