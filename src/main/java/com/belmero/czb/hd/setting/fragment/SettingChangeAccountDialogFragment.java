/*
 * Lists the saved tenant accounts and lets the user switch to one, delete one, or add one through
 * a phone-login child dialog. userAction records which login path was taken, so that onBizError
 * can turn a failed switch into a password-login dialog. After a login, onSyncResult rebuilds the
 * shift list, clears the app cache, reconciles the stored openId and starts a data sync. The
 * EVENT_FIRST_SYNC_DATA bus event then saves those shifts, stores the initial employee, closes
 * every login dialog and restarts MainActivity. The two steps share the shifts list, so
 * onSyncResult must run before the event arrives.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.popup.TipAttachPopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.databinding.DialogSettingChangeAccountBinding;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.presenter3.TenantSwitchModel;
import com.belmero.czb.hd.tenant.view.TenantListView;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.handover.dao.ShiftManager;
import com.belmero.czb.hd.setting.adapter.SettingChangeAccountAdapter;
import com.belmero.czb.hd.shift.bean.Shift;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 切换账号 DialogFragment
 */
public class SettingChangeAccountDialogFragment extends SimpleListDataBaseDialogFragment<TenantInfo,
        SettingChangeAccountAdapter,
        DialogSettingChangeAccountBinding>
        implements TenantListView {

    // Model
    private TenantSwitchModel accountPresenter;
    /**
     * Drives the data sync that follows a successful login.
     */
    private SyncDataPresenter shiftPresenter;

    // data
    private List<Shift> shifts = new ArrayList<>();

    // fragment
    private SettingChangeAccountPhoneLoginDialogFragment phoneLoginFragment;
    /**
     * Shown after a failed switch so the password can be entered again for the selected tenant.
     */
    private SettingChangeAccountPasswordLoginDialogFragment passwordLoginFragment;

    /**
     * 用户操作操作:
     * 0：未知
     * 1: 手机号登录(新增账号)
     * 2: 切换账号
     * 3: 密码登录
     */
    private int userAction = 0;

    // 选择的租户
    private TenantInfo selectedTenant;

    public static SettingChangeAccountDialogFragment newInstance() {
        Bundle args = new Bundle();
        SettingChangeAccountDialogFragment fragment = new SettingChangeAccountDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_change_account;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getDialogHeight() {
        // Height and width are each 70% of the screen; for example, a 1920-pixel-high screen gives
        // 1344.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.7);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
    }

    @Override
    protected void initData() {
        // The adapter shares dataList, so list refreshes appear without handing it a new list.
        setupAdapter(new SettingChangeAccountAdapter(activity, dataList));

        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_add_account,
                binding.recyclerView, false);
        textView.setText("+添加新账号");
        // The footer row opens the phone login. Its callback marks the action as 1 before asking
        // the model to log in by captcha.
        textView.setOnClickListener(view -> {

            phoneLoginFragment = SettingChangeAccountPhoneLoginDialogFragment.newInstance()
                    .setListener((phone, msgId, code) -> {
                        userAction = 1;
                        accountPresenter.loginByCaptcha(phone, msgId, code);
                    });
            DialogUtils.showChildDialog(this, phoneLoginFragment);
        });

        adapter.addFooterView(textView);
        // Plain item clicks and load-more are turned off; only the switch and delete icons in each
        // row react.
        adapter.setOnItemClickListener(null);
        adapter.setOnLoadMoreListener(null, binding.recyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // 缓存选择的租户
            selectedTenant = dataList.get(position);

            switch (view.getId()) {
                // 切换账号
                case R.id.iv_change_account:
                    userAction = 2;
                    accountPresenter.switchLogin(selectedTenant.getTenantId());
                    break;
                case R.id.iv_delete_account:
                    // Deletion starts by loading the tenant's groups.
                    accountPresenter.loadTenantGroups(selectedTenant.getTenantId());
                    break;
            }
        });
    }

    @Override
    protected void fetchData() {
        // Reloads the tenant list. refreshing is the flag kept by the base list fragment.
        accountPresenter.loadGroups(refreshing);
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle savedViewState) { }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration here is undone in onDestroyView.
        EventBus.getDefault().register(this);

        // 实例化 Model
        accountPresenter = new TenantSwitchModel(this,activity);
        shiftPresenter = new SyncDataPresenter(this,activity);

        refreshData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }


    @Override
    protected void afterDataSet() { }

    @Override
    public void refreshTenantList() {
        // Called back by the model when the tenant list has changed.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        release();
    }

    /**
     * Drops what the dialog holds once its view is gone: the child login dialogs, the chosen
     * tenant and the shifts gathered for the switch.
     */
    private void release() {
        phoneLoginFragment = null;
        passwordLoginFragment = null;
        selectedTenant = null;
        shifts.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Only the first-sync event matters here; it arrives after the
        // shiftPresenter.syncData(true) call at the end of onSyncResult.
        if (message.eventCode == BusEvent.EVENT_FIRST_SYNC_DATA) {

            // 标记初始化
            SpUtils.put("isInitData", 1);
            // 缓存初始员工信息
            Employee employee = EmployeeDao.getInstance().findByEmployeeCode("0000");
            SpUtils.put("employeeID", employee.getId());
            SpUtils.put("employeeCode", employee.getEmployeeCode());

            // 班次
            accountPresenter.saveShifts(shifts);

            dismissAllowingStateLoss();

            // 关闭登录界面
            if (phoneLoginFragment != null)
                phoneLoginFragment.dismissAllowingStateLoss();
            if (passwordLoginFragment != null)
                passwordLoginFragment.dismissAllowingStateLoss();

            // The action is reset so a later business error is not treated as a failed switch.
            userAction = 0;

            // 同步完成后重启应用
            showDefaultLoading();
            // The print mode flag is set before MainActivity is started and asked to recreate.
            AppFlags.printMode = true;
            ActivityNavigator.start(activity,MainActivity.class);
            EventBus.getDefault().post(BusEvent.EVENT_RECREATE_MAIN);
        }
    }

    @Override
    protected void onItemClick(int position) { }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    @OnClick({R.id.id_tv_right,R.id.iv_close})
    public void onViewClicked(View view) {
        // 忽略快速重复点击
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // 右上角提示
            case R.id.id_tv_right:
                TipAttachPopup.show(activity, "多个账号在多个地点使用 方便登录查看", view);
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onSyncResult(com.alibaba.fastjson.JSONObject tenantDataSyncResult) {
        // The list starts from the shifts ShiftManager currently holds.
        shifts.clear();
        shifts.addAll(ShiftManager.getInstance().getShifts());

        // 根据交班起止时间补充当前班次
        String startTime = SpUtils.getString("handoverStartTime");
        String endTime = SpUtils.getString("handoverEndTime");
        // A shift is added when either handover time is stored, and the missing end takes the
        // current time. For example, with only a start time, the shift runs from that start to now
        // and its ids come from the current time.
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            Date date = new Date();
            String nowTime = DateUtils.formatDate(date);
            if (TextUtils.isEmpty(startTime)) {
                startTime = nowTime;
            }
            if (TextUtils.isEmpty(endTime)) {
                endTime = nowTime;
            }
            Shift shift = new Shift();
            shift.setInnerId(DateUtils.toMillis(endTime));
            shift.setId(DateUtils.toId(endTime));
            shift.setCreatedUser(SpUtils.getString("employeeID"));
            shift.setOnDutyTime(DateUtils.parse(startTime));
            shift.setOffDutyTime(DateUtils.parse(endTime));
            shifts.add(shift);
        }

        // The server prefix and sysTime are read before clearAppCache. The prefix is written back
        // right after, and sysTime is saved as the new handover start.
        String prefix = AppFlags.serverPrefix;
        String handoverStartTime = SpUtils.getString("sysTime");

        AppHelper.clearAppCache();

        AppFlags.serverPrefix = prefix;
        if (tenantDataSyncResult != null) {
            String oldOpenId = SpUtils.getString("openId");
            String openId = JsonUtils.getStringValue(tenantDataSyncResult, "openId");

            // With no stored openId, the result's deviceCode and openId are saved. A different
            // openId wipes all preferences and writes fixed defaults before saving them. The same
            // openId keeps the existing preferences.
            if (TextUtils.isEmpty(oldOpenId)) {
                String oldDeviceCode = JsonUtils.getStringValue(tenantDataSyncResult, "deviceCode");
                SpUtils.put("deviceCode", oldDeviceCode);
                SpUtils.put("openId", openId);
            } else if (!Objects.equals(oldOpenId, openId)) {
                // 原openId与同步的openId对比, 如果不相等，清空配置后保存openId，否则保留原有数据
                SpUtils.clear();
                SpUtils.put("versionCode", 123);
                SpUtils.put("requestUrl", "https://app.example/api/");

                String oldDeviceCode = JsonUtils.getStringValue(tenantDataSyncResult, "deviceCode");
                SpUtils.put("deviceCode", oldDeviceCode);
                SpUtils.put("openId", openId);
            }
        }

        SpUtils.put("handoverStartTime", handoverStartTime);
        // The first-sync event posted for this sync finishes the switch in onEventMessage.
        shiftPresenter.syncData(true);
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Only errors from a switch attempt get special handling. Other actions fall through to
        // the base handler.
        if (userAction == 2) {
            ErrorCode code = ErrorCode.of(response.getCode());
            if (code == ErrorCode.TENANT_DELETED_ERROR || code == ErrorCode.LOGIN_NO_ACCOUNT_ERROR) {
                // A deleted tenant or a missing account is shown, and the list is reloaded once
                // the alert closes.
                showAlertOnDismiss(response.getMessage(), dialog -> refreshData());
            } else if (code == ErrorCode.LOGIN_FAILED_ERROR) {
                showAlertOnDismiss("密码错误", dialog -> {

                    if (selectedTenant == null) return;

                    // The password dialog is prefilled with the selected tenant's username. Its
                    // login is marked as action 3.
                    passwordLoginFragment = SettingChangeAccountPasswordLoginDialogFragment.newInstance(selectedTenant.getUsername())
                            .setListener((username, password) -> {
                                userAction = 3;
                                accountPresenter.loginByPassword(username, password);
                            });
                    DialogUtils.showChildDialog(this, passwordLoginFragment);
                });
            } else {
                super.onBizError(response);
            }
        } else {
            super.onBizError(response);
        }
    }

}
