package com.belmero.czb.hd.dgmanage;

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
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.view.DataListView;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;

import java.util.List;

/**
 * Guide documents (导购单据): the orders guides took, waiting to be cashed out at the counter
 * (state NORMAL) or already cashed out (state CASHIER, set when a sale names the order in
 * dgOrderId).
 */
public class DgDocPresenter extends ViewPresenter<DataListView> {

    /**
     * Documents already listed. A fresh load restarts from 0, and each reply adds its size, so the
     * row numbers carry on across pages.
     */
    int loadedCount = 0;

    public DgDocPresenter(DataListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Page size 10, newest first. pt is the created timestamp of the last row held and is sent
     * only when appending; statistics are asked for only on a fresh load. kw searches the code,
     * the guide and the customer.
     */
    public void loadDocList(String startDate, String endDate, String pt, String kw, boolean silent, boolean append) {
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        new String[]{"product", append ? "0" : "1"}))
                .getWithParams("https://backend.example/api/tenant/dg",
                        new String[]{"pageSize", "sortType", "kw", "st", "et", "pt"},
                        new String[]{"10", "desc", kw, DateUtils.startTime(startDate),
                                DateUtils.endTime(endDate, true), append ? pt : null})
                .subscribe(new DgDocListCallback(this, activity, silent, append));
    }

    /**
     * One header row (type 2) per document, numbered from offset + 1, followed by one row (type 3)
     * per product line, numbered from 1.
     */
    void fillRows(List<MultiTypeItem> rows, List<Sale> sales, int offset) {
        for (Sale sale : sales) {
            DocumentRecord rc = new DocumentRecord();
            rc.setId(sale.getId());
            rc.setSale(sale);
            rc.setPosition(++offset);
            rc.setState(sale.getState());
            rc.setCreatedTime(sale.getCreatedTime());
            rc.setRecordedTime(sale.getRecordedTime());
            rc.setDocCode(sale.getSaleCode());
            rc.setDzName(sale.getDgName());
            rc.setVipName(sale.getVipName());
            rc.setEmployeeName(sale.getEmployeeName());
            rc.setDzMoney(formatNumber(sale.getSaleMoney()));

            // Count, then the bracketed unpacked count, then 件, then the weight with its unit;
            // null or zero parts are left out.
            double allWeight = add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
            String dzCount = "";
            boolean appendPiece = false;
            if (getDoubleOrDefault(sale.getTotalCount(), 0) != 0) {
                dzCount += formatPlain(sale.getTotalCount());
                appendPiece = true;
            }
            if (getDoubleOrDefault(sale.getUnpackTotalCount(), 0) != 0) {
                dzCount += "(" + formatPlain(sale.getUnpackTotalCount()) + ")件";
            } else if (appendPiece) {
                dzCount += "件";
            }
            if (allWeight != 0) {
                dzCount += formatPlain(allWeight) + AppHelper.getWeightUnit();
            }
            rc.setDzCount(dzCount.trim());
            rows.add(new MultiTypeItem(2, rc));

            List<SaleDetailInfo> lines = sale.getProductList();
            if (lines == null) continue;
            int i = 0;
            for (SaleDetailInfo line : lines) {
                DocumentRecord cr = new DocumentRecord();
                cr.setId(sale.getId());
                cr.setSale(sale);
                cr.setSaleProduct(line);
                cr.setPosition(++i);
                cr.setDzName(line.getProductName());
                cr.setUnpackFlag(line.getUnpackFlag());
                if (getBooleanOrDefault(line.getUnpackFlag(), false)) {
                    ProductUnitType unpackMode = ProductUnitType.of(line.getUnpackMode());
                    if (unpackMode == ProductUnitType.PACKAGE) {
                        cr.setDzCount(formatPlain(line.getUnpackCount()) + "件");
                    } else if (unpackMode == ProductUnitType.WEIGHT) {
                        cr.setDzCount(formatPlain(line.getUnpackCount()) + AppHelper.getWeightUnit());
                    }
                }
                cr.setDzPrice(formatNumber(line.getProductPrice()));
                cr.setDzMoney(formatNumber(line.getSaleMoney()));
                rows.add(new MultiTypeItem(3, cr));
            }
        }
    }
}
