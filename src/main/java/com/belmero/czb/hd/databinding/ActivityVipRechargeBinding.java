/*
 * Holds non-null, typed references to seven views of the recharge layout, so callers can reach
 * them without looking each one up by id. The subclass constructor supplies every view once, and
 * the fields are final from then on.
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
 * Views of activity_vip_recharge.xml that the code reads.
 */
public abstract class ActivityVipRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView amountHint;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final MyKeyBoardView keyboard;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Arguments arrive in slot order 1 to 7 from the subclass casts. Swapping two arguments of the
   * same type, such as amountHint and feeView, would still compile but would wire the wrong view
   * to each field.
   */
  protected ActivityVipRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck,
      TextView amountHint,
      EditText amountInput,
      TextView feeView,
      MyKeyBoardView keyboard,
      TextView noteView,
      RadioGroup radioGroup) {
    // The base class records the root view and the count of observed fields before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.amountHint = amountHint;
    this.amountInput = amountInput;
    this.feeView = feeView;
    this.keyboard = keyboard;
    this.noteView = noteView;
    this.radioGroup = radioGroup;
  }
}
