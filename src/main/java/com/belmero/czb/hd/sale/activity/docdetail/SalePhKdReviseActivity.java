/*
 * Revises an existing sale document. It rebuilds a cart from the document's detail lines and lets
 * the user add lines, edit them, split them into loose units or remove them against a product
 * grid, then submits the revised cart through a save dialog. ProductSummaryPresenter sends product
 * types, filtered grid products, the full catalog and cart statistics back through the
 * ProductSummaryView callbacks. Cart changes arrive as EventBus messages tagged with this screen,
 * so the dialogs and quick-add share one path that inserts lines and recomputes per-product totals
 * in saleProductMap. Catalog and tenant settings reload only while the cart is empty.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivitySalePhKdReviseBinding;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.adapter.out.SaleAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SalePhDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPriceDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SalePhKdReviseDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.TtsSpeaker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalePhKdReviseActivity extends BaseActivity<ActivitySalePhKdReviseBinding> implements ProductSummaryView {

    /**
     * Document being revised, read from the "SALE" intent extra. Its detail lines seed the cart,
     * and the whole record is handed to the save dialog on confirm.
     */
    private Sale saleRecord;

    // 商品相关
    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * Ids of productTypes in the same order, so indexOf gives the adapter position to scroll to.
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * Selected type. It starts from the saved "lastProductType" preference and falls back to the
     * first loaded type when the saved one is absent from the list.
     */
    private String currentTypeId;
    /**
     * Grid contents, shared by reference with saleAdapter. showProducts replaces the contents in
     * place, so the adapter keeps working on the same list.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Cart lines, shared with shopCartAdapter. Whole lines use the product id and split lines use
     * the id plus AppFlags.unpackSuffix. Products with the multi flag may have several lines with
     * one id.
     */
    private List<Product> shopCartProducts = new ArrayList<>();
    /**
     * Current search text. Null or empty means no keyword filter and shows the search button
     * instead of the keyword chip.
     */
    private String searchKeyword;

    // 订单相关
    private Map<String, Product> productMap = new HashMap<>();
    /**
     * One aggregate per base product id, holding the inventory snapshot and running totals over
     * all cart lines of that product: whole count, net weight, loose units, packages opened and
     * loose units left. It is created with the first line, removed when the last line goes and
     * cleared with the cart.
     */
    private Map<String, Product> saleProductMap = new HashMap<>();
    private double saleMoney;
    /**
     * Tenant flags re-read in loadTenantConfig: whether stock may go below zero, and whether a
     * prompt appears when it would.
     */
    private boolean allowNegativeInventory;
    private boolean negativePrompt;

    /**
     * Loads data and reports back through the ProductSummaryView methods of this class.
     */
    private ProductSummaryPresenter productLoader;

    private CommonProductTypeHorAdapter productTypeAdapter;

    private SaleAdapter saleAdapter;

    private SaleShopCartAdapter shopCartAdapter;

    /**
     * Shows the clear button and bottom bar only while the cart has lines. An empty cart is also
     * the point where tenant config, types, the grid and the catalog are reloaded, so catalog
     * edits never change data under an open cart.
     */
    public void refreshShopCartView() {
        if (shopCartProducts.isEmpty()) {
            binding.shopCartClearView.setVisibility(View.GONE);
            binding.shopCartBottomView.setVisibility(View.GONE);

            loadTenantConfig();
            productLoader.showProductTypes();
            productLoader.filterProducts(currentTypeId, true, searchKeyword);
            productLoader.loadAllProducts();
        } else {
            binding.shopCartClearView.setVisibility(View.VISIBLE);
            binding.shopCartBottomView.setVisibility(View.VISIBLE);
        }
        shopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProducts(List<Product> products) {
        // Copies the shared totals of products already in the cart onto the fresh grid objects, so
        // grid badges and stock checks reflect what the cart holds.
        for (Product p : products) {
            Product sp = saleProductMap.get(p.getId());
            if (sp != null) {
                p.setInventoryCount(sp.getInventoryCount());
                p.setInventoryWeight(sp.getInventoryWeight());
                p.setUnpackInventory(sp.getUnpackInventory());
                p.setTempTotalSaleCount(sp.getTempTotalSaleCount());
                p.setTempTotalSaleWeight(sp.getTempTotalSaleWeight());
                p.setTempTotalUnpackCount(sp.getTempTotalUnpackCount());
                p.setTempTotalUnpackWholeCount(sp.getTempTotalUnpackWholeCount());
                p.setTempUnpackInventoryCount(sp.getTempUnpackInventoryCount());
            }
        }
        this.products.clear();
        this.products.addAll(products);
        saleAdapter.notifyDataSetChanged();

        // Set by a type change, so the grid returns to its first item once the new type's products
        // arrive.
        if (scrollToTop) {
            binding.productRv.smoothScrollToPosition(0);
            scrollToTop = false;
        }
    }

    @Override
    public void showSummary(SummaryData summaryData) {
        // 合计
        binding.totalCountTv.setText("合计: " + shopCartProducts.size());

        // Builds the quantity text from the whole count, with loose units in parentheses; 5 whole
        // and 3 loose give "5(3)件". The summed whole and loose weight plus the weight unit is
        // appended when either weight is non-zero.
        String countText = "";
        if (summaryData.getUnpackSaleCount() != 0) {
            countText = DecimalUtils.formatPlain(summaryData.getSaleCount()) + "(" + DecimalUtils.formatPlain(summaryData.getUnpackSaleCount()) + ")件";
        } else if (summaryData.getSaleCount() != 0) {
            countText = DecimalUtils.formatPlain(summaryData.getSaleCount()) + "件";
        }
        if (summaryData.getSaleWeight() != 0 || summaryData.getUnpackSaleWeight() != 0) {
            countText += DecimalUtils.sumText(new Double[]{summaryData.getSaleWeight(), summaryData.getUnpackSaleWeight()}) + AppHelper.getWeightUnit();
        }
        binding.saleAmountTv.setText(countText);

        // Kept for the bounds check that confirm applies before opening the save dialog.
        saleMoney = summaryData.getSaleMoney();

        binding.confirmTv.setText("确定 " + DecimalUtils.formatNumber(this.saleMoney));
    }

    /**
     * Asks before finishing without saving. The back button in dispatchViewClick builds an
     * equivalent prompt of its own.
     */
    public void showDiscardDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示")
                .content("是否放弃修改单据？")
                .positiveText("确定")
                .onPositive((dialog, which) -> finish())
                .negativeText("取消")
                .build().show();
    }

    @Override
    public void showProductTypes(List<ProductType> list) {
        typeIds.clear();
        for (ProductType pt : list) {
            typeIds.add(pt.getId());
        }

        productTypes.clear();
        productTypes.addAll(list);

        // Keeps the previous selection when it still exists. Otherwise it selects the first type,
        // or null when there are none, and scrolls to position 0.
        int idx = typeIds.indexOf(currentTypeId);
        if (idx == -1) {
            currentTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            idx = 0;
        }

        productTypeAdapter.setSelectedId(currentTypeId);
        productTypeAdapter.notifyDataSetChanged();
        binding.productTypeRv.smoothScrollToPosition(idx);
    }

    @Override
    public void onAllProductsLoaded(List<Product> list) {
        // Rebuilds the id lookup of the full catalog. Click handlers and confirm use it to detect
        // products that were deleted, disabled or changed after being added.
        productMap.clear();
        for (Product p : list) {
            productMap.put(p.getId(), p);
        }
    }

    @Override
    public void showCount(long l) {
    }

    @Override
    protected void init() {
        // The type strip scrolls horizontally through CenterLinearLayoutManager, the cart is a
        // vertical list with dividers and the grid has three columns.
        binding.productTypeRv.setLayoutManager(
                new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.productTypeRv.addOnScrollListener(new KdReviseScrollListener(this));

        binding.shopCartRv.setLayoutManager(new LinearLayoutManager(this));
        binding.shopCartRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.productRv.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerViewUtils.setup(binding.productRv);

        // 搜索框关闭按钮事件监听
        binding.searchKeywordView.setOnClearBtnClickListener(view -> {
            // Clearing the keyword chip drops the keyword and refilters the grid.
            searchKeyword = null;
            refreshSearchView();
        });

        // Each adapter is given one of the shared lists, so those lists are only ever mutated in
        // place afterwards, never reassigned.
        initProductTypeAdapter();

        initShopCartAdapter();

        initSaleAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph_kd_revise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. Both onEventMessage overloads run on the
        // main thread.
        EventBus.getDefault().register(this);

        saleRecord = (Sale) getIntent().getSerializableExtra("SALE");
        // Without a document there is nothing to revise, so only the error dialog is shown and the
        // rest of setup is skipped.
        if (saleRecord == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.saleInfoTv.setText(DateUtils.format(saleRecord.getCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH) + "\n" + saleRecord.getSaleCode());

        currentTypeId = SpUtils.getString("lastProductType");

        // These flags are read here and again inside loadTenantConfig, which also passes the
        // unpack permission to the grid adapter.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");

        productLoader = new ProductSummaryPresenter(this, this);

        loadTenantConfig();

        // Initial load of types, the filtered grid and the catalog, issued before any document
        // line enters the cart.
        productLoader.showProductTypes();
        productLoader.filterProducts(currentTypeId, true, searchKeyword);
        productLoader.loadAllProducts();

        // 客户信息初始化
        binding.vipNameTv.setText(saleRecord.getVipName());

        // productId and unpackRemaining track the previous detail line. Consecutive split lines of
        // one product share the loose units left by the earlier line, and a change of product
        // resets that carry-over.
        String productId = null;
        Double unpackRemaining = null;
        for (SaleDetailInfo si : saleRecord.getProductList()) {
            if (productId != null && !Objects.equals(productId, si.getProductId())) {
                unpackRemaining = null;
            }
            Product product = new Product();
            // Starts from a field copy of the detail line, then overrides ids and flags.
            // setReviseData marks the line as coming from the document; this later resets its
            // price on re-add and adds catalog checks when it is edited.
            ProductCopier.copy(product, si);

            product.setId(si.getProductId());
            product.setSaleProductId(si.getId()); // 单据商品ID
            product.setProductName(si.getProductName());
            product.setProductCode(si.getProductCode());
            product.setSaleMode(si.getSaleMode());
            product.setUnpackSale(si.getUnpackFlag());
            product.setUnpackSpec(si.getProductUnpackSpec());
            product.setPackageWeight(si.getPackageWeight());
            product.setDelFlag(si.getProductDelFlag());
            product.setEnableFlag(true);
            product.setReviseData(true);
            product.setFromSaleProduct(true);

            // Inventory, prices and warning settings come from the catalog only when productMap
            // already holds this product at this point.
            Product p = productMap.get(si.getProductId());
            if (p != null) {
                product.setInventoryWeight(p.getInventoryWeight());
                product.setInventoryCount(p.getInventoryCount());
                product.setUnpackInventory(p.getUnpackInventory());
                product.setPackagePrice(p.getPackagePrice());
                product.setWeightPrice(p.getWeightPrice());
                product.setSupplyMode(p.getSupplyMode());
                product.setBasketTypeId(p.getBasketTypeId());
                product.setUnitBasketPrice(p.getUnitBasketPrice());
                product.setExtraPrice(p.getExtraPrice());
                product.setUnitPeelWeight(p.getUnitPeelWeight());
                product.setShowInventoryWarning(p.getShowInventoryWarning());
                product.setShowInventoryFloatWarning(p.getShowInventoryFloatWarning());
                product.setMaxInventoryCount(p.getMaxInventoryCount());
                product.setMinInventoryCount(p.getMinInventoryCount());
            }

            // Whole lines whose sale mode maps to ProductKind.NONE are skipped entirely. The skip
            // also leaves productId unchanged for the carry-over check.
            if (!NullableValues.getBooleanOrDefault(si.getUnpackFlag(), false)) {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) {
                    continue;
                }

                product.setTempSaleCount(si.getProductCount());
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    product.setEnablePeel(false);
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                        product.setPeelCount(si.getPeelCount());
                        product.setUnitPeelWeight(si.getUnitPeelWeight());
                        product.setPeelWeight(DecimalUtils.multiplyRounded2(si.getPeelCount(), si.getUnitPeelWeight()));
                    }

                    product.setEnablePeel2(false);
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        product.setPeelWeight2(si.getPeelWeight2());
                    }

                    // The total price uses the net product weight, but the temp sale weight adds
                    // both peel weights back: 10 net with 0.5 and 0.3 tare gives 10.8. The totals
                    // subtract those peel weights again.
                    product.setTempSalePrice(si.getProductPrice());
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(si.getProductWeight(), si.getProductPrice()));
                    product.setTempSaleWeight(DecimalUtils.sum(new Double[]{si.getProductWeight(), si.getPeelWeight(), si.getPeelWeight2()}));
                } else if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    product.setTempSalePrice(si.getProductPrice());
                    // Package lines price the count, e.g. 4 × 12.5 = 50.00, and keep the
                    // document's weight as is.
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getTempSalePrice()));
                    product.setTempSaleWeight(si.getProductWeight());
                }

                product.setEnableBasket(false);
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    product.setBasketCount(si.getBasketCount());
                    product.setBasketTypeId(si.getBasketTypeId());
                    product.setBasketTypeName(si.getBasketTypeName());
                    product.setUnitBasketPrice(si.getUnitBasketPrice());
                    product.setBasketMoney(DecimalUtils.multiplyRounded2(si.getBasketCount(), si.getUnitBasketPrice()));
                }

                product.setEnableExtra(false);
                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    product.setExtraCount(si.getExtraCount());
                    product.setExtraPrice(si.getExtraPrice());
                    product.setExtraMoney(DecimalUtils.multiplyRounded2(si.getExtraCount(), si.getExtraPrice()));
                }

                shopCartProducts.add(product);
            } else {
                // A split line gets the unpack-suffixed id and is priced per loose unit, e.g. 6
                // units × 1.5 = 9.00.
                product.setId(product.getId() + AppFlags.unpackSuffix);
                product.setTempUnpackCount(si.getUnpackCount());
                product.setTempSalePrice(si.getProductPrice());
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempUnpackCount(), product.getTempSalePrice()));
                product.setUnpackMode(si.getUnpackMode());
                product.setUnpackSpec(si.getProductUnpackSpec());
                product.setUnpackSale(true);

                shopCartProducts.add(product);

                // Loose stock for this line is the catalog's unpacked inventory for the first
                // split line of a product. For later split lines of the same product, it is what
                // the previous split line left over.
                double unpackInventory;
                if (unpackRemaining == null) {
                    unpackInventory = NullableValues.doubleValueOrZero(product.getUnpackInventory());
                } else {
                    unpackInventory = NullableValues.doubleValueOrZero(unpackRemaining);
                }

                double unpackCount = si.getUnpackCount();
                double unpackSpec = product.getUnpackSpec();
                double unpackWholeCount = 0D;

                // When more loose units are sold than are on hand, whole packages are opened. With
                // 3 on hand, 10 sold and 4 per package, the shortfall of 7 opens ceil(7/4) = 2
                // packages and 8 - 7 = 1 unit stays. Otherwise the leftover is on hand minus sold,
                // e.g. 5 - 2 = 3.
                if (unpackCount > unpackInventory) {
                    unpackWholeCount = Math.ceil(DecimalUtils.subtract2(unpackCount, unpackInventory) / unpackSpec);
                    double s = DecimalUtils.subtract2(unpackCount, unpackInventory) % unpackSpec;
                    unpackRemaining = (s == 0) ? 0D : DecimalUtils.subtract2(unpackSpec, s);
                } else {
                    unpackRemaining = DecimalUtils.subtract2(unpackInventory, unpackCount);
                }

                product.setTempUnpackWholeCount(unpackWholeCount);
                product.setTempUnpackInventoryCount(unpackRemaining);
            }

            // The aggregate for the base id is created on the product's first line with its
            // inventory snapshot. Each line then adds to the matching total: loose units and
            // opened packages for split lines, count for package supply, net weight otherwise.
            Product sp = saleProductMap.get(si.getProductId());
            if (sp == null) {
                sp = new Product();
                sp.setId(si.getProductId());
                sp.setSupplyMode(product.getSupplyMode());
                sp.setInventoryCount(product.getInventoryCount());
                sp.setInventoryWeight(product.getInventoryWeight());
                sp.setUnpackInventory(product.getUnpackInventory());
                sp.setUnpackSpec(product.getUnpackSpec());
            }
            saleProductMap.put(si.getProductId(), sp);

            if (product.isUnpackSale()) {
                sp.setTempTotalUnpackCount(DecimalUtils.add2(sp.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                sp.setTempTotalUnpackWholeCount(DecimalUtils.add2(sp.getTempTotalUnpackWholeCount(), product.getTempUnpackWholeCount()));
            } else if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                sp.setTempTotalSaleCount(DecimalUtils.add2(sp.getTempTotalSaleCount(), product.getTempSaleCount()));
            } else {
                sp.setTempTotalSaleWeight(DecimalUtils.add2(sp.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
            }

            // Records the latest loose leftover on the aggregate. For a whole line this is
            // whatever the carry-over holds, which may be null.
            sp.setTempUnpackInventoryCount(unpackRemaining);

            productId = si.getProductId();
        }

        // Refilters with the final cart state, then refreshes the cart view and statistics.
        // refreshShopCartView reloads the catalog only if no line survived.
        productLoader.filterProducts(currentTypeId, shopCartProducts.isEmpty(), searchKeyword);

        refreshShopCartView();
        productLoader.computeStatistics(shopCartProducts);
    }

    /**
     * Re-reads the tenant flags on every call. The unpack permission reaches the grid adapter only
     * once the adapter exists.
     */
    private void loadTenantConfig() {
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");

        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        if (saleAdapter != null) {
            saleAdapter.setAllowUnpack(allowUnpack);
            saleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化商品分类适配器
     */
    private void initProductTypeAdapter() {
        // Initial selection is the first known type, or null while typeIds is empty.
        // showProductTypes corrects it when types arrive.
        currentTypeId = typeIds.isEmpty() ? null : typeIds.get(0);

        productTypeAdapter = new CommonProductTypeHorAdapter(this, productTypes, currentTypeId);
        productTypeAdapter.bindToRecyclerView(binding.productTypeRv);
        // Tapping the current type again does nothing. Otherwise the strip scrolls to the tapped
        // item, the grid is flagged to return to the top, and products are refiltered for the new
        // type.
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType pt = productTypes.get(position);
            if (currentTypeId.equals(pt.getId())) {
                return;
            }
            binding.productTypeRv.smoothScrollToPosition(position);

            scrollToTop = true;
            currentTypeId = pt.getId();
            productTypeAdapter.setSelectedId(currentTypeId);
            productTypeAdapter.notifyDataSetChanged();

            productLoader.filterProducts(currentTypeId, shopCartProducts.isEmpty(), searchKeyword);
        });
    }

    /**
     * 刷新搜索栏视图
     */
    private void refreshSearchView() {
        // The keyword chip and the search button are never shown together: empty text shows the
        // button, anything else shows the chip.
        binding.searchKeywordView.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.searchKeywordView.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
        } else {
            binding.searchKeywordView.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.GONE);
        }

        productLoader.filterProducts(currentTypeId, shopCartProducts.isEmpty(), searchKeyword);
    }

    /**
     * 初始化购物车适配器
     */
    private void initShopCartAdapter() {
        // The adapter receives the cart list itself, so every add, insert and clear on
        // shopCartProducts shows after a notify. Row taps pass through the fast-click guard before
        // the edit checks, and the child listener handles the delete icon.
        shopCartAdapter = new SaleShopCartAdapter(shopCartProducts);
        shopCartAdapter.bindToRecyclerView(binding.shopCartRv);
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> onShopCartItemClick(position));
        // 删除购物车条目
        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> removeShopCartItem(view, position));
    }

    /**
     * 初始化销售适配器
     */
    private void initSaleAdapter() {
        // The adapter receives the grid list itself. Both tap listeners read the tapped product
        // from products by position.
        saleAdapter = new SaleAdapter(this, products);
        saleAdapter.bindToRecyclerView(binding.productRv);
        saleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 左键点击
            ProductKind kind = ProductKind.of(products.get(position).getSaleMode());
            // Products whose sale mode maps to NONE ignore every tap, both on the item and on its
            // child views.
            if (kind == ProductKind.NONE) {
                return;
            }
            onProductItemClick(position);
        });
        saleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = products.get(position);
            ProductKind kind = ProductKind.of(product.getSaleMode());
            if (kind == ProductKind.NONE) {
                return;
            }
            switch (view.getId()) {
                // The price editor only opens with an empty cart, and it is shown by the
                // EVENT_SHOW_PRODUCT_PRICE_DIALOG branch of onEventMessage.
                case R.id.product_icon: // 左键点击 -> 弹出商品价格界面
                    if (!checkNoPendingSale()) {
                        return;
                    }
                    EventMessage message = new EventMessage();
                    message.object = product;
                    message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                    EventBus.getDefault().post(message);
                    break;
                case R.id.btn_buy: // 右键点击
                    // A package product with a non-zero price and neither basket nor extra charges
                    // is added directly, one unit per tap. Anything else opens the detail dialog.
                    if (kind == ProductKind.PACKAGE // 是否为套餐类型
                            && NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0D) != 0D // 是否有销售价格
                            && !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false) // 是否有押金菜篮功能
                            && !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        tryAddProduct(position);
                    } else {
                        onProductItemClick(position);
                    }
                    break;
                case R.id.btn_unpackSale: // 拆分按钮点击
                    splitProduct(position);
                    break;
            }
        });
    }

    /**
     * Opens the split dialog for a grid product. Without the multi flag, a second split line is
     * refused, and so is an existing split line whose unpack mode differs from the grid's.
     * Otherwise that line is reused; if there is none, a JSON round-trip copy gets the split id
     * and the custom unpack price. Shared totals are copied in so the dialog sees the cart's stock
     * use.
     */
    private void splitProduct(int position) {
        Product p = products.get(position);

        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)
                && hasMultiOpen(p.getId(), false)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        String id = p.getId() + AppFlags.unpackSuffix;

        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            Product t = findShopCartProduct(id);
            if (t != null) {
                if (!Objects.equals(p.getUnpackMode(), t.getUnpackMode())) {
                    showAlertDialog("拆分方式已更改");
                    return;
                }
            }
        }

        Product product = null;
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            product = findShopCartProduct(id);
        }

        if (product == null) {
            product = JsonUtils.fromJson(JsonUtils.toJson(p), Product.class);
            product.setId(id);
            product.setTempSalePrice(p.getCustomUnpackPrice());
        }

        Product sp = saleProductMap.get(p.getId());
        if (sp != null) {
            product.setInventoryCount(sp.getInventoryCount());
            product.setInventoryWeight(sp.getInventoryWeight());
            product.setUnpackInventory(sp.getUnpackInventory());
            product.setTempTotalSaleCount(sp.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(sp.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(sp.getTempTotalUnpackCount());
            product.setTempTotalUnpackWholeCount(sp.getTempTotalUnpackWholeCount());
            product.setTempUnpackInventoryCount(sp.getTempUnpackInventoryCount());
        } else {
            product.setInventoryCount(p.getInventoryCount());
            product.setInventoryWeight(p.getInventoryWeight());
            product.setUnpackInventory(p.getUnpackInventory());
        }

        SaleProductSplitConfirmDialogFragment d = SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE_PH_KD_REVISE, false);
        DialogUtils.showDialog(this, d);
    }

    /**
     * Counts cart lines whose id starts with productId, split and whole separately, and reports
     * whether there are more than one of the requested kind. Two whole lines and one split line
     * give true for sale=true and false for sale=false. The prefix match also counts any other id
     * that shares the prefix.
     */
    private boolean hasMultiOpen(String productId, boolean sale) {
        boolean multiOpen = false;

        int count = 0;
        int unpackCount = 0;
        for (Product p : shopCartProducts) {
            if (p.getId().startsWith(productId)) {
                if (p.isUnpackSale()) {
                    unpackCount++;
                } else {
                    count++;
                }
            }
        }

        if (sale) {
            multiOpen = count > 1;
        } else {
            multiOpen = unpackCount > 1;
        }

        return multiOpen;
    }

    /**
     * 商品条目左键点击
     */
    private void onProductItemClick(int position) {
        // Builds the join point for this call and routes it through the fast-click guard. The
        // click logic itself is in proceedProductItemClick.
        JoinPoint joinPoint = Factory.makeJP(adapterItemClickPoint, this, this, Conversions.intObject(position));
        guardProductItemClick(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 防止快速重复点击
    private static final void guardProductItemClick(SalePhKdReviseActivity activity, int position, JoinPoint jp, FastClickAspect aspect, ProceedingJoinPoint pp) {
        // The guard passes the first View among the join point arguments to isFastClick, or null
        // when there is none. The click proceeds only when it is not judged a fast repeat.
        Object[] args = pp.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        if (!aspect.isFastClick(view)) {
            proceedProductItemClick(activity, position, pp);
        }
    }

    /**
     * Validates a grid tap before opening the detail dialog. The checks run only when the product
     * is already in both the cart and the catalog. A product disabled in the catalog is refused.
     * For products whose catalog entry lacks the multi flag, stock, sale mode and package weight
     * are also checked.
     */
    private static final void proceedProductItemClick(SalePhKdReviseActivity activity, int position, JoinPoint jp) {
        Product p = activity.products.get(position);

        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)
                && activity.hasMultiOpen(p.getId(), true)) {
            activity.showAlertDialog("多开模式已关闭");
            return;
        }

        Product cartProduct = activity.findShopCartProduct(p.getId());
        Product catalogProduct = activity.productMap.get(p.getId());
        if (cartProduct != null && catalogProduct != null) {
            if (!Objects.equals(cartProduct.getEnableFlag(), catalogProduct.getEnableFlag())) {
                if (!NullableValues.getBooleanOrDefault(catalogProduct.getEnableFlag(), true)) {
                    activity.showAlertDialog("该商品已禁用");
                    return;
                }
            }

            if (!NullableValues.getBooleanOrDefault(catalogProduct.getMultiFlag(), false)) {
                // Remaining stock is inventory minus the cart totals. For count supply, inventory
                // 10 with 8 sold whole and 3 packages opened gives -1, which is refused unless
                // negative stock is allowed.
                double stock = 0d;
                if (UnitType.of(p.getSupplyMode()) == UnitType.WEIGHT) {
                    stock = DecimalUtils.subtract2(p.getInventoryWeight(), p.getTempTotalSaleWeight());
                } else {
                    stock = DecimalUtils.subtractAll(p.getInventoryCount(), p.getTempTotalSaleCount(), p.getTempTotalUnpackWholeCount());
                }
                if (!activity.allowNegativeInventory && stock < 0) {
                    activity.showAlertDialog("不允许负库存销售");
                    return;
                }

                if (!Objects.equals(cartProduct.getSaleMode(), catalogProduct.getSaleMode())) {
                    activity.showAlertDialog("销售模式已改变");
                    return;
                }

                if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                    if (NullableValues.doubleValueOrZero(cartProduct.getPackageWeight()) != NullableValues.doubleValueOrZero(catalogProduct.getPackageWeight())) {
                        activity.showAlertDialog("件重量已改变");
                        return;
                    }
                }
            }
        }

        // The product name is spoken before the dialog opens.
        TtsSpeaker.getInstance().speak(p.getProductName());

        // A non-multi product edits its existing cart line. Otherwise a JSON round-trip copy
        // starts a new line, priced from the weight or package price according to sale mode.
        Product product = null;
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            product = activity.findShopCartProduct(p.getId());
        }

        if (product == null) {
            product = JsonUtils.fromJson(JsonUtils.toJson(p), Product.class);
            if (ProductKind.of(p.getSaleMode()) == ProductKind.WEIGHT) {
                product.setTempSalePrice(p.getWeightPrice());
            } else {
                product.setTempSalePrice(p.getPackagePrice());
            }
        }

        // Shared totals override the line's own, so the dialog computes stock against the whole
        // cart. A product not yet in the cart keeps its catalog inventory.
        Product sp = activity.saleProductMap.get(p.getId());
        if (sp != null) {
            product.setInventoryCount(sp.getInventoryCount());
            product.setInventoryWeight(sp.getInventoryWeight());
            product.setUnpackInventory(sp.getUnpackInventory());
            product.setTempTotalSaleCount(sp.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(sp.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(sp.getTempTotalUnpackCount());
            product.setTempTotalUnpackWholeCount(sp.getTempTotalUnpackWholeCount());
        } else {
            product.setInventoryCount(p.getInventoryCount());
            product.setInventoryWeight(p.getInventoryWeight());
            product.setUnpackInventory(p.getUnpackInventory());
        }

        // The second argument is false for a grid tap here and true for the cart edit in
        // checkShopCartItemBeforeEdit.
        DialogUtils.showDialog(activity, Product4SalePhKdReviseDialogFragment.newInstance(product, false, activity.shopCartProducts.isEmpty()));
        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * 购物车子项左键点击
     */
    private void onShopCartItemClick(int position) {
        // Same fast-click guard as the grid, ending in checkShopCartItemBeforeEdit.
        JoinPoint joinPoint = Factory.makeJP(shopCartItemClickPoint, this, this, Conversions.intObject(position));
        guardShopCartItemClick(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 删除购物车子项
     */
    private void removeShopCartItem(View view, int position) {
        // Only the delete icon is handled. The line is removed first. Then the aggregate for the
        // base id, the text before the first '-', is reduced by that line's contribution.
        if (shopCartProducts.isEmpty()) {
            return;
        }
        Product product = shopCartProducts.get(position);
        switch (view.getId()) {
            case R.id.iv_main_shop_cart_item_delete: // 删除按钮 -> 取消当前商品
                shopCartAdapter.remove(position);

                refreshShopCartView();
                productLoader.computeStatistics(shopCartProducts);

                String productId = product.getId();
                if (productId.contains("-")) {
                    productId = productId.split("-")[0];
                }
                Product sp = saleProductMap.get(productId);
                if (sp != null) {
                    if (product.isUnpackSale()) {
                        // Opened packages and loose leftover are recomputed from the new loose
                        // total with the same rule as in initData. With 3 on hand, 6 still sold
                        // and 4 per package, ceil(3/4) = 1 package opens and 1 unit is left.
                        sp.setTempTotalUnpackCount(DecimalUtils.subtract2(sp.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                        double totalUCount = sp.getTempTotalUnpackCount();
                        double inventoryUCount = NullableValues.doubleValueOrZero(sp.getUnpackInventory());
                        double unpackSpec = NullableValues.doubleValueOrZero(sp.getUnpackSpec());
                        double maxCount = 0D, unpackInventoryCount = 0D;

                        if (totalUCount > inventoryUCount) {
                            maxCount = Math.ceil(DecimalUtils.subtract2(totalUCount, inventoryUCount) / unpackSpec);
                            double s = DecimalUtils.subtract2(totalUCount, inventoryUCount) % unpackSpec;
                            unpackInventoryCount = (s == 0)
                                    ? 0D : DecimalUtils.subtract2(unpackSpec, s);
                        } else {
                            unpackInventoryCount = DecimalUtils.subtract2(inventoryUCount, totalUCount);
                        }

                        sp.setTempTotalUnpackWholeCount(maxCount);
                        sp.setTempUnpackInventoryCount(unpackInventoryCount);
                    } else if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                        sp.setTempTotalSaleCount(DecimalUtils.subtract2(sp.getTempTotalSaleCount(), product.getTempSaleCount()));
                    } else {
                        sp.setTempTotalSaleWeight(DecimalUtils.subtract2(sp.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                    }
                }
                // Counts the product's remaining lines. With none left, the aggregate is dropped,
                // the grid item's temporary fields are cleared and its warnings are re-armed.
                // Otherwise the grid item takes the reduced totals.
                int sc = 0, ucc = 0;
                for (Product p : shopCartProducts) {
                    if (p.getId().startsWith(productId)) {
                        if (p.isUnpackSale()) {
                            ucc++;
                        } else {
                            sc++;
                        }
                    }
                }
                IndexedItem<Product> si = findProductIndex(product.getId());
                if (sc < 1 && ucc < 1) {
                    saleProductMap.remove(productId);
                    if (si != null) {
                        Product p = si.getObj();
                        p.setShowInventoryFloatWarning(true);
                        p.setShowInventoryWarning(true);
                        p.setTempSaleCount(null);
                        p.setTempSaleWeight(null);
                        p.setTempSalePrice(null);
                        p.setTempTotalPrice(null);
                        p.setUnpackSale(false);
                        p.setTempUnpackCount(null);
                        p.setTempUnpackWholeCount(null);
                        p.setTempTotalSaleCount(null);
                        p.setTempTotalSaleWeight(null);
                        p.setTempTotalUnpackCount(null);
                        p.setTempTotalUnpackWholeCount(null);
                        p.setTempUnpackInventoryCount(null);

                        saleAdapter.notifyItemChanged(si.getIndex());
                    }
                } else if (si != null) {
                    Product p = si.getObj();
                    if (sp != null) {
                        p.setTempTotalSaleCount(sp.getTempTotalSaleCount());
                        p.setTempTotalSaleWeight(sp.getTempTotalSaleWeight());
                        p.setTempTotalUnpackCount(sp.getTempTotalUnpackCount());
                        p.setTempTotalUnpackWholeCount(sp.getTempTotalUnpackWholeCount());
                        p.setTempUnpackInventoryCount(sp.getTempUnpackInventoryCount());
                    }

                    saleAdapter.notifyItemChanged(si.getIndex());
                }
                break;
        }
    }

    /**
     * 尝试添加商品
     */
    private void tryAddProduct(int position) {
        // Quick add of one unit of a package product. Unlike the grid tap, the stock check here
        // also runs for multi products once the product is in both the cart and the catalog.
        Product product = products.get(position);

        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)
                && hasMultiOpen(product.getId(), true)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        Product cartProduct = findShopCartProduct(product.getId());
        Product catalogProduct = productMap.get(product.getId());
        if (cartProduct != null && catalogProduct != null) {
            if (!Objects.equals(cartProduct.getEnableFlag(), catalogProduct.getEnableFlag())) {
                if (!NullableValues.getBooleanOrDefault(catalogProduct.getEnableFlag(), true)) {
                    showAlertDialog("该商品已禁用");
                    return;
                }
            }

            double stock = 0d;
            if (UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT) {
                stock = DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight());
            } else {
                stock = DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(), product.getTempTotalUnpackWholeCount());
            }
            if (!allowNegativeInventory && stock < 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }

            if (!NullableValues.getBooleanOrDefault(catalogProduct.getMultiFlag(), false)) {
                if (!Objects.equals(cartProduct.getSaleMode(), catalogProduct.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }

                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    if (NullableValues.doubleValueOrZero(cartProduct.getPackageWeight()) != NullableValues.doubleValueOrZero(catalogProduct.getPackageWeight())) {
                        showAlertDialog("件重量已改变");
                        return;
                    }
                }
            }
        }

        // The new count starts from the existing line's count for non-multi products, or from 0
        // for a new multi line.
        double saleCount = 0;
        Product existProduct;
        if (NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            saleCount = 0;
        } else {
            existProduct = findShopCartProduct(product.getId());
            saleCount = existProduct == null ? 0 : NullableValues.doubleValueOrZero(existProduct.getTempSaleCount());
        }

        // 可售库存 = 库存 - 已售库存
        double calcInventory = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                ? product.getInventoryWeight() : product.getInventoryCount();
        // Saleable stock is inventory, by weight or count according to supply mode, minus the
        // whole count already in the cart, e.g. 10 - 7 = 3.
        double saleableCount = DecimalUtils.subtract2(calcInventory, product.getTempTotalSaleCount());

        // 判断库存数量
        if (!allowNegativeInventory) {
            // Without negative stock, nothing saleable refuses the add and one or more adds a
            // unit. A fraction below one sets the quantity to the inventory value itself, e.g.
            // 0.5. With negative stock allowed, the count grows by one up to 99999.
            if (saleableCount <= 0) {
                showAlertDialog("不允许负库存销售");
                return;
            } else {
                if (saleableCount >= 1) {
                    saleCount += 1;
                } else {
                    saleCount = calcInventory;
                }
            }
        } else {
            if (saleCount < 99999) {
                saleCount += 1;
            }
        }

        // 库存下限警示
        if (!warningShowing && product.getShowInventoryFloatWarning() && product.getMinInventoryCount() != null
                && product.getMinInventoryCount().intValue() > 0
                && saleableCount <= product.getMinInventoryCount().intValue()) {
            // Low-stock warning, shown one at a time when the product has a positive minimum and
            // saleable stock is at or below it. Confirming clears the product's warning flag and
            // calls tryAddProduct again, which then skips this dialog. Dismissing only releases
            // warningShowing.
            warningShowing = true;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            MaterialDialog.Builder builder2 = builder
                    .title("系统提示")
                    .content("商品库存低于库存下限\n是否继续？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        warningShowing = false;
                        product.setShowInventoryFloatWarning(false);
                        tryAddProduct(position);
                    })
                    .negativeText("取消");
            builder2
                    .dismissListener((DialogInterface.OnDismissListener) dialog -> warningShowing = false)
                    .cancelable(false)
                    .build().show();
            return;
        }

        // 负库存提示
        if (allowNegativeInventory && negativePrompt && !warningShowing && saleableCount < 1 && product.getShowInventoryWarning()) {
            // Negative-stock prompt, used only when negative stock is allowed, prompting is on and
            // less than one unit is saleable. Confirming posts the computed quantity and stops
            // further prompts for this product.
            warningShowing = true;
            double finalSaleCount = saleCount;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            MaterialDialog.Builder builder2 = builder
                    .title("系统提示")
                    .content("账面库存不足\n是否继续？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        warningShowing = false;
                        product.setShowInventoryWarning(false);
                        postProductUpdate(product, finalSaleCount);
                    })
                    .negativeText("取消");
            builder2
                    .dismissListener((DialogInterface.OnDismissListener) dialog -> warningShowing = false)
                    .cancelable(false)
                    .build().show();
        } else {
            postProductUpdate(product, saleCount);
            if (!SunmiPrinterManager.available) {
                SunmiPrinterManager.getInstance().printShopInfo();
            }
        }
    }

    /**
     * Builds the cart line update and posts it for onEventMessage to insert or refresh. Document
     * lines and lines without a price take the catalog weight or package price. The total is count
     * × price rounded to 2 places, e.g. 3 × 2.5 = 7.50.
     */
    private void postProductUpdate(Product product, double saleCount) {
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(saleCount) + "件");

        Product sp = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            sp = findShopCartProduct(product.getId());
        }
        if (sp == null) {
            sp = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }
        if (sp.isReviseData() || NullableValues.doubleValueOrZero(sp.getTempSalePrice()) == 0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                sp.setTempSalePrice(product.getWeightPrice());
            } else {
                sp.setTempSalePrice(product.getPackagePrice());
            }
        }
        sp.setTempSaleCount(saleCount);
        sp.setTempTotalPrice(DecimalUtils.multiplyRounded2(saleCount, sp.getTempSalePrice()));
        sp.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        sp.setShowInventoryWarning(product.getShowInventoryWarning());

        // Inventory comes from the shared aggregate when present, so this line agrees with the
        // other lines of the product.
        Product sharedProduct = saleProductMap.get(product.getId());
        if (sharedProduct != null) {
            sp.setInventoryCount(sharedProduct.getInventoryCount());
            sp.setInventoryWeight(sharedProduct.getInventoryWeight());
            sp.setUnpackInventory(sharedProduct.getUnpackInventory());
        } else {
            sp.setInventoryCount(product.getInventoryCount());
            sp.setInventoryWeight(product.getInventoryWeight());
            sp.setUnpackInventory(product.getUnpackInventory());
        }

        // 向当前界面发放事件
        EventMessage eventMessage = new EventMessage();
        eventMessage.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        eventMessage.object = sp;
        // The screen ordinal tag makes the handler ignore updates meant for other screens.
        eventMessage.position = BillScreen.SALE_PH_KD_REVISE.ordinal();
        EventBus.getDefault().post(eventMessage);
    }

    // 提示弹窗是否正在显示
    private boolean warningShowing = false;

    /**
     * 购物车不为空时提示当前交易未完成
     */
    private boolean checkNoPendingSale() {
        // Keeps price editing blocked while the cart holds lines.
        if (shopCartProducts.size() != 0) {
            showToastMessage2("当前交易未完成");
            return false;
        }
        return true;
    }

    /**
     * Exact id match where the first line wins. Split lines must be looked up by their suffixed
     * id.
     */
    private Product findShopCartProduct(String productId) {
        for (Product p : shopCartProducts) {
            if (Objects.equals(productId, p.getId())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Cuts the id at the first '-' so a split line finds its base grid product. Returns position
     * and object for notifyItemChanged.
     */
    private IndexedItem<Product> findProductIndex(String productId) {
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }
        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i);
            if (p.getId().equals(productId)) {
                return new IndexedItem<>(i, p);
            }
        }
        return null;
    }

    /**
     * Searches from the end when reverse is true, giving the last matching line. Callers use that
     * to insert a new line right after its siblings.
     */
    private IndexedItem<Product> findShopCartIndex(String productId, boolean reverse) {
        if (reverse) {
            for (int i = shopCartProducts.size() - 1; i >= 0; i--) {
                Product p = shopCartProducts.get(i);
                if (Objects.equals(productId, p.getId())) {
                    return new IndexedItem<>(i, p);
                }
            }
        } else {
            for (int i = 0; i < shopCartProducts.size(); i++) {
                Product p = shopCartProducts.get(i);
                if (Objects.equals(productId, p.getId())) {
                    return new IndexedItem<>(i, p);
                }
            }
        }

        return null;
    }

    /**
     * EVENT_PRODUCT_CLEAR empties the cart and the aggregates. The save listener posts it too, so
     * this screen is also reset after saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        if (busEvent == BusEvent.EVENT_PRODUCT_CLEAR) {
            saleProductMap.clear();
            shopCartProducts.clear();

            refreshShopCartView();
            productLoader.computeStatistics(shopCartProducts);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.eventCode) {
            case EVENT_HANDLE_PRODUCT:
                // Updates tagged for other screens are ignored.
                if (eventMessage.position != BillScreen.SALE_PH_KD_REVISE.ordinal()) {
                    return;
                }

                Product product = (Product) eventMessage.object;
                // 查找购物车是否有同款商品，新加入时滚动到购物车底部
                boolean added;
                // Multi products get a new line unless isFromShopList is set. A split line goes
                // after the last line with its id, else after the last whole line of the base
                // product, else at the end. A whole line goes after the last line with its id,
                // else before the first split line, else at the end.
                if (NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    if (eventMessage.isFromShopList) {
                        added = false;
                    } else {
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            IndexedItem<Product> indexedItem =
                                    findShopCartIndex(product.getId(), true);
                            if (indexedItem != null) {
                                shopCartProducts.add(indexedItem.getIndex() + 1, product);
                            } else {
                                IndexedItem<Product> wholeLine =
                                        findShopCartIndex(product.getId().split("-")[0], true);
                                if (wholeLine != null) {
                                    shopCartProducts.add(wholeLine.getIndex() + 1, product);
                                } else {
                                    shopCartProducts.add(product);
                                }
                            }
                        } else {
                            IndexedItem<Product> indexedItem =
                                    findShopCartIndex(product.getId(), true);
                            if (indexedItem != null) {
                                shopCartProducts.add(indexedItem.getIndex() + 1, product);
                            } else {
                                IndexedItem<Product> unpackLine =
                                        findShopCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                                if (unpackLine != null) {
                                    shopCartProducts.add(unpackLine.getIndex(), product);
                                } else {
                                    shopCartProducts.add(product);
                                }
                            }
                        }
                        added = true;
                    }
                } else if (findShopCartIndex(product.getId(), false) != null) {
                    added = false;
                } else {
                    if (product.getId().contains(AppFlags.unpackSuffix)) { // 拆包
                        IndexedItem<Product> wholeLine =
                                findShopCartIndex(product.getId().split("-")[0], false);
                        if (wholeLine != null) {
                            shopCartProducts.add(wholeLine.getIndex() + 1, product);
                        } else {
                            shopCartProducts.add(product);
                        }
                    } else { // 常规
                        IndexedItem<Product> unpackLine =
                                findShopCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                        if (unpackLine != null) {
                            shopCartProducts.add(unpackLine.getIndex(), product);
                        } else {
                            shopCartProducts.add(product);
                        }
                    }
                    added = true;
                }

                String productId = product.getId();
                if (product.getId().contains("-")) {
                    productId = product.getId().split("-")[0];
                }

                // Totals are rebuilt by scanning every cart line of the product rather than
                // adjusted, so inserts and in-place edits give the same result. Whole lines of 2
                // and 3 give a count of 5.
                Product sp = saleProductMap.get(productId);
                if (sp == null) {
                    sp = new Product();
                    sp.setId(productId);
                    sp.setInventoryCount(product.getInventoryCount());
                    sp.setInventoryWeight(product.getInventoryWeight());
                    sp.setUnpackInventory(product.getUnpackInventory());
                    sp.setUnpackSpec(product.getUnpackSpec());
                }
                saleProductMap.put(productId, sp);
                double totalUnpackCount = 0D, totalUnpackWholeCount = 0D;
                double totalSaleCount = 0D, totalSaleWeight = 0D;
                for (Product p : shopCartProducts) {
                    if (p.getId().startsWith(productId)) {
                        if (p.isUnpackSale()) {
                            totalUnpackCount = DecimalUtils.add2(totalUnpackCount, p.getTempUnpackCount());
                            totalUnpackWholeCount = DecimalUtils.add2(totalUnpackWholeCount, p.getTempUnpackWholeCount());
                        } else if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                            totalSaleCount = DecimalUtils.add2(totalSaleCount, p.getTempSaleCount());
                        } else {
                            totalSaleWeight = DecimalUtils.add2(totalSaleWeight,
                                    DecimalUtils.subtractAll(p.getTempSaleWeight(), p.getPeelWeight(), p.getPeelWeight2()));
                        }
                    }
                }

                // Only a split update carries a fresh loose leftover. Other updates keep the
                // aggregate's previous value.
                if (product.isUnpackSale()) {
                    sp.setTempUnpackInventoryCount(product.getTempUnpackInventoryCount());
                }

                sp.setTempTotalUnpackWholeCount(totalUnpackWholeCount);
                sp.setTempTotalUnpackCount(totalUnpackCount);
                sp.setTempTotalSaleCount(totalSaleCount);
                sp.setTempTotalSaleWeight(totalSaleWeight);

                // The grid item takes the new whole count, weight and opened-package totals, so
                // its badge and later checks match the cart.
                IndexedItem<Product> indexedItem = findProductIndex(product.getId());
                if (indexedItem != null) {
                    Product gridProduct = indexedItem.getObj();
                    gridProduct.setTempTotalUnpackWholeCount(totalUnpackWholeCount);
                    gridProduct.setTempTotalSaleCount(totalSaleCount);
                    gridProduct.setTempTotalSaleWeight(totalSaleWeight);
                }

                refreshShopCartView();
                productLoader.computeStatistics(shopCartProducts);
                saleAdapter.notifyDataSetChanged();

                // Scrolls the cart to its last row for newly inserted lines, posted to the list so
                // it runs after the refresh above.
                if (added) {
                    binding.shopCartRv.post(() -> binding.shopCartRv
                            .smoothScrollToPosition(shopCartAdapter.getData().size() - 1));
                }
                break;
            // Price editor. Saved changes are written to the matching grid product and stored
            // through ProductDao. On dismiss, an empty cart triggers the usual full reload.
            case EVENT_SHOW_PRODUCT_PRICE_DIALOG:
                SaleProductPriceDialogFragment fragment = SaleProductPriceDialogFragment.newInstance((Product) eventMessage.object);

                fragment.setOnProductOprListener(p -> {
                    for (Product product2 : products) {
                        if (!product2.getId().equals(p.getId())) {
                            continue;
                        }
                        product2.setWeightPrice(p.getWeightPrice());
                        product2.setPackagePrice(p.getPackagePrice());
                        product2.setPackageWeight(p.getPackageWeight());
                        product2.setSaleMode(p.getSaleMode());

                        product2.setMultiFlag(p.getMultiFlag());
                        ProductDao.create().upsert(product2);

                        break;
                    }

                    saleAdapter.notifyDataSetChanged();
                });

                fragment.setOnDismissListener(dialog -> {
                    if (!shopCartProducts.isEmpty()) {
                        return;
                    }
                    loadTenantConfig();
                    productLoader.showProductTypes();
                    productLoader.filterProducts(currentTypeId, true, searchKeyword);
                    productLoader.loadAllProducts();
                });

                DialogUtils.showDialog(this, fragment);
                break;
            // Sync events reload only while the cart is empty and the device is online. A
            // non-empty cart returns before the offline check.
            case EVENT_SYNC_PRODUCT_TYPE:
                if (shopCartProducts.size() != 0) {
                    return;
                }
                if (isOffline()) {
                    break;
                }
                productLoader.showProductTypes();
                productLoader.filterProducts(currentTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
                break;
            case EVENT_SYNC_PRODUCT:
                if (shopCartProducts.size() != 0) {
                    return;
                }
                if (isOffline()) {
                    break;
                }
                productLoader.filterProducts(currentTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                if (shopCartProducts.size() != 0) {
                    return;
                }
                if (isOffline()) {
                    break;
                }
                loadTenantConfig();
                break;
        }
    }

    private boolean isOffline() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * Set when the type changes and cleared by showProducts after it scrolls the grid.
     */
    private boolean scrollToTop = false;

    /**
     * 窗口改变事件
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining window focus with an empty cart reloads config, types, the grid and the
        // catalog.
        if (hasFocus && shopCartProducts.size() == 0) {
            loadTenantConfig();
            productLoader.showProductTypes();
            productLoader.filterProducts(currentTypeId, true, searchKeyword);
            productLoader.loadAllProducts();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops event delivery once the screen is destroyed, matching the registration in
        // initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static parts for the three guarded entry points, built once when the class loads and reused
     * by every Factory.makeJP call.
     */
    private static JoinPoint.StaticPart shopCartItemClickPoint = null;
    private static JoinPoint.StaticPart adapterItemClickPoint = null;
    private static JoinPoint.StaticPart viewClickedPoint = null;

    static {
        initJoinPoints();
    }

    // 初始化切点信息
    private static void initJoinPoints() {
        // Each part describes a guarded method by name, declaring type, parameter type and name,
        // and void return.
        Factory factory = new Factory("SalePhKdReviseActivity.java", SalePhKdReviseActivity.class);

        shopCartItemClickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "2",
                        "shopCartAdapterItemClick",
                        "com.belmero.czb.hd.sale.activity.ph.SalePhKdReviseActivity", "int",
                        "position",
                        "",
                        "void"),
                193
        );

        adapterItemClickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "2",
                        "adapterItemClick",
                        "com.belmero.czb.hd.sale.activity.ph.SalePhKdReviseActivity", "int",
                        "position",
                        "",
                        "void"),
                631
        );

        viewClickedPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onViewClicked",
                        "com.belmero.czb.hd.sale.activity.ph.SalePhKdReviseActivity",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                889
        );
    }

    // 防止快速重复点击
    private static final void guardShopCartItemClick(SalePhKdReviseActivity activity, int position, JoinPoint jp, FastClickAspect aspect, ProceedingJoinPoint pp) {
        Object[] args = pp.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        if (!aspect.isFastClick(view)) {
            checkShopCartItemBeforeEdit(activity, position, pp);
        }
    }

    /**
     * Edits a cart line. The line is refreshed from the shared aggregate. Lines taken from the
     * document are checked for deletion, catalog presence, enabled state and stock. Whole lines
     * must keep their sale mode and package weight, and split lines their unpack mode. Split lines
     * open the split dialog, others the detail dialog.
     */
    private static final void checkShopCartItemBeforeEdit(SalePhKdReviseActivity activity, int position, JoinPoint jp) {
        Product p = activity.shopCartProducts.get(position);
        String productId = p.getId();
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }
        Product sp = activity.saleProductMap.get(productId);
        if (sp != null) {
            p.setInventoryCount(sp.getInventoryCount());
            p.setInventoryWeight(sp.getInventoryWeight());
            p.setUnpackInventory(sp.getUnpackInventory());
            p.setTempTotalSaleCount(sp.getTempTotalSaleCount());
            p.setTempTotalSaleWeight(sp.getTempTotalSaleWeight());
            p.setTempTotalUnpackCount(sp.getTempTotalUnpackCount());
            p.setTempTotalUnpackWholeCount(sp.getTempTotalUnpackWholeCount());
            p.setTempUnpackInventoryCount(sp.getTempUnpackInventoryCount());
        }

        if (p.isReviseData()) {
            if (NullableValues.getBooleanOrDefault(p.getDelFlag(), false)) {
                activity.showAlertDialog("商品已删除");
                return;
            }
            Product catalogProduct = activity.productMap.get(productId);
            if (catalogProduct == null) {
                activity.showAlertDialog("商品已删除");
                return;
            } else {
                if (!Objects.equals(p.getEnableFlag(), catalogProduct.getEnableFlag())) {
                    if (!NullableValues.getBooleanOrDefault(catalogProduct.getEnableFlag(), true)) {
                        activity.showAlertDialog("该商品已禁用");
                        return;
                    }
                }

                double stock = 0d;
                if (UnitType.of(p.getSupplyMode()) == UnitType.WEIGHT) {
                    stock = DecimalUtils.subtract2(p.getInventoryWeight(), p.getTempTotalSaleWeight());
                } else {
                    stock = DecimalUtils.subtractAll(p.getInventoryCount(), p.getTempTotalSaleCount(), p.getTempTotalUnpackWholeCount());
                }
                if (!activity.allowNegativeInventory && stock < 0) {
                    activity.showAlertDialog("不允许负库存销售");
                    return;
                }

                if (!p.isUnpackSale()) {
                    if (!Objects.equals(p.getSaleMode(), catalogProduct.getSaleMode())) {
                        activity.showAlertDialog("销售模式已改变");
                        return;
                    }

                    if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(p.getPackageWeight()) != NullableValues.doubleValueOrZero(catalogProduct.getPackageWeight())) {
                            activity.showAlertDialog("件重量已改变");
                            return;
                        }
                    }
                } else {
                    if (!Objects.equals(p.getUnpackMode(), catalogProduct.getUnpackMode())) {
                        activity.showAlertDialog("拆分方式已更改");
                        return;
                    }
                }
            }
        }

        if (!p.isUnpackSale()) {
            DialogUtils.showDialog(activity, Product4SalePhKdReviseDialogFragment.newInstance(p, true, activity.shopCartProducts.isEmpty()));
        } else {
            DialogUtils.showDialog(activity, SaleProductSplitConfirmDialogFragment.newInstance(p, BillScreen.SALE_PH_KD_REVISE, true));
        }
    }

    /**
     * Back, clear cart, confirm and the two search controls all go through the fast-click guard to
     * dispatchViewClick.
     */
    @OnClick({
            R.id.c_s_ph_c_right_btn_left,
            R.id.iv_shop_cart_empty,
            R.id.order_confirm,
            R.id.search_cancel,
            R.id.search_button,
    })
    public void onViewClicked(final View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickedPoint, this, this, view);
        guardViewClick(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 防止快速重复点击
    private static final void guardViewClick(SalePhKdReviseActivity activity, View view, JoinPoint jp, FastClickAspect aspect, ProceedingJoinPoint pp) {
        Object[] args = pp.getArgs();
        View v = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
                break;
            }
        }

        if (!aspect.isFastClick(v)) {
            dispatchViewClick(activity, view, pp);
        }
    }

    private static final void dispatchViewClick(SalePhKdReviseActivity activity, View view, JoinPoint jp) {
        switch (view.getId()) {
            case R.id.c_s_ph_c_right_btn_left:
                // 返回
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                MaterialDialog.Builder builder2 = builder
                        .title("系统提示")
                        .content("是否放弃修改单据")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> activity.finish())
                        .negativeText("取消");
                builder2.build().show();
                break;
            case R.id.iv_shop_cart_empty:
                // 清空购物车商品
                MaterialDialog.Builder builder3 = new MaterialDialog.Builder(activity);
                MaterialDialog.Builder builder4 = builder3
                        .title("系统提示")
                        .content("确认清空选择商品？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // Clearing drops both the aggregates and the lines, so no stale totals
                            // remain.
                            activity.saleProductMap.clear();
                            activity.shopCartProducts.clear();

                            activity.refreshShopCartView();
                            activity.productLoader.computeStatistics(activity.shopCartProducts);
                        })
                        .negativeText("取消");
                builder4.build().show();
                break;
            case R.id.order_confirm:
                // Confirm requires at least one line and a total between 0 and 9999999.99.
                if (activity.shopCartProducts.size() == 0) {
                    activity.showToastMessage("请选择商品");
                    return;
                }

                double saleMoney0 = activity.saleMoney;

                if (saleMoney0 < 0D) {
                    activity.showToastMessage("金额不能小于0");
                    return;
                } else if (saleMoney0 > 9999999.99D) {
                    activity.showToastMessage("数值过大，请分步操作！");
                    return;
                }

                // Every line must still exist in the catalog under its base id and must not be
                // flagged deleted. Split lines must keep their unpack mode. Whole lines may not
                // use extra charges, baskets or either peel.
                for (Product p : activity.shopCartProducts) {
                    if (NullableValues.getBooleanOrDefault(p.getDelFlag(), false)) {
                        activity.showAlertDialog("[" + p.getProductCode() + " " + p.getProductName() + "]" + "商品已删除");
                        return;
                    }
                    String productId = p.getId();
                    if (productId.contains("-")) {
                        productId = productId.split("-")[0];
                    }
                    Product sp = activity.productMap.get(productId);
                    if (sp == null) {
                        activity.showAlertDialog("[" + p.getProductCode() + " " + p.getProductName() + "]" + "商品已删除");
                        return;
                    } else {
                        if (p.isUnpackSale()) {
                            if (!Objects.equals(p.getUnpackMode(), sp.getUnpackMode())) {
                                activity.showAlertDialog("拆分方式已更改");
                                return;
                            }
                        } else {
                            if (NullableValues.getBooleanOrDefault(p.getEnableExtra(), false)) {
                                activity.showAlertDialog("配货不适用附加费功能");
                                return;
                            }

                            if (NullableValues.getBooleanOrDefault(p.getEnableBasket(), false)) {
                                activity.showAlertDialog("配货不适用押退筐功能");
                                return;
                            }

                            if (NullableValues.getBooleanOrDefault(p.getEnablePeel(), false)
                                    || NullableValues.getBooleanOrDefault(p.getEnablePeel2(), false)) {
                                activity.showAlertDialog("配货不适用去皮功能");
                                return;
                            }
                        }
                    }
                }

                // The save dialog gets the document and the cart. After saving, the cart is
                // cleared, a document event is posted and the main screen is started.
                SalePhDialogFragment d = SalePhDialogFragment
                        .newInstance(activity.saleRecord, activity.shopCartProducts, true)
                        .setSaveListener(() -> {
                            EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                            EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                            ActivityNavigator.start(activity, MainActivity.class);
                        });
                DialogUtils.showDialog(activity, d);
                break;
            case R.id.search_button:
            case R.id.search_cancel:
                // Both search controls open the popup with the current keyword, and the chosen
                // keyword refilters the grid.
                ProductSearchPopup.show(activity, activity.searchKeyword, keyword -> {
                    activity.searchKeyword = keyword;
                    activity.refreshSearchView();
                });
                break;
        }
    }
}
