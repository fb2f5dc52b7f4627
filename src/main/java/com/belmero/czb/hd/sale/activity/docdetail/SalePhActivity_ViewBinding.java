/*
 * Wires four required views of the SalePhActivity layout to click listeners and keeps those views
 * so unbind can detach them. The constructor looks up each view by id, stores it in a field and
 * attaches a listener built from this binding and the target. unbind clears the target, removes
 * each listener and drops each view reference. unbind may run only once per construction: a second
 * call finds activity null and throws.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Butterknife ViewBinding for SalePhActivity
 * Binds button click listeners
 */
public class SalePhActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound flag: non-null from construction until the first unbind, which is why
     * unbind checks it first.
     */
    private SalePhActivity activity;

    /** Views with click listeners */
    private View backView;
    private View printView;
    private View submitView;
    private View gActionView;

    @UiThread
    public SalePhActivity_ViewBinding(SalePhActivity target, View source) {
        this.activity = target;

        // Button 1 - Back
        View backButton = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // findRequiredView throws when the id is absent from source rather than returning null, so
        // each view field is non-null until unbind.
        this.backView = backButton;
        backButton.setOnClickListener(new SalePhBackClickListener(this, target));

        // Button 2 - Print
        View printButton = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
        this.printView = printButton;
        printButton.setOnClickListener(new SalePhPrintClickListener(this, target));

        // Button 3 - Submit
        View submitButton = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        this.submitView = submitButton;
        submitButton.setOnClickListener(new SalePhSubmitClickListener(this, target));

        // Button 4 - Remark
        View remarkButton = Utils.findRequiredView(source, R.id.g_action, "method 'onViewClicked'");
        this.gActionView = remarkButton;
        remarkButton.setOnClickListener(new SalePhGActionClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the listeners so that a repeated unbind is caught by the check above.
        this.activity = null;

        // Clear all listeners
        backView.setOnClickListener(null);
        backView = null;
        printView.setOnClickListener(null);
        printView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        gActionView.setOnClickListener(null);
        gActionView = null;
    }
}
