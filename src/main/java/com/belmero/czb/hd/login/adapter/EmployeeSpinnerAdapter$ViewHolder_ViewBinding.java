/*
 * Binds the user name text view of an EmployeeSpinnerAdapter row holder and clears it on unbind. A
 * second unbind throws because the target has already been dropped.
 */
package com.belmero.czb.hd.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeeSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeSpinnerAdapter.ViewHolder target;

  @UiThread
  public EmployeeSpinnerAdapter$ViewHolder_ViewBinding(EmployeeSpinnerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when the row lacks a user_name TextView.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
  }
}
