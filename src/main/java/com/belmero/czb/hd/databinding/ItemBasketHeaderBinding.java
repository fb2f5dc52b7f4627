/*
 * Holds the four TextViews of the basket header layout: nameLabel, title, titleText and
 * tvBasketName. A subclass supplies them along with the root and binding component.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_header.xml that the code reads.
 */
public abstract class ItemBasketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBasketName;

  /**
   * The arguments follow the field order. Because all four are TextViews, a mix-up would not be
   * caught at compile time.
   */
  protected ItemBasketHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameLabel,
      TextView title,
      TextView titleText,
      TextView tvBasketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.title = title;
    this.titleText = titleText;
    this.tvBasketName = tvBasketName;
  }
}
