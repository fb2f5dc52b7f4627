/*
 * Drives the cashier app end to end under Robolectric. Each test works the UI through taps, typed
 * text and on-screen keypad presses, then reads back what the server started by startServer stored
 * over HTTP and what the built-in printer captured. Setup opens the main screen, finds the
 * SaleFragment most tests work on, and clears printed output and queued activity starts, so later
 * follow() and peekNext() calls see only what the test itself started. Shop settings are switched
 * on at the server and pulled in by running the sync scheduler until the local config shows them.
 * The private helpers at the bottom wrap the repeated steps.
 */
package com.belmero.czb.hd.sale;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.dg.adapter.DgSelectAdapter;
import com.belmero.czb.hd.main.fragment.SaleFragment;
import com.belmero.czb.hd.util.SpUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


/** The cashier's jobs, from the start through the cashier screen (SaleFragment) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {

  /**
   * The main activity started afresh before every test; layout(main) and the menu helpers act on
   * it.
   */
  private Activity main;
  /**
   * The cashier fragment found among main's fragments in start(); the cart, totals and pay button
   * are read from its view.
   */
  private SaleFragment cashier;

  /**
   * Runs once for the whole class, so every test talks to the same server process; tests read its
   * documents with first() and get().
   */
  @BeforeClass
  public static void server() {
    startServer();
  }

  /**
   * Runs before every test and sets the shared state that the helpers rely on.
   */
  @Before
  public void start() {
    main = startToMain(false);
    // Lets pending UI work finish so the fragment manager already holds the cashier fragment when
    // it is searched below.
    settle();
    // If more than one SaleFragment were present, the last one in the list would win, because each
    // match overwrites cashier.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (f instanceof SaleFragment) cashier = (SaleFragment) f;
    }
    // the shop's printer is the built-in one (what the print settings' switch stores)
    SpUtils.put("printMode", (Object) 1);
    // Clears the captured print output so that printed() in a test only contains what that test
    // printed.
    InnerPrinterManager.clearPrinted();
    // Drains every activity start queued while reaching main; afterwards follow() and peekNext()
    // only see activities the test opened, and assertNull(peekNext()) proves a tap started
    // nothing.
    while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
  }

  @Test
  public void ringUpCheckOutAndPrint() {
    // guides switched on; a guide added on the guides screen (更多 › 导购管理), then back to 收银
    config("ALLOW_DG");
    // The guides screen is reached through the 更多 menu; the add button opens the guide form as a
    // DialogFragment of that screen.
    Activity guides = openFromMore(R.id.item_captain);
    tap(root(guides), R.id.add_btn);
    View guide = dialog((FragmentActivity) guides).getDialog().getWindow().getDecorView();
    type(guide, R.id.code_edit, "01");
    type(guide, R.id.name_edit, "小李");
    type(guide, R.id.phone_edit, "13900000009");
    tap(guide, R.id.btn_dialog_save);
    // The save is sent asynchronously, so the test polls the server until exactly one guide
    // document exists before going back to the cashier tab.
    waitUntil(() -> get("/api/tenant/dgs").size() == 1, 10000);
    menu(main, 0);

    // Bananas are the grid's second row and are sold by the piece: 3 × 45.00 = 135.00.
    add(1, R.id.et_sale_product_confirm_package_count, "3");      // 香蕉, by piece, 45.00
    // Apples are the first row and are sold by weight: 12.5 × 6.50 = 81.25; with the bananas the
    // cart totals 135.00 + 81.25 = 216.25.
    add(0, R.id.et_sale_product_confirm_weight, "12.5");  // 苹果, by weight, 6.50
    assertEquals("收款: 216.25", text(cashier.getView(), R.id.total_money_tv));

    tap(cashier.getView(), R.id.pay_btn);
    // The pay button starts the payment activity, and follow() hands back that started screen.
    Activity pay = follow();
    settle();
    View screen = pay.getWindow().getDecorView();
    assertEquals("216.25", text(screen, R.id.tv_payable_money));
    // 导购: the picker lists the guide; the tapped one goes with the sale
    tap(screen, R.id.btnSubmit);
    // The picker is the pay screen's top DialogFragment; its list is found by adapter type and its
    // first row should be the guide just saved.
    View picked = row(list(dialog((FragmentActivity) pay).getDialog().getWindow().getDecorView(), DgSelectAdapter.class), 0);
    assertTrue(texts(picked).toString(), texts(picked).contains("小李"));
    tap(picked);
    // After the pick the submit button shows the guide's code and name joined, 01 followed by 小李.
    assertEquals("01小李", text(screen, R.id.btnSubmit));
    key(screen.findViewById(R.id.keyboard_view), -4);  // 确定
    // Confirming sends the sale; the test waits until the app has started its next activity before
    // reading the server.
    waitUntil(() -> peekNext() != null, 10000);

    Map<String, Object> sale = first("/api/tenant/sales");
    // The sale must carry the id the server gave the guide, so the two documents are compared
    // rather than a fixed id.
    assertEquals(first("/api/tenant/dgs").get("id"), sale.get("dgId"));
    assertEquals("小李", sale.get("dgName"));
    assertEquals(216.25, (Double) sale.get("totalMoney"), 0.001);
    assertEquals(2, ((List<?>) sale.get("productList")).size());
    // Printing happens after the sale is saved; the wait needs both the sale code line and the
    // total in the joined print output.
    waitUntil(() -> printed().contains("text:单号:" + sale.get("saleCode")) && printed().contains("216.25"), 10000);
    // This exact text relies on printed() joining captured entries with a comma and a space, so
    // the label, its font size and the value appear in order.
    assertTrue(printed().contains("text:金额:, fontSize:40.0, text:216.25"));
    settle();
    // A finished sale empties the cart, so the item count goes back to zero.
    assertEquals("合计: 0", text(cashier.getView(), R.id.total_count_tv));

    // the sales overview of the employee counts the sale, and prints
    tap(cashier.getView(), R.id.set_btn);
    // The employee overview loads its figures asynchronously; the wait ends once the dialog exists
    // and shows one order.
    waitUntil(() -> dialog(cashier) != null && texts(dialog(cashier).getDialog().getWindow().getDecorView()).contains("1单"), 10000);
    View overview = dialog(cashier).getDialog().getWindow().getDecorView();
    assertTrue(texts(overview).toString(), texts(overview).contains("216.25"));
    // Print output from the sale is cleared so the next wait only passes on what the overview's
    // print button produced.
    InnerPrinterManager.clearPrinted();
    tap(overview, R.id.btn_print);
    waitUntil(() -> printed().contains("216.25"), 10000);
  }

  @Test
  public void twoPaymentMethodsPayWhatTheRoundingLeaves() {
    // 148.62 of apples; 抹角分 leaves 148.00, paid with 现金 100 and 微支付 for the rest
    layout(main);
    // The first row is apples; a weight of 1 at a typed price of 148.62 makes the cart 148.62.
    tap(row(cashier.getView().findViewById(R.id.product_rv), 0));
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, R.id.et_sale_product_confirm_weight, "1");
    type(form, R.id.et_sale_product_confirm_price, "148.62");
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    tap(cashier.getView(), R.id.pay_btn);
    Activity pay = follow();
    settle();
    View screen = pay.getWindow().getDecorView();
    tap(screen, R.id.tv_erase);
    // The erase button opens a choice dialog whose second button drops the jiao and fen: 148.62 is
    // rounded down to 148.00, leaving 0.62 erased.
    tap(dialog((FragmentActivity) pay).getDialog().getWindow().getDecorView(), R.id.second_button);
    assertEquals("0.62", text(screen, R.id.etYGMoney));
    assertEquals("148.00", text(screen, R.id.et_pay_money1));
    tap(screen, R.id.cb_combine_pay);
    tap(screen, R.id.cb_xj);
    type(screen, R.id.et_pay_money2, "100");
    // With combined pay and cash at 100, the first amount becomes what is left of the rounded
    // total: 148.00 − 100 = 48.00.
    assertEquals("48.00", text(screen, R.id.et_pay_money1));
    key(screen.findViewById(R.id.keyboard_view), -4);
    // The server list is polled because first() would fail with an index error on an empty list.
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);

    Map<String, Object> sale = first("/api/tenant/sales");
    List<?> pays = (List<?>) sale.get("payList");
    // The payment list puts the 微支付 part first and the cash part second, matching the two amounts
    // 48 and 100.
    assertEquals("WZF", ((Map<?, ?>) pays.get(0)).get("payMode"));
    assertEquals(48.0, (Double) ((Map<?, ?>) pays.get(0)).get("money"), 0.001);
    assertEquals("XJ", ((Map<?, ?>) pays.get(1)).get("payMode"));
    assertEquals(100.0, (Double) ((Map<?, ?>) pays.get(1)).get("money"), 0.001);
    assertEquals(0.62, (Double) sale.get("mlMoney"), 0.001);
    // The saved total keeps the unrounded 148.62, while the erased 0.62 is stored on its own as
    // mlMoney.
    assertEquals(148.62, (Double) sale.get("totalMoney"), 0.001);
  }

  @Test
  public void aPriceTypedWithALeadingZeroAndThreeDecimalsKeepsTwo() {
    // 0148.625 as the price of 1 kg of apples: the leading zero and the third decimal go
    layout(main);
    tap(row(cashier.getView().findViewById(R.id.product_rv), 0));
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, R.id.et_sale_product_confirm_weight, "1");
    type(form, R.id.et_sale_product_confirm_price, "0148.625");
    // The price field itself rewrites what is typed: the leading zero is removed and only two
    // decimals stay, giving 148.62 before anything is confirmed.
    assertEquals("148.62", text(form, R.id.et_sale_product_confirm_price));
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    // At a weight of 1, the cart total equals the trimmed price: 1 × 148.62 = 148.62.
    assertEquals("收款: 148.62", text(cashier.getView(), R.id.total_money_tv));
  }

  @Test
  public void backDatedSaleNeedsAnEarlierDay() {
    // Opens the 补单 screen through the 更多 menu; its product grid is laid out before rows can be
    // tapped.
    Activity bd = openFromMore(R.id.item_goal);  // 补单
    layout(bd);
    RecyclerView goods = bd.findViewById(R.id.goods_recycler_view);
    advance(600);
    // The second row is bananas; 2 pieces at 45.00 make the 90.00 asserted on the saved sale.
    tap(row(goods, 1));
    settle();
    View form = dialog((FragmentActivity) bd).getDialog().getWindow().getDecorView();
    type(form, R.id.et_sale_product_confirm_package_count, "2");
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();

    // today is not a back date
    View screen = bd.getWindow().getDecorView();
    tap(screen, R.id.submit_btn);
    // Submitting with today's date is refused with a toast and starts no screen.
    assertEquals("请调整补单日期", toast());
    assertNull(peekNext());

    tap(screen, R.id.insert_date_text);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // Yesterday is taken from the device calendar; the same Calendar is formatted at the end to
    // check the saved creation date.
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
    // Tapping the picker's positive button applies the new date to the 补单 screen.
    tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    settle();
    tap(screen, R.id.submit_btn);
    Activity pay = follow();
    settle();
    key(pay.getWindow().getDecorView().findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> peekNext() != null, 10000);

    Map<String, Object> sale = first("/api/tenant/sales");
    // The sale is flagged as a back-dated one with 1 in its bd field.
    assertEquals(1, sale.get("bd"));
    assertEquals(90.0, (Double) sale.get("totalMoney"), 0.001);
    // The created time must begin with yesterday's date in yyyy-MM-dd form; Locale.ROOT keeps the
    // digits independent of the device language.
    assertTrue(String.valueOf(sale.get("createdTime")).startsWith(
        new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(yesterday.getTime())));
  }

  @Test
  public void holdOrderListViewAndPrint() {
    // Holds 2 bananas, 2 × 45.00 = 90.00, with a note the later steps look for.
    hold(1, R.id.et_sale_product_confirm_package_count, "2", "晚点来拿");

    Map<String, Object> held = first("/api/tenant/gd");
    assertEquals(90.0, (Double) held.get("totalMoney"), 0.001);
    assertEquals("晚点来拿", held.get("description"));
    // The cashier shows how many orders are held; one hold makes it 1.
    assertEquals("1", text(cashier.getView(), R.id.gd_count_tv));

    tap(cashier.getView(), R.id.gd_doc_btn);
    Activity list = follow();
    settle();
    // The held-order list sums the pieces of all held orders; here only the 2 bananas.
    assertTrue(text(list.getWindow().getDecorView(), R.id.state_text).contains("件数: 2"));
    layout(list);
    RecyclerView rows = list.findViewById(R.id.rv_sale_data);
    advance(600);
    // Tapping a held order opens its detail screen, whose note and print button are checked next.
    tap(row(rows, 0));
    settle();
    Activity detail = follow();
    settle();
    assertEquals("备注: 晚点来拿", text(detail.getWindow().getDecorView(), R.id.desc_tv));
    tap(detail.getWindow().getDecorView(), R.id.btn_print);
    // The printed slip title carries the shop name marked as a held order.
    waitUntil(() -> printed().contains("text:示例水果店(挂单)"), 10000);
  }

  @Test
  public void heldOrdersAreCashedOutRevisedAndVoided() {
    // Two orders are held in turn, each after the cart was emptied by the previous hold: 2 bananas
    // for 90.00 and 10 kg of apples for 65.00.
    hold(1, R.id.et_sale_product_confirm_package_count, "2", "甲");    // 90.00
    hold(0, R.id.et_sale_product_confirm_weight, "10", "乙");  // 65.00
    // 收银 on the first held order (its title row): the sale takes it off the held list
    RecyclerView rows = heldList();
    // Tapping the title row of the first held order starts the payment screen for that order.
    tap(row(rows, 0).findViewById(R.id.ll_group_title));
    settle();
    Activity pay = follow();
    settle();
    key(pay.getWindow().getDecorView().findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);
    // The new sale is the 90.00 order, and the server then keeps only the order noted 乙.
    assertEquals(90.0, (Double) first("/api/tenant/sales").get("totalMoney"), 0.001);
    List<Map<String, Object>> held = get("/api/tenant/gd");
    assertEquals(1, held.size());
    assertEquals("乙", held.get(0).get("description"));
    settle();

    // 修改挂单: one more 香蕉 on the other order
    Activity detail = heldDetail();
    tap(detail.getWindow().getDecorView(), R.id.btn_revise);
    Activity revise = follow();
    settle();
    layout(revise);
    RecyclerView grid = revise.findViewById(R.id.rv_products);
    advance(600);
    // On the revise screen the second grid row is bananas; one more piece makes 65.00 + 45.00 =
    // 110.00.
    tap(row(grid, 1));
    settle();
    View form = dialog((FragmentActivity) revise).getDialog().getWindow().getDecorView();
    type(form, R.id.et_sale_product_confirm_package_count, "1");
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    tap(revise.getWindow().getDecorView(), R.id.tv_confirm);
    // Confirming the revision opens a dialog whose submit button sends the changed order.
    tap(dialog((FragmentActivity) revise).getDialog().getWindow().getDecorView(), R.id.submit_btn);
    // Polled until the server shows the new total; the order then has two product lines, apples
    // and bananas.
    waitUntil(() -> (Double) first("/api/tenant/gd").get("totalMoney") == 110.0, 10000);
    assertEquals(2, ((List<?>) first("/api/tenant/gd").get("productList")).size());

    // 作废: the held order is gone, and the voided slip is printed
    InnerPrinterManager.clearPrinted();
    detail = heldDetail();
    tap(detail.getWindow().getDecorView(), R.id.btn_doc_del);
    // The void asks for confirmation in a dialog; its default positive button is clicked.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> get("/api/tenant/gd").isEmpty(), 10000);
    // After the void, the slip printed for it shows the order's 110.00 total.
    waitUntil(() -> printed().contains("110.00"), 10000);
  }

  @Test
  public void distributionOrderFromTheCart() {
    config("ALLOW_PH");
    // The distribution button only shows once ALLOW_PH has been synced in.
    assertEquals(View.VISIBLE, cashier.getView().findViewById(R.id.ph_alert_btn).getVisibility());

    add(1, R.id.et_sale_product_confirm_package_count, "2");      // 90.00
    // 2 bananas for 90.00 and 10 kg of apples for 65.00 make the 155.00 checked on the
    // distribution order.
    add(0, R.id.et_sale_product_confirm_weight, "10");    // 65.00
    tap(cashier.getView(), R.id.ph_alert_btn);
    waitUntil(() -> dialog(cashier) != null, 10000);
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, R.id.input_edit, "下午配");
    tap(form, R.id.submit_btn);
    // The note dialog closes once the order is sent; only then is the server read.
    waitUntil(() -> dialog(cashier) == null, 10000);
    settle();

    Map<String, Object> kd = first("/api/tenant/ph/kd");
    assertEquals("下午配", kd.get("description"));
    assertEquals(155.0, (Double) kd.get("totalMoney"), 0.001);
    assertEquals(2, ((List<?>) kd.get("productList")).size());
    // The printed slip title is marked as a distribution order, and the cart is emptied like after
    // a sale.
    waitUntil(() -> printed().contains("text:示例水果店(配货)") && printed().contains("155.00"), 10000);
    assertTrue(printed().contains("text:155.00"));
    assertEquals("合计: 0", text(cashier.getView(), R.id.total_count_tv));
  }

  @Test
  public void ringUpForACustomerWithTareExtraFeeAndQuickAdd() {
    config("ALLOW_PEEL", "ALLOW_EXTRA");
    // 选择客户: the customer screen hands 张三 back to the cashier
    tap(cashier.getView(), R.id.cl_customer);
    Activity customers = follow();
    settle();
    RecyclerView list = customers.findViewById(R.id.rv_sale_data);
    // The customer list's adapter holds the loaded customers; the test waits for them before
    // searching its data.
    com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
    waitUntil(() -> rows.getData().stream().anyMatch(v -> "张三".equals(((com.belmero.czb.hd.vip.bean.Vip) v).getVipName())), 10000);
    advance(600);
    // Every row named 张三 is tapped; the loop taps each match by position in the adapter data.
    for (int i = 0; i < rows.getData().size(); i++) {
      if ("张三".equals(((com.belmero.czb.hd.vip.bean.Vip) rows.getData().get(i)).getVipName())) {
        tap(rowAt(list, i));
      }
    }
    settle();
    org.robolectric.shadows.ShadowActivity picker = Shadows.shadowOf(customers);
    // The picker's result is handed to main by hand: the intent main started for a result is
    // paired with the result code and intent the customer screen set.
    Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent,
        picker.getResultCode(), picker.getResultIntent());
    settle();
    assertEquals("张三", text(cashier.getView(), R.id.customer_name_tv));

    // quick add: one 香蕉 a tap
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    for (int i = 0; i < 2; i++) {
      advance(600);
      // Each tap of the buy button adds one banana without opening a form; two taps make 2 × 45.00
      // = 90.00.
      tap(row(grid, 1).findViewById(R.id.btn_buy));
      settle();
      // Laid out again after each tap so the next pass finds the refreshed row.
      layout(main);
    }
    assertEquals("收款: 90.00", text(cashier.getView(), R.id.total_money_tv));

    // 苹果 by weight less a tare of 2 crates of 0.5; the gross weight must exceed the tare
    advance(600);
    tap(row(grid, 0));
    settle();
    DialogFragment sale = dialog(cashier);
    View form = sale.getDialog().getWindow().getDecorView();
    type(form, R.id.et_sale_product_confirm_weight, "1");
    tap(form, R.id.btn_peel);
    View tare = dialog(sale).getDialog().getWindow().getDecorView();
    type(tare, R.id.extraEditText, "2");
    type(tare, R.id.secondHintEditText, "0.5");
    // The tare form shows the weight typed on the sale form, 1.
    assertEquals("1", text(tare, R.id.edit_text));
    key(tare.findViewById(R.id.key_board_view), -4);
    settle();
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    // The tare is 2 × 0.5 = 1.0, so a gross weight of 1 does not exceed it and the line is
    // refused.
    assertEquals("重量不能小于皮重", toast());
    type(form, R.id.et_sale_product_confirm_weight, "12.5");
    // and an extra fee of 3 × 2.00
    extraFee(sale, form);
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    // Net weight 12.5 − 1.0 = 11.5 at 6.50 is 74.75, plus the fee 3 × 2.00 = 6.00, plus the 90.00
    // of bananas: 170.75.
    assertEquals("收款: 170.75", text(cashier.getView(), R.id.total_money_tv));

    tap(cashier.getView(), R.id.pay_btn);
    Activity pay = follow();
    settle();
    // 张三 may buy on credit: the screen asks first; 否
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultNegative);
    key(pay.getWindow().getDecorView().findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);
    Map<String, Object> sold = first("/api/tenant/sales");
    assertEquals("41", sold.get("vipId"));
    assertEquals(170.75, (Double) sold.get("totalMoney"), 0.001);
    // The apples are the second product line, after the bananas added by quick add.
    Map<?, ?> apples = (Map<?, ?>) ((List<?>) sold.get("productList")).get(1);
    assertEquals(true, apples.get("peelFlag"));
    assertEquals(2.0, (Double) apples.get("peelCount"), 0.001);
    assertEquals(6.0, (Double) apples.get("extraMoney"), 0.001);
  }

  @Test
  public void aProductWithoutAPriceIsPricedBeforeItSells() {
    // 蔬菜's 白菜 has no sale mode or price yet: a tap opens the price form
    layout(main);
    RecyclerView types = cashier.getView().findViewById(R.id.type_rv);
    advance(600);
    // The second category row is vegetables; the grid is laid out again before its products are
    // tapped.
    tap(row(types, 1));
    settle();
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    advance(600);
    tap(row(grid, 0));
    settle();
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();
    // Confirming with no sale mode chosen is refused and the price form stays open.
    assertEquals("请勾选销售模式", toast());
    ((android.widget.RadioGroup) form.findViewById(R.id.sale_mode_radio_group)).check(R.id.radio_sale_type_count);
    type(form, R.id.producu_sale_price_text_view, "3");
    key(form.findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> dialog(cashier) == null, 10000);
    // The product with id 33 is looked up on the server to check that the form saved its new mode
    // and price.
    Map<String, Object> cabbage = get("/api/tenant/products").stream().filter(p -> "33".equals(p.get("id"))).findFirst().get();
    assertEquals(2, cabbage.get("saleMode"));
    assertEquals(3.0, (Double) cabbage.get("packagePrice"), 0.001);

    // now it sells by the piece; with goods in the cart its price can't be edited
    add(0, R.id.et_sale_product_confirm_package_count, "4");
    assertEquals("收款: 12.00", text(cashier.getView(), R.id.total_money_tv));
    advance(600);
    tap(row(grid, 0).findViewById(R.id.product_icon));
    settle();
    // With goods in the cart, tapping the product icon is refused with a toast and opens no
    // dialog.
    assertEquals("当前交易未完成", toast());
    assertNull(dialog(cashier));
  }

  @Test
  public void basketsLentWithASaleLineKeepItOutOfDistribution() {
    // The basket type is created at the server before the settings are synced, so the basket list
    // has exactly one entry.
    http("POST", "/api/tenant/basket-type", "{\"basketTypeCode\":\"0001\",\"basketTypeName\":\"大筐\",\"enableFlag\":true}");
    config("ALLOW_BASKET", "ALLOW_PH");
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    advance(600);
    tap(row(grid, 0));
    settle();
    DialogFragment sale = dialog(cashier);
    View form = sale.getDialog().getWindow().getDecorView();
    type(form, R.id.et_sale_product_confirm_weight, "10");
    tap(form, R.id.toggle_basket);
    // The basket dialog is nested under the sale dialog, so it is found in the sale dialog's child
    // fragments.
    DialogFragment basket = dialog(sale);
    View lend = basket.getDialog().getWindow().getDecorView();
    tap(lend, R.id.select_text_view);
    RecyclerView types = dialog(basket).getDialog().getWindow().getDecorView().findViewById(R.id.base_recycler_view);
    // The type list loads asynchronously; the test waits for its single row before tapping it.
    waitUntil(() -> size(types) == 1, 10000);
    tap(rowAt(types, 0));
    settle();
    type(lend, R.id.hint_edit_text, "2");
    type(lend, R.id.second_hint_edit_text, "5");
    // 2 baskets at 5 each add 10.00 to the 10 kg of apples at 6.50 (65.00), which gives 75.00.
    key(lend.findViewById(R.id.key_board_view), -4);
    settle();
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    assertEquals("收款: 75.00", text(cashier.getView(), R.id.total_money_tv));

    // a distribution order takes no baskets
    tap(cashier.getView(), R.id.ph_alert_btn);
    // The refusal appears as a plain dialog with the message, and no distribution DialogFragment
    // is opened.
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("配货不适用押退筐功能"));
    assertNull(dialog(cashier));
  }

  @Test
  public void unpackSellsSmallPiecesOfAPackage() {
    // 香蕉 opens into 10 small pieces; 3 are sold at 5.00
    http("PUT", "/api/tenant/products", "{\"id\":\"32\",\"enableUnpack\":true,\"unpackMode\":22,\"unpackSpec\":10}");
    config("ALLOW_UNPACK");
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    View bananas = row(grid, 1);
    assertEquals("拆分小件", text(bananas, R.id.btn_unpackSale));
    advance(600);
    tap(bananas.findViewById(R.id.btn_unpackSale));
    settle();
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();
    // Confirming before any small-piece count is entered is refused.
    assertEquals("请填写小件", toast());
    type(form, R.id.et_count, "3");
    assertTrue(texts(form).contains("库存:14大件+7小件"));
    type(form, R.id.et_price, "5");
    // 3 small pieces at 5.00 make the 15.00 total.
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();
    assertEquals("收款: 15.00", text(cashier.getView(), R.id.total_money_tv));

    tap(cashier.getView(), R.id.pay_btn);
    Activity pay = follow();
    settle();
    key(pay.getWindow().getDecorView().findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);
    Map<String, Object> sold = first("/api/tenant/sales");
    Map<?, ?> line = (Map<?, ?>) ((List<?>) sold.get("productList")).get(0);
    assertEquals(true, line.get("unpackFlag"));
    assertEquals(3.0, (Double) line.get("unpackCount"), 0.001);
    // The sale keeps both the line's small-piece count and the sale's total small-piece count,
    // each 3.
    assertEquals(3.0, (Double) sold.get("unpackTotalCount"), 0.001);
    assertEquals(15.0, (Double) sold.get("totalMoney"), 0.001);
  }

  @Test
  public void cartRulesRefuseWhatTheCodeChecks() {
    // nothing in the cart: no check-out
    tap(cashier.getView(), R.id.pay_btn);
    // With an empty cart, the pay button is refused and starts no screen.
    assertEquals("请选择商品", toast());
    assertNull(peekNext());

    // a product sold by the piece needs a count
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    advance(600);
    tap(row(grid, 1));
    settle();
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    // A piece product confirmed with no count is refused and its form stays open.
    assertEquals("请填写件数", toast());
    assertTrue(dialog(cashier) != null);
    type(form, R.id.et_sale_product_confirm_package_count, "1");
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();

    // with goods in the cart the held-order list stays closed
    tap(cashier.getView(), R.id.gd_doc_btn);
    // Once the cart has goods, the held-order list is refused with a toast and starts no screen.
    assertEquals("当前交易未完成", toast());
    assertNull(peekNext());
  }

  @Test
  public void aProductBoughtByWeightButSoldByThePieceNeedsACount() {
    // 香蕉 comes in by weight but sells by the piece: its line is charged count × price
    http("PUT", "/api/tenant/products", "{\"id\":\"32\",\"supplyMode\":1}");
    com.belmero.czb.hd.util.SyncScheduler.start();
    waitUntil(() -> Integer.valueOf(1).equals(com.belmero.czb.hd.product.dao.ProductDao.create().findById("32").getSupplyMode()), 10000);
    com.belmero.czb.hd.util.SyncScheduler.stop();
    // Only a price is typed, no count, so the line is refused and the form stays open.
    add(1, R.id.et_sale_product_confirm_price, "45");
    assertEquals("请填写件数", toast());
    assertTrue(dialog(cashier) != null);
  }

  @Test
  public void aRefusedEditLeavesTheCartLineAsItWas() {
    config("ALLOW_EXTRA");
    // 12.5 kg of apples at 6.50 makes 81.25.
    add(0, R.id.et_sale_product_confirm_weight, "12.5");  // 苹果, 81.25
    // the line again: a fee of 3 × 2.00, then the count cleared, which clears the fee's count too
    advance(600);
    tap(row(cashier.getView().findViewById(R.id.product_rv), 0));
    settle();
    DialogFragment sale = dialog(cashier);
    View form = sale.getDialog().getWindow().getDecorView();
    extraFee(sale, form);
    // Clearing the count also clears the fee's count, so the edit is refused with a toast ending
    // in the count message.
    type(form, R.id.et_sale_product_confirm_package_count, "");
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    assertTrue(toast(), toast().endsWith("个数!"));
    // Cancelling the refused edit leaves the cart line as it was before the fee.
    tap(form, R.id.btn_supply_product_cancel);
    settle();

    tap(cashier.getView(), R.id.pay_btn);
    Activity pay = follow();
    settle();
    key(pay.getWindow().getDecorView().findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);
    Map<?, ?> apples = (Map<?, ?>) ((List<?>) first("/api/tenant/sales").get("productList")).get(0);
    // No extra fee reached the sale: the line has no fee flag and the total stays 81.25.
    assertNull(apples.get("extraFlag"));
    assertEquals(81.25, (Double) first("/api/tenant/sales").get("totalMoney"), 0.001);
  }

  @Test
  public void retailReturn() {
    // Opens the return screen through the 更多 menu; confirming with nothing picked is refused.
    Activity returns = openFromMore(R.id.item_staff);  // 退货
    View screen = returns.getWindow().getDecorView();
    tap(screen, R.id.btn_confirm);
    assertEquals("请选择商品", toast());

    layout(returns);
    RecyclerView goods = returns.findViewById(R.id.rv_product);
    advance(600);
    // The second row is bananas; 2 pieces at 45.00 are returned, 90.00.
    tap(row(goods, 1));
    settle();
    View form = dialog((FragmentActivity) returns).getDialog().getWindow().getDecorView();
    type(form, R.id.et_package_count, "2");
    key(form.findViewById(R.id.number_keyboard_sale), -4);
    settle();
    tap(screen, R.id.btn_confirm);
    Activity submit = follow();
    settle();
    // Confirming a return opens a submit screen of its own, which shows the 90.00 to refund.
    assertEquals("SaleReturnSubmitActivity", submit.getClass().getSimpleName());
    View pay = submit.getWindow().getDecorView();
    assertTrue(texts(pay).contains("90.00"));
    key(pay.findViewById(R.id.keyboard_view), -4);  // 确定
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);

    Map<String, Object> back = first("/api/tenant/sales");
    // The saved document is a sale whose document type marks it as a return.
    assertEquals("XT", back.get("documentType"));
    // a return is a sale with negative quantities and payments
    assertEquals(-2.0, (Double) ((Map<?, ?>) ((List<?>) back.get("productList")).get(0)).get("productCount"), 0.001);
    assertEquals(-90.0, (Double) ((Map<?, ?>) ((List<?>) back.get("payList")).get(0)).get("money"), 0.001);
    // and its total keeps the return's sign
    assertEquals(-90.0, ((Number) back.get("realMoney")).doubleValue(), 0.001);
    // The return is printed with its own sale code line.
    waitUntil(() -> printed().contains("text:单号:" + back.get("saleCode")), 10000);
  }

  @Test
  public void aReturnIsRefundedTwoWays() {
    // 2 packages back (90.00): 现金 30, 微支付 the rest
    Activity returns = openFromMore(R.id.item_staff);  // 退货
    layout(returns);
    advance(600);
    tap(row(returns.findViewById(R.id.rv_product), 1));
    settle();
    View form = dialog((FragmentActivity) returns).getDialog().getWindow().getDecorView();
    type(form, R.id.et_package_count, "2");
    key(form.findViewById(R.id.number_keyboard_sale), -4);
    settle();
    tap(returns.getWindow().getDecorView(), R.id.btn_confirm);
    Activity submit = follow();
    settle();
    View pay = submit.getWindow().getDecorView();
    tap(pay, R.id.cb_combine_pay);
    tap(pay, R.id.member_check_box);  // 现金
    type(pay, R.id.second_money_et, "30");
    // With cash at 30, the first amount becomes what is left of the refund: 90.00 − 30 = 60.00.
    assertEquals("60.00", text(pay, R.id.first_money_et));
    key(pay.findViewById(R.id.keyboard_view), -4);
    waitUntil(() -> get("/api/tenant/sales").size() > 0, 10000);
    List<?> pays = (List<?>) first("/api/tenant/sales").get("payList");
    // Both refund parts are negative; the joined text relies on Double's own formatting, as in
    // -60.0.
    assertEquals("WZF -60.0, XJ -30.0", pays.stream().map(o -> ((Map<?, ?>) o).get("payMode") + " " + ((Map<?, ?>) o).get("money"))
        .collect(java.util.stream.Collectors.joining(", ")));
  }

  // ---- helpers -------------------------------------------------------------------------------

  /** An extra fee of 3 × 2.00 entered on the product form's fee dialog. */
  private static void extraFee(DialogFragment sale, View form) {
    // The fee dialog opens under the product dialog, so it is the sale dialog's top child
    // DialogFragment.
    tap(form, R.id.btn_extra);
    View fee = dialog(sale).getDialog().getWindow().getDecorView();
    type(fee, R.id.hint_edit_text, "3");
    type(fee, R.id.second_hint_edit_text, "2");
    // Confirming the fee keypad returns to the product form with a fee of 3 × 2.00 = 6.00 set.
    key(fee.findViewById(R.id.key_board_view), -4);
    settle();
  }

  /** Taps a grid product, types into the sale dialog's field and presses the keypad's 确定. */
  private void add(int index, int field, String value) {
    // Laid out first so the grid has created its rows before one is tapped.
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    advance(600);
    tap(row(grid, index));
    settle();
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, field, value);
    // Confirms the product form; if the entry is refused, the form stays open and the cart is
    // unchanged.
    key(form.findViewById(R.id.keyboard_sale_product_confirm), -4);
    settle();
    // Laid out again so the next call or assertion sees the updated cart and grid.
    layout(main);
  }

  /** Puts one product in the cart and holds it (挂单) with a note. */
  private void hold(int index, int field, String value, String note) {
    // The cart must hold exactly this product, because the hold takes the whole cart.
    add(index, field, value);
    tap(cashier.getView(), R.id.gd_btn);
    // The note dialog is created asynchronously, so the hold waits for it and then for it to
    // close.
    waitUntil(() -> dialog(cashier) != null, 10000);
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, R.id.input_edit, note);
    tap(form, R.id.submit_btn);
    waitUntil(() -> dialog(cashier) == null, 10000);
    settle();
  }

  /** The held-order list (挂单单据), opened from the cashier. */
  private RecyclerView heldList() {
    // Opens a new list screen on every call; the cashier refuses this while the cart has goods.
    tap(cashier.getView(), R.id.gd_doc_btn);
    Activity list = follow();
    settle();
    layout(list);
    advance(600);
    // The list's rows are only created after the layout and clock advance above.
    return list.findViewById(R.id.rv_sale_data);
  }

  /** The detail of the first held order in the list. */
  private Activity heldDetail() {
    // Each call opens a fresh list and taps its first row, so it always shows the order then first
    // on the server.
    tap(row(heldList(), 0));
    settle();
    Activity detail = follow();
    settle();
    return detail;
  }

  /** Opens an entry of the main menu's 更多 page (MoreFragment) by its view id, and the screen it starts. */
  private Activity openFromMore(int entry) {
    layout(main);
    RecyclerView menu = main.findViewById(R.id.rv_sale_data);
    // Scrolls to the last menu item so the 更多 row is laid out and can be found among the children.
    menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
    layout(main);
    for (int i = 0; i < menu.getChildCount(); i++) {
      // Every child whose texts contain 更多 is tapped.
      if (texts(menu.getChildAt(i)).contains("更多")) {
        advance(600);
        tap(menu.getChildAt(i));
        settle();
      }
    }
    layout(main);
    advance(600);
    // Fails with the menu texts and a dump of the screen when the entry is not shown, instead of a
    // null tap.
    if (main.findViewById(entry) == null) throw new AssertionError("no entry; menu " + texts(menu) + " screen " + screen(main));
    tap(main.findViewById(entry));
    settle();
    Activity screen = follow();
    settle();
    return screen;
  }

  /**
   * Returns the last DialogFragment in the activity's fragment list, or null when none is open;
   * the null result lets tests assert a dialog has closed.
   */
  private static DialogFragment dialog(FragmentActivity parent) {
    DialogFragment top = null;
    for (Fragment f : parent.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment) top = (DialogFragment) f;
    }
    return top;
  }

  /**
   * Same search in a fragment's child fragments, where dialogs opened from the cashier or from
   * another dialog live.
   */
  private static DialogFragment dialog(Fragment parent) {
    DialogFragment top = null;
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (f instanceof DialogFragment) top = (DialogFragment) f;
    }
    return top;
  }

  /** Lays the screen out at the tablet's size, so lists create their rows. */
  private static void layout(Activity activity) {
    View decor = activity.getWindow().getDecorView();
    // Exact 1280 by 800 specs make the decor view measure to that size whatever its content asks
    // for.
    decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1280, 800);
  }

  /** Presses a key of the app's on-screen keypad (-4 is 确定). */
  private static void key(View keyboard, int code) {
    // Moves the clock before each press, as done before every tap in the tests.
    advance(600);
    try {
      // The listener getter is not public on KeyboardView, so it is fetched by reflection and made
      // accessible.
      java.lang.reflect.Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
      listener.setAccessible(true);
      ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(code, new int[] {code});
    } catch (ReflectiveOperationException e) {
      // A missing or failing listener call turns into an assertion failure of the test.
      throw new AssertionError(e);
    }
  }

  /**
   * Joins all captured print entries with a comma and a space; the tests' contains checks depend
   * on that separator.
   */
  private static String printed() {
    return String.join(", ", InnerPrinterManager.getPrinted());
  }

  /** Switches a shop setting on at the server (as the shop's admin does); a sync brings it in. */
  private static void config(String... keys) {
    // Each key is written to the server with the value 1 before the sync starts, so the first sync
    // can already bring it in.
    for (String key : keys) http("POST", "/api/platform/tenant/config", "{\"" + key + "\":\"1\"}");
    com.belmero.czb.hd.util.SyncScheduler.start();
    // Waits until every key reads 1 locally; an absent key defaults to 0, so the wait keeps going
    // until the sync stored it.
    waitUntil(() -> java.util.Arrays.stream(keys).allMatch(
        key -> "1".equals(com.belmero.czb.hd.config.TenantConfigDao.getInstance().getValueWithDefault(key, "0"))), 10000);
    // The scheduler is stopped again so later steps run without background syncs.
    com.belmero.czb.hd.util.SyncScheduler.stop();
    settle();
  }

  /** The first document the stand-in server holds under a path. */
  private static Map<String, Object> first(String path) {
    // Throws on an empty list, so callers wait for the document before calling it.
    return get(path).get(0);
  }

  /** The documents the stand-in server holds under a path. */
  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> get(String path) {
    try {
      // The server's answer is parsed as a JSON object; its data field holds the documents.
      Map<String, Object> answer = new ObjectMapper().readValue(http("GET", path, null), Map.class);
      return (List<Map<String, Object>>) answer.get("data");
    } catch (java.io.IOException e) {
      // A read or parse failure turns into an assertion failure of the test.
      throw new AssertionError(e);
    }
  }
}
