/*
 * Connects the add-category view to ProductTypeActivity: the constructor finds the required view,
 * keeps it and attaches a listener built from this binding and the activity, and unbind removes
 * the listener and clears both references before the base binding unbinds.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class ProductTypeActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private ProductTypeActivity activity;

    private View addButton;

    @UiThread
    public ProductTypeActivity_ViewBinding(ProductTypeActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view = Utils.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
        addButton = view;
        view.setOnClickListener(new ProductTypeClickListener(this, activity));

    }

    @Override
    public void unbind() {
        // A repeated unbind throws here, since the first call set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        addButton.setOnClickListener(null);
        addButton = null;

        super.unbind();
    }
}
