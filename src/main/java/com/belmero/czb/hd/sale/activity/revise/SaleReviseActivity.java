/*
 * Lets the user edit an existing sale: it turns the sale's detail lines into an editable cart,
 * shows a category strip and a product grid for adding or changing lines, and hands the edited
 * cart to the submit screen. initData turns each SaleDetailInfo into a cart Product, either a
 * whole line or an unpack line. It also sums per-product totals in productTotals and adds the
 * sale's own quantities back onto stock, and totalsSnapshot keeps a copy of those restored
 * figures. Grid and cart taps go through checks and dialogs. Each finished edit comes back as an
 * EVENT_HANDLE_PRODUCT bus message, which places the line, recounts productTotals and refreshes
 * the grid.
 */
package com.belmero.czb.hd.sale.activity.revise;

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
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.product.constant.AppFlags;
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
import com.belmero.czb.hd.databinding.ActivitySaleReviseBinding;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.presenter.VipMonthPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.mvp.view.VipView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.sale.adapter.out.SaleAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SaleProductPriceDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleReviseDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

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

/**
 * 修改销售单-的界面
 */
public class SaleReviseActivity extends BaseActivity<ActivitySaleReviseBinding> implements ProductSummaryView, VipView {

    /**
     * 防快速点击切面的连接点
     */
    private static JoinPoint.StaticPart shopCartItemClickPoint;
    /**
     * Static join point parts for the grid tap and view click paths, built once in initJoinPoints
     * and passed to Factory.makeJP by the click entries.
     */
    private static JoinPoint.StaticPart adapterItemClickPoint;
    private static JoinPoint.StaticPart viewClickPoint;

    /**
     * 跳转模式
     */
    private int skipMode;

    /**
     * 分类项集合
     */
    private List<ProductType> productTypes = new ArrayList<>();

    /**
     * 分类id集合
     */
    private List<String> typeIds = new ArrayList<>();

    /**
     * 商品集合
     */
    private List<Product> saleProducts = new ArrayList<>();

    /**
     * 商品购物车集合
     */
    private List<Product> cartProducts = new ArrayList<>();

    /**
     * 修改单对象
     */
    private Sale saleRecord;

    /**
     * 当前会员
     */
    private Vip currentVip, defaultVip;

    /**
     * 当前分类id
     */
    private String selectedTypeId;

    /**
     * 关键字
     */
    private String searchKeyword;

    /**
     * 销售金额
     */
    private double saleMoney, basketMoney, extraMoney;

    /**
     * 是否允许负库存
     */
    private boolean allowNegativeInventory;

    /**
     * 是否负库存警告
     */
    private boolean negativePrompt;

    /**
     * 是否允许控筐
     */
    private boolean allowBasket;

    /**
     * 是否允许扣皮
     */
    private boolean allowPeel;

    /**
     * 是否允许附加费
     */
    private boolean allowExtra;

    /**
     * 是否允许修改单价
     */
    private boolean allowFreePrice;

    /**
     * 修改商品集合
     */
    private Map<String, Product> reviseProducts = new HashMap<>();

    /**
     * 商品分类数据加载代理
     */
    private ProductSummaryPresenter productLoader;

    /**
     * 分类RecyclerView适配器
     */
    private CommonProductTypeHorAdapter typeAdapter;

    /**
     * 产品RecyclerView适配器
     */
    private SaleAdapter saleAdapter;

    /**
     * 商品购物车
     */
    private SaleShopCartAdapter shopCartAdapter;

    /**
     * 商品合计信息-包括拆包的数量
     */
    private Map<String, Product> productTotals = new HashMap<>();

    /**
     * 商品合计信息快照-包括拆包的数量
     */
    private Map<String, Product> totalsSnapshot = new HashMap<>();

    /**
     * 【滚动】标记
     */
    private boolean scrollToTopPending = false;

    /**
     * 警告弹窗正在使用
     */
    private boolean inventoryWarningShowing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_revise;
    }

    /**
     * Binds the product grid to saleProducts and routes taps. A tap on the card opens the product
     * dialog, while taps on the icon, the unpack button and the buy button each take their own
     * path. Products whose sale mode maps to ProductKind.NONE ignore every tap.
     */
    private void initSaleAdapter() {
        saleAdapter = new SaleAdapter(this, saleProducts);
        saleAdapter.bindToRecyclerView(binding.rvProduct);

        saleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ProductKind.of(saleProducts.get(position).getSaleMode()) == ProductKind.NONE) return;
            onSaleItemClick(position);
        });

        saleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = saleProducts.get(position);
            ProductKind productKind = ProductKind.of(product.getSaleMode());
            if (productKind == ProductKind.NONE) return;

            switch (view.getId()) {
                case R.id.product_icon: {
                    // The price dialog is only offered while the cart is empty; otherwise
                    // checkCartEmpty shows a toast and the tap stops here. The product travels
                    // over the bus, and onEventMessage opens SaleProductPriceDialogFragment for
                    // it.
                    if (!checkCartEmpty()) {
                        return;
                    }
                    EventMessage msg = new EventMessage();
                    msg.object = product;
                    msg.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                    EventBus.getDefault().post(msg);
                }
                break;
                case R.id.btn_unpackSale: {
                    // A sale with a non-empty dgId cannot get unpack lines, so the split dialog is
                    // refused with an alert.
                    if (!TextUtils.isEmpty(saleRecord.getDgId())) {
                        showAlertDialog("导购销售单据修改不能拆包操作");
                        return;
                    }
                    showSplitDialog(position);
                }
                break;
                case R.id.btn_buy:
                    // Quick add applies to a PACKAGE product with a nonzero temp sale price and
                    // neither basket nor extra enabled; addSaleProduct adds it with one more
                    // piece. Any other product falls through to onSaleItemClick, which opens the
                    // full edit dialog.
                    if (productKind == ProductKind.PACKAGE
                            && NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0D) != 0D
                            && !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)
                            && !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        addSaleProduct(position);
                        break;
                    }
                    onSaleItemClick(position);
                    break;
            }
        });
    }

    private void initTypeAdapter() {
        // Preselects the first category id, or null while no categories are loaded;
        // showProductTypes replaces the selection once the presenter delivers the list.
        selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
        typeAdapter = new CommonProductTypeHorAdapter(this, productTypes, selectedTypeId);
        typeAdapter.bindToRecyclerView(binding.rvProductType);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType type = productTypes.get(position);
            // Tapping the category that is already selected does nothing, so no reload is
            // triggered.
            if (selectedTypeId.equals(type.getId())) return;

            binding.rvProductType.smoothScrollToPosition(position);
            // Set before the reload so that showProducts scrolls the grid back to its top when the
            // filtered list arrives.
            scrollToTopPending = true;
            selectedTypeId = type.getId();
            typeAdapter.setSelectedId(selectedTypeId);
            typeAdapter.notifyDataSetChanged();

            // Refilters the grid by the new category, keeping the current keyword and passing
            // whether the cart is empty.
            productLoader.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
        });
    }

    /**
     * The cart list is built on cartProducts, the same list the rest of the screen edits. A row
     * tap opens that line for editing, and child taps go to removeCartItem.
     */
    private void initShopCartAdapter() {
        shopCartAdapter = new SaleShopCartAdapter(cartProducts);
        shopCartAdapter.bindToRecyclerView(binding.rvShopCart);

        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> {
            onShopCartItemClick(position);
        });

        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeCartItem(view, position);
        });
    }

    /**
     * Returns true while NetworkUtils2 reports the device offline; the sync events in
     * onEventMessage skip their reload in that state.
     */
    private boolean isSyncing() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * Shows the keyword chip when a keyword is set and the placeholder hint when it is null or
     * empty, then refilters the grid with that keyword.
     */
    private void updateSearchLabel() {
        binding.tvKeyword.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.tvKeyword.setVisibility(View.GONE);
            binding.searchHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvKeyword.setVisibility(View.VISIBLE);
            binding.searchHint.setVisibility(View.GONE);
        }
        this.productLoader.filterProducts(this.selectedTypeId, this.cartProducts.isEmpty(), searchKeyword);
    }

    /**
     * Reads the tenant switches from TenantConfigDao. Each value is a string compared with "1",
     * and the given default applies when the key is missing, so ALLOW_NEGATIVE_INVENTORY and
     * ALLOW_FREE_PRICE default to off and the rest to on.
     */
    private void loadTenantSettings() {
        AppHelper.initExtraFee();

        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");
        allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");

        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        // The null check covers calls made before init has built the grid. The unpack switch is
        // only pushed to the adapter and is not kept in a field.
        if (saleAdapter != null) {
            saleAdapter.setAllowUnpack(allowUnpack);
            saleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only for an empty cart; otherwise it shows a toast and returns false.
     */
    private boolean checkCartEmpty() {
        if (cartProducts.size() != 0) {
            showToastMessage2("当前交易未完成");
            return false;
        }
        return true;
    }

    /**
     * Click entry for the listed views. The call is wrapped in a join point carrying the view and
     * handed to guardViewClick, which runs handleViewClick only when FastClickAspect does not
     * report a fast repeat.
     */
    @OnClick({R.id.back_btn, R.id.btn_cancel, R.id.btn_revise_sale_return_submit, R.id.ib_search, R.id.et_name})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickPoint, this, this, view);
        guardViewClick(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Sets up the three lists: a horizontal, centering category strip, a vertical cart with
     * dividers, and a three-column product grid. The adapters are built here, before initData
     * creates productLoader, so their listeners only reach productLoader once the user taps.
     */
    @Override
    protected void init() {
        binding.rvProductType.setLayoutManager(new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvProductType.addOnScrollListener(new SaleReviseScrollListener(this));
        binding.rvShopCart.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShopCart.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.rvProduct.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(binding.rvProduct);

        // Clearing the keyword chip drops the filter and reloads the grid.
        binding.tvKeyword.setOnClearBtnClickListener((e) -> {
            searchKeyword = null;
            updateSearchLabel();
        });

        initTypeAdapter();

        initShopCartAdapter();

        initSaleAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered first so that bus messages posted by this screen's dialogs reach it;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Passed unchanged to the submit screen; defaults to the DOC_TO_DETAIL ordinal when the
        // intent has no value.
        skipMode = getIntent().getIntExtra("SKIP_MODE", DetailTarget.DOC_TO_DETAIL.ordinal());

        saleRecord = (Sale) getIntent().getSerializableExtra("SALE");
        if (saleRecord == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        Vip vip = VipDao.create().findById(saleRecord.getVipId());
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.tvDocInfo.setText(AppHelper.buildDateRangeWithNote(SaleReviseActivity.this, saleRecord.getCreatedTime(), saleRecord.getRecordedTime(), null)
                + "\n" + saleRecord.getSaleCode());

        // Restores the last category used. showProductTypes falls back to the first category if
        // this id is no longer listed.
        selectedTypeId = SpUtils.getString("lastProductType");

        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");

        // Fallback member that refreshCart uses when currentVip is null.
        defaultVip = VipDao.create().findByVipCode("0000");

        productLoader = new ProductSummaryPresenter(this, this);

        VipMonthPresenter vipLoader = new VipMonthPresenter(this, this);

        loadTenantSettings();
        // Categories, the filtered grid and the full product list are requested before the sale is
        // rebuilt. Their answers come back through showProductTypes, showProducts and
        // onAllProductsLoaded.
        productLoader.showProductTypes();

        productLoader.filterProducts(selectedTypeId, true, searchKeyword);
        productLoader.loadAllProducts();

        currentVip = vip;
        binding.tvVipName.setText(currentVip.getVipName());
        // The member with code 0000 gets no purchase count lookup; for any other member,
        // VipMonthPresenter answers through showVip.
        if (!currentVip.getVipCode().equals("0000")) vipLoader.loadMonth(currentVip.getId());

        // prevProductId and tempUnpackInventoryCount carry the leftover loose stock from one
        // unpack detail to the next. The carry is reset whenever the product id changes, so it
        // only links consecutive details of the same product.
        String prevProductId = null;
        Double tempUnpackInventoryCount = null;
        for (SaleDetailInfo saleDetail : saleRecord.getProductList()) {
            if (prevProductId != null && !Objects.equals(prevProductId, saleDetail.getProductId())) {
                tempUnpackInventoryCount = null;
            }

            // Each detail becomes a new cart Product flagged as revise data and as coming from the
            // sale. addToCart and the cart tap rely on the revise flag later.
            Product product = new Product();
            ProductCopier.copy(product, saleDetail);
            product.setId(saleDetail.getProductId());

            product.setProductName(saleDetail.getProductName());
            product.setProductCode(saleDetail.getProductCode());
            product.setSaleMode(saleDetail.getSaleMode());
            product.setUnpackSale(saleDetail.getUnpackFlag());
            product.setUnpackSpec(saleDetail.getProductUnpackSpec());
            product.setPackageWeight(saleDetail.getPackageWeight());

            product.setEnableFlag(true);
            product.setReviseData(true);
            product.setFromSaleProduct(true);

            // If onAllProductsLoaded has already filled reviseProducts, the line takes current
            // stock, prices, supply mode, basket, peel, extra, warning and min/max settings from
            // the live product. Otherwise the values copied from the detail stay.
            Product product2 = reviseProducts.get(saleDetail.getProductId());
            if (product2 != null) {
                product.setInventoryWeight(product2.getInventoryWeight());
                product.setInventoryCount(product2.getInventoryCount());
                product.setUnpackInventory(product2.getUnpackInventory());

                product.setPackagePrice(product2.getPackagePrice());
                product.setWeightPrice(product2.getWeightPrice());

                product.setSupplyMode(product2.getSupplyMode());

                product.setBasketTypeId(product2.getBasketTypeId());
                product.setUnitBasketPrice(product2.getUnitBasketPrice());

                product.setExtraPrice(product2.getExtraPrice());
                product.setUnitPeelWeight(product2.getUnitPeelWeight());

                product.setShowInventoryWarning(product2.getShowInventoryWarning());
                product.setShowInventoryFloatWarning(product2.getShowInventoryFloatWarning());

                product.setMaxInventoryCount(product2.getMaxInventoryCount());
                product.setMinInventoryCount(product2.getMinInventoryCount());
            }

            // Whole lines keep the plain product id. Details of kind NONE are dropped entirely and
            // count toward no totals.
            if (!NullableValues.getBooleanOrDefault(saleDetail.getUnpackFlag(), false)) {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) continue;

                product.setTempSaleCount(saleDetail.getProductCount());
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    product.setEnablePeel(saleDetail.getPeelFlag());
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                        product.setPeelCount(saleDetail.getPeelCount());
                        product.setUnitPeelWeight(saleDetail.getUnitPeelWeight());
                        product.setPeelWeight(DecimalUtils.multiplyRounded2(saleDetail.getPeelCount(), saleDetail.getUnitPeelWeight()));
                    }
                    product.setEnablePeel2(saleDetail.getPeelFlag2());
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        product.setPeelWeight2(saleDetail.getPeelWeight2());
                    }
                    // Weight lines price the net weight but store the gross weight. With net 10,
                    // peel 1, second peel 0.5 and price 3, the total is 30.00 and tempSaleWeight
                    // is 11.5; the totals below reduce it back to 10.
                    product.setTempSalePrice(saleDetail.getProductPrice());
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(saleDetail.getProductWeight(), saleDetail.getProductPrice()));
                    product.setTempSaleWeight(DecimalUtils.sum(new Double[]{saleDetail.getProductWeight(), saleDetail.getPeelWeight(), saleDetail.getPeelWeight2()}));
                } else if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    // Package lines price the piece count, so 4 pieces at 2.5 give 10.00, and keep
                    // the detail's weight unchanged.
                    product.setTempSalePrice(saleDetail.getProductPrice());
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getTempSalePrice()));
                    product.setTempSaleWeight(saleDetail.getProductWeight());
                }
                // Basket and extra money are rebuilt as count times unit price, rounded to two
                // places, and only when the detail has that flag set.
                product.setEnableBasket(saleDetail.getBasketFlag());
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    product.setBasketTypeId(saleDetail.getBasketTypeId());
                    product.setBasketTypeName(saleDetail.getBasketTypeName());
                    product.setBasketCount(saleDetail.getBasketCount());
                    product.setUnitBasketPrice(saleDetail.getUnitBasketPrice());
                    product.setBasketMoney(DecimalUtils.multiplyRounded2(saleDetail.getBasketCount(), saleDetail.getUnitBasketPrice()));
                }
                product.setEnableExtra(saleDetail.getExtraFlag());
                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    product.setExtraCount(saleDetail.getExtraCount());
                    product.setExtraPrice(saleDetail.getExtraPrice());
                    product.setExtraMoney(DecimalUtils.multiplyRounded2(saleDetail.getExtraCount(), saleDetail.getExtraPrice()));
                }
                // Whole lines keep the detail order in the cart.
                cartProducts.add(product);
            } else {
                // Unpack lines get the unpack suffix on their id, so they sit in the cart apart
                // from the whole line of the same product. Their total price is unpack count times
                // price.
                product.setId(product.getId() + AppFlags.unpackSuffix);
                product.setTempUnpackCount(saleDetail.getUnpackCount());
                product.setTempSalePrice(saleDetail.getProductPrice());
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempUnpackCount(), product.getTempSalePrice()));
                product.setUnpackMode(saleDetail.getUnpackMode());
                product.setUnpackSale(true);

                cartProducts.add(product);

                // 计算拆包后剩余的散件库存
                double lastTempUnpackInventoryCount = tempUnpackInventoryCount == null ? NullableValues.doubleValueOrZero(product.getUnpackInventory()) : NullableValues.doubleValueOrZero(tempUnpackInventoryCount);
                // Trace with unpackSpec 10. Loose stock 2 and an unpack count of 5 give (5+2)%10 =
                // 7; since 5 is not above 7, the carry becomes 7-5 = 2. Loose stock 0 and a count
                // of 12 give 12%10 = 2, then (12-2)%10 = 0, so the carry is 0. A later detail of
                // the same product starts from this carry instead of unpackInventory.
                double currentUnpackCount = saleDetail.getUnpackCount();
                double unpackSpec = product.getUnpackSpec();
                if (product.getTempUnpackCount() != null) {
                    lastTempUnpackInventoryCount = DecimalUtils.add2(product.getTempUnpackCount(), lastTempUnpackInventoryCount) % unpackSpec;
                }
                if (currentUnpackCount > lastTempUnpackInventoryCount) {
                    double remainingUnpackCount = DecimalUtils.subtract2(currentUnpackCount, lastTempUnpackInventoryCount) % unpackSpec;
                    tempUnpackInventoryCount = remainingUnpackCount == 0 ? 0d : DecimalUtils.subtract2(unpackSpec, remainingUnpackCount);
                } else {
                    tempUnpackInventoryCount = DecimalUtils.subtract2(lastTempUnpackInventoryCount, currentUnpackCount);
                }
                // The carry is stored on the cart line and, below, on the product total.
                product.setTempUnpackInventoryCount(tempUnpackInventoryCount);
            }

            // 按商品ID汇总数量
            Product productTotal = productTotals.get(saleDetail.getProductId());
            // productTotals is keyed by the base product id, so the whole and unpack lines of one
            // product share an entry. Its stock fields come from the first detail of that product
            // seen.
            if (productTotal == null) {
                productTotal = new Product();
                productTotal.setId(saleDetail.getProductId());
                productTotal.setSupplyMode(product.getSupplyMode());
                productTotal.setInventoryCount(product.getInventoryCount());
                productTotal.setInventoryWeight(product.getInventoryWeight());
                productTotal.setUnpackInventory(product.getUnpackInventory());
                productTotal.setUnpackSpec(product.getUnpackSpec());
            }
            productTotals.put(saleDetail.getProductId(), productTotal);

            // Unpack lines add to the loose count. Whole lines add pieces for PACKAGE supply, and
            // net weight (gross minus both peels) for any other supply mode.
            if (product.isUnpackSale()) {
                productTotal.setTempTotalUnpackCount(DecimalUtils.add2(productTotal.getTempTotalUnpackCount(), product.getTempUnpackCount()));
            } else {
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                    productTotal.setTempTotalSaleCount(DecimalUtils.add2(productTotal.getTempTotalSaleCount(), product.getTempSaleCount()));
                } else {
                    productTotal.setTempTotalSaleWeight(DecimalUtils.add2(productTotal.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                }
            }
            // The total's carry is overwritten on every detail, so it ends with the value from the
            // last detail of that product. For a whole line this is the carry still in effect, or
            // null after a product change.
            productTotal.setTempUnpackInventoryCount(tempUnpackInventoryCount);

            prevProductId = saleDetail.getProductId();
        }

        // Converts the loose units sold into whole packages. With 12 loose units sold, loose stock
        // 3 and unpackSpec 10, the sum 15 leaves 5, the whole count is ceil((15-5)/10) = 1, and
        // unpackInventory becomes 5. Products with no loose sales or no spec are skipped, which
        // also keeps a zero spec out of the modulo.
        for (Product product : productTotals.values()) {
            if (NullableValues.doubleValueOrZero(product.getTempTotalUnpackCount()) == 0 || NullableValues.doubleValueOrZero(product.getUnpackSpec()) == 0) continue;
            double unpackSpec = NullableValues.doubleValueOrZero(product.getUnpackSpec());
            double tempTotalWithLeftUnpack = DecimalUtils.add2(product.getTempTotalUnpackCount(), product.getUnpackInventory());
            double leftUnpack = tempTotalWithLeftUnpack % unpackSpec;
            product.setTempTotalUnpackWholeCount(tempTotalWithLeftUnpack > leftUnpack ? Math.ceil(DecimalUtils.subtract2(tempTotalWithLeftUnpack, leftUnpack) / unpackSpec) : 0.0);
            product.setUnpackInventory(leftUnpack);
        }
        // Adds the sale's own quantities back onto stock: pieces plus unpacked whole packages for
        // PACKAGE supply, and net weight otherwise. For example, stock 20 with 4 pieces and 1
        // unpacked package on the sale becomes 25.
        for (Product product : productTotals.values()) {
            // 更新合计重量或数量
            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                product.setInventoryCount(DecimalUtils.sum(new Double[]{product.getInventoryCount(), product.getTempTotalSaleCount(), product.getTempTotalUnpackWholeCount()}));
            } else {
                product.setInventoryWeight(DecimalUtils.add2(product.getInventoryWeight(), product.getTempTotalSaleWeight()));
            }
        }

        // The snapshot holds copies of these restored totals. showProducts falls back to it for
        // products whose productTotals entry was later removed or cleared, so their stock still
        // includes this sale.
        totalsSnapshot.clear();
        for (Product product : productTotals.values()) {
            Product copy = ProductCopier.copy(new Product(), product);
            totalsSnapshot.put(product.getId(), copy);
        }

        // Rebuilds the grid with the cart's current state, refreshes the cart view and recomputes
        // the summary from the rebuilt lines.
        productLoader.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
        refreshCart();
        productLoader.computeStatistics(cartProducts);
    }

    /**
     * Presenter callback with the category list. It rebuilds typeIds and productTypes in place;
     * productTypes is the same list given to typeAdapter. The selected id is kept if it is still
     * listed, otherwise the first id is chosen, or null for an empty list. The strip then scrolls
     * to it.
     */
    @Override
    public void showProductTypes(List<ProductType> productTypes) {
        typeIds.clear();
        for (ProductType type : productTypes) {
            typeIds.add(type.getId());
        }

        this.productTypes.clear();
        this.productTypes.addAll(productTypes);

        int selectedIndex = typeIds.indexOf(selectedTypeId);
        if (selectedIndex == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            selectedIndex = 0;
        }

        typeAdapter.setSelectedId(selectedTypeId);
        typeAdapter.notifyDataSetChanged();

        // 定位到刚才的分类位置
        binding.rvProductType.smoothScrollToPosition(selectedIndex);
    }

    /**
     * Presenter callback with the filtered grid list. Each product first takes stock from
     * totalsSnapshot. If it still has cart lines, it then takes stock and running totals from
     * productTotals. Grid cards therefore show stock with this sale restored, plus what the cart
     * now holds. The list replaces saleProducts in place.
     */
    @Override
    public void showProducts(List<Product> products) {
        for (Product product : products) {
            Product inventory = totalsSnapshot.get(product.getId());
            if (inventory != null) {
                product.setInventoryCount(inventory.getInventoryCount());
                product.setInventoryWeight(inventory.getInventoryWeight());
                product.setUnpackInventory(inventory.getUnpackInventory());
            }

            Product productTotal = productTotals.get(product.getId());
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

        saleProducts.clear();
        saleProducts.addAll(products);
        saleAdapter.notifyDataSetChanged();

        // 切换分类后, 数据加载完成时滚动到顶部
        if (scrollToTopPending) {
            // Runs only after a category change, and only once, because the flag is cleared right
            // after.
            binding.rvProduct.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    /**
     * Keeps the full product list by id as the current product data. initData copies from it, and
     * the tap handlers compare cart lines against it to catch products that were disabled or
     * changed since the sale.
     */
    @Override
    public void onAllProductsLoaded(List<Product> products) {
        reviseProducts.clear();
        for (Product product : products) {
            reviseProducts.put(product.getId(), product);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Whenever the window regains focus with an empty cart, settings, categories and products are
     * reloaded. While the cart has lines nothing is reloaded, so the grid keeps its running
     * values.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && cartProducts.size() == 0) {
            loadTenantSettings();
            productLoader.showProductTypes();

            productLoader.filterProducts(selectedTypeId, true, searchKeyword);
            productLoader.loadAllProducts();
        }
    }

    /**
     * Countdown callback from the view interface; this screen ignores it.
     */
    @Override
    public void showCount(long millisUntilFinished) {
        // do nothing!
    }

    /**
     * Back asks for confirmation before finishing, the same as the back button in handleViewClick.
     */
    @Override
    public void onBackPressedSupport() {
        new MaterialDialog.Builder(this)
                .title("系统提示")
                .content("是否放弃修改单据？")
                .positiveText("确定")
                .onPositive((dialog, which) -> finish())
                .negativeText("取消")
                .build().show();
    }

    /**
     * Counts cart lines whose id starts with productId, split into unpack and whole lines. It
     * reports whether the requested kind already has more than one line. Prefix matching puts
     * suffixed unpack ids under their base product.
     */
    private boolean countSameProduct(String productId, boolean sale) {
        int unpackCount = 0, saleCount = 0;
        for (Product p : cartProducts) {
            if (p.getId().startsWith(productId)) {
                if (p.isUnpackSale()) {
                    unpackCount++;
                } else {
                    saleCount++;
                }
            }
        }
        return sale ? saleCount > 1 : unpackCount > 1;
    }

    /**
     * Quick add of one more piece from the grid's buy button. It refuses when multi mode is off
     * and two or more whole lines exist, then runs the change checks against reviseProducts. It
     * works out the new count from stock, may ask about low or short stock, and finally hands the
     * product to addToCart.
     */
    private void addSaleProduct(int position) {
        Product product = saleProducts.get(position);

        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false) && countSameProduct(product.getId(), true)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        /*****************************************************************************************
         *
         * 这里我们需要判断购物车根据订单数据获取的商品合计与商品更新后的数据是否符合.
         * 任何不可售的情况都应该弹窗提示用户.
         *
         *****************************************************************************************
         */
        Product productInCart = findCartProduct(product.getId()), reviseProduct = reviseProducts.get(product.getId());
        // These checks run only when the product has a cart line and current data in
        // reviseProducts. They catch: an enable flag that changed to disabled (a null flag counts
        // as enabled); negative remaining stock when that is not allowed; and, unless the current
        // product is in multi mode, a changed sale mode or package weight.
        if (productInCart != null && reviseProduct != null) {
            // 商品改动 - 启用, 禁用
            if (!Objects.equals(productInCart.getEnableFlag(), reviseProduct.getEnableFlag()) && !NullableValues.getBooleanOrDefault(reviseProduct.getEnableFlag(), true)) {
                showAlertDialog("该商品已禁用");
                return;
            }
            // 商品改动 - 不允许负库存
            double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()) : DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(), product.getTempTotalUnpackWholeCount());
            // Remaining stock is the restored stock minus what the cart holds. By weight that is
            // stock minus net weight sold; otherwise it is pieces minus pieces sold and packages
            // unpacked.
            if (!allowNegativeInventory && inventoryCount < 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }
            if (!NullableValues.getBooleanOrDefault(reviseProduct.getMultiFlag(), false)) {
                // 商品改动 - 销售模式
                if (!Objects.equals(productInCart.getSaleMode(), reviseProduct.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }
                // 商品改动 - 件重量
                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(productInCart.getPackageWeight()) != NullableValues.doubleValueOrZero(reviseProduct.getPackageWeight())) {
                    showAlertDialog("件重量已改变");
                    return;
                }
            }
        }

        // Without multi mode the new count continues from the existing whole line, so a line at 3
        // becomes 4. In multi mode each add starts from zero and produces a new line of 1.
        double tempSaleCount = 0d;

        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            Product productInCart2 = findCartProduct(product.getId());
            if (productInCart2 != null) {
                tempSaleCount = NullableValues.doubleValueOrZero(productInCart2.getTempSaleCount());
            }
        }

        // This stock figure subtracts the sold piece count from weight or piece stock, chosen by
        // supply mode.
        double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? product.getInventoryWeight() : product.getInventoryCount();
        double inventoryCount2 = DecimalUtils.subtract2(inventoryCount, product.getTempTotalSaleCount());

        // With negative stock off: below zero is refused, one or more left adds one, and a
        // fraction left sets the count to the whole stock value (0.5 left from stock 0.5 gives a
        // count of 0.5). With negative stock on, one is added while the count is below 99999.
        if (!allowNegativeInventory) {
            // 不允许负库存
            if (inventoryCount2 < 0d) {
                showAlertDialog("不允许负库存销售");
                return;
            } else if (inventoryCount2 >= 1) {
                tempSaleCount += 1;
            } else {
                tempSaleCount = inventoryCount;
            }
        } else {
            // 允许负库存销售
            if (tempSaleCount < 99999d) {
                tempSaleCount += 1;
            }
        }

        // Low-stock dialog. It appears when the product's float warning is on, a positive minimum
        // is set, and remaining stock is at or below that minimum; the minimum is truncated to an
        // int, so 2.7 compares as 2. Confirming turns off the product's float warning and reruns
        // addSaleProduct, which then skips this dialog. inventoryWarningShowing stops a second
        // dialog opening while one is up.
        if (!this.inventoryWarningShowing
                && product.getShowInventoryFloatWarning()
                && product.getMinInventoryCount() != null
                && product.getMinInventoryCount().intValue() > 0
                && inventoryCount2 <= product.getMinInventoryCount().intValue()) {
            this.inventoryWarningShowing = true;

            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("商品库存低于库存下限\n是否继续？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        inventoryWarningShowing = false;
                        product.setShowInventoryFloatWarning(false); // 防止重复弹出警告
                        addSaleProduct(position);
                    })
                    .negativeText("取消")
                    .dismissListener((DialogInterface.OnDismissListener) dialog -> this.inventoryWarningShowing = false)
                    .cancelable(false)
                    .build().show();
            return;
        }

        // 现库存警告提示 - 打开负库存销售 && 出商品数量 < 1 && 此商品有警告提示
        if (negativePrompt && allowNegativeInventory && !this.inventoryWarningShowing && inventoryCount2 < 1 && product.getShowInventoryWarning()) {
            // Short-stock dialog, shown only when negative stock is allowed and prompting is on,
            // less than one unit is left, and the product still shows the warning. Confirming
            // clears the product's warning and adds the count already worked out.
            this.inventoryWarningShowing = true;

            // Final copy of the count for the dialog callback.
            double finalSaleCount = tempSaleCount;
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("账面库存不足\n是否继续？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        inventoryWarningShowing = false;
                        product.setShowInventoryWarning(false); // 防止重复弹出警告
                        addToCart(product, finalSaleCount);
                    })
                    .negativeText("取消")
                    .dismissListener((DialogInterface.OnDismissListener) dialog -> this.inventoryWarningShowing = false)
                    .cancelable(false)
                    .build().show();
            return;
        }
        addToCart(product, tempSaleCount);

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * Removes the tapped cart line on the minus button, then takes its quantities out of the
     * product total. If no line of that product is left, the grid card is reset. Other child views
     * are ignored, and an empty cart returns at once.
     */
    private void removeCartItem(View view, int index) {
        if (cartProducts.isEmpty()) return;

        Product product = cartProducts.get(index);
        switch (view.getId()) {
            case R.id.ib_minus2:
                shopCartAdapter.remove(index);
                refreshCart();
                productLoader.computeStatistics(cartProducts);
                // 移除购物车里的同ID商品合计
                {
                    // Totals are keyed by the id cut at its first '-', so an unpack line's id maps
                    // back to its product.
                    String productId = product.getId();
                    if (productId.contains("-")) {
                        productId = productId.split("-")[0];
                    }

                    Product productTotal = productTotals.get(productId);
                    if (productTotal != null) {
                        // Each line subtracts from the same totals it added to in initData and
                        // EVENT_HANDLE_PRODUCT: loose count for unpack lines, pieces or net weight
                        // for whole lines.
                        if (product.isUnpackSale()) {
                            productTotal.setTempTotalUnpackCount(DecimalUtils.subtract2(productTotal.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                            // 重新计算现拆包数量和拆包整件数量
                            double currentInventoryCount = productTotal.getTempTotalUnpackCount();
                            // Recomputes packages opened and loose stock left. With 12 loose units
                            // still in the cart, loose stock 5 and unpackSpec 10, the 7 beyond
                            // loose stock need ceil(7/10) = 1 package and leave 10-7 = 3 loose.
                            // With 3 units and loose stock 5, no package is opened and 2 stay
                            // loose.
                            double unpackInventoryCount = NullableValues.doubleValueOrZero(productTotal.getUnpackInventory());
                            double unpackSpec = NullableValues.doubleValueOrZero(productTotal.getUnpackSpec());
                            double unpackCount = 0d;
                            double tempUnpackInventoryCount = 0d;
                            if (currentInventoryCount > unpackInventoryCount) {
                                unpackCount = Math.ceil(DecimalUtils.subtract2(currentInventoryCount, unpackInventoryCount) / unpackSpec);

                                double remainder = DecimalUtils.subtract2(currentInventoryCount, unpackInventoryCount) % unpackSpec;
                                tempUnpackInventoryCount = remainder == 0 ? 0 : DecimalUtils.subtract2(unpackSpec, remainder);
                            } else {
                                tempUnpackInventoryCount = DecimalUtils.subtract2(unpackInventoryCount, currentInventoryCount);
                            }
                            productTotal.setTempTotalUnpackWholeCount(unpackCount);
                            productTotal.setTempUnpackInventoryCount(tempUnpackInventoryCount);
                        } else {
                            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                                productTotal.setTempTotalSaleCount(DecimalUtils.subtract2(productTotal.getTempTotalSaleCount(), product.getTempSaleCount()));
                            } else {
                                productTotal.setTempTotalSaleWeight(DecimalUtils.subtract2(productTotal.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                            }
                        }
                    }

                    // Counts the lines of this product left after the removal, to decide between
                    // dropping its total and updating its card.
                    int saleProductCount = 0, unpackProductCount = 0;
                    for (Product p : cartProducts) {
                        if (p.getId().startsWith(productId)) {
                            if (p.isUnpackSale()) {
                                unpackProductCount++;
                            } else {
                                saleProductCount++;
                            }
                        }
                    }

                    IndexedItem<Product> item = findSaleProductIndex(product.getId());
                    // With no line left, the total is removed, the card's temporary sale fields
                    // and totals are cleared, and both warnings are turned back on. showProducts
                    // then falls back to totalsSnapshot for that card's stock.
                    if (saleProductCount < 1 && unpackProductCount < 1) {
                        // 如果没有商品还原用于显示的数量
                        productTotals.remove(productId);
                        if (item != null) {
                            Product p = item.getObj();

                            // 清除输入框所有数量信息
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

                            saleAdapter.notifyItemChanged(item.getIndex());
                        }
                    } else {
                        // Otherwise the card takes the reduced totals, so its sold figures match
                        // the cart.
                        if (item != null) {
                            Product p = item.getObj();
                            if (productTotal != null) {
                                p.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
                                p.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
                                p.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
                                p.setTempTotalUnpackWholeCount(productTotal.getTempTotalUnpackWholeCount());
                                p.setTempUnpackInventoryCount(productTotal.getTempUnpackInventoryCount());
                            }
                            saleAdapter.notifyItemChanged(item.getIndex());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the split dialog for selling loose units from a package. The unpack line uses the
     * product id plus the unpack suffix. Without multi mode, an existing unpack line is reused,
     * and more than one such line blocks the action. A new line is a JSON copy of the grid
     * product, priced at its custom unpack price.
     */
    private void showSplitDialog(int position) {
        Product product = saleProducts.get(position);
        Product product2 = null;
        String productId = product.getId() + AppFlags.unpackSuffix;

        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false) && countSameProduct(product.getId(), false)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            product2 = findCartProduct(productId);
        }

        if (product2 == null) {
            product2 = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            product2.setId(productId);
            product2.setTempSalePrice(product.getCustomUnpackPrice());
        }

        // Stock and running totals come from productTotals when the product already has lines;
        // otherwise they come from the grid product's own stock.
        Product productTotal = productTotals.get(product.getId());
        if (productTotal != null) {
            product2.setInventoryCount(productTotal.getInventoryCount());
            product2.setInventoryWeight(productTotal.getInventoryWeight());
            product2.setUnpackInventory(productTotal.getUnpackInventory());

            product2.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
            product2.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
            product2.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
            product2.setTempTotalUnpackWholeCount(productTotal.getTempTotalUnpackWholeCount());
            product2.setTempUnpackInventoryCount(productTotal.getTempUnpackInventoryCount());
        } else {
            product2.setInventoryCount(product.getInventoryCount());
            product2.setInventoryWeight(product.getInventoryWeight());
            product2.setUnpackInventory(product.getUnpackInventory());
        }
        // The last argument here is false; the cart-tap path passes true for an existing line.
        DialogUtils.showDialog(SaleReviseActivity.this, SaleProductSplitConfirmDialogFragment.newInstance(product2, BillScreen.SALE_REVISE, false));
    }

    /**
     * Builds the cart line for a quick add and posts it as EVENT_HANDLE_PRODUCT for this screen;
     * onEventMessage then places it and recounts totals. tempSaleCount is the full new count, not
     * an increment, and is announced by speech.
     */
    private void addToCart(Product product, double tempSaleCount) {
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(tempSaleCount) + "件");

        Product temp = null;
        // Without multi mode, an existing line is updated in place. Otherwise, or when no line
        // exists, a JSON round trip makes a separate object, so the grid product itself is not
        // changed.
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            temp = findCartProduct(product.getId());
        }
        if (temp == null) temp = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);

        // 修改单数据或未定价时使用商品当前单价
        if (temp.isReviseData() || NullableValues.doubleValueOrZero(temp.getTempSalePrice()) == 0d) {
            // Lines from the original sale and unpriced lines take the product's current weight or
            // package price; a line added in this session keeps its price. For example, 2 pieces
            // at 3.5 give a total of 7.00.
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                temp.setTempSalePrice(product.getWeightPrice());
            } else {
                temp.setTempSalePrice(product.getPackagePrice());
            }
        }

        temp.setTempSaleCount(tempSaleCount);
        temp.setTempTotalPrice(DecimalUtils.multiplyRounded2(tempSaleCount, temp.getTempSalePrice()));
        temp.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        temp.setShowInventoryWarning(product.getShowInventoryWarning());

        // Stock on the line follows productTotals when an entry exists, so it includes this sale's
        // restored quantities.
        Product productTotal = productTotals.get(product.getId());
        if (productTotal != null) {
            temp.setInventoryCount(productTotal.getInventoryCount());
            temp.setInventoryWeight(productTotal.getInventoryWeight());
            temp.setUnpackInventory(productTotal.getUnpackInventory());
        } else {
            temp.setInventoryCount(product.getInventoryCount());
            temp.setInventoryWeight(product.getInventoryWeight());
            temp.setUnpackInventory(product.getUnpackInventory());
        }

        EventMessage msg = new EventMessage();
        msg.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        msg.object = temp;
        // The position field carries the SALE_REVISE ordinal, so only this screen's handler
        // accepts the message.
        msg.position = BillScreen.SALE_REVISE.ordinal();
        EventBus.getDefault().post(msg);
    }

    /**
     * Finds the grid card for a cart id by cutting the id at its first '-' and matching the base
     * id. Returns null when the card is not in the current filtered list.
     */
    private IndexedItem<Product> findSaleProductIndex(String productId) {
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }
        for (int i = 0; i < saleProducts.size(); i++) {
            Product p = saleProducts.get(i);
            if (p.getId().equals(productId)) {
                return new IndexedItem<>(i, p);
            }
        }
        return null;
    }

    /**
     * Exact id match returning the first such cart line, so an unpack id never matches its whole
     * line.
     */
    private Product findCartProduct(String productId) {
        for (Product p : cartProducts) {
            if (Objects.equals(productId, p.getId())) {
                return p;
            }
        }
        return null;
    }

    /**
     * @param reverse
     *         true=从后往前 false=从前往后
     * @return 返回购物车商品的下标和对象
     */
    private IndexedItem<Product> findCartIndex(String productId, boolean reverse) {
        // Returns the first or last cart line with exactly this id, together with its index, or
        // null. EVENT_HANDLE_PRODUCT uses it to insert a new line next to related lines.
        Product product;
        if (reverse) {
            for (int i = cartProducts.size() - 1; i >= 0; i--) {
                product = cartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        } else {
            for (int i = 0; i < cartProducts.size(); i++) {
                product = cartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        }
        return null;
    }

    /**
     * With an empty cart, the cart panel hides and settings, categories and products are reloaded,
     * so the grid returns to fresh data. Otherwise the panel shows, and a null member is replaced
     * by defaultVip while the member picker is hidden. The cart adapter is refreshed in both
     * cases.
     */
    public void refreshCart() {
        if (cartProducts.isEmpty()) {
            binding.shopCartLayout.setVisibility(View.GONE);

            loadTenantSettings();
            productLoader.showProductTypes();

            productLoader.filterProducts(selectedTypeId, true, searchKeyword);
            productLoader.loadAllProducts();
        } else {
            binding.shopCartLayout.setVisibility(View.VISIBLE);

            if (currentVip == null) {
                currentVip = defaultVip;
                binding.tvVipName.setText(currentVip.getVipName());

                binding.chooseVipView.setVisibility(View.GONE);
            }
        }
        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * Grid tap entry. It is wrapped in a join point holding the boxed position and passed to
     * guardSaleItemClick, which runs handleSaleItemClick unless FastClickAspect reports a fast
     * repeat.
     */
    private void onSaleItemClick(int position) {
        JoinPoint joinPoint = Factory.makeJP(adapterItemClickPoint, this, this, Conversions.intObject(position));
        guardSaleItemClick(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Opens the edit dialog for a grid product. It refuses when multi mode is off and two or more
     * whole lines exist. It then checks an existing cart line against reviseProducts for disabling
     * and, when the current product is not in multi mode, for negative stock, sale mode and
     * package weight. Without multi mode the existing line is edited; otherwise a JSON copy priced
     * at the current weight or package price opens as a new line.
     */
    private final static void handleSaleItemClick(SaleReviseActivity activity, int position, JoinPoint joinPoint) {
        Product product = activity.saleProducts.get(position);

        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false) && activity.countSameProduct(product.getId(), true)) {
            activity.showAlertDialog("多开模式已关闭");
            return;
        }

        /*****************************************************************************************
         *
         * 这里我们需要判断购物车根据订单数据获取的商品合计与商品更新后的数据是否符合.
         * 任何不可售的情况都应该弹窗提示用户.
         *
         *****************************************************************************************
         */
        Product productInCart = activity.findCartProduct(product.getId()), reviseProduct = activity.reviseProducts.get(product.getId());
        if (productInCart != null && reviseProduct != null) {
            // 商品改动 - 启用, 禁用
            if (!Objects.equals(productInCart.getEnableFlag(), reviseProduct.getEnableFlag()) && !NullableValues.getBooleanOrDefault(reviseProduct.getEnableFlag(), true)) {
                activity.showAlertDialog("该商品已禁用");
                return;
            }
            if (!NullableValues.getBooleanOrDefault(reviseProduct.getMultiFlag(), false)) {
                // 商品改动 - 不允许负库存
                double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()) : DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(), product.getTempTotalUnpackWholeCount());
                if (!activity.allowNegativeInventory && inventoryCount < 0) {
                    activity.showAlertDialog("不允许负库存销售");
                    return;
                }
                // 商品改动 - 销售模式
                if (!Objects.equals(productInCart.getSaleMode(), reviseProduct.getSaleMode())) {
                    activity.showAlertDialog("销售模式已改变");
                    return;
                }
                // 商品改动 - 件重量
                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(productInCart.getPackageWeight()) != NullableValues.doubleValueOrZero(reviseProduct.getPackageWeight())) {
                    activity.showAlertDialog("件重量已改变");
                    return;
                }
            }
        }
        TtsSpeaker.getInstance().speak(product.getProductName());

        boolean cart = false;

        Product product2 = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            product2 = activity.findCartProduct(product.getId());
        }
        // cart is true only when an existing line is passed to the dialog.
        if (product2 != null) {
            cart = true;
        } else {
            product2 = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                product2.setTempSalePrice(product.getWeightPrice());
            } else {
                product2.setTempSalePrice(product.getPackagePrice());
            }
        }

        // Totals give the dialog the restored stock and what the cart already holds of this
        // product.
        Product productTotal = activity.productTotals.get(product.getId());
        if (productTotal != null) {
            product2.setInventoryCount(productTotal.getInventoryCount());
            product2.setInventoryWeight(productTotal.getInventoryWeight());
            product2.setUnpackInventory(productTotal.getUnpackInventory());

            product2.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
            product2.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
            product2.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
            product2.setTempTotalUnpackWholeCount(productTotal.getTempTotalUnpackWholeCount());
        } else {
            product2.setInventoryCount(product.getInventoryCount());
            product2.setInventoryWeight(product.getInventoryWeight());
            product2.setUnpackInventory(product.getUnpackInventory());
        }

        // The basket, peel and extra switches passed here come from the tenant settings loaded
        // earlier.
        DialogUtils.showDialog(activity, Product4SaleReviseDialogFragment.newInstance(product2,
                cart,
                activity.cartProducts.isEmpty(),
                activity.allowBasket,
                activity.allowPeel,
                activity.allowExtra));

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * Cart tap entry, guarded against fast repeats in the same way as grid taps.
     */
    private void onShopCartItemClick(int position) {
        JoinPoint joinPoint = Factory.makeJP(shopCartItemClickPoint, this, this, Conversions.intObject(position));
        guardShopCartItemClick(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Opens an existing cart line for editing. It first refreshes the line's stock and totals from
     * productTotals, keyed by the id cut at the first '-'. Lines from the sale are checked against
     * reviseProducts, and the tap does nothing if there is no current data. Unpack lines skip the
     * sale mode and weight checks and open the split dialog; whole lines open the product dialog.
     */
    private final static void handleShopCartItemClick(SaleReviseActivity activity, int position, JoinPoint joinPoint) {
        Product product = activity.cartProducts.get(position);

        String productId = product.getId();
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }

        Product productTotal = activity.productTotals.get(productId);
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

        if (product.isReviseData()) {
            Product product2 = activity.reviseProducts.get(productId);
            if (product2 == null) return;

            // 商品改动 - 启用, 禁用
            if (!Objects.equals(product.getEnableFlag(), product2.getEnableFlag()) && !NullableValues.getBooleanOrDefault(product2.getEnableFlag(), true)) {
                activity.showAlertDialog("该商品已禁用");
                return;
            }

            // 商品改动 - 不允许负库存
            double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()) : DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(), product.getTempTotalUnpackWholeCount());
            if (!activity.allowNegativeInventory && inventoryCount < 0) {
                activity.showAlertDialog("不允许负库存销售");
                return;
            }

            if (!product.isUnpackSale()) {
                // 商品改动 - 销售模式
                if (!Objects.equals(product.getSaleMode(), product2.getSaleMode())) {
                    activity.showAlertDialog("销售模式已改变");
                    return;
                }
                // 商品改动 - 件重量
                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(product.getPackageWeight()) != NullableValues.doubleValueOrZero(product2.getPackageWeight())) {
                    activity.showAlertDialog("件重量已改变");
                    return;
                }
            }
        }

        if (!product.isUnpackSale()) {
            DialogUtils.showDialog(activity, Product4SaleReviseDialogFragment.newInstance(product,
                    true,
                    activity.cartProducts.isEmpty(),
                    activity.allowBasket,
                    activity.allowPeel,
                    activity.allowExtra));
        } else {
            DialogUtils.showDialog(activity, SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE_REVISE, true));
        }
    }

    /**
     * Shows the line count, quantities and money. With 3 pieces and 2 loose units the text reads
     * 3(2)件, and weight text is appended when either weight is nonzero. The three money parts are
     * kept for the submit screen, and their sum is shown.
     */
    @Override
    public void showSummary(SummaryData data) {
        binding.tvTotalCount.setText("合计: " + cartProducts.size());

        Double unpackSaleCount = data.getUnpackSaleCount();
        String tempText = "";

        if (unpackSaleCount != 0) {
            tempText = DecimalUtils.formatPlain(data.getSaleCount()) + "(" + DecimalUtils.formatPlain(data.getUnpackSaleCount()) + ")件";
        } else if (data.getSaleCount() != 0) {
            tempText = DecimalUtils.formatPlain(data.getSaleCount()) + "件";
        }

        if (data.getSaleWeight() != 0 || data.getUnpackSaleWeight() != 0) {
            tempText += DecimalUtils.sumText(new Double[]{data.getSaleWeight(), data.getUnpackSaleWeight()}) + AppHelper.getWeightUnit();
        }

        binding.tvTotalAmount.setText(tempText);

        saleMoney = data.getSaleMoney();
        basketMoney = data.getBasketTotalMoney();
        extraMoney = data.getExtraMoney();
        binding.tvReceiveMoney.setText("收款: " + DecimalUtils.sumFixed2String(saleMoney, basketMoney, extraMoney));
    }

    /**
     * Main-thread bus handler for this screen and its dialogs: price dialog requests, sync
     * notices, member refresh and finished product edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.eventCode) {
            case EVENT_SHOW_PRODUCT_PRICE_DIALOG:
                SaleProductPriceDialogFragment dialogFragment = SaleProductPriceDialogFragment.newInstance((Product) msg.object);
                // Saving copies the prices, package weight, sale mode and multi flag onto the
                // first matching grid product and writes it with ProductDao.
                dialogFragment.setOnProductOprListener(e -> {
                    for (Product p : saleProducts) {
                        if (p.getId().equals(e.getId())) {
                            p.setWeightPrice(e.getWeightPrice());
                            p.setPackagePrice(e.getPackagePrice());
                            p.setPackageWeight(e.getPackageWeight());
                            p.setSaleMode(e.getSaleMode());
                            p.setMultiFlag(e.getMultiFlag());
                            ProductDao.create().upsert(p);
                            break;
                        }
                    }
                    saleAdapter.notifyDataSetChanged();
                });
                // When the price dialog closes, an empty cart triggers a full reload so the grid
                // shows the saved data.
                dialogFragment.setOnDismissListener(dialog -> {
                    if (!cartProducts.isEmpty()) return;
                    loadTenantSettings();
                    productLoader.showProductTypes();
                    productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                    productLoader.loadAllProducts();
                });
                DialogUtils.showDialog(SaleReviseActivity.this, dialogFragment);
                break;
            case EVENT_SYNC_PRODUCT_TYPE:
                // Sync notices are ignored while the cart has lines or the device is offline, so a
                // reload never replaces grid data during editing.
                if (cartProducts.size() != 0) break;
                if (isSyncing()) break;

                productLoader.showProductTypes();
                productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
                break;
            case EVENT_SYNC_PRODUCT:
                if (cartProducts.size() != 0) break;
                if (isSyncing()) break;

                productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                if (cartProducts.size() != 0) break;
                if (isSyncing()) break;

                loadTenantSettings();
                break;
            case EVENT_SYNC_VIP:
                // The member is refreshed from VipDao only if it still exists and is enabled;
                // otherwise the old record stays on screen.
                if (currentVip != null) {
                    Vip vip = VipDao.create().findById(currentVip.getId());
                    if (vip != null && vip.getEnableFlag()) {
                        currentVip = vip;
                        binding.tvVipName.setText(currentVip.getVipName());
                    }
                }
                break;

            // Places an edited or added line in the cart; messages for another screen are ignored.
            // In multi mode, unless the message comes from the cart list, the line is always
            // inserted. An unpack line goes after the last line with its id, or after the last
            // whole line of its product. A whole line goes after the last line with its id, or
            // before the first unpack line. Either falls back to the end.
            case EVENT_HANDLE_PRODUCT:
                // 多开时无需检查ID是否存在, 允许重复提交
                if (msg.position != BillScreen.SALE_REVISE.ordinal()) return;

                boolean scrollTo = false;

                Product product = (Product) msg.object;
                if (NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    if (msg.isFromShopList) {
                        // 交易-详情/交易-修改交易在重复商品时点击列表无需滑动到最新
                    } else {
                        scrollTo = true;
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            IndexedItem<Product> found = findCartIndex(product.getId(), true);
                            if (found != null) {
                                cartProducts.add(found.getIndex() + 1, product);
                            } else {
                                found = findCartIndex(product.getId().split("-")[0], true);
                                if (found != null) {
                                    cartProducts.add(found.getIndex() + 1, product);
                                } else {
                                    cartProducts.add(product);
                                }
                            }
                        } else {
                            IndexedItem<Product> found = findCartIndex(product.getId(), true);
                            if (found != null) {
                                cartProducts.add(found.getIndex() + 1, product);
                            } else {
                                // A whole line with no earlier line of the same id goes just
                                // before the first unpack line of its product, keeping whole lines
                                // ahead of unpack lines.
                                found = findCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                                if (found != null) {
                                    cartProducts.add(found.getIndex(), product);
                                } else {
                                    cartProducts.add(product);
                                }
                            }
                        }
                    }
                } else {
                    // Without multi mode, a line already in the cart is not inserted again, and
                    // scrollTo stays false.
                    if (findCartIndex(product.getId(), false) != null) {
                        // 已在购物车中, 不重复添加
                    } else {
                        scrollTo = true;
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            IndexedItem<Product> found = findCartIndex(product.getId().split("-")[0], false);
                            if (found != null) {
                                cartProducts.add(found.getIndex() + 1, product);
                            } else {
                                cartProducts.add(product);
                            }
                        } else {
                            IndexedItem<Product> found = findCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                            if (found != null) {
                                cartProducts.add(found.getIndex(), product);
                            } else {
                                cartProducts.add(product);
                            }
                        }
                    }
                }

                // Totals are recounted from every cart line of the base id rather than adjusted,
                // so the result holds whether the line is new or was edited in place. A missing
                // total is created from the line's stock.
                String productId = product.getId();
                if (productId.contains("-")) {
                    productId = product.getId().split("-")[0];
                }

                Product productTotal = productTotals.get(productId);
                if (productTotal == null) {
                    productTotal = new Product();
                    productTotal.setId(productId);
                    productTotal.setInventoryCount(product.getInventoryCount());
                    productTotal.setInventoryWeight(product.getInventoryWeight());
                    productTotal.setUnpackInventory(product.getUnpackInventory());
                    productTotal.setUnpackSpec(product.getUnpackSpec());
                }
                productTotals.put(productId, productTotal);

                double countedTotalUnpackCount = 0, countedTotalUnpackWholeCount = 0, countedTotalSaleCount = 0, countedTotalSaleWeight = 0;
                for (Product p : cartProducts) {
                    if (p.getId().startsWith(productId)) {
                        if (p.isUnpackSale()) {
                            // Unpack lines add loose units and packages opened; whole lines add
                            // pieces or net weight by supply mode, as in initData.
                            countedTotalUnpackCount = DecimalUtils.add2(countedTotalUnpackCount, p.getTempUnpackCount());
                            countedTotalUnpackWholeCount = DecimalUtils.add2(countedTotalUnpackWholeCount, p.getTempUnpackWholeCount());
                        } else {
                            if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                                countedTotalSaleCount = DecimalUtils.add2(countedTotalSaleCount, p.getTempSaleCount());
                            } else {
                                countedTotalSaleWeight = DecimalUtils.add2(countedTotalSaleWeight, DecimalUtils.subtractAll(p.getTempSaleWeight(), p.getPeelWeight(), p.getPeelWeight2()));
                            }
                        }
                    }
                }

                // Only an unpack edit updates the total's loose-stock carry; whole-line edits
                // leave it unchanged.
                if (product.isUnpackSale()) {
                    // 当用户操作正在商品时，修改合计里面的拆包数量
                    productTotal.setTempUnpackInventoryCount(product.getTempUnpackInventoryCount());
                }

                productTotal.setTempTotalUnpackCount(countedTotalUnpackCount);
                productTotal.setTempTotalUnpackWholeCount(countedTotalUnpackWholeCount);
                productTotal.setTempTotalSaleCount(countedTotalSaleCount);
                productTotal.setTempTotalSaleWeight(countedTotalSaleWeight);

                // The grid card mirrors the recounted totals when it is in the current filtered
                // list.
                IndexedItem<Product> found = findSaleProductIndex(product.getId());
                if (found != null) {
                    Product gridProduct = found.getObj();
                    gridProduct.setTempTotalUnpackWholeCount(countedTotalUnpackWholeCount);
                    gridProduct.setTempTotalUnpackCount(countedTotalUnpackCount);
                    gridProduct.setTempUnpackInventoryCount(productTotal.getTempUnpackInventoryCount());
                    gridProduct.setTempTotalSaleCount(countedTotalSaleCount);
                    gridProduct.setTempTotalSaleWeight(countedTotalSaleWeight);
                }

                refreshCart();
                productLoader.computeStatistics(cartProducts);
                saleAdapter.notifyDataSetChanged();

                // Scrolls only for inserted lines. The scroll is posted so it runs after the
                // pending layout pass.
                if (scrollTo) {
                    // 滚动到购物车最后一项
                    binding.rvShopCart.post(() -> binding.rvShopCart.smoothScrollToPosition(shopCartAdapter.getData().size() - 1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A bare EVENT_PRODUCT_CLEAR empties the totals and the cart, the same as the clear button.
     * totalsSnapshot is kept, so cards still show restored stock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        switch (event) {
            case EVENT_PRODUCT_CLEAR:
                productTotals.clear();
                cartProducts.clear();
                refreshCart();
                productLoader.computeStatistics(cartProducts);
                break;
        }
    }

    /**
     * Shows the member's month and year purchase counts, treating null as 0.
     */
    @Override
    public void showVip(Vip vip) {
        binding.tvVipBoughtTimes.setVisibility(View.VISIBLE);
        binding.tvVipBoughtTimes.setText("本月第" + NullableValues.intValueOrZero(vip.getMonthBoughtTimes()) + "次 累计第" + NullableValues.intValueOrZero(vip.getYearBoughtTimes()) + "次");
    }

    /**
     * Runs the guarded view clicks: leaving, clearing the cart, submitting and opening the search
     * popup.
     */
    private static final void handleViewClick(SaleReviseActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_btn: {
                new MaterialDialog.Builder(activity)
                        .title("系统提示")
                        .content("是否放弃修改单据")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> activity.finish())
                        .negativeText("取消")
                        .build().show();
                break;
            }
            case R.id.btn_cancel: {
                new MaterialDialog.Builder(activity)
                        .title("系统提示")
                        .content("确认清空选择商品？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // Clearing drops productTotals together with the lines; refreshCart
                            // then reloads the grid because the cart is empty.
                            activity.productTotals.clear();
                            activity.cartProducts.clear();
                            activity.refreshCart();
                            activity.productLoader.computeStatistics(activity.cartProducts);
                        })
                        .negativeText("取消")
                        .build().show();
                break;
            }
            // Submit needs at least one line and a sale amount from 0 to 9999999.99; basket and
            // extra money are not part of this check.
            case R.id.btn_revise_sale_return_submit: {
                if (activity.cartProducts.size() == 0) {
                    activity.showToastMessage("请选择商品");
                    return;
                }

                if (activity.saleMoney < 0d) {
                    activity.showToastMessage("金额不能小于0");
                    return;
                } else if (activity.saleMoney > 9999999.99d) {
                    activity.showToastMessage("数值过大，请分步操作！");
                    return;
                }

                // The cart list and the sale are posted as sticky events before the submit screen
                // starts, so that screen can read them when it registers. The member, the three
                // money parts and the skip mode go as extras.
                EventBus.getDefault().postSticky(activity.cartProducts);
                EventBus.getDefault().postSticky(new EventMessage(BusEvent.EVENT_SALE_DOC_REVISE, activity.saleRecord));

                String[] keys = {"VIP", "TOTAL_MONEY", "TOTAL_BASKET_MONEY", "TOTAL_EXTRA_MONEY", "SKIP_MODE"};
                Object[] objects = {activity.currentVip, activity.saleMoney, activity.basketMoney, activity.extraMoney, activity.skipMode};
                ActivityNavigator.start(activity, SaleReviseSubmitActivity.class, keys, objects, false);
                break;
            }
            case R.id.ib_search:
            case R.id.et_name:
                // The keyword returned by the popup becomes the new filter and reloads the grid.
                ProductSearchPopup.show(activity, activity.searchKeyword, (keyword) -> {
                    activity.searchKeyword = keyword;
                    activity.updateSearchLabel();
                });
                break;
            default:
                break;
        }
    }

    // 防快速点击: 从参数中找出View交给切面判断, 非快速点击时才执行
    private final static void guardSaleItemClick(SaleReviseActivity activity, int position, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        // For grid taps the join point's only argument is the boxed position, so isFastClick
        // receives null here.
        if (!fastClickAspect.isFastClick(clickedView)) {
            handleSaleItemClick(activity, position, proceedingJoinPoint);
        }
    }

    // 防快速点击: 从参数中找出View交给切面判断, 非快速点击时才执行
    private final static void guardShopCartItemClick(SaleReviseActivity activity, int position, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        // As in the grid path, the only argument is the boxed position, so isFastClick receives
        // null.
        if (!fastClickAspect.isFastClick(clickedView)) {
            handleShopCartItemClick(activity, position, proceedingJoinPoint);
        }
    }

    // 防快速点击: 从参数中找出View交给切面判断, 非快速点击时才执行
    private final static void guardViewClick(SaleReviseActivity activity, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        // Here the argument is the clicked view itself, so isFastClick receives that view.
        if (!fastClickAspect.isFastClick(clickedView)) {
            handleViewClick(activity, view, proceedingJoinPoint);
        }
    }

    static {
        // Builds the join point descriptions once, when the class loads, before any click can use
        // them.
        initJoinPoints();
    }

    /**
     * Each static part records a method signature with its modifiers, name, parameter and return
     * types, and the click entries pass it to Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleReviseActivity.java", SaleReviseActivity.class);
        shopCartItemClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "shopCartAdapterItemClick", "com.belmero.czb.hd.sale.activity.revise.SaleReviseActivity", "int",
                "position", "", "void"), 200);
        adapterItemClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.sale.activity.revise.SaleReviseActivity", "int",
                "position", "", "void"), 634);
        viewClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sale.activity.revise.SaleReviseActivity",
                "android.view.View", "view", "", "void"), 944);
    }
}
