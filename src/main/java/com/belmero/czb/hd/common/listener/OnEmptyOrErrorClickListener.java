package com.belmero.czb.hd.common.listener;

/**
 * A tap on a list's empty view (code 1) or error view (code 2).
 */
public interface OnEmptyOrErrorClickListener {
    void onClick(int code);
}
