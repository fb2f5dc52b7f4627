/*
 * Shows a dialog that lists products for a supply bill or a supply-return bill. The products are
 * filtered by the selected category and by a search keyword. The arguments set the return mode,
 * the basket column and a cart map. initData asks ProductPresenter for types and products, and the
 * presenter answers through showProductTypes and showProducts, which refill the shared
 * productTypes, typeIds and products lists the adapters draw from. A row tap, a row child tap or
 * the sure button changes selection or basket fields on the Product objects in place and posts
 * them on EventBus as EVENT_HANDLE_SUPPLY_PRODUCT.
 */
package com.belmero.czb.hd.supply.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.presenter.ProductPresenter;
import com.belmero.czb.hd.view.ProductView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSupplyProductBinding;
import com.belmero.czb.hd.product.adapter.ProductInfoTypeAdapter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.supply.adapter.in.SupplyProductAdapter;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 供货商品列表弹框
 */
public class SupplyProductDialogFragment extends BaseDialogFragment<DialogSupplyProductBinding> implements ProductView {

    /**
     * True for a supply return. It turns on the purchase-price and stock checks before selection
     * and makes events carry SUPPLY_RETURN instead of SUPPLY.
     */
    private boolean isReturn;
    private ProductPresenter presenter;
    /**
     * Read from tenant config in initData. Only the stored value "1" enables it, and when enabled,
     * return selection skips the stock check.
     */
    private boolean allowNegativeInventory;
    /**
     * Controls the basket header column and caps the enableSupplyBasket flag that selection
     * writes.
     */
    private boolean allowBasket;
    private SupplyProductAdapter productAdapter;
    /**
     * 类型列表
     */
    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * type id 列表（用于滑动匹配ID）
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * 商品列表
     */
    private List<Product> products = new ArrayList<>();
    private ProductInfoTypeAdapter productTypeAdapter;
    /**
     * Category being filtered on. It starts null, and showProductTypes replaces it with the first
     * loaded type when it is not among the loaded ids.
     */
    private String currentTypeId;
    /**
     * Replaced by the map from the arguments. Here only its emptiness is read, as the second
     * argument to filterProducts on the search and start paths.
     */
    private Map<String, Product> cartProducts = new LinkedHashMap<>();
    /**
     * True when the cart passed in was empty, so initData also loads the category list.
     */
    private boolean refreshOnStart;
    private String keyword;
    /**
     * Set by a category tap so that the next showProducts result scrolls back to the top, then
     * cleared there.
     */
    private boolean scrollToTop = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_supply_product;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        // Back presses do not close the dialog; it closes only through the cancel buttons or the
        // data-error callback.
        setCancelable(false);
        if (null != bundle) {
            isReturn = bundle.getBoolean("IS_RETURN", false);
            allowBasket = bundle.getBoolean("IS_ALLOW_BASKET", false);
            // A missing cart is treated as bad data: the error dialog closes this fragment when
            // acknowledged, and refreshOnStart stays false.
            cartProducts = (Map<String, Product>) bundle.getSerializable("SHOP_CART");
            if (null == cartProducts) {
                AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
                return;
            }

            // For example, an empty map gives refreshOnStart true, so initData fetches types and
            // then calls filterProducts(null, true, keyword).
            refreshOnStart = cartProducts.isEmpty();
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Builds both adapters over the shared lists. showProductTypes and showProducts use those
     * adapters when presenter results arrive.
     */
    @Override
    public void initViews() {
        binding.listHeader.basketColumn.setVisibility(allowBasket ? View.VISIBLE : View.GONE);

        binding.typeRv.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration typeDecoration = new DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL);
        typeDecoration.setDrawable(activity.getResources().getDrawable(R.drawable.divider_line));
        binding.typeRv.addItemDecoration(typeDecoration);

        binding.productRv.setLayoutManager(new LinearLayoutManager(activity));
        // Fling gestures on the product list go to SupplyProductFlingListener, which is handed
        // this fragment.
        binding.productRv.setOnFlingListener(new SupplyProductFlingListener(this));

        // The keyboard search action filters at once with the trimmed text. Any other editor
        // action returns false and is left to default handling.
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchEt.getText().toString().trim();
                presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), keyword);
                return true;
            }

            return false;
        });

        setupTypeList();
        setupProductList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");

        // Created only once, so a repeated initData reuses the same presenter.
        if (null == presenter) presenter = new ProductPresenter<>(this, activity);

        if (refreshOnStart) {
            presenter.showProductTypes();
            presenter.filterProducts(currentTypeId, true, keyword);
        } else {
            presenter.filterProducts(currentTypeId, false, keyword);
        }
    }

    /**
     * A tap on the type that is already selected does nothing. Any other tap scrolls to that type,
     * selects it and reloads products with the current keyword. This path always passes false as
     * the cart-empty flag and asks for a scroll to the top when results arrive.
     */
    private void setupTypeList() {
        productTypeAdapter = new ProductInfoTypeAdapter(activity, productTypes, currentTypeId);
        productTypeAdapter.bindToRecyclerView(binding.typeRv);
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType type = productTypes.get(position);
            if (currentTypeId.equals(type.getId())) return;

            binding.typeRv.smoothScrollToPosition(position);
            scrollToTop = true;
            currentTypeId = type.getId();
            productTypeAdapter.setSelectedId(currentTypeId);
            productTypeAdapter.notifyDataSetChanged();
            presenter.filterProducts(currentTypeId, false, keyword);
        });
    }

    /**
     * A row tap toggles selection and a child-view tap toggles basket use. Both rewrite the basket
     * fields in place, refresh only that row and post just that product.
     */
    private void setupProductList() {
        productAdapter = new SupplyProductAdapter(activity, products, allowBasket);
        productAdapter.bindToRecyclerView(binding.productRv);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            Product product = products.get(position);

            //退货 - 无进价或账面库存不足 - 不能勾选
            if(isReturn && !product.isSel()){
                // A null last supply price means the product was never supplied, so it cannot be
                // returned.
                if(product.getLastSupplyPrice() == null){
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("[" + product.getProductName() + "]未进货 不能退货");
                    builder.positiveText("确定");
                    builder.cancelable(false);
                    builder.build().show();
                    return;
                }

                if(!allowNegativeInventory){
                    // Weight-mode products are checked by inventory weight and all others by
                    // count. Zero or below stops the selection.
                    double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                            ? product.getInventoryWeight()
                            : product.getInventoryCount();
                    if(inventoryCount <= 0){
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                        builder.title("系统提示");
                        builder.content("账面库存不足 不能退货");
                        builder.positiveText("确定");
                        builder.build().show();
                        return;
                    }
                }
            }

            product.setSel(!product.isSel());
            // Basket use stays on only if baskets are allowed and the product's own flag is true;
            // a null flag counts as false.
            product.setEnableSupplyBasket(allowBasket && NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false));
            if (!product.isSel()) {
                product.setBasketCount(null);
                product.setBasketMoney(null);
                product.setTempUnitSupplyBasketPrice(null);
                product.setTempSupplyBasketTypeId(null);
            } else {
                // Selecting copies the unit basket price and basket type into the temp fields and
                // floors the supply count into basketCount. For example, tempSupplyCount 3.7 with
                // unit basket price 2.5 gives basketCount 3.0 and basketMoney from
                // multiplyRounded2(3.0, 2.5). A null count or price leaves basketMoney null.
                product.setTempUnitSupplyBasketPrice(product.getUnitSupplyBasketPrice());
                product.setTempSupplyBasketTypeId(product.getSupplyBasketTypeId());
                product.setBasketCount(null == product.getTempSupplyCount() ? null : Math.floor(product.getTempSupplyCount()));
                if (null == product.getTempSupplyCount() || null == product.getUnitSupplyBasketPrice()) {
                    product.setBasketMoney(null);
                } else {
                    product.setBasketMoney(DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitSupplyBasketPrice()));
                }
            }
            adapter.notifyItemChanged(position);

            postSupplyEvent(Collections.singletonList(product));
        });
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = products.get(position);
            // Flips the flag regardless of allowBasket or selection state; null reads as false, so
            // the first tap turns basket use on.
            product.setEnableSupplyBasket(!NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false));
            // Turning basket use off clears the basket values. Turning it on recomputes them the
            // same way a row selection does.
            if (!product.getEnableSupplyBasket()) {
                product.setBasketCount(null);
                product.setBasketMoney(null);
                product.setTempUnitSupplyBasketPrice(null);
                product.setTempSupplyBasketTypeId(null);
            } else {
                product.setTempUnitSupplyBasketPrice(product.getUnitSupplyBasketPrice());
                product.setTempSupplyBasketTypeId(product.getSupplyBasketTypeId());
                product.setBasketCount(null == product.getTempSupplyCount() ? null : Math.floor(product.getTempSupplyCount()));
                if (null == product.getTempSupplyCount() || null == product.getUnitSupplyBasketPrice()) {
                    product.setBasketMoney(null);
                } else {
                    product.setBasketMoney(DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitSupplyBasketPrice()));
                }
            }
            adapter.notifyItemChanged(position);
            postSupplyEvent(Collections.singletonList(product));
        });
    }


    @Override
    public void showCount(long count) {

    }

    /**
     * Fills typeIds in the same order as productTypes so that an index in one matches the other.
     * When the current id is missing, including null on first load, the first type becomes
     * current, or null for an empty list. For example, ids [a, b] with current c give current a at
     * position 0.
     */
    @Override
    public void showProductTypes(List<ProductType> list) {
        typeIds.clear();
        for (ProductType type : list) {
            typeIds.add(type.getId());
        }

        productTypes.clear();
        productTypes.addAll(list);

        int positionIfNeed = typeIds.indexOf(currentTypeId);
        if (-1 == positionIfNeed) {
            currentTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            positionIfNeed = 0;
        }

        binding.typeRv.smoothScrollToPosition(positionIfNeed);
        productTypeAdapter.setSelectedId(currentTypeId);
        productTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProducts(List<Product> list) {
        // The adapter holds this same list, so it is refilled in place rather than replaced.
        products.clear();
        products.addAll(list);
        productAdapter.notifyDataSetChanged();
        if (scrollToTop) {
            binding.productRv.smoothScrollToPosition(0);
            scrollToTop = false;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String message) {

    }

    /**
     * Reads keyword and currentTypeId when it runs, not when it is posted, so it filters with the
     * latest values.
     */
    private Runnable searchRunnable = () -> presenter.filterProducts(currentTypeId, cartProducts.isEmpty(),  keyword);

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Removing a pending run before posting again means several edits made before the handler
        // gets to it cause only one filter, using the last keyword.
        if (null != searchRunnable) handler.removeCallbacks(searchRunnable);
        keyword = editable.toString().trim();
        handler.post(searchRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window size is set from dimension resources each time the dialog starts, after
        // super.onStart.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dialog_supply_product_width);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dialog_tall_height);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Repeated fast clicks are dropped. The sure button toggles select-all for the visible list,
     * but in return mode only after canSubmit passes. Both cancel ids close the dialog.
     */
    @OnClick({R.id.btn_supply_product_cancel, R.id.btn_supply_product_sure, R.id.btn_cancel})
    public void onViewClicked(android.view.View view) {
        // 过滤快速重复点击
        if (FastClickAspect.getInstance().isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_supply_product_sure:
                //注意退货- 未进货 账面库存为0 不能勾选
                if (canSubmit()) toggleSelectAll();
                break;
            case R.id.btn_supply_product_cancel:
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 各种判断，是否可以提交，否的话弹窗提示
     */
    private boolean canSubmit() {

        // Only return bills are checked; supply bills pass straight through.
        if(!isReturn) return true;

        List<String> unSuppliedProductList = new ArrayList<>();
        // Checks every visible product, selected or not, so a single never-supplied product blocks
        // the whole toggle.
        for (Product product : products) {
            if(product.getLastSupplyPrice() == null){
                unSuppliedProductList.add(product.getProductName());
            }
        }

        if(!unSuppliedProductList.isEmpty()){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("[" + StringUtils.join(unSuppliedProductList) + "]未进货 不能退货");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.build().show();
            return false;
        }

        // With negative inventory allowed, only the purchase-price rule applies.
        if(allowNegativeInventory) return true;

        // The list is reused but is empty at this point, since a non-empty list returned above, so
        // it now collects only out-of-stock names.
        for (Product product : products) {
            double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                    ? product.getInventoryWeight()
                    : product.getInventoryCount();
            if(inventoryCount <= 0){
                unSuppliedProductList.add(product.getProductName());
            }
        }

        if(!unSuppliedProductList.isEmpty()){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("[" + StringUtils.join(unSuppliedProductList) + "] 账面库存不足 不能退货");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.build().show();
            return false;
        }

        return true;
    }

    /**
     * 全选/取消全选
     */
    private void toggleSelectAll() {
        // If any visible product is unselected, all of them become selected and get basket fields
        // recomputed as in a row tap, including rows that were already selected. Otherwise all are
        // unselected and their basket values cleared. The whole visible list is then posted in one
        // event.
        boolean hasUnselected = hasUnselected();
        if (hasUnselected) {
            for (Product product : products) {
                product.setSel(true);
                product.setEnableSupplyBasket(allowBasket && NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false));
                product.setTempUnitSupplyBasketPrice(product.getUnitSupplyBasketPrice());
                product.setTempSupplyBasketTypeId(product.getSupplyBasketTypeId());
                product.setBasketCount(null == product.getTempSupplyCount() ? null : Math.floor(product.getTempSupplyCount()));
                if (null == product.getTempSupplyCount() || null == product.getUnitSupplyBasketPrice()) {
                    product.setBasketMoney(null);
                } else {
                    product.setBasketMoney(DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitSupplyBasketPrice()));
                }
            }
        } else {
            // Unselecting leaves enableSupplyBasket as it was and clears only the basket amounts
            // and temp fields.
            for (Product product : products) {
                product.setSel(false);
                product.setBasketCount(null);
                product.setBasketMoney(null);
                product.setTempUnitSupplyBasketPrice(null);
                product.setTempSupplyBasketTypeId(null);
            }
        }
        if (null != productAdapter) {
            productAdapter.notifyDataSetChanged();
        }

        postSupplyEvent(this.products);
    }

    /**
     * Returns false for an empty list, so the toggle then takes the clear-all branch.
     */
    private boolean hasUnselected() {
        boolean hasUnselected = false;
        for (Product product : products) {
            if (!product.isSel()) {
                hasUnselected = true;
                break;
            }
        }
        return hasUnselected;
    }

    private void postSupplyEvent(List<Product> object) {
        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_SUPPLY_PRODUCT;
        // Carries the same Product objects that were changed, and for select-all the fragment's
        // own products list.
        message.object = object;
        // The ordinal of BillScreen travels in the position field, so reordering those constants
        // changes what receivers read.
        message.position = (this.isReturn ? BillScreen.SUPPLY_RETURN : BillScreen.SUPPLY).ordinal();
        EventBus.getDefault().post(message);
    }

    /**
     * Writes the same bundle keys as newInstance, for an instance that already exists. A non-null
     * map that is not Serializable makes the cast throw ClassCastException.
     */
    public void setCartArguments(Map<String, Product> cartProducts, boolean isReturn, boolean allowBasket) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHOP_CART", (Serializable) cartProducts);
        bundle.putBoolean("IS_RETURN", isReturn);
        bundle.putBoolean("IS_ALLOW_BASKET", allowBasket);
        setArguments(bundle);
    }

    /**
     * The keys here must match those read in initArguments.
     */
    public static SupplyProductDialogFragment newInstance(Map<String, Product> cartProducts, boolean isReturn, boolean allowBasket) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHOP_CART", (Serializable) cartProducts);
        bundle.putBoolean("IS_RETURN", isReturn);
        bundle.putBoolean("IS_ALLOW_BASKET", allowBasket);

        SupplyProductDialogFragment fragment = new SupplyProductDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
