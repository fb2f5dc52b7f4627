/*
 * Base binding type for the basket revise layout, holding eighteen final references: seventeen
 * views and the nested ItemBasketHeaderBinding of an included header. A subclass supplies all of
 * them in one positional constructor call, and none of them change afterward. The constructor
 * registers the header as a child binding, so the header takes part in this binding's rebinds.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.core.ui.CustomHintTextView;

public abstract class ActivityBasketReviseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    /**
     * The nested binding of the included header rather than a View; the header's own views are
     * reached through it.
     */
    @NonNull
    public final ItemBasketHeaderBinding headerBinding;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CustomHintTextView searchInput;

    @NonNull
    public final RecyclerView itemRecyclerView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final RelativeLayout submitContainer;

    @NonNull
    public final TextView submitLabel;

    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final TextView remarkValue;

    /**
     * Arguments are positional and mostly TextViews, so a reordered parameter still compiles but
     * attaches views to the wrong names; the subclass call must use the same order.
     */
    protected ActivityBasketReviseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView subtitleText
            , RelativeLayout topContainer
            , TextView countText
            , TextView emptyText
            , ItemBasketHeaderBinding headerBinding
            , ImageView logoImage
            , CustomHintTextView searchInput
            , RecyclerView itemRecyclerView
            , LinearLayout bottomBar
            , TextView totalPriceText
            , RelativeLayout submitContainer
            , TextView submitLabel
            , RelativeLayout footerContainer
            , TextView footerLabel
            , TextView footerValue
            , TextView remarkLabel
            , TextView remarkValue
    ) {
        // The base class learns from _localFieldCount how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topContainer = topContainer;
        this.countText = countText;
        this.emptyText = emptyText;
        this.headerBinding = headerBinding;
        // Registers the header as a child binding; it comes after the assignment because it reads
        // this.headerBinding.
        setContainedBinding(this.headerBinding);
        this.logoImage = logoImage;
        this.searchInput = searchInput;
        this.itemRecyclerView = itemRecyclerView;
        this.bottomBar = bottomBar;
        this.totalPriceText = totalPriceText;
        this.submitContainer = submitContainer;
        this.submitLabel = submitLabel;
        this.footerContainer = footerContainer;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.remarkLabel = remarkLabel;
        this.remarkValue = remarkValue;
    }
}
