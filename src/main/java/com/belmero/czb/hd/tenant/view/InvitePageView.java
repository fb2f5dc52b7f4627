/*
 * View contract for the invite page: it receives FreeAccountInfo entries with summary data and is
 * told when binding finished, which InviteCallback does on success.
 */
package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.tenant.bean.FreeAccountInfo;

import java.util.List;

public interface InvitePageView extends UiCallback {
    void showOrdersWithResult(List<FreeAccountInfo> accountInfoList, SummaryData summaryData);

    void onBindFinished();
}
