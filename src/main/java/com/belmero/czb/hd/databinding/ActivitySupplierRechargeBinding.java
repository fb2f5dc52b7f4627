/*
 * Gives the recharge screen's code direct typed access to its checkbox, amount input, balance,
 * keyboard, payment choice, remark and total views. The implementation subclass locates all seven
 * and passes them to the constructor, which stores them in fields that never change afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of activity_supplier_recharge.xml that the code reads.
 */
public abstract class ActivitySupplierRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView balanceText;

  /**
   * Typed as the app's own MyKeyBoardView, so the view at this id in the layout has to be that
   * class or a subclass, or the cast in the implementation fails.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final RadioGroup paymentGroup;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView totalText;

  protected ActivitySupplierRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox,
      EditText amountInput,
      TextView balanceText,
      MyKeyBoardView keyboardView,
      RadioGroup paymentGroup,
      TextView remarkText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.amountInput = amountInput;
    this.balanceText = balanceText;
    this.keyboardView = keyboardView;
    this.paymentGroup = paymentGroup;
    this.remarkText = remarkText;
    this.totalText = totalText;
  }
}
