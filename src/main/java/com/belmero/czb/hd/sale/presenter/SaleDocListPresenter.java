/*
 * Loads a page of sales and turns each Sale into flat rows for a multi-type list: one summary row
 * of type 2 per document, followed by type 3 detail rows whose content depends on the bill type.
 * loadSales builds the request and passes it to a SaleDocListCallback. buildRows rebuilds the
 * caller's list from scratch and hands it to the view, while appendRows adds rows after a given
 * starting number. Positions number documents across the whole list and detail rows within each
 * document.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.view.SaleDocListView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;

import java.util.List;

public class SaleDocListPresenter extends ViewPresenter<SaleDocListView> {

    int offset = 0;

    public SaleDocListPresenter(SaleDocListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadSales(String vipId, String createdEmployeeId, String state, String documentType, String startTime,
                          String endTime, String pageTime, String kw, boolean isSilent, boolean isLoadMode) {
        // Header Lcyg-Query-Stat is 0 when isLoadMode is true and 1 otherwise, and
        // Lcyg-Request-Items names product, basket, sz and pay, the same child lists appendRows
        // reads. Page size is fixed at 10 and sorting at desc. pt and pid carry pageTime and vipId
        // only in load mode and are null otherwise, and start and end times pass through DateUtils
        // first. isSilent and isLoadMode are also handed to the callback.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[]{"product,basket,sz,pay", isLoadMode ? "0" : "1"}))
                .getWithParams("https://backend.example/api/tenant/sales", new String[]{"pageSize", "state", "documentType", "sortType", "kw", "st",
                                "et", "pt", "createdUser", "pid"},
                        new String[]{"10", state, documentType, "desc", kw, DateUtils.startTime(startTime), DateUtils.endTime(endTime, true),
                                isLoadMode ? pageTime : null, createdEmployeeId, isLoadMode ? vipId : null})
                .subscribe(new SaleDocListCallback(this, activity, isSilent, isLoadMode));
    }

    /**
     * 构建列表格数据{@link MultiTypeItem}，根据单据类型和子表及其他相关表构建
     *
     * @param items 列表项集合
     * @param list  销售单集合
     */
    public void buildRows(List<MultiTypeItem> items, List<Sale> list) {
        // The caller's list is cleared and refilled in place, numbering from 0 so the first
        // document gets position 1, and that same list object is passed to onDataLoaded.
        items.clear();
        appendRows(items, list, 0);
        getView().onDataLoaded(items);
    }

    /**
     * 添加格数据{@link MultiTypeItem}，根据单据类型和子表及其他相关表构建
     *
     * @param items    列表项集合
     * @param list     销售单集合
     * @param position 起始序号
     */
    final void appendRows(List<MultiTypeItem> items, List<Sale> list, int position) {
        // position is the number of documents already numbered; each document takes ++position, so
        // a start of 20 numbers this batch 21, 22 and so on.
        for (Sale sale : list) {
            BillType type = BillType.of(sale.getDocumentType());
            // The summary row is added to items before the switch fills its count and money
            // fields, so those later setters still change the row already in the list.
            DocumentRecord record = new DocumentRecord();
            record.setId(sale.getId());                                         // 单据ID
            record.setSale(sale);                                               // 关联售销单
            record.setPosition(++position);                                     // 第position单
            record.setDocType(type);                                            // 单据类型
            record.setCreatedTime(sale.getCreatedTime());                       // 开单时间
            record.setRecordedTime(sale.getRecordedTime());                     // 入账时间
            record.setDocCode(sale.getSaleCode());                              // 单号
            record.setDzName(sale.getVipName());                                // 客户名称
            record.setPayMode(sale.getPayModes());                              // 支付方式描述
            items.add(new MultiTypeItem(2, record));

            // subPos numbers detail rows from 1 within each document and restarts for every sale.
            int subPos = 0;

            // Bill types not listed here get only the summary row, with count and money fields
            // left unset.
            switch (type) {
                case HYQK:
                case HYQKFJ:
                    // Payment-type documents show real money in both money columns and leave count
                    // unset; each payment then becomes a detail row with its own money.
                    record.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));  // 实收
                    record.setRealMoney(DecimalUtils.formatNumber(sale.getRealMoney()));     // 实收
                    record.setMlMoney(DecimalUtils.formatNumber(sale.getMlMoney()));    // 毛利

                    List<PaymentRecord> payList = sale.getPayList();
                    if (payList != null && !payList.isEmpty()) { // 列表数据不为空，构造单据项记录数据
                        for (PaymentRecord pay : payList) {
                            DocumentRecord detailRecord = new DocumentRecord();
                            detailRecord.setId(sale.getId());
                            detailRecord.setSale(sale);
                            detailRecord.setPosition(++subPos);
                            // Every payment row is named with HYQK's description, for HYQKFJ
                            // documents as well.
                            detailRecord.setDzName(BillType.HYQK.getDescribe());
                            detailRecord.setDzMoney(DecimalUtils.formatNumber(pay.getMoney()));
                            detailRecord.setRealMoney(DecimalUtils.formatNumber(pay.getMoney()));
                            items.add(new MultiTypeItem(3, detailRecord));
                        }
                    }
                    break;

                case SY:
                case TY:
                case SYFJ:
                case TYFJ:
                    // These types take the count from totalCount and list each basket item as a
                    // row of name, count, unit price and money.
                    record.setDzCount(DecimalUtils.formatNumber(sale.getTotalCount()));           // 件数
                    record.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));    // 实收
                    record.setRealMoney(DecimalUtils.formatNumber(sale.getRealMoney()));       // 实收
                    record.setMlMoney(DecimalUtils.formatNumber(sale.getMlMoney()));      // 毛利

                    if (sale.getBasketItemList() != null && !sale.getBasketItemList().isEmpty()) {
                        for (BasketItem item : sale.getBasketItemList()) { // 塞入筐记录
                            DocumentRecord detailRecord = new DocumentRecord();
                            detailRecord.setId(sale.getId());
                            detailRecord.setSale(sale);
                            detailRecord.setPosition(++subPos);
                            detailRecord.setDzName(item.getBasketTypeName());
                            detailRecord.setDzCount(DecimalUtils.formatNumber(item.getBasketCount()));
                            detailRecord.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
                            detailRecord.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            detailRecord.setRealMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            items.add(new MultiTypeItem(3, detailRecord));
                        }
                    }
                    break;

                case XS:
                case XT:
                case XSFJ:
                case XTFJ:
                    // Here the two money columns differ: dzMoney shows total sale money and
                    // realMoney shows total real money.
                    record.setDzMoney(DecimalUtils.formatNumber(sale.getTotalSaleMoney()));
                    record.setRealMoney(DecimalUtils.formatNumber(sale.getTotalRealMoney()));      // 实收
                    record.setMlMoney(DecimalUtils.formatNumber(sale.getMlMoney()));       // 毛利

                    // 件数、拆零件数、重量
                    double totalWeight = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                    // The count text joins the whole count, the bracketed unpack count with 件, and
                    // the weight plus the app's weight unit; null or zero counts and a zero weight
                    // are left out.
                    boolean hasSum = false;
                    String totalCountDesc = "";
                    // Example with formatted values: count 5, unpack count 2 and weight 3.5 give
                    // 5(2)件3.5 plus the unit; count 5 alone gives 5件; unpack 2 alone gives (2)件;
                    // all zero gives an empty string.
                    if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0D) != 0D) {
                        totalCountDesc = totalCountDesc + DecimalUtils.formatNumber(sale.getTotalCount());
                        hasSum = true;
                    }
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D) {
                        totalCountDesc = totalCountDesc + "(" +
                                DecimalUtils.formatNumber(sale.getUnpackTotalCount()) + ")" + "件";
                    } else if (hasSum) {
                        totalCountDesc = totalCountDesc + "件";
                    }
                    if (totalWeight != 0D) {
                        totalCountDesc = totalCountDesc + DecimalUtils.formatNumber(totalWeight) + AppHelper.getWeightUnit();
                    }
                    record.setDzCount(totalCountDesc.trim());

                    // 商品明细
                    List<SaleDetailInfo> detailList = sale.getProductList();
                    // Product rows come first, numbered from 1; unlinked basket rows and sz rows
                    // then continue the same sequence.
                    if (detailList != null && !detailList.isEmpty()) {
                        subPos = 0;
                        for (SaleDetailInfo detail : detailList) {
                            DocumentRecord detailRecord = new DocumentRecord();
                            detailRecord.setId(sale.getId());
                            detailRecord.setSale(sale);  // 关联售销单
                            detailRecord.setSaleProduct(detail);
                            detailRecord.setPosition(++subPos); // position从1开始
                            detailRecord.setDzName(detail.getProductName());    // 品名
                            detailRecord.setUnpackFlag(detail.getUnpackFlag());
                            // A null unpack flag counts as false, and such products show count and
                            // weight through formatPieceWeight.
                            if (!NullableValues.getBooleanOrDefault(detail.getUnpackFlag(), false)) {
                                detailRecord.setDzCount(AppHelper.formatPieceWeight(detail.getProductCount(),
                                        detail.getProductWeight()).trim());
                            } else {
                                // Unpacked products show the unpack count with 件 for PACKAGE or
                                // with the weight unit for WEIGHT; any other mode leaves the count
                                // unset.
                                ProductUnitType unpackMode = ProductUnitType.of(detail.getUnpackMode());
                                if (unpackMode == ProductUnitType.PACKAGE) {
                                    detailRecord.setDzCount(DecimalUtils.formatNumber(detail.getUnpackCount()) + "件");
                                } else if (unpackMode == ProductUnitType.WEIGHT) {
                                    detailRecord.setDzCount(DecimalUtils.formatNumber(detail.getUnpackCount()) + AppHelper.getWeightUnit());
                                }
                            }
                            detailRecord.setDzPrice(DecimalUtils.formatNumber(detail.getProductPrice()));     // 定价
                            detailRecord.setDzMoney(DecimalUtils.formatNumber(detail.getSaleMoney())); // 成交金额
                            detailRecord.setRealMoney(DecimalUtils.formatNumber(detail.getRealMoney()));    // 实收
                            String desc = "";
                            // With either peel flag set, desc starts with the gross weight as the
                            // sum text of product weight, peel weight and second peel weight. It
                            // then adds the peel count×unit peel=peel weight term and the second
                            // peel, each only when its flag is set. For example, weight 10, peel
                            // 3×0.5=1.5 and second peel 0.2 give a gross of 11.7.
                            if (NullableValues.getBooleanOrDefault(detail.getPeelFlag(), false) ||
                                    NullableValues.getBooleanOrDefault(detail.getPeelFlag2(), false)) { // 皮重描述
                                desc = "毛重:" + DecimalUtils.sumText(new Double[]{detail.getProductWeight(),
                                        detail.getPeelWeight(), detail.getPeelWeight2()});
                                if (NullableValues.getBooleanOrDefault(detail.getPeelFlag(), false)) {
                                    desc = desc + "  皮重:" + DecimalUtils.formatNumber(detail.getPeelCount()) +
                                            "×" + DecimalUtils.formatNumber(detail.getUnitPeelWeight()) + "=" + DecimalUtils.formatNumber(detail.getPeelWeight());
                                }
                                if (NullableValues.getBooleanOrDefault(detail.getPeelFlag2(), false)) {
                                    desc = desc + "  二皮:" + DecimalUtils.formatNumber(detail.getPeelWeight2());
                                }
                                desc += "  ";
                            }
                            // The basket text shows count×unit price and the product of the two
                            // from productText, for example 4×2.5=10.
                            if (NullableValues.getBooleanOrDefault(detail.getBasketFlag(), false)) {  // 筐记录描述
                                desc += detail.getBasketTypeName() + ": " + DecimalUtils.formatNumber(detail.getBasketCount()) +
                                        "×" + DecimalUtils.formatNumber(detail.getUnitBasketPrice()) + "=" +
                                        DecimalUtils.productText(detail.getBasketCount(), detail.getUnitBasketPrice()) + "  ";
                            }
                            // The extra-fee label comes from AppHelper, and the term is built like
                            // the basket one from the extra count and price.
                            if (NullableValues.getBooleanOrDefault(detail.getExtraFlag(), false)) {  // 附加项描述
                                desc += AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(detail.getExtraCount()) +
                                        "×" + DecimalUtils.formatNumber(detail.getExtraPrice()) + "=" +
                                        DecimalUtils.productText(detail.getExtraCount(), detail.getExtraPrice());
                            }
                            // Sections end in two spaces as separators, and trim drops the
                            // trailing ones so that an empty desc stays empty.
                            detailRecord.setDesc(desc.trim());
                            items.add(new MultiTypeItem(3, detailRecord));
                        }
                    }

                    // 未关联商品的筐记录
                    List<BasketItem> basketItemList = sale.getBasketItemList();
                    if (basketItemList != null && !basketItemList.isEmpty()) {
                        for (BasketItem item : basketItemList) {
                            // Baskets with a product id are skipped here, so rows are added only
                            // for baskets not tied to a product; product rows show their own
                            // basket term in desc.
                            if (item.getProductId() != null) continue;
                            DocumentRecord detailRecord = new DocumentRecord();
                            detailRecord.setId(sale.getId());
                            detailRecord.setSale(sale);  // 关联售销单
                            detailRecord.setPosition(++subPos); // position从1开始
                            detailRecord.setDzName(item.getBasketTypeName());   // 筐类型
                            detailRecord.setDzCount(DecimalUtils.formatNumber(item.getBasketCount()));   // 筐数
                            detailRecord.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));   // 单价
                            detailRecord.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));  // 成交金额
                            detailRecord.setRealMoney(DecimalUtils.formatNumber(item.getBasketMoney()));    // 实收
                            items.add(new MultiTypeItem(3, detailRecord));
                        }
                    }

                    // 收支记录
                    List<SaleSzItem> szList = sale.getSzList();
                    // Each sz item becomes a row with its type name and money, shown in both money
                    // columns.
                    if (szList != null && !szList.isEmpty()) {
                        for (SaleSzItem item : szList) {
                            DocumentRecord detailRecord = new DocumentRecord();
                            detailRecord.setId(sale.getId());
                            detailRecord.setSale(sale);  // 关联售销单
                            detailRecord.setPosition(++subPos); // position从1开始
                            detailRecord.setDzName(item.getSzTypeName());   // 收支类型
                            detailRecord.setDzMoney(DecimalUtils.formatNumber(item.getSzMoney()));  // 成交金额
                            detailRecord.setRealMoney(DecimalUtils.formatNumber(item.getSzMoney()));    // 实收
                            items.add(new MultiTypeItem(3, detailRecord));
                        }
                    }
                    break;
            }
        }
    }
}
