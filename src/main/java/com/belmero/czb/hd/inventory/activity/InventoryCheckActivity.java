/*
 * Runs a stock-count screen with three lists: a horizontal strip of product categories, a
 * three-column grid of products filtered by category and keyword, and a cart of the products
 * already counted. Tapping a grid or cart item opens an InventoryCheckFragment dialog.
 * EVENT_HANDLE_PRODUCT events then hand the product to the presenter's selectProduct together with
 * checkedProductMap. The presenter reports back through the ProductDetailView callbacks
 * showProductTypes, showProducts, refresh and onSaveSuccess. checkedProductMap holds the counted
 * products, and refresh copies its values into checkedProducts for the cart. While the map is not
 * empty, resume and sync events skip reloading the grid. Submitting turns checkedProducts into an
 * InventoryCheckOrder for the presenter to save.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.ActivityInventoryCheckBinding;
import com.belmero.czb.hd.inventory.adapter.InventoryCheckAdapter;
import com.belmero.czb.hd.inventory.adapter.InventoryShopCartAdapter;
import com.belmero.czb.hd.inventory.fragment.InventoryCheckFragment;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.inventory.bean.InventoryCheckItem;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.stock.presenter.InventoryPresenter;
import com.belmero.czb.hd.listing.view.ProductDetailView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.SpUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryCheckActivity extends BaseActivity<ActivityInventoryCheckBinding> implements ProductDetailView {

    /**
     * Category objects for the strip; productTypeIds holds their ids in the same order, so indexOf
     * on it gives a strip position.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    private List<String> productTypeIds = new ArrayList<>();
    /**
     * Backing list of the grid adapter, refilled in place by showProducts so the adapter keeps the
     * same list reference.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Counted products keyed by product id; the LinkedHashMap keeps insertion order, so the cart
     * lists products in the order they were first counted. Whether it is empty decides if reloads
     * and leave confirmations happen.
     */
    private Map<String, Product> checkedProductMap = new LinkedHashMap<>();
    /**
     * Cart adapter's list, rebuilt from checkedProductMap values in refresh.
     */
    private List<Product> checkedProducts = new ArrayList<>();

    private CommonProductTypeHorAdapter commonProductTypeHorAdapter;
    private InventoryShopCartAdapter inventoryShopCartAdapter;
    private InventoryCheckAdapter inventoryCheckAdapter;

    private String productTypeId;
    private String keyword;
    private String remark;

    private InventoryCheckFragment inventoryCheckFragment;
    private InventoryPresenter inventoryPresenter;

    /**
     * Set when the user picks another category, so the next showProducts scrolls the grid back to
     * the top once.
     */
    private boolean isFirstFilter = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_check;
    }

    private void initProductAdapter(){
        inventoryCheckAdapter = new InventoryCheckAdapter(this, products);
        inventoryCheckAdapter.bindToRecyclerView(binding.itemList);

        inventoryCheckAdapter.setOnItemClickListener((adapter, view, position) -> adapterItemClick(position));
    }

    private void initTypeAdapter() {
        // Before showProductTypes has run, productTypeIds is empty, so productTypeId becomes null
        // here.
        productTypeId = productTypeIds.isEmpty() ? null : productTypeIds.get(0);
        commonProductTypeHorAdapter = new CommonProductTypeHorAdapter(this, productTypes, productTypeId);

        commonProductTypeHorAdapter.bindToRecyclerView(binding.checkedList);

        commonProductTypeHorAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType item = productTypes.get(position);
            // Tapping the category that is already selected does nothing, which avoids a redundant
            // reload.
            if (productTypeId.equals(item.getId())){
                return;
            }
            binding.checkedList.smoothScrollToPosition(position);
            isFirstFilter = true;
            productTypeId = item.getId();
            commonProductTypeHorAdapter.setSelectedId(productTypeId);
            commonProductTypeHorAdapter.notifyDataSetChanged();
            // The second argument is true only while no product has been counted.
            inventoryPresenter.filterProducts(productTypeId, checkedProductMap.size() == 0, keyword);
        });
    }

    private void initCartAdapter() {
        inventoryShopCartAdapter = new InventoryShopCartAdapter(checkedProducts);
        inventoryShopCartAdapter.bindToRecyclerView(binding.detailList);

        inventoryShopCartAdapter.setOnItemClickListener((adapter, view, position) -> shopCartAdapterItemClick(position));
        // Any child-view click in a cart row removes that row's product.
        inventoryShopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> removeProduct(position));
    }

    @Override
    protected void init() {
        binding.checkedList.setLayoutManager(new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.checkedList.addOnScrollListener(new InventoryCheckScrollListener(this));
        binding.detailList.setLayoutManager(new LinearLayoutManager(this));
        binding.detailList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Products are laid out three per row.
        binding.itemList.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(binding.itemList);

        // Clearing the search chip drops the keyword, and refreshSearchView then reloads the
        // unfiltered products.
        binding.clearText.setOnClearBtnClickListener(listener -> {
            keyword = null;
            refreshSearchView();
        });

        initTypeAdapter();
        initCartAdapter();
        initProductAdapter();

        binding.totalText.setText("录单日期: " + DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message){
        switch (message.eventCode) {
            case EVENT_SYNC_PRODUCT_TYPE:
                // Sync events are ignored while any product is counted or the count dialog is
                // open. This keeps a reload from replacing products that carry entered counts.
                if (checkedProductMap.size() != 0) return;
                if (isFragmentShowing()) return;
                inventoryPresenter.showProductTypes();
                inventoryPresenter.filterProducts(productTypeId, true, keyword);
                break;
            case EVENT_SYNC_PRODUCT:
                if (checkedProductMap.size() != 0) return;
                if (isFragmentShowing()) return;
                inventoryPresenter.filterProducts(productTypeId, true, keyword);
                break;
            case EVENT_HANDLE_PRODUCT:
                // The event object is cast to Product, so an EVENT_HANDLE_PRODUCT message must
                // carry a Product.
                Product product = (Product) message.object;
                inventoryPresenter.selectProduct(checkedProductMap, product);
                // The whole grid is redrawn so each cell's selection mark follows the updated map.
                inventoryCheckAdapter.notifyDataSetChanged();
                break;
        }

    }

    private boolean isFragmentShowing() {
        return inventoryCheckFragment != null && inventoryCheckFragment.isVisible();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads categories and products only when nothing has been
        // counted.
        if (checkedProductMap.size() == 0) {
            inventoryPresenter.showProductTypes();
            inventoryPresenter.filterProducts(productTypeId, true, keyword);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores the last chosen category; showProductTypes falls back to the first category if
        // this id is not in the loaded list.
        productTypeId = SpUtils.getString("lastProductType");

        EventBus.getDefault().register(this);

        inventoryPresenter = new InventoryPresenter(this, this);
    }

    @OnClick({R.id.back, R.id.clear, R.id.submit, R.id.clear_text, R.id.search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving with counted products asks for confirmation first, and only the positive
                // button finishes the activity.
                if (checkedProductMap.size() != 0) {
                    new MaterialDialog.Builder(this)
                            .title("系统提示")
                            .content("是否放弃当前盘点操作!")
                            .positiveText("确定")
                            .onPositive((MaterialDialog notUsedMaterialDialog, DialogAction notUsedDialogAction) -> finish())
                            .negativeText("取消")
                            .alwaysCallInputCallback()
                            .show();
                } else{
                    finish();
                }
                break;
            case R.id.clear:
                // Both collections are emptied before refresh. With an empty map, refresh reloads
                // categories and products and resets the count label.
                checkedProductMap.clear();
                checkedProducts.clear();
                refresh();
                break;
            case R.id.clear_text:
            // The search chip and the search icon both open the search popup, prefilled with the
            // current keyword.
            case R.id.search_icon:
                ProductSearchPopup.show(this, keyword, newKeyword -> {
                    keyword = newKeyword;
                    refreshSearchView();
                });
                break;
            case R.id.submit:
                // Submitting requires at least one counted product.
                if (checkedProducts.size() == 0){
                    showToastMessage2("请选择商品");
                    return;
                }
                showSubmitDialog();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Same confirmation as the back button; the positive button falls through to the default
        // back handling of the superclass.
        if (checkedProductMap.size() != 0) {
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("是否放弃当前盘点操作!")
                    .positiveText("确定")
                    .onPositive((MaterialDialog notUsedMaterialDialog, DialogAction notUsedDialogAction) -> InventoryCheckActivity.super.onBackPressedSupport())
                    .negativeText("取消")
                    .alwaysCallInputCallback().show();
        } else {
            super.onBackPressedSupport();
        }
    }

    private void refreshSearchView() {
        binding.clearText.setText(keyword);

        // Exactly one of the keyword chip or the search icon is visible. An empty or null keyword
        // shows the icon.
        if (TextUtils.isEmpty(keyword)) {
            binding.clearText.setVisibility(View.GONE);
            binding.searchIcon.setVisibility(View.VISIBLE);
        } else {
            binding.clearText.setVisibility(View.VISIBLE);
            binding.searchIcon.setVisibility(View.GONE);
        }
        // Every keyword change reloads the grid with the current category and keyword.
        inventoryPresenter.filterProducts(productTypeId, checkedProductMap.isEmpty(), keyword);
    }

    private void showSubmitDialog() {
        // The remark input accepts 0 to 20 characters. With alwaysCallInputCallback, the input
        // callback runs on each text change, so remark follows the typed text and prefills the
        // field if the dialog is reopened.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("系统提示")
                .content("库存盘点提交后将不可撤销！")
                .inputRange(0, 20)
                .positiveText("确定")
                .onPositive((MaterialDialog materialDialog, DialogAction dialogAction) -> submitInventory())
                .negativeText("取消")
                .alwaysCallInputCallback();
        builder.input("备注", remark, (materialDialog, charSequence) -> remark = charSequence.toString());
        builder.build().show();
    }

    /**
     * Builds one InventoryCheckItem per cart product. The before value is the stock weight when
     * the supply mode maps to UnitType.WEIGHT and the stock count otherwise. The after value is
     * always afterInventoryCount. For example, a weighed product with inventoryWeight 12.5 and a
     * counted 11 gives before 12.5 and after 11.
     */
    private void submitInventory() {
        InventoryCheckOrder inventoryCheckOrder = new InventoryCheckOrder();
        inventoryCheckOrder.setDescription(remark);

        List<InventoryCheckItem> inventoryCheckItems = new ArrayList<>();
        for (Product product: checkedProducts){
            InventoryCheckItem inventoryCheckItem = new InventoryCheckItem();
            inventoryCheckItem.setProductId(product.getId());
            if (UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT){
                inventoryCheckItem.setInventoryBefore(product.getInventoryWeight());
            }else{
                inventoryCheckItem.setInventoryBefore(product.getInventoryCount());
            }
            inventoryCheckItem.setInventoryAfter(product.getAfterInventoryCount());
            inventoryCheckItem.setProductName(product.getProductName());
            inventoryCheckItem.setSupplyMode(product.getSupplyMode());
            inventoryCheckItems.add(inventoryCheckItem);
        }


        inventoryCheckOrder.setProductList(inventoryCheckItems);
        inventoryPresenter.saveInventory(inventoryCheckOrder);
    }

    /**
     * Updates the count button label: the plain label when nothing is counted, otherwise the
     * submit label followed by the count, for example three counted products give "提交:3".
     */
    public void initLoadingDialog() {
        binding.countText.setText(checkedProductMap.size() == 0 ? "盘点": "提交:" + checkedProductMap.size());
    }

    private void adapterItemClick(int position){
        Product product = products.get(position);
        // Products without a last supply price cannot be counted. A non-cancelable notice is shown
        // and no dialog opens.
        if (product.getLastSupplyPrice() == null){
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("[" + product.getProductName() + "]未进货 不能盘点")
                    .positiveText("确定")
                    .cancelable(false)
                    .build().show();
            return;
        }
        // The fragment reference is kept so isFragmentShowing can tell that a count dialog is
        // open.
        inventoryCheckFragment = InventoryCheckFragment.newInstance(product);
        DialogUtils.showDialog(this, inventoryCheckFragment);
    }

    private void shopCartAdapterItemClick(int position){
        // Reopens the count dialog for a cart entry so its entered count can be edited.
        inventoryCheckFragment = InventoryCheckFragment.newInstance(checkedProducts.get(position));
        DialogUtils.showDialog(this, inventoryCheckFragment);
    }

    /**
     * Clears the product's selection flag and entered count, then redraws its grid cell if the
     * cell is shown. With more than one counted product, the entry is removed from the map and
     * cart directly and the grid is redrawn. The last remaining product is instead handed to the
     * presenter's selectProduct with the map. The count label is updated either way.
     */
    private void removeProduct(int position){
        if (checkedProductMap.isEmpty() || checkedProducts.isEmpty()) return;

        Product product = checkedProducts.get(position);

        product.setSel(false);
        product.setAfterInventoryCount(null);

        int index = indexOfProduct(product.getId());
        // The product may be missing from the grid when another category or keyword is active; the
        // -1 result skips the cell update.
        if (index != -1){
            inventoryCheckAdapter.notifyItemChanged(index);
        }

        if (checkedProductMap.size() > 1){
            checkedProductMap.remove(product.getId());
            inventoryShopCartAdapter.remove(position);
            inventoryCheckAdapter.notifyDataSetChanged();
        }else {
            inventoryPresenter.selectProduct(checkedProductMap, product);
        }

        initLoadingDialog();
    }

    /**
     * Linear scan of the grid list by product id; returns -1 when no product matches.
     */
    private int indexOfProduct(String productId){
        for (int i = 0; i < products.size(); i++){
            if (productId.equals(products.get(i).getId())){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showProductTypes(List<ProductType> list) {
        // Rebuilds the id list and category list together so their positions match.
        productTypeIds.clear();
        for (ProductType productType : list){
            productTypeIds.add(productType.getId());
        }
        productTypes.clear();
        productTypes.addAll(list);

        // If the current id is absent or null, the first category is chosen and position 0 is
        // used. For example, with ids [A, B, C], current B scrolls to 1, while current Z selects A
        // and scrolls to 0. An empty list leaves productTypeId null.
        int index = productTypeIds.indexOf(productTypeId);
        if (index == -1){
            productTypeId = productTypeIds.isEmpty() ? null : productTypeIds.get(0);
            index = 0;
        }

        commonProductTypeHorAdapter.setSelectedId(productTypeId);
        commonProductTypeHorAdapter.notifyDataSetChanged();

        binding.checkedList.smoothScrollToPosition(index);
    }

    @Override
    public void showProducts(List<Product> list) {
        // carry the checked state over to the freshly loaded products
        for (Product product: list) {
            // A reloaded product whose id is counted takes over the old entry's selection flag and
            // count.
            Product selectedProduct = checkedProductMap.get(product.getId());
            if (selectedProduct != null){
                product.setSel(selectedProduct.isSel());
                product.setAfterInventoryCount(selectedProduct.getAfterInventoryCount());
                // The map entry is replaced by the freshly loaded object. Later edits through the
                // map therefore change the same instance the grid shows.
                checkedProductMap.put(product.getId(), product);
            }else{
                product.setSel(false);
                product.setAfterInventoryCount(null);
            }
        }
        products.clear();
        products.addAll(list);
        inventoryCheckAdapter.notifyDataSetChanged();
        // Scrolls to the top only for the first load after a category change, then clears the
        // flag.
        if (isFirstFilter){
            binding.itemList.smoothScrollToPosition(0);
            isFirstFilter = false;
        }
    }

    /**
     * The presenter's count and alert callbacks have no effect on this screen.
     */
    @Override
    public void showCount(long count) {

    }

    @Override
    public void showAlert(String message) {

    }

    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * With an empty map, the code label is hidden and categories and products are reloaded;
     * otherwise the label is shown and nothing reloads. In both cases the cart is rebuilt from the
     * map values in insertion order and the count label is updated.
     */
    @Override
    public void refresh() {
        if (checkedProductMap.isEmpty()){
            binding.codeText.setVisibility(View.GONE);
            inventoryPresenter.showProductTypes();
            inventoryPresenter.filterProducts(productTypeId, true, keyword);
        }else {
            binding.codeText.setVisibility(View.VISIBLE);
        }
        checkedProducts.clear();
        checkedProducts.addAll(checkedProductMap.values());
        inventoryShopCartAdapter.notifyDataSetChanged();

        initLoadingDialog();
    }

    @Override
    public void onSaveSuccess(InventoryCheckOrder result) {
        // The saved order is queued for printing before the success dialog. The dialog cannot be
        // cancelled, so the screen closes only through its button.
        PrinterFactory.create().queueInventoryCheck(result, DocMode.NORMAL);
        new MaterialDialog.Builder(this)
                .title("系统提示")
                .content("盘点成功")
                .positiveText("确定")
                .onPositive((MaterialDialog notUsedMaterialDialog, DialogAction notUsedDialogAction) -> finish())
                .cancelable(false)
                .build().show();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // The three sync error codes lead to a non-cancelable dialog whose button goes to
        // MainActivity. Any other error code shows the response message instead.
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.SYNC_OUT_ERROR || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("操作失败 请重新操作")
                    .positiveText("确定")
                    .onPositive((MaterialDialog notUsedMaterialDialog, DialogAction notUsedDialogAction) ->
                            ActivityNavigator.start(this, MainActivity.class))
                    .cancelable(false)
                    .build().show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }


}
