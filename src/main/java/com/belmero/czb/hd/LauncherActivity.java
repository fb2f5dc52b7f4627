/*
 * Serves as the launch screen: it resets stored app settings and background services, then picks
 * the next screen. When data has not been initialised it opens admin login. When auto-login is off
 * or no employee ID is stored it opens employee login. Otherwise it logs in automatically, and
 * both the success and error callbacks open the main screen and start a handover. Business errors
 * reported by the presenters send the user to the clear-data, no-account or employee-login
 * screens. EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.belmero.czb.hd;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.by.lcyg.lib_img_sel.utils.ImageCacheUtils;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.LogoutPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.common.activity.ClearDataActivity;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.MqttManager;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.SyncScheduler;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.login.activity.EmployeeLoginActivity;
import com.belmero.czb.hd.login.presenter.EmployeeLoginPresenter;
import com.belmero.czb.hd.login.view.BaseView;
import com.belmero.czb.hd.main.MainActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LauncherActivity extends BaseActivity implements BaseView, EmployeeListView, RefreshingView {

    private EmployeeLoginPresenter loginPresenter;
    private AdminLoginPresenter handoverPresenter;
    /**
     * Handover start time to persist: null after a successful login, the server's time text after
     * a login error; saveHandoverStartTime writes or clears it.
     */
    private String handoverStartTime;

    /**
     * Main-thread handler that holds the delayed navigations, so onDestroy can cancel any still
     * pending.
     */
    private Handler navigationHandler = new Handler(Looper.getMainLooper());
    private Runnable openAdminLogin = () -> ActivityNavigator.start(LauncherActivity.this, AdminLoginActivity.class, true);
    private Runnable openEmployeeLogin = () -> ActivityNavigator.start(LauncherActivity.this, EmployeeLoginActivity.class, true);

    /**
     * Needs a stored current employee, and an admin record with code "0000" whenever the current
     * employee is not that admin. The login result comes back through onLoginSuccess or
     * onLoginError.
     */
    private void autoLogin() {
        // A non-empty server prefix first triggers a logout call on the presenter before logging
        // in again.
        if (!TextUtils.isEmpty(AppFlags.serverPrefix)) {
            LogoutPresenter logoutPresenter = new LogoutPresenter(this, this);
            logoutPresenter.logout(false);
        }

        // Replaces the presenter created in initData with a new instance before any handover is
        // resumed.
        handoverPresenter = new AdminLoginPresenter(this, this);
        // A stored handover start time means an earlier handover was not finished, so it is
        // resumed.
        if (!TextUtils.isEmpty(SpUtils.getString("handoverStartTime"))) {
            handoverPresenter.resumeHandover();
        }

        Employee admin = EmployeeDao.getInstance().findByEmployeeCode("0000");
        Employee employee = EmployeeDao.getInstance().findCurrent();
        // The admin logs in with their own password; any other employee sends the admin record's
        // password as the third argument. Example: current code "0000" uses the current employee's
        // password, code "0102" uses the "0000" record's password.
        String password = employee.getEmployeeCode().equals("0000") ? employee.getPassword() : admin.getPassword();

        // Passes 5L as the timeout; the employee's own password is always sent as the fourth
        // argument.
        loginPresenter.loginWithTimeout(SpUtils.getString("userName"), employee.getEmployeeCode(), password, employee.getPassword(), 5L);
    }

    /**
     * An empty or null start time clears both the start and end keys, so no stale handover is
     * resumed on the next launch.
     */
    private void saveHandoverStartTime() {
        if (!TextUtils.isEmpty(handoverStartTime)) {
            SpUtils.put("handoverStartTime", handoverStartTime);
        } else {
            SpUtils.remove("handoverStartTime");
            SpUtils.remove("handoverEndTime");
        }
    }


    /**
     * The stored version and URL are kept only when versionCode reads 123 and requestUrl matches
     * the fixed address; a missing versionCode also reads as 123 through its default. Any other
     * case clears the app cache.
     */
    private void initAppConfig() {
        String requestUrl = SpUtils.getString("requestUrl");
        if (123 == SpUtils.getInt("versionCode", 123)
                && requestUrl.equals("https://server.example/api/")) {
            SpUtils.put("versionCode", 123);
            SpUtils.put("requestUrl", requestUrl);
        } else {
            AppHelper.clearAppCache();
        }

        // Stops the MQTT connection and the sync scheduler before navigation starts.
        MqttManager.getInstance().disconnect();
        SyncScheduler.stop();

        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");

        SpUtils.remove("upgradeFileName");

        // getExternalFilesDir returns null when shared storage is unavailable; the image cache
        // path is then left unchanged.
        File cachePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (null != cachePath) {
            ImageCacheUtils.setCachePath(cachePath.getPath());
        }
    }

    private void routeToNextScreen() {
        // A missing isInitData reads as 0, so a fresh install goes to admin login after 2000 ms.
        if (SpUtils.getInt("isInitData", 0) == 0) {
            navigationHandler.postDelayed(openAdminLogin, 2000);
        } else {
            // 自动登录开关
            if (!SpUtils.getBoolean("isAutoLogin", true)) {
                navigationHandler.postDelayed(openEmployeeLogin, 2000);
            } else if (TextUtils.isEmpty(SpUtils.getString("employeeID"))) {
                navigationHandler.postDelayed(openEmployeeLogin, 2000);
            } else {
                autoLogin();
            }
        }
    }

    /**
     * The field is set first so that saveHandoverStartTime, run after the main screen is started,
     * persists the right value. The handover is told whether the network is available.
     */
    private void startMainWithHandover(String timeText) {
        handoverStartTime = timeText;
        handoverPresenter.handover(NetworkUtils.isNetworkAvailable());
        ActivityNavigator.start(this, MainActivity.class, true);
        saveHandoverStartTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 注册事件总线
        EventBus.getDefault().register(this);

        loginPresenter = new EmployeeLoginPresenter(this, this);
        handoverPresenter = new AdminLoginPresenter(this, this);

        // Settings are reset and services stopped before any navigation is scheduled.
        initAppConfig();
        routeToNextScreen();
    }

    @Override
    protected void init() {

    }

    /**
     * timeText is ignored; passing null makes saveHandoverStartTime clear the stored handover
     * keys.
     */
    @Override
    public void onLoginSuccess(String timeText) {
        startMainWithHandover(null);
    }

    /**
     * Drops the stored admin error flag and keeps the server time as the handover start, so it is
     * saved for a later resume.
     */
    public void onLoginError(String timeText) {
        SpUtils.remove("adminError");
        startMainWithHandover(timeText);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending delayed navigations so they cannot start a screen after this activity is
        // gone.
        navigationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // Only EVENT_ADMIN_ERROR is handled; every other event is ignored.
        if (busEvent == BusEvent.EVENT_ADMIN_ERROR) {
            ActivityNavigator.start(this, EmployeeLoginActivity.class, true);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back sends the task to the background instead of finishing the launcher.
        moveTaskToBack(false);
    }

    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode errorCode = ErrorCode.of(response.getCode());

        if (errorCode == ErrorCode.ACCOUNT_CLEAR_ERROR) {
            // An account-clear error switches the app flag to offline mode before opening the
            // clear-data screen.
            AppFlags.offlineMode = true;
            ActivityNavigator.start(this, ClearDataActivity.class, false);
        } else if (errorCode == ErrorCode.LOGIN_NO_ACCOUNT_ERROR) {
            ActivityNavigator.start(this, NoAccountActivity.class, false);
        } else if (errorCode == ErrorCode.UPGRADE_ERROR) {
            Map<String, Object> resultMap = response.getOthers();
            // An upgrade error with no extra data, or data that does not parse into UpgradeInfo,
            // leaves the user on this screen.
            if (null == resultMap || resultMap.isEmpty()) return;
            UpgradeInfo upgradeInfo = JsonUtils.fromObject(resultMap, UpgradeInfo.class);
            if (null == upgradeInfo) return;

            // The parsed upgrade info is handed to employee login under the key "VERSION".
            ActivityNavigator.start(this, EmployeeLoginActivity.class, new String[]{"VERSION"}, new Object[]{upgradeInfo}, false);
        } else {
            // Any other error code falls back to employee login.
            ActivityNavigator.start(this, EmployeeLoginActivity.class, true);
        }
    }

    /**
     * The list, loading, toast and handover view callbacks below are left empty, so those
     * presenter outputs are dropped on this screen.
     */
    @Override
    public void showEmployees(List<Employee> employees) {

    }

    @Override
    public void onHandoverFailed() {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
    }

    @Override
    public void showToastMessage(String msg) {

    }

    @Override
    public void onHandoverSuccess() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
