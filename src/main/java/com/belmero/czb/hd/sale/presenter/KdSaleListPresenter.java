/*
 * Loads the Kd sale list and flattens it into display rows: one row of type 2 for each sale,
 * followed by one row of type 3 for each of its product lines. loadKdSaleList builds the headers
 * and query and gives the reply to KdSaleListPageCallback. That callback calls fillRows with
 * loadedCount so numbering carries on across loads. displayRows renders a given list from scratch.
 * loadedCount is package-visible state shared with the callback.
 */
package com.belmero.czb.hd.sale.presenter;

import static com.belmero.czb.hd.util.DateUtils.endTime;
import static com.belmero.czb.hd.util.DateUtils.startTime;
import static com.belmero.czb.hd.util.DecimalUtils.add2;
import static com.belmero.czb.hd.util.DecimalUtils.formatNumber;
import static com.belmero.czb.hd.util.DecimalUtils.formatPlain;
import static com.belmero.czb.hd.util.NullableValues.getBooleanOrDefault;
import static com.belmero.czb.hd.util.NullableValues.getDoubleOrDefault;

import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.view.DataListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.AppHelper;

import java.util.List;
import java.util.Map;

public class KdSaleListPresenter extends ViewPresenter<DataListView> {

    /**
     * Number of sales already numbered in the current list. Only KdSaleListPageCallback resets or
     * advances it.
     */
    int loadedCount = 0;

    public KdSaleListPresenter(DataListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     *
     * @param state 单据状态
     * @param st  开始时间
     * @param et  结束时间
     */
    public void loadKdSaleList(final String state, final String st, final String et, final String pt, boolean silent, final boolean unpackMode) {
        // The stat header is "1" only when unpackMode is off. This matches the callback, which
        // passes statistics to the view only in that mode.
        final Map<String, String> headers = ParamMapBuilder.zipToMap(
                new String[] {
                        "Lcyg-Request-Items",
                        "Lcyg-Query-Stat"},
                new String[] {
                        "product",
                        unpackMode ? "0" : "1"});
        final ApiClient client = ApiClient.createWithHeaders(headers);
        // Page size is fixed at 10 and results are sorted descending. A null st or et is sent as
        // null without conversion, and pt is sent only in unpackMode.
        client.getWithParams("https://backend.example/api/tenant/ph/kd",
                new String[] {"pageSize", "state", "sortType", "st", "et", "pt"},
                new String[] {"10",
                        state, "desc",
                        st == null ? null : startTime(st),
                        et == null ? null : endTime(et, true),
                        unpackMode ? pt : null}).subscribe(new KdSaleListPageCallback(this, activity, silent, unpackMode));
    }

    /**
     * Clears the given list first and numbers from 1. It neither reads nor changes loadedCount.
     */
    public void displayRows(List<MultiTypeItem> rows, List<Sale> sales) {
        rows.clear();
        fillRows(rows, sales, 0);
        getView().onDataLoaded(rows);
    }

    /**
     * offset is the number of sales already shown, so the sales here get positions offset + 1,
     * offset + 2 and so on. Product rows restart at 1 within each sale.
     */
    final void fillRows(List<MultiTypeItem> rows, List<Sale> sales, int offset) {
        for (Sale sale : sales) {
            DocumentRecord rc = new DocumentRecord();
            rc.setId(sale.getId());
            rc.setSale(sale);
            rc.setPosition(++offset);
            rc.setCreatedTime(sale.getCreatedTime());
            rc.setRecordedTime(sale.getRecordedTime());
            rc.setDocCode(sale.getSaleCode());
            rc.setDzName(sale.getVipName());
            rc.setEmployeeName(sale.getEmployeeName());
            rc.setDzMoney(formatNumber(sale.getSaleMoney()));

            // Builds the quantity text from three parts: piece count, unpacked count, and the
            // combined packed and unpacked weight. Null counts count as 0. For example, counts 5
            // and 2 with weight 3.5 give 5(2)件, then 3.5 and the weight unit, as formatPlain
            // formats them. A piece count of 0 with an unpacked count of 2 gives just (2)件, and
            // all zeros give an empty string.
            final double allWeight = add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
            String dzCount = "";
            boolean appendPiece = false;
            if (getDoubleOrDefault(sale.getTotalCount(), 0) != 0) {
                dzCount += formatPlain(sale.getTotalCount());
                appendPiece = true;
            }
            if (getDoubleOrDefault(sale.getUnpackTotalCount(), 0) != 0) {
                dzCount += "(" + formatPlain(sale.getUnpackTotalCount()
                ) + ")件";
            } else if (appendPiece) {
                dzCount += "件";
            }
            if (allWeight != 0) {
                dzCount += formatPlain(allWeight) + AppHelper.getWeightUnit();
            }
            rc.setDzCount(dzCount.trim());
            rows.add(new MultiTypeItem(2, rc));

            final List<SaleDetailInfo> sdtList = sale.getProductList();
            if (sdtList != null && ! sdtList.isEmpty()) {
                int i = 0;
                for (SaleDetailInfo sdt : sdtList) {
                    DocumentRecord cr = new DocumentRecord();
                    cr.setId(sale.getId());
                    cr.setSale(sale);
                    cr.setSaleProduct(sdt);
                    cr.setPosition(++i);
                    cr.setDzName(sdt.getProductName());
                    cr.setUnpackFlag(sdt.getUnpackFlag());
                    // A null unpack flag counts as false, so the line shows its count and weight.
                    // An unpacked line shows its unpack count followed by 件 for PACKAGE or by the
                    // weight unit for WEIGHT. Any other mode leaves dzCount unset.
                    if (! getBooleanOrDefault(sdt.getUnpackFlag(), false)) {
                        cr.setDzCount(AppHelper.formatPieceWeight(sdt.getProductCount(),
                                sdt.getProductWeight()).trim());
                    } else {
                        final ProductUnitType unpackMode = ProductUnitType.of(sdt.getUnpackMode());
                        if (unpackMode == ProductUnitType.PACKAGE) {
                            cr.setDzCount(formatPlain(sdt.getUnpackCount()) + "件");
                        } else if (unpackMode == ProductUnitType.WEIGHT) {
                            cr.setDzCount(formatPlain(sdt.getUnpackCount()) + AppHelper.getWeightUnit());
                        }
                    }
                    cr.setDzPrice(formatNumber(sdt.getProductPrice()));
                    cr.setDzMoney(formatNumber(sdt.getSaleMoney()));
                    // Each product row is added directly after its sale's row, so the rows of a
                    // sale stay together in the list.
                    rows.add(new MultiTypeItem(3, cr));
                }
            }
        }
    }
}
