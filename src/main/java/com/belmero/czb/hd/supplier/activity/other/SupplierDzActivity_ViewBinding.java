/*
 * Binds the three action buttons of the payable screen. For each one it finds the view in the
 * source layout and attaches a click listener built with this binding and the activity. unbind
 * reverses this: it first clears the activity reference, then detaches each listener and drops the
 * views, and only then lets the base binding unbind.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * 应付欠款
 */
public class SupplierDzActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private SupplierDzActivity activity;

    private View loadAllDzView;
    private View loadButtonView;
    private View statButtonView;

    @UiThread
    public SupplierDzActivity_ViewBinding(final SupplierDzActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;
        // findRequiredView fails with the given description if this id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.load_all_dz, "method 'onViewClicked'");
        loadAllDzView = view;
        view.setOnClickListener(new DzLoadAllDzClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.load_button, "method 'onViewClicked'");
        loadButtonView = view;
        view.setOnClickListener(new DzLoadButtonClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.stat_button, "method 'onViewClicked'");
        statButtonView = view;
        view.setOnClickListener(new DzStatButtonClickListener(this, activity));
    }

    @Override
    public void unbind() {
        final SupplierDzActivity activity = this.activity;
        // Clearing the activity first means a second unbind call throws instead of running twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
        }

        // Each listener is detached before its view reference is dropped, so the view no longer
        // holds objects that point back at the activity.
        loadAllDzView.setOnClickListener(null);
        loadAllDzView = null;

        // 查询
        loadButtonView.setOnClickListener(null);
        loadButtonView = null;

        // 统计
        statButtonView.setOnClickListener(null);
        statButtonView = null;

        // The base binding is unbound last, after this class's own views are released.
        super.unbind();
    }
}
