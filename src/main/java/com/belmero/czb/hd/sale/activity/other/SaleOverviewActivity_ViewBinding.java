/*
 * Attaches one debounced click listener to each of five views of SaleOverviewActivity (back,
 * refresh, begin date, end date and type). All of them forward to onViewClicked, which branches on
 * the view id. unbind clears the target and removes every listener and view reference, and calling
 * it twice throws. It implements Unbinder directly, so there is no superclass unbind to call.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleOverviewActivity_ViewBinding implements Unbinder {
  private SaleOverviewActivity target;

  private View backView;

  private View refreshView;

  private View beginView;

  private View endView;

  private View typeView;

  @UiThread
  public SaleOverviewActivity_ViewBinding(final SaleOverviewActivity target, View source) {
    this.target = target;

    View view;
    // Each view is required, so a missing id fails binding with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin, "method 'onViewClicked'");
    beginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "method 'onViewClicked'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onViewClicked'");
    typeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    beginView.setOnClickListener(null);
    beginView = null;
    endView.setOnClickListener(null);
    endView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
