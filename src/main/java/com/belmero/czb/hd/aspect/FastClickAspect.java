/*
 * Suppresses repeated clicks for woven click handlers. The static initializer creates the one
 * instance that aspectOf and getInstance return. isFastClick checks each click against the last
 * accepted click, which is kept in static fields shared by every view.
 */
package com.belmero.czb.hd.aspect;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.NoAspectBoundException;

public class FastClickAspect {
  private static Throwable initError;

  private static long lastClickTime;

  private static int lastViewId;

  public static FastClickAspect instance = null;

  static {
    try {
      init();
    } catch (Throwable throwable) {
      initError = throwable;
    }
  }

  public static FastClickAspect getInstance() {
    FastClickAspect fastClickAspect = instance;
    if (fastClickAspect != null)
      return fastClickAspect;
    // Reached when the static initializer failed; the stored error is attached as the cause.
    throw new NoAspectBoundException("com.belmero.czb.hd.core.aspect.NoFastClickAspect", initError);
  }

  /** The name the woven click handlers use for getInstance(). */
  public static FastClickAspect aspectOf() {
    return getInstance();
  }

  private static void init() {
    instance = new FastClickAspect();
  }

  /**
   * Returns true when the same view is clicked again within 500 ms.
   */
  public boolean isFastClick(View view) {
    int i;
    if (view == null) {
      i = -1;
    } else {
      i = view.getId();
    }
    long l = SystemClock.elapsedRealtime();
    // A rejected click leaves the state unchanged, so the window runs from the last accepted
    // click: view 7 at 1000 ms passes, 1300 is rejected, 1600 passes.
    if (Math.abs(l - lastClickTime) < 500L && i == lastViewId) {
      return true;
    }
    lastClickTime = l;
    lastViewId = i;
    return false;
  }

  public boolean isFastDoubleClick(View view) {
    return isFastClick(view);
  }
}
