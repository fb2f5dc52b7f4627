/*
 * Counts down on the change-phone dialog's confirmButton. Each tick disables the button and shows
 * the whole seconds left, and when the timer finishes the button is enabled again with a resend
 * label.
 */
package com.belmero.czb.hd.setting.fragment;

import android.os.CountDownTimer;

import com.belmero.czb.hd.databinding.FragmentSettingChangePhoneBinding;

import java.text.MessageFormat;

// 获取验证码计时器
class ResendCodeTimer extends CountDownTimer {

    final SettingChangePhoneDialogFragment fragment;

    ResendCodeTimer(SettingChangePhoneDialogFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Re-enabling here undoes the setEnabled(false) that every tick applies.
     */
    @Override
    public void onFinish() {
        ((FragmentSettingChangePhoneBinding) fragment.binding).confirmButton.setEnabled(true);
        ((FragmentSettingChangePhoneBinding) fragment.binding).confirmButton.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59999 ms left gives 59, so the label shows the whole
        // seconds remaining.
        int second = (int) (millisUntilFinished / 1000);
        ((FragmentSettingChangePhoneBinding) fragment.binding).confirmButton.setEnabled(false);
        ((FragmentSettingChangePhoneBinding) fragment.binding).confirmButton.setText(MessageFormat.format("{0}秒", second));
    }
}
