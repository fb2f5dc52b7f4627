/*
 * Builds the paged request for the operator's sale list and turns the returned sales into rows for
 * a list with several row types. loadSales sends the page, filters and date range as query
 * parameters, with headers that ask for each sale's product, basket, sz and pay lists. It hands
 * the response to SaleListCallback along with the quiet and append flags. fillItems only appends
 * to the list it is given. For each sale it adds one header row, then detail rows whose content
 * depends on the bill type.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.view.SaleDocListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * Presenter for SaleDocListView. loadSales passes the inherited activity to the callback it
 * subscribes.
 */
public class SaleOptListPresenter extends ViewPresenter<SaleDocListView> {
    /**
     * Package-visible, so other classes in this package can read or change it. It starts at 0 for
     * each new presenter.
     */
    int position = 0; //当前处理到第几个

    /**
     * The view and activity go to ViewPresenter. getView() and the activity field used by
     * loadSales come from there.
     */
    public SaleOptListPresenter(SaleDocListView view, BaseActivity activity) {
        super(view, activity);
    }

    // 单据列表
    // quiet 代表加载数据时是否需要显示加载窗
    public void loadSales(int page,
                          String state,
                          String docTypes,
                          String start,
                          String end,
                          boolean quiet,
                          boolean append) {
        // Page 1 asks for totals ("1") and later pages send "0". Each sale comes with its product,
        // basket, sz and pay lists, which fillItems reads.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[] { "Lcyg-Request-Items", "Lcyg-Query-Stat" },
                new String[] {
                        "product,basket,sz,pay",
                        (page == 1) ? "1" : "0"
                }
        )).getWithParams("https://backend.example/api/tenant/sales/opt",
                new String[] {
                        "pageIndex",
                        "pageSize",
                        "state",
                        "documentType",
                        "sortType",
                        "st",
                        "et"
                },
                new String[] {
                        String.valueOf(page),
                        "10",
                        state,
                        docTypes,
                        "desc",
                        DateUtils.startTime(start),
                        DateUtils.endTime(end, true)
                }).subscribe(new SaleListCallback(this, activity, quiet, append));
    }

    // 按照单据结构转换数据
    final void fillItems(List<MultiTypeItem> items, List<Sale> sales, int start) {
        // Turns sales into list rows: a type-2 header for each sale, then its type-3 detail rows.
        // start is the number before the first header, so start 10 with 3 sales gives headers 11,
        // 12, 13. start is an int, so the caller's value does not change.
        for (Sale sale : sales) {
            // The switch below runs on this value, so BillType.of must return a constant for every
            // document type the server sends.
            BillType type = BillType.of(sale.getDocumentType());
            DocumentRecord record = new DocumentRecord();
            record.setId(sale.getId());
            // The header keeps the whole Sale, so whoever handles the row can reach all of its
            // fields, not just the formatted text.
            record.setSale(sale);   //源数据
            // Pre-increment: the first header gets start + 1, and every sale's header number is
            // one more than the previous one.
            record.setPosition(++start);
            record.setDocType(type);
            record.setCreatedTime(sale.getCreatedTime());
            record.setRecordedTime(sale.getRecordedTime());
            record.setDocCode(sale.getSaleCode());
            record.setDzName(sale.getVipName());
            // Pay modes are copied as the server sent them, with no formatting.
            record.setPayMode(sale.getPayModes());
            // The header is added before its details so the rows stay grouped under it.
            items.add(new MultiTypeItem(2, record));

            // Detail rows number from 1 within each sale. The member-debt case counts up from this
            // 0 without resetting it.
            int m = 0;
            // Bill types with no case get only the header row, with no count or money set.
            switch (type) {
                // These four sale types share one conversion, which fills the header's count and
                // money and adds product, basket and sz rows.
                case XS:
                case XT:
                case XSFJ:
                case XTFJ:
                    /************************************* 转化[销售]单据 *************************************/
                    record.setDzMoney(DecimalUtils.formatNumber(sale.getTotalSaleMoney()));
                    record.setRealMoney(DecimalUtils.formatNumber(sale.getTotalRealMoney()));
                    // The ml money goes through NullableValues rather than
                    // DecimalUtils.formatNumber, unlike the other money fields.
                    record.setMlMoney(NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                    // Total weight adds the whole and the unpacked weights.
                    double weight = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()); // 总重量
                    String count = "";
                    boolean cycleFlag = false; // 是否已写入件数
                    // Count text is the whole count, then the unpacked count in brackets, "件"
                    // once, then the weight and its unit. Null counts are read as 0. Example: 5
                    // whole, 2 unpacked and weight 12.5 give "5(2)件12.5" plus the unit. 5 whole
                    // alone gives "5件", and all zero gives "".
                    if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0) {
                        count += DecimalUtils.formatPlain(sale.getTotalCount());
                        cycleFlag = true;
                    }
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                        count += "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")件";
                    } else if (cycleFlag) {
                        count += "件";
                    }
                    // Weight is checked on its own. A sale with zero counts but weight 12.5 gets
                    // only "12.5" plus the unit, with no "件".
                    if (weight != 0) {
                        count += DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
                    }
                    // The finished count text is stored trimmed, so it may be empty when counts
                    // and weight are all zero.
                    record.setDzCount(count.trim());
                    List<SaleDetailInfo> saleProducts = sale.getProductList();
                    if (saleProducts != null && !saleProducts.isEmpty()) {
                        // Product rows are numbered from 1 within this sale. Basket and sz rows
                        // keep counting from where these stop.
                        m = 0;
                        for (SaleDetailInfo saleProduct : saleProducts) {
                            DocumentRecord r = new DocumentRecord();
                            r.setId(sale.getId());
                            r.setSale(sale); // 源数据
                            // Product rows also keep their SaleDetailInfo, unlike basket, sz and
                            // payment rows, which have only the Sale.
                            r.setSaleProduct(saleProduct); // 源数据
                            r.setPosition(++m);
                            r.setDzName(saleProduct.getProductName());
                            r.setUnpackFlag(saleProduct.getUnpackFlag());
                            // A null unpack flag is treated as packed.
                            if (!NullableValues.getBooleanOrDefault(saleProduct.getUnpackFlag(), false)) {
                                // Packed lines build their count from the product count and weight
                                // together. Unpacked lines use the unpack count and mode instead.
                                r.setDzCount(AppHelper.formatPieceWeight(saleProduct.getProductCount(), saleProduct.getProductWeight()).trim());
                            } else {
                                // Only PACKAGE and WEIGHT set a count. Any other mode leaves the
                                // count unset.
                                ProductUnitType type2 = ProductUnitType.of(saleProduct.getUnpackMode());
                                if (type2 == ProductUnitType.PACKAGE) {
                                    r.setDzCount(DecimalUtils.formatPlain(saleProduct.getUnpackCount()) + "件");
                                } else if (type2 == ProductUnitType.WEIGHT) {
                                    r.setDzCount(DecimalUtils.formatPlain(saleProduct.getUnpackCount()) + AppHelper.getWeightUnit());
                                }
                            }
                            // Price, sale money and real money are formatted separately, so a
                            // product's discount shows as the gap between the two money columns.
                            r.setDzPrice(DecimalUtils.formatNumber(saleProduct.getProductPrice()));
                            r.setDzMoney(DecimalUtils.formatNumber(saleProduct.getSaleMoney()));
                            r.setRealMoney(DecimalUtils.formatNumber(saleProduct.getRealMoney()));
                            String ext = "";
                            // Gross weight is the net weight plus both peel weights, e.g. 100 + 5
                            // + 2 shows 107. Peel details follow for each flag that is set.
                            if (NullableValues.getBooleanOrDefault(saleProduct.getPeelFlag(), false)
                                    || NullableValues.getBooleanOrDefault(saleProduct.getPeelFlag2(), false)) {
                                // Gross weight is added up here from three fields. It is shown
                                // only when at least one peel flag is set.
                                ext = "毛重:" + DecimalUtils.sumText(
                                        new Double[] {
                                                saleProduct.getProductWeight(),
                                                saleProduct.getPeelWeight(),
                                                saleProduct.getPeelWeight2()
                                        });
                                if (NullableValues.getBooleanOrDefault(saleProduct.getPeelFlag(), false)) {
                                    // The right-hand side is the stored peel weight, not count
                                    // times unit weight worked out here. The two sides can differ
                                    // if the server's numbers disagree.
                                    ext += "  皮重:" + DecimalUtils.formatPlain(saleProduct.getPeelCount())
                                            + "×" + DecimalUtils.formatPlain(saleProduct.getUnitPeelWeight())
                                            + "=" + DecimalUtils.formatPlain(saleProduct.getPeelWeight());
                                }
                                if (NullableValues.getBooleanOrDefault(saleProduct.getPeelFlag2(), false)) {
                                    ext += "  二皮:" + DecimalUtils.formatPlain(saleProduct.getPeelWeight2());
                                }
                                // A double space separates the sections.
                                ext += "  ";
                            }
                            // The basket fee shows as "name: count×unit price=their product".
                            if (NullableValues.getBooleanOrDefault(saleProduct.getBasketFlag(), false)) {
                                // The basket total is worked out here from count and unit price,
                                // for example 4 baskets at 2.5 give 10. Unlike the peel total, it
                                // is not read from the product. A double space follows it as a
                                // separator.
                                ext += saleProduct.getBasketTypeName()
                                        + ": " + DecimalUtils.formatPlain(saleProduct.getBasketCount()) + "×" + DecimalUtils.formatNumber(saleProduct.getUnitBasketPrice()) + "="
                                        + DecimalUtils.productFixed2String(saleProduct.getBasketCount(), saleProduct.getUnitBasketPrice()) + "  ";
                            }
                            if (NullableValues.getBooleanOrDefault(saleProduct.getExtraFlag(), false)) {
                                // The extra-fee label comes from AppHelper. Its total is count
                                // times price, worked out the same way as the basket fee.
                                ext += AppHelper.getExtraFee()
                                        + ": " + DecimalUtils.formatPlain(saleProduct.getExtraCount())
                                        + "×" + DecimalUtils.formatNumber(saleProduct.getExtraPrice())
                                        + "=" + DecimalUtils.productFixed2String(saleProduct.getExtraCount(), saleProduct.getExtraPrice());
                            }
                            // trim drops the separator left after the last section.
                            r.setDesc(ext.trim());
                            // Rows follow the source order. A sale's rows come as header,
                            // products, baskets, then sz items, and the next sale's header
                            // follows.
                            items.add(new MultiTypeItem(3, r));
                        }
                    }
                    // Baskets with a productId are skipped, and only the others get their own
                    // rows. Their numbers continue after the product rows, or start at 1 when
                    // there are none.
                    List<BasketItem> basketItems = sale.getBasketItemList();
                    if (basketItems != null && !basketItems.isEmpty()) { // 有框业务(可能包含直接卖框的)
                        for (BasketItem basketItem : basketItems) {
                            if (basketItem.getProductId() == null) {
                                DocumentRecord r = new DocumentRecord();
                                r.setId(sale.getId());
                                r.setSale(sale); // 源数据
                                r.setPosition(++m);
                                r.setDzName(basketItem.getBasketTypeName());
                                // A basket row's count is the basket count alone, with no "件" or
                                // weight unit.
                                r.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                                r.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                                // Both money columns show the basket money, so basket rows never
                                // show a discount.
                                r.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                                r.setRealMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                                items.add(new MultiTypeItem(3, r));
                            }
                        }
                    }
                    // Income and expense rows carry only a name and money. Their numbers continue
                    // after the basket rows.
                    List<SaleSzItem> szItems = sale.getSzList();
                    if (szItems != null && !szItems.isEmpty()) { // 收支费用信息
                        for (SaleSzItem szItem : szItems) {
                            // Sz rows leave count and price unset. Only the name and the two money
                            // columns are filled.
                            DocumentRecord r = new DocumentRecord();
                            r.setId(sale.getId());
                            r.setSale(sale); // 源数据
                            r.setPosition(++m);
                            r.setDzName(szItem.getSzTypeName());
                            r.setDzMoney(DecimalUtils.formatNumber(szItem.getSzMoney()));
                            r.setRealMoney(DecimalUtils.formatNumber(szItem.getSzMoney()));
                            items.add(new MultiTypeItem(3, r));
                        }
                    }
                    // Without this break the code would fall through into the deposit case and add
                    // that case's rows too.
                    break;
                // These four types are converted as deposit documents. The header uses realMoney
                // for both money columns and shows only the plain total count.
                case SY:
                case TY:
                case SYFJ:
                case TYFJ:
                    /************************************* 转化[押金]单据 *************************************/
                    record.setDzCount(DecimalUtils.formatPlain(sale.getTotalCount())); // 总数量
                    record.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                    record.setRealMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                    record.setMlMoney(NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                    List<BasketItem> items0 = sale.getBasketItemList();
                    if (items0 != null && !items0.isEmpty()) {
                        // Here every basket item gets a row, including those with a productId,
                        // because this case does no productId filtering.
                        m = 0;
                        for (BasketItem basketItem : items0) {
                            DocumentRecord r = new DocumentRecord();
                            r.setId(sale.getId());
                            r.setSale(sale); // 源数据
                            r.setPosition(++m);
                            // Each row takes its name from the bill type's getShoreDesc(), not the
                            // basket type name, so all rows of one document share the same name.
                            r.setDzName(type.getShoreDesc());
                            r.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            r.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            r.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            r.setRealMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            items.add(new MultiTypeItem(3, r));
                        }
                    }
                    break;
                // Both member-debt types build one row per payment record under the header.
                case HYQKFJ:
                case HYQK:
                    /************************************* 转化[会员欠款]单据 *************************************/
                    record.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                    record.setRealMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                    record.setMlMoney(NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                    List<PaymentRecord> paymentRecords = sale.getPayList();
                    if (paymentRecords != null && !paymentRecords.isEmpty()) {
                        for (PaymentRecord paymentRecord : paymentRecords) {
                            DocumentRecord r = new DocumentRecord();
                            r.setId(sale.getId());
                            r.setSale(sale); // 源数据
                            // m is never reset in this case, but it is still 0 from its
                            // declaration, so payment rows start at 1.
                            r.setPosition(++m);
                            // The name always comes from HYQK, so HYQKFJ documents show the same
                            // label on their payment rows.
                            r.setDzName(BillType.HYQK.getDescribe());
                            // Each payment's money fills both columns. The header's realMoney is
                            // not split across these rows.
                            r.setDzMoney(DecimalUtils.formatNumber(paymentRecord.getMoney()));
                            r.setRealMoney(DecimalUtils.formatNumber(paymentRecord.getMoney()));
                            items.add(new MultiTypeItem(3, r));
                        }
                    }
                    break;
            }
        }
    }
}
