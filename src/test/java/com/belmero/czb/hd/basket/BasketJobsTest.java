/*
 * Drives the basket screens end to end against a local backend started with basket lending
 * switched on. Each test enters from the main screen, adds basket types, fills a deposit or return
 * form, saves it, and checks the list, detail, revision and summary screens, in one case also the
 * server's record. The static fields main and cur carry the current activity between helpers, so
 * each helper acts on whatever cur last pointed to and callers reassign cur after every next().
 * twoTypes and allTypesCounted give the same two lines each time, 大筐 2×5.00 and 小筐 3×5.00, which
 * is where the asserted 10.00, 15.00, 5 and 25.00 come from.
 */
package com.belmero.czb.hd.basket;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** Baskets (押筐/退筐) and basket types, with the shop's config allowing baskets, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class BasketJobsTest {

  /** The stand-in's seed with ALLOW_BASKET on, as a shop that lends baskets has it; other test classes get the plain seed back. */
  @BeforeClass
  public static void server() throws Exception {
    // The seed is looked up relative to the working directory first, then one level up, so the
    // class runs whether it is started from the module or from the project root.
    Path seed = Paths.get("stubs/server/seed.json");
    if (!Files.exists(seed)) seed = Paths.get("../stubs/server/seed.json");
    // The switch is flipped by an exact text match, spacing included; a seed written with
    // different spacing would be left unchanged and the shop would not allow baskets.
    String json = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("\"ALLOW_BASKET\": \"0\"", "\"ALLOW_BASKET\": \"1\"");
    Path tmp = Files.createTempFile("seed-basket", ".json");
    Files.write(tmp, json.getBytes(StandardCharsets.UTF_8));
    // Any backend still running is stopped first, so the one started next serves the edited copy
    // from the temporary file.
    BackendServer.stop();
    BackendServer.start(tmp);
    startServer();
  }

  /**
   * Stopping the backend after the class leaves the edited seed behind; a class that needs the
   * backend starts it again in its own setup.
   */
  @AfterClass
  public static void plainServer() {
    BackendServer.stop();
  }

  /**
   * main is the cashier's main screen; cur is the screen the helpers below tap on, moved forward
   * by each next().
   */
  static FragmentActivity main, cur;

  /**
   * The dialog open over the current screen, or null once it has closed, which the waits below
   * rely on.
   */
  static View dialog() {
    return AppRun.dialog(cur);
  }


  static View v(Activity a) {
    return a.getWindow().getDecorView();
  }

  static void menu(int index) {
    AppRun.menu(main, index);
  }

  /** 更多 → 押筐/退筐. */
  static FragmentActivity baskets() {
    // Both fields point at the main screen before the menu and the tap act on it; next() then
    // yields the deposit screen and makes it current.
    cur = main = (FragmentActivity) startToMain(false);
    menu(-1);
    tap(v(main), R.id.item_printSwitch);
    return cur = next();
  }

  static void addType(String name) {
    tap(v(cur), R.id.infoButton);
    type(dialog(), R.id.text_changed, name);
    tap(dialog(), R.id.discount_confirm);
    // Each save must finish before the next add, otherwise the second name would be typed into the
    // first, still-open dialog.
    waitUntil(() -> dialog() == null, 5000);
  }

  /** From the open basket screen: 筐类 → two types added (大筐, 小筐) → back. */
  static void twoTypes(FragmentActivity basket, int typesButton) {
    tap(v(basket), typesButton);
    cur = next();
    addType("大筐");
    addType("小筐");
    // Finishing the type list returns to the form, which is made current again so later taps land
    // on it.
    cur.finish();
    settle();
    cur = basket;
  }

  /** The type select dialog: all types, confirmed; then counts 2 and 3 at 5.00 on the two lines. */
  static void allTypesCounted(int addButton) {
    tap(v(cur), addButton);
    tap(dialog(), R.id.selectAllButton);
    tap(dialog(), R.id.confirmButton);
    RecyclerView lr = list(v(cur), com.belmero.czb.hd.basket.adapter.BasketAdapter.class);
    // Rows start after the adapter's headers; row i gets count i + 2 at price 5, so row 0 is 2 × 5
    // = 10.00 and row 1 is 3 × 5 = 15.00, giving quantity 5 and amount 25.00.
    for (int i = 0; i < size(lr); i++) {
      View r = row(lr, i + ((BaseQuickAdapter<?, ?>) lr.getAdapter()).getHeaderLayoutCount());
      type(r, R.id.ed_num, String.valueOf(i + 2));
      type(r, R.id.ed_price, "5");
      // The form recalculates its totals after each row's edits settle.
      settle();
    }
  }

  @Test
  public void basketTypesAddedListedAndChecked() {
    FragmentActivity basket = baskets();
    twoTypes(basket, R.id.payModeText);
    // The same button opened the type list inside twoTypes; it opens it again here so the saved
    // types can be read back.
    tap(v(cur), R.id.payModeText);
    cur = next();
    assertTrue(screen(cur), texts(v(cur)).contains("类别: 2"));
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    assertEquals(java.util.Arrays.asList("大筐", "小筐"), java.util.Arrays.asList(
        ((com.belmero.czb.hd.basket.bean.BasketType) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getBasketTypeName(),
        ((com.belmero.czb.hd.basket.bean.BasketType) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(1)).getBasketTypeName()));
    // a code of two digits is refused before anything is sent; the dialog stays open
    tap(v(cur), R.id.infoButton);
    // Codes must have at least four digits; "12" is refused locally, so the name typed next is
    // never saved.
    type(dialog(), R.id.code_edit, "12");
    type(dialog(), R.id.text_changed, "中筐");
    tap(dialog(), R.id.discount_confirm);
    assertEquals("押筐编号不足4位！", toast());
    assertNotNull(dialog());
  }

  @Test
  public void customerDepositSavedAndListed() {
    FragmentActivity basket = baskets();
    twoTypes(basket, R.id.payModeText);
    // no customer chosen yet
    tap(v(cur), R.id.btn_cancel);
    assertEquals("请添加押筐", toast());
    tap(v(cur), R.id.search_input);
    RecyclerView vr = list(dialog(), BaseQuickAdapter.class);
    // The first entry of the customer picker is the customer the later lists show as 散客.
    tap(row(vr, 0));
    allTypesCounted(R.id.addText);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("10.00", "15.00", "数量: 5", "金额: 25.00")));
    tap(v(cur), R.id.btn_cancel);
    waitUntil(() -> matDialog().contains("押筐成功"), 5000);
    // The success dialog is dismissed by hand so the next tap reaches the form underneath.
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    tap(v(cur), R.id.totalText);
    cur = next();
    waitUntil(() -> texts(v(cur)).contains("单数: 1"), 5000);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("微支付 散客", "数量: 5", "金额: 25.00")));
  }

  @Test
  public void supplierDepositSavedAndListed() {
    cur = main = (FragmentActivity) startToMain(false);
    menu(-1);
    // Supplier deposits live under a different menu entry and use their own button ids for types,
    // add and submit.
    tap(v(main), R.id.item_card);
    FragmentActivity basket = cur = next();
    twoTypes(basket, R.id.ibCreateCategory);
    tap(v(cur), R.id.btn_submit);
    assertEquals("请添加押筐", toast());
    tap(v(cur), R.id.tv_supplier);
    tap(row(list(dialog(), BaseQuickAdapter.class), 0));
    allTypesCounted(R.id.btn_add_basket);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("示例果园", "数量: 5", "金额: 25.00")));
    tap(v(cur), R.id.btn_submit);
    waitUntil(() -> matDialog().contains("押筐成功"), 5000);
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    tap(v(cur), R.id.tvDate);
    cur = next();
    waitUntil(() -> texts(v(cur)).contains("单数: 1"), 5000);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("微支付 示例果园", "数量: 5", "金额: 25.00")));
  }

  /** 退筐: the radio turns the screen to returns; the document is saved as TY and counts negative in the list. */
  @Test
  public void customerReturnSavedAndListed() {
    FragmentActivity basket = baskets();
    twoTypes(basket, R.id.payModeText);
    // The radio switches the same form to returns; the labels asserted next show the switch took
    // effect.
    tap(v(cur), R.id.first_radio);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("退筐名称", "添加退筐", "退筐单据")));
    tap(v(cur), R.id.search_input);
    tap(row(list(dialog(), BaseQuickAdapter.class), 0));
    allTypesCounted(R.id.addText);
    tap(v(cur), R.id.btn_cancel);
    waitUntil(() -> matDialog().contains("退筐成功"), 5000);
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    tap(v(cur), R.id.totalText);
    cur = next();
    waitUntil(() -> texts(v(cur)).contains("单数: 1"), 5000);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("退筐明细", "数量: 5", "金额: 25.00")));
  }

  /**
   * 全选 on a search that shows one new type: the two types already on the form don't make it count
   * as all selected, so it is added; the line of 小筐, deleted since, stays on the form.
   */
  @Test
  public void selectAllOnASearchAddsTheShownType() {
    FragmentActivity basket = baskets();
    twoTypes(basket, R.id.payModeText);
    tap(v(cur), R.id.addText);
    // With no search typed, select-all takes both types, so the form holds two lines before one
    // type is deleted.
    tap(dialog(), R.id.selectAllButton);
    tap(dialog(), R.id.confirmButton);
    tap(v(cur), R.id.payModeText);
    cur = next();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    waitUntil(() -> size(rv) == 2, 8000);
    deleteType(rv, 1);
    waitUntil(() -> size(rv) == 1, 8000);
    addType("中筐");
    cur.finish();
    settle();
    cur = basket;
    tap(v(cur), R.id.addText);
    type(dialog(), R.id.search_edit_text, "中筐");
    // The clock is moved on so the search typed into the dialog is applied before its list is
    // checked.
    advance(600);
    waitUntil(() -> size(list(dialog(), BaseQuickAdapter.class)) == 1, 5000);
    tap(dialog(), R.id.selectAllButton);
    tap(dialog(), R.id.confirmButton);
    // Three lines: the two added earlier, 小筐's still there though its type was deleted, plus the
    // newly found 中筐.
    assertEquals(3, size(list(v(cur), com.belmero.czb.hd.basket.adapter.BasketAdapter.class)));
  }

  /** 筐类: each add, edit and delete shows in the open list at once (the server tells the devices); edit and delete from a row. */
  @Test
  public void basketTypesEditedAndDeletedInTheOpenList() {
    baskets();
    tap(v(cur), R.id.payModeText);
    cur = next();
    RecyclerView rv = list(v(cur), BaseQuickAdapter.class);
    addType("大筐");
    waitUntil(() -> size(rv) == 1, 8000);
    addType("小筐");
    waitUntil(() -> size(rv) == 2 && texts(v(cur)).contains("类别: 2"), 8000);

    tap(row(rv, 0), R.id.btn_edit);
    assertTrue(texts(dialog()).contains("编辑押筐名称"));
    type(dialog(), R.id.text_changed, "特大筐");
    tap(dialog(), R.id.discount_confirm);
    // The rename counts only once the dialog has closed and the open list shows the new name at
    // row 0.
    waitUntil(() -> dialog() == null && typeName(rv, 0).equals("特大筐"), 8000);

    deleteType(rv, 1);
    waitUntil(() -> size(rv) == 1 && texts(v(cur)).contains("类别: 1"), 8000);
    assertEquals("特大筐", typeName(rv, 0));
  }

  /** On the open 筐类 list: row i's edit, 删除, and yes to the question. */
  static void deleteType(RecyclerView rv, int i) {
    tap(row(rv, i), R.id.btn_edit);
    tap(dialog(), R.id.btn_delete_type);
    com.afollestad.materialdialogs.MaterialDialog ask = null;
    // All shown dialogs are scanned and the last MaterialDialog still showing the delete question
    // is kept, since the edit dialog is on screen too.
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (d instanceof com.afollestad.materialdialogs.MaterialDialog && d.isShowing() && texts(d.getWindow().getDecorView()).contains("确认删除该名称？")) {
        ask = (com.afollestad.materialdialogs.MaterialDialog) d;
      }
    }
    tap(ask.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
  }

  static String typeName(RecyclerView rv, int i) {
    // Reads the bean behind row i rather than the row's text, so header rows are not counted in i.
    return ((com.belmero.czb.hd.basket.bean.BasketType) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(i)).getBasketTypeName();
  }

  /** 供商退筐: a supplier return saved, its detail, 修改 (大筐 2 → 4), then the 退筐 summary per type. */
  @Test
  public void supplierReturnDetailReviseAndSummary() {
    cur = main = (FragmentActivity) startToMain(false);
    menu(-1);
    tap(v(main), R.id.item_card);
    FragmentActivity basket = cur = next();
    twoTypes(basket, R.id.ibCreateCategory);
    // Switches the supplier form to a return, as the 退筐成功 message and 退筐明细 title that follow
    // confirm.
    tap(v(cur), R.id.ctb_suspense);
    tap(v(cur), R.id.tv_supplier);
    tap(row(list(dialog(), BaseQuickAdapter.class), 0));
    allTypesCounted(R.id.btn_add_basket);
    tap(v(cur), R.id.btn_submit);
    waitUntil(() -> matDialog().contains("退筐成功"), 5000);
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    tap(v(cur), R.id.tvDate);
    FragmentActivity docs = cur = next();
    waitUntil(() -> texts(v(docs)).contains("单数: 1"), 5000);
    assertTrue(screen(docs), texts(v(docs)).containsAll(java.util.Arrays.asList("退筐明细", "微支付 示例果园", "数量: 5", "金额: 25.00")));
    RecyclerView rv = list(v(docs), BaseQuickAdapter.class);
    // The header count is added so the tap hits the first document, not a header row.
    tap(row(rv, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()));
    waitUntil(() -> dialog() != null && texts(dialog()).contains("供商:示例果园"), 5000);
    row(list(dialog(), BaseQuickAdapter.class), 0);
    assertTrue(texts(dialog()).toString(), texts(dialog()).containsAll(java.util.Arrays.asList(
        "退筐单详情", "大筐:2×5.00=10.00", "小筐:3×5.00=15.00", "数量:5", "金额:25.00")));

    tap(dialog(), R.id.modify_view);
    cur = next();
    assertTrue(screen(cur), cur instanceof com.belmero.czb.hd.basket.activity.opr.SupplyBasketReviseActivity);
    RecyclerView lr = list(v(cur), com.belmero.czb.hd.basket.adapter.BasketAdapter.class);
    // The first line is 大筐; 2 becomes 4, so the totals go from 5 and 25.00 to 4 + 3 = 7 and 20.00
    // + 15.00 = 35.00.
    type(row(lr, ((BaseQuickAdapter<?, ?>) lr.getAdapter()).getHeaderLayoutCount()), R.id.ed_num, "4");
    settle();
    tap(v(cur), R.id.total_price_text);
    // The revise screen must close and the detail dialog over the list must be gone before the
    // reloaded totals are read.
    waitUntil(() -> cur.isFinishing() && AppRun.dialog(docs) == null, 5000);
    waitUntil(() -> texts(v(docs)).containsAll(java.util.Arrays.asList("数量: 7", "金额: 35.00")), 5000);

    cur = docs;
    tap(v(docs), R.id.tv_basket_doc_type);
    FragmentActivity summary = cur = next();
    // "名称: 2" means both basket types appear in the summary.
    waitUntil(() -> texts(v(summary)).contains("名称: 2"), 5000);
    assertTrue(screen(summary), texts(v(summary)).containsAll(java.util.Arrays.asList("退筐汇总", "数量: 7", "金额: 35.00")));
  }

  /** A customer deposit (大筐 2, 小筐 3 at 5.00) saved, then its detail opened from 押筐明细; returns 押筐明细. */
  static FragmentActivity customerDepositDetail() {
    FragmentActivity basket = baskets();
    twoTypes(basket, R.id.payModeText);
    tap(v(cur), R.id.search_input);
    tap(row(list(dialog(), BaseQuickAdapter.class), 0));
    allTypesCounted(R.id.addText);
    tap(v(cur), R.id.btn_cancel);
    waitUntil(() -> matDialog().contains("押筐成功"), 5000);
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    tap(v(cur), R.id.totalText);
    FragmentActivity docs = cur = next();
    waitUntil(() -> texts(v(docs)).contains("单数: 1"), 5000);
    RecyclerView rv = list(v(docs), com.belmero.czb.hd.basket.adapter.BasketDocAdapter.class);
    tap(row(rv, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()));
    waitUntil(() -> dialog() != null && texts(dialog()).contains("客户:散客"), 5000);
    return docs;
  }

  /** 作废 from the detail, with a remark: the document leaves 押筐明细 and its totals; the server keeps it voided with the remark. */
  @Test
  public void customerDepositVoided() throws Exception {
    FragmentActivity docs = customerDepositDetail();
    tap(dialog(), R.id.reject_view);
    // The confirm dialog is the latest shown; its input field takes the remark that the server is
    // then asked to keep.
    com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认作废该单据吗？"));
    confirm.getInputEditText().setText("筐数记错");
    tap(confirm.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
    waitUntil(() -> AppRun.dialog(docs) == null && texts(v(docs)).containsAll(java.util.Arrays.asList("单数: 0", "数量: 0", "金额: 0.00")), 5000);
    // A voided document drops out of the app's list and totals, yet the server still returns it
    // with state 0 and the remark.
    String kept = http("GET", "/api/tenant/baskets?pageIndex=1&pageSize=10", null);
    assertTrue(kept, kept.contains("\"state\":0") && kept.contains("\"rejectedDescription\":\"筐数记错\""));
  }

  /** A deposit's detail from 押筐明细, then 修改 (大筐 2 → 4), then the 押筐 summary per type and a type's documents. */
  @Test
  public void customerDetailReviseAndSummary() {
    FragmentActivity docs = customerDepositDetail();
    row(list(dialog(), BaseQuickAdapter.class), 0);
    assertTrue(texts(dialog()).toString(), texts(dialog()).containsAll(java.util.Arrays.asList(
        "押筐单详情", "职员:管理员", "大筐:2×5.00=10.00", "小筐:3×5.00=15.00", "数量:5", "金额:25.00", "支付方式:微支付")));

    tap(dialog(), R.id.modify_view);
    cur = next();
    assertTrue(screen(cur), cur instanceof com.belmero.czb.hd.basket.activity.opr.BasketReviseActivity);
    RecyclerView lr = list(v(cur), com.belmero.czb.hd.basket.adapter.BasketAdapter.class);
    // A line count of 0 is refused with a toast and the screen stays open, so the same row is then
    // set to 4.
    type(row(lr, ((BaseQuickAdapter<?, ?>) lr.getAdapter()).getHeaderLayoutCount()), R.id.ed_num, "0");
    settle();
    tap(v(cur), R.id.total_price_text);
    assertEquals("数量不能为0", toast());
    type(row(lr, ((BaseQuickAdapter<?, ?>) lr.getAdapter()).getHeaderLayoutCount()), R.id.ed_num, "4");
    settle();
    tap(v(cur), R.id.total_price_text);
    waitUntil(() -> cur.isFinishing() && AppRun.dialog(docs) == null, 5000);
    waitUntil(() -> texts(v(docs)).containsAll(java.util.Arrays.asList("数量: 7", "金额: 35.00")), 5000);

    cur = docs;
    tap(v(docs), R.id.tv_basket_doc_type);
    FragmentActivity summary = cur = next();
    waitUntil(() -> texts(v(summary)).contains("名称: 2"), 5000);
    RecyclerView types = list(v(summary), BaseQuickAdapter.class);
    row(types, 0);
    // Per type after the revision: 大筐 4 × 5 = 20.00 and 小筐 stays at 15.00.
    assertTrue(screen(summary), texts(v(summary)).containsAll(java.util.Arrays.asList("押筐汇总", "数量: 7", "金额: 35.00", "大筐", "20.00", "小筐", "15.00")));
    // Tapping a type's row opens only its documents: one document with 大筐's 4 and 20.00.
    tap(row(types, ((BaseQuickAdapter<?, ?>) types.getAdapter()).getHeaderLayoutCount()));
    cur = next();
    waitUntil(() -> texts(v(cur)).contains("单数: 1"), 5000);
    assertTrue(screen(cur), texts(v(cur)).containsAll(java.util.Arrays.asList("押筐明细", "数量: 4", "金额: 20.00")));
  }

  /**
   * Waits two seconds by letting a wait on a condition that never holds time out, and swallows the
   * timeout.
   */
  static void pause() {
    try {
      waitUntil(() -> false, 2000);
    } catch (AssertionError waited) {
    }
  }
}
