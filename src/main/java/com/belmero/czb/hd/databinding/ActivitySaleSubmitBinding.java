/*
 * Holds final references to the 25 views of a checkout screen: pay-method check boxes, money
 * fields, labels and a custom keyboard. ActivitySaleSubmitBindingImpl passes the views in slot
 * order to the protected constructor. That constructor initialises ViewDataBinding and copies each
 * argument into its field. The fields stay fixed for the binding's life.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of activity_sale_submit.xml that the code reads: one view a role, shared by the sale, held-order,
 * distribution and revise checkouts. A field named by its role refers to the view whose id the code
 * uses by number (remark, erase, erase-all, basket and expense rows, erase amount, pay boxes).
 */
public abstract class ActivitySaleSubmitBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id btnRemark.
   */
  @NonNull
  public final TextView btnMlAll;

  @NonNull
  public final CheckBox cbSz;

  /**
   * Filled from slot 3, the view with id check_box4. cbYlk comes from check_box3 and cbZfb from
   * check_box1.
   */
  @NonNull
  public final CheckBox cbWzf;

  @NonNull
  public final CheckBox cbXj;

  @NonNull
  public final CheckBox cbYlk;

  @NonNull
  public final CheckBox cbZfb;

  /**
   * Filled from slot 7, the view with id btnSubmit, which must be a ClearEditText.
   */
  @NonNull
  public final ClearEditText etDg;

  /**
   * Filled from slot 8, the view with id etYGMoney.
   */
  @NonNull
  public final EditText etMlMoney;

  @NonNull
  public final EditText etPayMoney1;

  @NonNull
  public final EditText etPayMoney2;

  /**
   * The app's own keyboard view, passed as a MyKeyBoardView so callers can use its methods
   * directly.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  /**
   * Filled from slot 12 (toggle_basket); layoutHyzc comes from slot 13 (tv_discount).
   */
  @NonNull
  public final TextView layoutBasket;

  @NonNull
  public final TextView layoutHyzc;

  @NonNull
  public final TextView layoutMlPanel;

  @NonNull
  public final LinearLayout layoutPay2;

  @NonNull
  public final TextView tvDgLabel;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvGoodsMoney;

  @NonNull
  public final TextView tvMlType;

  @NonNull
  public final TextView tvPayMode1;

  @NonNull
  public final TextView tvPayMode2;

  @NonNull
  public final TextView tvPayModeTitle;

  @NonNull
  public final TextView tvPayableMoney;

  /**
   * Filled from the last slot, 25, the view with id btnExtraYGMoney.
   */
  @NonNull
  public final TextView tvRemark;

  /**
   * Parameter n receives slot n of the subclass's table, so the order here defines which id each
   * field gets. Moving one CheckBox or TextView parameter compiles but hands the field a different
   * view.
   */
  protected ActivitySaleSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMlAll,
      CheckBox cbSz,
      CheckBox cbWzf,
      CheckBox cbXj,
      CheckBox cbYlk,
      CheckBox cbZfb,
      ClearEditText etDg,
      EditText etMlMoney,
      EditText etPayMoney1,
      EditText etPayMoney2,
      MyKeyBoardView keyboardView,
      TextView layoutBasket,
      TextView layoutHyzc,
      TextView layoutMlPanel,
      LinearLayout layoutPay2,
      TextView tvDgLabel,
      TextView tvErase,
      TextView tvExtraDesc,
      TextView tvGoodsMoney,
      TextView tvMlType,
      TextView tvPayMode1,
      TextView tvPayMode2,
      TextView tvPayModeTitle,
      TextView tvPayableMoney,
      TextView tvRemark) {
    // ViewDataBinding gets the component, root and observed-field count before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMlAll = btnMlAll;
    this.cbSz = cbSz;
    this.cbWzf = cbWzf;
    this.cbXj = cbXj;
    this.cbYlk = cbYlk;
    this.cbZfb = cbZfb;
    this.etDg = etDg;
    this.etMlMoney = etMlMoney;
    this.etPayMoney1 = etPayMoney1;
    this.etPayMoney2 = etPayMoney2;
    this.keyboardView = keyboardView;
    this.layoutBasket = layoutBasket;
    this.layoutHyzc = layoutHyzc;
    this.layoutMlPanel = layoutMlPanel;
    this.layoutPay2 = layoutPay2;
    this.tvDgLabel = tvDgLabel;
    this.tvErase = tvErase;
    this.tvExtraDesc = tvExtraDesc;
    this.tvGoodsMoney = tvGoodsMoney;
    this.tvMlType = tvMlType;
    this.tvPayMode1 = tvPayMode1;
    this.tvPayMode2 = tvPayMode2;
    this.tvPayModeTitle = tvPayModeTitle;
    this.tvPayableMoney = tvPayableMoney;
    this.tvRemark = tvRemark;
  }
}
