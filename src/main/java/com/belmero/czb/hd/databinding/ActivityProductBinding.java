/*
 * Holds six parts of activity_product.xml: two lists, a swipe-refresh wrapper, a
 * DrawableCenterTextView, a ClearEditText and headerInfo. headerInfo is itself a binding of an
 * included layout rather than a view, so code reaches that section's views through headerInfo's
 * own fields. The constructor stores each part once in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

/**
 * Views of activity_product.xml that the code reads, in the order ActivityProductBindingImpl passes them.
 */
public abstract class ActivityProductBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, not a view, and its own fields expose the views of the
   * included header.
   */
  @NonNull
  public final ItemProductInfoHeaderBinding headerInfo;

  @NonNull
  public final RecyclerView dragRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefresh;

  @NonNull
  public final RecyclerView rvSaleData;

  /**
   * Typed as the app's DrawableCenterTextView, so the layout must use that class for this view.
   */
  @NonNull
  public final DrawableCenterTextView tvDocType;

  @NonNull
  public final ClearEditText searchEditText;

  /**
   * The two RecyclerView parameters, dragRecycler and rvSaleData, are separated by the
   * swipe-refresh wrapper. Passing them in the wrong order would still compile, so the order must
   * match the assignments below.
   */
  protected ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemProductInfoHeaderBinding headerInfo,
      RecyclerView dragRecycler,
      SwipeRefreshLayout viewSwipeRefresh,
      RecyclerView rvSaleData,
      DrawableCenterTextView tvDocType,
      ClearEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInfo = headerInfo;
    this.dragRecycler = dragRecycler;
    this.viewSwipeRefresh = viewSwipeRefresh;
    this.rvSaleData = rvSaleData;
    this.tvDocType = tvDocType;
    this.searchEditText = searchEditText;
  }
}
