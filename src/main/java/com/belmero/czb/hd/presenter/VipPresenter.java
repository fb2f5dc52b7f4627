package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.view.VipView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

public class VipPresenter<V extends VipView> extends ViewPresenter<VipView> {

    private V view5;
    public BaseActivity activity5;

    /**
     * Stores the view as V so getView5 returns the concrete type.
     */
    public VipPresenter(V view, BaseActivity activity) {
        super(view, activity);
        this.view5 = view;
        this.activity5 = activity;
    }

    public V getView5() {
        return view5;
    }

    /**
     * 获取会员
     *
     * @param keyword 关键字
     */
    public void loadVips(String keyword) {
        // The keyword goes to getPath, and VipCallback saves and shows the result.
        String url = "https://tenant-api.example/api/tenant/vips";
        ApiClient.createDefault().getPath(url, keyword)
                .subscribe(new VipCallback(this, activity5));
    }

}
