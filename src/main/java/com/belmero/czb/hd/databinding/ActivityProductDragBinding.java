/*
 * Holds four views of a product layout: two RecyclerViews, a TextView and a SwipeRefreshLayout.
 * Each is a non-null public final field set once from the constructor's arguments.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityProductDragBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView dragRecycler;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView productRecycler;

  /**
   * Argument order must match the super call in ActivityProductDragBindingImpl.
   */
  protected ActivityProductDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dragRecycler,
      TextView doneText,
      SwipeRefreshLayout swipeRefresh,
      RecyclerView productRecycler) {
    // Only the binding component, the root and the local field count reach ViewDataBinding; the
    // views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.dragRecycler = dragRecycler;
    this.doneText = doneText;
    this.swipeRefresh = swipeRefresh;
    this.productRecycler = productRecycler;
  }
}
