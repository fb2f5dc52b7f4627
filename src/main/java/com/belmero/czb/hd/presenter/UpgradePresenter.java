/*
 * Checks for an app upgrade by querying the upgrade URL stored in the system parameters. The
 * request goes out only when that URL is set, and UpgradeCallback interprets the reply and reports
 * to the UpgradeView.
 */
package com.belmero.czb.hd.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.view.UpgradeView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

public class UpgradePresenter extends ViewPresenter<UpgradeView> {

    public UpgradePresenter(UpgradeView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 检测是否需要升级
     */
    public void checkUpgrade() {

        // 获取升级地址
        String upgradeUrl = SystemParamDao.getInstance().getValue(ParamKey.UPGRADE_URL.code());
        // Without a configured URL the check ends silently, and the view is never called.
        if (TextUtils.isEmpty(upgradeUrl)) {
            return;
        }

        // Sends a GET with type=2 and appType=AP; the reply goes to UpgradeCallback.
        ApiClient.createDefault()
                .getWithParams(upgradeUrl, new String[] {"type", "appType"}, new String[] {"2", "AP"})
                .subscribe(new UpgradeCallback(this, activity));
    }
}
