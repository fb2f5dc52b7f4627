package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.vip.bean.VipSalesStat;

import java.util.List;

/**
 * Per-member sales statistics, shown in one list with the record count.
 */
public interface DocEventListener extends UiCallback {

    void showOrdersWithResult(List<VipSalesStat> data, SummaryData summary);
}
