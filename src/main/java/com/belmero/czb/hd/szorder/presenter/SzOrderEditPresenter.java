/*
 * Presenter for editing an SzDocument. It saves a document as JSON, first applying a stored
 * booking date if one is set. It also loads the recently used SzType list for a BillType. Results
 * go to SaveOrderCallback and LoadRecentOrdersCallback.
 */
package com.belmero.czb.hd.szorder.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.sz.view.SzItemTypeView;

/**
 * 收支记录编辑
 */
public class SzOrderEditPresenter extends ViewPresenter<SzItemTypeView> {

    public SzOrderEditPresenter(SzItemTypeView view, BaseActivity activity) {
        super(view, activity);
    }

    public void saveOrder(SzDocument bean) {
        // 设置记账日期
        final String insertDate = SpUtils.getString("insertDate");
        // Only a non-empty stored insertDate sets createdTime (parsed as a day only) and bd to 1.
        // This must happen before toJson so that the values are sent.
        if (!TextUtils.isEmpty(insertDate)) {
            bean.setCreatedTime(DateUtils.parse(insertDate, DateUtils.DateFormatType.ONLY_DAY));
            bean.setBd(1);
        }

        final String url = "https://server.example/api/tenant/sz-orders";
        ApiClient.createDefault()
                .postJson(url, JsonUtils.toJson(bean))
                .subscribe(new SaveOrderCallback(this, activity, bean));
    }

    /**
     * 加载最近常用科目
     */
    public void loadRecentOrders(BillType documentType) {
        // BillType.SR selects the sr path, and any other value selects zc. The callback calls
        // name() on documentType for each returned item, so a null type fails once items arrive.
        final String uri = documentType == BillType.SR ?
                "https://server.example/api/tenant/sz-orders/recent/sr" :
                "https://server.example/api/tenant/sz-orders/recent/zc";

        ApiClient.createDefault()
                .get(uri)
                .subscribe(new LoadRecentOrdersCallback(this, activity, documentType));
    }

}
