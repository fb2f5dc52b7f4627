/*
 * Handles the reply to the upgrade check sent by UpgradePresenter and tells its view whether an
 * upgrade is offered. A parsed UpgradeInfo whose version code is above the threshold is passed on.
 * Otherwise downloaded files and the stored upgradeFileName are removed, and the view gets null.
 * The request-start hook and both error paths do nothing, so the view is not called when the
 * request fails.
 */
package com.belmero.czb.hd.presenter;

import android.os.Environment;

import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.FileUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;

class UpgradeCallback extends HttpObserver {

    final UpgradePresenter presenter;

    UpgradeCallback(UpgradePresenter presenter, BaseActivity baseActivity) {
        super(baseActivity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {}

    @Override
    protected void onBizSuccess(ApiResponse response) {

        final UpgradeInfo upgradeInfo = JsonUtils.fromObject(response.getData(), UpgradeInfo.class);

        // A missing payload and a version code of 123 or lower are handled the same way: files
        // left in the app's downloads directory are deleted.
        if (upgradeInfo == null || upgradeInfo.getVersionCode() <= 123) {
            File fileDir = presenter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (fileDir != null) {
                FileUtils.deleteFile(fileDir, true);
            }
            SpUtils.remove("upgradeFileName");
            presenter.getView().showUpgradeInfo(null);
        } else {
            presenter.getView().showUpgradeInfo(upgradeInfo);
        }
    }

    @Override
    protected void onBizError(ApiResponse response) {}

    @Override
    protected void onApiError(ApiException e) {}
}
