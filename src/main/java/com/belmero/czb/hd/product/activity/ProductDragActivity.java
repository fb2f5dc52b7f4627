/*
 * Shows product categories in one list and the products of the selected category in a second,
 * draggable list. Loading is chained: loadProductTypes asks ProductTypePresenter for categories,
 * and showProductTypes keeps or replaces the selection and then calls loadProducts. Product
 * results are handled in showOrdersWithResult. Tapping a category, pulling to refresh and reaching
 * the end of the product list all re-enter this chain, sharing the inherited pageIndex,
 * pendingRefresh and loadingMore. The scan button passes a fast-click filter before startCapture
 * navigates for a result.
 */
package com.belmero.czb.hd.product.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.adapter.CommonProductTypeAdapter;
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.base.ByItemDragAndSwipeCallback;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.databinding.ActivityProductDragBinding;
import com.belmero.czb.hd.product.presenter.ProductListPresenter;
import com.belmero.czb.hd.product.presenter.ProductMovePresenter;
import com.belmero.czb.hd.product.presenter.ProductTypePresenter;
import com.belmero.czb.hd.product.view.ProductListView;
import com.belmero.czb.hd.product.view.ProductTypeMoveView;
import com.belmero.czb.hd.product.view.ProductTypeView;
import com.belmero.czb.hd.product.adapter.ProductDragAdapter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.SwipeRefreshUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class ProductDragActivity extends SimpleListDataBaseActivity<Product, ProductDragAdapter, ActivityProductDragBinding>
        implements ProductListView, ProductTypeMoveView, ProductTypeView {

    /**
     * Built once in the static initializer and reused for every scan click to describe the
     * onClicked join point.
     */
    private static JoinPoint.StaticPart onClickedStaticPart;

    private ProductListPresenter productPresenter;
    private ProductTypePresenter typePresenter;
    ProductMovePresenter reportPresenter;
    private CommonProductTypeAdapter typeAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, since this same instance is handed to
     * typeAdapter and read by its click listener.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * Parallel to productTypes and holding only the ids, so the current selection can be located
     * with indexOf.
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * Set when the user picks another category; the next product result scrolls the list to the
     * top and clears it.
     */
    private boolean typeChanged = false;
    private boolean scrollOnLoad = false;
    /**
     * Null until the first category list arrives; showProductTypes then falls back to the first id
     * when this one is not found.
     */
    private String selectedTypeId;

    static {
        initJoinPoints();
    }

    // 点击事件的切面连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductDragActivity.java", ProductDragActivity.class);
        onClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.product.activity.ProductDragActivity", "", "", "", "void"), 174);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_drag;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        // 分类布局管理器
        binding.dragRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 添加间距样式
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's thin line drawable between vertical category
        // rows.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider_drawable));
        binding.dragRecycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initRefreshLayout(@NonNull SwipeRefreshLayout refreshLayout) {
        super.initRefreshLayout(refreshLayout);

        // Refresh restarts from the categories: load-more is paused, the spinner is scheduled to
        // stop, and pendingRefresh flags the next type request as a refresh.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.swipeRefresh);
            pendingRefresh = true;
            loadProductTypes();
        });
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void setupViews() {
        // The category adapter is created while selectedTypeId is still null; the real selection
        // is applied later in showProductTypes.
        setupTypeAdapter();
        bindAdapter(new ProductDragAdapter(this, dataList));

        // Each load-more request fetches the next page for the current category, with loadingMore
        // passed along with the request.
        adapter.setOnLoadMoreListener(() -> {
            this.loadingMore = true;
            pageIndex++;
            loadProducts();
        }, binding.productRecycler);

        // Product rows are dragged through an ItemTouchHelper on the product list, with
        // R.id.ll_item given to the adapter as the drag handle.
        ByItemDragAndSwipeCallback itemDragAndSwipeCallback = new ByItemDragAndSwipeCallback((ByBaseItemDraggableAdapter) adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.productRecycler);
        // 设置拖动item
        adapter.enableDragItem(itemTouchHelper, R.id.ll_item, false);

        // 条目拖动监听事件
        adapter.setOnItemDragListener(new ProductDragListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Presenters exist before the first load, which starts only the category request; products
        // follow from showProductTypes.
        typePresenter = new ProductTypePresenter(this, this);
        productPresenter = new ProductListPresenter(this, this);
        reportPresenter = new ProductMovePresenter(this, this);

        loadProductTypes();
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void resetSummary() {
    }

    @Override
    protected void onItemClicked(int position) {
    }

    private void setupTypeAdapter() {
        typeAdapter = new CommonProductTypeAdapter(this, productTypes, selectedTypeId);
        typeAdapter.bindToRecyclerView(binding.dragRecycler);
        // Tapping the already selected category is ignored; any other tap moves the highlight,
        // restarts at page 1 and reloads products.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType type = productTypes.get(position);
            // Example: with "b" selected, tapping "c" sets selectedTypeId to "c", pageIndex to 1
            // and typeChanged to true before loadProducts runs.
            if (type.getId().equals(selectedTypeId)) {
                return;
            }
            binding.dragRecycler.smoothScrollToPosition(position);
            typeChanged = true;
            selectedTypeId = type.getId();
            typeAdapter.setSelectedId(selectedTypeId);
            typeAdapter.notifyDataSetChanged();
            pageIndex = 1;
            // Cleared so a category switch is not sent as a refresh.
            pendingRefresh = false;
            loadProducts();
        });
    }

    @OnClick(R.id.iv_scan)
    public void onClicked() {
        // Wraps the click in a join point whose target is this activity and passes it, with the
        // FastClickAspect instance, to the advice that decides whether onClickedBody runs.
        JoinPoint joinPoint = Factory.makeJP(onClickedStaticPart, this, this);
        onClickedAdvice(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击后再执行点击逻辑
    private static final void onClickedAdvice(ProductDragActivity activity, JoinPoint joinPoint, FastClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // The first View argument, if any, is what the aspect checks; the onClicked signature has
        // no parameters, so clickedView stays null here.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // The body runs only when the aspect does not report a fast repeat click; otherwise the
        // click is dropped.
        if (!aspect.isFastClick(clickedView)) {
            onClickedBody(activity, proceedingJoinPoint);
        }
    }

    private static final void onClickedBody(ProductDragActivity activity, JoinPoint joinPoint) {
        activity.startCapture();
    }

    @Override
    public void onMoveSuccess() {

    }

    private void loadProducts() {
        // Requests page pageIndex with a page size of 10 and an empty keyword, filtered by
        // selectedTypeId.
        productPresenter.loadProducts(pageIndex, 10,
                "", selectedTypeId, true,
                pendingRefresh, loadingMore);
        // Cleared right after the request so only this one request carries the refresh flag.
        pendingRefresh = false;
    }

    private void loadProductTypes() {
        typePresenter.loadProductTypes(pendingRefresh);
        pendingRefresh = false;
    }

    /**
     * Public entry to startCapture that bypasses the fast-click filter used by the scan button.
     */
    public void onCaptureRequested() {
        startCapture();
    }

    private void startCapture() {
        ActivityNavigator.navigateResult(this, 113);
    }

    @Override
    public void showProductDetail(Product product, ChangeType changeType) {

    }

    @Override
    public void showProductType(ProductType productType) {

    }

    @Override
    public void showProductTypes(List<ProductType> productTypes) {
        // The header shows the number of categories received.
        binding.doneText.setText("商品分类  " + productTypes.size());
        typeIds.clear();
        for (ProductType type : productTypes) {
            typeIds.add(type.getId());
        }
        this.productTypes.clear();
        this.productTypes.addAll(productTypes);
        // Keeps the previous selection when its id is still present, otherwise selects the first
        // category. Example: ids [a, b, c] with b selected give index 1; if b was removed, indexOf
        // returns -1, so the selection becomes a at index 0; an empty list leaves the selection
        // null.
        int selectedIdx = typeIds.indexOf(selectedTypeId);
        if (selectedIdx == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            selectedIdx = 0;
        }
        binding.dragRecycler.smoothScrollToPosition(selectedIdx);
        typeAdapter.setSelectedId(selectedTypeId);
        typeAdapter.notifyDataSetChanged();

        // Products load only when some category exists; with none, the refresh spinner is stopped
        // here because no product request will follow.
        if (!this.productTypes.isEmpty()) {
            pageIndex = 1;
            loadProducts();
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showOrdersWithResult(List<Product> products, SummaryData summaryData) {
        // The base class applies the result first, so the scroll below acts on the updated list.
        super.showOrdersWithResult(products, summaryData);
        if (scrollOnLoad) {
            binding.productRecycler.smoothScrollToPosition(0);
            scrollOnLoad = false;
        }
        // After a category switch the list returns to the top once, then the flag is cleared so
        // later pages do not scroll.
        if (typeChanged) {
            binding.productRecycler.smoothScrollToPosition(0);
            typeChanged = false;
        }
    }
}
