package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.VipPaySummaryView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;

/**
 * Loads each member's payments for a date range, with the totals per pay type.
 */
public class VipPaySummaryPresenter extends ViewPresenter<VipPaySummaryView> {

    public VipPaySummaryPresenter(VipPaySummaryView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * One request for the whole range; st is the start of startDate's day and et the end of
     * endDate's day. silent suppresses the spinner.
     */
    public void loadSummary(String startDate, String endDate, String kw, boolean silent) {
        ApiClient.createDefault()
                .getWithParams("https://server.example/api/tenant/vips/pay",
                        new String[]{"st", "et", "kw"},
                        new String[]{DateUtils.startTime(startDate), DateUtils.endTime(endDate, true), kw})
                .subscribe(new VipPaySummaryCallback(this, activity, silent));
    }
}
