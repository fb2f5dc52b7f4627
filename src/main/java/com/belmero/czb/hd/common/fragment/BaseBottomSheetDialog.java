/*
 * Bottom sheet dialog that always opens fully expanded: onStart lets the superclass show the sheet
 * and then moves its behavior to the expanded state.
 */
package com.belmero.czb.hd.common.fragment;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * BottomSheetDialog基础类
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    @Override
    protected void onStart() {
        super.onStart();
        // 弹出完全展示效果
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    protected BaseBottomSheetDialog() {
        super(null);
    }

    protected BaseBottomSheetDialog(Context context) {
        super(context);
    }
}
