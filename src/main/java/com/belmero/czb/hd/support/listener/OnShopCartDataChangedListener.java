package com.belmero.czb.hd.support.listener;

/**
 * Registered on a main-screen fragment that holds a cart (cashier, purchases); the fragments keep
 * the listener and call no member of it.
 */
public interface OnShopCartDataChangedListener {
}
