/*
 * Holds final handles on an amount text, a title and subtitle, a paid check box, a remark field, a
 * save text and a MyKeyBoardView, each set once by the subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_vip_history_debt.xml that the code reads.
 */
public abstract class DialogVipHistoryDebtBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final CheckBox paidCheckBox;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView saveText;

  /**
   * This custom view from the core UI package is held like the others, with no binding logic
   * attached.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  /**
   * The argument order matches slots 1 to 7 in the implementation, with the keyboard last.
   */
  protected DialogVipHistoryDebtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      TextView headerSubtitleText,
      TextView headerTitleText,
      CheckBox paidCheckBox,
      EditText remarkEdit,
      TextView saveText,
      MyKeyBoardView keyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.headerSubtitleText = headerSubtitleText;
    this.headerTitleText = headerTitleText;
    this.paidCheckBox = paidCheckBox;
    this.remarkEdit = remarkEdit;
    this.saveText = saveText;
    this.keyboardView = keyboardView;
  }
}
