package com.belmero.czb.hd.shared.callback;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * 销售单备注回调
 */
public interface SaleRemarkListener extends UiCallback {
    /**
     * 销售单备注结果回调
     * @param sale
     * @param remark
     */
    void onSaleRemarkChanged(Sale sale, String remark);
}
