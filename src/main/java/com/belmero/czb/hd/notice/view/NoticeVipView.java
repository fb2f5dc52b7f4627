package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

/**
 * Callbacks that pass a list of Vip records. The second variant also carries a long total.
 */
public interface NoticeVipView extends BaseCallback {
    void showVips(List<Vip> list);
    void showVipsWithTotal(List<Vip> list, long total);
}
