/*
 * Connects eight views in a SaleReturnActivity layout to that activity's onViewClicked and later
 * disconnects them. The constructor looks up each view by id in source and gives it its own
 * debounced listener class; unbind clears every listener and view reference and may succeed only
 * once.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belmero.czb.hd.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleReturnActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private SaleReturnActivity target;

    /**
     * Found views are kept so unbind can remove the listeners set on them, each of which holds the
     * activity.
     */
    private View clickTargetOne;
    private View clickTargetTwo;
    private View clickTargetThree;
    private View clickTargetFour;
    private View clickTargetFive;
    private View clickTargetSix;
    private View clickTargetSeven;
    private View clickTargetEight;

    /**
     * Utils.findRequiredView throws if source lacks the id, naming the given method text in its
     * message, so a layout missing any of these eight views fails here rather than on a click.
     */
    @UiThread
    public SaleReturnActivity_ViewBinding(SaleReturnActivity target, View source) {
        this.target = target;
        this.clickTargetOne = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        this.clickTargetOne.setOnClickListener(new ReturnBackBtnClickListener(this, target));
        this.clickTargetTwo = Utils.findRequiredView(source, R.id.btnInsertDate, "method 'onViewClicked'");
        this.clickTargetTwo.setOnClickListener(new ReturnInsertDateClickListener(this, target));

        // R.id.btn_clear gets ReturnClearClickListener and R.id.clear_btn gets
        // ReturnClearBtnClickListener; both lead to the same activity method.
        this.clickTargetThree = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
        this.clickTargetThree.setOnClickListener(new ReturnClearClickListener(this, target));
        this.clickTargetFour = Utils.findRequiredView(source, R.id.clear_btn, "method 'onViewClicked'");
        this.clickTargetFour.setOnClickListener(new ReturnClearBtnClickListener(this, target));

        this.clickTargetFive = Utils.findRequiredView(source, R.id.tv_vip_name, "method 'onViewClicked'");
        this.clickTargetFive.setOnClickListener(new ReturnVipNameClickListener(this, target));
        this.clickTargetSix = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        this.clickTargetSix.setOnClickListener(new ReturnConfirmClickListener(this, target));

        this.clickTargetSeven = Utils.findRequiredView(source, R.id.ib_search, "method 'onViewClicked'");
        this.clickTargetSeven.setOnClickListener(new ReturnSearchClickListener(this, target));
        this.clickTargetEight = Utils.findRequiredView(source, R.id.et_name, "method 'onViewClicked'");
        this.clickTargetEight.setOnClickListener(new ReturnNameClickListener(this, target));
    }

    /**
     * CallSuper requires a subclass that overrides this to call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Setting each listener to null removes the view's path back to the activity through that
        // listener.
        this.clickTargetOne.setOnClickListener(null);
        this.clickTargetOne = null;
        this.clickTargetTwo.setOnClickListener(null);
        this.clickTargetTwo = null;

        this.clickTargetThree.setOnClickListener(null);
        this.clickTargetThree = null;
        this.clickTargetFour.setOnClickListener(null);
        this.clickTargetFour = null;

        this.clickTargetFive.setOnClickListener(null);
        this.clickTargetFive = null;
        this.clickTargetSix.setOnClickListener(null);
        this.clickTargetSix = null;

        this.clickTargetSeven.setOnClickListener(null);
        this.clickTargetSeven = null;
        this.clickTargetEight.setOnClickListener(null);
        this.clickTargetEight = null;
    }
}
