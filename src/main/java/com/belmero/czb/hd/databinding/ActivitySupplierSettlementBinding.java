/*
 * Keeps the settlement screen's two amount inputs, its keyboard, its pay mode group and five text
 * views in final fields, so its code can read and write them without lookups. The implementation
 * subclass supplies all nine to the constructor in the order its parameters are declared.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of activity_supplier_settlement.xml that the code reads.
 */
public abstract class ActivitySupplierSettlementBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSettlementBalance;

  @NonNull
  public final EditText etSettlementWipe;

  /**
   * Must be the app's MyKeyBoardView in the layout for the cast in the implementation to succeed.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final RadioGroup rgPayMode;

  @NonNull
  public final TextView tvBalance;

  /**
   * Bound from the view with id btn_choice_date in the layout.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotClearedTip;

  @NonNull
  public final TextView tvPayMode;

  /**
   * Bound from the view with id btn_supply_remark in the layout.
   */
  @NonNull
  public final TextView tvRemark;

  protected ActivitySupplierSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSettlementBalance,
      EditText etSettlementWipe,
      MyKeyBoardView keyboardView,
      RadioGroup rgPayMode,
      TextView tvBalance,
      TextView tvDate,
      TextView tvNotClearedTip,
      TextView tvPayMode,
      TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSettlementBalance = etSettlementBalance;
    this.etSettlementWipe = etSettlementWipe;
    this.keyboardView = keyboardView;
    this.rgPayMode = rgPayMode;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvNotClearedTip = tvNotClearedTip;
    this.tvPayMode = tvPayMode;
    this.tvRemark = tvRemark;
  }
}
