/*
 * Lets the user revise an existing sale-return document, starting from the `Sale` passed in the
 * intent. `initData` turns the document's detail lines into cart rows with negated quantities and
 * money. It sums them per base product id into `saleProductMap` and adjusts those entries'
 * inventory from the summed quantities. It also snapshots that inventory into `backupProductMap`.
 * The product grid, the type strip and keyword search come from `ProductSummaryPresenter` through
 * the `show...` callbacks. Taps open edit or split dialogs or post an `EVENT_HANDLE_PRODUCT`
 * message, and the activity receives these itself: it places the row in `shopCartProducts` and
 * recomputes that product's totals from every matching row. Submitting posts the cart and the
 * document as sticky events, then opens `SaleReturnReviseSubmitActivity` with the VIP, the money
 * totals and the skip mode.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.databinding.ActivitySaleReturnReviseBinding;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.presenter.VipMonthPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.mvp.view.VipView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.adapter.in.SaleReturnAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleBackReviseDialogFragment;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.belmero.czb.hd.util.DecimalUtils.add2;
import static com.belmero.czb.hd.util.DecimalUtils.formatPlain;
import static com.belmero.czb.hd.util.DecimalUtils.multiplyRounded2;
import static com.belmero.czb.hd.util.DecimalUtils.subtract2;
import static com.belmero.czb.hd.util.DecimalUtils.subtractAll;
import static com.belmero.czb.hd.util.DecimalUtils.sum;
import static com.belmero.czb.hd.util.DecimalUtils.sumFixed2String;
import static com.belmero.czb.hd.util.DecimalUtils.sumText;
import static com.belmero.czb.hd.util.NullableValues.doubleValueOrZero;
import static com.belmero.czb.hd.util.NullableValues.getBooleanOrDefault;
import static com.belmero.czb.hd.util.NullableValues.getDoubleOrDefault;
import static com.belmero.czb.hd.util.NullableValues.intValueOrZero;

/**
 * Receives presenter callbacks as both a product-summary view (types, products, summary) and a VIP
 * view (monthly purchase counts).
 */
public class SaleReturnReviseActivity extends BaseActivity<ActivitySaleReturnReviseBinding>
        implements ProductSummaryView, VipView {

    /**
     * Created in initData and used by nearly every callback and click handler, so it must exist
     * before any of them run.
     */
    private ProductSummaryPresenter productPresenter;

    private CommonProductTypeHorAdapter productTypeAdapter;
    private SaleShopCartAdapter shopCartAdapter;
    private SaleReturnAdapter saleReturnAdapter;

    private Vip currentVip;
    private Vip defaultVip;
    /**
     * Read from the intent with a default of the DOC_TO_DETAIL ordinal; it is only passed on
     * unchanged to the submit screen.
     */
    private int skipMode;

    private String selectedTypeId;
    /**
     * Set when the user picks another product type, so that the next showProducts call scrolls the
     * grid to its first item and then clears the flag.
     */
    private boolean scrollToTopPending = false;
    private String searchKeyword;

    /**
     * Both money fields are overwritten by every showSummary call and are read by the submit click
     * for validation and as intent extras.
     */
    private double saleMoney;
    private double basketTotalMoney;


    /**
     * productTypes and typeIds are refilled together in showProductTypes, so index i of typeIds is
     * always the id of productTypes.get(i).
     */
    private List<ProductType> productTypes = new ArrayList<>();
    private List<String> typeIds = new ArrayList<>();
    /**
     * Backing list of the product grid adapter; it is cleared and refilled in place, never
     * replaced, because the adapter was built on this instance.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Backing list of the cart adapter, also mutated in place. Rows whose id carries the unpack
     * suffix are unpacked sales, and a product's whole and unpacked rows are kept next to each
     * other.
     */
    private List<Product> shopCartProducts = new ArrayList<>();
    /**
     * Keyed by product id and filled only by onAllProductsLoaded. The click handlers compare cart
     * rows against it to detect products that were disabled or had their sale mode or package
     * weight changed.
     */
    private Map<String, Product> serverProductMap = new HashMap<>();
    /**
     * Keyed by base product id, with any suffix stripped. Each entry holds the inventory adjusted
     * for this revision plus the running totals of all cart rows for that product; removing the
     * product's last cart row removes the entry.
     */
    private Map<String, Product> saleProductMap = new HashMap<>();
    /**
     * Copy of each saleProductMap entry as built in initData. showProducts uses it to restore the
     * adjusted inventory even after an entry has left saleProductMap.
     */
    private Map<String, Product> backupProductMap = new HashMap<>();

    /**
     * The document being revised. Its guide id blocks splitting, and it is posted sticky on
     * submit.
     */
    private Sale saleDoc;

    /**
     * Tenant switches loaded by loadTenantConfig. allowBasket and allowPeel are passed to the edit
     * dialog; allowFreePrice is stored there too.
     */
    private boolean allowBasket;
    private boolean allowPeel;
    private boolean allowFreePrice;

    /**
     * Grid taps open the edit dialog, and three child views have their own actions. Products whose
     * sale mode maps to ProductKind.NONE are rejected first in both listeners.
     */
    private void initSaleReturnAdapter() {
        saleReturnAdapter = new SaleReturnAdapter(this, products);
        saleReturnAdapter.bindToRecyclerView(binding.rvProduct);
        saleReturnAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    if (ProductKind.of(products.get(position).getSaleMode()) == ProductKind.NONE) {
                        showAlertDialog("商品价格未设置 不能退货");
                    } else {
                        adapterItemClick(position);
                    }
                }
        );
        saleReturnAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> {
                    Product product = products.get(position);
                    ProductKind productKind = ProductKind.of(product.getSaleMode());
                    if (productKind == ProductKind.NONE) {
                        showAlertDialog("商品价格未设置 不能退货");
                        return;
                    }
                    // The return button only shows a hint. The slice button opens the split dialog
                    // unless the document has a guide id. The icon does a one-tap add for
                    // qualifying package products and otherwise opens the edit dialog.
                    switch (view.getId()) {
                        case R.id.tv_main_product_item_return:
                            showAlertDialog("请至销售模式操作！");
                            break;
                        case R.id.tv_main_product_item_slice:
                            if (!TextUtils.isEmpty(saleDoc.getDgId())) {
                                showAlertDialog("导购销售单据修改不能拆包操作");
                                return;
                            } else {
                                splitProduct(position);
                            }
                            break;
                        case R.id.iv_product_item_icon:
                            // A one-tap add needs a package product that has a nonzero temp price
                            // and neither basket nor extra charges enabled; anything else needs
                            // the full dialog.
                            if (productKind == ProductKind.PACKAGE &&
                                    getDoubleOrDefault(product.getTempSalePrice(), 0.0) != 0.0 &&
                                    !getBooleanOrDefault(product.getEnableBasket(), false) &&
                                    !getBooleanOrDefault(product.getEnableExtra(), false)) {
                                addProductToCart(position);
                            } else {
                                adapterItemClick(position);
                            }
                            break;

                    }
                }
        );
    }

    /**
     * Starts on the first type id, if any. Tapping the already-selected type does nothing; any
     * other type scrolls the strip to it, marks the grid for a scroll to top, and asks the
     * presenter for that type's products.
     */
    private void initProductTypeAdapter() {
        selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
        productTypeAdapter = new CommonProductTypeHorAdapter(this, productTypes, selectedTypeId);
        productTypeAdapter.bindToRecyclerView(binding.dragRecycler);
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType type = productTypes.get(position);
            if (selectedTypeId.equals(type.getId())) return;
            binding.dragRecycler.smoothScrollToPosition(position);
            scrollToTopPending = true;
            selectedTypeId = type.getId();
            productTypeAdapter.setSelectedId(selectedTypeId);
            productTypeAdapter.notifyDataSetChanged();
            // The second argument is true only when the cart is empty. The same expression is
            // passed in refreshProductList and at the end of initData.
            productPresenter.filterProducts(selectedTypeId, shopCartProducts.isEmpty(), searchKeyword);
        });
    }

    /**
     * Row taps open the row's edit or split dialog; child clicks go to removeShopCartItem, which
     * acts only on the delete icon.
     */
    private void initShopCartAdapter() {

        shopCartAdapter = new SaleShopCartAdapter(shopCartProducts);
        shopCartAdapter.bindToRecyclerView(binding.rvShopCart);
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> shopCartAdapterItemClick(position));
        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> removeShopCartItem(view, position));
    }

    private boolean isOffline() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * Shows the keyword field when a keyword is set and the search button otherwise, then asks the
     * presenter for the current type filtered by that keyword.
     */
    private void refreshProductList() {
        binding.etName.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.etName.setVisibility(View.GONE);
            binding.ibSearch.setVisibility(View.VISIBLE);
        } else {
            binding.etName.setVisibility(View.VISIBLE);
            binding.ibSearch.setVisibility(View.GONE);
        }
        productPresenter.filterProducts(selectedTypeId, shopCartProducts.isEmpty(), searchKeyword);
    }

    /**
     * Each flag is true only when the stored value equals "1". A missing basket, peel or unpack
     * key defaults to allowed, and a missing free-price key defaults to not allowed.
     */
    private void loadTenantConfig() {
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");
        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");

        // Guarded because this can run before initSaleReturnAdapter has created the adapter.
        if (saleReturnAdapter != null) {
            saleReturnAdapter.setAllowUnpack(allowUnpack);
            saleReturnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches on the part of the id before the first '-', so an unpacked cart row finds the grid
     * item of its whole product. Returns the list index with the item, or null if that product is
     * not displayed in the current filter.
     */
    private IndexedItem<Product> findProductInList(String productId) {

        String originalProductId;
        if (productId.contains("-")) {
            String[] idParts = productId.split("-");
            originalProductId = idParts[0];
        } else {
            originalProductId = productId;
        }
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            if (product.getId().equals(originalProductId)) {
                return new IndexedItem<>(i, product);
            }
        }
        return null;
    }

    /**
     * Linear search by exact id, so a suffixed unpacked row never matches its whole product id.
     * With duplicate ids, the first row is returned.
     */
    private Product findShopCartProduct(String productId) {
        for (Product product : shopCartProducts) {
            if (Objects.equals(productId, product.getId())) {
                return product;
            }
        }
        return null;
    }


    @Override
    protected void init() {
        binding.dragRecycler.setLayoutManager(new CenterLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.dragRecycler.addOnScrollListener(new SaleReviseReturnScrollListener(this));
        binding.rvShopCart.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShopCart.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The product grid shows three columns.
        binding.rvProduct.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.closeDefaultAnimator(binding.rvProduct);
        // Clearing the search field drops the keyword and reloads the unfiltered list for the
        // selected type.
        binding.etName.setOnClearBtnClickListener(v -> {
            searchKeyword = null;
            refreshProductList();
        });
        initProductTypeAdapter();
        initShopCartAdapter();
        initSaleReturnAdapter();
    }

    @Override
    public void onAllProductsLoaded(List<Product> products) {
        serverProductMap.clear();
        for (Product product : products) {
            serverProductMap.put(product.getId(), product);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // The sync events are ignored while the cart holds rows or the device is offline, so a
        // reload does not replace the grid mid-revision. EVENT_HANDLE_PRODUCT does the cart
        // bookkeeping for every add and edit on this screen.
        switch (eventMessage.eventCode) {
            case EVENT_SYNC_PRODUCT_TYPE:
                if (shopCartProducts.size() != 0) return;
                if (isOffline()) return;
                productPresenter.showProductTypes();
                productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
                productPresenter.loadAllProducts();
                break;

            case EVENT_SYNC_PRODUCT:
                if (shopCartProducts.size() != 0) return;
                if (isOffline()) return;
                productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
                productPresenter.loadAllProducts();
                break;

            case EVENT_SYNC_TENANT_CONFIG:
                if (shopCartProducts.size() != 0) return;
                if (isOffline()) return;
                loadTenantConfig();
                break;

            case EVENT_SYNC_VIP:
                // Replaces the current VIP with the stored record only if it still exists and is
                // enabled; otherwise the old name stays.
                if (currentVip != null) {
                    Vip vip = VipDao.create().findById(currentVip.getId());
                    if (vip != null && vip.getEnableFlag()) {
                        currentVip = vip;
                        binding.tvVipName.setText(currentVip.getVipName());
                    }
                }
                break;

            case EVENT_HANDLE_PRODUCT:
                // The position carries the BillScreen ordinal. Messages meant for other bill
                // screens are ignored.
                if (eventMessage.position != BillScreen.SALE_RETURN_REVISE.ordinal()) return;
                Product handledProduct = (Product) eventMessage.object;
                boolean inserted = false;

                // For multi-open products every message not from the cart list inserts a new row.
                // The placement keeps one product's rows grouped: after the last row with the same
                // id, else after the whole row for an unpacked id, else before the first unpacked
                // row for a whole id, else at the end.
                if (getBooleanOrDefault(handledProduct.getMultiFlag(), false)) {
                    // A multi-open message from the cart list inserts nothing; only the totals
                    // below are recomputed.
                    if (eventMessage.isFromShopList) {

                    } else {
                        if (handledProduct.getId().contains(AppFlags.unpackSuffix)) {

                            // Searching from the end finds the last row with the same id, so
                            // repeated rows of one product stay in the order they were added.
                            IndexedItem<Product> existingItem = findShopCartIndex(handledProduct.getId(), true);
                            if (existingItem != null) {
                                // 如果存在相同ID，则放在后面
                                shopCartProducts.add(existingItem.getIndex() + 1, handledProduct);
                            } else {
                                // 再检查去掉后缀的商品是否存在
                                String baseProductId = handledProduct.getId().split("-")[0];
                                existingItem = findShopCartIndex(baseProductId, true);
                                if (existingItem != null) {
                                    // 如果存在去掉后缀的商品，则放在该商品后面
                                    shopCartProducts.add(existingItem.getIndex() + 1, handledProduct);
                                } else {
                                    // 如果都不存在，就添加到列表末尾
                                    shopCartProducts.add(handledProduct);
                                }

                            }
                        } else {
                            IndexedItem<Product> existingItem = findShopCartIndex(handledProduct.getId(), true);
                            if (existingItem != null) {
                                // 如果存在相同ID，则放在后面
                                shopCartProducts.add(existingItem.getIndex() + 1, handledProduct);
                            } else {

                                String suffixedProductId = handledProduct.getId() + AppFlags.unpackSuffix;
                                existingItem = findShopCartIndex(suffixedProductId, false);
                                if (existingItem != null) {
                                    // 如果存在带后缀的商品，则放在该商品前面
                                    shopCartProducts.add(existingItem.getIndex(), handledProduct);
                                } else {
                                    // 如果都不存在，就添加到列表末尾
                                    shopCartProducts.add(handledProduct);
                                }
                            }
                        }
                        inserted = true;
                    }
                } else {
                    // For single-row products a row is inserted only when no row has the same id.
                    // If one already exists the list is left alone and only the totals and the
                    // grid are refreshed.
                    IndexedItem<Product> existingItem = findShopCartIndex(handledProduct.getId(), false);
                    if (existingItem == null) {
                        if (handledProduct.getId().contains(AppFlags.unpackSuffix)) {
                            // 检查去掉后缀的商品是否存在
                            String baseProductId = handledProduct.getId().split("-")[0];
                            existingItem = findShopCartIndex(baseProductId, false);
                            if (existingItem != null) {
                                // 如果存在去掉后缀的商品，则放在该商品后面
                                shopCartProducts.add(existingItem.getIndex() + 1, handledProduct);
                            } else {
                                // 如果都不存在，就添加到列表末尾
                                shopCartProducts.add(handledProduct);
                            }
                        } else {
                            // 检查带后缀的商品是否存在
                            String suffixedProductId = handledProduct.getId() + AppFlags.unpackSuffix;
                            existingItem = findShopCartIndex(suffixedProductId, false);
                            if (existingItem != null) {
                                // 如果存在带后缀的商品，则放在该商品前面
                                shopCartProducts.add(existingItem.getIndex(), handledProduct);
                            } else {
                                // 如果都不存在，就添加到列表末尾
                                shopCartProducts.add(handledProduct);
                            }
                        }
                        inserted = true;
                    }
                }

                // The base id is the text before the first '-'. It is the key into saleProductMap
                // and the prefix used to gather all of this product's rows.
                final String productId;
                if (handledProduct.getId().contains("-")) {
                    String[] idParts = handledProduct.getId().split("-");
                    productId = idParts[0];
                } else {
                    productId = handledProduct.getId();
                }
                // A product seen for the first time in this revision gets an entry seeded with the
                // handled row's inventory and unpack spec.
                Product staticProduct = saleProductMap.get(productId);
                if (staticProduct == null) {
                    staticProduct = new Product();
                    staticProduct.setId(productId);
                    staticProduct.setInventoryCount(handledProduct.getInventoryCount());
                    staticProduct.setInventoryWeight(handledProduct.getInventoryWeight());
                    staticProduct.setUnpackInventory(handledProduct.getUnpackInventory());
                    staticProduct.setUnpackSpec(handledProduct.getUnpackSpec());
                }
                saleProductMap.put(productId, staticProduct);

                double totalUnpackCount = 0;
                double totalSaleCount = 0;
                double totalSaleWeight = 0;

                // Totals are rebuilt from every matching row rather than adjusted by a delta, so
                // an edited row is counted only once. For example, rows with sale counts -2 and -1
                // give totalSaleCount -3.
                for (Product product : shopCartProducts) {
                    if (product.getId().startsWith(productId)) {
                        if (product.isUnpackSale()) {
                            totalUnpackCount = add2(totalUnpackCount, product.getTempUnpackCount());
                        } else {
                            // Package supply adds counts; any other supply mode adds net weight,
                            // which is the temp weight minus both peel weights.
                            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                                totalSaleCount = add2(totalSaleCount, product.getTempSaleCount());
                            } else {

                                totalSaleWeight = add2(totalSaleWeight, subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2()));
                            }
                        }
                    }
                }

                staticProduct.setTempTotalUnpackCount(totalUnpackCount);
                staticProduct.setTempTotalSaleCount(totalSaleCount);
                staticProduct.setTempTotalSaleWeight(totalSaleWeight);

                // Only the count and weight totals are copied to the grid item; the unpack total
                // stays on the saleProductMap entry.
                IndexedItem<Product> foundProduct = findProductInList(handledProduct.getId());
                if (foundProduct != null) {
                    Product product = foundProduct.getObj();
                    product.setTempTotalSaleCount(totalSaleCount);
                    product.setTempTotalSaleWeight(totalSaleWeight);
                }
                refreshShopCart();
                productPresenter.computeStatistics(shopCartProducts);
                saleReturnAdapter.notifyDataSetChanged();

                // Posted so the scroll runs after the adapter has laid out the new row. It always
                // targets the last position, even when the row was inserted mid-list.
                if (inserted) {
                    binding.rvShopCart.post(() -> {
                        binding.rvShopCart.smoothScrollToPosition(shopCartAdapter.getData().size() - 1);
                    });
                }
                break;
        }
    }


    @SingleClick
    @OnClick({
            R.id.btn_cancel,
            R.id.btn_revise_sale_return_submit,
            R.id.back_btn,
            R.id.ib_search,
            R.id.et_name
    })
    public void onViewClicked(View view) {
        // Search opens a popup whose callback stores the keyword and reloads. Back asks for
        // confirmation before finishing. The other two buttons clear the cart or submit it.
        switch (view.getId()) {
            case R.id.ib_search:
            case R.id.et_name:
                ProductSearchPopup.show(this, searchKeyword, keyword -> {
                    searchKeyword = keyword;
                    refreshProductList();
                });
                break;
            case R.id.back_btn:
                MaterialDialog.Builder buttonBuilder = new MaterialDialog.Builder(this);
                buttonBuilder.title("系统提示");
                buttonBuilder.content("是否放弃修改单据");
                buttonBuilder.positiveText("确定");
                buttonBuilder.onPositive((dialog, which) -> {
                    finish();
                });
                buttonBuilder.negativeText("取消");
                buttonBuilder.build().show();
                break;
            case R.id.btn_revise_sale_return_submit:  // the 清空 button
                MaterialDialog.Builder builder1 = new MaterialDialog.Builder(this);
                builder1.title("系统提示");
                builder1.content("确认清空选择商品？");
                builder1.positiveText("确定");
                builder1.onPositive((mdDialog, which) -> {
                    // Clearing saleProductMap as well as the cart drops every per-product total.
                    // refreshShopCart then sees an empty cart and reloads types and products from
                    // the presenter.
                    saleProductMap.clear();
                    shopCartProducts.clear();
                    refreshShopCart();
                    productPresenter.computeStatistics(shopCartProducts);

                });
                builder1.negativeText("取消");
                builder1.build().show();
                break;
            case R.id.btn_cancel:  // the submit button that shows the refund total
                // Submission needs at least one row and a sale total from 0 to 9,999,999.99
                // inclusive; for example, 10,000,000.00 is refused with the "split into steps"
                // toast.
                if (shopCartProducts.size() == 0) {
                    showToastMessage("请选择商品");
                    return;
                }
                if (saleMoney < 0) {
                    showToastMessage("金额不能小于0");
                    return;
                }
                if (saleMoney > 9999999.99D) {
                    showToastMessage("数值过大，请分步操作！");
                    return;
                }
                // Both objects are posted sticky so the submit screen can fetch them after it
                // starts. The list itself is posted, not a copy, and the money is passed
                // separately through the extras.
                EventBus.getDefault().postSticky(shopCartProducts);
                EventBus.getDefault().postSticky(new EventMessage(BusEvent.EVENT_SALE_DOC_REVISE, this.saleDoc));
                ActivityNavigator.start(this, SaleReturnReviseSubmitActivity.class,
                        new String[]{
                                "VIP",
                                "TOTAL_MONEY",
                                "TOTAL_BASKET_MONEY",
                                "SKIP_MODE"
                        },
                        new Object[]{
                                currentVip,
                                saleMoney,
                                basketTotalMoney,
                                skipMode
                        }, false);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (shopCartProducts.size() != 0) return;
            loadTenantConfig();
            productPresenter.showProductTypes();
            productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
            productPresenter.loadAllProducts();
        }
    }

    @Override
    public void onBackPressedSupport() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否放弃修改单据？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> finish());
        builder.negativeText("取消");
        builder.build().show();
    }


    /**
     * Builds the unpacked row for a grid product and opens the split confirmation dialog. The
     * dialog's result is expected back as an EVENT_HANDLE_PRODUCT message tagged for this screen.
     */
    private void splitProduct(int index) {
        Product product = products.get(index);

        // Checks the unpack-row count, unlike the whole-sale paths which check sale rows. A
        // non-multi product with more than one unpacked row already in the cart is refused.
        if (!getBooleanOrDefault(product.getMultiFlag(), false) && countProductRows(product.getId(), false)) {
            showAlertDialog("多开模式已关闭");
            return;
        }
        String productId = product.getId() + AppFlags.unpackSuffix;
        Product shopCartProduct = null;
        // Non-multi products reuse an existing unpacked row if there is one. Otherwise a JSON
        // round trip creates a separate copy, renamed with the unpack suffix and priced at the
        // custom unpack price.
        if (!getBooleanOrDefault(product.getMultiFlag(), false))
            shopCartProduct = findShopCartProduct(productId);
        if (shopCartProduct == null) {
            shopCartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            shopCartProduct.setId(productId);
            shopCartProduct.setTempSalePrice(product.getCustomUnpackPrice());

        }
        // Inventory and running totals come from this revision's saleProductMap entry when there
        // is one; otherwise only the grid product's inventory is copied.
        Product staticProduct = saleProductMap.get(product.getId());
        if (staticProduct != null) {
            shopCartProduct.setInventoryCount(staticProduct.getInventoryCount());
            shopCartProduct.setInventoryWeight(staticProduct.getInventoryWeight());
            shopCartProduct.setUnpackInventory(staticProduct.getUnpackInventory());
            shopCartProduct.setTempTotalSaleCount(staticProduct.getTempTotalSaleCount());
            shopCartProduct.setTempTotalSaleWeight(staticProduct.getTempTotalSaleWeight());
            shopCartProduct.setTempTotalUnpackCount(staticProduct.getTempTotalUnpackCount());
        } else {
            shopCartProduct.setInventoryCount(product.getInventoryCount());
            shopCartProduct.setInventoryWeight(product.getInventoryWeight());
            shopCartProduct.setUnpackInventory(product.getUnpackInventory());
        }
        DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment.newInstance(shopCartProduct, BillScreen.SALE_RETURN_REVISE, false));
    }

    @Override
    public void showProducts(List<Product> products) {
        for (Product product : products) {
            Product backupProduct = backupProductMap.get(product.getId());
            if (backupProduct != null) {
                product.setInventoryCount(backupProduct.getInventoryCount());
                product.setInventoryWeight(backupProduct.getInventoryWeight());
                product.setUnpackInventory(backupProduct.getUnpackInventory());
            }
            Product staticProduct = saleProductMap.get(product.getId());
            if (staticProduct != null) {
                product.setInventoryCount(staticProduct.getInventoryCount());
                product.setInventoryWeight(staticProduct.getInventoryWeight());
                product.setUnpackInventory(staticProduct.getUnpackInventory());
                product.setTempTotalSaleCount(staticProduct.getTempTotalSaleCount());
                product.setTempTotalSaleWeight(staticProduct.getTempTotalSaleWeight());
                product.setTempTotalUnpackCount(staticProduct.getTempTotalUnpackCount());
            }
        }

        // The contents are replaced in place because the adapter holds this list instance.
        this.products.clear();
        this.products.addAll(products);

        saleReturnAdapter.notifyDataSetChanged();
        if (scrollToTopPending) {
            binding.rvProduct.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    @SingleClick
    private void shopCartAdapterItemClick(int index) {
        Product product = shopCartProducts.get(index);
        String productId = product.getId();
        if (productId.contains("-")) {
            String[] idParts = productId.split("-");
            productId = idParts[0];
        }
        Product serverProduct = serverProductMap.get(productId);
        if (serverProduct == null) {
            return;
        }
        // Blocks only when the enable flag differs from the server's and the server has the
        // product disabled; a missing server flag counts as enabled.
        if (!Objects.equals(product.getEnableFlag(), serverProduct.getEnableFlag()) && !getBooleanOrDefault(serverProduct.getEnableFlag(), true)) {
            showAlertDialog("该商品已禁用");
            return;
        }
        // Unpacked rows skip the sale-mode and package-weight checks. A package weight missing on
        // either side compares as 0.
        if (!product.isUnpackSale()) {
            if (!Objects.equals(product.getSaleMode(), serverProduct.getSaleMode())) {
                showAlertDialog("销售模式已改变");
                return;
            }

            if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                if (doubleValueOrZero(product.getPackageWeight()) != doubleValueOrZero(serverProduct.getPackageWeight())) {
                    showAlertDialog("件重量已改变");
                    return;
                }
            }
        }
        Product staticProduct = saleProductMap.get(productId);
        if (staticProduct != null) {
            product.setInventoryCount(staticProduct.getInventoryCount());
            product.setInventoryWeight(staticProduct.getInventoryWeight());
            product.setUnpackInventory(staticProduct.getUnpackInventory());
            product.setTempTotalSaleCount(staticProduct.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(staticProduct.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(staticProduct.getTempTotalUnpackCount());
        }
        // Whole rows open the edit dialog marked as coming from the cart; unpacked rows open the
        // split dialog with its third argument true.
        if (!product.isUnpackSale()) {
            DialogUtils.showDialog(this, Product4SaleBackReviseDialogFragment.newInstance(product, true, allowBasket, allowPeel));
        } else {
            DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE_RETURN_REVISE, true));
        }
    }

    /**
     * Counts the cart rows whose id starts with the given id, split into unpacked and whole rows.
     * With weight true it reports more than one whole row; with false, more than one unpacked row.
     * For example, rows "A" and "A" return true for true and false for false.
     */
    private boolean countProductRows(String productId, boolean weight) {
        int saleCount = 0;
        int unpackCount = 0;
        for (Product product : shopCartProducts) {
            if (product.getId().startsWith(productId)) {
                if (product.isUnpackSale()) {
                    unpackCount++;
                } else {
                    saleCount++;
                }
            }
        }
        return weight ? saleCount > 1 : unpackCount > 1;
    }

    /**
     * One-tap add for package products. It bumps the quantity by one and posts the row through
     * EVENT_HANDLE_PRODUCT instead of opening a dialog, so placement and totals follow the same
     * path as dialog results.
     */
    private void addProductToCart(int position) {
        Product product = products.get(position);
        if (!getBooleanOrDefault(product.getMultiFlag(), false) && countProductRows(product.getId(), true)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        Product shopCartProduct = findShopCartProduct(product.getId());
        Product serverProduct = serverProductMap.get(product.getId());

        // The server comparisons run only when the product already has a cart row and is known on
        // the server. Sale mode and package weight are checked only when the server product is not
        // multi-open.
        if (shopCartProduct != null && serverProduct != null) {
            if (!Objects.equals(shopCartProduct.getEnableFlag(), serverProduct.getEnableFlag()) && !getBooleanOrDefault(serverProduct.getEnableFlag(), true)) {
                showAlertDialog("该商品已禁用");
                return;
            }

            if (!getBooleanOrDefault(serverProduct.getMultiFlag(), false)) {
                if (!Objects.equals(shopCartProduct.getSaleMode(), serverProduct.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }

                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    if (doubleValueOrZero(shopCartProduct.getPackageWeight()) != doubleValueOrZero(serverProduct.getPackageWeight())) {
                        showAlertDialog("件重量已改变");
                        return;
                    }
                }
            }
        }


        // Only non-multi products continue from their existing row's count; a multi-open product
        // always starts a new row at 1.
        double originalCount = 0;
        if (!getBooleanOrDefault(product.getMultiFlag(), false)) {
            Product cartItem = findShopCartProduct(product.getId());
            if (cartItem != null) {
                originalCount = doubleValueOrZero(cartItem.getTempSaleCount());
            }
        }
        // The count is capped at 99999. For example, 3 becomes 4, but 99999 stays 99999.
        double currentCount = originalCount >= 99999 ? 99999 : originalCount + 1;


        Product cartProduct = null;
        if (!getBooleanOrDefault(product.getMultiFlag(), false))
            cartProduct = findShopCartProduct(product.getId());
        if (cartProduct == null) {
            cartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }
        // Rows from the original document, or rows without a price, take the current list price
        // for the product's sale mode before the total is computed.
        if (cartProduct.isReviseData() || doubleValueOrZero(cartProduct.getTempSalePrice()) == 0.0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                cartProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                cartProduct.setTempSalePrice(product.getPackagePrice());
            }
        }

        cartProduct.setTempSaleCount(currentCount);
        // For example, 3 pieces at a price of 12.5 give a total of 37.5.
        cartProduct.setTempTotalPrice(multiplyRounded2(currentCount, cartProduct.getTempSalePrice()));

        cartProduct.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        cartProduct.setShowInventoryWarning(product.getShowInventoryWarning());

        Product staticProduct = saleProductMap.get(product.getId());
        if (staticProduct != null) {
            cartProduct.setInventoryCount(staticProduct.getInventoryCount());
            cartProduct.setInventoryWeight(staticProduct.getInventoryWeight());
            cartProduct.setUnpackInventory(staticProduct.getUnpackInventory());
        } else {
            cartProduct.setInventoryCount(product.getInventoryCount());
            cartProduct.setInventoryWeight(product.getInventoryWeight());
            cartProduct.setUnpackInventory(product.getUnpackInventory());
        }
        EventMessage eventMessage = new EventMessage();
        eventMessage.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        eventMessage.object = cartProduct;
        eventMessage.position = BillScreen.SALE_RETURN_REVISE.ordinal();
        // The position carries this screen's BillScreen ordinal, which the EVENT_HANDLE_PRODUCT
        // handler checks before acting.
        EventBus.getDefault().post(eventMessage);
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + formatPlain(currentCount) + "件");
        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * Acts only on the delete icon. The row is removed and the summary refreshed first; then that
     * row's amounts are taken off the product's saleProductMap totals.
     */
    private void removeShopCartItem(View view, int position) {
        if (shopCartProducts.isEmpty()) return;
        Product product = shopCartProducts.get(position);
        if (view.getId() == R.id.iv_main_shop_cart_item_delete) {
            shopCartAdapter.remove(position);
            refreshShopCart();
            productPresenter.computeStatistics(shopCartProducts);
            String productId = product.getId();
            if (productId.contains("-")) {
                String[] idParts = productId.split("-");
                productId = idParts[0];
            }
            Product staticProduct = saleProductMap.get(productId);
            if (staticProduct != null) {
                // An unpacked row reduces only the unpack total. A whole row reduces both the
                // count and the net weight totals, whatever the supply mode.
                if (product.isUnpackSale()) {
                    staticProduct.setTempTotalUnpackCount(subtract2(staticProduct.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                } else {
                    staticProduct.setTempTotalSaleCount(subtract2(staticProduct.getTempTotalSaleCount(), product.getTempSaleCount()));
                    staticProduct.setTempTotalSaleWeight(subtract2(staticProduct.getTempTotalSaleWeight(), subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                }
            }

            // Counts the rows still left for this base id to decide whether the product is now
            // entirely out of the cart.
            int saleCount = 0;
            int unpackCount = 0;
            for (Product pt : shopCartProducts) {
                if (pt.getId().startsWith(productId)) {
                    if (pt.isUnpackSale()) {
                        unpackCount++;
                    } else {
                        saleCount++;
                    }
                }
            }

            IndexedItem<Product> item = findProductInList(product.getId());
            // With no rows left, the saleProductMap entry is dropped and every temp field on the
            // grid item is cleared, so the tile shows no pending quantity.
            if (saleCount < 1 && unpackCount < 1) {
                saleProductMap.remove(productId);
                if (item != null) {
                    Product foundProduct = item.getObj();
                    foundProduct.setShowInventoryFloatWarning(true);
                    foundProduct.setShowInventoryWarning(true);
                    foundProduct.setTempSaleCount(null);
                    foundProduct.setTempSaleWeight(null);
                    foundProduct.setTempSalePrice(null);
                    foundProduct.setTempTotalPrice(null);
                    foundProduct.setUnpackSale(false);
                    foundProduct.setTempUnpackCount(null);
                    foundProduct.setTempUnpackWholeCount(null);
                    foundProduct.setTempTotalSaleCount(null);
                    foundProduct.setTempTotalSaleWeight(null);
                    foundProduct.setTempTotalUnpackCount(null);
                    foundProduct.setTempTotalUnpackWholeCount(null);
                    foundProduct.setTempUnpackInventoryCount(null);

                    saleReturnAdapter.notifyItemChanged(item.getIndex());
                }
            } else {
                // With rows remaining, the grid item takes the reduced totals from the
                // saleProductMap entry.
                if (item != null) {
                    Product foundProduct = item.getObj();
                    if (staticProduct != null) {
                        foundProduct.setTempTotalSaleCount(staticProduct.getTempTotalSaleCount());
                        foundProduct.setTempTotalSaleWeight(staticProduct.getTempTotalSaleWeight());
                        foundProduct.setTempTotalUnpackCount(staticProduct.getTempTotalUnpackCount());
                    }
                    saleReturnAdapter.notifyItemChanged(item.getIndex());
                }
            }
        }
    }

    /**
     * 从购物车中查找商品并返回索引
     *
     * @param productId  商品ID，可能包含后缀
     * @param findFromLastOne 是否从后面开始找
     * @return 如果找到则返回索引，否则返回null
     */
    private IndexedItem<Product> findShopCartIndex(String productId, boolean findFromLastOne) {
        // The search direction decides where EVENT_HANDLE_PRODUCT inserts. From the end, the new
        // row goes after the last duplicate; from the front, it goes before the first unpacked
        // row.
        if(findFromLastOne)
        {
            // 遍历购物车商品列表
            for (int i = shopCartProducts.size() - 1; i >= 0; i--) {
                Product product = shopCartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    // 返回商品和它的索引
                    return new IndexedItem<>(i, product);
                }
            }
        }
        else {

            // 遍历购物车商品列表
            for (int i = 0; i < shopCartProducts.size(); i++) {
                Product product = shopCartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    // 返回商品和它的索引
                    return new IndexedItem<>(i, product);
                }
            }

        }
        // 没找到，返回null
        return null;
    }

    @Override
    public void showVip(Vip vip) {
        binding.tvVipBoughtTimes.setVisibility(View.VISIBLE);
        binding.tvVipBoughtTimes.setText("本月第" + intValueOrZero(vip.getMonthBoughtTimes()) + "次 累计第" + intValueOrZero(vip.getYearBoughtTimes()) + "次");
    }

    @SingleClick
    private void adapterItemClick(int position) {
        Product product = products.get(position);
        if (!getBooleanOrDefault(product.getMultiFlag(), false) && countProductRows(product.getId(), true)) {
            showAlertDialog("多开模式已关闭");
            return;
        }
        Product shopCartProduct = findShopCartProduct(product.getId());
        Product serverProduct = serverProductMap.get(product.getId());
        if (shopCartProduct != null && serverProduct != null) {
            if (!Objects.equals(shopCartProduct.getEnableFlag(), serverProduct.getEnableFlag()) && !getBooleanOrDefault(serverProduct.getEnableFlag(), true)) {
                showAlertDialog("该商品已禁用");
                return;
            }
            if (!getBooleanOrDefault(serverProduct.getMultiFlag(), false)) {
                if (!Objects.equals(shopCartProduct.getSaleMode(), serverProduct.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }
                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    if (doubleValueOrZero(shopCartProduct.getPackageWeight()) != doubleValueOrZero(serverProduct.getPackageWeight())) {
                        showAlertDialog("件重量已改变");
                        return;
                    }
                }
            }
        }
        TtsSpeaker.getInstance().speak(product.getProductName());
        Product cartProduct = null;
        boolean fromCart = false;
        if (!getBooleanOrDefault(product.getMultiFlag(), false))
            cartProduct = findShopCartProduct(product.getId());
        if (cartProduct != null) {
            fromCart = true;
        } else {
            // A new row is a JSON-round-trip copy of the grid product, so dialog edits do not
            // reach the grid item. It is priced from the weight price or the package price by sale
            // mode.
            cartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                cartProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                cartProduct.setTempSalePrice(product.getPackagePrice());
            }
        }
        // As in splitProduct, inventory and running totals come from the saleProductMap entry when
        // one exists.
        Product staticProduct = saleProductMap.get(product.getId());
        if (staticProduct != null) {
            cartProduct.setInventoryCount(staticProduct.getInventoryCount());
            cartProduct.setInventoryWeight(staticProduct.getInventoryWeight());
            cartProduct.setUnpackInventory(staticProduct.getUnpackInventory());
            cartProduct.setTempTotalSaleCount(staticProduct.getTempTotalSaleCount());
            cartProduct.setTempTotalSaleWeight(staticProduct.getTempTotalSaleWeight());
            cartProduct.setTempTotalUnpackCount(staticProduct.getTempTotalUnpackCount());
        } else {
            cartProduct.setInventoryCount(product.getInventoryCount());
            cartProduct.setInventoryWeight(product.getInventoryWeight());
            cartProduct.setUnpackInventory(product.getUnpackInventory());
        }
        DialogUtils.showDialog(this, Product4SaleBackReviseDialogFragment.newInstance(cartProduct, fromCart, allowBasket, allowPeel));
        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * An empty cart hides the VIP panel and reloads config, types and products. A non-empty cart
     * shows the panel and falls back to the default VIP when none is selected.
     */
    public void refreshShopCart() {
        if (shopCartProducts.isEmpty()) {
            binding.rlVipInfo.setVisibility(View.GONE);
            loadTenantConfig();
            productPresenter.showProductTypes();
            productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
            productPresenter.loadAllProducts();
        } else {
            binding.rlVipInfo.setVisibility(View.VISIBLE);
            // defaultVip comes from a lookup in initData, and a null result would fail here.
            if (currentVip == null) {
                currentVip = defaultVip;
                binding.tvVipName.setText(currentVip.getVipName());
                binding.clearBtn.setVisibility(View.GONE);
            }
        }
        shopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSummary(SummaryData data) {
        binding.tvCartTotal.setText("合计: " + shopCartProducts.size());
        String summaryText = "";
        if (data.getUnpackSaleCount() != 0) {
            summaryText += formatPlain(data.getSaleCount()) + "(" + formatPlain(data.getUnpackSaleCount()) + ")件";
        } else if (data.getSaleCount() != 0) {
            summaryText += formatPlain(data.getSaleCount()) + "件";
        }
        if (data.getSaleWeight() != 0 || data.getUnpackSaleWeight() != 0) {
            summaryText += sumText(data.getSaleWeight(), data.getUnpackSaleWeight()) + AppHelper.getWeightUnit();
        }
        binding.footerLabel.setText(summaryText);
        this.saleMoney = data.getSaleMoney();
        this.basketTotalMoney = data.getBasketTotalMoney();
        // The refund label adds the sale and basket totals; for example, 100 and 20 give "120.00"
        // if the helper formats to two decimals as its name states.
        binding.btnCancel.setText("退款: " + sumFixed2String(this.saleMoney, this.basketTotalMoney));
    }


    @Override
    public void showProductTypes(List<ProductType> productTypes) {
        this.typeIds.clear();

        for (ProductType productType : productTypes) {
            typeIds.add(productType.getId());
        }
        this.productTypes.clear();
        this.productTypes.addAll(productTypes);
        int position = typeIds.indexOf(selectedTypeId);
        if (position == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            position = 0;
        }
        productTypeAdapter.setSelectedId(selectedTypeId);
        productTypeAdapter.notifyDataSetChanged();
        binding.dragRecycler.smoothScrollToPosition(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent eventMessage) {
        switch (eventMessage) {
            case EVENT_PRODUCT_CLEAR:
                saleProductMap.clear();
                shopCartProducts.clear();
                refreshShopCart();
                productPresenter.computeStatistics(shopCartProducts);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_return_revise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The caller's skip mode is kept only to be passed on to the submit screen.
        skipMode = getIntent().getIntExtra("SKIP_MODE", DetailTarget.DOC_TO_DETAIL.ordinal());
        saleDoc = (Sale) getIntent().getSerializableExtra("SALE");
        if (saleDoc == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        Vip vip = VipDao.create().findById(saleDoc.getVipId());
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.tvDocTime.setText(AppHelper.buildDateRangeWithNote(this, saleDoc.getCreatedTime(), saleDoc.getRecordedTime(), null) + "\n" + saleDoc.getSaleCode());
        // Restores the last chosen product type id from shared preferences as the starting filter.
        selectedTypeId = SpUtils.getString("lastProductType");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        // The VIP with this fixed code is used as the default, and month statistics are not loaded
        // for it.
        defaultVip = VipDao.create().findByVipCode("0000");
        productPresenter = new ProductSummaryPresenter(this, this);
        VipMonthPresenter vipMonthPresenter = new VipMonthPresenter(this, this);
        loadTenantConfig();
        productPresenter.showProductTypes();
        productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
        productPresenter.loadAllProducts();

        currentVip = vip;
        binding.tvVipName.setText(currentVip.getVipName());
        if (!currentVip.getVipCode().equals("0000")) {
            vipMonthPresenter.loadMonth(currentVip.getId());
        }

        // Each detail line becomes one cart row marked as revise data from a sale product. Lines
        // whose sale mode maps to NONE and are not unpacked are skipped.
        for (SaleDetailInfo saleBill : saleDoc.getProductList()) {
            Product product = new Product();
            ProductCopier.copy(product, saleBill);
            product.setId(saleBill.getProductId());
            product.setProductName(saleBill.getProductName());
            product.setProductCode(saleBill.getProductCode());
            product.setSaleMode(saleBill.getSaleMode());
            product.setUnpackSale(saleBill.getUnpackFlag());
            product.setUnpackSpec(saleBill.getProductUnpackSpec());
            product.setPackageWeight(saleBill.getPackageWeight());
            product.setEnableFlag(true);
            product.setReviseData(true);
            product.setFromSaleProduct(true);
            // Current inventory, prices, supply mode and basket, extra and peel settings are taken
            // from serverProductMap only if it already holds the product when this loop runs.
            Product serverProduct = serverProductMap.get(saleBill.getProductId());
            if (serverProduct != null) {
                product.setInventoryWeight(serverProduct.getInventoryWeight());
                product.setInventoryCount(serverProduct.getInventoryCount());
                product.setUnpackInventory(serverProduct.getUnpackInventory());
                product.setPackagePrice(serverProduct.getPackagePrice());
                product.setWeightPrice(serverProduct.getWeightPrice());
                product.setSupplyMode(serverProduct.getSupplyMode());
                product.setBasketTypeId(serverProduct.getBasketTypeId());
                product.setUnitBasketPrice(serverProduct.getUnitBasketPrice());
                product.setExtraPrice(serverProduct.getExtraPrice());
                product.setUnitPeelWeight(serverProduct.getUnitPeelWeight());
            }
            if (!getBooleanOrDefault(saleBill.getUnpackFlag(), false)) {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) {
                    continue;
                }
                // Quantities and money from the document are negated. For example, a weight line
                // of 5 at price 2 gets a temp total of -10, and with peel weights 1 and 0 its temp
                // gross weight is -6.
                product.setTempSaleCount(-saleBill.getProductCount());
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    product.setEnablePeel(saleBill.getPeelFlag());
                    if (getBooleanOrDefault(product.getEnablePeel(), false)) {
                        product.setPeelCount(-saleBill.getPeelCount());
                        product.setUnitPeelWeight(saleBill.getUnitPeelWeight());
                        // The peel weight is rebuilt from the negated peel count and the unit peel
                        // weight, rather than copied from the line's stored peel weight.
                        product.setPeelWeight(multiplyRounded2(product.getPeelCount(), product.getUnitPeelWeight()));
                    }
                    product.setEnablePeel2(saleBill.getPeelFlag2());
                    if (getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        product.setPeelWeight2(-saleBill.getPeelWeight2());
                    }
                    product.setTempSalePrice(saleBill.getProductPrice());
                    product.setTempTotalPrice(-multiplyRounded2(saleBill.getProductWeight(), saleBill.getProductPrice()));
                    product.setTempSaleWeight(-sum(saleBill.getProductWeight(), saleBill.getPeelWeight(), saleBill.getPeelWeight2()));
                } else if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    product.setTempSalePrice(saleBill.getProductPrice());
                    product.setTempTotalPrice(-multiplyRounded2(saleBill.getProductCount(), saleBill.getProductPrice()));
                    product.setTempSaleWeight(-saleBill.getProductWeight());
                }

                product.setEnableBasket(saleBill.getBasketFlag());
                if (getBooleanOrDefault(product.getEnableBasket(), false)) {
                    product.setBasketTypeId(saleBill.getBasketTypeId());
                    product.setBasketTypeName(saleBill.getBasketTypeName());
                    product.setBasketCount(-saleBill.getBasketCount());
                    product.setUnitBasketPrice(saleBill.getUnitBasketPrice());
                    product.setBasketMoney(-multiplyRounded2(saleBill.getBasketCount(), saleBill.getUnitBasketPrice()));
                }

                product.setEnableExtra(saleBill.getExtraFlag());
                if (getBooleanOrDefault(product.getEnableExtra(), false)) {
                    product.setExtraCount(-saleBill.getExtraCount());
                    product.setExtraPrice(saleBill.getExtraPrice());
                    product.setExtraMoney(-multiplyRounded2(saleBill.getExtraCount(), saleBill.getExtraPrice()));
                }
                // Whole rows keep the plain product id; unpacked rows get the unpack suffix so the
                // cart and the lookups tell them apart.
                shopCartProducts.add(product);
            } else {
                product.setId(product.getId() + AppFlags.unpackSuffix);
                product.setTempUnpackCount(-saleBill.getUnpackCount());
                product.setTempSalePrice(saleBill.getProductPrice());
                // For example, a negated unpack count of -4 at price 1.5 gives a total of -6; the
                // sign comes from the count, not from an extra negation.
                product.setTempTotalPrice(multiplyRounded2(product.getTempUnpackCount(), product.getTempSalePrice()));
                product.setUnpackMode(saleBill.getUnpackMode());
                product.setUnpackSale(true);
                shopCartProducts.add(product);
            }
            // Builds the per-product entry in the same way as the EVENT_HANDLE_PRODUCT handler,
            // but adds each row as it is read instead of rescanning the cart.
            Product staticProduct = saleProductMap.get(saleBill.getProductId());
            if (staticProduct == null) {
                staticProduct = new Product();
                staticProduct.setId(saleBill.getProductId());
                staticProduct.setSupplyMode(product.getSupplyMode());
                staticProduct.setInventoryCount(product.getInventoryCount());
                staticProduct.setInventoryWeight(product.getInventoryWeight());
                staticProduct.setUnpackInventory(product.getUnpackInventory());
                staticProduct.setUnpackSpec(product.getUnpackSpec());
            }
            saleProductMap.put(saleBill.getProductId(), staticProduct);
            if (product.isUnpackSale()) {
                staticProduct.setTempTotalUnpackCount(add2(staticProduct.getTempTotalUnpackCount(), product.getTempUnpackCount()));
            } else {
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                    staticProduct.setTempTotalSaleCount(add2(staticProduct.getTempTotalSaleCount(), product.getTempSaleCount()));
                } else {
                    staticProduct.setTempTotalSaleWeight(add2(staticProduct.getTempTotalSaleWeight(), subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                }

            }

        }
        // 按拆包规格把拆包数量折算到整件库存和拆包库存
        for (Product product : saleProductMap.values()) {
            // Converts the net unpack total into whole packages and loose units. For example, with
            // spec 10, unpack inventory 4 and total -23: mod is -3, 2 whole packages go back to
            // the count, and unpack inventory becomes 7. With unpack inventory 2 and total 23: mod
            // is 3 and 2 packages come off, unpack inventory goes to -1, which becomes 9, and a
            // third package comes off.
            if (doubleValueOrZero(product.getTempTotalUnpackCount()) != 0.0 && doubleValueOrZero(product.getUnpackSpec()) != 0.0) {
                double unpackSpec = doubleValueOrZero(product.getUnpackSpec());
                double tempTotalUnpackCount = doubleValueOrZero(product.getTempTotalUnpackCount());
                double mod = tempTotalUnpackCount % unpackSpec;
                double remainder = 0D;
                // A total smaller in size than one spec leaves whole packages unchanged; for
                // example, 3 with spec 10 only changes the loose units.
                if (Math.abs(tempTotalUnpackCount) > Math.abs(mod)) {
                    remainder = Math.ceil(subtract2(tempTotalUnpackCount, mod) / unpackSpec);
                }
                double unpackInventory = subtract2(product.getUnpackInventory(), mod);
                if (unpackInventory < 0) {
                    unpackInventory = add2(unpackSpec, unpackInventory);
                    remainder += 1;
                }

                product.setInventoryCount(subtract2(product.getInventoryCount(), remainder));
                product.setUnpackInventory(unpackInventory);
            }
        }
        // Subtracting the negated totals raises inventory. For example, count inventory 10 with
        // totalSaleCount -3 becomes 13, and non-package supply adjusts weight instead.
        for (Product product : saleProductMap.values()) {
            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                product.setInventoryCount(subtract2(product.getInventoryCount(), product.getTempTotalSaleCount()));
            } else {
                product.setInventoryWeight(subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()));
            }
        }
        // 保存库存快照，刷新商品列表时使用
        backupProductMap.clear();
        // Takes the snapshot after both adjustment passes, so showProducts can restore the
        // adjusted inventory even after an entry leaves saleProductMap.
        for (Product product : saleProductMap.values()) {
            Product newProduct = ProductCopier.copy(new Product(), product);
            backupProductMap.put(product.getId(), newProduct);
        }

        // Reloads the grid and the cart now that the document rows exist, then refreshes the
        // summary and refund total.
        productPresenter.filterProducts(selectedTypeId, shopCartProducts.isEmpty(), searchKeyword);
        refreshShopCart();
        productPresenter.computeStatistics(shopCartProducts);

    }

    @Override
    public void showCount(long time) {
    }

}
