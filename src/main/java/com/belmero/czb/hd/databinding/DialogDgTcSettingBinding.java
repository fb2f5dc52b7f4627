/*
 * Holds typed references to the description text, price field and unit text of the dg tc setting
 * dialog; the subclass constructor assigns each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_dg_tc_setting.xml that the code reads.
 */
public abstract class DialogDgTcSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView unitText;

  /**
   * The views arrive in Impl slot order 1 to 3, and the Impl passes 0 for _localFieldCount.
   */
  protected DialogDgTcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText,
      EditText priceEdit,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.priceEdit = priceEdit;
    this.unitText = unitText;
  }
}
