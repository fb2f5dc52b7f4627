/*
 * Runs the resend countdown on the phone login fragment's get-code button: each tick shows the
 * whole seconds left and keeps the button disabled, and finishing re-enables it with a retry
 * label.
 */
package com.belmero.czb.hd.login.fragment;

import android.os.CountDownTimer;

import com.belmero.czb.hd.databinding.FragmentLoginAdminPhoneBinding;

class ResendCountDownTimer extends CountDownTimer {
    final AdminPhoneLoginFragment fragment;

    ResendCountDownTimer(AdminPhoneLoginFragment fragment, long millisInFuture, long countDownInterval)  {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left is shown as 59.
        int second = (int) (millisUntilFinished / 1000);
        ((FragmentLoginAdminPhoneBinding) this.fragment.binding).btnGetCode.setText(second + "秒");
        ((FragmentLoginAdminPhoneBinding) this.fragment.binding).btnGetCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
        ((FragmentLoginAdminPhoneBinding) this.fragment.binding).btnGetCode.setText("重新获取");
        ((FragmentLoginAdminPhoneBinding) this.fragment.binding).btnGetCode.setEnabled(true);
    }
}
