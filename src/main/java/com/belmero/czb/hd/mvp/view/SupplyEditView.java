/*
 * View told when one supply is updated with a description, and also given a list of supplies.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyEditView extends UiCallback {

    void showSupplyUpdated(SupplyOrder supply, String description);

    void showSupplies(List<SupplyOrder> data);
}
