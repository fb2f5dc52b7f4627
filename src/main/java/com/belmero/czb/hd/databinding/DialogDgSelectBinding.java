/*
 * Holds typed references to the list, search field and title text of the dg select dialog; the
 * subclass constructor sets each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_dg_select.xml that the code reads.
 */
public abstract class DialogDgSelectBinding extends ViewDataBinding {
  /**
   * Filled from the view with id base_recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in Impl slot order 1 to 3; the Impl passes 0 local fields.
   */
  protected DialogDgSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EditText searchEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }
}
