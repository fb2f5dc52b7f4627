package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

/**
 * A paged customer list (VipListRequest). Failures arrive through UiCallback: onMessage for
 * transport errors, onBizSuccess for a business answer that ends the request.
 */
public interface VipDeleteView extends UiCallback {

    /**
     * A first page with its statistics: replaces the rows.
     */
    void showOrdersWithResult(List<Vip> data, SummaryData summary);

    /**
     * A later page: appended to the rows.
     */
    void showOrders(List<Vip> data);
}
