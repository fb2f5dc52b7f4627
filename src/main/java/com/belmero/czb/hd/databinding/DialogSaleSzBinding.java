/*
 * Holds the views of the sale sz dialog as final fields assigned once in the constructor: two
 * LinearLayout sections, a keypad, a RecyclerView and a total text.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_sz.xml that the code reads.
 */
public abstract class DialogSaleSzBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basketLayout;

  @NonNull
  public final MyKeyBoardView keyboardLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout szLayout;

  @NonNull
  public final TextView totalMoneyText;

  /**
   * The two LinearLayout parameters are interchangeable by type, so basketLayout and szLayout must
   * arrive in slot order, 1 and 4.
   */
  protected DialogSaleSzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout basketLayout,
      MyKeyBoardView keyboardLayout,
      RecyclerView recyclerView,
      LinearLayout szLayout,
      TextView totalMoneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketLayout = basketLayout;
    this.keyboardLayout = keyboardLayout;
    this.recyclerView = recyclerView;
    this.szLayout = szLayout;
    this.totalMoneyText = totalMoneyText;
  }
}
