/*
 * Starts tenant requests for a TenantView: loading tenant info, loading the industry dictionary
 * and uploading a file. Each request runs on a fresh default ApiClient and is subscribed with a
 * callback bound to this presenter and its host activity.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.TenantView;

import java.io.File;

public class TenantPresenter extends TenantInfoPresenter<TenantView> {

    public TenantPresenter(TenantView tenantView, BaseActivity activity) {
        super(tenantView, activity);
    }

    /**
     * Always uploads with fromPayment set to true, so the module is payment_code.
     */
    public void upload(File file) {
        uploadFile(file, true);
    }

    public void loadTenants() {
        ApiClient.createDefault().get("https://api.backend.example/api/platform/tenant").subscribe(new TenantInfoCallback(this, this.hostActivity));
    }

    public void loadIndustryDicts() {
        // Sends dictCode=industry as a query parameter; DictListCallback numbers the returned
        // items before the view gets them.
        ApiClient.createDefault().getWithParams("https://api.backend.example/api/platform/dicts", new String[]{"dictCode"}, new String[]{"industry"}).subscribe(new DictListCallback(this, this.hostActivity));
    }

    public void uploadFile(File file, boolean fromPayment) {
        // The module value is payment_code when fromPayment is true and tenant otherwise; for
        // example, uploadFile(f, false) ends the query with module=tenant&toTemp=0. The file is
        // sent as one part.
        ApiClient.createDefault().uploadFile("https://api.backend.example/api/tenant/upload?module=" + (fromPayment ? "payment_code" : "tenant") + "&toTemp=0", ApiClient.createFilePart(file)).subscribe(new UploadCallback(this, this.hostActivity));
    }
}
