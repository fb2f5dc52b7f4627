package com.belmero.czb.hd.basket;

import static com.belmero.czb.hd.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.basket.activity.info.BasketTypeActivity;
import com.belmero.czb.hd.basket.activity.opr.BasketActivity;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Baskets (押筐/退筐) and basket types, with the shop's config allowing baskets, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class BasketJobsTest {

  /** The stand-in's seed with ALLOW_BASKET on, as a shop that lends baskets has it; other test classes get the plain seed back. */
  @BeforeClass
  public static void server() throws Exception {
    Path seed = Paths.get("stubs/server/seed.json");
    if (!Files.exists(seed)) seed = Paths.get("../stubs/server/seed.json");
    String json = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("\"ALLOW_BASKET\": \"0\"", "\"ALLOW_BASKET\": \"1\"");
    Path tmp = Files.createTempFile("seed-basket", ".json");
    Files.write(tmp, json.getBytes(StandardCharsets.UTF_8));
    BackendServer.stop();
    BackendServer.start(tmp);
    startServer();
  }

  @AfterClass
  public static void plainServer() {
    BackendServer.stop();
  }

  static FragmentActivity main, cur;

  static RecyclerView list(View root, Class<?> adapterType) {
    if (root instanceof RecyclerView && adapterType.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        RecyclerView r = list(g.getChildAt(i), adapterType);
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

  static int size(RecyclerView rv) {
    return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
  }

  static DialogFragment top(FragmentManager fm) {
    DialogFragment found = null;
    for (Fragment f : fm.getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) found = (DialogFragment) f;
      if (f.isAdded()) {
        DialogFragment child = top(f.getChildFragmentManager());
        if (child != null) found = child;
      }
    }
    return found;
  }

  static View dialog() {
    DialogFragment t = top(cur.getSupportFragmentManager());
    return t == null ? null : t.getDialog().getWindow().getDecorView();
  }

  static String toast() {
    android.widget.Toast t = ShadowToast.getLatestToast();
    return t == null ? null : ((android.widget.TextView) t.getView()).getText().toString();
  }

  static void tap(View root, int id) {
    advance(600);
    click(root, id);
    settle();
  }

  static FragmentActivity next() {
    waitUntil(() -> peekNext() != null, 5000);
    FragmentActivity a = (FragmentActivity) follow();
    settle();
    return a;
  }

  static View v(Activity a) {
    return a.getWindow().getDecorView();
  }

  static void step(String name, Runnable r) {
    try {
      r.run();
    } catch (Throwable t) {
      System.out.println("[step failed] " + name);
      t.printStackTrace(System.out);
    }
  }

  static void menu(int index) {
    RecyclerView m = list(v(main), com.belmero.czb.hd.main.adapter.MainMenuAdapter.class);
    if (index < 0) index = m.getAdapter().getItemCount() + index;
    row(m, index).performClick();
    settle();
  }

  /** 更多 → 押筐/退筐. */
  static FragmentActivity baskets() {
    cur = main = (FragmentActivity) startToMain(false);
    menu(-1);
    tap(v(main), 2131296914);
    return cur = next();
  }

  static void addType(String name) {
    tap(v(cur), com.belmero.czb.hd.R.id.infoButton);
    type(dialog(), 2131297020, name);
    tap(dialog(), 2131296597);
    waitUntil(() -> dialog() == null, 5000);
  }

  @Test
  public void explore() {
    FragmentActivity b = baskets();
    System.out.println("[basket] " + cur.getClass().getSimpleName() + " " + screen(cur));
    step("types", () -> {
      tap(v(cur), com.belmero.czb.hd.R.id.payModeText);
      cur = next();
      addType("大筐");
      System.out.println("[types2] " + toast() + " " + screen(cur));
      addType("小筐");
      waitUntil(() -> size(list(v(cur), BaseQuickAdapter.class)) == 2, 5000);
      System.out.println("[types3] " + toast() + " " + screen(cur));
      tap(v(cur), com.belmero.czb.hd.R.id.infoButton);
      type(dialog(), com.belmero.czb.hd.R.id.code_edit, "12");
      type(dialog(), 2131297020, "x");
      tap(dialog(), 2131296597);
      System.out.println("[types4] " + toast() + " " + texts(dialog()));
    });
    step("deposit", () -> {
      cur = b;
      tap(v(cur), com.belmero.czb.hd.R.id.search_input);
      RecyclerView vr = list(dialog(), BaseQuickAdapter.class);
      System.out.println("[vipsel] " + texts(dialog()) + " " + texts(row(vr, 0)));
      row(vr, 0).performClick();
      settle();
      tap(v(cur), com.belmero.czb.hd.R.id.addText);
      System.out.println("[typesel] " + texts(dialog()));
      tap(dialog(), com.belmero.czb.hd.R.id.selectAllButton);
      tap(dialog(), com.belmero.czb.hd.R.id.confirmButton);
      System.out.println("[lines] " + screen(cur));
      RecyclerView lr = list(v(cur), com.belmero.czb.hd.basket.adapter.BasketAdapter.class);
      for (int i = 0; i < size(lr); i++) {
        View r = row(lr, i + ((BaseQuickAdapter<?, ?>) lr.getAdapter()).getHeaderLayoutCount());
        type(r, com.belmero.czb.hd.R.id.basket_count_input, String.valueOf(i + 2));
        type(r, com.belmero.czb.hd.R.id.sale_price_input, "5");
        settle();
      }
      System.out.println("[lines2] " + screen(cur));
      tap(v(cur), com.belmero.czb.hd.R.id.btn_cancel);
      System.out.println("[nopay] " + matDialog());
      tap(v(cur), com.belmero.czb.hd.R.id.completeText);
      tap(v(cur), com.belmero.czb.hd.R.id.cash_tv);
      tap(v(cur), com.belmero.czb.hd.R.id.btn_cancel);
      waitUntil(() -> false, 3000);
      System.out.println("[done] " + toast() + " " + matDialog() + " " + screen(cur) + " next=" + peekNext());
    });
  }

  static String matDialog() {
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()).toString() : "none";
  }
}
