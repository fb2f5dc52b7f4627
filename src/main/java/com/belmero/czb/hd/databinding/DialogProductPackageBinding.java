/*
 * Holds the product package dialog's add and back buttons, both typed TextView, and its package
 * RecyclerView. A subclass passes them in this order, and each field is fixed after construction.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_product_package.xml that the code reads.
 */
public abstract class DialogProductPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView packageList;

  /**
   * The two TextView parameters can be swapped without a compile error.
   */
  protected DialogProductPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton,
      TextView backButton,
      RecyclerView packageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.backButton = backButton;
    this.packageList = packageList;
  }
}
