/*
 * Callback interface that receives UpgradeInfo, or null when UpgradeCallback finds no upgrade.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.BaseCallback;

public interface UpgradeView extends BaseCallback {
    void showUpgradeInfo(UpgradeInfo upgradeInfo);
}
