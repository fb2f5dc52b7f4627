/*
 * Shows one supplier's supply documents with their owed amounts, lets the user tick documents, and
 * keeps running totals of count, pieces, weight and owed amount for the ticked ones. requestData
 * asks the presenter for data, and showStats receives the result and resets the selection.
 * resetSummary fills the footer from the server totals and, while useDefaultDates is true, takes
 * over the server's date range. The selection lives in selectedSupplies, the selected* counters
 * and summaryParams, which must change together: row taps adjust them one document at a time, and
 * setAllChoose overwrites them from summary. Settling posts the ticked orders as a sticky EventBus
 * event before opening SupplierSqzdSubmitActivity.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.databinding.ActivitySupplierSqzdBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.mvp.presenter.SupplyDzDetailPresenter;
import com.belmero.czb.hd.mvp.view.SupplierStatsPageView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.supplier.adapter.SupplierSqzdAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.fragment.SupplierSettlementDocNetDetailDialogFragment;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDocDetailDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName SupplierSqzdActivity
 * @Description 供应商欠款总单
 */
public class SupplierSqzdActivity extends SimpleListDataActivity<SupplyOrder, SupplierSqzdAdapter, ActivitySupplierSqzdBinding> implements SupplierStatsPageView {

    ///开始日期
    private String summaryStartTime;
    ///结束日期
    private String summaryEndTime;

    /**
     * Read from the "SUPPLIER" intent extra in initData. Its account balance is refreshed from the
     * server summary in resetSummary and decides whether settling is allowed.
     */
    private Supplier supplier;

    ///接口Presenter
    private SupplyDzDetailPresenter presenter;

    ///最后一条记录的创建时间
    private Long lastCreatedTimestamp;

    ///是否使用默认时间
    private boolean useDefaultDates = true;

    ///欠款金额参数
    private double minAmount = 0;

    ///已选择的订单
    private Map<String, SupplyOrder> selectedSupplies = new HashMap<>();

    ///是否全选
    private boolean allSelected = false;

    ///已选择的单数、件数、重量和金额
    private long selectedCount = 0L;
    /**
     * Pieces, weight and owed amount of the ticked documents. They grow and shrink row by row in
     * the item-child listener, and are copied straight from summary when everything is selected.
     */
    private double selectedSupplyCount = 0;
    private double selectedWeight = 0;
    private double selectedAmount = 0;

    ///已选择单据的汇总数据
    private SummaryData summaryParams = new SummaryData();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_sqzd;
    }

    /**
     * 更新选择结果汇总
     */
    private void updateSelectionSummary() {
        // Picks one of three footer states. With nothing ticked, the server totals come back
        // through resetSummary. When the count equals summary.getRecordCount(), the label flips to
        // 全不选. Example: with 5 records, ticking the fifth makes selectedCount 5 and switches the
        // label. This relies on summary already being set by showStats.
        if (selectedCount == 0) {
            allSelected = false;
            binding.bottomLayout.chooseAllTv.setText("全选");
            resetSummary();
        } else if (selectedCount == summary.getRecordCount()) {
            allSelected = true;
            binding.bottomLayout.chooseAllTv.setText("全不选");
            binding.recordCountTv.setText("选中单数: " + selectedCount);
            binding.supplyCountTv.setText("件数: " + DecimalUtils.formatPlain(selectedSupplyCount));
            binding.supplyWeightTv.setText("重量: " + DecimalUtils.formatPlain(selectedWeight));
            binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(selectedAmount));
        } else {
            allSelected = false;
            binding.bottomLayout.chooseAllTv.setText("全选");
            binding.recordCountTv.setText("选中单数: " + selectedCount);
            binding.supplyCountTv.setText("件数: " + DecimalUtils.formatPlain(selectedSupplyCount));
            binding.supplyWeightTv.setText("重量: " + DecimalUtils.formatPlain(selectedWeight));
            binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(selectedAmount));
        }
    }

    @Override
    protected void initLoadingDialog() {
        // Stores the creation timestamp of the last loaded order, or null when the list is empty;
        // requestData passes it as the first argument to loadDzDetail.
        if (dataList.isEmpty()) {
            lastCreatedTimestamp = null;
        } else {
            lastCreatedTimestamp = dataList.get(dataList.size() - 1).getCreatedTimestamp();
        }
    }

    @Override
    protected void setupViews() {
        // The adapter renders groupList, and only taps on the iv_choose child of a row are
        // handled.
        bindAdapter(new SupplierSqzdAdapter(this, groupList));

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.iv_choose) {
                // The cast requires the row at this position to carry a DocumentRecord.
                DocumentRecord d = (DocumentRecord) ((MultiTypeItem) groupList.get(position)).getData();
                d.setChoose(!d.isChoose());
                SupplyOrder s = d.getSupply();
                adapter.notifyItemChanged(position);

                // The flipped state decides whether to add or subtract. The map is keyed by
                // document id, so each document appears in it at most once.
                if (d.isChoose()) {
                    selectedCount += 1;
                    selectedSupplyCount = DecimalUtils.add2(selectedSupplyCount, s.getTotalCount());
                    selectedWeight = DecimalUtils.add2(selectedWeight, s.getTotalWeight());
                    // The array handed to sum holds the running total, the document's owed money
                    // and its paid money negated.
                    selectedAmount = DecimalUtils.sum(new Double[]{selectedAmount, d.getQkMoney(), -d.getQkPaidMoney()});
                    selectedSupplies.put(d.getId(), d.getSupply());

                    // summaryParams mirrors the counters so that printing gets the totals of the
                    // ticked documents only.
                    summaryParams.setRecordCount(selectedCount);
                    summaryParams.setSupplyCount(selectedSupplyCount);
                    summaryParams.setSupplyWeight(selectedWeight);
                    summaryParams.setQkMoney(selectedAmount);
                } else {
                    selectedCount -= 1;
                    selectedSupplyCount = DecimalUtils.subtract2(selectedSupplyCount, s.getTotalCount());
                    selectedWeight = DecimalUtils.subtract2(selectedWeight, s.getTotalWeight());
                    selectedAmount = DecimalUtils.subtractAll(selectedAmount, d.getQkMoney(), -d.getQkPaidMoney());
                    selectedSupplies.remove(d.getId());

                    summaryParams.setRecordCount(selectedCount);
                    summaryParams.setSupplyCount(selectedSupplyCount);
                    summaryParams.setSupplyWeight(selectedWeight);
                    summaryParams.setQkMoney(selectedAmount);
                }

                // Redraws the footer and the select-all label from the updated counters.
                updateSelectionSummary();
            }
        });
    }

    @Override
    protected void requestData() {
        // Sends the cursor, the supplier id, the visible date range, the summary range the server
        // returned earlier, and minAmount (0) along with the base-class flags. initData returns
        // before reload when supplier is null, so supplier is set by the time this runs.
        presenter.loadDzDetail(lastCreatedTimestamp, supplier.getId(), startDate, endDate, summaryStartTime, summaryEndTime, minAmount,
                pendingRefresh, useDefaultDates, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Before the first result arrives there are no totals to show.
        if (summary == null) {
            return;
        }

        // The cast requires summary to be a DateRangeFilter.
        DateRangeFilter sd = (DateRangeFilter) summary;
        binding.recordCountTv.setText("单数: " + sd.getRecordCount());
        binding.supplyCountTv.setText("件数: " + DecimalUtils.formatPlain(sd.getSupplyCount()));
        binding.supplyWeightTv.setText("重量: " + DecimalUtils.formatPlain(sd.getSupplyWeight()));
        binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(sd.getQkMoney()));

        // Server dates replace the current ones only in default mode, so a range the user picked
        // survives later reloads.
        if (useDefaultDates) {
            // Both ends must be present; the pair is sent back through requestData on the next
            // load.
            if (sd.getSt() != null && sd.getEt() != null) {
                summaryStartTime = sd.getSt();
                summaryEndTime = sd.getEt();
            }

            if (sd.getStartTime() != null && sd.getEndTime() != null) {
                startDate = DateUtils.formatDate(DateUtils.parse(sd.getStartTime()));
                // The end date uses formatDayEnd, unlike the start date.
                endDate = DateUtils.formatDayEnd(DateUtils.parse(sd.getEndTime()));
                // Both labels run the already formatted strings through formatDate again for
                // display.
                startDateView.setText(DateUtils.formatDate(startDate));
                endDateView.setText(DateUtils.formatDate(endDate));
            }
        }

        //当前供应商应付欠款
        if (sd.getOthers() != null && sd.getOthers().get("accountBalance") != null) {
            // toString() lets a numeric or string value parse the same way. On a parse failure a
            // toast is shown, and the supplier's balance and label stay unchanged.
            try {
                double accountBalance = Double.parseDouble(sd.getOthers().get("accountBalance").toString());
                supplier.setAccountBalance(accountBalance);
                binding.accountBalanceTv.setText("应付欠款: " + DecimalUtils.formatNumber(accountBalance));
            } catch (Exception e) {
                ToastUtils.showCentered("数据异常");
            }
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions outside groupList are ignored.
        if (position >= 0 && position < groupList.size()) {
            MultiTypeItem item = groupList.get(position);
            SupplyOrder supply = null;

            // Rows whose data is not a DocumentRecord leave supply null and are ignored.
            if (item.getData() instanceof DocumentRecord) {
                supply = ((DocumentRecord) item.getData()).getSupply();
            }

            if (supply == null) {
                return;
            }

            // The document type picks one of three detail views: a basket dialog, a detail
            // activity, or a settlement dialog. Types not listed in the switch do nothing.
            BillType billType = BillType.of(supply.getDocumentType());

            switch (billType) {
                case GSSY:
                case GSTY:
                case GSSYFJ:
                case GSTYFJ:
                    DialogUtils.showDialog(this, SupplyBasketDocDetailDialogFragment.newInstance(supply.getId()));
                    break;

                case JH:
                case JT:
                case JHFJ:
                case JTFJ:
                    // The detail activity receives the document id and the ordinal of
                    // StockDetailTarget.SQZD_TO_DETAIL under the key "SKIP_MODE".
                    ActivityNavigator.start(this, SupplyDocNetDetailActivity.class,
                            new String[]{"ID", "SKIP_MODE"},
                            new Object[]{supply.getId(), StockDetailTarget.SQZD_TO_DETAIL.ordinal()}, false);
                    break;

                case GSTK:
                case GSYF:
                case GSYFFJ:
                case GSJS:
                case GSJSFJ:
                case GSXDJS:
                case GSXDJSFJ:
                    DialogUtils.showDialog(this, SupplierSettlementDocNetDetailDialogFragment.newInstanceShowAnti(supply));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call at the start of initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 处理用户结算操作事件
     *
     * @param event 事件码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Finishes this screen when this event arrives.
        if (event == BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT) {
            finish();
        }
    }

    /**
     * EventBus 消息通知
     *
     * @param message 消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        BusEvent eventCode = message.eventCode;
        // Any of these three document events switches back to server dates and reloads from
        // scratch.
        if (eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC ||
                eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC ||
                eventCode == BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC
        ) {
            useDefaultDates = true;
            reload();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration happens before the supplier check, so the error path is also unregistered
        // later in onDestroy.
        EventBus.getDefault().register(this);
        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");

        // With no supplier, an error dialog is shown and the presenter is never created, so no
        // request is sent.
        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.supplierNameTv.setText(supplier.getSupplierName());

        presenter = new SupplyDzDetailPresenter(this, this);

        reload();
    }

    @OnClick({R.id.btn_refresh, R.id.btn_settle, R.id.btn_print, R.id.btn_choose_all})
    public void onViewClicked(View view) {
        //快速重复点击时忽略
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_refresh:
                ///按已选择的日期刷新
                useDefaultDates = false;
                reload();
                break;

            case R.id.btn_settle:
                // The checks run in order: permission, loaded data, a non-empty selection, a
                // supplier balance above zero, a positive selected amount, and a selected amount
                // no larger than the balance. Example: with a balance of 500, ticking 600 worth is
                // rejected, and so is a selected total of 0 or less.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_SETTLEMENT})) {
                    return;
                }

                if (dataList == null || dataList.isEmpty()) {
                    showToastMessage2("暂无数据");
                    return;
                }

                if (selectedSupplies.isEmpty()) {
                    showAlertDialog("请勾选需要结算的单据");
                    return;
                }

                if (supplier.getAccountBalance() <= 0) {
                    showAlertDialog("无该供应商【欠款】 无需结算！");
                    return;
                }

                if (selectedAmount <= 0) {
                    showAlertDialog("勾取【全选】结算或减少勾选单据结算");
                    return;
                }

                if (supplier.getAccountBalance() > 0 && selectedAmount > supplier.getAccountBalance()) {
                    showAlertDialog("勾取【全选】结算或减少勾选单据结算");
                    return;
                }

                // A copy of the map's values is posted sticky before the next screen starts, so
                // that screen can still receive it after it is created.
                EventBus.getDefault().postSticky(new ArrayList<>(selectedSupplies.values())); ///传递选择的对象到结算页面

                // selectedAmount goes under "DATA", allSelected under "IS_TRY", and the visible
                // date range under the time keys.
                ActivityNavigator.start(this, SupplierSqzdSubmitActivity.class,
                        new String[]{"SUPPLIER", "DATA", "IS_TRY", "START_TIME", "END_TIME"},
                        new Object[]{supplier, selectedAmount, allSelected, startDate, endDate}, false);

                break;

            case R.id.btn_print:
                // A non-empty selection means listData has at least one element for the get(0) and
                // last-index lookups below.
                if (selectedSupplies.isEmpty()) {
                    showAlertDialog("请勾选需要打印的账单");
                    return;
                }

                //按单据时间升序排序
                List<SupplyOrder> listData = new ArrayList<>(selectedSupplies.values());
                // Sorting by creation timestamp ascending makes the first and last entries the
                // start and end of the printed period; every timestamp must be non-null.
                Collections.sort(listData, (o1, o2) -> o1.getCreatedTimestamp().compareTo(o2.getCreatedTimestamp()));

                // The selection is non-empty at this point, so the ternary passes summaryParams,
                // the totals of the ticked documents.
                PrinterFactory.create().queueSupplierSummaryBrief(supplier,
                        listData,
                        selectedSupplies.size() == 0 ? summary : summaryParams,
                        selectedAmount,
                        DateUtils.formatDateTime(listData.get(0).getCreatedTime()),
                        DateUtils.formatDateTime(listData.get(listData.size() - 1).getCreatedTime())
                );

                break;

            case R.id.btn_choose_all:
                // Select-all copies its totals from summary, so it cannot run without one.
                if (summary == null) {
                    showAlertDialog("数据有误 请重试后操作");
                    return;
                }

                if (dataList == null || dataList.isEmpty()) {
                    return;
                }

                // Each press alternates between selecting all and clearing the selection.
                setAllChoose(!allSelected);
                break;
        }
    }

    @Override
    protected void onDateRangeSelected(int year, int selType, int pos, String startDate, String endDate) {
        // A date range the user picked turns off default mode, so resetSummary will not overwrite
        // it.
        useDefaultDates = false;
        super.onDateRangeSelected(year, selType, pos, startDate, endDate);
    }

    @Override
    public void showStats(List<MultiTypeItem> groupList, List<SupplyOrder> dataList, SummaryData summary) {
        // Each new result replaces the whole list, load-more is switched off, and any earlier
        // selection is cleared.
        super.showStats(groupList, dataList, summary);
        //禁用加载更多
        adapter.setEnableLoadMore(false);

        ///初始化
        setAllChoose(false);
    }

    /**
     * 全选还是全不选
     *
     * @param enable true 全选  false 全不选
     */
    private void setAllChoose(boolean enable) {
        // Select-all takes the server totals as they are instead of summing the rows. Deselecting
        // zeroes the counters and shows the server totals again through resetSummary.
        allSelected = enable;

        if (allSelected) {
            binding.bottomLayout.chooseAllTv.setText("全不选");

            selectedCount = summary.getRecordCount();
            selectedSupplyCount = summary.getSupplyCount();
            selectedWeight = summary.getSupplyWeight();
            selectedAmount = summary.getQkMoney();

            binding.recordCountTv.setText("选中单数: " + selectedCount);
            binding.supplyCountTv.setText("件数: " + DecimalUtils.formatPlain(selectedSupplyCount));
            binding.supplyWeightTv.setText("重量: " + DecimalUtils.formatPlain(selectedWeight));
            binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(selectedAmount));

            summaryParams.setRecordCount(selectedCount);
            summaryParams.setSupplyCount(selectedSupplyCount);
            summaryParams.setSupplyWeight(selectedWeight);
            summaryParams.setQkMoney(selectedAmount);

        } else {
            binding.bottomLayout.chooseAllTv.setText("全选");

            selectedCount = 0;
            selectedSupplyCount = 0;
            selectedWeight = 0;
            selectedAmount = 0;

            resetSummary();
        }

        // The map is rebuilt from scratch. Only NORMAL_TYPE rows are cast to DocumentRecord, and
        // their choose flag is set to match.
        selectedSupplies.clear();

        for (MultiTypeItem item : groupList) {
            if (item.getItemType() == MultiTypeItem.NORMAL_TYPE) {
                DocumentRecord data = (DocumentRecord) item.getData();
                data.setChoose(enable);

                if (enable) {
                    selectedSupplies.put(data.getId(), data.getSupply());
                }
            }
        }

        // The list is redrawn only once an adapter has been bound.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
