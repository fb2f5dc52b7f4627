/*
 * Exposes two TextViews of the sale sz header layout, headerText and szText, as final fields set
 * once in the constructor; calling code writes their text directly.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_sale_sz_header.xml that the code reads.
 */
public abstract class ItemSaleSzHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView szText;

  protected ItemSaleSzHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText,
      TextView szText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.szText = szText;
  }
}
