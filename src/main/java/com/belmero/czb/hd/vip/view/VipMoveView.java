package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Moving one customer to another place in the list order (VipMovePresenter). Errors come as toast
 * messages.
 */
public interface VipMoveView extends BaseCallback {

    void onMoveSuccess();
}
