/*
 * Holds non-null references to two TextViews of the shls layout, docCountTv and monthQueryTv. The
 * subclass constructor sets them once from slots 1 and 2.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_shls.xml that the code reads.
 */
public abstract class ActivityVipShlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView docCountTv;

  @NonNull
  public final TextView monthQueryTv;

  /**
   * Both parameters are TextViews, so their order alone matches them to slots 1 and 2.
   */
  protected ActivityVipShlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docCountTv,
      TextView monthQueryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docCountTv = docCountTv;
    this.monthQueryTv = monthQueryTv;
  }
}
