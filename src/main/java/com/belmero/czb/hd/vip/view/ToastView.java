package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.UiCallback;

/**
 * A customer's balance at a chosen time (VipBalanceRequest).
 */
public interface ToastView extends UiCallback {

    void showBalance(double balance);
}
