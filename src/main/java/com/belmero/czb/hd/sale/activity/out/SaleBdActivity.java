/*
 * Runs the screen for entering a back-dated sale: a strip of product types and a grid of products
 * come from ProductSummaryPresenter, and the user fills a cart, picks a customer and picks a sale
 * date before submitting. Every cart addition arrives as an EVENT_HANDLE_PRODUCT EventBus message.
 * addProductToCart posts one of these, and this activity handles it in onEventMessage, which
 * inserts the line in order and recomputes totals. productCache holds one entry per base product
 * id with the running totals of all its cart lines, and these are copied into grid items and
 * dialogs. Types and products reload only while the cart is empty. Click entry points pass through
 * FastClickAspect guards before their bodies run.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.databinding.ActivitySaleBdBinding;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.adapter.out.SaleAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.fragment.SaleProductPriceDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleDialogFragment;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProductSummaryView, so the presenter calls back showProductTypes, showProducts,
 * showSummary, onAllProductsLoaded and showCount on this activity.
 */
public class SaleBdActivity extends BaseActivity<ActivitySaleBdBinding> implements ProductSummaryView {

    /**
     * Request code passed to the customer picker. onActivityResult compares the result code, not
     * the request code, with the same number 100.
     */
    private static final int REQUEST_VIP = 100;

    /**
     * Holds the type list bound to the horizontal type adapter. It is refilled in place by
     * showProductTypes, so the adapter keeps the same list instance.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    /**
     * Holds the ids of productTypes in the same order, and is used to find the position of
     * selectedTypeId.
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * Backs the product grid. showProducts replaces its contents with clear and addAll rather than
     * assigning a new list, because the adapter holds this instance.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Holds the cart lines. An id is either a product id or a product id followed by "-" and more
     * text; such lines are unpack lines. Products with multiFlag may have several lines with the
     * same id.
     */
    private List<Product> shopCartProducts = new ArrayList<>();
    /**
     * Maps a base product id (the part before the first "-") to one Product that holds inventory
     * and the summed temp totals of every cart line for that product. It is cleared with the cart,
     * and an entry is removed when its last line is removed.
     */
    private Map<String, Product> productCache = new HashMap<>();
    /**
     * defaultVip is looked up once in initData and is put in as the customer when the cart gains
     * its first line while no customer is selected.
     */
    private Vip defaultVip, selectedVip;
    private String selectedTypeId;
    /**
     * A null or empty value means no search filter; the value is passed to every filterProducts
     * call.
     */
    private String searchKeyword;

    /**
     * The next three fields are filled from showSummary and handed to SaleSubmitActivity on
     * submit.
     */
    private double saleMoney;
    private double basketMoney;
    private double extraMoney;

    private CommonProductTypeHorAdapter productTypeAdapter;
    private SaleShopCartAdapter shopCartAdapter;
    private SaleAdapter productAdapter;
    private ProductSummaryPresenter presenter;
    private DateOnceDialogFragment dateDialog;

    /**
     * Tenant switches read in initData and loadTenantConfig, where the stored value "1" means on.
     * Negative inventory defaults to off; the other switches default to on.
     */
    private boolean allowNegativeInventory,
                    negativeInventoryPrompt,
                    allowBasket,
                    allowPeel,
                    allowExtra;
    /**
     * Set while a stock warning dialog is open, so a second quick add cannot stack another dialog.
     * The dismiss listener clears it.
     */
    private boolean inventoryWarningShowingFlag = false;
    /**
     * Holds the earliest selectable sale date. It comes from the customer's last balance clear
     * time and is clamped in showDatePicker.
     */
    private String lastClearDate;
    /**
     * Asks showProducts to scroll the grid to the top once, after the next filtered list arrives.
     */
    private boolean scrollToTopPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_bd;
    }

    @Override
    protected void init() {

        // The recycler named pay holds the product type strip, the one named member holds the
        // cart, and the goods grid shows three columns.
        binding.payRecyclerView.setLayoutManager(new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.payRecyclerView.addOnScrollListener(new SaleBdScrollListener(this));
        binding.memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.memberRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtils.setup(binding.goodsRecyclerView);
        // The checkbox state is stored under "insertState". It is removed when today is picked
        // again and in onDestroy.
        binding.selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.put("insertState", isChecked));

        // Clearing the search field drops the keyword and refilters through refreshSearchState.
        binding.searchInput.setOnClearBtnClickListener(v -> {
            searchKeyword = null;
            refreshSearchState();
        });

        resetInsertDate();
        initProductTypeAdapter();
        initShopCartAdapter();
        initProductAdapter();
    }

    private void resetInsertDate() {
        // Shows today's date and hides the checkbox. The stored "insertDate" is left untouched;
        // init and EVENT_CHANGE_INSERT_DATE both call this.
        binding.payText.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.selectAllCheckBox.setVisibility(View.GONE);
    }

    /**
     * 初始化类型列表
     */
    private void initProductTypeAdapter() {

        // Takes the first known type id, or null while no types have been loaded. showProductTypes
        // later replaces it when the id is not among the loaded types.
        selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
        productTypeAdapter = new CommonProductTypeHorAdapter(this, productTypes, selectedTypeId);
        productTypeAdapter.bindToRecyclerView(binding.payRecyclerView);
        productTypeAdapter.setOnItemClickListener((adapter, view, position) -> {

            final ProductType current = productTypes.get(position);
            // Tapping the type that is already selected does nothing.
            if (selectedTypeId.equals(current.getId())) {
                return;
            }

            // Centers the tapped type in the strip through the center layout manager.
            binding.payRecyclerView.smoothScrollToPosition(position);

            // The grid is scrolled to the top later, in showProducts, because the new list is
            // not there yet.
            scrollToTopPending = true;
            selectedTypeId = current.getId();
            productTypeAdapter.setSelectedId(selectedTypeId);
            productTypeAdapter.notifyDataSetChanged();

            // The second argument reports whether the cart is empty; the same value is passed from
            // refreshSearchState.
            presenter.filterProducts(selectedTypeId, shopCartProducts.isEmpty(), searchKeyword);
        });
    }

    /**
     * 初始化购物车
     */
    private void initShopCartAdapter() {
        shopCartAdapter = new SaleShopCartAdapter(shopCartProducts);
        shopCartAdapter.bindToRecyclerView(binding.memberRecyclerView);
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> showShopCartProductDialog(position));
        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> removeCartProduct(view, position));
    }

    /**
     * Opens the editing dialog for a tapped cart line. Before it opens, the line's inventory and
     * temp totals are overwritten from productCache, so the dialog checks stock against every line
     * of that product. Unpack lines get the split dialog; other lines get
     * Product4SaleDialogFragment, with true marking an edit of an existing line.
     */
    private static final void shopCartItemClickBody(SaleBdActivity activity, int position, JoinPoint joinPoint) {
        Product product = activity.shopCartProducts.get(position);

        final String rawId = product.getId();
        // Reduces a line id to its base id: for example "A1-2" gives "A1", while "A1" stays as it
        // is.
        final String productId = rawId.contains("-") ? rawId.split("-")[0] : rawId;
        final Product data = activity.productCache.get(productId);
        if (data != null) {
            product.setInventoryCount(data.getInventoryCount());
            product.setInventoryWeight(data.getInventoryWeight());
            product.setTempTotalSaleCount(data.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(data.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(data.getTempTotalUnpackCount());
            product.setTempTotalUnpackWholeCount(data.getTempTotalUnpackWholeCount());
            product.setTempUnpackInventoryCount(data.getTempUnpackInventoryCount());
        }

        if (product.isUnpackSale()) {
            DialogUtils.showDialog(activity, SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE, true));
        } else {
            DialogUtils.showDialog(activity, Product4SaleDialogFragment.newInstance(product,
                    true,
                    activity.shopCartProducts.isEmpty(),
                    activity.allowBasket,
                    activity.allowPeel,
                    activity.allowExtra));
        }
    }

    /**
     * These static parts describe the three guarded methods. They are built once in the static
     * block and passed to Factory.makeJP on every click.
     */
    private static final JoinPoint.StaticPart shopCartItemClickPoint;
    private static final JoinPoint.StaticPart adapterItemClickPoint;
    private static final JoinPoint.StaticPart viewClickedPoint;

    static {
        // Each signature gives the modifiers, method name, declaring type, parameter type,
        // parameter name, exceptions and return type of the method that the join point stands for.
        Factory factory = new Factory("SaleBdActivity.java", SaleBdActivity.class);
        shopCartItemClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "shopCartAdapterItemClick",
                        "com.belmero.czb.hd.sale.activity.out.SaleBdActivity",
                        "int",
                        "position",
                        "",
                        "void"),
                228);
        adapterItemClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "adapterItemClick",
                        "com.belmero.czb.hd.sale.activity.out.SaleBdActivity",
                        "int",
                        "position",
                        "",
                        "void"),
                566);
        viewClickedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onViewClicked",
                        "com.belmero.czb.hd.sale.activity.out.SaleBdActivity",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                604);
    }

    /**
     * 加载商品列表并设置适配器
     */
    private void initProductAdapter() {

        // 主界面商品的点击事件
        productAdapter = new SaleAdapter(this, products);
        // Taps on a grid item and on its child buttons are handled separately below.
        productAdapter.bindToRecyclerView(binding.goodsRecyclerView);

        // A tap on the item body opens the quantity dialog, unless the product has no sale mode
        // set.
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            final Product product = products.get(position);
            final ProductKind productKind = ProductKind.of(product.getSaleMode());

            // 价格未设定时
            if (productKind == ProductKind.NONE) {

                if (!checkCartEmpty()) {
                    return;
                }

                EventMessage eventMessage = new EventMessage();
                eventMessage.object = product;
                eventMessage.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                EventBus.getDefault().post(eventMessage);
                return;
            }

            showProductDialog(position);
        });

        // 商品事件按钮点击事件
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final Product product = products.get(position);
            final ProductKind productKind = ProductKind.of(product.getSaleMode());

            // 价格未设定时
            if (productKind == ProductKind.NONE) {
                if (!checkCartEmpty()) {
                    return;
                }

                EventMessage eventMessage = new EventMessage();
                eventMessage.object = product;
                eventMessage.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                EventBus.getDefault().post(eventMessage);
                return;
            }

            switch (view.getId()) {
                case R.id.btn_unpackSale:
                    // The unpack button opens the split dialog for the unpack line of this
                    // product.
                    openSplitDialog(position);
                    break;
                case R.id.btn_buy:
                    // Quick add needs a package product with a nonzero temp price and with basket
                    // and extra both off. It adds one unit with no dialog; any other case opens
                    // the quantity dialog.
                    if (productKind == ProductKind.PACKAGE &&
                            NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0.0) != 0 &&
                            !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false) &&
                            !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        checkInventoryAndAdd(position);
                    } else {
                        showProductDialog(position);
                    }
                    break;
                // The icon opens the price dialog, but only on an empty cart.
                case R.id.product_icon:
                    if (!checkCartEmpty()) {
                        return;
                    }

                    EventMessage eventMessage = new EventMessage();
                    eventMessage.object = product;
                    eventMessage.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                    EventBus.getDefault().post(eventMessage);
                    break;
            }
        });
    }

    /**
     * 页面按钮点击事件
     */
    @OnClick({R.id.actionBar_quick_btn, R.id.insert_date_text, R.id.car_num, R.id.back_image,
            R.id.client_text, R.id.submit_btn, R.id.adapter_search_text, R.id.add_fab})
    public void onViewClicked(View view) {
        // Wraps the clicked view into a join point. guardViewClicked runs onViewClickedBody only
        // when FastClickAspect does not report a fast click.
        JoinPoint point = Factory.makeJP(viewClickedPoint, this, this, view);
        FastClickAspect aspect = FastClickAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) point;
        guardViewClicked(this, view, point, aspect, joinPoint);
    }

    /**
     * Carries out the click after the guard, using the activity's state through the explicit
     * activity reference.
     */
    private static final void onViewClickedBody(SaleBdActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.adapter_search_text:
            case R.id.add_fab:
                // The popup returns the new keyword, which is stored before the grid is
                // refiltered.
                ProductSearchPopup.show(activity, activity.searchKeyword, key -> {
                    activity.searchKeyword = key;
                    activity.refreshSearchState();
                });
                break;

            case R.id.actionBar_quick_btn:   // 返回按钮点击事件

                // Leaving is blocked while the cart holds lines.
                if (!activity.checkCartEmpty()) {
                    return;
                }

                activity.finish();
                break;

            case R.id.submit_btn:
                // Submit checks run in this order: empty cart, negative total, total above
                // 9999999.99, and a sale date still equal to today. An unset "insertDate" falls
                // back to today, so the date must be changed before submitting.
                if (activity.shopCartProducts.size() == 0) {
                    activity.showToastMessage("请选择商品");
                } else if (activity.saleMoney < 0) {
                    activity.showToastMessage("金额不能小于0");
                } else if (activity.saleMoney > 9999999.99) {
                    activity.showToastMessage("数值过大，请分步操作");
                } else if (SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))
                        .equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    activity.showToastMessage("请调整补单日期");
                } else {

                    // 将购物车内数据发送到后续操作
                    EventBus.getDefault().postSticky(activity.shopCartProducts);

                    // 销售完成操作
                    final String[] key = {"VIP", "TOTAL_MONEY", "TOTAL_BASKET_MONEY", "TOTAL_EXTRA_MONEY"};
                    final Object[] args = {activity.selectedVip, activity.saleMoney, activity.basketMoney, activity.extraMoney};
                    ActivityNavigator.start(activity, SaleSubmitActivity.class, key, args, false);
                }
                break;
            case R.id.insert_date_text:             // 日期选择文字点击事件
                // Changing the date needs the BD permission. Without it the tap does nothing.
                if (!PermissionUtils.hasPermission(Permission.BD)) {
                    return;
                }
                activity.showDatePicker();
                break;
            case R.id.client_text:      // 客户姓名文字点击事件

                final String[] names = {"SKIP_MODE"};
                // Passes the SALE_BD_TO_SELECT ordinal as SKIP_MODE. EVENT_VIP_ADD_OR_EDIT accepts
                // only messages that carry this ordinal.
                final Object[] values = {OprSelectType.SALE_BD_TO_SELECT.ordinal()};
                ActivityNavigator.startForResult(activity, VipSelectedActivity.class, names, values, false, REQUEST_VIP);
                break;
            case R.id.car_num:      // 清空选择的商品按钮点击事件

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                // On confirm, empties the cache and the cart. refreshCartVisibility then sees an
                // empty cart, resets the customer and reloads, and computeStatistics resets the
                // totals.
                builder.title("系统提示").content("确认清空选择商品？").positiveText("确定").onPositive((dialog, which) -> {
                    activity.productCache.clear();
                    activity.shopCartProducts.clear();
                    activity.refreshCartVisibility();
                    activity.presenter.computeStatistics(activity.shopCartProducts);
                }).negativeText("取消").build().show();
                break;
            case R.id.back_image:   // 清除客户按钮点击事件
                // With an empty cart the customer is removed. Otherwise the default customer takes
                // its place, because a cart with lines always has a customer.
                if (activity.shopCartProducts.isEmpty()) {
                    activity.resetVip();
                } else {
                    activity.selectedVip = activity.defaultVip;
                    activity.binding.totalText.setText(activity.selectedVip.getVipName());
                    activity.binding.backImage.setVisibility(View.GONE);

                    // 清除客户后, 刷新一下商品列表的显示
                    activity.productAdapter.notifyDataSetChanged();
                    // The default customer's clear date becomes the lower bound for the date
                    // picker.
                    activity.lastClearDate = NullableValues.dateToStringOrNull(activity.selectedVip.getLastBalanceClearTime());
                    TtsSpeaker.getInstance().speak("客户:" + activity.selectedVip.getVipName());
                }
                break;
        }
    }

    /**
     * 重置客户选择
     */
    private void resetVip() {
        // Puts the placeholder text back and clears the customer and its date bound. The grid is
        // redrawn because its items display differently depending on the customer.
        binding.totalText.setText("选择客户");
        binding.backImage.setVisibility(View.GONE);
        selectedVip = null;
        lastClearDate = null;

        // 清除客户后, 刷新一下商品列表的显示
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the tenant switches and the extra fee setup. It also pushes the unpack switch to
     * the grid adapter when that adapter exists and redraws the grid.
     */
    private void loadTenantConfig() {

        // 额外费用设置
        AppHelper.initExtraFee();

        // 是否允许负库存销售
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");

        // 负库存提示
        negativeInventoryPrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");

        // 是否可以使用菜篮子
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");

        // 是否可以拆零销售
        boolean allowUnpackSale = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        // Skips the adapter update when the grid adapter has not been created yet.
        if (productAdapter != null) {
            productAdapter.setAllowUnpack(allowUnpackSale);
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 补单
     */
    private void showDatePicker() {
        // Reads the REJECT_TIME window in days and passes 30 as the default to parseInt, then
        // moves a calendar back by that many days.
        final int days = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        // lastClearDate becomes the later of the customer's clear date and the window start. For
        // example, with a 30-day window, a clear date 45 days ago is replaced by the date 30 days
        // ago, while one 10 days ago is kept.
        if (TextUtils.isEmpty(lastClearDate)) {
            lastClearDate = DateUtils.formatDate(calendar.getTime());
        } else {
            boolean gtReject = DateUtils.toMillis(lastClearDate) < calendar.getTimeInMillis();
            if (gtReject) {
                lastClearDate = DateUtils.formatDate(calendar.getTime());
            }
        }

        // Opens the picker on the stored sale date, or on today when none is stored.
        String initDate = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));

        // The dialog and its listener are created once. Later calls only update its initial date
        // and lower bound.
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(initDate, lastClearDate);
            dateDialog.setOnDateSetListener((year, month, day, text) -> {

                binding.payText.setText(text);
                // The picked date is stored first and then removed again when it equals today, so
                // only a past date stays stored and the submit check sees it.
                SpUtils.put("insertDate", text);

                if (text.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    binding.selectAllCheckBox.setChecked(SpUtils.getBoolean("insertState", false));
                    binding.selectAllCheckBox.setVisibility(View.GONE);
                } else {
                    binding.selectAllCheckBox.setVisibility(View.VISIBLE);
                    binding.payText.setTextColor(getResources().getColor(R.color.color_primary));
                }
            });
        } else {
            dateDialog.setTimes(initDate, lastClearDate);
        }

        DialogUtils.showDialog(this, dateDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; both onEventMessage overloads receive
        // events on the main thread.
        EventBus.getDefault().register(this);

        // Restores the type selected last time. showProductTypes falls back to the first type
        // if that one no longer exists.
        selectedTypeId = SpUtils.getString("lastProductType");

        // 是否允许负库存销售
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        // 负库存提示
        negativeInventoryPrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        // 是否可以使用菜篮子
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");


        // The customer with this fixed code becomes the default customer.
        defaultVip = VipDao.create().findByVipCode("0000");
        // The presenter reports back through the ProductSummaryView methods of this activity.
        presenter = new ProductSummaryPresenter(this, this);
    }

    /**
     * 购物车商品被点击
     */
    private void showShopCartProductDialog(int position) {
        // Boxes the position into the join point. Because the only argument is an Integer, the
        // guard finds no View and calls isFastClick with null.
        JoinPoint point = Factory.makeJP(shopCartItemClickPoint, this, this, Conversions.intObject(position));
        FastClickAspect aspect = FastClickAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) point;
        guardShopCartItemClick(this, position, point, aspect, joinPoint);
    }

    /**
     * Acts only on the delete icon of a cart line. It removes the line and refreshes the summary,
     * then takes the line's quantity off the cached totals and copies them back to the grid item,
     * or clears that item when no line of the product is left.
     */
    private void removeCartProduct(View view, int position) {

        if (shopCartProducts.isEmpty()) {
            return;
        }

        final Product product = shopCartProducts.get(position);
        if (view.getId() == R.id.iv_main_shop_cart_item_delete) {
            shopCartAdapter.remove(position);

            // 刷新一下品项数和合计金额
            refreshCartVisibility();
            presenter.computeStatistics(shopCartProducts);

            // Base id of the removed line, used both for the cache and for the prefix match below.
            String productId = product.getId();
            if (productId.contains("-")) {
                productId = productId.split("-")[0];
            }

            final Product data = productCache.get(productId);
            if (data != null) {
                if (product.isUnpackSale()) {
                    // Subtracts the removed unpack quantity, then works out again how many whole
                    // units must be opened and how much is left over.
                    data.setTempTotalUnpackCount(DecimalUtils.subtract2(data.getTempTotalUnpackCount(), product.getTempUnpackCount()));

                    double totalUnpackCount = data.getTempTotalUnpackCount();
                    double unpackQuantity = NullableValues.doubleValueOrZero(data.getUnpackInventory());
                    double unpackSpec = NullableValues.doubleValueOrZero(data.getUnpackSpec());

                    // 需拆零整商品
                    double needUnpackWholeCount;
                    // 拆零库存
                    double unpackInventoryCount;
                    // Example: with 7 pieces in the cart, 2 loose pieces in stock and 4 pieces per
                    // unit, the shortfall of 5 needs ceil(5/4)=2 units opened, 5%4=1, so 4-1=3
                    // pieces are left. If the cart needs no more than the loose stock, no unit is
                    // opened and the loose stock minus the cart quantity is left.
                    if (totalUnpackCount > unpackQuantity) {
                        needUnpackWholeCount = Math.ceil(DecimalUtils.subtract2(totalUnpackCount, unpackQuantity) / unpackSpec);
                        double remainder = DecimalUtils.subtract2(totalUnpackCount, unpackQuantity) % unpackSpec;
                        unpackInventoryCount = remainder == 0 ? 0 : DecimalUtils.subtract2(unpackSpec, remainder);
                    } else {
                        needUnpackWholeCount = 0;
                        unpackInventoryCount = DecimalUtils.subtract2(unpackQuantity, totalUnpackCount);
                    }

                    data.setTempTotalUnpackWholeCount(needUnpackWholeCount);
                    data.setTempUnpackInventoryCount(unpackInventoryCount);
                } else {
                    // Package lines reduce the count total. Weight lines reduce the weight total
                    // by net weight, which is gross weight minus both peel weights.
                    if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                        data.setTempTotalSaleCount(DecimalUtils.subtract2(data.getTempTotalSaleCount(), product.getTempSaleCount()));
                    } else {
                        data.setTempTotalSaleWeight(DecimalUtils.subtract2(data.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                    }
                }
            }

            // 拆零该商品剩余的数量
            int unpackCount = 0;
            // 整商品数量
            int saleCount = 0;
            // Counts the lines still left whose id starts with the base id, split into unpack
            // lines and whole lines.
            for (Product p : shopCartProducts) {
                if (p.getId().startsWith(productId)) {
                    if (p.isUnpackSale()) {
                        ++unpackCount;
                    } else {
                        ++saleCount;
                    }
                }
            }

            final IndexedItem<Product> after = findProductIndex(product.getId());

            // 如果该商品都不存在, 清除移除缓存
            if (saleCount < 1 && unpackCount < 1) {
                productCache.remove(productId);

                if (after != null) {
                    Product synchData = after.getObj();
                    synchData.setShowInventoryFloatWarning(true);
                    synchData.setShowInventoryWarning(true);
                    synchData.setTempSaleCount(null);
                    synchData.setTempSaleWeight(null);
                    synchData.setTempSalePrice(null);
                    synchData.setTempTotalPrice(null);
                    synchData.setUnpackSale(false);
                    synchData.setTempUnpackCount(null);
                    synchData.setTempUnpackWholeCount(null);
                    synchData.setTempTotalSaleCount(null);
                    synchData.setTempTotalSaleWeight(null);
                    synchData.setTempTotalUnpackCount(null);
                    synchData.setTempTotalUnpackWholeCount(null);
                    synchData.setTempUnpackInventoryCount(null);

                    productAdapter.notifyItemChanged(after.getIndex());
                }
            } else if (after != null) {
                Product synchData = after.getObj();
                if (data != null) {
                    synchData.setTempTotalSaleCount(data.getTempTotalSaleCount());
                    synchData.setTempTotalSaleWeight(data.getTempTotalSaleWeight());
                    synchData.setTempTotalUnpackCount(data.getTempTotalUnpackCount());
                    synchData.setTempTotalUnpackWholeCount(data.getTempTotalUnpackWholeCount());
                    synchData.setTempUnpackInventoryCount(data.getTempUnpackInventoryCount());
                }
                productAdapter.notifyItemChanged(after.getIndex());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result from the customer picker sets the customer and shows the clear button. It also
        // takes the new date bound, lets InsertDateGuard check the stored sale date against the
        // customer's clear time, and speaks the name.
        if (resultCode == 100) {
            Vip vip = (Vip) data.getSerializableExtra("VIP");
            if (vip == null) {
                return;
            }

            selectedVip = vip;
            binding.totalText.setText(selectedVip.getVipName());
            binding.backImage.setVisibility(View.VISIBLE);

            // 选择客户后, 刷新一下商品列表的显示
            productAdapter.notifyDataSetChanged();

            lastClearDate = NullableValues.dateToStringOrNull(selectedVip.getLastBalanceClearTime());
            InsertDateGuard.checkInsertDate(this, selectedVip.getLastBalanceClearTime());
            TtsSpeaker.getInstance().speak("客户:" + selectedVip.getVipName());
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the date keys means the next visit starts again at today with the checkbox
        // hidden.
        EventBus.getDefault().unregister(this);
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // The three sync events are ignored while the cart holds lines or the device is offline,
        // so a cart in progress is never reloaded under the user.
        switch (eventMessage.eventCode) {
            case EVENT_SYNC_PRODUCT_TYPE:
                if (shopCartProducts.size() != 0) {
                    return;
                }

                if (isOffline()) {
                    return;
                }

                presenter.showProductTypes();
                presenter.filterProducts(selectedTypeId, true, searchKeyword);
                break;

            case EVENT_SYNC_PRODUCT:
                if (shopCartProducts.size() != 0) {
                    return;
                }

                if (isOffline()) {
                    return;
                }

                presenter.filterProducts(selectedTypeId, true, searchKeyword);
                break;

            case EVENT_SYNC_TENANT_CONFIG:
                if (shopCartProducts.size() != 0) {
                    return;
                }

                if (isOffline()) {
                    return;
                }

                loadTenantConfig();
                break;

            case EVENT_SYNC_VIP:
                if (selectedVip == null) {
                    return;
                }

                // Reloads the chosen customer by id and switches to the new data only when it
                // still exists and is enabled.
                Vip vip = VipDao.create().findById(selectedVip.getId());
                if (vip != null && vip.getEnableFlag()) {
                    selectedVip = vip;
                    binding.totalText.setText(selectedVip.getVipName());
                }
                break;

            case EVENT_SHOW_PRODUCT_PRICE_DIALOG:
                final SaleProductPriceDialogFragment fragment = SaleProductPriceDialogFragment.newInstance((Product) eventMessage.object);
                // On save, copies the price, weight, sale mode and multi flag into the matching
                // grid product, stores it through ProductDao and redraws the grid.
                fragment.setOnProductOprListener(product -> {

                    for (Product p : products) {
                        if (p.getId().equals(product.getId())) {
                            p.setWeightPrice(product.getWeightPrice());
                            p.setPackagePrice(product.getPackagePrice());
                            p.setPackageWeight(product.getPackageWeight());
                            p.setSaleMode(product.getSaleMode());
                            p.setMultiFlag(product.getMultiFlag());
                            ProductDao.create().upsert(p);
                            break;
                        }
                    }
                    productAdapter.notifyDataSetChanged();
                });

                // On close, and only with an empty cart, reloads config, types and products, so
                // the new price shows everywhere.
                fragment.setOnDismissListener(d -> {
                    if (!shopCartProducts.isEmpty()) {
                        return;
                    }

                    loadTenantConfig();

                    presenter.showProductTypes();
                    presenter.filterProducts(selectedTypeId, true, searchKeyword);
                });
                DialogUtils.showDialog(this, fragment);
                break;

            case EVENT_VIP_ADD_OR_EDIT:
                // Only customers created or edited from this screen's picker mode are taken; the
                // rest is the same as the picker result path.
                if (eventMessage.position != OprSelectType.SALE_BD_TO_SELECT.ordinal()) {
                    return;
                }

                final Vip data = (Vip) eventMessage.object;
                if (data == null) {
                    return;
                }

                selectedVip = data;
                binding.totalText.setText(selectedVip.getVipName());
                binding.backImage.setVisibility(View.VISIBLE);

                // 选择客户后, 刷新一下商品列表的显示
                productAdapter.notifyDataSetChanged();
                lastClearDate = NullableValues.dateToStringOrNull(selectedVip.getLastBalanceClearTime());
                InsertDateGuard.checkInsertDate(this, selectedVip.getLastBalanceClearTime());
                TtsSpeaker.getInstance().speak("客户:" + selectedVip.getVipName());
                break;

            case EVENT_HANDLE_PRODUCT:
                // Handles product lines for the SALE screen only. The posted product is inserted
                // into the cart or updated in place, and then the totals are recomputed.
                if (eventMessage.position != BillScreen.SALE.ordinal()) {
                    return;
                }

                final Product qot = (Product) eventMessage.object;
                boolean lastInsert = true;
                // A multiFlag product may occupy several lines. An edit coming from the cart list
                // adds nothing, because that line is already in the list.
                if (NullableValues.getBooleanOrDefault(qot.getMultiFlag(), false)) {
                    if (eventMessage.isFromShopList) {
                        lastInsert = false;
                    } else if (qot.getId().contains(AppFlags.unpackSuffix)) {
                        final IndexedItem<Product> after = findCartIndex(qot.getId(), true);
                        if (after != null) {
                            shopCartProducts.add(after.getIndex() + 1, qot);
                        } else {
                            final IndexedItem<Product> before = findCartIndex(qot.getId().split("-")[0], true);
                            if (before != null) {
                                shopCartProducts.add(before.getIndex() + 1, qot);
                            } else {
                                shopCartProducts.add(qot);
                            }
                        }
                    } else {
                        // A new whole line goes after the last line with the same id, else before
                        // the first unpack line of the product, else at the end, so whole lines
                        // come before unpack lines.
                        final IndexedItem<Product> after = findCartIndex(qot.getId(), true);
                        if (after != null) {
                            shopCartProducts.add(after.getIndex() + 1, qot);
                        } else {
                            final IndexedItem<Product> before = findCartIndex(qot.getId() + AppFlags.unpackSuffix, false);
                            if (before != null) {
                                shopCartProducts.add(before.getIndex(), qot);
                            } else {
                                shopCartProducts.add(qot);
                            }
                        }
                    }
                } else if (findCartIndex(qot.getId(), false) == null) {
                    if (qot.getId().contains(AppFlags.unpackSuffix)) {
                        final IndexedItem<Product> after = findCartIndex(qot.getId().split("-")[0], false);
                        if (after != null) {
                            shopCartProducts.add(after.getIndex() + 1, qot);
                        } else {
                            shopCartProducts.add(qot);
                        }
                    } else {
                        final IndexedItem<Product> before = findCartIndex(qot.getId() + AppFlags.unpackSuffix, false);
                        if (before != null) {
                            shopCartProducts.add(before.getIndex(), qot);
                        } else {
                            shopCartProducts.add(qot);
                        }
                    }
                } else {
                    // The line already exists. addProductToCart posts that same cart instance for
                    // such products, so its changed fields show without an insert and the cart is
                    // not scrolled.
                    lastInsert = false;
                }

                final String filterId = qot.getId().contains("-") ? qot.getId().split("-")[0] : qot.getId();

                // 缓存拆零商品操作, 以便快速统计
                final Product cacheData = productCache.computeIfAbsent(filterId, k -> {
                    Product temp = new Product();
                    temp.setId(filterId);
                    temp.setInventoryCount(qot.getInventoryCount());
                    temp.setInventoryWeight(qot.getInventoryWeight());
                    temp.setUnpackInventory(qot.getUnpackInventory());
                    temp.setUnpackSpec(qot.getUnpackSpec());
                    return temp;
                });

                // 统计商品已操作的买入数量
                double totalUnpackBuyCount = 0;
                // 统计商品已操作的买入整商品数量
                double totalUnpackWholeBuyCount = 0;
                // 统计商品已操作的售出数量
                double totalSaleCount = 0;
                // 统计商品已操作的售出重量
                double totalSaleWeight = 0;
                // Totals are rebuilt from every line with the base-id prefix rather than changed
                // step by step. For example, package lines of 2 and 3 give 5, and a weight line of
                // 10 with peels of 0.5 and 0.3 adds 9.2 net.
                for (Product op : shopCartProducts) {
                    if (!op.getId().startsWith(filterId)) {
                        continue;
                    }
                    if (op.isUnpackSale()) {
                        totalUnpackBuyCount = DecimalUtils.add2(totalUnpackBuyCount, op.getTempUnpackCount());
                        totalUnpackWholeBuyCount = DecimalUtils.add2(totalUnpackWholeBuyCount, op.getTempUnpackWholeCount());
                    } else {
                        if (UnitType.of(op.getSupplyMode()) == UnitType.PACKAGE) {
                            totalSaleCount = DecimalUtils.add2(totalSaleCount, op.getTempSaleCount());
                        } else {
                            totalSaleWeight = DecimalUtils.add2(totalSaleWeight, DecimalUtils.subtractAll(op.getTempSaleWeight(), op.getPeelWeight(), op.getPeelWeight2()));
                        }
                    }
                }

                // Only an unpack line carries the leftover loose count worked out by its dialog,
                // so only such a line updates it.
                if (qot.isUnpackSale()) {
                    cacheData.setTempUnpackInventoryCount(qot.getTempUnpackInventoryCount());
                }
                cacheData.setTempTotalUnpackWholeCount(totalUnpackWholeBuyCount);
                cacheData.setTempTotalUnpackCount(totalUnpackBuyCount);
                cacheData.setTempTotalSaleCount(totalSaleCount);
                cacheData.setTempTotalSaleWeight(totalSaleWeight);

                // 同步主界面商品数据
                final IndexedItem<Product> hit = findProductIndex(qot.getId());
                if (hit != null) {
                    Product specifics = hit.getObj();
                    specifics.setTempTotalUnpackWholeCount(totalUnpackWholeBuyCount);
                    specifics.setTempTotalSaleCount(totalSaleCount);
                    specifics.setTempTotalSaleWeight(totalSaleWeight);
                }

                refreshCartVisibility();
                presenter.computeStatistics(shopCartProducts);
                productAdapter.notifyDataSetChanged();
                if (lastInsert) {
                    // Posted to run after the list has taken in the new line, then scrolls to the
                    // last line.
                    binding.memberRecyclerView.post(() -> binding.memberRecyclerView.smoothScrollToPosition(shopCartAdapter.getData().size() - 1));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only with an empty cart, so a cart in progress keeps the grid it was built on.
        if (shopCartProducts.size() != 0) {
            return;
        }

        loadTenantConfig();
        presenter.showProductTypes();
        presenter.filterProducts(selectedTypeId, true, searchKeyword);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus with an empty cart reloads in the same way and also asks for all
        // products; onAllProductsLoaded ignores that result here.
        if (!hasFocus || shopCartProducts.size() != 0) {
            return;
        }

        loadTenantConfig();
        presenter.showProductTypes();
        presenter.filterProducts(selectedTypeId, true, searchKeyword);
        presenter.loadAllProducts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        switch (busEvent) {
            // Empties cache and cart; refreshCartVisibility then resets the customer and reloads,
            // and computeStatistics resets the totals.
            case EVENT_PRODUCT_CLEAR:
                productCache.clear();
                shopCartProducts.clear();
                refreshCartVisibility();
                presenter.computeStatistics(shopCartProducts);
                break;
            case EVENT_CHANGE_INSERT_DATE:
                resetInsertDate();
                break;
        }
    }

    /**
     * Returns true for an empty cart. Otherwise it shows a "transaction not finished" message and
     * returns false, which blocks the caller.
     */
    private boolean checkCartEmpty() {
        if (shopCartProducts.size() != 0) {
            showToastMessage2("当前交易未完成");
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressedSupport() {
        // Back is blocked while the cart holds lines.
        if (!checkCartEmpty()) {
            return;
        }

        super.onBackPressedSupport();
    }

    /**
     * Builds the unpack line for a grid product, with the product id plus the unpack suffix as its
     * id. For a product without multiFlag the existing cart line is reused; otherwise a JSON round
     * trip makes a copy priced at the custom unpack price.
     */
    private void openSplitDialog(int position) {
        final Product product = products.get(position);
        final String potentialId = product.getId() + AppFlags.unpackSuffix;

        Product toSale = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            toSale = findCartProduct(potentialId);
        }
        if (toSale == null) {
            toSale = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            toSale.setId(potentialId);
            toSale.setTempSalePrice(product.getCustomUnpackPrice());
        }

        // Cached totals, including the leftover loose count, let the dialog check stock against
        // every line of the product. Without a cache entry only the inventory is set.
        final Product cacheData = productCache.get(product.getId());
        if (cacheData != null) {
            toSale.setInventoryCount(cacheData.getInventoryCount());
            toSale.setInventoryWeight(cacheData.getInventoryWeight());
            toSale.setTempTotalSaleCount(cacheData.getTempTotalSaleCount());
            toSale.setTempTotalSaleWeight(cacheData.getTempTotalSaleWeight());
            toSale.setTempTotalUnpackCount(cacheData.getTempTotalUnpackCount());
            toSale.setTempTotalUnpackWholeCount(cacheData.getTempTotalUnpackWholeCount());
            toSale.setTempUnpackInventoryCount(cacheData.getTempUnpackInventoryCount());
        } else {
            toSale.setInventoryCount(product.getInventoryCount());
            toSale.setInventoryWeight(product.getInventoryWeight());
        }

        final SaleProductSplitConfirmDialogFragment fragment = SaleProductSplitConfirmDialogFragment.newInstance(toSale, BillScreen.SALE, false);
        DialogUtils.showDialog(SaleBdActivity.this, fragment);
    }

    /**
     * Same guard wrapping as showShopCartProductDialog, with the grid position as the only
     * argument.
     */
    private void showProductDialog(int position) {
        JoinPoint point = Factory.makeJP(adapterItemClickPoint, this, this, Conversions.intObject(position));
        FastClickAspect aspect = FastClickAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) point;
        guardAdapterItemClick(this, position, point, aspect, joinPoint);
    }

    /**
     * Speaks the product name and opens the quantity dialog for a grid item, reusing the existing
     * cart line when the product has no multiFlag.
     */
    private static final void adapterItemClickBody(SaleBdActivity activity, int position, JoinPoint joinPoint) {
        final Product product = activity.products.get(position);
        TtsSpeaker.getInstance().speak(product.getProductName());

        Product toSale = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            toSale = activity.findCartProduct(product.getId());
        }
        if (toSale == null) {
            // A JSON round trip gives a copy of the grid item, so changes made in the dialog do
            // not touch the grid item. The price is the weight price for weight products and the
            // package price otherwise.
            toSale = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                toSale.setTempSalePrice(product.getWeightPrice());
            } else {
                toSale.setTempSalePrice(product.getPackagePrice());
            }
        }

        // Cached totals, when there are any, give the dialog the stock already taken by the cart;
        // false marks a new line rather than an edit.
        final Product cacheData = activity.productCache.get(product.getId());
        if (cacheData != null) {
            toSale.setInventoryCount(cacheData.getInventoryCount());
            toSale.setInventoryWeight(cacheData.getInventoryWeight());
            toSale.setTempTotalSaleCount(cacheData.getTempTotalSaleCount());
            toSale.setTempTotalSaleWeight(cacheData.getTempTotalSaleWeight());
            toSale.setTempTotalUnpackCount(cacheData.getTempTotalUnpackCount());
            toSale.setTempTotalUnpackWholeCount(cacheData.getTempTotalUnpackWholeCount());
        } else {
            toSale.setInventoryCount(product.getInventoryCount());
            toSale.setInventoryWeight(product.getInventoryWeight());
        }

        DialogUtils.showDialog(activity, Product4SaleDialogFragment.newInstance(toSale,
                false,
                activity.shopCartProducts.isEmpty(),
                activity.allowBasket,
                activity.allowPeel,
                activity.allowExtra));

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * 商品列表加载完成
     */
    @Override
    public void showProducts(List<Product> productList) {
        // Freshly loaded products get the cached inventory and totals laid over them, so after a
        // reload the grid still shows what the cart holds.
        for (Product product : productList) {
            Product historyProduct = productCache.get(product.getId());
            if (historyProduct != null) {
                product.setInventoryCount(historyProduct.getInventoryCount());
                product.setInventoryWeight(historyProduct.getInventoryWeight());
                product.setTempTotalSaleCount(historyProduct.getTempTotalSaleCount());
                product.setTempTotalSaleWeight(historyProduct.getTempTotalSaleWeight());
                product.setTempTotalUnpackCount(historyProduct.getTempTotalUnpackCount());
                product.setTempTotalUnpackWholeCount(historyProduct.getTempTotalUnpackWholeCount());
                product.setTempUnpackInventoryCount(historyProduct.getTempUnpackInventoryCount());
            }
        }

        products.clear();
        products.addAll(productList);
        productAdapter.notifyDataSetChanged();

        // The scroll waits until this point because the filtered list exists only now.
        if (scrollToTopPending) {
            binding.goodsRecyclerView.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    @Override
    public void onAllProductsLoaded(List<Product> productList) {}

    @Override
    public void showSummary(SummaryData summary) {

        // The count shown is the number of cart lines, not the number of units.
        binding.countText.setText("合计: " + shopCartProducts.size());

        String text = "";
        // With 3 whole and 2 unpack units the text is "3(2)件"; with no unpack units it is "3件".
        // Weights, when present, are summed and followed by the weight unit.
        if (summary.getUnpackSaleCount() != 0) {
            text = DecimalUtils.formatPlain(summary.getSaleCount()) + "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")件";
        } else if (summary.getSaleCount() != 0) {
            text = DecimalUtils.formatPlain(summary.getSaleCount()) + "件";
        }

        if (summary.getSaleWeight() != 0 || summary.getUnpackSaleWeight() != 0) {
            text += DecimalUtils.sumText(new Double[]{summary.getSaleWeight(), summary.getUnpackSaleWeight()}) + AppHelper.getWeightUnit();
        }
        binding.priceText.setText(text);

        saleMoney = summary.getSaleMoney();
        basketMoney = summary.getBasketTotalMoney();
        extraMoney = summary.getExtraMoney();
        // The amount collected is sale, basket and extra money added together, and the same three
        // values go to submit.
        binding.discountText.setText("收款: " + DecimalUtils.sumFixed2String(saleMoney, basketMoney, extraMoney));
    }

    private boolean isOffline() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * 出库逻辑
     */
    private void checkInventoryAndAdd(int position) {
        final Product product = products.get(position);

        // 本次操作的总数量
        double totalCount = 0;
        // Starts from the count already on the product's cart line, or 0 when the product has no
        // line or is multiFlag.
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            Product p = findCartProduct(product.getId());
            totalCount = p != null
                    ? NullableValues.doubleValueOrZero(p.getTempSaleCount())
                    : 0;
        }

        // 售前库存
        double originalCount;
        if (UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT) {
            originalCount = product.getInventoryWeight();
        } else {
            originalCount = product.getInventoryCount();
        }

        // 售后库存
        double afterCount = DecimalUtils.subtract2(originalCount, UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? product.getTempTotalSaleWeight() : product.getTempTotalSaleCount());
        if (allowNegativeInventory) {
            // With negative stock allowed, the count grows by one as long as it is below 99999.
            if (totalCount < 99999) {
                ++totalCount;
            }
        } else {
            // 库存不足不可再销售
            boolean unavailable = afterCount <= 0;
            if (unavailable) {
                showAlertDialog("不允许负库存销售");
                return;
            }

            // 不足1直接改为本次库存
            boolean lessOne = afterCount < 1;
            if (lessOne) {
                totalCount = originalCount;
            } else {
                ++totalCount;
            }
        }

        final double tempTotalCount = totalCount;
        // Warns once when the stock left is at or below a positive minimum. Confirming turns that
        // product's warning off and runs this method again, which then passes this check.
        if (!inventoryWarningShowingFlag && product.getShowInventoryFloatWarning()
                && product.getMinInventoryCount() != null && product.getMinInventoryCount() > 0
                && afterCount <= product.getMinInventoryCount()) {

            inventoryWarningShowingFlag = true;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示").content("商品库存低于库存下限\n是否继续？");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                inventoryWarningShowingFlag = false;
                product.setShowInventoryFloatWarning(false);
                checkInventoryAndAdd(position);
            });
            builder.negativeText("取消");
            // Cancelling only clears the showing flag, so the product stays out of the cart.
            builder.dismissListener((DialogInterface.OnDismissListener) dialog -> inventoryWarningShowingFlag = false).cancelable(false).build().show();
            return;
        }

        // 是否警告负库存
        if (allowNegativeInventory && negativeInventoryPrompt && !inventoryWarningShowingFlag && afterCount < 1 && product.getShowInventoryWarning()) {
            inventoryWarningShowingFlag = true;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示").content("账面库存不足\n是否继续？");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                inventoryWarningShowingFlag = false;
                product.setShowInventoryWarning(false);
                addProductToCart(product, tempTotalCount);
            });
            builder.negativeText("取消");
            builder.dismissListener((DialogInterface.OnDismissListener) dialog -> inventoryWarningShowingFlag = false).cancelable(false).build().show();
            return;
        }

        addProductToCart(product, totalCount);

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    private void addProductToCart(Product product, double tempTotalCount) {
        // Announces the product and the new count, for example "name 3件".
        TtsSpeaker.getInstance().speak(product.getProductName() + " " + DecimalUtils.formatPlain(tempTotalCount) + "件");

        Product toCartProduct = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            toCartProduct = findCartProduct(product.getId());
        }
        if (toCartProduct == null) {
            toCartProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
        }
        // A line marked as revised, or one with no price, gets the list price again: the weight
        // price for weight products and the package price otherwise.
        if (toCartProduct.isReviseData() || NullableValues.doubleValueOrZero(toCartProduct.getTempSalePrice()) == 0) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                toCartProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                toCartProduct.setTempSalePrice(product.getPackagePrice());
            }
        }

        // 设置品项的售出数量和售出金额
        toCartProduct.setTempSaleCount(tempTotalCount);
        // The total is the count times the price rounded to two decimals, for example 3 × 4.5 =
        // 13.5.
        toCartProduct.setTempTotalPrice(DecimalUtils.multiplyRounded2(tempTotalCount, toCartProduct.getTempSalePrice()));
        toCartProduct.setShowInventoryFloatWarning(product.getShowInventoryFloatWarning());
        toCartProduct.setShowInventoryWarning(product.getShowInventoryWarning());

        // Cached inventory is used when the product already has lines.
        final Product cacheData = productCache.get(product.getId());
        if (cacheData != null) {
            toCartProduct.setInventoryCount(cacheData.getInventoryCount());
            toCartProduct.setInventoryWeight(cacheData.getInventoryWeight());
        } else {
            toCartProduct.setInventoryCount(product.getInventoryCount());
            toCartProduct.setInventoryWeight(product.getInventoryWeight());
        }

        // The line is not added here. The posted EVENT_HANDLE_PRODUCT message reaches
        // onEventMessage of this activity, which inserts it and updates the totals.
        EventMessage eventMessage = new EventMessage();
        eventMessage.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        eventMessage.object = toCartProduct;
        eventMessage.position = BillScreen.SALE.ordinal();
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * Looks for a View among the join point arguments and runs the real body only when
     * FastClickAspect does not call the click too fast. The other two guards follow the same
     * pattern.
     */
    private static final void guardAdapterItemClick(SaleBdActivity activity,
                                                    int position,
                                                    JoinPoint joinPoint,
                                                    FastClickAspect aspect,
                                                    ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            adapterItemClickBody(activity, position, proceedingJoinPoint);
        }
    }

    private static final void guardShopCartItemClick(SaleBdActivity activity,
                                                    int position,
                                                    JoinPoint joinPoint,
                                                    FastClickAspect aspect,
                                                    ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            shopCartItemClickBody(activity, position, proceedingJoinPoint);
        }
    }

    private static final void guardViewClicked(SaleBdActivity activity,
                                               View view,
                                               JoinPoint joinPoint,
                                               FastClickAspect aspect,
                                               ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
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
     * Strips everything from the first "-" and returns the first grid item with that id together
     * with its index, or null.
     */
    private IndexedItem<Product> findProductIndex(String id) {
        id = id.contains("-") ? id.split("-")[0] : id;
        for (int i = 0; i < products.size(); i++) {
            final Product data = products.get(i);
            if (data.getId().equals(id)) {
                return new IndexedItem<>(i, data);
            }
        }
        return null;
    }

    /**
     * Returns the first cart line whose id matches exactly, or null.
     */
    private Product findCartProduct(String id) {
        for (Product product : shopCartProducts) {
            if (Objects.equals(id, product.getId())) {
                return product;
            }
        }
        return null;
    }

    /**
     * With desc set, returns the last line with the id; otherwise the first. Returns null when no
     * line matches.
     */
    private IndexedItem<Product> findCartIndex(String id, boolean desc) {
        if (desc) {
            // 从后往前查找
            for (int i = shopCartProducts.size() - 1; i >= 0; i--) {
                final Product product = shopCartProducts.get(i);
                if (Objects.equals(id, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        } else {
            // 从前往后查找
            for (int i = 0; i < shopCartProducts.size(); i++) {
                final Product product = shopCartProducts.get(i);
                if (Objects.equals(id, product.getId())) {
                    return new IndexedItem<>(i, product);
                }
            }
        }

        return null;
    }

    /**
     * 品项数归零时, 隐藏底部按钮
     */
    public void refreshCartVisibility() {
        // An empty cart hides submit and totals, drops the customer, and reloads config, types and
        // products, which were held back while the cart had lines.
        if (shopCartProducts.isEmpty()) {
            binding.submitButton.setVisibility(View.GONE);
            binding.priceLayout.setVisibility(View.GONE);

            resetVip();

            loadTenantConfig();

            presenter.showProductTypes();
            presenter.filterProducts(selectedTypeId, true, searchKeyword);
        } else {
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.priceLayout.setVisibility(View.VISIBLE);
            // The first line of a cart with no customer brings in the default customer.
            if (selectedVip == null) {
                selectedVip = defaultVip;
                binding.totalText.setText(selectedVip.getVipName());
                binding.backImage.setVisibility(View.GONE);
            }
        }
        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * 分类展示
     */
    @Override
    public void showProductTypes(List<ProductType> productTypeList) {
        // Rebuilds the id list and the type list. It keeps the earlier selection when that id
        // still exists and otherwise falls back to the first type, or to null with position 0 when
        // the list is empty.
        typeIds.clear();
        for (ProductType productType : productTypeList) {
            typeIds.add(productType.getId());
        }

        productTypes.clear();
        productTypes.addAll(productTypeList);
        int position = typeIds.indexOf(selectedTypeId);
        if (position == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            position = 0;
        }
        productTypeAdapter.setSelectedId(selectedTypeId);
        productTypeAdapter.notifyDataSetChanged();

        binding.payRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void showCount(long retryTimes) {}

    private void refreshSearchState() {
        // A keyword shows the search field and hides the add button; an empty one does the
        // opposite. The grid is then refiltered with the keyword.
        binding.searchInput.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.searchInput.setVisibility(View.GONE);
            binding.addFab.setVisibility(View.VISIBLE);
        } else {
            binding.searchInput.setVisibility(View.VISIBLE);
            binding.addFab.setVisibility(View.GONE);
        }
        presenter.filterProducts(selectedTypeId, shopCartProducts.isEmpty(), searchKeyword);
    }

}
