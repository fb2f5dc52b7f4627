/*
 * Holds ten views of activity_inventory.xml: a content container, two lists, a swipe-refresh
 * wrapper, five text views and a search input. A subclass finds them by id and passes them in one
 * constructor call, which stores each in a final field. The field order, the parameter order and
 * the subclass's slot order all have to agree.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_inventory.xml that the code reads.
 */
public abstract class ActivityInventoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Wraps a list in the layout; screen code can use it for the pull-to-refresh gesture and its
   * spinner.
   */
  @NonNull
  public final SwipeRefreshLayout viewSwipeRefresh;

  @NonNull
  public final RecyclerView rvSaleData;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView recordCountText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final EditText searchEt;

  /**
   * Five TextView parameters follow one another. Passing them out of order still compiles but puts
   * each text view into the wrong field, so the order must match the assignments below, which run
   * from filterText through weightText.
   */
  protected ActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      RecyclerView typeList,
      SwipeRefreshLayout viewSwipeRefresh,
      RecyclerView rvSaleData,
      TextView filterText,
      TextView countText,
      TextView moneyText,
      TextView recordCountText,
      TextView weightText,
      EditText searchEt) {
    // The base constructor runs before any field is set, which is required because the view fields
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.typeList = typeList;
    this.viewSwipeRefresh = viewSwipeRefresh;
    this.rvSaleData = rvSaleData;
    this.filterText = filterText;
    this.countText = countText;
    this.moneyText = moneyText;
    this.recordCountText = recordCountText;
    this.weightText = weightText;
    this.searchEt = searchEt;
  }
}
