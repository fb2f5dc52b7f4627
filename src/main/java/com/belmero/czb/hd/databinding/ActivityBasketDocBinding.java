/*
 * Holds the views of one screen layout as public final fields. A data-binding subclass finds these
 * views and passes them in. The constructor hands the root and the local field count to
 * ViewDataBinding, then stores each view. headerBinding is itself a binding for an included
 * layout, so its views are reached through it.
 */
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
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

/**
 * Views of activity_basket_doc.xml, in the order ActivityBasketDocBindingImpl passes them.
 */
public abstract class ActivityBasketDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ItemBasketDocHeaderBinding headerBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Typed as the app's ClearEditText and DrawableCenterTextView, so the views found for these
   * slots must be of those classes for the subclass's casts to succeed.
   */
  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final DrawableCenterTextView docTypeTv;

  @NonNull
  public final ImageButton g6;

  @NonNull
  public final RelativeLayout btnInsertDate;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView recordCountTv;

  /**
   * The argument order is fixed and must match the subclass's call. Several parameters share the
   * TextView type, so swapping two would still compile and store the wrong views.
   */
  protected ActivityBasketDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      ItemBasketDocHeaderBinding headerBinding,
      SwipeRefreshLayout refreshLayout,
      RecyclerView itemRecyclerView,
      TextView emptyText,
      TextView btnNegative,
      TextView btnPositive,
      ClearEditText searchEt,
      DrawableCenterTextView docTypeTv,
      ImageButton g6,
      RelativeLayout btnInsertDate,
      TextView titleTv,
      TextView countTv,
      TextView moneyTv,
      TextView recordCountTv) {
    // ViewDataBinding uses _localFieldCount to size its observed-field slots, and the subclass
    // supplies the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    // Stored as a binding rather than a view, so the included layout's views and pending bindings
    // are handled through it.
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.emptyText = emptyText;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.searchEt = searchEt;
    this.docTypeTv = docTypeTv;
    this.g6 = g6;
    this.btnInsertDate = btnInsertDate;
    this.titleTv = titleTv;
    this.countTv = countTv;
    this.moneyTv = moneyTv;
    this.recordCountTv = recordCountTv;
  }
}
