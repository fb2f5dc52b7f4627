/*
 * Connects the doc type button to SupplyProductDocNetActivity.onViewClick through a debouncing
 * listener, and detaches that listener on unbind.
 */
package com.belmero.czb.hd.supply.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplyProductDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private SupplyProductDocNetActivity activity;

    private View clickView;

    @UiThread
    public SupplyProductDocNetActivity_ViewBinding(SupplyProductDocNetActivity target, View source) {
        super(target, source);
        activity = target;

        // findRequiredView throws if rb_doc_type is not in the layout; the quoted text names the
        // missing binding in the error.
        View view = Utils.findRequiredView(source, R.id.rb_doc_type, "method 'onViewClick'");
        clickView = view;
        view.setOnClickListener(new SupplyProductDocNetClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws. Clearing the listener stops the button from keeping the activity
        // reachable.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
