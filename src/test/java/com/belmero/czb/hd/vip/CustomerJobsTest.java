/*
 * Drives the app's customer (客户) features end to end under Robolectric against a local backend
 * server started once for the class. Each test logs in to the cashier's main screen, reaches the
 * customer page or an entry of 更多, and taps rows, dialogs and keypads. It then checks on-screen
 * texts, toasts, printed output and the server's records. The fields main and cur hold the main
 * screen and the screen being driven: next(), more() and start() move cur, and tests set it back
 * to main after leaving a child screen. A lifecycle callback registered before each test records
 * the activities created, and the after-method uses that list to destroy them or unsubscribe them
 * from EventBus before the next test.
 */
package com.belmero.czb.hd.vip;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.LauncherActivity;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.main.adapter.MainMenuAdapter;
import com.belmero.czb.hd.vip.adapter.VipAdapter;
import com.belmero.czb.hd.vip.adapter.VipInfoAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** The customer jobs (客户), from the cashier's main screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

  /**
   * The screen each id opens is named in its trailing comment; more() taps the id on the 更多 page
   * and follows the screen it opens.
   */
  private static final int MORE_CUSTOMERS = R.id.item_sale;       // 更多: 客户资料 (VipActivity)
  private static final int MORE_PAY_SUMMARY = R.id.item_salethth;     // 更多: 客户收款汇总 (VipPaySummaryActivity)
  private static final int MORE_SETTLEMENT_DOCS = R.id.item_saleth; // 更多: 客户结算单据 (VipSettlementDocNetActivity)
  private static final int MORE_CUSTOMER_STATS = R.id.item_swhth;  // 更多: 客户统计 (VipTjActivity)

  /**
   * main is the MainActivity that start() reaches. cur is the screen that root(cur), dialog(),
   * top() and vipRow() work on; it is reassigned whenever a new screen opens, or set back to main
   * when a test returns.
   */
  private FragmentActivity main;
  private FragmentActivity cur;

  /**
   * Runs once before any test of the class, so each test's start() logs in against a server that
   * is already up.
   */
  @BeforeClass
  public static void server() {
    startServer();
  }

  /**
   * Activities created and not yet destroyed, in order of creation; after a recreate() the newest
   * entry is the new instance.
   */
  private final List<Activity> opened = new java.util.ArrayList<>();

  @Before
  public void freshServer() {
    // JUnit makes a new test instance per test, so each callback fills only that test's own list:
    // it adds on create and removes on destroy.
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity a, android.os.Bundle b) { opened.add(a); }
      @Override public void onActivityStarted(Activity a) {}
      @Override public void onActivityResumed(Activity a) {}
      @Override public void onActivityPaused(Activity a) {}
      @Override public void onActivityStopped(Activity a) {}
      @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
      @Override public void onActivityDestroyed(Activity a) { opened.remove(a); }
    });
  }

  /**
   * Closes the screens this test opened, so that none stays subscribed to the app's events in the
   * next test. The main screen's own close ends the process, so it and its pages only unsubscribe.
   */
  @After
  public void closeScreens() {
    // Activities still subscribed would receive later tests' events, so each opened screen is
    // either destroyed or unsubscribed here.
    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
    // The list is copied because callActivityOnDestroy fires onActivityDestroyed, which removes
    // from opened while the loop runs.
    for (Activity a : new java.util.ArrayList<>(opened)) {
      // Per the doc comment, closing MainActivity would end the process, so the activity and each
      // of its fragments are only unregistered instead.
      if (a instanceof com.belmero.czb.hd.main.MainActivity) {
        if (bus.isRegistered(a)) bus.unregister(a);
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
          if (bus.isRegistered(f)) bus.unregister(f);
        }
      } else {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
      }
    }
  }

  @Test
  public void customerListSearchesAndSumsTheDebts() {
    // customers() logs in as 0000 and opens menu index 2; the seeded data shows two customers and
    // no debt.
    customers();
    see("客户: 2");
    see("应收欠款: 0.00");

    // Typing into the search field filters the list; "张" leaves one row, and the adapter's size
    // confirms the header count.
    type(root(main), R.id.clearEditText, "张");
    see("客户: 1");
    vipRow("张三");
    assertEquals(1, size(list(root(main), VipAdapter.class)));

    // The debt of 120.5 is entered while the filter is on; clearing the filter reloads the whole
    // list, and the total is then shown to two decimals.
    enterDebt("张三", "120.5");
    type(root(main), R.id.clearEditText, "");
    see("应收欠款: 120.50");

    // 排序 by balance, ascending: the largest debt first
    RecyclerView rv = list(root(main), VipAdapter.class);
    // Before the sort is tapped, 散客 (no debt) comes before 张三 (120.50); tapping the sort control
    // reverses that order.
    waitUntil(() -> names(rv).equals(List.of("散客", "张三")), 8000);
    tap(root(main), R.id.sort_up_down_view);
    waitUntil(() -> names(rv).equals(List.of("张三", "散客")), 8000);

    // 刷新: a customer that another client of the shop added shows once the page reloads
    post("/api/tenant/vips", "{\"vipCode\":\"1002\",\"vipName\":\"李四\",\"pinYin\":\"ls\",\"allowCredit\":true,"
        + "\"accountBalance\":0.0,\"backMoney\":0.0,\"enableFlag\":true,\"px\":2}");
    settle();
    assertFalse(names(rv).contains("李四"));
    // Tapping historyDocClickView reloads the list, after which the count becomes 3 and the new
    // row appears.
    tap(root(main), R.id.historyDocClickView);
    see("客户: 3");
    assertTrue(names(rv).toString(), names(rv).contains("李四"));
  }

  @Test
  public void addEditAndReorderCustomers() {
    // start(false) logs in as 0000; the customers screen is reached through 更多 rather than the
    // main menu.
    start(false);
    more(MORE_CUSTOMERS);

    click(root(cur), R.id.add_button);
    settle();
    // In this form birthday_edit takes the customer code, addressEdit the name and email_edit the
    // phone, as the toasts and the saved rows show.
    View form = dialog();
    type(form, R.id.birthday_edit, "12");
    type(form, R.id.addressEdit, "李四");
    tap(form, R.id.confirmBtn);
    // "12" has only two digits, so the form refuses it with a toast and the dialog stays open.
    assertEquals("客户编号不足4位！", toast());
    assertNotNull(dialog());
    // note_label is filled from the name's pinyin initials: 李四 gives "LS".
    assertEquals("LS", ((TextView) form.findViewById(R.id.note_label)).getText().toString());

    // "1002" has the four digits the code needs, so with a phone added the save succeeds and the
    // dialog closes.
    type(form, R.id.birthday_edit, "1002");
    type(form, R.id.email_edit, "13900000002");
    tap(form, R.id.confirmBtn);
    waitUntil(() -> dialog() == null, 5000);
    assertEquals("新增成功", toast());
    settle();
    // Advancing 600 ms lets the search field's 500 ms delayed reload run before the new row is
    // looked up.
    advance(600); // the search field's reload waits 500 ms
    // Tapping tv_flag on the row opens the edit form for that customer.
    tap(vipRow("李四"), R.id.tv_flag);
    View edit = dialog();
    type(edit, R.id.addressEdit, "李四改");
    tap(edit, R.id.confirmBtn);
    waitUntil(() -> dialog() == null, 5000);
    assertEquals("保存成功", toast());
    settle();
    vipRow("李四改");

    // 排序: drag 李四改 above 张三, as the list's touch helper does
    FragmentActivity customers = cur;
    // drain() comes before each tap that opens a screen, so that next() follows this tap's screen.
    drain();
    tap(root(cur), R.id.drag_view);
    cur = next();
    // The drag screen holds a VipDragAdapter list, which is loaded asynchronously; the wait ends
    // once both customers are in it.
    RecyclerView rv = list(root(cur), com.belmero.czb.hd.vip.adapter.VipDragAdapter.class);
    waitUntil(() -> names(rv).size() == 2, 8000);
    assertEquals(List.of("张三", "李四改"), names(rv));
    com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter<?, ?> drag =
        (com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter<?, ?>) rv.getAdapter();
    // The window must be laid out first, or findViewHolderForAdapterPosition returns null for rows
    // that were never bound.
    layout(rv);
    RecyclerView.ViewHolder moving = rv.findViewHolderForAdapterPosition(1);
    // The adapter's drag callbacks are called in the order the touch helper would use: start on
    // row 1, move it onto row 0, lay out again, then end, which saves the new order.
    drag.onItemDragStart(moving);
    drag.onItemDragMoving(moving, rv.findViewHolderForAdapterPosition(0));
    layout(rv);
    drag.onItemDragEnd(moving);
    settle();
    // The drag screen stays open; cur goes back to the customers screen saved before the drag.
    cur = customers;
    click(root(cur), R.id.tv_scroll_top);
    RecyclerView customers2 = list(root(cur), VipInfoAdapter.class);
    // indexOf is checked for -1 first, since a missing row's -1 would otherwise compare as lower
    // than 张三's index.
    waitUntil(() -> names(customers2).indexOf("李四改") >= 0 && names(customers2).indexOf("李四改") < names(customers2).indexOf("张三"), 8000);
  }

  @Test
  public void historicalDebtThenSettlementAndItsDocuments() {
    customers();
    // printer() turns printing on, so entering the debt also prints a historical debt slip.
    printer();
    enterDebt("张三", "300");
    assertEquals("客户历史欠款录入成功！", toast());
    waitUntil(() -> printed().contains("示例水果店(历史欠款单)") && printed().contains("300.00"), 5000);
    reselect("应收欠款: 300.00");

    // tv_stock in the row's 操作 dialog opens the settlement screen for this customer.
    opr("张三", R.id.tv_stock);
    cur = next();
    View pay = root(cur);
    type(pay, R.id.et_settlement, "500");
    // The settlement field will not take more than the debt: 500 typed against a debt of 300 shows
    // 300.00.
    assertEquals("300.00", text(pay, R.id.et_settlement)); // capped at the debt
    type(pay, R.id.et_settlement, "100");
    // The keypad's done key submits the settlement; the screen finishing marks success, and the
    // total then falls to 300 − 100 = 200.
    keypadDone(pay, R.id.view_keyboard);
    waitUntil(() -> cur.isFinishing(), 5000);
    assertEquals("客户结算成功！", toast());
    waitUntil(() -> printed().contains("示例水果店(结算单)") && printed().contains("100.00"), 5000);
    cur = main;
    reselect("应收欠款: 200.00");

    // the customer's settlement documents: the settlement (not the debt it paid), voided
    opr("张三", R.id.tv_deposit);
    cur = next();
    RecyclerView docs = list(root(cur), com.belmero.czb.hd.vip.adapter.VipSettlementDocNetAdapter.class);
    layout(docs);
    assertTrue(texts(root(cur)).toString(), texts(root(cur)).containsAll(List.of("单数: 1", "金额: 100.00")));
    int settlement = -1;
    // The loop keeps the last row whose texts hold 100.00; the following assertion fails if no row
    // does.
    for (int i = 0; i < size(docs); i++) if (texts(rowAt(docs, i)).contains("100.00")) settlement = i;
    assertTrue(texts(docs).toString(), settlement >= 0);
    tap(rowAt(docs, settlement));
    assertTrue(texts(dialog()).toString(), texts(dialog()).contains("结算金额: 100.00"));
    // The printed log is cleared so that the next check can only pass on the reprint from the
    // detail dialog.
    InnerPrinterManager.clearPrinted();
    tap(dialog(), R.id.print_button); // 打印
    waitUntil(() -> printed().contains("示例水果店(结算单)") && printed().contains("100.00"), 5000);
    // Voiding the settlement and confirming leaves no settlement document, and the total returns
    // to the full 300.00.
    tap(dialog(), R.id.void_button);
    confirm();
    waitUntil(() -> texts(root(cur)).contains("单数: 0"), 5000);
    cur.finish();
    cur = main;
    reselect("应收欠款: 300.00");

    // 账单流水 (account history) lists the kept debt
    opr("张三", R.id.continueBtn);
    cur = next();
    assertTrue(String.join(" ", texts(root(cur))).contains("单数: 1"));
    drain();
    // From 账单流水, btn_shls opens 收款流水, which lists that debt once with its 300.00.
    tap(root(cur), R.id.btn_shls); // 收款流水
    cur = next();
    layout(list(root(cur), BaseQuickAdapter.class));
    assertTrue(texts(root(cur)).toString(), texts(root(cur)).contains("单数: 1单") && texts(root(cur)).contains("300.00"));
  }

  @Test
  public void historicalDebtDocumentIsVoided() {
    customers();
    printer();
    // Two debts, 80 and 20, give the historical debt screen two documents.
    enterDebt("张三", "80");
    enterDebt("张三", "20");
    // delBtn opens the row's further operations, and tv_delete opens its historical debt
    // documents.
    opr("张三", R.id.delBtn, R.id.tv_delete);
    cur = next();
    assertTrue(texts(root(cur)).toString(), texts(root(cur)).contains("单数: 2"));
    RecyclerView docs = list(root(cur), BaseQuickAdapter.class);
    layout(docs);
    // The row order is not fixed, so the first row's dialog is read to learn which amount it
    // holds.
    tap(rowAt(docs, 0));
    String debt = texts(dialog()).contains("历史欠款: 80.00") ? "80.00" : "20.00";
    assertTrue(texts(dialog()).toString(), texts(dialog()).contains("历史欠款: " + debt));
    InnerPrinterManager.clearPrinted();
    // tv_print reprints that debt slip, and tv_anti then voids the document once confirmed,
    // leaving one document.
    tap(dialog(), R.id.tv_print);
    waitUntil(() -> printed().contains("示例水果店(历史欠款单)") && printed().contains(debt), 5000);
    tap(dialog(), R.id.tv_anti);
    confirm();
    waitUntil(() -> texts(root(cur)).contains("单数: 1"), 5000);
    cur.finish();
    cur = main;
    // Either remaining total is accepted: voiding 80 leaves 20, and voiding 20 leaves 80.
    reselect("应收欠款: 20.00", "应收欠款: 80.00");
  }

  @Test
  public void settlingSelectedDocuments() {
    customers();
    // Debts of 50 and 70 give a total of 120, which the statement screen shows as 赊欠金额.
    enterDebt("张三", "50");
    enterDebt("张三", "70");
    reselect("应收欠款: 120.00");
    opr("张三", R.id.edit_btn); // 对账/清账单
    cur = next();
    View sqzd = root(cur);
    assertTrue(texts(sqzd).toString(), texts(sqzd).contains("赊欠金额: 120.00"));
    // Settling with nothing ticked only shows a dialog asking for documents; that dialog is
    // dismissed before ticking all.
    tap(sqzd, R.id.settle);
    assertTrue(dialogTexts().contains("请勾选需要结算的单据"));
    ShadowDialog.getLatestDialog().dismiss();
    tap(sqzd, R.id.select_all);
    waitUntil(() -> texts(sqzd).contains("选中单数: 2"), 5000);
    drain();
    tap(sqzd, R.id.settle);
    // With both ticked, the settle screen opens with their sum, 120.00, already filled in.
    cur = next();
    View submit = root(cur);
    assertEquals("120.00", text(submit, R.id.et_settlement));
    keypadDone(submit, R.id.view_keyboard);
    waitUntil(() -> cur.isFinishing(), 5000);
    cur = main;
    reselect("应收欠款: 0.00");

    // the settlement's documents (结算单据 > 操作): the two debts it paid
    opr("张三", R.id.tv_deposit);
    cur = next();
    RecyclerView docs = list(root(cur), com.belmero.czb.hd.vip.adapter.VipSettlementDocNetAdapter.class);
    int settlement = -1;
    for (int i = 0; i < size(docs); i++) if (texts(rowAt(docs, i)).contains("120.00")) settlement = i;
    assertTrue(texts(docs).toString(), settlement >= 0);
    drain();
    tap(rowAt(docs, settlement), R.id.tv_button);
    cur = next();
    assertEquals("VipJSSaleDocNetActivity", cur.getClass().getSimpleName());
    layout(list(root(cur), BaseQuickAdapter.class));
    List<String> paid = texts(root(cur));
    assertTrue(paid.toString(), paid.contains("50.00") && paid.contains("70.00"));

    // 账单流水: a debt's paid part lists the settlement that paid it; 关闭 closes that list, and
    // voided from it (全选, 作废) the settlement leaves the two documents owed again
    cur = main;
    opr("张三", R.id.continueBtn);
    cur = next();
    RecyclerView history = list(root(cur), BaseQuickAdapter.class);
    layout(history);
    int debt = -1;
    // The loop runs from the end backwards and assigns on every match, so it keeps the lowest
    // index marked 已结清. For example, matches at 1 and 3 leave 1.
    for (int i = size(history) - 1; i >= 0; i--) if (texts(rowAt(history, i)).contains("已结清")) debt = i;
    // The adapter item is a MultiTypeItem wrapping a DocumentRecord; its sale id is kept for the
    // server check after the void.
    String debtId = ((com.belmero.czb.hd.common.bean.DocumentRecord) ((com.belmero.czb.hd.common.bean.MultiTypeItem)
        ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().get(debt)).getData()).getSale().getId();
    // tv_qk_action opens the dialog of the settlements that paid this debt; it is closed and
    // opened again to check that reopening reloads it.
    tap(rowAt(history, debt).findViewById(R.id.tv_qk_action));
    RecyclerView pays = list(dialog(), com.belmero.czb.hd.vip.adapter.VipCkzdSettlementDocAdapter.class);
    waitUntil(() -> size(pays) == 1, 5000);
    layout(pays);
    assertTrue(texts(pays).toString(), texts(pays).contains("120.00"));
    tap(dialog(), R.id.close_button);
    waitUntil(() -> dialog() == null, 5000);
    tap(rowAt(history, debt).findViewById(R.id.tv_qk_action));
    RecyclerView again = list(dialog(), com.belmero.czb.hd.vip.adapter.VipCkzdSettlementDocAdapter.class);
    waitUntil(() -> size(again) == 1, 5000);
    // Submitting with nothing ticked shows a MaterialDialog asking for documents, and nothing is
    // voided.
    tap(dialog(), R.id.submit_button);
    assertTrue(matDialog(), matDialog().contains("请勾选需要作废的单据"));
    ShadowDialog.getLatestDialog().dismiss();
    // 全选 ticks the one settlement, after which the button reads 全不选 and the count reads 选中:1单.
    tap(dialog(), R.id.select_all_button);
    assertTrue(texts(dialog()).toString(), texts(dialog()).containsAll(List.of("全不选", "选中:1单")));
    tap(dialog(), R.id.submit_button);
    confirm();
    waitUntil(() -> dialog() == null, 5000);
    assertEquals("作废成功！", toast());
    // After the void, the server lists no payments for the debt.
    assertEquals(0, JSON.parseObject(http("GET", "/api/tenant/sales/" + debtId + "/pay", null)).getJSONArray("data").size());
    // Texts are gathered across all rows, since each debt's 赊欠 amount may sit on a different row.
    waitUntil(() -> {
      List<String> rows = new java.util.ArrayList<>();
      for (int i = 0; i < size(history); i++) rows.addAll(texts(rowAt(history, i)));
      return rows.containsAll(List.of("赊欠:50.00", "赊欠:70.00"));
    }, 5000);
    cur.finish();
    cur = main;
    reselect("应收欠款: 120.00");

    // one of the two ticked and settled: 客户结算单据 › that settlement › its documents hold that debt alone
    opr("张三", R.id.edit_btn);
    cur = next();
    View one = root(cur);
    RecyclerView owed = list(one, BaseQuickAdapter.class);
    List<?> bills = ((BaseQuickAdapter<?, ?>) owed.getAdapter()).getData();
    int tick = -1;
    // Only items of type 2 are candidates, the same type counted at the end, and the 50.00 one is
    // ticked.
    for (int i = 0; i < bills.size(); i++) {
      if (((com.belmero.czb.hd.common.bean.MultiTypeItem) bills.get(i)).getItemType() == 2 && texts(rowAt(owed, i)).contains("50.00")) tick = i;
    }
    assertTrue(texts(owed).toString(), tick >= 0);
    // The sale code is kept to find this document under the settlement later.
    String code = ((com.belmero.czb.hd.common.bean.DocumentRecord) ((com.belmero.czb.hd.common.bean.MultiTypeItem) bills.get(tick)).getData()).getSale().getSaleCode();
    tap(rowAt(owed, tick).findViewById(R.id.iv_select));
    waitUntil(() -> texts(one).contains("选中单数: 1"), 5000);
    drain();
    tap(one, R.id.settle);
    cur = next();
    // Ticking one document fills the settle screen with that document's 50.00 alone, leaving 120 −
    // 50 = 70 owed.
    assertEquals("50.00", text(root(cur), R.id.et_settlement));
    keypadDone(root(cur), R.id.view_keyboard);
    waitUntil(() -> cur.isFinishing(), 5000);
    cur = main;
    reselect("应收欠款: 70.00");
    // 客户结算单据 is reached from 更多 this time, and the settlement is found by its 50.00.
    more(MORE_SETTLEMENT_DOCS);
    RecyclerView settlements = list(root(cur), com.belmero.czb.hd.vip.adapter.VipSettlementDocNetAdapter.class);
    int paidOne = -1;
    for (int i = 0; i < size(settlements); i++) if (texts(rowAt(settlements, i)).contains("50.00")) paidOne = i;
    assertTrue(texts(settlements).toString(), paidOne >= 0);
    drain();
    tap(rowAt(settlements, paidOne), R.id.tv_button);
    cur = next();
    RecyclerView its = list(root(cur), BaseQuickAdapter.class);
    waitUntil(() -> texts(root(cur)).contains("单数: 1"), 5000);
    layout(its);
    // Exactly one item of type 2 is listed, and its texts carry the code of the ticked document.
    assertEquals(texts(its).toString(), 1, ((BaseQuickAdapter<?, ?>) its.getAdapter()).getData().stream()
        .filter(o -> ((com.belmero.czb.hd.common.bean.MultiTypeItem) o).getItemType() == 2).count());
    assertTrue(texts(its) + " " + code, String.join(" ", texts(its)).contains(code));
  }

  /**
   * The select-settlement dialog (选单结算), which no screen of the program opens: shown here over the
   * customer's 对账 screen with the documents a person ticks there, as that screen would hand them on.
   * A discount lowers the amount, 现金 and a remark are chosen, and 确定 sends the settlement.
   */
  @Test
  public void selectSettlementDialogSettlesWithDiscountAndRemark() {
    customers();
    enterDebt("张三", "50");
    enterDebt("张三", "70");
    reselect("应收欠款: 120.00");
    // The Vip object is read while the main page still shows it, since it goes into the dialog's
    // arguments.
    com.belmero.czb.hd.vip.bean.Vip vip = vip("张三");
    opr("张三", R.id.edit_btn);
    cur = next();
    FragmentActivity sqzd = cur;
    tap(root(sqzd), R.id.select_all);
    waitUntil(() -> texts(root(sqzd)).contains("选中单数: 2"), 5000);
    // Several items can wrap the same sale, so sales are collected once per id; the two debts give
    // two.
    java.util.ArrayList<com.belmero.czb.hd.sale.bean.Sale> sales = new java.util.ArrayList<>();
    for (Object o : ((BaseQuickAdapter<?, ?>) list(root(sqzd), BaseQuickAdapter.class).getAdapter()).getData()) {
      Object d = ((com.belmero.czb.hd.common.bean.MultiTypeItem) o).getData();
      if (d instanceof com.belmero.czb.hd.common.bean.DocumentRecord && sales.stream().noneMatch(
          x -> x.getId().equals(((com.belmero.czb.hd.common.bean.DocumentRecord) d).getSale().getId()))) {
        sales.add(((com.belmero.czb.hd.common.bean.DocumentRecord) d).getSale());
      }
    }
    assertEquals(2, sales.size());
    // These argument keys give the dialog the customer, the sales, their count (2) and their sum
    // (120).
    android.os.Bundle args = new android.os.Bundle();
    args.putSerializable("SELECTED_VIP", vip);
    args.putSerializable("SELECTED_DATA", sales);
    args.putLong("SELECTED_COUNT", 2);
    args.putDouble("SELECTED_MONEY", 120);
    com.belmero.czb.hd.vip.fragment.VipSelectSettlementDialogFragment settlement = new com.belmero.czb.hd.vip.fragment.VipSelectSettlementDialogFragment();
    settlement.setArguments(args);
    com.belmero.czb.hd.util.DialogUtils.showDialog((com.belmero.czb.hd.core.base.BaseActivity<?>) sqzd, settlement);
    settle();
    View form = dialog();
    assertEquals("120.00", text(form, R.id.settle_money));
    // A discount of 20 lowers the settle amount from 120.00 to 100.00.
    type(form, R.id.discount_money, "20");
    assertEquals("100.00", text(form, R.id.settle_money));
    tap(form, R.id.payType2XJ);
    // remark_view opens an input MaterialDialog; once its text is confirmed, remark_tv reads 查看备注.
    tap(form, R.id.remark_view);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("月底结清");
    confirm();
    assertEquals("查看备注", text(form, R.id.remark_tv));
    tap(form, R.id.confirm_view);
    waitUntil(() -> "结算成功！".equals(toast()), 5000);
    // The ticking screen closes after the settlement succeeds.
    waitUntil(sqzd::isFinishing, 5000);
    JSONObject sent = null;
    // The loop keeps the last HYXDJS sale of the first 50 returned, which here is the settlement
    // just sent.
    for (Object o : JSON.parseObject(http("GET", "/api/tenant/sales?pageIndex=1&pageSize=50", null)).getJSONArray("data")) {
      if ("HYXDJS".equals(((JSONObject) o).getString("documentType"))) sent = (JSONObject) o;
    }
    assertNotNull(sent);
    assertEquals("月底结清", sent.getString("description"));
    // receivedMoney is the discounted 100, payDiscountMoney the 20 off, payModes XJ for the cash
    // choice, and saleList holds both debts.
    assertEquals(100.0, sent.getDoubleValue("receivedMoney"), 0.001);
    assertEquals(20.0, sent.getDoubleValue("payDiscountMoney"), 0.001);
    assertEquals("XJ", sent.getString("payModes"));
    assertEquals(2, sent.getJSONArray("saleList").size());
    cur = main;
    reselect("应收欠款: 0.00");
  }

  /**
   * The recharge screen (充值), which no screen of the program opens: started for 张三 as a caller would,
   * it previews the balance after the amount, takes a remark, recharges, and its 返回 closes it.
   */
  @Test
  public void rechargePreviewsTheBalanceTakesARemarkAndGoesBack() {
    customers();
    // The screen is opened directly with the customer under the "VIP" extra, as a caller would
    // start it.
    android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
        com.belmero.czb.hd.vip.activity.opr.VipRechargeActivity.class);
    intent.putExtra("VIP", vip("张三"));
    FragmentActivity recharge = cur = open(com.belmero.czb.hd.vip.activity.opr.VipRechargeActivity.class, intent);
    // fee_view previews the amount typed, with two decimals: it shows 0.00 at first and 88.50
    // after "88.5".
    assertEquals("0.00", text(root(cur), R.id.fee_view));
    type(root(cur), R.id.amountInput, "88.5");
    assertEquals("88.50", text(root(cur), R.id.fee_view));
    // Choosing rb_alipay shows 支付宝 in amount_hint, and the server then records payModes ZFB.
    tap(root(cur), R.id.rb_alipay);
    assertEquals("支付宝", text(root(cur), R.id.amount_hint));
    tap(root(cur), R.id.iv_memo);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("预存");
    confirm();
    // The keypad's done key sends the recharge; the screen closes once it succeeds.
    keypadDone(root(cur), R.id.keyboard);
    waitUntil(() -> "客户充值成功！".equals(toast()) && recharge.isFinishing(), 5000);
    String kept = http("GET", "/api/tenant/sales?pageIndex=1&pageSize=50", null);
    assertTrue(kept, kept.contains("\"documentType\":\"HYCZ\"") && kept.contains("\"description\":\"预存\"")
        && kept.contains("\"payModes\":\"ZFB\""));
    // A second instance is opened with the same intent only to check that iv_back_action finishes
    // it.
    cur = open(com.belmero.czb.hd.vip.activity.opr.VipRechargeActivity.class, intent);
    tap(root(cur), R.id.iv_back_action);
    assertTrue(cur.isFinishing());
  }

  @Test
  public void paymentSummaryAndSettlementDocumentsFromMore() {
    // Sets up a debt of 300 with 100 of it settled, leaving 200 owed.
    settleHundredOfAThreeHundredDebt();
    // 账单流水: the settlement paid 100 of the debt, which lists it
    RecyclerView pays = debtsSettlements();
    layout(pays);
    assertTrue(texts(pays).toString(), texts(pays).contains("100.00"));
    // The paid-part dialog is a dialog fragment; it is dismissed before the history screen is
    // finished.
    top().dismiss();
    cur.finish();
    cur = main;
    menu(-1);
    more(MORE_PAY_SUMMARY);
    // 赊账 300 (the historical debt), 微支付 100 (the settlement), 400 in all
    List<String> summary = texts(root(cur));
    // The payment summary shows the 300 debt, the 100 settlement and their sum, 300 + 100 = 400.
    assertTrue(summary.toString(), summary.contains("300.00") && summary.contains("100.00") && summary.contains("400.00"));
    cur.finish();
    cur = main;
    more(MORE_SETTLEMENT_DOCS);
    // the settlement alone, not the debt
    assertTrue(texts(root(cur)).toString(), texts(root(cur)).containsAll(List.of("单数: 1", "金额: 100.00")));
    cur.finish();
    cur = main;
    // 客户统计 lists the customer once its list is laid out.
    more(MORE_CUSTOMER_STATS);
    RecyclerView stats = list(root(cur), BaseQuickAdapter.class);
    layout(stats);
    assertTrue(texts(root(cur)).toString(), texts(root(cur)).contains("张三"));
  }

  /** 客户 › 张三: a 300 debt entered, then 100 of it settled. */
  private void settleHundredOfAThreeHundredDebt() {
    // Ends with cur back on main, without reloading the total; callers go on through opr() or
    // more().
    customers();
    enterDebt("张三", "300");
    reselect("应收欠款: 300.00");
    opr("张三", R.id.tv_stock);
    cur = next();
    type(root(cur), R.id.et_settlement, "100");
    keypadDone(root(cur), R.id.view_keyboard);
    waitUntil(() -> cur.isFinishing(), 5000);
    cur = main;
  }

  /** 账单流水 › the 200 left of the debt › its paid part: the list of its one settlement. */
  private RecyclerView debtsSettlements() {
    // Opens 账单流水 from the row's 操作 dialog, the screen on which the remaining debt is listed.
    opr("张三", R.id.continueBtn);
    cur = next();
    RecyclerView history = list(root(cur), BaseQuickAdapter.class);
    layout(history);
    int debt = -1;
    // The loop keeps the last row showing 赊欠:200.00, which is 300 − 100; the following assertion
    // fails if none does.
    for (int i = 0; i < size(history); i++) if (texts(rowAt(history, i)).contains("赊欠:200.00")) debt = i;
    assertTrue(texts(history).toString(), debt >= 0);
    tap(rowAt(history, debt).findViewById(R.id.tv_qk_action));
    // The dialog's list loads asynchronously, so the wait ends once it holds the one settlement.
    RecyclerView pays = list(dialog(), com.belmero.czb.hd.vip.adapter.VipCkzdSettlementDocAdapter.class);
    waitUntil(() -> size(pays) == 1, 5000);
    return pays;
  }

  /** 客户结算单据 › a settlement's detail: it stays open when the screen is made anew, as a turn of the tablet does. */
  @Test
  public void aSettlementsDetailStaysOpenWhenTheScreenIsMadeAnew() {
    settleHundredOfAThreeHundredDebt();
    // A single settlement of 100.00 is listed; tapping it shows its detail dialog.
    more(MORE_SETTLEMENT_DOCS);
    RecyclerView settlements = list(root(cur), com.belmero.czb.hd.vip.adapter.VipSettlementDocNetAdapter.class);
    waitUntil(() -> size(settlements) == 1, 5000);
    tap(rowAt(settlements, 0));
    waitUntil(() -> dialog() != null && texts(dialog()).contains("结算金额: 100.00"), 5000);
    // recreate() destroys this instance and creates a new one; the callback removes the old one
    // from opened and appends the new one.
    cur.recreate();
    settle();
    cur = (FragmentActivity) opened.get(opened.size() - 1); // the screen made anew
    waitUntil(() -> dialog() != null && texts(dialog()).contains("结算金额: 100.00"), 5000);
  }

  /** 账单流水 › a debt's paid part: a settlement ticked and then pulled out of view by a refresh is not voided. */
  @Test
  public void aRefreshOfADebtsSettlementsUnticksThem() {
    settleHundredOfAThreeHundredDebt();
    RecyclerView pays = debtsSettlements();
    // shown is the adapter's own data list, so it reflects what the refresh loads; ticked keeps
    // the item object seen before it.
    List<?> shown = ((BaseQuickAdapter<?, ?>) pays.getAdapter()).getData();
    Object ticked = shown.get(0);
    tap(rowAt(pays, 0));
    assertTrue(texts(dialog()).toString(), texts(dialog()).contains("选中:1单"));
    // Pulling the dialog's SwipeRefreshLayout reloads the list; the wait ends when it holds one
    // item that is a different object.
    pull(find(dialog(), androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class));
    waitUntil(() -> shown.size() == 1 && shown.get(0) != ticked, 5000);
    // The reloaded item carries no tick, so submitting asks for documents again instead of
    // voiding.
    tap(dialog(), R.id.submit_button);
    assertTrue(matDialog(), matDialog().contains("请勾选需要作废的单据"));
  }

  @Test
  public void rulesOfDebtsAndSettlements() {
    customers();
    // no debt, nothing to settle
    opr("张三", R.id.tv_stock);
    assertTrue(dialogTexts().contains("客户无【欠款】 无需结算"));
    ShadowDialog.getLatestDialog().dismiss();
    // a historical debt needs an amount other than 0
    opr("张三", R.id.delBtn, R.id.tv_info);
    View form = dialog();
    // Pressing done with no amount gives one toast, and "0" gives another; in both cases the form
    // stays open.
    keypadDone(form, R.id.keyboard_view);
    assertEquals("请输入欠款金额", toast());
    type(form, R.id.amountEdit, "0");
    keypadDone(form, R.id.keyboard_view);
    assertEquals("欠款金额不能为0", toast());
    assertNotNull(dialog());
  }

  @Test
  public void historicalDebtIsSavedAfterTheDoneKeyWasPressedTwiceQuickly() {
    customers();
    opr("张三", R.id.delBtn, R.id.tv_info);
    View form = dialog();
    // The first press is refused for the empty amount; the second, made at once, falls inside the
    // keypad's 500 ms window.
    keypadDone(form, R.id.keyboard_view);
    assertEquals("请输入欠款金额", toast());
    keypadDoneAtOnce(form.findViewById(R.id.keyboard_view)); // a second press inside the keypad's 500 ms
    // After that second press, a valid amount and done still save the debt and close the dialog.
    type(form, R.id.amountEdit, "30");
    keypadDone(form, R.id.keyboard_view);
    waitUntil(() -> dialog() == null, 5000);
    assertEquals("客户历史欠款录入成功！", toast());
  }

  @Test
  public void aClerkWithoutSettlementRightsCanNeitherSettleNorEnterDebts() {
    // Employee 0001 lacks vip_js, so the settlement and the historical debt entry both stop at the
    // same toast.
    start(true); // 0001 holds sale, vip_sq, vip_edit: no vip_js
    menu(2);
    opr("张三", R.id.tv_stock);
    assertEquals("您没有客户结算权限！", toast());
    // The toast is reset so that the second assertion can only pass on a new toast.
    ShadowToast.reset();
    opr("张三", R.id.delBtn, R.id.tv_info);
    assertEquals("您没有客户结算权限！", toast());
    // Neither a screen nor a dialog may have opened for either entry.
    assertNull(peekNext());
    assertNull(dialog());
  }

  @Test
  public void refundOfACustomerBalanceAsksThePasswordAndPrints() {
    customers();
    printer();
    // A negative debt sets the balance to -50.00, which the row shows once the new balance
    // arrives.
    enterDebt("张三", "-50"); // a historical debt of -50: the shop owes 张三 50
    waitUntil(() -> texts(vipRow("张三")).contains("-50.00"), 8000); // the server's push of the new balance
    opr("张三", R.id.delBtn, R.id.tv_record); // 客户退款, after the employee's password
    MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
    // A wrong password gives an error toast and leaves the password dialog open for a retry with
    // the right one.
    password.getInputEditText().setText("654321");
    confirm();
    waitUntil(() -> "账号密码有误，请重新输入".equals(toast()), 5000);
    password.getInputEditText().setText("123456");
    tap(password.getActionButton(DialogAction.POSITIVE));
    View refund = dialog();
    // The refund dialog shows the amount owed to the customer as a positive 50.00.
    assertEquals("50.00", text(refund, R.id.amount_text));
    InnerPrinterManager.clearPrinted();
    tap(refund, R.id.confirmButton);
    waitUntil(() -> dialog() == null, 5000);
    assertEquals("退款成功!", toast());
    // The printed refund slip names the customer and the amount; afterwards the balance reads
    // 0.00.
    waitUntil(() -> printed().contains("示例水果店(退款单)") && printed().contains("客户:张三") && printed().contains("50.00"), 5000);
    reselect("客户: 2");
    waitUntil(() -> texts(vipRow("张三")).contains("0.00"), 8000);
  }

  @Test
  public void documentsOfTheWalkInCustomer() {
    customers();
    // The sale sells 3 units at 5 each, saleMoney 15, paid in cash; the walk-in customer's
    // documents must show it as 15.00.
    post("/api/tenant/sales", "{\"documentType\":\"XS\",\"vipId\":\"40\",\"productList\":[{\"productId\":\"32\",\"saleMode\":2,"
        + "\"productCount\":3,\"productWeight\":0,\"productPrice\":5,\"saleMoney\":15}],\"payList\":[{\"payMode\":\"XJ\",\"money\":15}]}");
    // For this row, tapping 操作 with no further ids opens VipHistoryDocActivity directly instead of
    // a dialog.
    opr("散客"); // 0000's row opens its documents
    cur = next();
    assertEquals("VipHistoryDocActivity", cur.getClass().getSimpleName());
    layout(list(root(cur), BaseQuickAdapter.class));
    String shown = String.join(" ", texts(root(cur)));
    assertTrue(shown, shown.contains("单数: 1") && shown.contains("香蕉") && shown.contains("15.00"));
  }

  @Test
  public void statementOfANewCustomerIsPrintedOrShared() {
    start(false);
    more(MORE_CUSTOMERS);
    click(root(cur), R.id.add_button);
    settle();
    // The new customer is given code 1002 and a name only; no phone is entered.
    type(dialog(), R.id.birthday_edit, "1002");
    type(dialog(), R.id.addressEdit, "李四");
    tap(dialog(), R.id.confirmBtn);
    waitUntil(() -> dialog() == null, 5000);
    cur = main;
    menu(2);
    // Three customers show once the main page reloads, and a debt of 60 then makes the total
    // 60.00.
    reselect("客户: 3");
    enterDebt("李四", "60");
    reselect("应收欠款: 60.00");
    opr("李四", R.id.edit_btn); // 对账单 of a customer not settled yet
    cur = next();
    assertEquals("VipDzActivity", cur.getClass().getSimpleName());
    RecyclerView docs = list(root(cur), BaseQuickAdapter.class);
    layout(docs);
    List<String> statement = texts(root(cur));
    assertTrue(statement.toString(), statement.contains("历史欠款") && statement.contains("60.00") && statement.contains("应收欠款: 60.00"));
    // btnQuery prints, so before printer() it only shows the toast about no connected printer.
    tap(root(cur), R.id.btnQuery); // print, with no printer set up
    assertEquals("未连接打印机", toast());
    printer();
    tap(root(cur), R.id.btnQuery);
    waitUntil(() -> printed().contains("示例水果店(对账)") && printed().contains("客户:李四") && printed().contains("欠款:60.00"), 5000);
    // btnPrint shares the statement; sentToWeChat() checks that the request reached the WeChat
    // SDK's log.
    tap(root(cur), R.id.btnPrint); // share: the statement page's address goes to WeChat
    assertNotEquals("数据异常", toast());
    assertTrue(sentToWeChat());
  }

  @Test
  public void allCustomerBillsAreSharedAndOpenTheBill() {
    customers();
    enterDebt("张三", "300");
    drain();
    // 全部账单 lists a row per customer with a bill; the loop keeps the last row naming the customer.
    tap(root(main), R.id.allBillClickView); // 全部账单
    cur = next();
    RecyclerView bills = list(root(cur), com.belmero.czb.hd.vip.adapter.VipAllBillAdapter.class);
    int row = -1;
    for (int i = 0; i < size(bills); i++) if (texts(rowAt(bills, i)).contains("张三")) row = i;
    View bill = rowAt(bills, row);
    assertTrue(texts(bill).toString(), texts(bill).contains("300.00"));
    // Tapping rl_bill_list shares the bill to WeChat, and the toast must not report bad data.
    tap(bill, R.id.rl_bill_list); // 分享账单
    assertNotEquals("数据异常", toast());
    assertTrue(sentToWeChat());
    // The bills screen is kept in bills2 so that cur can go back to it after the 日结对账 screen.
    FragmentActivity bills2 = cur;
    drain();
    tap(rowAt(bills, row), R.id.tv_day_balance_title); // 日结对账: today's documents
    cur = next();
    layout(list(root(cur), BaseQuickAdapter.class));
    assertTrue(texts(root(cur)).toString(), String.join(" ", texts(root(cur))).contains("300.00"));
    cur = bills2;
    drain();
    // rl_top opens the customer's bill statement, which shows the 300.00.
    tap(rowAt(bills, row), R.id.rl_top);
    cur = next();
    assertEquals("VipAllBillSqzdActivity", cur.getClass().getSimpleName());
    assertTrue(texts(root(cur)).toString(), String.join(" ", texts(root(cur))).contains("300.00"));
  }

  @Test
  public void bindingAMiniProgramWeChatUserToACustomer() {
    start(false);
    // a shopper opened the shop's mini-program: the server now knows the WeChat user
    post("/api/tenant-wechat", "{\"wechatId\":\"wx-1\",\"nickName\":\"阿明\"}");
    menu(-1);
    more(R.id.item_orderJh); // 更多: 小程序用户
    RecyclerView users = list(root(cur), com.belmero.czb.hd.order.adapter.OrderWeChatAdapter.class);
    assertTrue(texts(root(cur)).toString(), texts(root(cur)).contains("绑定:0"));
    // Tapping tvVipName opens a customer picker; the loop taps each row that names 张三.
    tap(rowAt(users, 0), R.id.tvVipName);
    View picker = dialog();
    RecyclerView vips = list(picker, BaseQuickAdapter.class);
    for (int i = 0; i < size(vips); i++) {
      if (texts(rowAt(vips, i)).contains("张三")) tap(rowAt(vips, i));
    }
    // Binding raises the count to 绑定:1, and the user's row then shows the customer's name.
    waitUntil(() -> texts(root(cur)).contains("绑定:1"), 5000);
    layout(users);
    assertTrue(texts(rowAt(users, 0)).toString(), texts(rowAt(users, 0)).contains("张三"));
  }

  // ---- how a person gets there ----

  /** From the launcher to the cashier, as employee 0000, or as 0001 (password 111111) when asked. */
  private void start(boolean employee0001) {
    // The default path goes through startToMain and sets main and cur to the same screen.
    if (!employee0001) {
      cur = main = (FragmentActivity) startToMain(false);
      return;
    }
    hostServices();
    Activity screen = open(LauncherActivity.class);
    // The clock is moved on 2500 ms before the launcher's next screen is followed.
    advance(2500);
    screen = follow();
    android.app.Dialog agreement = ShadowDialog.getLatestDialog();
    // The agreement dialog is accepted only if it shows.
    if (agreement != null && agreement.isShowing()) click(agreement.getWindow().getDecorView(), R.id.btnAgree);
    View root = screen.getWindow().getDecorView();
    // Switches to password login and logs the shop in with the remember box ticked before the
    // employee screen.
    click(root, R.id.fragment_employee_phone_tv_password_login);
    type(root, R.id.account_input, "shop001");
    type(root, R.id.password_input, "123456");
    ((android.widget.CheckBox) root.findViewById(R.id.remember_check_box)).setChecked(true);
    click(root, R.id.login_button);
    screen = followTo(com.belmero.czb.hd.login.activity.EmployeeLoginActivity.class);
    root = screen.getWindow().getDecorView();
    Spinner employees = root.findViewById(R.id.employee_spinner);
    // The spinner entry whose employee code is 0001 is selected; the loop leaves the selection
    // alone if none matches.
    for (int i = 0; i < employees.getCount(); i++) {
      if ("0001".equals(((com.belmero.czb.hd.employee.bean.Employee) employees.getItemAtPosition(i)).getEmployeeCode())) {
        employees.setSelection(i);
      }
    }
    settle();
    // These prints only write the screens reached and the toast to the test output.
    System.out.println("[login] " + screen(screen));
    type(root, R.id.input_text, "111111");
    click(root, R.id.btn_login);
    cur = main = followTo(com.belmero.czb.hd.main.MainActivity.class);
    drain();
    settle();
    System.out.println("[start] " + screen(main) + " toast " + toast());
  }

  /** The customer page (客户) of the main menu. */
  private void customers() {
    start(false);
    // Index 2 of the main menu is the customer page.
    menu(2);
  }

  /** The main menu's entry at index (-1: the last, 更多). */
  private void menu(int index) {
    // -1 picks the menu's last entry, 更多.
    AppRun.menu(main, index);
  }

  /** Leaves the customer page for the cashier and comes back, which reloads the list; waits to see one of the texts. */
  private void reselect(String... anyOf) {
    // Index 0, the cashier page, is shown first so that coming back to the customer page reloads
    // it.
    menu(0);
    // the total is blanked, so that only the reload on coming back shows it again, and no row is taken before it
    ((TextView) page(main, com.belmero.czb.hd.main.fragment.VipFragment.class).findViewById(R.id.second_text_view))
        .setText("");
    menu(2);
    see(anyOf);
  }

  /** Waits until the main screen shows one of the texts. */
  private void see(String... anyOf) {
    // With no texts given it returns at once; otherwise a timeout is rethrown with the texts the
    // screen did show.
    if (anyOf.length == 0) return;
    try {
      waitUntil(() -> {
        List<String> now = texts(root(main));
        for (String t : anyOf) if (now.contains(t)) return true;
        return false;
      }, 8000);
    } catch (AssertionError e) {
      throw new AssertionError(java.util.Arrays.toString(anyOf) + " not in " + texts(root(main)), e);
    }
  }

  /** An entry of the 更多 page. */
  private void more(int id) {
    // The 更多 page is opened only when the entry is missing or hidden, so repeated calls don't
    // leave and re-enter it.
    if (main.findViewById(id) == null || !main.findViewById(id).isShown()) menu(-1);
    drain();
    tap(root(main), id);
    cur = next();
  }

  /** A customer row's 操作 and then the entries of the dialogs it opens. */
  private void opr(String name, int... ids) {
    drain();
    // tv_hint is the row's 操作; each id is then tapped in the latest dialog, in order, e.g. delBtn
    // then tv_info.
    tap(vipRow(name), R.id.tv_hint);
    for (int id : ids) tap(dialog(), id);
  }

  /** 更多操作 > 历史欠款录入 on the customer page: the amount, then the keypad's done key. */
  private void enterDebt(String name, String amount) {
    // Reaches the historical debt form; the amount may be negative, and the wait ends when the
    // form closes.
    opr(name, R.id.delBtn, R.id.tv_info);
    type(dialog(), R.id.amountEdit, amount);
    keypadDone(dialog(), R.id.keyboard_view);
    // Callers check the toast themselves, since it differs between success and failure.
    waitUntil(() -> dialog() == null, 5000);
  }

  /** The built-in printer switched on, as the print settings do. */
  private static void printer() {
    // Only the two settings keys are written, as the print settings do; nothing is sent to the
    // printer here.
    com.belmero.czb.hd.util.SpUtils.put("printMode", 1);
    com.belmero.czb.hd.util.SpUtils.put("printSize", 58);
  }

  /** A share request reached the WeChat SDK (which refuses it here: no WeChat app on this host). */
  private static boolean sentToWeChat() {
    // Succeeds on the first log line of that tag that starts with sendReq; an empty log gives
    // false.
    for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
      if (l.msg.startsWith("sendReq")) return true;
    }
    return false;
  }

  /** Sends to the stand-in what another device of the shop sent it. */
  private static void post(String path, String json) {
    try {
      // The body is sent as UTF-8 JSON, and any status other than 200 fails the test.
      java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(BackendServer.baseUrl() + path).openConnection();
      post.setRequestMethod("POST");
      post.setDoOutput(true);
      post.setRequestProperty("Content-Type", "application/json");
      post.getOutputStream().write(json.getBytes("UTF-8"));
      assertEquals(200, post.getResponseCode());
    } catch (java.io.IOException e) {
      // An IOException becomes an AssertionError, so the test fails with the cause attached.
      throw new AssertionError(e);
    }
  }

  // ---- what a person sees and touches ----

  private static List<String> dialogTexts() {
    // Reads the texts of the most recent dialog's window; a test may call it only after a dialog
    // has been shown.
    return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
  }

  private FragmentActivity next() {
    try {
      // When no screen opens in time, the error names the current screen, the toast and any
      // dialog's texts.
      waitUntil(() -> peekNext() != null, 5000);
    } catch (AssertionError e) {
      android.app.Dialog d = ShadowDialog.getLatestDialog();
      throw new AssertionError("no screen opened from " + screen(cur) + " toast " + toast()
          + (d != null && d.isShowing() ? " dialog " + texts(d.getWindow().getDecorView()) : ""), e);
    }
    // The screen followed is settled before it is returned, so its first load has run.
    FragmentActivity a = (FragmentActivity) follow();
    settle();
    return a;
  }

  /** The topmost dialog fragment that shows. */
  private DialogFragment top() {
    return AppRun.top(cur.getSupportFragmentManager());
  }

  private View dialog() {
    // The dialog shown over cur, as AppRun finds it; callers compare it with null to see that a
    // dialog closed.
    return AppRun.dialog(cur);
  }

  /** The customer's row on the list that shows, once the list holds it. */
  private View vipRow(String name) {
    // The main page's customer list uses VipAdapter and the customers screen VipInfoAdapter; the
    // first one found is used.
    RecyclerView found = list(root(cur), VipAdapter.class);
    RecyclerView rv = found != null ? found : list(root(cur), VipInfoAdapter.class);
    try {
      waitUntil(() -> names(rv).contains(name), 8000);
    } catch (AssertionError e) {
      throw new AssertionError("no row " + name + " in " + names(rv), e);
    }
    // If two rows share a name, indexOf returns the first.
    return rowAt(rv, names(rv).indexOf(name));
  }

  /** The customer as the customer page holds it. */
  private com.belmero.czb.hd.vip.bean.Vip vip(String name) {
    // Waits for the row first, then reads the Vip object from the main page's adapter data.
    vipRow(name);
    for (Object o : ((BaseQuickAdapter<?, ?>) list(root(main), VipAdapter.class).getAdapter()).getData()) {
      if (name.equals(((com.belmero.czb.hd.vip.bean.Vip) o).getVipName())) return (com.belmero.czb.hd.vip.bean.Vip) o;
    }
    throw new AssertionError("no customer " + name);
  }

  private static List<String> names(RecyclerView rv) {
    List<String> out = new java.util.ArrayList<>();
    // Every item is cast to Vip, so this is only called on lists of customers.
    for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
      out.add(((com.belmero.czb.hd.vip.bean.Vip) o).getVipName());
    }
    return out;
  }

  /**
   * A finger pulls the list down from its top, past the point where it refreshes, and lets go. The spinner
   * then ends its animation, which Android's drawing tells the spinner's view and Robolectric's doesn't.
   */
  private static void pull(View refresh) {
    // Every event shares one timestamp; the moves run from 40 to 700 in steps of 30, which is 23
    // moves, past the refresh point.
    long t = android.os.SystemClock.uptimeMillis();
    float x = refresh.getWidth() / 2f;
    refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int y = 40; y <= 700; y += 30) {
      refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
    }
    refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, 700, 0));
    // Time is advanced 300 ms before the spinner's ImageView child is sent its animation end, as
    // the doc comment explains.
    advance(300);
    try {
      java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
      ended.setAccessible(true);
      for (int i = 0; i < ((android.view.ViewGroup) refresh).getChildCount(); i++) {
        View spinner = ((android.view.ViewGroup) refresh).getChildAt(i);
        if (spinner instanceof android.widget.ImageView) ended.invoke(spinner);
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    settle();
  }

  /** Lays out the list's window at the tablet's size (1280 x 800), as a person sees it. */
  private static void layout(RecyclerView rv) {
    // The whole window is measured and laid out, so the list binds view holders for the rows that
    // fit in 1280 by 800.
    View window = rv.getRootView();
    window.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    window.layout(0, 0, 1280, 800);
  }
}
