/*
 * Lists one supplier's document records. The Supplier comes from the "SUPPLIER" intent extra, and
 * pages are loaded through SupplyDzListPresenter into the SimpleListDataActivity base fields
 * dataList, groupList and summary. useDefaultRange stays true until the user picks a month or a
 * date range. While it is true, requestData asks the presenter for its default range, and
 * resetSummary copies the range the summary reports into the date fields and views. EventBus
 * reload events and result code 113 switch back to the default range. Tapping a row opens a screen
 * or dialog chosen by the document's bill type, and export queues the records for printing.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivityVipZdlsBinding;
import com.belmero.czb.hd.mvp.presenter.SupplyDzListPresenter;
import com.belmero.czb.hd.mvp.view.SupplyStatisticsView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.supplier.adapter.SupplierZdlsAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.fragment.SupplierCkzdSettlementDocFragment;
import com.belmero.czb.hd.supplier.fragment.SupplierSettlementDocNetDetailDialogFragment;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDocDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商单据流水列表
 */
public class SupplierZdlsActivity extends SimpleListDataActivity<SupplyOrder, SupplierZdlsAdapter, ActivityVipZdlsBinding> implements SupplyStatisticsView {

    /**
     * Set from the "SUPPLIER" extra in initData; its id keys every presenter request and it is
     * passed to the print and shls screens.
     */
    private Supplier supplier;
    /**
     * Paging cursor handed to the presenter: the id of the last record in dataList, or null when
     * the list is empty.
     */
    private String lastId;
    private SupplyDzListPresenter presenter;

    /**
     * Filled from the summary's st/et while the default range is active, then sent back with each
     * later request; null before the first summary arrives.
     */
    private String summaryStartTime;
    private String summaryEndTime;

    /**
     * True while the list follows the range the summary reports; user date choices set it false
     * and reload events set it true again.
     */
    private boolean useDefaultRange = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_zdls;
    }

    @Override
    protected void initLoadingDialog() {
        // Takes the cursor from the end of dataList, e.g. with three loaded records lastId becomes
        // the third record's id, so the next request continues after it.
        lastId = dataList.isEmpty() ?
                null :
                dataList.get(dataList.size() - 1).getId();
    }

    @Override
    protected void setupViews() {
        // The adapter renders groupList, so positions in the click callbacks index groupList
        // rather than dataList.
        bindAdapter(new SupplierZdlsAdapter(this, groupList));

        adapter.setOnItemChildClickListener((adapter, childView, position) -> {
            switch (childView.getId()) {
                case R.id.tv_qk_state: {
                    DocumentRecord dr = (DocumentRecord) groupList.get(position).getData();
                    // Only a row whose getQkPaidMoney is non-zero opens the settlement dialog for
                    // its supply order; a zero amount makes the tap do nothing.
                    if (dr.getQkPaidMoney() == 0) {
                        return;
                    }

                    DialogUtils.showDialog(this, SupplierCkzdSettlementDocFragment.newInstance(dr.getSupply()));
                    break;
                }
            }
        });
    }

    @Override
    protected void requestData() {
        // The monthly-query label is set only for the default range; a user-picked range keeps the
        // current text.
        if (useDefaultRange) {
            binding.tvCenterText.setText("按月查询");
        }

        // startDate, endDate, pendingRefresh and loadingMore come from the base class; the two
        // flags tell the presenter whether this is a refresh or a next-page load.
        presenter.loadDzList(lastId, supplier.getId(), startDate, endDate, summaryStartTime, summaryEndTime, pendingRefresh, useDefaultRange, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // summary is null until the presenter delivers one, so there is nothing to show yet.
        if (summary == null) {
            return;
        }

        // 有 Sy/Ty 数量或金额时才显示副标题和总额
        boolean hasSy = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0) != 0 || NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0) != 0;
        boolean hasTy = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0) != 0 || NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0) != 0;

        // The subtitle is hidden only when all four Sy/Ty figures are zero or null; e.g. SyCount
        // 0, SyMoney 0, TyCount 2 keeps it visible.
        if (!hasSy && !hasTy) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
        }

        // The fifth part is an empty string when neither hasSy nor hasTy holds, so the total
        // appears only alongside Sy/Ty figures.
        binding.remarkText.setText(TextEllipsisUtils.joinWithSpaces(
                "单数: " + summary.getRecordCount(),
                "件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()),
                "重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()),
                "金额: " + DecimalUtils.formatNumber(summary.getRealMoney())
                , hasSy || hasTy ? "总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : ""
        ));

        // The summary object must also be a DateRangeFilter, or this cast throws
        // ClassCastException.
        DateRangeFilter f = (DateRangeFilter) summary;
        // A user-picked range is left alone; only the default range adopts the bounds the summary
        // reports.
        if (useDefaultRange) {
            // Both st and et must be present; if either is null, the previous pair is kept for the
            // next request.
            if (f.getSt() != null && f.getEt() != null) {
                summaryStartTime = f.getSt();
                summaryEndTime = f.getEt();
            }

            if (f.getStartTime() != null && f.getEndTime() != null) {
                // The start time is parsed and reformatted as a plain date; both views then show
                // the bounds as dates only.
                startDate = DateUtils.formatDate(DateUtils.parse(f.getStartTime()));
                // The end bound goes through formatDayEnd, unlike the start.
                endDate = DateUtils.formatDayEnd(DateUtils.parse(f.getEndTime()));
                startDateView.setText(DateUtils.formatDate(startDate));
                endDateView.setText(DateUtils.formatDate(endDate));
            }
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions outside groupList are ignored.
        if (position < 0 || position >= groupList.size()) {
            return;
        }

        MultiTypeItem item = groupList.get(position);
        SupplyOrder supply = null;
        // Only rows backed by a DocumentRecord carry a supply order; rows of any other type are
        // ignored.
        if (item.getData() instanceof DocumentRecord) {
            supply = ((DocumentRecord) item.getData()).getSupply();
        }

        if (supply == null) {
            return;
        }

        // The bill type picks the target. JH, JT and their FJ variants open
        // SupplyDocNetDetailActivity, with ZDLS_TO_DETAIL passed as its ordinal. The GS settlement
        // and payment types open the settlement dialog with anti-mode. GSSY, GSTY and their FJ
        // variants open the basket document dialog. Any other type does nothing.
        switch (BillType.of(supply.getDocumentType())) {
            case JH:
            case JT:
            case JHFJ:
            case JTFJ: {
                ActivityNavigator.start(this, SupplyDocNetDetailActivity.class,
                        new String[]{"ID", "SKIP_MODE"}, new Object[]{supply.getId(), StockDetailTarget.ZDLS_TO_DETAIL.ordinal()}, false);
                break;
            }
            case GSTK:
            case GSYF:
            case GSYFFJ:
            case GSJS:
            case GSJSFJ:
            case GSXDJS:
            case GSXDJSFJ: {
                DialogUtils.showDialog(this, SupplierSettlementDocNetDetailDialogFragment.newInstanceShowAnti(supply));
                break;
            }
            case GSSY:
            case GSTY:
            case GSSYFJ:
            case GSTYFJ: {
                DialogUtils.showDialog(this, SupplyBasketDocDetailDialogFragment.newInstance(supply.getId()));
                break;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Registration happens before the supplier check so that the unregister in onDestroy
        // always has a matching register, even when the data error dialog is shown.
        EventBus.getDefault().register(this);

        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");
        if (supplier == null) {
            // Without a supplier no presenter is created and no load is started.
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // The presenter must exist before reload starts the first load, because requestData calls
        // it.
        presenter = new SupplyDzListPresenter(this, this);
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on the result code, not the request code. Only 113 resets to the default
        // range and reloads; any other result leaves the list unchanged.
        switch (resultCode) {
            case 113: {
                useDefaultRange = true;
                reload();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent e) {
        // Only EVENT_HANDLE_DOC triggers a reload on the default range; other BusEvent values are
        // ignored.
        switch (e) {
            case EVENT_HANDLE_DOC: {
                useDefaultRange = true;
                reload();
                break;
            }
        }
    }

    // 快速重复点击由切面拦截
    @OnClick({R.id.btn_export, R.id.btn_stat, R.id.btn_date, R.id.btn_shls})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_export:
                // Export relies on the summary's record count, so before the first summary arrives
                // it does nothing.
                if (summary == null) {
                    break;
                }
                // If fewer records are loaded than the summary counts (e.g. 20 of 57), the
                // presenter is asked for the full set in the current range. When all 57 are
                // already loaded, they are printed directly with a zero balance.
                if (summary.getRecordCount() != dataList.size()) {
                    presenter.loadAllDz(supplier.getId(), startDate, endDate, useDefaultRange);
                } else {
                    showStatistics(dataList, summary, 0);
                }
                break;
            case R.id.btn_stat: // 统计
                DocStatPopup.show(this, summary, view, false, true);
                break;
            case R.id.btn_date: // 月份
                showMonthPicker();
                break;
            case R.id.btn_shls:
                // Names and values pair by index, giving SupplierShlsActivity the supplier and the
                // current date bounds.
                String[] names = {"SUPPLIER", "START_TIME", "END_TIME"};
                Object[] values = {supplier, startDate, endDate};
                ActivityNavigator.start(this, SupplierShlsActivity.class, names, values, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        BusEvent eventCode = message.eventCode;
        // Supplier-pay, basket and supply document events reset to the default range and reload;
        // other event codes are ignored.
        if (eventCode == BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC || eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC
                || eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC) {
            useDefaultRange = true;
            reload();
        }
    }

    @Override
    protected void onDateRangeSelected(int type, int startYear, int startMonth, String startTime, String endTime) {
        // The flag is cleared before super runs, so any reload started there already sees a user
        // range, and resetSummary no longer overwrites startDate and endDate.
        useDefaultRange = false;
        super.onDateRangeSelected(type, startYear, startMonth, startTime, endTime);
    }

    @Override
    protected void onMonthPicked(int startYear, int startMonth, int endMonth, View view) {
        // The flag is cleared before super for the same reason as a date-range choice: the picked
        // months must not be replaced by the summary's range.
        useDefaultRange = false;
        super.onMonthPicked(startYear, startMonth, endMonth, view);
    }

    @Override
    public void showStatistics(List<SupplyOrder> data, SummaryData summary, double totalBalance) {
        // An empty list shows a toast instead of printing, which also keeps data.get(0) below from
        // failing.
        if (data.isEmpty()) {
            showToastMessage("暂无数据");
            return;
        }

        // The printed time span is the created time of the first and last records in list order,
        // not the query range.
        PrinterFactory.create().queueSupplierDetail(
                supplier,
                data,
                summary,
                DateUtils.formatDateTime(data.get(0).getCreatedTime()),
                DateUtils.formatDateTime(data.get(data.size() - 1).getCreatedTime())
        );
    }
}
