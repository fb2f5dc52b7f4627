/*
 * Binds SupplierMoreOprDialogFragment's tv_record view so its clicks reach onViewClicked. unbind
 * clears that listener and drops the references, and it may be called only once.
 */
package com.belmero.czb.hd.supplier.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SupplierMoreOprDialogFragment_ViewBinding implements Unbinder {
  private SupplierMoreOprDialogFragment target;

  private View recordView;

  @UiThread
  public SupplierMoreOprDialogFragment_ViewBinding(final SupplierMoreOprDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_record is missing from source, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    recordView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recordView.setOnClickListener(null);
    recordView = null;
  }
}
