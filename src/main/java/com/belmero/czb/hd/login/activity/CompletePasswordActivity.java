/*
 * Lets a user who arrived with a phone number, verification code and captcha id set a password and
 * log in with it. Submit checks the two inputs, encodes the password and passes everything to
 * CaptchaLoginPresenter. navigateToMain starts a first data sync through SyncDataPresenter instead
 * of opening a screen. The EVENT_FIRST_SYNC_DATA bus event then records that setup is done and
 * opens EmployeeLoginActivity. Business errors either lead to the upgrade screen or show as a
 * toast.
 */
package com.belmero.czb.hd.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.login.presenter.CaptchaLoginPresenter;
import com.belmero.czb.hd.login.view.LoginView;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityCompletePasswordBinding;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.SpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletePasswordActivity extends BaseActivity<ActivityCompletePasswordBinding> implements LoginView {

	private CaptchaLoginPresenter presenter;
	/**
	 * Filled from the launching Intent in initData; each is null if that extra was not supplied.
	 */
	private String phone;
	private String verifyCode;
	private String captchaId;
	private SyncDataPresenter dataPresenter;

	@OnClick({R.id.closeView, R.id.submitView})
	public void onViewClicked(View view) {
		switch(view.getId()) {
		case R.id.closeView:
			this.finish();
			break;
		// Checks run in order and stop at the first failure, so only one toast shows. Length is
		// counted after trimming: "12345" fails (5 < 6) even with a matching confirmation, while
		// "123456" with an equal confirmation passes.
		case R.id.submitView: {
			String newPassword = binding.passwordInput.getText().toString().trim();
			String confirmPassword = binding.confirmInput.getText().toString().trim();

			if (TextUtils.isEmpty(newPassword)) {
				showToastMessage("请输入新密码");
				return;
			}
			if (TextUtils.isEmpty(confirmPassword)) {
				showToastMessage("请输入确认密码");
				return;
			}
			if (newPassword.length() < 6) {
				showToastMessage2("新密码不能小于6位数");
				return;
			}
			if (!confirmPassword.equals(newPassword)) {
				showToastMessage("两次密码不一致");
				return;
			}
			// Only the encoded form of the new password is sent; phone, code and captcha id are
			// passed on as received in the Intent.
			presenter.captchaLogin(phone, verifyCode, captchaId, PasswordEncoder.encode(newPassword));
			break;
		}
		}
	}

	@Override
	public void showLoading() {
		showDefaultLoading();
	}

	@Override
	public void navigateToMain() {
		// Navigation waits for the sync event handled in onEventMessage.
		dataPresenter.syncData(true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMessage(EventMessage eventMessage) {
		// Other event codes are ignored; isInitData is stored as 1 before the employee login
		// screen is opened.
		if (eventMessage.eventCode == BusEvent.EVENT_FIRST_SYNC_DATA) {
			SpUtils.put("isInitData", 1);
			ActivityNavigator.start(CompletePasswordActivity.this, EmployeeLoginActivity.class);
		}

	}

	@Override
	public void onBizError(ApiResponse apiResponse) {
		// Upgrade errors carry UpgradeInfo in the response extras. Nothing is shown when the
		// extras are null or empty, when parsing gives null, or when a download is already
		// running. Every other code shows the server message as a toast.
		if(apiResponse.getCode().equals(ErrorCode.UPGRADE_ERROR.getErrorCode())) {
			Map<String, Object> others = apiResponse.getOthers();
			if(null != others && !others.isEmpty()) {
				UpgradeInfo upgradeInfo = JsonUtils.fromObject(others, UpgradeInfo.class);
				if(null == upgradeInfo) {
					return;
				}
				boolean downloading = AppUpdater.isDownloading();
				if(downloading) return;
				ActivityNavigator.start(this, UpgradeActivity.class, new String[]{"VERSION"}, new Object[]{upgradeInfo}, false);
			}
		} else {
			showToastMessage2(apiResponse.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base teardown so no sync event reaches a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_complete_password;
	}

	@Override
	protected void init() {}

	@Override
	protected void initData(Bundle bundle) {
		// Registration here is paired with unregistration in onDestroy.
		EventBus.getDefault().register(this);
		phone = getIntent().getStringExtra("PHONE");
		verifyCode = getIntent().getStringExtra("VERIFY_CODE");
		captchaId = getIntent().getStringExtra("CAPTCHA_ID");
		presenter = new CaptchaLoginPresenter(this, this);
		dataPresenter = new SyncDataPresenter(this, this);
	}

	@Override
	public void showToastMessage(String message) {
		showToastMessage2(message);
	}

	@Override
	public void hideLoading() {
		dismissLoading();
	}
}
