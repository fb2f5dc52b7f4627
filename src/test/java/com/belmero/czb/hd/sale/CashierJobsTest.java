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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.main.fragment.SaleFragment;
import com.belmero.czb.hd.util.SpUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.net.HttpURLConnection;
import java.net.URL;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** The cashier's jobs, from the start through the cashier screen (SaleFragment) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {

  private Activity main;
  private SaleFragment cashier;

  @BeforeClass
  public static void server() {
    startServer();
  }

  @Before
  public void start() {
    BackendServer.reset();
    main = startToMain(false);
    settle();
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (f instanceof SaleFragment) cashier = (SaleFragment) f;
    }
    // the shop's printer is the built-in one (what the print settings' switch stores)
    SpUtils.put("printMode", (Object) 1);
    InnerPrinterManager.clearPrinted();
    while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
  }

  @Test
  public void ringUpCheckOutAndPrint() {
    add(1, R.id.count, "3");      // 香蕉, by piece, 45.00
    add(0, R.id.weight, "12.5");  // 苹果, by weight, 6.50
    assertEquals("收款: 216.25", text(cashier.getView(), R.id.total_money_tv));

    tap(cashier.getView(), R.id.pay_btn);
    Activity pay = follow();
    settle();
    View screen = pay.getWindow().getDecorView();
    assertEquals("216.25", text(screen, R.id.tv_payable_money));
    key(screen.findViewById(R.id.layout_keyboard), -4);  // 确定
    waitUntil(() -> peekNext() != null, 10000);

    Map<String, Object> sale = first("/api/tenant/sales");
    assertEquals(216.25, (Double) sale.get("totalMoney"), 0.001);
    assertEquals(2, ((List<?>) sale.get("productList")).size());
    waitUntil(() -> printed().contains("text:单号:" + sale.get("saleCode")), 10000);
    assertTrue(printed().contains("text:金额:, fontSize:40.0, text:216.25"));
    settle();
    assertEquals("合计: 0", text(cashier.getView(), R.id.total_count_tv));

    // the sales overview of the employee counts the sale, and prints
    tap(cashier.getView(), R.id.set_btn);
    waitUntil(() -> dialog(cashier) != null && texts(dialog(cashier).getDialog().getWindow().getDecorView()).contains("1单"), 10000);
    View overview = dialog(cashier).getDialog().getWindow().getDecorView();
    assertTrue(texts(overview).toString(), texts(overview).contains("216.25"));
    InnerPrinterManager.clearPrinted();
    tap(overview, R.id.btn_print);
    waitUntil(() -> printed().contains("216.25"), 10000);
  }

  @Test
  public void backDatedSaleNeedsAnEarlierDay() {
    Activity bd = openFromMore(2131296930);  // 补单
    layout(bd);
    RecyclerView goods = bd.findViewById(R.id.goods_recycler_view);
    advance(600);
    goods.getChildAt(1).performClick();
    settle();
    View form = dialog((FragmentActivity) bd).getDialog().getWindow().getDecorView();
    type(form, R.id.count, "2");
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();

    // today is not a back date
    View screen = bd.getWindow().getDecorView();
    tap(screen, R.id.submit_btn);
    assertEquals("请调整补单日期", toast());
    assertNull(peekNext());

    tap(screen, R.id.insert_date_text);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    tap(screen, R.id.submit_btn);
    Activity pay = follow();
    settle();
    key(pay.getWindow().getDecorView().findViewById(R.id.layout_keyboard), -4);
    waitUntil(() -> peekNext() != null, 10000);

    Map<String, Object> sale = first("/api/tenant/sales");
    assertEquals(1, sale.get("bd"));
    assertEquals(90.0, (Double) sale.get("totalMoney"), 0.001);
    assertTrue(String.valueOf(sale.get("createdTime")).startsWith(
        new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(yesterday.getTime())));
  }

  @Test
  public void holdOrderListViewAndPrint() {
    add(1, R.id.count, "2");
    tap(cashier.getView(), R.id.gd_btn);
    waitUntil(() -> dialog(cashier) != null, 10000);
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, R.id.input_edit, "晚点来拿");
    tap(form, R.id.submit_btn);
    waitUntil(() -> dialog(cashier) == null, 10000);
    settle();

    Map<String, Object> held = first("/api/tenant/gd");
    assertEquals(90.0, (Double) held.get("totalMoney"), 0.001);
    assertEquals("晚点来拿", held.get("description"));
    assertEquals("1", text(cashier.getView(), R.id.gd_count_tv));

    tap(cashier.getView(), R.id.gd_doc_btn);
    Activity list = follow();
    settle();
    assertTrue(text(list.getWindow().getDecorView(), R.id.state_text).contains("件数: 2"));
    layout(list);
    RecyclerView rows = list.findViewById(R.id.rv_sale_data);
    advance(600);
    rows.getChildAt(0).performClick();
    settle();
    Activity detail = follow();
    settle();
    assertEquals("备注: 晚点来拿", text(detail.getWindow().getDecorView(), R.id.desc_tv));
    tap(detail.getWindow().getDecorView(), R.id.btn_print);
    waitUntil(() -> printed().contains("text:示例水果店(挂单)"), 10000);
  }

  @Test
  public void cartRulesRefuseWhatTheCodeChecks() {
    // nothing in the cart: no check-out
    tap(cashier.getView(), R.id.pay_btn);
    assertEquals("请选择商品", toast());
    assertNull(peekNext());

    // a product sold by the piece needs a count
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    advance(600);
    grid.getChildAt(1).performClick();
    settle();
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();
    assertEquals("请填写件数", toast());
    assertTrue(dialog(cashier) != null);
    type(form, R.id.count, "1");
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();

    // with goods in the cart the held-order list stays closed
    tap(cashier.getView(), R.id.gd_doc_btn);
    assertEquals("当前交易未完成", toast());
    assertNull(peekNext());
  }

  @Test
  public void retailReturn() {
    Activity returns = openFromMore(2131296934);  // 退货
    View screen = returns.getWindow().getDecorView();
    tap(screen, R.id.btn_confirm);
    assertEquals("请选择商品", toast());

    layout(returns);
    RecyclerView goods = returns.findViewById(R.id.rv_product);
    advance(600);
    goods.getChildAt(1).performClick();
    settle();
    View form = dialog((FragmentActivity) returns).getDialog().getWindow().getDecorView();
    type(form, R.id.et_package_count, "2");
    key(form.findViewById(R.id.number_keyboard_sale), -4);
    settle();
    tap(screen, R.id.btn_confirm);
    Activity submit = follow();
    settle();
    // the return's amount reaches the return check-out screen (its submit is not covered yet)
    assertEquals("SaleReturnSubmitActivity", submit.getClass().getSimpleName());
    assertTrue(texts(submit.getWindow().getDecorView()).contains("90.00"));
  }

  // ---- helpers -------------------------------------------------------------------------------

  /** Taps a grid product, types into the sale dialog's field and presses the keypad's 确定. */
  private void add(int index, int field, String value) {
    layout(main);
    RecyclerView grid = cashier.getView().findViewById(R.id.product_rv);
    advance(600);
    grid.getChildAt(index).performClick();
    settle();
    View form = dialog(cashier).getDialog().getWindow().getDecorView();
    type(form, field, value);
    key(form.findViewById(R.id.keyboard_view), -4);
    settle();
    layout(main);
  }

  /** A tap after the app's double-tap guard (500 ms) has passed. */
  private static void tap(View root, int id) {
    advance(600);
    click(root, id);
    settle();
  }

  /** Opens an entry of the main menu's 更多 page (MoreFragment) by its view id, and the screen it starts. */
  private Activity openFromMore(int entry) {
    layout(main);
    RecyclerView menu = main.findViewById(R.id.rv_sale_data);
    menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
    layout(main);
    for (int i = 0; i < menu.getChildCount(); i++) {
      if (texts(menu.getChildAt(i)).contains("更多")) {
        advance(600);
        menu.getChildAt(i).performClick();
        settle();
      }
    }
    layout(main);
    advance(600);
    if (main.findViewById(entry) == null) throw new AssertionError("no entry; menu " + texts(menu) + " screen " + screen(main));
    main.findViewById(entry).performClick();
    settle();
    Activity screen = follow();
    settle();
    return screen;
  }

  private static DialogFragment dialog(FragmentActivity parent) {
    DialogFragment top = null;
    for (Fragment f : parent.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment) top = (DialogFragment) f;
    }
    return top;
  }

  private static DialogFragment dialog(Fragment parent) {
    DialogFragment top = null;
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (f instanceof DialogFragment) top = (DialogFragment) f;
    }
    return top;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Lays the screen out at the tablet's size, so lists create their rows. */
  private static void layout(Activity activity) {
    View decor = activity.getWindow().getDecorView();
    decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1280, 800);
  }

  /** Presses a key of the app's on-screen keypad (-4 is 确定). */
  private static void key(View keyboard, int code) {
    advance(600);
    try {
      java.lang.reflect.Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
      listener.setAccessible(true);
      ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(code, new int[] {code});
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The text of the app's last toast (its own view: util.ToastUtils). */
  private static String toast() {
    android.widget.Toast last = ShadowToast.getLatestToast();
    return last == null ? null : ((TextView) last.getView()).getText().toString();
  }

  private static String printed() {
    return String.join(", ", InnerPrinterManager.getPrinted());
  }

  /** The first document the stand-in server holds under a path. */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> first(String path) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
      Map<String, Object> answer = new ObjectMapper().readValue(c.getInputStream(), Map.class);
      return ((List<Map<String, Object>>) answer.get("data")).get(0);
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}
