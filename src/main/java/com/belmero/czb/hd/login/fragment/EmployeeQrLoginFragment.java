/*
 * Shows a QR code for an employee to scan and polls the server until the scan is confirmed, then
 * finishes the login the way the password screen does. Each time the fragment becomes visible it
 * requests a code sized to the image view. onQrLoaded stores the ticket and starts a status check,
 * and the presenter's callbacks decide whether to check again after 2.5 seconds, fetch a new code
 * or complete the login. The handler runs two delayed tasks that share the ticket field, and
 * onPause removes both, so polling stops while the screen is not in the foreground.
 */
package com.belmero.czb.hd.login.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.login.bean.LoginInfo;
import com.belmero.czb.hd.login.presenter.QrLoginPresenter;
import com.belmero.czb.hd.login.view.QrLoginView;
import com.belmero.czb.hd.common.activity.ClearDataActivity;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.databinding.FragmentLoginEmployeeQrBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.support.util.BitmapUtils;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.SpUtils;

import java.util.Map;

public class EmployeeQrLoginFragment extends BaseFragment<FragmentLoginEmployeeQrBinding> implements QrLoginView, EmployeeListView {

    /**
     * Package-visible, like ticket, so that TicketCheckTask can call checkQrCode directly.
     */
    QrLoginPresenter qrLoginPresenter;
    // 二维码票据
    String ticket;

    /**
     * The first stored tenant record; its username is sent with every QR request.
     */
    private TenantInfo tenantInfo;
    // 交接班
    private AdminLoginPresenter handoverPresenter;

    public EmployeeQrLoginFragment() {
    }

    public static EmployeeQrLoginFragment newInstance() {
        Bundle args = new Bundle();
        EmployeeQrLoginFragment fragment = new EmployeeQrLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_employee_qr;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle bundle1) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        qrLoginPresenter = new QrLoginPresenter(this, activity);
        // Read once here, and refreshQrCode relies on it being non-null.
        tenantInfo = TenantInfoDao.getInstance().findFirst();
        // 交接班
        handoverPresenter = new AdminLoginPresenter(this, activity);
        String handoverStartTime = SpUtils.getString("handoverStartTime");
        // A non-empty stored start time resumes the unfinished handover, as on the password
        // screen.
        if (!TextUtils.isEmpty(handoverStartTime)) {
            handoverPresenter.resumeHandover();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onHandoverSuccess() {

    }

    @Override
    public void onHandoverFailed() {

    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.UPGRADE_ERROR) { // 需要升级
            Map<String, Object> others = response.getOthers();
            if (others == null || others.isEmpty()) return;

            UpgradeInfo upgradeInfo = JsonUtils.fromObject(others, UpgradeInfo.class);
            if (upgradeInfo == null) return;
            if (AppUpdater.isDownloading()) return;

            String[] keys = new String[]{"VERSION"};
            Object[] values = new Object[]{upgradeInfo};
            ActivityNavigator.start(this, UpgradeActivity.class, keys, values, false);
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Requests a fresh code every time the screen becomes visible again.
        refreshQrCode();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both tasks cancels any pending refresh or status check; onSupportVisible starts
        // a new cycle.
        handler.removeCallbacks(qrRefreshTask);
        handler.removeCallbacks(ticketCheckTask);
    }

    @Override
    public void onQrLoaded(LoginInfo loginInfo) {
        if (loginInfo == null) return;
        // Replaces any earlier ticket. Later checks, including those run by TicketCheckTask, use
        // this value.
        ticket = loginInfo.getTicket();
        // The image arrives as Base64 text and is decoded to a bitmap, with ic_qr_placeholder
        // passed as the placeholder.
        Bitmap bitmap = BitmapUtils.decodeBase64(loginInfo.getImageBase64());
        ImageLoader.loadBitmap(activity, bitmap, binding.qrImage, R.drawable.ic_qr_placeholder);

        // 检查二维码状态
        checkTicket();
    }

    private void checkTicket() {
        // No request is made before a code has been loaded.
        if (ticket == null) return;
        // 二维码登录接口
        qrLoginPresenter.checkQrCode(ticket);
    }

    @Override
    public void onQrScanned() {
        // A code that is scanned but not yet confirmed is checked again after the delay.
        scheduleTicketCheck();
    }

    @Override
    public void onQrExpired() {
        // An expired code is replaced after the same 2.5 second delay.
        scheduleQrRefresh();
    }

    @Override
    public void onLoginStateChanged(LoginInfo loginInfo) {
        if (loginInfo == null) return;
        // Example: state 3 reschedules the check every 2.5 seconds until the server returns 1, 2
        // or 9. Any other value ends the polling.
        int loginState = loginInfo.getLoginState();
        switch (loginState) {
            case 1: // 登录成功
                // All four fields are needed to finish the login; if any one is missing, the
                // dialog pops back to password entry.
                if (loginInfo.getEmployeeId() == null || loginInfo.getEmployeeCode() == null ||
                        loginInfo.getToken() == null || loginInfo.getLoginTime() == null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("登录异常 请使用密码登录");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> pop());
                    builder.cancelable(false);
                    builder.build().show();
                } else {
                    // The token is stored before the local lookup, so it stays set even when the
                    // employee is not found.
                    AppFlags.serverPrefix = loginInfo.getToken(); // 保存登录令牌
                    Employee login = EmployeeDao.getInstance().findById(loginInfo.getEmployeeId());
                    // 根据返回的员工id在本地查询员工
                    if (login == null) { // 员工不存在时提示使用密码登录
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                        builder.title("系统提示");
                        builder.content("登录异常 请使用密码登录");
                        builder.positiveText("确定");
                        builder.onPositive((dialog, which) -> pop());
                        builder.cancelable(false);
                        builder.build().show();
                    } else {
                        // The permission from the server replaces the stored one and is saved
                        // before the login goes on.
                        login.setPermission(loginInfo.getPermission());
                        EmployeeDao.getInstance().save(login, true);

                        // Follows the same steps as completeLogin and saveHandoverStartTime on the
                        // password screen: clear the failure flag, remember the employee, start
                        // the handover and record the login time as the handover start.
                        SpUtils.remove("adminError");
                        SpUtils.put("employeeID", login.getId());
                        SpUtils.put("employeeCode", login.getEmployeeCode());
                        handoverPresenter.handover(NetworkUtils.isNetworkAvailable()); // 进行交接班处理
                        // 保存交接班开始时间
                        String loginTime = DateUtils.formatDateTime(loginInfo.getLoginTime());
                        // If the formatted time is empty, both handover keys are cleared instead.
                        if (!TextUtils.isEmpty(loginTime)) {
                            SpUtils.put("handoverStartTime", loginTime);
                        } else {
                            SpUtils.remove("handoverStartTime");
                            SpUtils.remove("handoverEndTime");
                        }
                        ActivityNavigator.start(this, MainActivity.class, true);
                    }
                }
                break;
            case 2:
                // 刷新二维码
                refreshQrCode();
                break;
            case 3:
                // 继续检查二维码状态
                scheduleTicketCheck();
                break;
            case 9: // 帐套已被清空
                // Switches the app to offline mode before opening the clear-data screen.
                AppFlags.offlineMode = true;
                ActivityNavigator.start(this, ClearDataActivity.class, false);
                break;
        }
    }

    // 2.5 秒后再次检查二维码状态
    private void scheduleTicketCheck() {
        handler.postDelayed(ticketCheckTask, 2500);
    }

    private void scheduleQrRefresh() {
        handler.postDelayed(qrRefreshTask, 2500);
    }

    /**
     * Field initialisers run at construction, so both tasks exist before any callback can post
     * them.
     */
    private Runnable qrRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshQrCode();
        }
    };

    /**
     * Holds this fragment and reads its ticket only when it runs, so it always checks the latest
     * code.
     */
    private Runnable ticketCheckTask = new TicketCheckTask(this);

    final void refreshQrCode() {
        // The image width sets the size of the requested code; getWidth returns 0 if the view has
        // not been laid out yet.
        qrLoginPresenter.requestQrCode(binding.qrImage.getWidth(), tenantInfo.getUsername());
    }

    @OnClick(R.id.qr_bg)
    @SingleClick
    public void onViewClicked() {
        // 返回输入密码登录界面
        pop();
    }
}
