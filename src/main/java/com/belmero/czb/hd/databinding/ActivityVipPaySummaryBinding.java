package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_vip_pay_summary.xml that the code reads.
 */
public abstract class ActivityVipPaySummaryBinding extends ViewDataBinding {
  @NonNull
  public final ItemVipPaySummaryHeaderBinding c;

  @NonNull
  public final SwipeRefreshLayout d;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final View q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  protected ActivityVipPaySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVipPaySummaryHeaderBinding c,
      SwipeRefreshLayout d,
      TextView n,
      TextView o,
      TextView p,
      View q,
      TextView r,
      TextView s,
      TextView t,
      TextView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.d = d;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }
}
