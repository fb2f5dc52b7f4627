/*
 * Hooks VipDragActivity's action_view to a VipDragClickListener, and on unbind removes that
 * listener before unbinding the base class.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class VipDragActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private VipDragActivity activity;

    private View clickView;

    @UiThread
    public VipDragActivity_ViewBinding(VipDragActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        clickView = Utils.findRequiredView(source, R.id.action_view, "method 'onClicked'");
        clickView.setOnClickListener(new VipDragClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // Bindings can be cleared only once; a second unbind finds activity null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Detaching the listener drops the view's reference to the listener, which holds both this
        // binding and the activity.
        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
