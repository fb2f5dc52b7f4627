/*
 * Runs the supply (purchase-in) entry screen: the user picks a supplier, a transport vehicle, an
 * optional back-dated entry date and a list of products with counts or weights, prices and
 * optional deposit baskets, then submits. The map of selected products is the working state. After
 * each change it is copied into an ordered list, rebuilt into adapter rows and sent to the
 * presenter for totals. The returned totals feed the summary bar and the submit bounds. Submission
 * runs a fixed chain of checks and then hands the list and totals to the submit screen. EventBus
 * messages from dialogs and sync jobs update the same state.
 */
package com.belmero.czb.hd.main.fragment;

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
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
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
import com.belmero.czb.hd.databinding.FragmentMainSupplyBinding;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.ProductSelectPresenter;
import com.belmero.czb.hd.basket.presenter2.RecentSupplyPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplierListView;
import com.belmero.czb.hd.basket.view.SupplyDetailView;
import com.belmero.czb.hd.sale.fragment.SaleBasketSelectedDialogFragment;
import com.belmero.czb.hd.supplier.activity.info.SupplierSelectedActivity;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetActivity;
import com.belmero.czb.hd.supply.activity.in.SupplySubmitActivity;
import com.belmero.czb.hd.supply.adapter.in.SupplyAdapter;
import com.belmero.czb.hd.supply.fragment.SupplyProductDialogFragment;
import com.belmero.czb.hd.supply.fragment.TransferSelectDialogFragment;
import com.belmero.czb.hd.supply.popup.LastSupplierPopup;
import com.belmero.czb.hd.supply.popup.LastTransferPopup;
import com.belmero.czb.hd.support.listener.FragmentHiddenListener;
import com.belmero.czb.hd.support.listener.OnShopCartDataChangedListener;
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
import com.lxj.xpopup.core.BasePopupView;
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
 * Fragment that is both the view for product totals (SupplyDetailView) and for the recent supplier
 * and vehicle popups (RecentSupplierListView); all mutable state lives in the fields below and is
 * reset by clearAll whenever the fragment is hidden or shown.
 */
public class SupplyFragment extends BaseFragment<FragmentMainSupplyBinding> implements SupplyDetailView, RecentSupplierListView {

    /**
     * Tenant switch "ALLOW_BASKET" (default "1"), passed to the product dialog; it is only
     * reloaded while no product is selected, so a bill in progress keeps the value it started
     * with.
     */
    private boolean allowBasket;
    /**
     * Rows backing the adapter: type 2 wraps one selected product, type 5 is the trailing "add
     * product" row, which every rebuild appends last.
     */
    private List<MultiTypeItem> items = new ArrayList<>();
    /**
     * Ordered copy of selected.values(), rebuilt after each change to the map; validation uses its
     * indexes as adapter positions, which match because product rows are added to items in this
     * same order.
     */
    private List<Product> selectedProducts = new ArrayList<>();
    /**
     * Selected products keyed by product id; LinkedHashMap keeps first-insertion order, so a
     * product re-sent by the product dialog keeps its row position.
     */
    private Map<String, Product> selected = new LinkedHashMap<>();

    /**
     * Both dialogs are created on first use and then reused with fresh arguments, so their
     * listeners are attached only once.
     */
    private DateOnceDialogFragment dateDialog;
    private SupplyProductDialogFragment dialog;

    private ProductSelectPresenter presenter;
    private RecentSupplyPresenter actionPresenter;
    private SupplyAdapter adapter;
    private Supplier supplier;
    /**
     * Vehicle and driver info; a non-null value with a non-empty id means a stored vehicle whose
     * fields are locked, while null means the plate and phone fields are typed by hand.
     */
    private SupplyShip info;
    /**
     * Product whose row child was last clicked; EVENT_SELECT_BASKET_TYPE writes the chosen basket
     * type into it.
     */
    private Product tempProduct;

    /**
     * Totals copied from the last showSummary call; submitWithinBounds checks totalSupplyMoney and
     * submit passes both to the submit screen.
     */
    private double totalBasketMoney;
    private double totalSupplyMoney;
    /**
     * Earliest date allowed in the date picker, as a formatted string; set from the chosen
     * supplier, and showDatePicker may move it forward to the reject-time limit.
     */
    private String lastBalanceClearTime;

    private FragmentHiddenListener hiddenListener;
    private OnShopCartDataChangedListener cartDataChangedListener;

    public SupplyFragment() {
    }

    /**
     * Arguments are empty; the fragment gets all its data from presenters, events and user input.
     */
    public static SupplyFragment newInstance() {
        Bundle args = new Bundle();
        SupplyFragment fragment = new SupplyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_supply;
    }

    @Override
    public void initViews() {
        // Rereads the basket switch each time the window regains focus, but only when nothing is
        // selected, so a config change made elsewhere applies to the next bill rather than the
        // current one.
        rootView.getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            if (getView() == null) {
                return;
            }

            if (hasFocus) {
                if(selected.size() == 0) {
                    allowBasket = TenantConfigDao.getInstance().getValueWithDefault(
                            PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
                }
            }
        });

        // items must hold the add row before initAdapter binds it, and the insert date is reset so
        // each launch starts on today.
        resetItems();
        resetInsertDate();

        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_BASKET.name(), "1").equals("1");

        // When the soft keyboard closes, focus is cleared from the list so an EditText in a row no
        // longer holds it.
        SoftKeyboardWatcher.register(activity, (visible, height) -> {
            if (!visible) {
                WindowUtils.hideKeyboard(binding.recyclerView);
                binding.recyclerView.clearFocus();
            }
        });

        // Clearing the supplier text drops the supplier object; the text change then reaches
        // onTextChanged, which refreshes the submit button.
        binding.last.setOnClearBtnClickListener(v -> supplier = null);
        // Clearing the plate forgets a chosen vehicle so both fields become editable and empty
        // again; with no vehicle set there is nothing to reset.
        binding.plateNo.setOnClearBtnClickListener(v -> {
            if(info != null) {
                info = null;
                refreshTransferInfo();
            }
        });
        // insertState records whether the back-dated entry date should survive
        // EVENT_PRODUCT_CLEAR; the checkbox is only visible while a non-today date is chosen.
        binding.cbInsertState.setOnCheckedChangeListener((buttonView, isChecked)
                -> SpUtils.put("insertState", isChecked));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.setup(binding.recyclerView);

        initAdapter();
    }

    /**
     * Returns false and shows a toast while any product is selected, so callers can block
     * navigation away from an unfinished bill.
     */
    public boolean canLeave() {
        if (selected.size() != 0) {
            activity.showToastMessage2("当前交易未完成");
            return false;
        }

        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is matched by unregister in onDestroy; both subscriber methods below depend
        // on it.
        EventBus.getDefault().register(this);

        presenter = new ProductSelectPresenter(this, activity);
        actionPresenter = new RecentSupplyPresenter(this, activity);

        // Runs the totals for the empty selection once so the summary starts in its empty state.
        presenter.calculateTotals(selected);
    }

    /**
     * Posted to the handler so the button state is computed after the current callback has
     * finished changing fields.
     */
    private void refreshSubmitEnabled() {
        handler.post(() -> binding.submit.setEnabled(isSubmittable()));
    }

    private void initAdapter() {
        adapter = new SupplyAdapter(activity, items, false);
        adapter.bindToRecyclerView(binding.recyclerView);

        // Child clicks in product rows (remove, basket type, basket panel) and in the trailing add
        // row all arrive here.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            MultiTypeItem item = items.get(position);
            int itemType = item.getItemType();
            // 列表末尾的添加商品条目
            if (itemType == 5) {
                showProductDialog();
            } else {
                // Stored so that EVENT_SELECT_BASKET_TYPE, fired from the basket dialog opened by
                // the basket-type button, knows which product to update.
                tempProduct = (Product) item.getData();
                switch (view.getId()) {
                    // Removes the product from the map and the list, then rebuilds every row.
                    // Positions count product rows and basket sub-rows together: with A (basket
                    // on) and B, A gets position 1, its basket 2 and B position 3.
                    case R.id.item_list_supply_product_remove:
                        tempProduct.setSel(false);
                        selected.remove(tempProduct.getId());

                        // This removal changes items only briefly, because items is cleared and
                        // rebuilt from selectedProducts a few lines below.
                        adapter1.remove(position);
                        selectedProducts.remove(tempProduct);

                        presenter.calculateTotals(selected);

                        items.clear();

                        int i = 0;
                        for (Product product : selectedProducts) {
                            product.setPosition(++i);

                            if (product.getEnableSupplyBasket()) {
                                product.setBasketPosition(++i);
                            }

                            items.add(new MultiTypeItem(2, product));
                        }

                        items.add(new MultiTypeItem(5));
                        break;
                    case R.id.item_list_supply_supply_basket_type:
                        // Opens the basket type picker for bill type GSSY; its choice comes back
                        // as EVENT_SELECT_BASKET_TYPE and is applied to tempProduct.
                        DialogUtils.showChildDialog(this, SaleBasketSelectedDialogFragment.newInstance(BillType.GSSY));
                        break;
                    case R.id.item_list_supply_supply_basket_panel:
                        // Tapping the basket panel turns off the deposit basket for this product;
                        // the rebuild then drops its basket position from the numbering and the
                        // totals are recomputed.
                        tempProduct.setEnableSupplyBasket(false);

                        items.clear();

                        int j = 0;
                        for (Product product : selectedProducts) {
                            product.setPosition(++j);

                            if (product.getEnableSupplyBasket()) {
                                product.setBasketPosition(++j);
                            }

                            items.add(new MultiTypeItem(2, product));
                        }

                        items.add(new MultiTypeItem(5));
                        adapter.notifyDataSetChanged();

                        presenter.calculateTotals(selected);
                        break;
                }
            }
        });
    }

    /**
     * Returns the entry date to today: both stored keys are removed, the label shows today's date
     * in the normal title color, and the keep-date checkbox is hidden.
     */
    private void resetInsertDate() {
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");

        binding.insertDate.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.insertDate.setTextColor(getResources().getColor(R.color.title));

        binding.cbInsertState.setVisibility(View.GONE);
    }

    /**
     * Leaves only the add row; callers must still notify the adapter.
     */
    private void resetItems() {
        items.clear();
        items.add(new MultiTypeItem(5));
    }

    /**
     * 是否能够提交
     */
    private boolean isSubmittable() {
        // Submittable only with a supplier and at least one product, each having a non-zero count
        // (PACKAGE mode) or weight (other modes), a price, and, if baskets are on, a basket type,
        // a non-zero basket count and a basket price. Example: one PACKAGE product with count 0
        // gives false.
        boolean isSubmittable = !selected.isEmpty();

        if (supplier == null) isSubmittable = false;

        for (Product product : selectedProducts) {
            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                if(null == product.getTempSupplyCount() || product.getTempSupplyCount() == 0){
                    isSubmittable = false;
                }
            } else {
                if(null == product.getTempSupplyWeight() || product.getTempSupplyWeight() == 0){
                    isSubmittable = false;
                }
            }

            if(null == product.getTempSupplyPrice()){
                isSubmittable = false;
            }

            // The break only skips the remaining products; by then the result is already false, so
            // the outcome is the same as without it.
            if (product.getEnableSupplyBasket()
                    && (TextUtils.isEmpty(product.getTempSupplyBasketTypeId()) || product.getBasketCount() == null
                        || product.getBasketCount() == 0.0 || product.getTempUnitSupplyBasketPrice() == null)) {
                isSubmittable = false;
                break;
            }
        }

        return isSubmittable;
    }

    /**
     * Full reset: supplier, vehicle, product rows and both selection collections; the presenter
     * then gets the empty map so totals go back to zero.
     */
    private void clearAll() {
        clearSupplierInfo();

        resetItems();

        /** 刷新车辆信息 */
        info = null;
        refreshTransferInfo();

        selectedProducts.clear();
        selected.clear();

        adapter.notifyDataSetChanged();

        presenter.selectProducts(selected, null);
    }

    private void clearSupplierInfo() {
        binding.last.setText("");

        supplier = null;
        lastBalanceClearTime = null;
    }

    /**
     * Three states: no vehicle gives empty editable fields; a vehicle with an id fills and locks
     * them, leaving the clear button only on the plate; a vehicle without an id fills editable
     * fields and is then discarded, so its values stay only as typed text.
     */
    private void refreshTransferInfo() {
        if (info == null) {
            binding.plateNo.setText("");
            binding.plateNo.setEnabled(true);
            binding.plateNo.setShowClear(true);

            binding.mobilePhone.setText("");
            binding.mobilePhone.setEnabled(true);
            binding.mobilePhone.setShowClear(true);
        } else {
            if (!TextUtils.isEmpty(info.getId())) {
                binding.plateNo.setText(info.getCarNo());
                binding.plateNo.setEnabled(false);
                binding.plateNo.setShowClear(true);

                binding.mobilePhone.setText(info.getMobilePhone());
                binding.mobilePhone.setEnabled(false);
                binding.mobilePhone.setShowClear(false);
            } else {
                binding.plateNo.setText(info.getCarNo());
                binding.plateNo.setEnabled(true);
                binding.plateNo.setShowClear(true);

                binding.mobilePhone.setText(info.getMobilePhone());
                binding.mobilePhone.setEnabled(true);
                binding.mobilePhone.setShowClear(true);

                info = null;
            }
        }
    }

    /**
     * REJECT_TIME gives how many days back an entry may be dated, 30 if it cannot be parsed. The
     * lower bound is the later of that limit and the supplier's last balance-clear time. Example:
     * clear time 60 days ago, limit 30, so the bound becomes today minus 30 days.
     */
    private void showDatePicker() {
        int days = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        if (TextUtils.isEmpty(lastBalanceClearTime)) {
            // This overwrites the field, so the adjusted bound stays for later calls until a
            // supplier is chosen again.
            lastBalanceClearTime = DateUtils.formatDate(calendar.getTime());
        } else {
            if (DateUtils.toMillis(lastBalanceClearTime) < calendar.getTimeInMillis()) {
                lastBalanceClearTime = DateUtils.formatDate(calendar.getTime());
            }
        }

        // Preselects the stored date if one was picked before, otherwise today.
        String insertDate = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));

        if(dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(insertDate, lastBalanceClearTime);
            // Picking today removes both stored keys and hides the keep-date checkbox; any other
            // day is stored, shown in the shortage color and shows the checkbox. The checkbox then
            // mirrors the stored insertState, false once it has been removed.
            dateDialog.setOnDateSetListener((year, monthOfYear, dayOfMonth, date) -> {
                binding.insertDate.setText(date);
                SpUtils.put("insertDate", date);

                if(date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");

                    binding.cbInsertState.setVisibility(View.GONE);

                    binding.insertDate.setTextColor(getResources().getColor(R.color.title));
                } else {
                    binding.cbInsertState.setVisibility(View.VISIBLE);

                    binding.insertDate.setTextColor(getResources().getColor(R.color.shortage_product));
                }

                //noinspection ConstantConditions
                binding.cbInsertState.setChecked(SpUtils.getBoolean("insertState", false));
            });
        } else {
            // The reused dialog gets the current date and lower bound; its listener from the first
            // creation still applies.
            dateDialog.setTimes(insertDate, lastBalanceClearTime);
        }
        DialogUtils.showChildDialog(this, dateDialog);
    }

    private void showProductDialog() {
        if(dialog == null) {
            // The dialog receives the live selected map and the current basket switch; its result
            // comes back as EVENT_HANDLE_SUPPLY_PRODUCT.
            dialog = SupplyProductDialogFragment.newInstance(selected, false, allowBasket);
        } else {
            dialog.setCartArguments(selected, false, allowBasket);
        }
        DialogUtils.showChildDialog(this, dialog);
    }

    private void submitWithinBounds() {
        // totalSupplyMoney comes from the last updateSummary call, not from a fresh
        // calculation. The upper limit is 9999999.99.
        if (totalSupplyMoney < 0) {
            showToastMessage("金额不能小于0");
            return;
        }
        if (totalSupplyMoney > 9999999.99) {
            showToastMessage("数值过大，请分步操作");
            return;
        }
        submit();
    }

    /**
     * A new SupplyShip is created when no vehicle was chosen, so the screen always receives one
     * carrying the typed plate and phone.
     */
    private void submit() {
        if(info == null) {
            info = new SupplyShip();
        }

        info.setCarNo(StringUtils.nullToEmpty(binding.plateNo.getText().toString().trim()));
        info.setMobilePhone(StringUtils.nullToEmpty(binding.mobilePhone.getText().toString().trim()));

        // Posted sticky so a subscriber that registers after this call still receives the product
        // list.
        EventBus.getDefault().postSticky(selectedProducts);

        String[] paramNames = {"SUPPLIER", "INFO", "TOTAL_BASKET_MONEY", "TOTAL_MONEY"};
        // The parameter names and values are matched by index: supplier, vehicle, basket total,
        // supply total.
        ActivityNavigator.start(this, SupplySubmitActivity.class, paramNames, new Object[]{
                supplier, info, totalBasketMoney, totalSupplyMoney
        }, false);
    }

    /**
     * Checks the result code against 106, the number also passed as the request code when supplier
     * selection is opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 106) {
            Supplier supplier = (Supplier) data.getSerializableExtra("SUPPLIER");
            if (supplier == null) {
                return;
            }

            this.supplier = supplier;

            binding.last.setText(this.supplier.getSupplierName());

            // The supplier's last balance-clear time becomes the picker's lower bound, and
            // InsertDateGuard checks the current entry date against it.
            lastBalanceClearTime = NullableValues.dateToStringOrNull(supplier.getLastBalanceClearTime());
            InsertDateGuard.checkInsertDate(activity, supplier.getLastBalanceClearTime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every change to the supplier text, including the clear button and programmatic
     * setText.
     */
    @OnTextChanged(value = R.id.last,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        refreshSubmitEnabled();
    }

    /**
     * btn_cancel is the submit path: permission, supplier, at least one product, then input,
     * price-change, zero-price and total bounds. A check that returns true has shown a message or
     * dialog and stops the chain; the dialogs resume it themselves.
     */
    @OnClick({R.id.searchBtn, R.id.last, R.id.recentSupplierBtn, R.id.btn_select_count, R.id.btn_finish,
            R.id.btnInsertDate, R.id.btn_cancel, R.id.btn_revise_sale_return_submit, R.id.supplyDocBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
            case R.id.last: {
                String[] paramNames = {"SKIP_MODE"};
                ActivityNavigator.startForResult(this, SupplierSelectedActivity.class, paramNames, new Object[]{
                        OprSelectType.SUPPLY_TO_SELECT.ordinal()
                }, false, 106);
                break;
            }
            case R.id.supplyDocBtn: {
                String[] paramNames = {"IS_FROM_MENU"};
                ActivityNavigator.start(activity, SupplyDocNetActivity.class, paramNames, new Boolean[]{
                        false
                }, false);
                break;
            }
            case R.id.btn_select_count:
                DialogUtils.showChildDialog(this, TransferSelectDialogFragment.newInstance());
                break;
            case R.id.btn_finish:
                actionPresenter.loadRecentCars();
                break;
            // After confirmation the map is emptied, clearSummary rebuilds rows from the empty map
            // (only the add row remains), and totals are recomputed; supplier and vehicle stay.
            case R.id.btn_revise_sale_return_submit:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("确认清空选择商品？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    selected.clear();

                    clearSummary();

                    presenter.calculateTotals(selected);
                });
                builder.negativeText("取消");
                builder.build().show();
                break;
            case R.id.btnInsertDate:
                // Choosing a back date requires the BD permission; without it the click does
                // nothing.
                if(!PermissionUtils.hasPermission(Permission.BD)) {
                    return;
                }

                showDatePicker();
                break;
            case R.id.recentSupplierBtn:
                actionPresenter.loadRecentSuppliers();
                break;
            case R.id.btn_cancel:
                if(!PermissionUtils.hasPermission(Permission.SUPPLY)) {
                    return;
                }

                if (supplier == null) {
                    showToastMessage("请选择供货商");
                    return;
                }

                if (selected.size() == 0) {
                    showToastMessage("请选择商品");
                    return;
                }

                if (validateProductInputs()) {
                    return;
                }

                if (checkPriceChanged()) {
                    return;
                }

                if (checkZeroPrice()) {
                    return;
                }

                submitWithinBounds();
                break;
        }
    }

    /**
     * Stops at the first product with a missing or zero quantity, a missing price, or incomplete
     * basket fields. It shows a toast, scrolls to that row and focuses the field. Returns true
     * when something was wrong.
     */
    private boolean validateProductInputs() {
        for (int i = 0; i < selectedProducts.size(); i++) {
            Product product = selectedProducts.get(i);

            if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                if(product.getTempSupplyCount() == null) {
                    showToastMessage("请填写进货件数");

                    binding.recyclerView.scrollToPosition(i);

                    int finalI2 = i;
                    // Posted because the row's view may not exist until the scroll has laid it
                    // out; getViewByPosition can still return null, so focus is skipped then.
                    handler.post(() -> {
                        EditText supplyCount = (EditText) adapter.getViewByPosition(finalI2, R.id.item_list_supply_count);
                        if (supplyCount != null) supplyCount.requestFocus();
                    });

                    return true;
                }
                // Null was caught just above, so this branch catches an explicit zero count.
                if (NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0D) == 0D) {
                    showToastMessage("进货件数不能为0");

                    binding.recyclerView.scrollToPosition(i);

                    int finalI1 = i;
                    handler.post(() -> {
                        EditText supplyCount = (EditText) adapter.getViewByPosition(finalI1, R.id.item_list_supply_count);
                        if (supplyCount != null) supplyCount.requestFocus();
                    });
                    return true;
                }
            } else {
                if(product.getTempSupplyWeight() == null) {
                    showToastMessage("请填写进货重量");

                    binding.recyclerView.scrollToPosition(i);

                    int finalI4 = i;
                    handler.post(() -> {
                        EditText supplyWeight = (EditText) adapter.getViewByPosition(finalI4, R.id.item_list_supply_product_weight);
                        if (supplyWeight != null) supplyWeight.requestFocus();
                    });

                    return true;
                }
                if (NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0D) == 0D) {
                    showToastMessage("进货重量不能为0");

                    binding.recyclerView.scrollToPosition(i);

                    int finalI = i;
                    handler.post(() -> {
                        EditText supplyWeight = (EditText) adapter.getViewByPosition(finalI, R.id.item_list_supply_product_weight);
                        if (supplyWeight != null) supplyWeight.requestFocus();
                    });
                    return true;
                }
            }

            if(product.getTempSupplyPrice() == null) {
                showToastMessage("请填写进货单价");

                binding.recyclerView.scrollToPosition(i);

                int finalI3 = i;
                handler.post(() -> {
                    EditText supplyPrice = (EditText) adapter.getViewByPosition(finalI3, R.id.item_list_supply_modify_price);
                    if (supplyPrice != null) supplyPrice.requestFocus();
                });

                return true;
            }

            // Basket count may be null or zero here and both are treated as missing; the basket
            // type is not checked in this loop, but isSubmittable keeps the button disabled
            // without it.
            if (product.getEnableSupplyBasket()) {
                if (NullableValues.getDoubleOrDefault(product.getBasketCount(), 0D) == 0D) {
                    showToastMessage("请填写押筐数量");

                    binding.recyclerView.scrollToPosition(i);

                    int finalI5 = i;
                    handler.post(() -> {
                        EditText basketCount = (EditText) adapter.getViewByPosition(finalI5, R.id.item_list_supply_supply_basket_num);
                        if (basketCount != null) basketCount.requestFocus();
                    });

                    return true;
                }

                if (product.getTempUnitSupplyBasketPrice() == null) {
                    showToastMessage("请填写押筐单价");

                    binding.recyclerView.scrollToPosition(i);

                    int finalI6 = i;
                    handler.post(() -> {
                        EditText basketPrice = (EditText) adapter.getViewByPosition(finalI6, R.id.item_list_supply_supply_basket_price);
                        if (basketPrice != null) basketPrice.requestFocus();
                    });

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Asks about the first product whose new price differs from its last supply price and was not
     * already confirmed. Example: last 5.0, new 5.5, confirmed null gives the dialog. After OK,
     * the confirmed price becomes 5.5 and the same price passes, but changing it to 6.0 asks
     * again.
     */
    private boolean checkPriceChanged() {
        for (int i = 0; i < selectedProducts.size(); i++) {
            Product product = selectedProducts.get(i);
            Double newPrice = product.getTempSupplyPrice();
            Double oldPrice = product.getLastSupplyPrice();
            Double confirmPrice = product.getTempConfirmSupplyPrice();

            if (oldPrice != null && newPrice != null) {
                // Double.equals compares boxed values; a null confirmPrice never equals newPrice,
                // so an unconfirmed change always prompts.
                if (!oldPrice.equals(newPrice) && !newPrice.equals(confirmPrice)) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("商品[" + product.getProductName() + "]进货价异常\n上次进价:"
                            + DecimalUtils.formatNumber(oldPrice) + ";本次进价:" + DecimalUtils.formatNumber(newPrice) + "\n是否继续？");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> {
                        product.setTempConfirmSupplyPrice(newPrice);

                        // Re-enters the click handler with the submit view so the whole chain,
                        // including permission and input checks, runs again with this product now
                        // confirmed.
                        onViewClicked(binding.submit);
                    });
                    builder.negativeText("取消");
                    int finalI = i;
                    builder.onNegative((dialog, which) -> {
                        binding.recyclerView.scrollToPosition(finalI);

                        handler.post(() -> {
                            EditText supplyPrice = (EditText) adapter.getViewByPosition(finalI, R.id.item_list_supply_modify_price);
                            if (supplyPrice != null) supplyPrice.requestFocus();
                        });
                    });
                    // Not cancelable, so the user must choose continue or go back and edit.
                    builder.cancelable(false);
                    builder.build().show();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Treats the first null or zero price as zero and stops there. Choosing not to change it
     * submits directly, so later products with a zero price are not asked about.
     */
    private boolean checkZeroPrice() {
        for (int i = 0; i < selectedProducts.size(); i++) {
            Double newPrice = selectedProducts.get(i).getTempSupplyPrice();

            if (NullableValues.getDoubleOrDefault(newPrice, 0D) == 0D) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("进货商品单价为0\n是否需要修改？");
                builder.positiveText("不修改");
                // "不修改" applies the same total-money bounds as the click handler before
                // submitting.
                builder.onPositive((dialog, which) -> submitWithinBounds());
                builder.negativeText("修改");
                int finalI = i;
                builder.onNegative((dialog, which) -> {
                    binding.recyclerView.scrollToPosition(finalI);

                    handler.post(() -> {
                        EditText supplyPrice = (EditText) adapter.getViewByPosition(finalI, R.id.item_list_supply_modify_price);
                        if (supplyPrice != null) supplyPrice.requestFocus();
                    });
                });
                builder.build().show();
                return true;
            }
        }

        return false;
    }

    public void setOnFragmentHiddenChangedListener(FragmentHiddenListener listener) {
        this.hiddenListener = listener;
    }

    public void setOnShopCartDataChangedListener(OnShopCartDataChangedListener listener) {
        this.cartDataChangedListener = listener;
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Sync-out errors force a non-cancelable dialog whose only action wipes the whole bill;
        // any other business error only shows the server message.
        ErrorCode code = ErrorCode.of(response.getCode());
        if(code == ErrorCode.SYNC_OUT_ERROR
                || code == ErrorCode.SYNC_OUT_STATE_ERROR
                || code == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> clearAll());

            builder.cancelable(false);
            builder.build().show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        switch (event) {
            case EVENT_CHANGE_PRODUCT_COUNT:
                presenter.calculateTotals(selected);
                break;
            case EVENT_CHANGE_INSERT_DATE:
                resetInsertDate();
                break;
            case EVENT_PRODUCT_CLEAR:
                // A back-dated entry date survives a product clear only when the keep-date
                // checkbox was checked.
                if(!SpUtils.getBoolean("insertState", false)) {
                    resetInsertDate();
                }

                clearAll();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.eventCode) {
            case EVENT_SYNC_TENANT_CONFIG:
                // The basket switch is not reloaded while products are selected or while offline,
                // so an unfinished bill never changes basket mode.
                if (selected.size() != 0) {
                    return;
                }

                if(NetworkUtils2.isOffline(this)) {
                    return;
                }

                allowBasket = TenantConfigDao.getInstance().getValueWithDefault(
                        PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
                break;

            case EVENT_HANDLE_SUPPLY_PRODUCT:
                // 手动添加商品
                if(msg.position != BillScreen.SUPPLY.ordinal()) {
                    return;
                }

                List<Product> products = (List<Product>) msg.object;
                if (products == null) {
                    return;
                }

                // Merges the dialog's list into the map: unselected ids are removed, selected ones
                // are put. Putting an existing id replaces the product but keeps its original
                // order, so rows do not jump.
                for (Product data : products) {
                    if(!data.isSel()) {
                        selected.remove(data.getId());
                    } else {
                        selected.put(data.getId(), data);
                    }
                }

                selectedProducts.clear();
                selectedProducts.addAll(selected.values());

                items.clear();

                int i = 0;
                for (Product product : selectedProducts) {
                    product.setPosition(++i);

                    if (product.getEnableSupplyBasket()) {
                        product.setBasketPosition(++i);
                    }

                    items.add(new MultiTypeItem(2, product));
                }

                items.add(new MultiTypeItem(5));
                adapter.notifyDataSetChanged();

                presenter.calculateTotals(selected);
                break;

            case EVENT_SUPPLIER_ADD_OR_EDIT:
                // Only supplier add/edit results opened for supply selection are taken.
                if(msg.position != OprSelectType.SUPPLY_TO_SELECT.ordinal()) {
                    return;
                }

                Supplier data = (Supplier) msg.object;
                if(data == null) {
                    return;
                }

                supplier = data;
                binding.last.setText(supplier.getSupplierName());

                lastBalanceClearTime = NullableValues.dateToStringOrNull(supplier.getLastBalanceClearTime());
                InsertDateGuard.checkInsertDate(activity, supplier.getLastBalanceClearTime());
                break;

            // A picked vehicle replaces info; refreshTransferInfo then locks or copies the fields
            // depending on whether it has an id.
            case EVENT_SELECT_TRANSFER:
                SupplyShip carInfo = (SupplyShip) msg.object;
                if(carInfo == null) {
                    return;
                }

                info = carInfo;
                refreshTransferInfo();
                break;

            case EVENT_SYNC_SUPPLIER:
                // Reloads the current supplier by id after a sync and replaces it only if it still
                // exists and is enabled; otherwise the old object stays.
                if(supplier != null) {
                    Supplier supplier = SupplierDao.create().findById(this.supplier.getId());
                    if(supplier != null && supplier.getEnableFlag()) {
                        this.supplier = supplier;
                        binding.last.setText(this.supplier.getSupplierName());
                    }
                }
                break;

            case EVENT_SELECT_BASKET_TYPE:
                BasketType basketType = (BasketType) msg.object;
                if (basketType == null) {
                    return;
                }

                // Relies on tempProduct set by the row click that opened the basket dialog; the
                // button state is refreshed because the basket type is a submit condition.
                tempProduct.setTempSupplyBasketTypeId(basketType.getId());
                tempProduct.setBasketTypeName(basketType.getBasketTypeName());

                adapter.notifyDataSetChanged();

                refreshSubmitEnabled();
                break;
        }
    }

    /**
     * Both hiding and showing reset the date and clear the whole bill before the listener is told.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        resetInsertDate();
        clearAll();

        if (hiddenListener != null) {
            hiddenListener.onHiddenChanged(hidden);
        }
    }

    @Override
    public void showAlert(String msg) {

    }

    /**
     * Rebuilds rows straight from the map without renumbering positions or basket positions.
     */
    @Override
    public void clearSummary() {
        //noinspection Java8CollectionsApi
        selectedProducts.clear();
        selectedProducts.addAll(selected.values());

        items.clear();
        for (Product product : selectedProducts) {
            items.add(new MultiTypeItem(2, product));
        }
        items.add(new MultiTypeItem(5));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSummary(SummaryData summary) {
        // These stored totals are the only values that submitWithinBounds and submit use; nothing
        // recomputes them there.
        totalSupplyMoney = summary.getSupplyMoney();
        totalBasketMoney = summary.getBasketTotalMoney();

        binding.pc.setText("商品: " + selected.size());
        binding.cc.setText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
        binding.tc.setText("重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()));
        binding.tm.setText("金额: " + DecimalUtils.formatNumber(summary.getSupplyMoney()));

        // The summary bar shows only while at least one product is selected.
        if (selected.isEmpty()) {
            binding.summary.setVisibility(View.GONE);
        } else {
            binding.summary.setVisibility(View.VISIBLE);
        }

        refreshSubmitEnabled();
    }

    @Override
    public void showSuppliers(List<Supplier> suppliers) {
        // The popup is anchored under the supplier field, centered, with no dimmed background.
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.atView(binding.last);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.isCenterHorizontal(true);
        builder.hasShadowBg(false);
        // Choosing a recent supplier sets the supplier, its name and lastBalanceClearTime.
        BasePopupView popup = new LastSupplierPopup(activity, suppliers)
                .setOnSelectListener(selected -> {
                    if(selected == null) {
                        return;
                    }

                    supplier = selected;
                    binding.last.setText(supplier.getSupplierName());

                    lastBalanceClearTime = NullableValues.dateToStringOrNull(supplier.getLastBalanceClearTime());
                    InsertDateGuard.checkInsertDate(activity, supplier.getLastBalanceClearTime());
                });
        builder.asCustom(popup);
        popup.show();
    }

    @Override
    public void showCars(List<SupplyShip> list) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.atView(binding.plateNo);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.isCenterHorizontal(true);
        builder.hasShadowBg(false);
        BasePopupView popup = new LastTransferPopup(activity, list)
                .setOnSelectListener(selected -> {
                    if (selected == null) {
                        return;
                    }

                    info = selected;
                    info.setId(selected.getShipId());

                    refreshTransferInfo();
                });
        builder.asCustom(popup);
        popup.show();
    }
}
