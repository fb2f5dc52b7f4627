/*
 * Re-opens a recorded sale for editing: the Sale passed in the intent is checked against current
 * stock, then rebuilt into cart rows beside a product grid that the presenter filters by category
 * and search keyword. Cart changes from the grid, dialogs and other screens arrive as EventBus
 * messages tagged with BillScreen.SALE_AGAIN. Each one inserts or updates a row and then
 * recomputes per-product totals kept in productTotalMap. Those totals are copied onto grid tiles
 * and onto the products handed to dialogs, and the presenter turns the cart into the summary shown
 * by showSummary. Submitting posts the cart as a sticky event and opens SaleSubmitActivity, and
 * click handlers pass through FastClickAspect by way of AspectJ join points.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InsertDateGuard;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.SaleType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.ActivitySaleAgainBinding;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.sale.adapter.out.SaleAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SaleProductPriceDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleAgainDialogFragment;
import com.belmero.czb.hd.vip.activity.info.VipSelectedActivity;
import com.belmero.czb.hd.vip.bean.Vip;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重录销售
 */
public class SaleAgainActivity extends BaseActivity<ActivitySaleAgainBinding> implements ProductSummaryView {

    /**
     * Static join-point descriptor for taps on cart rows, filled once by createJoinPoints in the
     * static initializer and passed to FastClickAspect by onShopCartItemClick.
     */
    private static JoinPoint.StaticPart shopCartItemClickJoinPoint;

    /**
     * Join-point descriptor for grid tile taps that go through selectSaleItem.
     */
    private static JoinPoint.StaticPart saleItemClickJoinPoint;

    /**
     * Join-point descriptor for the toolbar and button clicks bound in onViewClicked.
     */
    private static JoinPoint.StaticPart viewClickJoinPoint;

    /**
     * The sale being re-entered, read from the "SALE" intent extra; refreshSaleData turns its
     * detail lines into cart rows, and when the extra is missing initData stops after showing the
     * data error dialog.
     */
    private Sale saleBean;

    /**
     * Enabled only when the tenant value is exactly "1" (default "0"); when false, addSaleItem
     * refuses to add once the remaining stock is zero or less.
     */
    private boolean allowNegativeInventory;

    /**
     * Read together with allowNegativeInventory: both must be true before checkInventoryWarnings
     * checks any stock limit, and before addSaleItem shows the insufficient-stock prompt.
     */
    private boolean negativeInventoryPrompt;

    /**
     * Basket, peel and extra permissions are forwarded unchanged to
     * Product4SaleAgainDialogFragment; each is on unless the tenant value is something other than
     * "1".
     */
    private boolean allowBasket;

    private boolean allowPeel;

    private boolean allowExtra;

    private boolean allowFreePrice;

    /**
     * Loads and filters products and computes cart statistics, reporting back through the
     * ProductSummaryView callbacks implemented below (onAllProductsLoaded, showProducts,
     * showProductTypes, showSummary).
     */
    private ProductSummaryPresenter presenter;

    /**
     * Id of the selected category, restored from the "lastProductType" preference;
     * showProductTypes replaces it with the first loaded category, or null, when the stored id is
     * not among the loaded categories.
     */
    private String currentTypeId;

    /**
     * Grid adapter bound to saleProducts; it keeps that list instance, so the list is refilled in
     * place and never reassigned.
     */
    private SaleAdapter saleAdapter;

    /**
     * Cart adapter bound to shopCartProducts, which is likewise mutated in place by inserts,
     * removes and clears.
     */
    private SaleShopCartAdapter shopCartAdapter;

    private CommonProductTypeHorAdapter productTypeAdapter;

    /**
     * Text form of the selected customer's last balance clear time, or null with no customer;
     * showDatePicker uses it as the earliest selectable date and may move it forward.
     */
    private String lastBalanceClearTime;

    /**
     * Current search text; null or empty means no search, which hides the search view and shows
     * the hint instead.
     */
    private String searchKeyword;

    /**
     * Categories in display order; productTypeIds is kept in the same order so that indexOf on the
     * ids gives the adapter position.
     */
    private List<ProductType> productTypes = new ArrayList<>();

    private List<String> productTypeIds = new ArrayList<>();

    /**
     * Products shown in the grid, replaced wholesale by showProducts; grid tiles also carry the
     * cart totals copied from productTotalMap.
     */
    private List<Product> saleProducts = new ArrayList<>();

    /**
     * Cart rows in display order. Unpack rows have AppFlags.unpackSuffix appended to the product
     * id, and EVENT_HANDLE_PRODUCT places them next to the rows of their parent product.
     */
    private List<Product> shopCartProducts = new ArrayList<>();

    /**
     * Every loaded product by id, rebuilt by onAllProductsLoaded; supplies live inventory, prices
     * and warning settings when sale lines are validated and rebuilt.
     */
    private Map<String, Product> productMap = new HashMap<>();

    /**
     * Per-product aggregates keyed by the plain product id (no suffix): a snapshot of inventory
     * and unpack spec, plus running totals of count, net weight, unpack count, whole packs opened
     * and loose units left. Cleared whenever the cart is cleared.
     */
    private Map<String, Product> productTotalMap = new HashMap<>();

    /**
     * Created on the first showDatePicker call and reused afterwards; later calls only update its
     * dates.
     */
    private DateOnceDialogFragment dateDialog;

    /**
     * Set when a different category is tapped and consumed by the next showProducts, which scrolls
     * the grid to the top once the new list is in place.
     */
    private boolean scrollToTopPending = false;

    // 防止重复弹窗
    private boolean inventoryWarningShowing = false;

    /**
     * Fallback customer found by its fixed code; used when the sale's customer no longer exists,
     * when the cart has rows but no customer, and when the customer is reset while the cart is in
     * use.
     */
    private Vip defaultVip;

    /**
     * Current customer; resetCustomer sets it to null, which happens only when the cart is empty
     * or is being emptied.
     */
    private Vip vip;

    /**
     * saleMoney, basketMoney and extraMoney are the last totals delivered to showSummary; the
     * submit button range-checks saleMoney and passes all three to the submit screen.
     */
    private double saleMoney;

    private double basketMoney;

    private double extraMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_again;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered for the activity's lifetime and unregistered in onDestroy; both
        // onEventMessage overloads receive events on the main thread.
        EventBus.getDefault().register(this);

        // Without the sale extra nothing else is initialized: no flags, presenter or products are
        // loaded.
        saleBean = (Sale) getIntent().getSerializableExtra("SALE");
        if (saleBean == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // The last used category is restored from preferences; a stale id is corrected once the
        // categories arrive.
        currentTypeId = SpUtils.getString("lastProductType");

        // Only an exact "1" enables a flag, so any other stored value disables it;
        // loadTenantConfig below reads the same keys again along with the free-price and unpack
        // permissions.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativeInventoryPrompt = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");
        // Loaded once; the fixed code identifies the walk-in customer, and refreshSaleData hides
        // the reset button when that code is selected.
        defaultVip = VipDao.create().findByVipCode("0000");

        presenter = new ProductSummaryPresenter(this, this);

        // Flags and the extra-fee setup are loaded before the grid is filled, so the adapter gets
        // the unpack permission when it exists.
        loadTenantConfig();

        // refreshSaleData validates and rebuilds sale lines from productMap, which
        // onAllProductsLoaded fills, so the product load is requested before it.
        presenter.loadAllProducts();
        presenter.filterProducts(currentTypeId, true, searchKeyword);
        presenter.showProductTypes();

        // Stock warnings may interrupt here; the rows are then built later, when the user confirms
        // the prompt.
        refreshSaleData();
    }

    @Override
    protected void init() {
        ((ActivitySaleAgainBinding) binding).tvTitle.setText("重录销售");

        ((ActivitySaleAgainBinding) binding).rvProductType.setLayoutManager(new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((ActivitySaleAgainBinding) binding).rvProductType.addOnScrollListener(new SaleAgainScrollListener(this));
        ((ActivitySaleAgainBinding) binding).shopCartRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((ActivitySaleAgainBinding) binding).shopCartRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ((ActivitySaleAgainBinding) binding).saleRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(((ActivitySaleAgainBinding) binding).saleRecycler);

        ((ActivitySaleAgainBinding) binding).searchView.setOnClearBtnClickListener(editText -> {
            searchKeyword = null;
            refreshSearchView();
        });

        // The insert date label starts as today in the primary color; refreshSaleData and the date
        // picker can replace it with another day.
        showTodayDate();
        // Setup order matters only in that the adapters must exist before any presenter callback
        // or cart event uses them.
        setupProductTypeAdapter();
        setupShopCartAdapter();
        setupSaleAdapter();
    }

    /**
     * Rebuilds productMap from scratch on each load; if two products share an id, the later one
     * wins.
     */
    @Override
    public void onAllProductsLoaded(List<Product> products) {
        productMap.clear();
        for (Product product : products) {
            productMap.put(product.getId(), product);
        }
    }

    /**
     * Called by the search popup with the user's input; an empty value behaves like clearing the
     * search.
     */
    public void onSearchKeywordChanged(String keyword) {
        searchKeyword = keyword;
        refreshSearchView();
    }

    /**
     * Handles the customer chosen in VipSelectedActivity; only resultCode 100 is acted on, and the
     * request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            // A result without a VIP extra leaves the current customer unchanged.
            Vip vipTemp = (Vip) data.getSerializableExtra("VIP");
            if (vipTemp == null) {
                return;
            }

            vip = vipTemp;
            ((ActivitySaleAgainBinding) binding).tvSelectedVip.setText(vip.getVipName());
            ((ActivitySaleAgainBinding) binding).btnResetVip.setVisibility(View.VISIBLE);

            // The grid is redrawn after the customer changes, and the balance clear time that
            // bounds the insert date is refreshed.
            saleAdapter.notifyDataSetChanged();
            lastBalanceClearTime = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());
            // Checks the currently chosen insert date against the new customer's last balance
            // clear time.
            InsertDateGuard.checkInsertDate(this, vip.getLastBalanceClearTime());
            TtsSpeaker.getInstance().speak("客户:" + vip.getVipName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the stored backdated insert date and its state so that a date chosen here does
        // not outlive this screen.
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // eventCode selects the handler; every branch except EVENT_HANDLE_PRODUCT and
        // EVENT_VIP_ADD_OR_EDIT only reloads data or shows a dialog.
        switch (eventMessage.eventCode) {
            case EVENT_HANDLE_PRODUCT:
                // Product events are shared across sale screens, so only those tagged with this
                // screen's ordinal are handled.
                if (eventMessage.position != BillScreen.SALE_AGAIN.ordinal()) {
                    return;
                }
                // Stays true only when a row is actually inserted; it decides whether the cart
                // scrolls to its last row at the end.
                boolean isNewProduct = true;
                Product product = (Product) eventMessage.object;
                // Multi-flag products get one cart row per add. An event from the cart list is an
                // edit of a row already present, so nothing is inserted. Otherwise a plain row
                // goes after the last row with the same id, else in front of the first unpack row
                // of that product, else at the end.
                if (NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    if (eventMessage.isFromShopList) {
                        isNewProduct = false;
                    } else {
                        // Unpack rows of a multi-flag product go after the last row with the same
                        // suffixed id; failing that, after the last row of the parent id (the part
                        // before the first "-"); failing that, at the end.
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            // 上一个同id自然数后面添加
                            IndexedItem<Product> item = findShopCartItem(product.getId(), true);
                            if (item != null) {
                                shopCartProducts.add(item.getIndex() + 1, product);
                            } else {
                                // 找父级id，父级同id自然数后面添加，否则最后添加
                                IndexedItem<Product> parent = findShopCartItem(product.getId().split("-")[0], true);
                                if (parent != null) {
                                    shopCartProducts.add(parent.getIndex() + 1, product);
                                } else {
                                    shopCartProducts.add(product);
                                }
                            }
                        } else {
                            // 上一个同id自然数后面添加
                            IndexedItem<Product> item = findShopCartItem(product.getId(), true);
                            if (item != null) {
                                shopCartProducts.add(item.getIndex() + 1, product);
                            } else {
                                // 找第一个同id的拆包id，自然数前面添加，否则最后添加
                                IndexedItem<Product> firstUnpack = findShopCartItem(product.getId() + AppFlags.unpackSuffix, false);
                                if (firstUnpack != null) {
                                    shopCartProducts.add(firstUnpack.getIndex(), product);
                                } else {
                                    shopCartProducts.add(product);
                                }
                            }
                        }
                    }
                } else {
                    // 同id且第一个出现的商品
                    IndexedItem<Product> first = findShopCartItem(product.getId(), false);
                    if (first != null) {
                        isNewProduct = false;
                    } else {
                        // A new unpack row goes right after the parent's first row, so it follows
                        // the whole-pack row; a new whole-pack row goes in front of an existing
                        // unpack row of the same product.
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            // 查找父级，父级后面或最后添加
                            IndexedItem<Product> parent = findShopCartItem(product.getId().split("-")[0], false);
                            if (parent != null) {
                                shopCartProducts.add(parent.getIndex() + 1, product);
                            } else {
                                shopCartProducts.add(product);
                            }
                        } else {
                            // 查找第一个拆包id,前面或最后添加
                            IndexedItem<Product> firstUnpack = findShopCartItem(product.getId() + AppFlags.unpackSuffix, false);
                            if (firstUnpack != null) {
                                shopCartProducts.add(firstUnpack.getIndex(), product);
                            } else {
                                shopCartProducts.add(product);
                            }
                        }
                    }
                }

                // Unpack rows are aggregated under their parent id, which is the id with
                // everything from the first "-" removed.
                String baseId = product.getId();
                if (product.getId().contains("-")) {
                    baseId = product.getId().split("-")[0];
                }
                // The first row seen for a product creates its aggregate with this row's inventory
                // snapshot; later events reuse it and never refresh that snapshot.
                Product productTotal = productTotalMap.get(baseId);
                if (productTotal == null) {
                    productTotal = new Product();
                    productTotal.setId(baseId);
                    productTotal.setInventoryCount(product.getInventoryCount());
                    productTotal.setInventoryWeight(product.getInventoryWeight());
                    productTotal.setUnpackInventory(product.getUnpackInventory());
                    productTotal.setUnpackSpec(product.getUnpackSpec());
                }
                productTotalMap.put(baseId, productTotal);

                // Totals are recomputed over the whole cart, not incremented, so changes to an
                // existing row's quantity are reflected without knowing the old value.
                double totalCount = 0;
                double totalWeight = 0;
                double totalUnpackCount = 0;
                double totalUnpackWholeCount = 0;

                for (Product cartProduct : shopCartProducts) {
                    // startsWith matches the plain row and its unpack rows, since both ids begin
                    // with the base id.
                    if (cartProduct.getId().startsWith(baseId)) {
                        // Unpack rows add unpack count and packs opened. Other rows add count for
                        // package supply and net weight otherwise; for example, a sale weight of
                        // 10.5 with peel weights 0.5 and 0.2 adds 9.8.
                        if (cartProduct.isUnpackSale()) {
                            totalUnpackCount = DecimalUtils.add2(totalUnpackCount, cartProduct.getTempUnpackCount());
                            totalUnpackWholeCount = DecimalUtils.add2(totalUnpackWholeCount, cartProduct.getTempUnpackWholeCount());
                        } else {
                            if (UnitType.of(cartProduct.getSupplyMode()) == UnitType.PACKAGE) {
                                totalCount = DecimalUtils.add2(totalCount, cartProduct.getTempSaleCount());
                            } else {
                                totalWeight = DecimalUtils.add2(totalWeight, DecimalUtils.subtractAll(cartProduct.getTempSaleWeight(), cartProduct.getPeelWeight(), cartProduct.getPeelWeight2()));
                            }
                        }
                    }
                }

                // The loose units left after opening packs are taken from the event's row only
                // when it is an unpack row; otherwise the previous value on the aggregate is kept.
                if (product.isUnpackSale()) {
                    productTotal.setTempUnpackInventoryCount(product.getTempUnpackInventoryCount());
                }
                productTotal.setTempTotalUnpackWholeCount(totalUnpackWholeCount);
                productTotal.setTempTotalUnpackCount(totalUnpackCount);
                productTotal.setTempTotalSaleCount(totalCount);
                productTotal.setTempTotalSaleWeight(totalWeight);

                // The matching grid tile, found by base id, gets the same totals so it shows the
                // quantity in the cart; a tile filtered out of the grid is simply skipped.
                IndexedItem<Product> item = findSaleItemIndex(product.getId());
                if (item != null) {
                    Product gridProduct = item.getObj();
                    gridProduct.setTempTotalUnpackWholeCount(totalUnpackWholeCount);
                    gridProduct.setTempTotalUnpackCount(totalUnpackCount);
                    gridProduct.setTempUnpackInventoryCount(productTotal.getTempUnpackInventoryCount());
                    gridProduct.setTempTotalSaleCount(totalCount);
                    gridProduct.setTempTotalSaleWeight(totalWeight);
                }

                // updateCartView toggles the cart buttons; computeStatistics leads to showSummary
                // refreshing the totals bar.
                updateCartView();
                presenter.computeStatistics(shopCartProducts);
                saleAdapter.notifyDataSetChanged();

                // Posted so that the scroll runs after the list has laid out the inserted row;
                // getData().size() - 1 is the last row.
                if (isNewProduct) {
                    ((ActivitySaleAgainBinding) binding).shopCartRecycler.post(() ->
                            ((ActivitySaleAgainBinding) binding).shopCartRecycler.smoothScrollToPosition(shopCartAdapter.getData().size() - 1)
                    );
                }
                break;
            case EVENT_SHOW_PRODUCT_PRICE_DIALOG:
                // Only reachable with an empty cart (see the product_icon check). The edited
                // price fields are written to the grid item and saved through ProductDao.
                SaleProductPriceDialogFragment fragment = SaleProductPriceDialogFragment.newInstance((Product) eventMessage.object);
                // The edited prices and modes are copied onto the grid tile with the same id and
                // saved; only the first match is updated.
                fragment.setOnProductOprListener(product4 -> {
                    for (Product p : saleProducts) {
                        if (p.getId().equals(product4.getId())) {
                            p.setWeightPrice(product4.getWeightPrice());
                            p.setPackagePrice(product4.getPackagePrice());
                            p.setPackageWeight(product4.getPackageWeight());
                            p.setSaleMode(product4.getSaleMode());
                            p.setMultiFlag(product4.getMultiFlag());
                            ProductDao.create().upsert(p);
                            break;
                        }
                    }
                    saleAdapter.notifyDataSetChanged();
                });
                // Once the price dialog closes with the cart still empty, config, products and
                // categories are reloaded so the grid reflects the saved values.
                fragment.setOnDismissListener(dialog -> {
                    if (!shopCartProducts.isEmpty()) {
                        return;
                    }
                    loadTenantConfig();

                    presenter.loadAllProducts();
                    presenter.filterProducts(currentTypeId, true, searchKeyword);
                    presenter.showProductTypes();
                });
                DialogUtils.showDialog(this, fragment);
                break;
            // Sync events are ignored while the cart has rows or while isDataLoading reports
            // offline, so a re-entry in progress keeps the data it started with; updateCartView
            // reloads once the cart empties.
            case EVENT_SYNC_PRODUCT:
                if (shopCartProducts.size() != 0) {
                    return;
                }
                if (isDataLoading()) {
                    return;
                }
                presenter.filterProducts(currentTypeId, true, searchKeyword);
                presenter.showProductTypes();
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                if (shopCartProducts.size() != 0) {
                    return;
                }
                if (isDataLoading()) {
                    return;
                }
                loadTenantConfig();
                break;
            // A category sync also reloads the full product map, because product membership in
            // categories may have changed.
            case EVENT_SYNC_PRODUCT_TYPE:
                if (shopCartProducts.size() != 0) {
                    return;
                }
                if (isDataLoading()) {
                    return;
                }

                presenter.loadAllProducts();
                presenter.filterProducts(currentTypeId, true, searchKeyword);
                presenter.showProductTypes();
                break;
            // A customer created or edited in another screen is applied only when it was opened
            // for this screen's selection type; the handling matches onActivityResult.
            case EVENT_VIP_ADD_OR_EDIT:
                if (eventMessage.position != OprSelectType.SALE_AGAIN_TO_SELECT.ordinal()) {
                    return;
                }

                Vip vipTemp = (Vip) eventMessage.object;
                if (vipTemp == null) {
                    return;
                }
                vip = vipTemp;
                ((ActivitySaleAgainBinding) binding).tvSelectedVip.setText(vip.getVipName());
                ((ActivitySaleAgainBinding) binding).btnResetVip.setVisibility(View.VISIBLE);
                saleAdapter.notifyDataSetChanged();
                lastBalanceClearTime = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());
                InsertDateGuard.checkInsertDate(this, vip.getLastBalanceClearTime());
                TtsSpeaker.getInstance().speak("客户:" + vip.getVipName());
                break;
        }
    }

    /**
     * 刷新销售数据
     */
    private void refreshSaleData() {
        // When a stock prompt is shown this returns before any row is added; the prompt's confirm
        // action calls refreshSaleData again with that warning switched off, so rows are never
        // built twice.
        boolean isContinue = checkInventoryWarnings(saleBean);
        if (!isContinue) return;

        // The insert day is the sale's creation day; a day other than today is shown in the
        // backdate color and stored under "insertDate", which onDestroy and the date picker clear.
        String insertDay = DateUtils.format(saleBean.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY);
        ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setText(insertDay);

        if (insertDay.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
            ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setTextColor(getResources().getColor(R.color.backdateForeground));
            SpUtils.put("insertDate", (Object) insertDay);
        }

        // The sale's customer is looked up again; if it no longer exists, the default customer is
        // used and the reset button is hidden.
        vip = VipDao.create().findById(saleBean.getVipId());
        if (vip == null) {
            vip = defaultVip;
        }

        ((ActivitySaleAgainBinding) binding).tvSelectedVip.setText(vip.getVipName());
        ((ActivitySaleAgainBinding) binding).btnResetVip.setVisibility(vip.getVipCode().equals("0000") ? View.GONE : View.VISIBLE);
        lastBalanceClearTime = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());

        // lastProductId and lastUnpackWholeCount carry the loose units left from opened packs
        // across consecutive lines of the same product, and are reset when the product id changes.
        String lastProductId = null;
        Double lastUnpackWholeCount = null;
        for (SaleDetailInfo saleDetailInfo : saleBean.getProductList()) {
            if (lastProductId != null && !Objects.equals(lastProductId, saleDetailInfo.getProductId())) {
                lastUnpackWholeCount = null;
            }

            // Each detail line becomes a new cart row; reviseData and fromSaleProduct mark rows
            // that came from the original sale, and addProductToCart reprices rows marked
            // reviseData from the list price.
            Product product = new Product();
            ProductCopier.copy(product, saleDetailInfo);
            product.setId(saleDetailInfo.getProductId());
            product.setProductName(saleDetailInfo.getProductName());
            product.setProductCode(saleDetailInfo.getProductCode());
            product.setSaleMode(saleDetailInfo.getSaleMode());
            product.setUnpackSale(saleDetailInfo.getUnpackFlag());
            product.setUnpackSpec(saleDetailInfo.getProductUnpackSpec());
            product.setDelFlag(saleDetailInfo.getProductDelFlag());
            product.setEnableFlag(true);
            product.setReviseData(true);
            product.setFromSaleProduct(true);

            // Inventory, prices, supply mode, basket/extra defaults and warning settings come from
            // the live product; checkInventoryWarnings has already stopped on lines whose product
            // is missing from productMap.
            Product liveProduct = productMap.get(saleDetailInfo.getProductId());
            if (liveProduct != null) {
                product.setInventoryWeight(liveProduct.getInventoryWeight());
                product.setInventoryCount(liveProduct.getInventoryCount());
                product.setUnpackInventory(liveProduct.getUnpackInventory());
                product.setPackageWeight(liveProduct.getPackageWeight());
                product.setPackagePrice(liveProduct.getPackagePrice());
                product.setWeightPrice(liveProduct.getWeightPrice());
                product.setSupplyMode(liveProduct.getSupplyMode());
                product.setBasketTypeId(liveProduct.getBasketTypeId());
                product.setUnitBasketPrice(liveProduct.getUnitBasketPrice());
                product.setExtraPrice(liveProduct.getExtraPrice());
                product.setUnitPeelWeight(liveProduct.getUnitPeelWeight());
                product.setShowInventoryWarning(liveProduct.getShowInventoryWarning());
                product.setShowInventoryFloatWarning(liveProduct.getShowInventoryFloatWarning());
                product.setMaxInventoryCount(liveProduct.getMaxInventoryCount());
                product.setMinInventoryCount(liveProduct.getMinInventoryCount());
            }

            // Whole-pack lines: a line whose sale mode maps to ProductKind.NONE is skipped
            // entirely, including the aggregate update and lastProductId.
            if (!NullableValues.getBooleanOrDefault(saleDetailInfo.getUnpackFlag(), false)) {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) continue;
                product.setTempSaleCount(saleDetailInfo.getProductCount());

                // Weight lines keep net weight for pricing and rebuild the gross weight. Example:
                // weight 10, peel 0.3, second peel 0.2 and price 4 give a total price of 40 and a
                // sale weight of 10.5.
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    // 剥皮备注信息
                    product.setEnablePeel(saleDetailInfo.getPeelFlag());
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                        // Peel weight is derived as peel count times unit peel weight rounded to 2
                        // places, for example 3 × 0.15 = 0.45.
                        product.setPeelCount(saleDetailInfo.getPeelCount());
                        product.setUnitPeelWeight(saleDetailInfo.getUnitPeelWeight());
                        product.setPeelWeight(DecimalUtils.multiplyRounded2(saleDetailInfo.getPeelCount(), saleDetailInfo.getUnitPeelWeight()));
                    }
                    // 有皮重量备注信息
                    product.setEnablePeel2(saleDetailInfo.getPeelFlag2());
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        product.setPeelWeight2(saleDetailInfo.getPeelWeight2());
                    }

                    product.setTempSalePrice(saleDetailInfo.getProductPrice());
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(saleDetailInfo.getProductWeight(), saleDetailInfo.getProductPrice()));
                    product.setTempSaleWeight(DecimalUtils.sum(saleDetailInfo.getProductWeight(), saleDetailInfo.getPeelWeight(), saleDetailInfo.getPeelWeight2()));
                } else if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    product.setTempSalePrice(saleDetailInfo.getProductPrice());
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getTempSalePrice()));
                    product.setTempSaleWeight(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getPackageWeight()));
                }

                // 按筐备注信息
                product.setEnableBasket(saleDetailInfo.getBasketFlag());
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    product.setBasketTypeId(saleDetailInfo.getBasketTypeId());
                    product.setBasketTypeName(saleDetailInfo.getBasketTypeName());
                    product.setBasketCount(saleDetailInfo.getBasketCount());
                    product.setUnitBasketPrice(saleDetailInfo.getUnitBasketPrice());
                    product.setBasketMoney(DecimalUtils.multiplyRounded2(saleDetailInfo.getBasketCount(), saleDetailInfo.getUnitBasketPrice()));
                }
                // 加价备注信息
                product.setEnableExtra(saleDetailInfo.getExtraFlag());
                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    product.setExtraCount(saleDetailInfo.getExtraCount());
                    product.setExtraPrice(saleDetailInfo.getExtraPrice());
                    product.setExtraMoney(DecimalUtils.multiplyRounded2(saleDetailInfo.getExtraCount(), saleDetailInfo.getExtraPrice()));
                }

                shopCartProducts.add(product);
            } else {
                // Unpack lines get the suffixed id so they stay separate from the whole-pack row;
                // price = loose count × unit price.
                product.setId(product.getId() + AppFlags.unpackSuffix);
                product.setTempUnpackCount(saleDetailInfo.getUnpackCount());
                product.setTempSalePrice(saleDetailInfo.getProductPrice());
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempUnpackCount(), product.getTempSalePrice()));

                product.setUnpackMode(saleDetailInfo.getUnpackMode());
                product.setUnpackSale(true);
                shopCartProducts.add(product);

                // The first unpack line of a product starts from the product's unpack inventory;
                // later consecutive lines start from the loose units left by the previous line.
                double unpackWholeCount = lastUnpackWholeCount == null ? NullableValues.doubleValueOrZero(product.getUnpackInventory()) : NullableValues.doubleValueOrZero(lastUnpackWholeCount);
                double buyCount = saleDetailInfo.getUnpackCount();
                double unpackSpec = product.getUnpackSpec();

                double unpackInventoryCount;
                // Example with unpack spec 10: 3 loose units on hand and 15 bought opens
                // ceil(12/10) = 2 packs, residue 12 % 10 = 2, leaving 8; a next line buying 5
                // opens none and leaves 3.
                if (buyCount > unpackWholeCount) {
                    unpackInventoryCount = Math.ceil(DecimalUtils.subtract2(buyCount, unpackWholeCount) / unpackSpec); // 计算需要增加多少整包数量
                    double residue = DecimalUtils.subtract2(buyCount, unpackWholeCount) % unpackSpec; // 计算需要拆分多少个出来
                    if (residue == 0) {
                        lastUnpackWholeCount = 0d;
                    } else {
                        lastUnpackWholeCount = DecimalUtils.subtract2(unpackSpec, residue);
                    }
                } else {
                    unpackInventoryCount = 0;
                    lastUnpackWholeCount = DecimalUtils.subtract2(unpackWholeCount, buyCount);
                }

                // Per row: packs opened for this line and loose units left afterwards.
                product.setTempUnpackWholeCount(unpackInventoryCount);
                product.setTempUnpackInventoryCount(lastUnpackWholeCount);
            }

            // Aggregates are keyed by the plain product id for both whole-pack and unpack lines,
            // and accumulate line by line from zero or null.
            Product totalProduct = productTotalMap.get(saleDetailInfo.getProductId());
            if (totalProduct == null) {
                totalProduct = new Product();
                totalProduct.setId(saleDetailInfo.getProductId());
                totalProduct.setSupplyMode(product.getSupplyMode());
                totalProduct.setInventoryCount(product.getInventoryCount());
                totalProduct.setInventoryWeight(product.getInventoryWeight());
                totalProduct.setUnpackInventory(product.getUnpackInventory());
                totalProduct.setUnpackSpec(product.getUnpackSpec());
            }
            productTotalMap.put(saleDetailInfo.getProductId(), totalProduct);

            // Unpack lines add loose count and packs opened. Other lines add count for package
            // supply, or net weight (sale weight minus both peel weights) otherwise.
            if (product.isUnpackSale()) {
                totalProduct.setTempTotalUnpackCount(DecimalUtils.add2(totalProduct.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                totalProduct.setTempTotalUnpackWholeCount(DecimalUtils.add2(totalProduct.getTempTotalUnpackWholeCount(), product.getTempUnpackWholeCount()));
            } else {
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                    totalProduct.setTempTotalSaleCount(DecimalUtils.add2(totalProduct.getTempTotalSaleCount(), product.getTempSaleCount()));
                } else {
                    totalProduct.setTempTotalSaleWeight(DecimalUtils.add2(totalProduct.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                }
            }
            // Every line stores the current loose-unit carry, which is still null for a product
            // with no unpack line yet.
            totalProduct.setTempUnpackInventoryCount(lastUnpackWholeCount);

            lastProductId = saleDetailInfo.getProductId();
        }

        // The grid is refiltered after the rows are built, so tiles pick up the aggregates in
        // showProducts; the second argument reports whether the cart is empty.
        presenter.filterProducts(currentTypeId, shopCartProducts.isEmpty(), searchKeyword);
        updateCartView();
        presenter.computeStatistics(shopCartProducts);
    }

    /**
     * 加载商品分类
     */
    @Override
    public void showProductTypes(List<ProductType> productTypes1) {
        // Ids and categories are rebuilt in parallel so their indexes stay aligned.
        productTypeIds.clear();
        for (ProductType productType : productTypes1) {
            productTypeIds.add(productType.getId());
        }
        productTypes.clear();
        productTypes.addAll(productTypes1);

        // A selected id missing from the new list falls back to the first category, or null when
        // there are none, at position 0.
        int currentPos = productTypeIds.indexOf(currentTypeId);
        if (currentPos == -1) {
            currentTypeId = productTypeIds.isEmpty() ? null : productTypeIds.get(0);
            currentPos = 0;
        }

        productTypeAdapter.setSelectedId(currentTypeId);
        productTypeAdapter.notifyDataSetChanged();
        ((ActivitySaleAgainBinding) binding).rvProductType.smoothScrollToPosition(currentPos);
    }

    @Override
    public void showProducts(List<Product> saleProducts) {
        // Each incoming grid product with a cart aggregate gets its inventory snapshot and totals,
        // so tiles of products in the cart show what is already taken.
        for (Product product : saleProducts) {
            Product productTotal = productTotalMap.get(product.getId());
            if (productTotal != null) {
                product.setInventoryCount(productTotal.getInventoryCount());
                product.setInventoryWeight(productTotal.getInventoryWeight());
                product.setUnpackInventory(productTotal.getUnpackInventory());
                product.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
                product.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
                product.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
                product.setTempTotalUnpackWholeCount(productTotal.getTempTotalUnpackWholeCount());
                product.setTempUnpackInventoryCount(productTotal.getTempUnpackInventoryCount());
            }
        }

        // Refilled in place because saleAdapter holds this list instance.
        this.saleProducts.clear();
        this.saleProducts.addAll(saleProducts);
        saleAdapter.notifyDataSetChanged();

        // The scroll requested by a category tap runs only after the new products are in the
        // adapter.
        if (scrollToTopPending) {
            ((ActivitySaleAgainBinding) binding).saleRecycler.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    /**
     * The product count is not displayed on this screen.
     */
    @Override
    public void showCount(long count) {

    }

    @Override
    public void showSummary(SummaryData data) {
        // Values come from the presenter's computeStatistics over the cart rows.
        double totalMoney = data.getSaleMoney();
        double totalBasketMoney = data.getBasketTotalMoney();
        double totalExtraMoney = data.getExtraMoney();

        ((ActivitySaleAgainBinding) binding).tvCartItemCount.setText("合计: " + shopCartProducts.size());

        String titleValue = "";
        // Unpack count is shown in brackets, for example 5 packs and 12 loose units give "5(12)件";
        // weight text is appended when either weight is nonzero.
        if (data.getUnpackSaleCount() != 0) {
            titleValue = DecimalUtils.formatPlain(data.getSaleCount()) + "(" + DecimalUtils.formatPlain(data.getUnpackSaleCount()) + ")件";
        } else if (data.getSaleCount() != 0) {
            titleValue = DecimalUtils.formatPlain(data.getSaleCount()) + "件";
        }

        if (data.getSaleWeight() != 0 || data.getUnpackSaleWeight() != 0) {
            titleValue += DecimalUtils.sumText(data.getSaleWeight(), data.getUnpackSaleWeight()) + AppHelper.getWeightUnit();
        }
        ((ActivitySaleAgainBinding) binding).tvCartTotalNumber.setText(titleValue);

        // Kept for the submit button, which range-checks saleMoney and forwards all three.
        saleMoney = totalMoney;
        basketMoney = totalBasketMoney;
        extraMoney = totalExtraMoney;
        ((ActivitySaleAgainBinding) binding).tvTotalSaleMoney.setText("收款: " + DecimalUtils.sumFixed2String(totalMoney, totalBasketMoney, totalExtraMoney));
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving is blocked while the cart has rows; ensureCartEmpty shows the toast.
        if (!ensureCartEmpty()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @OnClick({R.id.backBtn, R.id.tvSelectDgInsertDate, R.id.btnClearShopcart, R.id.btnResetVip, R.id.tvSelectedVip, R.id.btnSubmitOrder, R.id.ll_search_hint, R.id.search_view})
    public void onViewClicked(View view) {
        // The click is wrapped in a join point so FastClickAspect can drop rapid repeats before
        // handleToolbarClick runs.
        JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
        aroundViewClick(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Clearing drops the aggregates together with the rows; updateCartView then resets the
        // customer and reloads the grid.
        if (event == BusEvent.EVENT_PRODUCT_CLEAR) {
            productTotalMap.clear();
            shopCartProducts.clear();
            updateCartView();
            presenter.computeStatistics(shopCartProducts);
        } else if (event == BusEvent.EVENT_CHANGE_INSERT_DATE) {
            // A change of insert date elsewhere resets the label to today in the primary color.
            showTodayDate();
        }
    }

    private void setupProductTypeAdapter() {
        // Picks the first known category, or null while none are loaded; showProductTypes sets the
        // real selection later.
        currentTypeId = productTypeIds.isEmpty() ? null : productTypeIds.get(0);

        productTypeAdapter = new CommonProductTypeHorAdapter(this, productTypes, currentTypeId);
        productTypeAdapter.bindToRecyclerView(((ActivitySaleAgainBinding) binding).rvProductType);
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType productType = productTypes.get(position);
            // Tapping the selected category does nothing; otherwise it scrolls into view, marks
            // the grid to scroll to the top, and refilters.
            if (currentTypeId.equals(productType.getId())) {
                return;
            }
            ((ActivitySaleAgainBinding) binding).rvProductType.smoothScrollToPosition(position);
            scrollToTopPending = true;

            currentTypeId = productType.getId();
            productTypeAdapter.setSelectedId(currentTypeId);
            productTypeAdapter.notifyDataSetChanged();
            presenter.filterProducts(currentTypeId, shopCartProducts.isEmpty(), searchKeyword);
        });
    }

    private void setupSaleAdapter() {
        saleAdapter = new SaleAdapter(this, saleProducts);
        saleAdapter.bindToRecyclerView(((ActivitySaleAgainBinding) binding).saleRecycler);
        saleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tiles whose sale mode maps to ProductKind.NONE ignore taps; others open the product
            // dialog through the fast-click guard.
            if (ProductKind.of(saleProducts.get(position).getSaleMode()) == ProductKind.NONE) {
                return;
            }
            selectSaleItem(position);
        });

        saleAdapter.setOnItemChildClickListener((a, view, position) -> {
            Product product = saleProducts.get(position);
            ProductKind productKind = ProductKind.of(product.getSaleMode());
            if (productKind == ProductKind.NONE) {
                return;
            }
            switch (view.getId()) {
                case R.id.product_icon:
                    // Price editing is allowed only with an empty cart; the request goes through
                    // EventBus to the EVENT_SHOW_PRODUCT_PRICE_DIALOG branch.
                    if (!ensureCartEmpty()) return;

                    EventMessage eventMessage = new EventMessage();
                    eventMessage.object = product;
                    eventMessage.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                    EventBus.getDefault().post(eventMessage);
                    break;
                case R.id.btn_unpackSale:
                    showSplitDialog(position);
                    break;
                case R.id.btn_buy:
                    // One-tap add only for package products with a nonzero price and neither
                    // basket nor extra enabled; anything else opens the full dialog to fill in the
                    // missing details.
                    if (productKind == ProductKind.PACKAGE
                            && NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0D) != 0D
                            && !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)
                            && !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        addSaleItem(position);
                    } else {
                        selectSaleItem(position);
                    }
                    break;
            }
        });
    }

    private void showSplitDialog(int position) {
        Product product = saleProducts.get(position);
        String unpackId = product.getId() + AppFlags.unpackSuffix;
        // A non-multi product reuses its existing unpack row; a multi-flag product or one with no
        // such row gets a copy of the grid product made by a JSON round trip, with the suffixed id
        // and the custom unpack price.
        Product unpackProduct = !NullableValues.getBooleanOrDefault(product.getMultiFlag(), false) ? findShopCartProduct(unpackId) : null;
        if (unpackProduct == null) {
            unpackProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            unpackProduct.setId(unpackId);
            unpackProduct.setTempSalePrice(product.getCustomUnpackPrice());
        }

        // Aggregates give the dialog the totals already in the cart; without them only the grid
        // product's inventory is copied.
        Product totalProduct = productTotalMap.get(product.getId());
        if (totalProduct != null) {
            unpackProduct.setInventoryCount(totalProduct.getInventoryCount());
            unpackProduct.setInventoryWeight(totalProduct.getInventoryWeight());
            unpackProduct.setUnpackInventory(totalProduct.getUnpackInventory());
            unpackProduct.setTempTotalSaleCount(totalProduct.getTempTotalSaleCount());
            unpackProduct.setTempTotalSaleWeight(totalProduct.getTempTotalSaleWeight());
            unpackProduct.setTempTotalUnpackCount(totalProduct.getTempTotalUnpackCount());
            unpackProduct.setTempTotalUnpackWholeCount(totalProduct.getTempTotalUnpackWholeCount());
            unpackProduct.setTempUnpackInventoryCount(totalProduct.getTempUnpackInventoryCount());
        } else {
            unpackProduct.setInventoryCount(product.getInventoryCount());
            unpackProduct.setInventoryWeight(product.getInventoryWeight());
            unpackProduct.setUnpackInventory(product.getUnpackInventory());
        }

        // The false argument marks the dialog as opened from the grid; the cart path passes true.
        DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment.newInstance(unpackProduct, BillScreen.SALE_AGAIN, false));
    }

    /**
     * 判断cart是否为空
     */
    private boolean ensureCartEmpty() {
        // Any row blocks the action and shows a toast that the current transaction is not
        // finished.
        if (shopCartProducts.size() != 0) {
            showToastMessage2("当前交易未完成");
            return false;
        }
        return true;
    }

    /**
     * 查询商品列表中对应的商品及下标
     */
    private IndexedItem<Product> findSaleItemIndex(String productId) {
        // Unpack ids are cut back to the parent id, so both kinds of row map to the same grid
        // tile; returns null when that product is not in the filtered grid.
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }
        Product product = null;
        for (int i = 0; i < saleProducts.size(); i++) {
            product = saleProducts.get(i);
            if (product.getId().equals(productId)) {
                return new IndexedItem<>(i, product);
            }
        }
        return null;
    }

    /**
     * Exact id match; reverse true returns the last matching row and false the first, together
     * with its index for positional inserts.
     */
    private IndexedItem<Product> findShopCartItem(String productId, boolean reverse) {
        Product product;

        if (reverse) {
            for (int i = shopCartProducts.size() - 1; i >= 0; i--) {
                product = shopCartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        } else {
            for (int i = 0; i < shopCartProducts.size(); i++) {
                product = shopCartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        }

        return null;
    }

    /**
     * First cart row whose id equals productId exactly, or null.
     */
    private Product findShopCartProduct(String productId) {
        for (Product product : shopCartProducts) {
            if (Objects.equals(productId, product.getId())) {
                return product;
            }
        }
        return null;
    }

    private void refreshSearchView() {
        ((ActivitySaleAgainBinding) binding).searchView.setText(searchKeyword);
        // An empty keyword hides the search view and shows the hint; either way the grid is
        // refiltered.
        if (TextUtils.isEmpty(searchKeyword)) {
            ((ActivitySaleAgainBinding) binding).searchView.setVisibility(View.GONE);
            ((ActivitySaleAgainBinding) binding).llSearchHint.setVisibility(View.VISIBLE);
        } else {
            ((ActivitySaleAgainBinding) binding).searchView.setVisibility(View.VISIBLE);
            ((ActivitySaleAgainBinding) binding).llSearchHint.setVisibility(View.GONE);
        }
        presenter.filterProducts(currentTypeId, shopCartProducts.isEmpty(), searchKeyword);
    }

    /**
     * 显示今天日期
     */
    private void showTodayDate() {
        ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void updateCartView() {
        // An empty cart hides the clear and submit controls, resets the customer and reloads
        // config, products and categories that the sync events skipped while the cart was in use.
        if (shopCartProducts.isEmpty()) {
            ((ActivitySaleAgainBinding) binding).btnClearShopcart.setVisibility(View.GONE);
            ((ActivitySaleAgainBinding) binding).submitLayout.setVisibility(View.GONE);
            resetCustomer();
            loadTenantConfig();
            presenter.loadAllProducts();
            presenter.filterProducts(currentTypeId, true, searchKeyword);
            presenter.showProductTypes();
        } else {
            ((ActivitySaleAgainBinding) binding).btnClearShopcart.setVisibility(View.VISIBLE);
            ((ActivitySaleAgainBinding) binding).submitLayout.setVisibility(View.VISIBLE);
            // A non-empty cart always has a customer, the default one if none was chosen.
            if (vip == null) {
                vip = defaultVip;
                ((ActivitySaleAgainBinding) binding).tvSelectedVip.setText(vip.getVipName());
                ((ActivitySaleAgainBinding) binding).btnResetVip.setVisibility(View.GONE);
            }
        }

        // Redrawn after every call, whichever branch ran.
        shopCartAdapter.notifyDataSetChanged();
    }

    private void setupShopCartAdapter() {
        shopCartAdapter = new SaleShopCartAdapter(shopCartProducts);
        shopCartAdapter.bindToRecyclerView(((ActivitySaleAgainBinding) binding).shopCartRecycler);
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> onShopCartItemClick(position));
        shopCartAdapter.setOnItemChildClickListener((a, view, position) -> onShopCartChildClick(view, position));
    }

    /**
     * 重置客户
     */
    private void resetCustomer() {
        ((ActivitySaleAgainBinding) binding).tvSelectedVip.setText("选择客户");
        ((ActivitySaleAgainBinding) binding).btnResetVip.setVisibility(View.GONE);
        // Clearing the balance clear time also drops the lower bound for the insert date picker.
        vip = null;
        lastBalanceClearTime = null;
        saleAdapter.notifyDataSetChanged();
    }

    /**
     * 加载配置数据
     */
    private void loadTenantConfig() {
        AppHelper.initExtraFee();

        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativeInventoryPrompt = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");
        allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");
        // Only the unpack permission is passed to the grid adapter here; the other flags are read
        // elsewhere in this class.
        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");

        // The adapter can still be null if this runs before setupSaleAdapter.
        if (saleAdapter != null) {
            saleAdapter.setAllowUnpack(allowUnpack);
            saleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断是否正在加载数据
     */
    private boolean isDataLoading() {
        // Returns true when NetworkUtils2 reports the device offline; the sync handlers then skip
        // their reloads.
        return NetworkUtils2.isOffline(this);
    }

    private boolean checkInventoryWarnings(Sale sale) {
        List<SaleDetailInfo> list = sale.getProductList();
        Double totalUnpackCount = null;
        Double totalCount = null;
        Double totalWeight = null;
        String lastProductId = null;
        for (int i = 0; i < list.size(); i++) {
            SaleDetailInfo info = list.get(i);
            // A line whose product is no longer in productMap ends the check: an alert is shown
            // and the activity finishes when it is dismissed.
            Product product = productMap.get(info.getProductId());
            if (product == null) {
                showAlertOnDismiss("商品已删除", dialogInterface -> {
                    finish();
                });
                return false;
            }

            // Stock limits are checked only when negative inventory is allowed and prompting is
            // on; otherwise only deletion is checked.
            if (allowNegativeInventory && negativeInventoryPrompt) {
                // id不一样，清理统计库存
                if (i == 0) {
                    lastProductId = info.getProductId();
                }

                // Running totals restart when the product id changes, so they cover consecutive
                // lines of one product.
                if (!Objects.equals(lastProductId, info.getProductId())) {
                    lastProductId = info.getProductId();
                    totalUnpackCount = null;
                    totalCount = null;
                    totalWeight = null;
                }

                // The line's own supply mode decides whether its weight or its count is added;
                // unpack lines add to a separate total that the residue below does not use.
                if (!NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false)) {
                    if (UnitType.of(info.getSupplyMode()) == UnitType.WEIGHT) {
                        totalWeight = DecimalUtils.add2(totalWeight, info.getProductWeight());
                    } else {
                        totalCount = DecimalUtils.add2(totalCount, info.getProductCount());
                    }
                } else {
                    totalUnpackCount = DecimalUtils.add2(totalUnpackCount, info.getUnpackCount());
                }

                double residue;
                // Residue = live inventory minus the running total, for example inventory 20 with
                // lines of 12 and 10 gives -2 at the second line.
                if (UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT) {
                    residue = DecimalUtils.subtract2(product.getInventoryWeight(), totalWeight);
                } else {
                    residue = DecimalUtils.subtract2(product.getInventoryCount(), totalCount);
                }

                // Float warning when the residue is below a positive minimum, for example minimum
                // 5 and residue 4.
                if (product.getShowInventoryFloatWarning() && product.getMinInventoryCount() != null
                        && NullableValues.getIntOrDefault(product.getMinInventoryCount(), 0) > 0
                        && residue < product.getMinInventoryCount()) {
                    // Confirming turns this warning off for every product in productMap and reruns
                    // refreshSaleData; cancelling finishes the activity, and the dialog cannot be
                    // dismissed otherwise.
                    new MaterialDialog.Builder(this)
                            .title("系统提示")
                            .content("商品库存低于库存下限\n是否继续？")
                            .positiveText("确定")
                            .onPositive((dialog1, which) -> {
                                for (Product product1 : productMap.values()) {
                                    product1.setShowInventoryFloatWarning(false);
                                }
                                refreshSaleData();
                            })
                            .negativeText("取消")
                            .onNegative((dialog1, which) -> finish())
                            .cancelable(false)
                            .build().show();
                    return false;
                }
                // Insufficient-stock warning when the residue goes below zero; confirming likewise
                // disables it for all products and reruns the rebuild.
                if (product.getShowInventoryWarning() && residue < 0) {
                    new MaterialDialog.Builder(this)
                            .title("系统提示")
                            .content("账面库存不足\n是否继续？")
                            .positiveText("确定")
                            .onPositive((dialog1, which) -> {
                                for (Product product1 : productMap.values()) {
                                    product1.setShowInventoryWarning(false);
                                }
                                refreshSaleData();
                            })
                            .negativeText("取消")
                            .onNegative((dialog1, which) -> finish())
                            .cancelable(false)
                            .build().show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 销售商品点击
     */
    private void selectSaleItem(int position) {
        // The boxed position is the join point's only argument.
        JoinPoint joinPoint = Factory.makeJP(saleItemClickJoinPoint, this, this, Conversions.intObject(position));
        aroundSaleItemClick(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private void addSaleItem(int position) {
        Product product = saleProducts.get(position);

        // Non-multi products continue from the quantity of their existing row; multi-flag products
        // start at 0 because each add makes a new row.
        double currentQty = 0d;
        double inventoryValue;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            Product shopProduct = findShopCartProduct(product.getId());
            if (shopProduct != null) {
                currentQty = NullableValues.doubleValueOrZero(shopProduct.getTempSaleCount());
            }
        }

        // Inventory is weight or count depending on supply mode.
        if (UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT) {
            inventoryValue = product.getInventoryWeight();
        } else {
            inventoryValue = product.getInventoryCount();
        }

        // Remaining stock = inventory minus the product's total count already in the cart.
        double remain = DecimalUtils.subtract2(inventoryValue, product.getTempTotalSaleCount());

        // Without negative inventory: nothing remaining blocks the add. At least 1 remaining adds
        // one unit, and a fraction remaining sets the quantity to the inventory value; for
        // example, inventory 3 with 2.5 taken gives 0.5 remaining, so the quantity becomes 3.
        if (!allowNegativeInventory) {
            if (remain <= 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }
            if (remain >= 1) {
                currentQty++;
            } else {
                currentQty = inventoryValue;
            }
        } else {
            // With negative inventory the quantity grows by one up to 99999.
            if (currentQty < 99999) {
                currentQty++;
            }
        }

        // The float warning fires when remaining stock is at or below a positive minimum.
        // Confirming disables it on this product and reruns addSaleItem from the start, and the
        // guard flag keeps a second dialog from opening meanwhile.
        if (!inventoryWarningShowing
                && product.getShowInventoryFloatWarning()
                && product.getMinInventoryCount() != null
                && product.getMinInventoryCount() > 0
                && remain <= product.getMinInventoryCount()) {
            inventoryWarningShowing = true;
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("商品库存低于库存下限\n是否继续？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        inventoryWarningShowing = false;
                        product.setShowInventoryFloatWarning(false);
                        addSaleItem(position);
                    })
                    .negativeText("取消")
                    .dismissListener((DialogInterface.OnDismissListener) dialog -> inventoryWarningShowing = false)
                    .cancelable(false)
                    .build().show();
            return;
        }

        // The insufficient-stock prompt needs less than one unit remaining plus both
        // negative-inventory flags; confirming adds with the quantity captured before the dialog
        // opened.
        if (!inventoryWarningShowing
                && remain < 1
                && allowNegativeInventory
                && negativeInventoryPrompt
                && product.getShowInventoryWarning()) {
            inventoryWarningShowing = true;
            double qty = currentQty;
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("账面库存不足\n是否继续？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        inventoryWarningShowing = false;
                        product.setShowInventoryWarning(false);
                        addProductToCart(product, qty);
                    })
                    .negativeText("取消")
                    .dismissListener((DialogInterface.OnDismissListener) dialog -> inventoryWarningShowing = false)
                    .cancelable(false)
                    .build().show();
            return;
        }
        addProductToCart(product, currentQty);

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * 购物车点击
     */
    private void onShopCartItemClick(int position) {
        // Same fast-click routing as grid taps; the dialog opens in showShopCartEditDialog.
        JoinPoint joinPoint = Factory.makeJP(shopCartItemClickJoinPoint, this, this, Conversions.intObject(position));
        aroundShopCartItemClick(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 购物车子项点击
     */
    private void onShopCartChildClick(View view, int position) {
        // Guards against a late child click after the cart was emptied.
        if (shopCartProducts.isEmpty()) {
            return;
        }

        Product product = shopCartProducts.get(position);
        switch (view.getId()) {
            case R.id.iv_minus:
                // The row is removed and updateCartView runs before the aggregate is adjusted; if
                // this was the last row, the customer has already been reset and a reload
                // requested.
                shopCartAdapter.remove(position);
                updateCartView();
                presenter.computeStatistics(shopCartProducts);

                String productId = product.getId();
                if (productId.contains("-")) {
                    productId = productId.split("-")[0];
                }
                Product productTotal = productTotalMap.get(productId);
                if (productTotal != null) {
                    // Unpack rows: the loose total shrinks and packs opened are recomputed from
                    // the unpack inventory. With spec 10 and 3 on hand, a remaining total of 15
                    // opens 2 packs and leaves 8, while a total of 2 opens none and leaves 1.
                    if (product.isUnpackSale()) {
                        productTotal.setTempTotalUnpackCount(DecimalUtils.subtract2(productTotal.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                        double totalUnpackCount = productTotal.getTempTotalUnpackCount();
                        double unpackWholeCount = NullableValues.doubleValueOrZero(productTotal.getUnpackInventory());
                        double unpackSpec = NullableValues.doubleValueOrZero(productTotal.getUnpackSpec());
                        double unpackInventoryCount;
                        double unpackWholeCountUp;

                        if (totalUnpackCount > unpackWholeCount) {
                            unpackInventoryCount = Math.ceil(DecimalUtils.subtract2(totalUnpackCount, unpackWholeCount) / unpackSpec); // 计算需要增加多少整包数量
                            double residue = DecimalUtils.subtract2(totalUnpackCount, unpackWholeCount) % unpackSpec; // 计算需要拆分多少个出来
                            if (residue == 0) {
                                unpackWholeCountUp = 0;
                            } else {
                                unpackWholeCountUp = DecimalUtils.subtract2(unpackSpec, residue);
                            }
                        } else {
                            unpackInventoryCount = 0;
                            unpackWholeCountUp = DecimalUtils.subtract2(unpackWholeCount, totalUnpackCount);
                        }
                        productTotal.setTempTotalUnpackWholeCount(unpackInventoryCount);
                        productTotal.setTempUnpackInventoryCount(unpackWholeCountUp);
                    } else {
                        // Both count and weight are reduced. The weight removed is the row's net
                        // weight: sale weight minus both peel weights.
                        productTotal.setTempTotalSaleCount(DecimalUtils.subtract2(productTotal.getTempTotalSaleCount(), product.getTempSaleCount()));
                        productTotal.setTempTotalSaleWeight(DecimalUtils.subtract2(productTotal.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                    }
                }

                // Counts the remaining rows of this product by base-id prefix to decide whether
                // its aggregate should survive.
                int sameIdCount = 0;
                int sameUnpackIdCount = 0;
                for (Product cartProduct : shopCartProducts) {
                    if (cartProduct.getId().startsWith(productId)) {
                        if (cartProduct.isUnpackSale()) {
                            sameUnpackIdCount++;
                        } else {
                            sameIdCount++;
                        }
                    }
                }
                IndexedItem<Product> indexedItem = findSaleItemIndex(product.getId());
                // When no row of the product remains, its aggregate is dropped and the grid tile's
                // temporary fields are cleared, with both stock warnings turned back on.
                if (sameIdCount < 1 && sameUnpackIdCount < 1) {
                    productTotalMap.remove(productId);
                    if (indexedItem != null) {
                        Product gridProduct = indexedItem.getObj();
                        gridProduct.setShowInventoryFloatWarning(true);
                        gridProduct.setShowInventoryWarning(true);
                        gridProduct.setTempSaleCount(null);
                        gridProduct.setTempSaleWeight(null);
                        gridProduct.setTempSalePrice(null);
                        gridProduct.setTempTotalPrice(null);
                        gridProduct.setUnpackSale(false);
                        gridProduct.setTempUnpackCount(null);
                        gridProduct.setTempUnpackWholeCount(null);
                        gridProduct.setTempTotalSaleCount(null);
                        gridProduct.setTempTotalSaleWeight(null);
                        gridProduct.setTempTotalUnpackCount(null);
                        gridProduct.setTempTotalUnpackWholeCount(null);
                        gridProduct.setTempUnpackInventoryCount(null);
                        saleAdapter.notifyItemChanged(indexedItem.getIndex());
                    }
                } else {
                    // Otherwise the tile gets the reduced totals.
                    if (indexedItem != null) {
                        Product gridProduct = indexedItem.getObj();
                        if (productTotal != null) {
                            gridProduct.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
                            gridProduct.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
                            gridProduct.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
                            gridProduct.setTempTotalUnpackWholeCount(productTotal.getTempTotalUnpackWholeCount());
                            gridProduct.setTempUnpackInventoryCount(productTotal.getTempUnpackInventoryCount());
                        }
                        saleAdapter.notifyItemChanged(indexedItem.getIndex());
                    }
                }
                break;
        }
    }

    private void addProductToCart(Product product, double currentQty) {
        // Spoken confirmation with the new quantity.
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(currentQty) + "件");

        // Non-multi products update their existing row; otherwise a JSON copy of the grid product
        // becomes the new row.
        Product existingProduct = !NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)
                ? findShopCartProduct(product.getId()) : null;
        if (existingProduct == null) {
            existingProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }

        // Rows from the original sale (reviseData) or with no price are priced from the list price
        // chosen by sale mode.
        if (existingProduct.isReviseData() || NullableValues.doubleValueOrZero(existingProduct.getTempSalePrice()) == 0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                existingProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                existingProduct.setTempSalePrice(product.getPackagePrice());
            }
        }
        // The quantity is replaced, not added, since addSaleItem already computed the new total;
        // for example 3 at 12.5 gives 37.5.
        existingProduct.setTempSaleCount(currentQty);
        existingProduct.setTempTotalPrice(DecimalUtils.multiplyRounded2(currentQty, existingProduct.getTempSalePrice()));
        existingProduct.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        existingProduct.setShowInventoryWarning(product.getShowInventoryWarning());

        // The inventory snapshot comes from the aggregate when one exists, so it matches the other
        // rows of this product.
        Product totalProduct = productTotalMap.get(product.getId());
        if (totalProduct != null) {
            existingProduct.setInventoryCount(totalProduct.getInventoryCount());
            existingProduct.setInventoryWeight(totalProduct.getInventoryWeight());
            existingProduct.setUnpackInventory(totalProduct.getUnpackInventory());
        } else {
            existingProduct.setInventoryCount(product.getInventoryCount());
            existingProduct.setInventoryWeight(product.getInventoryWeight());
            existingProduct.setUnpackInventory(product.getUnpackInventory());
        }

        // Insertion and total recomputation happen in the EVENT_HANDLE_PRODUCT branch of
        // onEventMessage.
        EventMessage eventMessage = new EventMessage();
        eventMessage.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        eventMessage.object = existingProduct;
        eventMessage.position = BillScreen.SALE_AGAIN.ordinal();
        EventBus.getDefault().post(eventMessage);
    }

    private void showDatePicker() {
        // Days back that may be chosen, from a system parameter; 30 is used when the value cannot
        // be parsed.
        String limitTime = SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code());
        int intValue = StringUtils.parseInt(limitTime, 30);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -intValue);

        // The earliest date is the later of the customer's balance clear time and today minus that
        // many days; for example, a clear time 60 days ago with a 30-day window gives 30 days ago.
        // The result is stored back into lastBalanceClearTime.
        if (TextUtils.isEmpty(lastBalanceClearTime)) {
            lastBalanceClearTime = DateUtils.formatDateTime(calendar.getTime());
        } else {
            if (DateUtils.toMillis(lastBalanceClearTime) < calendar.getTimeInMillis()) {
                lastBalanceClearTime = DateUtils.formatDateTime(calendar.getTime());
            }
        }

        // The picker opens on the stored backdated day, or on today when none is stored.
        String insertDate = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(insertDate, lastBalanceClearTime);
            // A chosen day is stored; choosing today removes the stored keys again and restores
            // the primary color.
            dateDialog.setOnDateSetListener((year, month, day, date) -> {
                ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setText(date);
                SpUtils.put("insertDate", (Object) date);
                if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    ((ActivitySaleAgainBinding) binding).tvDgInsertDate.setTextColor(getResources().getColor(R.color.backdateForeground));
                }
            });
        } else {
            // The reused dialog only gets fresh bounds; its listener stays the same.
            dateDialog.setTimes(insertDate, lastBalanceClearTime);
        }
        DialogUtils.showDialog(this, dateDialog);
    }

    // ==================== AspectJ 切面 ====================

    static {
        // The descriptors must exist before any click can be routed through them.
        createJoinPoints();
    }

    /**
     * Each static part describes a method execution by modifier, name, declaring type, parameter
     * and return type; FastClickAspect receives it inside the join point.
     */
    private static void createJoinPoints() {
        Factory factory = new Factory("SaleAgainActivity.java", SaleAgainActivity.class);
        saleItemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.sale.activity.out.SaleAgainActivity",
                        "int", "position", "", "void"), 549);
        shopCartItemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "shopCartAdapterItemClick", "com.belmero.czb.hd.sale.activity.out.SaleAgainActivity",
                        "int", "position", "", "void"), 217);
        viewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sale.activity.out.SaleAgainActivity",
                        "android.view.View", "view", "", "void"), 877);
    }

    private static final void aroundSaleItemClick(SaleAgainActivity self, int position, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint pjp) {
        // Takes the first View among the join point's arguments; for this path the only argument
        // is the boxed position, so targetView stays null when passed to isFastClick.
        View targetView = null;
        for (Object arg : pjp.getArgs()) {
            if (arg instanceof View) {
                targetView = ((View) arg);
                break;
            }
        }
        if (!aspect.isFastClick(targetView)) {
            showSaleProductDialog(self, position, pjp);
        }
    }

    private static final void aroundShopCartItemClick(SaleAgainActivity self, int position, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint pjp) {
        // As with grid taps, the position is the only argument, so no View is found.
        View targetView = null;
        for (Object arg : pjp.getArgs()) {
            if (arg instanceof View) {
                targetView = ((View) arg);
                break;
            }
        }
        if (!aspect.isFastClick(targetView)) {
            showShopCartEditDialog(self, position, pjp);
        }
    }

    private static final void aroundViewClick(SaleAgainActivity self, View view, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint pjp) {
        // Here the argument is the clicked view, so isFastClick receives it.
        View targetView = null;
        for (Object arg : pjp.getArgs()) {
            if (arg instanceof View) {
                targetView = ((View) arg);
                break;
            }
        }
        if (!aspect.isFastClick(targetView)) {
            handleToolbarClick(self, view, pjp);
        }
    }

    private static final void showSaleProductDialog(SaleAgainActivity self, int position, JoinPoint joinPoint) {
        Product product = self.saleProducts.get(position);
        TtsSpeaker.getInstance().speak(product.getProductName());

        // A non-multi product opens its existing row; otherwise a JSON copy priced from the list
        // price by sale mode.
        Product existingProduct = !NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)
                ? self.findShopCartProduct(product.getId()) : null;
        if (existingProduct == null) {
            existingProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                existingProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                existingProduct.setTempSalePrice(product.getPackagePrice());
            }
        }

        // Cart totals from the aggregate let the dialog compare against what is already taken.
        Product totalProduct = self.productTotalMap.get(product.getId());
        if (totalProduct != null) {
            existingProduct.setInventoryCount(totalProduct.getInventoryCount());
            existingProduct.setInventoryWeight(totalProduct.getInventoryWeight());
            existingProduct.setUnpackInventory(totalProduct.getUnpackInventory());
            existingProduct.setTempTotalSaleCount(totalProduct.getTempTotalSaleCount());
            existingProduct.setTempTotalSaleWeight(totalProduct.getTempTotalSaleWeight());
            existingProduct.setTempTotalUnpackCount(totalProduct.getTempTotalUnpackCount());
            existingProduct.setTempTotalUnpackWholeCount(totalProduct.getTempTotalUnpackWholeCount());
        } else {
            existingProduct.setInventoryCount(product.getInventoryCount());
            existingProduct.setInventoryWeight(product.getInventoryWeight());
            existingProduct.setUnpackInventory(product.getUnpackInventory());
        }

        // The false argument marks a grid entry and true a cart entry; the empty-cart state and
        // the three permissions are passed with it.
        DialogUtils.showDialog(self, Product4SaleAgainDialogFragment.newInstance(existingProduct, false,
                self.shopCartProducts.isEmpty(), self.allowBasket, self.allowPeel, self.allowExtra));

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    private static final void showShopCartEditDialog(SaleAgainActivity self, int position, JoinPoint joinPoint) {
        Product product = self.shopCartProducts.get(position);
        String productId = product.getId();
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }

        // The cart row itself is updated with the aggregate totals and then passed to the dialog.
        Product totalProduct = self.productTotalMap.get(productId);
        if (totalProduct != null) {
            product.setInventoryCount(totalProduct.getInventoryCount());
            product.setInventoryWeight(totalProduct.getInventoryWeight());
            product.setUnpackInventory(totalProduct.getUnpackInventory());
            product.setTempTotalSaleCount(totalProduct.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(totalProduct.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(totalProduct.getTempTotalUnpackCount());
            product.setTempTotalUnpackWholeCount(totalProduct.getTempTotalUnpackWholeCount());
            product.setTempUnpackInventoryCount(totalProduct.getTempUnpackInventoryCount());
        }

        // Whole-pack rows open the product dialog; unpack rows open the split dialog marked as an
        // edit from the cart.
        if (!product.isUnpackSale()) {
            DialogUtils.showDialog(self, Product4SaleAgainDialogFragment.newInstance(product,
                    true, self.shopCartProducts.isEmpty(), self.allowBasket, self.allowPeel, self.allowExtra));
        } else {
            DialogUtils.showDialog(self, SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE_AGAIN, true));
        }
    }

    private static final void handleToolbarClick(SaleAgainActivity self, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.backBtn:
                // Back via the toolbar follows the same empty-cart rule as the system back key.
                if (self.ensureCartEmpty()) {
                    self.finish();
                }
                break;
            case R.id.btnClearShopcart:
                // Clearing asks for confirmation first; clearSelectedProducts does the work.
                new MaterialDialog.Builder(self)
                        .title("系统提示")
                        .content("确认清空选择商品？")
                        .positiveText("确定")
                        .onPositive((dlg, which) -> self.clearSelectedProducts(dlg, which))
                        .negativeText("取消")
                        .build()
                        .show();
                break;
            case R.id.btnResetVip:
                // With an empty cart the customer is cleared; with rows present it falls back to
                // the default customer, since a cart with rows always has one.
                if (self.shopCartProducts.isEmpty()) {
                    self.resetCustomer();
                } else {
                    self.vip = self.defaultVip;
                    ((ActivitySaleAgainBinding) self.binding).tvSelectedVip.setText(self.vip.getVipName());
                    ((ActivitySaleAgainBinding) self.binding).btnResetVip.setVisibility(View.GONE);
                    self.saleAdapter.notifyDataSetChanged();
                    self.lastBalanceClearTime = NullableValues.dateToStringOrNull(self.vip.getLastBalanceClearTime());
                    TtsSpeaker.getInstance().speak("客户:" + self.vip.getVipName());
                }
                break;
            case R.id.ll_search_hint:
            case R.id.search_view:
                ProductSearchPopup.show(self, self.searchKeyword, input -> self.onSearchKeywordChanged(input));
                break;
            case R.id.tvSelectedVip:
                String[] keys = {"SKIP_MODE"};
                Object[] values = {OprSelectType.SALE_AGAIN_TO_SELECT.ordinal()};
                // The selection screen is started with request code 100, and its result arrives in
                // onActivityResult.
                ActivityNavigator.startForResult(self, VipSelectedActivity.class, keys, values, false, 100);
                break;
            case R.id.btnSubmitOrder:
                // Submit requires at least one row and saleMoney between 0 and 9999999.99
                // inclusive.
                if (self.shopCartProducts.size() == 0) {
                    self.showToastMessage("请选择商品");
                    return;
                }
                if (self.saleMoney < 0) {
                    self.showToastMessage("金额不能小于0");
                    return;
                }
                if (self.saleMoney > 9999999.99) {
                    self.showToastMessage("数值过大，请分步操作！");
                    return;
                }
                // The submit screen receives the cart list as a sticky event, and the customer and
                // money totals as extras.
                EventBus.getDefault().postSticky(self.shopCartProducts);

                String[] submitKeys = {"VIP", "TOTAL_MONEY", "TOTAL_BASKET_MONEY", "TOTAL_EXTRA_MONEY", "SKIP_MODE"};
                Object[] submitValues = {self.vip, self.saleMoney, self.basketMoney, self.extraMoney, SaleType.SALE_AGAIN.ordinal()};
                ActivityNavigator.start(self, SaleSubmitActivity.class, submitKeys, submitValues, false);
                break;
            case R.id.tvSelectDgInsertDate:
                self.showDatePicker();
                break;
        }
    }

    public void clearSelectedProducts(MaterialDialog dialog, DialogAction which) {
        // Same reset as the EVENT_PRODUCT_CLEAR event: aggregates and rows are dropped, then the
        // cart view and summary are refreshed.
        productTotalMap.clear();
        shopCartProducts.clear();
        updateCartView();
        presenter.computeStatistics(shopCartProducts);
    }
}
