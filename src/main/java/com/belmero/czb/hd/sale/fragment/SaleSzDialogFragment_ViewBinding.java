/*
 * Wires the dialog's three clickable views to the fragment and keeps references to them so unbind
 * can detach their listeners.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleSzDialogFragment_ViewBinding implements Unbinder {
  private SaleSzDialogFragment target;

  private View dssCloseView;

  private View dssSelectView;

  private View dssSelectBasketView;

  @UiThread
  public SaleSzDialogFragment_ViewBinding(final SaleSzDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source and names the method in its message.
    // Each view gets a listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.dssCloseView, "method 'onViewClicked'");
    dssCloseView = view;
    view.setOnClickListener(new CloseViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dssSelectView, "method 'onViewClicked'");
    dssSelectView = view;
    view.setOnClickListener(new SelectSzViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dssSelectBasketView, "method 'onViewClicked'");
    dssSelectBasketView = view;
    view.setOnClickListener(new SelectBasketViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing target and the listeners lets go of the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dssCloseView.setOnClickListener(null);
    dssCloseView = null;
    dssSelectView.setOnClickListener(null);
    dssSelectView = null;
    dssSelectBasketView.setOnClickListener(null);
    dssSelectBasketView = null;
  }
}
