package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the product drag activity layout. Each field is final and non-null and is set
 * once from a slot of the bindings array.
 */
public abstract class ActivityProductDragBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView dragRecycler;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Argument order must match the super call in ActivityProductDragBindingImpl. There the public
   * rootLayout is slot 3, not the root view.
   */
  protected ActivityProductDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View dividerView, RecyclerView dragRecycler, TextView doneText,
      SwipeRefreshLayout swipeRefresh, RecyclerView productRecycler, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.dragRecycler = dragRecycler;
    this.doneText = doneText;
    this.swipeRefresh = swipeRefresh;
    this.productRecycler = productRecycler;
    this.rootLayout = rootLayout;
  }
}
