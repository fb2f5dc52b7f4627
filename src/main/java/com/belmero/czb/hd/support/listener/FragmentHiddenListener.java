package com.belmero.czb.hd.support.listener;

/**
 * Told when a main-screen fragment (cashier, purchases) is hidden or shown again.
 */
public interface FragmentHiddenListener {

    void onHiddenChanged(boolean hidden);
}
