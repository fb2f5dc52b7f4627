package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.dg.bean.Dg;

/**
 * View callbacks for showing a Dg, either alone or together with the kind of change it went
 * through.
 */
public interface DgListView extends UiCallback {

    /**
     * 展示 Dg
     * @param dg Dg
     */
    void showDg(Dg dg);

    /**
     * 展示 Dg 详情
     * @param dg Dg
     * @param type 变化类型
     */
    void showDgDetail(Dg dg, ChangeType type);
}
