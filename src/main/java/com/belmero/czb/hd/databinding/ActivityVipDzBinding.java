/*
 * Exposes the activity_vip_dz layout's balance text, name text, summary text and a divider as
 * typed fields; the divider is typed only as View. ActivityVipDzBindingImpl finds them by id and
 * passes them to the protected constructor, which keeps each in a final field.
 */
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
  public final TextView accountBalanceTv;

  @NonNull
  public final View extraDivider;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView summaryTv;

  protected ActivityVipDzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountBalanceTv,
      View extraDivider,
      TextView vipNameTv,
      TextView summaryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceTv = accountBalanceTv;
    this.extraDivider = extraDivider;
    this.vipNameTv = vipNameTv;
    this.summaryTv = summaryTv;
  }
}
