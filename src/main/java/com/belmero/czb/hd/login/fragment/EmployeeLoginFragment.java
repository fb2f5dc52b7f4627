/*
 * Drives the password login screen for a store employee. initData registers for bus events, asks
 * the presenter for the employee list, logs out any existing session and resumes a pending
 * handover. The presenter answers through showEmployees, which fills the spinner and picks the
 * starting selection, and through onLoginSuccess or onBizError after the login button is pressed.
 * The spinner position kept in selectedIndex indexes the employees list, so both the login click
 * and completeLogin read the employee chosen there. Shared preferences carry state between runs:
 * the account name, the last employee id, the adminError flag and the handover start time.
 */
package com.belmero.czb.hd.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.LogoutPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.login.presenter.EmployeeLoginPresenter;
import com.belmero.czb.hd.login.view.BaseView;
import com.belmero.czb.hd.common.activity.ClearDataActivity;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.databinding.FragmentLoginEmployeeBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.login.activity.ForgetPasswordActivity;
import com.belmero.czb.hd.login.adapter.EmployeeSpinnerAdapter;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.WindowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeLoginFragment extends BaseFragment<FragmentLoginEmployeeBinding> implements BaseView, EmployeeListView, RefreshingView {

    /**
     * Created in initData. It loads employees and sends the login request, calling back into this
     * fragment as its view.
     */
    private EmployeeLoginPresenter loginPresenter;
    private EmployeeSpinnerAdapter spinnerAdapter;

    /**
     * Handles the handover. It is resumed in initData when a start time is stored, and started
     * again after each successful login.
     */
    private AdminLoginPresenter handoverPresenter;

    /**
     * Set from the login result just before saveHandoverStartTime reads it.
     */
    private String handoverStartTime;

    /**
     * True when the stored account name matches the fixed default account; it keeps the title
     * hidden even after the keyboard closes.
     */
    private boolean isDefaultAccount;

    /**
     * The fragment's own list, filled in place. The spinner adapter holds this same list, so it
     * sees reloads after notifyDataSetChanged.
     */
    private List<Employee> employees = new ArrayList<>();
    /**
     * Ids in the same order as employees, used to find the spinner position of the last employee
     * who logged in.
     */
    private List<String> employeeIds = new ArrayList<>();

    /**
     * Spinner position of the chosen employee; it stays 0 until the spinner reports a selection.
     */
    private int selectedIndex = 0;

    public EmployeeLoginFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle; initArguments reads nothing from it.
     */
    public static EmployeeLoginFragment newInstance() {
        Bundle args = new Bundle();
        EmployeeLoginFragment fragment = new EmployeeLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_employee;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle bundle1) {

    }

    @Override
    public void initViews() {
        // Hides the title while the keyboard shows, and restores it when the keyboard hides unless
        // the default account is in use.
        SoftKeyboardWatcher.register(activity, (visible, keyboardHeight) -> {
            if (visible) {
                // 键盘弹出时隐藏标题
                binding.titleText.setVisibility(View.INVISIBLE);
            } else {
                if (!isDefaultAccount) {
                    // Posted to the handler rather than set inside the keyboard callback.
                    handler.post(() -> binding.titleText.setVisibility(View.VISIBLE));
                }
            }
        });

        // 处理默认账号输入
        String userName = SpUtils.getString("userName");
        // isDefaultAccount starts false and is set only here, so other accounts keep the title
        // visible.
        if (!TextUtils.isEmpty(userName) && userName.equals("czb123456")) {
            isDefaultAccount = true;
            binding.titleText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void onHandoverSuccess() {

    }

    @Override
    public void onHandoverFailed() {

    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showAlert(String message) {
        showAlertDialog(message);
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void initData(Bundle bundle) {
        // Needed for the two onEventMessage subscribers below, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        loginPresenter = new EmployeeLoginPresenter(this, activity);
        // The list comes back through showEmployees.
        loginPresenter.loadEmployees();

        // 请求登录时如果已存在令牌则请求登出
        if (!TextUtils.isEmpty(AppFlags.serverPrefix)) {
            LogoutPresenter presenter = new LogoutPresenter(this, activity);
            presenter.logout(false);
        }

        handoverPresenter = new AdminLoginPresenter(this, activity);
        // A non-empty stored start time is the signal to resume the handover.
        // saveHandoverStartTime writes or removes this key after each password login.
        String handoverStartTime = SpUtils.getString("handoverStartTime");
        if (!TextUtils.isEmpty(handoverStartTime)) {
            handoverPresenter.resumeHandover();
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_forget_pwd, R.id.btn_qr_login})
    @SingleClick
    public void onClick(View view) {
        // All three bound buttons route here through the view binding.
        switch (view.getId()) {
            case R.id.btn_login:
                // The input is trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast.
                String pwd = binding.inputText.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToastMessage("密码不能为空");
                    return;
                }

                // Reads the employee at the spinner's position, which relies on showEmployees
                // having filled the list.
                Employee login = employees.get(selectedIndex);
                String password;
                // Code 0000 marks the administrator entry in the local employee table.
                Employee adminEmployee = EmployeeDao.getInstance().findByEmployeeCode("0000");
                if (login.getEmployeeCode().equals("0000")) { // 如果选择了管理员直接使用输入密码
                    password = PasswordEncoder.encode(pwd);
                } else { // 如果选择非管理员使用管理员的密码验证
                    password = adminEmployee.getPassword();
                }

                String account = SpUtils.getString("userName");
                // The presenter gets both the password value and the raw input. For the
                // administrator the password value is the encoded input; for anyone else it is the
                // stored administrator password. The result arrives in onLoginSuccess or
                // onBizError.
                loginPresenter.login(account, login.getEmployeeCode(), password, pwd);
                break;
            case R.id.btn_qr_login:
                // 隐藏输入法并跳转二维码登录界面
                WindowUtils.hideKeyboard(view);
                // Pushes the QR fragment on top; a click on its background pops back to this
                // screen.
                start(EmployeeQrLoginFragment.newInstance());
                break;
            case R.id.btn_forget_pwd:
                ActivityNavigator.start(this, ForgetPasswordActivity.class, false);
                break;
        }
    }

    @OnItemSelected(R.id.employee_spinner)
    public void onItemSelected(int position) {
        // Called by the spinner listener. Every selection change clears the password field, so
        // typed input does not carry over to another employee.
        selectedIndex = position;
        binding.inputText.getText().clear();

        String userName = SpUtils.getString("userName");
        // For the default account the field is locked, filled with a fixed value and shown
        // unmasked by HideReturnsTransformationMethod.
        if (!TextUtils.isEmpty(userName) && userName.equals("czb123456")) {
            binding.inputText.setEnabled(false); // 设置输入框不可用
            binding.inputText.setText("123456");
            binding.inputText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public void onLoginSuccess(String handoverStartTime) {
        // Clears the failure flag set by onBizError, so the next showEmployees enables the spinner
        // again.
        SpUtils.remove("adminError");
        completeLogin(handoverStartTime);
    }

    /**
     * Runs after a successful password login. It stores the chosen employee, starts the handover,
     * opens MainActivity and then saves or clears the handover start time.
     */
    private void completeLogin(String handoverStartTime) {
        this.handoverStartTime = handoverStartTime;
        Employee login = employees.get(selectedIndex);
        // Remembered so that showEmployees can select this employee again next time.
        SpUtils.put("employeeID", login.getId());
        SpUtils.put("employeeCode", login.getEmployeeCode());
        handoverPresenter.handover(NetworkUtils.isNetworkAvailable()); // 进行交接班处理
        ActivityNavigator.start(this, MainActivity.class, true);
        saveHandoverStartTime();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Maps the response code to a known case; anything not matched below falls through to the
        // alert dialog.
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.ACCOUNT_CLEAR_ERROR) { // 帐号已经删除
            // Switches the app to offline mode before opening the clear-data screen.
            AppFlags.offlineMode = true;
            ActivityNavigator.start(this, ClearDataActivity.class, false);
        } else if (errorCode == ErrorCode.LOGIN_NO_ACCOUNT_ERROR) { // 没有在账套中找到账号
            ActivityNavigator.start(this, NoAccountActivity.class, false);
        } else if (errorCode == ErrorCode.LOGIN_TENANT_LOGIN_FAILED) { // 平台账号登录失败
            showToastMessage(response.getMessage());

            // 0 is the failure value that showEmployees checks against its default of 1. The bus
            // event locks the spinner on the current screen right away.
            SpUtils.put("adminError", 0);
            EventBus.getDefault().post(BusEvent.EVENT_ADMIN_ERROR);
        } else if (errorCode == ErrorCode.UPGRADE_ERROR) { // 需要升级
            Map<String, Object> others = response.getOthers();
            // Each guard returns silently, so missing extra data, data that does not parse or a
            // download already running all mean no upgrade screen.
            if (others == null || others.isEmpty()) return;

            UpgradeInfo upgradeInfo = JsonUtils.fromObject(others, UpgradeInfo.class);
            if (upgradeInfo == null) return;
            if (AppUpdater.isDownloading()) return;

            // The parsed info is handed to UpgradeActivity under the VERSION key.
            String[] keys = new String[]{"VERSION"};
            Object[] values = new Object[]{upgradeInfo};
            ActivityNavigator.start(this, UpgradeActivity.class, keys, values, false);
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    /**
     * An empty or null start time also clears the end time, so no old handover times stay in
     * preferences.
     */
    private void saveHandoverStartTime() {
        if (!TextUtils.isEmpty(handoverStartTime)) {
            SpUtils.put("handoverStartTime", handoverStartTime);
        } else {
            SpUtils.remove("handoverStartTime");
            SpUtils.remove("handoverEndTime");
        }
    }

    @Override
    public void showEmployees(List<Employee> employees) {
        // A null or empty list shows a blocking dialog and leaves the previous list and spinner
        // unchanged.
        if (employees == null || employees.size() == 0) {
            showEmployeeLoadError();
            return;
        }
        this.employees.clear();
        this.employees.addAll(employees);

        employeeIds.clear();
        for (Employee employee : this.employees) {
            employeeIds.add(employee.getId());
        }

        // The adapter is created once and bound to this.employees; later loads only notify it.
        if (spinnerAdapter == null) {
            spinnerAdapter = new EmployeeSpinnerAdapter(activity, this.employees);
            binding.employeeSpinner.setAdapter(spinnerAdapter);
        } else {
            spinnerAdapter.notifyDataSetChanged();
        }

        // Example: after a platform login failure adminError is 0, so the spinner is set to
        // position 0 and disabled. With no key stored, the default of 1 lets the last employee be
        // selected again.
        int hasAdminError = SpUtils.getInt("adminError", 1); // 平台账号登录失败时为 0
        if (hasAdminError == 1) {
            String userName = SpUtils.getString("userName");
            if (!TextUtils.isEmpty(userName) && userName.equals("czb123456")) {
                binding.employeeSpinner.setSelection(0);
                binding.employeeSpinner.setEnabled(false);
            } else {
                binding.employeeSpinner.setEnabled(true);
                // 获取之前选择的员工
                String id = SpUtils.getString("employeeID");
                // indexOf returns -1 when no id is stored or the employee is no longer in the
                // list, and the selection then falls back to the first employee.
                int position = employeeIds.indexOf(id);
                if (position < 0) position = 0;
                binding.employeeSpinner.setSelection(position);
            }
        } else { // 平台账号登录失败时只能选择第一位员工
            binding.employeeSpinner.setSelection(0);
            binding.employeeSpinner.setEnabled(false);
        }
    }

    private void showEmployeeLoadError() {
        // The dialog cannot be cancelled, so the only way out is the button that clears the cache
        // and opens the admin login.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("员工信息获取有误 请重新登录");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> {
            AppHelper.clearAppCache();
            // 跳转到平台登录界面页面
            ActivityNavigator.start(this, AdminLoginActivity.class);
        });
        builder.cancelable(false);
        builder.build().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // 员工信息同步完成后重新加载员工信息
        if (eventMessage.eventCode == BusEvent.EVENT_SYNC_EMPLOYEE) {
            // Reloading calls showEmployees again, which applies the selection rules once more.
            loginPresenter.loadEmployees();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // Posted by onBizError on a platform login failure. It applies the same locked state that
        // showEmployees sets when adminError is 0.
        if (busEvent == BusEvent.EVENT_ADMIN_ERROR) {
            // 选中第一位员工并清空输入框内容
            binding.employeeSpinner.setSelection(0);
            binding.employeeSpinner.setEnabled(false);
            // Clears the password and puts focus on the field for new input.
            binding.inputText.setText("");
            binding.inputText.requestFocus();
        }
    }
}
