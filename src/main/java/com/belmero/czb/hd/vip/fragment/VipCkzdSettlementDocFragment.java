/*
 * Shows the sale documents belonging to one settlement document in a list, lets the user select
 * them, and voids the selected ones after confirmation. The documents are loaded through
 * SaleRequest.paySale using the settlement id. The answer arrives in showSaleList or showAlert,
 * which refill docList, which the adapter shares. The selectedDocs map, keyed by sale id, mirrors
 * each item's isChoose flag, and every change updates both and then the header through
 * updateSelectAllState. Submitting opens a remark dialog, and voidDoc saves one wrapper Sale that
 * holds the selections. onSaved prints an ANTI statement, posts EVENT_HANDLE_DOC and closes.
 */
package com.belmero.czb.hd.vip.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipCkzdSettlementDocBinding;
import com.belmero.czb.hd.presenter4.SaleRequest;
import com.belmero.czb.hd.vip.view.SaleView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.vip.activity.other.VipJSSaleDocNetActivity;
import com.belmero.czb.hd.vip.adapter.VipCkzdSettlementDocAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipCkzdSettlementDocFragment extends BaseDialogFragment<DialogVipCkzdSettlementDocBinding> implements SaleView {

    /**
     * Read from the KEY_DATA argument; its id selects which documents paySale loads.
     */
    private Sale settlementDoc;
    private SaleRequest presenter;
    private VipCkzdSettlementDocAdapter adapter;

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<Sale> docList = new ArrayList<>();
    /**
     * Keyed by sale id, so selecting the same document again overwrites its entry instead of
     * adding a second one.
     */
    private Map<String, Sale> selectedDocs = new HashMap<>();

    /**
     * The remark from the void dialog; it is kept between dialogs and prefills the next one.
     */
    private String description;
    /**
     * Set only by pull to refresh; requestData passes it on once and then resets it.
     */
    private boolean needRefresh = false;

    public static VipCkzdSettlementDocFragment newInstance(Sale settlementDoc) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_DATA", settlementDoc);
        VipCkzdSettlementDocFragment fragment = new VipCkzdSettlementDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_ckzd_settlement_doc;
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {
        if (args != null) {
            settlementDoc = (Sale) args.getSerializable("KEY_DATA");
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateSelectAllState() {
        // The button reads "全不选" only when every loaded document is selected, for example 3 of 3.
        // With 2 of 3 it reads "全选", and the subtitle shows "选中:2单" either way.
        if (selectedDocs.isEmpty()) {
            binding.headerBinding.selectAllButton.setText("全选");
            binding.subtitleText.setText("");
        } else {
            boolean allSelected;
            if (selectedDocs.size() == docList.size()) {
                allSelected = true;
                binding.headerBinding.selectAllButton.setText("全不选");
            } else {
                allSelected = false;
                binding.headerBinding.selectAllButton.setText("全选");
            }
            if (allSelected) {
                binding.subtitleText.setText("选中:" + selectedDocs.size() + "单");
            } else {
                binding.subtitleText.setText("选中:" + selectedDocs.size() + "单");
            }
        }
    }

    @Override
    public void initViews() {
        SwipeRefreshUtils.setupDefault(binding.refreshLayout);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        binding.refreshLayout.setOnRefreshListener(() -> {
            // The indicator is also cleared by showSaleList and showAlert, whichever answers.
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.refreshLayout);
            needRefresh = true;
            requestData();
        });

        initAdapter();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showAlert(String msg) {
        // When nothing has loaded yet, the error view replaces the list; otherwise the old rows
        // stay and only a toast is shown.
        if (docList.isEmpty()) {
            adapter.showErrorView();
        } else {
            adapter.showDefaultEmptyView();
            showToastMessage("加载失败，请检查网络");
        }

        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSaleList(List<Sale> docs) {
        docList.clear();
        docList.addAll(docs);

        // The selection is rebuilt from the isChoose flags of the new items, so the map matches
        // what is on screen after every load.
        selectedDocs.clear();
        for (Sale sale : docList) {
            if (sale.isChoose()) {
                selectedDocs.put(sale.getId(), sale);
            }
        }
        updateSelectAllState();

        adapter.showDefaultEmptyView();
        adapter.notifyDataSetChanged();

        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (settlementDoc == null) {
            // No settlement means nothing to load, so the dialog closes from the error dialog's
            // callback, and the presenter is never created.
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        presenter = new SaleRequest(this, activity);

        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取设备的宽度和高度
        Window window = getDialog().getWindow();
        if (window != null) {
            int width = ScreenUtils.getScreenWidth(activity);
            int height = ScreenUtils.getScreenHeight(activity);

            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog takes 80% of the screen in each direction, for example 1536 by 864 on a
            // 1920 by 1080 screen.
            params.width = (int) (width * 0.8);
            params.height = (int) (height * 0.8);
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.close_button, R.id.submit_button, R.id.select_all_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                dismissAllowingStateLoss();
                break;
            case R.id.submit_button:
                // Voiding goes ahead only when hasPermission returns true for the VIP_SETTLEMENT
                // and ZF permissions.
                if (!PermissionUtils.hasPermission(Permission.VIP_SETTLEMENT, Permission.ZF)) {
                    return;
                }

                if (docList == null || docList.isEmpty()) {
                    showToastMessage2("暂无数据");
                    return;
                }

                if (selectedDocs.isEmpty()) {
                    showAlertDialog("请勾选需要作废的单据");
                    return;
                }

                showVoidDialog();
                break;
            case R.id.select_all_button:
                if (docList == null || docList.isEmpty()) {
                    return;
                }

                toggleSelectAll();
                break;
        }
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
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }

    private void initAdapter() {
        adapter = new VipCkzdSettlementDocAdapter(activity, docList);
        adapter.bindToRecyclerView(binding.recyclerView);

        adapter.showDefaultEmptyView();
        // Tapping the empty or error view loads again with needRefresh false.
        adapter.setOnEmptyOrErrorClickListener(v -> requestData());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Sale doc = docList.get(position);
            // The flag is flipped first, so the map update below follows the new state.
            doc.setChoose(!doc.isChoose());
            adapter.notifyItemChanged(position);
            if (doc.isChoose()) {
                this.selectedDocs.put(doc.getId(), doc);
            } else {
                this.selectedDocs.remove(doc.getId());
            }

            updateSelectAllState();
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Sale doc = docList.get(position);

            // A tap on a row's child view opens that document's detail screen under the key "DATA"
            // and leaves the selection unchanged.
            ActivityNavigator.start(this, VipJSSaleDocNetActivity.class,
                    new String[]{"DATA"},
                    new Object[]{doc},
                    false);
        });
    }

    /**
     * Returns true as soon as one document is unchecked; an empty list returns false.
     */
    private boolean hasUnselected() {
        for (Sale doc : docList) {
            if (!doc.isChoose()) {
                return true;
            }
        }
        return false;
    }

    private void requestData() {
        // The flag is reset right after the call, so only the request made by pull to refresh
        // carries true.
        presenter.paySale(settlementDoc.getId(), needRefresh);
        needRefresh = false;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void toggleSelectAll() {
        // Any unchecked document makes this select all: with 2 of 3 checked, all 3 end up checked.
        // Only a fully checked list is cleared.
        if (hasUnselected()) {
            for (Sale sale : docList) {
                sale.setChoose(true);
                selectedDocs.put(sale.getId(), sale);
            }
        } else {
            for (Sale sale : docList) {
                sale.setChoose(false);
            }
            selectedDocs.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        updateSelectAllState();
    }

    private void showVoidDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> voidDoc());
        builder.negativeText("取消");
        // With this set, the input callback runs on every edit, so description is up to date
        // before the positive button calls voidDoc. The remark may be up to 20 characters long.
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", description, (dialog, input) -> description = input.toString());

        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    private void voidDoc() {
        Sale doc = new Sale();
        doc.setDescription(description);
        // The selected documents are copied into a new list inside one wrapper Sale, together with
        // the remark, and saved in a single request.
        doc.setSaleList(new ArrayList<>(selectedDocs.values()));

        presenter.saveSale(doc);
    }

    @Override
    public void onSaved(Sale doc, String number) {
        // 打印作废单
        PrinterFactory.create().queueSaleJsStatement(doc, number, DocMode.ANTI);

        showToastMessage2("作废成功！");

        // Posted after printing is queued, and before the dialog closes.
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);

        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {

    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

}
