/*
 * Lists one VIP's bills for a date range, shows their count and debt total, and opens the matching
 * detail screen or dialog for a tapped bill. initData reads the VIP from the intent, registers for
 * bus events and calls reload. requestData passes the paging cursor from initLoadingDialog, the
 * date ranges and the flags to VipDzSaleListPresenter, and resetSummary writes the returned
 * totals. The initialLoad flag decides whether the server's summary dates replace the local range.
 * It is true for the first load and for reloads triggered by events, and false after a manual
 * refresh or a picked date range.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.AmountDialogBuilder;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.OrderKind;
import com.belmero.czb.hd.databinding.ActivityVipAllBillSqzdBinding;
import com.belmero.czb.hd.presenter4.VipDzSaleListPresenter;
import com.belmero.czb.hd.mvp.view.BillListView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.WeChatShareUtils;
import com.belmero.czb.hd.vip.adapter.VipAllBillSqzdAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipAllBillSqzdActivity extends
        SimpleListDataActivity<Sale, VipAllBillSqzdAdapter, ActivityVipAllBillSqzdBinding> implements
        BillListView {

    private VipDzSaleListPresenter presenter;
    /**
     * Summary window from the server; it is kept only from an initial-load summary in which both
     * ends are present, and it is sent back with every request.
     */
    private String summaryStartTime;
    private String summaryEndTime;
    private Vip vip;
    /**
     * True while a returned summary may overwrite the date range and the summary window;
     * resetSummary reads it.
     */
    private boolean initialLoad = true;

    /**
     * Created timestamp of the last record already in dataList, or null for an empty list;
     * requestData sends it as the first argument of loadSales.
     */
    private Long lastCreatedTimestamp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_all_bill_sqzd;
    }

    @Override
    protected void initLoadingDialog() {
        // An empty list clears the cursor, so the next request goes without one; for rows stamped
        // 100, 90 and 80 the cursor becomes 80, the value of the final element.
        if (dataList.isEmpty()) {
            lastCreatedTimestamp = null;
        } else {
            lastCreatedTimestamp = dataList.get(dataList.size() - 1).getCreatedTimestamp();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipAllBillSqzdAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        presenter.loadSales(lastCreatedTimestamp, vip.getId(), startDate, endDate, summaryStartTime, summaryEndTime,
                pendingRefresh, initialLoad, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // The summary is cast to DateRangeFilter, so any other SummaryData type throws
        // ClassCastException here; the count and debt labels refresh on every call.
        DateRangeFilter mSummary = (DateRangeFilter) summary;
        binding.textTenth.setText("单数: " + mSummary.getRecordCount());
        binding.textNinth.setText("欠款: " + DecimalUtils.formatNumber(mSummary.getQkMoney()));
        // Only an initial load lets the server's dates replace the window and the visible range;
        // after a manual refresh or a date pick the user's range stays.
        if (initialLoad) {
            // Each pair is adopted only when both of its ends are non-null, so a half-filled
            // summary leaves the previous values in place.
            if (mSummary.getSt() != null && mSummary.getEt() != null) {
                summaryStartTime = mSummary.getSt();
                summaryEndTime = mSummary.getEt();
            }
            if (mSummary.getStartTime() != null && mSummary.getEndTime() != null) {
                startDate = DateUtils.formatDate(DateUtils.parse(mSummary.getStartTime()));
                // The end date goes through formatDayEnd while the start uses formatDate.
                endDate = DateUtils.formatDayEnd(DateUtils.parse(mSummary.getEndTime()));
                startDateView.setText(DateUtils.formatDate(startDate));
                endDateView.setText(DateUtils.formatDate(endDate));
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, which runs before super.onDestroy.
        EventBus.getDefault().register(VipAllBillSqzdActivity.this);
        // Without a VIP extra, the data error dialog is shown and setup stops before the presenter
        // is created or any load starts.
        vip = (Vip) getIntent().getSerializableExtra("VIP");

        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        } else {
            binding.textThird.setText(vip.getVipName());
        }

        presenter = new VipDzSaleListPresenter(this, this);
        reload();
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions out of range, and items whose data is not a DocumentRecord carrying a sale,
        // are ignored.
        if (position >= 0 && position < groupList.size()) {
            MultiTypeItem mObj = groupList.get(position);
            Sale mSale = null;
            if (mObj.getData() instanceof DocumentRecord) {
                DocumentRecord docRecord = ((DocumentRecord) mObj.getData());
                mSale = docRecord.getSale();
            }
            if (mSale == null) { // 判断有效性
                return;
            }
            // The document type picks the target: VIP settlement types, history debt types and
            // basket types each open their own dialog, and a type that matches no case does
            // nothing.
            BillType billType = BillType.of(mSale.getDocumentType());
            switch (billType) {
                case XS:
                case XT:
                case XSFJ:
                case XTFJ:
                    // 销售单，退货单，反销售单，反销售退货单都前往详情
                    ActivityNavigator.start(this, SaleDocNetDetailActivity.class,
                            new String[]{"ID", "SKIP_MODE"},
                            new Object[]{mSale.getId(), DetailTarget.ALL_DZ_TO_DETAIL.ordinal()}, false);
                    break;

                case HYTK:
                case HYCZ:
                case HYCZFJ:
                case HYJS:
                case HYJSFJ:
                case HYXDJS:
                case HYXDJSFJ:
                    DialogUtils.showDialog(this, VipSettlementDocNetDetailDialogFragment.newInstance(mSale));
                    break;

                case HYQK:
                case HYQKFJ:
                    DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(mSale));
                    break;

                case SY:
                case TY:
                case SYFJ:
                case TYFJ:
                    DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(mSale.getId()));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showShareUrl(String payUrl) {
        // The share view is built around the summary's debt total and sent to WeChat as a
        // mini-program, with the pay URL from the presenter and a title derived from the VIP name.
        AmountDialogBuilder builder = new AmountDialogBuilder(this, summary.getQkMoney());
        View mView = builder.build();
        WeChatShareUtils.shareMiniProgram(this, mView, payUrl, OrderKind.DZ.getDesc(vip.getVipName()));
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent message) {
        // Only the settlement-selection event closes this screen; every other BusEvent value is
        // ignored.
        if (message == BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT) {
            finish();
        }
    }

    @OnClick({R.id.iv_share, R.id.actionView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionView:
                // A manual refresh keeps the dates now on screen instead of taking the server's
                // dates again.
                initialLoad = false;
                reload();
                break;

            case R.id.iv_share:
                // The share request uses the current range and initialLoad; the URL it produces
                // arrives in showShareUrl.
                presenter.loadShareUrl(vip.getId(), startDate, endDate, initialLoad);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        BusEvent message = event.eventCode;
        if (message == BusEvent.EVENT_HANDLE_VIP_PAY_DOC ||
                message == BusEvent.EVENT_HANDLE_DOC ||
                message == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            // Document changes reload with initialLoad set to true, so the server's summary dates
            // replace the range once more.
            initialLoad = true;
            reload();
        }
    }


    @Override
    protected void onDateRangeSelected(int startYear, int startMonth, int startDay, String startDate, String endDate) {
        // The flag is cleared before the superclass handles the new range, so any summary that
        // follows keeps the picked dates.
        initialLoad = false;
        super.onDateRangeSelected(startYear, startMonth, startDay, startDate, endDate);
    }

    @Override
    public void showStats(List<MultiTypeItem> groupList, List<Sale> dataList, SummaryData summary) {
        super.showStats(groupList, dataList, summary);
        // Load-more is switched off after each result is shown, so the adapter does not ask for
        // more pages at the end of the list.
        adapter.setEnableLoadMore(false);
    }
}
