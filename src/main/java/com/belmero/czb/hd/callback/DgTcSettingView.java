/*
 * Callback contract, built on BaseCallback, with a single no-argument refreshView hook.
 */
package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface DgTcSettingView extends BaseCallback {

    void refreshView();
}
