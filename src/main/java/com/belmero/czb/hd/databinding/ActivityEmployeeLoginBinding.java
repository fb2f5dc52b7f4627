/*
 * Binding for activity_employee_login.xml that exposes no views of its own, only what
 * ViewDataBinding itself holds, such as the root.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_employee_login.xml that the code reads.
 */
public abstract class ActivityEmployeeLoginBinding extends ViewDataBinding {
  protected ActivityEmployeeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
