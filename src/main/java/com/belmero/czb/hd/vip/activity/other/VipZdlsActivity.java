/*
 * Shows one member's documents as a paged list with a summary line, and lets the user open, print
 * or filter them. initData takes the member from the intent and starts loading; requestData sends
 * the last-row cursor, member id, date range and mode flags to DeliveryPresenter. resetSummary
 * fills the summary text and, in month mode, adopts the date range the summary reports. The
 * monthQuery flag picks month or day querying: the day button and the pickers clear it, while
 * document events and result 113 set it again and reload.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivityVipZdlsBinding;
import com.belmero.czb.hd.presenter4.DeliveryPresenter;
import com.belmero.czb.hd.mvp.view.DeliveryView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.vip.adapter.VipZdlsAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipCkzdSettlementDocFragment;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipZdlsActivity extends SimpleListDataActivity<Sale, VipZdlsAdapter, ActivityVipZdlsBinding> implements DeliveryView {
    /** Id of the last loaded row, sent as the page cursor; null while nothing is loaded. */
    private String lastId;

    /**
     * Created only after a member is found, so it stays null on the data-error path.
     */
    private DeliveryPresenter presenter;

    /**
     * Read from the "VIP" intent extra; its id keys every list, export and navigation request.
     */
    private Vip vip;

    /**
     * Text form of the range, copied from the summary's st/et in month mode and sent to the
     * presenter next to startDate/endDate.
     */
    private String startDateText;
    private String endDateText;

    /** true：月查询，false：日查询 */
    private boolean monthQuery = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Registers before the member check, so the unregister in onDestroy stays paired even when
        // the error dialog returns early.
        EventBus.getDefault().register(this);

        vip = (Vip) getIntent().getSerializableExtra("VIP");

        // Without a member the screen shows the error dialog and never loads, since requestData
        // dereferences both vip and presenter.
        if (null == vip) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        presenter = new DeliveryPresenter(this, this);

        reload();
    }

    /**
     * Sets the page cursor from the last loaded row. An empty list gives null, which requests the
     * first page; rows with ids a, b, c give "c".
     */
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
        // The adapter is backed by groupList, not dataList, so click positions index the grouped
        // items.
        bindAdapter(new VipZdlsAdapter(this, groupList));

        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.tv_qk_action) {
                // Assumes the item at this position holds a DocumentRecord; any other data type
                // would fail the cast.
                DocumentRecord record = (DocumentRecord) groupList.get(position).getData();

                // A zero paid amount opens nothing. The comparison is exact, so only a true 0 is
                // skipped.
                if (record.getQkPaidMoney() == 0D) {
                    return;
                }

                DialogUtils.showDialog(this, VipCkzdSettlementDocFragment.newInstance(record.getSale()));
            }
        });
    }

    @Override
    protected void requestData() {
        // Only month mode restores the month caption on the centre label; day mode leaves the
        // label as it is.
        if (monthQuery) {
            binding.drawableCenterText.setText("按月查询");
        }

        // lastId decides whether this fetches the first page or the page after the last loaded
        // row; pendingRefresh and loadingMore come from the base class.
        presenter.fetchDeliveryPage(lastId, vip.getId(), startDate, endDate, startDateText, endDateText,
                pendingRefresh, monthQuery, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Nothing is updated before a summary has arrived.
        if (null == summary) {
            return;
        }

        // The summary object must also be a DateRangeFilter, or this cast throws.
        DateRangeFilter dateRangeFilter = (DateRangeFilter) summary;

        // Null counts and amounts count as 0, so each flag is true only when its value is nonzero.
        boolean syFlag = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0D) != 0
                || NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0D) != 0;

        boolean tyFlag = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0D) != 0
                || NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0D) != 0;

        boolean szFlag = NullableValues.getDoubleOrDefault(summary.getSzMoney(), 0D) != 0;

        boolean extraFlag = NullableValues.getDoubleOrDefault(summary.getExtraMoney(), 0D) != 0;

        boolean qkFlag = NullableValues.getDoubleOrDefault(summary.getQkMoney(), 0D) != 0;

        // The subtitle shows only when at least one of the extra categories is nonzero.
        if (!extraFlag && !syFlag && !tyFlag && !szFlag && !qkFlag) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
        }

        // The unpack count is added in parentheses only when nonzero. The total piece is an empty
        // string unless some extra category is nonzero.
        binding.remarkText.setText(TextEllipsisUtils.joinWithSpaces("单数: " + summary.getRecordCount(),
                "件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) + (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) != 0
                        ? "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" : ""),
                "重量: " + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()),
                "金额: " + DecimalUtils.formatNumber(summary.getRealMoney()),
                extraFlag || syFlag || tyFlag || szFlag || qkFlag ? "总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : ""));

        // In month mode the range reported by the summary replaces the local one, so exports, the
        // day query and the shls screen use it. Each pair is replaced only when both of its ends
        // are present.
        if (monthQuery) {
            if (dateRangeFilter.getSt() != null && dateRangeFilter.getEt() != null) {
                this.startDateText = dateRangeFilter.getSt();
                this.endDateText = dateRangeFilter.getEt();
            }

            if (dateRangeFilter.getStartTime() != null && dateRangeFilter.getEndTime() != null) {
                // The end date is stretched to the end of its day, so the last day's documents
                // fall inside the range.
                this.startDate = DateUtils.formatDate(DateUtils.parse(dateRangeFilter.getStartTime()));
                this.endDate = DateUtils.formatDayEnd(DateUtils.parse(dateRangeFilter.getEndTime()));

                this.startDateView.setText(DateUtils.formatDate(startDate));
                this.endDateView.setText(DateUtils.formatDate(endDate));
            }
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // Ignores stale or out-of-range positions.
        if (position < 0 || position >= groupList.size()) {
            return;
        }

        MultiTypeItem item = groupList.get(position);
        // Items without a DocumentRecord, or records without a sale, open nothing.
        Sale sale = item.getData() instanceof DocumentRecord ? ((DocumentRecord) item.getData()).getSale() : null;

        if (null == sale) {
            return;
        }

        // Four families of bill types each open their own detail view; any type not listed reaches
        // default and opens nothing.
        switch (BillType.of(sale.getDocumentType())) {
            case XS:
            case XT:
            case XSFJ:
            case XTFJ:
                // 商品销售详情
                String[] paramsKey = {"ID", "SKIP_MODE"};
                // SKIP_MODE carries the enum ordinal, so reordering DetailTarget constants changes
                // what the detail screen receives.
                Object[] paramsValue = { sale.getId(), DetailTarget.ZDLS_TO_DETAIL.ordinal() };
                ActivityNavigator.start(this, SaleDocNetDetailActivity.class, paramsKey, paramsValue, false);
                break;
            case HYTK:
            case HYCZ:
            case HYCZFJ:
            case HYJS:
            case HYJSFJ:
            case HYXDJS:
            case HYXDJSFJ:
                // 客户充值、退款、结算单详情
                DialogUtils.showDialog(this, VipSettlementDocNetDetailDialogFragment.newInstance(sale));
                break;
            case HYQK:
            case HYQKFJ:
                // 赊销单详情
                DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(sale));
                break;
            case SY:
            case TY:
            case SYFJ:
            case TYFJ:
                // 押金单详情
                DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(sale.getId()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 113 acts: it returns to month mode and reloads. Every other result is
        // ignored.
        switch (resultCode) {
            case 113:
                monthQuery = true;

                reload();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDateRangeSelected(int selectType, int startYear, int startMonth, String startDate, String endDate) {
        // The flag is cleared before delegating, so it is already false when the superclass
        // applies the chosen range.
        monthQuery = false;

        super.onDateRangeSelected(selectType, startYear, startMonth, startDate, endDate);
    }

    @Override
    protected void onMonthPicked(int startYear, int startMonth, int mSelectType, View viewDate) {
        // Choosing a month from the picker also switches to day mode before the superclass handles
        // it.
        monthQuery = false;

        super.onMonthPicked(startYear, startMonth, mSelectType, viewDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it, the destroyed activity would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // A bare BusEvent triggers a reload only for EVENT_HANDLE_DOC.
        if (event == BusEvent.EVENT_HANDLE_DOC) {
            monthQuery = true;
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        BusEvent eventCode = eventMessage.eventCode;
        // Wrapped messages reload for three codes, each time returning to month mode first.
        if (eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC || eventCode == BusEvent.EVENT_HANDLE_DOC
                || eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            monthQuery = true;
            reload();
        }
    }

    @OnClick({R.id.btn_day_query, R.id.btn_export, R.id.btn_stat, R.id.btn_date, R.id.btn_shls})
    public void onViewClicked(View view) {
        // The five buttons are bound to this handler by VipZdlsActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.btn_day_query:
                // Keeps the current dates but queries by day from the first page.
                monthQuery = false;
                reload();
                break;
            case R.id.btn_export:
                // Export does nothing without a summary. If fewer rows are loaded than the summary
                // counts (for example 20 of 50), it asks the presenter for every document instead
                // of printing the partial list.
                if (summary == null) break;
                if (summary.getRecordCount() != dataList.size()) {
                    presenter.fetchAllDeliveries(vip.getId(), startDate, endDate, monthQuery);
                    break;
                }
                showSettlement(dataList, summary, 0D);
                break;
            case R.id.btn_stat:
                DocStatPopup.show(this, summary, view, false);
                break;
            case R.id.btn_date:
                showMonthPicker();
                break;
            case R.id.btn_shls:
                String[] params = { "VIP", "START_TIME", "END_TIME" };
                // Passes the member and the current date range, which month mode may have taken
                // from the summary.
                ActivityNavigator.start(this, VipShlsActivity.class, params, new Object[] { vip, startDate, endDate }, true);
                break;
        }
    }

    @Override
    public void showSettlement(List<Sale> dataList, SummaryData summary, double zqysjk) {
        // An empty list shows a toast and prints nothing.
        if (dataList.isEmpty()) {
            showToastMessage("暂无数据");
            return;
        }

        // The printed time span comes from the first and last rows' created times, so it follows
        // the list's order.
        PrinterFactory.create().queueVipDetail(vip, dataList, summary, DateUtils.formatDateTime(dataList.get(0).getCreatedTime()),
                DateUtils.formatDateTime(dataList.get(dataList.size() - 1).getCreatedTime()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_zdls;
    }

}
