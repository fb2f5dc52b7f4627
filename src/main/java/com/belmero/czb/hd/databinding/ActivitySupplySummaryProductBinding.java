/*
 * Holds seven TextViews of the product summary layout as final fields, each assigned once in the
 * protected constructor after super has set up ViewDataBinding. All seven share one type, so the
 * subclass must pass them in f, g, l, m, n, o, p order, or fields silently get the wrong views.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supply_summary_product.xml that the code reads.
 */
public abstract class ActivitySupplySummaryProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  /**
   * Binding component, root and field count pass straight through to ViewDataBinding.
   */
  protected ActivitySupplySummaryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView f,
      TextView g,
      TextView l,
      TextView m,
      TextView n,
      TextView o,
      TextView p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.g = g;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }
}
