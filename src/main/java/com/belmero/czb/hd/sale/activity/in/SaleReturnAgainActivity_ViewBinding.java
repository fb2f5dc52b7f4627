/*
 * Wires eight views of SaleReturnAgainActivity to its onViewClicked. The constructor looks up each
 * id in CLICK_IDS under the source view, keeps the view and gives it a debounced listener. unbind
 * detaches those listeners and drops every reference. The binding must be unbound exactly once.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Binds the views named in SaleReturnAgainActivity's @OnClick to onViewClicked, which picks the
 * action by view id. ButterKnife.bind finds this class by name.
 */
public class SaleReturnAgainActivity_ViewBinding implements Unbinder {
    /**
     * Index i here matches clickViews[i]. Adding an id here is enough to bind it and to clear it
     * on unbind.
     */
    private static final int[] CLICK_IDS = {R.id.backBtn, R.id.tvSelectDgInsertDate, R.id.btnClearShopcart,
            R.id.btnResetVip, R.id.tvSelectedVip, R.id.btnSubmitOrder, R.id.ll_search_hint, R.id.search_view};

    private SaleReturnAgainActivity target;
    private View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public SaleReturnAgainActivity_ViewBinding(final SaleReturnAgainActivity target, View source) {
        this.target = target;
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // This throws if the source has no view with this id. The quoted text names the method
            // in the error message.
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws instead of clearing again, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (int i = 0; i < clickViews.length; i++) {
            // The listener is removed before the reference is dropped, so a click after unbind
            // cannot reach the released activity.
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
