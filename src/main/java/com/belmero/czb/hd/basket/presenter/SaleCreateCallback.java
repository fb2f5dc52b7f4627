/*
 * Finishes a saved sale. On success it merges the server's reply with the caller's Sale, stamps
 * the current employee, caches each item's basket unit price, remembers the pay modes, and hands
 * the sale plus an optional account balance text to the view. Error paths only hide loading and
 * report, leaving the sale, cache and preferences untouched.
 */
package com.belmero.czb.hd.basket.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.employee.dao.EmployeeDao;

import java.util.Map;

import io.reactivex.disposables.Disposable;

class SaleCreateCallback extends HttpObserver {
    final SalePresenter presenter;
    final Sale sale;

    SaleCreateCallback(SalePresenter presenter, BaseActivity activity, Sale sale) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        Object data = resp.getData();
        Sale newSale = JsonUtils.fromObject(data, Sale.class);
        // The reply is parsed into a separate Sale, and ProductCopier.copy works on it together
        // with the caller's sale. After that, the caller's object, not newSale, is the one updated
        // below and passed to the view.
        ProductCopier.copy(sale, newSale);

        // TextUtils.isEmpty treats null and "" alike, so the sale code is overwritten only when
        // the reply carries a non-empty basket code.
        if (! TextUtils.isEmpty(newSale.getBasketCode())) {
            sale.setSaleCode(newSale.getBasketCode());
        }

        // 使用当前登录的员工
        Employee employee = EmployeeDao.getInstance().findCurrent();
        // findCurrent's result is used without a null check, so an employee must be logged in when
        // this reply arrives.
        sale.setEmployeeCode(employee.getEmployeeCode());
        sale.setEmployeeName(employee.getEmployeeName());

        // 更新筐类型单价
        for (BasketItem item : sale.getBasketItemList()) {
            // Each BasketTypeDb is new and carries only the id and unit price from its item. Two
            // items of the same basket type lead to two saves, in item order.
            BasketTypeDb basketType = new BasketTypeDb();
            basketType.setId(item.getBasketTypeId());
            basketType.setBasketUnitPrice(item.getUnitBasketPrice());

            BasketTypeDbDao.getInstance().save(basketType);
        }

        // 记住上次支付方式
        SpUtils.put("lastSaleYkPayMode", sale.getPayModes());

        presenter.getView().hideLoading();

        Map<String, Object> sum = resp.getOthers();
        // The remark is null when others is null or has no accountBalance key.
        String remark = sum != null && sum.get("accountBalance") != null ? String.valueOf(sum.get("accountBalance")) : null;
        // An accountBalance of 12.5 reaches the view as the text "12.5". The view gets the
        // caller's sale after loading is hidden.
        presenter.getView().onSaleRemarkChanged(sale, remark);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(resp);
    }
}
