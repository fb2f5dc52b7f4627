package com.belmero.czb.hd.dgmanage.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Badge counts of the main menu (TenantNoticePresenter).
 */
public interface TimeCallback extends BaseCallback {

    /**
     * 等待配货的单据数
     */
    void onPhKdCount(long count);

    /**
     * 导购单据数
     */
    void onDgCount(long count);
}
