/*
 * Starts a QR login by requesting a code of the given size, with tenant type 2, a prefixed device
 * id and the account. It checks a ticket's state in a separate request. Each request has its own
 * callback, so the view gets loaded-code and state-change results through different methods.
 */
package com.belmero.czb.hd.login.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DeviceIdUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.login.view.QrLoginView;

public class QrLoginPresenter extends ViewPresenter<QrLoginView> {

    public QrLoginPresenter(QrLoginView view, BaseActivity activity) {
        super(view, activity);
    }

    public void requestQrCode(int qrSize, String account) {

        // qrSize is sent as its decimal text, so 300 goes out as "300".
        ApiClient.createDefault().getWithParams("https://server.example/api/tenant/login/qrcode",
                new String[]{"size", "tenantType", "device", "username"},
                new String[]{String.valueOf(qrSize), "2", "AP@" + DeviceIdUtils.getUniqueId(), account})
                .subscribe(new QrCodeCreateCallback(this, activity));
    }

    public void checkQrCode(String ticket) {
        ApiClient.createDefault().getWithParams("https://server.example/api/tenant/qrcode/login/check", new String[]{"ticket"},
                new String[]{ticket}).subscribe(new QrCodeCheckCallback(this, activity));
    }
}
