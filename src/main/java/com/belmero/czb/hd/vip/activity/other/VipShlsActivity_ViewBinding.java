/*
 * Binds three buttons of VipShlsActivity's layout on top of the SimpleListDataActivity binding,
 * each to its own click listener object built from this binding and the activity. unbind detaches
 * the listeners and drops the view references before the superclass unbinds, and a second call
 * fails.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipShlsActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private VipShlsActivity activity;

    @UiThread
    public VipShlsActivity_ViewBinding(VipShlsActivity target, View source) {
        super(target, source);

        activity = target;

        // findRequiredView fails with an error naming the 'onViewClicked' method if the layout
        // lacks the id.
        zdlsView = Utils.findRequiredView(source, R.id.zdls, "method 'onViewClicked'");
        zdlsView.setOnClickListener(new VipShlsZdlsClickListener(this, target));

        monthView = Utils.findRequiredView(source, R.id.month, "method 'onViewClicked'");
        monthView.setOnClickListener(new VipShlsMonthClickListener(this, target));

        queryView = Utils.findRequiredView(source, R.id.query, "method 'onViewClicked'");
        queryView.setOnClickListener(new VipShlsQueryClickListener(this, target));
    }

    private View zdlsView;
    private View monthView;
    private View queryView;

    @Override
    public void unbind() {
        // activity doubles as the bound flag: it is null once unbind has run, so a second call
        // throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        zdlsView.setOnClickListener(null);
        zdlsView = null;

        monthView.setOnClickListener(null);
        monthView = null;

        queryView.setOnClickListener(null);
        queryView = null;

        super.unbind();
    }
}
