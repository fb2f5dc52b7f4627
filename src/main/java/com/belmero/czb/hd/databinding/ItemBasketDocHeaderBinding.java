/*
 * Exposes the single TextView nameTv of the document header layout, supplied by a subclass along
 * with the root and binding component.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_doc_header.xml that the code reads.
 */
public abstract class ItemBasketDocHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  protected ItemBasketDocHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
  }
}
