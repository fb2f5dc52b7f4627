/*
 * Redraws every key of an Android keyboard view over the default rendering, placing keys in a
 * four-column grid and styling them itself. onDraw rewrites each key's x and width. It then draws
 * either the done-key style (primary background with white text) or the numeric style (number
 * background with a black label or an icon). Both text paths read the framework's private label
 * size by reflection. Every drawn element is shifted by keyMargin, so keys are separated by that
 * gap.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.belmero.czb.hd.R;

import java.lang.reflect.Field;
import java.util.List;

public class MyKeyBoardView extends KeyboardView {
    private Context context;
    /**
     * Gap in pixels from the subtle_margin dimension, used both as column spacing and as the left
     * and top inset of backgrounds and labels.
     */
    private int keyMargin;
    /**
     * Width of the first key drawn; it is set once and never reset, and later keys are clamped to
     * it.
     */
    private int keyWidth;


    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        keyMargin = this.context.getResources().getDimensionPixelSize(R.dimen.subtle_margin);
    }


    /**
     * Loads a fresh drawable per key and insets it by keyMargin on the left and top only. Keys
     * whose first code is 0 keep the drawable's default state.
     */
    private void drawKeyBackground(int id, Canvas canvas, Keyboard.Key key) {
        Drawable npd = ContextCompat.getDrawable(context, id);
        int[] drawableState = key.getCurrentDrawableState();

        if (key.codes[0] != 0) {
            npd.setState(drawableState);
        }

        npd.setBounds(key.x + keyMargin, key.y + keyMargin, key.x + key.width, key.y + key.height);
        npd.draw(canvas);
    }

    private void drawKeyText(Canvas canvas, Keyboard.Key key) {
        TextPaint textPaint_key = new TextPaint();
        textPaint_key.setAntiAlias(true);
        textPaint_key.setFakeBoldText(true);
        try {
            Class cls = KeyboardView.class;
            Field localField;
            // If this private field is absent, the exception is only printed and the paint keeps
            // its default text size.
            localField = cls.getDeclaredField("mLabelTextSize");
            localField.setAccessible(true);
            textPaint_key.setTextSize((Integer) localField.get(this));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        textPaint_key.setColor(Color.WHITE);
        // The layout is one text-size wide. The translate offsets x by half that width to centre
        // it on the key, and it centres the layout vertically before pushing it down by keyMargin.
        StaticLayout staticLayout = new StaticLayout(key.label, textPaint_key, (int) textPaint_key.getTextSize(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int keyHeight = staticLayout.getHeight();

        canvas.save();

        canvas.translate((key.x + key.width / 2.0F - textPaint_key.getTextSize() / 2), (key.y + keyMargin + key.height / 2.0F - keyHeight / 2));
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        Paint textPaint_key = new Paint();
        Rect mPaddingRect = new Rect();
        textPaint_key.setTextAlign(Paint.Align.CENTER);
        textPaint_key.setAntiAlias(true);
        textPaint_key.setColor(Color.BLACK);
        textPaint_key.setFakeBoldText(true);
        if (key.label != null) {//标签
            String label = key.label.toString();
            int labelTextSize = 0;
            try {
                Class cls = KeyboardView.class;
                Field localField;
                localField = cls.getDeclaredField("mLabelTextSize");
                localField.setAccessible(true);
                labelTextSize = (Integer) localField.get(this);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            textPaint_key.setTextSize(labelTextSize);
            textPaint_key.setTypeface(Typeface.DEFAULT);
            textPaint_key.getTextBounds(label, 0, label.length(), mPaddingRect);
            // The baseline sits half the text-bounds height below the key centre, plus keyMargin.
            // For example, y 0, height 80, bounds height 20 and margin 8 give a baseline of 58.
            canvas.drawText(label, key.x + key.width / 2.0F, (key.y + key.height / 2.0F + mPaddingRect.height() / 2.0F + keyMargin), textPaint_key);

        } else if (key.icon != null) {
            // Icons keep their intrinsic size, are centred in the key and are moved down by
            // keyMargin like labels.
            key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + keyMargin,
                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight() + keyMargin);
            key.icon.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard k = getKeyboard();
        List<Keyboard.Key> keys = null;
        if (k != null) {
            keys = k.getKeys();
        }
        if (keys != null) {
            for (int i = 0; i < keys.size(); i++) {
                Keyboard.Key key = keys.get(i);

                // The Key objects are changed in place, so the new width and x stay on the
                // keyboard after this draw.
                if (keyWidth == 0)
                    keyWidth = key.width;
                else
                    key.width = Math.min(keyWidth, key.width);

                // Column i % 4 gets x = column * (keyWidth + keyMargin). For example, keyWidth
                // 100, margin 8 and i = 6 give x 216.
                if (i % 4 == 0)
                    key.x = 0;
                else
                    key.x = i % 4 * (keyWidth + keyMargin);
                // Only the done key uses drawKeyText; every other key goes through drawKeyLabel,
                // which also handles icon keys.
                if (key.codes[0] == Keyboard.KEYCODE_DONE) {//确定按钮样式
                    drawKeyBackground(R.drawable.btn_primary_keyboard, canvas, key);
                    drawKeyText(canvas, key);
                } else {//数字样式
                    drawKeyBackground(R.drawable.btn_num_keyboard, canvas, key);
                    drawKeyLabel(canvas, key);
                }
            }
        }
    }

    public MyKeyBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        keyMargin = this.context.getResources().getDimensionPixelSize(R.dimen.subtle_margin);
    }


}
