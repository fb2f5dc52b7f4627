package com.belmero.czb.hd.sale.activity.revise;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Wires five views of the return revise screen to their click listeners and undoes this in unbind.
 * Each view gets its own listener instance.
 */
public class SaleReturnReviseActivity_ViewBinding implements Unbinder {
    private SaleReturnReviseActivity target;
    private View view2131296426;
    private View view2131296511;
    private View view2131297271;
    private View view2131297280;
    private View view2131297356;

    @UiThread
    public SaleReturnReviseActivity_ViewBinding(SaleReturnReviseActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, so a layout missing any of these five
        // views fails at bind time.
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        this.view2131296426 = view;
        view.setOnClickListener(new SaleReturnReviseBackBtnClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
        this.view2131296511 = view;
        view.setOnClickListener(new SaleReturnReviseReviseSaleReturnSubmitClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.view2131297356 = view;
        view.setOnClickListener(new SaleReturnReviseCancelClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.ib_search, "method 'onViewClicked'");
        this.view2131297271 = view;
        view.setOnClickListener(new SaleReturnReviseSearchClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.et_name, "method 'onViewClicked'");
        this.view2131297280 = view;
        view.setOnClickListener(new SaleReturnReviseNameClickHandler(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once. A second call finds target already null and throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is cleared before its view reference is dropped, so the views no longer
        // hold listeners that point at the activity.
        this.view2131296426.setOnClickListener(null);
        this.view2131296426 = null;
        this.view2131296511.setOnClickListener(null);
        this.view2131296511 = null;
        this.view2131297356.setOnClickListener(null);
        this.view2131297356 = null;
        this.view2131297271.setOnClickListener(null);
        this.view2131297271 = null;
        this.view2131297280.setOnClickListener(null);
        this.view2131297280 = null;
    }
}
