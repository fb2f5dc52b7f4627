/*
 * Holds the refund dialog's agree check box, amount and title texts, and the radio group of refund
 * types. Each is set once from the constructor's matching argument.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_refund.xml that the code reads.
 */
public abstract class DialogRefundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RadioGroup refundTypeGroup;

  @NonNull
  public final TextView titleText;

  /**
   * amountText and titleText share the TextView type, so only their position in this list tells
   * them apart. A subclass must keep the order.
   */
  protected DialogRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox,
      TextView amountText,
      RadioGroup refundTypeGroup,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.amountText = amountText;
    this.refundTypeGroup = refundTypeGroup;
    this.titleText = titleText;
  }
}
