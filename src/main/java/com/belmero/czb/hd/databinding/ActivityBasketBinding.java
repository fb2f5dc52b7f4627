/*
 * Base binding type for the basket screen, holding twenty-four final references: twenty-three
 * views and the nested binding of an included header layout. A subclass resolves the views and
 * passes them all through one constructor, which stores each one and registers the header binding
 * as a child. After that the fields never change, so which view a name points to depends only on
 * the argument order the subclass uses.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.core.ui.CustomHintTextView;

public abstract class ActivityBasketBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final TextView headerCount;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final TextView emptyText;

    /**
     * A binding object rather than a View, so the header's own views are reached through it, and
     * once registered in the constructor it is rebound together with this binding.
     */
    @NonNull
    public final ItemBasketHeaderBinding headerBinding;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CustomHintTextView searchInput;

    @NonNull
    public final RadioGroup typeRadioGroup;

    @NonNull
    public final RecyclerView itemRecyclerView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final RelativeLayout submitContainer;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final CustomHintTextView remarkInput;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final TextView submitText;

    /**
     * Every argument is positional and many share a type such as TextView, so swapping two
     * parameters still compiles but binds views to the wrong names; keep this list and the
     * subclass call in the same order.
     */
    protected ActivityBasketBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView headerTitle
            , TextView headerSubtitle
            , TextView headerCount
            , RelativeLayout topContainer
            , TextView emptyText
            , ItemBasketHeaderBinding headerBinding
            , CheckBox selectAllCheckBox
            , ImageView logoImage
            , CustomHintTextView searchInput
            , RadioGroup typeRadioGroup
            , RecyclerView itemRecyclerView
            , LinearLayout bottomBar
            , TextView totalPriceText
            , RelativeLayout submitContainer
            , LinearLayout summaryLayout
            , TextView summaryText
            , RadioButton firstRadio
            , RelativeLayout footerContainer
            , TextView footerLabel
            , TextView footerValue
            , CustomHintTextView remarkInput
            , TextView remarkLabel
            , RadioButton secondRadio
            , TextView submitText
    ) {
        // _localFieldCount tells the base class how many observable fields to track;
        // ActivityBasketBindingImpl passes 1, for the header binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerCount = headerCount;
        this.topContainer = topContainer;
        this.emptyText = emptyText;
        this.headerBinding = headerBinding;
        // Must come after the assignment, since the call takes this.headerBinding; it makes the
        // header a child binding of this one.
        setContainedBinding(this.headerBinding);
        this.selectAllCheckBox = selectAllCheckBox;
        this.logoImage = logoImage;
        this.searchInput = searchInput;
        this.typeRadioGroup = typeRadioGroup;
        this.itemRecyclerView = itemRecyclerView;
        this.bottomBar = bottomBar;
        this.totalPriceText = totalPriceText;
        this.submitContainer = submitContainer;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.firstRadio = firstRadio;
        this.footerContainer = footerContainer;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.remarkInput = remarkInput;
        this.remarkLabel = remarkLabel;
        this.secondRadio = secondRadio;
        this.submitText = submitText;
    }
}
