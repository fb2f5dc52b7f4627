/*
 * Holds final references to a list, a swipe-to-refresh container, a subtitle text and the binding
 * of an included header layout, all set once by the subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of dialog_vip_ckzd_settlement_doc.xml that the code reads.
 */
public abstract class DialogVipCkzdSettlementDocBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a view; the implementation observes it and rebinds it
   * together with this one.
   */
  @NonNull
  public final ItemVipSettlementDocNetDialogHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  protected DialogVipCkzdSettlementDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVipSettlementDocNetDialogHeaderBinding headerBinding,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
  }
}
