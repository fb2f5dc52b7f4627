/*
 * Declares the abstract data-binding type for item_sz_doc_header.xml. It keeps the title_text
 * TextView in titleText once the concrete subclass has located it by id.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_sz_doc_header.xml that the code reads.
 */
public abstract class ItemSzDocHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ItemSzDocHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
