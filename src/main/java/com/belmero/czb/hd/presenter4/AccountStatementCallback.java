/*
 * Handles the reply to an account statement request for the share presenter's view. The loading
 * indicator shows at request start. On success the indicator is hidden, the response data becomes
 * a list of Sale objects, and two balances are read from the response's extra map. The list,
 * statistics, opening balance and both balances then go to the view's submit call together. Both
 * error paths hide the indicator and show the error text as a toast.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.mvp.view.SaleListView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 账户明细流水回调
 */
class AccountStatementCallback extends HttpObserver {
    final SharePresenter presenter;

    AccountStatementCallback(SharePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        final List<Sale> list = JsonUtils.toList(response.getData(), Sale.class);
        presenter.getView().hideLoading();

        // 读取账户余额
        double balance = 0;
        // Both values stay 0 when the extra map is null, when its key is missing, or when the
        // value can't be parsed; a failed parse only prints the stack trace.
        double recharge = 0;
        final Map map = response.getOthers();
        if (map != null) {
            // 账户余额
            if (map.get("accountBalance") != null) {
                try {
                    // The value is parsed from its string form, so a stored number 1234.5 and the
                    // text "1234.5" both give 1234.5.
                    balance = Double.parseDouble(map.get("accountBalance").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 时间区间内的账户余额
            if (map.get("timeAccountBalance") != null) {
                try {
                    recharge = Double.parseDouble(map.get("timeAccountBalance").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        final SummaryData statistics = response.getStatistics();

        // A missing opening balance is passed as 0.
        presenter.getView().submit(list, statistics, NullableValues.getDoubleOrDefault(response.getOpeningBalance(), 0), balance, recharge);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
