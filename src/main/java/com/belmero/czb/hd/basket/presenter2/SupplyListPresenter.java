/*
 * Requests pages of supply orders with their product lines and owns the position counter that
 * SupplyListCallback uses to number product rows across pages. loadSupplies builds the query and
 * subscribes the callback. buildItems separately turns a list of orders into day-grouped rows and
 * passes them to the view.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.SupplyPagedView;

import java.util.List;

public class SupplyListPresenter extends ViewPresenter<SupplyPagedView> {
    /**
     * Running number of product rows shown so far. The callback resets it on a first-page load and
     * increases it once for every product line.
     */
    int position = 0;

    public SupplyListPresenter(SupplyPagedView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadSupplies(String carNo,
                             String kw,
                             String state,
                             String bd,
                             String documentType,
                             String st,
                             String et,
                             String pt,
                             boolean silent,
                             boolean loadMore) {

        // The stat header is 1 only for a first page, so statistics are requested only then. pt is
        // sent only when loading more and is null otherwise. Each request asks for 10 orders
        // sorted descending, with st and et passed through DateUtils.startTime and endTime.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                    new String[] {"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                    new String[] {"product", loadMore?"0":"1"}
                )).getWithParams("https://supply.example/api/tenant/supplies",
                    new String[] {"pageSize", "carNo", "kw", "state", "bd", "documentType", "sortType", "st", "et", "pt"},
                    new String[] {
                            "10",
                            carNo,
                            kw,
                            state,
                            bd,
                            documentType,
                            "desc",
                            DateUtils.startTime(st),
                            DateUtils.endTime(et, true),
                            loadMore?pt:null
                    })
                .subscribe(new SupplyListCallback(this, activity, silent, loadMore));
    }

    public void buildItems(List<MultiTypeItem> items, List<SupplyOrder> supplies) {
        items.clear();
        String lastShowDate = "";
        for (SupplyOrder supply : supplies) {
            String date = DateUtils.format(supply.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY);
            // A date header of type 1 is added whenever the formatted day differs from the
            // previous order's, so orders must arrive grouped by day. For days D1, D1, D2 the rows
            // are header D1, order, order, header D2, order.
            if (!lastShowDate.equals(date)) {
                items.add(new MultiTypeItem(1, date));
                lastShowDate = date;
            }

            items.add(new MultiTypeItem(2, supply));
        }

        getView().showItems(items);
    }
}
