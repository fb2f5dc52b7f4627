/*
 * Exposes four text views of the activity_vip_bill_detail layout as typed fields.
 * ActivityVipBillDetailBindingImpl finds them by id and passes them to the protected constructor
 * in the order textFifth, textFourth, textSecond, textSixth, which must match its slot order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_bill_detail.xml that the code reads.
 */
public abstract class ActivityVipBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSixth;

  protected ActivityVipBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFifth,
      TextView textFourth,
      TextView textSecond,
      TextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFifth = textFifth;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSixth = textSixth;
  }
}
