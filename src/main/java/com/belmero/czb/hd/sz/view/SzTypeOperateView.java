/*
 * Callback telling a UI that a SzType was changed, with the kind of change.
 */
package com.belmero.czb.hd.sz.view;

import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sz.bean.SzType;

public interface SzTypeOperateView extends UiCallback {

    void onTypeOperated(SzType type, ChangeType changeType);
}
