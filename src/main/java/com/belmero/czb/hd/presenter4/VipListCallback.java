/*
 * Delivers one page of customer summaries to DzVipListView. Page 1 is shown together with the
 * total record count, while later pages are passed on alone. The loading indicator appears only
 * for a non-silent first page and is hidden on every outcome.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.mvp.view.DzVipListView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

class VipListCallback extends HttpObserver {
    final int pageNo;
    final boolean silent;
    final VipDzPresenter owner;

    VipListCallback(VipDzPresenter owner, BaseActivity activity, boolean silent, int pageNo) {
        super(activity);
        this.owner = owner;
        this.silent = silent;
        this.pageNo = pageNo;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if(!silent && pageNo == 1) {
            owner.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        // 成功
        List<VipSummary> summaries = JsonUtils.toList(apiResp.getData(), VipSummary.class);

        owner.getView().hideLoading();
        // Any pageNo above 1 takes this branch. A pageNo of 1, or anything lower, takes the branch
        // that carries the count.
        if(this.pageNo > 1) {
            owner.getView().showOrders(summaries);
        } else {
            // The response total is copied into a new SummaryData. The count header requests it
            // only when pageNo is 1, so this branch is the one that uses it.
            SummaryData sum = new SummaryData();
            sum.setRecordCount(apiResp.getTotal());
            owner.getView().showOrdersWithResult(summaries, sum);
        }
    }

    @Override
    protected void onApiError(ApiException error) {
        owner.getView().hideLoading();
        // API errors are reported through onMessage, not showToastMessage as in the share-link
        // callbacks.
        owner.getView().onMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        // Business errors pass the whole response on to the view's onBizSuccess.
        owner.getView().onBizSuccess(response);
    }
}
