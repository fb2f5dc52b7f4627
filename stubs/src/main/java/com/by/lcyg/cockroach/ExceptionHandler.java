// Stand-in for the Cockroach crash guard's ExceptionHandler (not served by any registry): the callbacks the app overrides.
package com.by.lcyg.cockroach;

/**
 * Receives the throwables that {@link Cockroach} catches.
 */
public abstract class ExceptionHandler {

    /** A thread died of an exception nobody caught. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** The guard has switched to safe mode. */
    protected void onEnterSafeMode() {
    }

    /** An exception was caught and the app goes on running. */
    protected void onBandageExceptionHappened(Throwable throwable) {
    }

    /** An exception was caught while a screen was being drawn, so the screen may stay blank. */
    protected void onMayBeBlackScreen(Throwable throwable) {
    }
}
