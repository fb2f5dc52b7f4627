/*
 * Holds typed references to the three EditText inputs of the change-password screen, each set once
 * by the constructor from views a subclass has looked up.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_change_pwd.xml that the code reads.
 */
public abstract class FragmentSettingChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  /**
   * All three parameters share one type, so a swapped argument order compiles and silently mixes
   * up the fields.
   */
  protected FragmentSettingChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEditText,
      EditText secondEditText,
      EditText thirdEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }
}
