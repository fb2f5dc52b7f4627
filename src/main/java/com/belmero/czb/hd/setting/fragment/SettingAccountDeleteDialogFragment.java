/*
 * Runs the account-deletion dialog: it shows the tenant's mobile number, takes the owner password
 * and a code sent to that phone, and requests deletion only after several confirmation taps. Each
 * click goes through a fast-click aspect before the switch in onViewClickedBody. That switch
 * checks the password locally against the employee with code "0000" and only then calls the
 * AccountDeleteModel presenter. The presenter answers through the SettingView callbacks, which
 * start the countdown timer, move the confirm counter or leave for NoAccountActivity.
 * remainingAttempts is the shared state that turns the confirm taps into a countdown ending in a
 * final warning dialog.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.FragmentSettingAccountDeleteBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.presenter3.AccountDeleteModel;
import com.belmero.czb.hd.tenant.view.SettingView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 注销账户
 */
public class SettingAccountDeleteDialogFragment extends BaseDialogFragment<FragmentSettingAccountDeleteBinding> implements SettingView {

   // join point of onViewClicked, used by the fast-click aspect
   private static JoinPoint.StaticPart clickJoinPoint;

   /**
    * Created in initData, so no click or callback may use it before then.
    */
   private AccountDeleteModel presenter;

   /**
    * Counts confirm taps: 3 means the code has not been validated yet, taps at 2 and 1 only change
    * the button text, and the tap that reaches 0 opens the warning dialog.
    */
   private int remainingAttempts = 3;
   /**
    * Holds the last warning dialog so onAccountDeleted can dismiss it.
    */
   private MaterialDialog dialog;
   private CountDownTimer countDownTimer;

   static {
      initJoinPoints();
   }

   public SettingAccountDeleteDialogFragment() {
      // Built once per instance with 60000 ms in total and a tick every 1000 ms, so 60 one-second
      // ticks; it is started in onCodeSent and cancelled in onDestroy.
      countDownTimer = new AccountDeleteCountDownTimer(this, 60000L, 1000L);
   }

   public static SettingAccountDeleteDialogFragment newInstance() {
      final Bundle args = new Bundle();
      final SettingAccountDeleteDialogFragment fragment = new SettingAccountDeleteDialogFragment();
      // The Bundle is empty, so initArguments has nothing to read.
      fragment.setArguments(args);
      return fragment;
   }

   private static void initJoinPoints() {
      // Built once per class: the static description of onViewClicked(View) executions, from which
      // each click's join point is made.
      final Factory factory = new Factory("SettingAccountDeleteDialogFragment.java", SettingAccountDeleteDialogFragment.class);
      clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.setting.fragment.SettingAccountDeleteDialogFragment",
                  "android.view.View", "view", "", "void"), 86);
   }

   @Override
   protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

   }

   @Override
   protected int getDialogWidth() {
      return activity.getResources().getDimensionPixelSize(R.dimen.dp_320);
   }

   @Override
   protected Dialog createDialog(Bundle savedInstanceState) {
      return null;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_setting_account_delete;
   }

   @Override
   protected void initViews() {
      // The number shown here is read back by sendVerificationCode as the phone that receives the
      // deletion code.
      binding.firstTextView.setText(TenantInfoDao.getInstance().findFirst().getMobilePhone());
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      presenter = new AccountDeleteModel(this, activity);
   }

   @OnClick({R.id.close_button, R.id.confirm_button, R.id.exit_button, R.id.third_text_view})
   public void onViewClicked(final View view) {
      // A fresh join point is made on every click, and it carries the clicked view as its only
      // argument so the advice can find it.
      final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   // skips the click when the aspect reports it as a repeated fast click
   private static final void onViewClickedAdvice(SettingAccountDeleteDialogFragment fragment, View view, JoinPoint joinPoint,
                                                 FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The view is taken from the join point arguments; if none is a View, clickedView stays null
      // and is passed to isFastClick as it is.
      View clickedView = null;
      for (Object arg : proceedingJoinPoint.getArgs()) {
         if (arg instanceof View) {
            clickedView = (View) arg;
            break;
         }
      }
      if (!aspect.isFastClick(clickedView)) {
         onViewClickedBody(fragment, view, proceedingJoinPoint);
      }
   }

   private static final void onViewClickedBody(SettingAccountDeleteDialogFragment fragment, View view, JoinPoint joinPoint) {
      switch (view.getId()) {
         case R.id.close_button:
         case R.id.exit_button:
            // Close and exit both just close the dialog; dismissing with state loss allowed still
            // works after the state has been saved.
            fragment.dismissAllowingStateLoss();
            break;
         case R.id.confirm_button:
            // 获取验证码 (the button that then counts down) with a matching password sends the
            // trimmed password for verification.
            if (fragment.checkPassword()) {
               fragment.presenter.verifyPassword(((FragmentSettingAccountDeleteBinding) fragment.binding).secondEditText.getText().toString().trim());
            }
            break;
         case R.id.third_text_view:
            // Every tap re-checks the password and needs a non-empty code before it touches the
            // counter.
            if (fragment.checkPassword() && fragment.checkCodeInput()) {
               if (fragment.remainingAttempts == 3) {
                  // At 3 the code is sent for validation instead of counting down; the counter
                  // leaves 3 only through updateConfirmText.
                  fragment.presenter.validateCaptcha(((FragmentSettingAccountDeleteBinding) fragment.binding).firstEditText.getText().toString());
               } else {
                  ((FragmentSettingAccountDeleteBinding) fragment.binding).thirdTextView.setText("确定 " + " " + fragment.remainingAttempts);
                  // Trace from 2: the button shows 2 and the counter becomes 1; the next tap shows
                  // 1 and the counter becomes 0, which opens the dialog.
                  fragment.remainingAttempts--;
                  if (fragment.remainingAttempts == 0) {
                     fragment.showCancelConfirmDialog();
                  }
               }
            }
            break;
      }
   }

   @Override
   public void updateConfirmText() {
      // The text shows the current value (3 on the first call) before the counter is set to 2, so
      // the next confirm tap starts the countdown.
      binding.thirdTextView.setText("确定  " + remainingAttempts);
      remainingAttempts = 2;
   }

   @Override
   public void sendVerificationCode() {
      presenter.sendPhoneDeleteCaptcha(binding.firstTextView.getText().toString());
   }

   @Override
   public void onCodeSent() {
      showToastMessage2("验证码已发送至您的手机");
      // Starts the 60-second timer and moves focus to the code field so the user can type the
      // received code.
      countDownTimer.start();
      binding.firstEditText.requestFocus();
   }

   private void showCancelConfirmDialog() {
      final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder.title("系统提示");
      builder.content("注销账号不可找回 谨慎操作!");
      builder.positiveText("确定");
      // With auto-dismiss off, a positive tap leaves the dialog open while deleteTenant runs;
      // onAccountDeleted closes it.
      builder.autoDismiss(false);
      builder.onPositive((dialog, which) -> presenter.deleteTenant(binding.secondEditText.getText().toString(),
            binding.firstEditText.getText().toString()));
      builder.negativeText("取消");
      builder.onNegative((dialog, which) -> {
         // Cancelling sets the counter to 1, so the next valid confirm tap takes it to 0 and
         // reopens this dialog at once.
         remainingAttempts = 1;
         dialog.dismiss();
      });
      // Back presses and outside taps cannot close it; only the two buttons can.
      builder.cancelable(false);
      dialog = builder.build();
      dialog.show();
   }

   private boolean checkCodeInput() {
      // Only emptiness after trimming is checked here; checking the content is left to the
      // presenter.
      final String text = binding.firstEditText.getText().toString().trim();
      if (TextUtils.isEmpty(text)) {
         showToastMessage2("请输入验证码");
         binding.firstEditText.requestFocus();
         return false;
      }
      return true;
   }

   private boolean checkPassword() {
      final String password = binding.secondEditText.getText().toString().trim();
      if (TextUtils.isEmpty(password)) {
         showToastMessage2("密码不能为空");
         binding.secondEditText.requestFocus();
         return false;
      } else {
         // The password is checked against the employee with code "0000", not the signed-in
         // employee, and a missing record counts as a wrong password.
         final Employee employee = EmployeeDao.getInstance().findByEmployeeCode("0000");
         // Stored passwords are compared in encoded form, so the trimmed input goes through
         // PasswordEncoder before equals.
         if (employee == null || !employee.getPassword().equals(PasswordEncoder.encode(password))) {
            showToastMessage2("密码有误，请重新输入");
            binding.secondEditText.requestFocus();
            return false;
         }
      }
      return true;
   }

   @Override
   public void onAccountDeleted() {
      dialog.dismiss();
      ActivityNavigator.start(this, NoAccountActivity.class, false);
   }

   @Override
   public void onDestroy() {
      // Cancelling stops further ticks once the fragment is destroyed.
      countDownTimer.cancel();
      super.onDestroy();
   }
}
