/*
 * Drives the app from its launcher through the shop and employee logins against a BackendServer
 * started once for the class, and checks which activity each path ends on. Most tests either go
 * straight to the main screen with AppRun.startToMain, or open LauncherActivity, advance the clock
 * 2500 ms and follow to the shop login, where the privacy dialog's agree button must be pressed
 * before the form is used. A change of screen is seen by polling AppRun.peekNext and then taking
 * the new activity from AppRun.follow. The two private helpers read toasts and dialogs through
 * Robolectric's shadows.
 */
package com.belmero.czb.hd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.LauncherActivity;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.login.activity.CompletePasswordActivity;
import com.belmero.czb.hd.login.activity.EmployeeLoginActivity;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** The start, the shop's and the employee's logins, and the launcher's routes. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

  @BeforeClass
  public static void server() {
    // Started once for the whole class, not before each test.
    AppRun.startServer();
  }

  @Test
  public void passwordLoginsSyncAndReachTheMainScreen() {
    Activity main = AppRun.startToMain(false);
    assertTrue(main instanceof MainActivity);
    // The privacy flag must have been stored as true along the way; false is only the default for
    // a missing key.
    assertTrue(SpUtils.getBoolean("isAgreePrivacy", false));
    // the shop login synced the shop's employees and products into ObjectBox
    assertEquals(2, EmployeeDao.getInstance().findAll().size());
    assertEquals(3, ProductDao.create().findAll().size());
    // the side menu that MainActivity builds for the shop's config (distribution and guides are off in it)
    String menu = AppRun.texts(main.getWindow().getDecorView()).toString();
    androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rv_sale_data);
    assertEquals(7, list.getAdapter().getItemCount());
    list.scrollToPosition(6);
    // The condition is already true, so this call only lets queued work such as the scroll's
    // layout run before the list's texts are read.
    AppRun.waitUntil(() -> true, 0);
    menu += AppRun.texts(list);
    // Each of the seven entries must appear somewhere in the joined text; a failure message names
    // the missing entry and the whole text.
    for (String entry : new String[] {"收银", "销售单据", "客户", "支出收入", "进货", "在线订单", "更多"}) {
      assertTrue(entry + " in " + menu, menu.contains(entry));
    }
  }

  @Test
  public void launcherLogsInTheStoredEmployeeAgain() {
    // Logging in once leaves an employee stored; opening the launcher again must then lead
    // straight back to MainActivity.
    AppRun.startToMain(false);
    AppRun.open(LauncherActivity.class);
    // The launcher's next screen arrives asynchronously, so the test polls for up to 15000 ms
    // before following it.
    AppRun.waitUntil(() -> AppRun.peekNext() != null, 15000);
    assertTrue(AppRun.follow() instanceof MainActivity);
  }

  @Test
  public void aShopTheServerNoLongerHasOpensNoAccount() {
    AppRun.startToMain(false);
    // Overwrites the stored userName with a shop the server does not have, so the launcher's
    // repeated login must route to NoAccountActivity instead.
    SpUtils.put("userName", "shop-gone");
    AppRun.open(LauncherActivity.class);
    AppRun.waitUntil(() -> AppRun.peekNext() != null, 15000);
    assertTrue(AppRun.follow() instanceof NoAccountActivity);
  }

  @Test
  public void wrongPasswordsAreRefusedWithTheServersMessage() {
    // Unlike startToMain, nothing is logged in here, so the launcher is expected to go to
    // AdminLoginActivity.
    AppRun.hostServices();
    AppRun.open(LauncherActivity.class);
    // Advancing the clock 2500 ms lets the launcher's delayed move to the next screen fire.
    AppRun.advance(2500);
    Activity admin = AppRun.follow();
    assertTrue(admin instanceof AdminLoginActivity);
    View root = admin.getWindow().getDecorView();
    // The privacy dialog shows over the login screen, and its agree button has to be pressed
    // first.
    AppRun.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnAgree);
    AppRun.click(root, R.id.fragment_employee_phone_tv_password_login);
    AppRun.type(root, R.id.account_input, "shop001");
    ((android.widget.CheckBox) root.findViewById(R.id.remember_check_box)).setChecked(true);
    // With the password still empty, the click is refused on the device with a toast.
    AppRun.click(root, R.id.login_button);
    assertEquals("密码不能为空", toastText());
    AppRun.type(root, R.id.password_input, "999999");
    AppRun.click(root, R.id.login_button);
    // The server refuses 999999 and shows its reason in a dialog containing 密码; no next screen may
    // be queued.
    AppRun.waitUntil(() -> dialogText().contains("密码"), 15000);
    assertNull(AppRun.peekNext());
  }

  @Test
  public void smsCodeLoginReachesTheEmployeeLogin() {
    AppRun.hostServices();
    AppRun.open(LauncherActivity.class);
    AppRun.advance(2500);
    Activity admin = AppRun.follow();
    View root = admin.getWindow().getDecorView();
    AppRun.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnAgree);
    AppRun.type(root, R.id.et_phone, "13800000001");
    AppRun.click(root, R.id.tv_send_code);
    // The code is typed only after the toast confirms sending; it is read from what the server
    // recorded for that phone.
    AppRun.waitUntil(() -> "验证码已发送".equals(toastText()), 15000);
    AppRun.type(root, R.id.et_verify_code, BackendServer.lastCaptcha("13800000001"));
    ((android.widget.CheckBox) root.findViewById(R.id.cb_agreement)).setChecked(true);
    // The assertion accepts either EmployeeLoginActivity or CompletePasswordActivity, and prints
    // the screen that was reached on failure.
    AppRun.click(root, R.id.button_login);
    AppRun.waitUntil(() -> AppRun.peekNext() != null, 15000);
    Activity next = AppRun.follow();
    assertTrue(String.valueOf(next), next instanceof EmployeeLoginActivity || next instanceof CompletePasswordActivity);
  }

  @Test
  public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
    Activity admin = toShopLogin();
    View root = admin.getWindow().getDecorView();
    AppRun.click(root, R.id.fragment_employee_phone_tv_password_login);
    // empty_user_button opens the reset screen, which follow returns.
    AppRun.click(root, R.id.empty_user_button);
    Activity reset = AppRun.follow();
    View form = reset.getWindow().getDecorView();
    // On this form password_edit_text takes the phone number, confirm_edit_text the received code,
    // code_edit_text the new password and account_edit_text its repeat.
    AppRun.type(form, R.id.password_edit_text, "13800000001");
    AppRun.click(form, R.id.secondButton);
    // Waits until secondButton's request has left a captcha on the server for this phone.
    AppRun.waitUntil(() -> BackendServer.lastCaptcha("13800000001") != null, 15000);
    AppRun.type(form, R.id.confirm_edit_text, BackendServer.lastCaptcha("13800000001"));
    AppRun.type(form, R.id.code_edit_text, "654321");
    AppRun.type(form, R.id.account_edit_text, "654322");
    // 654322 differs from 654321, so the submission stops at the mismatch toast; retyped as
    // 654321, it goes through and the reset screen finishes.
    AppRun.click(form, R.id.submitView);
    assertEquals("两次密码不一致", toastText());
    AppRun.type(form, R.id.account_edit_text, "654321");
    AppRun.click(form, R.id.submitView);
    AppRun.waitUntil(reset::isFinishing, 15000);
    // the new password now opens the shop
    AppRun.type(root, R.id.account_input, "shop001");
    AppRun.type(root, R.id.password_input, "654321");
    ((android.widget.CheckBox) root.findViewById(R.id.remember_check_box)).setChecked(true);
    AppRun.click(root, R.id.login_button);
    AppRun.waitUntil(() -> AppRun.peekNext() != null, 15000);
    assertTrue(AppRun.follow() instanceof EmployeeLoginActivity);
    // The shop's password on the server has been changed, so the server is reset for later tests.
    BackendServer.reset();
  }

  @Test
  public void qrLoginPollsUntilThePhoneConfirms() {
    AppRun.startToMain(false);
    Activity employee = AppRun.open(EmployeeLoginActivity.class);
    View root = employee.getWindow().getDecorView();
    AppRun.click(root, R.id.btn_qr_login);
    AppRun.waitUntil(() -> BackendServer.lastQrTicket() != null, 15000);
    // 2600 ms pass without a confirmation, and polling must not have moved to another screen yet.
    AppRun.advance(2600);
    assertNull(AppRun.peekNext());
    // Confirms the ticket as employee 0001 with password 111111; each check in the loop below
    // advances 500 ms so the app's polling can fire, for up to 20000 ms.
    BackendServer.confirmQrLogin(BackendServer.lastQrTicket(), "0001", "111111");
    AppRun.waitUntil(() -> {
      AppRun.advance(500);
      return AppRun.peekNext() != null;
    }, 20000);
    assertTrue(AppRun.follow() instanceof MainActivity);
  }

  private static Activity toShopLogin() {
    AppRun.hostServices();
    AppRun.open(LauncherActivity.class);
    AppRun.advance(2500);
    Activity admin = AppRun.follow();
    AppRun.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnAgree);
    return admin;
  }

  private static String toastText() {
    // Lets queued work run first so that a toast from the last click is the latest one; the result
    // is null when no toast has been shown.
    AppRun.waitUntil(() -> true, 0);
    android.widget.Toast toast = ShadowToast.getLatestToast();
    return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView()).getText());
  }

  private static String dialogText() {
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // Gives an empty string rather than null when there is no dialog, so callers can call contains
    // on it directly.
    return dialog == null ? "" : AppRun.texts(dialog.getWindow().getDecorView()).toString();
  }
}
