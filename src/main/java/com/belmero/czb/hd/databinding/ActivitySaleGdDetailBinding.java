/*
 * Holds ten views of a detail screen as final fields set once by the constructor: nine TextViews
 * and one RecyclerView. A subclass finds the views and passes them in parameter order, after the
 * binding component, root and local field count that go straight to ViewDataBinding. Because nine
 * parameters share the TextView type, swapping two still compiles but wires the wrong view.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_gd_detail.xml that the code reads.
 */
public abstract class ActivitySaleGdDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView basketTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView vipTv;

  @NonNull
  public final TextView weightTv;

  /**
   * ActivitySaleGdDetailBindingImpl passes 0 for _localFieldCount, because nothing is observed.
   */
  protected ActivitySaleGdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basketTv,
      TextView countTv,
      TextView descTv,
      TextView extraTv,
      TextView moneyTv,
      RecyclerView recyclerView,
      TextView timeTv,
      TextView totalTv,
      TextView vipTv,
      TextView weightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketTv = basketTv;
    this.countTv = countTv;
    this.descTv = descTv;
    this.extraTv = extraTv;
    this.moneyTv = moneyTv;
    this.recyclerView = recyclerView;
    this.timeTv = timeTv;
    this.totalTv = totalTv;
    this.vipTv = vipTv;
    this.weightTv = weightTv;
  }
}
