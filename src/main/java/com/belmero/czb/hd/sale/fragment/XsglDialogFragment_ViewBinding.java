/*
 * Butter Knife binding that finds the employee and print buttons in the source view and gives each
 * one a click listener holding this binding and the fragment. It keeps both views so that unbind
 * can detach the listeners later.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class XsglDialogFragment_ViewBinding implements Unbinder {
  private XsglDialogFragment target;

  private View employeeView;

  private View printView;

  @UiThread
  public XsglDialogFragment_ViewBinding(final XsglDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_xz_employee, "method 'onViewClicked'");
    employeeView = view;
    view.setOnClickListener(new XsglXzEmployeeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new XsglPrintClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws instead of running again; the listeners
    // and view references are then released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    employeeView.setOnClickListener(null);
    employeeView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
