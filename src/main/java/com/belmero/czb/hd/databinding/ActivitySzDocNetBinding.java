/*
 * Holds the views of the doc-net screen and its included header binding as final fields, set once
 * by the protected constructor after super initialises ViewDataBinding. The subclass must pass the
 * four TextViews in their declared order, because a swap among them still compiles.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sz_doc_net.xml that the code reads.
 */
public abstract class ActivitySzDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * header is the binding of an included layout, not a view. The header's own views are reached
   * through its fields.
   */
  @NonNull
  public final ItemSzDocHeaderBinding header;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView summaryText;

  /**
   * Parameter order is the contract with the subclass that casts and passes these views.
   */
  protected ActivitySzDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      TextView confirmButton,
      ItemSzDocHeaderBinding header,
      TextView priceText,
      TextView quantityText,
      EditText searchInput,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.header = header;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.searchInput = searchInput;
    this.summaryText = summaryText;
  }
}
