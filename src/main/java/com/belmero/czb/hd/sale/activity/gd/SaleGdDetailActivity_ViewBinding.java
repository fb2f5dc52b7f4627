/*
 * Attaches click listeners, each holding the activity, to the held-order detail screen's back,
 * print, void and revise views, and detaches them on unbind. The constructor stores every view it
 * finds so unbind can clear exactly those listeners. The activity field marks the binding as live,
 * so a second unbind throws IllegalStateException.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * 挂单详情页面 ButterKnife 注入
 */
public class SaleGdDetailActivity_ViewBinding implements Unbinder {
  private SaleGdDetailActivity activity;

  private View backView;

  private View printView;

  private View deleteView;

  private View reviseView;

  @UiThread
  public SaleGdDetailActivity_ViewBinding(final SaleGdDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the layout lacks the id; the back listener forwards to onViewClicked, which
    // branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_doc_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SaleGdBackClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new SaleGdDetailPrintClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.btn_doc_del, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new SaleGdDetailDocDelClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.btn_revise, "method 'onViewClicked'");
    reviseView = view;
    view.setOnClickListener(new SaleGdDetailReviseClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null first so that any later unbind fails the check above.
    activity = null;

    backView.setOnClickListener(null);
    backView = null;
    printView.setOnClickListener(null);
    printView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    reviseView.setOnClickListener(null);
    reviseView = null;
  }
}
