/*
 * Holds the views of activity_basket_summary.xml that screen code reads, as public final fields
 * set once in the constructor. A subclass finds these views in the inflated tree and passes them
 * up. headerBinding is not a view but the binding of an included layout, so the header's views are
 * reached through it.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_basket_summary.xml that the code reads.
 */
public abstract class ActivityBasketSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ItemBasketSummaryHeaderBinding headerBinding;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  /**
   * Parameters follow alphabetical field order after the base class arguments, so a subclass must
   * pass its views in exactly this order.
   */
  protected ActivityBasketSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBasketSummaryHeaderBinding headerBinding,
      TextView labelOneText,
      TextView labelTwoText,
      RecyclerView recyclerView,
      TextView valueOneText,
      TextView valueTwoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.recyclerView = recyclerView;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
  }
}
