/*
 * Attaches click listeners to the five action views of SupplierOprDialogFragment: tv_stock,
 * tv_deposit, edit_btn, continueBtn and delBtn. Each listener forwards to the fragment's single
 * onViewClicked. Every view is kept in its own field so unbind can clear its listener and release
 * it. unbind nulls target first and throws on a repeated call.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierOprDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are released.
   */
  private SupplierOprDialogFragment target;

  private View stockView;

  private View depositView;

  private View editView;

  private View continueView;

  private View delView;

  @UiThread
  public SupplierOprDialogFragment_ViewBinding(final SupplierOprDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain all five views.
    view = Utils.findRequiredView(source, R.id.tv_stock, "method 'onViewClicked'");
    stockView = view;
    // The debouncing listener lets one click through and ignores a click that comes while an
    // earlier one is still being handled.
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
    // Nulling target next makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is cleared before its field is dropped; the order between views does
    // not matter.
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
