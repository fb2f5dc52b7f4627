/*
 * Holds the product type selection dialog's back button, typed TextView, and the typeList
 * RecyclerView. The subclass passes them in that order, and both fields stay fixed once the
 * constructor runs.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_product_type_selected.xml that the code reads.
 */
public abstract class DialogProductTypeSelectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView typeList;

  protected DialogProductTypeSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      RecyclerView typeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.typeList = typeList;
  }
}
