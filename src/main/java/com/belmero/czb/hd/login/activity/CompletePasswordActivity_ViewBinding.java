/*
 * Connects closeView and submitView to CompletePasswordActivity.onViewClicked through one listener
 * each, and detaches both on unbind. Both listeners pass the clicked view on, so onViewClicked
 * tells them apart by view id.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class CompletePasswordActivity_ViewBinding implements Unbinder {
  private CompletePasswordActivity target;

  private View closeView;

  private View submitView;

  @UiThread
  public CompletePasswordActivity_ViewBinding(final CompletePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its view id is missing from the layout, and the error names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new CompletePasswordCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new CompletePasswordSubmitListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; otherwise both listeners and view references are dropped so the
    // activity can be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
