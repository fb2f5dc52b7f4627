/*
 * Holds final, non-null references to the supplier screen's views: three text views, a search edit
 * text, a recycler view inside a swipe refresh layout, and headerBinding. headerBinding is the
 * nested binding of the included header layout, not a view. Its own fields reach the header's
 * views, and the subclass keeps it in step with this binding for invalidation, pending checks and
 * lifecycle.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_supplier.xml that the code reads.
 */
public abstract class ActivitySupplierBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTextButton;

  @NonNull
  public final TextView footerTextThree;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final ItemSupplierHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEditText;

  /**
   * The parameters follow the subclass's slot order 1 to 7, with the header binding in slot 4.
   */
  protected ActivitySupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTextButton,
      TextView footerTextThree,
      TextView footerTextTwo,
      ItemSupplierHeaderBinding headerBinding,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTextButton = centerTextButton;
    this.footerTextThree = footerTextThree;
    this.footerTextTwo = footerTextTwo;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEditText = searchEditText;
  }
}
