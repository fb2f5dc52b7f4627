/*
 * Turns the sale bill passed in the intent into editable cart lines and lets the user change them
 * before saving through a confirm dialog. A presenter supplies the product type chips, the product
 * grid, a full product map and the running money and count summary through the view callbacks this
 * activity overrides. Lines added through addProductToSale come back to this screen as
 * EVENT_HANDLE_PRODUCT messages tagged with this screen's position. That handler inserts the line
 * in the cart and rebuilds the per-product totals kept in cartSummaryMap. Those totals are copied
 * onto grid products and dialog products so that stock checks and grid badges take account of what
 * the cart already holds. Whenever the cart becomes empty, tenant config, types and products are
 * reloaded; sync events and focus changes also reload, but only while the cart is empty.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.content.DialogInterface;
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
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.databinding.ActivitySaleGdReviseBinding;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.adapter.out.SaleAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SaleGdDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPriceDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleGdReviseDialogFragment;
import com.belmero.czb.hd.support.aspect.SingleClick;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleGdReviseActivity extends BaseActivity<ActivitySaleGdReviseBinding> implements ProductSummaryView {

    /**
     * Chip list shown by productTypeAdapter; showProductTypes refills it in place so the adapter
     * keeps working on the same list object.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * Ids of productTypes in the same order, so indexOf on a type id gives its chip position.
     */
    private List<String> productTypeIds = new ArrayList<>();
    /**
     * Grid list shared with saleAdapter; showProducts clears and refills this same list, so the
     * adapter must not be given a new list.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Cart lines shared with shopCartAdapter, so shopCartAdapter.remove edits this list directly.
     * An unpack line's id is the product id plus AppFlags.unpackSuffix, and the code recovers the
     * base id by taking the text before the first "-".
     */
    private List<Product> cartProducts = new ArrayList<>();

    /**
     * Every product, keyed by id, refreshed by onAllProductsLoaded. Cart lines are validated
     * against it before editing and saving.
     */
    private Map<String, Product> productMap = new HashMap<>();

    /**
     * Created in initData with this activity as its view; its results come back through
     * showProductTypes, showProducts, onAllProductsLoaded and showSummary.
     */
    private ProductSummaryPresenter presenter;

    /**
     * Bill being revised; a null extra stops initData after an error dialog.
     */
    private Sale saleRecord;

    private CommonProductTypeHorAdapter productTypeAdapter;
    private SaleShopCartAdapter shopCartAdapter;
    private SaleAdapter saleAdapter;

    private String currentTypeId;
    /**
     * Filled by showSummary; only saleMoney is range-checked on confirm, while all three are added
     * together for the confirm button text.
     */
    private double saleMoney, basketMoney, extraMoney;
    /**
     * Null or empty means no keyword filter; it is passed on every filterProducts call.
     */
    private String searchKeyword;

    // 是否允许负库存
    private boolean allowNegativeInventory;
    // 负库存提醒
    private boolean negativePrompt, warningShowing;

    // 是否允许添加篮子费
    private boolean allowBasket;
    // 是否允许添加去皮费
    private boolean allowPeel;
    // 是否允许添加额外费用
    private boolean allowExtra;

    private boolean allowFreePrice;

    /**
     * Per base product id, a holder Product that carries the stock snapshot taken when the product
     * first entered the cart, plus the cart's running totals: sale count, net sale weight, unpack
     * count, whole packages opened and the loose unpacked remainder. An entry is removed when the
     * product's last line leaves the cart.
     */
    private Map<String, Product> cartSummaryMap = new HashMap<>();

    @OnClick({R.id.iv_close, R.id.iv_clear_cart, R.id.tv_confirm, R.id.iv_clear_search, R.id.tv_search_text})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing needs confirmation because the revised lines exist only in memory until
                // they are saved.
                new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content("是否放弃修改单据")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            finish();
                        })
                        .negativeText("取消")
                        .build().show();
                break;

            case R.id.iv_clear_cart:
                new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content("确认清空选择商品？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // The summary map and the cart are cleared together so that no stale
                            // totals outlive their lines; refreshCartState then sees an empty cart
                            // and reloads config, types and products.
                            cartSummaryMap.clear();
                            cartProducts.clear();
                            refreshCartState();
                            presenter.computeStatistics(cartProducts);
                        })
                        .negativeText("取消")
                        .build().show();
                break;

            case R.id.tv_confirm:
                // An empty cart cannot be saved.
                if (cartProducts.size() == 0) {
                    showToastMessage("请选择商品");
                    return;
                }
                // Only the goods amount is checked here, and it must lie between 0 and 9999999.99
                // inclusive.
                if (saleMoney < 0) {
                    showToastMessage("金额不能小于0");
                    return;
                }
                if (saleMoney > 9999999.99) {
                    showToastMessage("数值过大，请分步操作！");
                    return;
                }

                // Each line is checked before saving; the first failing line stops the save with
                // an alert naming its code and name.
                for (Product cp : cartProducts) {
                    if (NullableValues.getBooleanOrDefault(cp.getDelFlag(), false)) {
                        showAlertDialog("[" + cp.getProductCode() + " " + cp.getProductName() + "]商品已删除");
                        return;
                    }

                    // Unpack lines carry a suffixed id, so the part before the first "-" is used
                    // to look the product up in productMap.
                    String pid = cp.getId();
                    if (pid.contains("-")) {
                        pid = pid.split("-")[0];
                    }
                    Product fp = productMap.get(pid);
                    // A product missing from the loaded product map is reported the same way as
                    // one flagged as deleted.
                    if (fp == null) {
                        showAlertDialog("[" + cp.getProductCode() + " " + cp.getProductName() + "]商品已删除");
                        return;
                    }
                    // For an unpack line, the unpack mode recorded on the line must still match
                    // the product's current mode.
                    if (cp.isUnpackSale() && !Objects.equals(cp.getUnpackMode(), fp.getUnpackMode())) {
                        showAlertDialog("拆分方式已更改");
                        return;
                    }
                }

                // The dialog receives the original record and the current lines; after a save it
                // posts a cart clear and a document refresh, then opens the document list.
                DialogUtils.showDialog(this, SaleGdDialogFragment
                        .newInstance(saleRecord, cartProducts, true)
                        .setSaveListener(() -> {
                            // EVENT_PRODUCT_CLEAR is also received by this activity's own BusEvent
                            // subscriber, which empties the cart and summary.
                            EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                            EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                            ActivityNavigator.start(this, SaleGdDocActivity.class);
                        }));
                break;

            case R.id.tv_search_text:
            case R.id.iv_clear_search:
                // The popup hands back the new keyword, and refreshSearchText then refilters the
                // grid.
                ProductSearchPopup.show(this, searchKeyword, k -> {
                    searchKeyword = k;
                    refreshSearchText();
                });
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_gd_revise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the null check below, so the early return still leaves the matching
        // unregister in onDestroy valid.
        EventBus.getDefault().register(this);

        // Expected as a Serializable extra under the key "SALE".
        saleRecord = (Sale) getIntent().getSerializableExtra("SALE");
        if (saleRecord == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.tvSaleInfo.setText(DateUtils.format(saleRecord.getCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH)
                + "\n" + saleRecord.getSaleCode());

        // The last chosen product type is reused; showProductTypes falls back to the first type
        // when this id is not in the list.
        currentTypeId = SpUtils.getString("lastProductType");
        // Config flags are stored as strings and count as on only when equal to "1"; negative
        // inventory is off by default, the rest are on by default.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");
        // The presenter must exist before loadTenantConfig and the loads below, because the
        // results arrive through this activity's view callbacks.
        presenter = new ProductSummaryPresenter(this, this);
        loadTenantConfig();
        presenter.showProductTypes();
        presenter.filterProducts(currentTypeId, true, searchKeyword);
        presenter.loadAllProducts();

        binding.tvVipName.setText(saleRecord.getVipName());

        // currentId is the product id of the previous bill line. lastUnpackInventory is the loose
        // unpacked stock left over after that line, so consecutive unpack lines of one product use
        // up the same remainder in turn.
        String currentId = null;
        Double lastUnpackInventory = null;
        for (SaleDetailInfo item : saleRecord.getProductList()) {
            // A new product id starts its remainder again from the product's own unpack inventory.
            if (currentId != null && !Objects.equals(currentId, item.getProductId())) {
                lastUnpackInventory = null;
            }
            // Each bill line becomes a cart Product marked as revise data and as coming from a
            // sale product, which later clicks use to recheck it against productMap.
            Product p = new Product();
            ProductCopier.copy(p, item);
            p.setId(item.getProductId());
            p.setProductName(item.getProductName());
            p.setProductCode(item.getProductCode());
            p.setSaleMode(item.getSaleMode());
            p.setUnpackSale(item.getUnpackFlag());
            p.setUnpackSpec(item.getProductUnpackSpec());
            p.setPackageWeight(item.getPackageWeight());
            p.setDelFlag(item.getProductDelFlag());
            p.setEnableFlag(true);
            p.setReviseData(true);
            p.setFromSaleProduct(true);

            // 填充商品数据
            Product product = productMap.get(item.getProductId());
            // When the product is in productMap, current stock, prices, supply mode, basket,
            // extra, peel and stock-warning settings come from it; otherwise they keep whatever
            // ProductCopier.copy set.
            if (product != null) {
                p.setInventoryWeight(product.getInventoryWeight());
                p.setInventoryCount(product.getInventoryCount());
                p.setUnpackInventory(product.getUnpackInventory());
                p.setPackagePrice(product.getPackagePrice());
                p.setWeightPrice(product.getWeightPrice());
                p.setSupplyMode(product.getSupplyMode());
                p.setBasketTypeId(product.getBasketTypeId());
                p.setUnitBasketPrice(product.getUnitBasketPrice());
                p.setExtraPrice(product.getExtraPrice());
                p.setUnitPeelWeight(product.getUnitPeelWeight());
                p.setShowInventoryWarning(product.getShowInventoryWarning());
                p.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
                p.setMaxInventoryCount(product.getMaxInventoryCount());
                p.setMinInventoryCount(product.getMinInventoryCount());
            }

            // 计价方式未定义的数据跳过，不添加
            if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
                // A plain line whose sale mode maps to ProductKind.NONE is dropped, and the
                // continue also skips the summary update at the end of the loop.
                if (ProductKind.of(p.getSaleMode()) == ProductKind.NONE) {
                    continue;
                }
                // Only WEIGHT and PACKAGE set price, total and weight; any other kind keeps just
                // the count.
                p.setTempSaleCount(item.getProductCount());
                if (ProductKind.of(p.getSaleMode()) == ProductKind.WEIGHT) {
                    p.setEnablePeel(item.getPeelFlag());
                    if (NullableValues.getBooleanOrDefault(p.getEnablePeel(), false)) {
                        p.setPeelCount(item.getPeelCount());
                        p.setUnitPeelWeight(item.getUnitPeelWeight());
                        // Peel weight is peel count times unit peel weight, e.g. 3 trays at 0.2
                        // give 0.6.
                        p.setPeelWeight(DecimalUtils.multiplyRounded2(item.getPeelCount(), item.getUnitPeelWeight()));
                    }
                    p.setEnablePeel2(item.getPeelFlag2());
                    if (NullableValues.getBooleanOrDefault(p.getEnablePeel2(), false)) {
                        p.setPeelWeight2(item.getPeelWeight2());
                    }
                    p.setTempSalePrice(item.getProductPrice());
                    // The total uses the net product weight, e.g. 10 × 3.5 = 35.00, while the
                    // stored sale weight is gross: 10 plus peel weights 0.6 and 0.4 gives 11.
                    p.setTempTotalPrice(DecimalUtils.multiplyRounded2(item.getProductWeight(), item.getProductPrice()));
                    p.setTempSaleWeight(DecimalUtils.sum(item.getProductWeight(), item.getPeelWeight(), item.getPeelWeight2()));
                } else if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                    // Package lines price by count: 4 pieces at 12.5 give 50.00, and the bill's
                    // weight is kept as it stands.
                    p.setTempSalePrice(item.getProductPrice());
                    p.setTempTotalPrice(DecimalUtils.multiplyRounded2(p.getTempSaleCount(), p.getTempSalePrice()));
                    p.setTempSaleWeight(item.getProductWeight());
                }
                // Basket fields are filled only when the basket flag is set; basket money is count
                // × unit price, e.g. 2 × 5 = 10.
                p.setEnableBasket(item.getBasketFlag());
                if (NullableValues.getBooleanOrDefault(p.getEnableBasket(), false)) {
                    p.setBasketTypeId(item.getBasketTypeId());
                    p.setBasketTypeName(item.getBasketTypeName());
                    p.setBasketCount(item.getBasketCount());
                    p.setUnitBasketPrice(item.getUnitBasketPrice());
                    p.setBasketMoney(DecimalUtils.multiplyRounded2(item.getBasketCount(), item.getUnitBasketPrice()));
                }

                // Extra fee is count × price in the same way, and only when the extra flag is set.
                p.setEnableExtra(item.getExtraFlag());
                if (NullableValues.getBooleanOrDefault(p.getEnableExtra(), false)) {
                    p.setExtraCount(item.getExtraCount());
                    p.setExtraPrice(item.getExtraPrice());
                    p.setExtraMoney(DecimalUtils.multiplyRounded2(item.getExtraCount(), item.getExtraPrice()));
                }

                cartProducts.add(p);
            } else {
                // The unpack suffix keeps this line apart from a plain line of the same product in
                // the cart and in the id lookups.
                p.setId(p.getId() + AppFlags.unpackSuffix);
                p.setTempUnpackCount(item.getUnpackCount());
                p.setTempSalePrice(item.getProductPrice());
                // An unpack line's total is unpack count × price, e.g. 3 × 2.5 = 7.50.
                p.setTempTotalPrice(DecimalUtils.multiplyRounded2(p.getTempUnpackCount(), p.getTempSalePrice()));
                p.setUnpackMode(item.getUnpackMode());

                p.setUnpackSale(true);
                cartProducts.add(p);

                double unpackInventory = 0;
                double totalUnpackWholeCount = 0, totalTempUnpackCount = 0;
                double unpackSpec = 0;
                // The first unpack line of a product starts from the product's unpack inventory;
                // later ones start from the remainder left by the line before.
                if (lastUnpackInventory == null) {
                    unpackInventory = NullableValues.doubleValueOrZero(p.getUnpackInventory());
                } else {
                    unpackInventory = NullableValues.doubleValueOrZero(lastUnpackInventory);
                }
                totalTempUnpackCount = item.getUnpackCount();
                unpackSpec = p.getUnpackSpec();
                // Worked case: remainder 3, unpack count 10, spec 4. The excess 7 needs ceil(7 /
                // 4) = 2 whole packages, and 7 % 4 = 3, so 4 − 3 = 1 loose unit is left. An excess
                // of 8 gives 2 packages and 0 left. A count of 2 uses no package and leaves 1.
                if (totalTempUnpackCount > unpackInventory) {
                    totalUnpackWholeCount = Math.ceil(DecimalUtils.subtract2(totalTempUnpackCount, unpackInventory) / unpackSpec);
                    double m = DecimalUtils.subtract2(totalTempUnpackCount, unpackInventory) % unpackSpec;
                    if (m == 0) {
                        lastUnpackInventory = 0.0;
                    } else {
                        lastUnpackInventory = DecimalUtils.subtract2(unpackSpec, m);
                    }
                } else {
                    lastUnpackInventory = DecimalUtils.subtract2(unpackInventory, totalTempUnpackCount);
                }

                // Whole packages opened and loose units left are stored on the line for the split
                // dialog and the totals.
                p.setTempUnpackWholeCount(totalUnpackWholeCount);
                p.setTempUnpackInventoryCount(lastUnpackInventory);
            }

            // The summary entry takes its stock snapshot from the first line of the product and
            // then accumulates every later line of that product.
            Product cs = cartSummaryMap.get(item.getProductId());
            if (cs == null) {
                cs = new Product();
                cs.setId(item.getProductId());
                cs.setSupplyMode(p.getSupplyMode());
                cs.setInventoryCount(p.getInventoryCount());
                cs.setInventoryWeight(p.getInventoryWeight());
                cs.setUnpackInventory(p.getUnpackInventory());
                cs.setUnpackSpec(p.getUnpackSpec());
            }
            cartSummaryMap.put(item.getProductId(), cs);
            // Unpack lines add to the unpack counts, package supply adds to the count, and any
            // other supply mode adds net weight.
            if (p.isUnpackSale()) {
                cs.setTempTotalUnpackCount(DecimalUtils.add2(cs.getTempTotalUnpackCount(), p.getTempUnpackCount()));
                cs.setTempTotalUnpackWholeCount(DecimalUtils.add2(cs.getTempTotalUnpackWholeCount(), p.getTempUnpackWholeCount()));
            } else if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                cs.setTempTotalSaleCount(DecimalUtils.add2(cs.getTempTotalSaleCount(), p.getTempSaleCount()));
            } else {
                // Net weight is the gross sale weight minus both peel weights, the reverse of how
                // the gross figure was built above.
                cs.setTempTotalSaleWeight(DecimalUtils.add2(cs.getTempTotalSaleWeight(), DecimalUtils.subtractAll(p.getTempSaleWeight(), p.getPeelWeight(), p.getPeelWeight2())));
            }

            // This runs for plain lines too, where lastUnpackInventory may still be null.
            cs.setTempUnpackInventoryCount(lastUnpackInventory);
            currentId = item.getProductId();
        }

        // The first load in this method ran while the cart was still empty. Products are reloaded
        // now that the cart holds the revised lines, and showProducts overlays the cart totals
        // onto them.
        presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), searchKeyword);
        // Shows or hides the cart panels for the loaded lines, and the statistics call fills the
        // totals and the confirm button.
        refreshCartState();
        presenter.computeStatistics(cartProducts);
    }

    @Override
    protected void init() {
        // Centered horizontal chip row; the grid below uses three columns.
        binding.rvProductType.setLayoutManager(new CenterLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvProductType.addOnScrollListener(new SaleGdReviseScrollListener(this));

        binding.rvShopCart.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShopCart.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        binding.rvProducts.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(binding.rvProducts);

        // Clearing the search text resets the keyword and refilters.
        binding.tvSearchText.setOnClearBtnClickListener(v -> {
            searchKeyword = null;
            refreshSearchText();
        });
        initProductTypeAdapter();
        initShopCartAdapter();
        initSaleAdapter();
    }

    /**
     * Selects the first known type, or null when none are loaded yet; showProductTypes later
     * corrects the selection once types arrive.
     */
    private void initProductTypeAdapter() {
        currentTypeId = productTypeIds.isEmpty() ? null : productTypeIds.get(0);
        productTypeAdapter = new CommonProductTypeHorAdapter(this, productTypes, currentTypeId);
        productTypeAdapter.bindToRecyclerView(binding.rvProductType);
        // Tapping the already selected chip does nothing; any other chip changes the type and
        // refilters, and the grid scrolls to the top when the new list arrives.
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductType pt = productTypes.get(position);
            if (currentTypeId.equals(pt.getId())) {
                return;
            }
            binding.rvProductType.smoothScrollToPosition(position);
            // Consumed by showProducts, not here, because the filtered list arrives later.
            scrollToTopPending = true;
            currentTypeId = pt.getId();
            productTypeAdapter.setSelectedId(currentTypeId);
            productTypeAdapter.notifyDataSetChanged();
            presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), searchKeyword);
        });
    }

    /**
     * Set when the product type changes and consumed by showProducts, so the grid scrolls to
     * the top only after the new list arrives.
     */
    private boolean scrollToTopPending = false;

    /**
     * Rebuilds the id list and the chip list in step, so position i in each refers to the same
     * type.
     */
    @Override
    public void showProductTypes(List<ProductType> list) {
        productTypeIds.clear();
        for (ProductType t : list) {
            productTypeIds.add(t.getId());
        }
        productTypes.clear();
        productTypes.addAll(list);

        // A saved type that no longer exists falls back to the first type at index 0, or to null
        // when the list is empty.
        int index = productTypeIds.indexOf(currentTypeId);
        if (index == -1) {
            currentTypeId = productTypeIds.isEmpty() ? null : productTypeIds.get(0);
            index = 0;
        }

        productTypeAdapter.setSelectedId(currentTypeId);
        productTypeAdapter.notifyDataSetChanged();
        binding.rvProductType.smoothScrollToPosition(index);
    }

    /**
     * Tapping a row opens its edit or split dialog, and the child views handle removal.
     */
    private void initShopCartAdapter() {
        shopCartAdapter = new SaleShopCartAdapter(cartProducts);
        shopCartAdapter.bindToRecyclerView(binding.rvShopCart);
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> {
            shopCartAdapterItemClick(position);
        });
        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onShopCartItemChildClick(view, position);
        });
    }

    /**
     * Grid products whose sale mode maps to NONE ignore every tap.
     */
    private void initSaleAdapter() {
        saleAdapter = new SaleAdapter(this, products);
        saleAdapter.bindToRecyclerView(binding.rvProducts);
        saleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ProductKind.of(products.get(position).getSaleMode()) == ProductKind.NONE) {
                return;
            }
            adapterItemClick(position);
        });
        saleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product p = products.get(position);
            ProductKind saleMode = ProductKind.of(p.getSaleMode());
            if (saleMode == ProductKind.NONE) {
                return;
            }

            switch (view.getId()) {
                case R.id.btn_buy:
                    // Quick add: a package product with a nonzero temp price and no basket or
                    // extra fee is added one piece at a time without opening a dialog; every other
                    // case opens the edit dialog.
                    if (saleMode == ProductKind.PACKAGE) {
                        if (NullableValues.getDoubleOrDefault(p.getTempSalePrice(), 0.0) != 0
                                && !NullableValues.getBooleanOrDefault(p.getEnableBasket(), false)
                                && !NullableValues.getBooleanOrDefault(p.getEnableExtra(), false)) {
                            addProductByIndex(position);
                            return;
                        }
                    }
                    adapterItemClick(position);
                    break;

                case R.id.product_icon:
                    // Editing a price is allowed only while the cart is empty; otherwise
                    // isCartEmpty shows a toast.
                    if (!isCartEmpty()) return;

                    EventMessage em = new EventMessage();
                    em.object = p;
                    em.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                    EventBus.getDefault().post(em);
                    break;

                // The unpack button opens the split dialog for a new or existing unpack line.
                case R.id.btn_unpackSale:
                    openSplitConfirm(position);
                    break;
            }
        });
    }

    /**
     * Fresh products carry no cart state, so each one that is in the cart gets the summary's stock
     * snapshot and totals before it is shown.
     */
    @Override
    public void showProducts(List<Product> list) {
        for (Product p : list) {
            Product cs = cartSummaryMap.get(p.getId());
            if (cs != null) {
                p.setInventoryCount(cs.getInventoryCount());
                p.setInventoryWeight(cs.getInventoryWeight());
                p.setUnpackInventory(cs.getUnpackInventory());
                p.setTempTotalSaleCount(cs.getTempTotalSaleCount());
                p.setTempTotalSaleWeight(cs.getTempTotalSaleWeight());
                p.setTempTotalUnpackCount(cs.getTempTotalUnpackCount());
                p.setTempTotalUnpackWholeCount(cs.getTempTotalUnpackWholeCount());
                p.setTempUnpackInventoryCount(cs.getTempUnpackInventoryCount());
            }
        }
        products.clear();
        products.addAll(list);
        saleAdapter.notifyDataSetChanged();
        // The scroll to the top happens at most once for each type change.
        if (scrollToTopPending) {
            binding.rvProducts.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    /**
     * Regaining focus reloads config, types and products, but only while the cart is empty, so
     * lines already in the cart are not reloaded under the user.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && cartProducts.size() == 0) {
            loadTenantConfig();
            presenter.showProductTypes();
            presenter.filterProducts(currentTypeId, true, searchKeyword);
            presenter.loadAllProducts();
        }
    }

    @Override
    public void showCount(long time) {
    }

    /**
     * The line total counts cart lines, not pieces.
     */
    @Override
    public void showSummary(SummaryData summary) {
        binding.tvProductCount.setText("合计: " + cartProducts.size());

        String sc = "";
        // With unpacked pieces the count reads "sale(unpack)件", e.g. 3 and 2 give "3(2)件". Without
        // them only a nonzero count is shown, and weight is appended when either weight is
        // nonzero.
        if (summary.getUnpackSaleCount() != 0) {
            sc = DecimalUtils.formatPlain(summary.getSaleCount()) + "("
                    + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" + "件";
        } else {
            if (summary.getSaleCount() != 0) {
                sc = DecimalUtils.formatPlain(summary.getSaleCount()) + "件";
            }
        }
        if (summary.getSaleWeight() != 0 || summary.getUnpackSaleWeight() != 0) {
            sc += DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()) + AppHelper.getWeightUnit();
        }
        binding.tvTotalSaleCount.setText(sc);

        // Kept for the confirm checks; the button shows the three amounts summed as fixed
        // two-decimal text.
        saleMoney = summary.getSaleMoney();
        basketMoney = summary.getBasketTotalMoney();
        extraMoney = summary.getExtraMoney();
        binding.tvConfirm.setText("确定 " + DecimalUtils.sumFixed2String(saleMoney, basketMoney, extraMoney));
    }

    // region EventBus Subscribe
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.eventCode) {
            // Messages for other screens are ignored, because the filter uses
            // BillScreen.SALE_GD_REVISE's ordinal as the tag set by addProductToSale.
            case EVENT_HANDLE_PRODUCT:
                // 收单开单选取商品
                if (msg.position != BillScreen.SALE_GD_REVISE.ordinal()) {
                    return;
                }
                // needScrollToLast decides whether the cart scrolls to its end after the insert.
                Product p = (Product) msg.object;
                boolean needScrollToLast = true;
                // With multi-open on, a message that comes from the shop list inserts nothing and
                // does not scroll; only the totals below are recomputed.
                if (NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
                    if (msg.isFromShopList) {
                        needScrollToLast = false;
                    } else {
                        // A new unpack line goes right after the last line with the same id,
                        // otherwise right after the last plain line of the product, otherwise at
                        // the end.
                        if (p.getId().contains(AppFlags.unpackSuffix)) {
                            IndexedItem<Product> revealed = findCartProductIndex(p.getId(), true);
                            if (revealed != null) {
                                cartProducts.add(revealed.getIndex() + 1, p);
                            } else {
                                IndexedItem<Product> item = findCartProductIndex(p.getId().split("-")[0], true);
                                if (item != null) {
                                    cartProducts.add(item.getIndex() + 1, p);
                                } else {
                                    cartProducts.add(p);
                                }
                            }
                        } else {
                            // A new plain line goes right after the last line with the same id,
                            // otherwise right before the first unpack line of the product,
                            // otherwise at the end, so plain lines stay ahead of unpack lines.
                            IndexedItem<Product> noRevealed = findCartProductIndex(p.getId(), true);
                            if (noRevealed != null) {
                                cartProducts.add(noRevealed.getIndex() + 1, p);
                            } else {
                                IndexedItem<Product> item = findCartProductIndex(p.getId() + AppFlags.unpackSuffix, false);
                                if (item != null) {
                                    cartProducts.add(item.getIndex(), p);
                                } else {
                                    cartProducts.add(p);
                                }
                            }
                        }
                    }
                } else {
                    // 不开启多开 禁止重复开单
                    if (findCartProductIndex(p.getId(), false) != null) {
                        // With multi-open off, a line with this id already in the cart is not
                        // added again. Through addProductToSale that existing line is the very
                        // object p, edited in place.
                        needScrollToLast = false;
                    } else {
                        // A new unpack line goes after the first plain line of the product, and a
                        // new plain line goes before its unpack line, otherwise at the end.
                        if (p.getId().contains(AppFlags.unpackSuffix)) {
                            IndexedItem<Product> revealed = findCartProductIndex(p.getId().split("-")[0], false);
                            if (revealed != null) {
                                cartProducts.add(revealed.getIndex() + 1, p);
                            } else {
                                cartProducts.add(p);
                            }
                        } else {
                            IndexedItem<Product> noRevealed = findCartProductIndex(p.getId() + AppFlags.unpackSuffix, false);
                            if (noRevealed != null) {
                                cartProducts.add(noRevealed.getIndex(), p);
                            } else {
                                cartProducts.add(p);
                            }
                        }
                    }
                }

                // 计算同商品信息
                String pid = p.getId();
                // The summary is keyed by the base id, so unpack and plain lines of one product
                // share one entry.
                if (p.getId().contains("-")) {
                    pid = p.getId().split("-")[0];
                }

                // A first line of a product creates the entry and takes the stock snapshot from
                // this message's product.
                Product cartSummary = cartSummaryMap.get(pid);
                if (cartSummary == null) {
                    cartSummary = new Product();
                    cartSummary.setId(pid);
                    cartSummary.setInventoryCount(p.getInventoryCount());
                    cartSummary.setInventoryWeight(p.getInventoryWeight());
                    cartSummary.setUnpackInventory(p.getUnpackInventory());
                    cartSummary.setUnpackSpec(p.getUnpackSpec());
                }
                cartSummaryMap.put(pid, cartSummary);

                // Totals are rebuilt from scratch over every cart line whose id starts with the
                // base id, not adjusted by difference, so edited lines are counted with their new
                // values.
                double unpackCount = 0, unpackWholeCount = 0, saleCount = 0, saleWeight = 0;
                for (Product cp : cartProducts) {
                    if (cp.getId().startsWith(pid)) {
                        if (cp.isUnpackSale()) {
                            unpackCount = DecimalUtils.add2(unpackCount, cp.getTempUnpackCount());
                            unpackWholeCount = DecimalUtils.add2(unpackWholeCount, cp.getTempUnpackWholeCount());
                        } else {
                            if (UnitType.of(cp.getSupplyMode()) == UnitType.PACKAGE) {
                                saleCount = DecimalUtils.add2(saleCount, cp.getTempSaleCount());
                            } else {
                                saleWeight = DecimalUtils.add2(saleWeight, DecimalUtils.subtractAll(cp.getTempSaleWeight(), cp.getPeelWeight(), cp.getPeelWeight2()));
                            }
                        }
                    }
                }
                // Only an unpack line updates the loose remainder, and it takes that value from
                // the line just handled.
                if (p.isUnpackSale()) {
                    cartSummary.setTempUnpackInventoryCount(p.getTempUnpackInventoryCount());
                }
                cartSummary.setTempTotalUnpackWholeCount(unpackWholeCount);
                cartSummary.setTempTotalUnpackCount(unpackCount);
                cartSummary.setTempTotalSaleCount(saleCount);
                cartSummary.setTempTotalSaleWeight(saleWeight);

                // The grid product gets the same totals so its badge and stock checks match the
                // cart without a reload.
                IndexedItem<Product> productItem = findProductIndex(p.getId());
                if (productItem != null) {
                    Product product = productItem.getObj();
                    product.setTempTotalUnpackWholeCount(unpackWholeCount);
                    product.setTempTotalUnpackCount(unpackCount);
                    product.setTempUnpackInventoryCount(cartSummary.getTempUnpackInventoryCount());
                    product.setTempTotalSaleCount(saleCount);
                    product.setTempTotalSaleWeight(saleWeight);
                }

                refreshCartState();
                presenter.computeStatistics(cartProducts);
                saleAdapter.notifyDataSetChanged();
                // Posted so the scroll runs after the cart adapter has laid out the new row.
                if (needScrollToLast) {
                    binding.rvShopCart.post(() -> {
                        binding.rvShopCart.smoothScrollToPosition(shopCartAdapter.getData().size() - 1);
                    });
                }
                break;

            case EVENT_SYNC_PRODUCT_TYPE:
                // Product type sync is ignored while lines are in the cart or while offline.
                if (cartProducts.size() != 0) {
                    return;
                }
                if (isNetworkBlocked()) {
                    return;
                }

                presenter.showProductTypes();
                presenter.filterProducts(currentTypeId, true, searchKeyword);
                presenter.loadAllProducts();
                break;

            // A product sync refreshes the grid and the product map under the same two guards.
            case EVENT_SYNC_PRODUCT:
                if (cartProducts.size() != 0) {
                    return;
                }
                if (isNetworkBlocked()) {
                    return;
                }

                presenter.filterProducts(currentTypeId, true, searchKeyword);
                presenter.loadAllProducts();
                break;

            // Tenant config is reread only when the cart is empty and the device is online.
            case EVENT_SYNC_TENANT_CONFIG:
                if (cartProducts.size() != 0) {
                    return;
                }
                if (isNetworkBlocked()) {
                    return;
                }

                loadTenantConfig();
                break;

            // Opened from the grid icon, which is allowed only with an empty cart.
            case EVENT_SHOW_PRODUCT_PRICE_DIALOG:
                SaleProductPriceDialogFragment fragment = SaleProductPriceDialogFragment
                        .newInstance((Product) msg.object);
                // The edited prices, package weight, sale mode and multi flag are copied onto the
                // first grid product with the same id and saved through ProductDao; the loop stops
                // at that product.
                fragment.setOnProductOprListener(pd -> {
                    for (Product listProduct : products) {
                        if (!listProduct.getId().equals(pd.getId())) {
                            continue;
                        }
                        listProduct.setWeightPrice(pd.getWeightPrice());
                        listProduct.setPackagePrice(pd.getPackagePrice());
                        listProduct.setPackageWeight(pd.getPackageWeight());
                        listProduct.setSaleMode(pd.getSaleMode());
                        listProduct.setMultiFlag(pd.getMultiFlag());
                        ProductDao.create().upsert(listProduct);
                        break;
                    }
                    saleAdapter.notifyDataSetChanged();
                });
                // After the dialog closes, everything is reloaded if the cart is still empty, so
                // the grid shows the stored values.
                fragment.setOnDismissListener(dialog -> {
                    if (!cartProducts.isEmpty()) return;

                    loadTenantConfig();
                    presenter.showProductTypes();
                    presenter.filterProducts(currentTypeId, true, searchKeyword);
                    presenter.loadAllProducts();
                });
                DialogUtils.showDialog(this, fragment);
                break;

            default:
                break;
        }
    }

    /**
     * EVENT_PRODUCT_CLEAR empties the cart and summary the same way the clear-cart button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent tag) {
        if (tag == BusEvent.EVENT_PRODUCT_CLEAR) {
            cartSummaryMap.clear();
            cartProducts.clear();
            refreshCartState();
            presenter.computeStatistics(cartProducts);
        }
    }

    /**
     * Pairs with the register at the start of initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    // endregion

    @Override
    public void onAllProductsLoaded(List<Product> data) {
        // Rebuilt from scratch on each load, so a product that has since been removed disappears
        // from the map and then fails the deleted checks.
        productMap.clear();
        for (Product p : data) {
            productMap.put(p.getId(), p);
        }
    }

    /**
     * Back needs the same confirmation as the close button.
     */
    @Override
    public void onBackPressedSupport() {
        new MaterialDialog.Builder(this)
                .title("系统提示")
                .content("是否放弃修改单据？")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    finish();
                })
                .negativeText("取消")
                .build().show();
    }

    /**
     * Besides toggling the cart panels, an empty cart triggers a full reload of config, types,
     * products and the product map, and the cart list is always redrawn.
     */
    public void refreshCartState() {
        if (cartProducts.isEmpty()) {
            binding.rlCart.setVisibility(View.GONE);
            binding.rlBottom.setVisibility(View.GONE);
            loadTenantConfig();
            presenter.showProductTypes();
            presenter.filterProducts(currentTypeId, true, searchKeyword);
            presenter.loadAllProducts();
        } else {
            binding.rlCart.setVisibility(View.VISIBLE);
            binding.rlBottom.setVisibility(View.VISIBLE);
        }

        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true for an empty cart; otherwise shows a toast and returns false.
     */
    private boolean isCartEmpty() {
        if (cartProducts.size() == 0) {
            return true;
        } else {
            showToastMessage("当前交易未完成");
            return false;
        }
    }

    /**
     * Accepts a plain or suffixed id and returns the grid product with the base id and its
     * position, or null when the current filter does not show it.
     */
    private IndexedItem<Product> findProductIndex(String pid) {
        if (pid.contains("-")) {
            pid = pid.split("-")[0];
        }
        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i);
            if (p.getId().equals(pid)) {
                return new IndexedItem<>(i, p);
            }
        }
        return null;
    }

    /**
     * 判断商品是否有重复商品
     * @param pid 商品id
     * @param flag 判断重复的商品类型 false:只判断拆零 true:只判断计价
     */
    private boolean hasDuplicateOpen(String pid, boolean flag) {
        // Counts lines whose id starts with pid; the flag picks which kind must appear more than
        // once, e.g. two plain lines return true for flag true.
        int unpackCount = 0;
        int saleCount = 0;
        for (Product cp : cartProducts) {
            if (cp.getId().startsWith(pid)) {
                if (cp.isUnpackSale()) {
                    unpackCount += 1;
                } else {
                    saleCount += 1;
                }
            }
        }
        if (flag) {
            return saleCount > 1;
        } else {
            return unpackCount > 1;
        }
    }

    // region Adapter ItemDone
    /**
     * 商品列表单击
     */
    @SingleClick
    private void adapterItemClick(int position) {
        // Validates the tapped grid product against the cart and productMap, then opens the edit
        // dialog with a product that carries the cart's totals.
        Product p = products.get(position);
        // With multi-open now off, a cart already holding more than one plain line of the product
        // is refused.
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false) && hasDuplicateOpen(p.getId(), true)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        // These checks run only when the product is both in the cart and in productMap.
        Product cp = findCartProduct(p.getId());
        Product fp = productMap.get(p.getId());
        if (cp != null && fp != null) {
            // A product is refused only when its enable flag has changed and the loaded flag is
            // false; a null loaded flag counts as enabled.
            if (!Objects.equals(cp.getEnableFlag(), fp.getEnableFlag())) {
                if (!NullableValues.getBooleanOrDefault(fp.getEnableFlag(), true)) {
                    showAlertDialog("该商品已禁用");
                    return;
                }
            }

            // With multi-open off in the loaded data, the remaining stock, sale mode and package
            // weight are checked.
            if (!NullableValues.getBooleanOrDefault(fp.getMultiFlag(), false)) {
                // Remaining stock is weight minus the cart's net weight for weight supply,
                // otherwise count minus counted pieces minus whole packages opened, e.g. 10 − 7 −
                // 2 = 1. Only a negative result is refused, so zero passes.
                double stockNum = UnitType.of(p.getSupplyMode()) == UnitType.WEIGHT
                        ? DecimalUtils.subtract2(p.getInventoryWeight(), p.getTempTotalSaleWeight())
                        : DecimalUtils.subtractAll(p.getInventoryCount(), p.getTempTotalSaleCount(), p.getTempTotalUnpackWholeCount());
                if (!allowNegativeInventory && stockNum < 0) {
                    showAlertDialog("不允许负库存销售");
                    return;
                }

                // The cart line was priced under one sale mode, so a changed mode or package
                // weight blocks the edit.
                if (!Objects.equals(cp.getSaleMode(), fp.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }
                if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                    if (NullableValues.doubleValueOrZero(cp.getPackageWeight()) != NullableValues.doubleValueOrZero(fp.getPackageWeight())) {
                        showAlertDialog("件重量已改变");
                        return;
                    }
                }
            }
        }

        // The product name is spoken once all checks have passed.
        TtsSpeaker.getInstance().speak(p.getProductName());

        boolean fromSaleCart = false;

        Product dialogProduct = null;
        // With multi-open off the existing cart line is edited in place; with it on, each tap
        // starts a new line.
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            dialogProduct = findCartProduct(p.getId());
        }
        if (dialogProduct != null) {
            fromSaleCart = true;
        } else {
            // The JSON round trip gives the dialog its own copy, so the grid product is not
            // changed; its price is the weight or package price depending on sale mode.
            dialogProduct = JsonUtils.fromJson(JsonUtils.toJson(p), Product.class);
            if (ProductKind.of(p.getSaleMode()) == ProductKind.WEIGHT) {
                dialogProduct.setTempSalePrice(p.getWeightPrice());
            } else {
                dialogProduct.setTempSalePrice(p.getPackagePrice());
            }
        }

        // The cart summary's stock snapshot and totals override the grid values when the product
        // is already in the cart.
        Product cs = cartSummaryMap.get(p.getId());
        if (cs != null) {
            dialogProduct.setInventoryCount(cs.getInventoryCount());
            dialogProduct.setInventoryWeight(cs.getInventoryWeight());
            dialogProduct.setUnpackInventory(cs.getUnpackInventory());

            dialogProduct.setTempTotalSaleCount(cs.getTempTotalSaleCount());
            dialogProduct.setTempTotalSaleWeight(cs.getTempTotalSaleWeight());
            dialogProduct.setTempTotalUnpackCount(cs.getTempTotalUnpackCount());
            dialogProduct.setTempTotalUnpackWholeCount(cs.getTempTotalUnpackWholeCount());
        } else {
            dialogProduct.setInventoryCount(p.getInventoryCount());
            dialogProduct.setInventoryWeight(p.getInventoryWeight());
            dialogProduct.setUnpackInventory(p.getUnpackInventory());
        }

        // The dialog is told whether it edits an existing cart line and whether the cart is empty,
        // plus the three fee permissions.
        DialogUtils.showDialog(this, Product4SaleGdReviseDialogFragment.newInstance(
                dialogProduct, fromSaleCart, cartProducts.isEmpty(), allowBasket, allowPeel, allowExtra));

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * 商品列表单击
     */
    private void addProductByIndex(int position) {
        // Quick add: the same checks as adapterItemClick, then the count of the existing line is
        // raised by one piece without a dialog.
        Product p = products.get(position);
        // With multi-open off, more than one plain line of the product in the cart is refused.
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false) && hasDuplicateOpen(p.getId(), true)) {
            showAlertDialog("多开模式已关闭");
            return;
        }

        // Checks need both the cart line and the loaded product.
        Product cp = findCartProduct(p.getId());
        Product fp = productMap.get(p.getId());
        if (cp != null && fp != null) {
            if (!Objects.equals(cp.getEnableFlag(), fp.getEnableFlag())) {
                if (!NullableValues.getBooleanOrDefault(fp.getEnableFlag(), true)) {
                    showAlertDialog("该商品已禁用");
                    return;
                }
            }

            // Unlike adapterItemClick, the negative-stock check here runs whatever the multi flag
            // is.
            double stockNum = UnitType.of(p.getSupplyMode()) == UnitType.WEIGHT
                    ? DecimalUtils.subtract2(p.getInventoryWeight(), p.getTempTotalSaleWeight())
                    : DecimalUtils.subtractAll(p.getInventoryCount(), p.getTempTotalSaleCount(), p.getTempTotalUnpackWholeCount());
            if (!allowNegativeInventory && stockNum < 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }

            // The sale mode and package weight must still match when multi-open is off in the
            // loaded data.
            if (!NullableValues.getBooleanOrDefault(fp.getMultiFlag(), false)) {
                if (!Objects.equals(cp.getSaleMode(), fp.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }
                if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                    if (NullableValues.doubleValueOrZero(cp.getPackageWeight()) != NullableValues.doubleValueOrZero(fp.getPackageWeight())) {
                        showAlertDialog("件重量已改变");
                        return;
                    }
                }
            }
        }

        // The add starts from the existing line's count when multi-open is off; a new line starts
        // at 0.
        double count = 0;
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            cp = findCartProduct(p.getId());
            if (cp != null) {
                count = NullableValues.doubleValueOrZero(cp.getTempSaleCount());
            }
        }

        // The stock base is weight for weight supply, otherwise count.
        double stockNum = UnitType.of(p.getSupplyMode()) == UnitType.WEIGHT
                ? p.getInventoryWeight() : p.getInventoryCount();
        // Example: stock 5, counted 3, whole packages opened 1 gives newNum 1.
        double newNum = DecimalUtils.subtractAll(stockNum, p.getTempTotalSaleCount(), p.getTempTotalUnpackWholeCount());
        // Without negative stock, newNum ≤ 0 is refused, ≥ 1 adds a piece, and a fraction such as
        // 0.5 sets the count to the stock base.
        if (!allowNegativeInventory) {
            if (newNum <= 0) {
                showAlertDialog("不允许负库存销售");
                return;
            } else if (newNum >= 1) {
                count += 1;
            } else {
                count = stockNum;
            }
        } else {
            // With negative stock allowed the count still stops rising at 99999.
            if (count < 99999) {
                count += 1;
            }
        }

        // 库存提醒
        if (!warningShowing && p.getShowInventoryFloatWarning()
                && p.getMinInventoryCount() != null && p.getMinInventoryCount() > 0
                && newNum <= p.getMinInventoryCount()) {
            // The flag keeps a second prompt from opening while this one is shown.
            warningShowing = true;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("商品库存低于库存下限\n是否继续？");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                warningShowing = false;
                // Confirming turns the low-stock warning off for this product and reruns the whole
                // add, so the warning is not shown again.
                p.setShowInventoryFloatWarning(false);
                addProductByIndex(position);
            });
            builder.negativeText("取消");
            builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
                warningShowing = false;
            });
            builder.cancelable(false);
            builder.build().show();
        } else if (allowNegativeInventory && negativePrompt && !warningShowing && newNum < 1 && p.getShowInventoryWarning()) {
            warningShowing = true;
            // The count is copied into a final local so the lambda can capture it.
            double finalCount = count;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("账面库存不足\n是否继续？");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                warningShowing = false;
                p.setShowInventoryWarning(false);
                addProductToSale(p, finalCount);
            });
            builder.negativeText("取消");
            builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
                warningShowing = false;
            });
            builder.cancelable(false);
            builder.build().show();
        } else {
            // With no prompt needed the piece is added at once.
            addProductToSale(p, count);
            if (!SunmiPrinterManager.available) {
                SunmiPrinterManager.getInstance().printShopInfo();
            }
        }
    }

    /**
     * Opens the edit or split dialog for a cart line after copying the cart summary's stock and
     * totals onto the line.
     */
    @SingleClick
    private void shopCartAdapterItemClick(int position) {
        // Summary values are written onto the cart line itself, not onto a copy.
        Product p = cartProducts.get(position);
        String pid = p.getId();
        if (pid.contains("-")) {
            pid = pid.split("-")[0];
        }
        Product cs = cartSummaryMap.get(pid);
        if (cs != null) {
            p.setInventoryCount(cs.getInventoryCount());
            p.setInventoryWeight(cs.getInventoryWeight());
            p.setUnpackInventory(cs.getUnpackInventory());

            p.setTempTotalSaleCount(cs.getTempTotalSaleCount());
            p.setTempTotalSaleWeight(cs.getTempTotalSaleWeight());
            p.setTempTotalUnpackCount(cs.getTempTotalUnpackCount());
            p.setTempTotalUnpackWholeCount(cs.getTempTotalUnpackWholeCount());
            p.setTempUnpackInventoryCount(cs.getTempUnpackInventoryCount());
        }

        // Lines that came from the original bill are checked against productMap for deletion,
        // disabling, stock, sale mode, package weight and unpack mode before they can be edited.
        if (p.isReviseData()) {
            if (NullableValues.getBooleanOrDefault(p.getDelFlag(), false)) {
                showAlertDialog("商品已删除");
                return;
            }
            Product fp = productMap.get(pid);
            if (fp == null) {
                showAlertDialog("商品已删除");
                return;
            }
            if (!Objects.equals(p.getEnableFlag(), fp.getEnableFlag())) {
                if (!NullableValues.getBooleanOrDefault(fp.getEnableFlag(), true)) {
                    showAlertDialog("该商品已禁用");
                    return;
                }
            }

            double stockNum = UnitType.of(p.getSupplyMode()) == UnitType.WEIGHT
                    ? DecimalUtils.subtract2(p.getInventoryWeight(), p.getTempTotalSaleWeight())
                    : DecimalUtils.subtractAll(p.getInventoryCount(), p.getTempTotalSaleCount(), p.getTempTotalUnpackWholeCount());
            if (!allowNegativeInventory && stockNum < 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }

            // Plain lines check sale mode and package weight; unpack lines check only the unpack
            // mode.
            if (!p.isUnpackSale()) {
                if (!Objects.equals(p.getSaleMode(), fp.getSaleMode())) {
                    showAlertDialog("销售模式已改变");
                    return;
                }
                if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                    if (NullableValues.doubleValueOrZero(p.getPackageWeight()) != NullableValues.doubleValueOrZero(fp.getPackageWeight())) {
                        showAlertDialog("件重量已改变");
                        return;
                    }
                }
            } else if (!Objects.equals(p.getUnpackMode(), fp.getUnpackMode())) {
                showAlertDialog("拆分方式已更改");
                return;
            }
        }

        // Plain lines open the edit dialog as a cart edit; unpack lines open the split dialog as
        // an existing line.
        if (!p.isUnpackSale()) {
            DialogUtils.showDialog(this, Product4SaleGdReviseDialogFragment.newInstance(
                    p, true, cartProducts.isEmpty(), allowBasket, allowPeel, allowExtra));
        } else {
            DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment.newInstance(p, BillScreen.SALE_GD_REVISE, true));
        }
    }

    /**
     * Builds or reuses the unpack line for a grid product and opens the split dialog with the
     * cart's totals.
     */
    private void openSplitConfirm(int position) {
        Product p = products.get(position);
        // With multi-open off, more than one unpack line for the product is refused.
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false) && hasDuplicateOpen(p.getId(), false)) {
            showAlertDialog("多开模式已关闭");
            return;
        }
        String unpackId = p.getId() + AppFlags.unpackSuffix;
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            // An existing unpack line with a different unpack mode than the grid product blocks
            // the split.
            Product chackUnpack = findCartProduct(unpackId);
            if (chackUnpack != null && !Objects.equals(p.getUnpackMode(), chackUnpack.getUnpackMode())) {
                showAlertDialog("拆分方式已更改");
                return;
            }
        }

        Product cp = null;
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            cp = findCartProduct(unpackId);
        }
        // A new unpack line is a copy of the grid product with the suffixed id, priced at its
        // custom unpack price.
        if (cp == null) {
            cp = JsonUtils.fromJson(JsonUtils.toJson(p), Product.class); // 深拷贝对象
            cp.setId(unpackId);
            cp.setTempSalePrice(p.getCustomUnpackPrice());
        }

        // The summary is looked up by the plain id; without an entry the grid product's stock is
        // used.
        Product cs = cartSummaryMap.get(p.getId());
        if (cs != null) {
            cp.setInventoryCount(cs.getInventoryCount());
            cp.setInventoryWeight(cs.getInventoryWeight());
            cp.setUnpackInventory(cs.getUnpackInventory());

            cp.setTempTotalSaleCount(cs.getTempTotalSaleCount());
            cp.setTempTotalSaleWeight(cs.getTempTotalSaleWeight());
            cp.setTempTotalUnpackCount(cs.getTempTotalUnpackCount());
            cp.setTempTotalUnpackWholeCount(cs.getTempTotalUnpackWholeCount());
            cp.setTempUnpackInventoryCount(cs.getTempUnpackInventoryCount());
        } else {
            cp.setInventoryCount(p.getInventoryCount());
            cp.setInventoryWeight(p.getInventoryWeight());
            cp.setUnpackInventory(p.getUnpackInventory());
        }

        DialogUtils.showDialog(this, SaleProductSplitConfirmDialogFragment.newInstance(
                cp, BillScreen.SALE_GD_REVISE, false));
    }

    /**
     * Only the minus button is handled; it removes the line and then brings the summary and the
     * grid product up to date.
     */
    private void onShopCartItemChildClick(View view, int position) {
        if (cartProducts.isEmpty()) return;

        Product p = cartProducts.get(position);
        switch (view.getId()) {

            case R.id.btn_minus:
                // The line is removed first, so the counting loop below already leaves it out.
                shopCartAdapter.remove(position);
                refreshCartState();
                presenter.computeStatistics(cartProducts);

                String pid = p.getId();
                if (pid.contains("-")) {
                    pid = pid.split("-")[0];
                }
                // The summary is adjusted by subtracting the removed line.
                Product cs = cartSummaryMap.get(pid);
                if (cs != null) {
                    // Whole packages and the loose remainder are recomputed from the new total
                    // unpack count against the snapshot's unpack inventory. Example: inventory 3,
                    // spec 4, total 5 gives 1 package and 2 left; total 2 gives no package and 1
                    // left.
                    if (p.isUnpackSale()) {
                        cs.setTempTotalUnpackCount(DecimalUtils.subtract2(cs.getTempTotalUnpackCount(), p.getTempUnpackCount()));
                        double totalUnpackWholeCount = 0, totalTempUnpackCount = 0;
                        double unpackInventory = 0, unpackSpec = 0;

                        totalTempUnpackCount = cs.getTempTotalUnpackCount();
                        unpackInventory = NullableValues.doubleValueOrZero(cs.getUnpackInventory());
                        unpackSpec = NullableValues.doubleValueOrZero(cs.getUnpackSpec());
                        if (totalTempUnpackCount > unpackInventory) {
                            totalUnpackWholeCount = Math.ceil(DecimalUtils.subtract2(totalTempUnpackCount, unpackInventory) / unpackSpec);
                            double m = DecimalUtils.subtract2(totalTempUnpackCount, unpackInventory) % unpackSpec;
                            if (m == 0) {
                                cs.setTempUnpackInventoryCount(0.0);
                            } else {
                                cs.setTempUnpackInventoryCount(DecimalUtils.subtract2(unpackSpec, m));
                            }
                        } else {
                            cs.setTempUnpackInventoryCount(DecimalUtils.subtract2(unpackInventory, totalTempUnpackCount));
                        }
                        cs.setTempTotalUnpackWholeCount(totalUnpackWholeCount);
                    } else {
                        // For a plain line both count and net weight are reduced, whatever the
                        // supply mode.
                        cs.setTempTotalSaleCount(DecimalUtils.subtract2(cs.getTempTotalSaleCount(), p.getTempSaleCount()));
                        cs.setTempTotalSaleWeight(DecimalUtils.subtract2(cs.getTempTotalSaleWeight(), DecimalUtils.subtractAll(p.getTempSaleWeight(), p.getPeelWeight(), p.getPeelWeight2())));
                    }
                }

                // Counts the remaining plain and unpack lines of the product by id prefix.
                int salesCount = 0, unpackCount = 0;
                for (Product cp : cartProducts) {
                    if (cp.getId().startsWith(pid)) {
                        if (cp.isUnpackSale()) {
                            unpackCount++;
                        } else {
                            salesCount++;
                        }
                    }
                }

                IndexedItem<Product> productItem = findProductIndex(p.getId());
                // When no line of the product is left, the summary entry goes and the grid
                // product's temp fields are cleared.
                if (salesCount < 1 && unpackCount < 1) {
                    cartSummaryMap.remove(pid);
                    if (productItem != null) {
                        Product product = productItem.getObj();
                        // Both stock warnings are switched back on, so the next add can prompt
                        // again.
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

                        saleAdapter.notifyItemChanged(productItem.getIndex());
                    }
                } else {
                    // While lines remain, the grid product shows the reduced totals.
                    if (productItem != null) {
                        Product product = productItem.getObj();
                        if (cs != null) {
                            product.setTempTotalSaleCount(cs.getTempTotalSaleCount());
                            product.setTempTotalSaleWeight(cs.getTempTotalSaleWeight());
                            product.setTempTotalUnpackCount(cs.getTempTotalUnpackCount());
                            product.setTempTotalUnpackWholeCount(cs.getTempTotalUnpackWholeCount());
                            product.setTempUnpackInventoryCount(cs.getTempUnpackInventoryCount());
                        }

                        saleAdapter.notifyItemChanged(productItem.getIndex());
                    }
                }

                break;
        }
    }

    /**
     * An empty keyword hides the text view and shows the icon; both views open the search popup,
     * and the grid is refiltered in either case.
     */
    private void refreshSearchText() {
        binding.tvSearchText.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.tvSearchText.setVisibility(View.GONE);
            binding.ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            binding.tvSearchText.setVisibility(View.VISIBLE);
            binding.ivClearSearch.setVisibility(View.GONE);
        }
        presenter.filterProducts(currentTypeId, cartProducts.isEmpty(), searchKeyword);
    }
    // endregion

    private void addProductToSale(Product product, double count) {
        // Announces the product name and the new count, then builds the line and hands it to
        // EVENT_HANDLE_PRODUCT.
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(count) + "件");

        Product p = null;
        // With multi-open off the existing cart line is reused and its count replaced.
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            p = findCartProduct(product.getId());
        }
        // Otherwise a JSON copy of the grid product is made, leaving the grid product itself
        // unchanged.
        if (p == null) {
            p = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }
        // Lines from the original bill, and lines with no price, take the current weight or
        // package price by sale mode.
        if (p.isReviseData() || NullableValues.doubleValueOrZero(p.getTempSalePrice()) == 0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                p.setTempSalePrice(product.getWeightPrice());
            } else {
                p.setTempSalePrice(product.getPackagePrice());
            }
        }
        p.setTempSaleCount(count);
        // Total is count × price, e.g. 2 × 12.5 = 25.00.
        p.setTempTotalPrice(DecimalUtils.multiplyRounded2(count, p.getTempSalePrice()));
        p.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        p.setShowInventoryWarning(product.getShowInventoryWarning());

        // The stock snapshot comes from the summary when the product is already in the cart.
        Product cs = cartSummaryMap.get(product.getId());
        if (cs != null) {
            p.setInventoryCount(cs.getInventoryCount());
            p.setInventoryWeight(cs.getInventoryWeight());
            p.setUnpackInventory(cs.getUnpackInventory());
        } else {
            p.setInventoryCount(product.getInventoryCount());
            p.setInventoryWeight(product.getInventoryWeight());
            p.setUnpackInventory(product.getUnpackInventory());
        }

        EventMessage msg = new EventMessage();
        msg.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        msg.object = p;
        // The ordinal tag makes the handler in this activity accept the message; other screens'
        // handlers can tell it is not theirs.
        msg.position = BillScreen.SALE_GD_REVISE.ordinal();
        EventBus.getDefault().post(msg);
    }

    /**
     * Exact-id search; true returns the last matching line scanning from the end, false the first
     * scanning from the start, or null.
     */
    private IndexedItem<Product> findCartProductIndex(String pid, boolean isUnpack) {
        if (isUnpack) {
            for (int i = cartProducts.size() - 1; i >= 0; i--) {
                Product p = cartProducts.get(i);
                if (Objects.equals(pid, p.getId())) {
                    return new IndexedItem<>(i, p);
                }
            }
        } else {
            for (int i = 0; i < cartProducts.size(); i++) {
                Product p = cartProducts.get(i);
                if (Objects.equals(pid, p.getId())) {
                    return new IndexedItem<>(i, p);
                }
            }
        }

        return null;
    }

    /**
     * Returns the first line with exactly this id, so a plain id never matches an unpack line.
     */
    private Product findCartProduct(String pid) {
        for (Product p : cartProducts) {
            if (Objects.equals(pid, p.getId())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Used by the sync events to skip reloads while offline.
     */
    private boolean isNetworkBlocked() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * Rereads the fee and permission flags; each is on only when its stored value is "1".
     */
    private void loadTenantConfig() {
        AppHelper.initExtraFee();
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");

        allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");

        // Unpack selling is on unless its value differs from "1", and the grid is redrawn so its
        // unpack buttons follow the setting.
        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        // Skipped while the grid adapter has not been created yet.
        if (saleAdapter != null) {
            saleAdapter.setAllowUnpack(allowUnpack);
            saleAdapter.notifyDataSetChanged();
        }
    }
}
