/*
 * Turns one response page of supply documents into a flat list of rows for the view of
 * SupplyDzDetailPresenter. Each document gives a header row of view type 2, followed by line rows
 * of type 3 built from its products and baskets. Header numbering lives in the presenter's
 * position field: a first load resets it, and with append set it carries on, so later pages keep
 * counting. The response statistics are copied into a DateRangeFilter and handed to the view with
 * the rows and the parsed documents, after the loading indicator is hidden.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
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

class DzPageCallback extends HttpObserver {
    /**
     * When true, the loading indicator is not shown at request start; hideLoading is still called
     * on every outcome.
     */
    final boolean silent;
    /**
     * Set for follow-up pages: it skips the loading indicator and keeps presenter.position
     * counting from the previous page instead of restarting it at zero.
     */
    final boolean append;
    final SupplyDzDetailPresenter presenter;

    DzPageCallback(SupplyDzDetailPresenter presenter, BaseActivity activity, boolean silent, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Only a fresh, non-silent load shows the indicator; a silent refresh or a follow-up page
        // updates quietly.
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {

        // Resetting here makes the first header of a fresh load number 1; with append, a page of
        // three documents after a page of three numbers them 4, 5 and 6.
        if (!append) {
            presenter.position = 0;
        }

        List<MultiTypeItem> docItems = new ArrayList<>();
        // Parsed once; the same list is passed to showStats at the end, so the view receives both
        // the rows and the raw documents.
        List<SupplyOrder> supplyList = JsonUtils.toList(resp.getData(), SupplyOrder.class);

        for (SupplyOrder order : supplyList) {

            BillType docType = BillType.of(order.getDocumentType());

            DocumentRecord docRecord = new DocumentRecord();
            docRecord.setId(order.getId());
            docRecord.setSupply(order);
            // Pre-increment, so numbering starts at 1 and the shared counter always holds the last
            // number used.
            docRecord.setPosition(++presenter.position);
            docRecord.setCreatedTime(order.getCreatedTime());
            docRecord.setRecordedTime(order.getRecordedTime());
            docRecord.setDocType(docType);
            docRecord.setDocCode(order.getSupplyCode());
            docRecord.setQkMoney(order.getQkMoney());
            docRecord.setQkPaidMoney(order.getQkPaidMoney());

            // Piece and weight text for the header; the GSSY group below replaces it with the
            // plain total count.
            String dzText = AppHelper.formatPieceWeight(order.getTotalCount(), order.getTotalWeight());
            docRecord.setDzCount(dzText.trim());
            docRecord.setDzMoney(DecimalUtils.formatNumber(order.getTotalRealMoney()));
            // Added before its lines so the header row precedes them in the list.
            docItems.add(new MultiTypeItem(2, docRecord));

            // BillType values outside both case groups produce only the header row.
            switch (docType) {
                case JH:
                case JHFJ:
                case JT:
                case JTFJ: {

                    // Product lines first, then basket lines not tied to a product
                    List<SupplyOrderItem> supplyItems = order.getProductList();
                    // Line numbering is per document and shared by the product and basket loops,
                    // so two products and one unlinked basket number 1, 2 and 3.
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
                            // A basket count that reads as zero leaves the description empty;
                            // otherwise it is name, count, unit price and total, so formatter
                            // outputs 3, 2 and 6 for a type named Crate give "Crate: 3×2=6".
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
                    // A null or empty basket list adds no rows, leaving the document with its
                    // product lines only.
                    if (basketItems != null && !basketItems.isEmpty()) {
                        for (final BasketItem basketItem : basketItems) {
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

                case GSSY:
                case GSSYFJ:
                case GSTY:
                case GSTYFJ: {

                    // Overwrites the piece and weight text set above with the plain total count.
                    docRecord.setDzCount(DecimalUtils.formatPlain(order.getTotalCount()));
                    int itemPosition = 0;
                    List<BasketItem> basketItemList = order.getBasketItemList();
                    // Every basket item gets a row; there is no product filter.
                    for (BasketItem basketItem : basketItemList != null ? basketItemList : new ArrayList<BasketItem>()) {
                        DocumentRecord basketRecord = new DocumentRecord();
                        basketRecord.setId(order.getId());
                        basketRecord.setSupply(order);
                        basketRecord.setPosition(++itemPosition);
                        // The row is added before its fields are set; the list holds the same
                        // object, so the later setters still reach the view.
                        docItems.add(new MultiTypeItem(3, basketRecord));
                        basketRecord.setDzName(basketItem.getBasketTypeName());
                        basketRecord.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        basketRecord.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        basketRecord.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }

                }

                break;
            }
        }

        DateRangeFilter stat = null;
        SummaryData statistics = resp.getStatistics();

        // Without statistics in the response, stat stays null and showStats gets null as its third
        // argument.
        if (statistics != null) {
            String json = JsonUtils.toJson(statistics);
            // The JSON round-trip copies the statistics' matching fields into a DateRangeFilter,
            // which then gets the time range and extra values of the response.
            stat = JsonUtils.fromJson(json, DateRangeFilter.class);
            stat.setStartTime(resp.getStartTime());
            stat.setEndTime(resp.getEndTime());
            stat.setSt(resp.getSt());
            stat.setEt(resp.getEt());
            stat.setOthers(resp.getOthers());
        }

        presenter.getView().hideLoading();
        presenter.getView().showStats(docItems, supplyList, stat);
    }

    @Override
    protected void onApiError(ApiException e) {
        // The indicator is hidden on failure too, and the exception's message goes to the view.
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
