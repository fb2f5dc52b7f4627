/*
 * Holds three views of the sale document layout in final fields, so activity code reaches them
 * without id lookups. A subclass finds the views and passes them to the protected constructor,
 * which stores each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_gd_doc.xml that the code reads.
 */
public abstract class ActivitySaleGdDocBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView stateText;

  protected ActivitySaleGdDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EditText searchEdit,
      TextView stateText) {
    // The base class records the root and the watched-field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.stateText = stateText;
  }
}
