/*
 * Holds four views of activity_guide.xml as typed fields: an action text view, a list, a search
 * input and a total text view. A subclass resolves the views and passes them to the constructor,
 * which stores each in a final field that never changes afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_guide.xml that the code reads.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  /**
   * This field is filled from the view whose id is rv_sale_data; its name does not follow that id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView totalText;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      RecyclerView recyclerView,
      EditText searchInput,
      TextView totalText) {
    // The base class takes the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.totalText = totalText;
  }
}
