package com.belmero.czb.hd.employee;

import static com.belmero.czb.hd.AppRun.find;
import static com.belmero.czb.hd.AppRun.toast;
import static com.belmero.czb.hd.AppRun.top;
import static com.belmero.czb.hd.AppRun.withText;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.util.SpUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/**
 * Staff and the shop account, run from the program's start: switching employee with the shift
 * handover, employees, shift records, the operation log, WeChat bindings, the account and shop
 * settings with the e-mail and the uploaded payment codes and logo, the web back-office and SMS
 * recharge with the login's token, the upgrade check and download, switching accounts, logout.
 * The two that leave the shop (switch account, logout) run last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StaffJobsTest {

  /**
   * The activity whose fragment manager dialog() searches. It goes stale when a test moves on to
   * another screen without going through next(), so tests set it back by hand when they return to
   * an earlier screen.
   */
  static FragmentActivity cur;

  /**
   * Runs once before any test, so all tests in the class share one backend instance.
   */
  @BeforeClass
  public static void server() {
    AppRun.startServer();
  }

  /**
   * The host keeps the recreated first main screen besides the one the switch started; the app
   * runs one main screen, so the other leaves the event bus.
   */
  static void onlyMainScreen(Activity main) {
    // Compares by identity, so the screen passed in stays registered while every other
    // MainActivity among the subscribers is removed. This leaves one handler for each event.
    for (Object o : subscribers()) {
      if (o instanceof MainActivity && o != main) org.greenrobot.eventbus.EventBus.getDefault().unregister(o);
    }
  }

  /**
   * EventBus offers no list of its subscribers, so this reads the private typesBySubscriber map,
   * whose keys are the registered objects. The keys are copied into a new list so that callers can
   * unregister while iterating without changing the map under the loop.
   */
  static List<Object> subscribers() {
    try {
      java.lang.reflect.Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
      field.setAccessible(true);
      return new java.util.ArrayList<>(((Map<?, ?>) field.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet());
    } catch (ReflectiveOperationException e) {
      // A missing or inaccessible field fails the test as an assertion instead of a checked
      // exception.
      throw new AssertionError(e);
    }
  }

  static FragmentActivity start() {
    // AppRun.startToMain launches the app up to its main screen, and that screen becomes cur.
    cur = (FragmentActivity) AppRun.startToMain(false);
    // Empties the queue of started activities so that later peekNext and next calls see only the
    // intents this test's own taps produce, not the ones left over from the launch.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    return cur;
  }

  /** The row of a list that shows {@code text}, scrolled to as a person would. */
  static View row(View root, int listId, String text) {
    RecyclerView rv = root.findViewById(listId);
    // Visits the adapter positions in order and returns the first row with a text equal to the
    // given one. The match is on whole strings, so "小李" does not match a row that shows only
    // "小李子".
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      if (AppRun.texts(AppRun.row(rv, i)).contains(text)) return AppRun.row(rv, i);
    }
    // The failure message lists the texts of every row, which shows what the list actually held.
    throw new AssertionError("no row " + text + " in " + rows(root, listId));
  }

  /** The texts of every row of a list, each scrolled to. */
  static List<String> rows(View root, int listId) {
    RecyclerView rv = root.findViewById(listId);
    List<String> out = new java.util.ArrayList<>();
    // The texts of all rows go into one flat list, so callers can ask whether any row shows a text
    // but cannot tell which row it came from.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.addAll(AppRun.texts(AppRun.row(rv, i)));
    return out;
  }

  /** A tap, after the fast-click guard's interval, on what a person can see. */
  static void tap(View view) {
    AppRun.tap(view);
  }

  static void tap(View root, int id) {
    AppRun.tap(root, id);
  }

  /** The content of the topmost dialog fragment that shows. */
  static View dialog() {
    // The search runs in cur, so the result depends on which screen the last step left there.
    return AppRun.dialog(cur);
  }

  static MaterialDialog alert() {
    // Returns the latest dialog Robolectric saw, cast to MaterialDialog. The cast throws if the
    // latest dialog is of another kind.
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }

  static void positive(MaterialDialog dialog) {
    // Goes through tap, so the fast-click guard interval applies here as it does to any other
    // view.
    tap(dialog.getActionButton(DialogAction.POSITIVE));
  }

  static FragmentActivity next() {
    // Waits up to 10000 ms for a queued intent, then AppRun.follow starts that intent's activity
    // and settle lets the new screen finish loading before it becomes cur.
    AppRun.waitUntil(() -> AppRun.peekNext() != null, 10000);
    cur = (FragmentActivity) AppRun.follow();
    AppRun.settle();
    return cur;
  }

  /** From the cashier: 更多, then the entry {@code id}; the screen it opens. */
  static FragmentActivity more(FragmentActivity main, int id) {
    View root = main.getWindow().getDecorView();
    // The entries of the more menu are reached only after its row in the sale list is tapped, so
    // this tap must come first.
    tap(row(root, R.id.rv_sale_data, "更多"));
    tap(root, id);
    // The entry must open a screen, because next() waits for an intent.
    return next();
  }

  /** The device's gallery: one picture, at {@link #path}. */
  public static class Gallery extends android.content.ContentProvider {
    /**
     * Static, because Robolectric creates the provider instance itself. The test sets the path
     * before the picker queries the provider.
     */
    static String path;

    @Override public boolean onCreate() { return true; }

    @Override
    public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
      // Every query, whatever its uri, projection or selection, gets the same single row with only
      // a _data column holding the picture's path.
      android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_data"});
      cursor.addRow(new Object[] {path});
      return cursor;
    }

    /**
     * Reports image/png for every uri.
     */
    @Override public String getType(android.net.Uri uri) { return "image/png"; }
    /**
     * The write operations do nothing, because the picker only reads.
     */
    @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
    @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
  }

  /** In the image dialog {@code dialog} of {@code host}: the image, the gallery button, the gallery's only picture. */
  static void pickFromGallery(FragmentActivity host, View dialog) throws Exception {
    // Writes a 40×40 PNG to code.png in the app's files directory. Each call overwrites the file
    // left by the previous one.
    java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "code.png");
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
      bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    Gallery.path = png.getPath();
    // Registers Gallery under the MediaStore authority, so the picker's media queries reach it.
    org.robolectric.Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
    // The first tap opens the image from the dialog, and the second hits the pick button in the
    // host's window.
    tap(dialog, R.id.qr_code_image_view);
    tap(host.getWindow().getDecorView(), R.id.pic_delete_iv);
    // The request intent is kept before next() starts it, because the result must later be
    // delivered against that same intent.
    Intent request = AppRun.peekNext();
    FragmentActivity picker = next();
    // Takes the first RecyclerView in the picker's window as the picture grid.
    RecyclerView grid = (RecyclerView) find(picker.getWindow().getDecorView(), RecyclerView.class);
    // Waits up to 5000 ms for the grid to load its one picture from Gallery.
    AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 1, 5000);
    tap(AppRun.row(grid, 0));
    // Robolectric does not send the picker's result back to the host on its own, so the picker's
    // result code and intent are handed to the host for the original request.
    Shadows.shadowOf(host).receiveResult(request, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    // next() had moved cur to the picker, so it is set back to the host whose dialog the caller
    // keeps using.
    cur = host;
  }

  @Test
  public void a_switchEmployeeHandsOverTheShift() {
    FragmentActivity main = start();
    View root = main.getWindow().getDecorView();
    // The admin's id is read before the switch and compared at the end to prove that the stored
    // employee changed.
    String adminId = SpUtils.getString("employeeID");
    tap(root, R.id.avatar_image);
    tap(row(root, R.id.recyclerView, "店员小王"));
    View change = dialog();
    assertEquals("[店员小王, 确定]", AppRun.texts(change).toString());

    tap(change, R.id.confirm_button);
    // An empty password is rejected with a toast, and the dialog stays open for a second try.
    assertEquals("密码不能为空", toast());
    // The password goes into the field with id employee_name_edit_text.
    AppRun.type(change, R.id.employee_name_edit_text, "111111");
    tap(change, R.id.confirm_button);
    // The dialog closes only after the switch finishes, which can take up to 8000 ms; only then is
    // employeeCode 0001.
    AppRun.waitUntil(() -> dialog() == null, 8000);
    assertEquals("0001", SpUtils.getString("employeeCode"));

    // The admin's shift went to the server and shows in the shift records.
    FragmentActivity shifts = more(main, R.id.item_orderReturnPut);
    assertTrue(rows(shifts.getWindow().getDecorView(), R.id.rv_sale_data).contains("管理员"));
    assertTrue(AppRun.texts(shifts.getWindow().getDecorView()).contains("记录数: 1"));
    shifts.finish();

    // Employee 0001 may not manage employees nor the account.
    cur = main;
    // For employee 0001 the employee entry starts no screen and shows the no-permission alert
    // instead.
    tap(root, R.id.item_orderReturnGoods);
    assertNull(AppRun.peekNext());
    assertEquals("当前用户无操作权限", alert().getContentView().getText().toString());
    assertNotEquals(adminId, SpUtils.getString("employeeID"));
  }

  @Test
  public void b_employeesAddEditPermissionsDeleteAndTheLog() {
    FragmentActivity main = start();
    FragmentActivity employees = more(main, R.id.item_orderReturnGoods);
    View root = employees.getWindow().getDecorView();

    tap(root, R.id.addButton);
    View add = dialog();
    // The field ids differ from what they hold: code_edit receives the password and remark_edit
    // the phone number.
    AppRun.type(add, R.id.name_edit, "1002");
    AppRun.type(add, R.id.phone_edit, "小李");
    AppRun.type(add, R.id.code_edit, "222222");
    AppRun.type(add, R.id.remark_edit, "1380000");
    tap(add, R.id.confirm_button);
    // The seven-digit "1380000" is rejected; the eleven-digit 13800000022 passes on the next try.
    assertEquals("请输入正确手机号！", toast());
    AppRun.type(add, R.id.remark_edit, "13800000022");
    tap(add, R.id.confirm_button);
    assertEquals("职员新增成功", toast());
    // Waits 600 ms and settles so the list can reload with the new employee.
    AppRun.advance(600);
    AppRun.settle();
    assertTrue(AppRun.texts(row(root, R.id.rv_sale_data, "小李")).contains("1002"));

    tap(row(root, R.id.rv_sale_data, "小李").findViewById(R.id.fcEmployeeEdit));
    AppRun.type(dialog(), R.id.phone_edit, "小李子");
    tap(dialog(), R.id.confirm_button);
    assertEquals("职员修改成功", toast());
    AppRun.waitUntil(() -> rows(root, R.id.rv_sale_data).contains("小李子"), 5000);
    // row() fails if the renamed employee is missing, so this call is itself the check.
    row(root, R.id.rv_sale_data, "小李子");

    // Permissions: all of the seed's come checked for a new employee; 抹零 is taken away.
    tap(row(root, R.id.rv_sale_data, "小李子").findViewById(R.id.fcItemPermission));
    View perms = dialog();
    assertTrue(((android.widget.CheckBox) row(perms, R.id.permission_list, "收银").findViewById(R.id.checkbox)).isChecked());
    assertTrue(((android.widget.CheckBox) row(perms, R.id.permission_list, "抹零").findViewById(R.id.checkbox)).isChecked());
    tap(row(perms, R.id.permission_list, "抹零").findViewById(R.id.checkbox));
    tap(perms, R.id.save_btn);
    assertNull(dialog());
    // The server's record for employee 1002 holds a comma-separated permission list. It must still
    // include "sale" but no longer include "sale_ml" once the box is unticked and saved.
    String kept = com.alibaba.fastjson.JSON.parseObject(AppRun.http("GET", "/api/tenant/employees?employeeCode=1002", null))
        .getJSONArray("data").getJSONObject(0).getString("permission");
    assertTrue(kept, java.util.Arrays.asList(kept.split(",")).contains("sale") && !java.util.Arrays.asList(kept.split(",")).contains("sale_ml"));

    // Delete by long press; 0000 can't be deleted.
    row(root, R.id.rv_sale_data, "管理员").performLongClick();
    // The instanceof test comes first so that a non-Material latest dialog cannot make alert()'s
    // cast throw. Employee 0000's long press must not leave a confirm alert showing.
    assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog && alert().isShowing());
    row(root, R.id.rv_sale_data, "小李子").performLongClick();
    assertEquals("确认删除[小李子(1002)]的职员？", alert().getContentView().getText().toString());
    // Confirming the alert deletes the employee, and settle lets the list refresh before the
    // check.
    positive(alert());
    AppRun.settle();
    assertFalse(rows(root, R.id.rv_sale_data).contains("小李子"));
    employees.finish();

    // The operation log reached through item_produceShow records the add, the edit and the delete
    // of the employees above, each as one line.
    FragmentActivity log = more(main, R.id.item_produceShow);
    List<String> lines = rows(log.getWindow().getDecorView(), R.id.rv_sale_data);
    assertTrue(lines.toString(), lines.contains("新增 employees: 小李"));
    assertTrue(lines.toString(), lines.contains("修改 employees: 小李子"));
    assertTrue(lines.toString(), lines.stream().anyMatch(s -> s.startsWith("删除 employees")));
  }

  @Test
  public void b_aNewPasswordTypedInTheEditDialogIsSaved() {
    FragmentActivity employees = more(start(), R.id.item_orderReturnGoods);
    tap(row(employees.getWindow().getDecorView(), R.id.rv_sale_data, "店员小王").findViewById(R.id.fcEmployeeEdit));
    View edit = dialog();
    // the password field, then the name field, as a person taps from one to the next
    edit.findViewById(R.id.code_edit).requestFocus();
    AppRun.type(edit, R.id.code_edit, "222222");
    edit.findViewById(R.id.phone_edit).requestFocus();
    tap(edit, R.id.confirm_button);
    assertEquals("职员修改成功", toast());
    String kept = com.alibaba.fastjson.JSON.parseObject(AppRun.http("GET", "/api/tenant/employees?employeeCode=0001", null))
        .getJSONArray("data").getJSONObject(0).getString("password");
    assertEquals(com.belmero.czb.hd.util.PasswordEncoder.encode("222222"), kept);
  }

  @Test
  public void c_weChatBindingsAndTheEmployeeAppCode() throws Exception {
    FragmentActivity main = start();
    // A shop assistant opened the shop's mini-program: the server now knows the WeChat user.
    AppRun.http("POST", "/api/tenant-wechat", "{\"wechatId\":\"wx-7\",\"nickName\":\"小王微信\"}");

    FragmentActivity employees = more(main, R.id.item_orderReturnGoods);
    tap(employees.getWindow().getDecorView(), R.id.fabWechat);
    FragmentActivity wechat = next();
    View root = wechat.getWindow().getDecorView();
    // The header counter reads "绑定:0" before binding and "绑定:1" after. The test waits up to 5000
    // ms for each change.
    assertTrue(AppRun.texts(root).contains("绑定:0"));
    assertTrue(AppRun.texts(row(root, R.id.rv_sale_data, "店员小王")).contains("未绑定职员微信结算"));

    tap(row(root, R.id.rv_sale_data, "店员小王").findViewById(R.id.binded_wechat));
    tap(row(dialog(), R.id.base_recycler_view, "小王微信"));
    AppRun.waitUntil(() -> AppRun.texts(root).contains("绑定:1"), 5000);
    assertTrue(AppRun.texts(row(root, R.id.rv_sale_data, "店员小王")).contains("小王微信"));

    tap(row(root, R.id.rv_sale_data, "店员小王").findViewById(R.id.unbind));
    AppRun.waitUntil(() -> AppRun.texts(root).contains("绑定:0"), 5000);

    tap(root, R.id.miniProgramView);
    // Only checks that the mini-program view opens a dialog.
    assertNotNull(dialog());
  }

  @Test
  public void d_accountInfoAndManagement() {
    FragmentActivity settings = more(start(), R.id.item_priceDtl);
    View root = settings.getWindow().getDecorView();
    assertEquals("注册日期: 2026-01-01  到期日期: 2027-12-31",
        ((TextView) root.findViewById(R.id.register_date_text)).getText().toString());
    assertEquals("0条", ((TextView) root.findViewById(R.id.msg_count_text)).getText().toString());
    // Toggling the switch stores false. The default true passed to getBoolean makes the check fail
    // if the key was never written.
    tap(root, R.id.auto_login_switch);
    assertFalse(SpUtils.getBoolean("isAutoLogin", true));

    tap(root, R.id.account_option_view);
    FragmentActivity manager = next();
    View mr = manager.getWindow().getDecorView();
    tap(mr, R.id.akasm_change_pwd);
    View pwd = dialog();
    // second_edit_text takes the old password, first_edit_text the new one and third_edit_text the
    // repeat. abcdef against abcdeg gives the mismatch toast.
    AppRun.type(pwd, R.id.second_edit_text, "123456");
    AppRun.type(pwd, R.id.first_edit_text, "abcdef");
    AppRun.type(pwd, R.id.third_edit_text, "abcdeg");
    tap(pwd, R.id.positive_button);
    assertEquals("两次密码输入不一致", toast());
    AppRun.type(pwd, R.id.third_edit_text, "abcdef");
    tap(pwd, R.id.positive_button);
    assertEquals("密码修改成功", toast());
    assertNull(dialog());

    tap(mr, R.id.akasm_change_phone);
    View phone = dialog();
    // The shop password is employee 0000's: the old one no longer passes.
    AppRun.type(phone, R.id.third_edit_text, "123456");
    AppRun.type(phone, R.id.second_edit_text, "13900000009");
    tap(phone, R.id.get_first_input_captcha_btn);
    assertEquals("密码有误，请重新输入", toast());
    AppRun.type(phone, R.id.third_edit_text, "abcdef");
    tap(phone, R.id.get_first_input_captcha_btn);
    assertEquals("验证码已发送至您的手机", toast());
    // BackendServer.lastCaptcha returns the code the backend last sent to that number, as the user
    // would read it on the phone.
    AppRun.type(phone, R.id.first_edit_text, BackendServer.lastCaptcha("13900000009"));
    tap(phone, R.id.positive_button);
    assertEquals("13900000009", ((TextView) mr.findViewById(R.id.phone_tv)).getText().toString());

    tap(mr, R.id.akasm_qq);
    // The akasm_qq entry opens an input alert whose text is saved and shown in qq_tv.
    alert().getInputEditText().setText("12345");
    positive(alert());
    assertEquals("12345", ((TextView) mr.findViewById(R.id.qq_tv)).getText().toString());
  }

  @Test
  public void d_emailAndPaymentCodeUpload() throws Exception {
    FragmentActivity settings = more(start(), R.id.item_priceDtl);
    tap(settings.getWindow().getDecorView(), R.id.account_option_view);
    FragmentActivity manager = next();
    View mr = manager.getWindow().getDecorView();
    tap(mr, R.id.akasm_change_email);
    View email = dialog();
    AppRun.type(email, R.id.et_password, "123456");
    // "shop001@example" is refused when a code is requested through confirm_button.
    AppRun.type(email, R.id.et_email, "shop001@example");
    tap(email, R.id.confirm_button);
    assertEquals("请输入正确的邮箱账号", toast());
    AppRun.type(email, R.id.et_email, "shop001@example.com");
    // bt_confirm before any code has been requested gives "请获取验证码"; after the request it sets the
    // address.
    tap(email, R.id.bt_confirm);
    assertEquals("请获取验证码", toast());
    tap(email, R.id.confirm_button);
    assertEquals("验证码已发送！", toast());
    AppRun.type(email, R.id.et_code, BackendServer.lastCaptcha("shop001@example.com"));
    tap(email, R.id.bt_confirm);
    assertEquals("shop001@example.com", ((TextView) mr.findViewById(R.id.email_tv)).getText().toString());

    // The Alipay code, picked from the gallery, is uploaded and set on the shop.
    assertEquals(View.GONE, mr.findViewById(R.id.alipay_code_view).getVisibility());
    tap(mr, R.id.akasm_alipay);
    pickFromGallery(manager, dialog());
    // The upload runs in the background, so the test waits up to 8000 ms for the success toast.
    AppRun.waitUntil(() -> "二维码上传成功".equals(toast()), 8000);
    assertEquals(View.VISIBLE, mr.findViewById(R.id.alipay_code_view).getVisibility());
    assertEquals(View.GONE, mr.findViewById(R.id.wechat_code_view).getVisibility());
  }

  @Test
  public void e_shopProfile() throws Exception {
    FragmentActivity settings = more(start(), R.id.item_priceDtl);
    tap(settings.getWindow().getDecorView(), R.id.tenant_option_view);
    FragmentActivity shop = next();
    View root = shop.getWindow().getDecorView();
    tap(root, R.id.tenant_name);
    alert().getInputEditText().setText("新水果店");
    positive(alert());
    assertTrue(AppRun.texts(root).contains("新水果店"));
    // The new name shows on the screen and is also written to the local TenantInfoDao record.
    assertEquals("新水果店", TenantInfoDao.getInstance().findFirst().getTenantName());

    tap(root, R.id.industry);
    ((android.widget.Spinner) dialog().findViewById(R.id.industry_spinner)).setSelection(1);
    AppRun.settle();
    positive(alert());
    assertTrue(AppRun.texts(root).toString(), AppRun.texts(root).contains("蔬菜"));

    tap(root, R.id.phone);
    // An empty number is refused with a toast. alert() is then read again and the accepted number
    // lands in sixth_row_text.
    alert().getInputEditText().setText("");
    positive(alert());
    assertEquals("请输入有效电话号码", toast());
    alert().getInputEditText().setText("0571-8888");
    positive(alert());
    assertEquals("0571-8888", ((TextView) root.findViewById(R.id.sixth_row_text)).getText().toString());

    tap(root, R.id.receipt_remark);
    alert().getInputEditText().setText("新鲜到店");
    positive(alert());
    assertEquals("新鲜到店", ((TextView) root.findViewById(R.id.second_row_text)).getText().toString());

    tap(root, R.id.address);
    View address = dialog();
    tap(address, R.id.tv_address);
    // The latest dialog is now the region picker opened from tv_address, and its "确定" button is
    // found by its text.
    tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    AppRun.type(address, R.id.ed_detail, "示例路1号");
    // alert() would return the region picker, so the address dialog's MaterialDialog is taken from
    // the top fragment of the shop's manager. The default region and the detail make up
    // first_row_text.
    positive((MaterialDialog) top(shop.getSupportFragmentManager()).getDialog());
    assertEquals("北京市北京市东城区示例路1号", ((TextView) root.findViewById(R.id.first_row_text)).getText().toString());

    tap(root, R.id.tenant_icon);
    // The logo goes through the same gallery helper and reports the same success toast as the
    // payment code.
    pickFromGallery(shop, dialog());
    AppRun.waitUntil(() -> "二维码上传成功".equals(toast()), 8000);
    assertEquals(View.VISIBLE, root.findViewById(R.id.fourth_row_text).getVisibility());
  }

  @Test
  public void f_webBackOfficeAndSmsRecharge() {
    FragmentActivity main = start();
    View root = main.getWindow().getDecorView();
    tap(row(root, R.id.rv_sale_data, "更多"));
    // The back entry of the more menu opens an ACTION_VIEW link with a 32-hex-digit token.
    tap(root, R.id.back);
    Intent web = AppRun.peekNext();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    assertTrue(web.getDataString(), web.getDataString().matches(BackendServer.baseUrl() + "/web/forward\\?t=[0-9a-f]{32}"));

    // another device logs in to the other shop: this device's requests still go as its own login, by its token
    AppRun.http("POST", "/api/tenant/client/login", "username=shop002&password="
        + com.belmero.czb.hd.util.PasswordEncoder.encode("654321") + "&device=A@other");
    // Emptied so that the next peekNext sees only the second tap's link.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tap(root, R.id.back);
    // The second link's t parameter equals AppFlags.serverPrefix read in the app, after the other
    // device's login for shop002.
    assertEquals(BackendServer.baseUrl() + "/web/forward?t=" + com.belmero.czb.hd.product.constant.AppFlags.serverPrefix,
        AppRun.peekNext().getDataString());

    FragmentActivity settings = more(main, R.id.item_priceDtl);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    // handover_shift_view opens the recharge link, which carries a 32-hex-digit token in the same
    // way.
    tap(settings.getWindow().getDecorView(), R.id.handover_shift_view);
    String recharge = nextIntent().getDataString();
    assertTrue(recharge, recharge.matches(BackendServer.baseUrl() + "/web/recharge\\?t=[0-9a-f]{32}"));

    // the backend restarted, its logins gone: the token check refuses the token and no page opens
    BackendServer.reset();
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tap(settings.getWindow().getDecorView(), R.id.handover_shift_view);
    assertTrue(AppRun.matDialog(), AppRun.matDialog().contains("未登录"));
    assertNull(AppRun.peekNext());
  }

  @Test
  public void g_aNewerVersionOpensTheUpgradeScreenAndDownloads() throws Exception {
    // The app registers the download receiver once a process (a singleton); each test here has a
    // new app in the same process, so the earlier test's registration goes and this app's is made.
    java.lang.reflect.Field receivers = com.belmero.czb.hd.util.DownloadReceiverManager.class.getDeclaredField("instance");
    receivers.setAccessible(true);
    receivers.set(null, null);
    com.belmero.czb.hd.util.DownloadReceiverManager.getInstance().register(RuntimeEnvironment.getApplication());
    start();
    // The platform hosts the new package on the stand-in.
    byte[] apk = "PK new release 1.2.4".getBytes("UTF-8");
    // The bytes are posted as a string body, and the server's data field is the URL the release
    // then points to.
    String apkUrl = com.alibaba.fastjson.JSON.parseObject(AppRun.http("POST", "/api/tenant/upload", new String(apk, "UTF-8"))).getString("data");
    // The start puts the stand-in back to its seed, so the release is published once the main
    // screen is up, and its window is attached again (which runs the check).
    Map<String, Object> release = new LinkedHashMap<>();
    release.put("versionCode", 124);
    release.put("versionName", "1.2.4");
    release.put("description", "修复问题");
    release.put("downloadUrl", apkUrl);
    BackendServer.publish("/api/platform/upgrade", release);
    // Calling onAttachedToWindow again reruns the upgrade check against the release just
    // published.
    cur.onAttachedToWindow();
    // A one-element array lets the lambda store the intent. getNextStartedActivity removes each
    // intent it returns, so intents for other screens are passed over until the one for
    // UpgradeActivity arrives.
    Intent[] upgrade = new Intent[1];
    AppRun.waitUntil(() -> {
      Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && UpgradeActivity.class.getName().equals(next.getComponent().getClassName())) upgrade[0] = next;
      return upgrade[0] != null;
    }, 10000);
    Activity screen = AppRun.open(UpgradeActivity.class, upgrade[0]);
    View root = screen.getWindow().getDecorView();
    assertTrue(AppRun.texts(root).contains("发现新版本 1.2.4"));

    // 立即升级: the download manager fetches the package from the stand-in (the test plays it),
    // then the completion broadcast opens the installer on the downloaded file.
    android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
    downloads.packageName = "com.android.providers.downloads";
    // The package manager then lists com.android.providers.downloads as installed before the
    // upgrade button is tapped.
    Shadows.shadowOf(screen.getPackageManager()).installPackage(downloads);
    tap(root, R.id.upgrade_button);
    android.app.DownloadManager dm = (android.app.DownloadManager) screen.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
    long id;
    // Reads the id of the first download queued after the tap.
    try (android.database.Cursor queued = dm.query(new android.app.DownloadManager.Query())) {
      assertTrue(queued.moveToFirst());
      id = queued.getLong(queued.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
    }
    android.app.DownloadManager.Request request = Shadows.shadowOf(dm).getRequest(id);
    org.robolectric.shadows.ShadowDownloadManager.ShadowRequest download = Shadows.shadowOf(request);
    assertEquals(apkUrl, download.getUri().toString());
    // The queued request must point at the uploaded URL, and fetching that URL returns the same
    // bytes.
    byte[] got = new java.net.URL(download.getUri().toString()).openStream().readAllBytes();
    assertArrayEquals(apk, got);
    // The test writes the bytes to the request's destination and marks the download complete. For
    // "PK new release 1.2.4" the total and downloaded sizes are both 20 bytes.
    java.nio.file.Files.write(new java.io.File(download.getDestination().getPath()).toPath(), got);
    download.setTotalSize(got.length);
    download.setBytesSoFar(got.length);
    download.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
    // After 600 ms the progress text reads "下载完成".
    AppRun.advance(600);
    assertEquals("下载完成", ((TextView) root.findViewById(R.id.progress_text)).getText().toString());
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    // The completion broadcast leads to an installer intent with the package MIME type. Its file
    // is upgrade_124.apk, named from versionCode 124.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    AppRun.settle();
    Intent install = AppRun.peekNext();
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("upgrade_124.apk", install.getData().getLastPathSegment());
  }

  @Test
  public void h_referralInvites() {
    FragmentActivity settings = more(start(), R.id.item_priceDtl);
    tap(settings.getWindow().getDecorView(), R.id.register_info_view);
    View invites = dialog();
    RecyclerView rv = invites.findViewById(R.id.base_recycler_view);
    // An empty list shows its placeholder row followed by the footer's add text.
    assertEquals("[暂无数据, +推荐账号]", rows(invites, R.id.base_recycler_view).toString());
    // The add button is the first child of the adapter's footer layout.
    tap(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getFooterLayout().getChildAt(0));
    View invite = dialog();
    // 13800000001, the number x_deleteTheAccount later reads its code from, is refused with
    // "无效操作".
    AppRun.type(invite, R.id.value_input, "13800000001");
    tap(invite, R.id.btnSendMobile);
    assertEquals("无效操作", toast());
    AppRun.type(invite, R.id.value_input, "13800000002");
    tap(invite, R.id.btnSendMobile);
    AppRun.type(invite, R.id.name_input, BackendServer.lastCaptcha("13800000002"));
    tap(invite, R.id.btnConfirm);
    // The invited shop's rows show once the backend has answered, which can take up to 8000 ms.
    AppRun.waitUntil(() -> rows(invites, R.id.base_recycler_view).contains("店铺名称: 示例蔬菜店"), 8000);
    assertTrue(rows(invites, R.id.base_recycler_view).contains("地址: 示例路2号"));
  }

  static Intent nextIntent() {
    // Unlike next(), this only peeks at the queued intent: it starts nothing and leaves cur
    // unchanged.
    AppRun.waitUntil(() -> AppRun.peekNext() != null, 10000);
    return AppRun.peekNext();
  }

  @Test
  public void x_deleteTheAccount() {
    FragmentActivity settings = more(start(), R.id.item_priceDtl);
    tap(settings.getWindow().getDecorView(), R.id.account_option_view);
    FragmentActivity manager = next();
    tap(manager.getWindow().getDecorView(), R.id.akasm_btn_delete);
    View delete = dialog();
    AppRun.type(delete, R.id.second_edit_text, "654321");
    tap(delete, R.id.confirm_button);
    // A wrong password is refused before any code is sent.
    assertEquals("密码有误，请重新输入", toast());
    AppRun.type(delete, R.id.second_edit_text, "123456");
    tap(delete, R.id.confirm_button);
    AppRun.waitUntil(() -> "验证码已发送至您的手机".equals(toast()), 5000); // the toast follows the server's reply to the code request
    AppRun.type(delete, R.id.first_edit_text, BackendServer.lastCaptcha("13800000001"));
    // The confirm alert is checked after three taps on third_text_view.
    tap(delete, R.id.third_text_view);
    tap(delete, R.id.third_text_view);
    tap(delete, R.id.third_text_view);
    assertEquals("注销账号不可找回 谨慎操作!", alert().getContentView().getText().toString());
    positive(alert());
    // Confirming leads to an intent for NoAccountActivity.
    assertEquals(com.belmero.czb.hd.common.activity.NoAccountActivity.class.getName(), nextIntent().getComponent().getClassName());
  }

  @Test
  public void y_logOutOfTheShop() {
    FragmentActivity settings = more(start(), R.id.item_priceDtl);
    tap(settings.getWindow().getDecorView(), R.id.exit_button);
    MaterialDialog ask = alert();
    ask.getInputEditText().setText("000000");
    positive(ask);
    // A wrong password gives a toast and closes the dialog.
    assertEquals("账号密码有误，请重新输入", toast());
    // the dialog closed on 确定: 退出登录 once more
    tap(settings.getWindow().getDecorView(), R.id.exit_button);
    MaterialDialog again = alert();
    again.getInputEditText().setText("123456");
    positive(again);
    // The identity check waits up to 8000 ms for a new MaterialDialog, not the password dialog
    // that was just confirmed.
    AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && alert() != again, 8000);
    assertEquals("退出成功 请重新登录", alert().getContentView().getText().toString());
    positive(alert());
    // Confirming the success alert leads to the admin login screen.
    assertEquals(AdminLoginActivity.class.getName(), AppRun.peekNext().getComponent().getClassName());
  }

  @Test
  public void z_switchToALinkedAccount() {
    FragmentActivity main = start();
    View root = main.getWindow().getDecorView();
    tap(row(root, R.id.rv_sale_data, "更多"));
    tap(root, R.id.item_checkPage);
    View accounts = dialog();
    // The current shop is marked in the list as "(当前账号)".
    assertTrue(rows(accounts, R.id.base_recycler_view).contains("账号: shop001(当前账号)"));
    tap(withText(accounts, "+添加新账号"));
    View phone = dialog();
    AppRun.type(phone, R.id.et_phone, "13800000001");
    tap(phone, R.id.second_button);
    // 13800000001 is refused with "无效操作" here as well, while 13800000002 goes on to get a code.
    assertEquals("无效操作", toast());
    AppRun.type(phone, R.id.et_phone, "13800000002");
    tap(phone, R.id.second_button);
    AppRun.type(phone, R.id.et_code, BackendServer.lastCaptcha("13800000002"));
    tap(phone, R.id.bt_submit);
    // The local tenant record turns to shop002 once the new account is saved. The test waits up to
    // 15000 ms for this.
    AppRun.waitUntil(() -> TenantInfoDao.getInstance().findFirst() != null
        && "shop002".equals(TenantInfoDao.getInstance().findFirst().getUsername()), 15000);
    assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());

    // Back to the first shop, now linked: its row switches without a login.
    FragmentActivity second = next();
    // Leaves only the new main screen on the event bus before it is used.
    onlyMainScreen(second);
    View root2 = second.getWindow().getDecorView();
    tap(row(root2, R.id.rv_sale_data, "更多"));
    tap(root2, R.id.item_checkPage);
    assertTrue(rows(dialog(), R.id.base_recycler_view).contains("账号: shop002(当前账号)"));
    // Tapping shop001's change icon switches the account without a login, and the local record
    // then returns to shop001.
    tap(row(dialog(), R.id.base_recycler_view, "账号: shop001").findViewById(R.id.iv_change_account));
    AppRun.waitUntil(() -> TenantInfoDao.getInstance().findFirst() != null
        && "shop001".equals(TenantInfoDao.getInstance().findFirst().getUsername()), 15000);
  }
}
