package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.PayType2;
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
        Map<PayType2, PayStat> statMap = new EnumMap<>(PayType2.class);
        if (!rows.isEmpty()) {
            for (PayType2 type : new PayType2[]{PayType2.XJ, PayType2.WZF, PayType2.ZFB, PayType2.YLK,
                    PayType2.YE, PayType2.SZ, PayType2.FSZ}) {
                statMap.put(type, new PayStat(type.name()));
            }
            for (VipPayments row : rows) {
                add(statMap.get(PayType2.XJ), row.getXj());
                add(statMap.get(PayType2.WZF), row.getWzf());
                add(statMap.get(PayType2.ZFB), row.getZfb());
                add(statMap.get(PayType2.YLK), row.getYlk());
                add(statMap.get(PayType2.YE), row.getYe());
                add(statMap.get(PayType2.SZ), row.getSz());
                add(statMap.get(PayType2.FSZ), row.getFsz());
            }
        }
        presenter.getView().hideLoading();
        presenter.getView().showSummary(rows, statMap);
    }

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
