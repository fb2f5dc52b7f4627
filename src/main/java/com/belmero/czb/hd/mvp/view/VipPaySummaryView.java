package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.vip.bean.PayStat;
import com.belmero.czb.hd.vip.bean.VipPayments;

import java.util.List;
import java.util.Map;

/**
 * Payments per member with the totals per pay type; a failed load comes through showAlert.
 */
public interface VipPaySummaryView extends BaseCallback {

    void showSummary(List<VipPayments> data, Map<PayMode, PayStat> statMap);

    void showAlert(String message);
}
