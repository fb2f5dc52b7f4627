/*
 * Turns a page of sales from the response into a flat list of display rows for the delivery
 * presenter's view. Each sale yields one main row (view type 2), followed by sub-rows chosen by
 * bill type: payment lines, sold products with a weight, tare, basket and extra-fee description,
 * loose baskets, and sz items. Main rows are numbered through the presenter's shared loadedCount,
 * so appended pages carry on the numbering of earlier ones. Sub-rows are numbered from 1 within
 * each sale. The response statistics are copied into a DateRangeFilter, which goes with the rows
 * unless the call is appending.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.mvp.view.DeliveryView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售单详情数据回调
 */
class SaleDetailCallback extends HttpObserver {
    final DeliveryPresenter presenter;
    /**
     * When true, no loading indicator is shown at request start.
     */
    final boolean hideLoading;
    /**
     * When true, rows are added after those already shown: loadedCount is kept, no loading
     * indicator is shown and the view gets no filter.
     */
    final boolean appendMode;

    SaleDetailCallback(DeliveryPresenter presenter, BaseActivity activity, boolean hideLoading, boolean appendMode) {
        super(activity);
        this.presenter = presenter;
        this.hideLoading = hideLoading;
        this.appendMode = appendMode;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Loading shows only for a fresh load that is not suppressed, yet onBizSuccess and both
        // error paths call hideLoading in every case.
        if (!hideLoading && !appendMode) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        final List<MultiTypeItem> items = new ArrayList<>();
        if (!appendMode) {
            // A fresh load restarts main-row numbering, while append mode carries it on; for
            // example, a first page of 20 sales is numbered 1 to 20 and the next appended page
            // starts at 21.
            presenter.loadedCount = 0;
        }
        final List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        for (Sale sale : sales) {
            // The bill type picks the switch branch that builds the sub-rows; a type not listed in
            // the switch gets only its main row.
            final BillType type = BillType.of(sale.getDocumentType());

            // 第一行
            DocumentRecord record = new DocumentRecord();
            record.setId(sale.getId());
            record.setSale(sale);
            record.setPosition(++presenter.loadedCount);
            record.setDocType(type);
            record.setCreatedTime(sale.getCreatedTime());
            record.setRecordedTime(sale.getRecordedTime());
            record.setDocCode(sale.getSaleCode());
            record.setPayMode(AppHelper.formatPayModes(sale.getPayModes(), true));
            // The running balance after this sale is stored with its sign flipped.
            record.setLj(DecimalUtils.formatNumber(-sale.getBalanceAfter()));
            record.setDzMoney(NullableValues.doubleToStringOrNull(sale.getPlusMoney()));
            record.setJsMoney(NullableValues.doubleToStringOrNull(sale.getMinusMoney()));
            items.add(new MultiTypeItem(2, record));

            // Sub-row numbering is local to one sale; the sales-document branch also uses it
            // briefly as a flag and then resets it.
            int position = 0;
            switch (type) {
                case HYTK:
                case HYCZ:
                case HYCZFJ:
                case HYJS:
                case HYJSFJ:
                case HYXDJS:
                case HYXDJSFJ: {
                    final List<PaymentRecord> payments = sale.getPayList();
                    // Member-type bills get one sub-row of view type 6 per payment, named by its
                    // pay mode label and carrying its amount.
                    for (PaymentRecord payment : payments) {
                        DocumentRecord sub = new DocumentRecord();
                        sub.setId(sale.getId());
                        sub.setSale(sale);
                        sub.setPosition(++position);
                        // The row is added before its name and amount are set, which works because
                        // the list holds the same DocumentRecord object that the next lines fill
                        // in.
                        items.add(new MultiTypeItem(6, sub));

                        sub.setDzName(AppHelper.getPayModeLabel(payment.getPayMode()));
                        sub.setJsMoney(DecimalUtils.formatNumber(payment.getMoney()));
                    }
                    break;
                }
                case XS:
                case XT:
                case XSFJ:
                case XTFJ: {
                    // 主单
                    record.setQkPaidMoney(sale.getQkPaidMoney());
                    record.setActualQkMoney(sale.getActualQkMoney());
                    // Combined packed and unpacked weight, shown after the piece counts.
                    final double totalCount = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                    String dzCount = "";
                    if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0) != 0) {
                        dzCount += DecimalUtils.formatPlain(sale.getTotalCount());
                        // Here position only records that a piece count was written, so that 件 is
                        // still appended when there is no unpacked count.
                        position++;
                    }
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0) != 0) {
                        dzCount += "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")件";
                    } else if (position != 0) {
                        dzCount += "件";
                    }
                    if (totalCount != 0) {
                        dzCount += DecimalUtils.formatPlain(totalCount) + AppHelper.getWeightUnit();
                    }
                    // Assuming formatPlain prints these numbers as written: total count 5,
                    // unpacked count 2 and combined weight 12.5 give 5(2)件12.5 plus the weight
                    // unit; count 5 with nothing else gives 5件; only an unpacked count of 2 gives
                    // (2)件.
                    record.setDzCount(dzCount.trim());

                    // 出货商品
                    position = 0;
                    final List<SaleDetailInfo> infos = sale.getProductList();
                    if (infos != null && !infos.isEmpty()) {
                        for (SaleDetailInfo info : infos) {
                            String desc = "";
                            DocumentRecord sub = new DocumentRecord();
                            sub.setId(sale.getId());
                            sub.setSale(sale);
                            sub.setSaleProduct(info);
                            sub.setPosition(++position);
                            sub.setDzName(info.getProductName());

                            sub.setUnpackFlag(info.getUnpackFlag()); // 是否拆包
                            // Packed items show pieces and weight together. Unpacked items show
                            // only the unpacked count, in pieces or in weight units according to
                            // the unpack mode. Any other mode leaves the count unset.
                            if (!NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false)) {
                                sub.setDzCount(AppHelper.formatPieceWeight(info.getProductCount(), info.getProductWeight()).trim());
                            } else {
                                final ProductUnitType unitType = ProductUnitType.of(info.getUnpackMode()); // 拆包单位类型
                                if (unitType == ProductUnitType.PACKAGE) {
                                    sub.setDzCount(DecimalUtils.formatPlain(info.getUnpackCount()) + "件");
                                } else if (unitType == ProductUnitType.WEIGHT) {
                                    sub.setDzCount(DecimalUtils.formatPlain(info.getUnpackCount()) + AppHelper.getWeightUnit());
                                }
                            }

                            // 单价
                            sub.setDzPrice(DecimalUtils.formatNumber(info.getProductPrice()));
                            sub.setDzMoney(DecimalUtils.formatNumber(info.getRealMoney()));

                            if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)
                                    || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                                // 显示毛重
                                desc = "毛重:" + DecimalUtils.sumText(new Double[]{info.getProductWeight(), info.getPeelWeight(), info.getPeelWeight2()});

                                // 显示皮1信息
                                if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)) {
                                    desc += "  " + "皮重:" + DecimalUtils.formatPlain(info.getPeelCount())
                                            + "×" + DecimalUtils.formatPlain(info.getUnitPeelWeight())
                                            + "=" + DecimalUtils.formatPlain(info.getPeelWeight());
                                }

                                // 皮2信息
                                if (NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                                    desc += "  " + "二皮:" + DecimalUtils.formatPlain(info.getPeelWeight2());
                                }
                                desc += "  ";
                            }

                            // 有筐
                            if (NullableValues.getBooleanOrDefault(info.getBasketFlag(), false)) {
                                desc += info.getBasketTypeName() + ": "
                                        + DecimalUtils.formatPlain(info.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(info.getUnitBasketPrice()) + "="
                                        + DecimalUtils.productFixed2String(info.getBasketCount(), info.getUnitBasketPrice()) + "  ";
                            }

                            // 有附加费
                            if (NullableValues.getBooleanOrDefault(info.getExtraFlag(), false)) {
                                desc += AppHelper.getExtraFee() + ": "
                                        + DecimalUtils.formatPlain(info.getExtraCount()) + "×"
                                        + DecimalUtils.formatNumber(info.getExtraPrice()) + "="
                                        + DecimalUtils.productFixed2String(info.getExtraCount(), info.getExtraPrice());
                            }
                            // Each section ends in spaces as a separator and the trim removes the
                            // trailing ones; an item with no flags set gets an empty description.
                            sub.setDesc(desc.trim());
                            items.add(new MultiTypeItem(3, sub));
                        }
                    }

                    // 单据里的筐
                    final List<BasketItem> basketItems = sale.getBasketItemList();
                    if (basketItems != null && !basketItems.isEmpty()) {
                        for (BasketItem basketItem : basketItems) {
                            // 跳过关联了商品的筐
                            if (basketItem.getProductId() != null) {
                                continue;
                            }

                            DocumentRecord sub = new DocumentRecord();
                            sub.setId(sale.getId());
                            sub.setSale(sale);
                            sub.setPosition(++position);
                            sub.setDzName(basketItem.getBasketTypeName());
                            sub.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            sub.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            sub.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            items.add(new MultiTypeItem(3, sub));
                        }
                    }

                    // 单据里的 sz 项
                    final List<SaleSzItem> szItems = sale.getSzList();
                    if (szItems != null && !szItems.isEmpty()) {
                        for (SaleSzItem szItem : szItems) {
                            DocumentRecord sub = new DocumentRecord();
                            sub.setId(sale.getId());
                            sub.setSale(sale);
                            sub.setPosition(++position);
                            sub.setDzName(szItem.getSzTypeName());
                            sub.setDzMoney(DecimalUtils.formatNumber(szItem.getSzMoney()));
                            items.add(new MultiTypeItem(3, sub));
                        }
                    }
                    break;
                }
                case HYQK:
                case HYQKFJ: {
                    record.setQkPaidMoney(sale.getQkPaidMoney());
                    record.setActualQkMoney(sale.getActualQkMoney());

                    // 付款记录 (可能有多笔)
                    position = 0;
                    final List<PaymentRecord> payments = sale.getPayList();
                    for (PaymentRecord payment : payments) {
                        DocumentRecord sub = new DocumentRecord();
                        sub.setId(sale.getId());
                        sub.setSale(sale);
                        sub.setPosition(++position);
                        items.add(new MultiTypeItem(3, sub));

                        // Every payment row carries the HYQK description, whichever of the two
                        // types the sale has; only the amount differs between rows.
                        sub.setDzName(BillType.HYQK.getDescribe());
                        sub.setDzMoney(DecimalUtils.formatNumber(payment.getMoney()));
                    }
                    break;
                }
                case SY:
                case TY:
                case SYFJ:
                case TYFJ: {
                    record.setQkPaidMoney(sale.getQkPaidMoney());
                    record.setActualQkMoney(sale.getActualQkMoney());
                    // These types show the plain total count on the main row, then one sub-row per
                    // basket with its count, unit price and money.
                    record.setDzCount(DecimalUtils.formatPlain(sale.getTotalCount()));
                    position = 0;

                    final List<BasketItem> basketItems = sale.getBasketItemList();
                    for (BasketItem basketItem : basketItems) {
                        DocumentRecord sub = new DocumentRecord();
                        sub.setId(sale.getId());
                        sub.setSale(sale);
                        sub.setPosition(++position);
                        items.add(new MultiTypeItem(3, sub));

                        sub.setDzName(basketItem.getBasketTypeName());
                        sub.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        sub.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        sub.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }
                    break;
                }
            }
        }

        // 读取统计值
        DateRangeFilter filter = null;
        final SummaryData summaryData = response.getStatistics();
        if (summaryData != null) {
            // A JSON round trip copies the statistics into a DateRangeFilter by matching field
            // names, and the time range and extra map are then taken from the response itself.
            // With no statistics the filter stays null.
            filter = JsonUtils.fromJson(JsonUtils.toJson(summaryData), DateRangeFilter.class);
            filter.setStartTime(response.getStartTime());
            filter.setEndTime(response.getEndTime());
            filter.setSt(response.getSt());
            filter.setEt(response.getEt());
            filter.setOthers(response.getOthers());
        }

        presenter.getView().hideLoading();

        // 显示结果
        if (appendMode) {
            presenter.getView().showStats(items, sales);
        } else {
            presenter.getView().showStats(items, sales, filter);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // API errors go to the view's onMessage rather than a toast.
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        // A business error hands the whole response to the view's onBizSuccess rather than only
        // its message.
        presenter.getView().onBizSuccess(response);
    }
}
