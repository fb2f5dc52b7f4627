/*
 * Drives the resend label on secondButton while a code is pending. Each tick disables the button
 * and shows whole seconds left, and finishing re-enables it with a retry label. For example, 45
 * 300 ms remaining shows 45, because integer division drops the fraction.
 */
package com.belmero.czb.hd.login.activity;

import android.os.CountDownTimer;

class ForgetPasswordCountdownTimer extends CountDownTimer {

  final ForgetPasswordActivity activity;

  ForgetPasswordCountdownTimer(ForgetPasswordActivity activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    // Reads views through activity.binding, so this must not run after the activity's views are
    // gone; onDestroy cancels it for that reason.
    activity.binding.secondButton.setEnabled(true);
    activity.binding.secondButton.setText("重新获取");
  }

  @Override
  public void onTick(long millisUntilFinished) {
    activity.binding.secondButton.setEnabled(false);
    activity.binding.secondButton.setText(millisUntilFinished / 1000 + "秒");
  }
}
