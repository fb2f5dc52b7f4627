/*
 * Exposes final references to a confirm text, a list, a search field, a title and the binding of
 * an included header layout. The subclass constructor sets them all once through super, and
 * nothing reassigns them afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.CustomHintTextView;

/**
 * Views of dialog_sz_type_select.xml that the code reads.
 */
public abstract class DialogSzTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  /**
   * This is a nested binding object, not a view; the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final ItemSzTypeSelectHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.belmero.czb.hd.core.ui.CustomHintEditText searchEdit;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate; the implementation
   * passes 1, for the header binding.
   */
  protected DialogSzTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText,
      ItemSzTypeSelectHeaderBinding headerBinding,
      RecyclerView recyclerView,
      com.belmero.czb.hd.core.ui.CustomHintEditText searchEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }
}
