package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_menu.xml that the code reads: buttonC and buttonDd are the customer and
 * supplier basket entries, buttonO distribution detail, buttonE and buttonF the guide entries and
 * view the line above them.
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonC;

  @NonNull
  public final TextView buttonDd;

  @NonNull
  public final TextView buttonE;

  @NonNull
  public final TextView buttonF;

  @NonNull
  public final TextView buttonO;

  @NonNull
  public final View view;

  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonC,
      TextView buttonDd,
      TextView buttonE,
      TextView buttonF,
      TextView buttonO,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonC = buttonC;
    this.buttonDd = buttonDd;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.buttonO = buttonO;
    this.view = view;
  }
}
