/*
 * Binds the submit button of the settlement-sales screen to its click listener, and unbind
 * detaches that listener, clears the view and then the base binding.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipJSSaleDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private VipJSSaleDocNetActivity target;

    private View btnSubmit;

    @UiThread
    public VipJSSaleDocNetActivity_ViewBinding(VipJSSaleDocNetActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails when the layout has no btnSubmit; the description names the handler it
        // serves.
        this.btnSubmit = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        btnSubmit.setOnClickListener(new VipJSSaleDocNetClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        btnSubmit.setOnClickListener(null); btnSubmit = null;

        super.unbind();
    }
}
