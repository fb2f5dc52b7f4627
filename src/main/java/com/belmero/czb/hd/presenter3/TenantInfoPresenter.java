/*
 * Saves tenant information as a JSON PATCH and lets TenantSaveCallback update local storage and
 * the view.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.TenantInfoView;
import com.belmero.czb.hd.util.JsonUtils;

public class TenantInfoPresenter<V extends TenantInfoView> extends ViewPresenter<TenantInfoView> {

    /**
     * The superclass is bound to TenantInfoView, so this field keeps the narrower type V for
     * getTypedView callers.
     */
    private V typedView;
    public BaseActivity hostActivity;

    public TenantInfoPresenter(V view, BaseActivity activity) {
        super(view, activity);
        this.typedView = view;
        this.hostActivity = activity;
    }

    public V getTypedView() {
        return typedView;
    }

    public void saveTenant(TenantInfo vo) {
        saveTenant(vo, false);
    }

    /**
     * b goes to TenantSaveCallback as its refresh flag and comes back unchanged in showTenantInfo;
     * the one-argument overload passes false.
     */
    public void saveTenant(TenantInfo vo, boolean b) {
        ApiClient.createDefault()
                .patchJson("https://service.example/api/platform/tenant", JsonUtils.toJson(vo))
                .subscribe(new TenantSaveCallback(this, hostActivity, vo, b));
    }
}
