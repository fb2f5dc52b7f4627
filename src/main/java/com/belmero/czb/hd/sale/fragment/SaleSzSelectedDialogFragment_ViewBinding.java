/*
 * Binds the three required buttons btn_cancel, btn_info and btn_confirm of the type selection
 * dialog. Each gets its own debounced listener that passes the clicked view to
 * onViewClicked(View), where the view id picks the action. unbind clears target, detaches all
 * three listeners and drops the view references; it may run only once.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleSzSelectedDialogFragment_ViewBinding implements Unbinder {
  private SaleSzSelectedDialogFragment target;

  private View cancelView;

  private View infoView;

  private View confirmView;

  @UiThread
  public SaleSzSelectedDialogFragment_ViewBinding(final SaleSzSelectedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source, so all three buttons must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
