/*
 * Handles the reply to the reject request sent by SupplyOperationPresenter.saveSupply. On success
 * it marks each order in the local supply's supply list as rejected. It copies the rejection
 * description, a rejection time and the current employee's name onto each order. It then passes
 * the updated supply and an optional account balance to the view.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.Date;
import java.util.Map;

/**
 * 供货单拒收回调
 * 
 */
class RejectSupplyCallback extends HttpObserver {

    final SupplyOperationPresenter presenter;
    /**
     * This is the same order object that was sent; it is updated in place on success, not replaced
     * by the server copy.
     */
    final SupplyOrder supply;
    
    RejectSupplyCallback(SupplyOperationPresenter presenter, BaseActivity activity,
            SupplyOrder supply) {
        super(activity);
        this.presenter = presenter;
        this.supply = supply;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // The server's system time is parsed here as the fallback rejection time.
        Date now = DateUtils.parse(res.getSysTime()),
                rejectedTime = null; // 拒收时间
        SupplyOrder supplyOrder = JsonUtils.fromObject(res.getData(), SupplyOrder.class);
        // If the returned order has a rejection time, that value is used; otherwise the server
        // time is used. For example, a reply with no rejectedTime gives every row the sysTime
        // value.
        if(supplyOrder.getRejectedTime() != null) {
            rejectedTime = supplyOrder.getRejectedTime();
        } else {
            rejectedTime = now;
        }

        // The description comes from the parent supply and is applied to each child order; the
        // loop expects getSupplyList to be non-null.
        for(SupplyOrder so : supply.getSupplyList()) {
            so.setState(OrderState.REJECTED.code());
            so.setRejectedDescription(supply.getDescription());
            so.setRejectedTime(rejectedTime);
            so.setRejectedEmployeeName(EmployeeDao.getInstance().findCurrent().getEmployeeName());
        }

        // Stays null when others is null or has no accountBalance entry.
        String accountBalance = null;
        Map<String, Object> others = res.getOthers();
        if(!(others == null || others.get("accountBalance") == null)) {
            // String.valueOf keeps whatever form the value arrives in, so a number becomes its
            // decimal text.
            accountBalance = String.valueOf(others.get("accountBalance"));
        }

        presenter.getView().hideLoading();
        presenter.getView().showSupplyUpdated(supply, accountBalance);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(res);
    }
}
