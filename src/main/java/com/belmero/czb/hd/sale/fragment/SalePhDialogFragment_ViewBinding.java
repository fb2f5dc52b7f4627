package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Butterknife binding. findRequiredView throws if either button is missing from the layout, and
 * both buttons route to onViewClicked.
 */
public class SalePhDialogFragment_ViewBinding implements Unbinder {
  private SalePhDialogFragment target;

  private View view2131296597;

  private View view2131296582;

  @UiThread
  public SalePhDialogFragment_ViewBinding(final SalePhDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131296597 = view;
    view.setOnClickListener(new SalePhSubmitBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new SalePhCancelBtnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. Clearing the listeners removes the buttons' references to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
