/*
 * Runs the online order, income and expense, and notification flows from the logged-in main screen
 * against BackendServer. It seeds data over HTTP, drives the UI through AppRun and checks both the
 * screens and the server's records. Before and after each test, close() stops SyncScheduler and
 * clears the EventBus registrations and queued main-thread deliveries, and each test also starts
 * from a reset server. Screens are reached through the menu rows SZ and ORDER or through the 更多
 * panel via fromMore. Dialog fragments are found by class with a recursive search of fragment
 * managers, and server state is read back through get, items and state.
 */
package com.belmero.czb.hd.order;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.main.fragment.OrderFragment;
import com.belmero.czb.hd.main.fragment.SzFragment;
import com.belmero.czb.hd.order.adapter.OrderAdapter;
import com.belmero.czb.hd.order.fragment.OrderMiniProgramFragment;
import com.belmero.czb.hd.order.fragment.OrderMiniProgramSimpleFragment;
import com.belmero.czb.hd.order.fragment.OrderPendingDialogFragment;
import com.belmero.czb.hd.sz.adapter.SzDocNetAdapter;
import com.belmero.czb.hd.sz.adapter.SzSummaryAdapter;
import com.belmero.czb.hd.sz.adapter.SzTypeAdapter;
import com.belmero.czb.hd.sz.adapter.SzTypeSelectedAdapter;
import com.belmero.czb.hd.sz.fragment.LastSzTypeDialogFragment;
import com.belmero.czb.hd.sz.fragment.SzDocNetDetailDialogFragment;
import com.belmero.czb.hd.sz.fragment.SzTypeInfoDialogFragment;
import com.belmero.czb.hd.sz.fragment.SzTypeSelectDialogFragment;
import com.belmero.czb.hd.util.SyncScheduler;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Online orders, income and expense, notifications: each job from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class OrderAndSzJobsTest {

  /**
   * Server paths for online orders and for income and expense documents; a single record is read
   * at path + "/" + id.
   */
  static final String ORDERS = "/api/tenant/notice-orders";
  static final String SZ_ORDERS = "/api/tenant/sz-orders";
  // main menu rows (MainActivity.buildMenuItems)
  static final int SZ = 3, ORDER = 5;

  @BeforeClass
  public static void server() {
    startServer();
  }

  @Before
  public void freshStart() throws ReflectiveOperationException {
    // close runs first because an earlier test class may have left the scheduler running or
    // subscribers registered; the reset then leaves only what this test seeds.
    close();
    BackendServer.reset();
  }

  /**
   * What the app's own end (MainActivity.onDestroy, which also ends the process) stops: the sync
   * timer and every screen's event bus subscription, so that the next test's events reach only its
   * own screens. The bus's main-thread poster is emptied too: a delivery still queued when the
   * test's looper is dropped would leave it waiting for that message for good. Also run before
   * each test, for what another test class left behind.
   */
  @After
  public void close() throws ReflectiveOperationException {
    // Stopping the timer first keeps it from starting new syncs while the bus is being emptied.
    SyncScheduler.stop();
    // Lets work already queued on the main looper run before the bus is cleared.
    waitUntil(() -> true, 0);
    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
    // typesBySubscriber is EventBus's private map of registered subscribers. Its keys are copied
    // into a list before unregistering, because unregister removes entries from that same map.
    java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
    f.setAccessible(true);
    for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(bus)).keySet())) {
      bus.unregister(subscriber);
    }
    // mainThreadPoster holds the events that are still waiting for delivery on the main thread.
    java.lang.reflect.Field p = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
    p.setAccessible(true);
    Object poster = p.get(bus);
    java.lang.reflect.Field q = poster.getClass().getDeclaredField("queue");
    q.setAccessible(true);
    // Holds the poster's lock while its queue is polled until empty. handlerActive is then cleared
    // so that a later post starts delivery again instead of counting on a handler that will never
    // run.
    synchronized (poster) {
      Object queue = q.get(poster);
      java.lang.reflect.Method poll = queue.getClass().getDeclaredMethod("poll");
      poll.setAccessible(true);
      while (poll.invoke(queue) != null) { }
      java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
      active.setAccessible(true);
      active.setBoolean(poster, false);
    }
  }

  // ---- the online orders

  @Test
  public void onlineOrdersPopUpOnTheCashierAndAreApprovedPrintedAndIssued() {
    Activity main = startToMain(false);
    // two orders from the customers' mini program; the app's sync timer brings them in
    String first = id(post(ORDERS, "{\"vipId\":\"41\",\"address\":\"示例路8号\",\"description\":\"早上送\",\"productList\":["
        + "{\"productId\":\"31\",\"productWeight\":10,\"productPrice\":6.5},{\"productId\":\"32\",\"productCount\":2,\"productPrice\":45}]}"));
    // The second order is posted last, so it is the newest and shows first in the list.
    String second = id(post(ORDERS, "{\"vipId\":\"41\",\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}"));
    // Only the sync timer brings the orders in; the pending dialog is polled for up to 10000 ms.
    SyncScheduler.start();
    waitUntil(() -> dialog(fm(main), OrderPendingDialogFragment.class) != null, 10000);
    List<String> pending = texts(dialog(main, OrderPendingDialogFragment.class));
    assertTrue(pending.toString(), pending.containsAll(List.of("新订单:2", "客户:张三", "收货地址:示例路8号", "备注:早上送")));
    // the dialog reads the order back from the device's store: each line keeps its product's code
    RecyclerView lines = list(dialog(main, OrderPendingDialogFragment.class), com.belmero.czb.hd.order.adapter.OrderDetailDialogAdapter.class);
    // Each line's productId must map to its expected code: 31 to 0001 and 32 to 0002.
    for (Object line : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) lines.getAdapter()).getData()) {
      com.belmero.czb.hd.order.bean.NoticeOrderDetail detail = (com.belmero.czb.hd.order.bean.NoticeOrderDetail) line;
      assertEquals(java.util.Map.of("31", "0001", "32", "0002").get(detail.getProductId()), detail.getProductCode());
    }
    // 忽略 marks today's orders ignored on the server
    click(dialog(main, OrderPendingDialogFragment.class), R.id.ignore_btn);
    // Ignoring sets both orders to state 5 on the server.
    waitUntil(() -> state(ORDERS, first) == 5 && state(ORDERS, second) == 5, 5000);

    menu(main, ORDER);
    View page = page(main, OrderFragment.class);
    // Totals over both orders: 2 + 1 = 3 pieces, and weight 10 from the first order's weighed
    // line.
    assertTrue(texts(page).containsAll(List.of("单数: 2", "件数: 3", "重量: 10")));
    RecyclerView rv = list(page, OrderAdapter.class);
    // newest first: the second order's header, its line, its footer
    assertEquals("1件", ((TextView) row(rv, 0).findViewById(R.id.tv_count)).getText().toString());
    // Tapping the state opens a MaterialDialog; its positive button approves, which the server
    // records as state 1.
    tap(row(rv, 0).findViewById(R.id.tvState));
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> state(ORDERS, second) == 1, 5000);
    // the list shows the new state once the app has its answer
    waitUntil(() -> "同意".equals(((TextView) row(rv, 0).findViewById(R.id.tvState)).getText().toString()), 5000);

    usePrinter();
    // Row 2 is the second order's footer after its header and one line; the wait passes once the
    // printed output contains the orderCode the server holds for it.
    tap(row(rv, 2).findViewById(R.id.tvOrderState));
    waitUntil(() -> InnerPrinterManager.getPrinted().toString().contains(get(ORDERS + "/" + second).getString("orderCode")), 5000);

    // 出单: the order is issued and its goods go to the cashier for customer 张三
    tap(row(rv, 0).findViewById(R.id.tvIssueBill));
    // Issuing sets state 4; the cashier then shows customer 张三 and 收款: 45.00, which is 1 × 45.
    waitUntil(() -> state(ORDERS, second) == 4, 5000);
    settle();
    List<String> cashier = texts(main.getWindow().getDecorView());
    assertTrue(cashier.toString(), cashier.containsAll(List.of("张三", "收款: 45.00")));
  }

  @Test
  public void onlyAnApprovedOrderThatMatchesItsGoodsIsIssued() {
    // The order posted below asks for product 31 with productSaleMode 2 and a count of 3.
    Activity main = startToMain(false);
    // 苹果 sells by weight; this order asks for it by piece
    String order = id(post(ORDERS, "{\"vipId\":\"41\",\"productList\":[{\"productId\":\"31\",\"productSaleMode\":2,\"productCount\":3,\"productPrice\":60}]}"));
    menu(main, ORDER);
    RecyclerView rv = list(page(main, OrderFragment.class), OrderAdapter.class);
    // still to confirm: 出单 does nothing
    tap(row(rv, 0).findViewById(R.id.tvIssueBill));
    // 出单 on an order that is not yet approved leaves it at state 2.
    assertEquals(2, state(ORDERS, order));
    tap(row(rv, 0).findViewById(R.id.tvState));
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> state(ORDERS, order) == 1, 5000);
    tap(row(rv, 0).findViewById(R.id.tvIssueBill));
    // Approved now, but the line does not match the product's sale mode, so issuing shows
    // 不符合直接出单条件 and the state stays 1.
    assertTrue(texts(dialogRoot()).contains("不符合直接出单条件"));
    assertEquals(1, state(ORDERS, order));
  }

  @Test
  public void anApprovedOrderWithoutACustomerIsIssued() {
    Activity main = startToMain(false);
    // An empty vipId gives an order with no customer; once approved it is still issued, and its
    // 45.00 reaches the cashier.
    String order = id(post(ORDERS, "{\"vipId\":\"\",\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}"));
    menu(main, ORDER);
    RecyclerView rv = list(page(main, OrderFragment.class), OrderAdapter.class);
    tap(row(rv, 0).findViewById(R.id.tvState));
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> state(ORDERS, order) == 1, 5000);
    tap(row(rv, 0).findViewById(R.id.tvIssueBill));
    waitUntil(() -> state(ORDERS, order) == 4, 5000);
    settle();
    assertTrue(texts(main.getWindow().getDecorView()).contains("收款: 45.00"));
  }

  @Test
  public void theShopsMiniProgramCodeShowsFromMoreAndFromTheOnlineOrders() {
    Activity main = startToMain(false);
    fromMore(main, R.id.item_orderGc);
    // no code kept yet: the dialog asks the server for it and shows the image it names
    View d = dialog(main, OrderMiniProgramFragment.class);
    // Waits until the model Glide was given for the image ends with the shop's code file.
    waitUntil(() -> String.valueOf(imageModel(d)).endsWith("/files/wxacode-T1001.png"), 5000);
    click(d, R.id.closeImageView);
    // The non-throwing dialog overload is used here because the dialog is expected to be gone.
    assertNull(dialog(fm(main), OrderMiniProgramFragment.class));

    menu(main, ORDER);
    click(page(main, OrderFragment.class), R.id.iv_submit);
    View simple = dialog(main, OrderMiniProgramSimpleFragment.class);
    waitUntil(() -> String.valueOf(imageModel(simple)).endsWith("/files/wxacode-T1001.png"), 5000);
    click(simple, R.id.closeImageView);

    // the multi-device code: 协同设备 in the settings
    Activity settings = fromMore(main, R.id.item_priceDtl);
    // Row 4 of the settings menu opens TenantMiniProgramFragment; its cancel button must close it.
    tapRow(list(settings.getWindow().getDecorView(), com.belmero.czb.hd.setting.adapter.SettingMenuAdapter.class), 4);
    click(dialog(settings, com.belmero.czb.hd.order.fragment.TenantMiniProgramFragment.class), R.id.cancelButton);
    assertNull(dialog(fm(settings), com.belmero.czb.hd.order.fragment.TenantMiniProgramFragment.class));
  }

  // ---- income and expense

  @Test
  public void incomeAndExpensesAreRecordedWithTypeFromListSearchAndRecent() {
    // Adds a second expense type, 水电, with pinyin sd, so a search for fz must leave it out.
    post("/api/tenant/sz-types", "{\"szTypeCode\":\"0003\",\"szTypeName\":\"水电\",\"pinYin\":\"sd\",\"documentType\":\"ZC\",\"enableFlag\":true}");
    Activity main = startToMain(false);
    usePrinter();
    menu(main, SZ);
    View sz = page(main, SzFragment.class);
    // income from the list, with a note
    click(sz, R.id.tab_sz_income_btn);
    click(sz, R.id.current_sz_type_name_btn);
    // Row 0 of the income types is chosen; the printed slip later names it 其他收入.
    tapRow(list(dialog(main, SzTypeSelectDialogFragment.class), SzTypeSelectedAdapter.class), 0);
    click(sz, R.id.sz_write_note_button);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("卖纸箱");
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
    type(sz, R.id.et_amount, "12.5");
    // ok presses the page keypad's done key, and confirm then waits for the success dialog and
    // presses its positive button.
    ok(sz);
    confirm("收入成功");
    waitUntil(() -> InnerPrinterManager.getPrinted().toString().contains("收入名称:其他收入"), 5000);

    // expense found by its pinyin
    advance(600);
    click(sz, R.id.tab_sz_pay_btn);
    click(sz, R.id.current_sz_type_name_btn);
    View select = dialog(main, SzTypeSelectDialogFragment.class);
    type(select, R.id.searchEdit, "fz");
    // The list filters on the typed text, so the clock is advanced 600 ms and queued work is
    // settled before the list is read.
    advance(600);
    settle();
    RecyclerView found = list(select, SzTypeSelectedAdapter.class);
    View rent = row(found, 0);
    // fz matches 房租 and not 水电, whose pinyin is sd.
    assertTrue(texts(found).toString(), texts(found).contains("房租") && !texts(found).contains("水电"));
    tap(rent);
    type(sz, R.id.et_amount, "50");
    ok(sz);
    confirm("支出成功");

    // the same expense again, from 最近, entered for yesterday
    java.util.Calendar yesterday = java.util.Calendar.getInstance();
    // One day back from now; the date dialog is found in the fragment manager as a
    // DatePickerDialog and set to that day.
    yesterday.add(java.util.Calendar.DATE, -1);
    click(sz, R.id.sz_choose_date_button);
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialogOf(fm(main), com.belmero.czb.hd.common.fragment.DateOnceDialogFragment.class);
    picker.updateDate(yesterday.get(java.util.Calendar.YEAR), yesterday.get(java.util.Calendar.MONTH), yesterday.get(java.util.Calendar.DAY_OF_MONTH));
    tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    // sz_record_list_button opens the recently used types; row 0 is the 房租 just used.
    click(sz, R.id.sz_record_list_button);
    settle();
    tapRow(list(dialog(main, LastSzTypeDialogFragment.class), RecyclerView.Adapter.class), 0);
    type(sz, R.id.et_amount, "30");
    ok(sz);
    confirm("支出成功");

    // items sorts ascending, so the three documents come in the order they were entered.
    List<JSONObject> docs = items(SZ_ORDERS);
    assertEquals(3, docs.size());
    // The income keeps its note 卖纸箱 and pay mode WZF; getDouble renders the amount as 12.5.
    assertEquals("SR 其他收入 12.5 卖纸箱 WZF", brief(docs.get(0)) + " " + docs.get(0).getString("description") + " " + docs.get(0).getString("payModes"));
    assertEquals("ZC 房租 50.0", brief(docs.get(1)));
    assertEquals("ZC 房租 30.0", brief(docs.get(2)));
    // Only the back-dated expense is checked for bd 1 and a createdTime that starts with
    // yesterday's yyyy-MM-dd.
    assertEquals(1, docs.get(2).getIntValue("bd"));
    assertTrue(docs.get(2).getString("createdTime").startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime())));
  }

  @Test
  public void aRecordNeedsATypeAndAnAmountAndATypeTheServerStillHas() {
    Activity main = startToMain(false);
    menu(main, SZ);
    View sz = page(main, SzFragment.class);
    type(sz, R.id.et_amount, "20");
    ok(sz);
    // With no type chosen, the amount alone is refused.
    assertEquals("请选择收支种类", toast());
    click(sz, R.id.current_sz_type_name_btn);
    tapRow(list(dialog(main, SzTypeSelectDialogFragment.class), SzTypeSelectedAdapter.class), 0);
    // An empty amount and a zero amount each get their own toast.
    type(sz, R.id.et_amount, "");
    ok(sz);
    assertEquals("请填写金额", toast());
    type(sz, R.id.et_amount, "0");
    ok(sz);
    assertEquals("金额不能为0", toast());
    // the type was deleted elsewhere: the server refuses and says why
    delete("/api/tenant/sz-types/61");
    type(sz, R.id.et_amount, "20");
    ok(sz);
    waitUntil(() -> dialogRoot() != null && texts(dialogRoot()).contains("收支名称不存在"), 5000);
    assertEquals(0, items(SZ_ORDERS).size());
  }

  @Test
  public void anExpenseDocumentShowsItsDetailPrintsAndIsVoided() {
    Activity main = startToMain(false);
    usePrinter();
    // Two expenses of type 61, 50 paid by XJ and 30 by ZFB, each with a negative pay amount; the
    // list shows 金额: 80.00 for 单数: 2.
    post(SZ_ORDERS, "{\"documentType\":\"ZC\",\"szTypeId\":\"61\",\"payMoney\":50,\"payList\":[{\"payMode\":\"XJ\",\"money\":-50}]}");
    String id = id(post(SZ_ORDERS, "{\"documentType\":\"ZC\",\"szTypeId\":\"61\",\"payMoney\":30,\"payList\":[{\"payMode\":\"ZFB\",\"money\":-30}]}"));
    Activity docs = fromMore(main, R.id.item_swhdb);
    assertTrue(texts(docs.getWindow().getDecorView()).containsAll(List.of("金额: 80.00", "单数: 2")));
    RecyclerView rv = list(docs.getWindow().getDecorView(), SzDocNetAdapter.class);
    // The test does not rely on the row order, so it taps whichever row's text holds 30.00.
    tap((texts(row(rv, 0)).contains("30.00") ? row(rv, 0) : row(rv, 1)));
    View d = dialog(docs, SzDocNetDetailDialogFragment.class);
    assertTrue(texts(d).toString(), texts(d).containsAll(List.of("支出名称: 房租", "支出金额: 30.00", "支付方式: 支付宝")));
    // Earlier print output is cleared so that the wait matches only this print.
    InnerPrinterManager.clearPrinted();
    click(d, R.id.print);
    waitUntil(() -> InnerPrinterManager.getPrinted().toString().contains("支出名称:房租"), 5000);

    // btn_anti voids the document with the reason typed into the dialog's input; the server sets
    // state 0 and keeps the reason in rejectedDescription.
    click(d, R.id.btn_anti);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("录错了");
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> state(SZ_ORDERS, id) == 0, 5000);
    assertEquals("录错了", get(SZ_ORDERS + "/" + id).getString("rejectedDescription"));
    settle();
    // Once the voided 30.00 leaves the total, 50.00 remains.
    assertTrue(texts(docs.getWindow().getDecorView()).contains("金额: 50.00"));
  }

  @Test
  public void theExpenseSummaryAddsUpPerTypeAndOpensItsDocuments() {
    Activity main = startToMain(false);
    post("/api/tenant/sz-types", "{\"szTypeCode\":\"0003\",\"szTypeName\":\"水电\",\"documentType\":\"ZC\",\"enableFlag\":true}");
    // Index 2 of the ascending list is the type just added, after the two already there.
    String water = items("/api/tenant/sz-types").get(2).getString("id");
    post(SZ_ORDERS, "{\"documentType\":\"ZC\",\"szTypeId\":\"61\",\"payMoney\":50,\"payList\":[{\"payMode\":\"XJ\",\"money\":-50}]}");
    post(SZ_ORDERS, "{\"documentType\":\"ZC\",\"szTypeId\":\"61\",\"payMoney\":30,\"payList\":[{\"payMode\":\"XJ\",\"money\":-30}]}");
    post(SZ_ORDERS, "{\"documentType\":\"ZC\",\"szTypeId\":\"" + water + "\",\"payMoney\":20,\"payList\":[{\"payMode\":\"XJ\",\"money\":-20}]}");
    Activity summary = fromMore(main, R.id.item_swhk);
    // Two types: 50 + 30 = 80 for type 61 and 20 for 水电, which makes 100.00 in all.
    assertTrue(texts(summary.getWindow().getDecorView()).containsAll(List.of("类别: 2", "金额: 100.00")));
    RecyclerView rv = list(summary.getWindow().getDecorView(), SzSummaryAdapter.class);
    // Row 0 is 房租; tapping it opens its documents, which show only its two, totalling 80.00.
    View rent = row(rv, 0);
    assertTrue(texts(rent).toString(), texts(rent).contains("房租"));
    tap(rent);
    Activity docs = follow();
    settle();
    assertTrue(texts(docs.getWindow().getDecorView()).containsAll(List.of("单数: 2", "金额: 80.00")));
  }

  @Test
  public void expenseTypesAreAddedEditedAndDeleted() {
    Activity main = startToMain(false);
    Activity types = fromMore(main, R.id.item_swhks);
    View v = types.getWindow().getDecorView();
    click(v, R.id.add_button);
    View d = dialog(types, SzTypeInfoDialogFragment.class);
    settle();
    // Saving with no name is refused with a toast.
    click(d, R.id.saveButton);
    assertEquals("支出名称不能为空！", toast());
    type(d, R.id.nameEdit, "水电");
    advance(600);
    click(d, R.id.saveButton);
    waitUntil(() -> items("/api/tenant/sz-types").size() == 3, 5000);
    JSONObject added = items("/api/tenant/sz-types").get(2);
    // The added type gets the next code, 0003, and document type ZC.
    assertEquals("0003 水电 ZC", added.getString("szTypeCode") + " " + added.getString("szTypeName") + " " + added.getString("documentType"));
    settle();
    RecyclerView rv = list(v, SzTypeAdapter.class);
    assertTrue(texts(row(rv, 1)).contains("水电"));

    // Tapping item_btn_del on row 1 opens SzTypeInfoDialogFragment for that type; saving a new
    // name updates the server record with the same id.
    tap(row(rv, 1).findViewById(R.id.item_btn_del));
    settle();
    d = dialog(types, SzTypeInfoDialogFragment.class);
    type(d, R.id.nameEdit, "水电费");
    advance(600);
    click(d, R.id.saveButton);
    waitUntil(() -> "水电费".equals(get("/api/tenant/sz-types/" + added.getString("id")).getString("szTypeName")), 5000);
    settle();

    tap(row(rv, 1).findViewById(R.id.item_btn_del));
    settle();
    d = dialog(types, SzTypeInfoDialogFragment.class);
    // deleteButton asks for confirmation; after it the server is back to two types and the list no
    // longer shows 水电费.
    click(d, R.id.deleteButton);
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> items("/api/tenant/sz-types").size() == 2, 5000);
    settle();
    assertFalse(texts(rv).contains("水电费"));
  }

  // ---- notifications

  @Test
  public void unreadNoticesOpenTheNotificationList() {
    Activity main = startToMain(false);
    // Two unread notices; the sync timer finds them, asks to open NotificationActivity and shows
    // the status bar view.
    post("/api/tenant/notices", "{\"content\":\"系统将于今晚升级\",\"readFlag\":0}");
    post("/api/tenant/notices", "{\"content\":\"新功能上线\",\"readFlag\":0}");
    SyncScheduler.start();
    waitUntil(() -> peekNext() != null
        && peekNext().getComponent().getClassName().endsWith("NotificationActivity"), 10000);
    assertEquals(View.VISIBLE, ((com.belmero.czb.hd.main.MainActivity) main).binding.statusBarView.getVisibility());
    Activity notices = follow();
    settle();
    assertTrue(texts(notices.getWindow().getDecorView()).containsAll(List.of("新功能上线", "系统将于今晚升级")));
    // listed, they are read: the next check finds none and opens nothing
    assertTrue(JSON.parseObject(http("GET", "/api/tenant/notices?readFlag=0", null)).getJSONArray("data").isEmpty());
    // After the drain the timer is restarted; this check must hide the status bar view and open
    // nothing.
    drain();
    SyncScheduler.start();
    waitUntil(() -> ((com.belmero.czb.hd.main.MainActivity) main).binding.statusBarView.getVisibility() == View.GONE, 10000);
    assertNull(peekNext());
  }

  // ---- helpers

  static FragmentManager fm(Activity a) {
    // The cast fails for any screen that is not a FragmentActivity.
    return ((FragmentActivity) a).getSupportFragmentManager();
  }

  /** Opens 更多 and clicks its entry; returns the screen it opened, if any. */
  static Activity fromMore(Activity main, int entry) {
    // The 更多 panel's views are polled for up to 5000 ms until the entry exists.
    menu(main, -1);
    waitUntil(() -> main.findViewById(entry) != null, 5000);
    click(main.getWindow().getDecorView(), entry);
    settle();
    // null when the entry shows a dialog instead of a new screen.
    Activity next = follow();
    if (next != null) settle();
    return next;
  }

  /** The view tree of the showing dialog fragment of this type, among the screen's fragments and theirs. */
  static View dialog(Activity screen, Class<?> type) {
    View v = dialog(fm(screen), type);
    // This overload fails the test instead of returning null.
    if (v == null) throw new AssertionError("no dialog " + type.getSimpleName());
    return v;
  }

  static View dialog(FragmentManager fm, Class<?> type) {
    android.app.Dialog d = dialogOf(fm, type);
    return d == null ? null : d.getWindow().getDecorView();
  }

  static android.app.Dialog dialogOf(FragmentManager fm, Class<?> type) {
    // Searches depth first, checking each fragment and then its children, so a dialog opened from
    // a page fragment is found too; only a dialog that is showing counts.
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
        return ((DialogFragment) f).getDialog();
      }
      android.app.Dialog d = dialogOf(f.getChildFragmentManager(), type);
      if (d != null) return d;
    }
    return null;
  }

  /** The latest showing plain dialog (a MaterialDialog). */
  static View dialogRoot() {
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    // A latest dialog that has been dismissed counts as none.
    return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
  }

  /** Waits for the plain dialog that says this, and presses its positive button. */
  static void confirm(String text) {
    waitUntil(() -> dialogRoot() != null && texts(dialogRoot()).contains(text), 5000);
    click(dialogRoot(), R.id.md_buttonDefaultPositive);
  }

  static void tapRow(RecyclerView rv, int position) {
    // Advances and settles first so that the list has laid out its rows before one is tapped.
    advance(600);
    settle();
    tap(row(rv, position));
  }

  static String toast() {
    android.widget.Toast t = ShadowToast.getLatestToast();
    // The toast view's texts are joined with no separator.
    return t == null ? null : String.join("", texts(t.getView()));
  }

  /** The keyboard's OK key on the income/expense page. */
  static void ok(View sz) {
    View keyboard = null;
    // The last KeyboardView among the page's touchables is used; if none is touchable, the view
    // with id keyboard_view is used instead.
    for (View k : sz.getTouchables()) if (k instanceof android.inputmethodservice.KeyboardView) keyboard = k;
    keypadDone(keyboard != null ? keyboard : sz.findViewById(R.id.keyboard_view));
  }

  /** What Glide was asked to show in an image view of the tree. */
  static Object imageModel(View root) {
    // Walks the tree depth first and returns the first model found.
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        Object m = imageModel(((ViewGroup) root).getChildAt(i));
        if (m != null) return m;
      }
      return null;
    }
    // Glide keeps its request in a view tag under its own id, looked up here by name; the
    // request's private model field holds what was loaded.
    Object request = root.getTag(root.getResources().getIdentifier("glide_custom_view_target_tag", "id", root.getContext().getPackageName()));
    if (request == null) return null;
    try {
      java.lang.reflect.Field f = request.getClass().getDeclaredField("model");
      f.setAccessible(true);
      return f.get(request);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static String brief(JSONObject doc) {
    // For example "ZC 房租 50.0": document type, type name and payMoney as a double.
    return doc.getString("documentType") + " " + doc.getString("szTypeName") + " " + doc.getDouble("payMoney");
  }

  static int state(String path, String id) {
    return get(path + "/" + id).getIntValue("state");
  }

  /** The stand-in's rows at the path, oldest first. */
  static List<JSONObject> items(String path) {
    // sortType=asc gives the oldest rows first; the data array is turned into a list.
    return JSON.parseObject(http("GET", path + "?sortType=asc", null)).getJSONArray("data").toJavaList(JSONObject.class);
  }

  /** Sends to the stand-in server what the customers' mini program (or the back office) sends. */
  static String post(String path, String json) {
    // Returns the server's response text.
    return http("POST", path, json);
  }

  static void delete(String path) {
    http("DELETE", path, null);
  }
}
