/*
 * Shows a dialog listing the supply orders that the presenter returns for the order passed in,
 * lets the user tick rows, and voids the ticked ones with an optional remark. `initArguments`
 * stores the order, and `initData` creates the presenter and calls `reload`. The presenter answers
 * through `showSupplies` or `showAlert`. Each selection is kept twice: as the `choose` flag on the
 * order and as an entry in `selectedDocs`, and every handler that changes one also updates the
 * other. On submit, `submitAbandon` hands the selected orders to `saveSupply`, and
 * `showSupplyUpdated` queues a print, posts a bus event and closes the dialog.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipCkzdSettlementDocBinding;
import com.belmero.czb.hd.mvp.presenter.SupplyOperationPresenter;
import com.belmero.czb.hd.mvp.view.SupplyEditView;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.supplier.activity.other.SupplierJSSupplyDocNetActivity;
import com.belmero.czb.hd.supplier.adapter.SupplierCkzdSettlementDocAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SupplierCkzdSettlementDocFragment extends BaseDialogFragment<DialogVipCkzdSettlementDocBinding> implements SupplyEditView {

    /**
     * Order whose id is sent with every `reload`; if it is null, `initData` shows the data-error
     * dialog and stops before any load.
     */
    private SupplyOrder doc;
    /**
     * Void remark typed in the confirm dialog; it is kept between dialogs, so reopening pre-fills
     * the last text, and it stays null if nothing was typed.
     */
    private String remark;
    /**
     * 是否是下拉事件触发的重新加载数据
     */
    private boolean fromRefresh = false;

    /**
     * 保存加载的数据集合
     */
    private List<SupplyOrder> docList = new ArrayList<>();
    /**
     * Selected orders keyed by id, so an id listed twice counts once in the "选中" total.
     */
    private Map<String, SupplyOrder> selectedDocs = new HashMap<>();
    private SupplierCkzdSettlementDocAdapter adapter;
    private SupplyOperationPresenter presenter;

    /**
     * The order is stored under "KEY_DATA", the same key `initArguments` reads back.
     */
    public static SupplierCkzdSettlementDocFragment newInstance(SupplyOrder doc) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_DATA", doc);
        SupplierCkzdSettlementDocFragment fragment = new SupplierCkzdSettlementDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_ckzd_settlement_doc;
    }

    @Override
    public void initViews() {
        binding.headerBinding.roundOffButton.setText("抹零");

        SwipeRefreshUtils.setupDefault(binding.refreshLayout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // `fromRefresh` must be set before `reload`, because `reload` reads the flag and then
        // clears it.
        binding.refreshLayout.setOnRefreshListener(() -> {
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.refreshLayout);
            fromRefresh = true;
            reload();
        });
        setupAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On null the method returns before the presenter is created, so no load is requested.
        if (doc == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        presenter = new SupplyOperationPresenter(this, activity);
        reload();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of each screen side, e.g. a 1920×1080 screen gives a 1536×864 dialog.
            lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
            lp.height = (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        if (bundle != null) {
            doc = (SupplyOrder) bundle.getSerializable("KEY_DATA");
        }
    }

    @Override
    public void onBizError(ApiResponse response) {
    }

    @Override
    public void showSupplies(List<SupplyOrder> supplies) {
        // The list is refilled in place because the adapter was built on this same list instance;
        // assigning a new list would leave the adapter showing the old rows.
        docList.clear();
        docList.addAll(supplies);
        // The selection is rebuilt from the `choose` flags the loaded orders carry, so rows that
        // arrive already chosen count as selected.
        selectedDocs.clear();
        for (SupplyOrder supply : docList) {
            if (supply.isChoose()) {
                selectedDocs.put(supply.getId(), supply);
            }
        }
        updateSelectionText();
        adapter.showDefaultEmptyView();
        adapter.notifyDataSetChanged();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showAlert(String reason) {
        // With nothing loaded, the error view is shown and clicking it reloads (see
        // `setupAdapter`); with earlier rows present they stay visible and only a toast reports
        // the failure.
        if (docList.isEmpty()) {
            adapter.showErrorView();
        } else {
            adapter.showDefaultEmptyView();
            showToastMessage("加载失败，请检查网络");
        }
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSupplyUpdated(SupplyOrder supply, String baseMessage) {
        // A successful void queues a bill print in ANTI mode, tells other screens through
        // `EVENT_HANDLE_DOC`, then closes the dialog.
        PrinterFactory.create().queueSupplyJsBill(supply, baseMessage, DocMode.ANTI);

        showToastMessage("作废成功！");
        // 发送数据变更事件
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
        dismissAllowingStateLoss();
    }

    private void updateSelectionText() {
        // With no selection, the button offers "全选" and the subtitle is blanked.
        if (selectedDocs.isEmpty()) {
            binding.headerBinding.selectAllButton.setText("全选");
            binding.subtitleText.setText("");
        } else {
            // Because this compares counts, it only holds while selectedDocs mirrors the choose
            // flags. With 5 of 5 selected the text reads "全不选" and "选中:5单"; with 3 of 5 it reads
            // "全选" and "选中:3单".
            boolean isAll = selectedDocs.size() == docList.size();
            if (isAll) {
                binding.headerBinding.selectAllButton.setText("全不选");
            } else {
                binding.headerBinding.selectAllButton.setText("全选");
            }

            if (isAll) {
                binding.subtitleText.setText("选中:" + selectedDocs.size() + "单");
            } else {
                binding.subtitleText.setText("选中:" + selectedDocs.size() + "单");
            }
        }
    }

    /**
     * 执行作废提交
     */
    private void submitAbandon() {
        // The request is a fresh order carrying only the remark and a copy of the selected orders,
        // so later changes to the map do not alter what was sent.
        SupplyOrder supply = new SupplyOrder();
        supply.setDescription(remark);
        supply.setSupplyList(new ArrayList<>(selectedDocs.values()));

        presenter.saveSupply(supply);
    }

    /**
     * 初始化适配器
     */
    private void setupAdapter() {
        adapter = new SupplierCkzdSettlementDocAdapter(activity, docList);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.showDefaultEmptyView();
        adapter.setOnEmptyOrErrorClickListener(view -> reload());
        // A row tap flips the order's flag, redraws that row and mirrors the new flag into
        // `selectedDocs`, keeping both views of the selection in step.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SupplyOrder supply = docList.get(position);
            supply.setChoose(!supply.isChoose());
            adapter.notifyItemChanged(position);
            if (supply.isChoose()) {
                selectedDocs.put(supply.getId(), supply);
            } else {
                selectedDocs.remove(supply.getId());
            }

            updateSelectionText();
        });
        // A tap on a row's child view opens that order's detail screen, passing it under "DATA".
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SupplyOrder supply = docList.get(position);
            ActivityNavigator.start(SupplierCkzdSettlementDocFragment.this,
                    SupplierJSSupplyDocNetActivity.class,
                    new String[]{"DATA"}, new Object[]{supply}, false);
        });
    }

    /**
     * 判断是否已全部选中
     *
     * @return 是否有未选中项
     */
    private boolean hasUnchecked() {
        // Returns on the first unchosen order; an empty list returns false.
        for (SupplyOrder it : docList) {
            if (!it.isChoose()) {
                return true;
            }
        }
        return false;
    }

    private void reload() {
        // Passing `fromRefresh` and then clearing it means only the pull-to-refresh call sends
        // true; the initial load, error-view retries and later reloads send false.
        presenter.paySupply(doc.getId(), fromRefresh);
        fromRefresh = false;
    }

    @OnClick({R.id.close_button, R.id.select_all_button, R.id.submit_button})
    public void onViewClicked(View view) {
        // 快速重复点击时忽略
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_button:
                dismissAllowingStateLoss();
                break;
            case R.id.select_all_button:
                // Select-all does nothing on an empty list.
                if (docList == null || docList.isEmpty()) {
                    return;
                }

                toggleSelectAll();
                break;
            case R.id.submit_button:
                // Voiding needs both the supplier-settlement and ZF permissions; without them this
                // handler does nothing further.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_SETTLEMENT, Permission.ZF})) {
                    break;
                }

                if (docList == null || docList.isEmpty()) {
                    showToastMessage2("暂无数据");
                } else if (selectedDocs.isEmpty()) {
                    showAlertDialog("请勾选需要作废的单据");
                } else {
                    showAbandonDialog();
                }
                break;
        }
    }

    private void toggleSelectAll() {
        // If any row is unticked, all rows become selected, e.g. 3 of 5 ticked gives 5 of 5. Only
        // when all are ticked does a tap clear every row and the map.
        if (hasUnchecked()) {
            for (SupplyOrder supply : docList) {
                supply.setChoose(true);
                selectedDocs.put(supply.getId(), supply);
            }
        } else {
            for (SupplyOrder supply : docList) {
                supply.setChoose(false);
            }
            selectedDocs.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        updateSelectionText();
    }

    private void showAbandonDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> submitAbandon());
        builder.negativeText("取消");
        // The input callback fires on each text change, so `remark` holds the latest text when
        // "确定" runs `submitAbandon`. The remark is limited to 0–20 characters.
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());

        final MaterialDialog dialog = builder.build();
        dialog.show();
    }
}
