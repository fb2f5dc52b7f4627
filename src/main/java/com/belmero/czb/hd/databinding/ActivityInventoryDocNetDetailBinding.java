/*
 * Holds seven views of activity_inventory_doc_net_detail.xml: six text views and one list, each
 * passed in by a subclass and kept in a final field. The constructor hands the root to the base
 * class and then stores the views in declaration order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_inventory_doc_net_detail.xml that the code reads.
 */
public abstract class ActivityInventoryDocNetDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView gainAmountText;

  @NonNull
  public final TextView gainCountText;

  @NonNull
  public final TextView lossAmountText;

  @NonNull
  public final TextView lossCountText;

  @NonNull
  public final TextView profitLossText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remarkText;

  /**
   * The first five parameters are all TextViews, running from gainAmountText to profitLossText.
   * Reordering them still compiles, so the order must stay the same as the assignments below.
   */
  protected ActivityInventoryDocNetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gainAmountText,
      TextView gainCountText,
      TextView lossAmountText,
      TextView lossCountText,
      TextView profitLossText,
      RecyclerView recyclerView,
      TextView remarkText) {
    // The base class must be initialised before the final fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gainAmountText = gainAmountText;
    this.gainCountText = gainCountText;
    this.lossAmountText = lossAmountText;
    this.lossCountText = lossCountText;
    this.profitLossText = profitLossText;
    this.recyclerView = recyclerView;
    this.remarkText = remarkText;
  }
}
