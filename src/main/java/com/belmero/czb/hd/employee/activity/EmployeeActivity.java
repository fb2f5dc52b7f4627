/*
 * Lists employees page by page, filtered by a keyword and an enabled or disabled state, and lets
 * the user add, edit and delete employees and open their permissions. The search text, the search
 * button, the keyboard search action and the filter popup each set pageIndex back to 1 and reload.
 * requestData then passes pageIndex, enableFlag and keyword to listRequest. Edits and deletions
 * change the loaded list in place: updateEmployee replaces the row found by id, and deleteEmployee
 * removes that row and lowers the count. The EventBus registration made in initData is undone in
 * onDestroy.
 */
package com.belmero.czb.hd.employee.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityEmployeeBinding;
import com.belmero.czb.hd.employee.adapter.EmployeeAdapter;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.fragment.EmployeeAddDialogFragment;
import com.belmero.czb.hd.employee.fragment.EmployeeEditDialogFragment;
import com.belmero.czb.hd.employee.fragment.EmployeePermissionDialogFragment;
import com.belmero.czb.hd.employee.remote.EmployeeListPresenter;
import com.belmero.czb.hd.employee.remote.EmployeePresenter;
import com.belmero.czb.hd.employee.view.EmployeeItemView;
import com.belmero.czb.hd.employee.view.EmployeeListView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeActivity extends SimpleListDataBaseActivity<Employee, EmployeeAdapter,
        ActivityEmployeeBinding> implements EmployeeListView, EmployeeItemView {

    private String keyword;//关键字
    /**
     * True by default, so the first load asks for enabled employees. Only the filter popup in
     * onViewClicked changes it.
     */
    private boolean enableFlag = true;//启用状态查询

    private EmployeeListPresenter listRequest;
    private EmployeePresenter deleteRequest;

    /**
     * onSearchEtTextChanged posts this after it has already updated keyword, so the runnable only
     * has to go back to the first page and reload.
     */
    private Runnable searchRunnable = () -> {
        pageIndex = 1;
        reload();
    };

    /**
     * @param id 职员id
     * @return 在职员列表中的位置及职员
     */
    private IndexedItem<Employee> findPositionById(String id) {
        // Scans the list in order and returns the first employee whose id equals the given one.
        // Objects.equals lets a null id match an employee whose id is null. The result is null for
        // a null or empty list or when nothing matches; for example, ids [a, b, c] searched for
        // "b" give index 1.
        if (dataList == null || dataList.isEmpty()) return null;
        for (int index = 0; index < dataList.size(); index++) {
            Employee employee = dataList.get(index);
            if (Objects.equals(employee.getId(), id)) {
                return new IndexedItem<>(index, employee);
            }
        }

        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new EmployeeAdapter(this, dataList));

        // position is used to index dataList directly. Each child view id picks the dialog to
        // open.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Employee employee = dataList.get(position);
            switch (view.getId()) {
                case R.id.fcItemPermission:
                    // Permissions open only for enabled employees; a disabled one gets a toast and
                    // no dialog. The edit branch below has no such check.
                    if (!employee.getEnableFlag()) {
                        showToastMessage2("职员已禁用！");
                        return;
                    }

                    WindowUtils.hideKeyboard(view);
                    DialogUtils.showDialog(this, EmployeePermissionDialogFragment.newInstance(employee.getId()));
                    break;
                case R.id.fcEmployeeEdit:
                    DialogUtils.showDialog(this, EmployeeEditDialogFragment.newInstance(employee));
                    break;
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            Employee employee = dataList.get(position);
            // A long press on the employee whose code is "0000" is consumed (true) and shows no
            // delete dialog.
            if (TextUtils.equals(employee.getEmployeeCode(), "0000")) {
                return true;
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("确认删除["+employee.getEmployeeName()+"("+employee.getEmployeeCode()+")]的职员？");
            builder.positiveText("确定");
            // Deletion runs only from the positive button; cancelling just closes the dialog.
            // deleteRequest was built with this activity as its EmployeeItemView.
            builder.onPositive((dialog, which) -> {
                deleteRequest.deleteEmployee(employee);
            });
            builder.negativeText("取消");
            builder.show();

            // Returning true marks the long press as handled.
            return true;
        });
    }

    @Override
    protected void init() {
        super.init();
        RecyclerViewUtils.setup(binding.recyclerView);

        binding.recyclerView
                .setOnFlingListener(new EmployeeFlingListener(this));

        // The keyboard's search action repeats the search button's steps: go to the first page,
        // take the trimmed text as the keyword, and reload. Any other action returns false so the
        // default handling still applies.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Identifier of the action. This will be either the identifier you supplied,
            // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                keyword = binding.searchEditText.getText().toString().trim();
                reload();
                return true;
            }
            // Return true if you have consumed the action, else false.
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; both onEventMessage overloads stop receiving
        // events after this.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Clearing the text fires onSearchEtTextChanged, which empties keyword and schedules
        // searchRunnable. An add or edit therefore ends with an unfiltered reload from page 1.
        // Other BusEvent values are ignored.
        switch (event){
            case EVENT_EMPLOYEE_ADD_OR_EDIT:
                binding.searchEditText.setText("");
                break;
        }
    }


    @Override
    protected void requestData() {
        // pendingRefresh and loadingMore are base-class fields and are passed on unchanged.
        listRequest.loadEmployees(pageIndex, enableFlag, keyword, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Writes the total into the empty view's label; for example, a record count of 25 gives
        // "职员: 25".
        binding.emptyView.setText("职员: " + summary.getRecordCount());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // requestData dereferences listRequest, so both presenters are created before the first
        // reload().
        listRequest = new EmployeeListPresenter(this, this);
        deleteRequest = new EmployeePresenter(this, this);
        reload();
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    public void showOrdersWithResult(List<Employee> orders, SummaryData summary) {
        // TextUtils.isEmpty is true for both null and "". The plain empty view therefore shows
        // before any search and after the search is cleared, and a non-empty keyword shows the
        // search variant. The view is set before the data goes to the base class.
        if (TextUtils.isEmpty(keyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.EMPLOYEE).getView());
        }
        else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.EMPLOYEE_SEARCH).getView());
        }

        super.showOrdersWithResult(orders, summary);
    }

    @Override
    public void updateEmployee(Employee employee) {
        // Nothing happens when the list or adapter is not ready, or when the id is not among the
        // loaded rows, for example an employee on a page that has not been loaded.
        if (dataList == null || adapter == null) {
            return;
        }
        IndexedItem<Employee> item = findPositionById(employee.getId());
        if (item == null) {
            return;
        }

        ((EmployeeAdapter) adapter).setData(item.getIndex(), employee);

    }

    @Override
    public void deleteEmployee(Employee employee, ChangeType changeType) {
        // The row is removed only when it is found. The record count is then lowered by one and
        // resetSummary rewrites the label.
        IndexedItem<Employee> item = findPositionById(employee.getId());
        if (item != null) {
            adapter.remove(item.getIndex());
        }

        summary.setRecordCount(summary.getRecordCount() - 1);
        resetSummary();
    }
    @Override
    protected void initLoadingDialog() { }

    @OnFocusChange(R.id.searchEditText)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is turned off while the search box has focus. The same flag picks the search
        // delay in onSearchEtTextChanged.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (searchRunnable != null) {
            // Removing the pending run before posting a new one debounces typing, so only the last
            // change inside the delay triggers a reload.
            handler.removeCallbacks(searchRunnable);
        }

        keyword = editable.toString().trim();
        // The delay is 500 ms while the box has focus (loadMoreEnabled false) and 0 otherwise, for
        // example when the text is cleared in code without focus.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);

    }

    @OnClick({R.id.view_back, R.id.addButton, R.id.searchButton, R.id.centerTextView,R.id.fabWechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;

            case R.id.addButton:
                DialogUtils.showDialog(this, EmployeeAddDialogFragment.newInstance());

                break;
            case R.id.searchButton:
                pageIndex = 1;
                keyword = binding.searchEditText.getText().toString().trim();
                reload();

                break;
            case R.id.centerTextView:

                // The popup passes the chosen item view. Its hint holds the option number: "1"
                // means enabled, and any other number means disabled. Choosing the state already
                // in use returns early without a reload.
                EnablePopup.show(this, binding.centerTextView, view1 -> {
                    TextView textView = (TextView) view1;
                    boolean selectFlag = Integer.parseInt(textView.getHint().toString()) == 1 ? true : false;
                    if (enableFlag == selectFlag) {
                        return;
                    }
                    binding.centerTextView.setText(textView.getText().toString());
                    pageIndex = 1;
                    enableFlag = selectFlag;
                    reload();

                });

                break;
                case R.id.fabWechat://跳转微信
                    ActivityNavigator.start(this,EmployeeWeChatActivity.class,false);
                    break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {

        // For add or edit events, event.msg goes to fetchEmployee on deleteRequest, the
        // EmployeePresenter whose view callbacks are this activity.
        if (event.eventCode == BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT) {
            deleteRequest.fetchEmployee(event.msg);
        }
    }

}
