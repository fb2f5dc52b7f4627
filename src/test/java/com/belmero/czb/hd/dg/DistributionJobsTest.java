package com.belmero.czb.hd.dg;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.dg.adapter.DgDocAdapter;
import com.belmero.czb.hd.main.fragment.DgDocFragment;
import com.belmero.czb.hd.util.SyncScheduler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** Distribution (配货) and the guides' orders (导购): each job from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class DistributionJobsTest {

  static final String DG_ORDERS = "/api/tenant/dg";

  @BeforeClass
  public static void server() {
    startServer();
  }

  @After
  public void close() throws ReflectiveOperationException {
    SyncScheduler.stop();
    settle();
    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
    java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
    f.setAccessible(true);
    for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(bus)).keySet())) {
      bus.unregister(subscriber);
    }
  }

  /** The cashier with distribution and guides switched on in the shop's config on the server, brought in by a sync. */
  static Activity start() {
    Activity main = startToMain(false);
    http("POST", "/api/platform/tenant/config", "{\"ALLOW_PH\":\"1\",\"ALLOW_DG\":\"1\"}");
    SyncScheduler.start();
    waitUntil(() -> menuList(main).getAdapter().getItemCount() == 9, 10000);
    SyncScheduler.stop();
    settle();
    return main;
  }

  @Test
  public void guideOrdersAreListedAndCheckedOutAsASale() {
    Activity main = start();
    String dg = id(http("POST", "/api/tenant/dgs", "{\"dgCode\":\"01\",\"dgName\":\"小李\",\"enableFlag\":true}"));
    String first = id(http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"41\",\"productList\":["
        + "{\"productId\":\"31\",\"productWeight\":10,\"productPrice\":6.5},{\"productId\":\"32\",\"productCount\":2,\"productPrice\":45}]}"));
    http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"40\",\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}");
    // 导购单据: the menu row after 等待配货
    menu(main, 7);
    View page = page(main, DgDocFragment.class);
    assertTrue(texts(page).toString(), texts(page).containsAll(List.of("单数: 2", "件数: 3", "重量: 10", "金额: 200.00")));
    // the first order (the second row group: header, 2 lines) is checked out in cash
    RecyclerView rv = list(page, DgDocAdapter.class);
    View header = row(rv, 2);
    assertTrue(texts(header).toString(), texts(header).containsAll(List.of("小李", "张三", "收银")));
    advance(600);
    header.findViewById(R.id.tvSaleOut).performClick();
    settle();
    Activity submit = follow();
    settle();
    // 张三 may buy on credit: the screen asks first; 否, then cash
    assertTrue(screen(submit), screen(submit).contains("导购:01  小李") && screen(submit).contains("155.00"));
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_buttonDefaultNegative);
    click(submit.getWindow().getDecorView(), R.id.check_box5);
    ok(submit.getWindow().getDecorView());
    waitUntil(() -> get(DG_ORDERS + "/" + first).getIntValue("state") == 2, 5000);
    JSONObject sale = JSON.parseObject(http("GET", "/api/tenant/sales", null)).getJSONArray("data").getJSONObject(0);
    assertEquals(first, sale.getString("dgOrderId"));
    assertEquals(155.0, sale.getDoubleValue("realMoney"), 0.001);
    assertEquals("XJ", sale.getJSONArray("payList").getJSONObject(0).getString("payMode"));
    // the list reloads: the order shows as cashed out
    settle();
    assertTrue(texts(row(rv, 2)).toString(), texts(row(rv, 2)).contains("已收银"));
  }

  @Test
  public void aGuideOrderOfReturnedGoodsIsCheckedOutAsAReturn() {
    Activity main = start();
    String dg = id(http("POST", "/api/tenant/dgs", "{\"dgCode\":\"02\",\"dgName\":\"小王\",\"enableFlag\":true}"));
    String order = id(http("POST", DG_ORDERS, "{\"dgId\":\"" + dg + "\",\"vipId\":\"40\",\"productList\":["
        + "{\"productId\":\"32\",\"productCount\":-1,\"productPrice\":45}]}"));
    menu(main, 7);
    RecyclerView rv = list(page(main, DgDocFragment.class), DgDocAdapter.class);
    advance(600);
    row(rv, 0).findViewById(R.id.tvSaleOut).performClick();
    settle();
    Activity submit = follow();
    settle();
    assertTrue(screen(submit), texts(submit.getWindow().getDecorView()).containsAll(List.of("导购:02  小王", "45.00")));
    // the walk-in customer's return is refunded unpaid (微支付) by default
    ok(submit.getWindow().getDecorView());
    waitUntil(() -> get(DG_ORDERS + "/" + order).getIntValue("state") == 2, 5000);
    assertTrue(screen(submit), screen(submit).contains("退货退款成功"));
    JSONObject sale = JSON.parseObject(http("GET", "/api/tenant/sales", null)).getJSONArray("data").getJSONObject(0);
    assertEquals("XT " + order + " -45.0 WZF", sale.getString("documentType") + " " + sale.getString("dgOrderId") + " "
        + sale.getDouble("realMoney") + " " + sale.getString("payModes"));
  }

  @Test
  public void ordersWaitingToBePickedAreListedWithOrWithoutPrices() {
    Activity main = start();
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
    click(page, R.id.tv_show_price);
    settle();
    assertTrue(texts(page).toString(), texts(page).contains("隐藏") && !texts(page).toString().contains("金额"));
    assertTrue(texts(row(rv, 0)).toString(), texts(row(rv, 0)).contains("***"));
    assertEquals("0", get("/api/tenant/ph/config").getString("SHOW_PH_PRICE"));
  }

  @Test
  public void guidesAreAddedFromMoreAndAWrongCodeIsRefused() {
    Activity main = start();
    menu(main, 8);
    waitUntil(() -> main.findViewById(2131296916) != null, 5000);
    main.findViewById(2131296916).performClick();
    settle();
    Activity guides = follow();
    settle();
    View v = guides.getWindow().getDecorView();
    click(v, R.id.add_btn);
    settle();
    View d = null;
    for (Fragment f : ((FragmentActivity) guides).getSupportFragmentManager().getFragments()) {
      if (f instanceof com.belmero.czb.hd.dg.fragment.DgAddDialogFragment) d = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
    }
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
  }

  static String toast() {
    android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
    return t == null ? null : String.join("", texts(t.getView()));
  }

  // ---- helpers

  /** The on-screen keypad's OK key. */
  static void ok(View root) {
    advance(600);
    View keyboard = find(root, android.inputmethodservice.KeyboardView.class);
    try {
      java.lang.reflect.Method m = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
      m.setAccessible(true);
      ((android.inputmethodservice.KeyboardView.OnKeyboardActionListener) m.invoke(keyboard)).onKey(-4, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    settle();
  }

  static View find(View root, Class<?> type) {
    if (type.isInstance(root)) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View v = find(((ViewGroup) root).getChildAt(i), type);
        if (v != null) return v;
      }
    }
    return null;
  }

  static RecyclerView menuList(Activity main) {
    return list(main.getWindow().getDecorView(), com.belmero.czb.hd.main.adapter.MainMenuAdapter.class);
  }

  static void menu(Activity main, int position) {
    RecyclerView rv = menuList(main);
    row(rv, position).performClick();
    settle();
  }

  static View page(Activity main, Class<?> type) {
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f.getView();
    }
    throw new AssertionError("no page " + type.getSimpleName());
  }

  static RecyclerView list(View root, Class<?> adapterType) {
    if (root instanceof RecyclerView && adapterType.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        RecyclerView r = list(((ViewGroup) root).getChildAt(i), adapterType);
        if (r != null) return r;
      }
    }
    return null;
  }

  static View row(RecyclerView rv, int position) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1280, 4000);
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  static String id(String answer) {
    return JSON.parseObject(answer).getJSONObject("data").getString("id");
  }

  static JSONObject get(String path) {
    return JSON.parseObject(http("GET", path, null)).getJSONObject("data");
  }

  /** What the guides' mini program or the back office sends to the stand-in server. */
  static String http(String method, String path, String json) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
      c.setRequestMethod(method);
      if (json != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
      }
      return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
