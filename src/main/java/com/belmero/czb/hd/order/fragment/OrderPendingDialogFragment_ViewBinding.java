package com.belmero.czb.hd.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the four action buttons to onViewClicked and releases them on unbind.
 */
public class OrderPendingDialogFragment_ViewBinding implements Unbinder {

  private OrderPendingDialogFragment target;

  private View view2131296395;
  private View view2131297235;
  private View view2131296415;
  private View view2131297048;

  @UiThread
  public OrderPendingDialogFragment_ViewBinding(final OrderPendingDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The string names the target in that
    // error.
    view = Utils.findRequiredView(source, R.id.ignore_btn, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new OrderPendingDialogFragmentIgnoreBtnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.reject_btn, "method 'onViewClicked'");
    view2131297235 = view;
    view.setOnClickListener(new OrderPendingDialogFragmentRejectBtnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.approve_btn, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new OrderPendingDialogFragmentApproveBtnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.issue_btn, "method 'onViewClicked'");
    view2131297048 = view;
    view.setOnClickListener(new OrderPendingDialogFragmentIssueBtnClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared so the views stop holding the fragment.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
