package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the close, submit and select-all buttons to onViewClicked and keeps each view so that
 * unbind can detach its listener.
 */
public class SupplierCkzdSettlementDocFragment_ViewBinding implements Unbinder {
  private SupplierCkzdSettlementDocFragment target;

  private View view2131296517;

  private View view2131297356;

  private View view2131297282;

  @UiThread
  public SupplierCkzdSettlementDocFragment_ViewBinding(final SupplierCkzdSettlementDocFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    view2131296517 = view;
    // Debounced here, and onViewClicked also checks for fast clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_button, "method 'onViewClicked'");
    view2131297282 = view;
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
    // A second unbind throws. The target is cleared before the listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
  }
}
