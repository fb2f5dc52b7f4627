/*
 * Shows a paged inventory product list, with totals, filtered by a selected product type, a search
 * keyword and a filter hint. Loading starts in initData, which requests the types.
 * showProductTypes then fixes the selected type and requests page 1. showProductListPage replaces
 * the list and showProductList appends pages fetched by load-more. pageNo, keyword, filterHint,
 * selectedTypeId and refreshing are the request state: each trigger (type tap, search, filter
 * pick, pull-to-refresh, the g6 button) sets it before requestProducts reads it. Loading dialogs
 * and toasts are suppressed while the search field has focus.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.common.adapter.CommonProductTypeAdapter;
import com.belmero.czb.hd.common.popup.InventoryFindPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityInventoryBinding;
import com.belmero.czb.hd.inventory.adapter.InventoryAdapter;
import com.belmero.czb.hd.listing.view.ProductCategoryView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.stock.presenter.ProductPresenter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.util.WindowUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends BaseActivity<ActivityInventoryBinding> implements ProductCategoryView {

    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * Kept in the same order as productTypes so indexOf on a type id gives that type's list
     * position.
     */
    private List<String> typeIds = new ArrayList<>();
    private CommonProductTypeAdapter typeAdapter;
    private InventoryAdapter productAdapter;
    private List<Product> products = new ArrayList<>();
    private String keyword;
    private String selectedTypeId;
    /**
     * One-based page number: each new query resets it to 1 and load-more increments it.
     */
    private int pageNo = 1;
    private ProductPresenter presenter;
    /**
     * Passed to the presenter with each load. Only pull-to-refresh sets it true, and each other
     * trigger sets it false first.
     */
    private boolean refreshing = false;
    /**
     * Set by a type tap and cleared by the next showProductListPage, so the list scrolls to the
     * top once, after the new type's first page arrives.
     */
    private boolean scrollToTop = false;
    /**
     * Mirrors the search field's focus. It gates loading and toasts and picks the debounce delay.
     */
    private boolean searchUnfocused = true;

    /**
     * Starts empty and is replaced by the hint of the item picked in the filter popup, with a null
     * hint becoming empty.
     */
    private String filterHint = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory;
    }

    private void initProductList() {
        // The adapter is given the products list itself, so clearing or adding to products and
        // then notifying is enough to update the view.
        productAdapter = new InventoryAdapter(this, products);
        productAdapter.bindToRecyclerView(binding.rvSaleData);
        // Fetches the next page with the current type, keyword and hint unchanged.
        productAdapter.setOnLoadMoreListener(() -> {
            refreshing = false;
            pageNo++;
            requestProducts();
        }, binding.rvSaleData);
    }

    private void initProductTypeList() {
        // Null while no type ids are known. showProductTypes picks a type once types arrive.
        selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
        typeAdapter = new CommonProductTypeAdapter(this, productTypes, selectedTypeId);
        typeAdapter.bindToRecyclerView(binding.typeList);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType type = productTypes.get(position);
            // Tapping the type that is already selected returns here, with no scroll and no
            // request.
            if (selectedTypeId.equals(type.getId())) {
                return;
            }
            binding.typeList.smoothScrollToPosition(position);
            scrollToTop = true;
            selectedTypeId = type.getId();
            typeAdapter.setSelectedId(selectedTypeId);
            typeAdapter.notifyDataSetChanged();
            WindowUtils.hideKeyboard(binding.rvSaleData);
            pageNo = 1;
            refreshing = false;
            requestProducts();
        });
    }

    private void requestProducts() {
        // The page size is fixed at 10.
        presenter.loadProducts(pageNo, 10, keyword, filterHint, selectedTypeId, refreshing);
    }

    private void requestProductTypes() {
        presenter.loadProductTypes(refreshing);
    }

    /**
     * Keeps the selection if its id survives the reload, otherwise picks the first type. Example:
     * [A,B,C] with B selected gives index 1; a reload of [A,C] gives -1, so A at index 0. With no
     * types, no product request is made and binding.viewSwipeRefresh only stops refreshing.
     */
    @Override
    public void showProductTypes(List<ProductType> types) {
        typeIds.clear();
        for (ProductType type : types) {
            typeIds.add(type.getId());
        }
        productTypes.clear();
        productTypes.addAll(types);
        int selectedIndex = typeIds.indexOf(selectedTypeId);
        if (selectedIndex == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            selectedIndex = 0;
        }
        binding.typeList.smoothScrollToPosition(selectedIndex);
        typeAdapter.setSelectedId(selectedTypeId);
        typeAdapter.notifyDataSetChanged();
        if (!productTypes.isEmpty()) {
            pageNo = 1;
            requestProducts();
        } else {
            binding.viewSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void init() {
        binding.typeList.setLayoutManager(new LinearLayoutManager(this));
        binding.typeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.rvSaleData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSaleData.addItemDecoration(new RecyclerViewItemDecoration(this, LinearLayoutManager.VERTICAL));

        SwipeRefreshUtils.setupDefault(binding.viewSwipeRefresh);
        // Pull-to-refresh turns load-more off and reloads the types. The types result leads to a
        // page-1 product request in showProductTypes, still with refreshing true.
        binding.viewSwipeRefresh.setOnRefreshListener(() -> {
            if (productAdapter != null) {
                productAdapter.setEnableLoadMore(false);
            }
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.viewSwipeRefresh);
            refreshing = true;
            requestProductTypes();
        });
        binding.rvSaleData.setOnFlingListener(new InventoryFlingListener(this));
        binding.searchEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                refreshing = false;
                // The search action reads the field directly and requests page 1 at once, without
                // waiting for the debounce.
                keyword = binding.searchEt.getText().toString().trim();
                requestProducts();
                return true;
            }
            return false;
        });

        initProductTypeList();
        initProductList();
    }

    private void showSummary(SummaryData summary) {
        // A null summary shows zero for every total. The count and weight use formatPlain, the
        // money uses formatNumber, and the weight is followed by AppHelper's unit.
        if (summary != null) {
            binding.recordCountText.setText("商品: " + summary.getRecordCount());
            binding.countText.setText("件数: " + DecimalUtils.formatPlain(summary.getInventoryCount()));
            binding.weightText.setText("重量: " + DecimalUtils.formatPlain(summary.getInventoryWeight()) + AppHelper.getWeightUnit());
            binding.moneyText.setText("金额: " + DecimalUtils.formatNumber(summary.getInventoryMoney()));
        } else {
            binding.recordCountText.setText("商品: 0");
            binding.countText.setText("件数: 0");
            binding.weightText.setText("重量: 0" + AppHelper.getWeightUnit());
            binding.moneyText.setText("金额: " + DecimalUtils.formatNumber(0.0));
        }
    }

    // ===== 搜索防抖 =====
    private Runnable searchRunnable = () -> {
        // Runs on the handler after the debounce delay. It reads keyword as it stands when it
        // runs, not when it was posted.
        pageNo = 1;
        refreshing = false;
        requestProducts();
    };

    @Override
    public void showLoading() {
        // While the search field has focus, requests triggered by typing show no loading dialog.
        if (searchUnfocused) showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        if (searchUnfocused) dismissLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        // Toasts are dropped too while the search field has focus.
        if (searchUnfocused) showToastMessage2(msg);
    }

    @OnFocusChange(R.id.search_et)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        searchUnfocused = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        if (searchRunnable != null) {
            // Cancelling the pending run means only the last edit in a burst makes a request.
            // Example: typing "a" posts a run for 500 ms later; typing "b" 100 ms on cancels it
            // and posts a new one, so one request is made with "ab" about 600 ms after the first
            // key.
            handler.removeCallbacks(searchRunnable);
        }
        keyword = s.toString().trim();
        // With the field unfocused, as after g6 clears its focus, the delay is 0 and the request
        // is posted at once.
        handler.postDelayed(searchRunnable, searchUnfocused ? 0L : 500L);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before any request. The first load asks only for types, and
        // page 1 of the products follows from showProductTypes.
        presenter = new ProductPresenter(this, this);
        requestProductTypes();
    }

    @Override
    public void showProductListPage(List<Product> productList, SummaryData summary) {
        showSummary(summary);
        // Replaces the whole list, as for a new first page, unlike showProductList, which appends.
        this.products.clear();
        this.products.addAll(productList);
        productAdapter.notifyDataSetChanged();
        // The number of items returned is passed on to set the adapter's load-more state.
        RecyclerViewUtils.setLoadMoreState(productAdapter, productList.size());
        binding.viewSwipeRefresh.setRefreshing(false);
        if (scrollToTop) {
            binding.rvSaleData.smoothScrollToPosition(0);
            scrollToTop = false;
        }
    }

    @Override
    public void showProductList(List<Product> products) {
        // Appends a further page to the rows already shown.
        this.products.addAll(products);
        productAdapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(productAdapter, products.size());
    }

    // Join point metadata for the click guard aspect woven around onViewClicked.
    private static final JoinPoint.StaticPart joinPoint;

    static {
        // Built once when the class loads and reused by every click.
        Factory factory = new Factory("InventoryActivity.java", InventoryActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.inventory.activity.InventoryActivity", "android.view.View", "view", "", "void"), 120);
    }

    @OnClick({R.id.g6, R.id.back_btn, R.id.filter_text})
    public void onViewClicked(View view) {
        // Each click builds a join point that carries the clicked view as its argument.
        // guardViewClick finds the view again from those arguments.
        JoinPoint join = Factory.makeJP(joinPoint, this, this, view);
        guardViewClick(this, view, join, FastClickAspect.getInstance(), (ProceedingJoinPoint) join);
    }

    // Runs the click only when the aspect does not report it as a repeated fast click.
    private static final void guardViewClick(InventoryActivity inventoryActivity, View view, JoinPoint filterView, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        int length = args.length;
        // Takes the first View among the arguments, which for onViewClicked is its only parameter.
        for (int index = 0; index < length; index++) {
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!fastClickAspect.isFastClick(clickedView)) {
            handleViewClick(inventoryActivity, view, proceedingJoinPoint);
        }
    }

    /**
     * Ids other than these three do nothing. back_btn finishes the activity.
     */
    private static final void handleViewClick(InventoryActivity activity, View view, JoinPoint filterView) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.filter_text:
                // A chosen item supplies both the filter hint and the text shown in binding.filterText,
                // then page 1 is reloaded.
                InventoryFindPopup.show(activity, activity.binding.filterText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView tv = (TextView) view;
                        // A null hint becomes an empty string.
                        activity.filterHint = tv.getHint() == null ? "" : tv.getHint().toString();
                        activity.binding.filterText.setText(tv.getText().toString());
                        activity.pageNo = 1;
                        activity.refreshing = false;
                        activity.requestProducts();
                    }
                });
                break;
            case R.id.g6:
                // Hides the keyboard before reloading page 1 with the keyword that is already
                // stored.
                WindowUtils.hideKeyboard(activity.binding.rvSaleData);
                // Clearing the search field's focus before the request sets searchUnfocused back to true through
                // the focus listener, so this request shows loading and toasts.
                activity.binding.searchEt.clearFocus();
                activity.pageNo = 1;
                activity.refreshing = false;
                activity.requestProducts();
                break;
        }
    }
}
