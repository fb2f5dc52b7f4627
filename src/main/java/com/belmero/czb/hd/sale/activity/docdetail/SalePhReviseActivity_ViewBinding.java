/*
 * Connects the back, submit and remark views of the revise screen to its onViewClicked through
 * debouncing click listeners, and keeps each view so unbind can detach its listener.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SalePhReviseActivity_ViewBinding implements Unbinder {
  private SalePhReviseActivity target;

  private View backView;

  private View submitView;

  private View remarkView;

  @UiThread
  public SalePhReviseActivity_ViewBinding(final SalePhReviseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread, so a fast double tap on submit is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_btn, "method 'onViewClicked'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
  }
}
