package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_vip_select_settlement.xml that the code reads.
 */
public abstract class DialogVipSelectSettlementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView discountMoney;

  @NonNull
  public final TextView discountMoneyLabel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final CheckBox printCheckBox;

  @NonNull
  public final TextView relatedCountTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView settleMoney;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected DialogVipSelectSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox,
      EditText amountInput,
      TextView discountMoney,
      TextView discountMoneyLabel,
      TextView discountText,
      CheckBox printCheckBox,
      TextView relatedCountTv,
      TextView remarkTv,
      TextView settleMoney,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.amountInput = amountInput;
    this.discountMoney = discountMoney;
    this.discountMoneyLabel = discountMoneyLabel;
    this.discountText = discountText;
    this.printCheckBox = printCheckBox;
    this.relatedCountTv = relatedCountTv;
    this.remarkTv = remarkTv;
    this.settleMoney = settleMoney;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
