/*
 * Shows a member's paged history of documents (Sale rows) and routes a tapped row to a detail
 * screen or dialog chosen by its bill type. Pages are loaded through DzListPresenter, with the id
 * of the last loaded row as the cursor. The activity starts in month mode, where each summary
 * returned can reset the date range and the summary times sent with the next request. Picking a
 * month or a date range turns that mode off, and three bus events turn it back on and reload. The
 * query button queues the record set for printing, fetching every record first when only some
 * pages are loaded.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivityVipShlsBinding;
import com.belmero.czb.hd.presenter4.DzListPresenter;
import com.belmero.czb.hd.mvp.view.VipShlsView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.vip.adapter.VipShlsAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipShlsActivity extends SimpleListDataActivity<Sale, VipShlsAdapter, ActivityVipShlsBinding> implements VipShlsView {
    /** Id of the last loaded row, sent as the page cursor; null while nothing is loaded. */
    private String lastId;

    private DzListPresenter presenter;
    private Vip vip;

    /**
     * Summary range taken from the summary's st/et values in month mode and sent back with every
     * page request.
     */
    private String summaryStartTime;
    private String summaryEndTime;

    /**
     * Starts true and is only set true again by the bus events; while true, requestData sets the
     * month label and resetSummary adopts the summary's ranges.
     */
    private boolean monthQuery = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_shls;
    }

    @Override
    protected void initLoadingDialog() {
        // Derives the page cursor from the rows in hand: with 3 rows loaded it takes the third
        // row's id, and with none it is null, so no cursor is sent.
        lastId = dataList.isEmpty() ? null : dataList.get(dataList.size() - 1).getId();
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipShlsAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // Outside month mode the label is left as it is.
        if (monthQuery) {
            binding.monthQueryTv.setText("按月查询");
        }

        // Sends both the list range (startDate/endDate) and the summary range kept from the last
        // month-mode summary, along with the current lastId cursor.
        presenter.loadDzPage(lastId, vip.getId(), startDate, endDate, summaryStartTime, summaryEndTime, monthQuery, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.docCountTv.setText("单数: " + summary.getRecordCount() + "单");
        // The summary must be a DateRangeFilter here, or this cast throws ClassCastException.
        DateRangeFilter filter = (DateRangeFilter) summary;

        if (monthQuery) {
            // Each pair is copied only when both ends are present, so a summary missing either end
            // keeps the previous range.
            if (filter.getSt() != null && filter.getEt() != null) {
                this.summaryStartTime = filter.getSt();
                this.summaryEndTime = filter.getEt();
            }

            if (filter.getStartTime() != null && filter.getEndTime() != null) {
                // Both bounds are parsed from the summary and re-formatted, the end through
                // formatDayEnd, while the views show just the date of each.
                this.startDate = DateUtils.formatDate(DateUtils.parse(filter.getStartTime()));
                this.endDate = DateUtils.formatDayEnd(DateUtils.parse(filter.getEndTime()));

                startDateView.setText(DateUtils.formatDate(startDate));
                endDateView.setText(DateUtils.formatDate(endDate));
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the vip check so that the unregister in onDestroy has a matching
        // registration even when the activity finishes at once.
        EventBus.getDefault().register(this);
        initViews();
        vip = (Vip) getIntent().getSerializableExtra("VIP");

        // Without a VIP extra there is nothing to query, so the screen closes before the presenter
        // is created.
        if (vip == null) {
            finish();
            return;
        }

        presenter = new DzListPresenter(this,this);
        // presenter and vip are set before reload, since requestData reads both.
        reload();
    }

    @Override
    public void onDataLoaded(List<Sale> dzList, SummaryData summaryData) {
        // An empty result only shows a toast, and nothing is queued for printing.
        if (dzList.isEmpty()) {
            showToastMessage("暂无数据");
            return;
        }

        // The printed range runs from the first row's creation time to the last row's, so it
        // follows list order; with one row both ends are the same time.
        PrinterFactory.create().queueVipList(vip, dzList, DateUtils.formatDateTime(dzList.get(0).getCreatedTime()), DateUtils.formatDateTime(dzList.get(dzList.size() - 1).getCreatedTime()));
    }

    @Override
    protected void onItemClicked(int position) {
        // Out-of-range positions and null rows are ignored.
        if ((position >= 0) && (position < dataList.size())) {
            Sale sale = dataList.get(position);
            if (sale == null) {
                return;
            }

            BillType billType = BillType.of(sale.getDocumentType());
            // Sale types and their FJ variants open a detail activity, the HY* types open a
            // settlement or history-debt dialog, the SY/TY types open a basket dialog, and any
            // other type does nothing.
            switch (billType) {
                case XS:
                case XT:
                case XSFJ:
                case XTFJ: {
                    // The detail screen receives the row id, and the ordinal of SHLS_TO_DETAIL as
                    // its skip mode.
                    ActivityNavigator.start(this,
                            SaleDocNetDetailActivity.class,
                            new String[]{"ID", "SKIP_MODE"},
                            new Object[]{sale.getId(), DetailTarget.SHLS_TO_DETAIL.ordinal()}
                            , false);
                    break;
                }

                case HYTK:
                case HYCZ:
                case HYCZFJ:
                case HYJS:
                case HYJSFJ:
                case HYXDJS:
                case HYXDJSFJ: {
                    DialogUtils.showDialog(this, VipSettlementDocNetDetailDialogFragment.newInstance(sale));
                    break;
                }

                case HYQK:
                case HYQKFJ: {
                    DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(sale));
                    break;
                }

                case SY:
                case TY:
                case SYFJ:
                case TYFJ: {
                    DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(sale.getId()));
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        BusEvent busEvent = msg.eventCode;
        // Any of these three events switches back to month mode before reloading, so the next
        // summary can reset the range.
        if (busEvent == BusEvent.EVENT_HANDLE_VIP_PAY_DOC || busEvent == BusEvent.EVENT_HANDLE_DOC || busEvent == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            monthQuery = true;
            reload();
        }
    }

    @OnClick({R.id.zdls, R.id.month, R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.month: {
                showMonthPicker();
                break;
            }

            case R.id.zdls: {
                // Passes the current list range, so the other screen receives the same dates.
                ActivityNavigator.start(this, VipZdlsActivity.class, new String[]{"VIP", "START_TIME", "END_TIME"}, new Object[]{vip, startDate, endDate}, true);
                break;
            }

            case R.id.query: {
                // Load every record first when only some pages are loaded
                if (summary == null) break;
                // Example: with a count of 45 and 20 rows loaded, all records are fetched; with 45
                // of 45 loaded, the rows in hand go straight to onDataLoaded for printing.
                if (summary.getRecordCount() != dataList.size()) {
                    presenter.loadAllDz(vip.getId(), startDate, endDate);
                } else {
                    onDataLoaded(dataList, summary);
                }

                break;
            }
        }
    }

    @Override
    protected void onDateRangeSelected(int startYear, int startMonth, int startDay, String startTime, String endTime) {
        // Month mode is cleared before delegating, so that resetSummary no longer overwrites the
        // range the user chose.
        monthQuery = false;
        super.onDateRangeSelected(startYear, startMonth, startDay, startTime, endTime);
    }

    @Override
    protected void onMonthPicked(int year, int month, int day, View view) {
        // As with a range pick, a picked month leaves month mode off until one of the bus events
        // turns it back on.
        monthQuery = false;
        super.onMonthPicked(year, month, day, view);
    }
}
