package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_settlement_doc_net.xml that the code reads.
 */
public abstract class ActivityVipSettlementDocNetBinding extends ViewDataBinding {
  @NonNull
  public final View b;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final View i;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  protected ActivityVipSettlementDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View b,
      TextView f,
      TextView g,
      TextView h,
      View i,
      TextView k,
      TextView n,
      TextView o,
      TextView p,
      TextView q) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
  }
}
