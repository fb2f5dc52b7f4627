/*
 * Keeps the six views of the notification screen layout that callers use. Each is a non-null
 * public final field set once by the constructor, from arguments a subclass supplies in the
 * declared order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNotificationBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments are stored unchanged; the superclass receives only the binding component, the
   * root and the local field count.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, View dividerView, RecyclerView notificationRecycler, View emptyView,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dividerView = dividerView;
    this.notificationRecycler = notificationRecycler;
    this.emptyView = emptyView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
