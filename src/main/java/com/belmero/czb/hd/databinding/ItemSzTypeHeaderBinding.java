/*
 * Declares the abstract data-binding type for item_sz_type_header.xml. It holds the code_text and
 * name_text TextViews as codeText and nameText, in the order the concrete subclass passes them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_sz_type_header.xml that the code reads.
 */
public abstract class ItemSzTypeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  protected ItemSzTypeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.nameText = nameText;
  }
}
