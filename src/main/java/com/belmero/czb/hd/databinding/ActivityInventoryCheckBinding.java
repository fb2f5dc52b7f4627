/*
 * Holds nine views of activity_inventory_check.xml as typed fields: three lists, a ClearTextView,
 * three text views and two image views. A subclass supplies them in a single constructor call, and
 * each is stored once in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearTextView;

/**
 * Views of activity_inventory_check.xml that the code reads.
 */
public abstract class ActivityInventoryCheckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView checkedList;

  /**
   * Typed as the app's own ClearTextView, so the layout must use that class for this id.
   */
  @NonNull
  public final ClearTextView clearText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView totalText;

  /**
   * Parameters sharing a type, such as the three RecyclerViews or the two ImageViews, can be
   * swapped without a compile error. The order must match the assignments below, or the lists and
   * icons get crossed.
   */
  protected ActivityInventoryCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkedList,
      ClearTextView clearText,
      TextView codeText,
      TextView countText,
      RecyclerView detailList,
      RecyclerView itemList,
      ImageView scanIcon,
      ImageView searchIcon,
      TextView totalText) {
    // The root and the field count go to the base class first.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedList = checkedList;
    this.clearText = clearText;
    this.codeText = codeText;
    this.countText = countText;
    this.detailList = detailList;
    this.itemList = itemList;
    this.scanIcon = scanIcon;
    this.searchIcon = searchIcon;
    this.totalText = totalText;
  }
}
