package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

/**
 * Binds the back and share buttons on top of the base list bindings. unbind clears them before
 * calling super.unbind.
 */
public class VipTodayBillDetailActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private VipTodayBillDetailActivity target;

  private View view2131296426;

  private View view2131297295;

  @UiThread
  public VipTodayBillDetailActivity_ViewBinding(VipTodayBillDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both ids must exist in the layout, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new VipTodayBillDetailBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    view2131297295 = view;
    view.setOnClickListener(new VipTodayBillDetailShareBtnClickListener(this, target));
  }

  @Override
  public void unbind() {
    VipTodayBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;

    super.unbind();
  }
}
