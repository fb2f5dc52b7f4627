package com.belmero.czb.hd.core.utils.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider between list rows; orientation as in LinearLayout (1 = vertical). setDrawable sets
 * the divider's look.
 */
public class RecyclerViewItemDecoration extends DividerItemDecoration {

    public RecyclerViewItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
