// Stand-in for the Cockroach crash guard (not served by any registry): install() routes uncaught exceptions to the handler.
package com.by.lcyg.cockroach;

import android.content.Context;

/**
 * Installs a default uncaught-exception handler that hands every throwable to the app's
 * {@link ExceptionHandler}.
 */
public final class Cockroach {

    private static ExceptionHandler exceptionHandler;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler handler) {
        exceptionHandler = handler;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ExceptionHandler current = exceptionHandler;
            if (current != null) {
                current.onUncaughtExceptionHappened(thread, throwable);
            }
        });
    }
}
