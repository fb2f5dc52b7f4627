/*
 * Android countdown for the account-delete dialog. While it runs, it disables the fragment's
 * confirm button and shows the seconds remaining on it. When it finishes, it re-enables the button
 * with a retry label.
 */
package com.belmero.czb.hd.setting.fragment;

import android.os.CountDownTimer;

import java.text.MessageFormat;

class AccountDeleteCountDownTimer extends CountDownTimer {

  final SettingAccountDeleteDialogFragment fragment;

  AccountDeleteCountDownTimer(SettingAccountDeleteDialogFragment fragment,
                              long millisInFuture,
                              long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    fragment.binding.confirmButton.setEnabled(true);
    fragment.binding.confirmButton.setText("重新获取");
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 59,400 ms left shows 59, and the last tick can show 0.
    int second = Long.valueOf(millisUntilFinished / 1000).intValue();
    fragment.binding.confirmButton.setEnabled(false);
    // MessageFormat applies locale digit grouping, so a value of 1500 would read "1,500秒".
    fragment.binding.confirmButton.setText(MessageFormat.format("{0}秒", second));
  }
}
