/*
 * Exposes the single list of the dialog_sale_sz_selected layout as a final field, set once by a
 * subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_sale_sz_selected.xml that the code reads.
 */
public abstract class DialogSaleSzSelectedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogSaleSzSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The base binding is built before the list field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
