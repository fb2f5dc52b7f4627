/*
 * Connects five views of VipOprDialogFragment to its onViewClicked and keeps each view so unbind
 * can detach its listener. Each view gets its own debouncing listener, but all of them forward to
 * the same handler, which passes the clicked view on. The views must exist in source when this
 * constructor runs, and unbind may be called only once per binding.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipOprDialogFragment_ViewBinding implements Unbinder {
  private VipOprDialogFragment target;

  private View stockView;

  private View depositView;

  private View editView;

  private View continueView;

  private View delView;

  @UiThread
  public VipOprDialogFragment_ViewBinding(final VipOprDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, naming onViewClicked in the
    // message, so the layout must contain all five ids or construction fails at the first missing
    // one.
    view = Utils.findRequiredView(source, R.id.tv_stock, "method 'onViewClicked'");
    stockView = view;
    // The debouncing wrapper drops taps that arrive before the previous one has been handled, so a
    // double tap cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onViewClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delBtn, "method 'onViewClicked'");
    delView = view;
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
    // The null check on target makes a second unbind fail at once. After it, each of the five
    // listeners is removed before its view reference is cleared, releasing both the fragment and
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    stockView.setOnClickListener(null);
    stockView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    editView.setOnClickListener(null);
    editView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
