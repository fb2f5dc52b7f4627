/*
 * Connects SupplierRefundDialogFragment's cancel, close, confirm and remark buttons to its
 * onViewClicked, which tells them apart by view id. Each button is stored in a field so unbind can
 * remove its click listener and release it. unbind first clears target, so a second call throws.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierRefundDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private SupplierRefundDialogFragment target;

  private View cancelButtonView;

  private View closeButtonView;

  private View confirmButtonView;

  private View remarkButtonView;

  @UiThread
  public SupplierRefundDialogFragment_ViewBinding(final SupplierRefundDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, so the layout must contain all four
    // buttons.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, which keeps a double tap on confirm from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkButton, "method 'onViewClicked'");
    remarkButtonView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each button's listener is removed before its reference is dropped, so no view keeps the
    // fragment reachable through its click handler.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    remarkButtonView.setOnClickListener(null);
    remarkButtonView = null;
  }
}
