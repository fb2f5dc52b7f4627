/*
 * Drives the cashier app end to end under Robolectric against a stub backend that is started once
 * for the class, going from the launcher through login into the settings pages and the screens
 * those pages affect. The static helpers log in, open a settings page through the 更多 list, tap
 * list rows by their text, and read the tenant config and the latest toast. Tests check both what
 * a screen shows and where a value was stored: shop-wide switches go to the tenant config, and
 * device-only ones go to SpUtils. The app's static state is shared between tests, such as the
 * printer recorder, the spoken-text record and AppFlags, so some tests clear or reset it.
 */
package com.belmero.czb.hd.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.common.activity.ClearDataActivity;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.vip.bean.Vip;
import com.iflytek.cloud.SpeechSynthesizer;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.objectbox.Box;
import stubs.server.BackendServer;

/** Settings, printing, sync, MQTT push, crash guard and voice, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

  /**
   * The backend stub runs for the whole class and must be up before any test starts the app, since
   * every app start reaches it.
   */
  @BeforeClass
  public static void server() {
    AppRun.startServer();
  }

  /** Taps the row of a list whose texts hold {@code text}, as the list shows it at the tablet's size. */
  static void clickRow(View root, int listId, String text) {
    // Adapter positions are checked in order, and the first row with a text equal to the given one
    // is tapped, which ends the search. If two rows match, only the earlier one is used, and a
    // text that is only part of a row's text does not match.
    RecyclerView list = root.findViewById(listId);
    // A missing list fails with every text on the screen in the message, which shows what screen
    // was actually reached.
    if (list == null) throw new AssertionError("no list on " + AppRun.texts(root.getRootView()));
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View row = AppRun.row(list, i);
      if (AppRun.texts(row).contains(text)) {
        AppRun.tap(row);
        return;
      }
    }
    // No match fails loudly and lists the texts the list had, instead of returning as if the tap
    // happened.
    throw new AssertionError("no row " + text + " in " + AppRun.texts(list));
  }

  /** From the cashier: 更多 → 设置 → the page {@code page} of the settings menu. */
  static Activity openSettings(Activity main, String page) {
    View root = main.getWindow().getDecorView();
    // 更多 is chosen in the cashier's side list first, so that the settings entry (item_priceDtl)
    // can be clicked, and follow picks up the activity that click started.
    clickRow(root, R.id.rv_sale_data, "更多");
    AppRun.click(root, R.id.item_priceDtl);
    Activity settings = AppRun.follow();
    // The page is picked by its label in the settings activity's own list. The activity, not the
    // page, is returned, so callers look up the page's views in its decor view.
    clickRow(settings.getWindow().getDecorView(), R.id.item_list, page);
    return settings;
  }

  /** As AppRun.startToMain, but the employee picked on the login screen is {@code code}. */
  static Activity startAs(String code, String password) {
    // Host services come up before the launcher opens, and the clock is moved 2500 ms before
    // follow so that the launcher's next screen has been started.
    AppRun.hostServices();
    AppRun.open(com.belmero.czb.hd.LauncherActivity.class);
    AppRun.advance(2500);
    Activity first = AppRun.follow();
    Dialog agreement = ShadowDialog.getLatestDialog();
    // The agreement is answered only if a dialog is showing; a null or dismissed latest dialog is
    // skipped.
    if (agreement != null && agreement.isShowing()) AppRun.click(agreement.getWindow().getDecorView(), R.id.btnAgree);
    View root = first.getWindow().getDecorView();
    // The login screen is switched to account and password login before the shop's account and
    // password are typed, and remember is ticked before submitting.
    AppRun.click(root, R.id.fragment_employee_phone_tv_password_login);
    AppRun.type(root, R.id.account_input, "shop001");
    AppRun.type(root, R.id.password_input, "123456");
    ((CheckBox) root.findViewById(R.id.remember_check_box)).setChecked(true);
    AppRun.click(root, R.id.login_button);
    Activity screen = AppRun.followTo(com.belmero.czb.hd.login.activity.EmployeeLoginActivity.class);
    View login = screen.getWindow().getDecorView();
    android.widget.Spinner spinner = login.findViewById(R.id.employee_spinner);
    // Every entry whose employee code equals code is selected, so a later match would override an
    // earlier one. With no match the spinner keeps its first selection, and the login would go on
    // as that employee.
    for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
      if (code.equals(((com.belmero.czb.hd.employee.bean.Employee) spinner.getAdapter().getItem(i)).getEmployeeCode())) spinner.setSelection(i);
    }
    // settle lets the spinner's selection take effect before the password is typed and login is
    // pressed.
    AppRun.settle();
    AppRun.type(login, R.id.input_text, password);
    AppRun.click(login, R.id.btn_login);
    // Returns only once MainActivity has been started, so a refused password fails here.
    return AppRun.followTo(com.belmero.czb.hd.main.MainActivity.class);
  }

  @Test
  public void employeeWithoutRightsCannotChangeShopSwitches() {
    // Relies on employee 0001 with password 111111 lacking the right to change shop settings.
    Activity settings = openSettings(startAs("0001", "111111"), "系统设置");
    View root = settings.getWindow().getDecorView();
    CheckBox basket = root.findViewById(R.id.tv_allow_basket);
    AppRun.click(root, R.id.tv_allow_basket);
    AppRun.settle();
    // The refusal comes as a dialog, the box stays unticked and the config keeps its seed "0", so
    // nothing was stored.
    assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前用户无操作权限"));
    assertFalse(basket.isChecked());
    assertEquals("0", config("ALLOW_BASKET"));
    // The voice switch, though kept on this device only, goes through the same check.
    AppRun.click(root, R.id.tv_voice_enable_switch);
    assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前用户无操作权限"));
    // The default of true means an unset key also reads as on, so this shows only that the tap did
    // not switch voice off.
    assertTrue(SpUtils.getBoolean("isVoiceEnable", true));
  }

  /** 允许押退筐, 配货 and 导购 show and hide the 更多 entries of baskets, distribution detail and guides. */
  @Test
  public void shopSwitchesShowAndHideTheirMoreEntries() {
    Activity main = AppRun.startToMain(false);
    View root = main.getWindow().getDecorView();
    // Each of these ids is checked hidden before the loop, then shown or hidden on each pass.
    int[] entries = {R.id.item_printSwitch, R.id.item_card, R.id.item_credit, R.id.item_captain, R.id.item_captainSale};
    clickRow(root, R.id.rv_sale_data, "更多");
    // The shop starts with all three off.
    for (int id : entries) assertEquals(View.GONE, root.findViewById(id).getVisibility());
    // The first pass taps all three switches on and expects "1"; the second taps them again and
    // expects "0". Settings are reopened each pass because the activity is finished at the end of
    // a pass.
    for (String on : new String[] {"1", "0"}) {
      Activity settings = openSettings(main, "系统设置");
      View page = settings.getWindow().getDecorView();
      AppRun.click(page, R.id.tv_allow_basket);
      AppRun.click(page, R.id.tv_allow_ph);
      AppRun.click(page, R.id.tv_allow_dg);
      // The saves finish asynchronously, so the test waits up to 5 s until all three config values
      // match the pass's target before leaving the page.
      AppRun.waitUntil(() -> on.equals(config("ALLOW_BASKET")) && on.equals(config("ALLOW_PH")) && on.equals(config("ALLOW_DG")), 5000);
      settings.finish();
      // Going to 收银 and back to 更多 shows the more menu again after the config change.
      clickRow(root, R.id.rv_sale_data, "收银");
      clickRow(root, R.id.rv_sale_data, "更多");
      for (int id : entries) {
        // isShown is compared rather than the visibility flag, so an entry counts only if it and
        // its parents are visible; the resource name labels whichever entry fails.
        assertEquals(root.getResources().getResourceEntryName(id), on.equals("1"), root.findViewById(id).isShown());
      }
    }
  }

  static Box<Product> products() {
    return ObjectBoxManager.getBoxStore().boxFor(Product.class);
  }

  static List<String> productNames() {
    // Each call reads the whole box afresh; sorting keeps the lists in failure messages in a
    // stable order.
    return products().getAll().stream().map(Product::getProductName).sorted().collect(Collectors.toList());
  }

  /** The text of the latest toast, whether a plain one or the app's own view. */
  static String toast() {
    // A toast whose view is a TextView, as the app's own toast is, is read from that view;
    // otherwise Robolectric's recorded text of a plain toast is returned.
    android.widget.Toast t = ShadowToast.getLatestToast();
    if (t != null && t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
    return ShadowToast.getTextOfLatestToast();
  }

  static String config(String key) {
    // Reads the device's copy of the tenant config, which tests poll with waitUntil after a switch
    // to know the change has been stored.
    return TenantConfigDao.getInstance().getValue(key);
  }

  @Test
  public void systemSettingsReachServerAndScreens() {
    Activity settings = openSettings(AppRun.startToMain(false), "系统设置");
    View root = settings.getWindow().getDecorView();

    // Two shop-wide switches: basket on (seed "0"), free price off (seed "1").
    assertFalse(((CheckBox) root.findViewById(R.id.tv_allow_basket)).isChecked());
    AppRun.click(root, R.id.tv_allow_basket);
    // The first value is awaited before the second switch is tapped, so the two saves run one
    // after the other.
    AppRun.waitUntil(() -> "1".equals(config("ALLOW_BASKET")), 5000);
    AppRun.click(root, R.id.tv_allow_free_price);
    AppRun.waitUntil(() -> "0".equals(config("ALLOW_FREE_PRICE")), 5000);
    // Checked after both saves, so this is the toast of the second one.
    assertEquals("设置成功", toast());
    assertTrue(((CheckBox) root.findViewById(R.id.tv_allow_basket)).isChecked());
    assertEquals("市斤", ((TextView) root.findViewById(R.id.tv_weight_unit)).getText().toString());

    // Extra-fee name: a name with a special character is refused, a plain one saved.
    AppRun.click(root, R.id.fl_base_settings);
    // The extra-fee dialog is a MaterialDialog with an input field; its text is set directly and
    // then the positive button is tapped.
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    dialog.getInputEditText().setText("运费#1");
    AppRun.tap(dialog.getActionButton(DialogAction.POSITIVE));
    // The refused name leaves the config at its seed 附加费 and the dialog open, which is why the
    // same dialog instance is used again for the second try.
    assertEquals("名称不能包含特殊字符", toast());
    assertEquals("附加费", config("EXTRA_NAME"));
    dialog.getInputEditText().setText("运费");
    AppRun.tap(dialog.getActionButton(DialogAction.POSITIVE));
    AppRun.waitUntil(() -> "运费".equals(config("EXTRA_NAME")), 5000);
    assertEquals("运费", ((TextView) root.findViewById(R.id.tv_extra_name)).getText().toString());
    // AppHelper.getExtraFee returns the new name as well, besides the config and the page's label.
    assertEquals("运费", AppHelper.getExtraFee());
    assertFalse(dialog.isShowing());

    // Rounding mode, picked in the erase dialog: stored by name, shown by its description.
    AppRun.click(root, R.id.tv_mlfs);
    AppRun.settle();
    // The erase dialog's second button picks the mode stored as MJF and shown as 抹角分.
    AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.second_button);
    AppRun.waitUntil(() -> "MJF".equals(config("ML_TYPE")), 5000);
    assertEquals("抹角分", ((TextView) root.findViewById(R.id.tv_mlfs)).getText().toString());

    // The local voice switch is kept on this device only.
    AppRun.click(root, R.id.tv_voice_enable_switch);
    assertFalse(SpUtils.getBoolean("isVoiceEnable", true));
  }

  @Test
  public void printSettingsAndSunmiTestPrint() {
    Activity settings = openSettings(AppRun.startToMain(false), "打印设置");
    View root = settings.getWindow().getDecorView();
    // The Sunmi section is visible on this device, so the built-in printer can be chosen.
    assertEquals(View.VISIBLE, root.findViewById(R.id.sunmiPrintLayout).getVisibility());
    // No printer chosen yet: the test print is refused.
    InnerPrinterManager.clearPrinted();
    AppRun.click(root, R.id.textView3);
    assertEquals("未连接打印机", toast());
    CheckBox sunmi = root.findViewById(R.id.centerCheckBox1);
    assertFalse(sunmi.isChecked());
    // Ticking the built-in printer stores printMode 1.
    AppRun.tap(sunmi);
    assertEquals(1, SpUtils.getInt("printMode", 0));

    // Paper 58 forces the rotated direction; copies from the popup; a per-document switch.
    AppRun.click(root, R.id.radioButton3);
    assertEquals(58, SpUtils.getInt("printSize", 0));
    assertEquals(2, SpUtils.getInt("printDirection", 0));
    assertFalse(root.findViewById(R.id.radioButton1).isEnabled());
    // The copies popup opens from textView1, and its tv1 item sets two copies, shown as 2份 and
    // stored as printCount 2.
    AppRun.click(root, R.id.textView1);
    AppRun.settle();
    AppRun.click(root, R.id.tv1);
    AppRun.settle();
    assertEquals("2份", ((TextView) root.findViewById(R.id.textView1)).getText().toString());
    assertEquals(2, SpUtils.getInt("printCount", 0));
    // checkBox14 turns off printing of sale documents, stored under PrintType.SALE's key.
    AppRun.click(root, R.id.checkBox14);
    assertFalse(SpUtils.getBoolean(com.belmero.czb.hd.enums.PrintType.SALE.getSpKey(), true));

    // Preview and test print of the sample sale.
    AppRun.click(root, R.id.textView4);
    AppRun.settle();
    Dialog preview = ShadowDialog.getLatestDialog();
    assertTrue(AppRun.texts(preview.getWindow().getDecorView()).toString(),
        AppRun.texts(preview.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("苹果")));
    preview.dismiss();
    assertTrue(InnerPrinterManager.getPrinted().isEmpty());
    AppRun.click(root, R.id.textView3);
    // the printer's thread sends line by line: wait for the totals, which come after the lines
    AppRun.waitUntil(() -> String.join("\n", InnerPrinterManager.getPrinted()).contains("86.5"), 5000);
    String printed = String.join("\n", InnerPrinterManager.getPrinted());
    assertTrue(printed, printed.contains("苹果") && printed.contains("86.5"));

    // Paper 80, normal direction: the other layout for the built-in printer.
    AppRun.click(root, R.id.radioButton2);
    AppRun.click(root, R.id.radioButton1);
    assertEquals(1, SpUtils.getInt("printDirection", 0));
    InnerPrinterManager.clearPrinted();
    AppRun.click(root, R.id.textView3);
    // This layout is checked only by its 整箱橙子 line reaching the recorder.
    AppRun.waitUntil(() -> String.join("\n", InnerPrinterManager.getPrinted()).contains("整箱橙子"), 5000);
  }

  @Test
  public void sunmiTestPrintBreaksLinesAndFeedsBeforeTheCut() {
    Activity settings = openSettings(AppRun.startToMain(false), "打印设置");
    View root = settings.getWindow().getDecorView();
    // The built-in printer is ticked, because without a printer the test print is refused.
    AppRun.tap((View) root.findViewById(R.id.centerCheckBox1));
    InnerPrinterManager.clearPrinted();
    AppRun.click(root, R.id.textView3);
    AppRun.waitUntil(() -> InnerPrinterManager.getPrinted().contains("cut"), 5000);
    String printed = String.join("\n", InnerPrinterManager.getPrinted());
    // The recorder keeps one entry per printer call, so joining entries with newlines shows the
    // call order. The assertion expects a centred title at size 40, a customer line followed by
    // one line feed, and three feeds right before the cut.
    assertTrue(printed, printed.contains("align:1\nfontSize:40.0\ntext:示例商行(测试单)")
        && printed.contains("text:客户:示例客户\nlineWrap:1") && printed.contains("lineWrap:3\ncut"));
    // Cleared again so the shared recorder starts empty for the next test.
    InnerPrinterManager.clearPrinted();
  }

  @Test
  public void helpAndAboutShowWhatTheServerNames() {
    Activity settings = openSettings(AppRun.startToMain(false), "使用帮助");
    View root = settings.getWindow().getDecorView();
    android.webkit.WebView web = root.findViewById(R.id.web_view);
    // The help page is loaded in the WebView from the server, so only the end of the URL is
    // checked.
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/web/help"));
    clickRow(root, R.id.item_list, "关于我们");
    // The company name on the about page comes from the server's seed data.
    assertEquals("示例商贸", ((TextView) root.findViewById(R.id.company_name_tv)).getText().toString());
    // The toast record is reset so an earlier toast cannot satisfy the wait below.
    ShadowToast.reset();
    AppRun.click(root, R.id.tv_version);
    // The version check answers asynchronously, hence the wait for its toast.
    AppRun.waitUntil(() -> "当前为最新版本".equals(toast()), 5000);

    // 协同设备: the multi-device code's placeholder and its 取消, which closes the dialog.
    clickRow(root, R.id.item_list, "协同设备");
    // The code is shown in a dialog fragment of the settings activity, which AppRun.dialog finds.
    View code = AppRun.dialog((androidx.fragment.app.FragmentActivity) settings);
    assertNotNull(((android.widget.ImageView) AppRun.find(code, android.widget.ImageView.class)).getDrawable());
    AppRun.tap(code, R.id.cancelButton);
    // After 取消 the settings activity holds no dialog fragment.
    assertNull(AppRun.dialog((androidx.fragment.app.FragmentActivity) settings));
  }

  @Test
  public void bluetoothPrinterConnectsAndReceivesReceipt() throws Exception {
    Activity main = AppRun.startToMain(false);
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // Bluetooth starts off, with a single bonded device named BT-58.
    shadowOf(adapter).setEnabled(false);
    BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
    shadowOf(device).setName("BT-58");
    // The device's Bluetooth class is built from a parcel holding the single int written, read
    // back from position 0.
    Parcel parcel = Parcel.obtain();
    parcel.writeInt(1664);
    parcel.setDataPosition(0);
    shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
    shadowOf(adapter).setBondedDevices(Collections.singleton(device));

    Activity settings = openSettings(main, "打印设置");
    View root = settings.getWindow().getDecorView();
    // Bluetooth off: the app asks to switch it on first.
    assertEquals("蓝牙未启用", ((TextView) root.findViewById(R.id.textView2)).getText().toString());
    // The first tap asks to switch Bluetooth on, and confirming the prompt enables the adapter.
    AppRun.click(root, R.id.textView2);
    AppRun.confirm();
    assertTrue(adapter.isEnabled());
    // A second tap now lists the bonded devices in a dialog, and the row is picked by the device's
    // name.
    AppRun.click(root, R.id.textView2);
    AppRun.settle();
    clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recycler_view, "BT-58");
    // Connecting runs off the main thread; it is done when a socket exists and printMode is 2.
    AppRun.waitUntil(() -> BluetoothPrinter.getSocket() != null && SpUtils.getInt("printMode", 0) == 2, 5000);
    AppRun.settle();
    assertTrue(((TextView) root.findViewById(R.id.textView2)).getText().toString().startsWith("已连接打印机"));

    // Drain what the app writes to the socket, then test-print at 80 and at 58 mm.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The reader thread copies everything the app writes to the socket into bytes, where the waits
    // below search for it.
    InputStream sink = shadowOf(BluetoothPrinter.getSocket()).getOutputStreamSink();
    Thread reader = new Thread(() -> {
      byte[] buf = new byte[4096];
      // The loop ends only when read returns -1; a read of 0 bytes just loops again.
      for (int n = 0; n >= 0; ) {
        try {
          n = sink.read(buf);
        } catch (java.io.IOException between) {
          // the pipe says "broken" once a print's thread has ended: read on for the next print
          try { Thread.sleep(50); } catch (InterruptedException e) { return; }
          continue;
        }
        // Writes and the test's reads of bytes share its lock, so no read sees a buffer being
        // changed.
        if (n > 0) synchronized (bytes) { bytes.write(buf, 0, n); }
      }
    });
    // As a daemon, the reader cannot keep the JVM running after the test ends.
    reader.setDaemon(true);
    reader.start();
    // The receipt's bytes are decoded as GBK before being searched for product names.
    Charset gbk = Charset.forName("GBK");
    AppRun.click(root, R.id.textView3);
    AppRun.waitUntil(() -> { synchronized (bytes) { return new String(bytes.toByteArray(), gbk).contains("整箱橙子"); } }, 5000);
    int first;
    // first is the byte count after the 80 mm print. The 58 mm check decodes only bytes written
    // after it, since otherwise the first receipt's 整箱橙子 would already satisfy the wait.
    synchronized (bytes) { first = bytes.size(); }
    AppRun.click(root, R.id.radioButton3);
    AppRun.click(root, R.id.textView3);
    AppRun.waitUntil(() -> { synchronized (bytes) { return new String(bytes.toByteArray(), first, bytes.size() - first, gbk).contains("整箱橙子"); } }, 5000);
  }

  @Test
  public void fullAndPeriodicSyncAndServerClock() throws Exception {
    Activity main = AppRun.startToMain(false);
    // The seed data gives these three products among others, plus exactly two members.
    assertTrue(productNames().containsAll(List.of("白菜", "苹果", "香蕉")));
    assertEquals(2, ObjectBoxManager.getBoxStore().boxFor(Vip.class).count());
    // The first ten characters of the stored server time are its day, and the main screen's clock
    // must start with them.
    String serverDay = SpUtils.getString("sysTime").substring(0, 10);
    TextView clock = main.findViewById(R.id.name_text);
    AppRun.waitUntil(() -> clock.getText().toString().startsWith(serverDay), 5000);

    // A product added on the server arrives with the next pull, which the scheduler runs when
    // a screen comes to the front (and every period after).
    HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "/api/tenant/products").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write("{\"productName\":\"葡萄\",\"productCode\":\"0004\",\"productTypeId\":\"11\",\"saleMode\":0,\"weightPrice\":9.0,\"enableFlag\":true}"
          .getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    // The app's screens are hidden, then one comes back to the front.
    org.robolectric.RuntimeEnvironment.getApplication().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    openSettings(main, "系统设置");
    // Up to 8 s is allowed because the pull and its storing run in the background.
    AppRun.waitUntil(() -> productNames().contains("葡萄"), 8000);
  }

  /** Publishes as the server does, to the shop's topic, until {@code done} holds. */
  static void push(MqttClient client, String json, java.util.function.BooleanSupplier done) throws Exception {
    // Publishes at QoS 1, not retained, to the topic stored as openId, and publishes again every
    // 700 ms until done holds. Repeats mean a message sent before the app has subscribed is sent
    // again.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      client.publish(com.belmero.czb.hd.util.SpUtils.getString("openId"), json.getBytes(StandardCharsets.UTF_8), 1, false);
      long next = System.currentTimeMillis() + 700;
      while (System.currentTimeMillis() < next) {
        // The condition is already true, so the call is made only for what AppRun does while
        // waiting.
        AppRun.waitUntil(() -> true, 0);
        if (done.getAsBoolean()) return;
        Thread.sleep(50);
      }
      // The deadline is checked only after a full 700 ms round, so a push can take up to about
      // 10.7 s before it fails.
      if (System.currentTimeMillis() > end) throw new AssertionError("push not applied: " + json);
    }
  }

  @Test
  public void mqttPushUpsertsDeletesAndOpensScreens() throws Exception {
    AppRun.startToMain(false);
    // A client id made from nanoTime keeps it from clashing with any other client on the local
    // broker at port 1883.
    MqttClient client = new MqttClient("tcp://127.0.0.1:1883", "push-" + System.nanoTime(), new MemoryPersistence());
    client.connect();
    try {
      // mqttOptType 1 adds product 39, and its productTypeId 11 must resolve to the local 水果 type.
      push(client, "{\"Product\":[{\"id\":\"39\",\"productName\":\"西瓜\",\"productCode\":\"0009\",\"productTypeId\":\"11\","
          + "\"saleMode\":0,\"weightPrice\":3.0,\"enableFlag\":true,\"mqttOptType\":1}]}", () -> productNames().contains("西瓜"));
      assertEquals("水果", products().getAll().stream().filter(p -> "39".equals(p.getId())).findFirst().get()
          .productTypeToOne.getTarget().getProductTypeName());
      // mqttOptType 2 carrying only an id and a name must still end with a member of that name in
      // the box.
      push(client, "{\"Vip\":[{\"id\":\"41\",\"vipName\":\"张三丰\",\"mqttOptType\":2}]}",
          () -> ObjectBoxManager.getBoxStore().boxFor(Vip.class).getAll().stream().anyMatch(v -> "张三丰".equals(v.getVipName())));
      // mqttOptType 3 with id 31 deletes 苹果, and the remaining products stay.
      push(client, "{\"Product\":[{\"id\":\"31\",\"mqttOptType\":3}]}", () -> !productNames().contains("苹果"));
      assertTrue(productNames().containsAll(List.of("白菜", "西瓜", "香蕉")));

      // Each call of opened drains all activities started so far into started. An activity started
      // during an earlier check is therefore still counted, even though Robolectric hands each
      // started intent out only once.
      List<String> started = new java.util.ArrayList<>();
      java.util.function.Predicate<Class<?>> opened = type -> {
        for (android.content.Intent next; (next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
          started.add(next.getComponent().getClassName());
        }
        return started.contains(type.getName());
      };
      // CLEAR must open ClearDataActivity, and DELETE must open NoAccountActivity.
      push(client, "{\"CLEAR\":1}", () -> opened.test(ClearDataActivity.class));
      push(client, "{\"DELETE\":1}", () -> opened.test(NoAccountActivity.class));
    } finally {
      // Disconnecting and the flag reset run even when a push fails, so the broker connection and
      // the static flag do not leak into later tests.
      client.disconnect();
      client.close();
      com.belmero.czb.hd.product.constant.AppFlags.offlineMode = false; // CLEAR's flag is static: keep it out of other tests
    }
  }

  @Test
  public void voiceReadsProductsOnlyWhenSwitchedOn() {
    Activity main = AppRun.startToMain(false);
    View root = main.getWindow().getDecorView();
    // The spoken-text record is shared, so only texts added after before are compared.
    int before = SpeechSynthesizer.getSpokenTexts().size();
    clickRow(root, R.id.product_rv, "香蕉");
    // Tapping a product with voice on speaks exactly its name, once.
    assertEquals(List.of("香蕉"), SpeechSynthesizer.getSpokenTexts().subList(before, SpeechSynthesizer.getSpokenTexts().size()));

    Activity settings = openSettings(main, "系统设置");
    // The switch turns voice off, and the 2 s advance lets that change take effect before settings
    // is closed.
    AppRun.click(settings.getWindow().getDecorView(), R.id.tv_voice_enable_switch);
    AppRun.advance(2000);
    settings.finish();
    clickRow(root, R.id.rv_sale_data, "收银");
    clickRow(root, R.id.product_rv, "苹果");
    // Only the earlier product was spoken, so the tap on 苹果 with voice off added nothing.
    assertEquals(before + 1, SpeechSynthesizer.getSpokenTexts().size());
  }
}
