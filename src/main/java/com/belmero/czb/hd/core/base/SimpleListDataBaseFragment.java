/*
 * Base for fragments that show one paged list with pull-to-refresh and load-more, optionally
 * paired with a second list of MultiTypeItem rows. initViews wires the RecyclerView and
 * SwipeRefreshLayout before calling the subclass's initData, and setupAdapter must come after
 * setupRecyclerView because the adapter binds to that view. Refresh, load-more and retry all go
 * through refreshData and loadData to the subclass's fetchData. Results come back through
 * onDataLoaded or showProductsAndOrdersWithSummary to replace the lists, or appendData and
 * showProductsAndOrders to extend them. The failure callbacks roll back page, and the refreshing
 * and loadingMore flags link requests to their results.
 */
package com.belmero.czb.hd.core.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.util.SwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置简单样式列表的 Fragment 基类。
 * 其中包含加载数据，初始化 RecyclerView， 设置Adapter等功能。
 *
 * @param <T> List 子项类型
 * @param <AD> Adapter 类型
 * @param <VD> ViewDataBinding 类型
 */
public abstract class SimpleListDataBaseFragment<T, AD extends ByBaseQuickAdapter, VD extends ViewDataBinding> extends BaseFragment<VD> {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefresh;
    protected AD adapter;
    /**
     * Set by the swipe listener and cleared by loadData as soon as fetchData returns.
     */
    protected boolean refreshing;   // 是否正在刷新
    /**
     * True from a load-more trigger until its result or failure; the failure paths use it to
     * decide whether to roll page back.
     */
    protected boolean loadingMore;   // loadingMore 是否正在加载更多。
    /**
     * Gates only showToastMessage, showLoading and hideLoading here; false keeps them silent.
     */
    protected boolean loadMoreEnabled = true;   // 是否显示 loading dialog
    /**
     * Counts from 1; load-more raises it before fetching and each failure path lowers it again, so
     * a failed load of page 3 leaves it at 2.
     */
    protected int page = 1;     // 当前页面
    protected String lastError;
    protected SummaryData summary;  // 统计数据
    protected String emptyText;

    protected List<T> dataList = new ArrayList<>();
    protected List<MultiTypeItem> itemList = new ArrayList<>();

    @Override
    protected void initViews() {
        // The RecyclerView is stored first because setupAdapter binds to it and loadData scrolls
        // it.
        setupRecyclerView(rootView.findViewById(R.id.base_recycler_view));
        setupRefresh(rootView.findViewById(R.id.base_swipe_refresh));
        initData();
    }

    /* Adapter 初始化完成后调用 */
    protected void onAdapterBound() {}

    /* 初始化数据，在 initViews() 中调用 */
    protected abstract void initData();

    /* summary 更新后调用 */
    protected abstract void onSummaryUpdated();

    /* 加载数据 */
    protected abstract void fetchData();

    /* Adapter 监听器。向子类暴露点击事件。  */
    protected abstract void onItemClick(int position);

    /* 数据加载完成后回调方法 */
    protected abstract void afterDataSet();

    /* 完成{@code showProductsAndOrders()}所增加的数据 */
    protected void onAppendDone() {}

    /* 刷新数据 */
    protected void refreshData() {
        loadData(true);
    }

    /* 设置 SwipeRefreshLayout */
    protected void setupRefresh(@NonNull SwipeRefreshLayout refresh) {
        swipeRefresh = refresh;
        SwipeRefreshUtils.setupDefault(refresh);
        refresh.setOnRefreshListener(() -> {
            // Load-more is switched off during a pull refresh; onMessage turns it back on when a
            // refresh fails over existing rows.
            if (adapter != null) adapter.setEnableLoadMore(false);
            SwipeRefreshUtils.stopRefreshingAfterDefault(refresh);
            refreshing = true;
            page = 1;
            refreshData();
        });
    }

    /* 加载数据，第一页或刷新时先回到顶端 */
    protected void loadData(boolean scrollToTop) {
        // With scrollToTop true, a pull refresh or any request for page 1 jumps to the top, while
        // a load-more of page 2 keeps the scroll position.
        if (scrollToTop && (page == 1 || refreshing)) {
            recyclerView.scrollToPosition(0);       // 瞬时跳到顶端
        }

        fetchData();
        refreshing = false;
    }

    /* 设置 RecyclerView */
    protected void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /* 设置 Adapter */
    protected void setupAdapter(AD adapter) {
        this.adapter = adapter;

        this.adapter.bindToRecyclerView(recyclerView);
        this.adapter.showDefaultEmptyView();
        onAdapterBound();

        this.adapter.setOnLoadMoreListener(() -> {
            loadingMore = true;
            page++;
            refreshData();
        }, recyclerView);

        // Tapping the empty or error view retries with the current page.
        this.adapter.setOnEmptyOrErrorClickListener((v) -> refreshData());

        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(position));
    }

    @Override
    public void showAlert(String msg) {
        showAlertDialog(msg);
    }

    @Override
    public void onMessage(String msg) {
        // A failed load-more marks the footer failed; a failure with no rows shows the error view;
        // otherwise the old rows stay, load-more is re-enabled and a toast is shown.
        if (loadingMore) {
            page--;
            adapter.loadMoreFail();
        } else if (dataList.isEmpty()) {
            adapter.showErrorView();
        } else {
            adapter.showDefaultEmptyView();
            adapter.setEnableLoadMore(true);
            showToastMessage("加载失败，请检查网络");
        }
        swipeRefresh.setRefreshing(false);
        loadingMore = false;
    }

    @Override
    public void showToastMessage(String msg) {
        if (loadMoreEnabled) {
            showToastMessage2(msg);
        }
    }

    @Override
    public void showLoading() {
        if (loadMoreEnabled) {
            showDefaultLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadMoreEnabled) {
            dismissLoading();
        }
    }


    /* 设置数据与 summary */
    public void onDataLoaded(List<T> data, SummaryData summary) {
        loadingMore = false;
        // Replaces all rows, so this path is for page 1 or a refresh.
        dataList.clear();
        dataList.addAll(data);

        adapter.showDefaultEmptyView();
        adapter.notifyDataSetChanged();
        // Passes the size of this page rather than the whole list, so the load-more state follows
        // what the last request returned.
        RecyclerViewUtils.setLoadMoreState(adapter, data.size());

        swipeRefresh.setRefreshing(false);

        afterDataSet();;

        // A null summary becomes an empty SummaryData, so onSummaryUpdated never sees null.
        this.summary = summary == null ? new SummaryData() : summary;
        onSummaryUpdated();
    }

    /* 填充数据。多用以加载更多 */
    public void appendData(List<T> data) {
        loadingMore = false;
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, data.size());
        afterDataSet();
    }

    /* 设置数据、子项与 summary */
    public void showProductsAndOrdersWithSummary(List<MultiTypeItem> dataList, List<T> orders, SummaryData summary) {
        loadingMore = false;
        // Both lists are replaced together; the parameter named dataList is the item list, while
        // this.dataList holds the orders.
        itemList.clear();
        itemList.addAll(dataList);

        this.dataList.clear();
        this.dataList.addAll(orders);

        adapter.showDefaultEmptyView();
        adapter.notifyDataSetChanged();
        // The load-more state follows the number of orders returned, not the number of items.
        RecyclerViewUtils.setLoadMoreState(adapter, orders.size());

        swipeRefresh.setRefreshing(false);

        afterDataSet();

        this.summary = summary == null ? new SummaryData() : summary;
        onSummaryUpdated();
    }

    /* 追加数据与子项。多用以加载更多 */
    public void showProductsAndOrders(List<MultiTypeItem> dataList, List<T> orders) {
        loadingMore = false;

        // Appends to both lists without clearing them, for load-more results.
        this.dataList.addAll(orders);
        itemList.addAll(dataList);

        // Runs after both lists grow but before notifyDataSetChanged, so a subclass can adjust the
        // rows before they are redrawn.
        onAppendDone();

        adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, orders.size());

        afterDataSet();
    }

    @Override
    public void onBizError(ApiResponse response) {
        if (loadingMore) {
            page--;
            adapter.loadMoreFail();
            loadingMore = false;
        }
        showAlertDialog(response.getMessage());
    }

    @Override
    public void onBizSuccess(ApiResponse response) {
        // Handled like a failure: the spinner stops, a pending load-more is rolled back and the
        // response message is shown in an alert.
        swipeRefresh.setRefreshing(false);
        if (loadingMore) {
            page--;
            adapter.loadMoreFail();
            loadingMore = false;
        }
        showAlertDialog(response.getMessage());
    }
}
