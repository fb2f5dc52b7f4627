package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

/**
 * Passes the focus flag of the bound view on to VipAllBillActivity.onEtFocusChanged.
 */
class VipAllBillFocusListener implements View.OnFocusChangeListener {
  final VipAllBillActivity_ViewBinding binding;

  final VipAllBillActivity target;

  VipAllBillFocusListener(VipAllBillActivity_ViewBinding binding, VipAllBillActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    target.onEtFocusChanged(hasFocus);
  }
}
