/*
 * Shows a paged list of summary groups for one bill type over a date range, each group carrying
 * its share of the overall total. initData reads the type from the intent, labels the headers,
 * creates the presenter and calls reload, after which requestData drives presenter.queryGroups.
 * Results come back through showOrders or showOrdersWithResult, which fill in each group's percent
 * before handing the list to the base class. Row taps and month-layout taps pass a FastClickAspect
 * check before running, and then open the group's document list or the month picker.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.databinding.ActivitySzSummaryBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sz.activity.doc.SzTypeDocNetActivity;
import com.belmero.czb.hd.sz.adapter.SzSummaryAdapter;
import com.belmero.czb.hd.sz.bean.SzSummary;
import com.belmero.czb.hd.szorder.presenter.SzRecordListPresenter;
import com.belmero.czb.hd.sz.view.SzRecordListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class SzSummaryActivity extends SimpleListDataActivity<SzSummary, SzSummaryAdapter, ActivitySzSummaryBinding> implements SzRecordListView {

    /**
     * Static descriptor of onViewClicked, built once in the static initializer and combined with
     * the live target and argument into a join point on each click.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint;

    /**
     * Descriptor for getDetailData, the detail-opening path; each row tap pairs it with the boxed
     * position.
     */
    private static JoinPoint.StaticPart detailDataJoinPoint;

    /**
     * Created in initData before reload; requestData dereferences it, so no load may start before
     * initData has run.
     */
    private SzRecordListPresenter  presenter;

    /**
     * Parsed from the DOCUMENT_TYPE intent extra; its short description prefixes the title and
     * column headers, and its name() selects which groups are queried.
     */
    private BillType documentType;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SzSummaryActivity.java", SzSummaryActivity.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sz.activity.info.SzSummaryActivity",
                        "android.view.View", "view", "", "void"), 57);
        detailDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.sz.activity.info.SzSummaryActivity",
                        "int", "position", "", "void"), 70);
    }

    @Override
    public void showOrdersWithResult(List<SzSummary> data, SummaryData summary) {
        // Percents are written onto the items before the base class receives the list, so rows
        // render with their shares already filled.
        calculatePercents(data, summary);
        super.showOrdersWithResult(data, summary);
    }

    @Override
    public void showOrders(List<SzSummary> data) {
        // Uses the summary field held by the base class rather than a parameter; if that field is
        // still null, calculatePercents returns at once and percents stay unset.
        calculatePercents(data, summary);
        super.showOrders(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sz_summary;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SzSummaryAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // Each call asks for one page of groups for this type and the current start and end dates,
        // along with the base class's refresh and load-more flags.
        presenter.queryGroups(pageIndex, documentType.name(), startDate, endDate, this.pendingRefresh, this.loadingMore);
    }

    @Override
    protected void resetSummary() {
        // The labels read 类别 (category) for the record count and 金额 (amount) for the total.
        binding.countText.setText("类别: " + summary.getRecordCount());
        binding.moneyText.setText("金额: " + DecimalUtils.formatAbs(summary.getTotalMoney(), true));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));

        binding.titleText.setText(documentType.getShoreDesc() + "汇总");
        binding.codeHeaderText.setText(documentType.getShoreDesc() + "编号");
        binding.nameHeaderText.setText(documentType.getShoreDesc() + "名称");
        binding.percentHeaderText.setText(documentType.getShoreDesc() + "占比");

        // initDateViews runs before reload, which is the call that issues the first request.
        initDateViews();

        presenter = new SzRecordListPresenter(this, this);

        reload();
    }

    @Override
    protected void onItemClicked(int position) {
        // The position is boxed as the join point's only argument; since no argument is a View,
        // the advice's search finds none and passes null to isFastClick.
        JoinPoint joinPoint = Factory.makeJP(detailDataJoinPoint, this, this, Conversions.intObject(position));
        getDetailDataAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @OnClick(R.id.act_sz_summary_month_layout)
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Writes each group's percent in place. It does nothing when the list or summary is null or
     * the total is zero, which also keeps it from dividing by zero, and in those cases earlier
     * percents are left as they were.
     */
    private void calculatePercents(List<SzSummary> data, SummaryData summary) {
        if (data == null || summary == null) {
            return;
        }

        // A missing total counts as 0.0 and so takes the zero branch below.
        double totalMoney = NullableValues.getDoubleOrDefault(summary.getTotalMoney(), 0.0);

        if (totalMoney == 0) {
            return;
        }

        for (SzSummary group : data) {
            // The pay money is divided by the total at scale 4, then multiplied by 100 and rounded
            // to two places; Math.abs keeps the share non-negative, so a result of -12.5 is stored
            // as 12.5.
            double percent = Math.abs(DecimalUtils.multiplyRounded2(DecimalUtils.divideScaled(group.getPayMoney(), totalMoney, 4), 100d));
            group.setPercent(percent);
        }
    }

    /**
     * Runs only after the fast-click check passes; the id test confirms the tap came from the
     * month layout before the picker opens.
     */
    private static final void onViewClickedBody(SzSummaryActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.act_sz_summary_month_layout) {
            activity.showMonthPicker();
        }
    }

    // Proceeds only when the clicked view is not flagged as a repeated fast click.
    private static final void getDetailDataAdvice(SzSummaryActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            openDocumentDetail(activity, position, proceedingJoinPoint);
        }
    }

    // Proceeds only when the clicked view is not flagged as a repeated fast click.
    private static final void onViewClickedAdvice(SzSummaryActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    /**
     * Positions outside dataList are ignored, so a stale index does not throw.
     */
    private static final void openDocumentDetail(SzSummaryActivity activity, int position, JoinPoint joinPoint) {
        if (position >= 0 && position < activity.dataList.size()) {
            SzSummary sz = activity.dataList.get(position);

            // Key and value arrays are matched by index: the group's type id and document type,
            // plus the current date range, are handed to the detail screen.
            ActivityNavigator.start(activity, SzTypeDocNetActivity.class,
                    new String[] {"ID", "DOCUMENT_TYPE", "START_TIME", "END_TIME"},
                    new Object[] {sz.getSzTypeId(), sz.getDocumentType(), activity.startDate, activity.endDate}, false);
        }
    }

    @Override
    protected void initLoadingDialog() {
    }
}
