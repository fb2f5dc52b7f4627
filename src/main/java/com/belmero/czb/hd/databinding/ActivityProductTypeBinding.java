/*
 * Holds three views of activity_product_type.xml as final fields, set once by the constructor: a
 * footer text view, a swipe-refresh wrapper and a list.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_product_type.xml that the code reads.
 */
public abstract class ActivityProductTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  /**
   * Wraps the list; screen code can use it to start or stop the pull-to-refresh spinner.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  protected ActivityProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText,
      SwipeRefreshLayout refreshLayout,
      RecyclerView typeRecyclerView) {
    // The base class takes the root before the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.refreshLayout = refreshLayout;
    this.typeRecyclerView = typeRecyclerView;
  }
}
