/*
 * Holds six TextViews of the summary layout as final fields, set once by the protected constructor
 * after ViewDataBinding is initialised through super. All six share one type, so the subclass must
 * pass them in c, l, p, q, r, s order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supply_summary.xml that the code reads.
 */
public abstract class ActivitySupplySummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView c;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  /**
   * The field count is forwarded untouched.
   */
  protected ActivitySupplySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView c,
      TextView l,
      TextView p,
      TextView q,
      TextView r,
      TextView s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.l = l;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
  }
}
