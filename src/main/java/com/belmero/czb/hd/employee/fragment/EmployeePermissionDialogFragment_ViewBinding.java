/*
 * Binds the cancel, close and save buttons of the permission dialog's layout, giving each one its
 * own click listener class aimed at EmployeePermissionDialogFragment. It keeps all three views so
 * that unbind can detach them.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeePermissionDialogFragment_ViewBinding implements Unbinder {
  private EmployeePermissionDialogFragment target;

  private View cancelBtnView;

  private View closeBtnView;

  private View saveBtnView;

  @UiThread
  public EmployeePermissionDialogFragment_ViewBinding(EmployeePermissionDialogFragment target,
                                                      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new EmployeePermissionCancelBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new EmployeePermissionCloseBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new EmployeePermissionSaveBtnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of reaching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
