/*
 * Turns one page of supply-statement documents into a flat list of multi-type rows for the view.
 * Each document produces a type-2 header row, followed by type-3 detail rows for its products,
 * payments or baskets, depending on its bill type. presenter.position is a running header counter
 * shared across pages: a first load resets it, and a load-more page continues from it. Response
 * statistics become a DateRangeFilter, which is passed to the view only on a first load.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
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
import com.belmero.czb.hd.mvp.view.SupplierStatsView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.ArrayList;
import java.util.List;

/**
 * 供货对账流水列表回调
 * 
 */
class StatementListCallback extends HttpObserver {

    final DzPagePresenter presenter;
    final boolean silent;
    /**
     * Distinguishes a page appended to the list from a first or refreshed load; it controls the
     * loading overlay, the counter reset and which showStats overload is used.
     */
    final boolean loadMore;
    
    StatementListCallback(DzPagePresenter presenter, BaseActivity activity,
            boolean silent, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // The overlay appears only for a non-silent first load; load-more pages are fetched
        // without it.
        if(!silent && !loadMore) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        if(!loadMore) {
            // Resetting here makes numbering restart at 1 on a fresh load. For example, a first
            // page of 10 numbers headers 1 to 10, and the next load-more page numbers them 11 to
            // 20.
            presenter.position = 0;
        }
        
        List<MultiTypeItem> list = new ArrayList<>();
        List<SupplyOrder> supplies = JsonUtils.toList(res.getData(), SupplyOrder.class);
        for(SupplyOrder s : supplies) {
            BillType type = BillType.of(s.getDocumentType());
            
            DocumentRecord r = new DocumentRecord();
            r.setId(s.getId());
            r.setSupply(s);
            // A pre-increment, so the first header after a reset gets position 1.
            r.setPosition(++presenter.position);
            r.setDocType(type);
            r.setCreatedTime(s.getCreatedTime());
            r.setRecordedTime(s.getRecordedTime());
            r.setDocType(type);
            r.setDocCode(s.getSupplyCode());
            r.setPayMode(AppHelper.formatPayModes(s.getPayModes(), true));
            r.setDzMoney(NullableValues.doubleToStringOrNull(s.getPlusMoney()));
            r.setJsMoney(NullableValues.doubleToStringOrNull(s.getMinusMoney()));
            r.setLj(DecimalUtils.formatNumber(s.getBalanceAfter()));
            
            // The header is added before the switch, so its detail rows follow it. Setters called
            // on r in the switch still affect the row already in the list.
            list.add(new MultiTypeItem(2, r));
            
            switch(type) {
            case JH:
            case JT:
            case JHFJ:
            case JTFJ:
                // For goods documents the count becomes piece/weight text. The money shown is
                // overwritten with the total real money, replacing the plus-money value set above.
                r.setDzCount(AppHelper.formatPieceWeight(s.getTotalCount(), s.getTotalWeight()).trim());
                r.setDzMoney(DecimalUtils.formatNumber(s.getTotalRealMoney()));
                List<SupplyOrderItem> items = s.getProductList();
                // A null or empty product list leaves the document as a header with no detail
                // rows.
                if(null != items && !items.isEmpty()) {
                    // Detail positions are local to each document and restart at 1 for every
                    // document's lines.
                    int pos = 0;
                    for(SupplyOrderItem si : items) {
                        DocumentRecord lineRecord = new DocumentRecord();
                        lineRecord.setId(s.getId());
                        lineRecord.setSupply(s);
                        lineRecord.setSupplyProduct(si);
                        lineRecord.setPosition(++pos);
                        lineRecord.setDzName(si.getProductName());
                        lineRecord.setDzCount(AppHelper.formatPieceWeight(si.getProductCount(), si.getSupplyWeight()));
                        lineRecord.setDzPrice(DecimalUtils.formatNumber(si.getSupplyPrice()));
                        lineRecord.setDzMoney(DecimalUtils.formatNumber(si.getRealMoney()));
                        
                        list.add(new MultiTypeItem(3, lineRecord));
                    }
                }
                break;
            case GSTK:
            case GSYF:
            case GSYFFJ:
            case GSJS:
            case GSJSFJ:
            case GSXDJS:
            case GSXDJSFJ: {
                int pos = 0;
                // One detail row is built per payment record; both the name and the pay-mode
                // columns show the resolved pay-mode text.
                for(PaymentRecord pr : s.getPayList()) {
                    DocumentRecord lineRecord = new DocumentRecord();
                    lineRecord.setId(s.getId());
                    lineRecord.setSupply(s);
                    lineRecord.setPosition(++pos);
                    lineRecord.setDzName(AppHelper.resolvePayMode(pr.getPayMode(), true));
                    lineRecord.setPayMode(AppHelper.resolvePayMode(pr.getPayMode(), true));
                    lineRecord.setDzMoney(DecimalUtils.formatNumber(pr.getMoney()));
                    
                    list.add(new MultiTypeItem(3, lineRecord));
                }
                break;
            }
            case GSSY:
            case GSSYFJ:
            case GSTY:
            case GSTYFJ:
                r.setQkPaidMoney(s.getQkPaidMoney());
                r.setActualQkMoney(s.getActualQkMoney());
                r.setDzCount(DecimalUtils.formatPlain(s.getTotalCount()));
                
                int pos = 0;
                // A null basket list is treated as empty, giving a header only.
                for(BasketItem bi : s.getBasketItemList() != null ? s.getBasketItemList() : new ArrayList<BasketItem>()) {
                    DocumentRecord lineRecord = new DocumentRecord();
                    lineRecord.setId(s.getId());
                    lineRecord.setSupply(s);
                    lineRecord.setPosition(++pos);
                    lineRecord.setDzName(bi.getBasketTypeName());
                    lineRecord.setDzCount(DecimalUtils.formatPlain(bi.getBasketCount()));
                    lineRecord.setDzPrice(DecimalUtils.formatNumber(bi.getUnitBasketPrice()));
                    lineRecord.setDzMoney(DecimalUtils.formatNumber(bi.getBasketMoney()));
                    
                    list.add(new MultiTypeItem(3, lineRecord));
                }
                break;
            // Other bill types produce the header row alone.
            default:
            }
        }
        
        // The filter stays null when the response carries no statistics.
        DateRangeFilter filter = null;
        
        SummaryData sd = res.getStatistics();
        if(null != sd) {
            // The statistics are round-tripped through JSON to copy their fields into a
            // DateRangeFilter. The time range and the others map are then added from the response.
            String sdStr = JsonUtils.toJson(sd);
            filter = JsonUtils.fromJson(sdStr, DateRangeFilter.class);
            filter.setStartTime(res.getStartTime());
            filter.setEndTime(res.getEndTime());
            filter.setSt(res.getSt());
            filter.setEt(res.getEt());
            filter.setOthers(res.getOthers());
        }
        
        presenter.getView().hideLoading();
        // Only a first load passes the filter; a load-more page sends just the new rows and
        // orders.
        if(loadMore) {
            presenter.getView().showStats(list, supplies);
        } else {
            presenter.getView().showStats(list, supplies, filter);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(res.getMessage());
    }
}
