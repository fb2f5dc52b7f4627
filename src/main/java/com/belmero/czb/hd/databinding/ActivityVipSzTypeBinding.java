/*
 * Holds non-null references to two TextViews of the sz-type layout, drawableCenterText and
 * hintText. The subclass constructor sets them once from slots 1 and 2.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_sz_type.xml that the code reads.
 */
public abstract class ActivityVipSzTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView drawableCenterText;

  @NonNull
  public final TextView hintText;

  /**
   * Both parameters are TextViews, so only their order links each one to slot 1 or 2.
   */
  protected ActivityVipSzTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawableCenterText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableCenterText = drawableCenterText;
    this.hintText = hintText;
  }
}
