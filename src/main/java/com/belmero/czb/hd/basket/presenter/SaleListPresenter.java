/*
 * Builds the basket list query and hands the response to SaleListCallback, which turns it into
 * rows. The position field is shared with that callback as the running sale number. showSales
 * rebuilds the rows from sales already held, with no request.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.shared.callback.ProductListener;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;
import java.util.Map;

public class SaleListPresenter extends ViewPresenter<ProductListener> {
    /**
     * Package-private so that SaleListCallback can reset and advance it; it holds the last sale
     * position assigned.
     */
    int position = 0;

    public SaleListPresenter(ProductListener saleListener, BaseActivity activity) {
        super(saleListener, activity);
    }

    public void loadSales(String gid,
                          String state,
                          String startTime,
                          String endTime,
                          String type,
                          String kw,
                          boolean sortByDate,
                          boolean append,
                          boolean statQuery) {
        // keys and values are paired by index, so both arrays must keep the same order and length.
        String[] keys = new String[]{
                "pageSize", "state", "sortType", "kw", "searchSy", "searchTy", "st", "et", "pt", "pid",
        };
        String[] values = new String[]{
                "10", state, "desc", kw, sortByDate ? "1" : "", sortByDate ? "" : "1", DateUtils.startTime(startTime), DateUtils.endTime(endTime, true),
                statQuery ? type : null, statQuery ? gid : null,
        };

        // The stat header is "0" for a stat query and "1" otherwise; only the basket item is
        // requested.
        Map<String, String> headers = ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[]{"basket", statQuery ? "0" : "1"}
        );

        ApiClient.createWithHeaders(headers)
                .getWithParams("https://server.example/api/tenant/baskets", keys, values)
                .subscribe(new SaleListCallback(this, activity, append, statQuery));
    }

    /**
     * Clears and refills the caller's list in place. Sales are numbered from 1 and items from 1
     * within each sale, independent of the position field, and no totals are computed. The result
     * is passed to onProductsRemoved.
     */
    public void showSales(List<MultiTypeItem> items, List<Sale> sales) {
        items.clear();

        int i = 0;
        for (Sale sale : sales) {
            sale.setPosition(++i);
            items.add(new MultiTypeItem(2, sale));

            List<BasketItem> basketItems = sale.getBasketItemList();
            if (null != basketItems && !basketItems.isEmpty()) {
                int k = 0;
                for (BasketItem basketItem : basketItems) {
                    basketItem.setPosition(++k);
                    basketItem.setSaleId(sale.getSaleId());
                    basketItem.setBasketId(sale.getId());
                    basketItem.setDocumentType(sale.getDocumentType());

                    items.add(new MultiTypeItem(3, basketItem));
                }
            }
        }

        getView().onProductsRemoved(items);
    }
}
