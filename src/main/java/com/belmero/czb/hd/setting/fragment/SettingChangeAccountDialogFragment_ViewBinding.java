/*
 * Wires the close and hint views of SettingChangeAccountDialogFragment to its onViewClicked method
 * through debouncing click listeners, and removes the listeners again on unbind.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingChangeAccountDialogFragment_ViewBinding implements Unbinder {
    private SettingChangeAccountDialogFragment target;

    private View rightTipView;
    private View closeView;

    @UiThread
    public SettingChangeAccountDialogFragment_ViewBinding(final SettingChangeAccountDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks the view. The string names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onViewClicked'");
        rightTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Both listeners are removed so the views no longer hold the fragment.
        rightTipView.setOnClickListener(null);
        rightTipView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
