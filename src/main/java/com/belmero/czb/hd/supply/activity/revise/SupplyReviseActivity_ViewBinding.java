/*
 * Connects SupplyReviseActivity to four buttons found in its layout: back_btn, btn_select_count,
 * btn_finish and btn_cancel. Each gets a debounced click listener that forwards to the activity's
 * onViewClicked, and the views are kept so unbind can strip those listeners. Construction is
 * annotated for the UI thread, and unbind works exactly once.
 */
package com.belmero.czb.hd.supply.activity.revise;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplyReviseActivity_ViewBinding implements Unbinder {
    private SupplyReviseActivity target;

    private View backView;

    private View selectCountView;

    private View finishView;

    private View cancelView;

    @UiThread
    public SupplyReviseActivity_ViewBinding(SupplyReviseActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming this description when the ID is
        // absent from source, so a layout missing any of these buttons fails at bind time.
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new SupplyReviseBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_select_count, "method 'onViewClicked'");
        this.selectCountView = view;
        view.setOnClickListener(new SupplyReviseSelectCountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        this.finishView = view;
        view.setOnClickListener(new SupplyReviseFinishClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        view.setOnClickListener(new SupplyReviseCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: it is nulled first, so a second unbind finds null and
        // throws.
        SupplyReviseActivity target = this.target;
        if (target != null) {
            this.target = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.selectCountView.setOnClickListener(null);
            this.selectCountView = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
