/*
 * Loads the sale list from the gd endpoint and turns each returned sale into display rows.
 * loadSales sends the query, and SaleGdListCallback receives the reply. appendItems then adds one
 * type-2 summary row for each sale, followed by one type-3 row for each of its products. Both row
 * kinds point back to the same Sale, and product rows also carry their SaleDetailInfo.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.view.SaleDocListener;

import java.util.List;
import java.util.Map;

/**
 *  加载销售单列表.
 */
public class SaleGdListPresenter extends ViewPresenter<SaleDocListener> {

    int count = 0;

    public SaleGdListPresenter(SaleDocListener saleListView, BaseActivity activity) {
        super(saleListView, activity);
    }

    /**
     *  加载销售单列表.
     */
    public void loadSales(String productId, String kw, boolean isReset, boolean isGroupByProduct) {

        // The request-items header is always "product", and the stat header is "0" when grouping
        // by product and "1" otherwise.
        Map<String, String> header = ParamMapBuilder
                .zipToMap(new String[]{
                                "Lcyg-Request-Items", "Lcyg-Query-Stat"
                        },
                        new String[]{
                                "product", isGroupByProduct ? "0" : "1"
                        });
        // Pages hold 10 sales sorted ascending, and pt carries productId only when grouping by
        // product, otherwise null; isReset is passed on to the callback.
        ApiClient
                .createWithHeaders(header)
                .getWithParams("https://server.example/api/tenant/gd",
                        new String[] {"pageSize", "sortType", "kw",
                                "pt"},
                        new String[] {"10", "asc", kw,
                                !isGroupByProduct ? null: productId})
                .subscribe(new SaleGdListCallback(this, activity, isReset, isGroupByProduct));
    }

    /**
     * 追加商品
     * @param items 展示项
     * @param sales 销售单数据
     * @param start 顺序号起始数字
     * */
    final void appendItems(List<MultiTypeItem> items, List<Sale> sales, int start) {
        // Summary positions continue from start, so a start of 10 numbers three sales 11, 12 and
        // 13.
        int id = start;
        for (Sale sale : sales) {
            DocumentRecord record = new DocumentRecord();
            record.setId(sale.getId());
            record.setSale(sale);
            record.setPosition(++id);

            record.setCreatedTime(sale.getCreatedTime());
            record.setRecordedTime(sale.getRecordedTime());
            record.setDocCode(sale.getSaleCode());
            record.setDzName(sale.getVipName());
            record.setEmployeeName(sale.getEmployeeName());

            record.setDzMoney(DecimalUtils.formatNumber(sale.getTotalSaleMoney()));
            // The count text is built in pieces: count 3 with unpacked 2 gives "3(2)件", count 3
            // alone gives "3件", and unpacked 2 alone gives "(2)件".
            String dzCount = "";
            boolean addw = false;
            // A null count is treated as 0 and adds nothing.
            if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0D) != 0D) {
                dzCount += DecimalUtils.formatPlain(sale.getTotalCount());
                addw = true;
            }

            if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D) {
                dzCount += ("(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")"
                        +  "件");
            }
            else if (addw) {
                dzCount += "件";
            }

            // Both weights are summed and appended with the app's weight unit, so 1.5 and 0.5 add
            // "2" plus that unit after the piece text.
            if (DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()) != 0D) {
                dzCount += (DecimalUtils.formatPlain(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()))
                        + AppHelper.getWeightUnit());
            }

            // Trimming removes any outer spaces left by the formatted pieces.
            record.setDzCount(dzCount.trim());

            items.add(new MultiTypeItem(2, record));
            List<SaleDetailInfo> productList = sale.getProductList();
            // A sale without products gets only its summary row.
            if (productList == null || productList.isEmpty()) {
                continue;
            }
            // Product positions restart at 1 for each sale.
            int seq = 0;
            for (SaleDetailInfo sdi : productList) {
                DocumentRecord drp = new DocumentRecord();
                drp.setId(sale.getId());
                drp.setSale(sale);
                drp.setSaleProduct(sdi);
                drp.setPosition(++seq);
                drp.setDzName(sdi.getProductName());
                drp.setUnpackFlag(sdi.getUnpackFlag());
                // A packed product shows piece count and weight together, while an unpacked one
                // shows only its unpack count.
                if (!NullableValues.getBooleanOrDefault(sdi.getUnpackFlag(), false))
                    drp.setDzCount(AppHelper.formatPieceWeight(sdi.getProductCount(), sdi.getProductWeight()).trim());
                else {
                    // Only the PACKAGE and WEIGHT modes set a count, so any other mode leaves the
                    // count unset.
                    ProductUnitType put = ProductUnitType.of(sdi.getUnpackMode());
                    if (put == ProductUnitType.PACKAGE) {
                        drp.setDzCount(DecimalUtils.formatPlain(sdi.getUnpackCount()) + "件");
                    }
                    else if (put == ProductUnitType.WEIGHT) {
                        drp.setDzCount(DecimalUtils.formatPlain(sdi.getUnpackCount()) + AppHelper.getWeightUnit());
                    }
                }
                drp.setDzPrice(DecimalUtils.formatNumber(sdi.getProductPrice()));
                drp.setDzMoney(DecimalUtils.formatNumber(sdi.getSaleMoney()));

                String desc = "";
                // The peel part appears when either peel flag is set, and the gross weight is
                // shown from the product weight and both peel weights.
                if (NullableValues.getBooleanOrDefault(sdi.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(sdi.getPeelFlag2(), false)) {
                    desc += "毛重:" + DecimalUtils.sumText(new Double[]{sdi.getProductWeight(), sdi.getPeelWeight(), sdi.getPeelWeight2()});
                    if (NullableValues.getBooleanOrDefault(sdi.getPeelFlag(), false)) {
                        // First peel is shown as count × unit peel weight = peel weight.
                        desc += "  皮重:" + DecimalUtils.formatPlain(sdi.getPeelCount()) + "×" + DecimalUtils.formatPlain(sdi.getUnitPeelWeight()) + "=" +
                                DecimalUtils.formatPlain(sdi.getPeelWeight());
                    }
                    if (NullableValues.getBooleanOrDefault(sdi.getPeelFlag2(), false)) {
                        desc += "  二皮:" + DecimalUtils.formatPlain(sdi.getPeelWeight2());
                    }
                    // Each part ends with two spaces so the next part is separated from it.
                    desc += "  ";
                }
                if (NullableValues.getBooleanOrDefault(sdi.getBasketFlag(), false)) {
                    // The basket cost is shown as count × unit price, with the total from
                    // productFixed2String.
                    desc += sdi.getBasketTypeName() + ": " + DecimalUtils.formatPlain(sdi.getBasketCount()) + "×" + DecimalUtils.formatNumber(sdi.getUnitBasketPrice()) + "=" +
                            DecimalUtils.productFixed2String(sdi.getBasketCount(), sdi.getUnitBasketPrice()) + "  ";
                }
                if (NullableValues.getBooleanOrDefault(sdi.getExtraFlag(), false)) {
                    desc += AppHelper.getExtraFee() + ": " + DecimalUtils.formatPlain(sdi.getExtraCount()) + "×" + DecimalUtils.formatNumber(sdi.getExtraPrice()) + "=" +
                            DecimalUtils.productFixed2String(sdi.getExtraCount(), sdi.getExtraPrice());
                }

                // Trimming drops the trailing separator spaces.
                drp.setDesc(desc.trim());
                items.add(new MultiTypeItem(3, drp));
            }
        }
    }
}
