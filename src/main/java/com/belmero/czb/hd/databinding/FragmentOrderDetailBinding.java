/*
 * Holds the order detail layout's views that callers use, four TextViews and a RecyclerView, each
 * a public final field set once by the constructor from views the subclass has found.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_order_detail.xml that the code reads.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * The subclass must pass the views in this parameter order. With four TextView parameters,
   * swapping two of them still compiles but wires the wrong view.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView,
      RecyclerView recyclerView,
      TextView secondTextView,
      TextView titleTextView,
      TextView totalTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.titleTextView = titleTextView;
    this.totalTextView = totalTextView;
  }
}
