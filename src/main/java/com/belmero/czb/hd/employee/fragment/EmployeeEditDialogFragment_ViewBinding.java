/*
 * Binds the edit-employee dialog's views to its handlers and releases them in unbind. Close,
 * cancel, confirm and the permission row each get a debouncing click listener that forwards to
 * onViewClicked. The password field gets a focus listener that passes only the hasFocus flag to
 * onPasswordEtFocusChanged. unbind nulls the target first, so calling it twice throws
 * IllegalStateException, and then clears every listener and view field.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeeEditDialogFragment_ViewBinding implements Unbinder {
  private EmployeeEditDialogFragment target;

  private View closeImageView;

  private View cancelButton;

  private View confirmButton;

  private View permissionLayout;

  private View codeEdit;

  @UiThread
  public EmployeeEditDialogFragment_ViewBinding(EmployeeEditDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, so the layout must contain all five views.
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
    view = Utils.findRequiredView(source, R.id.permission_layout, "method 'onViewClicked'");
    permissionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a plain OnFocusChangeListener without debouncing, so every focus gain and loss
    // reaches the fragment.
    view = Utils.findRequiredView(source, R.id.code_edit, "method 'onPasswordEtFocusChanged'");
    codeEdit = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordEtFocusChanged(hasFocus);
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
    // The password field's focus listener is removed with setOnFocusChangeListener, the same
    // setter that installed it.
    permissionLayout.setOnClickListener(null);
    permissionLayout = null;
    codeEdit.setOnFocusChangeListener(null);
    codeEdit = null;
  }
}
