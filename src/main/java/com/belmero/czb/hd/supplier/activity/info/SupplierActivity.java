/*
 * Shows a paged, searchable list of suppliers with a footer that gives the record count and the
 * total payable debt, and sends each per-supplier action to a dialog or another screen. Every load
 * goes through loadSuppliers to SupplierListPresenter, which answers through showOrdersWithResult
 * (replaces the list) or showOrders (appends to it). The suppliers list, supplierIds (same order,
 * used to find a row by id) and summary are shared state. Single-supplier reloads, sync events and
 * deletions all adjust that state in place. The presenters are created in initData before the
 * first load, and the EventBus registration made there is released in onDestroy.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.presenter.CurrentEmployeePresenter;
import com.belmero.czb.hd.view.EmployeeView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.ui.SortUpDownView;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivitySupplierBinding;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.mvp.presenter.SupplierPresenter;
import com.belmero.czb.hd.mvp.presenter.SupplierListPresenter;
import com.belmero.czb.hd.mvp.view.SupplierEditView;
import com.belmero.czb.hd.mvp.view.SupplierListView;
import com.belmero.czb.hd.supplier.activity.doc.SupplierHistoryDocActivity;
import com.belmero.czb.hd.supplier.activity.doc.SupplierSettlementDocNetActivity;
import com.belmero.czb.hd.supplier.activity.opr.SupplierSettlementActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierDzActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierSqzdActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierZdlsActivity;
import com.belmero.czb.hd.supplier.adapter.SupplierAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.fragment.SupplierAddDialogFragment;
import com.belmero.czb.hd.supplier.fragment.SupplierEditDialogFragment;
import com.belmero.czb.hd.supplier.fragment.SupplierMoreOprDialogFragment;
import com.belmero.czb.hd.supplier.fragment.SupplierOprDialogFragment;
import com.belmero.czb.hd.supplier.fragment.SupplierRefundDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierActivity extends BaseActivity<ActivitySupplierBinding> implements SupplierListView, SupplierEditView, EmployeeView, SortUpDownView.OnSortChangedListener {
    @Override
    public void showEmployee(Employee securityCode) {
        // Compares the password of the employee the presenter fetched with the encoded typed
        // password. That fetch is started from the refund dialog after the local check fails, and
        // only a match goes on to the refund.
        if (!securityCode.getPassword().equals(PasswordEncoder.encode(inputPassword))) {
            showToastMessage2("账号密码有误，请重新输入");
            return;
        }

        doRefund();
    }

    @Override
    public void showOrdersWithResult(List<Supplier> suppliers, SummaryData summaryData) {
        loadingMore = false;
        supplierIds.clear();
        for (Supplier supplier : suppliers) {
            supplierIds.add(supplier.getId());
        }

        updateSummary(summaryData);

        this.suppliers.clear();
        this.suppliers.addAll(suppliers);
        // 设置空数据提示view
        if (TextUtils.isEmpty(keyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.SUPPLIER).getView());
        } else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.SUPPLIER_SEARCH).getView());
        }
        adapter.notifyDataSetChanged();
        // The size of this batch, not the list total, is what is passed for the load-more state.
        RecyclerViewUtils.setLoadMoreState(adapter, suppliers.size());
        binding.refreshLayout.setRefreshing(false);
        // Must run after the list changes, so the next unsorted load continues after the new last
        // row.
        updateLastPx();
    }

    @Override
    public void showOrders(List<Supplier> suppliers) {
        loadingMore = false;
        for (Supplier supplier : suppliers) {
            supplierIds.add(supplier.getId());
        }
        this.suppliers.addAll(suppliers);
        adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, suppliers.size());
        updateLastPx();
    }

    /**
     * Sort position (px) of the last loaded supplier, sent as the cursor for unsorted loads; null
     * when the list is empty.
     */
    private Integer lastPx = null;
    private String keyword;

    private void updateLastPx() {
        if (suppliers.isEmpty()) {
            lastPx = null;
        } else {
            lastPx = suppliers.get(suppliers.size() - 1).getPx();
        }
    }

    /**
     * True lists enabled suppliers only; it is switched through the enable popup.
     */
    private boolean enabledOnly = true;
    /**
     * Set by pull-to-refresh and cleared at the end of loadSuppliers, so it applies to exactly one
     * request.
     */
    private boolean refreshing = false;
    /**
     * True while a load-more request is outstanding; both result callbacks reset it.
     */
    private boolean loadingMore = false;
    /**
     * 输入框没获焦
     */
    private boolean searchUnfocused = true;

    private void initAdapter() {
        adapter = new SupplierAdapter(this, suppliers);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.SUPPLIER).getView());
        // Each load-more advances pageNumber and marks loadingMore before requesting; unsorted
        // loads are driven by lastPx instead of the page.
        adapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            loadingMore = true;
            loadSuppliers();
        }, binding.recyclerView);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // position indexes suppliers directly, since the adapter was built on that same list.
            Supplier supplier = this.suppliers.get(position);
            switch (view.getId()) {
                case R.id.tv_detail_more:
                    // Supplier code "0000" marks the default supplier. Its detail button opens its
                    // document history instead of the operations dialog, and it cannot be edited
                    // or deleted.
                    if (TextUtils.equals(supplier.getSupplierCode(), "0000")) {
                        Object[] objects = new Object[1];
                        objects[0] = supplier.getId();
                        ActivityNavigator.start(SupplierActivity.this, SupplierHistoryDocActivity.class, new String[]{"ID"}, objects, false);
                        return;
                    } else if (!supplier.getEnableFlag()) { // 判断是否已被禁用
                        showToastMessage2("供商已禁用！");
                        return;
                    }
                    // Hides the keyboard before the operations dialog opens.
                    WindowUtils.hideKeyboard(view);
                    showOperations(supplier);
                    break;
                case R.id.btn_edit:
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_EDIT})) {
                        return;
                    }
                    if (TextUtils.equals(supplier.getSupplierCode(), "0000")) {
                        showToastMessage2("默认供货商不能编辑！");
                        return;
                    }
                    DialogUtils.showDialog(SupplierActivity.this, SupplierEditDialogFragment.newInstance(supplier));
                    break;
            }
        });
        // A long press asks to confirm a delete. It returns true, consuming the event, even when
        // permission is missing or the supplier is the default one.
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
           if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_EDIT})) {
                return true;
            }

            Supplier supplier = this.suppliers.get(position);
            if (TextUtils.equals(supplier.getSupplierCode(), "0000")) {
                return true;
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(SupplierActivity.this);
            builder.title("系统提示");
            builder.content("确认删除[" + supplier.getSupplierName() + "(" + supplier.getSupplierCode() + ")" + "]的供商？");
            builder.positiveText("确定");
            builder.onPositive((dialog, action) -> {
                this.operationPresenter.deleteSupplier(supplier);
            });
            builder.negativeText("取消");
            builder.show();
            return true;
        });
    }

    private void loadSuppliers() {
        // A first-page or refresh load scrolls to the top before requesting.
        if (pageNumber == 1 || refreshing) {
            binding.recyclerView.scrollToPosition(0);
        }
        // Sorted mode pages by pageNumber and sortField, while unsorted mode passes lastPx as a
        // cursor. Both pass keyword, enabledOnly and statusFilter, and callers that change these
        // reset pageNumber to 1 first.
        if (sortActive) {
            listPresenter.loadSupplierPage(pageNumber,
                    enabledOnly,
                    keyword,
                    sortField,
                    1,
                    statusFilter,
                    refreshing,
                    loadingMore
            );
        } else {
            listPresenter.loadSuppliers(lastPx,
                    enabledOnly,
                    keyword,
                    statusFilter,
                    refreshing,
                    loadingMore);
        }
        // Cleared right after the request is issued, so a later load-more is not treated as a
        // refresh.
        refreshing = false;
    }

    @OnFocusChange(R.id.search_edit_text)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        searchUnfocused = !hasFocus;
    }

    /**
     * Debounced search target: restarts from page 1 with whatever keyword is current when it runs.
     */
    private Runnable searchRunnable = () -> {
        pageNumber = 1;
        loadSuppliers();
    };

    private CurrentEmployeePresenter securityPresenter;
    private SummaryData summary;

    @OnTextChanged(value = R.id.search_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Any pending search is cancelled on each change, so only the last edit loads. Example:
        // three characters typed within 500 ms while focused give one request, 500 ms after the
        // third.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        keyword = editable.toString().trim();
        // There is no delay when the box is unfocused, for example when the text is set by code.
        handler.postDelayed(searchRunnable, searchUnfocused ? 0 : 500);
    }

    private MaterialDialog passwordDialog;
    /**
     * Updated on every keystroke by the input callback, and reset to null each time the dialog is
     * shown.
     */
    private String inputPassword;
    /**
     * Supplier picked in the more-operations dialog; doRefund uses its id.
     */
    private Supplier refundSupplier;

    private void showRefundPasswordDialog() {
        // The dialog is built once and reused; later calls only show it again.
        if (passwordDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SupplierActivity.this);
            builder.title("供商退款");
            builder.positiveText("确定");
            builder.onPositive((dialog, action) -> {
                if (TextUtils.isEmpty(inputPassword)) {
                    showToastMessage2("请输入账号密码");
                    return;
                }
                // The password is checked first against the locally stored current employee, and
                // nothing happens if there is none. A mismatch is not final: the current employee
                // is fetched again, and showEmployee repeats the comparison against the fetched
                // data.
                Employee employee = EmployeeDao.getInstance().findCurrent();
                if (employee == null) return;
                if (!employee.getPassword().equals(PasswordEncoder.encode(inputPassword))) {
                    securityPresenter.fetchCurrentEmployee();
                } else {
                    doRefund();
                }
            });
            builder.negativeText("取消");
            builder.onNegative((dialog, action) -> {
                dialog.dismiss();
            });
            builder.showListener((DialogInterface.OnShowListener) dialog -> {
                inputPassword = null;
                EditText editText = passwordDialog.getInputEditText();
                if (editText == null) {
                    return;
                }
                // Hides the keyboard 100 ms after the dialog appears.
                editText.postDelayed(() -> {
                    WindowUtils.hideKeyboard(editText);
                }, 100);
                // 演示账号自动填入密码
                TenantInfo ti = TenantInfoDao.getInstance().findFirst();
                // For the demo tenant the field is prefilled with a fixed value and disabled; for
                // any other tenant it is cleared.
                if (ti != null && "demo_tenant".equals(ti.getUsername())) {
                    editText.setText("DEMO_PASSWORD_PLACEHOLDER");
                    editText.setEnabled(false);
                } else {
                    editText.setText("");
                }

            });
            builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Makes the input callback fire on every change, so inputPassword always tracks the
            // field.
            builder.alwaysCallInputCallback();
            builder.input("账号密码", "", (materialDialog, charSequence) -> {
                inputPassword = charSequence.toString();
            });
            builder.cancelable(false);
            // With autoDismiss off, a failed check leaves the dialog open; only doRefund or the
            // negative button close it.
            builder.autoDismiss(false);
            passwordDialog = builder.build();
        }
        passwordDialog.show();
    }

    private void doRefund() {
        // Closes the password dialog, then opens the refund dialog for refundSupplier's id. Both
        // are set up on the way through showRefundPasswordDialog.
        passwordDialog.dismiss();
        DialogUtils.showDialog(this, SupplierRefundDialogFragment.newInstance(refundSupplier.getId()));
    }
    /**
     * Static descriptor of the onViewClicked join point, filled once when the class initialises
     * and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SupplierActivity.java", SupplierActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supplier.activity.info.SupplierActivity", "android.view.View", "view", "", "void"), 342);
    }

    /**
     * The chosen popup option holds its mode in its hint: "1" means enabled only, and any other
     * number means all suppliers. Picking the current mode again does nothing; otherwise the
     * button label changes and paging restarts at page 1.
     */
    public void onEnableOptionSelected(View view) {
        TextView textView = (TextView) view;
        boolean enabledOnly = Integer.parseInt(textView.getHint().toString()) == 1;
        if (this.enabledOnly == enabledOnly) {
            return;
        }
        binding.centerTextButton.setText(textView.getText().toString());
        this.enabledOnly = enabledOnly;
        pageNumber = 1;
        loadSuppliers();
    }

    @OnClick({R.id.btn_add, R.id.bt_new, R.id.refreshButton, R.id.center_text_button, R.id.leftImageButton})
    public void onViewClicked(View view) {
        // Each click is wrapped as a join point and passed to FastClickAspect; only a click that
        // passes its fast-click check reaches dispatchOnViewClicked.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 过滤快速重复点击后再分发点击
     */
    private static final void onViewClickedAdvice(SupplierActivity activity, View view, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The first View among the join point's arguments is the one checked, which here is the
        // clicked view.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            dispatchOnViewClicked(activity, view, proceedingJoinPoint);
        }
    }

    private static final void dispatchOnViewClicked(final SupplierActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // btn_add closes this screen.
            case R.id.btn_add:
                activity.finish();
                return;
            case R.id.center_text_button:
                EnablePopup.show(activity, activity.binding.centerTextButton, v -> activity.onEnableOptionSelected(v));
                break;
            case R.id.bt_new:
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_EDIT})){
                    return;
                }
                DialogUtils.showDialog(activity, SupplierAddDialogFragment.newInstance());
                break;
            case R.id.refreshButton:
                activity.pageNumber = 1;
                activity.loadSuppliers();
                break;
            case R.id.leftImageButton:
                // Request code 113 makes onActivityResult reload from page 1 on return.
                ActivityNavigator.startForResult(activity, SupplierDragActivity.class, false, 113);
                break;
            default:
                break;
        }
    }

    /**
     * 操作
     *
     * @param supplier
     */
    private void showOperations(Supplier supplier) {
        SupplierOprDialogFragment dialog = SupplierOprDialogFragment.newInstance(supplier);
        dialog.setListener((v, s) -> {
            switch (v.getId()) {
                case R.id.tv_stock: // 欠款结算
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_SETTLEMENT})) {
                        return;
                    }
                    // Settlement opens only for a positive balance; zero or negative shows an
                    // alert. Request code 112 is the one onActivityResult checks.
                    if (supplier.getAccountBalance() <= 0) {
                        showAlertDialog("无该供商【欠款】 无需结算！");
                        return;
                    }
                    ActivityNavigator.startForResult(SupplierActivity.this,
                            SupplierSettlementActivity.class,
                            new String[]{"SUPPLIER"},
                            new Object[]{supplier},
                            false,
                            112);
                    break;
                case R.id.delBtn: // 更多
                    showMoreOperations(supplier);
                    break;
                case R.id.edit_btn: // 对账
                    // Reconciliation opens SupplierSqzdActivity when getDidBalanceClear is true,
                    // and SupplierDzActivity otherwise.
                    if (supplier.getDidBalanceClear()) {
                        ActivityNavigator.start(SupplierActivity.this,
                                SupplierSqzdActivity.class,
                                new String[]{"SUPPLIER"},
                                new Object[]{supplier},
                                false);
                    } else {
                        ActivityNavigator.start(SupplierActivity.this,
                                SupplierDzActivity.class,
                                new String[]{"SUPPLIER"},
                                new Object[]{supplier},
                                false);
                    }
                    break;
                case R.id.tv_deposit: // 结算单据
                    /*结算单*/
                    ActivityNavigator.start(SupplierActivity.this,
                            SupplierSettlementDocNetActivity.class,
                            new String[]{"ID"},
                            new Object[]{supplier.getId()},
                            false);
                    break;
                case R.id.continueBtn:  // 折单零售
                    String[] extras = new String[]{"SUPPLIER"};
                    ActivityNavigator.start(this, SupplierZdlsActivity.class, extras, new Object[]{supplier}, false);
                    break;

            }
        });
        DialogUtils.showDialog(this, dialog);
    }

    /**
     * 更多操作
     *
     * @param supplier
     */
    private void showMoreOperations(Supplier supplier) {

        SupplierMoreOprDialogFragment dialog = SupplierMoreOprDialogFragment.newInstance(supplier);
        dialog.setListener((v, s) -> {
            switch (v.getId()) {
                case R.id.tv_record:
                    if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_SETTLEMENT})) {
                        return;
                    }
                    // A refund is offered only for a negative balance; zero or positive does
                    // nothing.
                    if (supplier.getAccountBalance() >= 0) {
                        return;
                    }
                    refundSupplier = supplier;
                    showRefundPasswordDialog();
                    break;
            }
        });
        DialogUtils.showDialog(this, dialog);
    }

    private int pageNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier;
    }

    /**
     * Passed unchanged as the status filter in every list request.
     */
    private String statusFilter = "-9";

    @Override
    protected void init() {
        SwipeRefreshUtils.setupDefault(binding.refreshLayout);
        // Pull-to-refresh disables load-more, then reloads page 1 with refreshing set.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.refreshLayout);
            pageNumber = 1;
            refreshing = true;
            loadSuppliers();
        });
        RecyclerViewUtils.setup(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOnFlingListener(new SupplierActivityFlingListener(this));
        binding.searchEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // The keyboard's search action loads at once, bypassing the debounce.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchEditText.getText().toString().trim();
                pageNumber = 1;
                loadSuppliers();
                return true;
            }
            return false;
        });

        binding.headerBinding.sortView.setCallback(this);
        initAdapter();
    }

    @Override
    public void showLoading() {
        // The loading indicator, its dismissal and toasts only appear while the search box is
        // unfocused.
        if (searchUnfocused) {
            super.showDefaultLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (searchUnfocused) {
            super.dismissLoading();
        }
    }

    @Override
    public void showToastMessage(String msg) {
        if (searchUnfocused) {
            super.showToastMessage2(msg);
        }
    }

    private List<Supplier> suppliers = new ArrayList<>();
    private List<String> supplierIds = new ArrayList<>();
    private SupplierAdapter adapter;
    private SupplierListPresenter listPresenter;
    private SupplierPresenter operationPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 112 reloads the single supplier whose id is in the "ID" extra.
        if (resultCode == 112) {
            new com.belmero.czb.hd.presenter.SupplierPresenter<>(this, this).loadSuppliers(data.getStringExtra("ID"));
        } else if (requestCode == 113) {
            pageNumber = 1;
            loadSuppliers();
        }
    }

    @Override
    protected void initData(Bundle volatileData) {
        // Registered before the first load, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        listPresenter = new SupplierListPresenter(this, this);
        operationPresenter = new SupplierPresenter(this, this);
        securityPresenter = new CurrentEmployeePresenter(this, this);
        loadSuppliers();
    }

    @Override
    public void onSupplierChanged(Supplier supplier) {
        // A changed supplier is dropped from the list. The count goes down by one, and the debt
        // total swaps the old balance for the new one. Example: a total of 500 with an old balance
        // of 200 and a new one of 50 gives 500 − 200 + 50 = 350.
        summary.setRecordCount(summary.getRecordCount() - 1);
        int pos = supplierIds.indexOf(supplier.getId());
        Supplier oldSupplier = suppliers.get(pos);
        summary.setQkMoney(DecimalUtils.sum(new Double[]{
                summary.getQkMoney(),
                -oldSupplier.getAccountBalance(),
                supplier.getAccountBalance()
        }));
        // The row and the id are removed at the same index, so the two lists stay aligned.
        if (pos >= 0) {
            adapter.remove(pos);
            supplierIds.remove(pos);
        }
        updateSummary(summary);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        BusEvent eventCode = message.eventCode;
        if (eventCode == BusEvent.EVENT_SYNC_SUPPLIER) {
            // Each synced supplier already on screen gets the same total adjustment, and then
            // replaces its row after ProductCopier.copy merges the old and new objects. Ids that
            // are not loaded are skipped.
            List<Supplier> list = (List<Supplier>) message.object;
            if (list == null || list.isEmpty()) {
                return;
            }
            for (Supplier newSupplier : list) {
                int pos = supplierIds.indexOf(newSupplier.getId());
                if (pos == -1) {
                    continue;
                }
                Supplier oldSupplier = suppliers.get(pos);
                summary.setQkMoney(DecimalUtils.sum(new Double[]{
                        summary.getQkMoney(),
                        -oldSupplier.getAccountBalance(),
                        newSupplier.getAccountBalance()
                }));
                newSupplier = ProductCopier.copy(oldSupplier, newSupplier);
                adapter.setData(pos, newSupplier);
            }
            updateSummary(summary);
        } else if (eventCode == BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT) {
            // An add-or-edit event that carries an id reloads just that supplier.
            if (TextUtils.isEmpty(message.msg)) {
                return;
            }
            new com.belmero.czb.hd.presenter.SupplierPresenter<>(this, this).loadSuppliers(message.msg);
        }
    }

    @Override
    public void showSupplier(Supplier supplier) {
        if (supplierIds != null && adapter != null) {
            // An unknown id leaves the rows untouched, but the footer is still redrawn from the
            // current summary.
            int pos = supplierIds.indexOf(supplier.getId());
            if (pos == -1) {
                return;
            }
            Supplier oldSupplier = suppliers.get(pos);
            summary.setQkMoney(DecimalUtils.sum(new Double[]{
                    summary.getQkMoney(),
                    -oldSupplier.getAccountBalance(),
                    supplier.getAccountBalance()
            }));
            adapter.setData(pos, supplier);
        }
        updateSummary(summary);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent eventCode) {
        // Clearing the search text fires the text-changed handler, which reloads from page 1 with
        // an empty keyword.
        if (eventCode == BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT) {
            binding.searchEditText.setText("");
        }
    }

    /**
     * Stores summaryData as the running summary that later row updates adjust. A null value shows
     * a count of zero and zero debt.
     */
    private void updateSummary(SummaryData summaryData) {
        this.summary = summaryData;
        if (summaryData != null) {
            binding.footerTextThree.setText("供商: " + summaryData.getRecordCount());
            binding.footerTextTwo.setText("应付欠款: " + DecimalUtils.formatNumber(summaryData.getQkMoney()));
        } else {
            binding.footerTextThree.setText("供商: " + 0);
            binding.footerTextTwo.setText("应付欠款: " + DecimalUtils.formatNumber(0.0));
        }
    }

    private boolean sortActive = false;
    private String sortField = null;

    @Override
    public void onSortChanged(View field, SortUpDownView.SortOrder o) {
        // NONE turns sorting off; any other order turns it on, with sortField set to that order's
        // constant name in lower case. In every case paging restarts at page 1.
        if (o == SortUpDownView.SortOrder.NONE) {
            sortActive = false;
        } else {
            sortActive = true;
            sortField = o.name().toLowerCase();
        }
        pageNumber = 1;
        loadSuppliers();
    }
}
