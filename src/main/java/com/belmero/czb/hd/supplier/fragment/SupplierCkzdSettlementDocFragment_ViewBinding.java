/*
 * Binds the fragment's close, submit and select-all views to its `onViewClicked`, each through a
 * debouncing click listener. It keeps each view so `unbind` can detach the listeners and drop its
 * references to the fragment and views.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierCkzdSettlementDocFragment_ViewBinding implements Unbinder {
  private SupplierCkzdSettlementDocFragment target;

  private View closeButtonView;

  private View submitButtonView;

  private View selectAllButtonView;

  @UiThread
  public SupplierCkzdSettlementDocFragment_ViewBinding(final SupplierCkzdSettlementDocFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails if the id is absent from `source`, and its message names the
    // `onViewClicked` method as the binding that needed the view.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_button, "method 'onViewClicked'");
    selectAllButtonView = view;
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
    // `target` is cleared on the first call, so a second call throws instead of touching listeners
    // that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets the views stop referencing this binding and, through it, the
    // fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    selectAllButtonView.setOnClickListener(null);
    selectAllButtonView = null;
  }
}
