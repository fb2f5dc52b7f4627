/*
 * Exposes the single TextView recentlyTv of the vip select header layout, supplied by a subclass
 * along with the root and binding component.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_vip_select_header.xml that the code reads.
 */
public abstract class ItemBasketVipSelectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView recentlyTv;

  protected ItemBasketVipSelectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recentlyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentlyTv = recentlyTv;
  }
}
