/*
 * Holds the eight TextViews of the detail header layout as public final fields: four named ones
 * plus textView1 to textView4. A subclass supplies the views and passes the root, binding
 * component and local field count up to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_doc_detail_header.xml that the code reads.
 */
public abstract class ItemBasketDocDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView employeeText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * The parameter order is the field order. Since every argument is a TextView, the caller's order
   * alone decides which view lands in which field.
   */
  protected ItemBasketDocDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText,
      TextView customerText,
      TextView dateText,
      TextView employeeText,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.customerText = customerText;
    this.dateText = dateText;
    this.employeeText = employeeText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
