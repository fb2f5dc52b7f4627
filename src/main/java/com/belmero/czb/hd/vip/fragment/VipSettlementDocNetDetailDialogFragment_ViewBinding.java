/*
 * Attaches click listeners to the detail dialog's close, print and void buttons, the same three
 * ids the fragment lists in its @OnClick annotation, and unbind removes them and drops every
 * reference. A missing id makes findRequiredView throw during construction, and a second unbind
 * throws because target is already null.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipSettlementDocNetDetailDialogFragment_ViewBinding implements Unbinder {
  private VipSettlementDocNetDetailDialogFragment target;

  /**
   * cancelView holds close_button and customView holds print_button; the names follow neither id.
   */
  private View cancelView;

  private View customView;

  private View voidView;

  @UiThread
  public VipSettlementDocNetDetailDialogFragment_ViewBinding(
      final VipSettlementDocNetDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new VipSettlementDocDetailCloseButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.print_button, "method 'onViewClicked'");
    customView = view;
    view.setOnClickListener(new VipSettlementDocDetailPrintButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.void_button, "method 'onViewClicked'");
    voidView = view;
    view.setOnClickListener(new VipSettlementDocDetailVoidButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    customView.setOnClickListener(null);
    customView = null;
    voidView.setOnClickListener(null);
    voidView = null;
  }
}
