package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Besides plain views, this class holds the included header layout as its own binding.
 */
public abstract class ActivityDgWechatBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ItemDgWechatHeaderBinding header;

  @NonNull
  public final TextView filterView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bottomRightView;

  @NonNull
  public final TextView bottomLeftView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  /**
   * The implementation passes 1 for _localFieldCount because header is watched as field 0.
   */
  protected ActivityDgWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, LinearLayout bottomLayout, ItemDgWechatHeaderBinding header,
      TextView filterView, ImageView imageView, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView, ClearEditText searchInput, RelativeLayout titleLayout,
      ImageButton searchButton, TextView titleView, TextView bottomRightView,
      TextView bottomLeftView,
        androidx.recyclerview.widget.RecyclerView listView,
        android.widget.TextView textView2,
        android.widget.TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.actionView = actionView;
    this.bottomLayout = bottomLayout;
    this.header = header;
    // Makes header a child of this binding, so header's rebind requests go through this one.
    setContainedBinding(this.header);
    this.filterView = filterView;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.titleLayout = titleLayout;
    this.searchButton = searchButton;
    this.titleView = titleView;
    this.bottomRightView = bottomRightView;
    this.bottomLeftView = bottomLeftView;
  }
}
