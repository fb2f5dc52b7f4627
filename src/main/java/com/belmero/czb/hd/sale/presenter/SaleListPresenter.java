/*
 * Loads the paged sale list and flattens it into display rows: one row of type 2 for each sale,
 * followed by one row of type 3 for each product line. loadSaleList requests one page and gives
 * the reply to SaleListPageCallback, which calls fillRows with loadedCount so numbering carries on
 * across pages. The row layout matches KdSaleListPresenter. This one reads the getters ending in 2
 * and also copies each sale's state onto its summary row.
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

public class SaleListPresenter extends ViewPresenter<DataListView> {

    /**
     * Number of sales already numbered in the current list. Only SaleListPageCallback resets it
     * (on page 1) and advances it.
     */
    int loadedCount = 0;

    public SaleListPresenter(DataListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadSaleList(final String startDate, final String endDate, int pageIndex, boolean silent) {
        // The stat header is "1" only for page 1, which matches the callback passing statistics
        // only for that page.
        final Map<String, String> headers = ParamMapBuilder.zipToMap(
                new String[] {"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[] {"product", pageIndex != 1 ? "0" : "1"});
        final ApiClient client = ApiClient.createWithHeaders(headers);
        // Page size is fixed at 10 and results are sorted descending. Unlike the Kd list,
        // startDate and endDate always go through startTime and endTime, with no null check.
        client.getWithParams("https://backend.example/api/tenant/ph",
                new String[] {"pageIndex", "pageSize", "sortType", "st", "et"},
                new String[] {String.valueOf(pageIndex), "10",
                        "desc", startTime(startDate), endTime(endDate, true)
                })
                .subscribe(new SaleListPageCallback(this, activity, silent, pageIndex));
    }

    /**
     * offset is the number of sales already shown, so the sales here get positions offset + 1
     * onward. Product rows restart at 1 within each sale.
     */
    final void fillRows(List<MultiTypeItem> rows, List<Sale> sales, int offset) {
        for (Sale sale : sales) {
            DocumentRecord rc = new DocumentRecord();
            rc.setId(sale.getId());
            rc.setSale(sale);
            rc.setPosition(++offset);
            rc.setCreatedTime(sale.getCreatedTime2());
            rc.setRecordedTime(sale.getRecordedTime());
            rc.setDocCode(sale.getSaleCode());
            rc.setDzName(sale.getVipName());
            rc.setState(sale.getState());
            rc.setEmployeeName(sale.getEmployeeName2());
            rc.setDzMoney(formatNumber(sale.getSaleMoney2()));

            // The quantity text is built as in KdSaleListPresenter, with null counts counting as
            // 0. For example, counts 5 and 2 with weight 3.5 give 5(2)件, then 3.5 and the weight
            // unit. A piece count of 5 with no unpacked count gives 5件.
            final double allWeight = add2(sale.getTotalWeight2(), sale.getUnpackTotalWeight2());
            String dzCount = "";
            boolean appendPiece = false;
            if (getDoubleOrDefault(sale.getTotalCount2(), 0) != 0) {
                dzCount += formatPlain(sale.getTotalCount2());
                appendPiece = true;
            }
            if (getDoubleOrDefault(sale.getUnpackTotalCount2(), 0) != 0) {
                dzCount += "(" + formatPlain(sale.getUnpackTotalCount2()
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
                    // Unpacked lines append 件 for PACKAGE or the weight unit for WEIGHT, and any
                    // other mode leaves dzCount unset.
                    if (! getBooleanOrDefault(sdt.getUnpackFlag(), false)) {
                        cr.setDzCount(AppHelper.formatPieceWeight(sdt.getProductCount2(),
                                sdt.getProductWeight2()).trim());
                    } else {
                        final ProductUnitType unpackMode = ProductUnitType.of(sdt.getUnpackMode());
                        if (unpackMode == ProductUnitType.PACKAGE) {
                            cr.setDzCount(formatPlain(sdt.getUnpackCount2()) + "件");
                        } else if (unpackMode == ProductUnitType.WEIGHT) {
                            cr.setDzCount(formatPlain(sdt.getUnpackCount2()) + AppHelper.getWeightUnit());
                        }
                    }
                    cr.setDzPrice(formatNumber(sdt.getProductPrice2()));
                    cr.setDzMoney(formatNumber(sdt.getSaleMoney2()));
                    rows.add(new MultiTypeItem(3, cr));
                }
            }
        }
    }
}
