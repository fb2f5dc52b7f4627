/*
 * Helpers for TextViews and joined text. Two methods react to the last visible line being
 * ellipsized, one by attaching the caller's click listener and one by attaching a dialog with the
 * full text. Two join strings, one into lines through SpanUtils and one with three-space gaps.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class TextEllipsisUtils {

    public static void setEllipsisClickListener(View.OnClickListener l, TextView... ellipsisTextViews) {
        if (ellipsisTextViews == null || ellipsisTextViews.length == 0) return;

        for (TextView tv : ellipsisTextViews) {
            if (tv == null) continue;
            // Posted so the check runs after the view has been laid out; a view that still has no
            // layout is left as it was.
            tv.post(() -> {
                final Layout layout = tv.getLayout();
                if (layout == null) return;

                int lines = layout.getLineCount();
                // Truncation is read from the last line's ellipsis count. The listener is removed
                // when the text fits, so a reused view does not keep an old one.
                if (layout.getEllipsisCount(lines - 1) > 0) tv.setOnClickListener(l);
                else tv.setOnClickListener(null);
            });
        }
    }

    public static void setEllipsisClickDialog(Context c, TextView... ellipsisTextViews) {
        if (ellipsisTextViews == null || ellipsisTextViews.length == 0) return;

        for (final TextView tv : ellipsisTextViews) {
            if (tv == null) continue;

            tv.post(() -> {
                final Layout layout = tv.getLayout();
                if (layout == null) return;

                int lines = layout.getLineCount();
                // Unlike setEllipsisClickListener, text that fits leaves any existing listener in
                // place instead of clearing it.
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    tv.setOnClickListener(v1 -> {
                        // Once a reused view's text fits, this listener stays but does nothing.
                        Layout current = tv.getLayout();
                        if (current == null || current.getEllipsisCount(current.getLineCount() - 1) == 0) return;
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(c);
                        // Shows the TextView's full text in a dialog built on the context c.
                        builder.content(tv.getText());
                        builder.show();
                    });
                }

            });
        }
    }

    /**
     * 将多个字符串逐行拼接成一个SpannableStringBuilder，自动过滤掉为空的字符串。
     */
    public static SpannableStringBuilder buildSpanned(String... ss) {
        // Null or zero arguments throw IllegalArgumentException, while arguments that are all
        // empty are accepted and yield "".
        if (ss == null || ss.length == 0) throw new IllegalArgumentException("length error");

        // 过滤为空的字符串
        List<String> ll = new ArrayList<>();
        for (String s : ss) if (!TextUtils.isEmpty(s)) ll.add(s);

        SpanUtils.Builder spanBuilder = SpanUtils.empty();
        for (int i = 0; i < ll.size(); i++) {
            // Every kept string but the last gets a newline: ("a", "", "b") gives "a\nb".
            if (i != ll.size() - 1) spanBuilder.appendLine(ll.get(i));
            else spanBuilder.append2(ll.get(i));
        }

        return spanBuilder.build();
    }


    public static String joinWithSpaces(String... ss) {
        if (ss == null || ss.length == 0) throw new IllegalArgumentException("length error");

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ss.length; i++) {
            if (!TextUtils.isEmpty(ss[i])) {
                sb.append(ss[i]);
                // The gap follows each non-empty item not at the last index, and trim drops a gap
                // left by empty trailing items: ("a", "b", "") gives "a   b".
                if (i != ss.length - 1) sb.append("   ");
            }
        }

        return sb.toString().trim();
    }
}
