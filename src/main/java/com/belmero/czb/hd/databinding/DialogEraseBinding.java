/*
 * Exposes the erase dialog's four TextView buttons as final fields, each set once in the
 * constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_erase.xml that the code reads.
 */
public abstract class DialogEraseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView fourthButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView thirdButton;

  /**
   * Parameters are sorted by name, so fourthButton comes second and secondButton third. The
   * subclass passes slots 1 to 4 in that order; all four are TextViews, so swapping two would not
   * fail a cast.
   */
  protected DialogEraseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstButton,
      TextView fourthButton,
      TextView secondButton,
      TextView thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
