/*
 * Binds tv_ph_doc and tv_show_price to SalePhKdDocFragment's onViewClicked, passing the view
 * along. A click passes ButterKnife's debounce here, then the fragment's own FastClickAspect
 * check, before dispatchViewClick acts on the view id.
 */
package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SalePhKdDocFragment_ViewBinding implements Unbinder {
    private SalePhKdDocFragment target;
    private View showPriceView;
    private View phDocView;

    @UiThread
    public SalePhKdDocFragment_ViewBinding(SalePhKdDocFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_ph_doc, "method 'onViewClicked'");
        this.phDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_price, "method 'onViewClicked'");
        this.showPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call, since target is null after the first. Each listener is removed
        // so that neither view can still reach the fragment.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.phDocView.setOnClickListener(null);
            this.phDocView = null;
            this.showPriceView.setOnClickListener(null);
            this.showPriceView = null;
        }
    }
}
