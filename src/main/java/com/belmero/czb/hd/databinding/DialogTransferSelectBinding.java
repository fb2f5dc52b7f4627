/*
 * Holds final handles on a confirm text, a list and a search field of the dialog_transfer_select
 * layout, each assigned once by the subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_transfer_select.xml that the code reads.
 */
public abstract class DialogTransferSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  /**
   * The argument order matches slots 1, 2 and 3, which the implementation casts.
   */
  protected DialogTransferSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText,
      RecyclerView recyclerView,
      EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
  }
}
