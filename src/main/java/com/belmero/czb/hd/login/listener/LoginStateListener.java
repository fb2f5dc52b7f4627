/*
 * Callback told that the login state changed; it receives the previous state as an int.
 */
package com.belmero.czb.hd.login.listener;

public interface LoginStateListener {
    void onStateChanged(int oldState);
}
