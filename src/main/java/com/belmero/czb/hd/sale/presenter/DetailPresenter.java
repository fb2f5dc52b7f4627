package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.saledoc.view.DocumentDetailView;

public class DetailPresenter extends ViewPresenter<DocumentDetailView> {

    public DetailPresenter(DocumentDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Fetches one document by id. The request header asks only for product items to be included.
     */
    public void loadDetail(String documentId) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap(
                "Lcyg-Request-Items", "product")).getById("https://backend.example/api/tenant/gd", documentId)
                .a(new DetailCallback(this, activity));
    }
}
