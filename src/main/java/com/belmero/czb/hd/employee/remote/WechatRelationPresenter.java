/*
 * Handles the WeChat binding screen. It lists employees with their WeChat data, and it creates,
 * updates and removes links on the employee-WeChat relation endpoint. Each call subscribes a
 * callback that holds this presenter, so replies reach the OrderView. The bind and update
 * callbacks also keep the WeChatUser so they can write the returned relation id back onto it.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.view.OrderView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.order.bean.WeChatUser;

public class WechatRelationPresenter extends ViewPresenter<OrderView> {
    public WechatRelationPresenter(OrderView orderView, BaseActivity activity) {
        super(orderView, activity);
    }

    public void loadWechatEmployees(int pageIndex, String keyword, boolean silent) {
        // Sends two headers: Lcyg-Request-Items with wechat, and Lcyg-Query-Count as 1 on page 1
        // and 0 otherwise. The page size is 10.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items", "Lcyg-Query-Count"}, new String[]{"wechat", pageIndex != 1 ? "0" : "1"}))
                .getWithParams("https://api.example/api/tenant/employees",
                        new String[]{"pageSize", "pageIndex", "keyword"},
                        new String[]{"10", String.valueOf(pageIndex), keyword}).subscribe(new OrderListCallback(this, this.activity, silent, pageIndex));
    }

    /**
     * From the WeChatUser, getId is sent as employeeId and getEmployeeWechatId as the relation id.
     * The relation id sent is whatever the object currently carries, such as the one
     * WechatBindCallback stores.
     */
    public void updateWechatRelation(WeChatUser wechatRelation) {
        ApiClient.createDefault().patchForm("https://api.example/api/tenant/r-employee-wechats/",
                        new String[]{"id", "employeeId", "wechatId"},
                        new String[]{wechatRelation.getEmployeeWechatId(), wechatRelation.getId(), wechatRelation.getWechatId()}
                ).subscribe(new WechatUpdateCallback(this, activity, wechatRelation));
    }

    /**
     * Only wechatId and employeeId are sent; the new relation id comes back in the reply and
     * WechatBindCallback writes it onto this object.
     */
    public void addWechatRelation(WeChatUser wechatRelation) {
        ApiClient.createDefault().postForm("https://api.example/api/tenant/r-employee-wechats/",
                        new String[]{"wechatId", "employeeId"},
                        new String[]{wechatRelation.getWechatId(), wechatRelation.getId()}
                ).subscribe(new WechatBindCallback(this, activity, wechatRelation));
    }

    public void removeWechatRelation(String id, String employeeId) {
        // The relation id goes both into the path and into the form. On success the view reloads
        // its list instead of editing one entry.
        ApiClient.createDefault().deleteForm("https://api.example/api/tenant/r-employee-wechats/" + id, new String[]{"id", "employeeId"}, new String[]{id, employeeId}).subscribe(new WechatRemoveCallback(this, activity));

    }
}
