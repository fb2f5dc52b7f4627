/*
 * Holds typed references to the dialog_basket_doc_detail views that code reads: a RecyclerView, a
 * status text, three plain views and the nested binding of an included loading-or-error layout.
 * The subclass supplies them once, and they stay fixed.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_basket_doc_detail.xml that the code reads.
 */
public abstract class DialogBasketDocDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  /**
   * This is a nested binding, not a view; the included layout's root and views are reached through
   * it.
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding loadingBinding;

  @NonNull
  public final View modifyView;

  @NonNull
  public final View printView;

  @NonNull
  public final View rejectView;

  @NonNull
  public final TextView statusText;

  /**
   * The subclass passes 1 for _localFieldCount, the slot it uses to observe loadingBinding.
   */
  protected DialogBasketDocDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList,
      LayoutLoadingOrErrorBinding loadingBinding,
      View modifyView,
      View printView,
      View rejectView,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.loadingBinding = loadingBinding;
    this.modifyView = modifyView;
    this.printView = printView;
    this.rejectView = rejectView;
    this.statusText = statusText;
  }
}
