/*
 * Requests a page of SzType records filtered by document type, enabled state and keyword, always
 * with the Lcyg-Query-Count header set to "1". QueryTypesCallback then caches and displays them.
 * queryTypes is the ten-per-page form of queryTypesPaged.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sz.view.SzTypeListView;

public class SzTypeListPresenter extends ViewPresenter<SzTypeListView> {

    public SzTypeListPresenter(SzTypeListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryTypes(int pageIndex, String documentType,
                            String kw, boolean enableFlag,
                            boolean showFirstPage, boolean showDetails) {
        queryTypesPaged(pageIndex, 10, documentType, kw, enableFlag, showFirstPage, showDetails);
    }

    public void queryTypesPaged(int pageIndex, int pageSize,
                                String documentType, String kw,
                                boolean enableFlag,
                                boolean showFirstPage, boolean showDetails) {

        final String uri = "https://server.example/api/tenant/sz-types";
        final String[] params = new String[]{"documentType", "enableFlag", "kw", "pageSize", "pageIndex"};
        // Booleans and numbers are sent as text: enableFlag becomes "true" or "false", and
        // pageSize 10 with pageIndex 2 becomes "10" and "2". The values keep the same order as
        // params.
        final String[] values = new String[]{documentType, String.valueOf(enableFlag), kw, String.valueOf(pageSize), String.valueOf(pageIndex)};

        ApiClient client = ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Count", "1"));
        client.getWithParams(uri, params, values)
                .subscribe(new QueryTypesCallback(this, activity, showFirstPage, showDetails));
    }

}
