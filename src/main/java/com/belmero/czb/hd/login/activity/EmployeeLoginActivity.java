/*
 * Hosts the employee login fragment and checks for an app upgrade on entry. If the launching
 * Intent carries an UpgradeInfo under VERSION, it goes straight to UpgradeActivity; otherwise it
 * asks UpgradePresenter, and the UpgradeView callback showUpgradeInfo takes the result. Both paths
 * skip the upgrade screen while AppUpdater reports a download in progress. Back press moves the
 * task to the background instead of finishing.
 */
package com.belmero.czb.hd.login.activity;

import android.os.Bundle;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.presenter.UpgradePresenter;
import com.belmero.czb.hd.view.UpgradeView;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityEmployeeLoginBinding;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.login.fragment.EmployeeLoginFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class EmployeeLoginActivity extends BaseActivity<ActivityEmployeeLoginBinding> implements UpgradeView {

	@Override
	public void onBackPressedSupport() {
		moveTaskToBack(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_employee_login;
	}

	@Override
	protected void init() {
		{
			// Loads the root fragment only when none exists, so a recreated activity keeps the one
			// it has.
			SupportFragment fragment = findFragment(EmployeeLoginFragment.class);
			if (null == fragment) {
				loadRootFragment(R.id.container, EmployeeLoginFragment.newInstance());
			}
		}
	}

	@Override
	protected void initData(Bundle bundle) {
		// A missing VERSION extra gives null and falls through to a new upgrade check.
		UpgradeInfo upgradeInfo = (UpgradeInfo)getIntent().getSerializableExtra("VERSION");
		if(null != upgradeInfo) {
			boolean downloading = AppUpdater.isDownloading();
			if(downloading) return;
			ActivityNavigator.start(this, UpgradeActivity.class, new String[]{"VERSION"}, new Object[]{upgradeInfo}, false);
		} else {
			new UpgradePresenter(this, this).checkUpgrade();
		}

	}

	@Override
	public void showUpgradeInfo(UpgradeInfo upgradeInfo) {
		// Null info means there is nothing to show.
		if(null == upgradeInfo) return;
		boolean downloading = AppUpdater.isDownloading();
		if(downloading) return;
		ActivityNavigator.start(this, UpgradeActivity.class, new String[]{"VERSION"}, new Object[]{upgradeInfo}, false);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showToastMessage(String message) {

	}
}
