/*
 * Connects the close, modify, print and reject views of a BasketDocDetailDialogFragment to its
 * onViewClicked handler, and releases them again in unbind. All four ids must exist in the source
 * view, or findRequiredView fails. Each listener forwards the clicked view, so the handler can
 * switch on its id. A second call to unbind throws, because the first call nulls target.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class BasketDocDetailDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private BasketDocDetailDialogFragment target;

    private View closeView;
    private View modifyView;
    private View printView;
    private View rejectView;

    @UiThread
    public BasketDocDetailDialogFragment_ViewBinding(final BasketDocDetailDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.modify_view, "method 'onViewClicked'");
        modifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.print_view, "method 'onViewClicked'");
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.reject_view, "method 'onViewClicked'");
        rejectView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its field is nulled, so the views stop calling into the
        // fragment after unbind.
        closeView.setOnClickListener(null);
        closeView = null;
        modifyView.setOnClickListener(null);
        modifyView = null;
        printView.setOnClickListener(null);
        printView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}
