/*
 * Connects the refresh view and the share view of VipAllBillSqzdActivity to click listeners, on
 * top of the base list bindings, and releases them on unbind.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipAllBillSqzdActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private VipAllBillSqzdActivity target;
    private View refreshView;
    private View exportView;

    @UiThread
    public VipAllBillSqzdActivity_ViewBinding(VipAllBillSqzdActivity target,
                                              View view) {
        super(target, view);
        this.target = target;
        // Both views are required, so a layout missing either id fails during construction; the
        // description names onViewClicked as the target method.
        refreshView = Utils.findRequiredView(view, R.id.actionView, "method 'onViewClicked'");
        refreshView.setOnClickListener(new SqzdActionViewClickListener(this, target));
        exportView = Utils.findRequiredView(view, R.id.iv_share, "method 'onViewClicked'");
        exportView.setOnClickListener(new SqzdShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws; otherwise the listeners and references are dropped before the
        // base class releases its own bindings.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        exportView.setOnClickListener(null);
        exportView = null;
        super.unbind();
    }
}
