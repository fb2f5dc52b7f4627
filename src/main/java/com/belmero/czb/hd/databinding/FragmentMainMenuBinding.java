package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_menu.xml that the code reads: itemPrintSwitch and itemCard are the
 * customer and supplier basket entries, itemCredit distribution detail, itemCaptain and
 * itemCaptainSale the guide entries and view the line above them.
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPrintSwitch;

  @NonNull
  public final TextView itemCard;

  @NonNull
  public final TextView itemCaptain;

  @NonNull
  public final TextView itemCaptainSale;

  @NonNull
  public final TextView itemCredit;

  @NonNull
  public final View view;

  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPrintSwitch,
      TextView itemCard,
      TextView itemCaptain,
      TextView itemCaptainSale,
      TextView itemCredit,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPrintSwitch = itemPrintSwitch;
    this.itemCard = itemCard;
    this.itemCaptain = itemCaptain;
    this.itemCaptainSale = itemCaptainSale;
    this.itemCredit = itemCredit;
    this.view = view;
  }
}
