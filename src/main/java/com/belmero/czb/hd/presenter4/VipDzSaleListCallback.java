/*
 * Turns a page of customer sale documents into the flat row list the bill view displays: each
 * document yields a numbered header row followed by detail rows chosen by its BillType, such as
 * products, baskets, fees or payments. Header numbers live in the presenter's position field,
 * which this callback resets or continues, while detail numbers restart for each document. Product
 * rows get count, weight, price, money and a note on peel, basket and extra-fee data. A summary
 * built from the response statistics and time range goes to the view with the rows and raw sales,
 * after hideLoading.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据回调函数
 */
class VipDzSaleListCallback extends HttpObserver {

    final VipDzSaleListPresenter presenter;
    /**
     * True suppresses the loading dialog at request start, together with append.
     */
    final boolean showProgress;
    /**
     * When true, this page extends a list already on screen, so numbering carries on and no
     * loading dialog opens at the start. VipDzSaleListPresenter passes its dzDetail flag here.
     */
    final boolean append;

    VipDzSaleListCallback(VipDzSaleListPresenter presenter, BaseActivity activity, boolean showProgress, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.showProgress = showProgress;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The dialog opens only when both flags are false; showProgress false with append true
        // opens none.
        if (!showProgress && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse result) {

        if (!append) {
            // A fresh list restarts header numbering; an appended page keeps the presenter's
            // count, so if the previous page ended at header 20, this page's first document gets
            // 21.
            presenter.position = 0;
        }

        // Each document adds one header row (type 2) followed by its detail rows (type 3), so the
        // view sees details grouped under their header.
        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> sales = JsonUtils.toList(result.getData(), Sale.class);
        //封装数据
        for (Sale vipSale : sales) {

            BillType docType = BillType.of(vipSale.getDocumentType());

            //主记录
            DocumentRecord documentRecord = new DocumentRecord();
            documentRecord.setId(vipSale.getId());
            documentRecord.setSale(vipSale);
            // Header numbers run across all documents through the shared presenter field, while
            // detail rows use the local position, which starts again at 1 for each document.
            presenter.position += 1;
            documentRecord.setPosition(presenter.position);
            documentRecord.setDocType(docType);
            documentRecord.setCreatedTime(vipSale.getCreatedTime());
            documentRecord.setRecordedTime(vipSale.getRecordedTime());
            //单据号
            documentRecord.setDocCode(vipSale.getSaleCode());
            //付款方式
            documentRecord.setPayMode(AppHelper.formatPayModes(vipSale.getPayModes(), true));
            //欠款
            documentRecord.setQkMoney(vipSale.getQkMoney());
            //已还款
            documentRecord.setQkPaidMoney(vipSale.getQkPaidMoney());
            //总金额
            documentRecord.setDzMoney(DecimalUtils.formatNumber(vipSale.getTotalRealMoney()));

            // The header is added before its count text is filled in for the XS group; the later
            // setter still shows because the list holds this same object.
            items.add(new MultiTypeItem(2, documentRecord));

            // desc gathers one product line's notes and is cleared after each line.
            int position = 0;
            String desc = "";
            // The XS group builds product, basket and fee rows; the HYTK to HYXDJSFJ group one row
            // per pay-list entry; HYQK and HYQKFJ arrear rows; the SY group basket rows.
            switch (docType) {
                case XS:
                case XT:
                case XSFJ:
                case XTFJ:
                    //汇总信息
                    double totalWeight = DecimalUtils.add2(vipSale.getTotalWeight(), vipSale.getUnpackTotalWeight());
                    double totalCount = NullableValues.getDoubleOrDefault(vipSale.getTotalCount(), 0D);
                    boolean countDone = false;
                    String dzCount = "";
                    // With a total count of 3, an unpacked count of 2 and a weight of 5.5 (as
                    // formatPlain renders them), the text reads 3(2)件5.5 plus the weight unit;
                    // with no unpacked count, 3件5.5; with a zero total count but unpacked 2, it
                    // starts (2)件; all zero gives an empty string.
                    if (totalCount != 0) {
                        countDone = true;
                        dzCount += DecimalUtils.formatPlain(vipSale.getTotalCount());
                    }
                    if (NullableValues.getDoubleOrDefault(vipSale.getUnpackTotalCount(), 0D) != 0D) {
                        dzCount += "(" + DecimalUtils.formatPlain(vipSale.getUnpackTotalCount()) + ")件";
                    } else if (countDone) {
                        //有整数销售
                        dzCount += "件";
                    }
                    if (totalWeight != 0D) {
                        dzCount += DecimalUtils.formatPlain(totalWeight) + AppHelper.getWeightUnit();
                    }
                    documentRecord.setDzCount(dzCount.trim());
                    //销售数量、重量
                    List<SaleDetailInfo> productList = vipSale.getProductList();
                    // A null or empty product list adds no product rows; basket and fee rows below
                    // are still built.
                    if (productList != null && !productList.isEmpty()) {
                        for (SaleDetailInfo sp : productList) {
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(vipSale.getId());
                            lineRecord.setSale(vipSale);
                            lineRecord.setSaleProduct(sp);
                            position += 1;
                            lineRecord.setPosition(position);
                            lineRecord.setDzName(sp.getProductName());
                            lineRecord.setUnpackFlag(sp.getUnpackFlag());
                            //是否激活散件销售
                            if (!NullableValues.getBooleanOrDefault(sp.getUnpackFlag(), false)) {
                                ProductKind productType = ProductKind.of(sp.getSaleMode());
                                StringBuilder description = new StringBuilder();
                                // PACKAGE products put count before weight, other kinds weight
                                // before count, with no separator: count 2 and weight 10 give 2件10
                                // plus the unit for PACKAGE; a zero part is left out, and both
                                // zero give an empty string.
                                if (productType == ProductKind.PACKAGE) {
                                    //优先显示件数，然后是重量
                                    if (NullableValues.doubleValueOrZero(sp.getProductCount()) != 0D) {
                                        //有件数销售，还需要判断销售重量是否为0
                                        description.append(DecimalUtils.formatPlain(sp.getProductCount()));
                                        description.append("件");
                                    }
                                    if (NullableValues.doubleValueOrZero(sp.getProductWeight()) != 0D) {
                                        //有重量销售
                                        description.append(DecimalUtils.formatPlain(sp.getProductWeight()));
                                        description.append(AppHelper.getWeightUnit());
                                    }
                                } else {
                                    //优先显示重量，然后是件数
                                    if (NullableValues.doubleValueOrZero(sp.getProductWeight()) != 0D) {
                                        //有重量销售，还需要判断件数是否为0
                                        description.append(DecimalUtils.formatPlain(sp.getProductWeight()));
                                        description.append(AppHelper.getWeightUnit());
                                    }
                                    if (NullableValues.doubleValueOrZero(sp.getProductCount()) != 0D) {
                                        //有件数销售
                                        description.append(DecimalUtils.formatPlain(sp.getProductCount()));
                                        description.append("件");
                                    }
                                }
                                lineRecord.setDzCount(description.toString());
                            } else {
                                ProductUnitType unpackMode = ProductUnitType.of(sp.getUnpackMode());
                                // The unpack mode picks the suffix; a mode other than PACKAGE or
                                // WEIGHT leaves dzCount unset on this row.
                                if (unpackMode == ProductUnitType.PACKAGE) {
                                    lineRecord.setDzCount(DecimalUtils.formatPlain(sp.getUnpackCount()) + "件");
                                } else if (unpackMode == ProductUnitType.WEIGHT) {
                                    lineRecord.setDzCount(DecimalUtils.formatPlain(sp.getUnpackCount()) + AppHelper.getWeightUnit());
                                }
                            }
                            lineRecord.setDzPrice(DecimalUtils.formatNumber(sp.getProductPrice()));
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(sp.getRealMoney()));

                            //添加皮重、二皮
                            if (NullableValues.getBooleanOrDefault(sp.getPeelFlag(), false) ||
                                    NullableValues.getBooleanOrDefault(sp.getPeelFlag2(), false)) {
                                desc += "毛重:" + DecimalUtils.sumText(sp.getProductWeight(), sp.getPeelWeight(), sp.getPeelWeight2());
                                if (NullableValues.getBooleanOrDefault(sp.getPeelFlag(), false)) {
                                    desc += "  ";
                                    desc += "皮重:" + DecimalUtils.formatPlain(sp.getPeelCount()) + "×" +
                                            DecimalUtils.formatPlain(sp.getUnitPeelWeight()) + "=" +
                                            DecimalUtils.formatPlain(sp.getPeelWeight());
                                }

                                if (NullableValues.getBooleanOrDefault(sp.getPeelFlag2(), false)) {
                                    desc += "  ";
                                    desc += "二皮:" + DecimalUtils.formatPlain(sp.getPeelWeight2());
                                }
                                desc += "  ";
                            }

                            // Basket and extra-fee notes follow a count × price = amount pattern,
                            // with the amount from productFixed2String over the two values.
                            if (NullableValues.getBooleanOrDefault(sp.getBasketFlag(), false)) {
                                //同时添加框备注信息
                                desc += sp.getBasketTypeName() + ": " +
                                        DecimalUtils.formatPlain(sp.getBasketCount()) + "×" +
                                        DecimalUtils.formatNumber(sp.getUnitBasketPrice()) + "=" +
                                        DecimalUtils.productFixed2String(sp.getBasketCount(), sp.getUnitBasketPrice()) + "  ";
                            }
                            if (NullableValues.getBooleanOrDefault(sp.getExtraFlag(), false)) {
                                desc += AppHelper.getExtraFee() + ": " +
                                        DecimalUtils.formatPlain(sp.getExtraCount()) + "×" +
                                        DecimalUtils.formatNumber(sp.getExtraPrice()) + "=" +
                                        DecimalUtils.productFixed2String(sp.getExtraCount(), sp.getExtraPrice());
                            }

                            // Trimming drops the trailing spaces left by the peel or basket notes;
                            // resetting desc keeps one line's notes out of the next line's.
                            lineRecord.setDesc(desc.trim());
                            desc = "";

                            items.add(new MultiTypeItem(3, lineRecord));
                        }
                    }
                    //框销售
                    List<BasketItem> basketItemList = vipSale.getBasketItemList();
                    if (basketItemList != null && !basketItemList.isEmpty()) {
                        for (BasketItem basketItem : basketItemList) {
                            // Basket items with a product id get no row of their own; only those
                            // with a null id become rows, numbered after the product rows.
                            if (basketItem.getProductId() != null) {
                                continue;
                            }
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(vipSale.getId());
                            lineRecord.setSale(vipSale);
                            position += 1;
                            lineRecord.setPosition(position);
                            lineRecord.setDzName(basketItem.getBasketTypeName());
                            lineRecord.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            lineRecord.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            items.add(new MultiTypeItem(3, lineRecord));
                        }
                    }
                    //费用
                    List<SaleSzItem> szList = vipSale.getSzList();
                    // Fee rows carry only a name and money, numbered after product and basket
                    // rows.
                    if (szList != null && !szList.isEmpty()) {
                        for (SaleSzItem saleSzItem : szList) {
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(vipSale.getId());
                            lineRecord.setSale(vipSale);
                            position += 1;
                            lineRecord.setPosition(position);
                            lineRecord.setDzName(saleSzItem.getSzTypeName());
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(saleSzItem.getSzMoney()));
                            items.add(new MultiTypeItem(3, lineRecord));
                        }
                    }
                    break;
                case HYTK:
                case HYCZ:
                case HYCZFJ:
                case HYJS:
                case HYJSFJ:
                case HYXDJS:
                case HYXDJSFJ:
                    //收项
                    for (PaymentRecord paymentRecord : vipSale.getPayList()) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(vipSale.getId());
                        lineRecord.setSale(vipSale);
                        position += 1;
                        lineRecord.setPosition(position);
                        items.add(new MultiTypeItem(3, lineRecord));
                        //收项名
                        lineRecord.setDzName(AppHelper.getPayModeLabel(paymentRecord.getPayMode()));
                        //收项金额
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(paymentRecord.getMoney()));
                    }
                    break;
                case HYQK:
                case HYQKFJ:
                    // Every row takes the HYQK description as its name, whatever the entry's pay
                    // mode.
                    for (PaymentRecord paymentRecord : vipSale.getPayList()) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(vipSale.getId());
                        lineRecord.setSale(vipSale);
                        position += 1;
                        lineRecord.setPosition(position);
                        items.add(new MultiTypeItem(3, lineRecord));
                        //欠款项名
                        lineRecord.setDzName(BillType.HYQK.getDescribe());
                        //欠款项金额
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(paymentRecord.getMoney()));
                    }
                    break;
                case SY:
                case TY:
                case SYFJ:
                case TYFJ:
                    //框销售
                    documentRecord.setDzCount(DecimalUtils.formatPlain(vipSale.getTotalCount()));
                    for (BasketItem basketItem : vipSale.getBasketItemList()) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(vipSale.getId());
                        lineRecord.setSale(vipSale);
                        position += 1;
                        lineRecord.setPosition(position);
                        items.add(new MultiTypeItem(3, lineRecord));
                        lineRecord.setDzName(basketItem.getBasketTypeName());
                        lineRecord.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        lineRecord.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }
                    break;
                // Other document types show only their header row.
                default:
                    break;
            }
        }

        //显示合计信息、
        SummaryData statistics = result.getStatistics();
        // Present statistics are copied into a DateRangeFilter by a JSON round trip, then the time
        // range and others come from the response; without statistics the view receives a null
        // summary.
        DateRangeFilter summary = null;
        if (statistics != null) {
            summary = JsonUtils.fromJsonObject(JsonUtils.toJsonObject(statistics), DateRangeFilter.class);
            summary.setStartTime(result.getStartTime());
            summary.setEndTime(result.getEndTime());
            summary.setSt(result.getSt());
            summary.setEt(result.getEt());
            summary.setOthers(result.getOthers());
        }

        // hideLoading runs even when no dialog was opened because showProgress or append was set.
        presenter.getView().hideLoading();
        presenter.getView().showStats(items, sales, summary);
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        // API errors go to the view's onMessage rather than a toast call.
        presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse result) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(result);
    }
}
