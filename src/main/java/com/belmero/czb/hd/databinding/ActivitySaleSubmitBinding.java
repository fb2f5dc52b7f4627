package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of activity_sale_submit.xml that the code reads.
 */
public abstract class ActivitySaleSubmitBinding extends ViewDataBinding {
  @NonNull
  public final EditText B;

  @NonNull
  public final EditText C;

  @NonNull
  public final TextView btnErase;

  @NonNull
  public final TextView btnMl;

  @NonNull
  public final TextView btnMlAll;

  @NonNull
  public final TextView btnMlType;

  @NonNull
  public final TextView btnRemain;

  @NonNull
  public final TextView btnRemark;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbCard;

  @NonNull
  public final CheckBox cbCash;

  @NonNull
  public final CheckBox cbNopay;

  @NonNull
  public final CheckBox cbSz;

  @NonNull
  public final CheckBox cbWzf;

  @NonNull
  public final CheckBox cbXj;

  @NonNull
  public final CheckBox cbYlk;

  @NonNull
  public final CheckBox cbZfb;

  @NonNull
  public final EditText deductionEt;

  @NonNull
  public final ClearEditText dg;

  @NonNull
  public final ClearEditText etDg;

  @NonNull
  public final EditText etMainMoney;

  @NonNull
  public final EditText etMainPay;

  @NonNull
  public final EditText etMl;

  @NonNull
  public final EditText etMlMoney;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final EditText etPay1;

  @NonNull
  public final EditText etPay2;

  @NonNull
  public final EditText etPayMoney;

  @NonNull
  public final EditText etPayMoney1;

  @NonNull
  public final EditText etPayMoney2;

  @NonNull
  public final EditText etSubMoney;

  @NonNull
  public final EditText etSubPay;

  @NonNull
  public final EditText firstPayEt;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final LinearLayout layoutBasket;

  @NonNull
  public final LinearLayout layoutDg;

  @NonNull
  public final LinearLayout layoutHyzc;

  @NonNull
  public final MyKeyBoardView layoutKeyboard;

  @NonNull
  public final TextView layoutMlHint;

  @NonNull
  public final LinearLayout layoutMlPanel;

  @NonNull
  public final LinearLayout layoutPay2;

  @NonNull
  public final LinearLayout layoutPayMode2;

  @NonNull
  public final LinearLayout layoutSz;

  @NonNull
  public final TextView llDgInfo;

  @NonNull
  public final MyKeyBoardView llKeyboard;

  @NonNull
  public final EditText llMlInput;

  @NonNull
  public final LinearLayout llSubPay;

  @NonNull
  public final LinearLayout llSz;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView paidMoney;

  @NonNull
  public final EditText payMoneyEt;

  @NonNull
  public final EditText payedEt;

  @NonNull
  public final CheckBox rbSz;

  @NonNull
  public final CheckBox rbWzf;

  @NonNull
  public final CheckBox rbXj;

  @NonNull
  public final CheckBox rbYlk;

  @NonNull
  public final CheckBox rbZfb;

  @NonNull
  public final EditText secondPayEt;

  @NonNull
  public final EditText secondPayMoneyEt;

  @NonNull
  public final ClearTextView tvDg;

  @NonNull
  public final TextView tvDgLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvFeeDetail;

  @NonNull
  public final TextView tvGoodsMoney;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvMlDesc;

  @NonNull
  public final TextView tvMlType;

  @NonNull
  public final TextView tvPay1;

  @NonNull
  public final TextView tvPay2;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvPayMode1;

  @NonNull
  public final TextView tvPayMode2;

  @NonNull
  public final TextView tvPayModeTitle;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvPayableMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTotalMoney;

  protected ActivitySaleSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText B,
      EditText C,
      TextView btnErase,
      TextView btnMl,
      TextView btnMlAll,
      TextView btnMlType,
      TextView btnRemain,
      TextView btnRemark,
      CheckBox cbAlipay,
      CheckBox cbCard,
      CheckBox cbCash,
      CheckBox cbNopay,
      CheckBox cbSz,
      CheckBox cbWzf,
      CheckBox cbXj,
      CheckBox cbYlk,
      CheckBox cbZfb,
      EditText deductionEt,
      ClearEditText dg,
      ClearEditText etDg,
      EditText etMainMoney,
      EditText etMainPay,
      EditText etMl,
      EditText etMlMoney,
      EditText etPay,
      EditText etPay1,
      EditText etPay2,
      EditText etPayMoney,
      EditText etPayMoney1,
      EditText etPayMoney2,
      EditText etSubMoney,
      EditText etSubPay,
      EditText firstPayEt,
      MyKeyBoardView keyboardView,
      LinearLayout layoutBasket,
      LinearLayout layoutDg,
      LinearLayout layoutHyzc,
      MyKeyBoardView layoutKeyboard,
      TextView layoutMlHint,
      LinearLayout layoutMlPanel,
      LinearLayout layoutPay2,
      LinearLayout layoutPayMode2,
      LinearLayout layoutSz,
      TextView llDgInfo,
      MyKeyBoardView llKeyboard,
      EditText llMlInput,
      LinearLayout llSubPay,
      LinearLayout llSz,
      TextView p,
      TextView paidMoney,
      EditText payMoneyEt,
      EditText payedEt,
      CheckBox rbSz,
      CheckBox rbWzf,
      CheckBox rbXj,
      CheckBox rbYlk,
      CheckBox rbZfb,
      EditText secondPayEt,
      EditText secondPayMoneyEt,
      ClearTextView tvDg,
      TextView tvDgLabel,
      TextView tvDiscount,
      TextView tvErase,
      TextView tvExtraDesc,
      TextView tvFeeDetail,
      TextView tvGoodsMoney,
      TextView tvMl,
      TextView tvMlDesc,
      TextView tvMlType,
      TextView tvPay1,
      TextView tvPay2,
      TextView tvPayMode,
      TextView tvPayMode1,
      TextView tvPayMode2,
      TextView tvPayModeTitle,
      TextView tvPayTitle,
      TextView tvPayable,
      TextView tvPayableMoney,
      TextView tvRemark,
      TextView tvSubtotal,
      TextView tvSummary,
      TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.B = B;
    this.C = C;
    this.btnErase = btnErase;
    this.btnMl = btnMl;
    this.btnMlAll = btnMlAll;
    this.btnMlType = btnMlType;
    this.btnRemain = btnRemain;
    this.btnRemark = btnRemark;
    this.cbAlipay = cbAlipay;
    this.cbCard = cbCard;
    this.cbCash = cbCash;
    this.cbNopay = cbNopay;
    this.cbSz = cbSz;
    this.cbWzf = cbWzf;
    this.cbXj = cbXj;
    this.cbYlk = cbYlk;
    this.cbZfb = cbZfb;
    this.deductionEt = deductionEt;
    this.dg = dg;
    this.etDg = etDg;
    this.etMainMoney = etMainMoney;
    this.etMainPay = etMainPay;
    this.etMl = etMl;
    this.etMlMoney = etMlMoney;
    this.etPay = etPay;
    this.etPay1 = etPay1;
    this.etPay2 = etPay2;
    this.etPayMoney = etPayMoney;
    this.etPayMoney1 = etPayMoney1;
    this.etPayMoney2 = etPayMoney2;
    this.etSubMoney = etSubMoney;
    this.etSubPay = etSubPay;
    this.firstPayEt = firstPayEt;
    this.keyboardView = keyboardView;
    this.layoutBasket = layoutBasket;
    this.layoutDg = layoutDg;
    this.layoutHyzc = layoutHyzc;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutMlHint = layoutMlHint;
    this.layoutMlPanel = layoutMlPanel;
    this.layoutPay2 = layoutPay2;
    this.layoutPayMode2 = layoutPayMode2;
    this.layoutSz = layoutSz;
    this.llDgInfo = llDgInfo;
    this.llKeyboard = llKeyboard;
    this.llMlInput = llMlInput;
    this.llSubPay = llSubPay;
    this.llSz = llSz;
    this.p = p;
    this.paidMoney = paidMoney;
    this.payMoneyEt = payMoneyEt;
    this.payedEt = payedEt;
    this.rbSz = rbSz;
    this.rbWzf = rbWzf;
    this.rbXj = rbXj;
    this.rbYlk = rbYlk;
    this.rbZfb = rbZfb;
    this.secondPayEt = secondPayEt;
    this.secondPayMoneyEt = secondPayMoneyEt;
    this.tvDg = tvDg;
    this.tvDgLabel = tvDgLabel;
    this.tvDiscount = tvDiscount;
    this.tvErase = tvErase;
    this.tvExtraDesc = tvExtraDesc;
    this.tvFeeDetail = tvFeeDetail;
    this.tvGoodsMoney = tvGoodsMoney;
    this.tvMl = tvMl;
    this.tvMlDesc = tvMlDesc;
    this.tvMlType = tvMlType;
    this.tvPay1 = tvPay1;
    this.tvPay2 = tvPay2;
    this.tvPayMode = tvPayMode;
    this.tvPayMode1 = tvPayMode1;
    this.tvPayMode2 = tvPayMode2;
    this.tvPayModeTitle = tvPayModeTitle;
    this.tvPayTitle = tvPayTitle;
    this.tvPayable = tvPayable;
    this.tvPayableMoney = tvPayableMoney;
    this.tvRemark = tvRemark;
    this.tvSubtotal = tvSubtotal;
    this.tvSummary = tvSummary;
    this.tvTotalMoney = tvTotalMoney;
  }
}
