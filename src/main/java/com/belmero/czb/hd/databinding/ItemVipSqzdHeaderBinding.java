/*
 * Abstract binding type for item_vip_sqzd_header. It holds the choose_all_tv text view, which the
 * implementation passes in from its mapped view array.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_vip_sqzd_header.xml that the code reads.
 */
public abstract class ItemVipSqzdHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseAllTv;

  protected ItemVipSqzdHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseAllTv = chooseAllTv;
  }
}
