/*
 * Shows the paged list of customer accounts with a debt total, a debounced keyword search and a
 * sort header, and routes per-row actions to settlement, history, statement and refund screens.
 * Data is loaded in one of two ways: unsorted pages continue from the px of the last loaded row,
 * while sorted lists are fetched by page number. Results come back through the view callbacks and
 * refresh the summary line. Balance changes arriving from the event bus or from a single reload
 * patch the matching row in place and shift the debt total by the difference. A refund needs the
 * current employee's password, which is checked first against the local record and then against a
 * freshly fetched one.
 */
package com.belmero.czb.hd.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.SimpleListDataBaseFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.ui.SortUpDownView;
import com.belmero.czb.hd.presenter4.VipListRequest;
import com.belmero.czb.hd.presenter4.VipPresenter;
import com.belmero.czb.hd.vip.view.VipDeleteView;
import com.belmero.czb.hd.vip.view.VipListView;
import com.belmero.czb.hd.databinding.FragmentMainVipBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.presenter.CurrentEmployeePresenter;
import com.belmero.czb.hd.view.EmployeeView;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.vip.activity.doc.VipHistoryDebtDocNetActivity;
import com.belmero.czb.hd.vip.activity.doc.VipHistoryDocActivity;
import com.belmero.czb.hd.vip.activity.doc.VipSettlementDocNetActivity;
import com.belmero.czb.hd.vip.activity.opr.VipAllBillActivity;
import com.belmero.czb.hd.vip.activity.opr.VipSettlementActivity;
import com.belmero.czb.hd.vip.activity.other.VipDzActivity;
import com.belmero.czb.hd.vip.activity.other.VipSqzdActivity;
import com.belmero.czb.hd.vip.activity.other.VipZdlsActivity;
import com.belmero.czb.hd.vip.adapter.VipAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipEditDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipMoreOprDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipOprDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipRefundDialogFragment;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipFragment extends SimpleListDataBaseFragment<Vip, VipAdapter, FragmentMainVipBinding> implements
        VipDeleteView, VipListView, EmployeeView, SortUpDownView.OnSortChangedListener {

    /**
     * Runs the list queries and calls back showOrdersWithResult or showOrders; fetchData needs it,
     * so it is created in initData before the first refresh.
     */
    private VipListRequest vipPresenter;
    /**
     * Reloads one customer after settlement and reports back through onVipLoaded.
     */
    private VipPresenter vipDebtPresenter;
    /**
     * Fetches the current employee again when the typed password fails the local check; the answer
     * comes back through showEmployee.
     */
    private CurrentEmployeePresenter vipOprPresenter;

    /**
     * Cursor for unsorted paging: the px of the last row in dataList, or null to start from the
     * top.
     */
    private Integer lastPx = null;
    private boolean needReload = true;
    /**
     * While false, sortField is ignored by fetchData even if it still holds an old value.
     */
    private boolean sorted = false;
    private String sortField = null;
    private String keyword;
    /**
     * Refund password dialog, built once and reused on every later refund.
     */
    private MaterialDialog dialog;

    /**
     * Updated on every keystroke in the refund dialog and cleared each time the dialog is shown.
     */
    private String inputPassword;
    private Vip refundVip;

    public static VipFragment newInstance() {
        Bundle args = new Bundle();
        VipFragment fragment = new VipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {
    }

    @Override
    public void initViews() {
        super.initViews();
        // The search action resets to page 1 and reloads at once, instead of waiting for the
        // delayed search that the text watcher queues.
        binding.recyclerView.setOnFlingListener(new VipFlingListener(this));
        binding.clearEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                keyword = binding.clearEditText.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
        binding.headerBinding.sortUpDownView.setCallback(this);
    }

    @Override
    protected void onItemClick(int position) {

    }

    @Override
    protected void afterDataSet() {
        // Example: if the last row has px 40, the next unsorted load asks for rows after 40. An
        // empty list restarts from the top.
        if (dataList.isEmpty()) lastPx = null;
        else lastPx = dataList.get(dataList.size() - 1).getPx();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_vip;
    }

    @Override
    protected void initData() {
        setupAdapter(new VipAdapter(activity, dataList));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Vip vip = dataList.get(position);
            switch (view.getId()) {
                case R.id.btnEdit:
                    // A missing VIP_EDIT permission ends the click with no message here.
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_EDIT})) return;
                    // Code "0000" marks an account that cannot be edited. On tv_hint the same
                    // account opens its document history instead of the operation menu.
                    if (TextUtils.equals(vip.getVipCode(), "0000")) {
                        activity.showToastMessage2("客户不能编辑！");
                        return;
                    }
                    DialogUtils.showChildDialog(this, VipEditDialogFragment.newInstance(vip));
                    break;
                case R.id.tv_hint:
                    if (TextUtils.equals(vip.getVipCode(), "0000")) {
                        ActivityNavigator.start(this, VipHistoryDocActivity.class, new String[]{"ID"},
                                new Object[]{vip.getId()}, false);
                        return;
                    }

                    if (!vip.getEnableFlag()) {
                        activity.showToastMessage2("客户已禁用！");
                        return;
                    }
                    WindowUtils.hideKeyboard(view);
                    showVipOprDialog(vip);
                    break;
            }
        });
    }

    @Override
    protected void fetchData() {
        // Sorted lists are paged by page number, unsorted ones continue after the last px
        if (sorted) {
            vipPresenter.loadVipsPaged(page, needReload, keyword, sortField, 1, refreshing, loadingMore);
        } else {
            vipPresenter.loadVips(lastPx, needReload, keyword, 1, refreshing, loadingMore);
        }
    }

    private void resetQuery() {
        lastPx = null;
        needReload = true;
        sorted = false;
        sortField = null;
        page = 1;
        binding.headerBinding.sortUpDownView.reset();
        binding.clearEditText.setText("");
    }

    @Override
    protected void onSummaryUpdated() {
        binding.thirdTextView.setText("客户: " + summary.getRecordCount());
        // Balances below zero count as debt (see the tv_stock check in showVipOprDialog), so a
        // total of -250.5 is shown as 250.5. A null total shows as 0.
        binding.secondTextView.setText("应收欠款: " + DecimalUtils.formatNumber(-NullableValues.doubleValueOrZero(summary.getQkMoney())));
    }

    @Override
    public void initData(Bundle arguments) {
        // Registration is paired with unregister in onDestroy, so events arrive only while the
        // fragment exists.
        EventBus.getDefault().register(this);
        vipPresenter = new VipListRequest(this, activity);
        vipDebtPresenter = new VipPresenter(this, activity);
        vipOprPresenter = new CurrentEmployeePresenter(this, activity);
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 112 comes back from the settlement screen, which is started with request
        // code 112; only that customer is reloaded, by the ID in the result. Request code 113
        // restarts the whole list from page 1.
        if (resultCode == 112) {
            vipDebtPresenter.loadVips(data.getStringExtra("ID"));
        } else if (requestCode == 113) {
            page = 1;
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The list page's first-page form (VipListRequest); the fragment base calls it onDataLoaded.
     */
    @Override
    public void showOrdersWithResult(List<Vip> list, SummaryData summary) {
        super.onDataLoaded(list, summary);
        if (TextUtils.isEmpty(keyword)) {
            adapter.setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.VIP).getView());
        } else {
            adapter.setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.VIP_SEARCH).getView());
        }
    }

    /**
     * The list page's append form (VipListRequest); the fragment base calls it appendData.
     */
    @Override
    public void showOrders(List<Vip> list) {
        appendData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.eventCode == BusEvent.EVENT_SYNC_VIP) {
            // Sync events that arrive while the fragment is hidden are dropped. The list is reset
            // anyway when it is shown again.
            if (!isVisible()) return;

            // The payload is cast without a check, so the event must carry a List of Vip.
            List<Vip> vips = (List<Vip>) message.object;
            if (vips == null || vips.isEmpty()) return;
            for (Vip vip : vips) {
                IndexedItem<Vip> indexedItem = findVipIndex(vip.getId());
                if (indexedItem == null) continue;
                Vip originVip = indexedItem.getObj();
                // The total moves by the new balance minus the old one. Example: a total of -500,
                // an old balance of -200 and a new one of -50 give -350. Customers that are not on
                // the loaded page are skipped and leave the total unchanged.
                summary.setQkMoney(DecimalUtils.sum(summary.getQkMoney(),
                        -originVip.getAccountBalance(),
                        vip.getAccountBalance()));
                // The row is replaced by the result of ProductCopier.copy(originVip, vip), not by
                // the event's object itself.
                adapter.setData(indexedItem.getIndex(), ProductCopier.copy(originVip, vip));
            }
            onSummaryUpdated();
        }
    }

    /**
     * Linear search by id; returns the position together with the row, or null when the list is
     * empty or the id is absent.
     */
    private IndexedItem<Vip> findVipIndex(String id) {
        if (this.dataList == null || this.dataList.isEmpty()) return null;
        for (int i = 0; i < this.dataList.size(); i++) {
            Vip vip = this.dataList.get(i);
            if (Objects.equals(vip.getId(), id))
                return new IndexedItem<>(i, vip);
        }
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again clears the cursor, sort, page and search text. Clearing the
        // text fires the search watcher, which queues the reload.
        if (!hidden) resetQuery();
    }

    /**
     * Shared by the text watcher so that a pending search can be cancelled by removeCallbacks.
     */
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };

    @OnFocusChange(R.id.clearEditText)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // loadMoreEnabled is also read by onSearchEtTextChanged as a switch: while the search
        // field has focus, searches are delayed.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.clearEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        if (searchRunnable != null) {
            // Cancelling the queued search first means that typing "ab" quickly runs one search,
            // 500 ms after the last key. Changes made while the field has no focus, such as the
            // clear in resetQuery, run at once.
            handler.removeCallbacks(searchRunnable);
        }
        keyword = s.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @OnClick({R.id.settlementClickView, R.id.historyDocClickView, R.id.allBillClickView})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allBillClickView:
                ActivityNavigator.start(activity, VipAllBillActivity.class, false);
                break;
            case R.id.settlementClickView:
                ActivityNavigator.start(this, VipSettlementDocNetActivity.class, false);
                break;
            case R.id.historyDocClickView:
                page = 1;
                refreshData();
                break;
        }
    }

    @Override
    public void onVipChanged(Vip vip, ChangeType type) {

    }

    @Override
    public void onVipLoaded(Vip vip) {
        if (dataList != null && adapter != null) {
            // Applies the same balance-difference rule as onEventMessage, but puts the reloaded
            // object into the row directly. onSummaryUpdated still runs when the list or adapter
            // is not ready.
            IndexedItem<Vip> indexedItem = findVipIndex(vip.getId());
            if (indexedItem == null) return;
            Vip originVip = indexedItem.getObj();
            summary.setQkMoney(DecimalUtils.sum(summary.getQkMoney(),
                    -originVip.getAccountBalance(),
                    vip.getAccountBalance()));
            adapter.setData(indexedItem.getIndex(), vip);
        }
        onSummaryUpdated();
    }

    private void showVipOprDialog(Vip vip) {
        VipOprDialogFragment dialogFragment = VipOprDialogFragment.newInstance(vip);
        dialogFragment.setListener((v, obj) -> {
            switch (v.getId()) {
                case R.id.tv_stock:
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_SETTLEMENT})) return;
                    // A balance of zero or more means there is no debt, so settlement is refused.
                    // Settlement is started for a result with code 112, which onActivityResult
                    // handles.
                    if (vip.getAccountBalance() >= 0) {
                        showAlertDialog("客户无【欠款】 无需结算");
                        return;
                    }
                    ActivityNavigator.startForResult(this, VipSettlementActivity.class,
                            new String[]{"VIP"}, new Object[]{vip}, false, 112);
                    break;
                case R.id.tv_deposit:
                    ActivityNavigator.start(activity, VipSettlementDocNetActivity.class,
                            new String[]{"ID"}, new Object[]{vip.getId()}, false);
                    break;
                case R.id.continueBtn:
                    ActivityNavigator.start(this, VipZdlsActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
                    break;
                case R.id.delBtn:
                    showMoreOprDialog(vip);
                    break;
                case R.id.edit_btn:
                    // Accounts whose balance has been cleared open VipSqzdActivity; all others
                    // open VipDzActivity.
                    if (vip.getDidBalanceClear()) {
                        ActivityNavigator.start(this, VipSqzdActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
                    } else {
                        ActivityNavigator.start(this, VipDzActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
                    }
                    break;
            }
        });
        DialogUtils.showDialog(activity, dialogFragment);
    }

    private void showMoreOprDialog(Vip vip) {
        VipMoreOprDialogFragment dialogFragment = VipMoreOprDialogFragment.newInstance(vip);
        dialogFragment.setListener((v, obj) -> {
            switch (v.getId()) {
                case R.id.tv_info:
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_SETTLEMENT})) return;
                    DialogUtils.showChildDialog(this, VipHistoryDebtDialogFragment.newInstance(vip));
                    break;
                case R.id.tv_delete:
                    ActivityNavigator.start(activity, VipHistoryDebtDocNetActivity.class, false);
                    break;
                case R.id.tv_record:
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_SETTLEMENT})) return;
                    // A balance of zero or less ends the action silently. The refundable part is
                    // the balance minus backMoney. Example: a balance of 100 with backMoney 100
                    // leaves 0, so the alert is shown.
                    if (vip.getAccountBalance() <= 0) return;
                    if (DecimalUtils.subtract2(vip.getAccountBalance(), vip.getBackMoney()) <= 0) {
                        showAlertDialog("暂无充值余额，无需退款！");
                        return;
                    }
                    // Stored in a field because the refund finally runs from the dialog callbacks
                    // or from showEmployee, long after this listener has returned.
                    refundVip = vip;
                    showRefundDialog();
                    break;
            }
        });
        DialogUtils.showDialog(activity, dialogFragment);
    }

    @Override
    public void onSortChanged(View v, SortUpDownView.SortOrder order) {
        if (order == SortUpDownView.SortOrder.NONE) {
            sorted = false;
        } else {
            sorted = true;
            // The sort field is the enum constant's name in lower case. NONE leaves the old
            // sortField in place, but clears sorted.
            sortField = order.name().toLowerCase();
        }
        page = 1;
        refreshData();
    }

    private void showRefundDialog() {
        if (dialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("客户退款");
            builder.positiveText("确定");
            // With autoDismiss off, a missing or wrong password leaves the dialog open. A local
            // mismatch is checked again against a freshly fetched employee in showEmployee.
            builder.onPositive((materialDialog, which) -> {
                if (TextUtils.isEmpty(inputPassword)) {
                    activity.showToastMessage2("请输入账号密码");
                    return;
                }
                Employee employee = EmployeeDao.getInstance().findCurrent();
                // With no current employee stored, the button does nothing.
                if (employee == null) return;
                if (!employee.getPassword().equals(PasswordEncoder.encode(inputPassword))) {
                    vipOprPresenter.fetchCurrentEmployee();
                    return;
                }
                refund();
            });
            builder.negativeText("取消");
            builder.onNegative((materialDialog, which) -> materialDialog.dismiss());
            // The lambda parameter hides the field, hence this.dialog.
            builder.showListener(dialog -> {
                inputPassword = null;
                EditText editText = this.dialog.getInputEditText();
                if (editText == null) return;
                editText.postDelayed(() -> WindowUtils.hideKeyboard(editText), 100);
                TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
                // For one fixed tenant username the field is filled in and locked; every other
                // tenant starts with an empty field.
                if (tenantInfo != null && "demo_tenant".equals(tenantInfo.getUsername())) {
                    editText.setText("PLACEHOLDER_PASSWORD");
                    editText.setEnabled(false);
                } else {
                    editText.setText("");
                }
            });
            builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Makes the input callback fire on each change, so inputPassword always matches the
            // field.
            builder.alwaysCallInputCallback();
            builder.input("账号密码", "", (dialog, password) -> inputPassword = password.toString());
            builder.cancelable(false);
            builder.autoDismiss(false);
            dialog = builder.build();
        }
        dialog.show();
    }

    @Override
    public void showEmployee(Employee employee) {
        // Second check, against the employee record just fetched; only a mismatch here is reported
        // to the user.
        if (!employee.getPassword().equals(PasswordEncoder.encode(inputPassword))) {
            activity.showToastMessage2("账号密码有误，请重新输入");
            return;
        }
        refund();
    }

    private void refund() {
        // Closes the password dialog, because autoDismiss is off, then opens the refund for the
        // customer saved in refundVip.
        dialog.dismiss();
        DialogUtils.showDialog(activity, VipRefundDialogFragment.newInstance(refundVip.getId()));
    }
}
