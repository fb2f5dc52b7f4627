/*
 * Exposes the sixteen views of the order list screen that screens read, among them a search box,
 * two tab buttons, a RecyclerView inside a SwipeRefreshLayout and several text views. Each is a
 * non-null public final field. A subclass finds the views and passes them to the constructor in
 * the declared parameter order, and the constructor stores each one unchanged.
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
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

public abstract class ActivityOrderWechatBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final DrawableCenterTextView leftTabButton;

  @NonNull
  public final DrawableCenterTextView rightTabButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * bindFilterTv and stateFilterTv are declared with full class names but are ordinary TextViews,
   * and they are the last two constructor arguments.
   */
  @NonNull
  public final android.widget.TextView bindFilterTv;

  @NonNull
  public final android.widget.TextView stateFilterTv;

  /**
   * Positions matter here: the subclass casts each slot for the argument at the same position.
   * Adding a view therefore means adding it to this parameter list and to the subclass's super
   * call at the same place.
   */
  protected ActivityOrderWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout toolbarLayout, TextView cancelText, ImageView backImage,
      SwipeRefreshLayout swipeRefresh, RecyclerView orderRecycler, ClearEditText searchInput,
      RelativeLayout searchLayout, DrawableCenterTextView leftTabButton,
      DrawableCenterTextView rightTabButton, ImageButton clearButton, TextView emptyText,
      TextView timeText, TextView statusText,
        android.widget.TextView bindFilterTv,
        android.widget.TextView stateFilterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The order of assignment makes no difference, since each final field is written exactly once
    // here; the two filter views simply come first.
    this.bindFilterTv = bindFilterTv;
    this.stateFilterTv = stateFilterTv;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.cancelText = cancelText;
    this.backImage = backImage;
    this.swipeRefresh = swipeRefresh;
    this.orderRecycler = orderRecycler;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.leftTabButton = leftTabButton;
    this.rightTabButton = rightTabButton;
    this.clearButton = clearButton;
    this.emptyText = emptyText;
    this.timeText = timeText;
    this.statusText = statusText;
  }
}
