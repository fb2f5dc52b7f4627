/*
 * Builds the list rows for one page of sales and hands them to SharePresenter's view. Each sale
 * becomes a summary record, followed by detail rows chosen by its bill type. The XS, XT and FJ
 * types get product, stand-alone basket and sz rows. The SY and TY group gets basket rows, and the
 * HY types get payment rows. The presenter's loadedCount carries sale numbering across pages, and
 * loadMore decides whether that count restarts and whether the summary built from the statistics
 * goes with the rows.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.BillType;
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

import io.reactivex.disposables.Disposable;

/**
 * Turns a page of sales into flat list rows: a type 2 row for each sale, followed by its detail
 * rows.
 */
class ShareSalesPageCallback extends HttpObserver {

    /**
     * Owner of the view and of loadedCount, which this callback resets and increments.
     */
    final SharePresenter presenter;
    /**
     * showLoading and loadMore are fixed for one request. Together they decide the indicator at
     * start, and loadMore alone decides the counter reset and which showStats overload runs.
     */
    final boolean showLoading;
    final boolean loadMore;

    ShareSalesPageCallback(SharePresenter presenter, BaseActivity activity, boolean showLoading, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The indicator is shown only when both flags are false, so a load-more request never
        // shows it here.
        if (!showLoading && !loadMore) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // A fresh load restarts numbering, while load-more continues it. For example, a first page
        // of 10 sales is numbered 1-10 and the next page 11-20.
        if (!loadMore) {
            presenter.loadedCount = 0;
        }
        // Rows for the whole page are collected in order, and each sale's summary row directly
        // precedes its own detail rows.
        List<MultiTypeItem> list = new ArrayList<>();
        // The same parsed sales list later goes to showStats together with the rows.
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        for (Sale sale : sales) {
            // The switch below picks detail rows from this type. A type outside the listed cases
            // leaves the sale with only its summary row.
            BillType baseType = BillType.of(sale.getDocumentType());

            DocumentRecord record = new DocumentRecord();
            record.setId(sale.getId());
            record.setSale(sale);
            // Summary rows use the presenter-wide counter, while detail rows below number from 1
            // within each sale.
            record.setPosition(++presenter.loadedCount);
            record.setDocType(baseType);
            record.setCreatedTime(sale.getCreatedTime());
            record.setRecordedTime(sale.getRecordedTime());
            record.setDocCode(sale.getSaleCode());
            record.setPayMode(AppHelper.formatPayModes(sale.getPayModes(), true));
            record.setDzMoney(NullableValues.doubleToStringOrNull(sale.getPlusMoney()));
            record.setJsMoney(NullableValues.doubleToStringOrNull(sale.getMinusMoney()));
            // Shows the negated balance, so a balanceAfter of 50 is formatted from -50.
            record.setLj(DecimalUtils.formatNumber(Double.valueOf(-sale.getBalanceAfter())));
            // Type 2 marks a sale summary row. Detail rows use 3, and most member payment rows use
            // 6.
            list.add(new MultiTypeItem(2, record));

            switch (baseType) {
                case XS:
                case XT:
                case XSFJ:
                case XTFJ: {
                    // A null total or unpack count counts as 0, so the flags below treat a missing
                    // count like an empty one.
                    double pieceCount = NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0D);
                    // Weight is the packed total plus the unpacked total.
                    double weightCount = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                    double pieceCount2 = NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D);

                    boolean flag = pieceCount != 0;
                    boolean flag2 = pieceCount2 != 0;

                    // 如果[拆件数]不为空, 则显示[总件数](拆件数)件, 否则显示[总件数]件;
                    String dzCount = "";
                    // Layout is [total](unpack)件 followed by the weight and its unit, and each
                    // zero part is dropped. For example, 5, 2 and 3.5 give "5(2)件3.5" plus the
                    // unit. With no total but an unpack count, it starts with "(2)件".
                    if (flag) {
                        dzCount += DecimalUtils.formatPlain(sale.getTotalCount());
                    }
                    if (flag2) {
                        dzCount += "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")件";
                    } else if (flag) {
                        // With a total of 4, no unpack count and no weight, the text is just the
                        // total followed by 件.
                        dzCount += "件";
                    }
                    // Weight is added even with no counts, so a weight alone yields only the
                    // weight and its unit.
                    if (weightCount != 0) {
                        dzCount += DecimalUtils.formatPlain(weightCount) + AppHelper.getWeightUnit();
                    }
                    // If every part is zero, the summary count is an empty string.
                    record.setDzCount(dzCount.trim());

                    // 商品、筐、收支明细共用一个序号
                    int posi2 = 0;
                    List<SaleDetailInfo> pis = sale.getProductList();
                    // A null or empty product list adds no product rows, and any basket or sz rows
                    // that follow then number from 1.
                    if (pis != null && !pis.isEmpty()) {
                        for (SaleDetailInfo pi : pis) {
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(sale.getId());
                            lineRecord.setSale(sale);
                            lineRecord.setSaleProduct(pi);
                            // Product rows open the per-sale counter, so the first product of
                            // every sale is 1.
                            lineRecord.setPosition(++posi2);
                            lineRecord.setDzName(pi.getProductName());
                            // The raw unpack flag is stored on the row, null included, while the
                            // branch below treats null as false.
                            lineRecord.setUnpackFlag(pi.getUnpackFlag());

                            boolean unpackFlag = NullableValues.getBooleanOrDefault(pi.getUnpackFlag(), false);
                            if (!unpackFlag) {
                                // 如果[拆散标记]=0,则显示[cs]x[fz]kg
                                String dzCount2 = AppHelper.formatPieceWeight(pi.getProductCount(), pi.getProductWeight());
                                dzCount2 = dzCount2.trim();
                                lineRecord.setDzCount(dzCount2);
                            } else {
                                // 按件拆则显示[拆件数]件; 按重拆则显示[拆件数]加重量单位
                                ProductUnitType pkType = ProductUnitType.of(pi.getUnpackMode());
                                // An unpack mode that is neither PACKAGE nor WEIGHT leaves the
                                // count blank.
                                if (pkType == ProductUnitType.PACKAGE) {
                                    lineRecord.setDzCount(DecimalUtils.formatPlain(pi.getUnpackCount()) + "件");
                                } else if (pkType == ProductUnitType.WEIGHT) {
                                    lineRecord.setDzCount(DecimalUtils.formatPlain(pi.getUnpackCount()) + AppHelper.getWeightUnit());
                                }
                            }

                            // Price and money go through formatNumber, while counts and weights
                            // use formatPlain.
                            lineRecord.setDzPrice(DecimalUtils.formatNumber(pi.getProductPrice()));
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(pi.getRealMoney()));

                            // desc collects the note column from up to three parts: peel, product
                            // basket and extra fee.
                            String desc = "";

                            // 【皮】【其他】复用一列, 先判断【皮】是否存在
                            boolean peelFlag = NullableValues.getBooleanOrDefault(pi.getPeelFlag(), false)
                                    || NullableValues.getBooleanOrDefault(pi.getPeelFlag2(), false);
                            if (peelFlag) {
                                // Gross weight is the sum of the product weight and both peel
                                // weights. Peel text comes first, then basket, then extra fee,
                                // each followed by two spaces, and the whole is trimmed at the
                                // end.
                                desc += "毛重:" + DecimalUtils.sumText(new Double[]{
                                        pi.getProductWeight(),
                                        pi.getPeelWeight(), pi.getPeelWeight2()});
                                // 如果[皮标记]=1
                                if (NullableValues.getBooleanOrDefault(pi.getPeelFlag(), false)) {
                                    // Only the first peel flag adds the count × unit weight =
                                    // weight part. The second adds just its weight, after the
                                    // first when both are set.
                                    desc += "  皮重:" + DecimalUtils.formatPlain(pi.getPeelCount())
                                            + "×" + DecimalUtils.formatPlain(pi.getUnitPeelWeight())
                                            + "=" + DecimalUtils.formatPlain(pi.getPeelWeight());
                                }
                                if (NullableValues.getBooleanOrDefault(pi.getPeelFlag2(), false)) {
                                    desc += "  二皮:" + DecimalUtils.formatPlain(pi.getPeelWeight2());
                                }

                                // Two trailing spaces separate the peel part from a following
                                // basket or extra-fee part.
                                desc += "  ";
                            }

                            boolean basketFlag = NullableValues.getBooleanOrDefault(pi.getBasketFlag(), false);
                            if (basketFlag) {
                                // The basket total comes from productFixed2String of count and
                                // unit price, not from a stored basket money.
                                desc += pi.getBasketTypeName() + ": " + DecimalUtils.formatPlain(pi.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(pi.getUnitBasketPrice()) + "="
                                        + DecimalUtils.productFixed2String(pi.getBasketCount(),
                                        pi.getUnitBasketPrice())
                                        + "  ";
                            }

                            boolean extraFlag = NullableValues.getBooleanOrDefault(pi.getExtraFlag(), false);
                            if (extraFlag) {
                                // The extra-fee part has no trailing separator. When it is absent,
                                // the final trim removes the spaces left by an earlier part.
                                desc += AppHelper.getExtraFee() + ": "
                                        + DecimalUtils.formatPlain(pi.getExtraCount()) + "×"
                                        + DecimalUtils.formatNumber(pi.getExtraPrice()) + "="
                                        + DecimalUtils.productFixed2String(pi.getExtraCount(),
                                        pi.getExtraPrice());
                            }

                            lineRecord.setDesc(desc.trim());
                            list.add(new MultiTypeItem(3, lineRecord));
                        }
                    }

                    // 加载购物篮
                    List<BasketItem> basketList = sale.getBasketItemList();
                    // A null or empty basket list adds no rows.
                    if (basketList != null && !basketList.isEmpty()) {
                        for (BasketItem bi : basketList) {
                            // Baskets tied to a product are skipped, so only stand-alone baskets
                            // get a row. They keep numbering after the product rows.
                            if (bi.getProductId() != null) {
                                continue;
                            }

                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(sale.getId());
                            lineRecord.setSale(sale);

                            lineRecord.setPosition(++posi2);
                            lineRecord.setDzName(bi.getBasketTypeName());
                            // Stand-alone basket rows take their money from basketMoney rather
                            // than computing count × price.
                            lineRecord.setDzCount(DecimalUtils.formatPlain(bi.getBasketCount()));
                            lineRecord.setDzPrice(DecimalUtils.formatNumber(bi.getUnitBasketPrice()));
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(bi.getBasketMoney()));
                            list.add(new MultiTypeItem(3, lineRecord));
                        }
                    }

                    // Sz rows continue the same counter. For example, 2 products, 1 basket and 1
                    // sz item are numbered 1, 2, 3, 4.
                    List<SaleSzItem> slist = sale.getSzList();
                    if (slist != null && !slist.isEmpty()) {
                        for (SaleSzItem si : slist) {
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(sale.getId());
                            lineRecord.setSale(sale);

                            lineRecord.setPosition(++posi2);
                            lineRecord.setDzName(si.getSzTypeName());
                            // Sz rows carry only a name and money, so count and price stay unset.
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(si.getSzMoney()));
                            list.add(new MultiTypeItem(3, lineRecord));
                        }
                    }
                }
                break;

                case SY:
                case TY:
                case SYFJ:
                case TYFJ: {
                    // These types put only the plain total count into the summary row, with no
                    // weight or unpack text.
                    record.setDzCount(DecimalUtils.formatPlain(sale.getTotalCount()));

                    List<BasketItem> basketList = sale.getBasketItemList();
                    int posi = 0;
                    // Numbering here starts again at 1 for each sale.
                    for (BasketItem bi : basketList) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(sale.getId());
                        lineRecord.setSale(sale);
                        // Every basket is listed here, product-linked or not, unlike the
                        // stand-alone-only rule for the XS group.
                        lineRecord.setPosition(++posi);
                        lineRecord.setDzName(bi.getBasketTypeName());
                        lineRecord.setDzCount(DecimalUtils.formatPlain(bi.getBasketCount()));
                        lineRecord.setDzPrice(DecimalUtils.formatNumber(bi.getUnitBasketPrice()));
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(bi.getBasketMoney()));
                        list.add(new MultiTypeItem(3, lineRecord));
                    }
                }
                break;

                case HYTK:
                case HYCZ:
                case HYCZFJ:
                case HYJS:
                case HYJSFJ:
                case HYXDJS:
                case HYXDJSFJ: {
                    List<PaymentRecord> plist = sale.getPayList();
                    int posi = 0;
                    // Each payment gets a position from 1 within its sale and is labelled by its
                    // pay mode, with the amount in jsMoney.
                    for (PaymentRecord pi : plist) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(sale.getId());
                        lineRecord.setSale(sale);

                        lineRecord.setPosition(++posi);
                        // Rows are added before their fields are set. This works because the list
                        // holds the record itself.
                        list.add(new MultiTypeItem(6, lineRecord));
                        lineRecord.setDzName(AppHelper.getPayModeLabel(pi.getPayMode()));
                        lineRecord.setJsMoney(DecimalUtils.formatNumber(pi.getMoney()));
                    }
                }
                break;

                case HYQK:
                case HYQKFJ: {
                    // 会员赊欠
                    List<PaymentRecord> plist = sale.getPayList();
                    int posi = 0;
                    // Each payment gets a position from 1 within its sale, with the amount in
                    // dzMoney rather than jsMoney.
                    for (PaymentRecord pi : plist) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(sale.getId());
                        lineRecord.setSale(sale);
                        lineRecord.setPosition(++posi);
                        // These rows use type 3 like product details, not the type 6 used by the
                        // other payment groups, and each one is labelled with the HYQK
                        // description.
                        list.add(new MultiTypeItem(3, lineRecord));
                        lineRecord.setDzName(BillType.HYQK.getDescribe());
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(pi.getMoney()));
                    }
                }
                break;
            }

        }

        // 加载汇总数据
        DateRangeFilter dateRange = null;
        SummaryData statistics = response.getStatistics();
        // The statistics are copied into a DateRangeFilter through a JSON round trip, and the time
        // fields are then added from the response. When there are no statistics, a fresh load
        // receives null.
        if (statistics != null) {
            dateRange = JsonUtils.fromJson(
                    JsonUtils.toJson(statistics), DateRangeFilter.class);
            // The time fields are set after the copy, so they come from the response itself, not
            // from the statistics.
            dateRange.setStartTime(response.getStartTime());
            dateRange.setEndTime(response.getEndTime());
            dateRange.setSt(response.getSt());
            dateRange.setEt(response.getEt());
            dateRange.setOthers(response.getOthers());
        }

        // The indicator is hidden on every success, including load-more pages where the start
        // never showed it.
        presenter.getView().hideLoading();
        // Load-more does not pass the summary; only a fresh load receives it.
        if (loadMore) {
            presenter.getView().showStats(list, sales);
        } else {
            presenter.getView().showStats(list, sales, dateRange);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // Transport errors reach the view through onMessage with the exception's text.
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        // Business errors hide loading and then pass the whole response to the view's
        // onBizSuccess.
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }


}
