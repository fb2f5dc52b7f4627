package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_dz.xml that the code reads.
 */
public abstract class ActivityVipDzBinding extends ViewDataBinding {
  @NonNull
  public final TextView b;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView q;

  protected ActivityVipDzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView b,
      View d,
      TextView e,
      TextView q) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.e = e;
    this.q = q;
  }
}
