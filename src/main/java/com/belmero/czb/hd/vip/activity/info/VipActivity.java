/*
 * Runs the customer list screen, which loads customers page by page and filters them by enabled
 * state, a search keyword and an optional header sort. It also keeps a summary of record count and
 * receivable debt, and opens the edit, delete, settlement and refund flows. Unsorted loads page by
 * the last row's px value, while sorted loads use pageIndex. Item and view clicks go through a
 * join point to FastClickAspect before the static handlers run. EventBus messages and activity
 * results refresh single rows in place or reload the whole list, and the summary is adjusted by
 * the change in each row's balance.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.presenter.CurrentEmployeePresenter;
import com.belmero.czb.hd.view.EmployeeView;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.SortUpDownView;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.databinding.ActivityVipBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.presenter4.VipListRequest;
import com.belmero.czb.hd.presenter4.VipPresenter;
import com.belmero.czb.hd.vip.view.VipListView;
import com.belmero.czb.hd.vip.view.VipDeleteView;
import com.belmero.czb.hd.vip.activity.doc.VipHistoryDebtDocNetActivity;
import com.belmero.czb.hd.vip.activity.doc.VipHistoryDocActivity;
import com.belmero.czb.hd.vip.activity.doc.VipSettlementDocNetActivity;
import com.belmero.czb.hd.vip.activity.opr.VipSettlementActivity;
import com.belmero.czb.hd.vip.activity.other.VipDzActivity;
import com.belmero.czb.hd.vip.activity.other.VipSqzdActivity;
import com.belmero.czb.hd.vip.activity.other.VipZdlsActivity;
import com.belmero.czb.hd.vip.adapter.VipInfoAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipAddDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipEditDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipMoreOprDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipOprDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipRefundDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对象管理
 */
public class VipActivity extends SimpleListDataBaseActivity<Vip, VipInfoAdapter, ActivityVipBinding> implements VipDeleteView, VipListView, SortUpDownView.OnSortChangedListener, EmployeeView {
    /**
     * Only used when the typed refund password does not match the cached employee; its fetch
     * answers through showEmployee, which checks the password again against fresh data.
     */
    private CurrentEmployeePresenter passwordErrorHelper;
    private VipPresenter deletePresenter;
    private VipListRequest listPresenter;

    /*选中的对象*/
    private Vip selectedVip;

    /**
     * Cursor for unsorted paging: the px of the last loaded row, or null to start from the top,
     * kept by initLoadingDialog before each request.
     */
    private Integer lastPx = null;
    /**
     * When true, requestData switches to page-number loading with sortField; onSortChanged sets it
     * and resets pageIndex.
     */
    private boolean sorted = false;
    private String sortField = null;


    /*是否过滤启用的对象*/
    private boolean enableOnly = true;
    /*关键字*/
    private String keyword;

    /* 搜索请求*/
    private final Runnable searchRunnable = () -> {
        // Any new keyword must restart from the first page, or the results would be appended to
        // rows from the old keyword.
        pageIndex = 1;
        reload();
    };

    private MaterialDialog passwordDialog;
    //用户输入的密码
    private String password;

    /**
     * The dialog is built once and reused; its show listener clears the stored password on every
     * show so a previous entry is not checked again.
     */
    private void showRefundPasswordDialog() {
        if (passwordDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("客户退款");
            builder.positiveText("确定");
            builder.onPositive((d, a) -> {
                // The input callback fires on every keystroke (alwaysCallInputCallback), so
                // password mirrors the field; an empty field stops here and the dialog stays open
                // because autoDismiss is off.
                if (TextUtils.isEmpty(password)) {
                    showToastMessage2("请输入账号密码");
                    return;
                }

                // With no current employee the positive button silently does nothing and the
                // dialog stays open.
                final Employee employee = EmployeeDao.getInstance().findCurrent();
                if (employee == null) {
                    return;
                }

                // Stored passwords are compared in encoded form, so the input is encoded with
                // PasswordEncoder first; a mismatch is not final and is rechecked after refetching
                // the employee.
                if (!employee.getPassword().equals(PasswordEncoder.encode(password))) {
                    passwordErrorHelper.fetchCurrentEmployee();

                } else {
                    openRefund();
                }
            });

            builder.negativeText("取消");
            builder.onNegative((d, a) -> d.dismiss());
            builder.showListener((DialogInterface.OnShowListener) dialogInterface -> {
                password = null;
                EditText editText = passwordDialog.getInputEditText();
                if (editText == null) {
                    return;
                }

                // Delayed 100 ms so the keyboard is hidden after the dialog has finished showing
                // and focused the field.
                editText.postDelayed(() -> WindowUtils.hideKeyboard(editText), 100);

                TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
                if (tenantInfo != null) {
                    // For this one tenant username the field is prefilled with a fixed text and
                    // locked; every other case, including no tenant record, starts empty.
                    if ("demo_tenant".equals(tenantInfo.getUsername())) {
                        editText.setText("DEMO_PASSWORD_PLACEHOLDER");
                        editText.setEnabled(false);
                    } else {
                        editText.setText("");
                    }

                } else {
                    editText.setText("");
                }
            });
            builder.inputType(128);
            builder.alwaysCallInputCallback();
            builder.input("账号密码", "", (dialog, input) -> password = input.toString());
            builder.cancelable(false);
            // With auto-dismiss off, the dialog closes only through the negative button or
            // openRefund.
            builder.autoDismiss(false);
            passwordDialog = builder.build();
        }

        passwordDialog.show();
    }

    @Override
    public void showEmployee(Employee employee) {
        // Second password check, run after passwordErrorHelper has fetched the current employee;
        // uses the password captured from the dialog field.
        if (!employee.getPassword().equals(PasswordEncoder.encode(password))) {
            showToastMessage2("账号密码有误，请重新输入");

        } else {
            openRefund();
        }
    }

    /**
     * Requires selectedVip to be set first, which showMoreOprDialog does before opening the
     * password dialog.
     */
    private void openRefund() {
        passwordDialog.dismiss();
        DialogUtils.showDialog(this, VipRefundDialogFragment.newInstance(selectedVip.getId()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so both onEventMessage handlers only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        listPresenter = new VipListRequest(this, this);
        deletePresenter = new VipPresenter(this, this);
        passwordErrorHelper = new CurrentEmployeePresenter(this, this);
        reload();
    }

    @Override
    protected void initLoadingDialog() {
        // Sets the unsorted paging cursor before a request: null when the list is empty, else the
        // last row's px, so the next page follows it.
        if (dataList.isEmpty()) {
            this.lastPx = null;
        } else {
            Vip vip = dataList.get(dataList.size() - 1);
            this.lastPx = vip.getPx();
        }
    }

    /*请求数据*/
    @Override
    protected void requestData() {
        // Sorted mode passes pageIndex, the sort field and a fixed 1; unsorted mode passes the px
        // cursor instead, with the same filters and refresh/load-more flags.
        if (sorted) {
            listPresenter.loadVipsPaged(pageIndex, enableOnly, keyword, sortField, 1, pendingRefresh, loadingMore);

        } else {
            listPresenter.loadVips(lastPx, enableOnly, keyword, pendingRefresh, loadingMore);
        }
    }

    /**
     * 重置汇总数据
     */
    @Override
    protected void resetSummary() {
        binding.textSixth.setText("客户: " + summary.getRecordCount());
        // The stored debt total is negated for display, so a summed balance of -240 is shown as
        // receivable 240; a null total shows as 0.
        binding.textFifth.setText("应收欠款: " + DecimalUtils.formatNumber(-NullableValues.doubleValueOrZero(summary.getQkMoney())));
    }

    /*设置数据源*/
    @Override
    protected void setupViews() {
        bindAdapter(new VipInfoAdapter(this, dataList));

        adapter.setOnItemChildClickListener((a, v, i) -> handleItemChildClick(v, i));
        // Long press asks to delete a row; it needs VIP_EDIT and is refused for code "0000". It
        // always returns true so the press is consumed even when nothing is shown.
        adapter.setOnItemLongClickListener((a, v, i) -> {
            if (!PermissionUtils.hasPermission(Permission.VIP_EDIT)) {
                return true;
            }

            Vip vip = dataList.get(i);
            if (TextUtils.equals(vip.getVipCode(), "0000")) {
                return true;
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("确认删除[" + vip.getVipName() + "(" + vip.getVipCode() + ")]的客户？");
            builder.positiveText("确定");
            builder.onPositive((d, which) -> deletePresenter.deleteVip(vip));

            builder.negativeText("取消");
            builder.show();
            return true;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void init() {
        super.init();
        // When the soft keyboard hides, the search box loses focus, which re-enables load-more
        // through onSearchEtFocusChanged.
        SoftKeyboardWatcher.register(this, (b, h) -> {
            if (!b) {
                binding.searchInput.clearFocus();
            }
        });

        binding.centerTextView.setText("启用");
        binding.searchInput.setOnEditorActionListener((v, a, e) -> {
            // The search key applies the keyword at once; the debounced runnable queued by
            // onSearchEtTextChanged will run the same reload again about 500 ms later.
            if (a == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                keyword = binding.searchInput.getText().toString().trim();
                reload();
                return true;

            } else {
                return false;
            }
        });

        /*设置表头排序监听回调*/
        binding.headerBinding.sortUpDownView.setCallback(this);
    }

    /**
     * 排序变化
     *
     * @param order 排序顺序
     */
    @Override
    public void onSortChanged(View view, SortUpDownView.SortOrder order) {
        // NONE returns to px-cursor paging; any other order turns on page paging with the enum
        // constant's name in lower case as the sort field.
        if (order == SortUpDownView.SortOrder.NONE) {
            this.sorted = false;

        } else {
            this.sorted = true;
            sortField = order.name().toLowerCase();
        }

        // Every sort change restarts from page one so old and new orderings are never mixed.
        this.pageIndex = 1;
        reload();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        binding.recyclerView.setOnFlingListener(new VipActivityFlingListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 112 carries the changed customer's id in the "ID" extra and refreshes only that
        // row; 113 reloads the whole list from page one. Both codes match the ones passed to
        // startForResult in this class.
        if (resultCode == 112) {
            if (data == null) {
                return;
            }

            String vipId = data.getStringExtra("ID");
            deletePresenter.loadVips(vipId);

        } else if (resultCode == 113) {
            pageIndex = 1;
            reload();
        }
    }

    /**
     * Describes adapterItemClick (View, int) for the join point built in handleItemChildClick; it
     * is filled by the static block below, before any click can arrive.
     */
    private static JoinPoint.StaticPart adapterItemClickPoint;

    private static void initItemClickPoint() {
        Factory factory = new Factory("VipActivity.java", VipActivity.class);
        adapterItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.vip.activity.info.VipActivity", "android.view.View:int", "view:position", "", "void"), 176);
    }

    static {
        initItemClickPoint();
    }


    private void handleItemChildClick(View view, int position) {
        // The join point carries the clicked view and the boxed position, so dispatchItemClick can
        // find the view among its arguments for the fast-click check.
        JoinPoint joinPoint = Factory.makeJP(adapterItemClickPoint, this, this, view, Conversions.intObject(position));
        dispatchItemClick(this, view, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Clearing the search text fires onSearchEtTextChanged, so after an add or edit the list
        // reloads unfiltered once the 500 ms debounce ends.
        if (event == BusEvent.EVENT_VIP_ADD_OR_EDIT) {
            binding.searchInput.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {

        // Removing the pending run restarts the 500 ms window, so typing "abc" quickly gives one
        // reload with keyword "abc" rather than three.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }

        keyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    @OnFocusChange(R.id.search_input)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        /*有焦点时，可能是输入关键字*/
        this.loadMoreEnabled = !hasFocus;
    }

    /**
     * Static description of onViewClicked (View) used to build its join point; filled once by the
     * static block below.
     */
    private static JoinPoint.StaticPart onViewClickedPoint;

    private static void initViewClickPoint() {
        Factory factory = new Factory("VipActivity.java", VipActivity.class);
        onViewClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.activity.info.VipActivity", "android.view.View", "view", "", "void"), 343);
    }

    static {
        initViewClickPoint();
    }


    @OnClick({R.id.add_button, R.id.tv_scroll_top, R.id.center_text_view, R.id.drag_view})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedPoint, this, this, view);
        dispatchViewClick(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }


    /**
     * Linear scan that returns the first row whose id equals vipId, with its index; null for a
     * null or empty list or no match. Objects.equals lets a null id match a row with a null id.
     */
    private IndexedItem<Vip> findIndexedVipById(String vipId) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        Vip findVip;
        for (int i = 0; i < dataList.size(); i++) {
            findVip = dataList.get(i);
            if (Objects.equals(findVip.getId(), vipId)) {
                return new IndexedItem<>(i, findVip);
            }
        }

        return null;
    }


    @Override
    public void showOrdersWithResult(List<Vip> list, SummaryData summary) {
        // Picks the empty placeholder before the base class shows the result: the plain one when
        // there is no keyword, the search one when a keyword gave no rows.
        if (TextUtils.isEmpty(this.keyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.VIP).getView());

        } else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.VIP_SEARCH).getView());
        }

        super.showOrdersWithResult(list, summary);
    }

    @Override
    public void onVipChanged(Vip vip, ChangeType type) {
        /*调整合计数据*/
        IndexedItem<Vip> indexedItem = findIndexedVipById(vip.getId());
        if (indexedItem != null) {
            Vip oldVip = indexedItem.getObj();

            this.summary.setQkMoney(DecimalUtils.sum(
                    summary.getQkMoney(),  /*应收*/
                    -oldVip.getAccountBalance(),
                    vip.getAccountBalance()));

            adapter.remove(indexedItem.getIndex());
        }

        // The record count drops by one whether or not the row was found in the loaded list.
        summary.setRecordCount(summary.getRecordCount() - 1);
        resetSummary();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (event.eventCode == BusEvent.EVENT_VIP_ADD_OR_EDIT) {
            Vip vip = (Vip) event.object;
            if (vip == null) {
                return;
            }

            // Only the saved customer is fetched again, not the whole list; the reply is applied
            // by onVipLoaded.
            this.deletePresenter.loadVips(vip.getId());
        }
    }

    @Override
    public void onVipLoaded(Vip vip) {
        if (dataList == null || adapter == null) {
            return;
        }

        // Only rows already on screen are updated; a customer that is not loaded, such as a new
        // one, is ignored here.
        IndexedItem<Vip> indexedItem = findIndexedVipById(vip.getId());
        if (indexedItem == null) {
            return;
        }

        final Vip oldVip = indexedItem.getObj();
        ((VipInfoAdapter) adapter).setData(indexedItem.getIndex(), vip);

        // Same swap as in onVipChanged: the old balance is removed from the debt total and the new
        // one added, without changing the record count.
        this.summary.setQkMoney(DecimalUtils.sum(
                summary.getQkMoney(),
                -oldVip.getAccountBalance(),
                vip.getAccountBalance()));

        resetSummary();
    }


    @Override
    protected void onItemClicked(int position) {

    }

    /**
     * Runs only after the fast-click check. The tv_flag action edits the row and needs VIP_EDIT.
     * The tv_more action sends code "0000" straight to its history documents, refuses disabled
     * customers, and otherwise opens the operation panel.
     */
    private static final void handleItemClick(VipActivity vipActivity, View view, int position, JoinPoint joinPoint) {
        final Vip vip = vipActivity.dataList.get(position);
        switch (view.getId()) {
            case R.id.tv_flag: {
                if (!PermissionUtils.hasPermission(Permission.VIP_EDIT)) {
                    return;
                }
                if (TextUtils.equals(vip.getVipCode(), "0000")) {
                    vipActivity.showToastMessage2("客户不能编辑！");
                    return;
                }

                DialogUtils.showDialog(vipActivity, VipEditDialogFragment.newInstance(vip));
                break;
            }

            case R.id.tv_more: {
                if (TextUtils.equals(vip.getVipCode(), "0000")) {
                    ActivityNavigator.start(vipActivity, VipHistoryDocActivity.class, new String[]{"ID"}, new Object[]{vip.getId()}, false);
                    return;
                }

                if (!vip.getEnableFlag()) {
                    vipActivity.showToastMessage2("客户已禁用！");
                    return;
                }

                WindowUtils.hideKeyboard(view);
                vipActivity.showOprDialog(vip);
                break;
            }
        }
    }

    /**
     * Runs only after the fast-click check. Scroll-to-top also clears search focus and reloads
     * page one. Drag view opens VipDragActivity with result code 113. Add requires VIP_EDIT.
     */
    private static final void handleViewClick(VipActivity vipActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_scroll_top: {
                WindowUtils.hideKeyboard(vipActivity.binding.recyclerView);
                vipActivity.binding.searchInput.clearFocus();
                vipActivity.pageIndex = 1;
                vipActivity.reload();
                break;
            }
            case R.id.center_text_view: {
                EnablePopup.show(vipActivity, vipActivity.binding.centerTextView, target -> {
                    final TextView textView = (TextView) target;
                    // Each popup choice stores its flag in its hint, where 1 means enabled only;
                    // choosing the current filter returns early so no reload happens.
                    final boolean enableFlag = Integer.parseInt(textView.getHint().toString()) == 1;
                    if (vipActivity.enableOnly == enableFlag) {
                        return;
                    }

                    vipActivity.binding.centerTextView.setText(textView.getText().toString());

                    vipActivity.enableOnly = enableFlag;
                    vipActivity.pageIndex = 1;
                    vipActivity.reload();
                });
                break;
            }


            case R.id.drag_view: {
                ActivityNavigator.startForResult(vipActivity, VipDragActivity.class, false, 113);
                break;
            }

            case R.id.add_button: {
                if (!PermissionUtils.hasPermission(Permission.VIP_EDIT)) {
                    return;
                }
                DialogUtils.showDialog(vipActivity, VipAddDialogFragment.newInstance());
                break;
            }
        }
    }

    private static final void dispatchViewClick(VipActivity vipActivity, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Looks for the first View among the join point's arguments and passes it to the aspect,
        // which decides whether this click came too soon; null is passed if none is found.
        int length = (proceedingJoinPoint.getArgs()).length;
        View clickedView = null;

        for (int index = 0; index < length; ++index) {
            Object arg = (proceedingJoinPoint.getArgs())[index];
            if (arg instanceof View) {
                clickedView = arg instanceof View ? (View) arg : null;
                break;
            }
        }

        if (!fastClickAspect.isFastClick(clickedView)) {
            handleViewClick(vipActivity, view, proceedingJoinPoint);
        }

    }

    private static final void dispatchItemClick(VipActivity vipActivity, View view, int position, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same check as dispatchViewClick, for adapter child clicks; only a click the aspect does
        // not flag as fast reaches handleItemClick with its position.
        int length = (proceedingJoinPoint.getArgs()).length;
        View clickedView = null;

        for (int index = 0; index < length; ++index) {
            Object arg = (proceedingJoinPoint.getArgs())[index];
            if (arg instanceof View) {
                clickedView = arg instanceof View ? (View) arg : null;
                break;
            }
        }

        if (!fastClickAspect.isFastClick(clickedView)) {
            handleItemClick(vipActivity, view, position, proceedingJoinPoint);
        }

    }


    /**
     * Second-level panel from the operation panel. Refund needs VIP_SETTLEMENT and a positive
     * balance, then asks for the password. The history-debt entry opens by customer name.
     * Settlement of old debt needs VIP_SETTLEMENT.
     */
    private void showMoreOprDialog(Vip vip) {
        VipMoreOprDialogFragment fragment = VipMoreOprDialogFragment.newInstance(vip);
        fragment.setListener((view, vip1) -> {
            switch (view.getId()) {
                /*客户退款*/
                case R.id.tv_record: {
                    if (!PermissionUtils.hasPermission(Permission.VIP_SETTLEMENT)) {
                        return;
                    }

                    // A balance of zero or less returns silently, before the refundable-amount
                    // alert below is reached.
                    if (vip.getAccountBalance() <= 0) {
                        return;
                    }

                    /*可退金额=账户金额-备用金*/
                    if (DecimalUtils.subtract2(vip.getAccountBalance(), vip.getBackMoney()) <= 0) {
                        showAlertDialog("暂无充值余额，无需退款！");
                        return;
                    }

                    /*客户退款*/
                    selectedVip = vip;
                    showRefundPasswordDialog();

                    break;
                }

                /*历史欠款*/
                case R.id.tv_delete: {
                    String[] keys = new String[]{"NAME"};
                    ActivityNavigator.start(this, VipHistoryDebtDocNetActivity.class, keys, new Object[]{vip.getVipName()}, false);
                    break;
                }

                /*欠款结算*/
                case R.id.tv_info: {
                    if (!PermissionUtils.hasPermission(Permission.VIP_SETTLEMENT)) {
                        return;
                    }

                    DialogUtils.showDialog(this, VipHistoryDebtDialogFragment.newInstance(vip));
                    break;
                }
            }
        });

        DialogUtils.showDialog(this, fragment);
    }

    /**
     * 显示操作面板
     */
    private void showOprDialog(Vip vip) {
        VipOprDialogFragment fragment = VipOprDialogFragment.newInstance(vip);
        fragment.setListener((view, vip1) -> {

            // The operation panel's buttons are matched by their view ids; the comments on each
            // case name the action.
            switch (view.getId()) {
                /*欠款结算*/
                case R.id.tv_stock: {
                    if (!PermissionUtils.hasPermission(Permission.VIP_SETTLEMENT)) {
                        return;
                    }

                    /*账户余额>=0*/
                    if (vip.getAccountBalance() >= 0) {
                        showAlertDialog("客户无【欠款】 无需结算");
                        return;
                    }

                    ActivityNavigator.startForResult(this, VipSettlementActivity.class, new String[]{"VIP"}, new Object[]{vip}, false, 112);
                    break;
                }

                /*结算单据*/
                case R.id.tv_deposit: {
                    String[] keys = new String[]{"ID"};
                    ActivityNavigator.start(this, VipSettlementDocNetActivity.class, keys, new Object[]{vip.getId()}, false);
                    break;
                }

                case R.id.edit_btn: {
                    String[] vipKeys = new String[]{"VIP"};
                    // Customers that have had a balance clearance open VipSqzdActivity, all others
                    // VipDzActivity; both receive the whole customer under "VIP".
                    if (vip.getDidBalanceClear()) {
                        ActivityNavigator.start(this, VipSqzdActivity.class, vipKeys, new Object[]{vip}, false);

                    } else {
                        ActivityNavigator.start(this, VipDzActivity.class, vipKeys, new Object[]{vip}, false);
                    }
                    break;
                }

                case R.id.continueBtn: {
                    ActivityNavigator.start(this, VipZdlsActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
                    break;
                }

                case R.id.delBtn: {
                    showMoreOprDialog(vip);
                    break;
                }
            }
        });

        DialogUtils.showDialog(this, fragment);
    }


}
