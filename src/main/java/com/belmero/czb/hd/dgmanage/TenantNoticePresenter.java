package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.dgmanage.view.TimeCallback;
import com.belmero.czb.hd.network.ApiClient;

/**
 * Loads the badge counts of the main menu: orders waiting to be picked (等待配货) and guide
 * documents (导购单据). The MQTT push sends the same counts as PhKdCount and DgCount.
 */
public class TenantNoticePresenter extends ViewPresenter<TimeCallback> {

    public TenantNoticePresenter(TimeCallback view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryPhKdCount() {
        ApiClient.createDefault().get("https://backend.example/api/tenant/ph/kd/count")
                .subscribe(new NoticeCountCallback(this, false));
    }

    public void queryDgCount() {
        // Only the guides' orders still waiting at the counter (state 1) are counted.
        ApiClient.createDefault().getWithParams("https://backend.example/api/tenant/dg/count",
                        new String[]{"state"}, new String[]{"1"})
                .subscribe(new NoticeCountCallback(this, true));
    }
}
