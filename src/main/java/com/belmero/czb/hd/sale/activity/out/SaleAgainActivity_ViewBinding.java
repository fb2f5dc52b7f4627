/*
 * Wires eight views of the SaleAgainActivity layout to the activity's single onViewClicked handler
 * and later detaches them. The constructor looks up each view by id inside source and gives it its
 * own debounced listener. Each listener holds this binding and the activity, and every one of them
 * ends in the same onViewClicked call. unbind must run once, on the UI thread. It removes every
 * listener and drops all references.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belmero.czb.hd.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleAgainActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is null after unbind, which is also how a second unbind call is
     * detected.
     */
    private SaleAgainActivity target;

    /**
     * Each view field keeps its looked-up view so that unbind can later clear the listener
     * attached to it.
     */
    private View backView;
    private View selectDgInsertDateView;
    private View clearShopcartView;
    private View resetVipView;
    private View selectedVipView;
    private View submitOrderView;
    private View searchHintView;
    private View searchView;

    @UiThread
    public SaleAgainActivity_ViewBinding(SaleAgainActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an exception if the id is absent from source; the
        // description string only feeds that error message.
        backView = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        backView.setOnClickListener(new SaleAgainBackBtnClickListener(this, target));
        selectDgInsertDateView = Utils.findRequiredView(source, R.id.tvSelectDgInsertDate, "method 'onViewClicked'");
        selectDgInsertDateView.setOnClickListener(new SaleAgainSelectDgInsertDateClickListener(this, target));
        clearShopcartView = Utils.findRequiredView(source, R.id.btnClearShopcart, "method 'onViewClicked'");
        clearShopcartView.setOnClickListener(new SaleAgainClearShopcartClickListener(this, target));
        resetVipView = Utils.findRequiredView(source, R.id.btnResetVip, "method 'onViewClicked'");
        resetVipView.setOnClickListener(new SaleAgainResetVipClickListener(this, target));
        selectedVipView = Utils.findRequiredView(source, R.id.tvSelectedVip, "method 'onViewClicked'");
        selectedVipView.setOnClickListener(new SaleAgainSelectedVipClickListener(this, target));
        submitOrderView = Utils.findRequiredView(source, R.id.btnSubmitOrder, "method 'onViewClicked'");
        submitOrderView.setOnClickListener(new SaleAgainSubmitOrderClickListener(this, target));
        searchHintView = Utils.findRequiredView(source, R.id.ll_search_hint, "method 'onViewClicked'");
        searchHintView.setOnClickListener(new SaleAgainSearchHintClickListener(this, target));
        searchView = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
        searchView.setOnClickListener(new SaleAgainSearchViewClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        // Checking target first makes a second unbind throw instead of dereferencing view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener breaks the view-to-listener-to-activity link, so a view that
        // outlives this binding does not keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        selectDgInsertDateView.setOnClickListener(null);
        selectDgInsertDateView = null;
        clearShopcartView.setOnClickListener(null);
        clearShopcartView = null;
        resetVipView.setOnClickListener(null);
        resetVipView = null;
        selectedVipView.setOnClickListener(null);
        selectedVipView = null;
        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
        searchHintView.setOnClickListener(null);
        searchHintView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
