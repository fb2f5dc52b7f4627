/*
 * Wires the print image's click to OrderDetailFragment.onViewClicked and undoes that wiring on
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

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  private View printImageView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks printImageView, and the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.printImageView, "method 'onViewClicked'");
    printImageView = view;
    // A debouncing listener, so several taps in quick succession fire onViewClicked once.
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
    // A second unbind throws. Clearing target and the listener lets the fragment and view be
    // collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    printImageView.setOnClickListener(null);
    printImageView = null;
  }
}
