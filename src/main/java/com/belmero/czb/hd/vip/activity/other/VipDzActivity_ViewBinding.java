/*
 * Wires the activity's four buttons to their click listener objects when a layout is bound. Each
 * listener holds this binding and the activity, and unbind detaches them all and clears the view
 * fields before handing over to the base binding.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipDzActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private VipDzActivity target;

    private View btnReset, btnQuery, btnStat, btnPrint;

    @UiThread
    public VipDzActivity_ViewBinding(VipDzActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the description string
        // names the handler in that failure.
        btnReset = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
        btnReset.setOnClickListener(new VipDzResetClickListener(this, target));
        btnQuery = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
        btnQuery.setOnClickListener(new VipDzQueryClickListener(this, target));
        btnStat = Utils.findRequiredView(source, R.id.btnStat, "method 'onViewClicked'");
        btnStat.setOnClickListener(new VipDzStatClickListener(this, target));
        btnPrint = Utils.findRequiredView(source, R.id.btnPrint, "method 'onViewClicked'");
        btnPrint.setOnClickListener(new VipDzPrintClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target is cleared first, so any repeated call is caught by the check above.
        target = null;

        btnReset.setOnClickListener(null); btnReset = null;
        btnQuery.setOnClickListener(null); btnQuery = null;
        btnStat.setOnClickListener(null); btnStat = null;
        btnPrint.setOnClickListener(null); btnPrint = null;

        // The base binding is cleared last, after this class has released its own views.
        super.unbind();
    }
}
