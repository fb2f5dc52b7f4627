/*
 * Connects the fragment's cancel and confirm buttons to onViewClicked through debouncing click
 * listeners. unbind removes those listeners and clears every held reference, and it can run only
 * once.
 */
package com.belmero.czb.hd.inventory.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class InventoryCheckFragment_ViewBinding implements Unbinder {
    private InventoryCheckFragment target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public InventoryCheckFragment_ViewBinding(final InventoryCheckFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view; the text names the
        // method that needs the view.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        cancelView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive right after a handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        confirmView = view;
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
        // target becomes null on the first call, so a second unbind throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners drops the anonymous classes that hold the fragment, so the
        // buttons no longer keep it reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
