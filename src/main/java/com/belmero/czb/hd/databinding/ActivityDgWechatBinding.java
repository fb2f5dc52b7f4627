/*
 * Declares the view fields of a screen whose header is itself a binding,
 * ItemDgWechatHeaderBinding, so callers reach header views through header rather than directly.
 */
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
 * Views of activity_dg_wechat.xml that the code reads: the included header, the guides' list, the
 * search field (search_et, which the click binding watches) and the two counts.
 */
public abstract class ActivityDgWechatBinding extends ViewDataBinding {
  @NonNull
  public final ItemDgWechatHeaderBinding header;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Fields are stored in parameter order, which ActivityDgWechatBindingImpl follows when it passes
   * bindings[2] to bindings[6]. header is a binding object, not a View, and the Impl passes 1 as
   * _localFieldCount, with local id 0 handled as the header.
   */
  protected ActivityDgWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemDgWechatHeaderBinding header,
      RecyclerView listView,
      ClearEditText searchInput,
      TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.listView = listView;
    this.searchInput = searchInput;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
