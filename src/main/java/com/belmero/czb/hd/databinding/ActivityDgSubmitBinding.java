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

import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

public abstract class ActivityDgSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView tipView;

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
  public final TextView summaryView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView editUnitView;

  @NonNull
  public final TextView totalView;

  /**
   * checkBox1 to checkBox6 are numbered by field, not by layout position. The implementation takes
   * checkBox1 from slot 7 and checkBox4 from slot 6.
   */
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
  public final DrawableCenterCheckBox checkBox6;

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
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topInfoView;

  @NonNull
  public final TextView topTitleView;

  @NonNull
  public final android.view.View contentLayout4;

  @NonNull
  public final android.widget.EditText inputField1;

  @NonNull
  public final android.widget.EditText inputField2;

  @NonNull
  public final android.widget.EditText inputField3;

  @NonNull
  public final android.widget.TextView labelView1;

  @NonNull
  public final android.widget.TextView labelView2;

  @NonNull
  public final android.widget.TextView labelView3;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView valueView1;

  @NonNull
  public final android.view.View valueView2;

  @NonNull
  public final android.widget.TextView valueView3;

  @NonNull
  public final android.widget.TextView valueView5;

  @NonNull
  public final android.widget.TextView valueView6;

  @NonNull
  public final android.widget.TextView valueView8;

  /**
   * This parameter order is the contract the implementation follows when passing views. The 36
   * views match the 36 id slots in ActivityDgSubmitBindingImpl. Adding, removing or reordering a
   * parameter needs the same change there.
   */
  protected ActivityDgSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, ConstraintLayout bottomLayout, TextView confirmView,
      TextView headerView, TextView noteView, TextView tipView, FrameLayout keyboardLayout,
      MyKeyBoardView keyboardView, ConstraintLayout layout, ConstraintLayout inputContainer,
      FrameLayout editLayout, TextView detailView, TextView summaryView, EditText editInput,
      TextView editUnitView, TextView totalView, DrawableCenterCheckBox checkBox1,
      DrawableCenterCheckBox checkBox2, DrawableCenterCheckBox checkBox3,
      DrawableCenterCheckBox checkBox4, DrawableCenterCheckBox checkBox5,
      DrawableCenterCheckBox checkBox6, ConstraintLayout firstInputLayout,
      ConstraintLayout secondInputLayout, LinearLayout checkBoxLayout, EditText firstInput,
      EditText secondInput, RelativeLayout detailLayout, TextView firstInputLabel,
      TextView secondInputLabel, RelativeLayout editContainer, ConstraintLayout titleLayout,
      TextView titleView, RelativeLayout topLayout, TextView topInfoView,
      TextView topTitleView,
        android.view.View contentLayout4,
        android.widget.EditText inputField1,
        android.widget.EditText inputField2,
        android.widget.EditText inputField3,
        android.widget.TextView labelView1,
        android.widget.TextView labelView2,
        android.widget.TextView labelView3,
        android.widget.TextView subtitleView,
        android.widget.TextView valueView1,
        android.view.View valueView2,
        android.widget.TextView valueView3,
        android.widget.TextView valueView5,
        android.widget.TextView valueView6,
        android.widget.TextView valueView8) {
    // _localFieldCount sizes the superclass's table of watched fields; 0 means none.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout4 = contentLayout4;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.subtitleView = subtitleView;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.valueView5 = valueView5;
    this.valueView6 = valueView6;
    this.valueView8 = valueView8;
    this.actionView = actionView;
    this.bottomLayout = bottomLayout;
    this.confirmView = confirmView;
    this.headerView = headerView;
    this.noteView = noteView;
    this.tipView = tipView;
    this.keyboardLayout = keyboardLayout;
    this.keyboardView = keyboardView;
    this.layout = layout;
    this.inputContainer = inputContainer;
    this.editLayout = editLayout;
    this.detailView = detailView;
    this.summaryView = summaryView;
    this.editInput = editInput;
    this.editUnitView = editUnitView;
    this.totalView = totalView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.checkBoxLayout = checkBoxLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.detailLayout = detailLayout;
    this.firstInputLabel = firstInputLabel;
    this.secondInputLabel = secondInputLabel;
    this.editContainer = editContainer;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.topInfoView = topInfoView;
    this.topTitleView = topTitleView;
  }

}
