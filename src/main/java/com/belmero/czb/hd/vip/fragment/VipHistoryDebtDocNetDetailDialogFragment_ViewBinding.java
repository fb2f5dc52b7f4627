/*
 * Connects the close, print and void views of VipHistoryDebtDocNetDetailDialogFragment to its
 * onViewClicked, which tells them apart by view id. The constructor attaches a listener to each
 * view and keeps the view, so that unbind can detach the listener later.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipHistoryDebtDocNetDetailDialogFragment_ViewBinding implements Unbinder {
  private VipHistoryDebtDocNetDetailDialogFragment target;

  private View closeView;

  private View printView;

  private View antiView;

  @UiThread
  public VipHistoryDebtDocNetDetailDialogFragment_ViewBinding(
      final VipHistoryDebtDocNetDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing wrapper drops taps that arrive before the previous one has been handled, so a
    // quick double tap cannot queue two prints or open two void dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anti, "method 'onViewClicked'");
    antiView = view;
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
    // A second unbind throws. target is cleared first, and then each listener is removed before
    // its view reference is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    printView.setOnClickListener(null);
    printView = null;
    antiView.setOnClickListener(null);
    antiView = null;
  }
}
