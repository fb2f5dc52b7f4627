/*
 * Shows a non-cancelable dialog for creating an employee with a suggested four-digit code.
 * initData creates the EmployeePresenter and asks CodePresenter for employee codes.
 * showSettingItem and showEmpty fill the code field, either from a supplied code or from the last
 * stored employee. On confirm, submitEmployee validates the fields in order, builds an Employee
 * with the encoded password and passes it to the presenter. deleteEmployee then reports success,
 * posts EVENT_EMPLOYEE_ADD_OR_EDIT and closes the dialog.
 */
package com.belmero.czb.hd.employee.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogEmployeeInfoBinding;
import com.belmero.czb.hd.employee.remote.EmployeePresenter;
import com.belmero.czb.hd.employee.view.EmployeeItemView;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.employee.bean.Employee;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class EmployeeAddDialogFragment extends BaseDialogFragment<DialogEmployeeInfoBinding> implements EmployeeItemView, SettingView {

    private EmployeePresenter presenter;
    /**
     * Sent as the new employee's enable flag. It starts true because initViews checks the box
     * before attaching its listener, so that first check never reaches the listener.
     */
    private boolean enabled = true;

    public static EmployeeAddDialogFragment newInstance() {
        Bundle args = new Bundle();
        EmployeeAddDialogFragment fragment = new EmployeeAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        binding.titleText.setText("新增职员");
        binding.enabledCheckBox.setChecked(true);

        binding.enabledCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enabled = isChecked;
        });
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back presses and outside touches do not close the dialog; only close, cancel or a
        // successful save dismiss it.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_employee_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new EmployeePresenter(this, activity);
        // 加载职员设置编码
        new CodePresenter<>(this, activity).loadCodes(ModuleType.EMPLOYEE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start the window is resized to the two dimension resources, whatever size the
        // layout asks for.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_employee_width);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.dialog_employee_height);
            window.setAttributes(layoutParams);
        }
    }

    @OnClick({ R.id.close_image_view, R.id.cancel_button, R.id.confirm_button })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_image_view:
            case R.id.cancel_button:
                // The state-loss variant lets the dialog close even after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.confirm_button: // 保存职员
                submitEmployee();
                break;
        }
    }

    /**
     * 上传职员信息
     */
    private void submitEmployee() {
        // nameEdit holds the employee code. Each check below shows one toast and returns, so
        // nothing is sent until every field passes. All values are trimmed, so " 1006 " is read as
        // "1006".
        String employeeCode = binding.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(employeeCode)) {
            showToastMessage("工号不能为空！");
            return;
        }

        // Exactly four characters are required, so "100" and "10061" both get this message.
        if (employeeCode.length() != 4) {
            showToastMessage("工号不足4位！");
            return;
        }

        String employeeName = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(employeeName)) {
            showToastMessage("姓名不能为空！");
            return;
        }
        // 检查姓名是否包含特殊字符
        if (!InputValidator.isValidName(employeeName)) {
            showToastMessage("姓名不能包含特殊字符");
            return;
        }

        // codeEdit holds the password; after trimming, "12345" is rejected and "123456" is
        // accepted.
        String password = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToastMessage("密码不能为空！");
            return;
        }

        if (password.length() < 6) {
            showToastMessage("密码不能小于6位");
            return;
        }

        // remarkEdit holds the phone, which must be exactly 11 characters and then pass
        // isValidPhone. An empty field already fails the length test, and both failures show the
        // same toast.
        String mobilePhone = binding.remarkEdit.getText().toString().trim();
        if (!(mobilePhone.length() == 11)) {
            showToastMessage("请输入正确手机号！");
            return;
        }
        if (!InputValidator.isValidPhone(mobilePhone)) {
            showToastMessage("请输入正确手机号！");
            return;
        }

        Employee employee = new Employee();
        employee.setEnableFlag(enabled);
        employee.setEmployeeCode(employeeCode);
        employee.setEmployeeName(employeeName);
        employee.setMobilePhone(mobilePhone);

        // Only the encoded password is put on the Employee. All-permission is set to 1 for every
        // new employee.
        employee.setPassword(PasswordEncoder.encode(password));
        employee.setAllPermission(1);
        presenter.createEmployee(employee);
    }

    @Override
    public void onBizError(ApiResponse response) {
        // nothing to do
    }

    @Override
    public void showAlert(String message) {
    }

    @Override
    public void showEmpty() {
        // Suggests the next code from the last stored employee. "0000" or no employee gives 1001;
        // otherwise it is the code plus one, padded to 4 digits, so "1005" gives 1006 and "0012"
        // gives "0013". After "9999" no code is suggested.
        Employee employee = EmployeeDao.getInstance().findLast();

        if (employee != null) {
            // The code is compared as text, so only exactly "0000" gives 1001 here; "000" parses
            // to 0 and suggests "0001".
            if (employee.getEmployeeCode().equals("0000")) {
                binding.nameEdit.setText(String.valueOf(1001));
            } else {
                // A stored code that is not a decimal integer makes Integer.valueOf throw
                // NumberFormatException.
                int code = Integer.valueOf(employee.getEmployeeCode()).intValue() + 1;
                if (code <= 9999) {
                    binding.nameEdit.setText(String.format(Locale.US, "%04d", code));
                }
            }
        } else {
            binding.nameEdit.setText(String.valueOf(1001));
        }

    }

    @Override
    public void updateEmployee(Employee employee) {
        // nothing to do
    }

    @Override
    public void deleteEmployee(Employee employee, ChangeType changeType) {
        // Reports success, notifies EventBus subscribers of EVENT_EMPLOYEE_ADD_OR_EDIT, then
        // closes the dialog, whatever employee and changeType hold.
        showToastMessage("职员新增成功");
        EventBus.getDefault().post(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT);
        dismissAllowingStateLoss();
    }

    @Override
    public void showSettingItem(String code, ModuleType type) {
        // Moving the cursor past the last character lets the user keep typing after the supplied
        // code; a null code would throw on length().
        binding.nameEdit.setText(code);
        binding.nameEdit.setSelection(code.length());
    }
}
