/*
 * Connects VipSzTypeActivity's add_view and drawable_center_text to separate click listeners built
 * from this binding and the activity. On unbind it detaches both listeners, clears the view
 * references and then unbinds the base class.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipSzTypeActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private VipSzTypeActivity activity;

    private View typeView;
    private View defaultView;

    @UiThread
    public VipSzTypeActivity_ViewBinding(VipSzTypeActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // typeView holds add_view and defaultView holds drawable_center_text; both listeners are
        // named for the views they serve.
        typeView = Utils.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
        typeView.setOnClickListener(new VipSzTypeAddViewClickListener(this, activity));

        defaultView = Utils.findRequiredView(source, R.id.drawable_center_text, "method 'onViewClicked'");
        defaultView.setOnClickListener(new VipSzTypeDrawableCenterTextClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // A repeated unbind throws, because activity is already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        typeView.setOnClickListener(null);
        typeView = null;

        defaultView.setOnClickListener(null);
        defaultView = null;

        super.unbind();
    }
}
