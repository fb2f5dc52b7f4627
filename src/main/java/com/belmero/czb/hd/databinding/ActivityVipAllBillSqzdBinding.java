/*
 * Holds typed references to three text views of the activity_vip_all_bill_sqzd layout, so screen
 * code reaches them without lookups by id. ActivityVipAllBillSqzdBindingImpl finds the views and
 * passes them to the protected constructor, which stores them in final fields.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_all_bill_sqzd.xml that the code reads.
 */
public abstract class ActivityVipAllBillSqzdBinding extends ViewDataBinding {
  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textThird;

  protected ActivityVipAllBillSqzdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textNinth,
      TextView textTenth,
      TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textThird = textThird;
  }
}
