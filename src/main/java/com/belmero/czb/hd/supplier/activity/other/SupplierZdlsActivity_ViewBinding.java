/*
 * Binds the four toolbar buttons of SupplierZdlsActivity, giving each its own debounced listener,
 * after the base binding has set up the shared list views. unbind detaches those listeners and
 * clears the references, and a second call throws.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplierZdlsActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private SupplierZdlsActivity activity;
    private View exportView;
    private View statView;
    private View dateView;
    private View shlsView;

    @UiThread
    public SupplierZdlsActivity_ViewBinding(SupplierZdlsActivity target, View source) {
        super(target, source);
        activity = target;

        View view;
        // findRequiredView throws if an id is missing from the source view, so all four buttons
        // must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.btn_export, "method 'onViewClicked'");
        exportView = view;
        view.setOnClickListener(new ZdlsExportClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_stat, "method 'onViewClicked'");
        statView = view;
        view.setOnClickListener(new ZdlsStatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_date, "method 'onViewClicked'");
        dateView = view;
        view.setOnClickListener(new ZdlsDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_shls, "method 'onViewClicked'");
        shlsView = view;
        view.setOnClickListener(new ZdlsShlsClickListener(this, target));
    }

    @Override
    public void unbind() {
        // activity doubles as the bound flag: null means unbind has already run.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        exportView.setOnClickListener(null);
        exportView = null;
        statView.setOnClickListener(null);
        statView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        shlsView.setOnClickListener(null);
        shlsView = null;

        // This subclass's listeners are cleared first, then the base binding releases its own
        // views.
        super.unbind();
    }
}
