package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belmero.czb.hd.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleBdActivity_ViewBinding implements Unbinder {

    private SaleBdActivity target;

    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;
    private View clickView7;
    private View clickView8;

    /**
     * findRequiredView throws when an id is missing, so the SaleBd layout must contain all eight
     * ids.
     */
    @UiThread
    public SaleBdActivity_ViewBinding(SaleBdActivity target, View source) {
        this.target = target;

        // All eight listeners route to onViewClicked; the activity tells them apart by the view it
        // receives.
        clickView1 = Utils.findRequiredView(source, R.id.actionBar_quick_btn, "method 'onViewClicked'");
        clickView1.setOnClickListener(new SaleBdActionBarQuickBtnClickListener(this, target));
        clickView2 = Utils.findRequiredView(source, R.id.insert_date_text, "method 'onViewClicked'");
        clickView2.setOnClickListener(new SaleBdInsertDateTextClickListener(this, target));
        clickView3 = Utils.findRequiredView(source, R.id.car_num, "method 'onViewClicked'");
        clickView3.setOnClickListener(new SaleBdCarNumClickListener(this, target));
        clickView4 = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
        clickView4.setOnClickListener(new SaleBdBackImageClickListener(this, target));
        clickView5 = Utils.findRequiredView(source, R.id.client_text, "method 'onViewClicked'");
        clickView5.setOnClickListener(new SaleBdClientTextClickListener(this, target));
        clickView6 = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        clickView6.setOnClickListener(new SaleBdSubmitBtnClickListener(this, target));
        // The page buttons reuse the sale_again ids; renaming them in one layout breaks this
        // lookup.
        clickView7 = Utils.findRequiredView(source, R.id.adapter_search_text, "method 'onViewClicked'");
        clickView7.setOnClickListener(new SaleBdAdapterSearchTextClickListener(this, target));
        clickView8 = Utils.findRequiredView(source, R.id.add_fab, "method 'onViewClicked'");
        clickView8.setOnClickListener(new SaleBdAddFabClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before the views, so a repeated unbind fails here instead of with a
        // NullPointerException on the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the activity reference that listener holds.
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
