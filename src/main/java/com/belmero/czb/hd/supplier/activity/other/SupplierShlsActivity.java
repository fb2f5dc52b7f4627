/*
 * Shows the settlement detail list for one supplier passed as "SUPPLIER", pages through it with a
 * last-id cursor, and can print it. The byMonth flag chooses the query mode. While it is true,
 * each returned summary overwrites the date range and a summary time window, and both are sent
 * back with the next request. Picking a date range or a month clears the flag. An EventBus message
 * about a handled supplier pay document or supply document sets it again and reloads. Tapping a
 * row opens either the supply document detail screen or the settlement dialog, depending on the
 * bill type.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivitySupplierShlsBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.mvp.presenter.SupplyDzPresenter;
import com.belmero.czb.hd.mvp.view.SupplyStatsPageView;
import com.belmero.czb.hd.supplier.adapter.SupplierShlsAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.fragment.SupplierSettlementDocNetDetailDialogFragment;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商结算明细表
 */
public class SupplierShlsActivity extends SimpleListDataActivity<SupplyOrder, SupplierShlsAdapter,
        ActivitySupplierShlsBinding> implements SupplyStatsPageView {

    private Supplier supplier;
    /**
     * The paging cursor: the id of the last loaded row, or null when the list is empty.
     */
    private String lastId;

    private SupplyDzPresenter presenter;
    /**
     * A time window taken from the server's summary in by-month mode and passed back unchanged in
     * every requestData call.
     */
    private String summaryStartTime, summaryEndTime;
    /**
     * Starts true. Date or month picking sets it to false; the two supply events set it back to
     * true.
     */
    private boolean byMonth = true; // 按月查询

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_shls;
    }

    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            lastId = null;
        } else {
            lastId = dataList.get(dataList.size() - 1).getId();
        }
    }

    @Override
    protected void setupViews() {
        SupplierShlsAdapter adapter = new SupplierShlsAdapter(this, dataList);
        bindAdapter(adapter);
    }

    @Override
    protected void onItemClicked(int position) {
        // Guards against stale or out-of-range positions before indexing dataList.
        if (position < 0 || position >= dataList.size()) return;

        SupplyOrder data = dataList.get(position);
        if (data == null) return;
        BillType billType = BillType.of(data.getDocumentType());

        // Supply and return types, with their attachment variants, open the detail screen with the
        // id and the SHLS_TO_DETAIL ordinal as skip mode. The settlement-family types open the
        // detail dialog. Any other type is ignored.
        switch (billType) {
            case JH:
            case JT:
            case JHFJ:
            case JTFJ:
                ActivityNavigator.start(this, SupplyDocNetDetailActivity.class,
                        new String[] { "ID", "SKIP_MODE" }, new Object[] {
                        data.getId(), StockDetailTarget.SHLS_TO_DETAIL.ordinal() }, false);
                break;
            case GSTK:
            case GSYF:
            case GSYFFJ:
            case GSJS:
            case GSJSFJ:
            case GSXDJS:
            case GSXDJSFJ:
                DialogUtils.showDialog(this, SupplierSettlementDocNetDetailDialogFragment.newInstanceShowAnti(data));
                break;
            default:
                break;
        }
    }

    @Override
    protected void requestData() {
        // Only the by-month mode rewrites the action label.
        if (byMonth) {
            binding.actionText.setText("按月查询");
        }
        // The same call serves both modes. The byMonth flag and the summary window tell the
        // presenter which kind of query to make.
        presenter.loadDzPage(lastId, supplier.getId(), startDate, endDate, summaryStartTime, summaryEndTime, byMonth, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.statusText.setText("单数: " + summary.getRecordCount() + "单");
        // This requires the summary delivered for this screen to be a DateRangeFilter; any other
        // type would throw here. The local variable shadows the field.
        DateRangeFilter summary = (DateRangeFilter) this.summary;
        // The count label is refreshed in both modes, but the dates are taken over only in
        // by-month mode.
        if (!byMonth) return;

        // The window is updated only when both ends are present; otherwise the previous window is
        // kept.
        if (summary.getSt() != null && summary.getEt() != null) {
            summaryStartTime = summary.getSt();
            summaryEndTime = summary.getEt();
        }

        if (summary.getStartTime() != null && summary.getEndTime() != null) {
            startDate = DateUtils.formatDate(DateUtils.parse(summary.getStartTime()));
            // The end is formatted as the end of its day, so the range covers the whole last day.
            // Both views show only the date part.
            endDate = DateUtils.formatDayEnd(DateUtils.parse(summary.getEndTime()));
            startDateView.setText(DateUtils.formatDate(startDate));
            endDateView.setText(DateUtils.formatDate(endDate));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration happens before the supplier check, so it also happens on the error path.
        // onDestroy undoes it in either case.
        EventBus.getDefault().register(this);
        initDateViews();

        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");

        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // Created only after a valid supplier is found, because requestData reads both the
        // presenter and the supplier.
        presenter = new SupplyDzPresenter(this, this);

        reload();
    }

    @Override
    public void showSupplyStats(List<SupplyOrder> dataList, SummaryData summary) {
        if (dataList.isEmpty()) {
            showToastMessage("暂无数据");
            return;
        }
        // The printed time span comes from the first and last rows' created times, so it follows
        // the order of the list.
        PrinterFactory.create().queueSupplierList(supplier, dataList, DateUtils.formatDateTime(dataList.get(0).getCreatedTime()),
                DateUtils.formatDateTime(dataList.get(dataList.size() - 1).getCreatedTime()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(SupplierShlsActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        BusEvent eventCode = eventMessage.eventCode;
        // Either event means the underlying documents changed. The screen returns to by-month mode
        // and reloads from the first page; other events are ignored.
        if (eventCode == BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC || eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC) {
            byMonth = true;
            reload();
        }
    }

    @Override
    protected void onDateRangeSelected(int startYear, int startMonth, int startDay,
                                       String startDate, String endDate) {
        // The flag is cleared before the base handling runs, so that handling already sees the
        // date-range mode.
        byMonth = false;
        super.onDateRangeSelected(startYear, startMonth, startDay, startDate, endDate);
    }

    @Override
    protected void onMonthPicked(int year, int birthYear, int month, View v) {
        byMonth = false;
        super.onMonthPicked(year, birthYear, month, v);
    }

    @OnClick({ R.id.zdlsBtn, R.id.workBtn, R.id.btnWork })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zdlsBtn:
                // Opens the other list for the same supplier with the current date range, passing
                // true as the last argument of start.
                ActivityNavigator.start(this, SupplierZdlsActivity.class,
                        new String[] { "SUPPLIER", "START_TIME", "END_TIME" },
                        new Object[] { supplier, startDate, endDate }, true);
                break;
            case R.id.workBtn:
                showMonthPicker();
                break;
            case R.id.btnWork:
                // Same rule as the other print button. If fewer rows are loaded than the summary
                // counts, everything for the supplier and range is requested; otherwise the loaded
                // rows are printed.
                if (summary == null) break;
                if (summary.getRecordCount() != dataList.size()) {
                    presenter.loadDzAll(supplier.getId(), startDate, endDate);
                } else {
                    showSupplyStats(dataList, summary);
                }
                break;
            default:
                break;
        }
    }
}
