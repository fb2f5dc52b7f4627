/*
 * Exposes one screen layout's views, which a data-binding subclass finds and passes in a fixed
 * order. The constructor hands the root and field count to ViewDataBinding, then stores each view
 * in a public final field, with the included header kept as its own binding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_basket_item_doc_net.xml, in the order ActivityBasketItemDocNetBindingImpl passes them.
 */
public abstract class ActivityBasketItemDocNetBinding extends ViewDataBinding {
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
  public final TextView endTimeTv;

  @NonNull
  public final TextView startTimeTv;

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
   * endTimeTv comes before startTimeTv. Both are TextViews, so passing them in start-then-end
   * order would compile and swap the two fields.
   */
  protected ActivityBasketItemDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      ItemBasketDocHeaderBinding headerBinding,
      SwipeRefreshLayout refreshLayout,
      RecyclerView itemRecyclerView,
      TextView emptyText,
      TextView endTimeTv,
      TextView startTimeTv,
      RelativeLayout btnInsertDate,
      TextView titleTv,
      TextView countTv,
      TextView moneyTv,
      TextView recordCountTv) {
    // The root and local field count go to ViewDataBinding first, and only then are the views
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    // Kept as a child binding, so the header's views are reached through headerBinding rather than
    // directly.
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.emptyText = emptyText;
    this.endTimeTv = endTimeTv;
    this.startTimeTv = startTimeTv;
    this.btnInsertDate = btnInsertDate;
    this.titleTv = titleTv;
    this.countTv = countTv;
    this.moneyTv = moneyTv;
    this.recordCountTv = recordCountTv;
  }
}
