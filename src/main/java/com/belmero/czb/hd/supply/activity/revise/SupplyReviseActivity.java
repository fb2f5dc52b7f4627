/*
 * Lets the user edit an existing supply order passed in through the intent. It loads each ordered
 * product from the local product store, copies the order's quantities, prices and basket deposit
 * values onto those products, and lists them in a recycler that ends with an add row. Results from
 * dialogs and the adapter arrive as EventBus messages. Each change rebuilds the shared products
 * and items lists and recomputes the footer totals. The vehicle and phone fields follow a shared
 * shipInfo object, which can be filled from the order, a selection dialog or a recent-vehicles
 * popup. Submitting runs validation, a zero-price prompt and a confirmation, then posts the
 * products as a sticky event and starts the submit screen with the order, ship info and totals.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.SyncScheduler;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.RecentSupplyPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplierListView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.ActivitySupplyReviseBinding;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.sale.fragment.SaleBasketSelectedDialogFragment;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.adapter.revise.SupplyReviseAdapter;
import com.belmero.czb.hd.supply.fragment.SupplyReviseProductDialogFragment;
import com.belmero.czb.hd.supply.fragment.TransferSelectDialogFragment;
import com.belmero.czb.hd.supply.popup.LastTransferPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进货修改
 */
public class SupplyReviseActivity extends BaseActivity<ActivitySupplyReviseBinding> implements RecentSupplierListView {

    /**
     * Vehicle details for the order. When its id is non-empty, the car and phone fields are
     * locked. When it is null, both fields are empty and editable (see updateShipViews).
     */
    private SupplyShip shipInfo;
    /**
     * Product of the row last clicked in the adapter; the basket type chosen in the dialog opened
     * from that row is written to it when EVENT_SELECT_BASKET_TYPE arrives.
     */
    private Product selectedProduct;
    /**
     * Ordinal of a StockDetailTarget read from the intent, defaulting to DOC_TO_DETAIL, and passed
     * unchanged to the submit screen.
     */
    private int skipMode;

    private RecentSupplyPresenter presenter;

    /**
     * Order being edited, read from the intent; initData shows an error dialog and stops if it or
     * its supplier is missing.
     */
    private SupplyOrder supply;
    /**
     * Sums recomputed by initLoadingDialog from products. totalMoney must lie between 0 and
     * 9999999.99 before saving, and both values are passed to the submit screen.
     */
    private double totalMoney;
    private double totalBasketMoney;

    private SupplyReviseAdapter adapter;
    /**
     * Only reloaded from tenant config while no product is selected.
     */
    private boolean allowBasket;// 是否允许押筐
    /**
     * Products currently on the order, keyed by product id. Insertion order is kept, and it
     * becomes the display order whenever products is rebuilt from this map.
     */
    private Map<String, Product> selectedProducts = new LinkedHashMap<>();
    /**
     * Every product that has been on the order during this edit, keyed by id. Entries are added or
     * updated but not removed here, and both maps are handed to the product picker dialog.
     */
    private Map<String, Product> initialProducts = new LinkedHashMap<>();

    /**
     * Holds the same Product objects as selectedProducts in list form. items wraps each one in a
     * NORMAL_TYPE row, and every rebuild appends one ADD_TYPE row, so a product's index here
     * equals its row position.
     */
    private List<Product> products = new ArrayList<>();
    private List<MultiTypeItem> items = new ArrayList<>();

    /**
     * Created on first use and reused afterwards with fresh arguments.
     */
    private SupplyReviseProductDialogFragment productDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_revise;
    }

    @Override
    public void showSuppliers(List<Supplier> entity) {
    }

    @Override
    protected void init() {
        // When the soft keyboard hides, focus is cleared from the product list so no row's input
        // stays focused.
        SoftKeyboardWatcher.register(this, (shown, height) -> {
            if (!shown) binding.phRvProducts.clearFocus();
        });

        // The car field's clear button drops the current ship info, which empties and unlocks both
        // vehicle fields.
        binding.flCarNo.setOnClearBtnClickListener(v -> {
            if (shipInfo != null) {
                shipInfo = null;
                updateShipViews();
            }
        });

        binding.phRvProducts.setLayoutManager(new LinearLayoutManager(this));
        binding.phRvProducts.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.setup(binding.phRvProducts);
        initProductAdapter();
    }

    private void refreshSubmitEnabled() {
        // Posted to the UI thread so it can be called from any thread. btnCancel is the submit
        // button (see onViewClicked) and is enabled only while isSubmittable returns true.
        runOnUiThread(() -> binding.btnCancel.setEnabled(isSubmittable()));
    }

    /**
     * Recomputes piece, weight and money totals from the in-memory product edits. This replaces
     * the order's stored totals shown by bindSupplyInfo, and then the submit button is refreshed.
     */
    public void initLoadingDialog() {// 计算数量, 重量, 金额
        totalMoney = 0;
        totalBasketMoney = 0;

        double count = 0;
        double weight = 0;
        for (Product product : products) {
            count = DecimalUtils.add2(product.getTempSupplyCount(), count);
            weight = DecimalUtils.add2(product.getTempSupplyWeight(), weight);
            totalMoney = DecimalUtils.add2(product.getTempTotalPrice(), totalMoney);

            // This local shadows the allowBasket field and is per product; a null flag counts as
            // off. Example: basket money 5 and 8 with only the first product's deposit on gives
            // totalBasketMoney 5.
            boolean allowBasket = NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false);
            if (allowBasket) totalBasketMoney = DecimalUtils.add2(product.getBasketMoney(), totalBasketMoney);
        }

        // totalBasketMoney is not shown in the footer; only the item count, pieces, weight and
        // money are.
        binding.tvItemCount.setText("商品: " + products.size());
        binding.tvTotalCount.setText("件数: " + DecimalUtils.formatPlain(count));
        binding.tvTotalWeight.setText("重量: " + DecimalUtils.formatPlain(weight));
        binding.tvTotalMoney.setText("金额: " + DecimalUtils.formatNumber(totalMoney));

        refreshSubmitEnabled();
    }

    /**
     * Returns false for an empty list. Otherwise it checks products in order and stops at the
     * first invalid one, so it is true only when every product passes.
     */
    private boolean isSubmittable() {
        boolean result = !products.isEmpty();

        for (Product product : products) {
            // 计价方式校验
            // 数量和重量
            UnitType unitType = UnitType.of(product.getSupplyMode());
            boolean hasValidAmount;
            // Package-priced products need a non-null, non-zero piece count; every other unit type
            // is judged by weight. Example: mode PACKAGE with count 0 fails even when the weight
            // is 12.
            if (unitType == UnitType.PACKAGE) {
                hasValidAmount = product.getTempSupplyCount() != null
                        && product.getTempSupplyCount() != 0;
            } else {
                hasValidAmount = product.getTempSupplyWeight() != null
                        && product.getTempSupplyWeight() != 0;
            }

            // 是否有效
            boolean valid = hasValidAmount && product.getTempSupplyPrice() != null;
            // 押金
            boolean basketValid = true;
            // 押金是否有效
            if (product.getEnableSupplyBasket()) {
                // With the deposit on, a basket type id, a non-zero basket count and a basket unit
                // price are all required.
                basketValid = !TextUtils.isEmpty(product.getTempSupplyBasketTypeId())
                        && product.getBasketCount() != null
                        && product.getBasketCount() != 0
                        && product.getTempUnitSupplyBasketPrice() != null;
            }

            result = valid && basketValid;

            if (!result) break;
        }

        return result;
    }

    private void bindSupplyInfo() {
        if (supply == null) return;

        binding.flDate.setText(AppHelper.buildDateRangeWithNote(this, supply.getCreatedTime(), supply.getRecordedTime(), supply.getSupplyCode()));
        binding.tvDocumentDate.setText("录单日期: " + DateUtils.format(supply.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY_SLASH));
        binding.flSupplier.setText(supply.getSupplierName());

        binding.flCarNo.setText(StringUtils.nullToEmpty(supply.getCarNo()));

        binding.flPhone.setText(StringUtils.nullToEmpty(supply.getShipCarPhone()));

        // These totals come from the stored order and are overwritten once initData recomputes
        // them from the products.
        binding.tvItemCount.setText("商品: " + supply.getProductList().size());
        binding.tvTotalCount.setText("件数: " + DecimalUtils.formatText(supply.getTotalCount(), true));
        binding.tvTotalWeight.setText("重量: " + DecimalUtils.formatText(supply.getTotalWeight(), true));
        binding.tvTotalMoney.setText("金额: " + DecimalUtils.formatAbs(supply.getTotalMoney(), true));

        // The id is set from the order's ship id. An order recorded with a ship therefore shows
        // locked vehicle fields, and one without goes to the editable branch of updateShipViews.
        if (shipInfo == null) shipInfo = new SupplyShip();
        shipInfo.setId(supply.getShipId());
        shipInfo.setShipId(supply.getShipId());
        shipInfo.setCarNo(supply.getCarNo());
        shipInfo.setMobilePhone(supply.getShipCarPhone());

        updateShipViews();
    }

    /**
     * Handles three states. With no ship info, both fields are emptied and unlocked. A ship with
     * an id shows its car number and phone read-only, and only the car field keeps a clear button
     * to drop it. A ship without an id shows its values as editable text.
     */
    private void updateShipViews() {
        if (shipInfo == null) {
            binding.flCarNo.setText("");
            binding.flCarNo.setEnabled(true);
            binding.flCarNo.setShowClear(true);

            binding.flPhone.setText("");
            binding.flPhone.setEnabled(true);
            binding.flPhone.setShowClear(true);

            return;
        }

        if (!TextUtils.isEmpty(shipInfo.getId())) {

            binding.flCarNo.setText(shipInfo.getCarNo());
            binding.flCarNo.setEnabled(false);
            binding.flCarNo.setShowClear(true);

            binding.flPhone.setText(shipInfo.getMobilePhone());
            binding.flPhone.setEnabled(false);
            binding.flPhone.setShowClear(false);

        } else {

            binding.flCarNo.setText(shipInfo.getCarNo());
            binding.flCarNo.setEnabled(true);
            binding.flCarNo.setShowClear(true);

            binding.flPhone.setText(shipInfo.getMobilePhone());
            binding.flPhone.setEnabled(true);
            binding.flPhone.setShowClear(true);

            // The values now live only in the editable fields. With shipInfo null, submitRevise
            // builds a new SupplyShip from whatever text they hold.
            shipInfo = null;
        }
    }

    private void initProductAdapter() {
        adapter = new SupplyReviseAdapter(this, items, false);
        adapter.bindToRecyclerView(binding.phRvProducts);
        // The add row opens the product picker; other rows act on their product according to the
        // clicked view's id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiTypeItem item = items.get(position);
            if (item.getItemType() == MultiTypeItem.ADD_TYPE) {
                showProductDialog();
                return;
            }

            selectedProduct = (Product) item.getData();
            // Numbers rows when the list is rebuilt below. Each product takes the next number, and
            // if its deposit is on, its basket line takes the one after. Example: A with deposit
            // and B without gives A 1, A's basket 2, B 3.
            int i = 0;
            switch (view.getId()) {
                case R.id.tv_delete://删除
                    selectedProduct.setSel(false);
                    // Before removal, the package weight stored in ProductDao is copied back onto
                    // this product's entry in initialProducts.
                    Product p = ProductDao.create().findById(selectedProduct.getId());
                    if (p != null) {
                        Product first = initialProducts.get(selectedProduct.getId());
                        if (first != null) first.setPackageWeight(p.getPackageWeight());
                    }
                    // The product leaves the selection, the adapter row and the products list;
                    // initialProducts still holds it, now with sel false.
                    selectedProducts.remove(selectedProduct.getId());
                    adapter.remove(position);

                    products.remove(selectedProduct);

                    // Totals are recomputed first, and then the rows are rebuilt and renumbered.
                    initLoadingDialog();
                    items.clear();
                    for (Product pr : products) {
                        pr.setPosition(++i);
                        if (pr.getEnableSupplyBasket()) pr.setBasketPosition(++i);
                        items.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, pr));
                    }
                    items.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                    break;
                case R.id.tv_basket_count_unit:
                    // Switching the deposit off removes the basket line from numbering. The
                    // rebuild re-puts each product into selectedProducts under its existing key,
                    // so their order is kept.
                    selectedProduct.setEnableSupplyBasket(false);
                    items.clear();
                    for (Product pr : products) {
                        pr.setPosition(++i);
                        if (pr.getEnableSupplyBasket()) pr.setBasketPosition(++i);
                        selectedProducts.put(pr.getId(), pr);
                        items.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, pr));
                    }
                    items.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                    adapter.notifyDataSetChanged();
                    initLoadingDialog();
                    break;
                case R.id.tv_basket_type_name://押金
                    // The chosen basket type comes back as EVENT_SELECT_BASKET_TYPE and is applied
                    // to selectedProduct.
                    DialogUtils.showDialog(this, SaleBasketSelectedDialogFragment.newInstance(BillType.GSSY));
                    break;
            }
        });
    }

    /**
     * The picker gets both maps and the current deposit permission; its result returns as
     * EVENT_HANDLE_SUPPLY_PRODUCT.
     */
    private void showProductDialog() {
        if (productDialog == null) {
            productDialog = SupplyReviseProductDialogFragment.newInstance(selectedProducts, initialProducts, false, allowBasket);
        } else {
            productDialog.setShopArguments(selectedProducts, initialProducts, false, allowBasket);
        }
        DialogUtils.showDialog(this, productDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registered before loading so dialog results are received; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        presenter = new RecentSupplyPresenter(this, this);
        // A missing ALLOW_BASKET value defaults to "1", which means deposits are allowed.
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        skipMode = getIntent().getIntExtra("SKIP_MODE", StockDetailTarget.DOC_TO_DETAIL.ordinal());
        supply = (SupplyOrder) getIntent().getSerializableExtra("SUPPLY");
        // The supplier is looked up only to confirm it exists locally.
        Supplier supplier = supply != null ? SupplierDao.create().findById(supply.getSupplierId()) : null;

        if (supply == null || supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        bindSupplyInfo();

        Map<String, Product> map = new HashMap<>();
        // First pass: every ordered product must exist locally. If any is missing, the error
        // dialog's callback starts a sync and closes the screen, and nothing is bound to the list.
        for (SupplyOrderItem item : supply.getProductList()) {
            Product p = ProductDao.create().findById(item.getProductId());
            if (p == null) {
                AppHelper.showDataErrorDialogWithCallback(this, (dialog, which) -> {
                    SyncScheduler.start();
                    finish();
                });
                return;
            }

            map.put(p.getId(), p);
        }

        products.clear();
        int i = 0;
        // Second pass copies the order's line values onto the loaded products; a null count,
        // weight or money becomes 0.
        for (SupplyOrderItem item : supply.getProductList()) {
            Product product = map.get(item.getProductId());
            if (product == null) continue;

            product.setSel(true);
            product.setTempSupplyPrice(item.getSupplyPrice());

            product.setTempSupplyCount(NullableValues.getDoubleOrDefault(item.getProductCount(), 0d));
            product.setTempSupplyWeight(NullableValues.getDoubleOrDefault(item.getSupplyWeight(), 0d));
            product.setPackageWeight(item.getPackageWeight());

            product.setTempTotalPrice(NullableValues.getDoubleOrDefault(item.getSupplyMoney(), 0d));

            // The deposit switch comes from the stored basket count: a count of 3 turns it on,
            // while null or 0 leaves it off.
            product.setEnableSupplyBasket(NullableValues.doubleValueOrZero(item.getBasketCount()) != 0);
            product.setBasketCount(item.getBasketCount());
            product.setTempUnitSupplyBasketPrice(item.getUnitBasketPrice());
            product.setBasketMoney(item.getBasketMoney());
            product.setTempSupplyBasketTypeId(item.getBasketTypeId());
            product.setBasketTypeName(item.getBasketTypeName());

            // The order's own quantity is subtracted from the product's inventory, in pieces for
            // package products and in weight otherwise. Example: inventory 50 and an order count
            // of 10 leave 40.
            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                product.setInventoryCount(DecimalUtils.subtract2(product.getInventoryCount(), product.getTempSupplyCount()));
            } else
                product.setInventoryWeight(DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempSupplyWeight()));
            products.add(product);
            selectedProducts.put(product.getId(), product);
        }

        // initialProducts starts as a copy of the order's products.
        initialProducts.clear();
        initialProducts.putAll(selectedProducts);

        items.clear();
        for (Product pr : products) {
            pr.setPosition(++i);
            if (pr.getEnableSupplyBasket()) pr.setBasketPosition(++i);
            items.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, pr));
        }
        items.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));

        adapter.notifyDataSetChanged();
        initLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back button asks before closing. btn_select_count opens the vehicle dialog, whose choice
     * arrives as EVENT_SELECT_TRANSFER. btn_finish asks the presenter for recent vehicles,
     * answered through showCars. btn_cancel submits.
     */
    @OnClick({R.id.back_btn, R.id.btn_select_count, R.id.btn_finish, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // 过滤快速重复点击
        if (FastClickAspect.getInstance().isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_btn:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title ("系统提示");
                builder.content ("是否放弃修改单据");
                builder.positiveText ("确定");
                builder.onPositive ((dialog, which) -> finish());
                builder.negativeText("取消");
                builder.build().show();
                break;
            case R.id.btn_select_count:// 选择交易车辆
                DialogUtils.showDialog(this, TransferSelectDialogFragment.newInstance());
                break;
            case R.id.btn_finish:// 查询最近使用交易车辆
                presenter.loadRecentCars();
                break;
            case R.id.btn_cancel:// 提交
                // An order with no products cannot be saved here; the message says a revised
                // document cannot be voided.
                if (selectedProducts.size() == 0) {
                    builder = new MaterialDialog.Builder(this);
                    builder.title("系统提示");
                    builder.content("修改单据不能作废操作");
                    builder.positiveText("确定");
                    builder.build().show();
                    return;
                }

                // validateProducts and checkZeroPrice return true once they have shown a message
                // and submission must stop; otherwise the save confirmation follows.
                if (validateProducts()) return;
                if (checkZeroPrice()) return;
                showSaveConfirm();

                break;
        }
    }

    /**
     * 保存确认
     */
    private void showSaveConfirm() {
        // totalMoney is the value last computed by initLoadingDialog; totals below 0 or above
        // 9999999.99 are refused with a toast.
        if (totalMoney < 0) {
            showToastMessage2("金额不能小于0");
            return;
        }

        if (totalMoney > 9999999.99) {
            showToastMessage2("数值过大，请分步操作！");
            return;
        }

        // The dialog text names the bill type derived from the order's document type.
        BillType billType = BillType.of(supply.getDocumentType());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("确认修改" + (billType.getShoreDesc()) + "单据吗？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> submitRevise());
        builder.negativeText("取消");
        builder.alwaysCallInputCallback();
        builder.build().show();
    }

    /**
     * Returns true at the first problem, checking each product for amount, unit price, basket
     * count and then basket price. The toast names the problem, and the list scrolls to that row,
     * using the product index as the row position.
     */
    private boolean validateProducts() {
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);

            // 计价方式校验
            UnitType unitType = UnitType.of(product.getSupplyMode());
            boolean hasValidAmount;
            int viewId;
            String errorMsg;
            if (unitType == UnitType.PACKAGE) {
                hasValidAmount = product.getTempSupplyCount() != null
                        && NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0d) != 0;
                viewId = R.id.product_count;
                // A null amount asks for input; a zero amount says it cannot be 0.
                errorMsg = product.getTempSupplyCount() == null ? "请填写件数" : "件数不能为0";
            } else {
                hasValidAmount = product.getTempSupplyWeight() != null
                        && NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0d) != 0;
                viewId = R.id.package_weight2;
                errorMsg = product.getTempSupplyWeight() == null ? "请填写重量" : "重量不能为0";
            }

            // 是否有效
            if (!hasValidAmount) {
                showToastMessage2(errorMsg);
                binding.phRvProducts.scrollToPosition(i);
                int position = i;
                // Focus is requested in a posted task, after the scroll has had a chance to bind
                // the row; if the view is still unavailable, the focus step is skipped.
                handler.post(() -> {
                    EditText v = (EditText) adapter.getViewByPosition(position, viewId);
                    if (v != null) v.requestFocus();
                });
                return true;
            }

            if (product.getTempSupplyPrice() == null) {
                showToastMessage2("请填写单价");
                binding.phRvProducts.scrollToPosition(i);
                int position = i;
                handler.post(() -> {
                    EditText v = (EditText) adapter.getViewByPosition(position, R.id.edit_price);
                    if (v != null) v.requestFocus();
                });
                return true;
            }

            // 押金
            if (product.getEnableSupplyBasket()) {
                // 押金是否有效
                if (NullableValues.getDoubleOrDefault(product.getBasketCount(), 0d) == 0) {
                    // A null basket count counts as 0 here and fails like an explicit 0.
                    showToastMessage("请填写押筐数量");
                    binding.phRvProducts.scrollToPosition(i);
                    int position = i;
                    handler.post(() -> {
                        EditText v = (EditText) adapter.getViewByPosition(position, R.id.et_quantity);
                        if (v != null) v.requestFocus();
                    });
                    return true;
                }

                if (product.getTempUnitSupplyBasketPrice() == null) {
                    showToastMessage("请填写押筐单价");
                    binding.phRvProducts.scrollToPosition(i);
                    int position = i;
                    handler.post(() -> {
                        EditText v = (EditText) adapter.getViewByPosition(position, R.id.et_price);
                        if (v != null) v.requestFocus();
                    });
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the first product priced at 0 or null triggers the prompt. Keeping the price goes
     * straight to the save confirmation without checking later products, and choosing to edit
     * focuses that row's price field.
     */
    private boolean checkZeroPrice() {
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);

            if (NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0d) == 0) {
                final int position = i;

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("商品单价为0\n是否需要修改？");
                builder.positiveText("不修改");
                builder.onPositive((dialog, which) -> showSaveConfirm());
                builder.negativeText("修改");
                builder.onNegative((dialog, which) -> {
                    binding.phRvProducts.scrollToPosition(position);
                    handler.post(() -> {
                        EditText v = (EditText) adapter.getViewByPosition(position, R.id.edit_price);
                        if (v != null) v.requestFocus();
                    });
                });
                builder.build().show();
                return true;
            }
        }
        return false;
    }

    //提交
    private void submitRevise() {
        // Car number and phone are taken from the fields' trimmed text, so typed values replace
        // whatever the ship info held.
        if (shipInfo == null) shipInfo = new SupplyShip();
        shipInfo.setCarNo(StringUtils.nullToEmpty(binding.flCarNo.getText().toString().trim()));
        shipInfo.setMobilePhone(StringUtils.nullToEmpty(binding.flPhone.getText().toString().trim()));

        // The product list travels as a sticky event, so the submit screen can read it after it
        // starts; the other values go as intent extras under the listed keys.
        EventBus.getDefault().postSticky(products);
        // 运行Activity
        String[] keys = new String[]{"SUPPLY", "INFO", "TOTAL_BASKET_MONEY", "TOTAL_MONEY", "SKIP_MODE"};
        Object[] values = new Object[]{supply, shipInfo, totalBasketMoney, totalMoney, skipMode};
        ActivityNavigator.start(this, SupplyReviseSubmitActivity.class, keys, values, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.eventCode) {
            // A vehicle picked in the selection dialog replaces the ship info; a null choice is
            // ignored.
            case EVENT_SELECT_TRANSFER:// 选择交易车辆
                SupplyShip ship = (SupplyShip) msg.object;
                if (ship == null) return;
                shipInfo = ship;
                updateShipViews();
                break;
            case EVENT_HANDLE_SUPPLY_PRODUCT:// 修改进货商品
                // Only results tagged for this revise screen are handled.
                if (msg.position != BillScreen.SUPPLY_REVISE.ordinal()) return;

                List<Product> list = (List<Product>) msg.object;
                if (list == null) return;

                // Merges the picker result: unselected products leave selectedProducts, and
                // selected ones are added or replaced by id.
                for (Product pr : list) {
                    if (!pr.isSel()) selectedProducts.remove(pr.getId());
                    else selectedProducts.put(pr.getId(), pr);
                }

                // Every selected product is also recorded in initialProducts, and each entry's sel
                // flag is then set from whether it is still selected.
                for (Product pr : selectedProducts.values()) {
                    initialProducts.put(pr.getId(), pr);
                }

                for (Product pr : initialProducts.values()) {
                    if (selectedProducts.containsKey(pr.getId())) pr.setSel(true);
                    else pr.setSel(false);
                }

                // products is rebuilt in selectedProducts' order, and the rows are renumbered.
                products.clear();
                products.addAll(selectedProducts.values());

                int i = 0;
                items.clear();
                for (Product pr : products) {
                    pr.setPosition(++i);
                    if (pr.getEnableSupplyBasket()) pr.setBasketPosition(++i);
                    items.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, pr));
                }
                items.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                adapter.notifyDataSetChanged();
                initLoadingDialog();
                break;
            case EVENT_SELECT_BASKET_TYPE:
                BasketType basketType = (BasketType) msg.object;
                if (basketType == null) return;

                // Applied to the product whose basket type field was last clicked.
                selectedProduct.setTempSupplyBasketTypeId(basketType.getId());
                selectedProduct.setBasketTypeName(basketType.getBasketTypeName());

                adapter.notifyDataSetChanged();
                refreshSubmitEnabled();
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                // The deposit flag is reloaded only while nothing is selected and the network
                // is available.
                if (selectedProducts.size() != 0) return;
                if (!NetworkUtils2.isNetworkAvailable(this)) return;
                allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining window focus reloads the deposit permission under the same empty-selection
        // condition as the config-sync event, without its network check.
        if (hasFocus && selectedProducts.size() == 0)
            allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
    }

    @Override
    public void onBackPressedSupport() {
        // Asks the same question as the back button before finishing.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否放弃修改单据？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> finish());
        builder.negativeText("取消");
        builder.build().show();
    }

    @Override
    public void showCars(List<SupplyShip> transfers) {
        // Recent vehicles appear in a popup anchored to the car number field that does not take
        // focus.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.atView(binding.flCarNo);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.isCenterHorizontal(true);
        builder.isRequestFocus(false);
        BasePopupView popupView = new LastTransferPopup(this, transfers).setOnSelectListener(transfer -> {
            if (transfer == null) return;
            shipInfo = transfer;
            // The chosen transfer's ship id becomes its id, so updateShipViews shows it as a
            // locked record.
            shipInfo.setId(transfer.getShipId());
            updateShipViews();
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Any product count change recomputes the footer totals and the submit button state.
        if (event == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            initLoadingDialog();
        }
    }
}
