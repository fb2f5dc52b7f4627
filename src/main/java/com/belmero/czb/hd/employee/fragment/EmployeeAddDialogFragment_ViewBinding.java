/*
 * Wires the three clickable views of the add-employee dialog to its onViewClicked handler and
 * removes that wiring again. The constructor looks up each required view in the inflated layout,
 * keeps it in a field and installs a debouncing click listener that forwards the clicked view.
 * unbind clears the target first and then removes each listener and reference, so a second unbind
 * throws IllegalStateException.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeeAddDialogFragment_ViewBinding implements Unbinder {
  private EmployeeAddDialogFragment target;

  private View closeImageView;

  private View cancelButton;

  private View confirmButton;

  @UiThread
  public EmployeeAddDialogFragment_ViewBinding(EmployeeAddDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onViewClicked'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
