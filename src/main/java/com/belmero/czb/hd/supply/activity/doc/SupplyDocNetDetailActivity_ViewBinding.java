/*
 * Connects the back, cancel, modify and print views of SupplyDocNetDetailActivity to its onClick
 * method through ButterKnife. The constructor finds each id in source, gives the view a debounced
 * click listener and stores it. unbind can run once; it removes those listeners and drops the
 * references. onClick tells the four views apart by id, so the ids here must match the cases in
 * its switch.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplyDocNetDetailActivity_ViewBinding implements Unbinder {
  private SupplyDocNetDetailActivity target;

  private View ibBack;

  private View ibCancel;

  private View ibModify;

  private View ibPrint;

  @UiThread
  public SupplyDocNetDetailActivity_ViewBinding(SupplyDocNetDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail when binding, not later when the view is clicked.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    ibBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'onClick'");
    ibCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_modify, "method 'onClick'");
    ibModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_print, "method 'onClick'");
    ibPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDocNetDetailActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ibBack.setOnClickListener(null);
    ibBack = null;
    ibCancel.setOnClickListener(null);
    ibCancel = null;
    ibModify.setOnClickListener(null);
    ibModify = null;
    ibPrint.setOnClickListener(null);
    ibPrint = null;
  }
}
