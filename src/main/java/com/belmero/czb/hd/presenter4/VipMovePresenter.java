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
     * Sends p1 and p2 as form fields under the same names. The result goes to the view through
     * VipMoveCallback.
     */
    public void moveVips(String p1, String p2) {
        ApiClient.createDefault()
                .postForm("https://server.example/api/tenant/vips/move",
                        new String[]{"p1", "p2"},
                        new String[]{p1, p2})
                .subscribe(new VipMoveCallback(this, activity));
    }

}
