/*
 * Runs the point-of-sale screen: a strip of product types, a three-column product grid, a shopping
 * cart, and the buttons that send the cart on to checkout, hang-up (gd) or picking (ph).
 * Presenters load data and call back into showProductTypes, showProducts, onAllProductsLoaded and
 * showSummary. Every change to cart quantities arrives as an EVENT_HANDLE_PRODUCT EventBus
 * message. Its handler inserts the line into cartProducts and recomputes that product's totals in
 * cartSummaryMap, then runs refreshCartState and computeStatistics. Grid products, cart lines and
 * their summaries are kept in step by copying the summary totals onto whichever object is shown
 * next. Many reloads are skipped while the cart holds items, so that loaded figures stay fixed
 * during a sale.
 */
package com.belmero.czb.hd.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.common.adapter.CommonProductTypeHorAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.ProductSearchPopup;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.CenterLinearLayoutManager;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.databinding.FragmentMainSaleBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.support.listener.FragmentHiddenListener;
import com.belmero.czb.hd.support.listener.OnShopCartDataChangedListener;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InsertDateGuard;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.presenter2.NoticeOrderPresenter;
import com.belmero.czb.hd.notice.view.NoticeOrderEditView;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.fragment.OrderPendingDialogFragment;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.sale.activity.gd.SaleGdDocActivity;
import com.belmero.czb.hd.sale.activity.out.SaleSubmitActivity;
import com.belmero.czb.hd.sale.adapter.out.SaleAdapter;
import com.belmero.czb.hd.sale.adapter.out.SaleShopCartAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.SaleGdDialogFragment;
import com.belmero.czb.hd.sale.fragment.SalePhDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPriceDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductSplitConfirmDialogFragment;
import com.belmero.czb.hd.sale.fragment.XsglDialogFragment;
import com.belmero.czb.hd.sale.fragment.product.Product4SaleDialogFragment;
import com.belmero.czb.hd.sale.presenter.ProductSummaryPresenter;
import com.belmero.czb.hd.sale.presenter.SaleCountPresenter;
import com.belmero.czb.hd.sale.presenter.VipMonthPresenter;
import com.belmero.czb.hd.sale.view.ProductListView;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.mvp.view.VipView;
import com.belmero.czb.hd.vip.activity.info.VipSelectedActivity;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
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
 * Acts as the view for five presenter callbacks and as an EventBus subscriber for BusEvent,
 * EventMessage and Sale messages. All the handlers read and write the same cart fields, so the
 * handler order seen on the main thread decides what the screen shows.
 */
public class SaleFragment extends BaseFragment<FragmentMainSaleBinding> implements ProductSummaryView, NoticeOrderEditView, SettingView, ProductListView, VipView {

    /**
     * Static part describing shopCartAdapterItemClick. shopCartAdapterItemClick passes it to
     * Factory.makeJP with the row position, and the resulting join point goes to FastClickAspect.
     */
    private static JoinPoint.StaticPart shopCartItemClickPart;
    /**
     * Static part describing adapterItemClick, used in the same way for clicks on grid items.
     */
    private static JoinPoint.StaticPart adapterItemClickPart;
    private static JoinPoint.StaticPart viewClickPart;

    static {
        // Runs once when the class loads, so the three static parts exist before any click can
        // build a join point from them.
        initJoinPoints();
    }

    /**
     * Always writes the count into the label, but shows the layout only when the cart is empty and
     * the count is positive. For example, a count of 3 with an empty cart shows it, while the same
     * count with any cart line hides it. refreshCartState also hides the layout whenever the cart
     * becomes non-empty.
     */
    @Override
    public void updateGdCount(long count) {
        binding.gdCountTv.setText(String.valueOf(count));
        if (cartProducts.isEmpty() && count > 0L) {
            binding.gdCountLayout.setVisibility(View.VISIBLE);
        } else {
            binding.gdCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: nothing on this screen reacts when a notice order is deleted.
     */
    @Override
    public void onOrderDeleted() {
    }

    /**
     * Backing list handed to typeAdapter. showProductTypes clears and refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    private final List<ProductType> productTypes = new ArrayList<>();

    /**
     * Type ids in the same order as productTypes, kept so a saved id can be turned into a list
     * position with indexOf.
     */
    private final List<String> typeIds = new ArrayList<>();

    /**
     * Backing list of saleAdapter holding the currently filtered grid page. It is replaced in
     * place by showProducts, and grid click positions index into it.
     */
    private final List<Product> products = new ArrayList<>();

    /**
     * Cart lines shown by shopCartAdapter. Whole-package lines use the product id, and split
     * (unpack) lines use the id plus AppFlags.unpackSuffix. Products with multiFlag may have
     * several lines sharing one id.
     */
    private final List<Product> cartProducts = new ArrayList<>();

    /**
     * 已加载的库存商品，按商品 id 索引
     */
    private Map<String, Product> saleProductMap = new HashMap<>();

    /**
     * 购物车中按商品 id 汇总的数量
     */
    private Map<String, Product> cartSummaryMap = new HashMap<>();

    /**
     * Set when the user picks another type. showProducts consumes it to scroll the grid to the top
     * once, after the new page arrives.
     */
    private boolean scrollToTopPending = false;

    /**
     * True while the cart was rebuilt from pendingSaleDoc. The add and edit paths then check each
     * line against saleProductMap. refreshCartState clears it once the cart empties.
     */
    private boolean reviseMode = false;

    /**
     * Customer with vip code "0000". It is used whenever the cart gets a line and no customer has
     * been chosen, and when the clear button is pressed on a non-empty cart.
     */
    private Vip defaultVip;

    /**
     * Null means no customer is chosen. The value is passed to SaleSubmitActivity and to the gd
     * and ph dialogs.
     */
    private Vip selectedVip;

    private OnShopCartDataChangedListener shopCartDataListener;

    /**
     * Receives every onHiddenChanged call after this fragment has handled it.
     */
    private FragmentHiddenListener hiddenChangeListener;

    /**
     * Created on first use in onOrderQuantityChanged and reused after that. Its dismissal triggers
     * refreshWhenCartEmpty.
     */
    private OrderPendingDialogFragment orderPendingDialog;

    /**
     * Stops handleProductClick from stacking a second inventory warning dialog while one is open.
     * Confirming or dismissing the dialog resets it.
     */
    private boolean warningShown = false;

    /** 站內通知
     */
    private NoticeOrderPresenter noticePresenter;

    /**
     * Set just before updateNoticeOrder is called. onOrderSaved uses it to start the data sync,
     * and onEventMessage(Sale) defers its own sync while it is set.
     */
    private boolean noticeOrderPending = false;

    /**
     * Tenant switches: "1" means on. Negative inventory and free price default to off, and the
     * rest default to on. initData and loadTenantConfig reread them.
     */
    private boolean allowNegativeInventory;
    private boolean negativePrompt;
    private boolean allowBasket;
    private boolean allowPeel;
    private boolean allowExtra;
    private boolean allowFreePrice;

    /**
     * Loads product types, the filtered page and the full product list, and computes cart
     * statistics. It answers through the view callbacks below.
     */
    private ProductSummaryPresenter productLoader;
    /**
     * Used by the gd and ph buttons through loadGdCode and loadPhCode.
     */
    private CodePresenter paymentPresenter;

    /**
     * loadCount is called here whenever the cart is empty.
     */
    private SaleCountPresenter vipInfoPresenter;
    /**
     * loadMonth is called with the id of any selected customer whose code is not "0000".
     */
    private VipMonthPresenter gdPresenter;

    private CommonProductTypeHorAdapter typeAdapter;

    private SaleShopCartAdapter shopCartAdapter;

    private SaleAdapter saleAdapter;

    /**
     * Persisted under "lastProductType". It becomes null when no types are known.
     */
    private String selectedTypeId;

    /**
     * Null or empty means no search filter. It is passed to every filterProducts call.
     */
    private String searchKeyword;

    /**
     * Arguments are an empty Bundle; initArguments reads nothing from them.
     */
    public static SaleFragment newInstance() {

        Bundle bundle = new Bundle();

        SaleFragment fragment = new SaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the three static parts through one Factory for this class. Each names its method, its
     * single parameter and a void return.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleFragment.java", SaleFragment.class);
        shopCartItemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "shopCartAdapterItemClick", "com.belmero.czb.hd.main.fragment.SaleFragment", "int", "position",
                "", "void"), 273);
        adapterItemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.main.fragment.SaleFragment", "int", "position", "",
                "void"), 739);
        viewClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.belmero.czb.hd.main.fragment.SaleFragment", "android.view.View", "view", "",
                "void"), 822);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sale;
    }

    /**
     * The fragment takes no arguments.
     */
    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {
    }

    @Override
    public void initViews() {

        // Regaining window focus while visible, for example after a dialog or another activity
        // closes, reloads the switches, types, page and full product list. This happens only with
        // an empty cart, so cart figures never change under a sale in progress.
        rootView.getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            if (!isVisible()) return;
            if (hasFocus && cartProducts.size() == 0) {
                loadTenantConfig();

                productLoader.showProductTypes();
                productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
            }
        });

        // Horizontal type strip. SaleScrollListener gets this fragment as its argument.
        binding.typeRv.setLayoutManager(new CenterLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.typeRv.addOnScrollListener(new SaleScrollListener(this));
        
        // Vertical cart list with a divider between rows.
        binding.shopCartRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.shopCartRv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        
        // Product grid with three columns.
        binding.productRv.setLayoutManager(new GridLayoutManager(activity, 3));
        RecyclerViewUtils.setup(binding.productRv);
        
        // The adapters keep references to productTypes, cartProducts and products, so later code
        // changes those lists in place and never reassigns them.
        initTypeAdapter();
        initShopCartAdapter();
        initSaleAdapter();

        // Sets the initial network icon. Later changes arrive as EVENT_NETSTATE_CHANGE.
        showNetState(NetworkUtils.isNetworkAvailable());

        // Clearing the search box drops the keyword and refilters through refreshSearchLabel.
        binding.searchKeywordView.setOnClearBtnClickListener(v -> {
            searchKeyword = null;
            refreshSearchLabel();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for the three onEventMessage overloads; onDestroy unregisters.
        EventBus.getDefault().register(this);

        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");

        // The default customer is looked up by the fixed code "0000". selectedVip falls back to it
        // in refreshCartState and on the clear button.
        defaultVip = VipDao.create().findByVipCode("0000");
        selectedTypeId = SpUtils.getString("lastProductType");

        // Each presenter gets this fragment as its view and calls back into the matching interface
        // methods.
        noticePresenter = new NoticeOrderPresenter(this, activity);
        productLoader = new ProductSummaryPresenter(this, activity);
        paymentPresenter = new CodePresenter<>(this, activity);
        vipInfoPresenter = new SaleCountPresenter(this, activity);
        gdPresenter = new VipMonthPresenter(this, activity);
    }

    /**
     * Returns NetworkUtils2.isOffline for this fragment. The EVENT_SYNC_TENANT_CONFIG,
     * EVENT_SYNC_PRODUCT_TYPE and EVENT_SYNC_PRODUCT handlers skip their reloads while it returns
     * true.
     */
    public boolean isSyncing() {
        return NetworkUtils2.isOffline(this);
    }

    /**
     * Rereads the tenant switches after AppHelper.initExtraFee. It shows or hides the ph button
     * from ALLOW_PH and pushes ALLOW_UNPACK into saleAdapter. Every caller runs it only while the
     * cart is empty.
     */
    private void loadTenantConfig() {

        AppHelper.initExtraFee();

        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        allowPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        allowExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");
        allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");

        binding.phAlertBtn.setVisibility(TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PH.name(), "1").equals("1") ? View.VISIBLE : View.GONE);

        boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        // saleAdapter is null until initSaleAdapter has run, so the unpack switch is applied only
        // once the grid adapter exists.
        if (saleAdapter != null) {
            saleAdapter.setAllowUnpack(allowUnpack);
            saleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false and shows a toast while the cart holds any line. The price dialog paths use
     * it, so prices cannot be edited during a sale.
     */
    public boolean ensureCartEmpty() {
        if (cartProducts.size() != 0) {
            activity.showToastMessage2("当前交易未完成");
            return false;
        }
        return true;
    }

    /**
     * Selects the first known type, or null when typeIds is still empty, and binds the strip.
     * showProductTypes later corrects the choice.
     */
    private void initTypeAdapter() {
        selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
        typeAdapter = new CommonProductTypeHorAdapter(activity, productTypes, selectedTypeId);
        typeAdapter.bindToRecyclerView(binding.typeRv);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            final ProductType option = productTypes.get(position);
            // Clicking the type that is already selected does nothing.
            if (selectedTypeId.equals(option.getId())) return;

            // Scrolls the chip into view and marks the grid for a scroll to the top. It then
            // refilters, passing the cart-empty flag, and saves the choice so the next start
            // restores it.
            binding.typeRv.smoothScrollToPosition(position);
            scrollToTopPending = true;
            selectedTypeId = option.getId();
            typeAdapter.setSelectedId(selectedTypeId);
            typeAdapter.notifyDataSetChanged();
            productLoader.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
            SpUtils.put("lastProductType", selectedTypeId);
        });
    }

    /**
     * Row clicks go through shopCartAdapterItemClick, which wraps them in the fast-click check.
     * Child clicks (the delete icon) go straight to handleShopCartChildClick.
     */
    private void initShopCartAdapter() {
        shopCartAdapter = new SaleShopCartAdapter(cartProducts);
        shopCartAdapter.bindToRecyclerView(binding.shopCartRv);

        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> shopCartAdapterItemClick(position));

        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> handleShopCartChildClick(view, position));
    }

    private void initSaleAdapter() {

        saleAdapter = new SaleAdapter(activity, products);
        saleAdapter.bindToRecyclerView(binding.productRv);

        // Products whose sale mode maps to ProductKind.NONE have no sale mode yet, so a tap posts
        // EVENT_SHOW_PRODUCT_PRICE_DIALOG, and only with an empty cart. Any other product opens
        // the sale dialog through the guarded adapterItemClick.
        saleAdapter.setOnItemClickListener((adapter, view, position) -> {

        	final Product product = products.get(position);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.NONE) {
                if (!ensureCartEmpty()) return;

                EventMessage message = new EventMessage();
                message.object = product;
                message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                EventBus.getDefault().post(message);
            } else {
                adapterItemClick(position);
            }
        });

        // Child clicks apply the same NONE rule first. Otherwise the icon opens the price dialog,
        // the buy button adds or opens the sale dialog, and the unpack button opens the split
        // dialog.
        saleAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        	final Product product = products.get(position);
            ProductKind type = ProductKind.of(product.getSaleMode());
            if (type == ProductKind.NONE) {
                if (!ensureCartEmpty()) return;

                EventMessage message = new EventMessage();
                message.object = product;
                message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                EventBus.getDefault().post(message);
                return;
            }
            switch (view.getId()) {
                case R.id.product_icon:
                    if (!ensureCartEmpty()) return;

                    EventMessage message = new EventMessage();
                    message.object = product;
                    message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                    EventBus.getDefault().post(message);
                    break;
                case R.id.btn_buy:
                    // Quick add applies only to package products with a non-zero temp price and
                    // with basket and extra fee both off. For example, price 12.5 with both off
                    // goes to handleProductClick and adds one package. A price of 0 or null, or
                    // basket turned on, opens Product4SaleDialogFragment through adapterItemClick
                    // instead.
                    if (type == ProductKind.PACKAGE && NullableValues.getDoubleOrDefault(product.getTempSalePrice(), 0.0) != 0.0
                            && !NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)
                            && !NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                        handleProductClick(position);
                    } else {
                        adapterItemClick(position);
                    }
                    break;
                case R.id.btn_unpackSale:
                    openSplitDialog(position);
                    break;
            }
        });
    }

    /**
     * Shows the keyword label or the hint, never both, and then refilters the grid with the
     * current type and keyword.
     */
    private void refreshSearchLabel() {
        binding.searchKeywordView.setText(searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.searchKeywordView.setVisibility(View.GONE);
            binding.searchHintView.setVisibility(View.VISIBLE);
        } else {
            binding.searchKeywordView.setVisibility(View.VISIBLE);
            binding.searchHintView.setVisibility(View.GONE);
        }
        productLoader.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
    }

    /**
     * Resets the customer area to "选择客户" and sets selectedVip to null. The grid is redrawn because
     * its adapter is notified whenever the customer changes. Callers use this only when the cart
     * is empty.
     */
    private void clearSaleState() {
        binding.customerNameTv.setText("选择客户");
        binding.clearBtn.setVisibility(View.GONE);
        selectedVip = null;
        binding.vipStatsTv.setText("");
        binding.vipStatsTv.setVisibility(View.GONE);
        saleAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a join point carrying the clicked view and hands it, with the FastClickAspect
     * singleton, to viewClickAdvice. The switch in viewClickBody runs only when the click is not
     * judged a fast repeat.
     */
    @OnClick({R.id.set_btn, R.id.cl_customer, R.id.clear_btn, R.id.pay_btn, R.id.gd_doc_btn, R.id.clear_list_btn, R.id.gd_btn,
            R.id.ph_alert_btn, R.id.iv, R.id.et_name})
    public void onViewClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickPart, this, this, view);
        viewClickAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Takes the first View found among the join point arguments and asks the aspect whether it
     * counts as a repeat click.
     */
    private static void viewClickAdvice(SaleFragment fragment, View view, JoinPoint joinPoint, FastClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的 View 交给切面判断是否重复点击
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            viewClickBody(fragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Static, so every field is reached through the fragment argument. Every branch that returns
     * early leaves the cart and screen unchanged.
     */
    private static void viewClickBody(SaleFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.clear_list_btn: {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.activity);
                builder.title("系统提示");
                builder.content("确认清空选择商品？");
                builder.positiveText("确定");
                // On confirm, clears the summaries and the lines together so no stale totals
                // remain. refreshCartState then takes its empty branch and reloads, and statistics
                // are recomputed from the now empty list.
                builder.onPositive((dialog, which) -> {
                    fragment.cartSummaryMap.clear();
                    fragment.cartProducts.clear();
                    fragment.refreshCartState();
                    fragment.productLoader.computeStatistics(fragment.cartProducts);
                });
                builder.negativeText("取消");
                builder.build().show();
                break;
            }
            // With an empty cart the customer is removed entirely. With items, it falls back to
            // defaultVip, because refreshCartState keeps a customer set whenever the cart is
            // non-empty.
            case R.id.clear_btn:
                if (fragment.cartProducts.isEmpty()) {
                    fragment.clearSaleState();
                    break;
                }
                fragment.selectedVip = fragment.defaultVip;

                fragment.binding.customerNameTv.setText(fragment.selectedVip.getVipName());
                fragment.binding.vipStatsTv.setText("");
                fragment.binding.vipStatsTv.setVisibility(View.GONE);
                fragment.binding.clearBtn.setVisibility(View.GONE);
                fragment.saleAdapter.notifyDataSetChanged();

                TtsSpeaker.getInstance().speak("客户:" + fragment.selectedVip.getVipName());
                break;
            // Same guard sequence as the pay button: SALE permission, at least one line, and
            // saleMoney within range. Then loadGdCode is requested.
            case R.id.gd_btn:
                if (!PermissionUtils.hasPermission(Permission.SALE)) {
                    return;
                }
                if (fragment.cartProducts.size() == 0) {
                    fragment.showToastMessage("请选择商品");
                    return;
                }
                // saleMoney is the last value from showSummary. Totals below 0 or above
                // 9,999,999.99 are refused so that the sale is split up.
                if (fragment.saleMoney < 0) {
                    fragment.showToastMessage("金额不能小于0");
                    return;
                }
                if (fragment.saleMoney > 9999999.99) {
                    fragment.showToastMessage("数值过大，请分步操作");
                    return;
                }
                fragment.paymentPresenter.loadGdCode();
                break;
            case R.id.set_btn:
                // Uses the two-argument hasPermission overload with false before opening the
                // management dialog as a child.
                if (!PermissionUtils.hasPermission(false, Permission.XS_GL)) {
                    return;
                }
                DialogUtils.showChildDialog(fragment, XsglDialogFragment.newInstance());
                break;
            case R.id.ph_alert_btn:
                if (!PermissionUtils.hasPermission(Permission.PH_KD)) {
                    return;
                }
                if (fragment.cartProducts.size() == 0) {
                    fragment.showToastMessage("请选择商品");
                    return;
                }
                if (fragment.saleMoney < 0) {
                    fragment.showToastMessage("金额不能小于0");
                    return;
                }
                if (fragment.saleMoney > 9999999.99) {
                    fragment.showToastMessage("数值过大，请分步操作");
                    return;
                }
                // Only whole-package lines are checked, so split lines pass. The first whole line
                // using extra fee, basket, or either peel weight stops the action with an alert,
                // and loadPhCode is not reached.
                for (Product product : fragment.cartProducts) {
                    if (!product.isUnpackSale()) {
                        if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                            fragment.showAlertDialog("配货不适用附加费功能");
                            return;
                        }
                        if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                            fragment.showAlertDialog("配货不适用押退筐功能");
                            return;
                        }
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                            fragment.showAlertDialog("配货不适用去皮功能");
                            return;
                        }
                    }
                }
                fragment.paymentPresenter.loadPhCode();
                break;
            case R.id.gd_doc_btn:
                // Hang-up documents can be opened only with an empty cart.
                if (fragment.cartProducts.size() != 0){
                    fragment.activity.showToastMessage2("当前交易未完成");
                    return;
                }
                ActivityNavigator.start(fragment, SaleGdDocActivity.class, false);
                break;
            case R.id.iv:
            case R.id.et_name:
                // The popup returns the new keyword, which is stored and applied through
                // refreshSearchLabel.
                ProductSearchPopup.show(fragment.activity, fragment.searchKeyword, keyword -> {
                    fragment.searchKeyword = keyword;
                    fragment.refreshSearchLabel();
                });
                break;
            case R.id.cl_customer: {
                // Opens customer selection in SALE_TO_SELECT mode with request code 100.
                // onActivityResult picks the customer up by checking the result code 100.
                String[] keys1 = {"SKIP_MODE"};
                Object[] vals1 = {OprSelectType.SALE_TO_SELECT.ordinal()};
                ActivityNavigator.startForResult(fragment, VipSelectedActivity.class, keys1, vals1, false, 100);
                break;
            }
            case R.id.pay_btn: {
                if (!PermissionUtils.hasPermission(Permission.SALE)) {
                    return;
                }
                if (fragment.cartProducts.size() == 0) {
                    fragment.showToastMessage("请选择商品");
                    return;
                }
                if (fragment.saleMoney < 0) {
                    fragment.showToastMessage("金额不能小于0");
                    return;
                }
                if (fragment.saleMoney > 9999999.99) {
                    fragment.showToastMessage("数值过大，请分步操作");
                    return;
                }
                // Posts the cartProducts list itself as a sticky event, then starts checkout with
                // the customer and the three amounts last stored by showSummary.
                EventBus.getDefault().postSticky(fragment.cartProducts);
                String[] keys = {"VIP", "TOTAL_MONEY", "TOTAL_BASKET_MONEY", "TOTAL_EXTRA_MONEY"};
                Object[] vals = {fragment.selectedVip, fragment.saleMoney, fragment.basketMoney, fragment.extraMoney};
                ActivityNavigator.start(fragment, SaleSubmitActivity.class, keys, vals, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Refreshes today's notice orders only when no document is waiting, the cart is empty, and
     * none of the six sale dialog types is attached as a child. This keeps the refresh from
     * interrupting work in progress.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (pendingSaleDoc != null) return;
        if (!cartProducts.isEmpty()) return;

        boolean skip = false;
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof Product4SaleDialogFragment || f instanceof SaleProductSplitConfirmDialogFragment
                    || f instanceof SaleProductPriceDialogFragment || f instanceof SaleGdDialogFragment
                    || f instanceof SalePhDialogFragment || f instanceof XsglDialogFragment) {
                skip = true;
                break;
            }
        }
        if (!skip && noticePresenter != null) {
            noticePresenter.ignoreTodayOrders();
        }
    }

    /**
     * With an empty cart, reloads switches, types, page and the full product list. The count
     * reload is skipped while a document is waiting to be loaded into the cart.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (cartProducts.size() == 0) {
            loadTenantConfig();

            productLoader.showProductTypes();
            productLoader.filterProducts(selectedTypeId, true, searchKeyword);
            productLoader.loadAllProducts();

            if (pendingSaleDoc != null) return;

            vipInfoPresenter.loadCount();
        }
    }

    /**
     * Only result code 100 is handled, and a missing VIP extra is ignored. Customers other than
     * "0000" also load their month data. Then the last balance clear time is checked and the name
     * is spoken.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            Vip vip = (Vip) data.getSerializableExtra("VIP");
            if (vip == null) return;
            selectedVip = vip;
            binding.customerNameTv.setText(selectedVip.getVipName());
            if (!selectedVip.getVipCode().equals("0000")) {
                gdPresenter.loadMonth(selectedVip.getId());
            }
            binding.clearBtn.setVisibility(View.VISIBLE);
            saleAdapter.notifyDataSetChanged();
            InsertDateGuard.checkInsertDate(activity, selectedVip.getLastBalanceClearTime());
            TtsSpeaker.getInstance().speak("客户:" + selectedVip.getVipName());
        }
    }

    /**
     * Last totals stored by showSummary. The pay, gd and ph buttons check saleMoney, and checkout
     * receives all three.
     */
    private double saleMoney;
    private double basketMoney;
    private double extraMoney;

    private SummaryData saleSummary;

    /**
     * Sale document waiting to be loaded into the cart. It is set by onEventMessage(Sale) or
     * EVENT_HANDLE_NOTICE_ORDER_ISSUE, and cleared at the end of the EVENT_DOC_AGAIN_SYNC rebuild.
     */
    private Sale pendingSaleDoc;

    /**
     * Call after every change to cartProducts. An empty cart leaves revise mode, hides the cart
     * panels, clears the customer and reloads counts, switches, lists and notice orders. A
     * non-empty cart shows the panels, hides the gd count, and falls back to defaultVip when no
     * customer is set. The cart list is redrawn in both cases.
     */
    public void refreshCartState() {
        if (cartProducts.isEmpty()) {
            reviseMode = false;
            binding.shopCartLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);

            vipInfoPresenter.loadCount();

            clearSaleState();
            loadTenantConfig();

            productLoader.showProductTypes();
            productLoader.filterProducts(selectedTypeId, true, searchKeyword);
            productLoader.loadAllProducts();

            noticePresenter.ignoreTodayOrders();
        } else {
            binding.shopCartLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.gdCountLayout.setVisibility(View.GONE);
            if (selectedVip == null) {
                selectedVip = defaultVip;
                binding.customerNameTv.setText(selectedVip.getVipName());
                binding.vipStatsTv.setText("");
                binding.vipStatsTv.setVisibility(View.GONE);
                binding.clearBtn.setVisibility(View.GONE);
            }
        }
        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * Counts cart lines whose id starts with the given id, split into whole and split lines, and
     * reports whether the requested kind has more than one. For example, lines "A", "A" and "A"
     * plus the suffix give pack 2 and unpack 1, so pack mode returns true and unpack mode returns
     * false.
     */
    private boolean countSameProduct(String id, boolean isPackMode) {
        int packCount = 0;
        int unpackCount = 0;
        for (Product p : cartProducts) {
            if (p.getId().startsWith(id)) {
                if (p.isUnpackSale()) {
                    unpackCount++;
                } else {
                    packCount++;
                }
            }
        }
        return isPackMode ? (packCount > 1) : (unpackCount > 1);
    }

    @Override
    public void showProductTypes(List<ProductType> result) {
        // Rebuilds typeIds and productTypes in place, in the same order, so positions and ids
        // match.
        typeIds.clear();
        for (ProductType option : result) typeIds.add(option.getId());
        productTypes.clear();
        productTypes.addAll(result);
        // A saved type that no longer exists falls back to the first type, or null with no types,
        // at index 0. For example, saved "T9" with types [T1, T2] selects T1.
        int targetIndex = typeIds.indexOf(selectedTypeId);
        if (targetIndex == -1) {
            selectedTypeId = typeIds.isEmpty() ? null : typeIds.get(0);
            targetIndex = 0;
        }
        typeAdapter.setSelectedId(selectedTypeId);
        typeAdapter.notifyDataSetChanged();
        binding.typeRv.smoothScrollToPosition(targetIndex);
        SpUtils.put("lastProductType", selectedTypeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        switch (event) {
            // The periodic sync reloads counts only with an empty cart.
            case EVENT_TIMER_SYNC:
                if (cartProducts.isEmpty()) {
                    vipInfoPresenter.loadCount();
                }
                break;
            // Clearing summaries and lines together keeps cartSummaryMap from holding totals for
            // lines that are gone.
            case EVENT_PRODUCT_CLEAR:
                cartSummaryMap.clear();
                cartProducts.clear();
                refreshCartState();
                productLoader.computeStatistics(cartProducts);
                break;
            // 重新载入单据中的商品
            case EVENT_DOC_AGAIN_SYNC:
                // Runs only into an empty cart and only with a waiting document, so a document is
                // never merged into an existing sale.
                if (cartProducts.size() == 0 && pendingSaleDoc != null) {
                    reviseMode = true;
                    // Uses the document's customer, or the "0000" customer when the document has
                    // none. The clear button is shown only for a real customer.
                    if (pendingSaleDoc.getVipId() != null) {
                        selectedVip = VipDao.create().findById(pendingSaleDoc.getVipId());
                    } else {
                        selectedVip = VipDao.create().findByVipCode("0000");
                    }
                    if (!Objects.equals(selectedVip.getVipCode(), "0000")) {
                        gdPresenter.loadMonth(selectedVip.getId());
                    }
                    binding.customerNameTv.setText(selectedVip.getVipName());
                    binding.clearBtn.setVisibility(selectedVip.getVipCode().equals("0000") ? View.GONE : View.VISIBLE);
                    // prodId and unpackInventoryLeft carry the remaining split stock across
                    // consecutive detail rows of one product. The stock resets when the product id
                    // changes, so rows of one product need to be adjacent for the carry to apply.
                    String prodId = null;
                    Double unpackInventoryLeft = null;
                    for (SaleDetailInfo info : pendingSaleDoc.getProductList()) {
                        if (prodId != null && !Objects.equals(prodId, info.getProductId())) {
                            unpackInventoryLeft = null;
                        }
                        // Each detail row becomes a cart line marked as revise data from a sale
                        // product. It is enabled here, and the revise checks later compare it with
                        // saleProductMap.
                        Product p = new Product();
                        ProductCopier.copy(p, info);
                        p.setId(info.getProductId());
                        p.setProductName(info.getProductName());
                        p.setProductCode(info.getProductCode());
                        p.setSaleMode(info.getSaleMode());
                        p.setUnpackSale(info.getUnpackFlag());
                        p.setUnpackSpec(info.getProductUnpackSpec());
                        p.setPackageWeight(info.getPackageWeight());
                        p.setDelFlag(info.getProductDelFlag());
                        p.setEnableFlag(true);
                        p.setReviseData(true);
                        p.setFromSaleProduct(true);

                        // Current inventory, prices and supply mode come from the loaded product
                        // when it is known. Otherwise the values copied from the detail row stay.
                        Product ref = saleProductMap.get(info.getProductId());
                        if (ref != null) {
                            p.setInventoryWeight(ref.getInventoryWeight());
                            p.setInventoryCount(ref.getInventoryCount());
                            p.setUnpackInventory(ref.getUnpackInventory());
                            p.setPackagePrice(ref.getPackagePrice());
                            p.setWeightPrice(ref.getWeightPrice());
                            p.setSupplyMode(ref.getSupplyMode());
                        }

                        if (!NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false)) {
                            // 整件销售
                            if (ProductKind.of(p.getSaleMode()) == ProductKind.NONE) {
                                continue;
                            }

                            p.setTempSaleCount(info.getProductCount2());
                            p.setTempSalePrice(info.getProductPrice2());
                            // Weight products total weight times price, and package products total
                            // count times price. For example, weight 12.5 at price 4 gives 50.00
                            // after rounding to 2 places.
                            if (ProductKind.of(p.getSaleMode()) == ProductKind.WEIGHT) {
                                p.setTempSaleWeight(info.getProductWeight2());
                                p.setTempTotalPrice(DecimalUtils.multiplyRounded2(p.getTempSaleWeight(), p.getTempSalePrice()));
                            } else if (ProductKind.of(p.getSaleMode()) == ProductKind.PACKAGE) {
                                p.setTempTotalPrice(DecimalUtils.multiplyRounded2(p.getTempSaleCount(), p.getTempSalePrice()));
                                p.setTempSaleWeight(info.getProductWeight2());
                            }
                            cartProducts.add(p);
                        } else {
                            // 拆分销售
                            p.setId(p.getId() + AppFlags.unpackSuffix);
                            p.setTempUnpackCount(info.getUnpackCount2());
                            p.setTempSalePrice(info.getProductPrice2());
                            p.setTempTotalPrice(DecimalUtils.multiplyRounded2(p.getTempUnpackCount(), p.getTempSalePrice()));
                            p.setUnpackMode(info.getUnpackMode());
                            p.setUnpackSale(true);
                            cartProducts.add(p);

                            // 计算拆零商品
                            if (unpackInventoryLeft == null) {
                                unpackInventoryLeft = NullableValues.doubleValueOrZero(p.getUnpackInventory());
                            } else {
                                unpackInventoryLeft = NullableValues.doubleValueOrZero(unpackInventoryLeft);
                            }
                            double unpackCount = info.getUnpackCount2();
                            double spec = info.getProductUnpackSpec();
                            double unpackWholeCount = 0;
                            if (unpackCount > unpackInventoryLeft) {
                                // 整箱数量
                                unpackWholeCount = Math.ceil(DecimalUtils.subtract2(unpackCount, unpackInventoryLeft) / spec);
                                // 余数
                                double remainder = DecimalUtils.subtract2(unpackCount, unpackInventoryLeft) % spec;
                                // 拆零库存数量
                                unpackInventoryLeft = (remainder == 0) ? 0.0 : DecimalUtils.subtract2(spec, remainder);
                            } else {
                                unpackInventoryLeft = DecimalUtils.subtract2(unpackInventoryLeft, unpackCount);
                            }
                            p.setTempUnpackWholeCount(unpackWholeCount);
                            p.setTempUnpackInventoryCount(unpackInventoryLeft);
                        }

                        // summary
                        Product summary = cartSummaryMap.get(info.getProductId());
                        if (summary == null) {
                            summary = new Product();
                            summary.setId(info.getProductId());
                            summary.setInventoryCount(p.getInventoryCount());
                            summary.setInventoryWeight(p.getInventoryWeight());
                            summary.setUnpackInventory(p.getUnpackInventory());
                            summary.setUnpackSpec(p.getUnpackSpec());
                        }
                        cartSummaryMap.put(info.getProductId(), summary);

                        if (p.isUnpackSale()) {
                            summary.setTempTotalUnpackCount(DecimalUtils.add2(summary.getTempTotalUnpackCount(), p.getTempUnpackCount()));
                            summary.setTempTotalUnpackWholeCount(DecimalUtils.add2(summary.getTempTotalUnpackWholeCount(), p.getTempUnpackWholeCount()));
                        } else {
                            // Package-supplied whole lines add their count. Others add net weight,
                            // which is sale weight minus both peel weights.
                            if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                                summary.setTempTotalSaleCount(DecimalUtils.add2(summary.getTempTotalSaleCount(), p.getTempSaleCount()));
                            } else {
                                summary.setTempTotalSaleWeight(DecimalUtils.add2(summary.getTempTotalSaleWeight(), DecimalUtils.subtractAll(p.getTempSaleWeight(), p.getPeelWeight(), p.getPeelWeight2())));
                            }
                        }

                        // The summary keeps the leftover after the latest split row, which is the
                        // running value for that product.
                        summary.setTempUnpackInventoryCount(unpackInventoryLeft);

                        prodId = info.getProductId();
                    }

                    // Refilters and redraws with the rebuilt cart before computing statistics, so
                    // showSummary sees every loaded line.
                    productLoader.filterProducts(selectedTypeId, cartProducts.isEmpty(), searchKeyword);
                    refreshCartState();
                    productLoader.computeStatistics(cartProducts);
                    // Cleared only after the rebuild, so the document is loaded into the cart
                    // once. onSupportVisible and onStart skip their refreshes while it is set.
                    pendingSaleDoc = null;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.eventCode) {
            case EVENT_HANDLE_PRODUCT: {
                // 仅在当前页面可见且为销售类型时处理
                if (!isVisible() || message.position != BillScreen.SALE.ordinal()) return;

                boolean shouldScrollToBottom = false;
                Product product = (Product) message.object;
                // A multiFlag product may get a fresh line on every submission. When
                // isFromShopList is set, no line is inserted and only the totals below are
                // recomputed.
                if (NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    if (!message.isFromShopList) {
                        shouldScrollToBottom = true;
                        // 在同类型商品最后添加
                        if (product.getId().contains(AppFlags.unpackSuffix)) {
                            // 优先在同类型的拆零商品最后添加
                            IndexedItem<Product> indexWrap = findCartIndex(product.getId(), true);
                            if (indexWrap != null) {
                                cartProducts.add(indexWrap.getIndex() + 1, product);
                            } else {
                                // 继续在同类型商品最后添加
                                indexWrap = findCartIndex(product.getId().split("-")[0], true);
                                if (indexWrap != null) {
                                    cartProducts.add(indexWrap.getIndex() + 1, product);
                                } else {
                                    // 否则添加到列表最后
                                    cartProducts.add(product);
                                }
                            }
                        } else {
                            // 并排再加商品
                            IndexedItem<Product> indexWrap = findCartIndex(product.getId(), true);
                            if (indexWrap != null) {
                                cartProducts.add(indexWrap.getIndex() + 1, product);
                            } else {
                                // 继续在同类型商品[最前]面添加
                                indexWrap = findCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                                if (indexWrap != null) {
                                    cartProducts.add(indexWrap.getIndex(), product);
                                } else {
                                    // 否则添加到列表最后
                                    cartProducts.add(product);
                                }
                            }
                        }
                    }
                } else if (findCartIndex(product.getId(), false) == null) {
                    shouldScrollToBottom = true;
                    // 在同类型商品最后添加
                    if (product.getId().contains(AppFlags.unpackSuffix)) {
                        // 优先在同类型的拆零商品最后添加
                        IndexedItem<Product> indexWrap = findCartIndex(product.getId().split("-")[0], false);
                        if (indexWrap != null) {
                            cartProducts.add(indexWrap.getIndex() + 1, product);
                        } else {
                            // 否则添加到列表最后
                            cartProducts.add(product);
                        }
                    } else {
                        // 并排再加商品
                        IndexedItem<Product> indexWrap = findCartIndex(product.getId() + AppFlags.unpackSuffix, false);
                        if (indexWrap != null) {
                            cartProducts.add(indexWrap.getIndex(), product);
                        } else {
                            // 否则添加到列表最后
                            cartProducts.add(product);
                        }
                    }
                }

                // summary
                String productIdWithoutSuffix = product.getId();
                if (product.getId().contains("-")) {
                    productIdWithoutSuffix = product.getId().split("-")[0];
                }
                Product summary = cartSummaryMap.get(productIdWithoutSuffix);
                if (summary == null) {
                    summary = new Product();
                    summary.setId(productIdWithoutSuffix);
                    summary.setInventoryCount(product.getInventoryCount());
                    summary.setInventoryWeight(product.getInventoryWeight());
                    summary.setUnpackInventory(product.getUnpackInventory());
                    summary.setUnpackSpec(product.getUnpackSpec());
                }
                cartSummaryMap.put(productIdWithoutSuffix, summary);

                double tempTotalSaleCount = 0.0;
                double tempTotalSaleWeight = 0.0;
                double tempTotalUnpackCount = 0.0;
                double tempTotalUnpackWholeCount = 0.0;
                // Totals are recomputed from every line whose id starts with the base id, not
                // adjusted step by step, so edits and repeated submissions cannot double count.
                for (Product p : cartProducts) {
                    if (p.getId().startsWith(productIdWithoutSuffix)) {
                        if (p.isUnpackSale()) {
                            tempTotalUnpackCount = DecimalUtils.add2(tempTotalUnpackCount, p.getTempUnpackCount());
                            tempTotalUnpackWholeCount = DecimalUtils.add2(tempTotalUnpackWholeCount, p.getTempUnpackWholeCount());
                        } else {
                            if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                                tempTotalSaleCount = DecimalUtils.add2(tempTotalSaleCount, p.getTempSaleCount());
                            } else {
                                tempTotalSaleWeight = DecimalUtils.add2(tempTotalSaleWeight, DecimalUtils.subtractAll(p.getTempSaleWeight(), p.getPeelWeight(), p.getPeelWeight2()));
                            }
                        }
                    }
                }

                // Only split submissions carry a new leftover piece count. Whole submissions keep
                // the stored one.
                if (product.isUnpackSale()) {
                    summary.setTempUnpackInventoryCount(product.getTempUnpackInventoryCount());
                }
                summary.setTempTotalUnpackWholeCount(tempTotalUnpackWholeCount);
                summary.setTempTotalUnpackCount(tempTotalUnpackCount);
                summary.setTempTotalSaleCount(tempTotalSaleCount);
                summary.setTempTotalSaleWeight(tempTotalSaleWeight);

                // sync product
                IndexedItem<Product> indexWrapper = findProductIndex(product.getId());
                if (indexWrapper != null) {
                    Product target = indexWrapper.getObj();
                    target.setTempTotalUnpackWholeCount(tempTotalUnpackWholeCount);
                    target.setTempTotalSaleCount(tempTotalSaleCount);
                    target.setTempTotalSaleWeight(tempTotalSaleWeight);
                }

                refreshCartState();
                productLoader.computeStatistics(cartProducts);
                saleAdapter.notifyDataSetChanged();
                if (shouldScrollToBottom) {
                    // The scroll is posted so it runs after the list has laid out the new row. It
                    // goes to the last row even when the line was inserted higher up.
                    binding.shopCartRv.post(() -> binding.shopCartRv.smoothScrollToPosition(shopCartAdapter.getData().size() - 1));
                }
                break;
            }
            case EVENT_SHOW_PRODUCT_PRICE_DIALOG: {
                // The price dialog opens only while visible. Saving copies price, package weight,
                // sale mode and multi flag onto the matching grid product and writes it to
                // ProductDao. Only the first product with that id is updated.
                if (!isVisible()) return;
                SaleProductPriceDialogFragment fragment = SaleProductPriceDialogFragment.newInstance((Product) message.object);
                fragment.setOnProductOprListener(p -> {
                    for (Product x : products) {
                        if (!x.getId().equals(p.getId())) {
                            continue;
                        }
                        x.setWeightPrice(p.getWeightPrice());
                        x.setPackagePrice(p.getPackagePrice());
                        x.setPackageWeight(p.getPackageWeight());
                        x.setSaleMode(p.getSaleMode());
                        x.setMultiFlag(p.getMultiFlag());
                        ProductDao.create().upsert(x);
                        break;
                    }
                    saleAdapter.notifyDataSetChanged();
                });
                // After the dialog closes with an empty cart, switches, types and page are
                // reloaded so the new prices show. The full product list is not reloaded here.
                fragment.setOnDismissListener(dialog -> {
                    if (!cartProducts.isEmpty()) {
                        return;
                    }
                    loadTenantConfig();
                    productLoader.showProductTypes();
                    productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                });
                DialogUtils.showChildDialog(this, fragment);
                break;
            }
            case EVENT_NETSTATE_CHANGE:
                // The message object is the online flag.
                showNetState((Boolean) message.object);
                break;
            case EVENT_SYNC_GD_COUNT:
                // The message object is the gd count as a Long.
                updateGdCount((Long) message.object);
                break;
            // Applies a customer created or edited from the selection screen in SALE_TO_SELECT
            // mode, with the same steps as onActivityResult.
            case EVENT_VIP_ADD_OR_EDIT: {
                if (message.position != OprSelectType.SALE_TO_SELECT.ordinal()) return;

                Vip vip = (Vip) message.object;
                if (vip == null) return;
                selectedVip = vip;
                binding.customerNameTv.setText(selectedVip.getVipName());
                if (!Objects.equals(selectedVip.getVipCode(), "0000")) {
                    gdPresenter.loadMonth(selectedVip.getId());
                }
                binding.clearBtn.setVisibility(View.VISIBLE);
                saleAdapter.notifyDataSetChanged();


                InsertDateGuard.checkInsertDate(activity, vip.getLastBalanceClearTime());

                TtsSpeaker.getInstance().speak("客户:" + selectedVip.getVipName());
                break;
            }
            // The object is a map with "orderId" and "state". noticeOrderPending makes
            // onOrderSaved start the data sync once the update is saved.
            case EVENT_HANDLE_NOTICE_ORDER: {
                if (message.object == null) {
                    return;
                }
                @SuppressWarnings("unchecked") Map<String, Object> objectMap = (Map<String, Object>) message.object;
                noticeOrderPending = true;
                noticePresenter.updateNoticeOrder((String) objectMap.get("orderId"), (String) objectMap.get("state"));
                break;
            }
            // objects[0] is the order map and objects[1] the Sale to load. The document is stored
            // before the update, so onOrderSaved finds both set and syncs.
            case EVENT_HANDLE_NOTICE_ORDER_ISSUE: {
                if (message.objects == null) {
                    return;
                }
                @SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) message.objects[0];
                noticeOrderPending = true;
                pendingSaleDoc = (Sale) message.objects[1];
                noticePresenter.updateNoticeOrder((String) o.get("orderId"), (String) o.get("state"));
                break;
            }
            case EVENT_SYNC_NOTICE_ORDER: {
                // Skipped when hidden, when the cart has items, or when a sale dialog is open.
                // While a document is waiting, only the pending order dialog is closed, so it does
                // not cover the document being loaded.
                if (!isVisible()) break;
                if (!cartProducts.isEmpty()) return;
                boolean shouldRefresh = true;
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof Product4SaleDialogFragment || f instanceof SaleProductSplitConfirmDialogFragment
                            || f instanceof SaleProductPriceDialogFragment || f instanceof SaleGdDialogFragment
                            || f instanceof SalePhDialogFragment || f instanceof XsglDialogFragment) {
                        shouldRefresh = false;
                        break;
                    }
                }
                if (shouldRefresh) {
                    // 有待同步的单据时只关闭待处理订单弹窗
                    if (pendingSaleDoc != null) {
                        if (orderPendingDialog != null) {
                            orderPendingDialog.dismissAllowingStateLoss();
                        }
                        break;
                    }
                    noticePresenter.ignoreTodayOrders();
                }
                break;
            }
            case EVENT_SYNC_TENANT_CONFIG:
                // Each sync reload below is dropped while the cart has items or isSyncing returns
                // true. The next empty-cart refresh picks the changes up.
                if (cartProducts.size() != 0 || isSyncing()) return;
                loadTenantConfig();
                break;
            case EVENT_SYNC_PRODUCT_TYPE:
                if (cartProducts.size() != 0 || isSyncing()) return;

                productLoader.showProductTypes();
                productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
                break;
            case EVENT_SYNC_PRODUCT:
                if (cartProducts.size() != 0 || isSyncing()) return;

                productLoader.filterProducts(selectedTypeId, true, searchKeyword);
                productLoader.loadAllProducts();
                break;
            // Reloads the chosen customer after a customer sync. A customer that is gone or
            // disabled keeps the old selected object.
            case EVENT_SYNC_VIP: {
                if (selectedVip == null) break;

                Vip target = VipDao.create().findById(selectedVip.getId());
                if (target == null || !target.getEnableFlag()) break;

                selectedVip = target;
                binding.customerNameTv.setText(selectedVip.getVipName());
                if (!Objects.equals(selectedVip.getVipCode(), "0000")) {
                    gdPresenter.loadMonth(selectedVip.getId());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the document. If a notice order update is still being saved, the sync waits for
     * onOrderSaved, otherwise it is requested now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Sale sale) {
        pendingSaleDoc = sale;
        if (noticeOrderPending) {
            return;
        }
        new SyncDataPresenter(this, activity).requestSyncData(false, true);
    }

    /**
     * Speaks the product and count, then reuses the existing cart line (non-multi) or makes a full
     * JSON copy, so the grid product is never put in the cart itself. Revised lines and lines
     * priced 0 take the weight or package price by sale mode. The total is count times price, for
     * example 3 × 12.5 = 37.50. Inventory comes from the summary when one exists. The result is
     * posted as EVENT_HANDLE_PRODUCT for the sale screen.
     */
    private void submitProductCount(Product p, double value) {
        TtsSpeaker.getInstance().speak(p.getProductName() + " " + DecimalUtils.formatPlain(value) + "件");
        Product product = null;
        if (!NullableValues.getBooleanOrDefault(p.getMultiFlag(), false)) {
            product = findCartProduct(p.getId());
        }
        if (product == null) {
            product = JsonUtils.fromJson(JsonUtils.toJson(p), Product.class);
        }
        if (product.isReviseData() || NullableValues.doubleValueOrZero(product.getTempSalePrice()) == 0) {
            if (ProductKind.of(p.getSaleMode()) == ProductKind.WEIGHT) {
                product.setTempSalePrice(p.getWeightPrice());
            } else {
                product.setTempSalePrice(p.getPackagePrice());
            }
        }
        product.setTempSaleCount(value);
        product.setTempTotalPrice(DecimalUtils.multiplyRounded2(value, product.getTempSalePrice()));
        product.setShowInventoryFloatWarning(p.getShowInventoryFloatWarning());
        product.setShowInventoryWarning(p.getShowInventoryWarning());

        Product summary = cartSummaryMap.get(p.getId());
        if (summary != null) {
            product.setInventoryCount(summary.getInventoryCount());
            product.setInventoryWeight(summary.getInventoryWeight());
        } else {
            product.setInventoryCount(p.getInventoryCount());
            product.setInventoryWeight(p.getInventoryWeight());
        }

        EventMessage eventMessage = new EventMessage();
        eventMessage.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        eventMessage.object = product;
        eventMessage.position = BillScreen.SALE.ordinal();
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * Cuts the id at the first "-" and scans the current grid page. It returns null when the
     * product is not on the page, for example when it is filtered out.
     */
    private IndexedItem<Product> findProductIndex(String productId) {
        boolean isUnpackSale = productId.contains("-");
        if (isUnpackSale) productId = productId.split("-")[0];

        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i);
            if (p.getId().equals(productId)) {
                return new IndexedItem<>(i, p);
            }
        }
        return null;
    }

    /**
     * Returns the first cart line with exactly this id. For multiFlag products that may be one of
     * several.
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
     * Exact id match, searched from the end when last is true and from the start otherwise. It
     * returns null when there is no match.
     */
    private IndexedItem<Product> findCartIndex(String productId, boolean last) {
        if (last) { // 从后往前找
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
     * Boxes the position into a join point and runs the sale dialog body only when FastClickAspect
     * does not judge the click a repeat.
     */
    private void adapterItemClick(int position) {
        JoinPoint joinPoint = Factory.makeJP(adapterItemClickPart, this, this, Conversions.intObject(position));
        adapterItemClickAdvice(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Passes the first View argument, if there is one, to isFastClick.
     */
    private static void adapterItemClickAdvice(SaleFragment fragment, int position, JoinPoint joinPoint, FastClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的 View 交给切面判断是否重复点击
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            adapterItemClickBody(fragment, position, proceedingJoinPoint);
        }
    }

    private static void adapterItemClickBody(SaleFragment fragment, int position, JoinPoint joinPoint) {
        final Product product = fragment.products.get(position);
        TtsSpeaker.getInstance().speak(product.getProductName());

        // revise mode
        if (fragment.reviseMode && !NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            if (fragment.countSameProduct(product.getId(), true)) {
                fragment.showAlertDialog("多开模式已关闭");
                return;
            }
            double available = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                    ? DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight())
                    : DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(),
                    product.getTempTotalUnpackWholeCount());
            if (!fragment.allowNegativeInventory && available <= 0) {
                fragment.showAlertDialog("不允许负库存销售");
                return;
            }
            // mode
            String id = product.getId();
            Product cartItem = fragment.findCartProduct(id);
            String id2 = id.contains("-") ? id.split("-")[0] : id;
            Product saleItem = fragment.saleProductMap.get(id2);
            // When both a cart line and a loaded product exist, a changed sale mode, a changed
            // package weight (package mode only) or a changed unpack mode is refused, so a revised
            // line is not mixed with new product data.
            if (cartItem != null && saleItem != null) {
                if (!product.isUnpackSale()) {
                    if (!Objects.equals(cartItem.getSaleMode(), saleItem.getSaleMode())) {
                        fragment.showAlertDialog("销售模式已改变");
                        return;
                    }
                    if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE
                            && NullableValues.doubleValueOrZero(cartItem.getPackageWeight()) != NullableValues.doubleValueOrZero(saleItem.getPackageWeight())) {
                        fragment.showAlertDialog("件重量已改变");
                        return;
                    }
                } else if (!Objects.equals(cartItem.getUnpackMode(), saleItem.getUnpackMode())) {
                    fragment.showAlertDialog("拆分方式已更改");
                    return;
                }
            }
        }

        // Reuses the existing line for non-multi products. Otherwise it makes a JSON copy priced
        // with the weight or package price for its sale mode.
        Product saleProduct = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            saleProduct = fragment.findCartProduct(product.getId());
        }
        if (saleProduct == null) {
            saleProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                saleProduct.setTempSalePrice(product.getWeightPrice());
            } else {
                saleProduct.setTempSalePrice(product.getPackagePrice());
            }
        }
        // Summary totals are copied onto the line, so the dialog sees what the cart already holds
        // for this product.
        Product summary = fragment.cartSummaryMap.get(product.getId());
        if (summary != null) {
            saleProduct.setInventoryCount(summary.getInventoryCount());
            saleProduct.setInventoryWeight(summary.getInventoryWeight());
            saleProduct.setTempTotalSaleCount(summary.getTempTotalSaleCount());
            saleProduct.setTempTotalSaleWeight(summary.getTempTotalSaleWeight());
            saleProduct.setTempTotalUnpackCount(summary.getTempTotalUnpackCount());
            saleProduct.setTempTotalUnpackWholeCount(summary.getTempTotalUnpackWholeCount());
        } else {
            saleProduct.setInventoryCount(product.getInventoryCount());
            saleProduct.setInventoryWeight(product.getInventoryWeight());
        }
        // Opens the sale dialog for a new addition (second argument false) with the cart-empty
        // flag and the basket, peel and extra switches.
        DialogUtils.showChildDialog(fragment,
                Product4SaleDialogFragment.newInstance(saleProduct, false, fragment.cartProducts.isEmpty(), fragment.allowBasket,
                fragment.allowPeel, fragment.allowExtra));
        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * Same fast-click wrapping as adapterItemClick, for taps on cart rows.
     */
    private void shopCartAdapterItemClick(int position) {
        JoinPoint joinPoint = Factory.makeJP(shopCartItemClickPart, this, this, Conversions.intObject(position));
        shopCartItemClickAdvice(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void shopCartItemClickAdvice(SaleFragment fragment, int position, JoinPoint joinPoint, FastClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的 View 交给切面判断是否重复点击
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            shopCartItemClickBody(fragment, position, proceedingJoinPoint);
        }
    }

    /**
     * Cart line ids are cut at the first "-" to find the product's summary, whose totals are
     * copied onto the line before editing.
     */
    private static void shopCartItemClickBody(SaleFragment fragment, int position, JoinPoint joinPoint) {
        final Product product = fragment.cartProducts.get(position);
        String id = product.getId();
        if (id.contains("-")) {
            id = id.split("-")[0];
        }
        Product summary = fragment.cartSummaryMap.get(id);
        if (summary != null) {
            product.setInventoryCount(summary.getInventoryCount());
            product.setInventoryWeight(summary.getInventoryWeight());
            product.setTempTotalSaleCount(summary.getTempTotalSaleCount());
            product.setTempTotalSaleWeight(summary.getTempTotalSaleWeight());
            product.setTempTotalUnpackCount(summary.getTempTotalUnpackCount());
            product.setTempTotalUnpackWholeCount(summary.getTempTotalUnpackWholeCount());
            product.setTempUnpackInventoryCount(summary.getTempUnpackInventoryCount());
        }
        // 修改单据时校验商品资料是否已变更
        if (fragment.reviseMode && product.isReviseData()) {
            if (NullableValues.getBooleanOrDefault(product.getDelFlag(), false)) {
                fragment.showAlertDialog("商品已删除");
                return;
            }
            Product saleItem = fragment.saleProductMap.get(id);
            if (saleItem == null) {
                fragment.showAlertDialog("商品已删除");
                return;
            }
            if (!Objects.equals(product.getEnableFlag(), saleItem.getEnableFlag())
                    && !NullableValues.getBooleanOrDefault(saleItem.getEnableFlag(), true)) {
                fragment.showAlertDialog("该商品已禁用");
                return;
            }
            double available = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                    ? DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight())
                    : DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(),
                    product.getTempTotalUnpackWholeCount());
            // Refuses only available < 0, where the add paths refuse ≤ 0. So a line that brings
            // stock to exactly 0 can still be edited.
            if (!fragment.allowNegativeInventory && available < 0.0) {
                fragment.showAlertDialog("不允许负库存销售");
                return;
            }
            if (!product.isUnpackSale()) {
                if (!Objects.equals(product.getSaleMode(), saleItem.getSaleMode())) {
                    fragment.showAlertDialog("销售模式已改变");
                    return;
                }
                if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE
                        && NullableValues.doubleValueOrZero(product.getPackageWeight()) != NullableValues.doubleValueOrZero(saleItem.getPackageWeight())) {
                    fragment.showAlertDialog("件重量已改变");
                    return;
                }
            } else if (!Objects.equals(product.getUnpackMode(), saleItem.getUnpackMode())) {
                fragment.showAlertDialog("拆分方式已更改");
                return;
            }
        }
        // Whole lines open the sale dialog and split lines the split dialog, both with the editing
        // flag true.
        if (!product.isUnpackSale()) {
            DialogUtils.showChildDialog(fragment,
                    Product4SaleDialogFragment.newInstance(product, true, fragment.cartProducts.isEmpty(), fragment.allowBasket,
                    fragment.allowPeel, fragment.allowExtra));
        } else {
            DialogUtils.showChildDialog(fragment, SaleProductSplitConfirmDialogFragment.newInstance(product, BillScreen.SALE, true));
        }
    }

    /**
     * Split lines use the product id plus the suffix. In revise mode a non-multi product may have
     * only one split line, and its unpack mode must match the grid product's.
     */
    private void openSplitDialog(int position) {

    	final Product product = products.get(position);

        final String cartId = product.getId() + AppFlags.unpackSuffix;
        // revise mode
        if (reviseMode && !NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            // multi
            if (countSameProduct(product.getId(), false)) {
                showAlertDialog("多开模式已关闭");
                return;
            }
            // mode
            Product cartItem = findCartProduct(cartId);
            if (cartItem != null) {
                if (!Objects.equals(product.getUnpackMode(), cartItem.getUnpackMode())) {
                    showAlertDialog("拆分方式已更改");
                    return;
                }
            }
        }

        Product unpackProduct = null;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            unpackProduct = findCartProduct(cartId);
        }

        // 首次新增
        if (unpackProduct == null) {
            unpackProduct = JsonUtils.fromJson(JsonUtils.toJson(product), Product.class);
            unpackProduct.setId(cartId);
            unpackProduct.setTempSalePrice(product.getCustomUnpackPrice());
        }

        // Summary totals and the piece leftover are copied on, so the split dialog can work out
        // how many packages would be opened.
        Product summary = cartSummaryMap.get(product.getId());
        if (summary != null) {
            unpackProduct.setInventoryCount(summary.getInventoryCount());
            unpackProduct.setInventoryWeight(summary.getInventoryWeight());
            unpackProduct.setTempTotalSaleCount(summary.getTempTotalSaleCount());
            unpackProduct.setTempTotalSaleWeight(summary.getTempTotalSaleWeight());
            unpackProduct.setTempTotalUnpackCount(summary.getTempTotalUnpackCount());
            unpackProduct.setTempTotalUnpackWholeCount(summary.getTempTotalUnpackWholeCount());
            unpackProduct.setTempUnpackInventoryCount(summary.getTempUnpackInventoryCount());
        } else {
            unpackProduct.setInventoryCount(product.getInventoryCount());
            unpackProduct.setInventoryWeight(product.getInventoryWeight());
        }

        // Opened with the editing flag false, since this path adds a line.
        final SaleProductSplitConfirmDialogFragment fragment = SaleProductSplitConfirmDialogFragment.newInstance(unpackProduct, BillScreen.SALE, false);

        DialogUtils.showChildDialog(this, fragment);
    }



    /**
     * Online shows the static icon. Offline shows the state drawable and starts it when it is an
     * animation.
     */
    private void showNetState(boolean isOnline) {
        if (isOnline) {
            binding.netStateIv.setImageResource(R.drawable.icon_sale_net_normal);
        } else {
            binding.netStateIv.setImageResource(R.drawable.bg_sale_net_state);
            Drawable drawable = binding.netStateIv.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    /**
     * Adds one package without the sale dialog. saleCount starts from the existing line's count
     * for non-multi products, so repeated taps keep increasing one line.
     */
    private void handleProductClick(final int position) {

    	final Product product = products.get(position);

        // revise mode
        if (reviseMode && !NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
            // multi
            if (countSameProduct(product.getId(), true)) {
                showAlertDialog("多开模式已关闭");
                return;
            }
            double available = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                    ? DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight())
                    : DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalSaleCount(),
                    product.getTempTotalUnpackWholeCount());
            if (!allowNegativeInventory && available <= 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }
            // mode
            String id = product.getId();
            Product cartItem = findCartProduct(id);

            String id2 = id;
            if (id.contains("-")) {
                id2 = id.split("-")[0];
            }
            Product saleItem = saleProductMap.get(id2);
            if (cartItem != null && saleItem != null) {
                if (!product.isUnpackSale()) {
                    if (!Objects.equals(cartItem.getSaleMode(), saleItem.getSaleMode())) {
                        showAlertDialog("销售模式已改变");
                        return;
                    }
                    if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(cartItem.getPackageWeight()) != NullableValues.doubleValueOrZero(saleItem.getPackageWeight())) {
                            showAlertDialog("件重量已改变");
                            return;
                        }
                    }
                } else {
                    if (!Objects.equals(cartItem.getUnpackMode(), saleItem.getUnpackMode())) {
                        showAlertDialog("拆分方式已更改");
                        return;
                    }
                }
            }
        }

        double saleCount = 0.0;
        Product existProduct;
        if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false) && (existProduct = findCartProduct(product.getId())) != null) {
            saleCount = NullableValues.doubleValueOrZero(existProduct.getTempSaleCount());
        }

        // Weight-supplied products compare against inventory weight, and all others against
        // inventory count. The already-sold figure subtracted is the matching weight or count total.
        double inventoryCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? product.getInventoryWeight() : product.getInventoryCount();
        double availableTotal = DecimalUtils.subtract2(inventoryCount, UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT ? product.getTempTotalSaleWeight() : product.getTempTotalSaleCount());

        // Without negative stock, ≤ 0 is refused. At least 1 adds one package. Below 1, the count
        // is set to the whole inventory figure, 5.5 in the example above. With negative stock the
        // count grows by one until it reaches 99999, and then stays there.
        if (!allowNegativeInventory) {
            if (availableTotal <= 0) {
                showAlertDialog("不允许负库存销售");
                return;
            }
            if (availableTotal >= 1) {
                saleCount++;
            } else {
                saleCount = inventoryCount;
            }
        } else {
            if (saleCount < 99999) {
                saleCount++;
            }
        }

        // Warns once when available stock is at or below a positive minimum. For example, a
        // minimum of 5 with 4 available warns. Confirming turns the warning off for this product
        // and runs the whole method again, so the checks above are redone.
        if (!warningShown
                && product.getShowInventoryFloatWarning()
                && product.getMinInventoryCount() != null
                && product.getMinInventoryCount().intValue() > 0
                && availableTotal <= product.getMinInventoryCount().intValue()) {

            warningShown = true;
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title("系统提示");
            dialogBuilder.content("商品库存低于库存下限\n是否继续？");
            dialogBuilder.positiveText("确定");
            dialogBuilder.onPositive((dialog, which) -> {
                warningShown = false;
                product.setShowInventoryFloatWarning(false);
                handleProductClick(position);
            });
            dialogBuilder.negativeText("取消");
            dialogBuilder.dismissListener((DialogInterface.OnDismissListener) dialog -> warningShown = false);
            dialogBuilder.cancelable(false);
            dialogBuilder.build().show();
            return;
        }

        // With negative stock allowed and the prompt on, an available figure below 1 asks for
        // confirmation. Confirming submits the count already computed and turns the warning off
        // for the product.
        if (allowNegativeInventory && negativePrompt && !warningShown && availableTotal < 1 && product.getShowInventoryWarning()) {
            warningShown = true;
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title("系统提示");
            dialogBuilder.content("账面库存不足\n是否继续？");
            dialogBuilder.positiveText("确定");
            double finalSaleCount = saleCount;
            dialogBuilder.onPositive((dialog, which) -> {
                warningShown = false;
                product.setShowInventoryWarning(false);
                submitProductCount(product, finalSaleCount);
            });
            dialogBuilder.negativeText("取消");
            dialogBuilder.dismissListener((DialogInterface.OnDismissListener) dialog -> warningShown = false);
            dialogBuilder.cancelable(false);
            dialogBuilder.build().show();
            return;
        }

        submitProductCount(product, saleCount);

        if (!SunmiPrinterManager.available) {
            SunmiPrinterManager.getInstance().printShopInfo();
        }
    }

    /**
     * Only the delete icon is handled. The row is removed through the adapter first, so
     * cartProducts, the list the adapter was built on, is used for the recount below.
     */
    private void handleShopCartChildClick(View view, int position) {
        if (cartProducts.isEmpty()) {
            return;
        }
    	final Product product = cartProducts.get(position);
        if (view.getId() == R.id.iv_main_shop_cart_item_delete) {

            shopCartAdapter.remove(position);
            refreshCartState();
            productLoader.computeStatistics(cartProducts);

            String startId = product.getId();
            if (startId.contains("-")) {
                startId = startId.split("-")[0];
            }

            Product summary = cartSummaryMap.get(startId);
            if (summary != null) {
                // 拆零
                if (product.isUnpackSale()) {
                    summary.setTempTotalUnpackCount(DecimalUtils.subtract2(summary.getTempTotalUnpackCount(), product.getTempUnpackCount()));
                    double tempTotalCount = summary.getTempTotalUnpackCount();
                    // inventory
                    double inventoryCount = NullableValues.doubleValueOrZero(summary.getUnpackInventory());
                    // spec
                    double unpackSpec = NullableValues.doubleValueOrZero(summary.getUnpackSpec());

                    double tempUnpackInventoryCount;
                    double tempTotalUnpackWholeCount;
                    if (tempTotalCount > inventoryCount) {
                        // 整箱数量
                        tempTotalUnpackWholeCount = Math.ceil(DecimalUtils.subtract2(tempTotalCount, inventoryCount) / unpackSpec);
                        // 余数
                        double remainder = DecimalUtils.subtract2(tempTotalCount, inventoryCount) % unpackSpec;
                        // 拆零库存数量
                        tempUnpackInventoryCount = (remainder == 0) ? 0.0 : DecimalUtils.subtract2(unpackSpec, remainder);
                    } else {
                        tempTotalUnpackWholeCount = 0.0;
                        tempUnpackInventoryCount = DecimalUtils.subtract2(inventoryCount, tempTotalCount);
                    }
                    summary.setTempTotalUnpackWholeCount(tempTotalUnpackWholeCount);
                    summary.setTempUnpackInventoryCount(tempUnpackInventoryCount);
                } else {
                    // Whole deletion subtracts the count for package-supplied products, and
                    // otherwise the net weight, which is sale weight minus both peels.
                    if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                        summary.setTempTotalSaleCount(DecimalUtils.subtract2(summary.getTempTotalSaleCount(), product.getTempSaleCount()));
                    } else {
                        summary.setTempTotalSaleWeight(DecimalUtils.subtract2(summary.getTempTotalSaleWeight(), DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2())));
                    }
                }
            }

            // Counts the product's remaining lines by id prefix. With none left, the summary is
            // dropped and the grid product's temp fields are reset, which also turns its warnings
            // back on. Otherwise the grid product takes the updated summary totals.
            int packCount = 0;
            int unpackCount = 0;
            for (Product p : cartProducts) {
                if (p.getId().startsWith(startId)) {
                    if (p.isUnpackSale()) {
                        unpackCount++;
                    } else {
                        packCount++;
                    }
                }
            }
            IndexedItem<Product> indexWrap = findProductIndex(product.getId());
            if (packCount < 1 && unpackCount < 1) {
                cartSummaryMap.remove(startId);

                if (indexWrap != null) {
                    Product p = indexWrap.getObj();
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
                    saleAdapter.notifyItemChanged(indexWrap.getIndex());
                }
            } else {
                if (indexWrap != null) {
                    Product p = indexWrap.getObj();
                    if (summary != null) {
                        p.setTempTotalSaleCount(summary.getTempTotalSaleCount());
                        p.setTempTotalSaleWeight(summary.getTempTotalSaleWeight());
                        p.setTempTotalUnpackCount(summary.getTempTotalUnpackCount());
                        p.setTempTotalUnpackWholeCount(summary.getTempTotalUnpackWholeCount());
                        p.setTempUnpackInventoryCount(summary.getTempUnpackInventoryCount());
                    }
                    saleAdapter.notifyItemChanged(indexWrap.getIndex());
                }
            }
        }
    }

    /**
     * Only SALE_GD and SALE_PH open a dialog. Both receive the cart list and the chosen customer,
     * and other module types are ignored.
     */
    @Override
    public void showSettingItem(String title, ModuleType type) {
        if (type == ModuleType.SALE_GD) {
            // Once the dialog has saved the document, the whole cart is cleared through EVENT_PRODUCT_CLEAR.
            DialogUtils.showChildDialog(this,
                    SaleGdDialogFragment.newInstance(title, cartProducts, selectedVip).setSaveListener(() -> EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR)));
        } else if (type == ModuleType.SALE_PH) {
            DialogUtils.showChildDialog(this,
                    SalePhDialogFragment.newInstance(title, cartProducts, selectedVip).setSaveListener(() -> EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR)));
        }
    }

    /**
     * Shows the line count, then the counts as whole(split)件, for example 3(5)件, or just 3件 when
     * there are no split pieces. Weight is added when either weight is non-zero. The money values
     * are stored for the button checks, and the shown total is the sum of sale, basket and extra
     * money.
     */
    @Override
    public void showSummary(SummaryData summary) {
        binding.totalCountTv.setText("合计: " + cartProducts.size());
        String msg = "";
        if (summary.getUnpackSaleCount() != 0) {
            msg += DecimalUtils.formatPlain(summary.getSaleCount()) + "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" + "件";
        } else if (summary.getSaleCount() != 0) {
            msg += DecimalUtils.formatPlain(summary.getSaleCount()) + "件";
        }
        if (summary.getSaleWeight() != 0 || summary.getUnpackSaleWeight() != 0) {
            msg += DecimalUtils.sumText(new Double[]{summary.getSaleWeight(), summary.getUnpackSaleWeight()}) + AppHelper.getWeightUnit();
        }
        binding.summaryTv.setText(msg);
        saleSummary = summary;
        saleMoney = summary.getSaleMoney();
        basketMoney = summary.getBasketTotalMoney();
        extraMoney = summary.getExtraMoney();
        binding.totalMoneyTv.setText("收款: " + DecimalUtils.sumFixed2String(saleMoney, basketMoney, extraMoney));
    }

    @Override
    public void onOrderSaved() {
        // 执行同步单据
        if (noticeOrderPending && pendingSaleDoc != null) {
            new SyncDataPresenter(this, activity).requestSyncData(false, true);
        }
        noticeOrderPending = false;
    }

    @Override
    public void onOrderQuantityChanged(NoticeOrder item, long count) {
        // A zero count or a null order closes the dialog. Otherwise it is created once and either
        // shown or rebound with the new order and count. Closing it reloads the lists when the
        // cart is empty.
        if (count == 0 || item == null) {
            if (orderPendingDialog != null) {
                orderPendingDialog.dismissAllowingStateLoss();
            }
            return;
        }

        if (orderPendingDialog == null) {
            orderPendingDialog = OrderPendingDialogFragment.newInstance(item, String.valueOf(count));
            orderPendingDialog.setCancelable(false);
            orderPendingDialog.setOnDismissListener(dialog -> refreshWhenCartEmpty());
        } else {
            orderPendingDialog.setOrderArguments(item, String.valueOf(count));
        }

        if (!orderPendingDialog.isVisible()) {
            DialogUtils.showChildDialog(this, orderPendingDialog);
        } else {
            orderPendingDialog.bindOrderData();
        }
    }

    /**
     * Same reload as onStart for an empty cart, without the count reload.
     */
    public void refreshWhenCartEmpty() {
        if (cartProducts.size() != 0) return;
        loadTenantConfig();

        productLoader.showProductTypes();
        productLoader.filterProducts(selectedTypeId, true, searchKeyword);
        productLoader.loadAllProducts();
    }

    /**
     * Rebuilds the id map of all loaded products, on which the revise checks and the document
     * rebuild rely. Products sharing an id keep the last one.
     */
    @Override
    public void onAllProductsLoaded(List<Product> result) {
        saleProductMap.clear();

        for (Product product : result) {
            saleProductMap.put(product.getId(), product);
        }
    }

    @Override
    public void showProducts(List<Product> result) {

        // 同步缓存的数量
        for (Product p : result) {
            Product summary = cartSummaryMap.get(p.getId());
            if (summary != null) {
                p.setInventoryCount(summary.getInventoryCount());
                p.setInventoryWeight(summary.getInventoryWeight());
                p.setTempTotalSaleCount(summary.getTempTotalSaleCount());
                p.setTempTotalSaleWeight(summary.getTempTotalSaleWeight());
                p.setTempTotalUnpackCount(summary.getTempTotalUnpackCount());
                p.setTempTotalUnpackWholeCount(summary.getTempTotalUnpackWholeCount());
                p.setTempUnpackInventoryCount(summary.getTempUnpackInventoryCount());
            }
        }

        products.clear();
        products.addAll(result);
        saleAdapter.notifyDataSetChanged();
        // The scroll to the top runs once after a type change, because the flag is cleared here.
        if (scrollToTopPending) {
            binding.productRv.smoothScrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    @Override
    public void showVip(Vip vip) {
        // Shows the month and year purchase counts, with null counted as 0.
        binding.vipStatsTv.setText("本月第" + NullableValues.intValueOrZero(vip.getMonthBoughtTimes()) + "次 累计第" + NullableValues.intValueOrZero(vip.getYearBoughtTimes()) + "次");
        binding.vipStatsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // 不做处理
    }

    /**
     * The listener receives each onHiddenChanged call.
     */
    public void setOnFragmentHiddenChangedListener(FragmentHiddenListener l) {
        hiddenChangeListener = l;
    }

    @Override
    public void showCount(long seconds) {
        // 不做处理
    }

    /**
     * An empty cart also clears the customer. The two stored insert keys are removed on every hide
     * or show, before the listener is told.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (cartProducts.isEmpty()) {
            clearSaleState();
        }
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        if (hiddenChangeListener != null) {
            hiddenChangeListener.onHiddenChanged(hidden);
        }
    }

    /**
     * Stores the listener.
     */
    public void setOnShopCartDataChangedListener(OnShopCartDataChangedListener listener) {
        this.shopCartDataListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    
}
