/*
 * Shows a label with a sort icon that cycles through no order, ascending and descending on each
 * click. The click handler advances sortOrder, redraws the icon through updateIcon and reports the
 * new order to the registered listener. reset returns to no order without notifying it.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belmero.czb.hd.R;

public class SortUpDownView extends LinearLayout implements View.OnClickListener {

    private TextView label;

    /**
     * Starts as NONE, so init first draws the neutral up-down icon.
     */
    private SortOrder sortOrder = SortOrder.NONE;

    private OnSortChangedListener listener;

    public SortUpDownView(Context context) {
        this(context, null);
    }

    public SortUpDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortUpDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Styleable indices are 0 for label text, 1 for colour, 2 for gravity and 3 for size, with
        // colorDark3, text_size_2 and centre as defaults.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SortUpDownView, defStyleAttr, 0);
        int labelTextColor = t.getColor(1, getResources().getColor(R.color.colorDark3));
        float labelTextSize = t.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.text_size_2));
        int labelLayoutGravity = t.getInt(2, Gravity.CENTER);
        String labelText = t.getString(0);
        t.recycle();

        this.setGravity(Gravity.CENTER);
        label = new TextView(context);
        this.addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The size was read in pixels, so it is applied in pixels and not scaled again.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        label.setTextColor(labelTextColor);
        label.setGravity(labelLayoutGravity);
        label.setText(labelText);

        // The whole layout is the click target, so the View passed to the listener is this view.
        setOnClickListener(this);

        updateIcon();
    }

    private void updateIcon() {
        Drawable d = null;
        switch (sortOrder) {
            case NONE: {
                d = getResources().getDrawable(R.drawable.vest_sort_updown_bg);
                break;
            }
            case ASC: {
                d = getResources().getDrawable(R.drawable.vest_sort_up_bg);
                break;
            }
            case DESC: {
                d = getResources().getDrawable(R.drawable.vest_sort_down_bg);
                break;
            }
        }
        // The icon goes on the label's end side at its intrinsic size, replacing the previous one.
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }

    @Override
    public void onClick(View v) {
        if (sortOrder == SortOrder.NONE) {
            sortOrder = SortOrder.ASC;
        } else if (sortOrder == SortOrder.ASC) {
            sortOrder = SortOrder.DESC;
        } else {
            sortOrder = SortOrder.NONE;
        }
        updateIcon();
        // The listener is optional and is called after the icon has changed.
        if (listener != null) listener.onSortChanged(v, sortOrder);
    }

    public void setCallback(OnSortChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike a click, this does not call the listener.
     */
    public void reset()
    {
        sortOrder = SortOrder.NONE;
        updateIcon();
    }

    public enum SortOrder {
        NONE, ASC, DESC
    }

    public interface OnSortChangedListener {
        void onSortChanged(View view, SortOrder order);
    }
}
