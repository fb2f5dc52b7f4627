/*
 * Target of the supply detail callbacks: showSupply after a load, and showSupplyWithNote after a
 * reject, whose balance may be null.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface SupplyDetailView extends UiCallback {

    void showSupply(SupplyOrder supply);

    /**
     * @param supply 供货订单实体
     * @param accountBalance 供货商余额
     */
    void showSupplyWithNote(SupplyOrder supply, String accountBalance);
}
