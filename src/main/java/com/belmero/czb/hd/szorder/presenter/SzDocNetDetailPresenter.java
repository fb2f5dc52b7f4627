/*
 * Presenter for one SzDocument's detail view. It issues two requests against the sz-orders
 * endpoint, each answered by its own callback that updates the view: a fetch by id and a
 * rejection. Each call gets its client from ApiClient.createDefault().
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.sz.view.SzItemCallback;

public class SzDocNetDetailPresenter extends ViewPresenter<SzItemCallback> {

    public SzDocNetDetailPresenter(SzItemCallback view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Loads one document by id (GET sz-orders/{id}); the detail dialog and the entry screen show and
     * print what comes back (OrderDetailCallback -> onItemAdded).
     */
    public void deleteOrder(String id) {
        final String url = "https://server.example/api/tenant/sz-orders";
        ApiClient.createDefault()
                .getPath(url, id)
                .subscribe(new OrderDetailCallback(this, activity));
    }

    /**
     * Sends the document's id and the description as the paired form fields id and description
     * through deleteForm. The bean itself is changed only in RejectOrderCallback, once the server
     * reports success.
     */
    public void rejectOrder(SzDocument bean, String rejectDescription) {
        final String url = "https://server.example/api/tenant/sz-orders";
        final String[] params = new String[]{"id", "description"};
        final String[] values = new String[]{String.valueOf(bean.getId()), rejectDescription};

        ApiClient.createDefault()
                .deleteForm(url, params, values)
                .subscribe(new RejectOrderCallback(this, activity, bean, rejectDescription));
    }

}
