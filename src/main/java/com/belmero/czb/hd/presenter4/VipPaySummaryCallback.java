/*
 * Parses the payment rows of a summary response and totals them per pay type into an EnumMap keyed
 * by PayMode, which the view receives alongside the rows. The loading dialog opens only when not
 * silent. Success and both error paths hide it, and the error paths show their message in an
 * alert.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.PayStat;
import com.belmero.czb.hd.vip.bean.VipPayments;

import io.reactivex.disposables.Disposable;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the payment rows to the view with one PayStat per pay type summed over all rows. No rows
 * give an empty map.
 */
class VipPaySummaryCallback extends HttpObserver {

    final VipPaySummaryPresenter presenter;
    final boolean silent;

    VipPaySummaryCallback(VipPaySummaryPresenter presenter, BaseActivity activity, boolean silent) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!silent) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<VipPayments> rows = JsonUtils.toList(response.getData(), VipPayments.class);
        Map<PayMode, PayStat> statMap = new EnumMap<>(PayMode.class);
        if (!rows.isEmpty()) {
            // Each of the seven pay types gets a fresh PayStat named after its enum constant
            // before summing, so every statMap.get below finds an entry.
            for (PayMode type : new PayMode[]{PayMode.XJ, PayMode.WZF, PayMode.ZFB, PayMode.YLK,
                    PayMode.YE, PayMode.SZ, PayMode.FSZ}) {
                statMap.put(type, new PayStat(type.name()));
            }
            // Each row adds its per-type PayStat to the matching total. Two rows with XJ money
            // 10.5 and 4.5 and order counts 1 and 2 add 15 to the XJ money and 3 to its order
            // count.
            for (VipPayments row : rows) {
                add(statMap.get(PayMode.XJ), row.getXj());
                add(statMap.get(PayMode.WZF), row.getWzf());
                add(statMap.get(PayMode.ZFB), row.getZfb());
                add(statMap.get(PayMode.YLK), row.getYlk());
                add(statMap.get(PayMode.YE), row.getYe());
                add(statMap.get(PayMode.SZ), row.getSz());
                add(statMap.get(PayMode.FSZ), row.getFsz());
            }
        }
        presenter.getView().hideLoading();
        presenter.getView().showSummary(rows, statMap);
    }

    /**
     * A row with no PayStat for a pay type is skipped, so that row adds nothing to that type's
     * total. Money is summed through DecimalUtils.add2 and order counts by plain addition.
     */
    private static void add(PayStat total, PayStat part) {
        if (part == null) {
            return;
        }
        total.setMoney(DecimalUtils.add2(total.getMoney(), part.getMoney()));
        total.setOrderCount(total.getOrderCount() + part.getOrderCount());
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(response.getMessage());
    }
}
