/*
 * Binds eight views of the SaleBdActivity layout to the activity's onViewClicked method, each
 * through its own debounced listener class. The constructor finds each view by id within source
 * and attaches its listener. Every listener carries this binding and the target and forwards the
 * clicked view. unbind, called once on the UI thread, detaches every listener and clears every
 * field.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belmero.czb.hd.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleBdActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; after that it is null, and a repeated unbind throws.
     */
    private SaleBdActivity target;

    /**
     * These fields exist so unbind can reach each view again to remove the listener given to it
     * here.
     */
    private View actionBarQuickView;
    private View insertDateTextView;
    private View carNumView;
    private View backImageView;
    private View clientTextView;
    private View submitView;
    private View adapterSearchTextView;
    private View addFabView;

    @UiThread
    public SaleBdActivity_ViewBinding(SaleBdActivity target, View source) {
        this.target = target;

        // If an id is missing from source, findRequiredView throws, and the quoted description
        // appears in the resulting message.
        actionBarQuickView = Utils.findRequiredView(source, R.id.actionBar_quick_btn, "method 'onViewClicked'");
        actionBarQuickView.setOnClickListener(new SaleBdActionBarQuickBtnClickListener(this, target));
        insertDateTextView = Utils.findRequiredView(source, R.id.insert_date_text, "method 'onViewClicked'");
        insertDateTextView.setOnClickListener(new SaleBdInsertDateTextClickListener(this, target));
        carNumView = Utils.findRequiredView(source, R.id.car_num, "method 'onViewClicked'");
        carNumView.setOnClickListener(new SaleBdCarNumClickListener(this, target));
        backImageView = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
        backImageView.setOnClickListener(new SaleBdBackImageClickListener(this, target));
        clientTextView = Utils.findRequiredView(source, R.id.client_text, "method 'onViewClicked'");
        clientTextView.setOnClickListener(new SaleBdClientTextClickListener(this, target));
        submitView = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        submitView.setOnClickListener(new SaleBdSubmitBtnClickListener(this, target));
        adapterSearchTextView = Utils.findRequiredView(source, R.id.adapter_search_text, "method 'onViewClicked'");
        adapterSearchTextView.setOnClickListener(new SaleBdAdapterSearchTextClickListener(this, target));
        addFabView = Utils.findRequiredView(source, R.id.add_fab, "method 'onViewClicked'");
        addFabView.setOnClickListener(new SaleBdAddFabClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is tested before anything is cleared, so calling unbind twice fails fast with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from holding the activity through them after the
        // screen is torn down.
        actionBarQuickView.setOnClickListener(null);
        actionBarQuickView = null;
        insertDateTextView.setOnClickListener(null);
        insertDateTextView = null;
        carNumView.setOnClickListener(null);
        carNumView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;
        clientTextView.setOnClickListener(null);
        clientTextView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        adapterSearchTextView.setOnClickListener(null);
        adapterSearchTextView = null;
        addFabView.setOnClickListener(null);
        addFabView = null;
    }
}
