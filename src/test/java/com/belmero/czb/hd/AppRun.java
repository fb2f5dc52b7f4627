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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

  public static void type(View root, int id, String text) {
    ((EditText) root.findViewById(id)).setText(text);
  }

  public static void click(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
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
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view == null || view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }

  /** What a person sees: the activity, its texts, and the dialog over it, if any. */
  public static String screen(Activity activity) {
    StringBuilder sb = new StringBuilder("[screen] ").append(activity.getClass().getSimpleName())
        .append(": ").append(texts(activity.getWindow().getDecorView()));
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      sb.append("\n[dialog] ").append(texts(dialog.getWindow().getDecorView()));
    }
    return sb.toString();
  }
}
