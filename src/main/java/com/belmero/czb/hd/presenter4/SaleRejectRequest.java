/*
 * Issues the two server calls used by the settlement document view: fetching one sale by id, and
 * rejecting a sale with a description. Each call subscribes its own callback, which reports back
 * through this presenter's view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.SettlementDocView;

public class SaleRejectRequest extends ViewPresenter<SettlementDocView> {

    public SaleRejectRequest(SettlementDocView saleView, BaseActivity activity) {
        super(saleView, activity);
    }

    public void cancelSale(String id) {
        ApiClient.createDefault().getPath("https://api.shop.example/api/tenant/sales",id)
                .subscribe(new SaleFetchCallback(this,activity));
    }

    /**
     * The callback keeps the sale object itself, so the rejection can be applied to it on success.
     */
    public void rejectSale(Sale sale, String description) {
        ApiClient.createDefault().deleteForm("https://api.shop.example/api/tenant/sales", new String[]{
                "id","description"
        },new String[]{
                String.valueOf(sale.getId()),description
        }).subscribe(new SaleRejectCallback(this,activity,sale,description));
    }

}
