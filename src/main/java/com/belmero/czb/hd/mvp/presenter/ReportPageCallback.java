/*
 * Each parsed document yields a header row carrying its running balance and its plus and minus
 * amounts, followed by line rows that depend on its BillType. Those lines are product and basket
 * lines, one payment row per payment, or one row per basket. Header numbers come from the
 * presenter's pageIndex, which only a non-append load resets. Statistics are built on every
 * success but are passed on only for a fresh load. Loading is shown only for a non-silent fresh
 * load and hidden on every outcome.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.BillType;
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
 * Builds rows for SupplyDzListPresenter in the same header/line layout. It also covers payment
 * documents and numbers headers through presenter.pageIndex. Appended pages go to the two-list
 * showStats, without the statistics.
 */
class ReportPageCallback extends HttpObserver {
    /**
     * When true, the loading indicator is not shown at request start.
     */
    final boolean silent;
    /**
     * Set for follow-up pages; keeps pageIndex counting and selects the two-argument showStats.
     */
    final boolean append;
    final SupplyDzListPresenter presenter;

    ReportPageCallback(SupplyDzListPresenter presenter, BaseActivity activity, boolean silent, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {

        List<MultiTypeItem> docItems = new ArrayList<>();

        // Reset before parsing, so a fresh load numbers headers from 1; appended pages continue,
        // so after two pages of 10 the next header is 21.
        if (!append) {
            presenter.pageIndex = 0;
        }

        List<SupplyOrder> supplyList = JsonUtils.toList(resp.getData(), SupplyOrder.class);
        for (SupplyOrder order : supplyList) {

            // Types in none of the case groups below get only the header row.
            BillType docType = BillType.of(order.getDocumentType());

            DocumentRecord docRecord = new DocumentRecord();
            docRecord.setId(order.getId());
            docRecord.setSupply(order);
            docRecord.setPosition(++presenter.pageIndex);
            docRecord.setDocType(docType);
            docRecord.setCreatedTime(order.getCreatedTime());
            docRecord.setRecordedTime(order.getRecordedTime());
            docRecord.setDocCode(order.getSupplyCode());
            // Lj holds the formatted balance after this document; the header's money columns take
            // the plus and minus amounts as converted by NullableValues rather than DecimalUtils.
            docRecord.setLj(DecimalUtils.formatNumber(order.getBalanceAfter()));
            docRecord.setDzMoney(NullableValues.doubleToStringOrNull(order.getPlusMoney()));
            docRecord.setJsMoney(NullableValues.doubleToStringOrNull(order.getMinusMoney()));
            // The header is added before its lines so each document's rows stay grouped beneath
            // it.
            docItems.add(new MultiTypeItem(2, docRecord));

            switch (docType) {
                case JH:
                case JT:
                case JHFJ:
                case JTFJ: {

                    // In this group the header also carries paid and actual debt amounts and piece
                    // and weight text; the payment group sets none of these.
                    docRecord.setQkPaidMoney(order.getQkPaidMoney());
                    docRecord.setActualQkMoney(order.getActualQkMoney());

                    String dzText = AppHelper.formatPieceWeight(order.getTotalCount(), order.getTotalWeight());
                    docRecord.setDzCount(dzText.trim());

                    // Product lines first, then basket lines not tied to a product
                    List<SupplyOrderItem> supplyItems = order.getProductList();
                    // Per-document numbering shared by the product and basket loops, restarting at
                    // 1 for each document.
                    int itemPosition = 0;
                    if (supplyItems != null && !supplyItems.isEmpty()) {

                        for (SupplyOrderItem flowItem : supplyItems) {
                            DocumentRecord billRecord = new DocumentRecord();
                            billRecord.setId(order.getId());
                            billRecord.setSupply(order);
                            billRecord.setSupplyProduct(flowItem);
                            billRecord.setPosition(++itemPosition);
                            billRecord.setDzName(flowItem.getProductName());
                            billRecord.setSupplyProduct(flowItem);
                            billRecord.setDzPrice(DecimalUtils.formatNumber(flowItem.getSupplyPrice()));
                            billRecord.setDzMoney(DecimalUtils.formatNumber(flowItem.getRealMoney()));
                            String basketDesc = "";
                            // A zero count leaves the description empty; otherwise it reads "name:
                            // count×unit=total".
                            if (NullableValues.doubleValueOrZero(flowItem.getBasketCount()) != 0d) {
                                basketDesc = flowItem.getBasketTypeName() + ": " +
                                        DecimalUtils.formatPlain(flowItem.getBasketCount()) + "×" +
                                        DecimalUtils.formatNumber(flowItem.getUnitBasketPrice()) + "=" +
                                        DecimalUtils.formatNumber(flowItem.getBasketMoney());
                            }
                            billRecord.setDesc(basketDesc.trim());
                            docItems.add(new MultiTypeItem(3, billRecord));

                        }

                    }

                    List<BasketItem> basketItems = order.getBasketItemList();
                    // A null or empty basket list adds no rows.
                    if (basketItems != null && !basketItems.isEmpty()) {
                        for (final BasketItem basketItem : basketItems) {
                            // Only baskets without a product id become rows of their own.
                            if (basketItem.getProductId() != null) {
                                continue;
                            }
                            DocumentRecord basketRecord = new DocumentRecord();
                            basketRecord.setId(order.getId());
                            basketRecord.setSupply(order);
                            basketRecord.setPosition(++itemPosition);
                            basketRecord.setDzName(basketItem.getBasketTypeName());
                            basketRecord.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            basketRecord.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            basketRecord.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            docItems.add(new MultiTypeItem(3, basketRecord));
                        }
                    }

                }

                break;

                // For payment documents the header keeps only the common fields, balance and money
                // columns. Each payment becomes a row whose name is the pay mode resolved by
                // AppHelper and whose JsMoney is the formatted amount.
                case GSTK:
                case GSYF:
                case GSYFFJ:
                case GSJS:
                case GSJSFJ:
                case GSXDJS:
                case GSXDJSFJ: {

                    // One line per payment of the document
                    int itemPosition = 0;
                    List<PaymentRecord> paymentList = order.getPayList();
                    // A document with three payments gives rows numbered 1 to 3 beneath its
                    // header.
                    for (PaymentRecord record : paymentList) {
                        DocumentRecord billRecord = new DocumentRecord();
                        billRecord.setId(order.getId());
                        billRecord.setSupply(order);
                        billRecord.setPosition(++itemPosition);
                        billRecord.setDzName(AppHelper.resolvePayMode(record.getPayMode(), true));
                        billRecord.setJsMoney(DecimalUtils.formatNumber(record.getMoney()));
                        // View type 6 marks payment rows, apart from the type 3 product and basket
                        // rows.
                        docItems.add(new MultiTypeItem(6, billRecord));
                    }

                }

                break;

                case GSSY:
                case GSSYFJ:
                case GSTY:
                case GSTYFJ: {

                    docRecord.setQkPaidMoney(order.getQkPaidMoney());
                    docRecord.setActualQkMoney(order.getActualQkMoney());
                    // Plain total count here, instead of the piece and weight text used by the
                    // product group.
                    docRecord.setDzCount(DecimalUtils.formatPlain(order.getTotalCount()));

                    int itemPosition = 0;
                    List<BasketItem> basketItemList = order.getBasketItemList();
                    // A null list becomes an empty one and adds no rows; unlike the product group,
                    // baskets with a product id are not skipped.
                    for (BasketItem basketItem : basketItemList != null ? basketItemList : new ArrayList<BasketItem>()) {
                        DocumentRecord basketRecord = new DocumentRecord();
                        basketRecord.setId(order.getId());
                        basketRecord.setSupply(order);
                        basketRecord.setPosition(++itemPosition);
                        basketRecord.setDzName(basketItem.getBasketTypeName());
                        basketRecord.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        basketRecord.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        basketRecord.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                        docItems.add(new MultiTypeItem(3, basketRecord));
                    }
                }

                break;

            }
        }

        DateRangeFilter stat = null;
        SummaryData statistics = resp.getStatistics();
        // Statistics are copied into a DateRangeFilter by a JSON round-trip and given the
        // response's time range and extra values; without statistics stat stays null.
        if (statistics != null) {
            String json = JsonUtils.toJson(statistics);
            stat = JsonUtils.fromJson(json, DateRangeFilter.class);
            stat.setStartTime(resp.getStartTime());
            stat.setEndTime(resp.getEndTime());
            stat.setSt(resp.getSt());
            stat.setEt(resp.getEt());
            stat.setOthers(resp.getOthers());
        }
        presenter.getView().hideLoading();
        // An appended page goes to the two-argument showStats, so the statistics built above are
        // not passed on.
        if (append) {
            presenter.getView().showStats(docItems, supplyList);
        } else {
            presenter.getView().showStats(docItems, supplyList, stat);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Failures hide the indicator and pass the exception's message to the view.
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }

}
