/*
 * Lets the user pick a customer from a searchable, paged list; tapping a row sends that Vip to
 * ActivityNavigator.navigateResult under the key "VIP". skipMode is read from the intent: it sets
 * the numeric flag given to VipListRequest (1 for BASKET_TO_SELECT, 0 otherwise) and is handed to
 * the add dialog. A search runs from the IME search key, from the confirm button, or from a
 * delayed runnable after typing. The activity registers on EventBus in initData and unregisters in
 * onDestroy. An EventMessage with EVENT_SYNC_VIP replaces matching rows and updates the totals, an
 * EventMessage with EVENT_VIP_ADD_OR_EDIT closes the screen, and a bare EVENT_VIP_ADD_OR_EDIT
 * clears the search box.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityVipSelectedBinding;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.vip.adapter.VipSelectedAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipAddDialogFragment;
import com.belmero.czb.hd.presenter4.VipListRequest;
import com.belmero.czb.hd.vip.view.VipDeleteView;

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
 * 选择客户界面
 */
public class VipSelectedActivity extends SimpleListDataBaseActivity<Vip, VipSelectedAdapter, ActivityVipSelectedBinding> implements VipDeleteView {

    // 点击防抖切面的连接点
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;
    /**
     * Static join point used by onItemClicked when routing row taps through FastClickAspect.
     */
    private static final JoinPoint.StaticPart GET_DETAIL_DATA_PART;

    static {
        Factory factory = new Factory("VipSelectedActivity.java", VipSelectedActivity.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.activity.info.VipSelectedActivity",
                        "android.view.View", "view", "", "void"), 100);
        GET_DETAIL_DATA_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.vip.activity.info.VipSelectedActivity",
                        "int", "position", "", "void"), 126);
    }

    private VipListRequest presenter;

    /**
     * Ordinal of an OprSelectType taken from the "SKIP_MODE" extra, defaulting to SALE_TO_SELECT.
     */
    private int skipMode;
    /**
     * Trimmed search text; when it is empty or null, showOrdersWithResult uses the plain empty
     * view instead of the search one.
     */
    private String searchKeyword;

    /**
     * Paging cursor: the px of the last row on screen, or null, recomputed in initLoadingDialog.
     */
    private Integer lastPx = null;
    /**
     * A single shared instance, so that removeCallbacks can cancel a search still pending before a
     * new one is posted.
     */
    private Runnable searchRunnable = this::reload;

    @Override
    protected void setupViews() {
        bindAdapter(new VipSelectedAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // The two calls differ only in the fourth argument: 1 in basket-to-select mode, 0
        // otherwise.
        if (skipMode == OprSelectType.BASKET_TO_SELECT.ordinal()) {
            presenter.loadVips(
                    lastPx,
                    true,
                    searchKeyword,
                    1,
                    pendingRefresh,
                    loadingMore
            );
        } else {
            presenter.loadVips(
                    lastPx,
                    true,
                    searchKeyword,
                    0,
                    pendingRefresh,
                    loadingMore
            );
        }
    }

    @Override
    protected void resetSummary() {
        // Requires summary to be set. The debt line negates qkMoney and reads null as zero, so a
        // qkMoney of -120.5 is formatted as 120.5.
        binding.actionText.setText("客户: " + summary.getRecordCount());
        binding.emptyText.setText("应收欠款: " + DecimalUtils.formatNumber(-NullableValues.doubleValueOrZero(summary.getQkMoney())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_selected;
    }

    @Override
    protected void initLoadingDialog() {
        // Sets the cursor from the rows already shown: the last row's px, or null when the list is
        // empty.
        if (dataList.isEmpty()) {
            lastPx = null;
        } else {
            lastPx = dataList.get(dataList.size() - 1).getPx();
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // The position is boxed into the join point's arguments; since it is not a View, the
        // advice finds no View and calls isFastClick with null.
        JoinPoint joinPoint = Factory.makeJP(GET_DETAIL_DATA_PART, this, this, Conversions.intObject(position));
        getDetailDataAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击
    private static final void getDetailDataAdvice(VipSelectedActivity activity, int position, JoinPoint joinPoint,
                                                  FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        // Picks the first View argument, if there is one, to hand to isFastClick.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            getDetailDataBody(activity, position, proceedingJoinPoint);
        }
    }

    private static final void getDetailDataBody(VipSelectedActivity activity, int position, JoinPoint joinPoint) {
        activity.openVipDetail(position);
    }

    @Override
    protected void init() {
        super.init();
        RecyclerViewUtils.setup(this.binding.recyclerList);
        binding.recyclerList.setOnFlingListener(new VipSelectedFlingListener(this));
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The IME search action reads the box and reloads immediately without going through
            // the delay; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = binding.searchInput.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the register call in initData, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @OnFocusChange(R.id.search_input)
    public void onSearchEtFocusChanged(boolean focused) {
        // Loading more is off while the search box has focus; the same flag also chooses the
        // search delay below.
        loadMoreEnabled = !focused;
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable text) {
        // Cancelling the pending runnable first means quick typing ends in a single reload, 500 ms
        // after the last change while loading more is off, or with no delay otherwise.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        this.searchKeyword = text.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @OnClick({R.id.add_view, R.id.confirm_view})
    public void onViewClicked(View view) {
        // The clicked view becomes the join point's argument, which is where the advice finds it.
        JoinPoint joinPoint = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击
    private static final void onViewClickedAdvice(VipSelectedActivity activity, View view, JoinPoint joinPoint,
                                                  FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The clicked View is taken from the join point's arguments so the aspect can decide
        // whether this tap is a fast repeat.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(VipSelectedActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.add_view:
                // Without VIP_EDIT permission the add tap does nothing; otherwise the dialog
                // receives this screen's skipMode.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_EDIT})) {
                    return;
                }
                DialogUtils.showDialog(activity, VipAddDialogFragment.newInstanceWithSkipMode(activity.skipMode));
                break;

            case R.id.confirm_view:
                // Confirm reads the box directly and reloads at once, just like the IME search
                // action.
                activity.searchKeyword = activity.binding.searchInput.getText().toString().trim();
                activity.reload();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // skipMode must be set before reload(), because requestData branches on it.
        skipMode = getIntent().getIntExtra(
                "SKIP_MODE",
                OprSelectType.SALE_TO_SELECT.ordinal());

        // 注册EventBus
        EventBus.getDefault().register(this);

        presenter = new VipListRequest(this, this);
        reload();
    }

    @Override
    public void showOrdersWithResult(List<Vip> items, SummaryData result) {
        // The empty view is chosen before the base class shows the items, so an empty result with
        // a keyword shows the VIP_SEARCH variant.
        if (TextUtils.isEmpty(searchKeyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.VIP).getView());
        } else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.VIP_SEARCH).getView());
        }

        super.showOrdersWithResult(items, result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        final BusEvent event = msg.eventCode;

        // For each synced Vip already in the list, the row's balance is taken out of summary, the
        // row is replaced with ProductCopier.copy(vip, item), and vip's balance is added back. A
        // positive balance counts toward depositMoney; zero or a negative balance counts toward
        // debtMoney as its absolute value.
        if (event == BusEvent.EVENT_SYNC_VIP) {       // 同步客户
            final List<Vip> vips = (List<Vip>) msg.object;
            if (vips == null || vips.isEmpty()) {
                return;
            }

            for (Vip item : vips) {
                // Synced customers not on screen are skipped and never affect summary.
                final int index = indexOfVip(item.getId());
                if (index == -1) {
                    continue;
                }

                final Vip vip = dataList.get(index);

                // 更新客户统计信息
                if (vip.getAccountBalance() > 0) {
                    summary.setDepositMoney(
                            DecimalUtils.subtract2(
                                    summary.getDepositMoney(),
                                    vip.getAccountBalance()
                            )
                    );
                } else {
                    summary.setDebtMoney(
                            DecimalUtils.subtract2(
                                    summary.getDebtMoney(),
                                    Math.abs(vip.getAccountBalance())
                            )
                    );
                }

                adapter.setData(index, ProductCopier.copy(vip, item));

                // 更新客户统计信息
                if (vip.getAccountBalance() > 0) {
                    summary.setDepositMoney(
                            DecimalUtils.add2(
                                    summary.getDepositMoney(),
                                    vip.getAccountBalance()
                            )
                    );
                } else {
                    summary.setDebtMoney(
                            DecimalUtils.add2(
                                    summary.getDebtMoney(),
                                    Math.abs(vip.getAccountBalance())
                            )
                    );
                }
            }

            // The header is refreshed once, after all rows have been processed.
            resetSummary();
        } else if (event == BusEvent.EVENT_VIP_ADD_OR_EDIT) {    // VIP添加或编辑完成
            // An EventMessage carrying the add-or-edit event closes this screen.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        if (event == BusEvent.EVENT_VIP_ADD_OR_EDIT) {
            WindowUtils.hideKeyboard(binding.recyclerList);
            // Clearing the text fires onSearchEtTextChanged, which posts a reload with an empty
            // keyword.
            binding.searchInput.setText("");
            binding.searchInput.clearFocus();
        }
    }

    private void openVipDetail(int position) {
        // Passes 100 together with the tapped row's Vip, stored under the key "VIP".
        ActivityNavigator.navigateResult(
                this,
                100,
                new String[] {"VIP"},
                new Object[] {dataList.get(position)}
        );
    }

    /**
     * Linear scan comparing ids with Objects.equals, so a null id matches a null id; returns the
     * first match or -1.
     */
    private int indexOfVip(String id) {
        for (int i = 0; i < dataList.size(); i++) {
            if (Objects.equals(dataList.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }
}
