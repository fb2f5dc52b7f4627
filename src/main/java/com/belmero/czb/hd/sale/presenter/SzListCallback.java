/*
 * Flattens a member income and expense response into one row per item for the DocNetView. The
 * server returns records that each hold a list of items. Each item is stamped with its record's
 * times, pay modes, member name and sale ID, so it can be shown on its own. VipSzPresenter creates
 * it with quiet and append flags, which control the loading dialog and whether statistics are
 * passed.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.view.DocNetView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.SaleSzRecord;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员收支列表的回调
 */
class SzListCallback extends HttpObserver {
    final VipSzPresenter presenter;
    final boolean quiet;
    final boolean append;

    SzListCallback(VipSzPresenter presenter, BaseActivity activity, boolean quiet, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.quiet = quiet;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Appended pages load without a dialog, but hideLoading still runs on every outcome.
        if (!quiet && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SaleSzItem> list = new ArrayList<>();
        // Two records holding 3 and 0 items give 3 rows; a record with a null or empty item list
        // adds nothing.
        List<SaleSzRecord> records = JsonUtils.toList(response.getData(), SaleSzRecord.class);
        for (SaleSzRecord record : records) {
            List<SaleSzItem> szItems = record.getSzList();
            if (szItems == null || szItems.isEmpty()) {
                continue;
            }

            for (SaleSzItem szItem : szItems) {
                szItem.setCreatedTime(record.getCreatedTime());
                szItem.setCreatedTimestamp(record.getCreatedTimestamp());
                szItem.setRecordedTime(record.getRecordedTime());
                szItem.setPayModes(record.getPayModes());
                szItem.setVipName(record.getVipName());
                szItem.setSaleId(record.getSaleId());
                list.add(szItem);
            }
        }
        // Statistics are read on every success but used only for a fresh load, because append
        // requests ask the server not to compute them.
        SummaryData data = response.getStatistics();
        presenter.getView().hideLoading();
        if (append) {
            presenter.getView().showOrders(list);
        } else {
            presenter.getView().showOrdersWithResult(list, data);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
