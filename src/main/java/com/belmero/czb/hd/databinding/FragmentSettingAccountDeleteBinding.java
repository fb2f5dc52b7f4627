/*
 * Holds the account-deletion layout's views that callers use, two EditTexts and three TextViews,
 * as public final fields set once by the constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_account_delete.xml that the code reads.
 */
public abstract class FragmentSettingAccountDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The subclass passes views in this parameter order. The three TextView parameters share one
   * type, so swapping two of them still compiles but wires the wrong view.
   */
  protected FragmentSettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      EditText firstEditText,
      TextView firstTextView,
      EditText secondEditText,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.firstEditText = firstEditText;
    this.firstTextView = firstTextView;
    this.secondEditText = secondEditText;
    this.thirdTextView = thirdTextView;
  }
}
