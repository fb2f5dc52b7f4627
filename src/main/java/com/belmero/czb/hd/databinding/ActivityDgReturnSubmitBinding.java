/*
 * Holds seventeen views that screen code reads, each as a public final field assigned once in the
 * constructor. Most are check boxes, inputs and labels, plus one MyKeyBoardView and one
 * LinearLayout. A subclass finds them in the inflated tree and passes them up along with the base
 * class arguments, so every field is set as soon as construction ends.
 */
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
 * Views of the layout that the code reads: one field a view.
 */
public abstract class ActivityDgReturnSubmitBinding extends ViewDataBinding {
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
  public final EditText firstInput;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView unitText;

  /**
   * Parameters run in alphabetical order of field name, which is why the check boxes come as Five,
   * Four, One, Three, Two. A caller must follow this order exactly, since swapping two views of
   * the same type still compiles but wires the wrong view.
   */
  protected ActivityDgReturnSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxFive,
      CheckBox checkBoxFour,
      CheckBox checkBoxOne,
      CheckBox checkBoxThree,
      CheckBox checkBoxTwo,
      TextView detailOneText,
      TextView detailTwoText,
      EditText firstInput,
      TextView footerLabel,
      MyKeyBoardView keyboardView,
      TextView labelOneText,
      EditText quantityInput,
      LinearLayout rightContainer,
      EditText secondInput,
      TextView summaryText,
      TextView totalText,
      TextView unitText) {
    // _localFieldCount goes to the base class, which sizes its table of observed objects from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxFive = checkBoxFive;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.detailOneText = detailOneText;
    this.detailTwoText = detailTwoText;
    this.firstInput = firstInput;
    this.footerLabel = footerLabel;
    this.keyboardView = keyboardView;
    this.labelOneText = labelOneText;
    this.quantityInput = quantityInput;
    this.rightContainer = rightContainer;
    this.secondInput = secondInput;
    this.summaryText = summaryText;
    this.totalText = totalText;
    this.unitText = unitText;
  }
}
