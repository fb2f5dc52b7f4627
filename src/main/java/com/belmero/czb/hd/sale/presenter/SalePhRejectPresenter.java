/*
 * Rejects a sale by posting its id and the reject description as form fields to the ph endpoint.
 * SalePhRejectCallback marks the sale rejected once the server accepts.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.view.DocDetailCallback;

/**
 *  驳单.
 */
public class SalePhRejectPresenter extends ViewPresenter<DocDetailCallback> {
    public SalePhRejectPresenter(DocDetailCallback callback, BaseActivity activity) {
        super(callback, activity);
    }

    /**
     *   驳单.
     */
    public void rejectSale(Sale sale, String description) {
        // String.valueOf turns the sale id into form text.
        ApiClient
                .createDefault()
                .postForm("https://server.example/api/tenant/ph",
                        new String[] {"id", "description"},
                        new String[] { String.valueOf(sale.getId()), description })
                .subscribe(new SalePhRejectCallback(this, activity, sale, description));
    }
}
