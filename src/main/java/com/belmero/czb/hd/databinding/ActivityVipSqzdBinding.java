package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_sqzd.xml that the code reads.
 */
public abstract class ActivityVipSqzdBinding extends ViewDataBinding {
  @NonNull
  public final TextView b;

  @NonNull
  public final ItemVipSqzdHeaderBinding d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  protected ActivityVipSqzdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView b,
      ItemVipSqzdHeaderBinding d,
      TextView e,
      TextView r,
      TextView s,
      TextView t,
      TextView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.e = e;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }
}
