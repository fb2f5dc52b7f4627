package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belmero.czb.hd.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleAgainActivity_ViewBinding implements Unbinder {

    private SaleAgainActivity target;

    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;
    private View clickView7;
    private View clickView8;

    /**
     * Binds eight views to onViewClicked; findRequiredView throws if an id is absent from the
     * layout, naming the method in the message.
     */
    @UiThread
    public SaleAgainActivity_ViewBinding(SaleAgainActivity target, View source) {
        this.target = target;

        // Every listener calls the same onViewClicked, so the activity must branch on the clicked
        // view's id.
        clickView1 = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        clickView1.setOnClickListener(new SaleAgainBackBtnClickListener(this, target));
        clickView2 = Utils.findRequiredView(source, R.id.tvSelectDgInsertDate, "method 'onViewClicked'");
        clickView2.setOnClickListener(new SaleAgainSelectDgInsertDateClickListener(this, target));
        clickView3 = Utils.findRequiredView(source, R.id.btnClearShopcart, "method 'onViewClicked'");
        clickView3.setOnClickListener(new SaleAgainClearShopcartClickListener(this, target));
        clickView4 = Utils.findRequiredView(source, R.id.btnResetVip, "method 'onViewClicked'");
        clickView4.setOnClickListener(new SaleAgainResetVipClickListener(this, target));
        clickView5 = Utils.findRequiredView(source, R.id.tvSelectedVip, "method 'onViewClicked'");
        clickView5.setOnClickListener(new SaleAgainSelectedVipClickListener(this, target));
        clickView6 = Utils.findRequiredView(source, R.id.btnSubmitOrder, "method 'onViewClicked'");
        clickView6.setOnClickListener(new SaleAgainSubmitOrderClickListener(this, target));
        clickView7 = Utils.findRequiredView(source, R.id.ll_search_hint, "method 'onViewClicked'");
        clickView7.setOnClickListener(new SaleAgainSearchHintClickListener(this, target));
        clickView8 = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
        clickView8.setOnClickListener(new SaleAgainSearchViewClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws here because target is nulled first; call it once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching listeners drops their hold on the activity, so the views can outlive it
        // without keeping it reachable.
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
        clickView4.setOnClickListener(null);
        clickView4 = null;
        clickView5.setOnClickListener(null);
        clickView5 = null;
        clickView6.setOnClickListener(null);
        clickView6 = null;
        clickView7.setOnClickListener(null);
        clickView7 = null;
        clickView8.setOnClickListener(null);
        clickView8 = null;
    }
}
