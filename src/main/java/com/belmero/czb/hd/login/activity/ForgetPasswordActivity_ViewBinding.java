/*
 * Binds closeView, secondButton and submitView of ForgetPasswordActivity to its onClick, each
 * through its own debouncing listener, and clears all three on unbind. onClick switches on the
 * view id, so the three listeners differ only in the view they are attached to.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View closeView;

  private View secondButton;

  private View submitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and the error names the bound
    // method; a layout without any one of the three views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ForgetPasswordCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.secondButton, "method 'onClick'");
    secondButton = view;
    view.setOnClickListener(new ForgetPasswordSendCodeListener(this, target));
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new ForgetPasswordSubmitListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; each listener is removed before its reference is nulled, so no view
    // keeps calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    secondButton.setOnClickListener(null);
    secondButton = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
