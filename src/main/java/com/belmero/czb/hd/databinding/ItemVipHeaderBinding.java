/*
 * Declares the abstract data-binding type for item_vip_header.xml. It holds the sort_up_down_view
 * child as the app's own SortUpDownView type, so callers need no cast.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.SortUpDownView;

/**
 * Views of item_vip_header.xml that the code reads.
 */
public abstract class ItemVipHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SortUpDownView sortUpDownView;

  protected ItemVipHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SortUpDownView sortUpDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortUpDownView = sortUpDownView;
  }
}
