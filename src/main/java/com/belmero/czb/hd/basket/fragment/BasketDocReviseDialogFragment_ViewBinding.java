/*
 * Connects the dialog's close, save and cancel views to its onViewClicked method through
 * ButterKnife's debouncing click listeners, and keeps the three views so unbind can detach them.
 * The constructor runs on the UI thread over the inflated layout, and findRequiredView fails if
 * any of the three ids is missing from it.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * 单据修改界面的视图绑定
 *
 */
public class BasketDocReviseDialogFragment_ViewBinding implements Unbinder {

    private BasketDocReviseDialogFragment target;

    private View closeView;
    private View saveView;
    private View cancelView;

    @UiThread
    public BasketDocReviseDialogFragment_ViewBinding(BasketDocReviseDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners drops their references to the fragment, so these views stop
        // calling into it.
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
