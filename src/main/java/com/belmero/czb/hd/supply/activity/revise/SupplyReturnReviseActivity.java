/*
 * Lets the user revise an existing return document. It loads the document from the intent and
 * turns each of its items into a Product, with counts, weights and money sign-flipped for editing.
 * The items are shown as rows followed by one trailing add row. Totals are recomputed as rows
 * change, the rows are validated, and on confirmation the products go to
 * SupplyReturnReviseSubmitActivity through a sticky EventBus post, with the other document data
 * sent as extras. Four lists share state: products sets row and sum order, selectedProducts holds
 * the products in the document, productCache holds every product picked this session, and
 * productItems is the adapter data. Picker results, basket types, vehicle choices and tenant
 * config changes arrive as EventBus messages.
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
import com.belmero.czb.hd.basket.bean.BasketType;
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
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.RecentSupplyPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplierListView;
import com.belmero.czb.hd.sale.fragment.SaleBasketSelectedDialogFragment;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.adapter.revise.SupplyReviseAdapter;
import com.belmero.czb.hd.supply.fragment.SupplyReviseProductDialogFragment;
import com.belmero.czb.hd.supply.fragment.TransferSelectDialogFragment;
import com.belmero.czb.hd.supply.popup.LastTransferPopup;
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
import com.belmero.czb.hd.manager.SupplierDao;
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
 * 退货修改
 */
public class SupplyReturnReviseActivity extends BaseActivity<ActivitySupplyReviseBinding> implements RecentSupplierListView {

    /**
     * Document read from the "SUPPLY" extra; if it is null, or its supplier is not found locally,
     * initData shows an error and loads nothing.
     */
    private SupplyOrder supplyRecord;
    private SupplyReviseAdapter adapter;
    /**
     * Products in display order. Totals, validation and the sticky submit post all walk this list,
     * and its indexes match the adapter rows.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Adapter data: one NORMAL_TYPE row per entry of products, in the same order, followed by a
     * single ADD_TYPE row at the end.
     */
    private List<MultiTypeItem> productItems = new ArrayList<>();
    /**
     * Insertion-ordered, keyed by product id. The product list is rebuilt from its values, so
     * products keep the order in which they were first added.
     */
    private Map<String ,Product> selectedProducts = new LinkedHashMap<>();
    /**
     * Every product picked during this screen's life, including ones later deselected. It is
     * handed to the picker together with selectedProducts so that deselected products keep their
     * edited values.
     */
    private Map<String ,Product> productCache = new LinkedHashMap<>();
    /**
     * Built once on first use; later openings reuse it and only pass in fresh arguments.
     */
    private SupplyReviseProductDialogFragment productDialog;
    /**
     * Product of the most recently tapped row. The basket-type event writes its choice into this
     * product.
     */
    private Product currentProduct;
    /**
     * Sum of each product's tempTotalPrice from the latest initLoadingDialog call. confirmSubmit
     * range-checks it and submitRevise forwards it.
     */
    private double totalMoney;
    /**
     * Sum of basketMoney over products whose basket is enabled; it is forwarded to the submit
     * screen.
     */
    private double totalBasketMoney;
    /**
     * Vehicle and phone details. While it is null, both fields are empty and editable, and
     * submitRevise builds a new instance from the text fields.
     */
    private SupplyShip shipInfo;
    /**
     * Read from the "SKIP_MODE" extra, defaulting to the DOC_TO_DETAIL ordinal, and passed on
     * unchanged to the submit screen.
     */
    private int skipMode;
    /**
     * True when the tenant setting ALLOW_BASKET equals "1"; a missing setting defaults to "1". The
     * value is passed to the product picker.
     */
    private boolean allowBasket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_revise;
    }

    /**
     * Sets up the title, keyboard handling, the plate clear button and the list. The adapter is
     * built here, and initData relies on it already existing when it calls notifyDataSetChanged.
     */
    @Override
    protected void init() {

        binding.tvTitle.setText("退货修改");

        // 注册软件盘监听
        SoftKeyboardWatcher.register(this, (visible, softHeight) -> {
            // When the soft keyboard hides, focus is taken off the list so that no row's input
            // field keeps focus.
            if(!visible) {
                binding.rvList.clearFocus();
            }
        });

        // Clearing the plate field drops any chosen vehicle. updateShipInfoView then empties both
        // fields and re-enables them, which unlocks details taken from an existing shipment.
        binding.etPlateNo.setOnClearBtnClickListener(v -> {
            if(shipInfo!=null){
                shipInfo = null;
                updateShipInfoView();
            }

        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.setup(binding.rvList);
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(){
        // The adapter is given the same productItems list that this activity rebuilds, so changes
        // to that list show once the adapter is notified.
        adapter = new SupplyReviseAdapter(this, productItems, true);
        adapter.bindToRecyclerView(binding.rvList);

        // 列表子控件点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes productItems, so the last position is always the add row.
            MultiTypeItem item = productItems.get(position);
            // 类型5为添加商品项，其余为商品项(类型2)
            if(item.getItemType() == MultiTypeItem.ADD_TYPE){
                showProductDialog();
            }else {
                currentProduct = (Product) item.getData();
                int i = view.getId();
                // Turns off the basket for the tapped product, then rebuilds every row so the
                // numbering drops the basket line. Each product takes the next number, and a
                // product with a basket takes one more for its basket line. With A (basket)
                // followed by B, A gets 1 and basket 2, and B gets 3.
                if (i == R.id.tv_basket_count_unit) {                // 删除押筐
                    currentProduct.setEnableSupplyBasket(false);
                    productItems.clear();
                    int p=0;
                    for (Product product : products) {
                        p=p+1;
                        product.setPosition(p);
                        if(product.getEnableSupplyBasket()){
                            p=p+1;
                            product.setBasketPosition(p);
                        }
                        selectedProducts.put(product.getId(), product);
                        productItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, product));
                    }
                        productItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                        adapter.notifyDataSetChanged();
                        // Recomputes totals; with the basket now disabled, its money is no longer
                        // part of totalBasketMoney.
                        initLoadingDialog();

                } else if (i == R.id.tv_basket_type_name) {                // 选择押筐
                    // The chosen basket type comes back as EVENT_SELECT_BASKET_TYPE and is applied
                    // to currentProduct.
                    DialogUtils.showDialog(this, SaleBasketSelectedDialogFragment.newInstance(BillType.GSTY));

                } else if (i == R.id.tv_delete) {                        // 删除商品
                    // Deselects the product and restores the package weight of its cached copy
                    // from the stored product record, so picking the product again starts from the
                    // stored weight rather than an edited one.
                    currentProduct.setSel(false);
                    Product p = ProductDao.create().findById(currentProduct.getId());
                    if(p!=null) {
                          Product product = productCache.get(currentProduct.getId());
                          if(product!=null) {
                              product.setPackageWeight(p.getPackageWeight());
                          }
                    }
                    // Removing the id from selectedProducts makes the picker show this product as
                    // unselected.
                    selectedProducts.remove(currentProduct.getId());
                    adapter.remove(position);
                    products.remove(currentProduct);
                    // Totals are recomputed from products, which no longer holds the deleted
                    // product; the rows are then rebuilt with fresh numbering.
                    initLoadingDialog();
                    productItems.clear();
                    int pos=0;
                    for (Product product : products) {
                        pos=pos+1;
                        product.setPosition(pos);
                        if(product.getEnableSupplyBasket()){
                            pos=pos+1;
                            product.setBasketPosition(pos);
                        }

                        productItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, product));
                    }
                    productItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                }
            }
        });
    }

    /**
     * Fills the lists from the intent document. The first pass makes sure every item's product
     * exists locally; if any is missing, an error dialog starts a sync and closes the screen
     * before anything is loaded.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new RecentSupplyPresenter(this, this);
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        skipMode = getIntent().getIntExtra("SKIP_MODE", StockDetailTarget.DOC_TO_DETAIL.ordinal());

        supplyRecord = (SupplyOrder) getIntent().getSerializableExtra("SUPPLY");
        Supplier supplier = supplyRecord == null ? null : SupplierDao.create().findById(supplyRecord.getSupplierId());
        if (supplyRecord == null || supplier== null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        bindSupplyInfo();

        Map<String, Product> productMap = new HashMap<>();
        for (SupplyOrderItem oiv : supplyRecord.getProductList()) {
            Product product = ProductDao.create().findById(oiv.getProductId());
            if (product == null) {
                AppHelper.showDataErrorDialogWithCallback(this, (dialog, which) -> {
                    SyncScheduler.start();
                    finish();
                });
                return;
            }
            productMap.put(product.getId(), product);
        }
        products.clear();
        // The second pass copies the item values into the products, keeping the document's item
        // order.
        for(SupplyOrderItem item : supplyRecord.getProductList()){
            Product product = productMap.get(item.getProductId());
            if(product == null) continue;

            product.setSel(true);
            product.setTempSupplyPrice(item.getSupplyPrice());
            // Stored values are sign-flipped for editing. For example, a stored count of -3
            // becomes 3, and a stored money of -45.00 becomes 45.00.
            product.setTempSupplyCount(-NullableValues.getDoubleOrDefault(item.getProductCount(), 0.0d));
            product.setTempSupplyWeight(-NullableValues.getDoubleOrDefault(item.getSupplyWeight(), 0.0d));
            product.setPackageWeight(item.getPackageWeight());
            product.setTempTotalPrice(-NullableValues.getDoubleOrDefault(item.getSupplyMoney(), 0.0d));
            // The basket is enabled only when the stored basket count is non-zero; a null count
            // counts as zero.
            product.setEnableSupplyBasket(NullableValues.doubleValueOrZero(item.getBasketCount()) != 0.0d);
            product.setBasketCount(-NullableValues.getDoubleOrDefault(item.getBasketCount(), 0.0d));
            product.setTempUnitSupplyBasketPrice(item.getUnitBasketPrice());
            product.setBasketMoney(-NullableValues.getDoubleOrDefault(item.getBasketMoney(), 0.0d));
            product.setTempSupplyBasketTypeId(item.getBasketTypeId());
            product.setBasketTypeName(item.getBasketTypeName());

            // 库存加上本单原有数量
            if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                product.setInventoryCount(DecimalUtils.add2(product.getInventoryCount(), product.getTempSupplyCount()));
            }else{
                product.setInventoryWeight(DecimalUtils.add2(product.getInventoryWeight(), product.getTempSupplyWeight()));
            }
            products.add(product);
            selectedProducts.put(product.getId(), product);
        }
        // The cache starts out with exactly the products loaded from the document.
        productCache.clear();
        productCache.putAll(selectedProducts);
        int pos=0;
        productItems.clear();
        for(Product product : products){
            pos=pos+1;
            product.setPosition(pos);
            if(product.getEnableSupplyBasket()){
                pos=pos+1;
                product.setBasketPosition(pos);
            }
            productItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, product));
        }
        // The add row is always appended last, after every product row.
        productItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
        adapter.notifyDataSetChanged();
        initLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles messages addressed to this screen. The picker message rebuilds the rows, basket and
     * vehicle messages update the current product or the vehicle details, and a tenant sync
     * refreshes the basket permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.eventCode) {
            // 商品选择
            case EVENT_HANDLE_SUPPLY_PRODUCT:
                // Only picker results tagged for the SUPPLY_REVISE screen are handled here.
                if (message.position != BillScreen.SUPPLY_REVISE.ordinal()) return;

                List<Product> items = (List<Product>) message.object;
                // Selected products are put into the map and deselected ones are removed. Putting
                // an id that is already present keeps its original place, so only newly picked
                // products move to the end.
                if (items != null && !items.isEmpty()) {
                    for (Product product : items) {
                        if (!product.isSel()) {
                            selectedProducts.remove(product.getId());
                            continue;
                        }
                        selectedProducts.put(product.getId(), product);
                    }
                }
                for (Product product : selectedProducts.values()) {
                    productCache.put(product.getId(), product);
                }
                // Brings every cached product's selection flag in line with selectedProducts, so
                // the next time the picker opens it shows the current choice.
                for (Product product : productCache.values()) {
                    if (selectedProducts.containsKey(product.getId())) {
                        product.setSel(true);
                    } else {
                        product.setSel(false);
                    }
                }
                products.clear();
                products.addAll(selectedProducts.values());
                productItems.clear();
                int pos=0;
               for (Product product : products) {
                    pos=pos+1;
                    product.setPosition(pos);
                    if (product.getEnableSupplyBasket()) {
                        pos=pos+1;
                        product.setBasketPosition(pos);
                    }
                    productItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, product));
                }
                productItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                adapter.notifyDataSetChanged();
                initLoadingDialog();
                break;

            // 租户信息同步
            case EVENT_SYNC_TENANT_CONFIG:
                // The basket permission is refreshed only while no product is selected and the
                // device is online, so it cannot change while rows are being edited.
                if(selectedProducts.size() != 0)return;
                if(NetworkUtils2.isOffline(this))return;

                TenantConfigDao configDao = TenantConfigDao.getInstance();
                allowBasket = configDao.getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
                break;

            // 押筐类型选择
            case EVENT_SELECT_BASKET_TYPE:
                BasketType basketType =(BasketType) message.object;
                if (basketType == null) {
                    return;
                }
                // Applies the chosen type to the row tapped last; the type id is also part of the
                // check that enables the submit button.
                currentProduct.setTempSupplyBasketTypeId(basketType.getId());
                currentProduct.setBasketTypeName(basketType.getBasketTypeName());
                adapter.notifyDataSetChanged();
                updateSubmitState();
                break;
            // 车辆信息选择
            case EVENT_SELECT_TRANSFER:
                SupplyShip info = (SupplyShip) message.object;
                if (info == null) {
                    return;
                }
                this.shipInfo = info;
                updateShipInfoView();
                break;

        }
    }

    /**
     * The back button asks before leaving. btn_finish loads recent vehicles, btn_select_count
     * opens the vehicle choice dialog, and btn_cancel runs validation and then submits.
     */
    @OnClick({R.id.back_btn, R.id.btn_select_count, R.id.btn_finish, R.id.btn_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {                       // 取消

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("是否放弃修改单据");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> SupplyReturnReviseActivity.this.finish());
                builder.negativeText("取消");
                builder.build().show();

        } else if (id == R.id.btn_finish) {              // 历史车辆

            presenter.loadRecentCars();

        } else if (id == R.id.btn_select_count) {        // 流转

            DialogUtils.showDialog(this, TransferSelectDialogFragment.newInstance());

        } else if (id == R.id.btn_cancel) {              // 完成

            // A revision with no products is refused, because saving it would void the document.
            if(selectedProducts.size() == 0){
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("修改单据不能作废操作");
                builder.positiveText("确定");
                builder.build().show();
                return;
            }
            // Checks run in this order: required fields first, then zero-price confirmation, then
            // the final confirmation. Each earlier step returns early when it shows a message or
            // dialog.
            if(validateProducts()) return;          // 验证商品
            if(checkZeroPrice()) return;            // 检测0价商品
            confirmSubmit();
        }
    }

    /**
     * 验证商品
     */
    private boolean validateProducts(){
        // Returns true at the first problem it finds, after showing a message, scrolling to the
        // row and focusing the matching input. The index i doubles as the adapter position because
        // each product has exactly one row, in the same order.
        Product product;
        for(int i = 0; i < products.size(); i++) {
            product = products.get(i);
            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {

                if (product.getTempSupplyCount() == null) {
                    showToastMessage2("请填写件数");
                    binding.rvList.scrollToPosition(i);
                    final int position = i;
                    // Focus is requested in a posted task, after the scroll has taken effect. If
                    // the row is still not bound, the view lookup returns null and no field gets
                    // focus.
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.product_count);
                        if (et == null) return;
                        et.requestFocus();
                    });
                    return true;
                }

                if (NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0.0d) == 0.0) {
                    showToastMessage2("件数不能为0");
                    binding.rvList.scrollToPosition(i);
                    final int position = i;
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.product_count);
                        if (et == null) return;
                        et.requestFocus();
                    });
                    return true;
                }
            } else {

                // Products that are not sold by package are checked on weight instead of count.
                if (product.getTempSupplyWeight() == null) {
                    showToastMessage2("请填写重量");
                    binding.rvList.scrollToPosition(i);
                    final int position = i;
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.package_weight2);
                        if (et == null) return;
                        et.requestFocus();
                    });
                    return true;
                }

                if (NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0.0d) == 0.0) {
                    showToastMessage2("重量不能为0");
                    binding.rvList.scrollToPosition(i);
                    final int position = i;
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.package_weight2);
                        if (et == null) return;
                        et.requestFocus();
                    });
                    return true;
                }
            }

            if (product.getTempSupplyPrice() == null) {
                showToastMessage2("请填写单价");
                binding.rvList.scrollToPosition(i);
                final int position = i;
                handler.post(() -> {
                    EditText et = (EditText) adapter.getViewByPosition(position, R.id.edit_price);
                    if (et == null) return;
                    et.requestFocus();
                });
                return true;
            }

            // For basket rows, the count and the unit price are checked here. The basket type id
            // is not checked here; isSubmittable covers it by keeping the submit button disabled.
            if (product.getEnableSupplyBasket()) {
                if (NullableValues.getDoubleOrDefault(product.getBasketCount(), 0.0d) == 0.0d) {
                    showToastMessage("请填写押筐数量");
                    binding.rvList.scrollToPosition(i);
                    final int position = i;
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.et_quantity);
                        if (et == null) return;
                        et.requestFocus();
                    });
                    return true;
                }

                if (product.getTempUnitSupplyBasketPrice() == null) {
                    showToastMessage("请填写押筐单价");
                    binding.rvList.scrollToPosition(i);
                    final int position = i;
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.et_price);
                        if (et == null) return;
                        et.requestFocus();
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测0价商品
     */
    private boolean checkZeroPrice(){
        // Only the first product whose price is zero gets a prompt. Choosing to keep it goes
        // straight to confirmSubmit without checking the remaining products, while choosing to
        // edit it scrolls to that row and focuses its price field.
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            if (NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0.0d) == 0.0) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("商品单价为0\n是否需要修改？");
                builder.positiveText("不修改");
                builder.onPositive((dialog, which) -> confirmSubmit());
                builder.negativeText("修改");
                int position = i;
                builder.onNegative((dialog, which) -> {
                    binding.rvList.scrollToPosition(position);
                    handler.post(() -> {
                        EditText et = (EditText) adapter.getViewByPosition(position, R.id.edit_price);
                        if (et == null) return;
                        et.requestFocus();
                    });
                });
                builder.build().show();
                return true;
            }
        }
        return false;
    }

    /**
     * 确认提交
     */
    private void confirmSubmit(){
        // totalMoney comes from the latest initLoadingDialog call. A negative total is refused,
        // and so is anything above 9,999,999.99; for example, 10,000,000.00 triggers the "split
        // the operation" message.
        if(totalMoney < 0) {
            showToastMessage2("金额不能小于0");
            return;
        }
        if(totalMoney > 9999999.99d){
            showToastMessage2("数值过大，请分步操作！");
            return;
        }

        // The document type picks the short name shown in the confirmation text.
        BillType billType = BillType.of(supplyRecord.getDocumentType());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("确认修改" + billType.getShoreDesc() + "单据吗？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> submitRevise());
        builder.negativeText("取消");
        builder.alwaysCallInputCallback();
        builder.build().show();
    }

    /**
     * 提交修改单
     */
    private void submitRevise() {

        // Whatever vehicle details are held, the car number and phone are taken from the text
        // fields, trimmed, so manual edits are always included.
        if(shipInfo == null) {
            shipInfo = new SupplyShip();
        }
        shipInfo.setCarNo(StringUtils.nullToEmpty(binding.etPlateNo.getText().toString().trim()));
        shipInfo.setMobilePhone(StringUtils.nullToEmpty(binding.etPhoneNum.getText().toString().trim()));

        // The product list travels as a sticky event, while the other values go as extras; keys
        // and values are matched by index. This screen stays open.
        EventBus.getDefault().postSticky(products);

        String[] keys = new String[]{"SUPPLY", "INFO", "TOTAL_BASKET_MONEY", "TOTAL_MONEY", "SKIP_MODE"};
        Object[] values = new Object[]{supplyRecord, shipInfo, totalBasketMoney, totalMoney, skipMode};
        ActivityNavigator.start(this, SupplyReturnReviseSubmitActivity.class, keys, values, false);
    }

    /**
     * 显示商品
     */
    private void showProductDialog(){
        // The dialog is created once and then re-armed with the current maps and flags before each
        // showing.
        if(productDialog == null){
            productDialog = SupplyReviseProductDialogFragment.newInstance(selectedProducts, productCache, true, allowBasket);
        }else{
            productDialog.setShopArguments(selectedProducts, productCache, true, allowBasket);
        }
        DialogUtils.showDialog(this, productDialog);
    }

    /**
     * 更新配送员信息
     */
    private void updateShipInfoView() {
        // There are three states. With no details, both fields are emptied and editable. Details
        // with an id come from an existing shipment, so both fields are filled and locked; only
        // the plate keeps its clear button, which unlocks them. Details without an id are copied
        // into editable fields and then dropped, so submitRevise rebuilds them from the text.
        if(shipInfo==null){
            binding.etPlateNo.setText("");
            binding.etPlateNo.setEnabled(true);
            binding.etPlateNo.setShowClear(true);
            binding.etPhoneNum.setText("");
            binding.etPhoneNum.setEnabled(true);
            binding.etPhoneNum.setShowClear(true);
        }else{
            // 已有配送记录时车辆信息不可编辑
            if(!TextUtils.isEmpty(shipInfo.getId())){
                binding.etPlateNo.setText(shipInfo.getCarNo());
                binding.etPlateNo.setEnabled(false);
                binding.etPlateNo.setShowClear(true);
                binding.etPhoneNum.setText(shipInfo.getMobilePhone());
                binding.etPhoneNum.setEnabled(false);
                binding.etPhoneNum.setShowClear(false);
            }else{
                binding.etPlateNo.setText(shipInfo.getCarNo());
                binding.etPlateNo.setEnabled(true);
                binding.etPlateNo.setShowClear(true);
                binding.etPhoneNum.setText(shipInfo.getMobilePhone());
                binding.etPhoneNum.setEnabled(true);
                binding.etPhoneNum.setShowClear(true);
                this.shipInfo = null;
            }
        }


    }

    /**
     * 放弃修改确认
     */
    @Override
    public void onBackPressedSupport() {
        // Hardware back asks the same question as the on-screen back button before closing.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否放弃修改单据？");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> SupplyReturnReviseActivity.this.finish());
        builder.negativeText("取消");
        builder.build().show();
    }

    /**
     * Created in initData; the results of loadRecentCars come back through showCars.
     */
    private RecentSupplyPresenter presenter;

    @Override
    public void showCars(List<SupplyShip> transferList) {
        // Shows recent vehicles in a popup anchored to the plate field. A chosen entry has its
        // shipId copied into id, so updateShipInfoView treats it as an existing shipment and locks
        // both fields.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.atView(binding.etPlateNo);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.isCenterHorizontal(true);
        builder.isRequestFocus(false);

        BasePopupView popup = new LastTransferPopup(this, transferList).setOnSelectListener(info -> {
            if(info == null) return;
            this.shipInfo = info;
            this.shipInfo.setId(info.getShipId());
            updateShipInfoView();
        });
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Required by the view interface; this screen does not use supplier lists.
     */
    @Override
    public void showSuppliers(List<Supplier> suppliers) {
    }

    /**
     * Each time the window regains focus, the basket permission is re-read, but only while no
     * product is selected.
     */
    @Override
    public void onWindowFocusChanged(boolean result) {
        super.onWindowFocusChanged(result);
        if (!result) return;

        if(selectedProducts.size() == 0){
            TenantConfigDao configDao = TenantConfigDao.getInstance();
            allowBasket = configDao.getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event){
        // Row edits send this event so that the totals and the submit button stay current.
        if(event == BusEvent.EVENT_CHANGE_PRODUCT_COUNT){
            initLoadingDialog();
        }
    }

    /**
     * 计算合计并刷新汇总信息
     */
    public void initLoadingDialog() {
        totalMoney = 0.00d;
        totalBasketMoney = 0.00d;
        double count = 0.00d;
        double weight = 0.00d;
        for(Product product : products){
            count = DecimalUtils.add2(product.getTempSupplyCount(), count);
            weight = DecimalUtils.add2(product.getTempSupplyWeight(), weight);
            totalMoney = DecimalUtils.add2(product.getTempTotalPrice(), totalMoney);
            if(NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)){
                totalBasketMoney = DecimalUtils.add2(product.getBasketMoney(), totalBasketMoney);
            }
        }

        // update view
        binding.tvProductCount.setText("商品: " + products.size());
        binding.tvCount.setText("件数: " + DecimalUtils.formatPlain(count));
        binding.tvWeight.setText("重量: " + DecimalUtils.formatPlain(weight));
        binding.tvMoney.setText("金额: " + DecimalUtils.formatNumber(totalMoney));

        updateSubmitState();
    }

    /**
     * 绑定供货信息
     */
    private void bindSupplyInfo(){
        // Shows the stored document's code, dates, supplier and summary. initData's later call to
        // initLoadingDialog replaces the summary with values recomputed from the rows.
        if (supplyRecord == null) return;
        // 显示单据编号、创建时间、录单时间
        binding.tvBillCodeAndLabel.setText(AppHelper.buildDateRangeWithNote(this, supplyRecord.getCreatedTime(), supplyRecord.getRecordedTime(), supplyRecord.getSupplyCode()));
        binding.tvBillDate.setText("录单日期: " + DateUtils.format(supplyRecord.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY_SLASH));

        // 供应商信息
        binding.tvSupplierName.setText(supplyRecord.getSupplierName());

        // 车辆信息
        binding.etPlateNo.setText(StringUtils.nullToEmpty(supplyRecord.getCarNo()));
        binding.etPhoneNum.setText(StringUtils.nullToEmpty(supplyRecord.getShipCarPhone()));

        // 汇总信息
        binding.tvProductCount.setText("商品: " + supplyRecord.getProductList().size());
        binding.tvCount.setText("件数: " + DecimalUtils.formatText(supplyRecord.getTotalCount(), true));
        binding.tvWeight.setText("数量: " + DecimalUtils.formatText(supplyRecord.getTotalWeight(), true));
        binding.tvMoney.setText("金额: " + DecimalUtils.formatAbs(supplyRecord.getTotalMoney(), true));

        // Seeds the vehicle details from the document. A non-empty ship id locks the fields as an
        // existing shipment; an empty one leaves them editable and clears shipInfo again.
        if(shipInfo == null) shipInfo = new SupplyShip();
        shipInfo.setId(supplyRecord.getShipId());
        shipInfo.setShipId(supplyRecord.getShipId());
        shipInfo.setCarNo(supplyRecord.getCarNo());
        shipInfo.setMobilePhone(supplyRecord.getShipCarPhone());
        updateShipInfoView();
    }

    /**
     * 更新提交状态
     */
    public void updateSubmitState() {
        // Posts to the UI thread when called from another thread, so the button can be updated
        // from any caller.
        runOnUiThread(() -> binding.btnCancel.setEnabled(isSubmittable()));
    }

    /**
     * 是否可以提交结果
     */
    private boolean isSubmittable() {
        // An empty list gives false, so the button stays disabled. For each product, the quantity
        // for its mode must be non-zero and a price must be present; a basket row also needs a
        // type id, a non-zero count and a unit price. The loop stops at the first product that
        // fails.
        boolean result = !products.isEmpty();
        double count, weight, basketCount;
        for(Product product : products) {

            if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE){
                count = NullableValues.doubleValueOrZero(product.getTempSupplyCount());
                result = count != 0.00;
            }else{
                weight = NullableValues.doubleValueOrZero(product.getTempSupplyWeight());
                result = weight != 0.00;
            }
            result = result && product.getTempSupplyPrice() != null;

            if(product.getEnableSupplyBasket()){
                basketCount = NullableValues.doubleValueOrZero(product.getBasketCount());

                result = result && !TextUtils.isEmpty(product.getTempSupplyBasketTypeId());
                result = result && basketCount != 0.00;
                result = result && product.getTempUnitSupplyBasketPrice() != null;
            }

            if(!result) break;
        }
        return result;
    }

}
