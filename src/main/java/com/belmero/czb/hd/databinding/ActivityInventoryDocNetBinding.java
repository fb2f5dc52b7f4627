/*
 * Holds three text views of activity_inventory_doc_net.xml as final fields, each set once by the
 * constructor from views a subclass found by id.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_inventory_doc_net.xml that the code reads.
 */
public abstract class ActivityInventoryDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  protected ActivityInventoryDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      TextView amountText,
      TextView noteText) {
    // The base class receives the root before the three fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.noteText = noteText;
  }
}
