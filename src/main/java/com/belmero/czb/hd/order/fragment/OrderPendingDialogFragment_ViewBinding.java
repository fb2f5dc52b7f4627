/*
 * Wires the fragment's four action buttons to its onViewClicked method. Each required view is
 * looked up, kept and given a click listener. unbind clears the target and detaches every
 * listener, and calling it a second time throws.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class OrderPendingDialogFragment_ViewBinding implements Unbinder {

  private OrderPendingDialogFragment target;

  private View ignoreView;
  private View rejectView;
  private View approveView;
  private View issueView;

  @UiThread
  public OrderPendingDialogFragment_ViewBinding(final OrderPendingDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the view; the text names the bound method for that error.
    view = Utils.findRequiredView(source, R.id.ignore_btn, "method 'onViewClicked'");
    ignoreView = view;
    view.setOnClickListener(new OrderPendingDialogFragmentIgnoreBtnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.reject_btn, "method 'onViewClicked'");
    rejectView = view;
    view.setOnClickListener(new OrderPendingDialogFragmentRejectBtnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.approve_btn, "method 'onViewClicked'");
    approveView = view;
    view.setOnClickListener(new OrderPendingDialogFragmentApproveBtnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.issue_btn, "method 'onViewClicked'");
    issueView = view;
    view.setOnClickListener(new OrderPendingDialogFragmentIssueBtnClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ignoreView.setOnClickListener(null);
    ignoreView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    issueView.setOnClickListener(null);
    issueView = null;
  }
}
