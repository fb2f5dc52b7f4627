/*
 * Holds the views of the return submit layout as public final fields that screens read directly.
 * The protected constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding, then stores each of 21 views in its field. A subclass must supply the views in
 * exactly this parameter order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of activity_sale_return_submit.xml that the return checkouts read: one field a view. The
 * money fields are the first and second amounts and the erase amount (etYGMoney, whose number the
 * screens' click bindings watch).
 */
public abstract class ActivitySaleReturnSubmitBinding extends ViewDataBinding {
  /**
   * Listed first, ahead of the otherwise alphabetical fields. The constructor parameter keeps the
   * same place, so a caller must pass the keyboard view first.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final android.widget.CheckBox alipayCheckBox;

  @NonNull
  public final android.widget.CheckBox cardCheckBox;

  @NonNull
  public final android.widget.CheckBox cashCheckBox;

  @NonNull
  public final android.widget.TextView changeText;

  @NonNull
  public final android.widget.TextView dialogCancelText;

  @NonNull
  public final android.widget.TextView dialogHintText;

  @NonNull
  public final android.widget.TextView dialogMessageText;

  @NonNull
  public final android.widget.TextView dialogTitleText;

  @NonNull
  public final android.widget.TextView discountText;

  @NonNull
  public final android.widget.EditText firstMoneyEt;

  @NonNull
  public final android.widget.CheckBox memberCheckBox;

  /**
   * Receives the view with id etYGMoney (slot 13 in the implementing binding), so the erase amount
   * is read through this name.
   */
  @NonNull
  public final android.widget.EditText otherMoneyEt;

  @NonNull
  public final android.widget.TextView payTypeText;

  @NonNull
  public final android.widget.LinearLayout rightPanel;

  @NonNull
  public final com.belmero.czb.hd.core.ui.ClearEditText searchInput;

  @NonNull
  public final android.widget.EditText secondMoneyEt;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView summaryText;

  @NonNull
  public final android.widget.TextView totalAmountText;

  @NonNull
  public final android.widget.CheckBox wechatCheckBox;

  protected ActivitySaleReturnSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyKeyBoardView keyboardView,
      android.widget.CheckBox alipayCheckBox,
      android.widget.CheckBox cardCheckBox,
      android.widget.CheckBox cashCheckBox,
      android.widget.TextView changeText,
      android.widget.TextView dialogCancelText,
      android.widget.TextView dialogHintText,
      android.widget.TextView dialogMessageText,
      android.widget.TextView dialogTitleText,
      android.widget.TextView discountText,
      android.widget.EditText firstMoneyEt,
      android.widget.CheckBox memberCheckBox,
      android.widget.EditText otherMoneyEt,
      android.widget.TextView payTypeText,
      android.widget.LinearLayout rightPanel,
      com.belmero.czb.hd.core.ui.ClearEditText searchInput,
      android.widget.EditText secondMoneyEt,
      android.widget.TextView subtitleText,
      android.widget.TextView summaryText,
      android.widget.TextView totalAmountText,
      android.widget.CheckBox wechatCheckBox) {
    // The parent must be built first with the observed-field count; the implementing binding
    // passes 0, since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardView = keyboardView;
    this.alipayCheckBox = alipayCheckBox;
    this.cardCheckBox = cardCheckBox;
    this.cashCheckBox = cashCheckBox;
    this.changeText = changeText;
    this.dialogCancelText = dialogCancelText;
    this.dialogHintText = dialogHintText;
    this.dialogMessageText = dialogMessageText;
    this.dialogTitleText = dialogTitleText;
    this.discountText = discountText;
    this.firstMoneyEt = firstMoneyEt;
    this.memberCheckBox = memberCheckBox;
    this.otherMoneyEt = otherMoneyEt;
    this.payTypeText = payTypeText;
    this.rightPanel = rightPanel;
    this.searchInput = searchInput;
    this.secondMoneyEt = secondMoneyEt;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.totalAmountText = totalAmountText;
    this.wechatCheckBox = wechatCheckBox;
  }
}
