/*
 * Holds four views of activity_employee.xml that screen code reads: a search input, a list and two
 * text views. They are public final fields that the constructor sets once from views a subclass
 * finds in the inflated tree.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_employee.xml that the code reads.
 */
public abstract class ActivityEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTextView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Parameters follow alphabetical field order. centerTextView and emptyView share a type, so
   * swapping them still compiles.
   */
  protected ActivityEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTextView,
      TextView emptyView,
      RecyclerView recyclerView,
      EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTextView = centerTextView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }
}
