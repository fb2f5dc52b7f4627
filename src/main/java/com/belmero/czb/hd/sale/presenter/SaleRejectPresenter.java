/*
 * Sends the rejection of a sale to the server and routes the outcome through SaleRejectCallback.
 * The callback also keeps the sale and description so it can update the sale locally after
 * success.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.view.SaleRejectView;

/**
 * reject presenter
 */
public class SaleRejectPresenter extends ViewPresenter<SaleRejectView> {

    public SaleRejectPresenter(SaleRejectView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 单据退回
     *
     * @param sale        sale
     * @param description reason for rejection
     */
    public void reject(Sale sale, String description) {
        String url = "https://api.example/api/tenant/sales";
        // Names and values match by position: the sale's id as text, then the description, both
        // sent through deleteForm.
        String[] names = {"id", "description"};
        String[] values = {String.valueOf(sale.getId()), description};
        ApiClient.createDefault()
                .deleteForm(url, names, values)
                .subscribe(new SaleRejectCallback(this, activity, sale, description));
    }
}
