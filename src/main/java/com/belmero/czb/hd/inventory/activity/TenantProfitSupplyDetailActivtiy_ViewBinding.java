/*
 * Wires the detail screen's back, action and two date views to click listeners and undoes that on
 * unbind. The constructor runs the parent binding first. Then, for each id, it looks the view up
 * in source, keeps it and attaches a listener built from this binding and the activity. unbind
 * clears the activity, detaches and drops each view, then calls the parent unbind.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class TenantProfitSupplyDetailActivtiy_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private TenantProfitSupplyDetailActivtiy activity;

    private View backView;
    private View actionView;
    private View inputDateStartView;
    private View inputDateEndView;

    @UiThread
    public TenantProfitSupplyDetailActivtiy_ViewBinding(final TenantProfitSupplyDetailActivtiy activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // all four ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new TenantProfitSupplyDetailBackClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.btnAction, "method 'onViewClicked'");
        actionView = view;
        view.setOnClickListener(new TenantProfitSupplyDetailActionClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.view_input_date_start, "method 'onViewClicked'");
        inputDateStartView = view;
        view.setOnClickListener(new TenantProfitSupplyDetailInputDateStartClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.view_input_date_end, "method 'onViewClicked'");
        inputDateEndView = view;
        view.setOnClickListener(new TenantProfitSupplyDetailInputDateEndClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // A null activity marks the bindings as cleared, so a second unbind throws instead of
        // touching views that were already nulled.
        if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        backView.setOnClickListener(null);
        backView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        inputDateStartView.setOnClickListener(null);
        inputDateStartView = null;
        inputDateEndView.setOnClickListener(null);
        inputDateEndView = null;

        super.unbind();
    }
}
