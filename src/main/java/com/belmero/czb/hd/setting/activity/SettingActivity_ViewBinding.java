/*
 * Connects the logout and close views of SettingActivity to its onViewClicked through debouncing
 * click listeners, and unbind detaches them again.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private SettingActivity target;

  private View logoutView;

  private View closeView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message names onViewClicked; the
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap on logout opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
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
    // Clears target first, then removes both listeners and drops the view references so the
    // activity's views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
