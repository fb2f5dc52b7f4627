/*
 * Exposes two TextViews of a bound layout as final fields, set once by a subclass constructor
 * after ViewDataBinding takes the component, root and observed-field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_sale_ph.xml that the code reads.
 */
public abstract class FragmentMainSalePhBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomRightTextView;

  /**
   * Filled from the view with id tv_show_price.
   */
  @NonNull
  public final TextView leftTextView;

  protected FragmentMainSalePhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomRightTextView,
      TextView leftTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRightTextView = bottomRightTextView;
    this.leftTextView = leftTextView;
  }
}
