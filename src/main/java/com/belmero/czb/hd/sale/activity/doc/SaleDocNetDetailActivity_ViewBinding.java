/*
 * Connects the back, reject, revise and print views of the network sale document detail screen to
 * click listeners that hold the activity, and detaches them on unbind. Each view found in the
 * constructor is stored so unbind can clear its listener and drop the reference. The activity
 * field doubles as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * 销售单网络详情界面 ButterKnife 注入
 */
public class SaleDocNetDetailActivity_ViewBinding implements Unbinder {
  private SaleDocNetDetailActivity activity;

  private View backView;

  private View deleteView;

  private View reviseView;

  private View printView;

  @UiThread
  public SaleDocNetDetailActivity_ViewBinding(final SaleDocNetDetailActivity activity,
      View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DocNetDetailBackClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.reject_btn, "method 'onClick'");
    // This field holds the view found by R.id.reject_btn.
    deleteView = view;
    view.setOnClickListener(new DocNetDetailVoidClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.revise_btn, "method 'onClick'");
    reviseView = view;
    view.setOnClickListener(new DocNetDetailEditClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.print_btn, "method 'onClick'");
    printView = view;
    view.setOnClickListener(new DocNetDetailPrintClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checked before anything is cleared, so a repeated call fails here rather than on the already
    // nulled views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    reviseView.setOnClickListener(null);
    reviseView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
