/*
 * Shows products filtered by a selected product type and a search keyword, and lets the user
 * toggle whether each product can be ordered or open a package-settings dialog for it. Loading
 * always starts with the type list: initData asks tcPresenter for types, showProductTypes keeps or
 * replaces the selected type and then asks productPresenter for page 1, and showOrdersWithResult
 * hands the page to the base list and scrolls to the top after a type or search change. pageIndex,
 * pendingRefresh and loadingMore are shared with the base class and are set right before each load
 * call, so every trigger (type tap, search, refresh, bus event) resets them first.
 */
package com.belmero.czb.hd.dg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.databinding.ActivityDgTcSettingBinding;
import com.belmero.czb.hd.dg.adapter.DgTcSettingAdapter;
import com.belmero.czb.hd.dg.fragment.DgTcSettingDialogFragment;
import com.belmero.czb.hd.dgmanage.ProductRepository;
import com.belmero.czb.hd.callback.DgTcSettingView;
import com.belmero.czb.hd.product.adapter.ProductInfoTypeAdapter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.presenter.ProductTypePresenter;
import com.belmero.czb.hd.callback.ProductTypeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Products of one type go in listView2 beside the type column in listView1; this activity is
 * passed as the callback view to both presenters it creates.
 */
public class DgTcSettingActivity extends SimpleListDataBaseActivity<Product, DgTcSettingAdapter, ActivityDgTcSettingBinding>
        implements com.belmero.czb.hd.product.view.ProductTypeView, ProductTypeView, DgTcSettingView {

    /**
     * Built on the same productTypes list instance, so showProductTypes refills that list in place
     * instead of replacing it.
     */
    private ProductInfoTypeAdapter typeAdapter;
    private ProductRepository productPresenter;
    private ProductTypePresenter tcPresenter;

    /**
     * Trimmed search text, null until something is typed; it also decides which empty view is
     * shown.
     */
    private String searchKeyword;
    /**
     * Id of the highlighted type; set to null when the last type list came back empty.
     */
    private String selectedTypeId;
    private List<ProductType> productTypes = new ArrayList<>();

    /**
     * Set by a type tap or a keystroke and cleared by the next result, so the product list scrolls
     * to the top once per change.
     */
    private boolean typeChanged = false;
    private boolean searchChanged = false;

    /**
     * Tapping a different type selects it, marks typeChanged and loads page 1 of that type;
     * tapping the already selected type returns early with no reload.
     */
    private void initTypeAdapter() {
        typeAdapter = new ProductInfoTypeAdapter(this, productTypes, selectedTypeId);
        typeAdapter.bindToRecyclerView(binding.listView1);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType t = productTypes.get(position);
            if (t.getId().equals(selectedTypeId)) return;
            binding.listView1.smoothScrollToPosition(position);
            typeChanged = true;
            selectedTypeId = t.getId();
            typeAdapter.setSelectedId(selectedTypeId);
            typeAdapter.notifyDataSetChanged();
            pageIndex = 1;
            // A type tap never counts as pull-to-refresh, so the flag is cleared before
            // loadProducts reads it.
            pendingRefresh = false;
            loadProducts();
        });
    }

    @Override
    protected void setupViews() {
        initTypeAdapter();

        // 创建适配器
        bindAdapter(new DgTcSettingAdapter(this, dataList));
        // Load-more moves one page forward, e.g. from page 2 to 3, and sets loadingMore for the
        // repository call.
        adapter.setOnLoadMoreListener(() -> {
            loadingMore = true;
            pageIndex++;
            loadProducts();
        }, binding.listView2);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = dataList.get(position);
            switch (view.getId()) {
                case R.id.tvEnableDg: // 设置可以点单的商品
                    // The flag is flipped on the shared row object first, then the whole product
                    // is saved.
                    product.setEnableDg(!product.getEnableDg());
                    productPresenter.saveProduct(product);
                    break;
                case R.id.btnEdit: // 设置套餐
                    DialogUtils.showDialog(this, DgTcSettingDialogFragment.newInstance(dataList.get(position))
                            .setOnDismissListener(dialog -> loadProducts()));
                    break;
            }
        });
    }

    /**
     * Left empty because products are fetched through loadProducts, not through this base-class
     * hook.
     */
    @Override
    protected void requestData() {

    }

    @Override
    public void refreshView() {
        // Reloads from page 1 with the stored keyword and type, then shows a success toast.
        pageIndex = 1;
        loadProducts();
        showToastMessage2("设置成功！");
    }

    @Override
    protected void init() {
        super.init();

        // Clearing focus when the keyboard hides fires onSearchEtFocusChanged(false), which turns
        // load-more back on.
        SoftKeyboardWatcher.register(this, (isVisible, keyboardHeight) -> {
            if (!isVisible) binding.searchInput.clearFocus();
        });

        // The keyboard search action loads at once instead of waiting for the 500 ms delay in
        // onSearchEtTextChanged.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                searchKeyword = binding.searchInput.getText().toString().trim();
                loadProducts();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 113 is handled; it reloads the type list, which in turn reloads
        // products.
        switch (resultCode) {
            case 113:
                loadProductTypes();
                break;
        }
    }

    @Override
    protected void resetSummary() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Other events are ignored; an add or edit resets to page 1 and reloads types, which then
        // refreshes the product list too.
        if (event == BusEvent.EVENT_PRODUCT_ADD_OR_EDIT) {
            pageIndex = 1;
            loadProductTypes();
        }
    }

    @OnFocusChange(R.id.search_input)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more stays off while the search box has focus.
        loadMoreEnabled = !hasFocus;
    }

    // 由点击切面检查通过后执行
    @OnClick({R.id.button})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.button) {
            // Hides the keyboard and clears focus so load-more works again, then reloads page 1
            // with the keyword the text watcher already stored.
            WindowUtils.hideKeyboard(binding.listView2);
            binding.searchInput.clearFocus();
            pageIndex = 1;
            loadProducts();
        }
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // Both presenters are created here, so no load may run before initData.
        productPresenter = new ProductRepository(this, this);
        tcPresenter = new ProductTypePresenter(this, this);

        // Start of the load chain: types first, products after showProductTypes.
        loadProductTypes();
    }

    private void loadProducts() {
        // Page size is fixed at 10. Clearing pendingRefresh afterwards means only the first
        // request after a pull-to-refresh carries it: refresh sets it true, loadProductTypes sends
        // true and clears it, and the product load that follows sends false.
        productPresenter.loadProducts(pageIndex, 10, searchKeyword, selectedTypeId,
                true, pendingRefresh, loadingMore);
        pendingRefresh = false;
    }

    private void loadProductTypes() {
        tcPresenter.loadProductTypes(pendingRefresh);
        pendingRefresh = false;
    }

    @Override
    public void showOrdersWithResult(List<Product> list, SummaryData summaryData) {
        // The empty view is set before the base class receives the list, so an empty result under
        // a keyword shows the search-specific view.
        if (TextUtils.isEmpty(searchKeyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.PRODUCT).getView());
        } else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.PRODUCT_SEARCH).getView());
        }
        super.showOrdersWithResult(list, summaryData);
        // 如果其他属性值改变了，则列表滑动到顶部
       if (searchChanged) {
            binding.listView2.smoothScrollToPosition(0);
           searchChanged = false;
       }
        if (typeChanged) {
            binding.listView2.smoothScrollToPosition(0);
           typeChanged = false;
       }
    }

    @Override
    public void showProductTypes(List<ProductType> productTypes) {
        this.productTypes.clear();
        this.productTypes.addAll(productTypes);
        IndexedItem<ProductType> found = findTypeIndex(selectedTypeId);
        // When the old selection is gone, the first type is chosen: with selectedTypeId null and
        // types [A, B], A is selected unless some type also has a null id.
        if (found == null) {
            selectedTypeId = this.productTypes.isEmpty() ? null : this.productTypes.get(0).getId();
            binding.listView1.scrollToPosition(0);
        } else {
            binding.listView1.scrollToPosition(found.getIndex());
        }
        typeAdapter.setSelectedId(selectedTypeId);
        typeAdapter.notifyDataSetChanged();
        if (!this.productTypes.isEmpty()) {
            pageIndex = 1;
            loadProducts();
        } else {
            // No product load follows an empty type list, so the refresh indicator is stopped
            // here.
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Linear search returning the first type whose id equals the argument together with its
     * position, or null on an empty list or no match; Objects.equals lets a null id match a null
     * argument.
     */
    private IndexedItem<ProductType> findTypeIndex(String selectedTypeId) {
        if (productTypes == null || productTypes.isEmpty()) return null;

        for (int i = 0; i < productTypes.size(); i++) {
            ProductType type = productTypes.get(i);
            if (Objects.equals(type.getId(), selectedTypeId)) {
                return new IndexedItem<>(i, type);
            }
        }

        return null;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    public void showProductType(ProductType productType) {

    }

    @Override
    protected void initRecyclerView(RecyclerView listView) {
        // Only listView1 is set up here; the list passed in goes to the base setup.
        binding.listView1.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1px));
        binding.listView1.addItemDecoration(dividerDecoration);

        super.initRecyclerView(listView);

        binding.listView2.setOnFlingListener(new DgTcSettingFlingListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dg_tc_setting;
    }

    @Override
    protected void initRefreshLayout(@NonNull SwipeRefreshLayout refreshLayout) {
        super.initRefreshLayout(refreshLayout);
        // Set after super, so this listener replaces any the base set. It disables load-more,
        // schedules the indicator to stop, marks the refresh and reloads types.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (adapter != null)
                adapter.setEnableLoadMore(false);

            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.refreshLayout);
            pendingRefresh = true;
            loadProductTypes();
        });
    }

    // 作用：搜索的文本改变时，自动搜索
    private Runnable reloadTask = () -> {
        pageIndex = 1;
        loadProducts();
    };

    @OnTextChanged(value = {R.id.search_input}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (reloadTask != null) {
            // Each keystroke cancels the pending load and schedules a new one 500 ms out, so
            // typing "abc" quickly issues one load for "abc".
            handler.removeCallbacks(reloadTask);
        }

        searchKeyword = editable.toString().trim();
        // Makes the next result scroll the product list to the top.
        searchChanged = true;
        handler.postDelayed(reloadTask, 500);
    }
}
