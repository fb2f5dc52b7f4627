/*
 * Changes the tenant password for a TenantFailView by sending the old and new values as a PATCH
 * form, with PasswordChangeCallback handling the reply.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.TenantFailView;

/**
 * 密码更改类
 */
public class PasswordModel extends ViewPresenter<TenantFailView> {

    public PasswordModel(TenantFailView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * newPassword is also handed to the callback, which stores it locally once the server accepts
     * the change.
     */
    public void changePassword(String oldPassword, String newPassword) {
        ApiClient.createDefault()
                .patchForm("https://service.example/api/platform/tenant/password",
                        new String[]{"oldPassword", "newPassword"},
                        new String[]{oldPassword, newPassword})
                .subscribe(new PasswordChangeCallback(this, activity, newPassword));
    }
}
