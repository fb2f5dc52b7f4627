/*
 * Exposes the two text views and the list of the dialog_sale_sz_revise layout as final fields that
 * callers read directly. A subclass constructor supplies each view once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_sale_sz_revise.xml that the code reads.
 */
public abstract class DialogSaleSzReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondaryText;

  protected DialogSaleSzReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText,
      RecyclerView recyclerView,
      TextView secondaryText) {
    // The base binding is set up with the root and the observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.recyclerView = recyclerView;
    this.secondaryText = secondaryText;
  }
}
