/*
 * Holds final, non-null references to the supplier drag screen's footer text, its recycler view
 * and the swipe refresh layout around it. The subclass fills them once from slots 1 to 3.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_supplier_drag.xml that the code reads.
 */
public abstract class ActivitySupplierDragBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameter order matches slots 1 to 3 in the subclass.
   */
  protected ActivitySupplierDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
