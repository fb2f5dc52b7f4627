/*
 * View that receives a supplier's balance as a double.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;

public interface SupplierBalanceView extends UiCallback {

    void showBalance(double balance);
}
