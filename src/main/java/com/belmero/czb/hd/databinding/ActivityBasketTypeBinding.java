/*
 * Holds the three views of activity_basket_type.xml that screen code reads, as public final
 * fields. A subclass finds them in the inflated tree and passes them to the constructor, which
 * sets each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_basket_type.xml that the code reads.
 */
public abstract class ActivityBasketTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass its views in exactly this
   * order.
   */
  protected ActivityBasketTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      RecyclerView recyclerView,
      TextView totalAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.totalAmountText = totalAmountText;
  }
}
