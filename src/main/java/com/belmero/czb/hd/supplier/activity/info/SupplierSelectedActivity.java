/*
 * Shows a paged, searchable supplier list with a footer of record count and the summary's qkMoney
 * total. Loads go through SupplierListPresenter with lastPx, the trimmed keyword and fixed flags.
 * Typed text reloads through a delayed Runnable; the IME search action and btnSubmit reload at
 * once. Row taps and apply/btnSubmit clicks pass a FastClickAspect check first. EventBus sync
 * messages patch loaded rows and the total in place, and add-or-edit events either finish the
 * screen or reset the search field, depending on the message type.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivitySupplierSelectedBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.mvp.presenter.SupplierListPresenter;
import com.belmero.czb.hd.mvp.view.SupplierListView;
import com.belmero.czb.hd.supplier.adapter.SupplierSelectedAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.fragment.SupplierAddDialogFragment;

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
 * 供应商选择
 */
public class SupplierSelectedActivity extends SimpleListDataBaseActivity<Supplier, SupplierSelectedAdapter, ActivitySupplierSelectedBinding>
        implements SupplierListView {

    /**
     * Static description of onViewClicked(View). Each click wraps it in a join point whose args
     * hold the clicked view.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Static description of getDetailData(int), used for row-tap join points.
     */
    private static JoinPoint.StaticPart getDetailDataStaticPart;

    /**
     * Read from the SKIP_MODE extra, defaulting to SUPPLY_TO_SELECT's ordinal. It is passed on to
     * SupplierAddDialogFragment.
     */
    private int skipMode;
    private SupplierListPresenter presenter;
    /**
     * px of the last supplier in dataList, or null when the list is empty.
     */
    private Integer lastPx = null;
    /**
     * Trimmed search text. It stays null until the user searches; TextUtils.isEmpty treats null
     * and "" alike when the empty view is chosen.
     */
    private String searchKeyword;

    /**
     * One shared instance, so removeCallbacks can cancel a pending search before the next one is
     * posted.
     */
    private Runnable searchRunnable = () -> reload();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SupplierSelectedActivity.java", SupplierSelectedActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supplier.activity.info.SupplierSelectedActivity",
                        "android.view.View", "view", "", "void"), 99);
        getDetailDataStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.supplier.activity.info.SupplierSelectedActivity",
                        "int", "position", "", "void"), 120);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_selected;
    }

    /**
     * Linear scan comparing ids with Objects.equals, so a null id matches a null id. Returns -1
     * when no loaded supplier has the id.
     */
    private int indexOfSupplier(String id) {
        for (int i = 0; i < dataList.size(); i++) {
            if (Objects.equals(dataList.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void initLoadingDialog() {
        // lastPx is recomputed from the current last row. If dataList ends with px 12, the next
        // request sends 12; an empty list sends null.
        if (dataList.isEmpty()) {
            lastPx = null;
        } else {
            Supplier supplier = dataList.get(dataList.size() - 1);
            lastPx = supplier.getPx();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SupplierSelectedAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // lastPx and searchKeyword change between calls, while the two arguments after lastPx are
        // always the same.
        presenter.loadSuppliers(lastPx, true, searchKeyword, 1, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // summary is dereferenced without a check, so it must already be set when this runs.
        binding.confirmText.setText("供商: " + summary.getRecordCount());
        // qkMoney is formatted by DecimalUtils.formatNumber before display.
        binding.countText.setText("应付欠款: " + DecimalUtils.formatNumber(summary.getQkMoney()));
    }

    @Override
    protected void onItemClicked(int position) {
        // The position is boxed into the join point args. It is not a View, so isFastClick
        // receives null.
        JoinPoint joinPoint = Factory.makeJP(getDetailDataStaticPart, this, this, Conversions.intObject(position));
        getDetailDataAround(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Opens the detail only when the aspect does not report a fast repeated click
    private static final void getDetailDataAround(SupplierSelectedActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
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

    private static final void getDetailDataBody(SupplierSelectedActivity activity, int position, JoinPoint joinPoint) {
        // position must be a valid index into dataList. The tapped supplier is passed under the
        // key SUPPLIER.
        ActivityNavigator.navigateResult(activity, 106, new String[]{ "SUPPLIER" }, new Object[]{ activity.dataList.get(position) });
    }

    @Override
    protected void init() {
        super.init();

        RecyclerViewUtils.setup(binding.recyclerView);

        binding.recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Flinging the list hides the keyboard and drops search focus. Returning false
                // lets RecyclerView still perform the fling.
                WindowUtils.hideKeyboard(binding.recyclerView);
                binding.searchInput.clearFocus();
                return false;
            }
        });

        // 搜索
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action reloads and consumes the event. Other actions return
            // false so default handling continues.
            if ( actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        BusEvent eventCode = eventMessage.eventCode;

        if (eventCode == BusEvent.EVENT_SYNC_SUPPLIER) {
            // The payload is cast unchecked; it must be a List of Supplier for this event.
            List<Supplier> suppliers = (List<Supplier>) eventMessage.object;

            // A null or empty list changes nothing, and the footer is not redrawn.
            if (suppliers == null || suppliers.isEmpty()) {
                return;
            }
            for (Supplier sup : suppliers) {
                // Suppliers that are not loaded on this screen are skipped.
                int index = indexOfSupplier(sup.getId());
                if (index == -1) {
                    continue;
                }
                Supplier oldSupplier = dataList.get(index);
                // The total is shifted by the balance change. For example, total 1000, old balance
                // 200 and new balance 350 give 1000 - 200 + 350 = 1150.
                Double newQkMoney = DecimalUtils.sum(new Double[]{
                        summary.getQkMoney(),
                        -oldSupplier.getAccountBalance(),
                        sup.getAccountBalance()});
                summary.setQkMoney(newQkMoney);
                // The row is replaced with the result of ProductCopier.copy applied to the old and
                // new supplier.
                adapter.setData(index, ProductCopier.copy(oldSupplier, sup));
            }
            // The footer is redrawn once, after every matching row has been updated.
            resetSummary();
        } else if (eventCode == BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT) { // 新增供应商页面|编辑供应商成功
            // The EventMessage form of add-or-edit finishes the screen. The plain BusEvent form is
            // handled in the other onEventMessage.
            finish();
        }
    }

    @OnFocusChange(R.id.searchEditText)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Focus in the search field turns load-more off. The same flag also selects the search
        // delay in onSearchEtTextChanged.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        if (null != searchRunnable) {
            // Cancelling the pending search means only the last keystroke in a burst triggers a
            // reload.
            handler.removeCallbacks(searchRunnable);
        }
        searchKeyword = s.toString().trim();
        // While the field has focus the delay is 500 ms. Typing three letters within that time
        // posts three times but runs reload once.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @OnClick({R.id.apply, R.id.btnSubmit})
    public void onViewClicked(View v) {
        // The clicked view is put in the join point args, so isFastClick receives it.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, v);
        onViewClickedAround(this, v, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Handles the click only when the aspect does not report a fast repeated click
    private static final void onViewClickedAround(SupplierSelectedActivity activity, View v, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, v, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SupplierSelectedActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.apply) {
            // Without SUPPLIER_EDIT permission the apply click does nothing.
            if ( !PermissionUtils.hasPermission(new Permission[]{ Permission.SUPPLIER_EDIT }) ) {
                return;
            }
            DialogUtils.showDialog(activity, SupplierAddDialogFragment.newInstance(activity.skipMode));
        } else if ( v.getId() == R.id.btnSubmit ) { // 搜索
            // btnSubmit reads searchInput at click time, just as the IME search action does.
            activity.searchKeyword = activity.binding.searchInput.getText().toString().trim();
            activity.reload();
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMessage(BusEvent event) {
        // Only the plain BusEvent add-or-edit is handled here. It hides the keyboard and resets
        // the search field without reloading directly.
        if (event == BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT) { // 添加或编辑供应商
            // 收起键盘
            WindowUtils.hideKeyboard(binding.recyclerView);
            // Setting the text to "" can itself fire text-change callbacks on searchInput.
            binding.searchInput.setText(""); // 清空搜索框
            binding.searchInput.clearFocus();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ordinal is used as the default, so SKIP_MODE holds an OprSelectType ordinal.
        skipMode = getIntent().getIntExtra("SKIP_MODE", OprSelectType.SUPPLY_TO_SELECT.ordinal());

        // Registration happens before the first reload and is undone in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new SupplierListPresenter(this, this);
        reload();
    }

    @Override
    public void showOrdersWithResult(List<Supplier> orders, SummaryData summary) {
        // The empty view is set before super shows the results, so an empty result shows the
        // search variant only when a keyword is active.
        if (TextUtils.isEmpty(searchKeyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.VIP).getView());
        } else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.VIP_SEARCH).getView());
        }
        super.showOrdersWithResult(orders, summary);
    }
}
