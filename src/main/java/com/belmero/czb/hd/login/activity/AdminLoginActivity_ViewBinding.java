/*
 * Wires loginText clicks to AdminLoginActivity.onViewClicked and removes that wiring again on
 * unbind.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
  private AdminLoginActivity target;

  private View loginText;

  @UiThread
  public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no loginText, and the error names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.loginText, "method 'onViewClicked'");
    loginText = view;
    view.setOnClickListener(new AdminLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast; otherwise the listener and view reference are dropped so the
    // activity can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginText.setOnClickListener(null);
    loginText = null;
  }
}
