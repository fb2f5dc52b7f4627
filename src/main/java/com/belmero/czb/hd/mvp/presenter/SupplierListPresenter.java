/*
 * Builds GET requests for the tenant supplier list and hands each response to a callback that
 * caches the suppliers and updates the SupplierListView. Five loadSuppliers overloads fill in
 * defaults and lead to the seven-argument one, which pages by the px value. loadSupplierPage
 * instead sends a numeric page index and sorts on account balance. The listOnly flag sets the
 * Lcyg-Query-Stat header and also decides which view method the callback calls.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplierListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;

public class SupplierListPresenter extends ViewPresenter<SupplierListView> {

    public SupplierListPresenter(SupplierListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Defaults are enableFlag true, an empty keyword, withDefault 0 and ab "-9"; the other short
     * overloads set withDefault to 1 instead.
     */
    public void loadSuppliers(final Integer sv, boolean silent, boolean listOnly) {
        loadSuppliers(sv, true, "", 0, "-9", silent, listOnly);
    }

    public void loadSuppliers(final Integer sv, boolean enableFlag, final String kw, boolean silent, boolean listOnly) {
        loadSuppliers(sv, enableFlag, kw, 1, "-9", silent, listOnly);
    }
    public void loadSuppliers(final Integer sv, boolean enableFlag, final String kw, String ab, boolean silent, boolean listOnly) {
        loadSuppliers(sv, enableFlag, kw, 1, ab, silent, listOnly);
    }

    public void loadSuppliers(final Integer sv, boolean enableFlag, final String kw, int withDefault, boolean silent, boolean listOnly) {
        loadSuppliers(sv, enableFlag, kw, withDefault, "-9", silent, listOnly);
    }
    /**
     * sv is read only when listOnly is true, so it must be non-null then; with listOnly false, px
     * is passed as null and sv is ignored. Page size is fixed at 10. Example: listOnly true sends
     * the header value "0" and px = sv, and the callback later calls showOrders without
     * statistics.
     */
    public void loadSuppliers(final Integer sv, boolean enableFlag, final String kw, int withDefault, String ab, boolean silent, boolean listOnly) {
        ApiClient
                .createWithHeaders(ParamMapBuilder.singleMap(
                        "Lcyg-Query-Stat", listOnly ? "0" : "1"
                ))
                .getWithParams("https://server.example/api/tenant/suppliers",
                        new String[]{
                                // 每页显示的条数
                                "pageSize",
                                "px",
                                // 关键词
                                "kw",
                                // 是否已启用
                                "enableFlag",
                                // 是否加载默认供货商
                                "withDefault",
                                "ab"
                        },
                        new String[]{
                                "10",
                                listOnly ? sv.toString() : null,
                                kw,
                                String.valueOf(enableFlag),
                                String.valueOf(withDefault),
                                ab
                        })
                .subscribe(new SupplierSearchCallback(this, activity, silent, listOnly));
    }

    /**
     * Unlike loadSuppliers, this pages by pageIndex rather than px and always sends sortField
     * accountBalance with the caller's sortType. It reports through SupplierSortCallback, which
     * handles the result the same way as SupplierSearchCallback.
     */
    public void loadSupplierPage(int pageIndex, boolean enableFlag, final String kw, final String sortType, int withDefault, String ab, boolean silent, boolean listOnly) {
        ApiClient.createWithHeaders(
                ParamMapBuilder.singleMap("Lcyg-Query-Stat", listOnly ? "0" : "1")
        ).getWithParams("https://server.example/api/tenant/suppliers", new String[]{
                "pageSize",
                "pageIndex",
                "kw",
                "sortType",
                "sortField",
                "enableFlag",
                "withDefault",
                "ab"
        }, new String[]{"10", String.valueOf(pageIndex), kw, sortType, "accountBalance", String.valueOf(enableFlag), String.valueOf(withDefault), ab})
                .subscribe(new SupplierSortCallback(this, activity, silent, listOnly));
    }
}
