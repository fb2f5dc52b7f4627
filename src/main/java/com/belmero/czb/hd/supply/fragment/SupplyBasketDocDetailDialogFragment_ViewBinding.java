/*
 * Binds the four action views of the detail dialog by id and attaches to each a click listener
 * built from this binder and the target fragment. findRequiredView fails with the given
 * description when an id is missing from source. unbind clears the target, removes every listener
 * and drops the view references, and a second call throws.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplyBasketDocDetailDialogFragment_ViewBinding implements Unbinder {
    private SupplyBasketDocDetailDialogFragment target;

    /**
     * Held only so unbind can remove their listeners; submitView is the reject_view button.
     */
    private View closeView, editView, printView,submitView;

    @UiThread
    public SupplyBasketDocDetailDialogFragment_ViewBinding(SupplyBasketDocDetailDialogFragment target,View source) {
        this.target = target;
        closeView = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
        ((View) closeView).setOnClickListener(new DocDetailCloseViewClickListener(this,target));

        editView = Utils.findRequiredView(source, R.id.modify_view, "method 'onViewClicked'");
        ((View) editView).setOnClickListener(new DocDetailModifyViewClickListener(this, target));

        printView = Utils.findRequiredView(source, R.id.print_view, "method 'onViewClicked'");
        ((View) printView).setOnClickListener(new DocDetailPrintViewClickListener(this, target));

        submitView = Utils.findRequiredView(source, R.id.reject_view, "method 'onViewClicked'");
        ((View) submitView).setOnClickListener(new DocDetailRejectViewClickListener(this,target));

    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag, so unbind can run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        closeView.setOnClickListener(null);
        closeView = null;

        editView.setOnClickListener(null);
        editView = null;

        printView.setOnClickListener(null);
        printView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
