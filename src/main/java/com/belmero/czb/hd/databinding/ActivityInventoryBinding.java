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
  public final RecyclerView d;

  @NonNull
  public final SwipeRefreshLayout f;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final EditText searchEt;

  protected ActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      RecyclerView d,
      SwipeRefreshLayout f,
      RecyclerView g,
      TextView i,
      TextView m,
      TextView n,
      TextView o,
      TextView p,
      EditText searchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.d = d;
    this.f = f;
    this.g = g;
    this.i = i;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.searchEt = searchEt;
  }
}
