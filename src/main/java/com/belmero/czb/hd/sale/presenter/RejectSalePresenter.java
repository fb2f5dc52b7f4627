/*
 * Rejects a sale by sending a DELETE form to the Kd endpoint with the sale id and the description.
 * It gives the original Sale and the description to RejectSaleCallback, which updates that same
 * object once the request succeeds.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.view.DocDetailCallback;
import com.belmero.czb.hd.network.ApiClient;

public class RejectSalePresenter extends ViewPresenter<DocDetailCallback> {

    public RejectSalePresenter(DocDetailCallback callback, BaseActivity activity) {
        super(callback, activity);
    }

    public void rejectSale(final Sale sale, final String description) {
        final ApiClient client = ApiClient.createDefault();
        client.deleteForm("https://backend.example/api/tenant/ph/kd",
                new String[] {"id", "description"},
                new String[] {String.valueOf(sale.getId()), description})
                .subscribe(new RejectSaleCallback(this, activity, sale, description));
    }
}
