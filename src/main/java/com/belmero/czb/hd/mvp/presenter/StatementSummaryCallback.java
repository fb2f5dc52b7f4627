/*
 * Handles DzPagePresenter's summary request. It parses the order list and reads two balances from
 * the response's others map. It defaults the opening balance to 0, then passes everything to the
 * view's five-argument showStats.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.mvp.view.SupplierStatsView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;
import java.util.Map;

/**
 * 供货流水汇总回调
 * 
 */
class StatementSummaryCallback extends HttpObserver {

    final DzPagePresenter presenter;
    
    StatementSummaryCallback(DzPagePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        List<SupplyOrder> list = JsonUtils.toList(res.getData(), SupplyOrder.class);
        presenter.getView().hideLoading();

        // Both balances stay 0 when others is null, when a key is missing, or when its value
        // cannot be parsed.
        double accountBalance = 0, balance = 0;
        Map<String, Object> others = res.getOthers();
        if (others != null) {
            if(others.get("accountBalance")!=null) {
                try {
                    // toString followed by parseDouble accepts either a number or a numeric
                    // string; for example, "12.5" gives 12.5. A non-numeric value throws
                    // NumberFormatException, which is caught and printed, and the value stays 0.
                    accountBalance = Double.parseDouble(others.get("accountBalance").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (others.get("timeAccountBalance")!= null) {
                try {
                    // The second balance comes from the timeAccountBalance entry and is parsed the
                    // same way.
                    balance = Double.parseDouble(others.get("timeAccountBalance").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A null opening balance is passed as 0.
        presenter.getView().showStats(list, res.getStatistics(),
                NullableValues.getDoubleOrDefault(res.getOpeningBalance(), 0), accountBalance, balance);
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
