/*
 * Holds typed references to the activity_vip_tj views that code reads, plus the nested binding of
 * the included header. The subclass supplies them once, in its constructor, and they never change
 * afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_tj.xml that the code reads.
 */
public abstract class ActivityVipTjBinding extends ViewDataBinding {
  @NonNull
  public final TextView drawableCenterText;

  @NonNull
  public final ItemVipTjHeaderBinding headerBinding;

  @NonNull
  public final TextView hintText;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1, the
   * slot its included header takes.
   */
  protected ActivityVipTjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawableCenterText,
      ItemVipTjHeaderBinding headerBinding,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableCenterText = drawableCenterText;
    this.headerBinding = headerBinding;
    this.hintText = hintText;
  }
}
