package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of the supply doc net layout. Each field is final and set once by the
 * constructor.
 */
public abstract class ActivitySupplyDocNetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterTextView firstDrawableTextView;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    @NonNull
    public final android.widget.TextView fifthTextView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final com.belmero.czb.hd.core.ui.ClearEditText searchEditText;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterTextView secondDrawableTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.ImageButton actionImageButton;
    @NonNull
    public final android.widget.RelativeLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView thirdTextView;

    @NonNull
    public final android.widget.TextView employeeTv;

    @NonNull
    public final android.widget.EditText kwEt;

    @NonNull
    public final android.widget.TextView statTv;

    @NonNull
    public final android.widget.TextView titleTv;

    @NonNull
    public final android.widget.TextView typeTv;

    /**
     * Parameters are positional and ordered differently from the fields. For example, textView0
     * becomes textView and textView2 becomes firstTextView. Reordering them silently swaps views
     * of the same type, because only a type mismatch makes the caller's cast fail.
     */
    protected ActivitySupplyDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textView0,
        android.widget.LinearLayout linearLayout,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.TextView textView2,
        android.widget.TextView textView3,
        android.widget.TextView textView4,
        com.belmero.czb.hd.core.ui.DrawableCenterTextView drawableCenterTextView,
        com.belmero.czb.hd.core.ui.ClearEditText clearEditText,
        android.widget.RelativeLayout relativeLayout,
        com.belmero.czb.hd.core.ui.DrawableCenterTextView drawableCenterTextView2,
        android.widget.ImageButton imageButton,
        android.widget.RelativeLayout relativeLayout2,
        android.widget.TextView textView5,
        android.widget.TextView textView6,
        android.widget.TextView employeeTv,
        android.widget.EditText kwEt,
        android.widget.TextView statTv,
        android.widget.TextView titleTv,
        android.widget.TextView typeTv) {
        // The local field count is how many observed fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.employeeTv = employeeTv;
        this.kwEt = kwEt;
        this.statTv = statTv;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
        this.contentLayout = linearLayout;
        this.firstDrawableTextView = drawableCenterTextView;
        this.firstTextView = textView2;
        this.fourthTextView = textView3;
        this.fifthTextView = textView4;
        this.recyclerView = recyclerView;
        this.searchLayout = relativeLayout;
        this.searchEditText = clearEditText;
        this.secondDrawableTextView = drawableCenterTextView2;
        this.secondTextView = textView5;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.actionImageButton = imageButton;
        this.toolbarLayout = relativeLayout2;
        this.textView = textView0;
        this.thirdTextView = textView6;
    }
}
