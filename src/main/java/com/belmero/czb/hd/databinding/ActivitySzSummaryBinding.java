/*
 * Holds the six TextViews of activity_sz_summary as public final fields, which a subclass fills
 * once through the protected constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sz_summary.xml that the code reads.
 */
public abstract class ActivitySzSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeHeaderText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameHeaderText;

  @NonNull
  public final TextView percentHeaderText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each view unchanged in the field of the same name, and the view arguments must arrive
   * in this parameter order. _localFieldCount goes to ViewDataBinding, which uses it as the number
   * of observable fields it can track.
   */
  protected ActivitySzSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeHeaderText,
      TextView countText,
      TextView moneyText,
      TextView nameHeaderText,
      TextView percentHeaderText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeHeaderText = codeHeaderText;
    this.countText = countText;
    this.moneyText = moneyText;
    this.nameHeaderText = nameHeaderText;
    this.percentHeaderText = percentHeaderText;
    this.titleText = titleText;
  }
}
