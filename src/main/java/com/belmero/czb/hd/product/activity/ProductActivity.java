/*
 * Shows products filtered by a selected category, a keyword and an enabled-only flag, with the
 * category list beside a paged product list. Category loading drives product loading: reloadTypes
 * asks ProductTypePresenter, showProductTypes picks the selected category and calls loadProducts,
 * and ProductListPresenter answers through showOrdersWithResult. The shared fields pageIndex,
 * pendingRefresh, searchKeyword, selectedTypeId and enabledOnly are set before each loadProducts
 * call, which reads them. Header and item clicks pass through FastClickAspect before running, and
 * add, edit or delete events start a fresh category reload.
 */
package com.belmero.czb.hd.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.databinding.ActivityProductBinding;
import com.belmero.czb.hd.product.presenter.ProductListPresenter;
import com.belmero.czb.hd.product.presenter.ProductTypePresenter;
import com.belmero.czb.hd.product.view.ProductTypeView;
import com.belmero.czb.hd.product.view.ProductListView;
import com.belmero.czb.hd.product.adapter.ProductAdapter;
import com.belmero.czb.hd.product.adapter.ProductInfoTypeAdapter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.fragment.ProductAddDialogFragment;
import com.belmero.czb.hd.product.fragment.ProductEditDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.util.WindowUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the product list view and the category view, so the two presenters built in
 * initData both call back into this activity.
 */
public class ProductActivity extends SimpleListDataBaseActivity<Product, ProductAdapter, ActivityProductBinding> implements ProductListView, ProductTypeView {
    /**
     * 是否启用, 默认启用
     */
    private boolean enabledOnly = true; // 只展示启用

    /**
     * 商品分类
     */
    private List<ProductType> productTypes = new ArrayList();

    /**
     * 当前选中分类的Id
     */
    private String selectedTypeId;

    /**
     * 分类左侧列表点击后, 是否定位到列表顶部
     */
    private boolean scrollOnTypeChange = false;

    /**
     * Read and reset in showOrdersWithResult; when true, the next loaded page scrolls the product
     * list to the top.
     */
    private boolean scrollOnLoad = false;

    /**
     * 商品分类列表适配器
     */
    private ProductInfoTypeAdapter typeAdapter;

    /**
     * Created in initData; each must exist before reloadTypes or loadProducts runs, as those calls
     * go straight through them.
     */
    private ProductTypePresenter typePresenter;
    private ProductListPresenter productPresenter;

    /**
     * 查询关键词
     */
    private String searchKeyword;

    /**
     * Debounced search body posted by onSearchEtTextChanged: it restarts at page 1 and loads with
     * whatever searchKeyword holds when it runs.
     */
    private Runnable searchRunnable = () -> {
        pageIndex = 1;
        loadProducts();
    };

    /**
     * Binds the category list to dragRecycler and turns a tap on a category into the new selection
     * plus a load of page 1 of its products.
     */
    private void initTypeAdapter() {
        typeAdapter = new ProductInfoTypeAdapter(this, productTypes, selectedTypeId);
        typeAdapter.bindToRecyclerView(binding.dragRecycler);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType checkedType = productTypes.get(position);
            // Tapping the category that is already selected does nothing, so no duplicate load
            // starts.
            if (checkedType.getId().equals(selectedTypeId)) {
                return;
            }
            binding.dragRecycler.smoothScrollToPosition(position);
            // Consumed by showOrdersWithResult, which scrolls the product list to the top once the
            // new category's products arrive.
            scrollOnTypeChange = true;
            // 分类有变更
            selectedTypeId = checkedType.getId();
            typeAdapter.setSelectedId(selectedTypeId);
            typeAdapter.notifyDataSetChanged();
            // only load product under this type
            pageIndex = 1;
            // A category switch is a normal load, not a pull-to-refresh, so any leftover refresh
            // flag is dropped before loading.
            pendingRefresh = false;
            loadProducts();
        });
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        // The category list gets its vertical layout and divider here, before the base class sets
        // up the product list passed in.
        binding.dragRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.row_divider_decoration));
        binding.dragRecycler.addItemDecoration(dividerItemDecoration);
        super.initRecyclerView(recyclerView);
        // 防止连续滑动以及惯性滑动
        binding.rvSaleData.setOnFlingListener(new ProductFlingListener(this));
    }

    @Override
    protected void requestData() {

    }

    /**
     * 加载当前选中分类的商品
     */
    private void loadProducts() {
        // Page size is fixed at 10; the refresh and load-more flags go along with the keyword,
        // category and enabled filters.
        productPresenter.loadProducts(
                pageIndex, 10,
                searchKeyword, selectedTypeId, enabledOnly,
                pendingRefresh, loadingMore);

        // The refresh flag applies to one request only; clearing it here means later loads, such
        // as a load-more after a pull-to-refresh, go out as ordinary loads.
        pendingRefresh = false;
    }

    /**
     * 加载商品分类
     */
    private void reloadTypes() {
        // During a pull-to-refresh the flag reaches the category request as true and is cleared at
        // once, so the product load started from showProductTypes goes out with false.
        typePresenter.loadProductTypes(pendingRefresh);
        pendingRefresh = false;
    }

    private void openAddProductDialog() {
        // Prefills the add dialog with selectedTypeId as it stands, without checking it against
        // the current category list.
        DialogUtils.showDialog(ProductActivity.this, ProductAddDialogFragment.newInstance(selectedTypeId));
    }

    @Override
    protected void setupViews() {
        // Assigns typeAdapter, which showProductTypes and the category tap handler both update.
        initTypeAdapter();

        bindAdapter(new ProductAdapter(this, dataList));

        // Load-more moves to the next page and marks the request as a load-more, keeping the
        // current filters.
        adapter.setOnLoadMoreListener(() -> {
            loadingMore = true;
            pageIndex = pageIndex + 1;
            loadProducts();
        }, binding.rvSaleData);

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(position));

        // Long press asks for confirmation, naming the product and its code, before
        // ProductListPresenter deletes it.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            Product product = (Product) dataList.get(position);
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title("系统提示");
            dialog.content("是否删除[" + product.getProductName() + "(" + product.getProductCode() + ")]的商品？");
            dialog.positiveText("确定");
            dialog.onPositive((d, dId) -> {
                productPresenter.deleteProduct(product);
            });
            dialog.negativeText("取消");
            dialog.show();
            // Returning true marks the long press as consumed.
            return true;
        });
    }

    @Override
    protected void init() {
        super.init();

        // The weight column title shows the unit in parentheses only when AppHelper reports a
        // non-empty one; otherwise the plain title is used.
        binding.headerInfo.a.setText(TextUtils.isEmpty(AppHelper.getWeightUnit()) ? "件重量" : "件重量(" + AppHelper.getWeightUnit() + ")");

        // Clearing focus when the keyboard hides keeps the search box from holding focus with no
        // keyboard on screen.
        SoftKeyboardWatcher.register(this, (showing, keyboardHeight) -> {
            if (!showing) {
                binding.searchEditText.clearFocus();
            }
        });

        // The filter label starts as enabled, matching the initial true of enabledOnly.
        binding.tvDocType.setText("启用");

        // The keyboard's search action loads page 1 at once with the trimmed text, not waiting for
        // the 500 ms debounce; other actions return false and keep their default handling.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                searchKeyword = binding.searchEditText.getText().toString().trim();
                loadProducts();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 113 is also the number passed when ProductDragActivity is started; on that result the
        // categories, and through them the products, are reloaded.
        if (resultCode == 113) {
            reloadTypes();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; presenters are built before
        // reloadTypes because it calls typePresenter directly.
        EventBus.getDefault().register(this);
        productPresenter = new ProductListPresenter(this, this);
        typePresenter = new ProductTypePresenter(this, this);
        reloadTypes();
    }

    @Override
    protected void resetSummary() {

    }

    @Override
    protected void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        super.initRefreshLayout(refreshLayout);
        // Pull-to-refresh turns off load-more, schedules the spinner to stop, and reloads
        // categories with pendingRefresh set so the category request is sent as a refresh.
        binding.viewSwipeRefresh.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.viewSwipeRefresh);
            pendingRefresh = true;
            reloadTypes();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // An add or edit elsewhere resets to page 1 and reloads categories; showProductTypes then
        // reloads the product list.
        if (busEvent == BusEvent.EVENT_PRODUCT_ADD_OR_EDIT) {
            pageIndex = 1;
            reloadTypes();
        }
    }

    @Override
    public void showProductType(ProductType type) {

    }

    @Override
    public void showProductTypes(List<ProductType> types) {
        // Contents are replaced in place; the field itself is never reassigned.
        productTypes.clear();
        productTypes.addAll(types);

        // Keeps the current selection when its id is still present, e.g. a selected id found at
        // index 2 scrolls the category list to 2; otherwise the first category is chosen, or null
        // when the list is empty.
        IndexedItem<ProductType> inres = findProductType(selectedTypeId);
        if (inres == null) {
            // 如果在新查出的类列表中，未找到之前所选类，则默认先选中分类列表第一项
            selectedTypeId = productTypes.isEmpty() ? null : productTypes.get(0).getId();
            binding.dragRecycler.scrollToPosition(0);
        } else {
            binding.dragRecycler.scrollToPosition(inres.getIndex());
        }

        typeAdapter.setSelectedId(selectedTypeId);
        typeAdapter.notifyDataSetChanged();

        // With no categories no product request is made, so the refresh spinner is stopped here
        // directly.
        if (!productTypes.isEmpty()) {
            pageIndex = 1;
            loadProducts();
        } else {
            binding.viewSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    public void showProductDetail(Product product, ChangeType changeType) {
        // Any change reported here reloads categories, which reloads the product page too; a
        // DELETE also removes the row at once and lowers the record count by one.
        reloadTypes();
        if (changeType == ChangeType.DELETE) {
            // The row is found by id rather than by position; an id not in dataList skips the
            // removal.
            IndexedItem<Product> res = findProduct(product.getId());
            if (res != null) {
                adapter.remove(res.getIndex());
            }
            summary.setRecordCount(summary.getRecordCount() - 1);
            resetSummary();
        }
    }

    @OnClick({R.id.product_add_text, R.id.addText, R.id.g6, R.id.tv_doc_type, R.id.drag_view})
    public void onViewClicked(View view) {
        // Wraps the click in a join point so FastClickAspect can drop repeated clicks before
        // proceedViewClick handles it.
        JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
        aroundViewClick(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @OnFocusChange(R.id.et_search)
    public void onSearchEtFocusChanged(boolean focus) {
        // Load-more is off while the search box has focus and back on once it loses focus.
        loadMoreEnabled = !focus;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        if (searchRunnable != null) {
            // Cancelling the pending search first means fast typing runs only one search: three
            // characters typed 100 ms apart post three times, but only the last post fires, 500 ms
            // after the final change.
            handler.removeCallbacks(searchRunnable);
        }
        // The keyword is stored at once, so a search button press before the delay ends already
        // uses it.
        searchKeyword = s.toString().trim();
        handler.postDelayed(searchRunnable, 500L);
    }

    @Override
    public void showOrdersWithResult(List<Product> orders, SummaryData summaryData) {
        // No keyword shows the plain product empty view; a keyword shows the search-specific one.
        if (TextUtils.isEmpty(searchKeyword))
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.PRODUCT).getView());
        else
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.PRODUCT_SEARCH).getView());

        super.showOrdersWithResult(orders, summaryData);

        // Each scroll flag is cleared after one use, so only the first page loaded after it was
        // set jumps to the top.
        if (scrollOnLoad) {
            binding.rvSaleData.smoothScrollToPosition(0);
            scrollOnLoad = false;
        }
        if (scrollOnTypeChange) {
            binding.rvSaleData.smoothScrollToPosition(0);
            scrollOnTypeChange = false;
        }
    }

    private void onItemChildClick(int position) {
        // The position is boxed as the join point's only argument for FastClickAspect.
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, Conversions.intObject(position));
        aroundItemChildClick(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Static join point parts, built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint;

    private static JoinPoint.StaticPart viewClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join points of the item click and the view click, used by {@link FastClickAspect}.
     */
    private static void initJoinPoints() {
        // Each static part records a method-execution signature with its declaring type, parameter
        // type and name, and a void return type.
        Factory factory = new Factory("ProductActivity.java", com.belmero.czb.hd.product.activity.ProductActivity.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.product.activity.ProductActivity", "int", "position", "", "void"), 176);
        viewClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.product.activity.ProductActivity", "android.view.View", "view", "", "void"), 205);
    }

    /**
     * Linear search of dataList by id with a null-safe comparison; returns the first match with
     * its index, or null for an empty list or no match.
     */
    private IndexedItem<Product> findProduct(String productId) {
        Product product;

        if (null == dataList || dataList.isEmpty()) {
            return null;
        }

        for (int i = 0; i < dataList.size(); i++) {
            product = dataList.get(i);
            if (Objects.equals(product.getId(), productId)) {
                return new IndexedItem(i, product);
            }
        }

        return null;
    }

    /**
     * Same search over productTypes; a null typeId matches only a category whose id is null.
     */
    private IndexedItem<ProductType> findProductType(String typeId) {
        ProductType productType;

        if (null == productTypes || productTypes.isEmpty()) {
            return null;
        }

        for (int i = 0; i < productTypes.size(); i++) {
            productType = productTypes.get(i);
            if (Objects.equals(productType.getId(), typeId)) {
                return new IndexedItem(i, productType);
            }
        }

        return null;
    }

    /**
     * Runs {@link #proceedItemChildClick(ProductActivity, int, JoinPoint)} unless
     * {@link FastClickAspect} reports a repeated click on the first View argument.
     */
    private static final void aroundItemChildClick(ProductActivity activity, int position, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Scans the join point arguments for the first View; for item clicks the only argument is
        // the boxed position, so view stays null when isFastClick is called.
        View view = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Object arg = args[i];
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
            i++;
        }
        // A click that FastClickAspect reports as fast is dropped without running the handler.
        if (fastClickAspect.isFastClick(view)) {
            return;
        }
        proceedItemChildClick(activity, position, proceedingJoinPoint);
    }

    /**
     * Opens {@code ProductEditDialogFragment} for the product at the clicked position.
     */
    private static final void proceedItemChildClick(ProductActivity activity, int position, JoinPoint joinPoint) {
        // The position indexes dataList directly, so it must still be valid when the click is
        // handled.
        Product product = activity.dataList.get(position);
        DialogUtils.showDialog(activity, ProductEditDialogFragment.newInstance(product.getId()));
    }

    /**
     * Runs {@link #proceedViewClick(ProductActivity, View, JoinPoint)} unless
     * {@link FastClickAspect} reports a repeated click on the first View argument.
     */
    private static final void aroundViewClick(ProductActivity activity, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // For view clicks the View is the first and only argument, so the scan stops at index 0.
        View clickedView = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Object arg = args[i];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            i++;
        }
        if (fastClickAspect.isFastClick(clickedView)) {
            return;
        }
        proceedViewClick(activity, view, proceedingJoinPoint);
    }

    /**
     * Handles the clicked view: opens the add-product dialog, starts the product-drag screen,
     * shows the enabled-state popup, or runs the search.
     */
    private static final void proceedViewClick(ProductActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.product_add_text:
                // Passes the selected category id only if it is still in productTypes, else null.
                IndexedItem<ProductType> inres = activity.findProductType(activity.selectedTypeId);
                DialogUtils.showDialog(activity, ProductAddDialogFragment.newInstance(inres != null ? inres.getObj().getId() : null));
                return;
            case R.id.addText:
                // Adding a product needs at least one category; with none, a notice dialog is
                // shown and no add dialog opens.
                if (null == activity.productTypes || activity.productTypes.isEmpty()) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
                    dialog.title("系统提示");
                    dialog.content("请添加商品分类");
                    dialog.positiveText("确定");
                    dialog.build().show();
                    return;
                }
                activity.openAddProductDialog();
                return;
            case R.id.drag_view:
                // Started for a result with 113; onActivityResult reloads categories when 113
                // comes back as the result code.
                ActivityNavigator.startForResult(activity, ProductDragActivity.class, false, 113);
                return;
            case R.id.tv_doc_type:
                // 选择商品是否禁用
                EnablePopup.show(activity, activity.binding.tvDocType, v -> {
                    // The chosen option's hint is parsed as an integer and 1 means enabled only,
                    // so hint "1" gives true and any other number false; a non-numeric hint makes
                    // parseInt throw NumberFormatException.
                    boolean enabledOnlyNew = Integer.parseInt(((TextView) v).getHint().toString()) == 1;
                    // Choosing the filter already in force returns early, so no reload happens.
                    if (activity.enabledOnly == enabledOnlyNew) {
                        return;
                    }
                    activity.binding.tvDocType.setText(((TextView) v).getText().toString());
                    activity.enabledOnly = enabledOnlyNew;
                    activity.pageIndex = 1;
                    activity.loadProducts();
                });
                return;
            case R.id.g6:
                // Search button: hides the keyboard, clears focus and loads page 1 using the
                // searchKeyword already set by the text watcher.
                WindowUtils.hideKeyboard(activity.binding.rvSaleData);
                activity.binding.searchEditText.clearFocus();
                // 搜索
                activity.pageIndex = 1;
                activity.loadProducts();
                return;
            default:
                return;
        }
    }
}
