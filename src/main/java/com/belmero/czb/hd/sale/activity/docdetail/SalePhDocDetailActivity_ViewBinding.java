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
    private SalePhDocDetailActivity activity;

    /** Views with click listeners */
    private View click0;
    private View click1;
    private View click2;
    private View click3;
    private View click4;
    private View click5;
    private View click6;

    @UiThread
    public SalePhDocDetailActivity_ViewBinding(SalePhDocDetailActivity target, View source) {
        this.activity = target;

        // Button 1 - Back
        View btn1 = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        this.click0 = btn1;
        btn1.setOnClickListener(new SalePhDocDetailBackClickListener(this, target));

        // Button 2 - Submit
        View btn2 = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        this.click1 = btn2;
        btn2.setOnClickListener(new SalePhDocDetailSubmitClickListener(this, target));

        // Button 3 - Print
        View btn3 = Utils.findRequiredView(source, R.id.btnPrint, "method 'onViewClicked'");
        this.click2 = btn3;
        btn3.setOnClickListener(new SalePhDocDetailPrintClickListener(this, target));

        // Button 4 - Anti
        View btn4 = Utils.findRequiredView(source, R.id.btnAnti, "method 'onViewClicked'");
        this.click3 = btn4;
        btn4.setOnClickListener(new SalePhDocDetailAntiClickListener(this, target));

        // Button 5 - Edit
        View btn5 = Utils.findRequiredView(source, R.id.btnEdit, "method 'onViewClicked'");
        this.click4 = btn5;
        btn5.setOnClickListener(new DocDetailEditClickListener(this, target));

        // Button 6 - Copy
        View btn6 = Utils.findRequiredView(source, R.id.btnCopy, "method 'onViewClicked'");
        this.click5 = btn6;
        btn6.setOnClickListener(new DocDetailCopyClickListener(this, target));

        // Button 7 - Copy tip
        View btn7 = Utils.findRequiredView(source, R.id.btnCopyTip, "method 'onViewClicked'");
        this.click6 = btn7;
        btn7.setOnClickListener(new DocDetailCopyTipClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity field doubles as the bound flag, so a repeated unbind throws.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Each listener holds the activity, so all seven are detached below to stop the views from
        // keeping it reachable after unbinding.
        this.activity = null;

        // Clear all listeners
        click0.setOnClickListener(null);
        click0 = null;
        click1.setOnClickListener(null);
        click1 = null;
        click2.setOnClickListener(null);
        click2 = null;
        click3.setOnClickListener(null);
        click3 = null;
        click4.setOnClickListener(null);
        click4 = null;
        click5.setOnClickListener(null);
        click5 = null;
        click6.setOnClickListener(null);
        click6 = null;
    }
}
