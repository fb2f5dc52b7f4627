/*
 * Shows one employee's permissions as a checklist and saves the chosen codes back. The employee id
 * arrives through the "ID" argument, and initData checks it, creates both presenters and requests
 * the permission list. showEmployees fills items, ticks the codes the employee already holds and
 * records them in initialCodes, while selectedCodes follows every later tick. Closing compares the
 * two sets and offers to save when they differ. Saving sends a comma-joined code string through
 * employeePresenter.
 */
package com.belmero.czb.hd.employee.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.databinding.DialogEmployeePermissionBinding;
import com.belmero.czb.hd.employee.adapter.EmployeePermissionAdapter;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.bean.PermissionData;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.employee.remote.EmployeePermissionRequest;
import com.belmero.czb.hd.employee.remote.EmployeePresenter;
import com.belmero.czb.hd.employee.view.EmployeeItemView;
import com.belmero.czb.hd.employee.view.EmployeeListWithPermissionView;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.util.AppHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package com.belmero.czb.hd.employee.fragment
 * @Description: 员工权限弹窗
 */
public class EmployeePermissionDialogFragment extends BaseDialogFragment<DialogEmployeePermissionBinding> implements EmployeeListWithPermissionView, EmployeeItemView {

    //员工id
    private String employeeId;

    /**
     * Set in initData only once the id is known, and loadPermissions needs it to be set.
     */
    private EmployeePermissionRequest presenter;

    private EmployeePresenter employeePresenter;

    /**
     * Rows shown by the adapter; only entries of item type 2 are read as PermissionData.
     */
    private List<MultiTypeItem> items = new ArrayList<>();

    private EmployeePermissionAdapter permissionAdapter;

    /**
     * Codes ticked right now, with no duplicates, in the order they were ticked; savePermissions
     * joins them in this order.
     */
    private List<String> selectedCodes = new ArrayList<>();

    /**
     * 初始选中的权限，key与value均为权限code
     */
    private Map<String, String> initialCodes = new HashMap<>();

    /**
     * The select-all box is ticked when selectedCodes.size() equals items.size() minus this count.
     */
    private int disabledCount = 0;

    public static EmployeePermissionDialogFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        // initArguments reads the id back under the same key.
        bundle.putString("ID", id);
        EmployeePermissionDialogFragment fragment = new EmployeePermissionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Stays hidden until showEmployees receives data for an account other than the default
        // one.
        binding.contentLayout.setVisibility(View.GONE);
        binding.permissionList.setLayoutManager(new LinearLayoutManager(activity));

        // Uses the box's state after the click: a tick selects every permission row and an untick
        // clears them all.
        binding.allCheckBox.setOnClickListener(v -> selectAll(binding.allCheckBox.isChecked()));

        setupAdapter();
    }

    public void loadPermissions() {
        presenter.loadPermission(employeeId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no id there is nothing to load, so the error dialog's button only closes this
        // dialog and no presenter is created.
        if (TextUtils.isEmpty(employeeId)) {
            AppHelper.showDataErrorDialogWithCallback(activity,
                    ((dialog, which) -> dismissAllowingStateLoss()));
            return ;
        }
        // Both presenters must exist before loadPermissions runs, and savePermissions uses
        // employeePresenter.
        presenter = new EmployeePermissionRequest(this, activity);
        employeePresenter = new EmployeePresenter(this, activity);
        loadPermissions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_employee_permission;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // buttons and their unsaved-change check.
        setCancelable(false);

        if(null != arguments){
            employeeId = arguments.getString("ID");
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) activity.getResources().getDimensionPixelSize(R.dimen.dialog_employee_width);
            params.height = (int) activity.getResources().getDimensionPixelSize(R.dimen.dialog_employee_height);
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.cancel_btn, R.id.close_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
            case R.id.close_btn:
                // Cancel and close act the same way: they close at once when the ticks match the
                // loaded state, and otherwise offer to save first.
                if (hasNoChanges()) {
                    dismissAllowingStateLoss();
                } else {
                    // Choosing save only starts the update and leaves this dialog open, while
                    // choosing cancel drops the ticks and closes.
                    new MaterialDialog.Builder(activity)
                            .title("系统提示")
                            .content("当前设置未保存\n" + "是否保存")
                            .positiveText("保存")
                            .onPositive((dialog1, which) -> savePermissions())
                            .negativeText("取消")
                            .onNegative((dialog2, which) -> dismissAllowingStateLoss()).build().show();
                }
                break;
            case R.id.save_btn:
                savePermissions();
            break;
        }
    }

    private void setupAdapter() {
        permissionAdapter = new EmployeePermissionAdapter(
                activity, items);

        permissionAdapter.bindToRecyclerView(binding.permissionList);

        // position is used directly as an index into items, so the adapter rows must keep the same
        // order as items.
        permissionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.checkbox:
                    // The checkbox has already toggled when this runs, so isChecked returns the
                    // new state.
                    boolean isCheck = ((DrawableCenterCheckBox) view).isChecked();

                    MultiTypeItem item = items.get(position);

                    PermissionData permissionData = (PermissionData) item.getData();

                    permissionData.setCheck(isCheck);

                    // Brings selectedCodes and the select-all box into line with the tick that
                    // just changed.
                    updateSelectedCode(permissionData);

                    updateSelectAll();
                    break;
            }
        });
    }

    /**
     * Adds a code only when its row is checked and the code is absent, and removes it only when
     * the row is unchecked and the code is present, so no code appears twice. Example: from [A],
     * checking B gives [A, B], and unchecking A then gives [B].
     */
    private void updateSelectedCode(PermissionData permissionData) {
        int index = selectedCodes.indexOf(permissionData.getCode());
        if (index == -1) {
            if (permissionData.isCheck()) {
                selectedCodes.add(permissionData.getCode());
            }
        } else {
            if (!permissionData.isCheck()) {
                selectedCodes.remove(permissionData.getCode());
            }
        }
    }

    @Override
    public void showEmployees(List<MultiTypeItem> data, int disabledCount, String selectedCode) {
        // An empty or null list counts as a data error: the dialog posts
        // EVENT_EMPLOYEE_ADD_OR_EDIT on the event bus and closes.
        if (data == null || data.isEmpty()) {
            AppHelper.showDataErrorDialogWithCallback(activity, ((dialog, which) -> {
                EventBus.getDefault().post(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT);
                dismissAllowingStateLoss();
            }));
            return ;
        }

        // Replaces the rows inside the same list object that setupAdapter passed to the adapter.
        items.clear();
        items.addAll(data);

        this.disabledCount = disabledCount;

        initialCodes.clear();
        // The default account gets every permission, ticked and locked. Each code also goes into
        // initialCodes, so closing without changes shows no prompt.
        if (EmployeeDao.getInstance().findDefault().getId().equals(employeeId)) {
            //默认账号不允许编辑
            binding.allCheckBox.setChecked(true);
            binding.allCheckBox.setEnabled(false);
            for (MultiTypeItem it : data) {
                if (it.getItemType() == 2) {
                    PermissionData permissionData = (PermissionData) it.getData();
                    permissionData.setCheck(true);
                    permissionData.setEnable(false);
                    initialCodes.put(permissionData.getCode(), permissionData.getCode());
                }
            }
            // Fills selectedCodes with every code and refreshes the adapter itself, which is why
            // this path returns before the notify call below.
            selectAll(true);
            return;
        }

        binding.contentLayout.setVisibility(View.VISIBLE);

        //解析选中的code字符串，然后选中
        if (!TextUtils.isEmpty(selectedCode)) {
            // selectedCode is a comma-separated list, matched exactly with no trimming. Example:
            // "A,B" ticks rows A and B and unticks the other permission rows, but "A, B" yields "
            // B", which matches nothing.
            String[] codes = selectedCode.split(",");
            List<String> codeList = Arrays.asList(codes);
            for (MultiTypeItem it : data) {
                if (it.getItemType() == 2) {
                    PermissionData permissionData = (PermissionData) it.getData();
                    if (codeList.contains(permissionData.getCode())) {
                        permissionData.setCheck(true);
                        initialCodes.put(permissionData.getCode(), permissionData.getCode());
                    } else {
                        permissionData.setCheck(false);
                    }

                    // Runs for every permission row, ticked or not, so a code left in
                    // selectedCodes from an earlier load is removed when its row is now unticked.
                    updateSelectedCode(permissionData);
                }
            }
            updateSelectAll();
        }
        // When selectedCode is empty, the rows keep the check state they arrived with and
        // selectedCodes is not rebuilt.
        permissionAdapter.notifyDataSetChanged();

    }

    @Override
    public void updateEmployee(Employee employee) {

    }

    /**
     * Any call here closes the dialog, and the change type is not checked.
     */
    @Override
    public void deleteEmployee(Employee employee, ChangeType type) {
        dismissAllowingStateLoss();
    }

    private void savePermissions() {
        // Joins with commas and leaves no trailing comma. Example: [A, B] gives "A,B", and an
        // empty selection gives an empty string.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        for (int i = 0; i < selectedCodes.size(); i++) {
            sb.append(selectedCodes.get(i));
            if (i != selectedCodes.size() - 1) {
                sb.append(",");
            }
        }
        // Only the id and the permission string are set on the Employee passed to updateEmployee.
        Employee employee = new Employee();
        employee.setId(employeeId);
        employee.setPermission(sb.toString());
        employeePresenter.updateEmployee(employee);
    }

    private void updateSelectAll() {
        // Example: with 12 rows, disabledCount 2 and 10 selected codes the box is ticked, and with
        // 9 selected it is not.
        binding.allCheckBox.setChecked(selectedCodes.size() == (items.size() - disabledCount));
    }

    private void selectAll(boolean selected) {
        // Rebuilt from scratch, so selecting adds each permission row's code exactly once and
        // deselecting leaves the list empty; a row's enabled flag is not checked.
        selectedCodes.clear();
        for (MultiTypeItem it : items) {
            if (it.getItemType() == 2) {
                PermissionData permissionData = (PermissionData) it.getData();
                permissionData.setCheck(selected);
                if (selected) {
                    selectedCodes.add(permissionData.getCode());
                }
            }
        }
        updateSelectAll();
        permissionAdapter.notifyDataSetChanged();
    }

    private boolean hasNoChanges() {
        // selectedCodes holds no duplicates, so an equal size plus every selected code being an
        // initial one means the two sets are equal. Example: initial {A, B} matches selected [B,
        // A] but not [A, C].
        if (initialCodes.size() != selectedCodes.size()) {
            return false;
        }

        for (String code : selectedCodes) {
            if (!initialCodes.containsKey(code)) {
                return false;
            }
        }

        return true;
    }
}
