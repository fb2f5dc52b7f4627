package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view of the operation log activity layout that the code reads (the record count); the
 * list, its refresh and the date bar are found by id in SimpleListDataActivity.
 */
public abstract class ActivityOprLogBinding extends ViewDataBinding {

  @NonNull
  public final TextView statusText;

  protected ActivityOprLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }
}
