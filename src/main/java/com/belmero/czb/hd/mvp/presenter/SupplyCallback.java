/*
 * Turns supply documents returned for SupplyRequest.fetchSupplies into a flat list of rows for a
 * SupplyStatsListView. Each document gets one header row of type 2, followed by detail rows of
 * type 3. The header numbering is kept in the presenter's position field, so it restarts or
 * continues across responses depending on unpaged. The document's BillType group decides which
 * detail rows appear and which header amounts are filled. Loading follows the silent and unpaged
 * flags, and every outcome hides it.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.mvp.view.SupplyStatsListView;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.ArrayList;
import java.util.List;

class SupplyCallback extends HttpObserver {

    final SupplyRequest request;
    final boolean silent;
    /**
     * True when the request asked for no count; the header numbering then continues from the last
     * response and the view gets no SummaryData.
     */
    final boolean unpaged;

    SupplyCallback(SupplyRequest request, BaseActivity activity, boolean silent, boolean unpaged) {
        super(activity);
        this.request = request;
        this.silent = silent;
        this.unpaged = unpaged;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if (!silent) {
            if (!unpaged) {
                request.getView().showLoading();
            }
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Paged responses number their documents from 1 each time; unpaged ones continue, so after
        // 10 headers the next response starts at 11.
        if (!unpaged) {
            request.position = 0;
        }
        List<MultiTypeItem> list = new ArrayList<>();
        List<SupplyOrder> orders = JsonUtils.toList(response.getData(), SupplyOrder.class);
        for (SupplyOrder order : orders) {
            BillType type = BillType.of(order.getDocumentType());
            DocumentRecord record = new DocumentRecord();
            record.setId(order.getId());
            record.setSupply(order);
            // Pre-increment, so the first document gets position 1.
            record.setPosition(++request.position);
            record.setCreatedTime(order.getCreatedTime());
            record.setRecordedTime(order.getRecordedTime());
            record.setDocType(type);
            record.setDocCode(order.getSupplyCode());
            // Row type 2 is a document header; type 3 is a detail line belonging to the header
            // before it.
            list.add(new MultiTypeItem(2, record));
            // 显示明细
            switch (type) {
                case JH:
                case JT:
                case JHFJ:
                case JTFJ: {
                    // The count column shows the formatted piece count and weight for these
                    // documents, trimmed.
                    record.setDzCount(AppHelper.formatPieceWeight(order.getTotalCount(), order.getTotalWeight()).trim());
                    record.setRealMoney(DecimalUtils.formatNumber(order.getTotalRealMoney()));
                    record.setMlMoney(DecimalUtils.formatNumber(order.getMlMoney()));
                    int index = 0;
                    List<SupplyOrderItem> items = order.getProductList();
                    if (items != null && !items.isEmpty()) {
                        for (SupplyOrderItem item : items) {
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(order.getId());
                            lineRecord.setSupply(order);
                            lineRecord.setPosition(++index);
                            lineRecord.setDzName(item.getProductName());
                            lineRecord.setSupplyProduct(item);
                            lineRecord.setDzPrice(DecimalUtils.formatNumber(item.getSupplyPrice()));
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(item.getRealMoney()));
                            // A line with no basket count, or a zero one, gets an empty
                            // description; otherwise it reads basket type name: count×unit
                            // price=basket money, so count 3 at unit price 2 with money 6 reads
                            // name: 3×2=6 as the formatters render those numbers.
                            String desc = NullableValues.doubleValueOrZero(item.getBasketCount()) == 0 ? "" : item.getBasketTypeName()
                                    + ": " + DecimalUtils.formatPlain(item.getBasketCount())
                                    + "×" + DecimalUtils.formatNumber(item.getUnitBasketPrice())
                                    + "=" + DecimalUtils.formatNumber(item.getBasketMoney());
                            lineRecord.setDesc(desc.trim());
                            list.add(new MultiTypeItem(3, lineRecord));
                        }
                    }
                    List<BasketItem> basketItems = order.getBasketItemList();
                    if (basketItems != null && !basketItems.isEmpty()) {
                        for (BasketItem item : basketItems) {
                            // Basket items tied to a product are skipped here, so only baskets
                            // with no product id become separate lines.
                            if (item.getProductId() != null) continue;
                            DocumentRecord lineRecord = new DocumentRecord();
                            lineRecord.setId(order.getId());
                            lineRecord.setSupply(order);
                            lineRecord.setPosition(++index);
                            lineRecord.setDzName(item.getBasketTypeName());
                            lineRecord.setDzCount(DecimalUtils.formatPlain(item.getBasketCount()));
                            lineRecord.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
                            lineRecord.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            list.add(new MultiTypeItem(3, lineRecord));
                        }
                    }
                    break;
                }
                case GSSY:
                case GSTY:
                case GSSYFJ:
                case GSTYFJ: {
                    // These documents show the real money in both the money and real-money
                    // columns, and the plain total count.
                    record.setDzMoney(DecimalUtils.formatNumber(order.getRealMoney()));
                    record.setRealMoney(DecimalUtils.formatNumber(order.getRealMoney()));
                    record.setMlMoney(DecimalUtils.formatNumber(order.getMlMoney()));
                    record.setDzCount(DecimalUtils.formatPlain(order.getTotalCount()));
                    int index = 0;
                    List<BasketItem> basketItems = order.getBasketItemList();
                    // Here every basket item becomes a line, including those with a product id,
                    // and a missing list yields no lines.
                    for (BasketItem item : basketItems != null ? basketItems : new ArrayList<BasketItem>()) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(order.getId());
                        lineRecord.setSupply(order);
                        lineRecord.setPosition(++index);
                        lineRecord.setDzName(item.getBasketTypeName());
                        lineRecord.setDzCount(DecimalUtils.formatPlain(item.getBasketCount()));
                        lineRecord.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                        list.add(new MultiTypeItem(3, lineRecord));
                    }
                    break;
                }
            }
        }
        // The count is the server total, not the number of parsed documents.
        long total = response.getTotal();
        SummaryData data = new SummaryData();
        data.setRecordCount(total);

        request.getView().hideLoading();
        // Unpaged results go to the overload without SummaryData.
        if (unpaged) {
            SupplyStatsListView view = (SupplyStatsListView) request.getView();
            view.showStats(list, orders);
        } else {
            SupplyStatsListView view = (SupplyStatsListView) request.getView();
            view.showStats(list, orders, data);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        request.getView().hideLoading();
        request.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        request.getView().hideLoading();
        // Business errors reach the view's onBizSuccess with the whole response, while API errors
        // go to onMessage.
        request.getView().onBizSuccess(response);
    }

}
