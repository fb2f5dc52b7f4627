/*
 * Shows a dialog for picking products: a type list filters a product list, and the presenter calls
 * back showProductTypes and showProducts with the results. Each load is merged with the
 * per-product state held in dataMap, so selections and entered quantities survive a change of type
 * or keyword. A row tap toggles one product and the sure button toggles all of them. Every change
 * is posted on EventBus, tagged with the SUPPLY_REVISE bill screen. In return mode, selection is
 * refused for products with no last supply price and, unless the tenant allows negative stock, for
 * products whose stock is zero or less.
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
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.presenter.ProductPresenter;
import com.belmero.czb.hd.view.ProductView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.databinding.DialogSupplyProductBinding;
import com.belmero.czb.hd.product.adapter.ProductInfoTypeAdapter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.supply.adapter.in.SupplyProductAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SupplyReviseProductDialogFragment extends BaseDialogFragment<DialogSupplyProductBinding> implements ProductView {

    private SupplyProductAdapter productAdapter;
    private ProductInfoTypeAdapter typeAdapter;
    /**
     * Current search text, trimmed; it is passed with typeId to every filterProducts call, so the
     * type and keyword filters combine.
     */
    private String keyword;
    /**
     * Id of the selected product type; it starts null and is chosen by showProductTypes when
     * absent from the loaded types.
     */
    private String typeId;

    /**
     * From IS_ALLOW_BASKET; when false, selecting a product forces its basket flag off and the
     * basket column header is hidden.
     */
    private boolean allowBasket;
    /**
     * Read from tenant config in initData; when true, return mode skips the stock check.
     */
    private boolean allowNegativeInventory;
    /**
     * From IS_FROM_RETURN; in this mode selecting requires a last supply price and, unless
     * negative inventory is allowed, stock above zero.
     */
    private boolean fromReturn;
    private boolean shopCartEmpty;
    private boolean init;

    private List<ProductType> typeList = new ArrayList<>();
    /**
     * Ids of typeList in the same order, used to find the index of the selected type.
     */
    private List<String> typeIdList = new ArrayList<>();
    /**
     * Rows shown by productAdapter; showProducts refills it in place, and adapter positions index
     * into it.
     */
    private List<Product> productList = new ArrayList<>();

    /**
     * Cart passed in by the caller; only its emptiness is read here.
     */
    private Map<String, Product> shopCartMap = new LinkedHashMap<>();
    /**
     * Product id mapped to the caller's product holding selection, quantities and basket values;
     * showProducts copies these onto freshly loaded products, and deselecting updates its package
     * weight.
     */
    private Map<String, Product> dataMap = new LinkedHashMap<>();

    private ProductPresenter presenter;

    /**
     * Set when the type changes, so that the next showProducts scrolls the list back to the first
     * row; it is then cleared.
     */
    private boolean scrollToTop = false;

    /**
     * Runs the filter with whatever typeId and keyword hold when the handler executes it.
     */
    private Runnable searchRunnable = () -> {
      presenter.filterProducts(typeId, false, keyword);
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void showCount(long millis) {

    }

    public void showError(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both cancel buttons dismiss the dialog. The sure button first runs the return-mode checks,
     * which show a dialog and stop on failure, then toggles select-all.
     */
    @OnClick({R.id.btn_supply_product_cancel, R.id.btn_supply_product_sure, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_supply_product_cancel:
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;

            case R.id.btn_supply_product_sure:
                if (!canSelectAll()) return;
                toggleSelectAll();
                break;
        }
    }

    @OnTextChanged(value = R.id.et_search,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Removing the pending post before posting again means text changes that arrive before the
        // handler runs collapse into one search using the newest keyword.
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        keyword = s.toString().trim();
        handler.post(searchRunnable);
    }

    /**
     * True if any shown product is unselected; an empty list gives false, so toggleSelectAll takes
     * the deselect branch over no products.
     */
    private boolean hasUnselected() {
        for (Product product : productList) {
            if (!product.isSel()) return true;
        }
        return false;
    }

    /**
     * Outside return mode this always allows. In return mode it checks every shown product, not
     * only the unselected ones: first that each has a last supply price, then, unless negative
     * inventory is allowed, that its stock is above zero. The first failing check lists the
     * product names in a non-cancelable dialog and returns false.
     */
    private boolean canSelectAll() {

        if (!fromReturn) return true;

        final List<String> names = new ArrayList<>();
        for (Product product : productList) {
            if (product.getLastSupplyPrice() == null) {
                names.add(product.getProductName());
            }
        }

        if (!names.isEmpty()) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("[" + StringUtils.join(names) + "]未进货 不能退货");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.build().show();
            return false;
        }

        if (allowNegativeInventory) return true;

        // names is empty here, because a non-empty list returned above, so it is reused for the
        // stock check.
        for (Product product : productList) {
            // Weight stock is compared for WEIGHT products and count stock otherwise; a WEIGHT
            // product with weight 0 and count 5 fails.
            if ((UnitType.of(product.getSupplyMode())
                    == UnitType.WEIGHT ? product.getInventoryWeight().doubleValue() : product.getInventoryCount().doubleValue()) <= 0d) {
                names.add(product.getProductName());
            }
        }

        if (!names.isEmpty()) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("[" + StringUtils.join(names) + "] 账面库存不足 不能退货");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.build().show();
            return false;
        }

        return true;

    }

    /**
     * Selects every shown product if any is unselected, otherwise deselects all; the whole list is
     * then redrawn and posted as one event.
     */
    private void toggleSelectAll() {

        if (hasUnselected()) {

            // 全选
            for (Product product : productList) {

                // 计件商品计算供货重量
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {

                    // For example, count 4 and package weight 2.5 give weight 10; a missing count
                    // or package weight leaves the weight null.
                    product.setTempSupplyWeight(
                            product.getTempSupplyCount() == null || product.getPackageWeight() == null ? null :
                                    DecimalUtils.multiplyRounded2(product.getTempSupplyCount(), product.getPackageWeight()));

                }

                product.setSel(true);

                // Baskets are on only when the screen allows them and the product flag is true; a
                // null flag counts as false.
                product.setEnableSupplyBasket(
                        allowBasket && NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false));

                // Basket price and type are reset from the product defaults for every product,
                // including ones already selected, replacing their earlier temporary values.
                product.setTempUnitSupplyBasketPrice(product.getUnitSupplyBasketPrice());
                product.setTempSupplyBasketTypeId(product.getSupplyBasketTypeId());

                // Basket count is the whole part of the supply count, so 3.7 gives 3. It must be
                // set before basketMoney, which multiplies it.
                product.setBasketCount(
                        product.getTempSupplyCount() == null ? null :
                                Math.floor(product.getTempSupplyCount()));
                // Money is basket count times unit basket price, e.g. 3 × 2.5 = 7.5; it is null if
                // the count or the price is missing.
                product.setBasketMoney(
                        product.getTempSupplyCount() == null || product.getUnitSupplyBasketPrice() == null ? null :
                                DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitSupplyBasketPrice()));
            }

        } else {

            for (Product product : productList) {

                // Deselecting restores the package weight stored in the database, on both the
                // shown row and its dataMap entry, so a weight changed while selected is dropped.
                Product stored = ProductDao.create().findById(product.getId());

                if (stored != null) {
                    product.setPackageWeight(stored.getPackageWeight());
                    // 修改当前选中商品的 包装重量
                    Product selected = dataMap.get(product.getId());
                    if (selected != null) selected.setPackageWeight(stored.getPackageWeight());
                }

                product.setSel(false);

                product.setBasketCount(null);
                product.setBasketMoney(null);

                product.setTempUnitSupplyBasketPrice(null);
                product.setTempSupplyBasketTypeId(null);
            }

        }

        // productAdapter is built in initViews.
        if (productAdapter != null) productAdapter.notifyDataSetChanged();

        // The whole shown list is posted, including products whose state did not change.
        postHandleSupplyEvent(productList);
    }

    /**
     * A type tap reloads products for that type with the current keyword; tapping the already
     * selected type does nothing.
     */
    private void initTypeAdapter() {
        typeAdapter = new ProductInfoTypeAdapter(activity, typeList, typeId);
        typeAdapter.bindToRecyclerView(binding.rvProductType);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            final ProductType type = typeList.get(position);
            if (typeId.equals(type.getId())) return;
            binding.rvProductType.smoothScrollToPosition(position);
            // Lets showProducts scroll the product list to its first row once the new results
            // arrive.
            scrollToTop = true;
            typeId = type.getId();
            typeAdapter.setSelectedId(typeId);
            typeAdapter.notifyDataSetChanged();
            presenter.filterProducts(typeId, false, keyword);
        });
    }

    /**
     * Row taps toggle selection and child taps toggle basket use; each change redraws only that
     * row and posts an event holding just that product.
     */
    private void initProductAdapter() {

        productAdapter = new SupplyProductAdapter(activity, productList, allowBasket);
        productAdapter.bindToRecyclerView(binding.rvProduct);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {

            final Product product = productList.get(position);

            // The return-mode checks run only when selecting; deselecting is always allowed.
            if (fromReturn && !product.isSel()) {
                if (product.getLastSupplyPrice() == null) {

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("[" + product.getProductName() + "]未进货 不能退货");
                    builder.positiveText("确定");
                    builder.cancelable(false);
                    builder.build().show();

                    return;
                }

                if (!allowNegativeInventory) {
                    double inventory = (UnitType.of(product.getSupplyMode())
                            == UnitType.WEIGHT ? product.getInventoryWeight() : product.getInventoryCount()
                    );

                    // Stock of zero or less blocks the selection; unlike the select-all check,
                    // this dialog is left cancelable.
                    if (inventory <= 0d) {

                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                        builder.title("系统提示");
                        builder.content("账面库存不足 不能退货");
                        builder.positiveText("确定");
                        builder.build().show();

                        return;
                    }

                }
            }

            // The basket flag is recomputed on both select and deselect, so it is off whenever
            // baskets are not allowed.
            product.setSel(!product.isSel());
            product.setEnableSupplyBasket(allowBasket && NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false));

            if (!product.isSel()) {

                // Same restore as in toggleSelectAll: the database package weight goes back onto
                // the row and its dataMap entry, and the basket values are cleared.
                Product stored = ProductDao.create().findById(product.getId());
                if (stored != null) {
                    product.setPackageWeight(stored.getPackageWeight());
                    // 修改当前选中商品的 包装重量
                    Product selected = dataMap.get(product.getId());
                    if (selected != null) selected.setPackageWeight(stored.getPackageWeight());
                }

                product.setBasketCount(null);
                product.setBasketMoney(null);

                product.setTempUnitSupplyBasketPrice(null);
                product.setTempSupplyBasketTypeId(null);

            } else {

                // 计件商品计算供货重量
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {

                    product.setTempSupplyWeight(
                            product.getTempSupplyCount() == null || product.getPackageWeight() == null ? null :
                                    DecimalUtils.multiplyRounded2(product.getTempSupplyCount(), product.getPackageWeight()));

                }

                // Same derivations as select-all: supply weight from count × package weight,
                // basket count as the floor of the count, and basket money from that count.
                product.setTempUnitSupplyBasketPrice(product.getUnitSupplyBasketPrice());
                product.setTempSupplyBasketTypeId(product.getSupplyBasketTypeId());

                product.setBasketCount(
                        product.getTempSupplyCount() == null ? null :
                                Math.floor(product.getTempSupplyCount()));
                product.setBasketMoney(
                        product.getTempSupplyCount() == null || product.getUnitSupplyBasketPrice() == null ? null :
                                DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitSupplyBasketPrice()));
            }

            adapter.notifyItemChanged(position);

            postHandleSupplyEvent(Collections.singletonList(product));
        });

        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productList.get(position);

            // Flips only the basket flag, with null counting as false, so the first tap turns
            // baskets on; selection is not checked here.
            product.setEnableSupplyBasket(
                    !NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false));

            // The flag was just set, so it is non-null here. Turning it on fills basket price,
            // type and count from the product; turning it off clears them.
            if (!product.getEnableSupplyBasket()) {

                product.setBasketCount(null);
                product.setBasketMoney(null);

                product.setTempUnitSupplyBasketPrice(null);
                product.setTempSupplyBasketTypeId(null);

            } else {

                product.setTempUnitSupplyBasketPrice(product.getUnitSupplyBasketPrice());
                product.setTempSupplyBasketTypeId(product.getSupplyBasketTypeId());

                product.setBasketCount(
                        product.getTempSupplyCount() == null ? null :
                                Math.floor(product.getTempSupplyCount()));
                product.setBasketMoney(
                        product.getTempSupplyCount() == null || product.getUnitSupplyBasketPrice() == null ? null :
                                DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitSupplyBasketPrice()));
            }

            adapter.notifyItemChanged(position);

            postHandleSupplyEvent(Collections.singletonList(product));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_supply_product;
    }

    /**
     * Arguments are read only from oldBundle. Missing cart or data maps show the data-error
     * dialog, whose button dismisses this dialog; otherwise shopCartEmpty records whether the cart
     * was empty.
     */
    @Override
    protected void initArguments(Bundle oldBundle, Bundle newBundle) {

        // Back presses and outside taps do not close this dialog.
        setCancelable(false);

        if (oldBundle != null) {

            // IS_INIT is true from newInstance and false from setShopArguments. It decides whether
            // initData calls prepare.
            init = oldBundle.getBoolean("IS_INIT", false);

            fromReturn = oldBundle.getBoolean("IS_FROM_RETURN", false);
            allowBasket = oldBundle.getBoolean("IS_ALLOW_BASKET", false);

            // These are the maps stored under SHOP_CART and DATA by newInstance or
            // setShopArguments; a missing key yields null, which is handled below.
            shopCartMap = (Map<String, Product>) oldBundle.getSerializable("SHOP_CART");
            dataMap = (Map<String, Product>) oldBundle.getSerializable("DATA");

            if (shopCartMap == null || dataMap == null) {
                AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {
                    dismissAllowingStateLoss();
                });
            } else {
                shopCartEmpty = shopCartMap.isEmpty();
            }
        }
    }

    @Override
    public void initViews() {

        // The basket column header shows only when baskets are allowed.
        binding.listHeader.basketColumn.setVisibility(allowBasket ? View.VISIBLE : View.GONE);

        binding.rvProductType.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_vertical));
        binding.rvProductType.addItemDecoration(divider);

        binding.rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvProduct.setOnFlingListener(new SupplyReviseProductFlingListener(this));
        // The keyboard search action runs the filter at once with the field's trimmed text;
        // returning false leaves other actions to the default handling.
        binding.etSupplyProductSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.etSupplyProductSearch.getText().toString().trim();
                presenter.filterProducts(typeId, false, keyword);
                return true;
            }
            return false;
        });

        // showProducts and showProductTypes use both adapters without null checks, so the adapters
        // must exist before presenter results arrive.
        initTypeAdapter();
        initProductAdapter();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Negative inventory is allowed only when the tenant value is exactly "1"; a missing value
        // defaults to "0".
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");

        // The presenter is kept when the fragment is reused through setShopArguments.
        if (presenter == null) presenter = new ProductPresenter<>(this, activity);

        // A fresh instance also loads product types; a reused one only refilters products with the
        // typeId and keyword it already holds.
        if (init) {
            presenter.showProductTypes();
            presenter.filterProducts(typeId, true, keyword);
        } else {
            presenter.filterProducts(typeId, false, keyword);
        }

    }

    /**
     * Presenter callback. For each loaded product that has a dataMap entry, it copies over
     * selection, stock, package weight, temporary supply count, weight, price and total, and
     * basket state, so earlier edits survive a new filter. Products without an entry keep their
     * loaded values.
     */
    @Override
    public void showProducts(List<Product> products) {

        for (Product product : products) {

            Product selected = dataMap.get(product.getId());

            if (selected != null) {

                product.setSel(selected.isSel());

                product.setInventoryCount(selected.getInventoryCount());
                product.setInventoryWeight(selected.getInventoryWeight());

                product.setPackageWeight(selected.getPackageWeight());

                product.setTempSupplyCount(selected.getTempSupplyCount());
                product.setTempSupplyWeight(selected.getTempSupplyWeight());
                product.setTempSupplyPrice(selected.getTempSupplyPrice());
                product.setTempTotalPrice(selected.getTempTotalPrice());

                product.setEnableSupplyBasket(selected.getEnableSupplyBasket());

                product.setTempSupplyBasketTypeId(selected.getTempSupplyBasketTypeId());
                product.setTempUnitSupplyBasketPrice(selected.getTempUnitSupplyBasketPrice());

                product.setBasketCount(selected.getBasketCount());
                product.setBasketMoney(selected.getBasketMoney());
            }
        }

        // The list object handed to SupplyProductAdapter is cleared and refilled in place rather
        // than replaced.
        productList.clear();
        productList.addAll(products);
        productAdapter.notifyDataSetChanged();

        if (scrollToTop) {
            binding.rvProduct.smoothScrollToPosition(0);
            scrollToTop = false;
        }
    }

    /**
     * Rebuilds the type list and keeps the current type if it is still present; otherwise it falls
     * back to the first type, or to null when there are no types. On first load typeId is null,
     * indexOf gives -1, and the first type is selected and scrolled to.
     */
    @Override
    public void showProductTypes(List<ProductType> types) {

        typeIdList.clear();
        for (ProductType type : types) {
            typeIdList.add(type.getId());
        }

        typeList.clear();
        typeList.addAll(types);

        int index = typeIdList.indexOf(typeId);
        if (index == -1) {
            typeId = typeIdList.isEmpty() ? null : typeIdList.get(0);
            index = 0;
        }

        binding.rvProductType.smoothScrollToPosition(index);
        typeAdapter.setSelectedId(typeId);
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the products on the default EventBus under EVENT_HANDLE_SUPPLY_PRODUCT; the position
     * field holds the ordinal of BillScreen.SUPPLY_REVISE rather than a row index.
     */
    private void postHandleSupplyEvent(List<Product> objects) {
        EventMessage event = new EventMessage();
        event.eventCode = BusEvent.EVENT_HANDLE_SUPPLY_PRODUCT;
        event.object = objects;
        event.position = BillScreen.SUPPLY_REVISE.ordinal();
        EventBus.getDefault().post(event);
    }

    /**
     * Sizes the dialog window from the dimen_1200 and dimen_740 resources each time the fragment
     * starts.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDimensionPixelSize(R.dimen.dimen_1200);
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_740);
            window.setAttributes(params);
        }

    }

    /**
     * Packs the cart, the data map and the flags into the arguments with IS_INIT true, so the
     * first initData also loads product types. Both maps are cast to Serializable, so a map type
     * that does not implement it fails with ClassCastException.
     */
    public static SupplyReviseProductDialogFragment newInstance(Map<String, Product> shopCart,
                                               Map<String, Product> data,
                                               boolean fromReturn,
                                               boolean allowBasket) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("SHOP_CART", (Serializable) shopCart);
        bundle.putSerializable("DATA", (Serializable) data);

        bundle.putBoolean("IS_FROM_RETURN", fromReturn);
        bundle.putBoolean("IS_ALLOW_BASKET", allowBasket);
        bundle.putBoolean("IS_INIT", true);

        SupplyReviseProductDialogFragment fragment = new SupplyReviseProductDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Replaces the arguments of an existing instance with the same keys but with IS_INIT false, so
     * that when they are next read, product types are not reloaded.
     */
    public void setShopArguments(Map<String, Product> shopCart,
                  Map<String, Product> data,
                  boolean fromReturn,
                  boolean allowBasket) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("SHOP_CART", (Serializable) shopCart);
        bundle.putSerializable("DATA", (Serializable) data);

        bundle.putBoolean("IS_FROM_RETURN", fromReturn);
        bundle.putBoolean("IS_ALLOW_BASKET", allowBasket);
        bundle.putBoolean("IS_INIT", false);

        this.setArguments(bundle);
    }
}
