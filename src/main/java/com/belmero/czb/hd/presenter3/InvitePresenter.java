/*
 * Starts the invite requests for an InvitePageView: a GET on the invite endpoint and a form POST
 * to the same endpoint with a phone number and captcha, each subscribed with its own callback.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.InvitePageView;

public class InvitePresenter extends ViewPresenter<InvitePageView> {

    public InvitePresenter(InvitePageView view, BaseActivity activity) {
        super(view, activity);
    }

    public void sendInvite(boolean staff) {
        // Uses GET on the same invite address; the staff flag goes only to the callback and is not
        // sent in the request.
        ApiClient.createDefault().get("https://api.backend.example/api/platform/tenant/invite").subscribe(new TenantListCallback(this, staff));
    }

    public void submitInvite(String phoneNumber, String captcha) {
        // Sends mobilePhone and captcha as form fields, with names and values paired by array
        // position; InviteCallback handles the result.
        ApiClient.createDefault().postForm("https://api.backend.example/api/platform/tenant/invite", new String[]{"mobilePhone", "captcha"}, new String[]{phoneNumber, captcha}).subscribe(new InviteCallback(this, this.activity));
    }
}
