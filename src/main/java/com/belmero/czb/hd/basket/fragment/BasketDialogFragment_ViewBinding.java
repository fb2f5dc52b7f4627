/*
 * Binds a BasketDialogFragment to its views. The constructor looks up five required views in the
 * source hierarchy and keeps each one. Checked changes on the switch view go to
 * target.onCheckChanged, and clicks on the other four views go to target.onViewClicked. unbind
 * detaches every listener and may run only once: a second call finds target null and throws.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class BasketDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * the bindings were already released.
     */
    private BasketDialogFragment target;

    private View searchStockView;
    private View closeView;
    private View actionView2;
    private View actionView3;
    private View actionView4;

    @UiThread
    public BasketDialogFragment_ViewBinding(final BasketDialogFragment target, View source) {
        this.target = target;

        View view;
        CompoundButton.OnCheckedChangeListener checked;
        // findRequiredView fails with the given description when the id is missing, so the layout
        // must contain all five ids; the cast below also requires this view to be a
        // CompoundButton.
        view = Utils.findRequiredView(source, R.id.multi_state_switcher, "method 'onCheckChanged'");
        searchStockView = view;
        checked = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChanged(isChecked);
            }
        };
        ((CompoundButton) view).setOnCheckedChangeListener(checked);

        view = Utils.findRequiredView(source, R.id.shut_view, "method 'onViewClicked'");
        closeView = view;
        // The listener passes the clicked view itself, so onViewClicked has to tell the four
        // sources apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        actionView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
        actionView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.title_view, "method 'onViewClicked'");
        actionView4 = view;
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

        ((CompoundButton) searchStockView).setOnCheckedChangeListener(null);
        searchStockView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        actionView2.setOnClickListener(null);
        actionView2 = null;
        actionView3.setOnClickListener(null);
        actionView3 = null;
        actionView4.setOnClickListener(null);
        actionView4 = null;
    }
}
