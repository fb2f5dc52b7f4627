/*
 * Binds the back and share buttons to VipTodayBillDetailActivity.onViewClicked, on top of the
 * shared list bindings made by the superclass. unbind detaches both click listeners and clears the
 * target, then calls the superclass unbind; a second call throws.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class VipTodayBillDetailActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private VipTodayBillDetailActivity target;

  private View backView;

  private View shareView;

  @UiThread
  public VipTodayBillDetailActivity_ViewBinding(VipTodayBillDetailActivity target, View source) {
    // Binds the shared list views first, before this class binds its two buttons.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new VipTodayBillDetailBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new VipTodayBillDetailShareBtnClickListener(this, target));
  }

  @Override
  public void unbind() {
    VipTodayBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Called after this class has released its own buttons.
    super.unbind();
  }
}
