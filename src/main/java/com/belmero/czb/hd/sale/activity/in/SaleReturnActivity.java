/*
 * Runs a retail return screen. A product-type strip filters a product grid through
 * ProductSummaryPresenter. Grid taps either add one unit at once or open a quantity or split
 * dialog, and each chosen line returns through EventBus as an EVENT_HANDLE_PRODUCT message that is
 * placed into cartProducts. productTotals sums the cart lines per base product id, and those sums
 * are copied onto grid items and dialog inputs so they show what is already in the cart. After
 * each cart change, updateCartVisibility and computeStatistics run, and the presenter answers
 * through showSummary; confirm hands the cart, customer and totals to SaleReturnSubmitActivity.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.content.Intent;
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
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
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
import com.belmero.czb.hd.databinding.ActivitySaleReturnBinding;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.presenter.VipMonthPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.mvp.view.VipView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.adapter.in.SaleReturnAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleBackDialogFragment;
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
import com.belmero.czb.hd.util.PermissionUtils;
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
 * 零售退货
 */
public class SaleReturnActivity extends BaseActivity<ActivitySaleReturnBinding>
        implements ProductSummaryView, VipView {

    /**
     * Static parts for the three click wrappers (cart item, grid item, view click), filled once by
     * initJoinPoints from the static block; each wrapper call builds a fresh JoinPoint from one of
     * them.
     */
    private static JoinPoint.StaticPart JP_SHOP_CART_ITEM_CLICK;
    private static JoinPoint.StaticPart JP_ADAPTER_ITEM_CLICK;
    private static JoinPoint.StaticPart JP_VIEW_CLICKED;

    static {
        initJoinPoints();
    }

    /**
     * Both presenters call back into this activity through ProductSummaryView and VipView.
     */
    private ProductSummaryPresenter productPresenter;
    private VipMonthPresenter vipPresenter;

    private CommonProductTypeHorAdapter productTypeAdapter;
    private SaleShopCartAdapter shopCartAdapter;
    private SaleReturnAdapter returnAdapter;
    /**
     * productTypes and typeIds are rebuilt together in showProductTypes, so index i of one matches
     * index i of the other.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    private List<String> typeIds = new ArrayList<>();
    private String selectedTypeId;
    /**
     * returnProducts backs the grid, cartProducts backs the cart list; both adapters are built
     * over these same list objects.
     */
    private List<Product> returnProducts = new ArrayList<>();
    private List<Product> cartProducts = new ArrayList<>();
    /**
     * Set from the presenter's summary in showSummary and checked by confirm before hand-off.
     */
    private double totalMoney;
    private double totalBasketMoney;
    /**
     * Keyed by base product id (the part before the first '-'); holds inventory and the summed
     * cart quantities for that product across its whole-unit and unpack lines.
     */
    private Map<String, Product> productTotals = new HashMap<>();
    /**
     * Customer looked up by code "0000" in initData; used whenever the cart has lines but no
     * customer is chosen.
     */
    private Vip defaultVip;
    private Vip selectedVip;
    /**
     * Earliest allowed return date shown by the date picker; taken from the selected customer's
     * last balance clear time and clamped in showDatePicker.
     */
    private String lastClearDate;
    /**
     * Created on first use and then reused with new bounds through setTimes.
     */
    private DateOnceDialogFragment dateDialog;
    private boolean allowBasket;
    private boolean allowPeel;
    /**
     * Null or empty means no keyword filter; passed on every filterProducts call.
     */
    private String searchKeyword;
    /**
     * Set by a type tap and cleared by showProducts once the new list arrives, so the grid scrolls
     * to its top just once.
     */
    private boolean scrollToTop = false;

    /**
     * Builds the method signatures for the three wrapped click methods so each wrapper can pass a
     * JoinPoint carrying its arguments to its advice method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleReturnActivity.java", SaleReturnActivity.class);
        JP_SHOP_CART_ITEM_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "shopCartAdapterItemClick", "com.belmero.czb.hd.sale.activity.in.SaleReturnActivity", "int",
                "position", "", "void"), 223);
        JP_ADAPTER_ITEM_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.sale.activity.in.SaleReturnActivity", "int", "position",
                "", "void"), 458);
        JP_VIEW_CLICKED = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sale.activity.in.SaleReturnActivity", "android.view.View",
                "view", "", "void"), 495);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_return;
    }

    @Override
    protected void initData(Bundle bundle) {
        EventBus.getDefault().register(this);
        // The tenant config value defaults to "1" when absent; only "1" enables basket and peel.
        // loadTenantConfig reads both again later.
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        defaultVip = VipDao.create().findByVipCode("0000");
        // Last chosen product type from preferences; when none is stored this stays null and a
        // later step picks the first loaded type.
        selectedTypeId = SpUtils.getString("lastProductType");
        productPresenter = new ProductSummaryPresenter(this, this);
        vipPresenter = new VipMonthPresenter(this, this);
    }

    private void setupProductTypeList() {
        // Keeps the type read from SpUtils in initData. Only when none was stored does the
        // selection become the first loaded type, if any.
        if (selectedTypeId == null && !typeIds.isEmpty()) {
            selectedTypeId = typeIds.get(0);
        }
        productTypeAdapter = new CommonProductTypeHorAdapter(this, productTypes, selectedTypeId);
        productTypeAdapter.bindToRecyclerView(binding.rvProductType);
        // Switching type marks the new selection, redraws the strip and asks the presenter to
        // filter the grid for it.
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType type = productTypes.get(position);
            // A tap on the type that is already selected does nothing, which avoids a needless
            // refilter and scroll.
            if (selectedTypeId.equals(type.getId())) {
                return;
            }
            binding.rvProductType.smoothScrollToPosition(position);
            // Consumed in showProducts so the grid jumps to its top once the filtered list is
            // shown.
            scrollToTop = true;

            selectedTypeId = type.getId();
            productTypeAdapter.setSelectedId(selectedTypeId);
            productTypeAdapter.notifyDataSetChanged();
            productPresenter.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
        });
    }

    private void setupShopCartList() {
        shopCartAdapter = new SaleShopCartAdapter(cartProducts, true);
        shopCartAdapter.bindToRecyclerView(binding.rvShopCart);
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> shopCartAdapterItemClick(position));
        // Child clicks go to removeCartProduct, which acts only when the delete icon was the view
        // tapped.
        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeCartProduct(view, position);
        });
    }

    private void setupReturnList() {
        returnAdapter = new SaleReturnAdapter(this, returnProducts);
        returnAdapter.bindToRecyclerView(binding.rvProduct);
        returnAdapter.setOnItemClickListener((adapter, view, position) -> {
            Product product = returnProducts.get(position);
            // Products whose sale mode maps to ProductKind.NONE have no price set; a toast blocks
            // the return and no dialog opens.
            if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) {
                showToastMessage("商品价格未设置 不能退货");
                return;
            }
            adapterItemClick(position);
        });
        returnAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = returnProducts.get(position);
            ProductKind saleMode = ProductKind.of(product.getSaleMode());
            if (saleMode == ProductKind.NONE) {
                showToastMessage("商品价格未设置 不能退货");
                return;
            }
            switch (view.getId()) {
                case R.id.btn_select:
                    // Quick add skips the dialog and adds one unit only for a package product that
                    // has a nonzero temp sale price and neither basket nor extra enabled. For
                    // example, a package item priced 2.5 with no basket adds a unit per tap; a
                    // weight item, or one with basket enabled, opens the dialog.
                    if (saleMode == ProductKind.PACKAGE
                            && NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0.0) != 0

                            && !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)
                            && !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        addReturnProduct(position);
                    } else {
                        adapterItemClick(position);
                    }
                    break;
                case R.id.tv_split_sale:
                    // Opens the unpack dialog for this product; see showSplitDialog.
                    showSplitDialog(position);
                    break;
                case R.id.iv_product_image:
                    // Image taps only show a toast pointing the user to sales mode.
                    showToastMessage("请至销售模式操作！");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void init() {
        // The type strip uses a centering horizontal layout manager and its own scroll listener;
        // the cart is a divided vertical list and the grid has 3 columns.
        binding.rvProductType.setLayoutManager(new CenterLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvProductType.addOnScrollListener(new SaleReturnScrollListener(this));

        binding.rvShopCart.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShopCart.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        binding.rvProduct.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(binding.rvProduct);

        // The insert-state checkbox value is persisted at once under "insertState" so the submit
        // flow can read it; onDestroy and picking today's date remove it.
        binding.cbInsertState.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.put("insertState", isChecked));
        // Clearing the search chip drops the keyword and refilters through refreshSearchState.
        binding.searchKeywordView.setOnClearBtnClickListener(view -> {
            searchKeyword = null;
            refreshSearchState();
        });

        // resetInsertDate runs first so the date label shows today; the three setup calls then
        // create the adapters that the presenter callbacks and loadTenantConfig use.
        resetInsertDate();
        setupProductTypeList();
        setupShopCartList();
        setupReturnList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading config, types and products happens only with an empty cart, so the grid is not
        // rebuilt while a return is being put together.
        if (cartProducts.size() == 0) {
            loadTenantConfig();
            productPresenter.showProductTypes();
            productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Same reload as onResume, run when the window regains focus (for example after a dialog
        // closes), and likewise skipped while the cart has lines.
        if (hasFocus && cartProducts.size() == 0) {
            loadTenantConfig();
            productPresenter.showProductTypes();
            productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the bus registered in initData and drops the back-dated date and its
        // checkbox state, so a later visit starts from today.
        EventBus.getDefault().unregister(this);
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        super.onDestroy();
    }

    @Override
    public void showProductTypes(List<ProductType> types) {
        // typeIds is rebuilt from the new types so the indexOf lookup below matches positions in
        // productTypes.
        typeIds.clear();
        for (ProductType type : types) {
            typeIds.add(type.getId());
        }
        productTypes.clear();
        productTypes.addAll(types);

        // When the stored selection is not among the loaded types, the first type becomes
        // selected. For example, stored "t9" with types [t1, t2] gives t1 at index 0; an empty
        // list gives null, and index 0 is still used for the scroll.
        int selectedIndex = typeIds.indexOf(selectedTypeId);
        if (selectedIndex == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            selectedIndex = 0;
        }
        productTypeAdapter.setSelectedId(selectedTypeId);
        productTypeAdapter.notifyDataSetChanged();
        binding.rvProductType.smoothScrollToPosition(selectedIndex);
    }

    @Override
    public void onAllProductsLoaded(List<Product> products) {
    }

    @Override
    public void showProducts(List<Product> products) {
        // Fresh product objects from the presenter lose cart state, so the totals for each product
        // id are copied back on; a product with 3 units in the cart shows a total sale count of 3
        // again after a refilter.
        for (Product product : products) {
            Product cart = productTotals.get(product.getId());
            if (cart != null) {
                product.setInventoryCount(cart.getInventoryCount());
                product.setInventoryWeight(cart.getInventoryWeight());

                product.setTempTotalSaleCount(cart.getTempTotalSaleCount());
                product.setTempTotalSaleWeight(cart.getTempTotalSaleWeight());
                product.setTempTotalUnpackCount(cart.getTempTotalUnpackCount());
            }
        }
        returnProducts.clear();
        returnProducts.addAll(products);
        returnAdapter.notifyDataSetChanged();
        if (scrollToTop) {
            binding.rvProduct.smoothScrollToPosition(0);
            scrollToTop = false;
        }
    }

    @Override
    public void showSummary(SummaryData data) {
        // "合计" shows the number of cart lines, not the number of units.
        binding.tvTotalCount.setText("合计: " + cartProducts.size());
        String text = "";
        // An unpack count adds a bracket after the whole count; for example sale count 5 with
        // unpack 2 gives "5(2)件", while count 5 with no unpack gives "5件" and zero counts give an
        // empty start.
        if (data.getUnpackSaleCount() != 0) {
            text = DecimalUtils.formatPlain(data.getSaleCount()) + "(" + DecimalUtils.formatPlain(data.getUnpackSaleCount()) + ")件";
        } else if (data.getSaleCount() != 0) {
            text = DecimalUtils.formatPlain(data.getSaleCount()) + "件";
        }
        // Weight text is appended only when the sale weight or the unpack weight is nonzero,
        // followed by the app's weight unit.
        if (data.getSaleWeight() != 0.0 || data.getUnpackSaleWeight() != 0.0) {
            text += DecimalUtils.sumText(new Double[]{data.getSaleWeight(), data.getUnpackSaleWeight()}) + AppHelper.getWeightUnit();
        }

        binding.tvTotalAmount.setText(text);

        // Both money parts are stored for confirm, and the refund label shows their sum to two
        // decimals.
        totalMoney = data.getSaleMoney();
        totalBasketMoney = data.getBasketTotalMoney();
        binding.tvRefundMoney.setText("退款: " + DecimalUtils.sumFixed2String(new Double[]{totalMoney, totalBasketMoney}));
    }

    @Override
    public void showCount(long count) {
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.eventCode) {
            case EVENT_SYNC_VIP:
                // Reloads the chosen customer from the local database after a customer sync; a
                // customer that is missing or disabled keeps the old object, and month stats are
                // not loaded for code "0000".
                if (selectedVip != null) {
                    Vip vip = VipDao.create().findById(selectedVip.getId());
                    if (vip != null && vip.getEnableFlag()) {
                        selectedVip = vip;
                        binding.tvVipName.setText(selectedVip.getVipName());
                        if (!selectedVip.getVipCode().equals("0000")) {
                            vipPresenter.loadMonth(selectedVip.getId());
                        }
                    }
                }
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                // Sync refreshes are skipped while the cart has lines or when isSyncing reports
                // offline, so the grid and config stay as they are during a return.
                if (cartProducts.size() != 0 || isSyncing()) {
                    return;
                }
                loadTenantConfig();
                break;
            case EVENT_SYNC_PRODUCT_TYPE:
                if (cartProducts.size() != 0 || isSyncing()) {
                    return;
                }
                productPresenter.showProductTypes();
                productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
                break;
            case EVENT_SYNC_PRODUCT:
                if (cartProducts.size() != 0 || isSyncing()) {
                    return;
                }
                productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
                break;
            case EVENT_VIP_ADD_OR_EDIT:
                // Only customer edits made from this screen's selector are taken; the position
                // field carries the selector type ordinal.
                if (msg.position != OprSelectType.SALE_RETURN_TO_SELECT.ordinal()) {
                    return;
                }
                Vip vip = (Vip) msg.object;
                if (vip == null) {
                    return;
                }
                // Same steps as a customer picked in onActivityResult: month stats for any code
                // but "0000", name shown, clear icon shown, clear date taken for the date picker,
                // the date guard checked and the name spoken.
                selectedVip = vip;
                if (!selectedVip.getVipCode().equals("0000")) {
                    vipPresenter.loadMonth(selectedVip.getId());
                }
                binding.tvVipName.setText(selectedVip.getVipName());
                binding.ivClearVip.setVisibility(View.VISIBLE);
                returnAdapter.notifyDataSetChanged();
                lastClearDate = NullableValues.dateToStringOrNull(selectedVip.getLastBalanceClearTime());
                InsertDateGuard.checkInsertDate(this, selectedVip.getLastBalanceClearTime());
                TtsSpeaker.getInstance().speak("客户:" + selectedVip.getVipName());
                break;
            case EVENT_HANDLE_PRODUCT:
                // Only products sent for the return screen are handled; other screens post the
                // same event code with another BillScreen ordinal.
                if (msg.position != BillScreen.SALE_RETURN.ordinal()) {
                    return;
                }
                Product addedProduct = (Product) msg.object;
                boolean isNeedScroll = true;
                // Multi-flag products may have several cart lines with the same id, so a new line
                // is always added unless the edit came from the cart list, where the edited line
                // is already in place.
                if (NullableValues.getBooleanOrDefault(addedProduct.getMultiFlag(), false)) {
                    if (msg.isFromShopList) {
                        //表明是从购物车列表中修改的商品集合，所以不需要重复添加
                        isNeedScroll = false;
                    } else {
                        // An unpack line goes right after the last line with its own id, else
                        // right after the last whole-unit line of its base product, else at the
                        // end.
                        if (addedProduct.getId().contains(AppFlags.unpackSuffix)) {
                            //如果带有一个-的话就需要判断集合中是否有归属该商品的主题商品
                            IndexedItem<Product> cartProduct = findCartIndexed(addedProduct.getId(), true);
                            if (cartProduct != null) {
                                cartProducts.add(cartProduct.getIndex() + 1, addedProduct);
                            } else {
                                cartProduct = findCartIndexed(addedProduct.getId().split("-")[0], true);
                                if (cartProduct != null) {
                                    cartProducts.add(cartProduct.getIndex() + 1, addedProduct);
                                } else {
                                    cartProducts.add(addedProduct);
                                }
                            }
                        } else { //将商品添加集合中
                            // A whole-unit line goes after the last line with the same id, else
                            // just before the first unpack line of the product, else at the end;
                            // this keeps whole-unit lines ahead of unpack lines.
                            IndexedItem<Product> cartProduct = findCartIndexed(addedProduct.getId(), true);
                            if (cartProduct != null) {
                                cartProducts.add(cartProduct.getIndex() + 1, addedProduct);
                            } else {
                                cartProduct = findCartIndexed(addedProduct.getId() + AppFlags.unpackSuffix, false);
                                if (cartProduct != null) {
                                    cartProducts.add(cartProduct.getIndex(), addedProduct);
                                } else {
                                    cartProducts.add(addedProduct);
                                }
                            }
                        }
                    }
                } else {
                    // Without the multi flag there is at most one line per id; if one already
                    // exists it was edited in place, so nothing is added and the cart does not
                    // scroll.
                    if (findCartIndexed(addedProduct.getId(), false) != null) {
                        isNeedScroll = false;
                    } else {
                        if (addedProduct.getId().contains(AppFlags.unpackSuffix)) {
                            // The first whole-unit line of the base product is searched, and the
                            // unpack line is put directly after it.
                            IndexedItem<Product> cartProduct = findCartIndexed(addedProduct.getId().split("-")[0], false);
                            if (cartProduct != null) {
                                cartProducts.add(cartProduct.getIndex() + 1, addedProduct);
                            } else {
                                cartProducts.add(addedProduct);
                            }
                        } else {
                            IndexedItem<Product> cartProduct = findCartIndexed(addedProduct.getId() + AppFlags.unpackSuffix, false);
                            if (cartProduct != null) {
                                cartProducts.add(cartProduct.getIndex(), addedProduct);
                            } else {
                                cartProducts.add(addedProduct);
                            }
                        }
                    }
                }

                // Totals are keyed by the base id, the text before the first '-'.
                String productId = addedProduct.getId();
                if (addedProduct.getId().contains("-")) {
                    productId = addedProduct.getId().split("-")[0];
                }
                Product totalProduct = productTotals.get(productId);
                // The totals entry is made from the first line of a product seen, taking its
                // inventory and unpack spec; later lines reuse that entry.
                if (totalProduct == null) {
                    totalProduct = new Product();
                    totalProduct.setId(productId);

                    totalProduct.setInventoryCount(addedProduct.getInventoryCount());
                    totalProduct.setInventoryWeight(addedProduct.getInventoryWeight());

                    totalProduct.setUnpackInventory(addedProduct.getUnpackInventory());
                    totalProduct.setUnpackSpec(addedProduct.getUnpackSpec());
                }
                productTotals.put(productId, totalProduct);
                double totalUnpackCount = 0;
                double totalSaleCount = 0;
                double totalSaleWeight = 0;
                // All three sums are rebuilt from the whole cart each time. For example, for base
                // id p1, an unpack line of 3, a package line of 2 and a weight line of 5.0 with
                // peel 0.5 and 0.2 give unpack 3, count 2 and weight 4.3.
                for (Product product : cartProducts) {
                    if (product.getId().startsWith(productId)) {
                        if (product.isUnpackSale()) {
                            totalUnpackCount = DecimalUtils.add2(totalUnpackCount, product.getTempUnpackCount());
                        } else if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                            totalSaleCount = DecimalUtils.add2(totalSaleCount, product.getTempSaleCount());
                        } else {
                            totalSaleWeight = DecimalUtils.add2(totalSaleWeight, DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2()));
                        }
                    }
                }
                totalProduct.setTempTotalUnpackCount(totalUnpackCount);
                totalProduct.setTempTotalSaleCount(totalSaleCount);
                totalProduct.setTempTotalSaleWeight(totalSaleWeight);

                IndexedItem<Product> returnProduct = findReturnProduct(addedProduct.getId());
                if (returnProduct != null) {
                    Product product = returnProduct.getObj();

                    // The grid item gets the new count and weight sums so its card shows the
                    // amount in the cart; the unpack total is only copied by showProducts and
                    // removeCartProduct.
                    product.setTempTotalSaleCount(totalSaleCount);
                    product.setTempTotalSaleWeight(totalSaleWeight);
                }

                updateCartVisibility();
                productPresenter.computeStatistics(cartProducts);
                returnAdapter.notifyDataSetChanged();

                if (isNeedScroll) {
                    // Posted to the view so the scroll runs after the list has laid out the new
                    // line; it targets the last position even when the line was inserted higher
                    // up.
                    binding.rvShopCart.post(() -> binding.rvShopCart.smoothScrollToPosition(shopCartAdapter.getData().size() - 1));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        switch (event) {
            case EVENT_PRODUCT_CLEAR:
                // Clears totals and cart together; updateCartVisibility then sees an empty cart
                // and resets customer, config and lists.
                productTotals.clear();
                cartProducts.clear();
                updateCartVisibility();
                productPresenter.computeStatistics(cartProducts);
                break;
            case EVENT_CHANGE_INSERT_DATE:
                // Puts the date label back to today and hides the insert-state checkbox; stored
                // preferences are left as they are.
                resetInsertDate();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when NetworkUtils2 reports the device offline.
     */
    private boolean isSyncing() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * Reads basket, peel and unpack flags again from tenant config ("1" or a missing value means
     * allowed); the unpack flag goes to the grid adapter, which is null until setupReturnList has
     * run.
     */
    private void loadTenantConfig() {
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");

        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        if (returnAdapter != null) {
            returnAdapter.setAllowUnpack(allowUnpack);
            returnAdapter.notifyDataSetChanged();
        }
    }

    private void resetInsertDate() {
        binding.tvInsertDate.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.cbInsertState.setVisibility(View.GONE);
    }

    private void showDatePicker() {
        // REJECT_TIME gives how many days back a return may be dated, with 30 when the value can't
        // be parsed as an int.
        int rejectTime = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -rejectTime);
        // The lower bound is the later of the customer's last clear date and today minus
        // rejectTime. With rejectTime 30, a clear date 60 days ago is replaced by the date 30 days
        // ago, while one 10 days ago is kept.
        if (TextUtils.isEmpty(lastClearDate)) {
            lastClearDate = DateUtils.formatDate(c.getTime());
        } else {
            long lastTime = DateUtils.toMillis(lastClearDate);
            if (lastTime < c.getTimeInMillis()) {
                lastClearDate = DateUtils.formatDate(c.getTime());
            }
        }

        // The dialog opens on the stored back date, or on today when none is stored.
        String insertDate = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(insertDate, lastClearDate);
            // The listener is set only when the dialog is first created; later openings only
            // update its dates.
            dateDialog.setOnDateSetListener((year, month, dayOfMonth, date) -> {
                binding.tvInsertDate.setText(date);
                SpUtils.put("insertDate", date);
                // Picking today removes the stored date and state and hides the checkbox; any
                // other day stores the date, shows the checkbox and colors the label.
                if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    binding.cbInsertState.setVisibility(View.GONE);
                } else {
                    binding.cbInsertState.setVisibility(View.VISIBLE);
                    binding.tvInsertDate.setTextColor(getResources().getColor(R.color.maroon_4));
                }
                // After removal above, the stored state reads as false, so the checkbox ends up
                // unchecked for today.
                binding.cbInsertState.setChecked(SpUtils.getBoolean("insertState", false));
            });
        } else {
            dateDialog.setTimes(insertDate, lastClearDate);
        }
        DialogUtils.showDialog(this, dateDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code; VipSelectedActivity is started with
        // request code 100 and returns a Vip under "VIP" with result 100.
        switch (resultCode) {
            case 100:
                Vip vip = (Vip) data.getSerializableExtra("VIP");
                if (vip == null) {
                    return;
                }
                selectedVip = vip;
                if (!selectedVip.getVipCode().equals("0000")) {
                    vipPresenter.loadMonth(selectedVip.getId());
                }
                binding.tvVipName.setText(selectedVip.getVipName());
                binding.ivClearVip.setVisibility(View.VISIBLE);
                returnAdapter.notifyDataSetChanged();
                lastClearDate = NullableValues.dateToStringOrNull(selectedVip.getLastBalanceClearTime());
                InsertDateGuard.checkInsertDate(this, selectedVip.getLastBalanceClearTime());
                TtsSpeaker.getInstance().speak("客户:" + selectedVip.getVipName());
                break;
        }
    }

    @OnClick({R.id.back_btn, R.id.btnInsertDate, R.id.btn_clear, R.id.clear_btn,
            R.id.tv_vip_name, R.id.btn_confirm, R.id.ib_search, R.id.et_name})
    public void onViewClicked(View view) {
        // Wraps the click in a JoinPoint so onViewClickedAdvice can drop fast repeated taps before
        // running onViewClickedBody.
        JoinPoint joinPoint = Factory.makeJP(JP_VIEW_CLICKED, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedBody(SaleReturnActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_btn: // 关闭页面
                // hasPendingCart returns true only with an empty cart; otherwise it shows a toast
                // and the page stays open.
                if (!activity.hasPendingCart()) {
                    return;
                }
                activity.finish();
                break;
            case R.id.btn_clear: //清空选择的商品
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("确认清空选择商品？");
                builder.positiveText("确定");
                // On confirm, totals and cart are cleared; updateCartVisibility then resets the
                // customer and reloads the lists.
                builder.onPositive((dialog, which) -> {
                    activity.productTotals.clear();
                    activity.cartProducts.clear();
                    activity.updateCartVisibility();
                    activity.productPresenter.computeStatistics(activity.cartProducts);
                });
                builder.negativeText("取消");
                builder.build().show();
                break;
            case R.id.clear_btn: //清空客户
                // With an empty cart the customer is fully cleared; with lines in the cart it
                // falls back to the default customer, since a non-empty cart is kept with a
                // customer by updateCartVisibility.
                if (activity.cartProducts.isEmpty()) {
                    activity.clearVip();
                } else {
                    activity.selectedVip = activity.defaultVip;
                    activity.binding.tvVipTimes.setText("");
                    activity.binding.tvVipTimes.setVisibility(View.GONE);
                    activity.binding.tvVipName.setText(activity.selectedVip.getVipName());
                    activity.binding.ivClearVip.setVisibility(View.GONE);
                    activity.returnAdapter.notifyDataSetChanged();
                    activity.lastClearDate = NullableValues.dateToStringOrNull(activity.selectedVip.getLastBalanceClearTime());
                    TtsSpeaker.getInstance().speak("客户:" + activity.selectedVip.getVipName());
                }
                break;
            case R.id.ib_search:
            case R.id.et_name:
                // The popup returns the new keyword, which is stored and applied through
                // refreshSearchState.
                ProductSearchPopup.show(activity, activity.searchKeyword, keyword -> {
                    activity.searchKeyword = keyword;
                    activity.refreshSearchState();
                });
                break;
            case R.id.tv_vip_name: //选择客户
                // SKIP_MODE tells the selector which screen asked; the same ordinal comes back in
                // EVENT_VIP_ADD_OR_EDIT messages.
                String[] keys = new String[]{"SKIP_MODE"};
                Object[] values = new Object[]{OprSelectType.SALE_RETURN_TO_SELECT.ordinal()};
                ActivityNavigator.startForResult(activity, VipSelectedActivity.class, keys, values, false, 100);
                break;
            case R.id.btn_confirm: // 确定操作
                // Confirm requires at least one line and a sale total between 0 and 9999999.99;
                // the basket money is not part of this range check.
                if (activity.cartProducts.size() == 0) {
                    activity.showToastMessage("请选择商品");
                    return;
                }
                if (activity.totalMoney < 0) {
                    activity.showToastMessage("金额不能小于0");
                    return;
                }
                if (activity.totalMoney > 9999999.99) {
                    activity.showToastMessage("数值过大，请分步操作");
                    return;
                }

                // The cart list itself is posted as a sticky event for the submit screen, and the
                // customer and both money totals go as extras.
                EventBus.getDefault().postSticky(activity.cartProducts);
                ActivityNavigator.start(activity, SaleReturnSubmitActivity.class, new String[]{"VIP", "TOTAL_MONEY", "TOTAL_BASKET_MONEY"}, new Object[]{activity.selectedVip, activity.totalMoney, activity.totalBasketMoney}, false);
                break;
            case R.id.btnInsertDate: //显示退货时间
                // Choosing a back date needs Permission.BD; without it the tap does nothing.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.BD})) {
                    return;
                }
                activity.showDatePicker();
                break;
            default:
                break;
        }
    }

    private static final void onViewClickedAdvice(SaleReturnActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的第一个 View，快速重复点击时不执行
        View clickedView = null;
        // The first View among the JoinPoint arguments is passed to the fast-click check; if the
        // check reports a fast repeat, the body is skipped.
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

    /**
     * Fully removes the customer, so the name label goes back to its prompt, the month stats hide
     * and the date picker has no clear date.
     */
    private void clearVip() {
        binding.tvVipName.setText("选择客户");
        binding.ivClearVip.setVisibility(View.GONE);
        selectedVip = null;
        binding.tvVipTimes.setText("");
        binding.tvVipTimes.setVisibility(View.GONE);
        lastClearDate = null;
        returnAdapter.notifyDataSetChanged();
    }

    /**
     * The keyword chip is shown only with a nonempty keyword, the search entry only without one;
     * the grid is then refiltered for the current type.
     */
    private void refreshSearchState() {
        binding.searchKeywordView.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.searchKeywordView.setVisibility(View.GONE);
            binding.layoutSearch.setVisibility(View.VISIBLE);
        } else {
            binding.searchKeywordView.setVisibility(View.VISIBLE);
            binding.layoutSearch.setVisibility(View.GONE);
        }

        productPresenter.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
    }

    @Override
    public void onBackPressedSupport() {
        // Back navigation is allowed only when hasPendingCart returns true, which needs an empty
        // cart.
        if (hasPendingCart()) {
            super.onBackPressedSupport();
        }
    }
    //======================================= 自定义方法 ===================================================

    private boolean hasPendingCart() {
        // Returns false and shows a toast when the cart has lines; callers use true as permission
        // to leave.
        if (cartProducts.size() != 0) {
            showToastMessage2("当前交易未完成");
            return false;
        }
        return true;
    }

    /**
     * Adds one unit of a grid product without a dialog by building a cart line and posting it as
     * EVENT_HANDLE_PRODUCT, so it goes through the same insertion and totals path as dialog
     * results.
     */
    private void addReturnProduct(int position) {
        Product product = returnProducts.get(position);
        double oldValue = 0;
        // Only non-multi products reuse the count of an existing cart line; multi-flag products
        // start from 0 and become a new line of 1.
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            Product cartProduct = findCartProduct(product.getId());
            if (cartProduct != null) {
                oldValue = NullableValues.doubleValueOrZero(cartProduct.getTempSaleCount());
            }
        }
        // The count goes up by one and is held at 99999 once it has reached it. For example, 4
        // becomes 5, while 99999 stays 99999.
        if (oldValue < 99999) {
            oldValue += 1;
        } else {
            oldValue = 99999;
        }

        Product cartProduct = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            cartProduct = findCartProduct(product.getId());
        }
        if (cartProduct == null) {
            // A JSON round trip gives a separate Product, so cart edits don't change the grid
            // item.
            cartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }

        // The price is reset to the weight or package price when the line is marked as revised or
        // has no price yet.
        if (cartProduct.isReviseData() ||
                NullableValues.doubleValueOrZero(cartProduct.getTempSalePrice()) == 0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                cartProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                cartProduct.setTempSalePrice(product.getPackagePrice());
            }
        }

        cartProduct.setTempSaleCount(oldValue);
        // Line total is count times price rounded to two decimals; for example 5 × 2.5 gives 12.5.
        cartProduct.setTempTotalPrice(DecimalUtils.multiplyRounded2(oldValue, cartProduct.getTempSalePrice()));

        cartProduct.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        cartProduct.setShowInventoryWarning(product.getShowInventoryWarning());
        // Inventory comes from the product's totals entry when one exists, so every line of a
        // product shares one inventory view.
        Product productTotal = productTotals.get(product.getId());
        if (productTotal != null) {
            cartProduct.setInventoryCount(productTotal.getInventoryCount());
            cartProduct.setInventoryWeight(productTotal.getInventoryWeight());
        } else {
            cartProduct.setInventoryCount(product.getInventoryCount());
            cartProduct.setInventoryWeight(product.getInventoryWeight());
        }

        // Posting instead of inserting directly reuses onEventMessage, where an existing non-multi
        // line is found and left in place while totals are recomputed.
        EventMessage msg = new EventMessage();
        msg.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        msg.object = cartProduct;
        msg.position = BillScreen.SALE_RETURN.ordinal();
        EventBus.getDefault().post(msg);
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(oldValue) + "件");

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * Opens the unpack dialog for a grid product. The cart line id is the product id plus the
     * unpack suffix, so it is distinct from the whole-unit line yet still maps to the same base
     * id.
     */
    private void showSplitDialog(int position) {
        Product product = returnProducts.get(position);
        String unpackId = product.getId() + AppFlags.unpackSuffix;
        Product cartProduct = null;
        // Non-multi products reopen their existing unpack line; otherwise a copy is made with that
        // id and the custom unpack price.
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            cartProduct = findCartProduct(unpackId);
        }
        if (cartProduct == null) {
            cartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            cartProduct.setId(unpackId);
            cartProduct.setTempSalePrice(product.getCustomUnpackPrice());
        }
        // Cart totals for the base product are passed in so the dialog can show the amount already
        // in the cart.
        Product productTotal = productTotals.get(product.getId());
        if (productTotal != null) {
            cartProduct.setInventoryCount(productTotal.getInventoryCount());
            cartProduct.setInventoryWeight(productTotal.getInventoryWeight());

            cartProduct.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
            cartProduct.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
            cartProduct.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
        } else {
            cartProduct.setInventoryCount(product.getInventoryCount());
            cartProduct.setInventoryWeight(product.getInventoryWeight());
        }
        DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment
                .newInstance(cartProduct, BillScreen.SALE_RETURN, false));
    }

    /**
     * Wraps the grid item tap in a JoinPoint; the only argument is an int, so the advice finds no
     * View and passes null to the fast-click check.
     */
    private void adapterItemClick(int position) {
        JoinPoint joinPoint = Factory.makeJP(JP_ADAPTER_ITEM_CLICK, this, this, Conversions.intObject(position));
        adapterItemClickAdvice(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Speaks the product name and opens the return quantity dialog on an existing cart line
     * (non-multi) or on a new JSON copy priced by sale mode: weight price for weight items,
     * package price otherwise.
     */
    private static final void adapterItemClickBody(SaleReturnActivity activity, int position, JoinPoint joinPoint) {
        Product product = activity.returnProducts.get(position);
        TtsSpeaker.getInstance().speak(product.getProductName());
        Product cartProduct = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            cartProduct = activity.findCartProduct(product.getId());
        }
        if (cartProduct == null) {
            cartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                cartProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                cartProduct.setTempSalePrice(product.getPackagePrice());
            }
        }
        // Totals for the product id are copied onto the line so the dialog starts from the current
        // cart amounts.
        Product productTotal = activity.productTotals.get(product.getId());
        if (productTotal != null) {
            cartProduct.setInventoryCount(productTotal.getInventoryCount());
            cartProduct.setInventoryWeight(productTotal.getInventoryWeight());

            cartProduct.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
            cartProduct.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
            cartProduct.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
        } else {
            cartProduct.setInventoryCount(product.getInventoryCount());
            cartProduct.setInventoryWeight(product.getInventoryWeight());
        }
        // Opens the dialog with false here, where a cart line tap passes true; the basket and peel
        // flags come from tenant config.
        DialogUtils.showDialog(activity, Product4SaleBackDialogFragment
                .newInstance(cartProduct, false, activity.allowBasket, activity.allowPeel));

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    private static final void adapterItemClickAdvice(SaleReturnActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的第一个 View，快速重复点击时不执行
        View clickedView = null;
        // Same fast-click filtering as onViewClickedAdvice, applied to the grid item tap.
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
     * Returns the grid item and its position for the base part of the id, or null when the current
     * filter does not show that product.
     */
    private IndexedItem<Product> findReturnProduct(String productId) {
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }
        for (int i = 0; i < returnProducts.size(); i++) {
            Product product = returnProducts.get(i);
            if (product.getId().equals(productId)) {
                return new IndexedItem<>(i, product);
            }
        }
        return null;
    }

    /**
     * Returns the first cart line whose id equals productId, or null; a null id matches only a
     * line with a null id.
     */
    private Product findCartProduct(String productId) {
        for (Product product : cartProducts) {
            if (Objects.equals(productId, product.getId())) {
                return product;
            }
        }
        return null;
    }

    /**
     * fromLast picks the last match, used to insert after a product's latest line; otherwise the
     * first match, used to insert before the first unpack line.
     */
    private IndexedItem<Product> findCartIndexed(String productId, boolean fromLast) {
        if (fromLast) {
            for (int i = cartProducts.size() - 1; i >= 0; i--) {
                Product product = cartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        } else {
            for (int i = 0; i < cartProducts.size(); i++) {
                Product product = cartProducts.get(i);
                if (Objects.equals(productId, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        }
        return null;
    }

    /**
     * Wraps the cart line tap in a JoinPoint so the advice can drop fast repeats.
     */
    private void shopCartAdapterItemClick(int position) {
        JoinPoint joinPoint = Factory.makeJP(JP_SHOP_CART_ITEM_CLICK, this, this, Conversions.intObject(position));
        shopCartAdapterItemClickAdvice(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Refreshes the tapped line with the totals of its base product, then opens the quantity
     * dialog for whole-unit lines or the unpack confirm dialog for unpack lines, both with true.
     */
    private static final void shopCartAdapterItemClickBody(SaleReturnActivity activity, int position, JoinPoint joinPoint) {
        Product cartProduct = activity.cartProducts.get(position);
        String productId = cartProduct.getId();
        // Lines of one product share one totals entry under the text before the first '-'.
        if (productId.contains("-")) {
            productId = productId.split("-")[0];
        }
        Product productTotal = activity.productTotals.get(productId);
        if (productTotal != null) {
            cartProduct.setInventoryCount(productTotal.getInventoryCount());
            cartProduct.setInventoryWeight(productTotal.getInventoryWeight());

            cartProduct.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
            cartProduct.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());
            cartProduct.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
        }
        if (!cartProduct.isUnpackSale()) {
            DialogUtils.showDialog(activity, Product4SaleBackDialogFragment
                    .newInstance(cartProduct, true, activity.allowBasket, activity.allowPeel));
        } else {
            DialogUtils.showDialog(activity, SaleProductSplitConfirmDialogFragment
                    .newInstance(cartProduct, BillScreen.SALE_RETURN, true));
        }
    }

    /**
     * Same fast-click filtering as the other advice methods, applied to the cart line tap.
     */
    private static final void shopCartAdapterItemClickAdvice(SaleReturnActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的第一个 View，快速重复点击时不执行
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
     * Handles a tap on a cart line's child view; only the delete icon removes the line and adjusts
     * totals. The empty check guards the get below.
     */
    private void removeCartProduct(View view, int position) {
        if (cartProducts.isEmpty()) {
            return;
        }

        Product cartProduct = cartProducts.get(position);
        if (view.getId() == R.id.iv_main_shop_cart_item_delete) {
            // The line is removed and the cart refreshed before totals are adjusted; if the cart
            // becomes empty, updateCartVisibility already reloads the grid at this step.
            shopCartAdapter.remove(position);
            updateCartVisibility();
            productPresenter.computeStatistics(cartProducts);

            String productId = cartProduct.getId();
            if (cartProduct.getId().contains("-")) {
                productId = cartProduct.getId().split("-")[0];
            }
            // Subtracts only the removed line's share: its unpack count for an unpack line, or its
            // count and net weight (weight minus both peels) otherwise.
            Product productTotal = productTotals.get(productId);
            if (productTotal != null) {
                if (cartProduct.isUnpackSale()) {
                    productTotal.setTempTotalUnpackCount(DecimalUtils.subtract2(productTotal.getTempTotalUnpackCount(), cartProduct.getTempUnpackCount()));
                } else {
                    productTotal.setTempTotalSaleCount(DecimalUtils.subtract2(productTotal.getTempTotalSaleCount(), cartProduct.getTempSaleCount()));
                    productTotal.setTempTotalSaleWeight(DecimalUtils.subtract2(productTotal.getTempTotalSaleWeight(), DecimalUtils.subtractAll(cartProduct.getTempSaleWeight(), cartProduct.getPeelWeight(), cartProduct.getPeelWeight2())));
                }
            }

            // Counts the lines still left for the base product to decide whether its totals entry
            // can go.
            int packageCount = 0;
            int unpackCount = 0;
            for (Product product : cartProducts) {
                if (product.getId().startsWith(productId)) {
                    if (product.isUnpackSale()) {
                        unpackCount++;
                    } else {
                        packageCount++;
                    }
                }
            }
            IndexedItem<Product> returnProduct = findReturnProduct(cartProduct.getId());
            // When no line of the product is left, its totals entry is removed and the grid item's
            // temp fields are cleared with warnings turned back on. For example, deleting the only
            // line of p1 leaves 0 and 0, so p1 resets.
            if (packageCount < 1 && unpackCount < 1) {
                productTotals.remove(productId);
                if (returnProduct != null) {
                    Product product = returnProduct.getObj();
                    product.setShowInventoryFloatWarning(true);
                    product.setShowInventoryWarning(true);

                    product.setTempSaleCount(null);
                    product.setTempSaleWeight(null);
                    product.setTempSalePrice(null);
                    product.setTempTotalPrice(null);

                    product.setUnpackSale(false);
                    product.setTempUnpackCount(null);
                    product.setTempUnpackWholeCount(null);

                    product.setTempTotalSaleCount(null);
                    product.setTempTotalSaleWeight(null);
                    product.setTempTotalUnpackCount(null);
                    product.setTempTotalUnpackWholeCount(null);

                    product.setTempUnpackInventoryCount(null);

                    returnAdapter.notifyItemChanged(returnProduct.getIndex());
                }
            } else if (returnProduct != null) {
                Product product = returnProduct.getObj();
                if (productTotal != null) {
                    product.setTempTotalSaleCount(productTotal.getTempTotalSaleCount());
                    product.setTempTotalSaleWeight(productTotal.getTempTotalSaleWeight());

                    product.setTempTotalUnpackCount(productTotal.getTempTotalUnpackCount());
                }
                returnAdapter.notifyItemChanged(returnProduct.getIndex());
            }
        }
    }


    /**
     * Keeps the cart panel in step with cartProducts. An empty cart hides the panel, clears the
     * customer and reloads config, types and products; a non-empty cart shows it and assigns the
     * default customer if none is set.
     */
    public void updateCartVisibility() {
        if (cartProducts.isEmpty()) {
            binding.layoutCart.setVisibility(View.GONE);
            binding.layoutCartBottom.setVisibility(View.GONE);

            clearVip();

            loadTenantConfig();

            productPresenter.showProductTypes();
            productPresenter.filterProducts(selectedTypeId, true, searchKeyword);
        } else {
            binding.layoutCart.setVisibility(View.VISIBLE);
            binding.layoutCartBottom.setVisibility(View.VISIBLE);

            if (selectedVip == null) {
                selectedVip = defaultVip;
                binding.tvVipName.setText(selectedVip.getVipName());
                binding.tvVipTimes.setText("");
                binding.tvVipTimes.setVisibility(View.GONE);
                binding.ivClearVip.setVisibility(View.GONE);
            }
        }

        // Runs in both branches, because every caller changes cartProducts just before.
        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the customer's purchase counts for the month and the year, with 0 for a missing value.
     */
    @Override
    public void showVip(Vip vip) {
        binding.tvVipTimes.setText("本月第" + NullableValues.intValueOrZero(vip.getMonthBoughtTimes())
                + "次 累计第" + NullableValues.intValueOrZero(vip.getYearBoughtTimes()) + "次");
        binding.tvVipTimes.setVisibility(View.VISIBLE);
    }


}
