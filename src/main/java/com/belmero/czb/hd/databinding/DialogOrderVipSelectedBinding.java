/*
 * Holds the four views of the VIP selection dialog: a search field, a subtitle, a
 * SwipeRefreshLayout and a RecyclerView. Each is assigned once in the constructor, in the order
 * the subclass passes them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of dialog_order_vip_selected.xml that the code reads.
 */
public abstract class DialogOrderVipSelectedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The first argument is the RecyclerView and the last is the SwipeRefreshLayout. The subclass
   * must pass its slots 1 to 4 in exactly this order.
   */
  protected DialogOrderVipSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EditText searchEditText,
      TextView subtitleText,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.subtitleText = subtitleText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
