/*
 * Walks the app by touch at phone size, from the launcher through sign-in, the employee login and
 * every page of the main menu, checking each window it reaches on the way. touch() presses a view
 * only after AppRun.usable passes and a hit test at the middle of its visible part lands on that
 * view or inside it. check() walks a window's tree and adds each problem to the shared faults list
 * rather than failing at once, and the single test asserts that list empty at the end. The page
 * helpers depend on the order of calls: each runs right after AppRun.menu selects its row, and
 * every dialog or activity they open is dismissed or finished before the next touch.
 */
package com.belmero.czb.hd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in from the start on a phone (360 x 740 dp, upright), by touch: the sign-in screens and
 * their dialog, the employee login and each entry of the main menu. Each control and text shown on
 * the way has a size, lies on the screen, shows a word, hint or image, is the view that a touch at
 * its middle reaches, and is not drawn in the colour behind it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

  /**
   * Collects every fault that check finds during the walk, so one run reports them all; touch is
   * the only place that fails straight away.
   */
  private final List<String> faults = new ArrayList<>();

  @BeforeClass
  public static void server() {
    // Runs once for the class, so the api.server property points the app at the local test server
    // before any activity is built.
    AppRun.startServer();
  }

  @Test
  public void eachScreenFromTheStartIsUsableByTouch() {
    // Must come before the launcher opens: it resets the server's seed data and the default
    // EventBus, and binds the MQTT service that Robolectric would otherwise not bind.
    AppRun.hostServices();
    Activity screen = AppRun.open(LauncherActivity.class);
    check(screen, "launcher");
    // The launcher moves on only after its scheduled hand-off fires on the main looper's clock;
    // 2500 ms is the same step that AppRun.startToMain uses.
    AppRun.advance(2500);
    screen = AppRun.follow();
    Dialog agreement = ShadowDialog.getLatestDialog();
    // The agreement dialog lies over the login screen, so it is checked and agreed first; until
    // then it covers the views under it.
    check(agreement.getWindow().getDecorView(), "agreement");
    touch(agreement.getWindow().getDecorView().findViewById(R.id.btnAgree));
    View root = screen.getWindow().getDecorView();
    check(screen, "code login");
    // Each link opens a dialog fragment, which is closed through its close image so the next link
    // is not covered.
    for (int link : new int[] {R.id.tv_user_agreement, R.id.tv_privacy_agreement}) {
      touch(root.findViewById(link));
      check(screen, "agreement page");
      touch(AppRun.dialog((FragmentActivity) screen).findViewById(R.id.close_image_view));
    }
    touch(root.findViewById(R.id.loginText));
    check(screen, "trial login");
    touch(root.findViewById(R.id.loginText));
    touch(root.findViewById(R.id.fragment_employee_phone_tv_password_login));
    check(screen, "password login");
    touch(root.findViewById(R.id.secondary_button));
    check(screen, "code login again");
    touch(root.findViewById(R.id.fragment_employee_phone_tv_password_login));
    touch(root.findViewById(R.id.empty_user_button));
    // follow opens the reset activity that the button asked for; root still refers to the login
    // screen, so the typing below goes there once the reset activity is closed.
    Activity reset = AppRun.follow();
    check(reset, "password reset");
    touch(reset.findViewById(R.id.closeView));
    AppRun.type(root, R.id.account_input, "shop001");
    AppRun.type(root, R.id.password_input, "123456");
    // Touched here rather than set directly as in startToMain, so the checkbox must pass the reach
    // test too.
    touch(root.findViewById(R.id.remember_check_box));
    touch(root.findViewById(R.id.login_button));
    // followTo passes by any other screens asked for, waiting up to 15 s for the employee login.
    screen = AppRun.followTo(com.belmero.czb.hd.login.activity.EmployeeLoginActivity.class);
    check(screen, "employee login");
    root = screen.getWindow().getDecorView();
    touch(root.findViewById(R.id.employee_spinner));
    // The employee picker is a PopupWindow, not a dialog, so it is taken from the application's
    // shadow and checked through its content's root.
    android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
    check(picker.getContentView().getRootView(), "employee picker");
    picker.dismiss();
    touch(root.findViewById(R.id.btn_forget_pwd));
    reset = AppRun.follow();
    check(reset, "employee password reset");
    touch(reset.findViewById(R.id.closeView));
    touch(root.findViewById(R.id.btn_qr_login));
    check(screen, "employee QR login");
    touch(root.findViewById(R.id.qr_bg));
    AppRun.type(root, R.id.input_text, "123456");
    touch(root.findViewById(R.id.btn_login));
    Activity main = AppRun.followTo(com.belmero.czb.hd.main.MainActivity.class);
    AppRun.settle();
    // Throws away the screens asked for during the first sync, so later follow and next calls only
    // see screens that the menu pages ask for.
    AppRun.drain();
    RecyclerView menu = main.findViewById(R.id.rv_sale_data);
    for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
      touch(AppRun.row(menu, i));
      // Draining after each row means no activity a row asks for is ever opened here; only the
      // main screen, with any dialog fragment it shows, is checked.
      AppRun.drain();
      check(main, "menu " + i);
    }
    // The indexes 0 to 6 have to match the fragments the helpers look up through AppRun.page; each
    // helper assumes its page is the one showing.
    AppRun.menu(main, 0);
    cashier(main);
    AppRun.menu(main, 1);
    saleDocs(main);
    AppRun.menu(main, 2);
    customers(main);
    AppRun.menu(main, 3);
    expenseAndIncome(main);
    AppRun.menu(main, 4);
    purchases(main);
    AppRun.menu(main, 5);
    onlineOrders(main);
    AppRun.menu(main, 6);
    more(main);
    // Comparing against the empty string makes a failure print every collected fault in its
    // message.
    assertEquals("", String.join("\n", faults));
  }

  /** The cashier's ways in, one touch from its page. */
  private void cashier(Activity main) {
    View page = AppRun.page(main, com.belmero.czb.hd.main.fragment.SaleFragment.class);
    RecyclerView types = page.findViewById(R.id.type_rv);
    RecyclerView products = page.findViewById(R.id.product_rv);
    androidx.fragment.app.FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
    // Picks the second type and then goes back to the first, so the product rows used below belong
    // to the first type.
    touch(AppRun.row(types, 1));
    check(main, "cashier type");
    touch(AppRun.row(types, 0));
    touch(AppRun.row(products, 0));
    check(main, "cashier product");
    // The product touch opened a dialog fragment; it has to be dismissed, or the next reach test
    // would report the row as covered.
    AppRun.top(fm).dismiss();
    touch(AppRun.row(products, 1).findViewById(R.id.btn_buy));
    check(main, "cashier cart");
    for (int id : new int[] {R.id.gd_btn, R.id.ph_alert_btn}) {
      if (!page.findViewById(id).isShown()) continue;  // 配货 shows only where the shop allows it
      touch(page.findViewById(id));
      check(main, "cashier " + name(page.findViewById(id)));
      if (AppRun.top(fm) != null) AppRun.top(fm).dismiss();
    }
    touch(page.findViewById(R.id.pay_btn));
    Activity pay = AppRun.follow();
    // The pay activity is finished right after its check, so the cashier page is in front again.
    check(pay, "cashier pay");
    pay.finish();
    touch(page.findViewById(R.id.clear_list_btn));
    Dialog ask = ShadowDialog.getLatestDialog();
    check(ask.getWindow().getDecorView(), "cashier clear");
    // The dialog's positive button goes through touch as well, so it must be usable and reachable.
    touch(((com.afollestad.materialdialogs.MaterialDialog) ask).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
    for (int id : new int[] {R.id.product_icon, R.id.btn_unpackSale}) {
      // Row 0 is fetched again on each pass because AppRun.row scrolls to it and lays the list out
      // anew after the previous step.
      touch(AppRun.row(products, 0).findViewById(id));
      check(main, "cashier " + name(AppRun.row(products, 0).findViewById(id)));
      if (AppRun.top(fm) != null) AppRun.top(fm).dismiss();
    }
    touch(page.findViewById(R.id.iv));
    // The search popup is a view inside the main window, not a dialog, so it is found by its type
    // in the decor view.
    check(AppRun.find(main.getWindow().getDecorView(), com.belmero.czb.hd.common.popup.ProductSearchPopup.class), "cashier search");
    touch(main.getWindow().getDecorView().findViewById(R.id.close_iv));
    touch(page.findViewById(R.id.set_btn));
    check(main, "cashier overview");
    AppRun.top(fm).dismiss();
    for (int id : new int[] {R.id.cl_customer, R.id.gd_doc_btn}) {
      touch(page.findViewById(id));
      Activity opened = AppRun.follow();
      check(opened, "cashier " + name(page.findViewById(id)));
      opened.finish();
    }
    // Lets the finishes and dismissals run before the next menu row is selected.
    AppRun.settle();
  }

  /** The sales documents' ways in. */
  private void saleDocs(Activity main) {
    FragmentActivity screen = (FragmentActivity) main;
    View page = AppRun.page(main, com.belmero.czb.hd.main.fragment.SaleDocFragment.class);
    // Puts a sale, with one product line and one payment of 45, on the server before searching, so
    // the list has a row 0 to open.
    AppRun.http("POST", "/api/tenant/sales", "{\"documentType\":\"XS\",\"vipId\":\"41\",\"productList\":[{\"productId\":\"32\","
        + "\"saleMode\":2,\"productCount\":1,\"productWeight\":12,\"productPrice\":45,\"saleMoney\":45}],"
        + "\"payList\":[{\"payMode\":\"XJ\",\"money\":45}]}");
    touch(page.findViewById(R.id.simple_search_button));
    check(main, "sale docs search");
    for (int date : new int[] {R.id.base_start_date, R.id.base_end_date}) {
      touch(page.findViewById(date));
      check(main, "sale docs date");
      AppRun.top(screen.getSupportFragmentManager()).dismiss();
    }
    touch(page.findViewById(R.id.tv_doc_type));
    check(AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class), "sale docs types");
    // The type entries live in the popup attached to the main window, so they are found from the
    // activity, not from the page.
    touch(main.findViewById(R.id.doc_type_tv0));
    touch(page.findViewById(R.id.tv_show_stat));
    check(AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class), "sale docs summary");
    ((com.lxj.xpopup.core.BasePopupView) AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class)).dismiss();
    AppRun.settle();
    // Drained here so that next() below waits for the screen the row asks for, not for a leftover.
    AppRun.drain();
    touch(AppRun.row((RecyclerView) page.findViewById(R.id.base_recycler_view), 0));
    // next waits up to 5 s for the detail request, opens the screen and lets it settle.
    Activity detail = AppRun.next();
    check(detail, "sale doc detail");
    detail.finish();
    touch(page.findViewById(R.id.tv_employee));
    check(AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class), "sale docs employees");
    ((com.lxj.xpopup.core.BasePopupView) AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class)).dismiss();
    AppRun.settle();
  }

  /** The customers' ways in. */
  private void customers(Activity main) {
    FragmentActivity screen = (FragmentActivity) main;
    View page = AppRun.page(main, com.belmero.czb.hd.main.fragment.VipFragment.class);
    touch(page.findViewById(R.id.historyDocClickView));
    for (int way : new int[] {R.id.settlementClickView, R.id.allBillClickView}) {
      // Each drain clears the previous request, so next() opens the activity this touch asked for.
      AppRun.drain();
      touch(page.findViewById(way));
      Activity opened = AppRun.next();
      check(opened, "customers " + AppRun.root(main).getResources().getResourceEntryName(way));
      opened.finish();
    }
    RecyclerView list = page.findViewById(R.id.base_recycler_view);
    AppRun.drain();
    touch(AppRun.row(list, 0).findViewById(R.id.tv_hint)); // the walk-in customer: its documents
    Activity docs = AppRun.next();
    check(docs, "customer documents");
    docs.finish();
    touch(AppRun.row(list, 1).findViewById(R.id.tv_hint)); // another customer: the operations dialog
    check(main, "customer operations");
    // The operations dialog is dismissed so the sort button under it can be reached.
    AppRun.top(screen.getSupportFragmentManager()).dismiss();
    touch(page.findViewById(R.id.sort_up_down_view));
    check(main, "customers sorted");
  }

  /** The expense and income ways in. */
  private void expenseAndIncome(Activity main) {
    View sz = AppRun.page(main, com.belmero.czb.hd.main.fragment.SzFragment.class);
    touch(sz.findViewById(R.id.tab_sz_income_btn));
    check(main, "income");
    touch(sz.findViewById(R.id.current_sz_type_name_btn));
    check(main, "income types");
    AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    // Switching back to the expense tab first means the record list, date and note below belong to
    // the expense side.
    touch(sz.findViewById(R.id.tab_sz_pay_btn));
    touch(sz.findViewById(R.id.sz_record_list_button));
    check(main, "recent expense types");
    AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    touch(sz.findViewById(R.id.sz_choose_date_button));
    check(main, "expense date");
    AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    touch(sz.findViewById(R.id.sz_write_note_button));
    // The note is a plain Dialog rather than a dialog fragment, so top() would not find it; it is
    // taken as the latest dialog and dismissed directly.
    Dialog note = ShadowDialog.getLatestDialog();
    check(note.getWindow().getDecorView(), "expense note");
    note.dismiss();
    touch(sz.findViewById(R.id.sz_doc_net_button));
    check(AppRun.next(), "expense docs");
    AppRun.settle();
  }

  /** The purchases' ways in. */
  private void purchases(Activity main) {
    View supply = AppRun.page(main, com.belmero.czb.hd.main.fragment.SupplyFragment.class);
    touch(supply.findViewById(R.id.searchBtn));
    // The supplier picker is checked through next(), which waits for the request and opens the
    // activity.
    check(AppRun.next(), "supplier picker");
    touch(supply.findViewById(R.id.recentSupplierBtn));
    View popup = AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class);
    check(popup, "recent suppliers");
    ((com.lxj.xpopup.core.BasePopupView) popup).dismiss();
    touch(supply.findViewById(R.id.btnInsertDate));
    check(main, "supply date");
    AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    touch(supply.findViewById(R.id.btn_select_count));
    check(main, "transfer select");
    AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    touch(supply.findViewById(R.id.btn_finish));
    popup = AppRun.find(AppRun.root(main), com.lxj.xpopup.core.BasePopupView.class);
    check(popup, "recent cars");
    ((com.lxj.xpopup.core.BasePopupView) popup).dismiss();
    // The cart list is looked up by adapter type, since the page holds more than one list.
    RecyclerView cart = AppRun.list(supply, com.belmero.czb.hd.supply.adapter.in.SupplyAdapter.class);
    touch(AppRun.row(cart, 0).findViewById(R.id.supply_title_supply_btn));
    check(main, "supply products");
    AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    touch(supply.findViewById(R.id.btn_revise_sale_return_submit));
    Dialog clear = ShadowDialog.getLatestDialog();
    check(clear.getWindow().getDecorView(), "supply clear");
    // Dismissed rather than confirmed, so the cart stays as it is.
    clear.dismiss();
    touch(supply.findViewById(R.id.supplyDocBtn));
    check(AppRun.next(), "supply docs");
    AppRun.settle();
  }

  /** The online orders' ways in. */
  private void onlineOrders(Activity main) {
    // an order from the customers' mini program, so that the list shows its rows
    AppRun.http("POST", "/api/tenant/notice-orders", "{\"vipId\":\"41\",\"description\":\"早上送\","
        + "\"productList\":[{\"productId\":\"32\",\"productCount\":1,\"productPrice\":45}]}");
    View page = AppRun.page(main, com.belmero.czb.hd.main.fragment.OrderFragment.class);
    touch(page.findViewById(R.id.simple_search_button));
    check(main, "online orders");
    RecyclerView orders = AppRun.list(page, com.belmero.czb.hd.order.adapter.OrderAdapter.class);
    // The order posted above gives row 0; its state view opens a plain dialog, which is checked
    // and then dismissed.
    touch(AppRun.row(orders, 0).findViewById(R.id.tvState));
    check(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "online order approval");
    ShadowDialog.getLatestDialog().dismiss();
    // The start date and submit views each open a dialog fragment, which is checked with the main
    // screen and then dismissed.
    for (int id : new int[] {R.id.base_start_date, R.id.iv_submit}) {
      touch(page.findViewById(id));
      check(main, "online orders " + page.getResources().getResourceEntryName(id));
      AppRun.top(((FragmentActivity) main).getSupportFragmentManager()).dismiss();
    }
  }

  /** The ways in of the more page. */
  private void more(Activity main) {
    // The more page's root view is the grid itself, and its direct children are the entries.
    ViewGroup grid = (ViewGroup) AppRun.page(main, com.belmero.czb.hd.main.fragment.MoreFragment.class);
    for (int i = 0; i < grid.getChildCount(); i++) {
      View entry = grid.getChildAt(i);
      if (!(entry instanceof TextView) || !entry.isShown() || entry.getId() == R.id.back) continue; // 网页后台: the browser
      touch(entry);
      // follow returns null when the entry started no activity; then the main screen and any
      // dialog fragment it shows are checked instead.
      Activity opened = AppRun.follow();
      AppRun.drain();
      check(opened != null ? opened : main, "more " + ((TextView) entry).getText());
      DialogFragment shown = AppRun.top(((FragmentActivity) main).getSupportFragmentManager());
      if (shown != null) shown.dismiss();
      if (opened != null) opened.finish();
      AppRun.settle();
    }
  }

  /** Touches the view as a person does: it must be usable and the one that a touch at its middle reaches. */
  private void touch(View view) {
    // 600 ms passes the app's 500 ms fast-click guard, so the click is not dropped.
    AppRun.advance(600);
    // The window's size is read before usable, because usable lays the window out at the screen's
    // size; a dialog 300 x 200 px would become full-screen, so it is measured back to 300 x 200
    // below.
    View window = view.getRootView();
    int width = window.getWidth();
    int height = window.getHeight();
    AppRun.usable(view);
    if (((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type
        != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
      // a dialog or a drop-down keeps the size of its own window, which a touch is measured against
      window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      window.layout(0, 0, width, height);
    }
    // Unlike walk, an unreachable touch fails the test at once, stopping the walk there.
    String fault = reach(view);
    if (fault != null) throw new AssertionError(fault);
    view.performClick();
    AppRun.settle();
  }

  private void check(Activity a, String where) {
    // Settles first so pending work and layout changes are in place before the activity window is
    // laid out at the screen's size.
    AppRun.settle();
    AppRun.layOut(a.getWindow().getDecorView());
    check(a.getWindow().getDecorView(), where);
    if (a instanceof FragmentActivity) {
      DialogFragment d = AppRun.top(((FragmentActivity) a).getSupportFragmentManager());
      // The topmost showing dialog fragment is checked as its own window, reported under where
      // plus " dialog".
      if (d != null) check(d.getDialog().getWindow().getDecorView(), where + " dialog");
    }
  }

  /** Checks a window as the host laid it out: a screen at the screen's size, a dialog at its own. */
  private void check(View window, String where) {
    int before = faults.size();
    walk(window, where);
    // With the phone.dump property set, a check that added faults prints just the new ones,
    // followed by the window's tree.
    if (System.getProperty("phone.dump") != null && faults.size() > before) {
      System.out.println(String.join("\n", faults.subList(before, faults.size())));
      dump(window, "");
    }
  }

  private void dump(View v, String indent) {
    int[] at = new int[2];
    // Positions are relative to the window, so a dialog's views show the coordinates of the
    // dialog.
    v.getLocationInWindow(at);
    System.out.println(indent + name(v) + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
        + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }

  private void walk(View v, String where) {
    if (v.getVisibility() != View.VISIBLE) return;
    // Views that are neither controls nor non-blank text are not judged, but their children are
    // still walked below.
    boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
    boolean text = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
    if (control || text) {
      String fault = null;
      if (v.getWidth() == 0 || v.getHeight() == 0) {
        fault = "is 0 px";
      } else {
        Rect seen = new Rect();
        boolean shown = v.getGlobalVisibleRect(seen);
        // a few pixels that a frame clips off a field's margin (as material-dialogs' input has) hide nothing
        boolean cutWide = shown && seen.width() < v.getWidth() - 4;
        // With the 4 px slack, a 200 px wide field shown 197 px wide passes; shown 195 px wide it
        // counts as cut.
        boolean cutHigh = shown && seen.height() < v.getHeight() - 4;
        boolean away = !shown && !scrolls(v, true) && !scrolls(v, false);  // wholly out of sight, and no list brings it in
        // A cut counts only on an axis that no surrounding view can scroll, so a row half out of a
        // vertical list passes.
        if (away || (cutWide && !scrolls(v, true)) || (cutHigh && !scrolls(v, false))) {
          fault = "is off the screen or cut (" + seen.toShortString() + " of " + v.getWidth() + "x" + v.getHeight() + ")";
        } else if (shown && control) {
          // The reach test runs only for controls that are at least partly on the screen.
          fault = reach(v);
        }
        if (fault == null && control && !AppRun.shows(v)) fault = "has no word, hint or image";
        // behind returns 0 when no solid background exists, so only a text colour of exactly 0
        // matches in that case.
        if (fault == null && text && ((TextView) v).getCurrentTextColor() == behind(v)) fault = "has the colour behind it";
      }
      if (fault != null) faults.add(where + ": " + name(v) + " " + fault);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), where);
    }
  }

  /** Null when a touch at the middle of the view's shown part reaches it, else what it reaches. */
  private static String reach(View view) {
    Rect seen = new Rect();
    // A false result means no part of the view lies on the screen.
    if (!view.getGlobalVisibleRect(seen)) return name(view) + " is not on the screen";
    // The middle of the visible part is used, not the view's middle, so a partly scrolled view is
    // touched where it shows.
    View hit = hit(view.getRootView(), seen.centerX(), seen.centerY());
    // The touch counts when it lands on the view or anything inside it; a label inside a clickable
    // row counts for that row.
    for (View h = hit; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null) {
      if (h == view) return null;
    }
    // hit is null when nothing clickable lies at the point.
    return name(view) + " is covered by " + (hit == null ? "nothing that takes the touch" : name(hit));
  }

  /** The view that takes a touch at the point, as a view group hands a touch to its children (topmost first). */
  private static View hit(View v, int x, int y) {
    if (v.getVisibility() != View.VISIBLE) return null;
    Rect r = new Rect();
    // A view whose visible rectangle misses the point, or that is not visible at all, takes
    // nothing, and neither do its children.
    if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      List<View> order = new ArrayList<>();
      for (int i = 0; i < g.getChildCount(); i++) order.add(g.getChildAt(i));
      // The sort is stable, so children with equal Z keep their order; walking from the end tries
      // the highest Z first, and among equals the child drawn last.
      order.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
      for (int i = order.size() - 1; i >= 0; i--) {
        View found = hit(order.get(i), x, y);
        if (found != null) return found;
      }
    }
    // A group takes the touch itself only when no child does and it is clickable, long-clickable
    // or has a listener; otherwise the search goes on in its parent.
    return v.isClickable() || v.isLongClickable() || v.hasOnClickListeners() ? v : null;
  }

  /** Whether a list or scroll view around the view can bring its hidden part in, across or up and down. */
  private static boolean scrolls(View v, boolean across) {
    // Any ancestor counts, not just the nearest one, if it can scroll either way on the asked
    // axis.
    for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
      View s = (View) p;
      if (across ? s.canScrollHorizontally(1) || s.canScrollHorizontally(-1) : s.canScrollVertically(1) || s.canScrollVertically(-1)) {
        return true;
      }
    }
    return false;
  }

  /** The solid colour drawn behind the view: its own or the nearest one around it; 0 when none. */
  private static int behind(View v) {
    // Starts at the view itself, so its own solid background wins over those around it.
    for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
      if (((View) p).getBackground() instanceof ColorDrawable) return ((ColorDrawable) ((View) p).getBackground()).getColor();
    }
    return 0;
  }

  private static String name(View v) {
    String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
    try {
      // getResourceEntryName throws, as a RuntimeException, for an id with no resource entry; the
      // view's class name is used then.
      return (v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId())) + text;
    } catch (RuntimeException e) {
      return v.getClass().getSimpleName() + text;
    }
  }
}
