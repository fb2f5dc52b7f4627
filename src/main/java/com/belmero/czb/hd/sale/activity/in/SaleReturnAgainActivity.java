/*
 * Lets the user redo a return against an earlier sale. The Sale passed in the intent is rebuilt
 * into cart lines whose counts, weights and money are negated. The product grid and category bar
 * are filled by ProductSummaryPresenter callbacks, and cart changes come back as EventBus
 * messages. cartProducts holds the visible cart lines, while cartProductMap keeps one summary per
 * base product id with running totals and an inventory snapshot; these are copied onto grid items
 * and edit dialogs. addProductToCart posts EVENT_HANDLE_PRODUCT, which onEventMessage inserts and
 * re-totals before computeStatistics feeds showSummary. Submitting posts the cart sticky and opens
 * SaleReturnSubmitActivity with the customer and totals.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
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
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivitySaleAgainBinding;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.adapter.in.SaleReturnAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleBackAgainDialogFragment;
import com.belmero.czb.hd.vip.dao.VipDao;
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
 * Implements ProductSummaryView so that presenter results arrive through showProducts,
 * showProductTypes, onAllProductsLoaded and showSummary, each of which writes into the shared
 * lists and maps below.
 */
public class SaleReturnAgainActivity extends BaseActivity<ActivitySaleAgainBinding> implements ProductSummaryView {

    /**
     * Static join-point descriptions for the three click entry points. Each wrapper builds a
     * JoinPoint from one of them so that FastClickAspect can decide whether the click runs.
     */
    private static JoinPoint.StaticPart shopCartClickPoint;
    private static JoinPoint.StaticPart adapterClickPoint;
    private static JoinPoint.StaticPart viewClickPoint;

    private ProductSummaryPresenter presenter;
    private CommonProductTypeHorAdapter typeAdapter;
    private SaleShopCartAdapter cartAdapter;
    private SaleReturnAdapter saleAdapter;
    private Sale saleOrder;

    /**
     * Kept as the category bar's backing list; showProductTypes clears and refills it in place so
     * typeAdapter keeps the same reference.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * Holds the ids of productTypes in the same order, so an index found by id is also the item's
     * position in the category bar.
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * The grid's backing list, shared with saleAdapter; showProducts replaces its contents in
     * place rather than assigning a new list.
     */
    private List<Product> saleProducts = new ArrayList<>();
    /**
     * The cart's backing list, shared with cartAdapter, so adds and removes here show after a
     * notify. Whether it is empty decides whether reloads and sync events may run.
     */
    private List<Product> cartProducts = new ArrayList<>();
    /**
     * Full product list by id, filled by onAllProductsLoaded; loadSaleData reads inventory and
     * prices from it when rebuilding old lines.
     */
    private Map<String, Product> saleProductMap = new HashMap<>();
    /**
     * Keyed by base product id, the part before any '-'. Each value accumulates the temp totals of
     * all cart lines for that product and carries the inventory snapshot copied onto grid items
     * and dialogs.
     */
    private Map<String, Product> cartProductMap = new HashMap<>();
    private Vip vip;
    /**
     * The customer with code "0000". It is used whenever the cart has lines but no customer, and
     * the reset button is hidden while it is selected.
     */
    private Vip defaultVip;

    private boolean allowBasket;
    private boolean allowPeel;
    private boolean allowFreePrice;

    private String currentTypeId;
    private String searchKeyword;
    /**
     * The customer's last balance clear date as a string, or null. showRejectDatePicker raises it
     * to the return deadline and passes it as the date dialog's earliest day.
     */
    private String clearTime;

    /**
     * Set when a category is clicked and consumed by the next showProducts, so the grid scrolls to
     * the top only after the new products are shown.
     */
    private boolean scrollToTopPending = false;
    private DateOnceDialogFragment dateDialog;
    /**
     * Last totals reported by showSummary. The submit click checks saleMoney and passes both
     * values on.
     */
    private double saleMoney;
    private double basketMoney;

    static {
        // Runs once when the class loads, so the static parts exist before any click wrapper uses
        // them.
        initJoinPoints();
    }

    /**
     * 初始化点击切面的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleReturnAgainActivity.java", SaleReturnAgainActivity.class);
        shopCartClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "shopCartAdapterItemClick", "com.belmero.czb.hd.sale.activity.in.SaleReturnAgainActivity", "int",
                "position", "", "void"), 213);
        adapterClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.sale.activity.in.SaleReturnAgainActivity", "int",
                "position", "", "void"), 460);
        viewClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sale.activity.in.SaleReturnAgainActivity",
                "android.view.View", "view", "", "void"), 659);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_again;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registered before anything else because addProductToCart posts to this same screen. It
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Without a sale there is nothing to redo, so the screen closes and the return skips every
        // step that reads saleOrder.
        saleOrder = (Sale) getIntent().getSerializableExtra("SALE");
        if (saleOrder == null) {
            AppHelper.closeActivity(this);
            return;
        }
        // Restores the last used category; showProductTypes falls back to the first category if
        // this id is missing.
        currentTypeId = SpUtils.getString("lastProductType");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        defaultVip = VipDao.create().findByVipCode("0000");
        // The presenter reports back through this view's callbacks. The three requests below fill
        // the category bar, the filtered grid and saleProductMap.
        presenter = new ProductSummaryPresenter(this, this);
        loadTenantConfig();
        presenter.showProductTypes();
        presenter.filterProducts(currentTypeId, true, searchKeyword);
        presenter.loadAllProducts();

        // 加载原始销售数据
        loadSaleData();
    }

    @Override
    protected void init() {
        // Fixed title for this screen.
        binding.tvTitle.setText("重录退货");

        // 创建分类标头列表
        binding.rvProductType.setLayoutManager(new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvProductType.addOnScrollListener(new SaleReturnAgainScrollListener(this));

        // 创建购物车列表
        binding.shopCartRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.shopCartRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // 创建商品列表
        binding.saleRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(binding.saleRecycler);

        // 搜索框清空点击
        binding.searchView.setOnClearBtnClickListener(v -> {
            // Clearing the search drops the keyword entirely and refilters the grid through
            // refreshSearchKeyword.
            searchKeyword = null;
            refreshSearchKeyword();
        });

        // 显示今日日期
        showTodayDate();
        // 分类标头
        setupTypeAdapter();
        // 购物车列表
        setupCartAdapter();
        // 商品列表
        setupSaleAdapter();
    }

    /**
     * 显示今天日期
     */
    private void showTodayDate() {
        // 设置今天日期
        String today = DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY);
        binding.tvDgInsertDate.setText(today);
        binding.tvDgInsertDate.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 分类标头列表
     */
    private void setupTypeAdapter() {
        // typeIds may still be empty here, leaving a null selection; showProductTypes sets the
        // real selection once categories arrive.
        currentTypeId = typeIds.isEmpty() ? null : typeIds.get(0);

        typeAdapter = new CommonProductTypeHorAdapter(this, productTypes, currentTypeId);
        typeAdapter.bindToRecyclerView(binding.rvProductType);
        typeAdapter.setOnItemClickListener((a, v, p) -> {
            // A click on the selected category does nothing. Any other category scrolls into view,
            // marks the grid for a scroll to the top, becomes selected and refilters the products.
            ProductType type = productTypes.get(p);

            // 已选择的分类点击不做任何事
            if (currentTypeId.equals(type.getId())) return;

            // 滚动到点击的分类，商品列表加载后回到顶部
            binding.rvProductType.smoothScrollToPosition(p);
            scrollToTopPending = true;

            // 刷新分类和商品列表
            currentTypeId = type.getId();
            typeAdapter.setSelectedId(currentTypeId);
            typeAdapter.notifyDataSetChanged();
            // Passes whether the cart is empty as the second filter argument, the same as the
            // other refilter calls.
            presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), searchKeyword);
        });
    }

    /**
     * 加载原始销售数据
     */
    private void loadSaleData() {
        // 显示原始销售日期
        String date = DateUtils.format(saleOrder.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY);
        // Shows the original sale's day. If it is not today it is drawn red and stored under
        // "insertDate", which showRejectDatePicker later opens on.
        binding.tvDgInsertDate.setText(date);
        if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
            binding.tvDgInsertDate.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.tvDgInsertDate.setTextColor(getResources().getColor(R.color.red));
            SpUtils.put("insertDate", date);
        }

        // 客户
        vip = VipDao.create().findById(saleOrder.getVipId());
        // Falls back to the default customer when the sale's customer is no longer found.
        vip = vip != null ? vip : defaultVip;
        binding.tvSelectedVip.setText(vip.getVipName());
        // The reset button is hidden only for the default customer, code "0000".
        binding.btnResetVip.setVisibility(Objects.equals(vip.getVipCode(), "0000") ? View.GONE : View.VISIBLE);
        // Sets the date bound for the picker from this customer's last balance clear.
        clearTime = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());

        // 商品
        for (SaleDetailInfo detailInfo : saleOrder.getProductList()) {
            // Each detail line becomes one cart line whose quantities are negated. For example, a
            // stored count of 3 becomes a tempSaleCount of -3.
            Product product = new Product();
            ProductCopier.copy(product, detailInfo);
            product.setId(detailInfo.getProductId());
            product.setProductName(detailInfo.getProductName());
            product.setProductCode(detailInfo.getProductCode());
            product.setSaleMode(detailInfo.getSaleMode());
            product.setUnpackSale(detailInfo.getUnpackFlag());
            product.setUnpackSpec(detailInfo.getProductUnpackSpec());
            product.setDelFlag(detailInfo.getProductDelFlag());
            product.setEnableFlag(true);
            // Marks the line as loaded from the sale; addProductToCart reprices such lines from
            // the current base price.
            product.setReviseData(true);

            // 读取基础商品信息
            product.setFromSaleProduct(true);
            // Inventory and prices come from saleProductMap. If that map has no entry for the id,
            // these fields keep what ProductCopier set.
            Product baseProduct = saleProductMap.get(detailInfo.getProductId());
            if (baseProduct != null) {
                product.setInventoryWeight(baseProduct.getInventoryWeight());
                product.setInventoryCount(baseProduct.getInventoryCount());
                product.setUnpackInventory(baseProduct.getUnpackInventory());
                product.setPackageWeight(baseProduct.getPackageWeight());
                product.setPackagePrice(baseProduct.getPackagePrice());
                product.setWeightPrice(baseProduct.getWeightPrice());
                product.setSupplyMode(baseProduct.getSupplyMode());
                product.setBasketTypeId(baseProduct.getBasketTypeId());
                product.setUnitBasketPrice(baseProduct.getUnitBasketPrice());
                product.setExtraPrice(baseProduct.getExtraPrice());
                product.setUnitPeelWeight(baseProduct.getUnitPeelWeight());
            }

            // 通常商品
            if (!NullableValues.getBooleanOrDefault(detailInfo.getUnpackFlag(), false)) {
                // 未设置价格的商品跳过
                if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) {
                    // Lines with no pricing mode are dropped entirely. The continue also skips the
                    // summary update below.
                    continue;
                }

                // 销售数量
                product.setTempSaleCount(-detailInfo.getProductCount());

                // 计重商品
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    // 去皮
                    product.setEnablePeel(detailInfo.getPeelFlag());
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                        product.setPeelCount(-detailInfo.getPeelCount());
                        product.setUnitPeelWeight(detailInfo.getUnitPeelWeight());
                        // Peel weight is the negated peel count times the unit weight; for
                        // example, -3 × 0.1 gives -0.30.
                        product.setPeelWeight(DecimalUtils.multiplyRounded2(product.getPeelCount(), product.getUnitPeelWeight()));
                    }
                    product.setEnablePeel2(detailInfo.getPeelFlag2());
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        product.setPeelWeight2(-detailInfo.getPeelWeight2());
                    }
                    // 销售金额
                    product.setTempSalePrice(detailInfo.getProductPrice());
                    // Money uses the net product weight; for example, 2.5 × 10 gives -25.00.
                    product.setTempTotalPrice(-DecimalUtils.multiplyRounded2(detailInfo.getProductWeight(), detailInfo.getProductPrice()));
                    // 销售重量
                    product.setTempSaleWeight(-DecimalUtils.sum(detailInfo.getProductWeight(), detailInfo.getPeelWeight(), detailInfo.getPeelWeight2()));
                } else if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                    // 销售金额
                    product.setTempSalePrice(detailInfo.getProductPrice());
                    // The count is already negative, so the total follows it; for example, -3 ×
                    // 4.00 gives -12.00. The weight uses the base package weight.
                    product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getTempSalePrice()));
                    // 销售重量
                    product.setTempSaleWeight(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getPackageWeight()));
                }
                // 提篮
                product.setEnableBasket(detailInfo.getBasketFlag());
                // Basket data is filled only when the stored flag is set; its money is the stored
                // count times the unit price, negated.
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    product.setBasketTypeId(detailInfo.getBasketTypeId());
                    product.setBasketTypeName(detailInfo.getBasketTypeName());
                    product.setBasketCount(-detailInfo.getBasketCount());
                    product.setUnitBasketPrice(detailInfo.getUnitBasketPrice());
                    product.setBasketMoney(-DecimalUtils.multiplyRounded2(detailInfo.getBasketCount(), detailInfo.getUnitBasketPrice()));
                }
                // 附加费用
                product.setEnableExtra(detailInfo.getExtraFlag());
                // Extra charges follow the same pattern as baskets: negated count and money, with
                // the stored unit price.
                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    product.setExtraCount(-detailInfo.getExtraCount());
                    product.setExtraPrice(detailInfo.getExtraPrice());
                    product.setExtraMoney(-DecimalUtils.multiplyRounded2(detailInfo.getExtraCount(), detailInfo.getExtraPrice()));
                }

                cartProducts.add(product);
            }
            // 拆包商品
            else {
                // 拆包数量
                product.setId(product.getId() + AppFlags.unpackSuffix);
                product.setTempUnpackCount(-detailInfo.getUnpackCount());

                // 销售价格和金额
                product.setTempSalePrice(detailInfo.getProductPrice());
                // Money is the negated unpack count times the unit price; for example, -2 × 1.50
                // gives -3.00.
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(product.getTempUnpackCount(), product.getTempSalePrice()));

                // 拆包模式
                product.setUnpackMode(detailInfo.getUnpackMode());
                product.setUnpackSale(true);

                cartProducts.add(product);
            }

            // 购物车商品汇总
            Product cartSummary = cartProductMap.get(detailInfo.getProductId());
            // One summary is created per product the first time it appears, with its inventory
            // snapshot; later lines of that product only add to its totals.
            if (cartSummary == null) {
                cartSummary = new Product();
                cartSummary.setId(detailInfo.getProductId());
                cartSummary.setSupplyMode(product.getSupplyMode());
                cartSummary.setInventoryCount(product.getInventoryCount());
                cartSummary.setInventoryWeight(product.getInventoryWeight());
                cartSummary.setUnpackInventory(product.getUnpackInventory());
                cartSummary.setUnpackSpec(product.getUnpackSpec());
            }
            cartProductMap.put(detailInfo.getProductId(), cartSummary);

            // 计数统计
            if (product.isUnpackSale()) {
                cartSummary.setTempTotalUnpackCount(DecimalUtils.add2(cartSummary.getTempTotalUnpackCount(), product.getTempUnpackCount()));
            } else {
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                    cartSummary.setTempTotalSaleCount(DecimalUtils.add2(cartSummary.getTempTotalSaleCount(), product.getTempSaleCount()));
                } else {
                    // 总量销售重量要刨除去皮重量
                    cartSummary.setTempTotalSaleWeight(DecimalUtils.add2(cartSummary.getTempTotalSaleWeight(),
                            DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                }
            }
        }

        // 商品列表
        presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), searchKeyword);

        // 刷新购物车
        refreshCartView();

        // 商品汇总
        presenter.computeStatistics(cartProducts);
    }

    /**
     * 购物车列表
     */
    private void setupCartAdapter() {
        // The adapter gets cartProducts itself, so list changes made elsewhere appear on the next
        // notify.
        cartAdapter = new SaleShopCartAdapter(cartProducts);
        cartAdapter.bindToRecyclerView(binding.shopCartRecycler);

        // 项目点击
        cartAdapter.setOnItemClickListener((a, v, p) -> shopCartAdapterItemClick(p));

        // 删除项目
        cartAdapter.setOnItemChildClickListener((a, v, p) -> removeCartItem(v, p));
    }

    /**
     * 商品列表
     */
    private void setupSaleAdapter() {
        saleAdapter = new SaleReturnAdapter(this, saleProducts);
        saleAdapter.bindToRecyclerView(binding.saleRecycler);

        // 项目点击
        saleAdapter.setOnItemClickListener((a, v, p) -> {
            // 价格未设置不能退货
            if (ProductKind.of(saleProducts.get(p).getSaleMode()) == ProductKind.NONE) {
                showAlertDialog("商品价格未设置 不能退货");
                return;
            }
            adapterItemClick(p);
        });

        // 加入购物车
        saleAdapter.setOnItemChildClickListener((a, v, p) -> {
            Product product = saleProducts.get(p);
            ProductKind kind = ProductKind.of(product.getSaleMode());

            if (kind == ProductKind.NONE) {
                showAlertDialog("商品价格未设置 不能退货");
                return;
            }

            switch (v.getId()) {
                case R.id.btnAdd:
                    // 已定价且无提篮、无附加费用的包装商品直接加入购物车，其余打开编辑弹窗
                    if (kind == ProductKind.PACKAGE
                            && NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0.0) != 0.0
                            && !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)
                            && !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        addProductToCart(p);
                    } else {
                        adapterItemClick(p);
                    }
                    break;
                case R.id.btnUnpack:
                    // Unpacking from this button is refused on this screen.
                    showAlertDialog("请至销售模式操作！");
                    break;
                case R.id.btnRevise:
                    // Orders with a non-empty dgId cannot be split here.
                    if (!TextUtils.isEmpty(saleOrder.getDgId())) {
                        showAlertDialog("导购销售单据修改不能拆包操作");
                        break;
                    }
                    splitProduct(p);
                    break;
            }
        });
    }

    /**
     * 拆包
     *
     * @param p 拆包商品索引
     */
    private void splitProduct(int p) {
        Product product = saleProducts.get(p);
        String unpackProductId = product.getId() + AppFlags.unpackSuffix;

        Product unpackProduct = null;

        // 多规格商品每次拆包都作为新的购物车项目
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            unpackProduct = findCartProduct(unpackProductId);
        }

        if (unpackProduct == null) {
            // 组装为拆包商品
            unpackProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            unpackProduct.setId(unpackProductId);
            unpackProduct.setTempSalePrice(product.getCustomUnpackPrice());
        }

        // 读取购物车中的累计数据
        Product cartProduct = cartProductMap.get(product.getId());
        // When the product is already in the cart, its accumulated totals go to the dialog so it
        // sees what is already taken; otherwise only the grid's inventory is used.
        if (cartProduct != null) {
            unpackProduct.setInventoryCount(cartProduct.getInventoryCount());
            unpackProduct.setInventoryWeight(cartProduct.getInventoryWeight());
            unpackProduct.setUnpackInventory(cartProduct.getUnpackInventory());
            unpackProduct.setTempTotalSaleCount(cartProduct.getTempTotalSaleCount());
            unpackProduct.setTempTotalSaleWeight(cartProduct.getTempTotalSaleWeight());
            unpackProduct.setTempTotalUnpackCount(cartProduct.getTempTotalUnpackCount());
        } else {
            unpackProduct.setInventoryCount(product.getInventoryCount());
            unpackProduct.setInventoryWeight(product.getInventoryWeight());
            unpackProduct.setUnpackInventory(product.getUnpackInventory());
        }

        // The false flag is passed here and true when an existing cart line is edited.
        DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment.newInstance(unpackProduct, BillScreen.SALE_RETURN_AGAIN, false));
    }

    /**
     * 直接将包装商品数量加一放入购物车
     *
     * @param position 商品索引
     */
    private void addProductToCart(int position) {
        Product product = saleProducts.get(position);
        Product cartProduct;
        double count;
        // The starting count comes from the existing cart line only for products without the multi
        // flag; multi-flag products always start from 0.
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)
                && (cartProduct = findCartProduct(product.getId())) != null) {
            count = NullableValues.doubleValueOrZero(cartProduct.getTempSaleCount());
        } else {
            count = 0.0;
        }
        // Adds one unless the count has reached 99999. For example, 3 becomes 4, a loaded -3
        // becomes -2, and 99999 stays 99999.
        double newCount = 99999.0;
        if (count < 99999.0) {
            newCount = 1.0 + count;
        }

        // For products without the multi flag, an existing cart line is edited in place;
        // onEventMessage then finds it already listed and only re-totals.
        Product target = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            target = findCartProduct(product.getId());
        }
        if (target == null) {
            target = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }
        // Loaded lines and unpriced lines take the current base price: the weight price for
        // weighed products, otherwise the package price.
        if (target.isReviseData() || NullableValues.doubleValueOrZero(target.getTempSalePrice()) == 0.0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                target.setTempSalePrice(product.getWeightPrice());
            } else {
                target.setTempSalePrice(product.getPackagePrice());
            }
        }
        target.setTempSaleCount(newCount);
        // For example, -2 × 4.00 gives -8.00.
        target.setTempTotalPrice(DecimalUtils.multiplyRounded2(newCount, target.getTempSalePrice()));
        target.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        target.setShowInventoryWarning(product.getShowInventoryWarning());

        // The cart summary's inventory snapshot is preferred over the grid item's, so repeated
        // adds see the same stock values.
        Product cartSummary = cartProductMap.get(product.getId());
        if (cartSummary != null) {
            target.setInventoryCount(cartSummary.getInventoryCount());
            target.setInventoryWeight(cartSummary.getInventoryWeight());
            target.setUnpackInventory(cartSummary.getUnpackInventory());
        } else {
            target.setInventoryCount(product.getInventoryCount());
            target.setInventoryWeight(product.getInventoryWeight());
            target.setUnpackInventory(product.getUnpackInventory());
        }

        // 通过事件放入购物车
        EventMessage msg = new EventMessage();
        msg.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        msg.object = target;
        // The position field carries the screen's ordinal so that onEventMessage accepts the
        // message.
        msg.position = BillScreen.SALE_RETURN_AGAIN.ordinal();
        EventBus.getDefault().post(msg);

        // 播报商品名称和数量
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(newCount) + "件");
        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * 购物车项目的子视图点击，删除按钮移除该项目
     *
     * @param view     点击的视图
     * @param position 位置
     */
    private void removeCartItem(View view, int position) {
        // Guards the get below against a callback arriving on an empty list.
        if (cartProducts.isEmpty()) {
            return;
        }
        Product product = cartProducts.get(position);
        if (view.getId() == R.id.iv_main_shop_cart_item_delete) {
            // Removing through the adapter changes cartProducts itself, so the refresh and recount
            // below already see the shorter list.
            cartAdapter.remove(position);
            refreshCartView();
            presenter.computeStatistics(cartProducts);

            // Ids containing '-' are cut at the first '-' to get the base id used as the summary
            // key.
            String code = product.getId();
            if (code.contains("-")) {
                code = code.split("-")[0];
            }

            // 从汇总中扣除
            Product summary = cartProductMap.get(code);
            if (summary != null) {
                if (product.isUnpackSale()) {
                    summary.setTempTotalUnpackCount(DecimalUtils.subtract2(summary.getTempTotalUnpackCount(),
                            product.getTempUnpackCount()));
                } else {
                    // A whole line removes what it added: its count for package-supplied products,
                    // otherwise its weight net of both peels. An unpack line removes only its
                    // unpack count.
                    if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                        summary.setTempTotalSaleCount(DecimalUtils.subtract2(summary.getTempTotalSaleCount(),
                                product.getTempSaleCount()));
                    } else {
                        summary.setTempTotalSaleWeight(DecimalUtils.subtract2(summary.getTempTotalSaleWeight(),
                                DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                    }
                }
            }

            // 统计购物车中剩余的同一商品
            int saleItemCount = 0;
            int unpackItemCount = 0;
            for (Product item : cartProducts) {
                if (item.getId().startsWith(code)) {
                    if (item.isUnpackSale()) {
                        unpackItemCount++;
                        continue;
                    }
                    saleItemCount++;
                }
            }

            IndexedItem<Product> saleIndex = findSaleIndex(product.getId());
            // With no lines left, the summary is dropped and the grid item's temp fields are
            // cleared so it shows as untouched. Otherwise the reduced totals are copied onto the
            // grid item.
            if (saleItemCount < 1 && unpackItemCount < 1) {
                // 已全部移除，还原商品列表中的暂存数据
                cartProductMap.remove(code);
                if (saleIndex != null) {
                    Product saleProduct = saleIndex.getObj();
                    saleProduct.setShowInventoryFloatWarning(true);
                    saleProduct.setShowInventoryWarning(true);
                    saleProduct.setTempSaleCount(null);
                    saleProduct.setTempSaleWeight(null);
                    saleProduct.setTempSalePrice(null);
                    saleProduct.setTempTotalPrice(null);
                    saleProduct.setUnpackSale(false);
                    saleProduct.setTempUnpackCount(null);
                    saleProduct.setTempUnpackWholeCount(null);
                    saleProduct.setTempTotalSaleCount(null);
                    saleProduct.setTempTotalSaleWeight(null);
                    saleProduct.setTempTotalUnpackCount(null);
                    saleProduct.setTempTotalUnpackWholeCount(null);
                    saleProduct.setTempUnpackInventoryCount(null);
                    saleAdapter.notifyItemChanged(saleIndex.getIndex());
                }
            } else if (saleIndex != null) {
                Product saleProduct = saleIndex.getObj();
                if (summary != null) {
                    saleProduct.setTempTotalSaleCount(summary.getTempTotalSaleCount());
                    saleProduct.setTempTotalSaleWeight(summary.getTempTotalSaleWeight());
                    saleProduct.setTempTotalUnpackCount(summary.getTempTotalUnpackCount());
                }
                saleAdapter.notifyItemChanged(saleIndex.getIndex());
            }
        }
    }

    /**
     * 是否忙碌
     *
     * @return true-忙碌 false-不忙碌
     */
    private boolean isBusy() {
        // Being offline counts as busy, which makes the sync events skip their reloads.
        return NetworkUtils2.isOffline(this);
    }

    /**
     * 选择客户
     *
     * @param resultCode 选择客户的页面返回码
     * @param data       选择客户的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; 100 is also the request code used when opening the
        // customer picker.
        if (resultCode == 100) {
            Vip newVip = (Vip) data.getSerializableExtra("VIP");
            if (newVip == null) {
                return;
            }

            // The chosen customer replaces the current one and shows the reset button. Its clear
            // date becomes the new picker bound, and the insert date is checked against it.
            vip = newVip;
            binding.tvSelectedVip.setText(vip.getVipName());
            binding.btnResetVip.setVisibility(View.VISIBLE);
            saleAdapter.notifyDataSetChanged();
            clearTime = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());

            // 客户清账日期校验
            InsertDateGuard.checkInsertDate(this, vip.getLastBalanceClearTime());

            // 播报客户名称
            TtsSpeaker.getInstance().speak("客户:" + vip.getVipName());
        }
    }

    /**
     * 重置客户
     */
    private void resetVip() {
        binding.tvSelectedVip.setText("选择客户");
        binding.btnResetVip.setVisibility(View.GONE);
        // Leaves no customer; refreshCartView assigns the default customer again once the cart has
        // lines.
        vip = null;
        saleAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新搜索关键字
     */
    private void refreshSearchKeyword() {
        // An empty keyword hides the search box and shows the hint instead. Either way the grid is
        // refiltered.
        binding.searchView.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.searchView.setVisibility(View.GONE);
            binding.llSearchHint.setVisibility(View.VISIBLE);
        } else {
            binding.searchView.setVisibility(View.VISIBLE);
            binding.llSearchHint.setVisibility(View.GONE);
        }

        presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), searchKeyword);
    }

    /**
     * 加载基础配置
     */
    private void loadTenantConfig() {
        // 提篮
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        // 去皮
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        // 自由定价
        allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");
        // 拆包
        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        // The adapter may not exist yet on the first call from initData, so the unpack setting is
        // applied only once it does.
        if (saleAdapter != null) {
            saleAdapter.setAllowUnpack(allowUnpack);
            saleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCount(long millis) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 移除日期选择
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");

        // 反注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus with an empty cart, config, categories and products
        // are reloaded. With lines in the cart nothing is reloaded, so cart-derived grid data
        // stays intact.
        if (hasFocus && cartProducts.isEmpty()) {
            loadTenantConfig();
            presenter.showProductTypes();
            presenter.filterProducts(currentTypeId, true, searchKeyword);
            presenter.loadAllProducts();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (canLeaveSale()) {
            super.onBackPressedSupport();
        }
    }

    /**
     * 是否可以退出销售
     *
     * @return true-可以退出 false-不可以退出
     */
    private boolean canLeaveSale() {
        // Any cart line blocks leaving; both back paths use this check.
        if (cartProducts.size() != 0) {
            showToastMessage2("当前交易未完成");
            return false;
        }
        return true;
    }

    /**
     * 视图点击，经防重复点击切面处理
     *
     * @param view 点击的视图
     */
    @OnClick({R.id.backBtn, R.id.tvSelectDgInsertDate, R.id.btnClearShopcart, R.id.btnResetVip, R.id.tvSelectedVip,
            R.id.btnSubmitOrder, R.id.ll_search_hint, R.id.search_view})
    public void onViewClicked(View view) {
        // The view is the join point's only argument; the advice finds it and asks the aspect
        // whether the click came too fast.
        JoinPoint joinPoint = Factory.makeJP(viewClickPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void onViewClickedAdvice(SaleReturnAgainActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // Takes the first View among the arguments; for these clicks that is the clicked view
        // itself.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static void onViewClickedBody(SaleReturnAgainActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.backBtn:
                // Leaving is refused while the cart has lines.
                if (!activity.canLeaveSale()) {
                    return;
                }
                activity.finish();
                break;
            case R.id.btnClearShopcart:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("确认清空选择商品？");
                builder.positiveText("确定");
                // On confirmation both the summaries and the lines are cleared before the refresh,
                // so the grid totals and the cart agree.
                builder.onPositive((dialog, which) -> {
                    activity.cartProductMap.clear();
                    activity.cartProducts.clear();
                    activity.refreshCartView();
                    activity.presenter.computeStatistics(activity.cartProducts);
                });
                builder.negativeText("取消");
                builder.build().show();
                break;
            case R.id.btnResetVip:
                // With an empty cart the customer is cleared completely. Otherwise it falls back
                // to the default customer, because a cart with lines always has one.
                if (activity.cartProducts.isEmpty()) {
                    activity.resetVip();
                } else {
                    activity.vip = activity.defaultVip;
                    activity.binding.tvSelectedVip.setText(activity.vip.getVipName());
                    activity.binding.btnResetVip.setVisibility(View.GONE);
                    activity.saleAdapter.notifyDataSetChanged();
                    activity.clearTime = NullableValues.dateToStringOrNull(activity.vip.getLastBalanceClearTime());

                    // 播报客户名称
                    TtsSpeaker.getInstance().speak("客户:" + activity.vip.getVipName());
                }
                break;
            case R.id.ll_search_hint:
            case R.id.search_view:
                ProductSearchPopup.show(activity, activity.searchKeyword, k -> {
                    activity.searchKeyword = k;
                    activity.refreshSearchKeyword();
                });
                break;
            case R.id.tvSelectedVip:
                // Request code 100 is what onActivityResult expects back from the customer picker.
                ActivityNavigator.startForResult(activity, VipSelectedActivity.class,
                        new String[]{"SKIP_MODE"}, new Object[]{OprSelectType.SALE_AGAIN_TO_SELECT.ordinal()}, false, 100);
                break;
            case R.id.btnSubmitOrder:
                // Submit is refused for an empty cart, for negative money, and above 9999999.99;
                // for example, 10000000.00 is refused.
                if (activity.cartProducts.size() == 0) {
                    activity.showToastMessage("请选择商品");
                    return;
                }

                if (activity.saleMoney < 0) {
                    activity.showToastMessage("金额不能小于0");
                    return;
                }

                if (activity.saleMoney > 9999999.99) {
                    activity.showToastMessage("数值过大，请分步操作！");
                    return;
                }

                // A sticky post keeps the cart list available to SaleReturnSubmitActivity, which
                // subscribes only after it starts.
                EventBus.getDefault().postSticky(activity.cartProducts);
                ActivityNavigator.start(activity, SaleReturnSubmitActivity.class,
                        new String[]{"VIP", "TOTAL_MONEY", "TOTAL_BASKET_MONEY", "SKIP_MODE"},
                        new Object[]{activity.vip, activity.saleMoney, activity.basketMoney, SaleType.SALE_AGAIN.ordinal()}, false);
                break;
            case R.id.tvSelectDgInsertDate:
                activity.showRejectDatePicker();
                break;
        }
    }

    /**
     * 商品列表加载完毕
     *
     * @param datas 商品数据
     */
    @Override
    public void showProducts(List<Product> datas) {
        // 读取显示的商品库存数据
        for (Product baseProduct : datas) {
            // Copies cart totals and the inventory snapshot onto freshly loaded products, so grid
            // items of products already in the cart show their running amounts.
            Product cartSummary = cartProductMap.get(baseProduct.getId());
            if (cartSummary != null) {
                baseProduct.setInventoryCount(cartSummary.getInventoryCount());
                baseProduct.setInventoryWeight(cartSummary.getInventoryWeight());
                baseProduct.setUnpackInventory(cartSummary.getUnpackInventory());
                baseProduct.setTempTotalSaleCount(cartSummary.getTempTotalSaleCount());
                baseProduct.setTempTotalSaleWeight(cartSummary.getTempTotalSaleWeight());
                baseProduct.setTempTotalUnpackCount(cartSummary.getTempTotalUnpackCount());
            }
        }

        // Contents are replaced in place because saleAdapter holds this list.
        saleProducts.clear();
        saleProducts.addAll(datas);
        saleAdapter.notifyDataSetChanged();

        if (scrollToTopPending) {
            binding.saleRecycler.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    /**
     * 基础商品数据加载完毕
     */
    @Override
    public void onAllProductsLoaded(List<Product> datas) {
        // 按id记录基础商品信息
        saleProductMap.clear();
        // Rebuilt from scratch, so products no longer in the list do not linger.
        for (Product product : datas) {
            saleProductMap.put(product.getId(), product);
        }
    }

    /**
     * 加载商品汇总完毕
     */
    @Override
    public void showSummary(SummaryData summary) {
        // 商品品种
        binding.tvCartItemCount.setText("合计: " + cartProducts.size());

        // 销售件数或重量
        double unpackSaleCount = summary.getUnpackSaleCount();
        String countText = "";
        // Unpack counts are shown in brackets; for example, 5 and 2 give "5(2)件". A zero total
        // shows no count.
        if (unpackSaleCount != 0.0) {
            countText = DecimalUtils.formatPlain(summary.getSaleCount()) + "("
                    + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")件";
        } else if (summary.getSaleCount().doubleValue() != 0.0) {
            countText = DecimalUtils.formatPlain(summary.getSaleCount()) + "件";
        }

        // The weight part, with the weight unit, is appended only when either weight is non-zero.
        String totalText = summary.getSaleWeight().doubleValue() != 0.0 || summary.getUnpackSaleWeight().doubleValue() != 0.0
                ? countText + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()) + AppHelper.getWeightUnit()
                : countText;

        binding.tvCartTotalNumber.setText(totalText);

        // 合计金额
        this.saleMoney = summary.getSaleMoney();
        this.basketMoney = summary.getBasketTotalMoney();
        // The shown refund is sale money plus basket money, formatted to two decimals.
        binding.tvTotalSaleMoney.setText("退款: " + DecimalUtils.sumFixed2String(saleMoney, basketMoney));
    }

    /**
     * 加载分类完毕
     *
     * @param datas 商品分类数据
     */
    @Override
    public void showProductTypes(List<ProductType> datas) {
        this.typeIds.clear();
        for (ProductType type : datas) {
            this.typeIds.add(type.getId());
        }

        this.productTypes.clear();
        this.productTypes.addAll(datas);

        // 当前分类不存在时选中第一个分类
        int index = typeIds.indexOf(currentTypeId);
        if (index == -1) {
            currentTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            index = 0;
        }

        this.typeAdapter.setSelectedId(currentTypeId);
        this.typeAdapter.notifyDataSetChanged();
        binding.rvProductType.smoothScrollToPosition(index);
    }

    /**
     * 刷新购物车显示
     */
    public void refreshCartView() {
        // An empty cart hides the clear and submit controls, resets the customer, and reloads
        // config, categories and the full grid.
        if (cartProducts.isEmpty()) {
            binding.btnClearShopcart.setVisibility(View.GONE);
            binding.submitLayout.setVisibility(View.GONE);
            resetVip();
            loadTenantConfig();
            presenter.showProductTypes();
            presenter.filterProducts(currentTypeId, true, searchKeyword);
            presenter.loadAllProducts();
        } else {
            binding.btnClearShopcart.setVisibility(View.VISIBLE);
            binding.submitLayout.setVisibility(View.VISIBLE);
            // A cart with lines always gets a customer, the default one if none is chosen.
            if (vip == null) {
                vip = defaultVip;
                binding.tvSelectedVip.setText(vip.getVipName());
                binding.btnResetVip.setVisibility(View.GONE);
            }
        }
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 清空购物车事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // A clear event drops summaries and lines, then refreshes the view and recomputes the
        // totals.
        if (event == BusEvent.EVENT_PRODUCT_CLEAR) {
            cartProductMap.clear();
            cartProducts.clear();
            refreshCartView();
            presenter.computeStatistics(cartProducts);
        }
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        Product product;
        Vip vipData;
        String code;

        switch (msg.eventCode) {
            case EVENT_VIP_ADD_OR_EDIT:
                // 其它单据消息不处理
                if (msg.position != OprSelectType.SALE_REVISE_TO_SELECT.ordinal()) {
                    return;
                }

                // 选择客户
                vipData = (Vip) msg.object;
                if (vipData == null) {
                    return;
                }

                vip = vipData;
                binding.tvSelectedVip.setText(vip.getVipName());
                binding.btnResetVip.setVisibility(View.VISIBLE);
                saleAdapter.notifyDataSetChanged();
                clearTime = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());

                // 客户清账日期校验
                InsertDateGuard.checkInsertDate(this, vip.getLastBalanceClearTime());

                // 播报客户名称
                TtsSpeaker.getInstance().speak("客户:" + vip.getVipName());
                break;
            case EVENT_SYNC_VIP:
                if (vip == null) {
                    return;
                }

                // Re-reads the current customer from the DAO and keeps the new copy only when it
                // is still enabled.
                vipData = VipDao.create().findById(vip.getId());
                if (vipData != null && vipData.getEnableFlag()) {
                    vip = vipData;
                    binding.tvSelectedVip.setText(vip.getVipName());
                }
                break;
            case EVENT_SYNC_PRODUCT_TYPE:
                // 有商品放入购物车，避免购物车数据被替换
                if (cartProducts.size() != 0) return;

                // 忙碌不执行
                if (isBusy()) return;

                // 重新加载商品列表
                presenter.showProductTypes();
                presenter.filterProducts(currentTypeId, true, searchKeyword);
                presenter.loadAllProducts();
                break;
            case EVENT_SYNC_PRODUCT:
                // 有商品放入购物车，避免购物车数据被替换
                if (cartProducts.size() != 0) return;

                // 忙碌不执行
                if (isBusy()) return;

                // 重新加载商品列表
                presenter.filterProducts(currentTypeId, true, searchKeyword);
                presenter.loadAllProducts();
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                // 有商品放入购物车，避免购物车数据被替换
                if (cartProducts.size() != 0) return;

                // 忙碌不执行
                if (isBusy()) return;

                // 重新加载配置
                loadTenantConfig();
                break;
            case EVENT_HANDLE_PRODUCT:
                // 其它单据消息不处理
                if (msg.position != BillScreen.SALE_RETURN_AGAIN.ordinal()) {
                    return;
                }

                // Only messages posted with BillScreen.SALE_RETURN_AGAIN as position reach here.
                // addProductToCart and the split dialog use that ordinal.
                boolean scroll = false;

                // 将商品放入购物车
                product = (Product) msg.object;
                // Multi-flag products get a new line unless the message comes back from a cart
                // edit, whose line is already in the list.
                if (NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    // 从购物车编辑返回的不重复添加
                    if (!msg.isFromShopList) {
                        // 插入到合适的位置
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            // An unpack line goes after the last line with the same id, else after
                            // the last whole line of its base id, else at the end.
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
                            // A whole line goes after the last line with the same id, else before
                            // the first unpack line of the product, else at the end.
                            IndexedItem<Product> found = findCartIndex(product.getId(), true);
                            if (found != null) {
                                cartProducts.add(found.getIndex() + 1, product);
                            } else {
                                found = findCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                                if (found != null) {
                                    cartProducts.add(found.getIndex(), product);
                                } else {
                                    cartProducts.add(product);
                                }
                            }
                        }

                        // 滚动到底部
                        scroll = true;
                    }
                } else {
                    // For other products, a line already in the list was edited in place, so it is
                    // not added again and only the totals are refreshed.
                    IndexedItem<Product> found = findCartIndex(product.getId(), false);

                    // 不在购物车中时才添加
                    if (found == null) {
                        // 插入到合适的位置
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            found = findCartIndex(product.getId().split("-")[0], false);
                            if (found != null) {
                                cartProducts.add(found.getIndex() + 1, product);
                            } else {
                                cartProducts.add(product);
                            }
                        } else {
                            found = findCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                            if (found != null) {
                                cartProducts.add(found.getIndex(), product);
                            } else {
                                cartProducts.add(product);
                            }
                        }

                        // 滚动到底部
                        scroll = true;
                    }
                }

                // 购物车商品汇总
                code = product.getId();
                // The summary key is the part before the first '-', matching removeCartItem and
                // the other lookups.
                if (product.getId().contains("-")) {
                    code = product.getId().split("-")[0];
                }
                Product summary = cartProductMap.get(code);
                if (summary == null) {
                    summary = new Product();
                    summary.setId(code);
                    summary.setInventoryCount(product.getInventoryCount());
                    summary.setInventoryWeight(product.getInventoryWeight());
                    summary.setUnpackInventory(product.getUnpackInventory());
                    summary.setUnpackSpec(product.getUnpackSpec());
                }
                cartProductMap.put(code, summary);

                // 更新销售件数和重量
                double saleCount = 0, saleWeight = 0, unpackCount = 0;
                // Totals are rebuilt from all matching lines rather than added to, so an edited
                // line is counted once. For example, package lines -3 and -2 give -5.
                for (Product p : cartProducts) {
                    if (p.getId().startsWith(code)) {
                        if (p.isUnpackSale()) {
                            unpackCount = DecimalUtils.add2(unpackCount, p.getTempUnpackCount());
                        } else {
                            if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                                saleCount = DecimalUtils.add2(saleCount, p.getTempSaleCount());
                            } else {
                                // 总量销售重量要刨除去皮重量
                                saleWeight = DecimalUtils.add2(saleWeight, DecimalUtils.subtractAll(p.getTempSaleWeight(),
                                        p.getPeelWeight(), p.getPeelWeight2()));
                            }
                        }
                    }
                }
                summary.setTempTotalUnpackCount(unpackCount);
                summary.setTempTotalSaleCount(saleCount);
                summary.setTempTotalSaleWeight(saleWeight);

                // 更新商品列表中的累计数据
                IndexedItem<Product> saleIndex = findSaleIndex(product.getId());
                // The grid item receives the sale count and weight; its unpack total is not copied
                // here.
                if (saleIndex != null) {
                    Product product1 = saleIndex.getObj();
                    product1.setTempTotalSaleCount(saleCount);
                    product1.setTempTotalSaleWeight(saleWeight);
                }

                refreshCartView();
                presenter.computeStatistics(cartProducts);
                saleAdapter.notifyDataSetChanged();

                if (scroll) {
                    // Posting to the view delays the scroll until the new item is laid out.
                    binding.shopCartRecycler.post(() -> {
                        binding.shopCartRecycler.smoothScrollToPosition(cartAdapter.getData().size() - 1);
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * 查找销售列表中的商品
     *
     * @param id 商品id
     * @return 商品
     */
    private IndexedItem<Product> findSaleIndex(String id) {
        // Grid items carry bare ids, so any suffix after the first '-' is dropped; the first exact
        // match is returned.
        if (id.contains("-")) {
            id = id.split("-")[0];
        }
        for (int i = 0; i < saleProducts.size(); i++) {
            Product p = saleProducts.get(i);
            if (p.getId().equals(id)) return new IndexedItem<>(i, p);
        }
        return null;
    }

    /**
     * 查找购物车中的商品及位置
     *
     * @param id      商品id
     * @param reverse true-从后往前查找 false-从前往后查找
     * @return 商品
     */
    private IndexedItem<Product> findCartIndex(String id, boolean reverse) {
        // A reverse search returns the last matching line, which the insertion code uses to place
        // a new line after its siblings.
        if (reverse) {
            for (int i = cartProducts.size() - 1; i >= 0; i--) {
                Product product = cartProducts.get(i);
                if (Objects.equals(id, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        } else {
            for (int i = 0; i < cartProducts.size(); i++) {
                Product product = cartProducts.get(i);
                if (Objects.equals(id, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        }
        return null;
    }

    /**
     * 查找购物车中的商品
     *
     * @param productId 商品id
     * @return 商品
     */
    private Product findCartProduct(String productId) {
        // Returns the first line with exactly this id; a suffixed unpack line does not match a
        // bare id.
        for (Product product : cartProducts) {
            if (Objects.equals(productId, product.getId())) {
                return product;
            }
        }
        return null;
    }

    /**
     * 显示日期选择器
     */
    private void showRejectDatePicker() {
        // 可退货天数
        int rejectDays = StringUtils.parseInt(
                SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);

        // 退货期限的最早日期
        Calendar cal = Calendar.getInstance();
        // For example, with the default of 30 days the earliest day allowed for a return is 30
        // days before today.
        cal.add(Calendar.DATE, -rejectDays);

        // 可选最早日期取清账日期与退货期限中较晚者
        if (TextUtils.isEmpty(clearTime)) {
            clearTime = DateUtils.formatDate(cal.getTime());
        } else if (DateUtils.toMillis(clearTime) < cal.getTimeInMillis()) {
            clearTime = DateUtils.formatDate(cal.getTime());
        }

        // The dialog opens on the stored insert date, or today when none is stored.
        String insertDate = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        // The dialog is built once and reused; later calls only update its selected date and
        // earliest date.
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(insertDate, clearTime);
            dateDialog.setOnDateSetListener((year, month, day, date) -> {
                binding.tvDgInsertDate.setText(date);
                SpUtils.put("insertDate", date);
                // Picking today removes the stored date keys and shows the date in black; any
                // other day is stored and shown in red.
                if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    binding.tvDgInsertDate.setTextColor(getResources().getColor(R.color.black));
                } else {
                    binding.tvDgInsertDate.setTextColor(getResources().getColor(R.color.red));
                }
            });
        } else {
            dateDialog.setTimes(insertDate, clearTime);
        }

        DialogUtils.showDialog(this, dateDialog);
    }

    /**
     * 购物车项目点击，经防重复点击切面处理
     *
     * @param position 位置
     */
    private void shopCartAdapterItemClick(int position) {
        // The only argument is the boxed position, so the advice finds no View and passes null to
        // isFastClick.
        JoinPoint joinPoint = Factory.makeJP(shopCartClickPoint, this, this, Conversions.intObject(position));
        shopCartAdapterItemClickAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void shopCartAdapterItemClickAdvice(SaleReturnAgainActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            shopCartAdapterItemClickBody(activity, position, proceedingJoinPoint);
        }
    }

    /**
     * 打开购物车商品的编辑弹窗
     */
    private static void shopCartAdapterItemClickBody(SaleReturnAgainActivity activity, int position, JoinPoint joinPoint) {
        Product product = activity.cartProducts.get(position);
        String id = product.getId();
        // The line's id is cut at '-' so that unpack lines read their product's summary.
        String code = id.contains("-") ? id.split("-")[0] : id;
        Product cartSummary = activity.cartProductMap.get(code);
        if (cartSummary != null) {
            product.setInventoryCount(cartSummary.getInventoryCount());
            product.setInventoryWeight(cartSummary.getInventoryWeight());
            product.setUnpackInventory(cartSummary.getUnpackInventory());
            product.setTempTotalSaleCount(cartSummary.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(cartSummary.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(cartSummary.getTempTotalUnpackCount());
        }
        // Whole lines open the return edit dialog with true for the existing-line flag; unpack
        // lines open the split dialog.
        if (!product.isUnpackSale()) {
            DialogUtils.showDialog(activity,
                    Product4SaleBackAgainDialogFragment.newInstance(product, true, activity.allowBasket, activity.allowPeel));
        } else {
            DialogUtils.showDialog(activity,
                    SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE_RETURN_AGAIN, true));
        }
    }

    /**
     * 销售商品项目点击，经防重复点击切面处理
     *
     * @param position 位置
     */
    private void adapterItemClick(int position) {
        // Same wrapping as the cart click: the only argument is the boxed position.
        JoinPoint joinPoint = Factory.makeJP(adapterClickPoint, this, this, Conversions.intObject(position));
        adapterItemClickAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void adapterItemClickAdvice(SaleReturnAgainActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            adapterItemClickBody(activity, position, proceedingJoinPoint);
        }
    }

    /**
     * 打开销售商品的退货编辑弹窗
     */
    private static void adapterItemClickBody(SaleReturnAgainActivity activity, int position, JoinPoint joinPoint) {
        // Announces the product name, then edits the existing cart line for products without the
        // multi flag. Otherwise it uses a JSON copy priced from the weight or package price.
        Product product = activity.saleProducts.get(position);
        TtsSpeaker.getInstance().speak(product.getProductName());
        Product cartProduct;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            cartProduct = activity.findCartProduct(product.getId());
        } else {
            cartProduct = null;
        }
        if (cartProduct == null) {
            cartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                cartProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                cartProduct.setTempSalePrice(product.getPackagePrice());
            }
        }
        // The cart summary's totals and inventory take priority, so the dialog shows what the cart
        // already holds for this product.
        Product cartSummary = activity.cartProductMap.get(product.getId());
        if (cartSummary != null) {
            cartProduct.setInventoryCount(cartSummary.getInventoryCount());
            cartProduct.setInventoryWeight(cartSummary.getInventoryWeight());
            cartProduct.setUnpackInventory(cartSummary.getUnpackInventory());
            cartProduct.setTempTotalSaleCount(cartSummary.getTempTotalSaleCount());
            cartProduct.setTempTotalSaleWeight(cartSummary.getTempTotalSaleWeight());
            cartProduct.setTempTotalUnpackCount(cartSummary.getTempTotalUnpackCount());
        } else {
            cartProduct.setInventoryCount(product.getInventoryCount());
            cartProduct.setInventoryWeight(product.getInventoryWeight());
            cartProduct.setUnpackInventory(product.getUnpackInventory());
        }
        // The false flag marks this as opened from the grid; cart clicks pass true.
        DialogUtils.showDialog(activity,
                Product4SaleBackAgainDialogFragment.newInstance(cartProduct, false, activity.allowBasket, activity.allowPeel));
        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }
}
