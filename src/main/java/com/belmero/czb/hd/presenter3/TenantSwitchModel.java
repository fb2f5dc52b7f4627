/*
 * Handles moving between tenants for a TenantListView: it loads the tenant group list, logs in to
 * another tenant by plain switch, by captcha or by password, and uploads shifts. Every login
 * request carries a device value built as A@ plus DeviceIdUtils.getUniqueId(). Password login and
 * shift upload share AppFlags.serverSuffix: PasswordLoginCallback fills it when the login request
 * starts, saveShifts sends it as the token header, and ShiftSaveCallback clears it when that
 * upload ends. So saveShifts relies on a password login having started first.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.shift.bean.Shift;
import com.belmero.czb.hd.tenant.view.TenantListView;
import com.belmero.czb.hd.util.DeviceIdUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.PasswordEncoder;

import java.util.List;

public class TenantSwitchModel extends ViewPresenter<TenantListView> {

    public TenantSwitchModel(TenantListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * silent is passed to TenantSwitchListCallback along with the group list reply.
     */
    public void loadGroups(boolean silent) {
        ApiClient.createDefault()
                .get("https://service.example/api/tenant/group")
                .subscribe(new TenantSwitchListCallback(this, silent));
    }

    /**
     * Sends the target tenant as postTenantId along with the device value; SettingCallback handles
     * the reply.
     */
    public void switchLogin(String targetTenantId) {
        ApiClient.createDefault()
                .postForm("https://service.example/api/tenant/client/switch/login",
                        new String[]{"postTenantId", "device"},
                        new String[]{targetTenantId, "A@" + DeviceIdUtils.getUniqueId()})
                .subscribe(new SettingCallback(this, activity));
    }

    public void loadTenantGroups(String tenantId) {
        ApiClient.createDefault()
                .deleteForm("https://service.example/api/tenant/group",
                        new String[]{"postTenantId"},
                        new String[]{tenantId})
                .subscribe(new TenantReloadCallback(this));
    }

    public void loginByCaptcha(String tenantId, String account, String captcha) {
        ApiClient.createDefault()
                .postForm("https://service.example/api/tenant/client/switch/captcha/login",
                        new String[]{"mobilePhone", "captcha", "captchaId", "device"},
                        new String[]{tenantId, account, captcha, "A@" + DeviceIdUtils.getUniqueId()})
                .subscribe(new SettingLoadCallback(this, activity));
    }

    /**
     * The password is encoded with PasswordEncoder and sent under the name password, with tenantId
     * sent as username.
     */
    public void loginByPassword(String tenantId, String password) {
        ApiClient.createDefault()
                .postForm("https://service.example/api/tenant/client/switch/password/login",
                        new String[]{"username", "password", "device"},
                        new String[]{tenantId, PasswordEncoder.encode(password), "A@" + DeviceIdUtils.getUniqueId()})
                .subscribe(new PasswordLoginCallback(this, activity));
    }

    /**
     * Builds its own client with a token header read from AppFlags.serverSuffix at call time, so a
     * value set later does not reach this request.
     */
    public void saveShifts(List<Shift> shifts) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("token", AppFlags.serverSuffix))
                .postJson("https://service.example/api/tenant/shifts",
                        JsonUtils.toJson(shifts))
                .subscribe(new ShiftSaveCallback(this));
    }
}
