/*
 * Connects the dialog's close, print and void buttons to click listeners, each built with this
 * binding and the target fragment. Each view is kept so that unbind can detach it later.
 * findRequiredView looks up each id in the source layout. unbind may run only once: it clears the
 * target and each listener, and a second call throws IllegalStateException.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierSettlementDocNetDetailDialogFragment_ViewBinding implements Unbinder {
  private SupplierSettlementDocNetDetailDialogFragment target;

  private View closeButtonView;

  private View printButtonView;

  private View voidButtonView;

  @UiThread
  public SupplierSettlementDocNetDetailDialogFragment_ViewBinding(SupplierSettlementDocNetDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new SettlementDocDetailCloseButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.print_button, "method 'onViewClicked'");
    printButtonView = view;
    view.setOnClickListener(new SettlementDocDetailPrintButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.void_button, "method 'onViewClicked'");
    voidButtonView = view;
    view.setOnClickListener(new SettlementDocDetailVoidButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag, so a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    voidButtonView.setOnClickListener(null);
    voidButtonView = null;
  }
}
