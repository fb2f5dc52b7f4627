/*
 * Connects the refund dialog's cancel, close, confirm and remark buttons to its onViewClicked
 * method, and undoes that connection later. The constructor finds each view by id in the source
 * view and keeps a reference to it. It then attaches a debouncing click listener that passes the
 * clicked view to the target. unbind clears the target and removes every listener, and it may run
 * only once per binding.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipRefundDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second unbind call gets detected.
   */
  private VipRefundDialogFragment target;

  private View cancelButtonView;

  private View closeButtonView;

  private View confirmButtonView;

  private View remarkButtonView;

  @UiThread
  public VipRefundDialogFragment_ViewBinding(final VipRefundDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks this id. The text names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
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
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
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
