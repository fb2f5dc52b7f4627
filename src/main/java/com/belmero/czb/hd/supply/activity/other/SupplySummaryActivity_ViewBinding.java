/*
 * Connects two buttons of SupplySummaryActivity to its onClick through two debouncing listeners,
 * one per button; onClick tells them apart by view id. unbind detaches both buttons and may run
 * only once.
 */
package com.belmero.czb.hd.supply.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplySummaryActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private SupplySummaryActivity activity;

    private View firstClickView;
    private View secondClickView;

    @UiThread
    public SupplySummaryActivity_ViewBinding(SupplySummaryActivity target, View source) {
        super(target, source);
        activity = target;

        // findRequiredView throws if the button is not in the layout; the quoted text names the
        // binding in the error.
        View view = Utils.findRequiredView(source, R.id.rb_select, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new SupplySummaryClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rb_return, "method 'onClick'");
        secondClickView = view;
        // A separate listener class serves rb_return, but it calls the same onClick, which
        // switches on the view id.
        view.setOnClickListener(new SupplySummaryReturnClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws. Both listeners are cleared so neither button keeps the activity
        // reachable.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        firstClickView.setOnClickListener(null);
        firstClickView = null;

        secondClickView.setOnClickListener(null);
        secondClickView = null;

        super.unbind();
    }
}
