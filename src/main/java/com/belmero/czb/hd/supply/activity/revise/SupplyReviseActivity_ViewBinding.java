package com.belmero.czb.hd.supply.activity.revise;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplyReviseActivity_ViewBinding implements Unbinder {
    private SupplyReviseActivity target;

    private View view2131296426;

    private View view2131297498;

    private View view2131297228;

    private View view2131297356;

    @UiThread
    public SupplyReviseActivity_ViewBinding(SupplyReviseActivity target, View source) {
        this.target = target;
        // findRequiredView throws if source lacks the view. The string only names the bound method
        // in that error message.
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        this.view2131296426 = view;
        view.setOnClickListener(new SupplyReviseBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_select_count, "method 'onViewClicked'");
        this.view2131297498 = view;
        view.setOnClickListener(new SupplyReviseSelectCountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        this.view2131297228 = view;
        view.setOnClickListener(new SupplyReviseFinishClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.view2131297356 = view;
        view.setOnClickListener(new SupplyReviseCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplyReviseActivity target = this.target;
        if (target != null) {
            // Nulling target first means a second unbind throws instead of touching views that are
            // already null.
            this.target = null;
            // Clearing the listeners stops the views from keeping the activity reachable after
            // unbind.
            this.view2131296426.setOnClickListener(null);
            this.view2131296426 = null;
            this.view2131297498.setOnClickListener(null);
            this.view2131297498 = null;
            this.view2131297228.setOnClickListener(null);
            this.view2131297228 = null;
            this.view2131297356.setOnClickListener(null);
            this.view2131297356 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
