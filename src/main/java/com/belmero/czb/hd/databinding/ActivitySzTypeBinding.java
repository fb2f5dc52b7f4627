/*
 * Exposes four TextViews of activity_sz_type as public final fields, plus header, the
 * ItemSzTypeHeaderBinding of an included layout. The header's own views are reached through that
 * nested binding rather than through this class.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sz_type.xml that the code reads.
 */
public abstract class ActivitySzTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ItemSzTypeHeaderBinding header;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Stores every argument unchanged, so a subclass must pass the views in this parameter order.
   */
  protected ActivitySzTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      ItemSzTypeHeaderBinding header,
      TextView summaryText,
      TextView titleText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.header = header;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.totalText = totalText;
  }
}
