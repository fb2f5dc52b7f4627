/*
 * Exposes an action text view, the list and the pull-to-refresh container of the activity_vip_drag
 * layout as typed fields. ActivityVipDragBindingImpl looks them up by id and passes them to the
 * protected constructor, which stores each in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_vip_drag.xml that the code reads.
 */
public abstract class ActivityVipDragBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ActivityVipDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
