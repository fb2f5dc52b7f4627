package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.vip.bean.Vip;

/**
 * One customer loaded, created, updated or deleted (VipPresenter). Errors come as toast messages.
 */
public interface VipListView extends BaseCallback {

    /**
     * The customer was created, updated or deleted, as type says.
     */
    void onVipChanged(Vip vip, ChangeType type);

    /**
     * The customer's current record, as loaded by id.
     */
    void onVipLoaded(Vip vip);
}
