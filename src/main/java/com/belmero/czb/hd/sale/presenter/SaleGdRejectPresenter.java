/*
 * Rejects a sale by sending a delete request with form fields id and description, with the id
 * turned into text by String.valueOf. The same Sale and description go to SaleGdRejectCallback,
 * which writes the rejection onto that Sale on success.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.SaleGdRejectView;
import com.belmero.czb.hd.sale.bean.Sale;

public class SaleGdRejectPresenter extends ViewPresenter<SaleGdRejectView> {

    public SaleGdRejectPresenter(SaleGdRejectView view, BaseActivity activity) {
        super(view, activity);
    }

    public void reject(Sale sale, String description) {
        ApiClient.createDefault().deleteForm("https://backend.example/api/tenant/gd", new String[]{"id", "description"},
                new String[]{String.valueOf(sale.getId()), description})
                .subscribe(new SaleGdRejectCallback(this, activity, sale, description));
    }
}
