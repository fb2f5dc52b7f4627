package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

/**
 * Member statement lists: the first page through showOrdersWithResult, later pages through
 * showOrders, and a member's share link through showShareUrl.
 */
public interface DzVipListView extends UiCallback {

    void showOrders(List<VipSummary> data);

    void showOrdersWithResult(List<VipSummary> data, SummaryData summary);

    void showShareUrl(String url);
}
