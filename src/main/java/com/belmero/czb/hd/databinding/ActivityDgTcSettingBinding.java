/*
 * Declares the four view fields of a list screen with a search box, set once by the constructor in
 * parameter order.
 */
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

/**
 * Views of the layout that the code reads: one field a view.
 */
public abstract class ActivityDgTcSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView2;

  /**
   * ActivityDgTcSettingBindingImpl passes bindings[1] to bindings[4] in this order, so the
   * parameters cannot be reordered on their own: refreshLayout is the SwipeRefreshLayout,
   * searchInput the ClearEditText, and the two RecyclerViews follow.
   */
  protected ActivityDgTcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout,
      ClearEditText searchInput,
      androidx.recyclerview.widget.RecyclerView listView1,
      androidx.recyclerview.widget.RecyclerView listView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.listView1 = listView1;
    this.listView2 = listView2;
  }
}
