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
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etAmount2;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final MyKeyBoardView keyPanel;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final RadioGroup radioGroup;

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
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final MyKeyBoardView viewKeyboard;

  protected ActivityVipSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount,
      EditText etAmount2,
      EditText etDiscount,
      EditText etMoney,
      MyKeyBoardView keyPanel,
      TextView noticeText,
      RadioGroup radioGroup,
      RadioGroup rgPayType,
      TextView tvAmount,
      TextView tvArrearsNum,
      TextView tvBeginDebt,
      TextView tvDate,
      TextView tvPayType,
      TextView tvPayment,
      TextView tvRemark,
      TextView tvTitle,
      TextView txtRemark,
      MyKeyBoardView viewKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etAmount2 = etAmount2;
    this.etDiscount = etDiscount;
    this.etMoney = etMoney;
    this.keyPanel = keyPanel;
    this.noticeText = noticeText;
    this.radioGroup = radioGroup;
    this.rgPayType = rgPayType;
    this.tvAmount = tvAmount;
    this.tvArrearsNum = tvArrearsNum;
    this.tvBeginDebt = tvBeginDebt;
    this.tvDate = tvDate;
    this.tvPayType = tvPayType;
    this.tvPayment = tvPayment;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.txtRemark = txtRemark;
    this.viewKeyboard = viewKeyboard;
  }
}
