/*
 * Exposes the twelve views of the sz layout that callers use, as public final fields set once in
 * the constructor. They include an amount EditText, a MyKeyBoardView, a RadioGroup, a CheckBox and
 * eight TextViews. A subclass locates the views and passes them in parameter order. The base class
 * keeps only the references and installs no listeners or bindings of its own.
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
 * Views of fragment_main_sz.xml that the code reads.
 */
public abstract class FragmentMainSzBinding extends ViewDataBinding {
  @NonNull
  public final TextView szWriteNoteButton;

  @NonNull
  public final CheckBox insertStateCheckBox;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView currentSzTypeNameBtn;

  @NonNull
  public final RadioGroup szPayGroup;

  @NonNull
  public final TextView szDocNetButton;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView typeNameLabel;

  @NonNull
  public final TextView tabSzIncomeBtn;

  @NonNull
  public final TextView szChooseDateButton;

  @NonNull
  public final TextView tabSzPayBtn;

  /**
   * Parameter order must match the order in which the subclass passes its cast views. Eight of the
   * parameters share the TextView type, so swapping two of them still compiles and wires the wrong
   * view to a field.
   */
  protected FragmentMainSzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView szWriteNoteButton,
      CheckBox insertStateCheckBox,
      MyKeyBoardView keyboardView,
      EditText etAmount,
      TextView currentSzTypeNameBtn,
      RadioGroup szPayGroup,
      TextView szDocNetButton,
      TextView amountLabel,
      TextView typeNameLabel,
      TextView tabSzIncomeBtn,
      TextView szChooseDateButton,
      TextView tabSzPayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.szWriteNoteButton = szWriteNoteButton;
    this.insertStateCheckBox = insertStateCheckBox;
    this.keyboardView = keyboardView;
    this.etAmount = etAmount;
    this.currentSzTypeNameBtn = currentSzTypeNameBtn;
    this.szPayGroup = szPayGroup;
    this.szDocNetButton = szDocNetButton;
    this.amountLabel = amountLabel;
    this.typeNameLabel = typeNameLabel;
    this.tabSzIncomeBtn = tabSzIncomeBtn;
    this.szChooseDateButton = szChooseDateButton;
    this.tabSzPayBtn = tabSzPayBtn;
  }
}
