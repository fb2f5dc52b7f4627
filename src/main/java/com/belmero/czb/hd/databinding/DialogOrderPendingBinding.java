/*
 * Holds the six views of the pending-order dialog that callers fill: title, order code, customer,
 * address and remark texts, plus a RecyclerView. Each field is set once in the constructor from
 * arguments a subclass supplies in this same order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_order_pending.xml that the code reads.
 */
public abstract class DialogOrderPendingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView customerTextView;

  @NonNull
  public final TextView orderCodeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order must match the order in which the subclass casts its slots. A swap of two
   * TextViews would still compile, yet each field would point at the other view.
   */
  protected DialogOrderPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView,
      TextView customerTextView,
      TextView orderCodeTextView,
      RecyclerView recyclerView,
      TextView remarkTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.customerTextView = customerTextView;
    this.orderCodeTextView = orderCodeTextView;
    this.recyclerView = recyclerView;
    this.remarkTextView = remarkTextView;
    this.titleTextView = titleTextView;
  }
}
