/*
 * Holds typed references to the VIP select dialog's total text, search field and list, plus the
 * binding of its included header. The subclass constructor sets each of them once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_basket_vip_select.xml that the code reads.
 */
public abstract class DialogBasketVipSelectBinding extends ViewDataBinding {
  /**
   * The binding of the included header layout, not a view. It comes first in the constructor and
   * from slot 1 in the Impl.
   */
  @NonNull
  public final ItemBasketVipSelectHeaderBinding vipSelectHeader;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final EditText searchEditText;

  /**
   * Filled from the view with id base_recycler_view.
   */
  @NonNull
  public final RecyclerView vipList;

  protected DialogBasketVipSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBasketVipSelectHeaderBinding vipSelectHeader,
      TextView totalText,
      EditText searchEditText,
      RecyclerView vipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipSelectHeader = vipSelectHeader;
    this.totalText = totalText;
    this.searchEditText = searchEditText;
    this.vipList = vipList;
  }
}
