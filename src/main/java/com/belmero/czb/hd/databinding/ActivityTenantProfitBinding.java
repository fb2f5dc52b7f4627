/*
 * Exposes three TextViews and the SwipeRefreshLayout of activity_tenant_profit as public final
 * fields, set once by the protected constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_tenant_profit.xml that the code reads.
 */
public abstract class ActivityTenantProfitBinding extends ViewDataBinding {
  @NonNull
  public final TextView expenseText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments are stored as given, so the subclass must pass the three TextViews in this order and
   * the refresh layout last.
   */
  protected ActivityTenantProfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expenseText,
      TextView incomeText,
      TextView profitText,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expenseText = expenseText;
    this.incomeText = incomeText;
    this.profitText = profitText;
    this.swipeRefresh = swipeRefresh;
  }
}
