/*
 * Holds typed references to four text views of the activity_vip_zdls layout. The subclass passes
 * them in its constructor, and they never change afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_zdls.xml that the code reads.
 */
public abstract class ActivityVipZdlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView drawableCenterText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvCenterText;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout has no nested binding to
   * observe.
   */
  protected ActivityVipZdlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawableCenterText,
      TextView remarkText,
      TextView subtitleText,
      TextView tvCenterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableCenterText = drawableCenterText;
    this.remarkText = remarkText;
    this.subtitleText = subtitleText;
    this.tvCenterText = tvCenterText;
  }
}
