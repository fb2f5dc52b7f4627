/*
 * Android countdown for the free-binding dialog. On each tick it shows the seconds left on the
 * fragment's OK button and keeps the button disabled. On finish it restores a retry label and
 * re-enables the button.
 */
package com.belmero.czb.hd.setting.fragment;

import android.os.CountDownTimer;

class AccountFreeBindingCountDownTimer extends CountDownTimer {

  final SettingAccountFreeBindingDialogFragment fragment;

  AccountFreeBindingCountDownTimer(SettingAccountFreeBindingDialogFragment fragment,
                                   long millisInFuture,
                                   long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    fragment.binding.okButton.setText("重新获取");
    fragment.binding.okButton.setEnabled(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Truncating division: 4,999 ms left shows "4秒". Plain concatenation adds no digit grouping.
    int second = Long.valueOf(millisUntilFinished / 1000).intValue();
    fragment.binding.okButton.setText(second + "秒");
    fragment.binding.okButton.setEnabled(false);
  }
}
