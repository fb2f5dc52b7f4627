/*
 * Exposes six views of the print preview header layout as final fields, five TextViews and one
 * LinearLayout. They are assigned once in the constructor and filled directly by calling code.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_print_preview_header.xml that the code reads.
 */
public abstract class ItemPrintPreviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView employeeTv;

  @NonNull
  public final LinearLayout horTitleLayout;

  @NonNull
  public final TextView saleCodeTv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView vipTv;

  /**
   * The parameter order must follow the Impl's super call, bindings[1] through bindings[6], which
   * in turn follows the id table's alphabetical order.
   */
  protected ItemPrintPreviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv,
      TextView employeeTv,
      LinearLayout horTitleLayout,
      TextView saleCodeTv,
      TextView shopNameTv,
      TextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.employeeTv = employeeTv;
    this.horTitleLayout = horTitleLayout;
    this.saleCodeTv = saleCodeTv;
    this.shopNameTv = shopNameTv;
    this.vipTv = vipTv;
  }
}
