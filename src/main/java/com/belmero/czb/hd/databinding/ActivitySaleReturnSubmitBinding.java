package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Holds one final reference to each view the subclass takes from its bindings array. The subclass
 * casts every slot to the field's type, so changing a field type here must match the view in the
 * layout.
 */
public abstract class ActivitySaleReturnSubmitBinding extends ViewDataBinding {

  /**
   * Every field is annotated NonNull, so each one needs a view with an id in the layout and an
   * entry in the subclass's id table.
   */
  @NonNull
  public final TextView titleLeftText;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView secondInfoText;
  @NonNull
  public final TextView titleInfoText;
  @NonNull
  public final ClearTextView titleClearText;
  @NonNull
  public final FrameLayout keyboardContainer;
  @NonNull
  public final MyKeyBoardView keyboardView;
  @NonNull
  public final ConstraintLayout headerInnerLayout;
  @NonNull
  public final ConstraintLayout formLayout;
  @NonNull
  public final FrameLayout thirdInputContainer;
  @NonNull
  public final TextView rowText;
  @NonNull
  public final TextView firstInfoText;
  @NonNull
  public final EditText thirdInput;
  @NonNull
  public final TextView thirdInputText;
  @NonNull
  public final TextView thirdInfoText;
  /**
   * In the subclass, firstCheckBox to sixthCheckBox come from slots 7 to 12 in order.
   * checkBoxLayout comes from slot 6.
   */
  @NonNull
  public final DrawableCenterCheckBox secondCheckBox;
  @NonNull
  public final DrawableCenterCheckBox fourthCheckBox;
  @NonNull
  public final DrawableCenterCheckBox fifthCheckBox;
  @NonNull
  public final DrawableCenterCheckBox firstCheckBox;
  @NonNull
  public final DrawableCenterCheckBox thirdCheckBox;
  @NonNull
  public final DrawableCenterCheckBox sixthCheckBox;
  @NonNull
  public final ConstraintLayout firstInputLayout;
  @NonNull
  public final ConstraintLayout secondInputLayout;
  @NonNull
  public final LinearLayout checkBoxLayout;
  @NonNull
  public final EditText firstInput;
  @NonNull
  public final EditText secondInput;
  @NonNull
  public final RelativeLayout rowLayout;
  @NonNull
  public final TextView firstInputLabel;
  @NonNull
  public final TextView secondInputLabel;
  @NonNull
  public final RelativeLayout actionLayout;
  @NonNull
  public final RelativeLayout titleLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final TextView headerSecondText;
  @NonNull
  public final TextView headerFirstText;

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

  @NonNull
  public final android.widget.EditText otherMoneyEt;

  @NonNull
  public final android.widget.TextView payTypeText;

  @NonNull
  public final android.widget.EditText priceInput;

  @NonNull
  public final android.widget.EditText quantityInput;

  @NonNull
  public final android.widget.EditText remarkInput;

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

  /**
   * Parameters are passed by position from the subclass. Reordering, adding or removing one here
   * must be mirrored in its super call, or views land in the wrong fields or fail their cast.
   */
  protected ActivitySaleReturnSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleLeftText, ConstraintLayout contentLayout,
      TextView secondInfoText, TextView titleInfoText, ClearTextView titleClearText,
      FrameLayout keyboardContainer, MyKeyBoardView keyboardView, ConstraintLayout headerInnerLayout,
      ConstraintLayout formLayout, FrameLayout thirdInputContainer, TextView rowText,
      TextView firstInfoText, EditText thirdInput, TextView thirdInputText, TextView thirdInfoText,
      DrawableCenterCheckBox secondCheckBox, DrawableCenterCheckBox fourthCheckBox,
      DrawableCenterCheckBox fifthCheckBox, DrawableCenterCheckBox firstCheckBox,
      DrawableCenterCheckBox thirdCheckBox, DrawableCenterCheckBox sixthCheckBox,
      ConstraintLayout firstInputLayout, ConstraintLayout secondInputLayout,
      LinearLayout checkBoxLayout, EditText firstInput, EditText secondInput,
      RelativeLayout rowLayout, TextView firstInputLabel, TextView secondInputLabel,
      RelativeLayout actionLayout, RelativeLayout titleLayout, TextView titleText,
      RelativeLayout headerLayout, TextView headerSecondText, TextView headerFirstText,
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
        android.widget.EditText priceInput,
        android.widget.EditText quantityInput,
        android.widget.EditText remarkInput,
        android.widget.LinearLayout rightPanel,
        com.belmero.czb.hd.core.ui.ClearEditText searchInput,
        android.widget.EditText secondMoneyEt,
        android.widget.TextView subtitleText,
        android.widget.TextView summaryText,
        android.widget.TextView totalAmountText,
        android.widget.CheckBox wechatCheckBox) {
    // The base constructor runs first and sizes its observed-field table from _localFieldCount.
    // The fields are final, so each is assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.remarkInput = remarkInput;
    this.rightPanel = rightPanel;
    this.searchInput = searchInput;
    this.secondMoneyEt = secondMoneyEt;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.totalAmountText = totalAmountText;
    this.wechatCheckBox = wechatCheckBox;
    this.titleLeftText = titleLeftText;
    this.contentLayout = contentLayout;
    this.secondInfoText = secondInfoText;
    this.titleInfoText = titleInfoText;
    this.titleClearText = titleClearText;
    this.keyboardContainer = keyboardContainer;
    this.keyboardView = keyboardView;
    this.headerInnerLayout = headerInnerLayout;
    this.formLayout = formLayout;
    this.thirdInputContainer = thirdInputContainer;
    this.rowText = rowText;
    this.firstInfoText = firstInfoText;
    this.thirdInput = thirdInput;
    this.thirdInputText = thirdInputText;
    this.thirdInfoText = thirdInfoText;
    this.secondCheckBox = secondCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.firstCheckBox = firstCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.sixthCheckBox = sixthCheckBox;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.checkBoxLayout = checkBoxLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.rowLayout = rowLayout;
    this.firstInputLabel = firstInputLabel;
    this.secondInputLabel = secondInputLabel;
    this.actionLayout = actionLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.headerSecondText = headerSecondText;
    this.headerFirstText = headerFirstText;
  }
}
