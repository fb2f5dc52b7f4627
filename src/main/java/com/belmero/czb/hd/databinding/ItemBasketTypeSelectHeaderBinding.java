/*
 * Holds the five TextViews of the type select header layout: code and name headers with their text
 * views, and a select header. A subclass supplies them with the root and binding component.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_type_select_header.xml that the code reads.
 */
public abstract class ItemBasketTypeSelectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeHeader;

  @NonNull
  public final TextView codeHeaderText;

  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final TextView nameHeaderText;

  @NonNull
  public final TextView selectHeader;

  /**
   * The five views must follow the field order. The pairs codeHeader/codeHeaderText and
   * nameHeader/nameHeaderText are easy to swap unnoticed, since all are TextViews.
   */
  protected ItemBasketTypeSelectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeHeader,
      TextView codeHeaderText,
      TextView nameHeader,
      TextView nameHeaderText,
      TextView selectHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeHeader = codeHeader;
    this.codeHeaderText = codeHeaderText;
    this.nameHeader = nameHeader;
    this.nameHeaderText = nameHeaderText;
    this.selectHeader = selectHeader;
  }
}
