/*
 * Drives the change-email confirmButton while a countdown runs: each tick disables the button and
 * shows the whole seconds left, and finishing re-enables it with a retry label.
 */
package com.belmero.czb.hd.setting.fragment;

import android.os.CountDownTimer;

import com.belmero.czb.hd.databinding.FragmentSettingChangeEmailBinding;

import java.text.MessageFormat;

class ChangeEmailCountdownTimer extends CountDownTimer {
  final SettingChangeEmailDialogFragment fragment;

  ChangeEmailCountdownTimer(SettingChangeEmailDialogFragment fragment, long millisInFuture,
                            long countDownInterval) {
    super(millisInFuture,countDownInterval);
    this.fragment=fragment;
  }

  @Override
  public void onFinish() {
    ((FragmentSettingChangeEmailBinding)this.fragment.binding).confirmButton.setEnabled(true);
    ((FragmentSettingChangeEmailBinding)this.fragment.binding).confirmButton.setText("重新获取");
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division drops the remainder: with 4,999 ms left this gives 4, which is shown as
    // "4秒".
    int second = (int)(millisUntilFinished / 1000L);
    ((FragmentSettingChangeEmailBinding)this.fragment.binding).confirmButton.setEnabled(false);
    ((FragmentSettingChangeEmailBinding)this.fragment.binding).confirmButton.setText(MessageFormat.format("{0}秒",second));
  }
}
