/*
 * Holds non-null, typed references to eleven views of the settlement layout: two EditTexts, a
 * RadioGroup, seven TextViews and a MyKeyBoardView. The subclass constructor hands them over once
 * in slot order, and all fields stay final.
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
 * Views of activity_vip_settlement.xml that the code reads.
 */
public abstract class ActivityVipSettlementBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, which the subclass maps from the id et_clear_currency.
   */
  @NonNull
  public final EditText etDiscount;

  /**
   * Filled from slot 2, which the subclass maps from the id et_settlement.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArrearsNum;

  @NonNull
  public final TextView tvBeginDebt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final MyKeyBoardView viewKeyboard;

  /**
   * Eight TextView parameters sit together (noticeText at slot 3, then tvAmount at slot 5 through
   * txtRemark at slot 10), so the compiler cannot catch a reordering. Each one must match the slot
   * the subclass casts for it.
   */
  protected ActivityVipSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDiscount,
      EditText etMoney,
      TextView noticeText,
      RadioGroup rgPayType,
      TextView tvAmount,
      TextView tvArrearsNum,
      TextView tvBeginDebt,
      TextView tvDate,
      TextView tvPayType,
      TextView txtRemark,
      MyKeyBoardView viewKeyboard) {
    // The base class stores the root view and the field count before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDiscount = etDiscount;
    this.etMoney = etMoney;
    this.noticeText = noticeText;
    this.rgPayType = rgPayType;
    this.tvAmount = tvAmount;
    this.tvArrearsNum = tvArrearsNum;
    this.tvBeginDebt = tvBeginDebt;
    this.tvDate = tvDate;
    this.tvPayType = tvPayType;
    this.txtRemark = txtRemark;
    this.viewKeyboard = viewKeyboard;
  }
}
