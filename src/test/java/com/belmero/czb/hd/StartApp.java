package com.belmero.czb.hd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app from its launcher under Robolectric against the
 * stand-in server on this machine, and prints each screen it reaches, through the logins to the
 * main screen. It is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @BeforeClass
  public static void server() {
    AppRun.startServer();
  }

  @Test
  public void start() {
    AppRun.startToMain(true);
  }
}
