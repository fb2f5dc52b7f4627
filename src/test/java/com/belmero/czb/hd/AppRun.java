package com.belmero.czb.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Runs the app the way a person does: screens opened as the program opens them, clicks, typed text. */
public final class AppRun {

  private AppRun() {}

  /** Starts the stand-in server on this machine and sends every API request of the app to it. */
  public static void startServer() {
    BackendServer.start();
    System.setProperty("api.server", BackendServer.baseUrl());
  }

  /**
   * A fresh start: the stand-in server back at its seed data, and the app's host ready. Robolectric
   * binds services only to binders it was handed, so the MQTT client's service (Paho's, declared in
   * the manifest) is created and handed over here.
   */
  public static void hostServices() {
    // each run starts from the stand-in's seed data, whatever an earlier test sent it, and with a new
    // default EventBus: the static one would keep an earlier test's screens subscribed
    BackendServer.reset();
    // a new process holds no login token yet (the stand-in's logins went with its reset)
    com.belmero.czb.hd.product.constant.AppFlags.serverPrefix = "";
    try {
      java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    android.app.Application app = RuntimeEnvironment.getApplication();
    org.eclipse.paho.android.service.MqttService mqtt =
        Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new android.content.ComponentName(app, org.eclipse.paho.android.service.MqttService.class),
        mqtt.onBind(new Intent(app, org.eclipse.paho.android.service.MqttService.class)));
  }

  public static <T extends Activity> T open(Class<T> type) {
    return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
  }

  public static <T extends Activity> T open(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The screen that the app asked to start last, opened; null when it started none. */
  public static Activity follow() {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (next == null || next.getComponent() == null) return null;
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      return Robolectric.buildActivity(type, next).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Waits for the app to ask for a screen of that type, and opens it; other screens asked for meanwhile are passed by. */
  public static <T extends Activity> T followTo(Class<T> type) {
    Intent[] found = new Intent[1];
    waitUntil(() -> {
      Intent next;
      while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
      }
      return found[0] != null;
    }, 15000);
    return Robolectric.buildActivity(type, found[0]).setup().get();
  }

  /** The screen the app asked to start last, without taking it off the list. */
  public static Intent peekNext() {
    return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
  }

  /** Runs the main looper, and lets network answers arrive, until the condition holds. */
  public static void waitUntil(BooleanSupplier condition, long millis) {
    long end = System.currentTimeMillis() + millis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Lets the app's own clock go on, firing what it had scheduled. */
  public static void advance(long millis) {
    ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
  }

  public static void settle() {
    waitUntil(() -> false == isBusy(), 3000);
  }

  private static boolean isBusy() {
    try {
      Thread.sleep(150);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return !shadowOf(Looper.getMainLooper()).isIdle();
  }

  /** Waits for the app to ask for a screen, opens it and lets it settle. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next() {
    waitUntil(() -> peekNext() != null, 5000);
    T a = (T) follow();
    settle();
    return a;
  }

  /** Forgets the screens the app asked for so far. */
  public static void drain() {
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
  }

  public static void type(View root, int id, String text) {
    ((EditText) root.findViewById(id)).setText(text);
  }

  public static void click(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
    usable(view).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays out the view's window at the screen's size (the tablet's 1280 x 800, or a test's own), as a person sees it. */
  static void layOut(View view) {
    View window = view.getRootView();
    android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
    window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
    window.layout(0, 0, screen.widthPixels, screen.heightPixels);
  }

  /** The view, once its window is laid out, when a person can see and press it; else the test fails. */
  static View usable(View view) {
    layOut(view);
    String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
        : view.getResources().getResourceEntryName(view.getId());
    if (!view.isShown()) throw new AssertionError("not shown: " + name);
    if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("no size: " + name);
    if (!shows(view)) throw new AssertionError("no word, hint or image: " + name);
    return view;
  }

  /** The hint that a field of the app's own drawing-hint kinds draws. */
  private static CharSequence drawnHint(View field) {
    try {
      java.lang.reflect.Field hint = field.getClass().getDeclaredField("hintText");
      hint.setAccessible(true);
      return (CharSequence) hint.get(field);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Whether the view or a shown view inside it carries a word, a hint or an image. */
  static boolean shows(View v) {
    if (v.getVisibility() != View.VISIBLE) return false;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      if (t.getText().toString().trim().length() > 0 || (t.getHint() != null && t.getHint().length() > 0)) return true;
      for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) if (d != null) return true;
      if (v instanceof com.belmero.czb.hd.core.ui.CustomHintEditText || v instanceof com.belmero.czb.hd.core.ui.CustomHintTextView) {
        return drawnHint(v) != null && drawnHint(v).length() > 0; // these fields draw their hint themselves
      }
    }
    if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
    }
    return false;
  }

  /** A tap after the app's fast-click guard (500 ms) has passed. */
  public static void tap(View root, int id) {
    advance(600);
    click(root, id);
    settle();
  }

  public static void tap(View view) {
    advance(600);
    usable(view).performClick();
    settle();
  }

  /** The positive button of the material dialog that shows last. */
  public static void confirm() {
    advance(600);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    settle();
  }

  /** The done key of the screen's number keypad. */
  public static void keypadDone(View root, int keyboardId) {
    keypadDone(root.findViewById(keyboardId));
  }

  /** The done key of a number keypad view. */
  public static void keypadDone(View keyboard) {
    advance(600);
    keypadDoneAtOnce(keyboard);
    settle();
  }

  /** The done key of a number keypad view, pressed at once: no wait before or after it. */
  public static void keypadDoneAtOnce(View keyboard) {
    try {
      java.lang.reflect.Method m = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
      m.setAccessible(true);
      ((android.inputmethodservice.KeyboardView.OnKeyboardActionListener) m.invoke(keyboard))
          .onKey(android.inputmethodservice.Keyboard.KEYCODE_DONE, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Clicks the main menu's row at index (from the end when negative). */
  public static void menu(Activity main, int index) {
    RecyclerView m = list(main.getWindow().getDecorView(), com.belmero.czb.hd.main.adapter.MainMenuAdapter.class);
    if (index < 0) index = m.getAdapter().getItemCount() + index;
    usable(row(m, index)).performClick();
    settle();
  }

  /**
   * From the program's start to the cashier: the launcher, the agreement's Agree, the shop's
   * password login (the stand-in's shop001 / 123456), then employee 0000's login. Prints each
   * screen when {@code print}.
   */
  public static Activity startToMain(boolean print) {
    hostServices();
    Activity screen = open(LauncherActivity.class);
    show(print, screen);
    advance(2500);
    screen = follow();
    show(print, screen);
    Dialog agreement = ShadowDialog.getLatestDialog();
    if (agreement != null && agreement.isShowing()) {
      click(agreement.getWindow().getDecorView(), R.id.btnAgree);
    }
    View root = screen.getWindow().getDecorView();
    click(root, R.id.fragment_employee_phone_tv_password_login);
    show(print, screen);
    type(root, R.id.account_input, "shop001");
    type(root, R.id.password_input, "123456");
    ((android.widget.CheckBox) root.findViewById(R.id.remember_check_box)).setChecked(true);
    click(root, R.id.login_button);
    screen = followTo(com.belmero.czb.hd.login.activity.EmployeeLoginActivity.class);
    show(print, screen);
    root = screen.getWindow().getDecorView();
    type(root, R.id.input_text, "123456");
    click(root, R.id.btn_login);
    screen = followTo(com.belmero.czb.hd.main.MainActivity.class);
    waitUntil(() -> true, 0);
    show(print, screen);
    // screens asked for on the way (the first sync asks for the employee login once more) are left behind
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // drained
    }
    return screen;
  }

  private static void show(boolean print, Activity screen) {
    if (print) System.out.println(screen(screen));
  }

  /** The visible texts of a view tree, in order. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out, false);
    return out;
  }

  /** The visible texts, and the hints of empty fields, in order: what a person reads. */
  private static List<String> reads(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out, true);
    return out;
  }

  private static void collect(View view, List<String> out, boolean hints) {
    if (view == null || view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (hints && (text == null || text.length() == 0)) text = ((TextView) view).getHint();
      if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, hints);
    }
  }

  public static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  public static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The first view of the type in the tree. */
  public static View find(View root, Class<?> type) {
    if (type.isInstance(root)) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View v = find(((ViewGroup) root).getChildAt(i), type);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** The first text view in the tree that shows exactly the text. */
  public static View withText(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first list in the tree whose adapter is of the type. */
  public static RecyclerView list(View root, Class<?> adapterType) {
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

  /** The row at the adapter position, as the list shows it in its window at the tablet's size, scrolled to it. */
  public static View row(RecyclerView rv, int position) {
    View[] row = new View[1];
    try {
      // the list may still be taking in what the app just gave it: wait until it shows the row
      waitUntil(() -> {
        rv.scrollToPosition(position);
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        row[0] = holder != null && holder.itemView.isShown() && holder.itemView.getHeight() > 0 ? holder.itemView : null;
        return row[0] != null;
      }, 3000);
    } catch (AssertionError e) {
      throw new AssertionError("row " + position + " not shown in a list " + rv.getWidth() + "x" + rv.getHeight());
    }
    return row[0];
  }

  /** The row of the index-th item of a BaseQuickAdapter list, past its headers. */
  public static View rowAt(RecyclerView rv, int index) {
    return row(rv, index + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount());
  }

  /** The number of items of a BaseQuickAdapter list. */
  public static int size(RecyclerView rv) {
    return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
  }

  /** The page (fragment) of the type that the screen shows. */
  public static View page(Activity main, Class<?> type) {
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f.getView();
    }
    throw new AssertionError("no page " + type.getSimpleName());
  }

  /** The topmost dialog fragment that shows, among the fragments and theirs; null when none. */
  public static DialogFragment top(FragmentManager fm) {
    DialogFragment found = null;
    for (Fragment f : fm.getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
          && ((DialogFragment) f).getDialog().isShowing()) found = (DialogFragment) f;
      if (f.isAdded()) {
        DialogFragment child = top(f.getChildFragmentManager());
        if (child != null) found = child;
      }
    }
    return found;
  }

  /** The view tree of the screen's topmost showing dialog fragment; null when none. */
  public static View dialog(FragmentActivity a) {
    DialogFragment t = top(a.getSupportFragmentManager());
    return t == null ? null : t.getDialog().getWindow().getDecorView();
  }

  /** The texts of the latest plain dialog (a MaterialDialog) while it shows, else "none". */
  public static String matDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()).toString() : "none";
  }

  /** The text of the app's last toast (its own view: util.ToastUtils); null when none. */
  public static String toast() {
    android.widget.Toast t = ShadowToast.getLatestToast();
    return t == null ? null : ((TextView) t.getView()).getText().toString();
  }

  /** The built-in printer switched on, as the print settings' switch stores it. */
  public static void usePrinter() {
    com.belmero.czb.hd.util.SpUtils.put("printMode", com.belmero.czb.hd.print.PrinterFactory.MODE_BLUETOOTH);
    com.sunmi.peripheral.printer.InnerPrinterManager.clearPrinted();
  }

  /** What the built-in printer printed, a line each. */
  public static String printed() {
    return String.join("\n", com.sunmi.peripheral.printer.InnerPrinterManager.getPrinted());
  }

  /** A request to the stand-in server, as the shop's other clients send it; the answer's body. */
  public static String http(String method, String path, String json) {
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

  /** The id in the stand-in's answer. */
  public static String id(String answer) {
    return JSON.parseObject(answer).getJSONObject("data").getString("id");
  }

  /** The data of the stand-in's answer to a GET. */
  public static JSONObject get(String path) {
    return JSON.parseObject(http("GET", path, null)).getJSONObject("data");
  }

  /** What a person sees: the activity, its texts, and the dialog over it, if any. */
  public static String screen(Activity activity) {
    StringBuilder sb = new StringBuilder("[screen] ").append(activity.getClass().getSimpleName())
        .append(": ").append(reads(activity.getWindow().getDecorView()));
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      sb.append("\n[dialog] ").append(reads(dialog.getWindow().getDecorView()));
    }
    return sb.toString();
  }
}
