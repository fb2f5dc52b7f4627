/*
 * Lists documents as Sale records for a date range and optional search text, loading pages through
 * DgDocPresenter and showing totals in a summary strip. The presenter is created in
 * initData(Bundle), which must run before fetchData; results come back through the DataListView
 * callbacks showStats and onDataLoaded. Typing in the search box schedules pendingSearch on the
 * shared handler, and an EVENT_HANDLE_DOC bus event or re-showing the fragment reloads the list.
 * Tapping an item's child view opens a submit or return-submit screen chosen by the sale amount,
 * while item clicks go through FastClickAspect before the detail body runs.
 */
package com.belmero.czb.hd.main.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.dgmanage.DgDocPresenter;
import com.belmero.czb.hd.databinding.FragmentMainDgDocBinding;
import com.belmero.czb.hd.dg.activity.DgReturnSubmitActivity;
import com.belmero.czb.hd.dg.activity.DgSubmitActivity;
import com.belmero.czb.hd.dg.adapter.DgDocAdapter;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.sale.view.DataListView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DgDocFragment extends SimpleListDataFragment<Sale, DgDocAdapter, FragmentMainDgDocBinding> implements DataListView{

    private DgDocPresenter presenter;
    /**
     * Trimmed search box text; it is null until the first text change and is passed as is to
     * loadDocList.
     */
    private String searchText;
    /**
     * Static join point describing getDetailData(int). It is created once in the static block so
     * onItemClick can build a join point for each call from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        createJoinPoints();
    }
    /**
     * Kept as a single instance so removeCallbacks can cancel an earlier scheduled search. It
     * restarts from page 1 because the query changed.
     */
    private Runnable pendingSearch = () -> {
        page = 1;
        refreshData();
    };

    /**
     * Fragment arguments are an empty Bundle, and initArguments ignores them.
     */
    public static DgDocFragment newInstance() {
        Bundle args = new Bundle();
        DgDocFragment fragment = new DgDocFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private static void createJoinPoints() {
        Factory factory = new Factory("DgDocFragment.java", DgDocFragment.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.main.fragment.DgDocFragment", "int", "position", "", "void"), 87);
    }

    /**
     * Clearing the text fires the search watcher, which schedules pendingSearch, so a reset also
     * reloads the list from page 1 with the restored dates.
     */
    private void resetSearch() {
        setDateViews(binding.baseStartDate, binding.baseEndDate);
        binding.search.setText("");
    }

    /**
     * Stores the last loaded Sale's created timestamp as text in lastError, which fetchData hands
     * to the next loadDocList call. An empty list sets it to null.
     */
    @Override
    protected void afterDataSet() {
        if (dataList.isEmpty()) {
            lastError =  null;
        } else {
            lastError = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void initData() {
        // Child clicks index itemList, not dataList, because the adapter is built over itemList's
        // rows.
        setupAdapter(new DgDocAdapter(activity, itemList));
        adapter.setHighlightColor(getResources().getColor(R.color.colorHighlight));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 权限控制
            if (!PermissionUtils.hasPermission(new Permission[]{Permission.SALE})) {
                return;
            }

            MultiTypeItem item = itemList.get(position);
            // Rows whose data is not a DocumentRecord have no Sale and are ignored.
            if (!(item.getData() instanceof DocumentRecord)) {
                return;
            }

            Sale sale = ((DocumentRecord) item.getData()).getSale();
            // 收银状态的单据不再处理
            if (sale.getState().intValue() == OrderState.CASHIER.code()) {
                return;
            }

            // A positive sale amount opens DgSubmitActivity, and zero or negative opens
            // DgReturnSubmitActivity: 120 goes to the submit screen and -30 to the return one.
            // Both pass the Sale under DATA and its amount under TOTAL_MONEY, with keys and values
            // matched by index.
            if (sale.getSaleMoney() > 0) {
                // 跳转到待提交单据处理界面
                String[] keys = {"DATA", "TOTAL_MONEY"};
                Object[] values = {sale, sale.getSaleMoney()};
                ActivityNavigator.start(this, DgSubmitActivity.class, keys, values, false);
            } else {
                String[] keys = {"DATA", "TOTAL_MONEY"};
                Object[] values = {sale, sale.getSaleMoney()};
                ActivityNavigator.start(this, DgReturnSubmitActivity.class, keys, values, false);
            }
        });
    }

    @Override
    protected void fetchData() {
        // Passes the current dates, lastError, searchText and the refreshing and loadingMore flags
        // straight to the presenter. The presenter is null until initData(Bundle) runs.
        presenter.loadDocList(startDate, endDate, lastError, searchText, refreshing, loadingMore);
    }

    @Override
    protected void onSummaryUpdated() {
        binding.n.setText("单数: " + summary.getRecordCount());
        binding.l.setText("件数: " + NullableValues.intValueOrZero(summary.getTotalCount()));
        binding.o.setText("重量: " + DecimalUtils.formatPlain(summary.getTotalWeight()));
        binding.m.setText("金额: " + DecimalUtils.formatNumber(summary.getSaleMoney()));
    }

    @Override
    protected void onItemClick(int position) {
        // 织入的切面：检查通过后才执行原方法体
        JoinPoint point = Factory
                .makeJP(joinPoint, this, this, Conversions.intObject(position));
        // The aspect decides whether this click runs the detail body; position is boxed into the
        // join point's arguments.
        desiredExecutionDetails(this, position, point, FastClickAspect.getInstance(),
                (ProceedingJoinPoint) point);
    }

    @Override
    public void initData(Bundle bundle) {
        // Registered here and unregistered in onDestroy. The presenter is created before
        // refreshData because fetchData uses it.
        EventBus.getDefault().register(this);
        presenter = new DgDocPresenter(this, activity);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Only EVENT_HANDLE_DOC reloads, and other BusEvent values are ignored. ThreadMode.MAIN
        // runs refreshData on the UI thread.
        if (event == BusEvent.EVENT_HANDLE_DOC) {
            refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, restoring the default dates and
        // clearing the search, which in turn triggers a reload.
        if (!hidden) {
            resetSearch();
        }
    }

    @OnFocusChange(R.id.search)
    public void onSearchEtFocusChanged(boolean newFocus) {
        // Load-more is off while the search box has focus, and onSearchEtTextChanged also reads
        // this flag to pick its delay.
        loadMoreEnabled = !newFocus;
    }

    @OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Cancels any search still waiting, so only the latest text is queried.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }

        searchText = editable.toString().trim();
        // The delay is 500 ms while the box is focused and 0 otherwise. Typing a, b, c within 500
        // ms of each other runs one search for abc 500 ms after the last key, while text set when
        // the box is unfocused searches on the next handler turn.
        handler.postDelayed(pendingSearch, loadMoreEnabled ? 0 : 500);
    }

    /**
     * Scans the join point's arguments for the first View and asks FastClickAspect whether it
     * counts as a fast click. Only when it does not is getDetailDataBody called with the position.
     */
    private static final void desiredExecutionDetails(DgDocFragment fragment, int position, JoinPoint point,
                                                      FastClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        Object[] args = proceedingPoint.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            getDetailDataBody(fragment, position, proceedingPoint);
        }
    }

    /**
     * Both showStats overloads hand the results to the base class; only this one also supplies a
     * SummaryData.
     */
    @Override
    public void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary) {
        showProductsAndOrdersWithSummary(group, data, summary);
    }

    @Override
    public void showStats(List<MultiTypeItem> group, List<Sale> data) {
        showProductsAndOrders(group, data);
    }

    @Override
    public void onDataLoaded(List<MultiTypeItem> list) {
        // lastError is recomputed from the new dataList before the adapter redraws.
        afterDataSet();
        adapter.notifyDataSetChanged();
    }

    // getDetailData 的原方法体
    private static final void getDetailDataBody(DgDocFragment fragment, int position, JoinPoint point) {
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_dg_doc;
    }
}
