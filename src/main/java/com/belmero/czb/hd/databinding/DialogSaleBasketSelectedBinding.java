/*
 * Holds final references to the basket-selection dialog's views, set once in the constructor,
 * including headerBinding, which is the binding object of an included header layout rather than a
 * view.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.CustomHintTextView;

/**
 * Views of dialog_sale_basket_selected.xml that the code reads.
 */
public abstract class DialogSaleBasketSelectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  /**
   * A nested binding, not a view: its own fields give access to the header's views, and the
   * subclass keeps its pending bindings in step with this one.
   */
  @NonNull
  public final ItemBasketTypeSelectHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomHintTextView searchEdit;

  @NonNull
  public final TextView titleText;

  protected DialogSaleBasketSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText,
      ItemBasketTypeSelectHeaderBinding headerBinding,
      RecyclerView recyclerView,
      CustomHintTextView searchEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }
}
