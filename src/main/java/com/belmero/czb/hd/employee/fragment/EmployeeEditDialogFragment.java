/*
 * Shows a non-cancelable dialog for editing an existing employee passed in through the arguments.
 * initArguments reads the serialized Employee, and initData builds the presenter and fills the
 * form through updateEmployee. When the employee is missing or flagged deleted, updateEmployee
 * shows an error dialog and closes instead. saveEmployee validates name, password and phone,
 * copies them into the held Employee, encodes a newly typed password and sends the Employee to the
 * presenter. deleteEmployee reports success and posts a plain refresh event or one carrying the
 * employee id, depending on whether the enable flag changed.
 */
package com.belmero.czb.hd.employee.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogEmployeeInfoBinding;
import com.belmero.czb.hd.employee.remote.EmployeePresenter;
import com.belmero.czb.hd.employee.view.EmployeeItemView;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.common.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EmployeeEditDialogFragment extends BaseDialogFragment<DialogEmployeeInfoBinding> implements EmployeeItemView {

    /**
     * 职员
     */
    private Employee employee;
    /**
     * 是否启用
     */
    private boolean enabled = true;
    /**
     * 职员是否被修改
     */
    private boolean employeeChanged = false;
    /**
     * 密码占位符
     */
    private final String passwordPlaceholder = "******";


    private EmployeePresenter presenter;

    public static EmployeeEditDialogFragment newInstance(Employee employee) {
        Bundle args = new Bundle();
        // The Employee is stored as a Serializable under "EMPLOYEE", the key initArguments reads
        // back.
        args.putSerializable("EMPLOYEE", employee);
        EmployeeEditDialogFragment fragment = new EmployeeEditDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        binding.titleText.setText("编辑职员");
        //查看不允许修
        binding.nameEdit.setEnabled(false);
        // This is only a starting state, since updateEmployee sets the box from the employee's
        // flag; this first setChecked comes before the listener exists.
        binding.enabledCheckBox.setChecked(true);

        binding.enabledCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enabled = isChecked;
        });
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        setCancelable(false);

        // Without arguments employee stays null, and the updateEmployee call in initData then
        // takes its deleted-employee branch.
        if (arguments != null) {
            employee = (Employee) arguments.getSerializable("EMPLOYEE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_employee_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new EmployeePresenter(this, activity);
        updateEmployee(employee);
    }

    /**
     * 密码焦点改变侦听
     *
     * @param hasFocus 是否有焦点
     */
    @OnFocusChange(R.id.code_edit)
    public void onPasswordEtFocusChanged(boolean hasFocus) {
        // Clearing on focus lets a new password be typed over the placeholder. Leaving the field
        // empty puts the placeholder back, which saveEmployee treats as no password change.
        if (hasFocus) {
            // 获取焦点，显示空白
            binding.codeEdit.setText("");
        } else if (TextUtils.isEmpty(binding.codeEdit.getText().toString().trim())) {
            // 失去焦点且未输入，显示密码占位符
            binding.codeEdit.setText(passwordPlaceholder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_employee_width);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.dialog_employee_height);
            window.setAttributes(layoutParams);
        }
    }

    @OnClick({ R.id.close_image_view, R.id.cancel_button, R.id.confirm_button, R.id.permission_layout })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_image_view:
            case R.id.cancel_button:
                dismissAllowingStateLoss();
                break;
            case R.id.confirm_button:
                saveEmployee();
                break;
            // Uses the held employee's id, so employee must be non-null when the permission row is
            // clicked.
            case R.id.permission_layout:
                // 打开权限对话框
                DialogUtils.showChildDialog(this, EmployeePermissionDialogFragment.newInstance(employee.getId()));
                break;
        }
    }

    /**
     * 保存职员修改
     */
    private void saveEmployee() {
        // phoneEdit holds the name. The checks run in order, and the first failure shows its toast
        // and returns before employee is touched, so a rejected save changes nothing.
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

        String password = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToastMessage("密码不能为空！");
            return;
        }

        // The untouched placeholder "******" has six characters, so it passes here and is skipped
        // below; a typed "abc12" is rejected.
        if (password.length() < 6) {
            showToastMessage("密码不能小于6位");
            return;
        }

        String mobilePhone = binding.remarkEdit.getText().toString().trim();
        // Exactly 11 characters are required, then isValidPhone; an empty field fails the length
        // test.
        if (!(mobilePhone.length() == 11)) {
            showToastMessage("请输入正确手机号！");
            return;
        }
        if (!InputValidator.isValidPhone(mobilePhone)) {
            showToastMessage("请输入正确手机号！");
            return;
        }

        // 设置是否已经被修改
        if (employee.getEnableFlag() == null || employee.getEnableFlag() != enabled) {
            // Only the enable flag sets employeeChanged, and a null stored flag counts as a
            // change. Edits to name, phone or password alone leave it false, and once it is true
            // it stays true for later saves.
            employeeChanged = true;
        }

        employee.setEnableFlag(enabled);
        employee.setEmployeeName(employeeName);
        employee.setMobilePhone(mobilePhone);
        // Any other value is encoded and replaces the password. Text equal to the placeholder,
        // even if typed, keeps the stored password.
        if (!password.equals(passwordPlaceholder)) {
            employee.setPassword(PasswordEncoder.encode(password));
        }
        presenter.updateEmployee(employee);
    }

    @Override
    public void updateEmployee(Employee employee) {
        // A missing employee or a true delete flag counts as deleted. A null delete flag does too,
        // because the default passed is true.
        if (employee == null || NullableValues.getBooleanOrDefault(employee.getDelFlag(), true)) {
            // 职员被删除
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {
                // Runs when the error dialog's button is pressed: subscribers get the bus event,
                // then this dialog closes.
                EventBus.getDefault().post(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT);
                dismissAllowingStateLoss();
            });
            return;
        }
        this.employee = employee;
        // A null enable flag is treated as enabled, matching the checkbox default.
        enabled = NullableValues.getBooleanOrDefault(employee.getEnableFlag(), true);

        binding.enabledCheckBox.setChecked(enabled);
        binding.nameEdit.setText(employee.getEmployeeCode());
        binding.phoneEdit.setText(employee.getEmployeeName());
        binding.remarkEdit.setText(employee.getMobilePhone());
        // The stored password is never put in the field; the placeholder shows until the field
        // gains focus.
        binding.codeEdit.setText(passwordPlaceholder);
        binding.avatarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteEmployee(Employee employee, ChangeType changeType) {
        // The employee argument supplies the id for the targeted event. Which event is posted
        // depends only on employeeChanged as set by saveEmployee.
        showToastMessage("职员修改成功");
        if (employeeChanged) {
            // 启用状态发生变化，发送刷新事件
            EventBus.getDefault().post(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT);
        } else {
            // 通知该职员信息已修改
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT, employee.getId()));
        }
        dismissAllowingStateLoss();
    }
}
