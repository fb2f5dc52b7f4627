/*
 * Connects the dialog's collect and return-basket buttons to
 * SupplyBasketDialogFragment.onViewClicked using ButterKnife debouncing listeners. The constructor
 * finds each required view and keeps a reference to it. unbind later clears both listeners and the
 * references, and can be called only once.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplyBasketDialogFragment_ViewBinding implements Unbinder {
  private SupplyBasketDialogFragment target;

  private View goCollectView;

  private View returnBasketView;

  @UiThread
  public SupplyBasketDialogFragment_ViewBinding(SupplyBasketDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the message names the method
    // being bound.
    view = Utils.findRequiredView(source, R.id.go_collect_btn, "method 'onViewClicked'");
    goCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_basket_btn, "method 'onViewClicked'");
    returnBasketView = view;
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
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goCollectView.setOnClickListener(null);
    goCollectView = null;
    returnBasketView.setOnClickListener(null);
    returnBasketView = null;
  }
}
