/*
 * fetchSysTime sends a GET to the sysTime endpoint through a client created with a timeout value
 * of 5. SysTimeCallback refreshes the view whatever the result.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.view.RefreshView;
import com.belmero.czb.hd.network.ApiClient;

/**
 * 获取系统时间
 */
public class SysTimePresenter extends ViewPresenter<RefreshView> {

    public SysTimePresenter(RefreshView sysTimeView, BaseActivity activity) {
        super(sysTimeView, activity);
    }

    public void fetchSysTime() {
        ApiClient.createWithTimeout(5L).get("https://server.example/api/sysTime").subscribe(new SysTimeCallback(this, activity));
    }
}
