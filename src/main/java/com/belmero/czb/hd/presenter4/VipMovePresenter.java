package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.vip.view.VipMoveView;

public class VipMovePresenter extends ViewPresenter<VipMoveView> {

    public VipMovePresenter(VipMoveView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Sends vipId and targetId as the form fields p1 and p2. The result goes to the view through
     * VipMoveCallback.
     */
    public void moveVips(String vipId, String targetId) {
        ApiClient.createDefault()
                .postForm("https://server.example/api/tenant/vips/move",
                        new String[]{"p1", "p2"},
                        new String[]{vipId, targetId})
                .subscribe(new VipMoveCallback(this, activity));
    }

}
