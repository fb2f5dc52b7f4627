/*
 * Resets a forgotten password on one screen in two steps. secondButton checks the phone and asks
 * PasswordResetPresenter to send a code. Submit checks phone, code and new password before calling
 * resetPassword. onCaptchaSent starts a 60-second countdown on secondButton and moves focus to the
 * code field. onPasswordReset shows a toast and closes the screen, and onDestroy cancels the
 * timer.
 */
package com.belmero.czb.hd.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.login.presenter.PasswordResetPresenter;
import com.belmero.czb.hd.login.view.PasswordResetView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityForgetPwdBinding;
import com.belmero.czb.hd.util.InputValidator;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPwdBinding> implements PasswordResetView {

	private PasswordResetPresenter presenter;

	/**
	 * Runs for 60 000 ms with a tick about every 1000 ms; it is created with the activity and
	 * reused for every code request.
	 */
	private CountDownTimer countDownTimer = new ForgetPasswordCountdownTimer(ForgetPasswordActivity.this, 60 * 1000, 1000);

	@OnClick({R.id.closeView, R.id.secondButton, R.id.submitView})
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.closeView:
			this.finish();
			break;
		case R.id.secondButton:
			// The phone number is read from passwordEditText; submitPasswordReset repeats the same
			// field and the same two checks.
			String phone = binding.passwordEditText.getText().toString().trim();

			if (TextUtils.isEmpty(phone)) {
				showToastMessage("请输入手机号码");
				return;
			}
			if (!InputValidator.isValidPhone(phone)) {
				showToastMessage("请输入正确手机号");
				return;
			}
			presenter.sendCaptcha(phone);
			break;
		case R.id.submitView:
			submitPasswordReset();
			break;
		}

	}

	private void submitPasswordReset() {
		// Field roles: passwordEditText holds the phone, confirmEditText the code, codeEditText
		// the new password, accountEditText its confirmation. Checks stop at the first failure;
		// e.g. a valid phone and code with new password "abc12" fails on length (5 < 6).
		String phone = binding.passwordEditText.getText().toString().trim();
		String verifyCode = binding.confirmEditText.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			showToastMessage("请输入手机号码");
			return;
		}
		if (!InputValidator.isValidPhone(phone)) {
			showToastMessage("请输入正确手机号");
			return;
		}
		if (TextUtils.isEmpty(verifyCode)) {
			showToastMessage("请输入短信验证码");
			return;
		}

		String newPassword = binding.codeEditText.getText().toString().trim();
		String confirmPassword = binding.accountEditText.getText().toString().trim();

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
		// Argument order is code, phone, then the trimmed new password as typed.
		presenter.resetPassword(verifyCode, phone, newPassword);
	}

	@Override
	protected void onDestroy() {
		// Stops pending ticks so the timer no longer writes to secondButton once the activity is
		// gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forget_pwd;
	}

	@Override
	protected void init() { }

	@Override
	protected void initData(Bundle bundle) {
		presenter = new PasswordResetPresenter(this, this);
	}

	@Override
	public void showLoading() {
		showDefaultLoading();
	}

	@Override
	public void onCaptchaSent() {
		// Each tick disables secondButton, so another code cannot be requested until the countdown
		// finishes.
		countDownTimer.start();
		binding.confirmEditText.requestFocus();
	}

	@Override
	public void showToastMessage(String message) {
		showToastMessage2(message);
	}

	@Override
	public void hideLoading() {
		dismissLoading();
	}

	@Override
	public void onPasswordReset() {
		showToastMessage("密码重置成功");
		this.finish();
	}
}
