/*
 * Exposes the selection dialog's EditText, RecyclerView and a text view as final fields, each
 * assigned once from the inflated layout.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_order_dg_selected.xml that the code reads.
 */
public abstract class DialogOrderDgSelectedBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Arguments arrive as editText, recyclerView, secondTextView from bindings[1] to bindings[3], so
   * new views must keep that slot alignment.
   */
  protected DialogOrderDgSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      RecyclerView recyclerView,
      TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
  }
}
