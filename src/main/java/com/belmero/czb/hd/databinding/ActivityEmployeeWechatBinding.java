/*
 * Holds four views of activity_employee_wechat.xml that screen code reads: a list, a search input
 * and two labels. They are public final fields that the constructor sets once from views a
 * subclass finds.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_employee_wechat.xml that the code reads.
 */
public abstract class ActivityEmployeeWechatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView secondLabelView;

  @NonNull
  public final TextView thirdLabelView;

  /**
   * Parameters follow alphabetical field order. The two labels share TextView, so swapping them
   * still compiles.
   */
  protected ActivityEmployeeWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EditText searchEditText,
      TextView secondLabelView,
      TextView thirdLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.secondLabelView = secondLabelView;
    this.thirdLabelView = thirdLabelView;
  }
}
