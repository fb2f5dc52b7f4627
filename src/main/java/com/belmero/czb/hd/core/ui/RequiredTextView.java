/*
 * Shows a TextView's initial text followed by a red asterisk marking a required field.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belmero.czb.hd.R;

public class RequiredTextView extends AppCompatTextView {

    public RequiredTextView(Context context) {
        this(context, null);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TextView Style 设置必填状态 spanText
        SpannableString span = new SpannableString(getText() + "*");
        // The original text keeps the view's current colour, and only the appended star gets
        // colorRed2. With empty text, the first span is empty and just the star shows.
        span.setSpan(
                new ForegroundColorSpan(getCurrentTextColor()),
                0,
                span.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.colorRed2)),
                span.length() - 1,
                span.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // This runs only in the constructor, so text set later through setText gets no star.
        super.setText(span, TextView.BufferType.SPANNABLE);
    }

}
