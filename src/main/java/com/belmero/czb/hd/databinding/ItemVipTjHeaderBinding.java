/*
 * Abstract binding type for item_vip_tj_header. It exposes three SortUpDownView fields,
 * sortMonthCount, sortTotalCount and sortTotalMoney, which are filled in order from the
 * constructor arguments the implementation supplies.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.SortUpDownView;

/**
 * Views of item_vip_tj_header.xml that the code reads.
 */
public abstract class ItemVipTjHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SortUpDownView sortMonthCount;

  @NonNull
  public final SortUpDownView sortTotalCount;

  @NonNull
  public final SortUpDownView sortTotalMoney;

  /**
   * The arguments arrive in slot order 1, 2, 3 from the implementation's view array.
   */
  protected ItemVipTjHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SortUpDownView sortMonthCount,
      SortUpDownView sortTotalCount,
      SortUpDownView sortTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortMonthCount = sortMonthCount;
    this.sortTotalCount = sortTotalCount;
    this.sortTotalMoney = sortTotalMoney;
  }
}
