package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the operation log activity layout. Every field is final and non-null, so each
 * view must be present in every variant of that layout.
 */
public abstract class ActivityOprLogBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView logRecycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * Twelve views are passed in a fixed order. It must match the super call in
   * ActivityOprLogBindingImpl slot for slot, or a view is cast to the wrong type.
   */
  protected ActivityOprLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout toolbarLayout, SwipeRefreshLayout swipeRefresh,
      RecyclerView logRecycler, TextView emptyText, TextView timeText, TextView typeText,
      RelativeLayout filterLayout, ImageButton backButton, RelativeLayout searchLayout,
      TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.swipeRefresh = swipeRefresh;
    this.logRecycler = logRecycler;
    this.emptyText = emptyText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.filterLayout = filterLayout;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.countText = countText;
    this.statusText = statusText;
  }
}
