/*
 * Keeps five views as final fields set once by the constructor: two TextView buttons, a
 * RecyclerView, an EditText for search and a state TextView. A subclass passes them in parameter
 * order after the binding component, root and local field count, which go to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_doc.xml that the code reads.
 */
public abstract class ActivitySaleDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView stateText;

  /**
   * Three parameters share the TextView type, so swapping leftButton, rightButton or stateText
   * still compiles but binds the wrong view.
   */
  protected ActivitySaleDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftButton,
      RecyclerView recyclerView,
      TextView rightButton,
      EditText searchEdit,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.recyclerView = recyclerView;
    this.rightButton = rightButton;
    this.searchEdit = searchEdit;
    this.stateText = stateText;
  }
}
