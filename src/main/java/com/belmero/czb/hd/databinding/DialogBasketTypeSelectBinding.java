/*
 * Holds typed references to the basket-type select dialog's cancel text, search field and list,
 * plus the binding of its included header. The subclass constructor sets each of them once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.CustomHintTextView;

/**
 * Views of dialog_basket_type_select.xml that the code reads.
 */
public abstract class DialogBasketTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  /**
   * Typed as the app's CustomHintEditText, so the Impl casts slot 2 to that class. Inflation
   * throws ClassCastException if the layout has a different view there.
   */
  @NonNull
  public final com.belmero.czb.hd.core.ui.CustomHintEditText searchEditText;

  /**
   * Filled from the view with id base_recycler_view.
   */
  @NonNull
  public final RecyclerView typeList;

  /**
   * A binding of the included header layout, not a view. This dialog observes it as local field 0.
   */
  @NonNull
  public final ItemBasketTypeSelectHeaderBinding typeSelectHeader;

  protected DialogBasketTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText,
      com.belmero.czb.hd.core.ui.CustomHintEditText searchEditText,
      RecyclerView typeList,
      ItemBasketTypeSelectHeaderBinding typeSelectHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.searchEditText = searchEditText;
    this.typeList = typeList;
    this.typeSelectHeader = typeSelectHeader;
  }
}
