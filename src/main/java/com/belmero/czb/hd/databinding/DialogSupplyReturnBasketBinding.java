/*
 * Gives typed access to the supply return basket dialog's item list, total text and keyboard view.
 * The subclass sets them once, through the protected constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_supply_return_basket.xml that the code reads.
 */
public abstract class DialogSupplyReturnBasketBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRecycler;

  /**
   * This is a project view class rather than a framework widget, so the inflated view at this id
   * must be that class for the subclass's cast to succeed.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final TextView totalText;

  protected DialogSupplyReturnBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRecycler,
      MyKeyBoardView keyboardView,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecycler = itemRecycler;
    this.keyboardView = keyboardView;
    this.totalText = totalText;
  }
}
