/*
 * View binding that finds the required btn_cancel in source and routes its debounced clicks to the
 * fragment's onViewClicked. unbind detaches the listener and drops both references.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleSzReviseDialogFragment_ViewBinding implements Unbinder {
  private SaleSzReviseDialogFragment target;

  private View cancelView;

  @UiThread
  public SaleSzReviseDialogFragment_ViewBinding(final SaleSzReviseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_cancel is absent from source; the string names the bound method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
