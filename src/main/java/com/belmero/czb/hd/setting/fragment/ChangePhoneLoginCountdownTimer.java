/*
 * Runs the countdown on the phone-login dialog's secondButton: each tick shows the whole seconds
 * left and keeps the button disabled, and finishing re-enables it with a retry label.
 */
package com.belmero.czb.hd.setting.fragment;

import android.os.CountDownTimer;

import com.belmero.czb.hd.databinding.DialogSettingChangeAccountPhoneLoginBinding;

class ChangePhoneLoginCountdownTimer extends CountDownTimer {
  final SettingChangeAccountPhoneLoginDialogFragment fragment;

  ChangePhoneLoginCountdownTimer(SettingChangeAccountPhoneLoginDialogFragment fragment,
                                 long millisInFuture, long countDownInterval) {
    super(millisInFuture,countDownInterval);
    this.fragment=fragment;
  }

  @Override
  public void onFinish() {
    ((DialogSettingChangeAccountPhoneLoginBinding)this.fragment.binding).secondButton.setText("重新获取");
    ((DialogSettingChangeAccountPhoneLoginBinding)this.fragment.binding).secondButton.setEnabled(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates: with 4,999 ms left this gives 4, which is displayed as "4秒".
    int second = (int)(millisUntilFinished / 1000L);
    ((DialogSettingChangeAccountPhoneLoginBinding)this.fragment.binding).secondButton.setText(second + "秒");
    ((DialogSettingChangeAccountPhoneLoginBinding)this.fragment.binding).secondButton.setEnabled(false);
  }
}
