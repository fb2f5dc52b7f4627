/*
 * Connects the close, print and void views of SzDocNetDetailDialogFragment to its onViewClicked,
 * using Butterknife's debouncing click listener. The constructor finds each view by id and keeps a
 * reference so unbind can remove its listener. unbind clears the target first, so a second call
 * throws.
 */
package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SzDocNetDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SzDocNetDetailDialogFragment target;

  private View closeView;

  private View printView;

  private View antiView;

  @UiThread
  public SzDocNetDetailDialogFragment_ViewBinding(SzDocNetDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the text names the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the three views calls the same method; onViewClicked tells them apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_anti, "method 'onViewClicked'");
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
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops late clicks from reaching a target that has already been
    // unbound.
    closeView.setOnClickListener(null);
    closeView = null;
    printView.setOnClickListener(null);
    printView = null;
    antiView.setOnClickListener(null);
    antiView = null;
  }
}
