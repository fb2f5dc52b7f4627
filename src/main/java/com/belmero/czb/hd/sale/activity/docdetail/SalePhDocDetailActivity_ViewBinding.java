/*
 * Wires seven required views of the SalePhDocDetailActivity layout to click listeners and keeps
 * those views so unbind can detach them. Each id matches one in the activity's @OnClick list, and
 * onViewClicked branches on the clicked view's id. The constructor looks up each view, stores it
 * and attaches a listener built from this binding and the target. unbind clears the target,
 * removes every listener and drops every view reference. It may run only once per construction,
 * since a second call finds activity null and throws.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Butterknife ViewBinding for SalePhDocDetailActivity
 * Binds all button click listeners
 */
public class SalePhDocDetailActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound flag: non-null from construction until the first unbind.
     */
    private SalePhDocDetailActivity activity;

    /** Views with click listeners */
    private View backView;
    private View submitView;
    private View printView;
    private View antiView;
    private View editView;
    private View copyView;
    private View copyTipView;

    @UiThread
    public SalePhDocDetailActivity_ViewBinding(SalePhDocDetailActivity target, View source) {
        this.activity = target;

        // Button 1 - Back
        View backButton = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        // findRequiredView throws instead of returning null when the id is missing, so each stored
        // view is non-null until unbind clears it.
        this.backView = backButton;
        backButton.setOnClickListener(new SalePhDocDetailBackClickListener(this, target));

        // Button 2 - Submit
        View submitButton = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        this.submitView = submitButton;
        submitButton.setOnClickListener(new SalePhDocDetailSubmitClickListener(this, target));

        // Button 3 - Print
        View printButton = Utils.findRequiredView(source, R.id.btnPrint, "method 'onViewClicked'");
        this.printView = printButton;
        printButton.setOnClickListener(new SalePhDocDetailPrintClickListener(this, target));

        // Button 4 - Anti
        View antiButton = Utils.findRequiredView(source, R.id.btnAnti, "method 'onViewClicked'");
        this.antiView = antiButton;
        antiButton.setOnClickListener(new SalePhDocDetailAntiClickListener(this, target));

        // Button 5 - Edit
        View editButton = Utils.findRequiredView(source, R.id.btnEdit, "method 'onViewClicked'");
        this.editView = editButton;
        // The edit, copy and copy tip listeners are named DocDetail... rather than
        // SalePhDocDetail..., but all three are built with the same binding and target as the
        // others.
        editButton.setOnClickListener(new DocDetailEditClickListener(this, target));

        // Button 6 - Copy
        View copyButton = Utils.findRequiredView(source, R.id.btnCopy, "method 'onViewClicked'");
        this.copyView = copyButton;
        copyButton.setOnClickListener(new DocDetailCopyClickListener(this, target));

        // Button 7 - Copy tip
        View copyTipButton = Utils.findRequiredView(source, R.id.btnCopyTip, "method 'onViewClicked'");
        this.copyTipView = copyTipButton;
        copyTipButton.setOnClickListener(new DocDetailCopyTipClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the listeners so that any second unbind call hits the check above instead
        // of the view fields that are nulled below.
        this.activity = null;

        // Clear all listeners
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        printView.setOnClickListener(null);
        printView = null;
        antiView.setOnClickListener(null);
        antiView = null;
        editView.setOnClickListener(null);
        editView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        copyTipView.setOnClickListener(null);
        copyTipView = null;
    }
}
