/*
 * Routes clicks on the reset, start-date and end-date views of SimpleListDataActivity to its
 * onSimpleViewClicked, after the parent constructor has bound the back button. unbind() detaches
 * these three listeners before passing control to the parent's unbind().
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SimpleListDataActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private com.belmero.czb.hd.core.base.SimpleListDataActivity target;

    /**
     * Kept only so unbind() can remove the listener from each view.
     */
    private View refreshButton;
    private View startDateButton;
    private View endDateButton;

    @UiThread
    public SimpleListDataActivity_ViewBinding(com.belmero.czb.hd.core.base.SimpleListDataActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView fails if the id is not under source, and the text names the bound
        // method for that error. The same local variable is reused for each lookup.
        View button = Utils.findRequiredView(source, R.id.simple_popup_window_reset, "method 'onSimpleViewClicked'");
        refreshButton = button;
        button.setOnClickListener(new SimpleListDataActivitySimplePopupWindowResetClickListener(this, target));
        button = Utils.findRequiredView(source, R.id.view_input_date_start, "method 'onSimpleViewClicked'");
        startDateButton = button;
        button.setOnClickListener(new SimpleListDataActivityInputDateStartClickListener(this, target));
        button = Utils.findRequiredView(source, R.id.view_input_date_end, "method 'onSimpleViewClicked'");
        endDateButton = button;
        button.setOnClickListener(new SimpleListDataActivityInputDateEndClickListener(this, target));
    }

    /**
     * A second call throws. This class's listeners are cleared before super.unbind() clears the
     * back button. target is separate from the parent's own target field.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        refreshButton.setOnClickListener(null);
        refreshButton = null;
        startDateButton.setOnClickListener(null);
        startDateButton = null;
        endDateButton.setOnClickListener(null);
        endDateButton = null;
        super.unbind();
    }
}
