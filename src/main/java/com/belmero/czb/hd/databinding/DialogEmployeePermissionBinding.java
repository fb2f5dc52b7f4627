/*
 * Exposes the permission dialog's checkbox, content layout and RecyclerView as fields fixed at
 * construction, so callers reach them without a findViewById lookup.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_employee_permission.xml that the code reads.
 */
public abstract class DialogEmployeePermissionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView permissionList;

  /**
   * The argument order allCheckBox, contentLayout, permissionList matches slots 1 to 3 in the
   * order the subclass passes them, so the three must be kept aligned.
   */
  protected DialogEmployeePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox allCheckBox,
      LinearLayout contentLayout,
      RecyclerView permissionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckBox = allCheckBox;
    this.contentLayout = contentLayout;
    this.permissionList = permissionList;
  }
}
