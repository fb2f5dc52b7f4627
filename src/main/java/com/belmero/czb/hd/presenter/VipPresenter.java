/*
 * Looks up members by passing the URL and keyword to ApiClient.getPath. VipCallback updates the
 * view through getTypedView, which returns the concrete type V.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.view.VipView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

public class VipPresenter<V extends VipView> extends ViewPresenter<VipView> {

    private V typedView;

    /**
     * Stores the view as V so getTypedView returns the concrete type.
     */
    public VipPresenter(V view, BaseActivity activity) {
        super(view, activity);
        this.typedView = view;
    }

    public V getTypedView() {
        return typedView;
    }

    /**
     * 获取会员
     *
     * @param keyword 关键字
     */
    public void loadVips(String keyword) {
        String url = "https://tenant-api.example/api/tenant/vips";
        // activity is the inherited field; VipCallback hands it on to the HttpObserver
        // constructor.
        ApiClient.createDefault().getPath(url, keyword)
                .subscribe(new VipCallback(this, activity));
    }

}
