/*
 * Shows one member's statement list, a paged list of documents loaded for the VIP passed in the
 * "VIP" extra. Each page request carries the last row's id as a cursor, the filter dates and the
 * server's own time range, so each call picks up where the last one ended. When the summary
 * arrives, it fills the totals line and the receivable balance, and may replace the filter dates
 * with the server's range. The refresh flag decides that: events from other screens turn it on,
 * and a date pick or reset turns it off. The buttons print, show stats or fetch a share link, and
 * row taps open a detail screen chosen by document type.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.AmountDialogBuilder;
import com.belmero.czb.hd.databinding.ActivityVipDzBinding;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.util.WeChatShareUtils;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.OrderKind;
import com.belmero.czb.hd.presenter4.SharePresenter;
import com.belmero.czb.hd.mvp.view.SaleListView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.adapter.VipDzAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipDzActivity extends SimpleListDataActivity<Sale, VipDzAdapter, ActivityVipDzBinding> implements SaleListView {
    /** Id of the last loaded row, sent as the page cursor; null while nothing is loaded. */
    private String lastId;
    private Vip vip;                            // 会员对象
    private SharePresenter presenter;
    private String summaryStartTime, summaryEndTime;
    private boolean refresh = true;             // 为true时按服务端返回的时间范围更新筛选日期

    /**
     * Kept from the summary's "others" map so the print path and the share dialog reuse the last
     * parsed values; if a parse fails, the previous value stays.
     */
    private double accountBalance;              // 账户余额
    private double timeAccountBalance;          // 时间账户余额

    @Override
    protected void initLoadingDialog() {
        // An empty list leaves no row to continue from, so the cursor is cleared and the next
        // request starts from the beginning.
        if (dataList.isEmpty()) {
            lastId = null;
        } else {
            lastId = dataList.get(dataList.size() - 1).getId();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipDzAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // The three trailing flags are the base list state plus refresh; refresh is what lets the
        // server send back a time range this screen will adopt in resetSummary.
        presenter.fetchSalesPage(lastId, vip.getId(), startDate, endDate, summaryStartTime, summaryEndTime, pendingRefresh, refresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        if (summary == null) { return; }
        // The summary is cast unchecked, so a summary object that is not a DateRangeFilter would
        // throw here.
        DateRangeFilter drFilter = (DateRangeFilter) summary;

        // Each flag is true when its count or money is non-zero; a null value counts as 0, so
        // missing fields never switch an extra section on.
        boolean hasSyzk = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0.0) != 0 || NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0.0) != 0;
        boolean hasTyzk = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0.0) != 0 || NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0.0) != 0;
        boolean hasCztk = NullableValues.getDoubleOrDefault(summary.getSzMoney(), 0.0) != 0;
        boolean hasQttk = NullableValues.getDoubleOrDefault(summary.getExtraMoney(), 0.0) != 0;
        boolean hasQkzk = NullableValues.getDoubleOrDefault(summary.getQkMoney(), 0.0) != 0;

        // The divider is shown only when at least one extra amount is non-zero, and it hides again
        // when a later summary has none.
        if (!hasQttk && !hasSyzk && !hasTyzk && !hasCztk && !hasQkzk) { binding.extraDivider.setVisibility(View.GONE); } else { binding.extraDivider.setVisibility(View.VISIBLE); }

        // The unpacked count is appended in brackets only when non-zero, as in "件数: 12(3)". The
        // total amount is passed as an empty string unless an extra amount exists.
        binding.summaryTv.setText(TextEllipsisUtils.joinWithSpaces(
                "单数: " + summary.getRecordCount(),
                "件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) + (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0.0) == 0 ? "" : ("(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")")),
                "重量: " + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()),
                "金额: " + DecimalUtils.formatNumber(summary.getRealMoney()),
                hasQttk || hasSyzk || hasTyzk || hasCztk || hasQkzk ? "总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : ""
        ));
        // Server dates are adopted only while refresh is on, so a range the user picked is not
        // replaced by the reply to its own query.
        if (refresh) {
            // The server's summary range is kept only when both ends are present, and it is sent
            // back on the next request.
            if (drFilter.getSt() != null && drFilter.getEt() != null) { summaryStartTime = drFilter.getSt(); summaryEndTime = drFilter.getEt(); }
            if (drFilter.getStartTime() != null && drFilter.getEndTime() != null) {
                // The end is run through formatDayEnd while the start uses formatDate; keep the
                // two calls distinct.
                startDate = DateUtils.formatDate(DateUtils.parse(drFilter.getStartTime()));
                endDate = DateUtils.formatDayEnd(DateUtils.parse(drFilter.getEndTime()));
                // The labels are formatted from the raw server strings, while the query fields
                // above go through parse first.
                startDateView.setText(DateUtils.formatDate(drFilter.getStartTime()));
                endDateView.setText(DateUtils.formatDate(drFilter.getEndTime()));
            }
        }

        if (drFilter.getOthers() != null) {
            if (drFilter.getOthers().get("accountBalance") != null) {
                try {
                    // The value is read through toString, so both numeric and string entries
                    // parse; anything unparseable shows a toast and leaves the old balance.
                    this.accountBalance = Double.parseDouble(drFilter.getOthers().get("accountBalance").toString());
                    // Shown negated: a balance of -250 reads as a receivable of 250.
                    binding.accountBalanceTv.setText("应收欠款: " + DecimalUtils.formatNumber(-accountBalance));
                } catch (Exception ex) { ToastUtils.showCentered("数据异常"); }
            }
            if (drFilter.getOthers().get("timeAccountBalance") != null) {
                try {
                    this.timeAccountBalance = Double.parseDouble(drFilter.getOthers().get("timeAccountBalance").toString());
                } catch (Exception ex) { ToastUtils.showCentered("数据异常"); }
            }
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // Guards taps that arrive with a position outside the current group list.
        if (position < 0 || position >= groupList.size()) { return; }
        MultiTypeItem mti = groupList.get(position);
        Sale sale = null;
        // Only DocumentRecord rows carry a sale; taps on any other row type fall through to the
        // null return below.
        if (mti.getData() instanceof DocumentRecord) {
            sale = ((DocumentRecord) mti.getData()).getSale();
        }
        if (sale == null) { return; }
        // Sale and return types open the full detail screen. Settlement and refund types open the
        // settlement dialog, and debt types open the debt dialog. Basket types open the basket
        // dialog, and any other type does nothing.
        switch ((BillType.of(sale.getDocumentType()))) {
            case XS:
            case XT:
            case XSFJ:
            case XTFJ:
                // The detail screen gets the document id and the DZ_TO_DETAIL ordinal under
                // SKIP_MODE.
                ActivityNavigator.start(this, SaleDocNetDetailActivity.class,
                        new String[]{"ID", "SKIP_MODE"},
                        new Object[]{sale.getId(), DetailTarget.DZ_TO_DETAIL.ordinal()}, false);
                break;
            case HYTK:
            case HYCZ:
            case HYCZFJ:
            case HYJS:
            case HYJSFJ:
            case HYXDJS:
            case HYXDJSFJ:
                DialogUtils.showDialog(this,
                        VipSettlementDocNetDetailDialogFragment.newInstance(sale));
                break;
            case HYQK:
            case HYQKFJ:
                DialogUtils.showDialog(this,
                        VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(sale));
                break;
            case SY:
            case TY:
            case SYFJ:
            case TYFJ:
                DialogUtils.showDialog(this,
                        BasketDocDetailDialogFragment.newInstance(sale.getId()));
                break;
            default:
                break;
        }
    }

    @Override
    public void share(String url) {
        // The amount header uses the same negated balance as the receivable label, so the shared
        // figure matches the screen.
        WeChatShareUtils.shareMiniProgram(this,
                new AmountDialogBuilder(this, -accountBalance).build(),
                url, OrderKind.DZ.getDesc(vip.getVipName()));
    }

    /** EventBus ······················································ */
    @Override
    protected void onDestroy() { EventBus.getDefault().unregister(this); super.onDestroy(); }

    /**
     * Runs on the main thread, so reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        BusEvent eventCode = message.eventCode;
        // Any of these three events sets refresh, so the reload adopts the server's date range
        // again.
        if (eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC || eventCode == BusEvent.EVENT_HANDLE_DOC
                || eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            refresh = true;
            reload();
        }
    }

    /** 事件处理 ······················································ */

    @OnClick({R.id.btnReset, R.id.btnQuery, R.id.btnStat, R.id.btnPrint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // If fewer rows are loaded than the summary's record count, the full set is requested
            // from the presenter; otherwise the loaded list is printed directly with a deposit of
            // 0. Nothing happens before a summary exists.
            case R.id.btnQuery: if (summary == null) break; if (summary.getRecordCount() != dataList.size()) { presenter.fetchShareRecords(vip.getId(), startDate, endDate, refresh); } else { submit(dataList, summary, 0, accountBalance, timeAccountBalance); } break;
            case R.id.btnStat: DocStatPopup.show(this, summary, view, false); break;
            // Reset reloads with refresh off, so the dates now in the filter are kept.
            case R.id.btnReset: refresh = false; reload(); break;
            case R.id.btnPrint: presenter.fetchShareUrl(vip.getId(), startDate, endDate, refresh); break;
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registered before the null check, so the unregister in onDestroy also matches the
        // early-return path.
        EventBus.getDefault().register(this);
        this.vip = (Vip) getIntent().getSerializableExtra("VIP");
        // Without a VIP the screen shows the error dialog and stops, leaving presenter null and
        // nothing loaded.
        if (vip == null) { AppHelper.showDataErrorDialog(this); return; }
        binding.vipNameTv.setText(vip.getVipName());
        presenter = new SharePresenter(this, this);
        // 请求数据
        reload();
    }

    @Override
    protected void onDateRangeSelected(int date1, int date2, int day, String startDate, String endDate) {
        // Refresh is cleared before the base class handles the new range, so the coming summary
        // cannot overwrite the user's dates.
        refresh = false;
        super.onDateRangeSelected(date1, date2, day, startDate, endDate);
    }

    @Override
    public void submit(List<Sale> saleList, SummaryData saleSummaryData, double deposit, double accountBalance, double timeAccountBalance) {
        // An empty list only shows a toast and queues nothing.
        if (saleList.isEmpty()) { showToastMessage("暂无数据"); return; }
        // The printed period runs from the first row's created time to the last row's, so it
        // depends on the list's order.
        PrinterFactory.create().queueVipSummary(vip, saleList, saleSummaryData, deposit, accountBalance, timeAccountBalance,
                DateUtils.formatDateTime(saleList.get(0).getCreatedTime()),
                DateUtils.formatDateTime(saleList.get(saleList.size() - 1).getCreatedTime()));
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_vip_dz; }
}
