/*
 * Connects the sale dialog's submit and cancel buttons to click listener objects and releases them
 * on unbind. Both views are required, so the lookup fails if either id is missing. A second unbind
 * throws IllegalStateException, because the first one clears the target.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SalePhDialogFragment_ViewBinding implements Unbinder {
  private SalePhDialogFragment target;

  private View submitView;

  private View cancelView;

  @UiThread
  public SalePhDialogFragment_ViewBinding(final SalePhDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new SalePhSubmitBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new SalePhCancelBtnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the binding
    // or the target.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
