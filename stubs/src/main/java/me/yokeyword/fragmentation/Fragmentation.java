// Stand-in for Fragmentation's global settings (me.yokeyword:fragmentationx, not served by any registry): debug flag and exception handler.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings of the fragment stack: {@code Fragmentation.builder().debug(false)
 * .handleException(handler).install()}.
 */
public class Fragmentation {

    private static volatile Fragmentation instance;

    private final boolean debug;
    private final ExceptionHandler handler;

    Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.handler = builder.handler;
    }

    /** The installed settings, or defaults (debug off, no handler) when none were installed. */
    public static Fragmentation getDefault() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) {
                    instance = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return debug;
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    public static class FragmentationBuilder {

        boolean debug;
        ExceptionHandler handler;

        /** In debug mode a failed transaction is thrown even when a handler is set. */
        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                instance = new Fragmentation(this);
                return instance;
            }
        }
    }
}
