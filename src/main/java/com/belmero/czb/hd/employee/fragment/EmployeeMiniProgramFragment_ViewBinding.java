/*
 * Connects the close_btn view of the inflated layout to EmployeeMiniProgramFragment through
 * EmployeeMiniProgramClickListener. It keeps the view so that unbind can remove the listener and
 * drop both references.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeeMiniProgramFragment_ViewBinding implements Unbinder {
  private EmployeeMiniProgramFragment target;

  private View closeBtnView;

  @UiThread
  public EmployeeMiniProgramFragment_ViewBinding(EmployeeMiniProgramFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the text names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new EmployeeMiniProgramClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
