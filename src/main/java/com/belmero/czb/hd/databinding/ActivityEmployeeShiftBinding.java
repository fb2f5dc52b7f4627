/*
 * Exposes the one view of activity_employee_shift.xml that screen code reads, emptyView. It is a
 * public final field that the constructor sets once from the view a subclass finds.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_employee_shift.xml that the code reads.
 */
public abstract class ActivityEmployeeShiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  protected ActivityEmployeeShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }
}
