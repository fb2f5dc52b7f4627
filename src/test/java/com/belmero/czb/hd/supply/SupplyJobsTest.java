/*
 * Drives the purchasing side of the app end to end under Robolectric against the stub server:
 * purchases, returns, refunds, supplier and carrier management, settlements, statements, and the
 * revising and voiding of documents. The static main holds the cashier screen, and cur holds the
 * activity the test is acting on now. Helpers such as toCheckout, chooseSupplier, returnApples and
 * toBasketCheckout move cur on with next(), and when a screen returns a result they hand it to its
 * caller by hand and set cur back. Checks read the printed slip from the built-in printer's
 * recorder after clearing it, the screens' texts, toasts and dialogs, or the stub server's JSON
 * over http. Every test begins with start(), directly or through a helper, after the fast-click
 * guard's timestamp has been pushed back.
 */
package com.belmero.czb.hd.supply;

import static com.belmero.czb.hd.AppRun.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SupplyJobsTest {

  @BeforeClass
  public static void server() {
    // The stub backend is started once, before any test's start() needs it.
    startServer();
  }

  /**
   * cur must always point at the screen whose dialogs and views come next. Tests and helpers set
   * it back to main or to a caller after leaving a screen.
   */
  static FragmentActivity main, cur;

  /** As each test's clock starts over, the app's fast-click guard forgets the last test's clicks (startToMain brings the seed data and a fresh event bus). */
  @org.junit.Before
  public void freshStart() throws ReflectiveOperationException {
    // The aspect's static lastClickTime survives from the previous test, whose clock may be ahead
    // of this one's, so taps here could be taken as fast repeats. Long.MIN_VALUE / 2 puts it far
    // in the past, while a difference such as now minus it stays within long range, which
    // Long.MIN_VALUE itself would not.
    java.lang.reflect.Field f = com.belmero.czb.hd.aspect.FastClickAspect.class.getDeclaredField("lastClickTime");
    f.setAccessible(true);
    f.setLong(null, Long.MIN_VALUE / 2);
  }

  static View dialog() {
    // Follows cur, so cur must be set to the screen showing the dialog.
    return AppRun.dialog(cur);
  }

  static View v(Activity a) {
    return a.getWindow().getDecorView();
  }

  static View supplyView() {
    // Searches main's fragments for the supply fragment and returns its view, or null if it is not
    // among them.
    for (Fragment f : main.getSupportFragmentManager().getFragments())
      if (f instanceof com.belmero.czb.hd.main.fragment.SupplyFragment) return f.getView();
    return null;
  }

  static void menu(int index) {
    // Callers pass -1 before tapping 更多 entries and 4 for the 进货 tab.
    AppRun.menu(main, index);
  }

  /** 进货 tab: supplier, two products (one mistake first), submit, pay (on credit or in cash), up to the success dialog. */
  static void purchase(boolean credit) {
    purchase(credit, "示例果园");
  }

  static void purchase(boolean credit, String supplier) {
    // The recorder is cleared only after the pay screen is reached, so the slip is this document's
    // alone. Waiting for cut, which ends a slip, comes before the success dialog is checked.
    toCheckout(credit, supplier);
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    done(v(cur));
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    assertTrue(matDialog(), matDialog().contains("进货成功"));
  }

  /** 进货 tab up to the pay screen, its pay mode chosen (on credit, or 现金). */
  static void toCheckout(boolean credit, String supplier) {
    menu(4);
    View f = supplyView();
    // btn_cancel is the tab's submit button; pressed with no supplier, it is refused with a toast.
    tap(f, R.id.btn_cancel);
    assertEquals("请选择供货商", toast());
    chooseSupplier(f, supplier);
    RecyclerView rv = list(f, com.belmero.czb.hd.supply.adapter.in.SupplyAdapter.class);
    // The first row's button opens the product picker. Its first two products (苹果, then 香蕉) are
    // added, and the picker is dismissed as the top fragment.
    tap(row(rv, 0).findViewById(R.id.supply_title_supply_btn));
    RecyclerView products = list(dialog(), com.belmero.czb.hd.supply.adapter.in.SupplyProductAdapter.class);
    tap(rowAt(products, 0));
    tap(rowAt(products, 1));
    top(main.getSupportFragmentManager()).dismiss();
    settle();
    View apple = row(rv, 0), banana = row(rv, 1);
    // 100 斤 of 苹果 at 5 gives 500. 香蕉 is first given 0 pieces, which submit refuses; then 3 pieces
    // at 40 gives 120. The total is 620 and the weight 136, 100 plus the 36 斤 of the three pieces.
    type(apple, R.id.item_list_supply_product_weight, "100");
    type(apple, R.id.item_list_supply_modify_price, "5");
    type(banana, R.id.item_list_supply_count, "0");
    type(banana, R.id.item_list_supply_modify_price, "40");
    settle();
    tap(f, R.id.btn_cancel);
    assertEquals("进货件数不能为0", toast());
    type(banana, R.id.item_list_supply_count, "3");
    settle();
    assertTrue(texts(f).toString(), texts(f).containsAll(java.util.Arrays.asList("重量: 136", "金额: 620.00")));
    // drain comes before each tap whose started screen next() then takes, so next() returns the
    // pay screen.
    drain();
    tap(f, R.id.btn_cancel);
    cur = next();
    assertEquals(com.belmero.czb.hd.supply.activity.in.SupplySubmitActivity.class, cur.getClass());
    // The seeded supplier is asked whether to buy on credit: confirm means credit, while NEGATIVE
    // followed by fifth_check_box pays in 现金.
    if (supplier.equals("默认供商")) {
      // the default supplier (0000) is paid at once: no credit question
    } else if (credit) {
      confirm();
    } else {
      answer(com.afollestad.materialdialogs.DialogAction.NEGATIVE);
      tap(v(cur), R.id.fifth_check_box);
    }
  }

  /** 进货 tab: the supplier field opens the supplier list, whose row is handed back. */
  static void chooseSupplier(View f, String supplier) {
    drain();
    // peekNext keeps the request before next() takes the supplier list, because Robolectric does
    // not deliver the list's result by itself. The result is handed to main with receiveResult,
    // then cur goes back to main.
    tap(f, R.id.last);
    Intent req = peekNext();
    cur = next();
    tap(supplierRow(supplier));
    shadowOf(main).receiveResult(req, shadowOf(cur).getResultCode(), shadowOf(cur).getResultIntent());
    settle();
    cur = main;
  }

  @Test
  public void purchaseOnCreditPrintsAndIsSettled() {
    start();
    purchase(true);
    String slip = String.join("|", printed());
    // The slip holds the 500.00 line of 苹果, 赊账 as the pay mode, and the 620.00 total.
    assertTrue(slip, slip.contains("供商:示例果园") && slip.contains("500.00") && slip.contains("支付方式:赊账")
        && slip.contains("text:620.00"));
    // The success dialog is confirmed and the tab cleared, which the 商品: 0 text shows.
    confirm();
    follow();
    settle();
    assertTrue(texts(supplyView()).toString(), texts(supplyView()).contains("商品: 0"));

    // 更多 → 供应商: the supplier owes 620; settle 100 of it, with print.
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceBarMod);
    FragmentActivity suppliers = cur = next();
    // The supplier owes the whole 620 on its first row and in the list's total.
    View r = rowAt(list(v(cur), BaseQuickAdapter.class), 0);
    assertTrue(texts(r).toString(), texts(r).contains("620.00"));
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("应付欠款: 620.00"));
    // 更多 on the row, then tv_stock, opens the settlement screen; req is kept so its result can be
    // handed back.
    tap(r.findViewById(R.id.tv_detail_more));
    drain();
    tap(dialog(), R.id.tv_stock);
    Intent req = peekNext();
    cur = next();
    View s = v(cur);
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    // Settling 100 of 620 prints 100.00 paid and 520.00 still owed.
    type(s, R.id.et_settlement_balance, "100");
    done(s);
    assertEquals("供商结算成功！", toast());
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    slip = String.join("|", printed());
    assertTrue(slip, slip.contains("(结算单)") && slip.contains("text:100.00") && slip.contains("text:520.00"));
    // With the result handed to the supplier list, the row shows 520.00.
    shadowOf(suppliers).receiveResult(req, shadowOf(cur).getResultCode(), shadowOf(cur).getResultIntent());
    cur = suppliers;
    settle();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("520.00"));

    // 更多 → 结算单据: the settlement's detail, printed again, then voided.
    cur = main;
    drain();
    tap(v(main), R.id.item_priceBarMo);
    cur = next();
    RecyclerView docs = list(v(cur), BaseQuickAdapter.class);
    View js = null;
    // The loop keeps the last row with a text equal to 结算, and asserts that one was found.
    for (int i = 0; i < size(docs); i++) if (texts(rowAt(docs, i)).contains("结算")) js = rowAt(docs, i);
    assertNotNull(texts(docs).toString(), js);
    tap(js);
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    tap(dialog(), R.id.print_button);
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    assertTrue(String.join("|", printed()), String.join("|", printed()).contains("(结算单)"));
    // Voiding the settlement puts the debt back at 620.00.
    tap(dialog(), R.id.void_button);
    confirm();
    suppliers();
    assertTrue(texts(supplierRow("示例果园")).toString(), texts(supplierRow("示例果园")).contains("620.00"));
  }

  /** Pay screen: a rounding-off amount lowers the payment, and a second pay mode takes its typed part of the rest. */
  @Test
  public void checkoutRoundsOffAndSplitsPayment() {
    start();
    toCheckout(false, "示例果园");
    View pay = v(cur);
    // 620.00 is the total. 0.5 of rounding off leaves 619.50, and with combined pay, 100 typed for
    // the fourth mode leaves 519.50 for 现金.
    assertEquals("620.00", text(pay, R.id.ninth_text_view));
    type(pay, R.id.etYGMoney, "0.5");
    assertEquals("619.50", text(pay, R.id.first_edit_text));
    tap(pay, R.id.cb_combine_pay);
    tap(pay, R.id.fourth_check_box);
    type(pay, R.id.second_edit_text, "100");
    assertEquals("519.50", text(pay, R.id.first_edit_text));
    done(pay);
    waitUntil(() -> matDialog().contains("进货成功"), 5000);
    // The server stores the rounding off as mlMoney 0.5, and a pay list of 519.5 in XJ plus 100 in
    // WZF, adding up to 619.5.
    com.alibaba.fastjson.JSONObject doc = com.alibaba.fastjson.JSON.parseObject(http("GET", "/api/tenant/supplies", null)).getJSONArray("data").getJSONObject(0);
    assertEquals(0.5, doc.getDoubleValue("mlMoney"), 0.001);
    assertEquals("[{\"money\":519.5,\"payMode\":\"XJ\"},{\"money\":100.0,\"payMode\":\"WZF\"}]", doc.getJSONArray("payList").toJSONString());
  }

  @Test
  public void supplierAddAndEdit() {
    start();
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceBarMod);
    cur = next();
    tap(v(cur), R.id.bt_new);
    View d = dialog();
    // address_edit holds the supplier's code and email_edit its name. The code "12" is refused for
    // having fewer than four digits.
    type(d, R.id.address_edit, "12");
    type(d, R.id.email_edit, "新果园");
    tap(d, R.id.submit_button);
    assertEquals("供应商编号不足4位！", toast());
    type(d, R.id.address_edit, "0002");
    tap(d, R.id.submit_button);
    // A successful save closes the dialog, and the list then has the seed supplier plus the new
    // one.
    waitUntil(() -> dialog() == null, 5000);
    settle();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    assertEquals(2, size(rv));
    assertTrue(texts(rowAt(rv, 1)).toString(), texts(rowAt(rv, 1)).contains("新果园"));
    // The search is read only after the clock moves 600 ms and the queue settles; clearing it
    // restores both rows before sorting.
    type(v(cur), R.id.search_edit_text, "新");
    advance(600);
    settle();
    assertEquals(1, size(rv));
    type(v(cur), R.id.search_edit_text, "");
    advance(600);
    settle();

    // 排序: 示例果园 dragged below 新果园, as the list's touch helper reports it
    FragmentActivity suppliers = cur;
    drain();
    tap(v(cur), R.id.leftImageButton);
    Intent req = peekNext();
    cur = next();
    RecyclerView drag = list(v(cur), BaseQuickAdapter.class);
    com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter<?, ?> da = (com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter<?, ?>) drag.getAdapter();
    // The drag is played through the adapter's drag callbacks, moving row 0 onto position 1 as the
    // list's touch helper would report it.
    RecyclerView.ViewHolder moving = drag.getChildViewHolder(row(drag, 0));
    da.onItemDragStart(moving);
    da.onItemDragMoving(moving, drag.findViewHolderForAdapterPosition(1));
    da.onItemDragEnd(moving);
    settle();
    // btnAddShop saves the order, and its result is handed back to the supplier list, which then
    // shows the new supplier first.
    tap(v(cur), R.id.btnAddShop);
    shadowOf(suppliers).receiveResult(req, shadowOf(cur).getResultCode(), shadowOf(cur).getResultIntent());
    cur = suppliers;
    settle();
    assertTrue(texts(rowAt(rv, 0)).toString(), texts(rowAt(rv, 0)).contains("新果园"));
    tap(rowAt(rv, 0).findViewById(R.id.btn_edit));
    d = dialog();
    type(d, R.id.email_edit, "新果园二");
    tap(d, R.id.submit_button);
    waitUntil(() -> dialog() == null, 5000);
    settle();
    assertTrue(texts(v(cur)).contains("新果园二"));

    // Nothing owed to it: no settlement; then it is deleted.
    tap(supplierRow("新果园二").findViewById(R.id.tv_detail_more));
    tap(dialog(), R.id.tv_stock);
    assertTrue(matDialog(), matDialog().contains("无该供商【欠款】 无需结算！"));
    confirm();
    advance(600);
    // A long click asks to delete, naming the supplier with its code; once confirmed, one row is
    // left.
    supplierRow("新果园二").performLongClick();
    settle();
    assertTrue(matDialog(), matDialog().contains("确认删除[新果园二(0002)]的供商？"));
    confirm();
    assertEquals(1, size(list(v(cur), BaseQuickAdapter.class)));
  }

  @Test
  public void supplierIsFoundByTheMnemonicOfItsName() {
    start();
    addSupplier("0002", "新果园");
    suppliers();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    // XGY is the initial letters of the new supplier's name in pinyin, and it finds that supplier
    // alone.
    type(v(cur), R.id.search_edit_text, "XGY");
    advance(600);
    settle();
    assertEquals(1, size(rv));
    assertTrue(texts(rowAt(rv, 0)).toString(), texts(rowAt(rv, 0)).contains("新果园"));
  }

  @Test
  public void voidPurchaseDocument() {
    start();
    purchase(false);
    confirm();
    follow();
    settle();
    menu(-1);
    drain();
    tap(v(main), R.id.item_price);
    cur = next();
    RecyclerView rv = list(v(cur), com.belmero.czb.hd.supply.adapter.doc.SupplyDocNetAdapter.class);
    // The document code is the third space-separated word of the row's fourth text; it is kept to
    // check the row is gone after voiding.
    String code = texts(rowAt(rv, 0)).get(3).split(" ")[2];
    assertTrue(texts(rowAt(rv, 0)).toString(), texts(rowAt(rv, 0)).containsAll(java.util.Arrays.asList("620.00", "现金")));
    drain();
    tap(rowAt(rv, 0));
    // docs is kept because voiding from the detail returns to it.
    FragmentActivity docs = cur;
    cur = next();
    // The detail shows both lines, 500.00 and 120.00, and the total of 620.00.
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).containsAll(java.util.Arrays.asList("500.00", "120.00", "金额:620.00")));
    tap(v(cur), R.id.ib_cancel);
    assertTrue(matDialog(), matDialog().contains("确认作废进货单据吗？"));
    confirm();
    cur = docs;
    settle();
    assertFalse(texts(v(docs)).toString(), texts(v(docs)).toString().contains(code));
  }

  @Test
  public void purchaseVoidedMeanwhileIsNotRevised() {
    start();
    purchase(false);
    confirm();
    follow();
    settle();
    openNewestPurchase();
    // another device of the shop voids it while its detail shows here
    String id = com.alibaba.fastjson.JSON.parseObject(http("GET", "/api/tenant/supplies", null)).getJSONArray("data").getJSONObject(0).getString("id");
    http("DELETE", "/api/tenant/supplies", "{\"id\":\"" + id + "\"}");
    drain();
    // Trying to revise it now shows 单据已反结, and no screen is started.
    tap(v(cur), R.id.ib_modify);
    assertTrue(matDialog(), matDialog().contains("单据已反结"));
    assertNull(peekNext());
  }

  @Test
  public void carriersAddEditDelete() {
    start();
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceMtRm);
    cur = next();
    tap(v(cur), R.id.add_button);
    View d = dialog();
    // The carrier fields take code, unit name, plate and phone in that order. A seven-digit phone
    // is refused, and an eleven-digit one is saved.
    type(d, R.id.remark_edit, "0001");
    type(d, R.id.quantity_edit, "顺路物流");
    type(d, R.id.amount_edit, "粤A12345");
    type(d, R.id.note_edit, "1380000");
    tap(d, R.id.submit_btn);
    assertEquals("请输入正确手机号！", toast());
    type(d, R.id.note_edit, "13800000099");
    tap(d, R.id.submit_btn);
    waitUntil(() -> dialog() == null, 5000);
    settle();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    assertEquals(1, size(rv));
    assertTrue(texts(rowAt(rv, 0)).toString(), texts(rowAt(rv, 0)).containsAll(java.util.Arrays.asList("顺路物流", "粤A12345")));

    // tv_select opens the edit dialog for the row, and the edited name replaces the old one.
    tap(rowAt(rv, 0).findViewById(R.id.tv_select));
    type(dialog(), R.id.quantity_edit, "顺路物流二");
    tap(dialog(), R.id.submit_btn);
    waitUntil(() -> dialog() == null, 5000);
    settle();
    assertTrue(texts(rowAt(rv, 0)).toString(), texts(rowAt(rv, 0)).contains("顺路物流二"));
    advance(600);
    // A long click asks to delete the carrier by name; confirming empties the list.
    rowAt(rv, 0).performLongClick();
    settle();
    assertTrue(matDialog(), matDialog().contains("顺路物流二"));
    confirm();
    assertEquals(0, size(rv));
  }

  /** 更多 › 承运单位 › add: carrier 0001 顺路物流, its plate and phone typed, not yet saved. */
  private void newCarrier() {
    // Leaves the add dialog open, so each caller decides what else to type before submitting.
    start();
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceMtRm);
    cur = next();
    tap(v(cur), R.id.add_button);
    type(dialog(), R.id.remark_edit, "0001");
    type(dialog(), R.id.quantity_edit, "顺路物流");
    type(dialog(), R.id.amount_edit, "粤A12345");
    type(dialog(), R.id.note_edit, "13800000099");
  }

  /** 承运单位 with an address: its search code is the unit name's, when added and after the address is edited. */
  @Test
  public void carrierSearchCodeFollowsItsName() {
    newCarrier();
    // name_edit holds the address, which goes in before the first submit.
    type(dialog(), R.id.name_edit, "广州");
    tap(dialog(), R.id.submit_btn);
    waitUntil(() -> dialog() == null, 5000);
    settle();
    String ships = "/api/tenant/supply-ship";
    // The server's pinyin is SLWL, the initials of the unit name, both after the add and after the
    // address is changed.
    assertEquals("SLWL", com.alibaba.fastjson.JSON.parseObject(http("GET", ships, null)).getJSONArray("data").getJSONObject(0).getString("pinyin"));
    tap(rowAt(list(v(cur), BaseQuickAdapter.class), 0).findViewById(R.id.tv_select));
    drain();
    type(dialog(), R.id.name_edit, "深圳");
    tap(dialog(), R.id.submit_btn);
    waitUntil(() -> dialog() == null, 5000);
    assertEquals("SLWL", com.alibaba.fastjson.JSON.parseObject(http("GET", ships, null)).getJSONArray("data").getJSONObject(0).getString("pinyin"));
  }

  @Test
  public void purchaseWithCarrierThenRecentPlate() {
    newCarrier();
    tap(dialog(), R.id.submit_btn);
    waitUntil(() -> dialog() == null, 5000);
    // cur is the carrier list, so it goes back to main before the 进货 tab is used.
    cur = main;
    menu(4);
    // btn_select_count opens the carrier list here, and its first row is chosen before the
    // purchase.
    tap(supplyView(), R.id.btn_select_count);
    tap(rowAt(list(dialog(), BaseQuickAdapter.class), 0));
    purchase(true);
    // The slip names the carrier by plate and phone.
    assertTrue(String.join("|", printed()), String.join("|", printed()).contains("承运单位:粤A12345/13800000099"));
    confirm();
    follow();
    settle();

    // 历史车辆: the plate of the last purchase, chosen again
    menu(4);
    // btn_finish opens the list of recent vehicles, and choosing its first row fills in the plate
    // of the last purchase.
    tap(supplyView(), R.id.btn_finish);
    tap(rowAt(list(v(main), com.belmero.czb.hd.supply.adapter.other.RecentTransferAdapter.class), 0));
    assertEquals("粤A12345", ((android.widget.TextView) supplyView().findViewById(R.id.plate_no)).getText().toString());
  }

  @Test
  public void purchaseWithBaskets() {
    toBasketCheckout();
    // Confirming the credit question comes first, and the recorder is cleared only after that.
    confirm();
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    done(v(cur));
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    String slip = String.join("|", printed());
    // Two 大筐 at 10.00 make 20.00, which is added to the 500.00 of 苹果, so the slip shows a total of
    // 520.00.
    assertTrue(slip, slip.contains("大筐:2×10.00=20.00") && slip.contains("押筐:2") && slip.contains("总额:|fontSize:40.0|text:520.00"));
  }

  /** Baskets lent (系统设置), a basket type 大筐, then 进货 of 100斤 苹果 at 5.00 with 2 大筐 at 10.00, up to the pay screen. */
  static void toBasketCheckout() {
    start();
    // 更多 → 系统设置: the shop lends baskets; 更多 → 押筐/退筐 → 筐类: a basket type 大筐
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceDtl);
    cur = next();
    RecyclerView pages = v(cur).findViewById(R.id.item_list);
    // Every row labelled 系统设置 is tapped, not only the first.
    for (int i = 0; i < pages.getAdapter().getItemCount(); i++) if (texts(row(pages, i)).contains("系统设置")) tap(row(pages, i));
    tap(v(cur), R.id.tv_allow_basket);
    // Baskets must be allowed before the 押筐 entries appear, so the test waits for the config to
    // hold "1".
    waitUntil(() -> "1".equals(com.belmero.czb.hd.config.TenantConfigDao.getInstance().getValue("ALLOW_BASKET")), 5000);
    cur.finish();
    cur = main;
    // menu(0) and then menu(-1) show 更多 again after the config change, so the basket entry can be
    // tapped.
    menu(0);
    menu(-1);
    drain();
    tap(v(main), R.id.item_printSwitch);
    FragmentActivity baskets = cur = next();
    // payModeText opens the basket types, and infoButton adds one; the screens are finished in
    // reverse order before returning to main.
    tap(v(cur), R.id.payModeText);
    cur = next();
    tap(v(cur), R.id.infoButton);
    type(dialog(), R.id.text_changed, "大筐");
    tap(dialog(), R.id.discount_confirm);
    waitUntil(() -> dialog() == null, 5000);
    cur.finish();
    baskets.finish();
    settle();
    cur = main;

    // 进货: 100斤 苹果 at 5.00 with 2 大筐 at 10.00 (the basket count first left out)
    menu(4);
    View f = supplyView();
    chooseSupplier(f, "示例果园");
    RecyclerView rv = list(f, com.belmero.czb.hd.supply.adapter.in.SupplyAdapter.class);
    tap(row(rv, 0).findViewById(R.id.supply_title_supply_btn));
    RecyclerView products = list(dialog(), com.belmero.czb.hd.supply.adapter.in.SupplyProductAdapter.class);
    // The product's single-basket button is tapped in the picker before the product itself is
    // added.
    tap(rowAt(products, 0).findViewById(R.id.item_list_supply_product_single_basket_btn));
    tap(rowAt(products, 0));
    top(main.getSupportFragmentManager()).dismiss();
    settle();
    type(row(rv, 0), R.id.item_list_supply_product_weight, "100");
    type(row(rv, 0), R.id.item_list_supply_modify_price, "5");
    tap(row(rv, 0).findViewById(R.id.item_list_supply_supply_basket_type));
    tap(rowAt(list(dialog(), BaseQuickAdapter.class), 0));
    // A basket type without a basket count is refused with a toast; then 2 at 10 are typed.
    tap(f, R.id.btn_cancel);
    assertEquals("请填写押筐数量", toast());
    type(row(rv, 0), R.id.item_list_supply_supply_basket_num, "2");
    type(row(rv, 0), R.id.item_list_supply_supply_basket_price, "10");
    settle();
    drain();
    tap(f, R.id.btn_cancel);
    cur = next();
    // The pay screen shows 20.00 for 大筐 and the 520.00 total.
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).containsAll(java.util.Arrays.asList("大筐20.00", "520.00")));
  }

  /** 退筐 on the pay screen: a save that fails to reach the server leaves the returned basket as it was, so the retry sends it negative once. */
  @Test
  public void aRetryAfterAFailedSaveReturnsTheBasketOnce() {
    toBasketCheckout();
    confirm();
    FragmentActivity pay = cur;
    tap(v(pay), R.id.toggle_basket);
    // From the basket dialog, one returned basket of the chosen type is entered at 10, then
    // collected.
    tap(dialog(), R.id.return_basket_btn);
    tap(row(list(dialog(), BaseQuickAdapter.class), 0));
    RecyclerView back = list(dialog(), com.belmero.czb.hd.supply.adapter.other.SupplyBasketAdapter.class);
    type(rowAt(back, 0), R.id.et_supply_basket_count, "1");
    type(rowAt(back, 0), R.id.et_supply_basket_price, "10");
    tap(dialog(), R.id.go_collect_btn);
    // api.server is pointed at an unreachable address, so the first save fails with 连接失败.
    String server = System.getProperty("api.server");
    System.setProperty("api.server", "http://127.0.0.1:1");
    done(v(pay));
    waitUntil(() -> "连接失败".equals(toast()), 8000);
    // The address is restored before the retry, which must reach the stub server.
    System.setProperty("api.server", server);
    done(v(pay));
    waitUntil(() -> matDialog().contains("进货成功"), 8000);
    com.alibaba.fastjson.JSONObject saved = com.alibaba.fastjson.JSON.parseObject(http("GET", "/api/tenant/supplies?pageSize=1", null)).getJSONArray("data").getJSONObject(0);
    // With no tolerance, the saved basket count must be exactly -1: the one returned basket is
    // negative once, not twice.
    assertEquals(saved.toString(), -1.0, saved.getJSONArray("basketItemList").getJSONObject(0).getDoubleValue("basketCount"), 0);
  }

  /** From the launcher to the cashier, the shop's printer being the built-in one. */
  static void start() {
    // printMode 1 is the built-in printer, whose recorder the slip checks read.
    cur = main = (FragmentActivity) startToMain(false);
    com.belmero.czb.hd.util.SpUtils.put("printMode", 1);
  }

  /** 更多 → 供应商. */
  /** 进货单据 from the main menu, then the newest document's detail. */
  static void openNewestPurchase() {
    // The newest document is taken as the first row of the list.
    menu(-1);
    drain();
    tap(v(main), R.id.item_price);
    cur = next();
    drain();
    tap(rowAt(list(v(cur), com.belmero.czb.hd.supply.adapter.doc.SupplyDocNetAdapter.class), 0));
    cur = next();
  }

  static FragmentActivity suppliers() {
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceBarMod);
    // Both sets cur and returns the supplier list.
    return cur = next();
  }

  static View supplierRow(String name) {
    // Scans cur's list for a row with a text equal to name, and fails listing the screen's texts
    // if none has it.
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    for (int i = 0; i < size(rv); i++) if (texts(rowAt(rv, i)).contains(name)) return rowAt(rv, i);
    throw new AssertionError("no " + name + " in " + texts(v(cur)));
  }

  /** 更多 → 进货退货: 10斤 of 苹果 at 5.00 back to 示例果园, on credit; stops at the success dialog. */
  static void returnApples() {
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceMs);
    FragmentActivity ret = cur = next();
    View a = v(cur);
    // Submit with no supplier is refused first; the supplier list's result is then handed back to
    // the return screen.
    tap(a, R.id.btn_cancel);
    assertEquals("请选择供货商", toast());
    drain();
    tap(a, R.id.searchBtn);
    Intent req = peekNext();
    cur = next();
    tap(supplierRow("示例果园"));
    shadowOf(ret).receiveResult(req, shadowOf(cur).getResultCode(), shadowOf(cur).getResultIntent());
    cur = ret;
    settle();
    RecyclerView rv = list(a, com.belmero.czb.hd.supply.adapter.in.SupplyAdapter.class);
    tap(row(rv, 0).findViewById(R.id.supply_title_supply_btn));
    tap(rowAt(list(dialog(), com.belmero.czb.hd.supply.adapter.in.SupplyProductAdapter.class), 0));
    top(cur.getSupportFragmentManager()).dismiss();
    settle();
    // 10 斤 at 5 makes 50. second_check_box chooses credit, and the slip must end with cut before
    // the success dialog is read.
    type(row(rv, 0), R.id.item_list_supply_product_weight, "10");
    type(row(rv, 0), R.id.item_list_supply_modify_price, "5");
    settle();
    drain();
    tap(a, R.id.btn_cancel);
    cur = next();
    assertEquals(com.belmero.czb.hd.supply.activity.out.SupplyReturnSubmitActivity.class, cur.getClass());
    tap(v(cur), R.id.second_check_box);
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    done(v(cur));
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    assertTrue(matDialog(), matDialog().contains("退货成功"));
  }

  @Test
  public void returnGoodsToSupplier() {
    start();
    purchase(true);
    confirm();
    follow();
    settle();
    returnApples();
    String slip = String.join("|", printed());
    // The return slip shows 10斤 at 5.00 for 50.00 and leaves 570.00 owed, which is 620 minus 50.
    assertTrue(slip, slip.contains("(退货单)") && slip.contains("10斤    5.00     50.00") && slip.contains("支付方式:赊账")
        && slip.contains("应付欠款:|fontSize:40.0|text:570.00"));

    // the statement takes the return on credit off (620 - 50), and all of it is settled
    confirm();
    follow();
    settle();
    suppliers();
    tap(supplierRow("示例果园").findViewById(R.id.tv_detail_more));
    drain();
    tap(dialog(), R.id.edit_btn);
    cur = next();
    // The statement shows 570.00 on credit, and settling all of it opens the submit screen.
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("赊欠金额: 570.00"));
    tap(v(cur), R.id.btn_choose_all);
    drain();
    tap(v(cur), R.id.btn_settle);
    cur = next();
    assertEquals(com.belmero.czb.hd.supplier.activity.other.SupplierSqzdSubmitActivity.class, cur.getClass());
  }

  @Test
  public void refundFromSupplier() {
    start();
    purchase(false);
    confirm();
    follow();
    settle();
    returnApples();
    confirm();
    follow();
    settle();
    suppliers();
    // A cash purchase followed by a return on credit leaves the supplier at -50.00, owing the
    // shop.
    assertTrue(texts(supplierRow("示例果园")).toString(), texts(supplierRow("示例果园")).contains("-50.00"));
    tap(supplierRow("示例果园").findViewById(R.id.tv_detail_more));
    // delBtn and then tv_record lead to a password dialog. Once 123456 is confirmed, the refund
    // dialog shows the 50.00.
    tap(dialog(), R.id.delBtn);
    tap(dialog(), R.id.tv_record);
    com.afollestad.materialdialogs.MaterialDialog pw = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
    pw.getInputEditText().setText("123456");
    confirm();
    assertTrue(texts(dialog()).toString(), texts(dialog()).contains("50.00"));
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    tap(dialog(), R.id.confirmButton);
    assertEquals("余额退还成功!", toast());
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    String slip = String.join("|", printed());
    // The refund slip shows 50.00 refunded and 0.00 owed.
    assertTrue(slip, slip.contains("(退款单)") && slip.contains("退款金额:|fontSize:40.0|text:50.00") && slip.contains("应付欠款:|fontSize:40.0|text:0.00"));
  }

  @Test
  public void receivingSummaryDrillsDownToProduct() {
    start();
    purchase(false);
    confirm();
    follow();
    settle();
    menu(-1);
    drain();
    tap(v(main), R.id.item_priceMt);
    cur = next();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    View apple = rowAt(rv, 0);
    // The summary's first row is 苹果 at 5.00, and it opens the product's lines, the first of which
    // contains the text JH.
    assertTrue(texts(apple).toString(), texts(apple).contains("苹果") && texts(apple).contains("5.00"));
    drain();
    tap(apple);
    cur = next();
    RecyclerView lines = list(v(cur), BaseQuickAdapter.class);
    assertTrue(texts(v(cur)).toString(), size(lines) >= 1 && texts(rowAt(lines, 0)).toString().contains("JH"));
  }

  @Test
  public void statementSettlesChosenDocuments() {
    start();
    purchase(true);
    confirm();
    follow();
    settle();
    suppliers();
    FragmentActivity list = cur;
    tap(supplierRow("示例果园").findViewById(R.id.tv_detail_more));
    drain();
    tap(dialog(), R.id.edit_btn);
    cur = next();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("赊欠金额: 620.00"));
    // Settling with no document chosen is refused with a dialog.
    tap(v(cur), R.id.btn_settle);
    assertTrue(matDialog(), matDialog().contains("请勾选需要结算的单据"));
    confirm();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    // Choosing the one document gives 选中单数: 1.
    tap(rowAt(rv, 0).findViewById(R.id.iv_choose));
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("选中单数: 1"));
    drain();
    tap(v(cur), R.id.btn_settle);
    cur = next();
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    // The number pad's OK settles the full 620 and prints a slip with 620.00 settled and 0.00
    // owed.
    keypadDone(v(cur), R.id.view_keyboard);
    assertEquals("结算成功！", toast());
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    String slip = String.join("|", printed());
    assertTrue(slip, slip.contains("GSXDJS") && slip.contains("结算金额:|fontSize:40.0|text:620.00") && slip.contains("应付欠款:|fontSize:40.0|text:0.00"));

    // 更多 → 结算单据: the total paid, and the purchase the settlement paid, printed.
    cur = main;
    drain();
    tap(v(main), R.id.item_priceBarMo);
    cur = next();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("金额: 620.00"));
    drain();
    tap(rowAt(list(v(cur), BaseQuickAdapter.class), 0).findViewById(R.id.tv_print));
    cur = next();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).containsAll(java.util.Arrays.asList("结算金额: 620.00", "单数: 1")));
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    tap(v(cur), R.id.btnSubmit);
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    slip = String.join("|", printed());
    assertTrue(slip, slip.contains("(结算-进货单明细)") && slip.contains("香蕉            3件36斤   40.00    120.00") && slip.contains("单数:1"));
  }

  @Test
  public void revisePurchaseDocument() {
    start();
    purchase(true);
    confirm();
    follow();
    settle();
    openNewestPurchase();
    drain();
    tap(v(cur), R.id.ib_modify);
    cur = next();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    // Changing 苹果's weight to 110 makes 550, plus 120 for 香蕉, giving 670.00.
    type(row(rv, 0), R.id.package_weight2, "110");
    settle();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("金额: 670.00"));
    drain();
    tap(v(cur), R.id.btn_cancel);
    assertTrue(matDialog(), matDialog().contains("确认修改进货单据吗？"));
    // After confirming the change, the pay screen's credit question is confirmed, and the slip
    // leaves 670.00 owed.
    confirm();
    cur = next();
    confirm();
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    done(v(cur));
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    String slip = String.join("|", printed());
    assertTrue(slip, slip.contains("110斤") && slip.contains("text:670.00") && slip.contains("应付欠款:|fontSize:40.0|text:670.00"));
  }

  /** 更多 → 供应商 → 新增; back on the cashier screen after. */
  static void addSupplier(String code, String name) {
    // Sets cur to main when it is done, so later helpers start from the cashier.
    suppliers();
    tap(v(cur), R.id.bt_new);
    type(dialog(), R.id.address_edit, code);
    type(dialog(), R.id.email_edit, name);
    tap(dialog(), R.id.submit_button);
    waitUntil(() -> dialog() == null, 5000);
    settle();
    cur = main;
  }

  @Test
  public void statementOfUnsettledSupplierPrints() {
    start();
    addSupplier("0002", "新果园");
    purchase(true, "新果园");
    confirm();
    follow();
    settle();
    suppliers();
    tap(supplierRow("新果园").findViewById(R.id.tv_detail_more));
    drain();
    tap(dialog(), R.id.edit_btn);
    cur = next();
    assertEquals(com.belmero.czb.hd.supplier.activity.other.SupplierDzActivity.class, cur.getClass());
    // The statement sums one document: 3 pieces, 136 斤 and 620.00.
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("单数: 1   件数: 3   重量: 136   金额: 620.00"));
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    tap(v(cur), R.id.load_all_dz);
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    String slip = String.join("|", printed());
    assertTrue(slip, slip.contains("(对账)") && slip.contains("供商:新果园") && slip.contains("香蕉            3件36斤   40.00    120.00"));
  }

  @Test
  public void defaultSupplierHistoryVoidsDocument() {
    start();
    // Code 0000 makes this the default supplier, which toCheckout handles without a credit
    // question.
    addSupplier("0000", "默认供商");
    purchase(false, "默认供商");
    confirm();
    follow();
    settle();
    suppliers();
    drain();
    tap(supplierRow("默认供商").findViewById(R.id.tv_detail_more));
    // For this supplier the detail button opens its history straight away. Voiding its only
    // document leaves 单数: 0.
    FragmentActivity history = cur = next();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).toString().contains("单数: 1   件数: 3   重量: 136   金额: 620.00"));
    drain();
    tap(rowAt(list(v(cur), com.belmero.czb.hd.supply.adapter.doc.SupplyDocNetAdapter.class), 0));
    cur = next();
    tap(v(cur), R.id.ib_cancel);
    confirm();
    cur = history;
    settle();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).toString().contains("单数: 0"));
  }

  @Test
  public void accountHistoryVoidsSettlement() {
    start();
    purchase(true);
    confirm();
    follow();
    settle();
    suppliers();
    tap(supplierRow("示例果园").findViewById(R.id.tv_detail_more));
    drain();
    tap(dialog(), R.id.tv_stock);
    cur = next();
    // 100 is settled first, so the history holds two documents, the purchase and the settlement.
    type(v(cur), R.id.et_settlement_balance, "100");
    done(v(cur));
    cur = main;
    suppliers();
    tap(supplierRow("示例果园").findViewById(R.id.tv_detail_more));
    drain();
    tap(dialog(), R.id.continueBtn);
    cur = next();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).toString().contains("单数: 2"));
    drain();
    tap(v(cur), R.id.btn_shls);
    cur = next();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    // The second row is the settlement: 100.00 paid and 520.00 left.
    View js = rowAt(rv, 1);
    assertTrue(texts(js).toString(), texts(js).containsAll(java.util.Arrays.asList("结算", "100.00", "520.00")));
    tap(js);
    tap(dialog(), R.id.void_button);
    assertTrue(matDialog(), matDialog().contains("确认作废该单据吗？"));
    // Voiding it leaves one document, and the debt goes back to 620.00.
    confirm();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("单数: 1单"));
    suppliers();
    assertTrue(texts(supplierRow("示例果园")).toString(), texts(supplierRow("示例果园")).contains("620.00"));
  }

  @Test
  public void reviseReturnDocument() {
    start();
    purchase(true);
    confirm();
    follow();
    settle();
    returnApples();
    confirm();
    follow();
    settle();
    // openNewestPurchase opens the return, the newest document here.
    openNewestPurchase();
    drain();
    tap(v(cur), R.id.ib_modify);
    cur = next();
    View line = row(list(v(cur), BaseQuickAdapter.class), 0);
    // A weight of 0 is refused. 8 斤 at 5 makes 40.00, which leaves 580.00 owed, 620 minus 40.
    type(line, R.id.package_weight2, "0");
    tap(v(cur), R.id.btn_cancel);
    assertEquals("重量不能为0", toast());
    type(line, R.id.package_weight2, "8");
    settle();
    assertTrue(texts(v(cur)).toString(), texts(v(cur)).contains("金额: 40.00"));
    drain();
    tap(v(cur), R.id.btn_cancel);
    assertTrue(matDialog(), matDialog().contains("确认修改退货单据吗？"));
    confirm();
    cur = next();
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
    done(v(cur));
    waitUntil(() -> String.join("|", printed()).contains("cut"), 5000);
    String slip = String.join("|", printed());
    assertTrue(slip, slip.contains("(退货单)") && slip.contains("8斤    5.00     40.00") && slip.contains("应付欠款:|fontSize:40.0|text:580.00"));
  }

  @Test
  public void backDatedPurchase() {
    start();
    menu(4);
    tap(supplyView(), R.id.btnInsertDate);
    // y is yesterday on the test's clock, and it is set in the date picker found as the top
    // fragment's dialog.
    java.util.Calendar y = java.util.Calendar.getInstance();
    y.add(java.util.Calendar.DATE, -1);
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog) top(main.getSupportFragmentManager()).getDialog();
    picker.updateDate(y.get(java.util.Calendar.YEAR), y.get(java.util.Calendar.MONTH), y.get(java.util.Calendar.DAY_OF_MONTH));
    picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
    settle();
    // cbInsertState is shown once a back date is set.
    assertTrue(supplyView().findViewById(R.id.cbInsertState).isShown());
    purchase(true);
    String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(y.getTime());
    // The slip is dated yesterday at 00:00:00.
    assertTrue(String.join("|", printed()), String.join("|", printed()).contains("日期:" + day + " 00:00:00"));
  }

  static void answer(com.afollestad.materialdialogs.DialogAction action) {
    // Moves the clock 600 ms, then clicks the latest MaterialDialog's button for the given action
    // and lets the result run.
    advance(600);
    ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    settle();
  }

  static java.util.List<String> printed() {
    return com.sunmi.peripheral.printer.InnerPrinterManager.getPrinted();
  }

  static <T extends View> T find(View root, Class<T> type) {
    // Returns the first view in depth-first order that is of type and shown, or null if there is
    // none.
    if (type.isInstance(root) && root.isShown()) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T r = find(((ViewGroup) root).getChildAt(i), type);
        if (r != null) return r;
      }
    }
    return null;
  }

  /** The OK key of the screen's number pad. */
  static void done(View root) {
    // The OK key is pressed on the first shown KeyboardView under root.
    keypadDone(find(root, android.inputmethodservice.KeyboardView.class));
  }
}
