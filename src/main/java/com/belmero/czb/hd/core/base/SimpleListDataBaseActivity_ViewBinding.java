/*
 * Routes clicks on the back view to onSimpleViewBaseClicked and keeps the view so unbind() can
 * detach its listener. A second unbind() throws.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SimpleListDataBaseActivity_ViewBinding implements Unbinder {

    private com.belmero.czb.hd.core.base.SimpleListDataBaseActivity target;

    private View backButton;

    @UiThread
    public SimpleListDataBaseActivity_ViewBinding(com.belmero.czb.hd.core.base.SimpleListDataBaseActivity target, View source) {
        this.target = target;
        View button = Utils.findRequiredView(source, R.id.view_back, "method 'onSimpleViewBaseClicked'");
        backButton = button;
        button.setOnClickListener(new SimpleListDataBaseActivityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }

}
