package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.vip.bean.Vip;

/**
 * A member with this month's figures (VipMonthPresenter).
 */
public interface VipView extends UiCallback {

    void showVip(Vip vip);
}
