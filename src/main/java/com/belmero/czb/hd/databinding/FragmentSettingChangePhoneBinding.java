/*
 * Holds typed references to the change-phone screen's views: one TextView and three EditText
 * inputs. A subclass looks the views up and passes them to the constructor, which stores each once
 * in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_change_phone.xml that the code reads.
 */
public abstract class FragmentSettingChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  /**
   * The three EditText parameters share one type, so a swapped order still compiles and binds a
   * field to the wrong input; pass them as declared.
   */
  protected FragmentSettingChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      EditText firstEditText,
      EditText secondEditText,
      EditText thirdEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }
}
