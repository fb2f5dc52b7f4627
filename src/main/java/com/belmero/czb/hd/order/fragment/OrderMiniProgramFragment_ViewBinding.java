/*
 * Hooks the close image's click to OrderMiniProgramFragment.onViewClicked and releases it on
 * unbind.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class OrderMiniProgramFragment_ViewBinding implements Unbinder {
  private OrderMiniProgramFragment target;

  private View closeImageView;

  @UiThread
  public OrderMiniProgramFragment_ViewBinding(final OrderMiniProgramFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the dialog layout has no closeImageView, and the text is used in that error.
    view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onViewClicked'");
    closeImageView = view;
    // A debouncing listener, so a burst of taps closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws. Dropping target and the listener frees the fragment and view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
