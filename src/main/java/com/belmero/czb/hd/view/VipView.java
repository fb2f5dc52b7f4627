/*
 * Callback interface adding one method that passes a Vip to the view.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.vip.bean.Vip;

public interface VipView extends BaseCallback {
    void showVip(Vip vip);
}
