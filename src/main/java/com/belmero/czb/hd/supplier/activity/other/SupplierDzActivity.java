/*
 * Shows one supplier's payable records in a paged list with a summary line. initData reads the
 * SUPPLIER extra, creates DzPagePresenter and triggers the first load. requestData pages through
 * the presenter using lastId as the cursor, and resetSummary fills in the counts, dates and
 * balances. The shared needRefresh flag decides whether the server's date range replaces the
 * on-screen one. Item taps open a detail screen or dialog chosen by bill type. Button taps pass
 * through a fast-click guard before dispatch, and showStats sends records to the printer.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivitySupplierDzBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.mvp.presenter.DzPagePresenter;
import com.belmero.czb.hd.mvp.view.SupplierStatsView;
import com.belmero.czb.hd.supplier.adapter.SupplierDzAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.fragment.SupplierSettlementDocNetDetailDialogFragment;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDocDetailDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应付欠款
 * 页面入参: SUPPLIER
 */
public class SupplierDzActivity
        extends SimpleListDataActivity<SupplyOrder, SupplierDzAdapter, ActivitySupplierDzBinding>
        implements SupplierStatsView{

    /**
     * Static descriptor of onViewClicked, built once by initJoinPoints. Each click turns it into a
     * JoinPoint so FastClickAspect can judge the click.
     */
    private static JoinPoint.StaticPart aspectJoinPoint = null;

    private Supplier supplier;
    /**
     * Paging cursor holding the id of the last loaded record, which tells the presenter where the
     * next page starts. A null value means loading begins from the first page.
     */
    private String lastId;

    private DzPagePresenter presenter;
    /**
     * Both values are parsed from the summary's "others" map. When every record is already loaded,
     * they are passed to showStats as the debt and refund totals.
     */
    private double accountBalance, timeAccountBalance;
    /**
     * When true, resetSummary adopts the server's date range and summary times. It starts true so
     * the first load shows the server's range. User date picks and the query button set it false.
     */
    private boolean needRefresh = true;
    /**
     * Time bounds taken from the last summary while needRefresh was true. They are sent back with
     * every page request.
     */
    private String summaryStartTime, summaryEndTime;

    static {
        // Must run at class load so aspectJoinPoint exists before any click reaches onViewClicked.
        initJoinPoints();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_dz;
    }

    @Override
    protected void initLoadingDialog() {
        // Derives the cursor from the tail of dataList. For example, records with ids a, b, c give
        // "c", and an empty list gives null, so the next request starts from the beginning.
        lastId = dataList.isEmpty()? null : dataList.get(dataList.size() - 1).getId();
    }

    @Override
    protected void setupViews() {
        // The adapter is fed groupList rather than dataList, so positions in onItemClicked index
        // groupList.
        bindAdapter(new SupplierDzAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // Sends the cursor, supplier id, both date ranges and the base class's paging flags in one
        // call. Since it reads supplier and presenter, initData must have set them first.
        presenter.loadDzPage(lastId,
                supplier.getId(),
                startDate,
                endDate,
                summaryStartTime,
                summaryEndTime,
                pendingRefresh,
                needRefresh,
                loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Before any summary arrives there is nothing to show.
        if (summary == null) return;
        // The summary object must really be a DateRangeFilter, or this cast throws
        // ClassCastException.
        DateRangeFilter d = (DateRangeFilter) summary;

        boolean hasSyData = false;
        // Nulls count as 0, so the flag is false only when both count and money are zero. For
        // example, count 0 with money 12.5 makes it true.
        if (!(NullableValues.getDoubleOrDefault(summary.getSyCount(), 0.0) == 0 && NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0.0) == 0)) {
            hasSyData = true;
        }

        boolean hasTyData = false;
        if (!(NullableValues.getDoubleOrDefault(summary.getTyCount(), 0.0) == 0 && NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0.0) == 0)) {
            hasTyData = true;
        }

        // emptyText is shown only when Sy or Ty data exists, and is hidden otherwise.
        if (hasSyData || hasTyData)
            binding.emptyText.setVisibility(View.VISIBLE);
        else
            binding.emptyText.setVisibility(View.GONE);

        // The total money part is added only when Sy or Ty data exists. The other four parts
        // always appear.
        String countInfo = TextEllipsisUtils.joinWithSpaces(
                "单数: " + d.getRecordCount(),
                "件数: " + DecimalUtils.formatPlain(d.getSupplyCount()),
                "重量: " + DecimalUtils.formatPlain(d.getSupplyWeight()),
                "金额: " + DecimalUtils.formatNumber(d.getRealMoney()),
                hasSyData || hasTyData ? "总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : "");

        binding.countText.setText(countInfo);

        // Only refresh-driven loads copy the server's range onto the screen. After a user date
        // pick needRefresh is false, so the picked range is kept.
        if (needRefresh) {
            // Both bounds must be present. A half-filled pair leaves the previous summary times in
            // place.
            if (d.getSt() != null && d.getEt() != null) {
                summaryStartTime = d.getSt();
                summaryEndTime = d.getEt();
            }

            if (d.getStartTime() != null && d.getEndTime() != null) {
                // The end date is formatted with formatDayEnd while the start date uses
                // formatDate, so the two bounds are formatted differently.
                startDate = DateUtils.formatDate(DateUtils.parse(d.getStartTime()));
                endDate = DateUtils.formatDayEnd(DateUtils.parse(d.getEndTime()));

                startDateView.setText(DateUtils.formatDate(d.getStartTime()));
                endDateView.setText(DateUtils.formatDate(d.getEndTime()));
            }
        }

        if (d.getOthers() != null) {
            if (d.getOthers().get("accountBalance") != null) {
                // Parsing goes through toString, so the value may arrive as a number or as a
                // string. If parsing fails, a toast is shown and the old balance and subtitle
                // stay.
                try {
                    accountBalance = Double.parseDouble(d.getOthers().get("accountBalance").toString());
                    binding.subtitleText.setText("应付欠款: " + DecimalUtils.formatNumber(accountBalance));
                } catch (Exception e) { ToastUtils.showCentered("数据异常"); }
            }

            if (d.getOthers().get("timeAccountBalance") != null) {
                try {
                    // This value is not displayed. It is only passed to showStats as the
                    // totalRefundAdvance argument.
                    timeAccountBalance = Double.parseDouble(d.getOthers().get("timeAccountBalance").toString());
                } catch (Exception e) { ToastUtils.showCentered("数据异常"); }
            }
        }

    }

    @Override
    protected void onItemClicked(int position) {
        // Guards against positions that are out of range for groupList.
        if (position < 0 || position >= groupList.size()) return;
        final MultiTypeItem item = groupList.get(position);

        SupplyOrder order = null;
        // Only DocumentRecord items carry a supply order. Other item types leave order null and
        // the tap is ignored.
        if (item.getData() instanceof DocumentRecord) {
            order = ((DocumentRecord) item.getData()).getSupply();
        }

        if (order == null) return;
        // Four purchase-type bills open a full detail screen, seven settlement-type bills open a
        // settlement dialog, and four Sy/Ty-type bills open a basket dialog. Any other type does
        // nothing.
        final BillType billType = BillType.of(order.getDocumentType());
        switch (billType) {
            case JH:
            case JT:
            case JHFJ:
            case JTFJ: {
                String[] k = {"ID", "SKIP_MODE"};
                // SKIP_MODE is passed as the enum's ordinal, so reordering StockDetailTarget
                // changes what the detail screen receives.
                Object[] v = {order.getId(), StockDetailTarget.DZ_TO_DETAIL.ordinal()};
                ActivityNavigator.start(this, SupplyDocNetDetailActivity.class, k, v, false);
                break;
            }
            case GSTK:
            case GSYF:
            case GSYFFJ:
            case GSJS:
            case GSJSFJ:
            case GSXDJS:
            case GSXDJSFJ: {
                DialogUtils.showDialog(this, SupplierSettlementDocNetDetailDialogFragment.newInstanceShowAnti(order));
                break;
            }
            case GSSY:
            case GSTY:
            case GSSYFJ:
            case GSTYFJ: {
                DialogUtils.showDialog(this, SupplyBasketDocDetailDialogFragment.newInstance(order.getId()));
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void init() {
        super.init();
        binding.headerBinding.titleText.setText("应付欠款");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code reloads the list. needRefresh is set first so the reload adopts
        // the server's date range again.
        if (resultCode == 113) {
            needRefresh = true;
            reload();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销eventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        BusEvent eventCode = event.eventCode;
        // Any of these three document-handling events forces a refresh-driven reload.
        if (eventCode == BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC
                || eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC
                || eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC) {
            needRefresh = true;
            reload();
        }
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        // 注册eventBus
        EventBus.getDefault().register(this);

        // If the extra is missing, the method shows an error dialog and returns before the
        // presenter is created or anything loads. The EventBus registration above still stays in
        // place until onDestroy.
        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");
        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.footerText.setText(supplier.getSupplierName());

        presenter = new DzPagePresenter(this, this);

        reload();
    }

    // 选择日期补充
    @Override
    protected void onDateRangeSelected(int startYear, int startMonth, int startDay, String startDate, String endDate) {
        // The flag is cleared before delegating, so a reload started by the base class keeps the
        // user's dates instead of taking the server's.
        needRefresh = false;
        super.onDateRangeSelected(startYear, startMonth, startDay, startDate, endDate);
    }

    @OnClick({R.id.load_all_dz, R.id.load_button, R.id.stat_button})
    public void onViewClicked(View view) {
        // Builds a JoinPoint with this activity as target and the clicked view as its argument,
        // then lets guardViewClick decide whether to dispatch.
        JoinPoint joinPoint = Factory.makeJP(aspectJoinPoint, this, this, view);
        guardViewClick(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void showStats(List<SupplyOrder> dzList,
                          SummaryData d,
                          double totalAdvance,
                          double totalDebt,
                          double totalRefundAdvance) {
        // An empty list shows a toast and prints nothing.
        if (dzList.isEmpty()) {
            showToastMessage("暂无数据");
            return;
        }

        // The printed time span comes from the created times of the first and last entries in the
        // list, in list order.
        PrinterFactory.create().queueSupplierSummary(
                supplier,
                dzList,
                d,
                totalAdvance,
                totalDebt,
                totalRefundAdvance,
                DateUtils.formatDateTime(dzList.get(0).getCreatedTime()),
                DateUtils.formatDateTime(dzList.get(dzList.size() - 1).getCreatedTime()));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SupplierDzActivity.java", SupplierDzActivity.class);
        // Describes onViewClicked as a public method taking one View named view and returning
        // void.
        aspectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supplier.activity.other.SupplierDzActivity", "android.view.View", "view", "", "void"), 171);
    }

    private static final void guardViewClick(SupplierDzActivity activity, View view, JoinPoint threadJoinPoint, FastClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // Scans the join point's arguments for the first View. That view is what isFastClick
        // judges, and if none is found it is passed as null.
        Object[] params = joinPoint.getArgs();
        View target = null;
        for (Object o : params) {
            if (o instanceof View) {
                target = ((View) o);
                break;
            }
        }
        // 过滤短时间内的重复点击
        if (!aspect.isFastClick(target)) {
            dispatchViewClick(activity, view, joinPoint);
        }
    }

    private static final void dispatchViewClick(SupplierDzActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            // An explicit query keeps the user's chosen dates, so needRefresh is cleared before
            // reloading.
            case R.id.load_button:
                activity.needRefresh = false;
                activity.reload();
                break;

            case R.id.load_all_dz:
                if (activity.summary == null) break;
                // If fewer records are loaded than the summary's count, the presenter fetches all
                // of them. Otherwise the loaded list is printed directly with a zero advance. For
                // example, a count of 40 with 20 loaded calls loadAllDz, and 40 loaded calls
                // showStats.
                if (activity.summary.getRecordCount() != activity.dataList.size()) {
                    activity.presenter.loadAllDz(activity.supplier.getId(), activity.startDate, activity.endDate, activity.needRefresh);
                } else
                    activity.showStats(activity.dataList, activity.summary, 0, activity.accountBalance, activity.timeAccountBalance);
                break;

            case R.id.stat_button:
                // Opens the statistics popup for the current summary, anchored to the tapped
                // button.
                DocStatPopup.show(activity, activity.summary, view, false, true);
                break;

        }
    }

}
