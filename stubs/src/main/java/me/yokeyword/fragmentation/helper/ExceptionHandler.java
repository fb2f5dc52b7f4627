// Stand-in for Fragmentation's ExceptionHandler (me.yokeyword:fragmentationx, not served by any registry): receives failed fragment transactions.
package me.yokeyword.fragmentation.helper;

/** Receives the exceptions of fragment transactions that could not be committed. */
public interface ExceptionHandler {

    void onException(Exception e);
}
