package com.belmero.czb.hd.handover.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * 交接班回调（AdminLoginPresenter）
 */
public interface EmployeeListView extends BaseCallback {

    /**
     * 本地保存的交班记录已提交
     */
    void onHandoverSuccess();

    /**
     * 交班记录未能提交（离线或请求失败），保留在本地下次提交
     */
    void onHandoverFailed();
}
