/*
 * Exercises distribution (配货) and guide orders (导购) through the cashier's screens, with orders,
 * guides and sales made by HTTP calls to the local backend and results checked both on screen and
 * in the server's JSON. start() turns both features on in the shop's config and waits for a sync
 * to bring them into the menu; close() then stops syncing and unregisters every EventBus
 * subscriber, so screens from one test receive no events meant for the next. Helpers find lists,
 * rows, dialog fragments and menu entries, and picked() moves an order straight into the picked
 * state as another device would.
 */
package com.belmero.czb.hd.dg;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.dg.adapter.DgDocAdapter;
import com.belmero.czb.hd.main.fragment.DgDocFragment;
import com.belmero.czb.hd.util.SyncScheduler;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Distribution (配货) and the guides' orders (导购): each job from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class DistributionJobsTest {

  /**
   * Base path for guide orders; an order's own record is read at this path plus "/" and its id.
   */
  static final String DG_ORDERS = "/api/tenant/dg";

  @BeforeClass
  public static void server() {
    startServer();
  }

  @After
  public void close() throws ReflectiveOperationException {
    // Sync stops before cleanup, so no scheduled sync can post events after the subscribers are
    // gone.
    SyncScheduler.stop();
    settle();
    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
    // EventBus keeps its registered subscribers in this private map; reading it is the only way to
    // reach all of them from outside.
    java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
    f.setAccessible(true);
    // The keys are copied first because unregister removes entries from the same map while it is
    // being walked.
    for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(bus)).keySet())) {
      bus.unregister(subscriber);
    }
  }

  /** The cashier with distribution and guides switched on in the shop's config on the server, brought in by a sync. */
  static Activity start() {
    Activity main = startToMain(false);
    // The config change is made on the server; the app only sees it after the sync started next.
    http("POST", "/api/platform/tenant/config", "{\"ALLOW_PH\":\"1\",\"ALLOW_DG\":\"1\"}");
    SyncScheduler.start();
    // Nine menu rows means the sync has delivered the new config; the scheduler is then stopped so
    // later syncs don't change the screen mid-test.
    waitUntil(() -> menuList(main).getAdapter().getItemCount() == 9, 10000);
    SyncScheduler.stop();
    settle();
    return main;
  }

  @Test
  public void guideOrdersAreListedAndCheckedOutAsASale() {
    Activity main = start();
    // the shop's own 微支付 collection code, which a second tap on the chosen 微支付 shows
    com.belmero.czb.hd.common.bean.TenantInfo shop = com.belmero.czb.hd.config.TenantInfoDao.getInstance().findFirst();
    shop.setPersonalWechatCodeLinkUrl("http://127.0.0.1:9/wx-code.png");
    com.belmero.czb.hd.config.TenantInfoDao.getInstance().saveInfo(shop);
    String dg = id(http("POST", "/api/tenant/dgs", "{\"dgCode\":\"01\",\"dgName\":\"小李\",\"enableFlag\":true}"));
    // First order: apples 10 × 6.5 = 65 and bananas 2 × 45 = 90, 155 in all; the second is one
    // banana at 45, so the page totals 200.00 over 3 pieces and weight 10.
    String first = id(http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"41\",\"productList\":["
        + "{\"productId\":\"31\",\"productWeight\":10,\"productPrice\":6.5},{\"productId\":\"32\",\"productCount\":2,\"productPrice\":45}]}"));
    http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"40\",\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}");
    // 导购单据: the menu row after 等待配货
    menu(main, 7);
    View page = page(main, DgDocFragment.class);
    assertTrue(texts(page).toString(), texts(page).containsAll(List.of("单数: 2", "件数: 3", "重量: 10", "金额: 200.00")));
    // the first order (the second row group: header, 2 lines) is checked out in cash
    RecyclerView rv = list(page, DgDocAdapter.class);
    // Row 2 is the first order's header, rows 0 and 1 being the other order's header and its
    // single line.
    View header = row(rv, 2);
    assertTrue(texts(header).toString(), texts(header).containsAll(List.of("小李", "张三", "收银")));
    tap(header.findViewById(R.id.tvSaleOut));
    Activity submit = follow();
    settle();
    // 张三 may buy on credit: the screen asks first; 否, then cash
    assertTrue(screen(submit), screen(submit).contains("导购:01  小李") && screen(submit).contains("155.00"));
    // The negative button declines credit for this customer, who is allowed to buy on it.
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultNegative);
    // 否 leaves 微支付 chosen; tapping it again shows the WeChat code with the amount
    click(submit.getWindow().getDecorView(), R.id.check_box4);
    android.app.Dialog code = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(texts(code.getWindow().getDecorView()).toString(), texts(code.getWindow().getDecorView()).contains("微支付收款: 155.00"));
    code.dismiss();
    // Cash is chosen last, so the sale is recorded with pay mode XJ.
    click(submit.getWindow().getDecorView(), R.id.check_box5);
    ok(submit.getWindow().getDecorView());
    // State 2 on the order marks it cashed out; the newest sale carries the order's id and its
    // 155.00.
    waitUntil(() -> get(DG_ORDERS + "/" + first).getIntValue("state") == 2, 5000);
    JSONObject sale = JSON.parseObject(http("GET", "/api/tenant/sales", null)).getJSONArray("data").getJSONObject(0);
    assertEquals(first, sale.getString("dgOrderId"));
    assertEquals(155.0, sale.getDoubleValue("realMoney"), 0.001);
    assertEquals("XJ", sale.getJSONArray("payList").getJSONObject(0).getString("payMode"));
    // the list reloads: the order shows as cashed out
    settle();
    assertTrue(texts(row(rv, 2)).toString(), texts(row(rv, 2)).contains("已收银"));
    // 导购佣金 counts the sale for the order's guide
    View yj = more(main, R.id.item_captainSale).getWindow().getDecorView();
    assertTrue(texts(yj).toString(), texts(yj).contains("金额: 155.00"));
    assertTrue(texts(yj).toString(), texts(row(list(yj, com.belmero.czb.hd.dg.adapter.DgYjAdapter.class), 0)).contains("小李"));
  }

  @Test
  public void cashPaidAfterChoosingCreditIsNotHeldByTheCreditLimit() {
    Activity main = start();
    String dg = id(http("POST", "/api/tenant/dgs", "{\"dgCode\":\"01\",\"dgName\":\"小李\",\"enableFlag\":true}"));
    // 30 bananas, 1350.00: over 张三's credit limit of 1000
    String order = id(http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"41\",\"productList\":["
        + "{\"productId\":\"32\",\"productCount\":30,\"productPrice\":45}]}"));
    menu(main, 7);
    RecyclerView rv = list(page(main, DgDocFragment.class), DgDocAdapter.class);
    tap(row(rv, 0).findViewById(R.id.tvSaleOut));
    Activity submit = follow();
    settle();
    // 赊账 first, then the customer pays in cash after all
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultPositive);
    click(submit.getWindow().getDecorView(), R.id.check_box5);
    ok(submit.getWindow().getDecorView());
    waitUntil(() -> get(DG_ORDERS + "/" + order).getIntValue("state") == 2, 5000);
    JSONObject sale = JSON.parseObject(http("GET", "/api/tenant/sales", null)).getJSONArray("data").getJSONObject(0);
    assertEquals("1350.0 XJ", sale.getDouble("realMoney") + " " + sale.getJSONArray("payList").getJSONObject(0).getString("payMode"));
  }

  @Test
  public void aGuideOrderOfReturnedGoodsIsCheckedOutAsAReturn() {
    Activity main = start();
    String dg = id(http("POST", "/api/tenant/dgs", "{\"dgCode\":\"02\",\"dgName\":\"小王\",\"enableFlag\":true}"));
    // A count of -1 turns the order into a return: it is saved as document type XT for -45.0, with
    // pay mode WZF as the walk-in's default.
    String order = id(http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"40\",\"productList\":["
        + "{\"productId\":\"32\",\"productCount\":-1,\"productPrice\":45}]}"));
    menu(main, 7);
    RecyclerView rv = list(page(main, DgDocFragment.class), DgDocAdapter.class);
    tap(row(rv, 0).findViewById(R.id.tvSaleOut));
    Activity submit = follow();
    settle();
    assertTrue(screen(submit), texts(submit.getWindow().getDecorView()).containsAll(List.of("导购:02  小王", "45.00")));
    // the walk-in customer's return is refunded unpaid (微支付) by default
    ok(submit.getWindow().getDecorView());
    waitUntil(() -> get(DG_ORDERS + "/" + order).getIntValue("state") == 2, 5000);
    waitUntil(() -> screen(submit).contains("退货退款成功"), 5000);
    JSONObject sale = JSON.parseObject(http("GET", "/api/tenant/sales", null)).getJSONArray("data").getJSONObject(0);
    assertEquals("XT " + order + " -45.0 WZF", sale.getString("documentType") + " " + sale.getString("dgOrderId") + " "
        + sale.getDouble("realMoney") + " " + sale.getString("payModes"));
  }

  @Test
  public void ordersWaitingToBePickedAreListedWithOrWithoutPrices() {
    Activity main = start();
    // Two orders waiting to be picked: apples 65.00 and bananas 90.00, so the page shows 2 orders,
    // 2 pieces, weight 10 and 155.00; row 0 being the bananas order shows 2件 and 90.00.
    http("POST", "/api/tenant/ph/kd", "{\"vipId\":\"41\",\"state\":1,\"productList\":[{\"productId\":\"31\",\"productWeight\":10,\"productPrice\":6.5}]}");
    http("POST", "/api/tenant/ph/kd", "{\"vipId\":\"41\",\"state\":1,\"productList\":[{\"productId\":\"32\",\"productCount\":2,\"productPrice\":45}]}");
    // 等待配货: the menu row after 订单
    menu(main, 6);
    View page = page(main, com.belmero.czb.hd.main.fragment.SalePhKdDocFragment.class);
    assertTrue(texts(page).toString(), texts(page).toString().contains("单数: 2   件数: 2   重量: 10   金额: 155.00"));
    RecyclerView rv = list(page, com.belmero.czb.hd.sale.adapter.ph.SalePhKdDocAdapter.class);
    assertTrue(texts(row(rv, 0)).toString(), texts(row(rv, 0)).containsAll(List.of("2件", "90.00", "张三"))
        && texts(row(rv, 0)).toString().contains("PH"));
    // 显示/隐藏 hides the money
    advance(600);
    // Hiding prices drops the amount from the totals, masks row prices as *** and saves
    // SHOW_PH_PRICE as "0" on the server.
    click(page, R.id.tv_show_price);
    settle();
    assertTrue(texts(page).toString(), texts(page).contains("隐藏") && !texts(page).toString().contains("金额"));
    assertTrue(texts(row(rv, 0)).toString(), texts(row(rv, 0)).contains("***"));
    assertEquals("0", get("/api/tenant/ph/config").getString("SHOW_PH_PRICE"));
  }

  @Test
  public void anOrderWaitingToBePickedIsOpenedRevisedAndVoided() {
    Activity main = start();
    // the bananas' line keeps their package weight (12), as an order taken by the app does
    String kd = id(http("POST", "/api/tenant/ph/kd", TWO_LINES.replace("\"productCount\":2,", "\"productCount\":2,\"packageWeight\":12,")));
    menu(main, 6);
    RecyclerView orders = list(page(main, com.belmero.czb.hd.main.fragment.SalePhKdDocFragment.class), com.belmero.czb.hd.sale.adapter.ph.SalePhKdDocAdapter.class);
    Activity detail = open(orders, "张三");
    View v = detail.getWindow().getDecorView();
    assertTrue(screen(detail), texts(v).containsAll(List.of("件数: 2 重量: 10", "苹果", "香蕉")));
    // 修改: the order's goods in the cart; saved with a note, the revision printed
    advance(600);
    click(v, R.id.ll_edit);
    Activity revise = follow();
    settle();
    // one more 香蕉 by the product grid's quick add
    tap(rowWith(list(revise.getWindow().getDecorView(), com.belmero.czb.hd.sale.adapter.out.SaleAdapter.class), "香蕉").findViewById(R.id.btn_buy));
    // The printer is set up before the save, so its output can be read back through printed().
    usePrinter();
    advance(600);
    click(revise.getWindow().getDecorView(), R.id.order_confirm);
    settle();
    View d = dialog(revise, com.belmero.czb.hd.sale.fragment.SalePhDialogFragment.class);
    type(d, R.id.input_edit, "早上送");
    advance(600);
    click(d, R.id.submit_btn);
    // The note reaching the server marks the revision as saved; the amounts and the printout are
    // checked after that.
    waitUntil(() -> "早上送".equals(get("/api/tenant/ph/kd/" + kd).getString("description")), 5000);
    JSONObject revised = get("/api/tenant/ph/kd/" + kd);
    assertEquals(200.0, revised.getDoubleValue("saleMoney"), 0.001);
    assertEquals(3.0, revised.getJSONArray("productList").stream().map(o -> (JSONObject) o)
        .filter(o -> "32".equals(o.getString("productId"))).mapToDouble(o -> o.getDoubleValue("productCount")).sum(), 0.001);
    waitUntil(() -> printed().contains("香蕉"), 5000);
    // 作废
    settle();
    detail = open(orders, "张三");
    advance(600);
    click(detail.getWindow().getDecorView(), R.id.ll_anti);
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultPositive);
    waitUntil(detail::isFinishing, 5000);
    // After voiding, the list of orders waiting to be picked comes back empty.
    assertEquals(0, JSON.parseObject(http("GET", "/api/tenant/ph/kd", null)).getJSONArray("data").size());
  }

  @Test
  public void anOrderIsPickedAndWeighedAndThePickIsPrinted() {
    Activity main = start();
    String kd = id(http("POST", "/api/tenant/ph/kd", "{\"vipId\":\"41\",\"state\":1,\"productList\":[{\"productId\":\"31\","
        + "\"productWeight\":10,\"productPrice\":6.5},{\"productId\":\"32\",\"productCount\":2,\"productPrice\":45},{\"productId\":\"33\",\"productCount\":1,\"productPrice\":2}]}"));
    menu(main, 6);
    RecyclerView orders = list(page(main, com.belmero.czb.hd.main.fragment.SalePhKdDocFragment.class), com.belmero.czb.hd.sale.adapter.ph.SalePhKdDocAdapter.class);
    // 操作 on the order's row opens the pick-and-weigh screen
    tap(row(orders, 0).findViewById(R.id.tv_detail_more));
    waitUntil(() -> peekNext() != null, 5000);
    Activity ph = follow();
    settle();
    View v = ph.getWindow().getDecorView();
    assertTrue(screen(ph), screen(ph).contains("客户: 张三"));
    RecyclerView lines = list(v, com.belmero.czb.hd.sale.adapter.ph.SalePhOprAdapter.class);
    // the cabbage is out: its line is voided
    tap(row(lines, 2).findViewById(R.id.product_delete_iv));
    tap(v, R.id.import_tv);
    advance(1000);
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> get("/api/tenant/ph/kd/" + kd).getJSONArray("productList").size() == 2, 5000);
    assertEquals(2, lines.getAdapter().getItemCount());
    // the apples are sold by weight: no weight yet, no submit
    assertFalse(v.findViewById(R.id.btn_submit).isEnabled());
    type(row(lines, 0), R.id.product_weight_et_et, "9.5");
    type(row(lines, 1), R.id.product_count_et_et, "3");
    settle();
    assertTrue(v.findViewById(R.id.btn_submit).isEnabled());
    assertTrue(screen(ph), texts(v).contains("件数: 3 重量: 9.5"));
    usePrinter();
    advance(600);
    click(v, R.id.btn_submit);
    waitUntil(() -> printed().contains("香蕉"), 5000);
    JSONObject picked = get("/api/tenant/ph/" + kd);
    // Picked amounts: 9.5 × 6.5 = 61.75 plus 3 × 45 = 135 makes 196.75; state 1, and the order
    // leaves the waiting list.
    assertEquals("9.5 3.0 196.75 1", picked.getDouble("totalWeight2") + " " + picked.getDouble("totalCount2") + " "
        + picked.getDouble("saleMoney2") + " " + picked.getIntValue("state"));
    assertEquals(0, JSON.parseObject(http("GET", "/api/tenant/ph/kd", null)).getJSONArray("data").size());
  }

  /**
   * Apples 10 at 6.5 and two bananas at 45: 155.00.
   */
  static final String TWO_LINES = "{\"vipId\":\"41\",\"state\":1,\"productList\":[{\"productId\":\"31\",\"productWeight\":10,"
      + "\"productPrice\":6.5},{\"productId\":\"32\",\"productCount\":2,\"productPrice\":45}]}";

  @Test
  public void pickedDocumentsAreListedOpenedAndCashedOut() {
    Activity main = start();
    String first = picked(TWO_LINES);
    picked("{\"vipId\":\"40\",\"state\":1,\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}");
    Activity docs = pickedDocuments(main);
    View v = docs.getWindow().getDecorView();
    // TWO_LINES at 155.00 plus one banana at 45.00 gives 200.00, 3 pieces and weight 10.
    assertTrue(texts(v).toString(), texts(v).containsAll(List.of("单数: 2", "件数: 3", "重量: 10", "金额: 200.00")));
    RecyclerView rv = list(v, com.belmero.czb.hd.sale.adapter.ph.SalePhDocAdapter.class);
    Activity detail = open(rv, "张三");
    assertTrue(screen(detail), texts(detail.getWindow().getDecorView()).containsAll(List.of("件数: 2 重量: 10", "金额: 155.00")));
    advance(600);
    click(detail.getWindow().getDecorView(), R.id.btnSubmit);
    Activity submit = follow();
    settle();
    // 张三 may buy on credit: 否, then cash
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultNegative);
    click(submit.getWindow().getDecorView(), R.id.cb_xj);
    ok(submit.getWindow().getDecorView());
    // Cashing out sets the picked document's state to 2, and the sale points back to it through
    // phId.
    waitUntil(() -> get("/api/tenant/ph/" + first).getIntValue("state") == 2, 5000);
    JSONObject sale = JSON.parseObject(http("GET", "/api/tenant/sales", null)).getJSONArray("data").getJSONObject(0);
    assertEquals(first + " 155.0 XJ", sale.getString("phId") + " " + sale.getDouble("realMoney") + " "
        + sale.getJSONArray("payList").getJSONObject(0).getString("payMode"));
    // the list reloads: cashed out, the document can no longer be revised
    settle();
    // The reloaded row is found by its 已收银 mark; a cashed-out document refuses revision with a
    // message.
    detail = open(rv, "已收银");
    advance(600);
    click(detail.getWindow().getDecorView(), R.id.btnEdit);
    assertTrue(screen(detail), screen(detail).contains("已收银 不能修改"));
  }

  @Test
  public void aPickedDocumentIsRevisedCopiedAndVoided() {
    Activity main = start();
    String doc = picked(TWO_LINES);
    Activity docs = pickedDocuments(main);
    RecyclerView rv = list(docs.getWindow().getDecorView(), com.belmero.czb.hd.sale.adapter.ph.SalePhDocAdapter.class);
    Activity detail = open(rv, "张三");
    // 修改: the bananas taken out, the apples weighed anew, the revision printed
    advance(600);
    click(detail.getWindow().getDecorView(), R.id.btnEdit);
    Activity revise = follow();
    settle();
    View rev = revise.getWindow().getDecorView();
    RecyclerView lines = list(rev, com.belmero.czb.hd.sale.adapter.ph.SalePhReviseAdapter.class);
    // Row 1 (bananas) is deleted and the apples reweighed at 8, so the document becomes 8 × 6.5 =
    // 52.00 with one line.
    tap(row(lines, 1).findViewById(R.id.delete_iv));
    type(row(lines, 0), R.id.product_weight_et_et, "8");
    usePrinter();
    advance(600);
    click(rev, R.id.submit_btn);
    waitUntil(() -> get("/api/tenant/ph/" + doc).getDoubleValue("saleMoney2") == 52.0, 5000);
    assertEquals(1, get("/api/tenant/ph/" + doc).getJSONArray("productList").size());
    waitUntil(() -> printed().contains("苹果"), 5000);
    // 复制配货: the cashier takes the document's goods, without its customer
    settle();
    detail = open(rv, "张三");
    advance(600);
    click(detail.getWindow().getDecorView(), R.id.btnCopy);
    settle();
    // The main screen is resumed by hand so it reloads the cart that 复制配货 filled, with the walk-in
    // customer and 52.00.
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    settle();
    assertTrue(screen(main), texts(main.getWindow().getDecorView()).containsAll(List.of("散客", "8斤", "收款: 52.00")));
    // 作废
    advance(600);
    // The detail screen is still open under the main screen, and voiding it sets the document's
    // state to 0.
    click(detail.getWindow().getDecorView(), R.id.btnAnti);
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultPositive);
    waitUntil(() -> get("/api/tenant/ph/" + doc).getIntValue("state") == 0, 5000);
    waitUntil(detail::isFinishing, 5000);
  }

  @Test
  public void aCommissionIsSetPerProductAndTheGuidesCommissionIsReported() {
    Activity main = start();
    String dg = id(http("POST", "/api/tenant/dgs", "{\"dgCode\":\"01\",\"dgName\":\"小李\",\"enableFlag\":true}"));
    Activity guides = more(main, R.id.item_captain);
    advance(600);
    click(guides.getWindow().getDecorView(), R.id.tc_setting_iv);
    Activity tc = follow();
    settle();
    RecyclerView rv = list(tc.getWindow().getDecorView(), com.belmero.czb.hd.dg.adapter.DgTcSettingAdapter.class);
    tap(rowWith(rv, "香蕉").findViewById(R.id.btnEdit));
    View d = dialog(tc, com.belmero.czb.hd.dg.fragment.DgTcSettingDialogFragment.class);
    // by the piece (the default), with no amount: refused
    advance(600);
    // Per-piece commission is the default; confirming without an amount is refused with a toast.
    click(d, R.id.confirm_tv);
    assertEquals("请填写导购提成单价", toast());
    type(d, R.id.price_edit, "0.5");
    advance(600);
    click(d, R.id.confirm_tv);
    // 0.5 is saved on the product as dgPackagePrice; the list row updates only after that change
    // returns from the backend.
    waitUntil(() -> get("/api/tenant/products/32").getDoubleValue("dgPackagePrice") == 0.5, 5000);
    // the list reloads when the product's change comes back from the backend
    waitUntil(() -> texts(rowWith(rv, "香蕉")).containsAll(List.of("按件数", "0.50/件")), 5000);
    // a sale with guide 小李: 3 bananas earn 1.50, the apples (no commission set) nothing
    http("POST", "/api/tenant/sales", "{\"documentType\":\"XS\",\"dgId\":\"" + dg + "\",\"vipId\":\"41\",\"productList\":["
        + "{\"productId\":\"32\",\"productCount\":3,\"productPrice\":45},{\"productId\":\"31\",\"productWeight\":2,\"productPrice\":6.5}]}");
    Activity yj = more(main, R.id.item_captainSale);
    View v = yj.getWindow().getDecorView();
    assertTrue(texts(v).toString(), texts(v).containsAll(List.of("件数: 3", "重量: 2", "金额: 148.00", "业绩: 1.50")));
    View line = row(list(v, com.belmero.czb.hd.dg.adapter.DgYjAdapter.class), 0);
    assertTrue(texts(line).toString(), texts(line).containsAll(List.of("张三", "香蕉", "小李", "3件", "1.50")));
  }

  @Test
  public void aGuidesWeChatUserIsBoundAndUnbound() {
    Activity main = start();
    http("POST", "/api/tenant/dgs", "{\"dgCode\":\"01\",\"dgName\":\"小李\",\"enableFlag\":true}");
    // A WeChat user on the server for the guide to be bound to.
    http("POST", "/api/tenant-wechat", "{\"wechatId\":\"wx-1\",\"nickName\":\"阿明\"}");
    Activity guides = more(main, R.id.item_captain);
    advance(600);
    click(guides.getWindow().getDecorView(), R.id.wechat_iv);
    Activity wechat = follow();
    settle();
    View v = wechat.getWindow().getDecorView();
    assertTrue(texts(v).toString(), texts(v).containsAll(List.of("导购:1", "绑定:", "关联导购微信")));
    // 小程序: the code the guides scan
    advance(600);
    click(v, R.id.button3);
    settle();
    // The mini-program dialog must be gone from the fragment manager, not just hidden, after its
    // close button.
    assertTrue(texts(dialog(wechat, com.belmero.czb.hd.dg.fragment.DgMiniProgramFragment.class)).contains("供导购扫码"));
    advance(600);
    click(dialog(wechat, com.belmero.czb.hd.dg.fragment.DgMiniProgramFragment.class), R.id.closeImageView);
    settle();
    assertTrue(((FragmentActivity) wechat).getSupportFragmentManager().getFragments().stream()
        .noneMatch(f -> f instanceof com.belmero.czb.hd.dg.fragment.DgMiniProgramFragment));
    // the row's 关联导购微信 picks a WeChat user; 取消 first closes the picker
    RecyclerView rv = list(v, com.belmero.czb.hd.dg.adapter.DgWeChatAdapter.class);
    tap(row(rv, 0).findViewById(R.id.tvWechatName));
    advance(600);
    // The picker is closed once without choosing, and must leave the fragment manager before it is
    // opened again.
    click(dialog(wechat, com.belmero.czb.hd.dg.fragment.DgWeChatSelectedDialogFragment.class), R.id.close_image_view);
    settle();
    assertTrue(((FragmentActivity) wechat).getSupportFragmentManager().getFragments().stream()
        .noneMatch(f -> f instanceof com.belmero.czb.hd.dg.fragment.DgWeChatSelectedDialogFragment));
    tap(row(rv, 0).findViewById(R.id.tvWechatName));
    RecyclerView users = list(dialog(wechat, com.belmero.czb.hd.dg.fragment.DgWeChatSelectedDialogFragment.class), RecyclerView.Adapter.class);
    // Choosing the first user creates one binding on the server; unbinding removes it and the row
    // shows 关联导购微信 again.
    tap(row(users, 0));
    waitUntil(() -> JSON.parseObject(http("GET", "/api/tenant/r-dg-wechats", null)).getJSONArray("data").size() == 1, 5000);
    settle();
    assertTrue(texts(v).toString(), texts(row(rv, 0)).contains("阿明") && texts(v).contains("绑定:1"));
    tap(row(rv, 0).findViewById(R.id.btnUnBindDg));
    waitUntil(() -> JSON.parseObject(http("GET", "/api/tenant/r-dg-wechats", null)).getJSONArray("data").isEmpty(), 5000);
    settle();
    assertTrue(texts(v).toString(), texts(v).containsAll(List.of("绑定:", "关联导购微信")));
  }

  @Test
  public void distributionDetailLinesAreListedSearchedAndOpened() {
    Activity main = start();
    picked(TWO_LINES);
    picked("{\"vipId\":\"40\",\"state\":1,\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}");
    Activity mx = more(main, R.id.item_credit);
    View v = mx.getWindow().getDecorView();
    assertTrue(texts(v).toString(), texts(v).containsAll(List.of("单数: 2", "件数: 3", "金额: 200.00")));
    // The search narrows the list to one customer: 1 document at 155.00, with the walk-in's
    // document gone.
    type(v, R.id.et_search, "张三");
    advance(600);
    settle();
    assertTrue(texts(v).toString(), texts(v).containsAll(List.of("单数: 1", "金额: 155.00")) && !texts(v).contains("散客"));
    Activity detail = open(list(v, com.belmero.czb.hd.sale.adapter.ph.SalePhMxAdapter.class), "张三");
    assertTrue(screen(detail), texts(detail.getWindow().getDecorView()).containsAll(List.of("件数: 2 重量: 10", "金额: 155.00")));
  }

  static String printed() {
    // Everything the printer has received in this run, as one string.
    return com.sunmi.peripheral.printer.InnerPrinterManager.getPrinted().toString();
  }

  /** An entry of 更多. */
  static Activity more(Activity main, int id) {
    // Row 8 of the menu is 更多; its entries are waited for because they appear only once that page
    // is shown.
    menu(main, 8);
    waitUntil(() -> main.findViewById(id) != null, 5000);
    tap(main.findViewById(id));
    Activity a = follow();
    settle();
    return a;
  }

  static View dialog(Activity a, Class<?> type) {
    // The first fragment of the given type is used; its dialog's root view is returned.
    for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
    }
    throw new AssertionError("no dialog " + type.getSimpleName());
  }

  static View rowWith(RecyclerView rv, String text) {
    // Scans adapter positions in order and returns the first row whose texts include the given
    // text; the error lists all texts found.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      if (texts(row(rv, i)).contains(text)) return row(rv, i);
    }
    throw new AssertionError(text + " not in " + texts(rv));
  }

  /** An order waiting to be picked, picked as ordered (by the picking screen of another device). */
  static String picked(String order) {
    // The order is read back after creation so its lines carry the server's fields before being
    // posted as picked.
    JSONObject kd = get("/api/tenant/ph/kd/" + id(http("POST", "/api/tenant/ph/kd", order)));
    // Picked quantities are set equal to the ordered ones; a line without a weight gets null for
    // its picked weight.
    for (Object o : kd.getJSONArray("productList")) {
      ((JSONObject) o).put("productCount2", ((JSONObject) o).get("productCount"));
      ((JSONObject) o).put("productWeight2", ((JSONObject) o).get("productWeight"));
    }
    http("POST", "/api/tenant/ph", kd.toJSONString());
    return kd.getString("id");
  }

  /** 已配货 on the 等待配货 page. */
  static Activity pickedDocuments(Activity main) {
    // 已配货 is reached from the waiting-to-be-picked page, row 6 of the menu.
    menu(main, 6);
    advance(600);
    click(page(main, com.belmero.czb.hd.main.fragment.SalePhKdDocFragment.class), R.id.tv_ph_doc);
    Activity docs = follow();
    settle();
    return docs;
  }

  /** Opens the document whose row shows the text. */
  static Activity open(RecyclerView rv, String text) {
    View row = rowWith(rv, text);
    // The tap opens a new screen, which follow() returns once it has started.
    tap(row);
    Activity a = follow();
    settle();
    return a;
  }

  @Test
  public void guidesAreAddedFromMoreAndAWrongCodeIsRefused() {
    Activity main = start();
    // Row 8 is the same 更多 that more() uses, opened by hand here.
    menu(main, 8);
    waitUntil(() -> main.findViewById(R.id.item_captain) != null, 5000);
    tap(root(main), R.id.item_captain);
    Activity guides = follow();
    settle();
    View v = guides.getWindow().getDecorView();
    click(v, R.id.add_btn);
    settle();
    View d = null;
    // The add dialog is found among the guide screen's fragments after the add button has opened
    // it.
    for (Fragment f : ((FragmentActivity) guides).getSupportFragmentManager().getFragments()) {
      if (f instanceof com.belmero.czb.hd.dg.fragment.DgAddDialogFragment) d = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
    }
    // A one-digit code is refused; guide codes need exactly two digits, so "01" is accepted next.
    type(d, R.id.code_edit, "7");
    type(d, R.id.name_edit, "小李");
    type(d, R.id.phone_edit, "13900000009");
    advance(600);
    click(d, R.id.btn_dialog_save);
    assertEquals("请输入2位数字编号！", toast());
    type(d, R.id.code_edit, "01");
    advance(600);
    click(d, R.id.btn_dialog_save);
    waitUntil(() -> JSON.parseObject(http("GET", "/api/tenant/dgs", null)).getJSONArray("data").size() == 1, 5000);
    JSONObject dg = JSON.parseObject(http("GET", "/api/tenant/dgs", null)).getJSONArray("data").getJSONObject(0);
    assertEquals("01 小李 13900000009", dg.getString("dgCode") + " " + dg.getString("dgName") + " " + dg.getString("mobilePhone"));
    advance(600);
    settle();
    assertTrue(screen(guides), texts(v).contains("导购: 1"));
    assertTrue(texts(row(list(v, RecyclerView.Adapter.class), 0)).containsAll(List.of("01", "小李")));
    // the row's 编辑 opens the guide's edit dialog, loaded from the server; the new name lands
    tap(row(list(v, RecyclerView.Adapter.class), 0).findViewById(R.id.btnEdit));
    View e = dialog(guides, com.belmero.czb.hd.dg.fragment.DgEditDialogFragment.class);
    // Waits for the loaded name, since the load arriving later could overwrite what is typed.
    waitUntil(() -> "小李".equals(text(e, R.id.name_edit)), 5000);
    type(e, R.id.name_edit, "李明");
    tap(e, R.id.btn_dialog_save);
    waitUntil(() -> "李明".equals(get("/api/tenant/dgs/" + dg.getString("id")).getString("dgName")), 5000);
    settle();
    assertTrue(screen(guides), texts(row(list(v, RecyclerView.Adapter.class), 0)).containsAll(List.of("01", "李明", "13900000009")));
  }

  static String toast() {
    // Joins the latest toast's texts into one string, or gives null if no toast has been shown.
    android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
    return t == null ? null : String.join("", texts(t.getView()));
  }

  // ---- helpers

  /** The on-screen keypad's OK key. */
  static void ok(View root) {
    // Presses done on the first KeyboardView found under the root, the app's own keypad.
    keypadDone(find(root, android.inputmethodservice.KeyboardView.class));
  }

  static RecyclerView menuList(Activity main) {
    // The main menu is found by its adapter type; start() counts its rows to tell the sync has
    // landed.
    return list(main.getWindow().getDecorView(), com.belmero.czb.hd.main.adapter.MainMenuAdapter.class);
  }
}
