/*
 * Holds references to six views of dialog_vip_select_settlement.xml: an editable amount field, a
 * check box and four text views. The subclass passes them in a fixed order, and each is stored
 * once in a final field.
 */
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
  public final EditText discountMoney;

  @NonNull
  public final TextView discountMoneyLabel;

  @NonNull
  public final CheckBox printCheckBox;

  @NonNull
  public final TextView relatedCountTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView settleMoney;

  /**
   * Order must match the casts of slots 1 to 6 in the subclass. A swap between an EditText and a
   * TextView parameter would misplace views or fail a cast.
   */
  protected DialogVipSelectSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText discountMoney,
      TextView discountMoneyLabel,
      CheckBox printCheckBox,
      TextView relatedCountTv,
      TextView remarkTv,
      TextView settleMoney) {
    // Base state is set first; the view fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountMoney = discountMoney;
    this.discountMoneyLabel = discountMoneyLabel;
    this.printCheckBox = printCheckBox;
    this.relatedCountTv = relatedCountTv;
    this.remarkTv = remarkTv;
    this.settleMoney = settleMoney;
  }
}
