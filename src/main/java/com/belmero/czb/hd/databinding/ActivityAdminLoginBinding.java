/*
 * Base binding type for the admin login layout, holding four non-null view references that a
 * subclass supplies once through the constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdminLoginBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView loginText;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding before storing the
     * views; arguments are positional, so their order must match the subclass call.
     */
    protected ActivityAdminLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, FrameLayout frameLayout, ImageView logoImage, TextView loginText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.logoImage = logoImage;
        this.loginText = loginText;
    }
}
