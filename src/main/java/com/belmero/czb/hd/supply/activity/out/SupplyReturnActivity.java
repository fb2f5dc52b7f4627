/*
 * Drives a goods-return screen where the user picks a supplier, products with quantities, prices
 * and optional basket deposits, transport details and an optional back-dated entry date, then
 * moves on to a submit screen. Product choices arrive as EventBus messages from the product dialog
 * and are merged into selectedProductMap, then copied into selectedProducts and from there into
 * listItems for the SupplyAdapter, with an add row always last. After each change
 * ProductSelectPresenter.calculateTotals is asked for totals, and showSummary stores the money
 * figures and refreshes the footer and the enabled state of btn_cancel. RecentSupplyPresenter
 * fills the recent supplier and recent car popups. The chosen entry date and its keep flag live in
 * SpUtils under insertDate and insertState, and are removed on reset and in onDestroy.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivitySupplyReturnBinding;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleBasketSelectedDialogFragment;
import com.belmero.czb.hd.supplier.activity.info.SupplierSelectedActivity;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetActivity;
import com.belmero.czb.hd.supply.adapter.in.SupplyAdapter;
import com.belmero.czb.hd.supply.fragment.SupplyProductDialogFragment;
import com.belmero.czb.hd.supply.fragment.TransferSelectDialogFragment;
import com.belmero.czb.hd.supply.popup.LastSupplierPopup;
import com.belmero.czb.hd.supply.popup.LastTransferPopup;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.ProductSelectPresenter;
import com.belmero.czb.hd.basket.presenter2.RecentSupplyPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplierListView;
import com.belmero.czb.hd.basket.view.SupplyDetailView;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InsertDateGuard;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.WindowUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品退货
 */
public class SupplyReturnActivity extends BaseActivity<ActivitySupplyReturnBinding> implements SupplyDetailView, RecentSupplierListView {

    /**
     * Computes totals for the selected products and reports back through the SupplyDetailView
     * callbacks (showSummary, clearSummary).
     */
    private ProductSelectPresenter supplyPresenter;
    /**
     * Loads recent suppliers and recent cars, which come back through showSuppliers and showCars.
     */
    private RecentSupplyPresenter basketPresenter;

    /**
     * Selected products keyed by product id. Insertion order is kept, so a product keeps its row
     * place when the dialog re-sends it, and new picks are appended at the end.
     */
    private Map<String, Product> selectedProductMap = new LinkedHashMap<>();
    /**
     * The same products as the map, as a list, giving the order used for row numbering, validation
     * and the sticky event sent on submit. Indexes here equal adapter positions, because each
     * product is exactly one list item and the add row comes last.
     */
    private List<Product> selectedProducts = new ArrayList<>();
    /**
     * Backing list of the adapter: one NORMAL_TYPE item per selected product followed by a single
     * ADD_TYPE item that opens the product dialog.
     */
    private List<MultiTypeItem> listItems = new ArrayList<>();
    /**
     * Created on first use and reused afterwards; later openings only refresh its arguments.
     */
    private SupplyProductDialogFragment supplyProductDialog;

    private SupplyAdapter supplyAdapter;
    /**
     * The product of the row last clicked. The basket type result (EVENT_SELECT_BASKET_TYPE) is
     * written to it, so it must still point at the row whose basket type button opened the dialog.
     */
    private Product currentProduct;

    /**
     * Stays null until a supplier is chosen. While it is null, submit is refused and the generate
     * button stays disabled.
     */
    private Supplier supplier;                  //供货商信息
    /**
     * Non-null only for a saved transport record, which has an id. A record without an id only
     * prefills the text fields and is then dropped (see refreshTransferView).
     */
    private SupplyShip transferInfo;            //运输信息
    /**
     * Read from the tenant config key ALLOW_BASKET, where "1" (also the default) means basket
     * deposits are offered in the product dialog.
     */
    private boolean allowBasket;                //是否允许押筐
    /**
     * Basket deposit total from the last showSummary, passed on to the submit screen.
     */
    private double basketTotalMoney;
    /**
     * Only set in showSummary; the submit checks and the submit screen use whatever the last
     * totals calculation produced.
     */
    private double supplyMoney;
    /**
     * Supplier's last balance clear date as text, raised to the earliest allowed date in
     * showDatePicker; null when no supplier is set or it has no such date.
     */
    private String balanceDate;
    /**
     * Kept across openings; later openings only get updated dates through setTimes.
     */
    private DateOnceDialogFragment dateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_return;
    }

    @Override
    protected void init() {
        // Puts the lone add row in place before the adapter is bound, so the list is never empty.
        resetList();
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        // When the soft keyboard closes, focus is dropped from the list so the edit boxes in the
        // rows stop holding the cursor.
        SoftKeyboardWatcher.register(this, (panelVisible, panelHeight) -> {
            if (!panelVisible) {
                WindowUtils.hideKeyboard(binding.rvSaleData);
                binding.rvSaleData.clearFocus();
            }
        });
        //清空供货商
        binding.last.setOnClearBtnClickListener(v -> supplier = null);
        //清空承运信息
        binding.etTransferNo.setOnClearBtnClickListener(v -> {
            if (transferInfo != null) {
                transferInfo = null;
                refreshTransferView();
            }
        });
        binding.rvSaleData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSaleData.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Checked state is stored as insertState. EVENT_PRODUCT_CLEAR reads it to decide whether
        // the back-dated entry date survives clearing the products.
        binding.selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked)
                -> SpUtils.put("insertState", isChecked));
        // Starts every visit with today's date shown, any stored back date removed and the keep
        // checkbox hidden.
        resetInsertDate();
        initAdapter();
    }

    /* 在界面线程刷新提交按钮状态 */
    private void refreshSubmitButton() {
        // Posted to the UI thread so that callers on other threads can safely call it.
        runOnUiThread(() -> binding.btnCancel.setEnabled(isSubmittable()));
    }

    private void initAdapter() {
        // Bound to listItems itself, so rebuilding that list and calling notifyDataSetChanged is
        // how rows change.
        supplyAdapter = new SupplyAdapter(this, listItems, true);
        supplyAdapter.bindToRecyclerView(binding.rvSaleData);
        supplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes listItems. The add row is the last item and has no product
            // data, so it is handled before the cast below.
            MultiTypeItem item = listItems.get(position);
            //点击底部项选择商品
            if (item.getItemType() == MultiTypeItem.ADD_TYPE) {
                showProductDialog();
                return;
            }
            currentProduct = (Product) item.getData();
            switch (view.getId()) {
                case R.id.item_list_supply_product_remove: {  //选择商品单行删除
                    // Deselected so that the product dialog shows it unticked when it opens again.
                    currentProduct.setSel(false);
                    selectedProductMap.remove(currentProduct.getId());
                    adapter.remove(position);
                    selectedProducts.remove(currentProduct);
                    supplyPresenter.calculateTotals(selectedProductMap);
                    //重建列表序号
                    listItems.clear();
                    int rowPosition = 0;
                    for (Product data : selectedProducts) {
                        rowPosition++;
                        data.setPosition(rowPosition);
                        if (data.getEnableSupplyBasket()) {
                            rowPosition++;
                            data.setBasketPosition(rowPosition);
                        }
                        listItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, data));
                    }
                    listItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                    break;
                }
                case R.id.item_list_supply_supply_basket_type:   //选择筐箱
                    // BillType.GSTY selects the basket list for this screen. The chosen type comes
                    // back as EVENT_SELECT_BASKET_TYPE and is applied to currentProduct.
                    DialogUtils.showDialog(this, SaleBasketSelectedDialogFragment.newInstance(BillType.GSTY));
                    break;
                case R.id.item_list_supply_supply_basket_panel: {  //取消押筐
                    // Turning off the deposit removes this product's basket row, so every later
                    // row number moves down by one and the list is rebuilt.
                    currentProduct.setEnableSupplyBasket(false);
                    listItems.clear();
                    int rowPosition2 = 0;
                    for (Product data : selectedProducts) {
                        rowPosition2++;
                        data.setPosition(rowPosition2);
                        if (data.getEnableSupplyBasket()) {
                            rowPosition2++;
                            data.setBasketPosition(rowPosition2);
                        }
                        listItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, data));
                    }
                    listItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                    adapter.notifyDataSetChanged();
                    supplyPresenter.calculateTotals(selectedProductMap);
                    break;
                }
            }
        });
    }

    private void resetInsertDate() {
        // Removing both keys puts the entry date back to today and forgets the keep flag.
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        binding.szChooseDateButton.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.selectAllCheckBox.setVisibility(View.GONE);
    }

    private void resetList() {
        // Same empty state as a fresh screen: only the add row, with no products.
        listItems.clear();
        listItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
    }

    /**
     * Decides whether the generate button is enabled. It needs a supplier, at least one product,
     * and for each product a non-zero count (PACKAGE mode) or weight (other modes), a price, and,
     * when the deposit is on, a basket type, a non-zero basket count and a basket unit price. The
     * first product that fails ends the loop.
     */
    private boolean isSubmittable() {
        boolean flag = !selectedProducts.isEmpty();
        if (supplier == null) {
            flag = false;
        }
        //校验商品信息控制生成按钮
        for (Product p : selectedProducts) {
            //未设置供货件数或重量
            if (UnitType.of(p.getSupplyMode()) == UnitType.PACKAGE) {
                if (p.getTempSupplyCount() == null || p.getTempSupplyCount() == 0f) {
                    flag = false;
                    break;
                }
            } else if (p.getTempSupplyWeight() == null || p.getTempSupplyWeight() == 0f) {
                flag = false;
                break;
            }
            //未设置供货单价
            if (p.getTempSupplyPrice() == null) {
                flag = false;
                break;
            }
            //显示了筐箱信息(存在使用筐箱)但是未设置筐箱类别或筐箱金额.
            if (p.getEnableSupplyBasket() && (TextUtils.isEmpty(p.getTempSupplyBasketTypeId())
                    || p.getBasketCount() == null
                    || p.getBasketCount() == 0f
                    || p.getTempUnitSupplyBasketPrice() == null)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Resets the whole form: transport text, products and supplier. selectProducts is given the
     * now empty map so the presenter updates the view for the empty selection.
     */
    private void clearAll() {
        //运输信息清空
        binding.etTransferNo.setText("");
        binding.etTransferRemark.setText("");
        selectedProductMap.clear();
        clearSupplier();
        supplyPresenter.selectProducts(selectedProductMap, null);
    }

    private void clearSupplier() {
        //供货商信息清空
        binding.last.setText("");
        // balanceDate belongs to the supplier, so it is cleared with it. Otherwise the date floor
        // of a previous supplier would remain.
        supplier = null;
        balanceDate = null;
    }

    /**
     * Three states. With no transport, both fields are editable and empty. A record with an id
     * (chosen from saved data) fills and locks both fields. A record without an id only fills the
     * fields, stays editable and is set to null, so submitReturn builds a new SupplyShip from
     * whatever text is in the fields.
     */
    private void refreshTransferView() {
        if (transferInfo == null) {
            binding.etTransferNo.setText("");
            binding.etTransferNo.setEnabled(true);
            binding.etTransferNo.setShowClear(true);
            binding.etTransferRemark.setText("");
            binding.etTransferRemark.setEnabled(true);
            binding.etTransferRemark.setShowClear(true);
        } else {
            if (!TextUtils.isEmpty(transferInfo.getId())) {
                binding.etTransferNo.setText(transferInfo.getCarNo());
                binding.etTransferNo.setEnabled(false);
                binding.etTransferNo.setShowClear(true);
                binding.etTransferRemark.setText(transferInfo.getMobilePhone());
                binding.etTransferRemark.setEnabled(false);
                // The phone field's clear button is hidden while locked, so the whole record can
                // only be cleared through the car number field, whose listener nulls transferInfo.
                binding.etTransferRemark.setShowClear(false);
            } else {
                binding.etTransferNo.setText(transferInfo.getCarNo());
                binding.etTransferNo.setEnabled(true);
                binding.etTransferNo.setShowClear(true);
                binding.etTransferRemark.setText(transferInfo.getMobilePhone());
                binding.etTransferRemark.setEnabled(true);
                binding.etTransferRemark.setShowClear(true);
                transferInfo = null;
            }
        }
    }

    /* 选择日期 */
    private void showDatePicker() {
        // REJECT_TIME is how many days back an entry may be dated, and 30 is passed as the parse
        // default. Example: with 30, the floor is today minus 30 days. A supplier cleared 60 days
        // ago has balanceDate raised to that floor, while one cleared 10 days ago keeps its own
        // date.
        int rejectDate = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -rejectDate);
        if (TextUtils.isEmpty(balanceDate)) {
            balanceDate = DateUtils.formatDate(calendar.getTime());
        } else {
            if (DateUtils.toMillis(balanceDate) < calendar.getTimeInMillis()) {
                balanceDate = DateUtils.formatDate(calendar.getTime());
            }
        }
        // The dialog opens on the stored back date, or on today when none is stored.
        String daySubmitDate = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(daySubmitDate, balanceDate);
            dateDialog.setOnDateSetListener((year, month, day, dateStr) -> {
                binding.szChooseDateButton.setText(dateStr);
                SpUtils.put("insertDate", dateStr);
                // Choosing today is treated as not back-dating, so the stored keys are removed and
                // the keep checkbox is hidden. Any other date is stored and shown in red with the
                // checkbox visible.
                if (dateStr.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    binding.selectAllCheckBox.setVisibility(View.GONE);
                } else {
                    binding.selectAllCheckBox.setVisibility(View.VISIBLE);
                    binding.szChooseDateButton.setTextColor(getResources().getColor(R.color.colorTextRed));
                }
            });
        } else {
            dateDialog.setTimes(daySubmitDate, balanceDate);
        }
        DialogUtils.showDialog(this, dateDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        supplyPresenter = new ProductSelectPresenter(this, this);
        basketPresenter = new RecentSupplyPresenter(this, this);
        // Asks for totals for the still empty selection so the footer starts from the presenter's
        // figures.
        supplyPresenter.calculateTotals(selectedProductMap);
    }

    //----------------------------------------分割线----------------------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        switch (busEvent) {
            // Posted when a quantity or price inside a row changes, so the footer and button state
            // follow the input.
            case EVENT_CHANGE_PRODUCT_COUNT:
                supplyPresenter.calculateTotals(selectedProductMap);
                break;
            case EVENT_CHANGE_INSERT_DATE:
                resetInsertDate();
                break;
            case EVENT_PRODUCT_CLEAR:
                // When the keep checkbox (insertState) is ticked, the back-dated entry date
                // survives clearing, so several returns can be entered for the same past day.
                if (!SpUtils.getBoolean("insertState", false)) {
                    resetInsertDate();
                }
                clearAll();
                break;
            default:
                break;
        }
    }

    //----------------------------------------分割线----------------------------------------//
    @OnClick({R.id.back_btn, R.id.searchBtn, R.id.last, R.id.recentSupplierBtn, R.id.btn_select_count, R.id.btn_finish, R.id.btnInsertDate, R.id.btn_cancel,
            R.id.btn_revise_sale_return_submit, R.id.supplyDocBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:    //返回
                // Leaving with products on the list needs confirmation. With an empty list the
                // screen closes at once.
                if (selectedProductMap.size() != 0) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("系统提示");
                    builder.content("是否放弃当前退货操作!");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> finish());
                    builder.negativeText("取消");
                    builder.alwaysCallInputCallback();
                    builder.show();
                } else {
                    finish();
                }
                break;
            case R.id.btn_revise_sale_return_submit: {  //清空选择商品
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("确认清空选择商品？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    // The map is cleared first, so clearSummary rebuilds the list from nothing and
                    // leaves only the add row. The supplier and transport are kept.
                    selectedProductMap.clear();
                    clearSummary();
                    supplyPresenter.calculateTotals(selectedProductMap);
                });
                builder.negativeText("取消");
                builder.build().show();
                break;
            }
            case R.id.recentSupplierBtn:
                basketPresenter.loadRecentSuppliers();
                break;
            case R.id.btn_finish:
                basketPresenter.loadRecentCars();
                break;
            case R.id.last:
            case R.id.searchBtn:    //选择供货商
                // The supplier picker gets SUPPLY_RETURN_TO_SELECT as SKIP_MODE. The same value
                // comes back as message.position in EVENT_SUPPLIER_ADD_OR_EDIT and is used to
                // accept only this screen's pick.
                ActivityNavigator.startForResult(SupplyReturnActivity.this,
                        SupplierSelectedActivity.class, new String[]{"SKIP_MODE"},
                        new Object[]{OprSelectType.SUPPLY_RETURN_TO_SELECT.ordinal()},
                        false, 106);
                break;
            case R.id.supplyDocBtn:    //供货单据
                ActivityNavigator.start(SupplyReturnActivity.this, SupplyDocNetActivity.class,
                        new String[]{"IS_FROM_MENU"}, new Boolean[]{false}, false);
                break;
            case R.id.btnInsertDate:
                // Back-dating needs permission BD. Without it the date button does nothing here.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.BD})) return;
                showDatePicker();
                break;
            case R.id.btn_cancel:   //生成按钮
                // Checks run in order and stop at the first failure: supplier, products, per-row
                // fields, zero-price confirmation, then the total amount range. supplyMoney comes
                // from the last showSummary.
                if (supplier == null) {
                    showToastMessage("请选择供货商");
                    return;
                }
                if (selectedProductMap.size() == 0) {
                    showToastMessage("请选择商品");
                    return;
                }
                // Returns true when a row is missing a value. It has already shown the message and
                // moved focus, so the click ends here.
                if (validateProducts()) return;
                // Returns true when a dialog was shown. That dialog then continues or cancels the
                // submit itself, so this click must stop here.
                if (confirmZeroPrice()) return;
                if (supplyMoney < 0) {
                    showToastMessage2("金额不能小于0");
                    return;
                }
                //金额大于999万提示
                if (supplyMoney > 9999999.99) {
                    showToastMessage("数值过大，请分步操作！");
                    return;
                }
                submitReturn();
                break;
            case R.id.btn_select_count:  //选择运输信息
                DialogUtils.showDialog(SupplyReturnActivity.this, TransferSelectDialogFragment.newInstance());
                break;
            default:
                break;
        }
    }

    private void showProductDialog() {
        //选择商品对话框
        if (supplyProductDialog == null) {
            // Given the live map, so the dialog starts from the current selection. Its result
            // comes back as EVENT_HANDLE_SUPPLY_PRODUCT.
            supplyProductDialog = SupplyProductDialogFragment.newInstance(selectedProductMap, true, allowBasket);
        } else {
            supplyProductDialog.setCartArguments(selectedProductMap, true, allowBasket);
        }
        DialogUtils.showDialog(this, supplyProductDialog);
    }

    private void submitReturn() {
        if (transferInfo == null) {
            // With no saved transport, a new record is built from the text fields, so typed car
            // numbers and phones are still sent.
            transferInfo = new SupplyShip();
        }
        transferInfo.setCarNo(StringUtils.nullToEmpty(binding.etTransferNo.getText().toString().trim()));
        transferInfo.setMobilePhone(StringUtils.nullToEmpty(binding.etTransferRemark.getText().toString().trim()));
        // The product list goes to the submit screen as a sticky event, while the supplier,
        // transport and totals travel as intent extras.
        EventBus.getDefault().postSticky(selectedProducts);
        ActivityNavigator.start(SupplyReturnActivity.this, SupplyReturnSubmitActivity.class,
                new String[]{"SUPPLIER", "INFO", "TOTAL_BASKET_MONEY", "TOTAL_MONEY"},
                new Object[]{supplier, transferInfo, basketTotalMoney, supplyMoney}, false);
    }

    /**
     * Returns true at the first missing or zero value and false when every row passes. Checks go
     * in order: count or weight (by supply mode), price, basket count and basket price. Focus is
     * requested through handler.post so it runs after scrollToPosition has had a chance to lay out
     * the row. The null check covers a row that is still not bound.
     */
    private boolean validateProducts() {
        for (int i = 0; i < selectedProducts.size(); i++) {
            final int position = i;
            Product product = selectedProducts.get(i);
            // Reused for each numeric check. A null value has already been reported, so the
            // default of 0 only catches a real zero.
            double value = 0f;
            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                if (product.getTempSupplyCount() == null) {
                    showToastMessage("请填写退货件数");
                    binding.rvSaleData.scrollToPosition(i);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.tv_cart_total);
                        if (editText != null) editText.requestFocus();
                    });
                    return true;
                }
                value = NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0f);
                if (value == 0f) {
                    showToastMessage("退货件数不能为0");
                    binding.rvSaleData.scrollToPosition(i);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.tv_cart_total);
                        if (editText != null) editText.requestFocus();
                    });
                    return true;
                }
            } else {
                if (product.getTempSupplyWeight() == null) {
                    showToastMessage("请填写退货重量");
                    binding.rvSaleData.scrollToPosition(i);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.item_list_supply_product_weight);
                        if (editText != null) editText.requestFocus();
                    });
                    return true;
                }
                value = NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0f);
                if (value == 0f) {
                    showToastMessage("退货重量不能为0");
                    binding.rvSaleData.scrollToPosition(i);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.item_list_supply_product_weight);
                        if (editText != null) editText.requestFocus();
                    });
                    return true;
                }
            }
            // A null price stops the submit here. A zero price is allowed and is handled by
            // confirmZeroPrice.
            if (product.getTempSupplyPrice() == null) {
                showToastMessage("请填写退货单价");
                binding.rvSaleData.scrollToPosition(i);
                handler.post(() -> {
                    EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.item_list_supply_modify_price);
                    if (editText != null) editText.requestFocus();
                });
                return true;
            }
            if (product.getEnableSupplyBasket()) {
                // A missing basket count reads as 0, so empty and zero both give the same message.
                value = NullableValues.getDoubleOrDefault(product.getBasketCount(), 0f);
                if (value == 0f) {
                    showToastMessage("请填写押筐数量");
                    binding.rvSaleData.scrollToPosition(i);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.item_list_supply_supply_basket_num);
                        if (editText != null) editText.requestFocus();
                    });
                    return true;
                }
                if (product.getTempUnitSupplyBasketPrice() == null) {
                    showToastMessage("请填写押筐单价");
                    binding.rvSaleData.scrollToPosition(i);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.item_list_supply_supply_basket_price);
                        if (editText != null) editText.requestFocus();
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first zero-price row gets a dialog, and it returns true so the click handler stops.
     * "不修改" (keep) submits at once. "修改" (edit) scrolls to the row and focuses its price box.
     */
    private boolean confirmZeroPrice() {
        for (int i = 0; i < selectedProducts.size(); i++) {
            final int position = i;
            Product product = selectedProducts.get(i);
            // A null price reads as 0 here, but validateProducts has already stopped the submit
            // for null prices.
            double value = NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0f);
            if (value == 0f) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("退货商品单价为0\n是否需要修改？");
                builder.positiveText("不修改");
                builder.onPositive((dialog, which) -> {
                    submitReturn();
                });
                builder.negativeText("修改");
                builder.onNegative((dialog, which) -> {
                    binding.rvSaleData.scrollToPosition(position);
                    handler.post(() -> {
                        EditText editText = (EditText) supplyAdapter.getViewByPosition(position, R.id.item_list_supply_modify_price);
                        if (editText != null) editText.requestFocus();
                    });
                });
                builder.build().show();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports its choice through resultCode 106. The requestCode is not checked.
        if (resultCode == 106) {
            Supplier supplier = (Supplier) data.getSerializableExtra("SUPPLIER");
            if (supplier == null) return;
            this.supplier = supplier;
            binding.last.setText(supplier.getSupplierName());
            // Stored so that showDatePicker can keep a back date no earlier than this supplier's
            // last balance clear.
            balanceDate = NullableValues.dateToStringOrNull(this.supplier.getLastBalanceClearTime());
            //断账日期提醒
            InsertDateGuard.checkInsertDate(this, this.supplier.getLastBalanceClearTime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The stored date keys are removed so the next visit starts at today.
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.eventCode) {
            case EVENT_SELECT_TRANSFER: {//承运信息选择
                SupplyShip transportInfo = (SupplyShip) message.object;
                if (transportInfo == null) return;
                this.transferInfo = transportInfo;
                refreshTransferView();
                break;
            }
            case EVENT_SUPPLIER_ADD_OR_EDIT: {//供货商信息选择
                // Supplier pick events are shared between screens. Only the one sent for
                // SUPPLY_RETURN_TO_SELECT is taken here.
                if (message.position != OprSelectType.SUPPLY_RETURN_TO_SELECT.ordinal()) return;
                Supplier supplier = (Supplier) message.object;
                if (supplier == null) return;
                this.supplier = supplier;
                binding.last.setText(this.supplier.getSupplierName());
                balanceDate = NullableValues.dateToStringOrNull(supplier.getLastBalanceClearTime());
                //断账日期提醒
                InsertDateGuard.checkInsertDate(this, supplier.getLastBalanceClearTime());
                break;
            }
            case EVENT_HANDLE_SUPPLY_PRODUCT: {
                // Only product results sent for the SUPPLY_RETURN screen are merged here.
                if (message.position != BillScreen.SUPPLY_RETURN.ordinal()) return;
                List<Product> result = (List<Product>) message.object;
                if (result == null) return;
                for (Product product : result) {
                    // Merge rather than replace: the dialog's list may contain both ticked and
                    // unticked products, so unticked ones are removed and ticked ones added or
                    // updated by id. Products missing from the result are kept.
                    if (!product.isSel()) {
                        selectedProductMap.remove(product.getId());
                    } else {
                        selectedProductMap.put(product.getId(), product);
                    }
                }
                selectedProducts.clear();
                selectedProducts.addAll(selectedProductMap.values());
                listItems.clear();
                int rowPosition = 0;
                for (Product data : selectedProducts) {
                    rowPosition++;
                    data.setPosition(rowPosition);
                    if (data.getEnableSupplyBasket()) {
                        rowPosition++;
                        data.setBasketPosition(rowPosition);
                    }
                    listItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, data));
                }
                listItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
                supplyAdapter.notifyDataSetChanged();
                supplyPresenter.calculateTotals(selectedProductMap);
                break;
            }
            case EVENT_SELECT_BASKET_TYPE: {    //筐箱选择
                BasketType basket = (BasketType) message.object;
                if (basket == null) return;
                // Applied to the row last clicked. That click opened the basket type dialog, so
                // the two stay paired.
                currentProduct.setTempSupplyBasketTypeId(basket.getId());
                currentProduct.setBasketTypeName(basket.getBasketTypeName());
                supplyAdapter.notifyDataSetChanged();
                // The basket type is part of isSubmittable, so the button state is updated too.
                refreshSubmitButton();
                break;
            }
            case EVENT_SYNC_TENANT_CONFIG: {    //参数同步
                // Basket permission is re-read only when nothing is selected, so the setting stays
                // fixed while products are on the list, and only when the network is available.
                if (selectedProductMap.size() != 0) return;
                if (!NetworkUtils2.isNetworkAvailable(this)) return;
                allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
                break;
            }
            case EVENT_SYNC_SUPPLIER: {         //供货商信息同步
                if (supplier != null) {
                    // Reloads the current supplier from the local store by id. It is replaced only
                    // when found and enabled. Otherwise the old object stays chosen.
                    Supplier supplier = SupplierDao.create().findById(this.supplier.getId());
                    if (supplier != null && supplier.getEnableFlag()) {
                        this.supplier = supplier;
                        binding.last.setText(this.supplier.getSupplierName());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The supplier is dropped when leaving with no products, so a return with an empty list
        // does not carry the old supplier over.
        if (selectedProductMap.isEmpty()) {
            clearSupplier();
        }
    }

    /* 文本变化时刷新提交按钮状态 */
    @OnTextChanged(value = {R.id.last}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // Fired when the supplier field text changes, including when it is cleared, so the button
        // follows the supplier choice.
        refreshSubmitButton();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Basket permission is re-read on focus only while nothing is selected, so it cannot
            // change under rows already on the list.
            if (selectedProductMap.size() == 0) {
                allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (selectedProductMap.size() != 0) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("是否放弃当前退货操作!");
            builder.positiveText("确定");
            // Confirmed back goes to the base class's back handling, the same path as an empty
            // list.
            builder.onPositive((dialog, which) -> super.onBackPressedSupport());
            builder.negativeText("取消");
            builder.alwaysCallInputCallback();
            builder.show();
        } else {
            super.onBackPressedSupport();
        }
    }

    //----------------------------------------分割线----------------------------------------//

    @Override
    public void showSuppliers(List<Supplier> result) {
        new XPopup.Builder(this).atView(binding.last)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .isCenterHorizontal(true)
                .isRequestFocus(false)
                .asCustom(new LastSupplierPopup(this, result).setOnSelectListener(supplier -> {
                    // A pick from the recent list sets the supplier and its date floor. Unlike the
                    // picker and event paths, it does not run the InsertDateGuard check.
                    if (supplier == null) return;
                    this.supplier = supplier;
                    binding.last.setText(supplier.getSupplierName());
                    balanceDate = NullableValues.dateToStringOrNull(supplier.getLastBalanceClearTime());
                }))
                .show();
    }

    @Override
    public void showCars(List<SupplyShip> result) {
        new XPopup.Builder(this).atView(binding.etTransferNo)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .isCenterHorizontal(true)
                .isRequestFocus(false)
                .asCustom(new LastTransferPopup(this, result).setOnSelectListener(transportVO -> {
                    if (transportVO == null) return;
                    transferInfo = transportVO;
                    // The record's id is set from shipId, so refreshTransferView treats a recent
                    // car as saved and locks its fields. A car with an empty shipId is only
                    // prefilled.
                    transportVO.setId(transportVO.getShipId());
                    refreshTransferView();
                })).show();
    }

    @Override
    public void clearSummary() {
        // Rebuilds the rows from the map, with the same numbering as the other rebuilds. A deposit
        // row also has its basket count set to the supply count when that count is not zero.
        // Example: a count of 5 sets the basket count to 5, while a count of 0 or null leaves it
        // unchanged.
        selectedProducts.clear();
        selectedProducts.addAll(selectedProductMap.values());
        listItems.clear();
        int rowPosition = 0;
        for (Product data : selectedProducts) {
            rowPosition++;
            data.setPosition(rowPosition);
            if (data.getEnableSupplyBasket()) {
                rowPosition++;
                data.setBasketPosition(rowPosition);
                if (NullableValues.doubleValueOrZero(data.getTempSupplyCount()) != 0f) {
                    data.setBasketCount(data.getTempSupplyCount());
                }
            }
            listItems.add(new MultiTypeItem(MultiTypeItem.NORMAL_TYPE, data));
        }
        listItems.add(new MultiTypeItem(MultiTypeItem.ADD_TYPE));
        supplyAdapter.notifyDataSetChanged();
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

    @Override
    public void showAlert(String msg) {

    }

    @Override
    public void showSummary(SummaryData summaryData) {
        // The only place the money fields are set. The submit checks and the submit screen use
        // these values.
        supplyMoney = summaryData.getSupplyMoney();
        basketTotalMoney = summaryData.getBasketTotalMoney();
        // The product count is read from the map, while bar visibility follows selectedProducts.
        binding.bottomLeftView.setText("商品: " + selectedProductMap.size());
        binding.footerLabel.setText("件数: " + DecimalUtils.formatPlain(summaryData.getSupplyCount()));
        binding.tvWeightTotal.setText("重量: " + DecimalUtils.formatPlain(summaryData.getSupplyWeight()));
        binding.footerValue.setText("金额: " + DecimalUtils.formatNumber(summaryData.getSupplyMoney()));
        if (selectedProducts.isEmpty()) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
        refreshSubmitButton();
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        ErrorCode errorCode = ErrorCode.of(apiResponse.getCode());
        // Three sync-out codes mean the local state cannot be trusted. For those, a non-cancelable
        // dialog clears the form and returns to MainActivity. Any other code only shows the server
        // message.
        if (errorCode != ErrorCode.SYNC_OUT_ERROR && errorCode != ErrorCode.SYNC_OUT_STATE_ERROR
                && errorCode != ErrorCode.SYNC_OUT_RETRY_ERROR) {
            showAlertDialog(apiResponse.getMessage());
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                clearAll();
                ActivityNavigator.start(SupplyReturnActivity.this, MainActivity.class);
            });
            builder.cancelable(false);
            builder.build().show();
        }
    }
}
