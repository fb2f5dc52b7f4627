/*
 * Base for paged list screens. init() sets up the RecyclerView and pull-to-refresh, then calls
 * setupViews(). Paging state is shared across callbacks: load-more raises pageIndex and sets
 * loadingMore, refresh resets pageIndex to 1 and sets pendingRefresh, and requestData() reads
 * pageIndex. Replies arrive through the showStats and showOrders forms, where the summary-taking
 * forms replace the rows and the shorter ones append. Failures come through onBizSuccess,
 * onBizError or onMessage, which undo a failed load-more page. Every reply handler reads adapter,
 * so bindAdapter() must run before the first reply.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.SwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面基类
 */
public abstract class SimpleListDataBaseActivity<T, AD extends ByBaseQuickAdapter, VD extends ViewDataBinding> extends BaseActivity<VD> implements UiCallback {

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    public List<T> dataList = new ArrayList<>();//数据源
    protected List<MultiTypeItem> groupList = new ArrayList<>();//统计数据
    public AD adapter;//适配器
    /**
     * When false, showLoading, hideLoading and showToastMessage do nothing, which also silences
     * the network-failure toast in onMessage.
     */
    protected boolean loadMoreEnabled = true;//是否显示加载提示
    protected boolean loadingMore;//是否正在加载更多数据
    protected boolean pendingRefresh;//是否需要刷新
    /**
     * A 1-based page number. Load-more raises it, refresh and filter changes reset it to 1, and a
     * failed load-more lowers it again.
     */
    protected int pageIndex = 1;//加载数据时的页码
    protected String errorMessage;
    protected String messageText;
    protected SummaryData summary;//请求数据后的服务器返回信息
    protected abstract void setupViews();//控件初始化
    protected abstract void requestData();//请求数据
    protected abstract void initLoadingDialog();//检测数据是否加载完成
    protected abstract void resetSummary();/*重置统计数据*/
    protected abstract void onItemClicked(int position);//数据源数据项点击

    @OnClick(R.id.view_back)
    public void onSimpleViewBaseClicked(View view) {
        // 由切面判断是否忽略本次点击
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        // 返回按钮
        this.finish();
    }

    /**
     * Scrolls to the top only for a reset on page 1 or just after a pull-to-refresh. A load-more
     * reload at pageIndex 3 with no refresh pending keeps the scroll position. pendingRefresh is
     * cleared after requestData(), so it applies to one fetch only.
     */
    protected void fetchData(boolean reset) {
        if (reset && (pageIndex == 1 || pendingRefresh)) {
            recyclerView.scrollToPosition(0);
        }
        requestData();
        pendingRefresh = false;
    }

    protected void reload() {
        fetchData(true);
    }

    /** Uses the layout's standard list, rv_sale_data. */
    protected void initRecyclerView() {
        initRecyclerView(findViewById(R.id.rv_sale_data));
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void bindAdapter(AD adapter) {
        this.adapter = adapter;
        this.adapter.bindToRecyclerView(recyclerView);
        this.adapter.showDefaultEmptyView();
        this.adapter.setEmptyViewBackgroundColor(getResources().getColor(R.color.bg_dark));
        // loadingMore is set before the page is raised, so the failure handlers know to undo the
        // increment.
        this.adapter.setOnLoadMoreListener(() -> {
            loadingMore = true;
            pageIndex++;
            reload();
        }, recyclerView);
        // Retries with the current pageIndex without resetting it.
        this.adapter.setOnEmptyOrErrorClickListener(view -> reload());
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClicked(i));
    }

    protected void initRefreshLayout(@NonNull SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
        SwipeRefreshUtils.setupDefault(layout);
        // Load-more is disabled during a pull so the end-of-list trigger cannot raise pageIndex
        // mid-refresh. onMessage's non-empty branch turns it back on.
        layout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            SwipeRefreshUtils.stopRefreshingAfterDefault(layout);
            pendingRefresh = true;
            pageIndex = 1;
            reload();
        });
    }

    @Override
    protected void init() {
        initRecyclerView();
        initRefreshLayout(findViewById(R.id.view_swipe_refresh));
        setupViews();
    }

    @Override
    public void showLoading() {
        if (loadMoreEnabled){
            showDefaultLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadMoreEnabled){
            dismissLoading();
        }
    }

    @Override
    public void showToastMessage(String msg) {
        if (loadMoreEnabled) {
            showToastMessage2(msg);
        }
    }

    @Override
    public void showAlert(String msg) {
        showAlertDialog(msg);
    }

    @Override
    public void onBizSuccess(ApiResponse response) {
        refreshLayout.setRefreshing(false);
        endLoadMoreOnBizReply();
        showAlertDialog(response.getMessage());
    }

    @Override
    public void onBizError(ApiResponse response) {
        endLoadMoreOnBizReply();
        showAlertDialog(response.getMessage());
    }

    /**
     * After a failed load-more, this undoes the increment and marks load-more failed, so the next
     * scroll asks for the same page. For example, pageIndex 2 falls back to 1, and the next
     * load-more asks for 2 again.
     */
    private void endLoadMoreOnBizReply() {
        if (loadingMore) {
            pageIndex--;
            adapter.loadMoreFail();
        }
        loadingMore = false;
    }

    /**
     * A failed load-more rolls back the page. An empty list shows the adapter's error view, and
     * clicking it reloads. Otherwise the old rows stay, load-more is re-enabled and a toast is
     * shown.
     */
    @Override
    public void onMessage(String msg) {
        if (loadingMore) {
            pageIndex--;
            adapter.loadMoreFail();
        } else if (dataList.isEmpty()) {
            adapter.showErrorView();
        } else {
            adapter.showDefaultEmptyView();
            adapter.setEnableLoadMore(true);
            showToastMessage("加载失败，请检查网络");
        }
        refreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    /**
     * Replacing form for a first page. A null summary becomes an empty SummaryData before
     * resetSummary(), so subclasses can read it without a null check. group and data must not be
     * null, because addAll reads them.
     */
    public void showStats(List<MultiTypeItem> group, List<T> data, SummaryData resp) {
        this.loadingMore = false;
        this.summary = resp == null ? new SummaryData() : resp;
        resetSummary();
        this.dataList.clear();
        this.dataList.addAll(data);
        this.groupList.clear();
        this.groupList.addAll(group);
        this.adapter.showDefaultEmptyView();
        this.adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, data.size());
        refreshLayout.setRefreshing(false);
        initLoadingDialog();
    }

    /**
     * Appending form for later pages. It leaves summary, the empty view and the refresh indicator
     * as they are.
     */
    public void showStats(List<MultiTypeItem> group, List<T> data) {
        this.loadingMore = false;
        this.dataList.addAll(data);
        this.groupList.addAll(group);
        this.adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, data.size());
        initLoadingDialog();
    }

    /**
     * Replacing form without group rows.
     */
    public void showOrdersWithResult(List<T> data, SummaryData resp) {
        this.loadingMore = false;
        this.summary = (resp == null) ? new SummaryData() : resp;
        resetSummary();
        this.dataList.clear();
        this.dataList.addAll(data);
        this.adapter.showDefaultEmptyView();
        this.adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, data.size());
        refreshLayout.setRefreshing(false);
        initLoadingDialog();
    }

    public void showOrders(List<T> data) {
        this.loadingMore = false;
        this.dataList.addAll(data);
        this.adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, data.size());
        initLoadingDialog();
    }


}
