/*
 * Shows a profit list for a chosen date range, with income, expense and profit totals, and opens a
 * sale or supply detail screen when a row is tapped. initData creates the ProfitPresenter and then
 * calls reload. requestData passes the base class's startDate, endDate and pendingRefresh to that
 * presenter. Results land in the shared dataList and summary fields. Clicks on the month text and
 * on rows first build an AspectJ join point and ask FastClickAspect whether the click is a repeat,
 * and the real handler runs only if it is not.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityTenantProfitBinding;
import com.belmero.czb.hd.inventory.adapter.TenantProfitAdapter;
import com.belmero.czb.hd.stock.presenter.ProfitPresenter;
import com.belmero.czb.hd.listing.view.SaleRecordView;
import com.belmero.czb.hd.sale.bean.SaleRecord;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 利润
 */
public class TenantProfitActivity extends SimpleListDataActivity<SaleRecord, TenantProfitAdapter, ActivityTenantProfitBinding> implements SaleRecordView {

    // 快速点击切面的连接点
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;
    private static final JoinPoint.StaticPart GET_DETAIL_DATA_PART;

    static {
        // The Factory records the file and class, and each makeSJP call below describes one method
        // execution by name, declaring type, parameter type and name, and return type. Each join
        // point is described once here and reused on every click.
        Factory factory = new Factory("TenantProfitActivity.java", TenantProfitActivity.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.inventory.activity.TenantProfitActivity",
                        "android.view.View", "view", "", "void"), 45);
        GET_DETAIL_DATA_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onItemClicked", "com.belmero.czb.hd.inventory.activity.TenantProfitActivity",
                        "int", "position", "", "void"), 72);
    }

    /**
     * Set in initData before reload, and used by requestData without a null check, so it must
     * exist before any data request.
     */
    private ProfitPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenant_profit;
    }

    @Override
    protected void setupViews() {
        // dataList is the list the base class fills, and the adapter reads that same list directly.
        bindAdapter(new TenantProfitAdapter(this, dataList));
        // Load-more is off, and requestData sends only the date range and refresh flag, with no
        // page index or size.
        adapter.setEnableLoadMore(false);
    }

    @OnClick(R.id.move_month_text)
    public void onViewClicked(View view) {
        // The join point holds this activity as both this and target, and the clicked view as its
        // only argument. It is handed to the advice together with the aspect's single instance
        // from aspectOf.
        JoinPoint joinPoint = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 非快速点击时才执行点击处理
    private static void onViewClickedAdvice(TenantProfitActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The first View among the join point's arguments is the clicked view, so isFastClick
        // judges repeats for each view separately.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // When isFastClick reports a repeat, the body never runs and the click is dropped without
        // any feedback.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static void onViewClickedBody(TenantProfitActivity activity, View view, JoinPoint joinPoint) {
        // Dispatches on the view id. Back closes the screen, the start and end date fields open a
        // date dialog (true for start, false for end), the month text opens the month picker and
        // search reloads. Any other id does nothing.
        switch (view.getId()) {
            case R.id.back_text:
                activity.finish();
                break;
            case R.id.end_date_text:
                activity.showDateDialog(false);
                break;
            case R.id.start_date_text:
                activity.showDateDialog(true);
                break;
            case R.id.move_month_text:
                activity.showMonthPicker();
                break;
            case R.id.search_text:
                activity.reload();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void requestData() {
        // startDate and endDate are base-class fields, and the same values are later forwarded to
        // the detail screens.
        presenter.loadProfit(startDate, endDate, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // With no summary, all three labels still show a formatted zero instead of keeping earlier
        // text.
        if (null != summary) {
            binding.incomeText.setText("收入类: " + DecimalUtils.formatNumber(summary.getIncomeMoney()));
            binding.expenseText.setText("支出类: " + DecimalUtils.formatNumber(summary.getExpenseMoney()));
            binding.profitText.setText("利润: " + DecimalUtils.formatNumber(summary.getProfit()));
        } else {
            binding.incomeText.setText("收入类: " + DecimalUtils.formatNumber(0d));
            binding.expenseText.setText("支出类: " + DecimalUtils.formatNumber(0d));
            binding.profitText.setText("利润: " + DecimalUtils.formatNumber(0d));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are set up first, then the presenter is created, and reload comes last because
        // requestData needs the presenter.
        initViews();
        presenter = new ProfitPresenter(this, this);

        this.reload();
    }

    @Override
    protected void onItemClicked(int position) {
        // The int position is boxed with Conversions.intObject because join-point arguments are
        // Objects.
        JoinPoint joinPoint = Factory.makeJP(GET_DETAIL_DATA_PART, this, this, Conversions.intObject(position));
        getDetailDataAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 非快速点击时才打开明细
    private static void getDetailDataAdvice(TenantProfitActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The only argument here is the boxed position, so no View is found and isFastClick is
        // called with null. Row repeat detection therefore depends on how the aspect treats a null
        // view.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            getDetailDataBody(activity, position, proceedingJoinPoint);
        }
    }

    private static void getDetailDataBody(TenantProfitActivity activity, int position, JoinPoint joinPoint) {
        // Positions outside dataList are ignored, for example a click that arrives after the list
        // was cleared.
        if (position >= 0 && position < activity.dataList.size()) {
            SaleRecord record = activity.dataList.get(position);

            // Mode 1 opens the sale detail screen, mode 2 opens the supply detail screen, and any
            // other mode does nothing. Both pass four extras in the same order: the row code as
            // DOCUMENT_TYPE, then NAME, START_TIME and END_TIME. The sale detail screen reads each
            // of these back by key.
            switch (record.getMode()) {
                case 1:
                    String[] saleNames = new String[]{"DOCUMENT_TYPE", "NAME", "START_TIME", "END_TIME"};
                    ActivityNavigator.start(activity, TenantProfitSaleDetailActivtiy.class,
                            saleNames, new String[]{record.getCode(), record.getName(), activity.startDate, activity.endDate},
                            false);
                    break;
                case 2:
                    String[] supplyNames = new String[]{"DOCUMENT_TYPE", "NAME", "START_TIME", "END_TIME"};
                    ActivityNavigator.start(activity, TenantProfitSupplyDetailActivtiy.class,
                            supplyNames, new String[]{record.getCode(), record.getName(), activity.startDate, activity.endDate},
                            false);
                    break;
            }
        }
    }

    @Override
    public void showAlert(String message) {
        // With no rows, the adapter's empty view is shown. With rows already shown, they stay,
        // load-more is ended and a network-failure toast appears. Either way the refresh spinner
        // stops.
        if (dataList.isEmpty()) {
            adapter.showDefaultEmptyView();
        } else {
            adapter.loadMoreComplete();
            showToastMessage("加载失败，请检查网络");
        }
        binding.swipeRefresh.setRefreshing(false);
    }
}
