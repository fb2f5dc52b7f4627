/*
 * Robolectric tests that drive the app's sales-document screens against an HTTP backend started
 * once for the class. Each test logs in through start() or startAsClerk() and posts its own sales
 * straight to the backend with sale(). It then opens a screen from the main menu or from 更多, taps
 * rows and buttons, and checks three things: the text shown, what the backend returns for the same
 * sales, and what the built-in printer received. The static ids map is shared by all tests. It
 * ties each sale number to the backend id that delete() needs, so delete() only works for sales
 * sent through sale().
 */
package com.belmero.czb.hd.saledoc;

import static com.belmero.czb.hd.AppRun.*;

import com.belmero.czb.hd.AppRun;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.main.fragment.SaleDocFragment;
import com.belmero.czb.hd.util.SpUtils;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.util.ArrayDeque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/** The sales documents: browse and filter, detail (reprint, void, void and re-enter), revise, summaries. */
@RunWith(RobolectricTestRunner.class)
public class SaleDocJobsTest {

  @BeforeClass
  public static void server() {
    // Runs once before any test, so every test in the class talks to the same backend.
    startServer();
  }

  /** The cashier after both logins, with the built-in printer switched on as the print settings do. */
  static Activity start() {
    Activity main = startToMain(false);
    // Print settings are written before any screen that prints is opened, so the print buttons in
    // later tests reach the built-in printer.
    SpUtils.put("printMode", 1);
    SpUtils.put("printSize", 58);
    return main;
  }

  /** The stand-in's id of each sale sent, by its number. */
  static final java.util.Map<String, String> ids = new java.util.HashMap<>();

  /** Sends a sale to the stand-in as the logged-in employee, as the checkout does; returns its number. */
  static String sale(String type, String product, double count, double weight, double price, String extra) {
    // Any product other than "31" is sent with sale mode 2, so only the two seed products give
    // meaningful money.
    int mode = product.equals("31") ? 1 : 2; // the seed products' sale modes: 苹果 by weight, 香蕉 by package
    // Negating count and weight here also makes the computed money negative. For a return of 10 at
    // 6.5, money becomes -65.0.
    if (type.equals("XT")) { // a return is kept with negative counts, weights and money
      count = -count;
      weight = -weight;
    }
    // Mode 1 prices the weight and mode 2 the count, rounded to cents. Worked example: apples,
    // weight 20 at 6.5, give Math.round(13000)/100.0 = 130.0. Bananas, count 1 at 45, give 45.0.
    double money = Math.round((mode == 1 ? weight : count) * price * 100) / 100.0;
    // extra is spliced in just before the closing brace, so a caller's text must begin with a
    // comma (",\"mlMoney\":3") or be empty.
    String json = "{\"documentType\":\"" + type + "\",\"vipId\":\"41\",\"productList\":[{\"productId\":\"" + product
        + "\",\"saleMode\":" + mode + ",\"productCount\":" + count + ",\"productWeight\":" + weight + ",\"productPrice\":" + price
        + ",\"saleMoney\":" + money + "}],\"payList\":[{\"payMode\":\"XJ\",\"money\":" + money + "}]" + extra + "}";
    String body = http("POST", "/api/tenant/sales", json);
    // The sale number and the id are both pulled from the response text rather than parsed as
    // JSON. The id must be all digits and directly followed by createdTime.
    Matcher m = Pattern.compile("\"saleCode\":\"([^\"]+)\"").matcher(body);
    Matcher id = Pattern.compile("\"id\":\"(\\d+)\",\"createdTime").matcher(body);
    // A failed post fails the test here, with the response body as the message.
    assertTrue(body, m.find() && id.find());
    ids.put(m.group(1), id.group(1));
    return m.group(1);
  }

  /** Voids a sale at the stand-in, as another till would. */
  static void delete(String code) {
    // The id comes from the map filled by sale(), so this needs a number that sale() returned in
    // this run.
    http("DELETE", "/api/tenant/sales?id=" + ids.get(code), null);
  }

  /** The first shown list with an adapter under the view. */
  static RecyclerView list(View root) {
    // Breadth-first search, so the list nearest the root wins over nested ones. A list that has no
    // adapter yet or is hidden is skipped.
    ArrayDeque<View> queue = new ArrayDeque<>();
    queue.add(root);
    while (!queue.isEmpty()) {
      View v = queue.poll();
      if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && v.isShown()) return (RecyclerView) v;
      if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
      }
    }
    throw new AssertionError("no list");
  }

  /** The texts of the list's rows, each as the list shows it scrolled to it. */
  static List<String> rows(RecyclerView rv) {
    List<String> out = new java.util.ArrayList<>();
    // Row texts are appended one after another, so the result has no marker of where one row ends.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.addAll(texts(row(rv, i)));
    return out;
  }

  /** The row of the list whose texts hold the text. */
  static View rowWith(RecyclerView rv, String text) {
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      // Rows are joined with spaces and matched as a substring, so a short text can match a longer
      // number. On a match the row is fetched again for the return.
      if (String.join(" ", texts(row(rv, i))).contains(text)) return row(rv, i);
    }
    throw new AssertionError("no row " + text + " in " + rows(rv));
  }

  /** Taps the first row of the list whose texts hold the text, and runs what it started. */
  static void clickRow(View root, String text) {
    View row = rowWith(list(root), text);
    // Intents started before the tap are dropped, so what a later look at started screens finds
    // comes from this tap.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tap(row);
  }

  /** Taps the quick-add button of the product's tile in the screen's product grid (SaleAdapter). */
  static void quickAdd(Activity a, String product) {
    // Uses AppRun's list lookup by adapter class, not the breadth-first list() above, because the
    // grid sits beside other lists.
    RecyclerView grid = AppRun.list(root(a), com.belmero.czb.hd.sale.adapter.out.SaleAdapter.class);
    tap(rowWith(grid, product).findViewById(R.id.btn_buy));
  }

  /** A main-menu entry by its title (销售单据, 更多 ...). */
  static void menu(Activity main, String title) {
    clickRow(main.findViewById(R.id.rv_sale_data), title);
  }

  /** An entry of 更多, by its view id. */
  static Activity fromMore(Activity main, int entry) {
    menu(main, "更多");
    // The 更多 entries appear only after the menu opens, so the entry id is awaited for up to 5
    // seconds before the click.
    waitUntil(() -> main.findViewById(entry) != null, 5000);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    click(root(main), entry);
    return next();
  }

  /**
   * Opens the sales documents menu entry and returns the view of the first SaleDocFragment the
   * main screen holds. It fails if none is attached.
   */
  static View saleDocPage(Activity main) {
    menu(main, "销售单据");
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (f instanceof SaleDocFragment) return f.getView();
    }
    throw new AssertionError("no sales documents page");
  }

  /**
   * The newest dialog Robolectric tracked, which must be a showing MaterialDialog. Tests call this
   * again after each action rather than keeping the dialog.
   */
  static MaterialDialog dialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d instanceof MaterialDialog && d.isShowing());
    return (MaterialDialog) d;
  }

  @Test
  public void browseSalesDocumentsWithSummaryAndFilters() {
    Activity main = start();
    String apples = sale("XS", "31", 2, 20, 6.5, "");
    String bananas = sale("XS", "32", 1, 12, 45, "");
    String back = sale("XT", "31", 1, 10, 6.5, "");
    View page = saleDocPage(main);
    // The page loads from the backend, so the stat line is polled until it counts all three sales.
    waitUntil(() -> text(page, R.id.tv_show_stat).startsWith("单数: 3"), 5000);
    assertTrue(text(page, R.id.tv_show_stat), text(page, R.id.tv_show_stat).contains("重量: 22"));
    String rows = String.join(" ", rows(list(page)));
    assertTrue(rows, rows.contains(apples) && rows.contains(bananas) && rows.contains(back) && rows.contains("香蕉"));

    // type: the returns only
    click(page, R.id.tv_doc_type);
    // Entry tv1 of the type picker filters the list to the single return.
    click(root(main), R.id.doc_type_tv1);
    settle();
    assertEquals("退货单据", text(page, R.id.tv_doc_type));
    waitUntil(() -> text(page, R.id.tv_show_stat).startsWith("单数: 1"), 5000);
    assertTrue(String.join(" ", rows(list(page))).contains(back));

    // text: a document number, among all valid documents
    advance(600);
    click(page, R.id.tv_doc_type);
    click(root(main), R.id.doc_type_tv0);
    // Type tv0 together with the banana sale's number narrows the list to that one sale.
    type(page, R.id.et_search, bananas);
    advance(600);
    waitUntil(() -> text(page, R.id.tv_show_stat).startsWith("单数: 1"), 5000);
    rows = String.join(" ", rows(list(page)));
    assertTrue(rows, rows.contains(bananas) && !rows.contains(apples));

    // employee: 0001 made none of them
    type(page, R.id.et_search, "");
    advance(600);
    settle();
    click(page, R.id.tv_employee);
    clickRow(root(main).findViewById(R.id.employee_rv), "店员小王");
    // sale() posts as the employee who logged in, so filtering on the other employee leaves no
    // rows.
    waitUntil(() -> text(page, R.id.tv_show_stat).startsWith("单数: 0"), 5000);

    // the same list under 更多
    Activity docs = fromMore(main, R.id.item_product);
    assertTrue(text(root(docs), R.id.stateText).startsWith("单数: 3"));
    rows = String.join(" ", rows(list(root(docs))));
    assertTrue(rows, rows.contains(apples) && rows.contains(bananas) && rows.contains(back));
  }

  @Test
  public void saleDetailReprintVoidAndReenter() {
    Activity main = start();
    String apples = sale("XS", "31", 2, 20, 6.5, "");
    String bananas = sale("XS", "32", 1, 12, 45, "");
    View page = saleDocPage(main);
    // Waiting for both sales to be listed makes sure the rows exist before clickRow looks for
    // them.
    waitUntil(() -> text(page, R.id.tv_show_stat).startsWith("单数: 2"), 5000);

    clickRow(page, bananas);
    Activity detail = next();
    String shown = String.join(" ", texts(root(detail)));
    assertTrue(shown, shown.contains(bananas) && shown.contains("香蕉") && shown.contains("金额: 45.00") && shown.contains("现金"));
    // Clearing the printed record first means the checks below see only this reprint.
    InnerPrinterManager.clearPrinted();
    click(root(detail), R.id.print_btn);
    // The wait ends on the payment line, which is printed after the number, product and amount
    // checked next.
    waitUntil(() -> printed().contains("支付方式"), 5000);
    assertTrue(printed(), printed().contains("单号:" + bananas) && printed().contains("香蕉") && printed().contains("45.00"));

    // void, with a remark: the server keeps it as voided, the list drops it from its totals
    click(root(detail), R.id.reject_btn);
    dialog().getInputEditText().setText("录错了");
    tap(dialog().getActionButton(DialogAction.POSITIVE));
    assertTrue(detail.isFinishing());
    // state=0 asks the backend for voided sales. Only bananas should be there, with the remark
    // typed into the dialog.
    String voided = http("GET", "/api/tenant/sales?state=0", null);
    assertTrue(voided, voided.contains(bananas) && voided.contains("录错了") && !voided.contains(apples));
    // The page total drops from 2 to 1 once the void is saved.
    waitUntil(() -> text(page, R.id.tv_show_stat).startsWith("单数: 1"), 5000);

    // void and re-enter: the sale's lines come back in a new sale
    clickRow(page, apples);
    detail = next();
    click(root(detail), R.id.reject_btn);
    // The neutral button is void-and-re-enter. It opens a new sale with the voided sale's lines.
    tap(dialog().getActionButton(DialogAction.NEUTRAL));
    Activity again = next();
    shown = String.join(" ", texts(root(again)));
    // The re-entered sale carries the apple line of 20 at 6.5, so it collects 130.00.
    assertTrue(shown, shown.contains("重录销售") && shown.contains("张三") && shown.contains("2件20斤") && shown.contains("收款: 130.00"));
    // Re-entering also voids the original sale at the backend.
    assertTrue(http("GET", "/api/tenant/sales?state=0", null).contains(apples));
    quickAdd(again, "香蕉"); // one more 香蕉 of 45.00 from the grid
    // 130.00 plus one banana at 45.00 gives 175.00.
    assertTrue(String.join(" ", texts(root(again))).contains("收款: 175.00"));
    click(root(again), R.id.btnSubmitOrder); // the re-entered sale goes through the checkout
    Activity submit = next();
    // The credit question is answered no, so payment goes on to the keypad.
    dialog().getActionButton(DialogAction.NEGATIVE).performClick(); // not on credit
    settle();
    keypadDone(root(submit), R.id.keyboard_view);
    // A valid sale with weight 20.0 appears only once the checkout has posted the re-entered sale.
    waitUntil(() -> http("GET", "/api/tenant/sales?state=1", null).contains("\"productWeight\":20.0"), 5000);
    assertTrue(http("GET", "/api/tenant/sales?state=1", null).contains("\"productId\":\"32\""));
  }

  @Test
  public void reviseSaleAndRefuseRevisingAVoidedOne() {
    Activity main = start();
    String apples = sale("XS", "31", 2, 20, 6.5, "");
    String bananas = sale("XS", "32", 1, 12, 45, "");
    View page = saleDocPage(main);
    clickRow(page, apples);
    Activity detail = next();
    click(root(detail), R.id.revise_btn);
    Activity revise = next();
    String shown = String.join(" ", texts(root(revise)));
    // The revise screen starts from the kept sale: 2 pieces, 20 in weight, 130.00.
    assertTrue(shown, shown.contains(apples) && shown.contains("2件20斤") && shown.contains("收款: 130.00"));
    clickRow(revise.findViewById(R.id.rv_shop_cart), "苹果"); // the line: 30斤 instead of 20
    View form = dialogFragment(revise);
    type(form, R.id.et_sale_product_confirm_weight, "30");
    keypadDone(form, R.id.keyboard_sale_product_confirm);
    // A weight of 30 at 6.5 gives 195.00.
    assertTrue(String.join(" ", texts(root(revise))).contains("收款: 195.00"));
    quickAdd(revise, "香蕉"); // and one 香蕉 of 45.00 from the grid
    // 195.00 plus 45.00 gives 240.00.
    assertTrue(String.join(" ", texts(root(revise))).contains("收款: 240.00"));
    click(root(revise), R.id.btn_revise_sale_return_submit);
    Activity submit = next();
    // With credit declined, the backend later records the payment mode WZF.
    tap(dialog().getActionButton(DialogAction.NEGATIVE)); // not on credit: paid by 微支付
    settle();

    // 备注 and 抹零 go with the sale (baskets, customer expense and guides are off in the shop's config, so their rows don't show)
    click(root(submit), R.id.btnExtraYGMoney);
    dialog().getInputEditText().setText("补了十斤");
    tap(dialog().getActionButton(DialogAction.POSITIVE));
    advance(600);
    click(root(submit), R.id.btnRemark); // 抹零: the whole amount first, then what is typed
    // Opening the rounding-off field fills it with the whole amount of 240 before anything is
    // typed.
    assertTrue(text(root(submit), R.id.etYGMoney).startsWith("240"));
    type(root(submit), R.id.etYGMoney, "5");
    InnerPrinterManager.clearPrinted();
    keypadDone(root(submit), R.id.keyboard_view);
    // Finishing the checkout starts the main screen. Its intent is awaited before the backend is
    // checked.
    waitUntil(() -> peekNext() != null, 5000);
    assertEquals("com.belmero.czb.hd.main.MainActivity", peekNext().getComponent().getClassName());
    String kept = http("GET", "/api/tenant/sales?kw=" + apples, null);
    // The backend keeps the revised sale under the same number: new weight, extra banana line,
    // remark, rounding off of 5, and a modified time.
    assertTrue(kept, kept.contains("\"payModes\":\"WZF\"") && kept.contains("modifiedTime") && kept.contains("\"productWeight\":30.0")
        && kept.contains("补了十斤") && kept.contains("\"mlMoney\":5.0") && kept.contains("\"productId\":\"32\""));
    waitUntil(() -> printed().contains("单号:" + apples), 5000);

    // a sale voided meanwhile (at another till) can no longer be revised
    clickRow(page, bananas);
    detail = next();
    // The void happens after the detail screen opened, so that screen still shows the revise
    // button.
    delete(bananas);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    click(root(detail), R.id.revise_btn);
    settle();
    // No screen starts. A dialog shows the voided notice instead.
    assertNull(peekNext());
    assertTrue(texts(dialog().getView()).toString(), texts(dialog().getView()).contains("单据已反结"));
  }

  @Test
  public void documentOperationsByState() {
    Activity main = start();
    String apples = sale("XS", "31", 2, 20, 6.5, "");
    String bananas = sale("XS", "32", 1, 12, 45, "");
    // Voided before the operations screen opens, so its default view lists only the apples sale.
    delete(bananas);
    Activity ops = fromMore(main, R.id.item_order);
    waitUntil(() -> "单数: 1".equals(text(root(ops), R.id.tv_count)), 5000);
    String rows = String.join(" ", rows(list(root(ops))));
    assertTrue(rows, rows.contains(apples) && !rows.contains(bananas));

    click(root(ops), R.id.tv_type);
    // tv1 switches to voided documents, where only bananas is left.
    click(root(ops), R.id.doc_type_tv1); // 已反结
    settle();
    assertEquals("单数: 1", text(root(ops), R.id.tv_count));
    clickRow(root(ops), bananas);
    Activity detail = next();
    assertEquals("作废单详情", text(root(detail), R.id.title_tv));
    // A voided document's detail hides both void and revise.
    assertEquals(View.GONE, detail.findViewById(R.id.reject_btn).getVisibility());
    assertEquals(View.GONE, detail.findViewById(R.id.revise_btn).getVisibility());
  }

  @Test
  public void productSalesSummaryDrillDownAndPrint() {
    Activity main = start();
    // Apples are sold twice (20 and 10 in weight) and bananas once, so the summary shows 2
    // products, 240.00 and weight 42.
    sale("XS", "31", 2, 20, 6.5, "");
    sale("XS", "32", 1, 12, 45, "");
    sale("XS", "31", 1, 10, 6.5, "");
    Activity summary = fromMore(main, R.id.item_purchase);
    String shown = String.join(" ", texts(root(summary)));
    assertTrue(shown, shown.contains("商品: 2") && shown.contains("金额: 240.00") && shown.contains("重量: 42"));
    clickRow(root(summary), "苹果");
    Activity product = next();
    shown = String.join(" ", texts(root(product)));
    // The apple drill-down combines two sales: 2 + 1 = 3 pieces and 130 + 65 = 195.00.
    assertTrue(shown, shown.contains("单数: 2") && shown.contains("件数: 3") && shown.contains("金额: 195.00"));
    InnerPrinterManager.clearPrinted();
    click(root(product), R.id.tv_print);
    waitUntil(() -> printed().contains("金额: 195.00") && printed().contains("单数: 2"), 5000);
    // The print holds only the chosen product's lines.
    assertTrue(printed(), printed().contains("商品:苹果") && printed().contains("单数: 2") && !printed().contains("香蕉"));
  }

  @Test
  public void salesStatisticsPage() {
    Activity main = start();
    sale("XS", "31", 2, 20, 6.5, "");
    Activity overview = fromMore(main, R.id.item_vip);
    String url = Shadows.shadowOf((android.webkit.WebView) overview.findViewById(R.id.web_view)).getLastLoadedUrl();
    // Locale.ROOT keeps the digits ASCII, so the date matches the one the app puts in the URL.
    String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
    assertTrue(url, url.startsWith(BackendServer.baseUrl() + "/web/sale-overview?t=") && url.contains("st=" + today + " 00:00:00"));
    // The path is taken off the base URL and its space is encoded, because the start time holds a
    // space between date and time.
    String page = http("GET", url.substring(BackendServer.baseUrl().length()).replace(" ", "%20"), null);
    // The page fetched from the backend must show the admin and the 130.0 sale.
    assertTrue(page, page.contains("管理员") && page.contains("130.0"));
  }

  /** The dialog fragment the screen shows last. */
  static androidx.fragment.app.DialogFragment topDialog(Activity a) {
    // Fragments are searched from the end, so the last one added wins when several dialogs are
    // attached.
    List<Fragment> all = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
    for (int i = all.size() - 1; i >= 0; i--) {
      if (all.get(i) instanceof androidx.fragment.app.DialogFragment) return (androidx.fragment.app.DialogFragment) all.get(i);
    }
    throw new AssertionError("no dialog");
  }

  /** The view of the dialog fragment the screen shows last. */
  static View dialogFragment(Activity a) {
    // Returns the decor view, so fields inside the dialog can be found by id like any screen's.
    return topDialog(a).getDialog().getWindow().getDecorView();
  }

  @Test
  public void customerExpenseRecordsAndTheirTypes() {
    Activity main = start();
    // Only the first sale carries an expense line (12.50), so the records count 1 document.
    String freight = sale("XS", "31", 2, 20, 6.5, ",\"szList\":[{\"szTypeId\":\"61\",\"szTypeName\":\"运费\",\"szMoney\":12.5}]");
    sale("XS", "32", 1, 12, 45, "");
    Activity records = fromMore(main, R.id.item_swh);
    assertEquals("单数: 1", text(root(records), R.id.count_tv));
    assertEquals("金额: 12.50", text(root(records), R.id.money_tv));
    assertTrue(rows(list(root(records))).containsAll(java.util.Arrays.asList("张三", "运费", "12.50")));
    clickRow(root(records), "运费");
    assertTrue(String.join(" ", texts(root(next()))).contains(freight));

    click(root(records), R.id.tv_sz_type);
    Activity types = next();
    click(root(types), R.id.add_view);
    settle();
    View form = dialogFragment(types);
    // A 2-character code is refused, and nothing reaches the backend.
    type(form, R.id.code_edit, "12"); // a code must have 4 characters
    type(form, R.id.nameEdit, "装卸费");
    click(form, R.id.saveButton);
    assertFalse(http("GET", "/api/tenant/sz-types", null).contains("装卸费"));
    advance(600);
    // Only the code is retyped. The name typed before stays in the form.
    type(form, R.id.code_edit, "0012");
    click(form, R.id.saveButton);
    // the list reloads from the server after the save
    waitUntil(() -> rows(list(root(types))).containsAll(java.util.Arrays.asList("0012", "装卸费")), 5000);

    // edit its name, then make it the default type
    tap(row(list(root(types)), 0).findViewById(R.id.button));
    form = dialogFragment(types);
    type(form, R.id.nameEdit, "搬运费");
    advance(600);
    click(form, R.id.saveButton);
    // the list reloads from the server after the save
    waitUntil(() -> rows(list(root(types))).contains("搬运费"), 5000);
    // The checkbox marks the type as default, which the backend then keeps.
    tap(row(list(root(types)), 0).findViewById(R.id.cb_enable));
    String kept = http("GET", "/api/tenant/sz-types?documentType=HYXSZC", null);
    // The rename replaces the old name instead of adding a second type.
    assertTrue(kept, kept.contains("\"szTypeName\":\"搬运费\"") && kept.contains("\"defaultFlag\":true") && !kept.contains("装卸费"));
  }

  @Test
  public void reviseAndReenterSaleReturns() {
    Activity main = start();
    String back = sale("XT", "31", 1, 10, 6.5, "");
    String back2 = sale("XT", "32", 1, 12, 45, "");
    View page = saleDocPage(main);
    clickRow(page, back);
    Activity detail = next();
    assertEquals("退货单详情", text(root(detail), R.id.title_tv));
    click(root(detail), R.id.revise_btn);
    Activity revise = next();
    String shown = String.join(" ", texts(root(revise)));
    assertTrue(shown, shown.contains("1件10斤") && shown.contains("退款: 65.00"));
    // On the revise screen for returns, this button shows the refund and the submit button empties
    // the lines.
    assertEquals("退款: 65.00", text(root(revise), R.id.btn_cancel)); // the submit button shows the refund
    click(root(revise), R.id.btn_revise_sale_return_submit); // 清空 empties the lines
    assertEquals("确认清空选择商品？", dialog().getContentView().getText().toString());
    tap(dialog().getActionButton(DialogAction.POSITIVE));
    // Clearing the lines brings the refund down to 0.00.
    waitUntil(() -> "退款: 0.00".equals(text(root(revise), R.id.btn_cancel)), 5000);
    click(root(revise), R.id.back_btn); // give up this revision and start it again
    tap(dialog().getActionButton(DialogAction.POSITIVE));
    click(root(detail), R.id.revise_btn);
    Activity reviseAgain = next();
    // The cleared revision was given up, so a new one starts from the kept 65.00 again.
    assertEquals("退款: 65.00", text(root(reviseAgain), R.id.btn_cancel));
    click(root(reviseAgain), R.id.btn_cancel);
    Activity submit = next();
    click(root(submit), R.id.btnExtraYGMoney); // 备注, as the screen's binding wires it
    dialog().getInputEditText().setText("烂了一箱");
    tap(dialog().getActionButton(DialogAction.POSITIVE));
    keypadDone(root(submit), R.id.keyboard_view);
    waitUntil(() -> peekNext() != null, 5000);
    assertEquals("com.belmero.czb.hd.main.MainActivity", peekNext().getComponent().getClassName());
    String kept = http("GET", "/api/tenant/sales?kw=" + back, null);
    assertTrue(kept, kept.contains("modifiedTime") && kept.contains("\"productWeight\":-10.0") && kept.contains("烂了一箱"));
    // the revised return's totals keep the return's sign (the app sends its lines' money unsigned)
    com.alibaba.fastjson.JSONObject revised = com.alibaba.fastjson.JSON.parseObject(kept).getJSONArray("data").getJSONObject(0);
    // The kept return is -10 at 6.5, so both totals stay at -65.0.
    assertEquals(-65.0, revised.getDoubleValue("totalMoney"), 0.001);
    assertEquals(-65.0, revised.getDoubleValue("realMoney"), 0.001);

    clickRow(page, back2);
    detail = next();
    click(root(detail), R.id.reject_btn);
    tap(dialog().getActionButton(DialogAction.NEUTRAL));
    Activity again = next();
    shown = String.join(" ", texts(root(again)));
    // Re-entering a return opens a return entry with the 12 of bananas at 45.00.
    assertTrue(shown, shown.contains("重录退货") && shown.contains("1件12斤") && shown.contains("退款: 45.00"));
    click(root(again), R.id.btnSubmitOrder); // the re-entered return goes through the checkout
    submit = next();
    keypadDone(root(submit), R.id.keyboard_view);
    // A valid sale holding product 32 shows that the re-entered return was posted.
    waitUntil(() -> http("GET", "/api/tenant/sales?state=1", null).contains("\"productId\":\"32\""), 5000);
  }

  @Test
  public void salesDiscountsTotalTheRoundingOffTheRowsShow() {
    start();
    // Only this sale has a rounding off (3). The apple sale adds none, so the discounts page shows
    // 3.00.
    sale("XS", "32", 2, 0, 45, ",\"mlMoney\":3");
    sale("XS", "31", 0, 10, 6.5, "");
    Activity discounts = open(com.belmero.czb.hd.sale.activity.other.SaleDiscountActivity.class);
    waitUntil(() -> texts(root(discounts)).contains("折让: 3.00"), 5000);
  }

  /** As AppRun.startToMain, but the employee chosen at the employee login is 0001 (店员小王: sale, vip_sq, vip_edit). */
  static Activity startAsClerk() {
    hostServices();
    open(com.belmero.czb.hd.LauncherActivity.class);
    // Moves the clock past the launcher's delay so its next screen is started.
    advance(2500);
    Activity screen = follow();
    // The agreement dialog must be accepted before login.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnAgree);
    click(root(screen), R.id.fragment_employee_phone_tv_password_login);
    type(root(screen), R.id.account_input, "shop001");
    type(root(screen), R.id.password_input, "123456");
    ((android.widget.CheckBox) screen.findViewById(R.id.remember_check_box)).setChecked(true);
    click(root(screen), R.id.login_button);
    screen = followTo(com.belmero.czb.hd.login.activity.EmployeeLoginActivity.class);
    ((android.widget.Spinner) screen.findViewById(R.id.employee_spinner)).setSelection(1);
    settle();
    type(root(screen), R.id.input_text, "111111");
    click(root(screen), R.id.btn_login);
    screen = followTo(com.belmero.czb.hd.main.MainActivity.class);
    // Intents from the login are dropped, so the test's first lookup sees only screens it starts
    // itself.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    return screen;
  }

  @Test
  public void aClerkWithoutTheRightsCanNeitherVoidNorRevise() {
    Activity main = startAsClerk();
    String apples = sale("XS", "31", 2, 20, 6.5, "");
    View page = saleDocPage(main);
    clickRow(page, apples);
    Activity detail = next();
    // The detail shows the clerk as the sale's employee, because sale() posts as whoever logged
    // in.
    assertTrue(texts(root(detail)).contains("客户: 张三  职员: 店员小王"));
    click(root(detail), R.id.reject_btn);
    click(root(detail), R.id.revise_btn);
    settle();
    // Neither tap opens a screen or leaves a dialog showing, and the sale is not voided at the
    // backend.
    assertNull(peekNext());
    Dialog d = ShadowDialog.getLatestDialog();
    assertFalse(d != null && d.isShowing());
    assertFalse(http("GET", "/api/tenant/sales?state=0", null).contains(apples));
  }
}
