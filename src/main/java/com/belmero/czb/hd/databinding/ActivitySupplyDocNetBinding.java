package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of the supply doc net layout that its screen reads. Each field is final and set
 * once by the constructor; kwEt is the search field searchEditText under the name the screen's
 * code gives it.
 */
public abstract class ActivitySupplyDocNetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.ClearEditText searchEditText;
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

    protected ActivitySupplyDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.belmero.czb.hd.core.ui.ClearEditText clearEditText,
        android.widget.TextView employeeTv,
        android.widget.TextView statTv,
        android.widget.TextView titleTv,
        android.widget.TextView typeTv) {
        // The local field count is how many observed fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.employeeTv = employeeTv;
        this.kwEt = clearEditText;
        this.statTv = statTv;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
        this.recyclerView = recyclerView;
        this.searchEditText = clearEditText;
    }
}
