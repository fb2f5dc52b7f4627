/*
 * Connects the four footer buttons of SupplierSqzdActivity to click listeners and removes them
 * again. The constructor looks up each required view by id and attaches a listener holding both
 * this binding and the activity. unbind clears the activity, detaches every listener, drops the
 * view references and then calls super.unbind.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * @Desc  供应商欠款总单
 */
public class SupplierSqzdActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

  private SupplierSqzdActivity activity;
  private View btnRefresh;
  private View btnSettle;
  private View btnPrint;
  private View btnToggleAll;

  @UiThread
  public SupplierSqzdActivity_ViewBinding(SupplierSqzdActivity target, View source) {
    super(target, source);

    this.activity = target;

     //刷新
    btnRefresh = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefresh.setOnClickListener(new SqzdRefreshClickListener(this, target));

    //去结算
    btnSettle = Utils.findRequiredView(source, R.id.btn_settle, "method 'onViewClicked'");
    btnSettle.setOnClickListener(new SqzdSettleClickListener(this, target));

    //打印
    btnPrint = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    btnPrint.setOnClickListener(new SqzdPrintClickListener(this, target));

    //全选
    btnToggleAll = Utils.findRequiredView(source, R.id.btn_choose_all, "method 'onViewClicked'");
    btnToggleAll.setOnClickListener(new SqzdChooseAllClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A null activity marks bindings that were already cleared, so a second unbind throws instead
    // of touching released views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;

      btnRefresh.setOnClickListener(null);
      this.btnRefresh = null;

      btnSettle.setOnClickListener(null);
      this.btnSettle = null;

      btnPrint.setOnClickListener(null);
      this.btnPrint = null;

      btnToggleAll.setOnClickListener(null);
      this.btnToggleAll = null;

      super.unbind();
    }
  }
}
