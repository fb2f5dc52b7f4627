/*
 * Shows the account settings page: tenant details from the local tenant record, message count and
 * register dates from tenant config, two login switches kept in SpUtils, and options that only the
 * employee with code "0000" may use. Data is loaded in initData, loaded again each time the page
 * becomes visible, and refreshed in parts when EventBus sync events arrive. Clicks pass a
 * fast-click aspect and then branch in onViewClickedBody to permission-checked pages, tip popups,
 * a child dialog or the logout flow. On logout, a password dialog checks the current employee
 * locally and submits a shift record. The presenter callbacks then lead to logoutWithProgress and
 * a success dialog that clears the cache and opens the admin login.
 */
package com.belmero.czb.hd.setting.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.ApplyState;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.presenter.CheckTokenPresenter;
import com.belmero.czb.hd.presenter.LogoutPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.view.RetryView;
import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.popup.TipAttachPopup;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentSettingAccountBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.setting.activity.SettingAccountManagerActivity;
import com.belmero.czb.hd.setting.activity.SettingTenantManagerActivity;
import com.belmero.czb.hd.shift.bean.Shift;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.BrowserUtils;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.presenter3.TenantPresenter;
import com.belmero.czb.hd.tenant.view.TenantView;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录设置 即账号信息
 */
public class SettingAccountFragment extends BaseFragment<FragmentSettingAccountBinding> implements RefreshingView, EmployeeListView, RetryView, TenantView {

   // join point of onViewClicked, used by the fast-click aspect
   private static JoinPoint.StaticPart clickJoinPoint;

   /**
    * Created in initData and used again in onSupportVisible, so it must exist before the page
    * first becomes visible.
    */
   private TenantPresenter settingPresenter;
   private AdminLoginPresenter shiftPresenter;
   private LogoutPresenter syncPresenter;
   private CheckTokenPresenter handoverPresenter;

   /**
    * Last tenant record read by refreshTenantInfo; it may be null when no record is stored, and
    * showLogoutDialog reads it.
    */
   private TenantInfo tenantInfo;
   /**
    * Mirrors the logout dialog's input field; each dialog sets it to null on opening, and the
    * input callback then fills it.
    */
   private String password = "";

   static {
      initJoinPoints();
   }

   public static SettingAccountFragment newInstance() {
      // The Bundle is empty, so initArguments has nothing to read.
      final Bundle args = new Bundle();
      final SettingAccountFragment fragment = new SettingAccountFragment();
      fragment.setArguments(args);
      return fragment;
   }

   private static void initJoinPoints() {
      // Built once per class: the static description of onViewClicked(View) executions, from which
      // each click's join point is made.
      final Factory factory = new Factory("SettingAccountFragment.java", SettingAccountFragment.class);
      clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.setting.fragment.SettingAccountFragment",
                  "android.view.View", "view", "", "void"), 143);
   }

   @Override
   protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_setting_account;
   }

   @Override
   public void onSupportVisible() {
      super.onSupportVisible();
      // Repeats the initData loading, so edits made on other pages show up whenever this page
      // returns to view.
      settingPresenter.loadTenants();
      refreshTenantInfo();
      refreshSyncInfo();
   }

   @Override
   public void initViews() {
      // The listeners are attached before setChecked, so the initial state is written back as
      // well: with a stored true or no value (default true), the switch flips from off and the
      // listener stores true.
      binding.autoLoginSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.put("isAutoLogin", isChecked));
      binding.changeAccountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.put("isCanChangeAccount", isChecked));
      binding.autoLoginSwitch.setChecked(SpUtils.getBoolean("isAutoLogin", true));
      binding.changeAccountSwitch.setChecked(SpUtils.getBoolean("isCanChangeAccount", true));
      String tenantCode = SpUtils.getString("employeeCode");
      // The stored employee code is compared with "0000"; any other code, or none, hides the
      // owner-only section.
      if (!TextUtils.equals(tenantCode, "0000")) {
         binding.ownerOnlyView.setVisibility(View.GONE);
      }
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      // Registered here and unregistered in onDestroy, so sync events reach this fragment for its
      // whole lifetime.
      EventBus.getDefault().register(this);
      syncPresenter = new LogoutPresenter(this, activity);
      shiftPresenter = new AdminLoginPresenter(this, activity);
      handoverPresenter = new CheckTokenPresenter(this, activity);
      settingPresenter = new TenantPresenter(this, activity);
      settingPresenter.loadTenants();
      refreshTenantInfo();
      // refreshSyncInfo runs after refreshTenantInfo, so config dates overwrite the tenant record
      // dates when both config values are present.
      refreshSyncInfo();
   }

   private void refreshSyncInfo() {
      String msgCount = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.MSG_COUNT.name(), "0");
      // A missing count falls back to "0", which shows as "0条".
      binding.msgCountText.setText(msgCount + "条");
      String startDate = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.CREATE_DATE.name(), "");
      String endDate = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.EXPIRE_DATE.name(), "");
      // Both dates must be non-empty; otherwise the register date text keeps whatever
      // refreshTenantInfo set.
      if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
         binding.registerDateText.setText(
               "注册日期: " + startDate
                     + "  到期日期: " + endDate);
      }
   }

   private void refreshTenantInfo() {
      tenantInfo = TenantInfoDao.getInstance().findFirst();
      // When no tenant record exists, every field keeps its previous text.
      if (tenantInfo != null) {
         binding.usernameText.setText(tenantInfo.getUsername());
         binding.tenantNameText.setText(tenantInfo.getTenantName());
         binding.phoneText.setText(tenantInfo.getMobilePhone());
         binding.addressText.setText(tenantInfo.getAddress());
         // The date line is written only when both dates exist, each formatted as a day.
         if (tenantInfo.getCreatedTime() != null && tenantInfo.getExpireDate() != null) {
            binding.registerDateText.setText(
                  "注册日期: " + DateUtils.format(tenantInfo.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY)
                        + "  到期日期: " + DateUtils.format(tenantInfo.getExpireDate(), DateUtils.DateFormatType.ONLY_DAY));
         }
      }
   }

   @Override
   public void showRetry() {
      final String rechargeUrl = SystemParamDao.getInstance().getValue(ParamKey.MSG_RECHARGE_URL.code());
      // Without a configured recharge URL the call does nothing.
      if (TextUtils.isEmpty(rechargeUrl)) {
         return;
      }
      try {
         // The server prefix goes into a "t" query parameter, and any exception from opening the
         // browser is shown as a no-browser dialog.
         BrowserUtils.openUrl(activity, AppHelper.toApHtmlUrl(rechargeUrl) + "?t=" + AppFlags.serverPrefix);
      } catch (Exception e) {
         AppHelper.showNoBrowserDialog(activity);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMessage(final EventMessage msg) {
      BusEvent event = msg.eventCode;
      // Events arrive on the main thread; a tenant-info sync refreshes the details, a
      // tenant-config sync refreshes the count and dates, and every other event code is ignored.
      if (event == BusEvent.EVENT_SYNC_TENANT_INFO) {
         refreshTenantInfo();
      } else if (event == BusEvent.EVENT_SYNC_TENANT_CONFIG) {
         refreshSyncInfo();
      }
   }

   @OnClick({R.id.account_option_view, R.id.tenant_option_view, R.id.exit_button, R.id.handover_shift_view, R.id.auto_launch_text,
         R.id.account_info_view, R.id.register_info_question_view, R.id.register_info_view, R.id.account_change_question_view})
   public void onViewClicked(View view) {
      // A fresh join point is made on every click, and it carries the clicked view as its only
      // argument.
      final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   // skips the click when the aspect reports it as a repeated fast click
   private static final void onViewClickedAdvice(SettingAccountFragment fragment, View view, JoinPoint joinPoint,
                                                 FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The view is taken from the join point arguments; if none is a View, null is passed to
      // isFastClick.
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

   private static final void onViewClickedBody(SettingAccountFragment fragment, View view, JoinPoint joinPoint) {
      switch (view.getId()) {
         case R.id.account_option_view:
            // The employee code is read again on each click, so a change in SpUtils takes effect
            // without rebuilding the page.
            if (!TextUtils.equals(SpUtils.getString("employeeCode"), "0000")) {
               fragment.showToastMessage2("当前用户不可进行账号管理！");
            } else {
               ActivityNavigator.start(fragment, SettingAccountManagerActivity.class, false);
            }
            break;
         case R.id.tenant_option_view:
            if (!TextUtils.equals(SpUtils.getString("employeeCode"), "0000")) {
               fragment.showToastMessage2("当前用户不可进行店铺信息管理！");
            } else {
               ActivityNavigator.start(fragment, SettingTenantManagerActivity.class, false);
            }
            break;
         case R.id.handover_shift_view:
            // Only a token check starts here; the rest of this path depends on the
            // CheckTokenPresenter outcome.
            fragment.handoverPresenter.checkToken();
            break;
         case R.id.auto_launch_text:
            TipAttachPopup.show(fragment.activity, "开机账号自动登录", view);
            break;
         case R.id.register_info_question_view:
            TipAttachPopup.show(fragment.activity,
                  "成功推荐1名用户年费减半;" +
                        "成功推荐2名用户免费使用", view);
            break;
         case R.id.exit_button:
            // Logging out starts with the password dialog, not with an immediate logout.
            fragment.showLogoutDialog();
            break;
         case R.id.account_change_question_view:
            TipAttachPopup.show(fragment.activity, "一人多账号、方便切换登录", view);
            break;
         case R.id.account_info_view:
            TipAttachPopup.show(fragment.activity, "退出当前账号", view);
            break;
         case R.id.register_info_view:
            // Opened as a child dialog of this fragment.
            DialogUtils.showChildDialog(fragment, SettingAccountFreeDialogFragment.newInstance());

            break;
      }
   }

   /**
    * Left empty, so a failed handover leaves the page unchanged.
    */
   @Override
   public void onHandoverFailed() {

   }

   @Override
   public void onHandoverSuccess() {
      // After a successful handover the logout request runs with a progress display.
      syncPresenter.logoutWithProgress();
   }

   @Override
   public void setRefreshing(boolean refresh) {
      // The refresh flag is ignored; every call opens the logout success dialog.
      showLogoutSuccessDialog();
   }

   private void showLogoutSuccessDialog() {
      final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder.title("系统提示");
      builder.content("退出成功 请重新登录");
      builder.positiveText("确定");
      builder.onPositive((dialog, which) -> {
         // Printer settings are applied and print mode is set before the cache is cleared and the
         // admin login opens.
         SunmiPrinterManager.getInstance().applySettings();
         AppFlags.printMode = true;
         AppHelper.clearAppCache();
         ActivityNavigator.start(this, AdminLoginActivity.class);
      });
      // It cannot be cancelled, so leaving the page goes only through the positive button.
      builder.cancelable(false);
      final MaterialDialog dialog = builder.build();
      dialog.show();
   }

   private void showLogoutDialog() {
      // Reset on every opening, so input from an earlier dialog is never reused.
      password = null;
      final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder.title("退出账号");
      builder.positiveText("确定");
      builder.onPositive((dialog, which) -> {
         // Empty input only shows a toast; the password is not checked.
         if (TextUtils.isEmpty(password)) {
            showToastMessage2("请输入账号密码");
            return;
         }
         Employee employee = EmployeeDao.getInstance().findCurrent();
         // The input is encoded and compared with the current employee's stored password; a
         // missing employee counts as a mismatch.
         if (employee != null && employee.getPassword().equals(PasswordEncoder.encode(password))) {
            submitHandoverShift();
         } else {
            showToastMessage2("账号密码有误，请重新输入");
         }
      });
      builder.negativeText("取消");
      // Makes the input callback run on every text change, so password tracks the field instead of
      // being set only on submit.
      builder.alwaysCallInputCallback();
      builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // The initial input is empty.
      builder.input("填写账号密码", "", (dialog, input) -> {
         password = input.toString();
      });
      final MaterialDialog dialog = builder.build();
      final EditText editText = dialog.getInputEditText();
      if (editText != null && tenantInfo != null && "czb123456".equals(tenantInfo.getUsername())) {
         editText.postDelayed(() -> WindowUtils.hideKeyboard(editText), 100);
         editText.setText("123456");
         editText.setEnabled(false);
      }
      dialog.show();
   }

   @Override
   public void showMessage(String message) {

   }

   @Override
   public void showTenantList(List<DictItem> tenants) {

   }

   @Override
   public void showTenant(TenantInfo tenantInfo) {
      // A null invite state counts as 1 before it is mapped to an ApplyState.
      ApplyState applyState = ApplyState.of(NullableValues.getIntOrDefault(tenantInfo.getInviteState(), 1));
      binding.inviteStateText.setText(applyState.getDesc());
   }

   @Override
   public void showTenantInfo(TenantInfo tenantInfo, boolean success) {

   }

   /**
    * 提交交班信息
    */
   private void submitHandoverShift() {
      String startTime = SpUtils.getString("handoverStartTime");
      String endTime = SpUtils.getString("handoverEndTime");
      // Nothing is submitted when both stored times are empty.
      if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
         //为空不记录
         return;
      }
      final Date now = new Date();
      // A missing side is filled with the current time, so with a stored start and no end the end
      // becomes now.
      if (TextUtils.isEmpty(startTime)) {
         startTime = DateUtils.formatDateTime(now);
      }
      if (TextUtils.isEmpty(endTime)) {
         endTime = DateUtils.formatDateTime(now);
      }
      Shift shift = new Shift();
      // Both the inner ID and the ID come from the end time, so two shifts that end at the same
      // time get the same values.
      shift.setInnerId(DateUtils.toMillis(endTime));
      shift.setId(DateUtils.toId(endTime));
      // The creator is the employee ID kept in SpUtils.
      shift.setCreatedUser(SpUtils.getString("employeeID"));
      shift.setOnDutyTime(DateUtils.parse(startTime));
      shift.setOffDutyTime(DateUtils.parse(endTime));
      // The result comes back through the AdminLoginPresenter's view callbacks, not through this
      // method.
      shiftPresenter.submitShift(shift);
   }

}
