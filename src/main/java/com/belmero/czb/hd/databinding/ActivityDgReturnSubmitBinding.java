package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of activity_dg_return_submit.xml, in the order ActivityDgReturnSubmitBindingImpl passes them.
 */
public abstract class ActivityDgReturnSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView btnExtraYGMoney;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final FrameLayout keyboardLayout;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final EditText etYGMoney;

  @NonNull
  public final TextView editUnitView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final DrawableCenterCheckBox checkBox1;

  @NonNull
  public final DrawableCenterCheckBox checkBox2;

  @NonNull
  public final DrawableCenterCheckBox checkBox3;

  @NonNull
  public final DrawableCenterCheckBox checkBox4;

  @NonNull
  public final DrawableCenterCheckBox checkBox5;

  @NonNull
  public final DrawableCenterCheckBox cbCombinePay;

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
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView firstInputLabel;

  @NonNull
  public final TextView secondInputLabel;

  @NonNull
  public final RelativeLayout editContainer;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final CheckBox checkBoxFive;

  @NonNull
  public final CheckBox checkBoxFour;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxThree;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final TextView detailOneText;

  @NonNull
  public final TextView detailTwoText;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView unitText;

  protected ActivityDgReturnSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      ConstraintLayout bottomLayout,
      TextView btnExtraYGMoney,
      TextView headerView,
      FrameLayout keyboardLayout,
      MyKeyBoardView keyboardView,
      ConstraintLayout layout,
      ConstraintLayout inputContainer,
      FrameLayout editLayout,
      TextView detailView,
      TextView tvErase,
      EditText etYGMoney,
      TextView editUnitView,
      TextView totalView,
      DrawableCenterCheckBox checkBox1,
      DrawableCenterCheckBox checkBox2,
      DrawableCenterCheckBox checkBox3,
      DrawableCenterCheckBox checkBox4,
      DrawableCenterCheckBox checkBox5,
      DrawableCenterCheckBox cbCombinePay,
      ConstraintLayout firstInputLayout,
      ConstraintLayout secondInputLayout,
      LinearLayout checkBoxLayout,
      EditText firstInput,
      EditText secondInput,
      RelativeLayout detailLayout,
      TextView firstInputLabel,
      TextView secondInputLabel,
      RelativeLayout editContainer,
      RelativeLayout filterLayout,
      TextView countText,
      RelativeLayout topLayout,
      TextView footerValue,
      CheckBox checkBoxFive,
      CheckBox checkBoxFour,
      CheckBox checkBoxOne,
      CheckBox checkBoxThree,
      CheckBox checkBoxTwo,
      TextView detailOneText,
      TextView detailTwoText,
      TextView footerLabel,
      TextView labelOneText,
      EditText quantityInput,
      LinearLayout rightContainer,
      TextView summaryText,
      TextView totalText,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnExtraYGMoney = btnExtraYGMoney;
    this.headerView = headerView;
    this.keyboardLayout = keyboardLayout;
    this.keyboardView = keyboardView;
    this.layout = layout;
    this.inputContainer = inputContainer;
    this.editLayout = editLayout;
    this.detailView = detailView;
    this.tvErase = tvErase;
    this.etYGMoney = etYGMoney;
    this.editUnitView = editUnitView;
    this.totalView = totalView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.cbCombinePay = cbCombinePay;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.checkBoxLayout = checkBoxLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.detailLayout = detailLayout;
    this.firstInputLabel = firstInputLabel;
    this.secondInputLabel = secondInputLabel;
    this.editContainer = editContainer;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.topLayout = topLayout;
    this.footerValue = footerValue;
    this.checkBoxFive = checkBoxFive;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.detailOneText = detailOneText;
    this.detailTwoText = detailTwoText;
    this.footerLabel = footerLabel;
    this.labelOneText = labelOneText;
    this.quantityInput = quantityInput;
    this.rightContainer = rightContainer;
    this.summaryText = summaryText;
    this.totalText = totalText;
    this.unitText = unitText;
  }
}
