/*
 * Binds the transfer screen's add button and enable-filter label to debounced listeners that call
 * onViewClicked, on top of the base list binding. unbind detaches both listeners exactly once and
 * then hands over to the base class.
 */
package com.belmero.czb.hd.supply.activity.transfer;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class TransferActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    private TransferActivity activity;

    private View addButton;
    private View enableButton;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity activity, View source) {
        super(activity, source);

        this.activity = activity;
        View view;

        // findRequiredView throws if the id is missing from the layout; the string names the
        // target method for that error message.
        view = Utils.findRequiredView(source, R.id.add_button, "method 'onViewClicked'");
        addButton = view;
        view.setOnClickListener(new AddClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.center_text_view, "method 'onViewClicked'");
        enableButton = view;
        view.setOnClickListener(new EnableClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // A second unbind is rejected, because the first one sets activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Listeners are detached before the references are dropped, so the views can no longer
        // call into the activity.
        addButton.setOnClickListener(null);
        addButton = null;
        enableButton.setOnClickListener(null);
        enableButton = null;

        super.unbind();
    }
}
