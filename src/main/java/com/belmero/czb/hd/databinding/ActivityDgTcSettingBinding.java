package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmero.czb.hd.core.ui.ClearEditText;

public abstract class ActivityDgTcSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView operateView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView sideTitleView;

  @NonNull
  public final RecyclerView sideRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView2;

  /**
   * Parameter order must match the casts in ActivityDgTcSettingBindingImpl. Two RecyclerView
   * parameters and several TextView parameters share types, so a swap still compiles.
   */
  protected ActivityDgTcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView operateView, TextView actionView, TextView sideTitleView,
      RecyclerView sideRecyclerView, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView, RelativeLayout titleLayout, ImageButton searchButton,
      ClearEditText searchInput, TextView titleView,
        androidx.recyclerview.widget.RecyclerView listView1,
        androidx.recyclerview.widget.RecyclerView listView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.operateView = operateView;
    this.actionView = actionView;
    this.sideTitleView = sideTitleView;
    this.sideRecyclerView = sideRecyclerView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.titleView = titleView;
  }

}
