/*
 * Dialog for the shift handover, where the incoming employee is chosen and their password
 * confirmed. initData creates the login presenter and loads employees into the spinner through
 * showEmployees. Confirming records a handover Shift from the stored start and end times, logs out
 * first when a server prefix is set, and starts a login. On success finishSelection saves the
 * shift if it is new and starts the handover. It then stores the chosen employee, updates or
 * clears the handover times and tells the listener. Business errors are routed by code in
 * onBizError.
 */
package com.belmero.czb.hd.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.login.presenter.EmployeeLoginPresenter;
import com.belmero.czb.hd.login.view.BaseView;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.LogoutPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.common.activity.ClearDataActivity;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogChangeEmployeeBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.handover.dao.ShiftManager;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.login.adapter.ChangeEmployeeSpinnerAdapter;
import com.belmero.czb.hd.shift.bean.Shift;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 交接班确认员工dialog
 */
public class ChangeEmployeeFragment extends BaseDialogFragment<DialogChangeEmployeeBinding>
        implements BaseView, RefreshingView, EmployeeListView {
    /**
     * Created in initData; the confirm button and loadEmployees both depend on it being set first.
     */
    private EmployeeLoginPresenter presenter;
    private List<Employee> employees = new ArrayList<>();
    /**
     * Holds the ids of employees at the same positions, so indexOf on it gives the spinner
     * position of the preselected employee.
     */
    private List<String> employeeIds = new ArrayList<>();
    /**
     * Read from the "id" argument; when it is absent or matches no employee, the spinner falls
     * back to the first entry.
     */
    private String selectedEmployeeId;
    private OnEmployeeSelectedListener employeeListener;
    /**
     * Built at confirm time by saveHandoverShift and written to storage only after login succeeds;
     * stays null when no handover times are stored.
     */
    private Shift handoverShift;

    /**
     * 保存交班数据
     */
    private void saveHandoverShift() {
        String startTime = SpUtils.getString("handoverStartTime");
        String endTime = SpUtils.getString("handoverEndTime");
        // With neither time stored there is nothing to record, so the method returns before
        // building a Shift.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            return;
        }
        Date now = new Date();
        // A missing bound takes the current time. For example, if only the start time is stored,
        // the end time becomes now and the shift runs from the stored start to now.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtils.formatDateTime(now);
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.formatDateTime(now);
        }

        handoverShift = new Shift();
        // The innerId comes from the end time in milliseconds. finishSelection looks this id up,
        // so a shift with the same end time is not saved twice.
        handoverShift.setInnerId(DateUtils.toMillis(endTime));
        handoverShift.setId(DateUtils.toId(endTime));
        // Credits the shift to the employee stored under "employeeID", which finishSelection
        // replaces with the new employee only after this point.
        handoverShift.setCreatedUser(SpUtils.getString("employeeID"));
        handoverShift.setOnDutyTime(DateUtils.parse(startTime));
        handoverShift.setOffDutyTime(DateUtils.parse(endTime));
    }

    /**
     * The id goes under "id", the key initArguments reads back.
     */
    public static ChangeEmployeeFragment newInstance(String id) {
        ChangeEmployeeFragment fragment = new ChangeEmployeeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_employee;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle bundle1) {
        if (bundle != null) {
            selectedEmployeeId = bundle.getString("id");
        }
    }

    @Override
    public void initViews() {
        binding.employeeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The confirm handler reads employees at this position, so it must stay in step
                // with the list given to the adapter.
                selectedIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.confirmButton.setOnClickListener(v -> {
            // Assumes showEmployees has already filled the list at this position.
            Employee employee = employees.get(selectedIndex);
            String employeePassword = binding.employeeNameEditText.getText().toString().trim();
            // An empty password stops here, before any shift is recorded or any logout is made.
            if (TextUtils.isEmpty(employeePassword)) {
                showToastMessage("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            // 记录交接班数据
            saveHandoverShift();
            // 切换员工前调用登出
            if (!TextUtils.isEmpty(AppFlags.serverPrefix)) {
                new LogoutPresenter(this, activity).logout(false);
            }
            // 管理员
            Employee admin = EmployeeDao.getInstance().findByEmployeeCode("0000");
            // For employee code "0000" the typed password is encoded and sent. For anyone else the
            // stored admin password is sent instead, and the typed password still goes as the last
            // argument.
            String encryptPassword = employee.getEmployeeCode().equals("0000")
                    ? PasswordEncoder.encode(employeePassword) : admin.getPassword();
            // Remembers the confirmed employee, so finishSelection uses it even if the spinner
            // moves while login is in progress.
            loginEmployee = employee;
            presenter.login(SpUtils.getString("userName"), employee.getEmployeeCode(), encryptPassword, employeePassword);
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // Employees loaded here come back through showEmployees.
        presenter = new EmployeeLoginPresenter(this, activity);
        presenter.loadEmployees();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定员工列表
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void showEmployees(List<Employee> employees) {
        // Clears and refills its own list rather than keeping the caller's, so each call replaces
        // the old entries and the adapter below sees the same list.
        this.employees.clear();
        this.employees.addAll(employees);
        employeeIds.clear();
        for (Employee employee : this.employees) {
            employeeIds.add(employee.getId());
        }
        binding.employeeSpinner.setAdapter(new ChangeEmployeeSpinnerAdapter(activity, this.employees));
        // The selection is posted to run after the new adapter is in place, not set in the same
        // pass.
        binding.employeeSpinner.post(() -> {
            // An unset "adminError" counts as 1. The tenant-login failure in onBizError writes 0,
            // which locks the spinner to the first employee; onLoginSuccess removes the key and
            // unlocks it.
            if (SpUtils.getInt("adminError", 1) == 1) {
                binding.employeeSpinner.setEnabled(true);
                int index = employeeIds.indexOf(selectedEmployeeId);
                index = index >= 0 ? index : 0;
                binding.employeeSpinner.setSelection(index);
            } else {
                binding.employeeSpinner.setSelection(0);
                binding.employeeSpinner.setEnabled(false);
            }
        });
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Codes not matched below fall through to a plain alert with the server message.
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.ACCOUNT_CLEAR_ERROR) {
            // Offline mode is switched on before the clear-data screen opens.
            AppFlags.offlineMode = true;
            ActivityNavigator.start(this, ClearDataActivity.class, false);
        } else if (errorCode == ErrorCode.LOGIN_NO_ACCOUNT_ERROR) {
            ActivityNavigator.start(this, NoAccountActivity.class, false);
        } else if (errorCode == ErrorCode.LOGIN_TENANT_LOGIN_FAILED) {
            showToastMessage(response.getMessage());
            // Storing 0 makes the next showEmployees lock the spinner, and the posted event
            // informs other listeners.
            SpUtils.put("adminError", Integer.valueOf(0));
            EventBus.getDefault().post(BusEvent.EVENT_ADMIN_ERROR);
        } else if (errorCode == ErrorCode.UPGRADE_ERROR) {
            Map<String, Object> others = response.getOthers();
            // The upgrade screen opens only when the extras parse into an UpgradeInfo and no
            // download is running; otherwise the error is dropped without a message.
            if (others == null || others.isEmpty()) return;
            UpgradeInfo upgradeInfo = JsonUtils.fromObject(others, UpgradeInfo.class);
            if (upgradeInfo == null) return;
            if (AppUpdater.isDownloading()) return;
            ActivityNavigator.start(this, UpgradeActivity.class, new String[]{"VERSION"},
                    new Object[]{upgradeInfo}, false);
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void onLoginSuccess(String errorMessage) {
        // Removing the flag restores its default of 1, so the spinner is enabled again next time.
        SpUtils.remove("adminError");
        finishSelection(errorMessage);
    }

    /**
     * Package-private and starts at 0, the first employee, until the spinner reports a selection.
     */
    int selectedIndex = 0;
    private Employee loginEmployee;

    /**
     * 完成选择
     */
    private void finishSelection(String message) {
        // The shift is saved only after login succeeds, and only if no stored shift has the same
        // innerId.
        if (handoverShift != null) {
            Shift existsShift = ShiftManager.getInstance().findByInnerId(handoverShift.getInnerId());
            if (existsShift == null) {
                // 尚未保存的交班数据，直接保存
                ShiftManager.getInstance().save(handoverShift);
            }
        }
        // Handover runs with the current network availability; its success and failure callbacks
        // below do nothing.
        new AdminLoginPresenter(this, activity).handover(NetworkUtils.isNetworkAvailable());
        // Uses the employee confirmed at click time, falling back to the current spinner position.
        Employee employee = loginEmployee != null ? loginEmployee : employees.get(selectedIndex);
        // These stored values become the current employee; the next saveHandoverShift reads
        // "employeeID" as the shift's creator.
        SpUtils.put("employeeID", employee.getId());
        SpUtils.put("employeeCode", employee.getEmployeeCode());
        // A non-empty message from the login is stored as the next handover's start time. An empty
        // one clears the server prefix and both stored times, so the next saveHandoverShift
        // returns early.
        if (!TextUtils.isEmpty(message)) {
            // 记录交班开始时间
            SpUtils.put("handoverStartTime", message);
        } else {
            // 清空交班数据
            AppFlags.serverPrefix = "";
            SpUtils.remove("handoverStartTime");
            SpUtils.remove("handoverEndTime");
        }
        if (employeeListener != null) {
            employeeListener.onEmployeeSelected(employee);
        }
        // Dismisses even if the host's state has already been saved, which plain dismiss would
        // reject.
        dismissAllowingStateLoss();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 接口方法
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public Dialog createDialog(Bundle bundle) {
        return null;
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void showAlert(String message) {
        showAlertDialog(message);
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void onHandoverSuccess() {
    }

    @Override
    public void onHandoverFailed() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, when the dialog window exists: width from the dimension resource,
        // height fitting the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.auth_dialog_width);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * 员工被选中的监听
     */
    public interface OnEmployeeSelectedListener {
        void onEmployeeSelected(Employee employee);
    }

    /**
     * The listener is kept only in this field, and finishSelection calls it when it is not null.
     */
    public void setOnChangeEmployeeListener(OnEmployeeSelectedListener listener) {
        employeeListener = listener;
    }
}
