/*
 * Connects the close image in the simple dialog to OrderMiniProgramSimpleFragment.onViewClicked
 * and removes that link on unbind.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class OrderMiniProgramSimpleFragment_ViewBinding implements Unbinder {
  private OrderMiniProgramSimpleFragment target;

  private View closeImageView;

  @UiThread
  public OrderMiniProgramSimpleFragment_ViewBinding(final OrderMiniProgramSimpleFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception if closeImageView is missing from the layout, and the text names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onViewClicked'");
    closeImageView = view;
    // Repeat taps in quick succession are debounced into one onViewClicked call.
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
    // A second call throws. Nulling target and the listener releases both references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
