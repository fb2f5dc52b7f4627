/*
 * Checks out a return order: it refunds the returned goods plus any returned baskets, applies an
 * optional rounding-off (erase) amount, lets the cashier pick one payment mode or a pair of them,
 * and submits a sale whose quantities and payments are negated. The product list arrives as a
 * sticky EventBus event, so initData registers before reading it. selectPayMode is then posted to
 * run after setup. totalMoney, payableMoney, mlAmount, combinedPay and selectedCheckBoxes are
 * shared by the rounding code, the two amount watchers, validation and submission. A successful
 * submit reloads the sale through the load presenter, which then shows the success dialog and
 * queues the receipt print.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.enums.SaleType;
import com.belmero.czb.hd.databinding.ActivitySaleReturnSubmitBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgSelectDialogFragment;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.sale.presenter.SaleCheckoutPresenter;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.IdleTimer;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the SaleView for submit and error callbacks and as the SaleDetailView that receives the
 * reloaded sale.
 */
public class SaleReturnSubmitActivity extends BaseActivity<ActivitySaleReturnSubmitBinding> implements SaleView, SaleDetailView {

    /**
     * Read from the "VIP" intent extra; selectPayMode and submitSaleRequest dereference it, so the
     * extra must be present.
     */
    private Vip vip;

    /**
     * Defaults to the SALE ordinal; when it equals SALE_AGAIN, a successful return also posts
     * EVENT_REFRESH_SALE_DOC.
     */
    private int skipMode;
    /**
     * Current rounding mode; a manual edit of the erase amount switches it to CUSTOM.
     */
    private RoundType roundType;

    /**
     * Set once in initData as cartMoney + basketMoney, and used as the base for every rounding and
     * amount-splitting calculation.
     */
    double totalMoney; //  整单应退款金额
    private double basketMoney; // 退筐金额
    private double cartMoney; // 退货单据退货金额
    /**
     * Rewritten by setRoundType, by the erase-amount edit and by both amount watchers; it is the
     * figure sent to the customer display and spoken.
     */
    private double payableMoney; // 本次结算金额

    private CustomKeyboard keyboard;

    /**
     * Set from the EVENT_SELECT_DG event and cleared by the search clear button; only its id is
     * sent with the sale.
     */
    private Dg selectedDg;

    /**
     * The key is the PayMode ordinal. SparseArray keeps its keys sorted, so the valueAt loops
     * visit the boxes in ordinal order.
     */
    private SparseArray<CheckBox> payCheckBoxes = new SparseArray<>(5); // 支付方式 checkbox 集合, 下标是支付方式
    /**
     * Slot 0 drives firstMoneyEt and dialogTitleText, slot 1 drives secondMoneyEt and
     * dialogMessageText; in single mode the list can be empty after combined pay is switched off.
     */
    List<CheckBox> selectedCheckBoxes = new ArrayList<>();  // 已选支付方式 checkbox 集合, 最多2条
    boolean combinedPay = false; // 是否组合支付
    /**
     * True only when payableMoney is exactly 0, which lets validatePayment accept a zero first
     * amount.
     */
    private boolean zeroAllowed = false; // 是否允许 0 金额销售
    private String remark; // 销售单备注
    /**
     * Sent negated as the sale's ML money, because this is a return document.
     */
    private double mlAmount = 0; // 摸零金额
    /**
     * Blocks double submission; cleared by onBizError, showAlert, onLoadingCancelled or a failed
     * validation, and read by onDestroy to choose its cleanup.
     */
    private boolean submitting = false;

    /**
     * Carried from onSaleSubmitted to the print call in showSale.
     */
    private String saleId;
    private SaleCheckoutPresenter checkoutPresenter;
    private SaleLoadPresenter loadPresenter;

    /**
     * Filled by the sticky product-list event before initData checks it.
     */
    private List<Product> products;
    private boolean hasBasket, hasUnpack;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_return_submit;
    }

    @Override
    protected void init() {
        // Stopped while this screen is open; onDestroy restarts it only when a submission is
        // pending.
        IdleTimer.stopIdleTimer();
        SunmiPrinterManager.getInstance().applySettings();

        // Keyed by ordinal so that selectPayType and selectDefaultPayMode can look a box up from a
        // PayMode value.
        payCheckBoxes.put(PayMode.XJ.ordinal(), binding.memberCheckBox);
        payCheckBoxes.put(PayMode.WZF.ordinal(), binding.alipayCheckBox);
        payCheckBoxes.put(PayMode.ZFB.ordinal(), binding.cashCheckBox);
        payCheckBoxes.put(PayMode.YLK.ordinal(), binding.wechatCheckBox);
        payCheckBoxes.put(PayMode.SZ.ordinal(), binding.cardCheckBox);

        keyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        keyboard.attachEditText(binding.firstMoneyEt);
        // The flag is raised before validating, so a second OK press during an in-flight request
        // is ignored; on a validation failure it is lowered again so the cashier can retry.
        keyboard.setOnOkClick(() -> {
            if (submitting) {
                return;
            }

            submitting = true;
            if (validatePayment()) submitSaleRequest();
            else submitting = false;
        });

        // Only when combined pay has two boxes does the first field become the keyboard's edit
        // target; in every other case the keyboard goes back to its special-key binding.
        binding.firstMoneyEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!combinedPay) {
                    keyboard.bindSpecialKeyListener();
                } else if (selectedCheckBoxes.size() == 1) {
                    keyboard.bindSpecialKeyListener();
                } else {
                    keyboard.attachEditTextAndFocus(binding.firstMoneyEt, true);
                }
            }
        });
        // Keeps the second field equal to the remainder of the first in combined mode.
        binding.firstMoneyEt.addTextChangedListener(quantityWatcher);

        binding.secondMoneyEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keyboard.attachEditTextAndFocus(binding.secondMoneyEt ,true);
            }
        });
        binding.secondMoneyEt.addTextChangedListener(priceWatcher);

        binding.otherMoneyEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keyboard.attachEditTextAndFocus(binding.otherMoneyEt, true);
            }
        });

        // Clearing the search text drops the guide, so the sale is then submitted without a guide
        // id.
        binding.searchInput.setOnClearBtnClickListener(v -> selectedDg = null);

        // A CheckBox has already toggled itself when onClick fires, so onViewClicked sees the new
        // checked state.
        binding.cardCheckBox.setOnClickListener(this::onViewClicked);
        binding.memberCheckBox.setOnClickListener(this::onViewClicked);
        binding.alipayCheckBox.setOnClickListener(this::onViewClicked);
        binding.wechatCheckBox.setOnClickListener(this::onViewClicked);
        binding.cashCheckBox.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // Lets the OK key submit again after the loading dialog is cancelled.
        submitting = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering delivers the sticky product list to onEventMessage at once, so products is
        // set before the check below.
        EventBus.getDefault().register(this);
        // With no products, an error dialog is shown and the rest of the setup is skipped.
        if (products == null || products.isEmpty()) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // The guide picker is shown unless the ALLOW_DG tenant setting is present and differs from
        // "1".
        boolean allowDg = TenantConfigDao.getInstance()
                .getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
        binding.summaryText.setVisibility(allowDg ? View.VISIBLE : View.GONE);
        binding.searchInput.setVisibility(allowDg ? View.VISIBLE : View.GONE);

        // A null enableBasket counts as false; one basket product is enough to switch on the
        // basket breakdown.
        for (Product item : products) {
            if (NullableValues.getBooleanOrDefault(item.getEnableBasket(), false)) {
                hasBasket = true;
                break;
            }
        }

        // Any unpacked product blocks guide selection in onClicked.
        for (Product product : products) {
            if (product.isUnpackSale()) {
                hasUnpack = true;
                break;
            }
        }

        checkoutPresenter = new SaleCheckoutPresenter(this, this);
        loadPresenter = new SaleLoadPresenter(this, this);

        skipMode = getIntent().getIntExtra("SKIP_MODE", SaleType.SALE.ordinal());

        vip = (Vip) getIntent().getSerializableExtra("VIP");
        cartMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0d); // 退货退款单据 退货金额
        basketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0d); // 退筐金额
        // For example, goods 35.50 plus baskets 4.00 gives a total refund of 39.50.
        totalMoney = DecimalUtils.add2(cartMoney, basketMoney); // 整单应退款金额

        binding.dialogCancelText.setText(DecimalUtils.formatNumber(totalMoney));
        // The goods-only amount is shown as a hint only when baskets are part of the refund.
        if (hasBasket) {
            binding.dialogHintText.setText("货款" + DecimalUtils.formatNumber(cartMoney));
            binding.dialogHintText.setVisibility(View.VISIBLE);
        } else {
            binding.dialogHintText.setText("");
            binding.dialogHintText.setVisibility(View.GONE);
        }

        // 根据权限初始化摸零状态
        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            // Without the ML permission, rounding is forced off and the erase field is locked;
            // otherwise the ML_TYPE setting is used, defaulting to BML, and valueOf throws if the
            // stored name is not a RoundType.
            setRoundType(RoundType.BML);
            binding.otherMoneyEt.setEnabled(false);
        } else {
            setRoundType(RoundType.valueOf(TenantConfigDao.getInstance()
                    .getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name())));
        }

        // Runs after setRoundType so that the spoken amount already reflects rounding.
        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(payableMoney) + "元");

        if (hasBasket) {

            // Sums basket money per basket type, skipping unpacked and non-basket products;
            // LinkedHashMap keeps the types in first-seen order.
            Map<String, BasketItem> map = new LinkedHashMap<>();
            for (Product item : products) {
                if (item.isUnpackSale()) {
                    continue;
                }
                if (!NullableValues.getBooleanOrDefault(item.getEnableBasket(), false)) {
                    continue;
                }

                BasketItem basket = map.get(item.getBasketTypeId());
                if (basket == null) {
                    basket = new BasketItem();
                    basket.setBasketTypeId(item.getBasketTypeId());
                    basket.setBasketTypeName(item.getBasketTypeName());
                }
                basket.setBasketMoney(DecimalUtils.add2(basket.getBasketMoney(), item.getBasketMoney()));
                map.put(item.getBasketTypeId(), basket);
            }

            // For example, type A from two products with 2.00 and 3.00 and type B with 1.50 gives
            // A's name with formatted 5, two spaces, then B's name with formatted 1.5.
            String f = "";
            for (BasketItem basket : map.values()) {
                if (f.length() != 0) {
                    f += "  ";
                }

                f += basket.getBasketTypeName();
                f += DecimalUtils.formatNumber(basket.getBasketMoney());
            }

            binding.changeText.setText(f.trim());
        }

        // Posted to the view's queue, so the default pay mode is picked after initData returns.
        binding.getRoot().post(() -> selectPayMode());
    }

    /**
     * Sticky, so a list posted before this screen opened is still delivered when initData
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(List<Product> products) {
        // 接收需要退货的商品列表
        this.products = products;
    }

    @OnClick({
        R.id.back_btn,
        R.id.tv_erase,
        R.id.btnExtraYGMoney,
        R.id.btnSubmit
    })
    @SingleClick
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_erase:
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }

                clearInputFocus();
                showEraseDialog();
                break;
            case R.id.btnExtraYGMoney:
                showRemarkDialog();
                break;
            case R.id.btnSubmit:
                if (hasUnpack) {
                    showToastMessage2("该单不适用添加导购!");
                    return;
                }

                DialogUtils.showDialog(this, DgSelectDialogFragment.newInstance());
                break;
        }
    }

    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);
        double temp = StringUtils.parseDouble(s.toString(), 0d);

        double maxZero = Math.min(cartMoney, totalMoney);
        if (maxZero < 0) {
            maxZero = Math.max(cartMoney, totalMoney);
        }

        if (temp > maxZero) {
            s.replace(0, s.length(), DecimalUtils.formatNumber(maxZero));
            binding.otherMoneyEt.setSelection(s.length());
            temp = maxZero;
        }

        // Setting the first field fires quantityWatcher, which also rewrites payableMoney; the
        // assignment below runs afterwards, so total minus erase is the value kept.
        binding.firstMoneyEt.setText(DecimalUtils.subtractFixed2String(totalMoney, temp));

        // Only a real change flips the mode to CUSTOM; setRoundType stores mlAmount before writing
        // this field, so its own write keeps the chosen mode.
        if (mlAmount != temp && roundType != RoundType.CUSTOM) {
            roundType = RoundType.CUSTOM;
            updateRoundTypeText();
        }

        mlAmount = temp;
        payableMoney = DecimalUtils.subtract2(totalMoney, mlAmount);
        // For example, a total of 0.80 with an erase of 0.80 makes payable 0, and a zero payment
        // is then allowed.
        zeroAllowed = (payableMoney == 0);

        showOnCustomerDisplay();
    }

    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isChecked) {
        binding.dialogMessageText.setText("选择支付方式");
        binding.dialogMessageText.setHint("");
        clearInputFocus();

        if (isChecked) {
            binding.totalAmountText.setText("组合支付");
            combinedPay = true;

            selectedCheckBoxes.clear();
            for (int i = 0; i < payCheckBoxes.size(); i++) {
                CheckBox cb = payCheckBoxes.valueAt(i);
                if (cb.isChecked()) {
                    selectedCheckBoxes.add(cb);
                    break;
                }
            }

            binding.dialogTitleText.setText(selectedCheckBoxes.get(0).getText());
            binding.dialogTitleText.setHint(selectedCheckBoxes.get(0).getHint());
            binding.firstMoneyEt.setText(StringUtils.defaultIfEmpty(binding.firstMoneyEt.getText().toString(), "0"));
            keyboard.bindSpecialKeyListener();
            binding.firstMoneyEt.setEnabled(false);
            binding.secondMoneyEt.setEnabled(false);
            binding.dialogTitleText.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.VISIBLE);
        } else {

            // combinedPay is cleared before the second field is emptied, so priceWatcher does not
            // mirror the blank value into the first field.
            combinedPay = false;
            binding.secondMoneyEt.setText("");
            binding.dialogTitleText.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);
            for (int i = 0; i < payCheckBoxes.size(); i++) {
                CheckBox cb = payCheckBoxes.valueAt(i);
                // Keeps only the combined pair's first box checked and restores the full total in
                // the first field; this needs selectedCheckBoxes to be non-empty.
                if (cb.getId() == selectedCheckBoxes.get(0).getId()) {
                    cb.setChecked(true);
                    binding.totalAmountText.setText(cb.getText());
                    binding.dialogTitleText.setText(cb.getText());
                    binding.dialogTitleText.setHint(cb.getHint());
                    binding.firstMoneyEt.setText(DecimalUtils.formatNumber(totalMoney));
                } else {
                    cb.setChecked(false);
                }
            }

            selectedCheckBoxes.clear();
            binding.firstMoneyEt.setEnabled(false);
            binding.secondMoneyEt.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        }

        showOnCustomerDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // A null guide in the event is ignored; otherwise the search field shows the guide code
        // followed by its name.
        if (message.eventCode == BusEvent.EVENT_SELECT_DG) {
            Dg dg = (Dg) message.object;
            if (dg == null) {
                return;
            }

            selectedDg = dg;
            binding.searchInput.setText(dg.getDgCode() + dg.getDgName());
        }
    }

    public void onViewClicked(View v) {
        // Clearing focus first makes the focus listeners fire again when a field is focused later.
        clearInputFocus();

        if (combinedPay) {
            selectCombinePayBox((CheckBox) v, v.getId());
        } else {
            selectSinglePayMode(v.getId());
        }

        showOnCustomerDisplay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaving without a pending submission calls printShopInfo; during a submission it
        // restarts the idle timer stopped in init.
        if (!submitting) {
            SunmiPrinterManager.getInstance().printShopInfo();
        } else {
            IdleTimer.startIdleTimer();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Lowers the submit flag on any business error so that the cashier can try again.
        submitting = false;

        ErrorCode errorCode = ErrorCode.of(response.getCode());

        // For the three sync errors, a dialog that cannot be cancelled clears the product list and
        // reopens the return screen; any other error just shows the server message.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("操作失败 请重新操作")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                        ActivityNavigator.start(this, SaleReturnActivity.class);
                    })
                    .cancelable(false)
                    .build()
                    .show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void onSaleSubmitted(Sale sale, String saleId) {
        this.saleId = saleId;
        loadPresenter.loadSale(sale.getId());
    }

    @Override
    public void showSale(Sale sale) {

        new MaterialDialog.Builder(this)
            .title("系统提示").content("退货退款成功")
            .positiveText("确定")
            .onPositive((dialog, which) -> {
                if (SpUtils.getBoolean("insertState", false)) {
                    EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                    ActivityNavigator.start(this, SaleReturnActivity.class);
                } else {
                    EventBus.getDefault().post(BusEvent.EVENT_BACK_SALES);
                    ActivityNavigator.start(this, MainActivity.class);
                }

                if (skipMode == SaleType.SALE_AGAIN.ordinal()) {
                    EventBus.getDefault().post(BusEvent.EVENT_REFRESH_SALE_DOC);
                }
            })
            .cancelable(false)
            .build()
            .show();

        PrinterFactory.create().queueSaleItem(sale, saleId, DocMode.NORMAL);
    }

    @Override
    public void showAlert(String msg) {
        // Also lowers the submit flag so that the OK key works again.
        showToastMessage(msg);
        submitting = false;
    }

    @Override
    public void onSzItemsLoaded(List<SaleSzItem> items, double acTotal) {
    }

    private void showOnCustomerDisplay() {
        // In combined mode the selected box labels are joined with "+", so two boxes show as
        // "first+second"; in single mode the title label is used. The amount shown is always
        // payableMoney.
        StringBuilder s = new StringBuilder();
        if (combinedPay) {
            for (int i = 0; i < selectedCheckBoxes.size(); i++) {
                s.append(selectedCheckBoxes.get(i).getText());
                if (i != selectedCheckBoxes.size() - 1) {
                    s.append("+");
                }
            }
        } else {
            s.append(binding.dialogTitleText.getText());
        }

        SunmiPrinterManager.getInstance().printText(s.toString(), DecimalUtils.formatNumber(payableMoney));
    }

    private void updateRoundTypeText() {
        binding.payTypeText.setText(roundType.getDesc());
        // BML and CUSTOM have no label to show, so the text view is hidden for them.
        if (roundType == RoundType.BML || roundType == RoundType.CUSTOM) {
            binding.payTypeText.setVisibility(View.GONE);
        } else {
            binding.payTypeText.setVisibility(View.VISIBLE);
        }
    }

    private void showEraseDialog() {
        // Falls back to BML when no mode is set; after a choice, the erase field gets focus so the
        // amount can be adjusted.
        EraseDialogFragment timePicker = EraseDialogFragment.newInstance((roundType == null ? RoundType.BML : roundType).name());
        timePicker.setListener((key, value) -> {
            setRoundType(value);
            keyboard.attachEditTextAndFocus(binding.otherMoneyEt, true);
        });
        DialogUtils.showDialog(this, timePicker);
    }

    private void showRemarkDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");

        // The input callback runs on every keystroke, so by the time Cancel is pressed remark
        // holds the typed text; resetting it to null discards the edit.
        builder.onNegative((dialog, which) -> remark = null);
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());

        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Colours the subtitle and its edit icon with the theme colour when a remark is
                // set, and grey otherwise.
                Drawable editDrawable = getResources().getDrawable(R.drawable.ic_edit_gray);
                Drawable tintDrawable;
                if (!TextUtils.isEmpty(remark)) {
                    binding.subtitleText.setTextColor(getResources().getColor(R.color.c_theme));
                    tintDrawable = DrawableTinter.tintDrawable(editDrawable, getResources().getColor(R.color.c_theme));
                } else {
                    binding.subtitleText.setTextColor(getResources().getColor(R.color.c_main_gray));
                    tintDrawable = DrawableTinter.tintDrawable(editDrawable, getResources().getColor(R.color.c_main_gray));
                }

                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds( null, null, tintDrawable, null);
            }
        });

        builder.build().show();
    }

    private void clearInputFocus() {
        binding.otherMoneyEt.clearFocus();
        binding.firstMoneyEt.clearFocus();
        binding.secondMoneyEt.clearFocus();
    }

    private void selectPayMode() {
        // A member whose code is not "0000", who is allowed credit, when the VIP_SQ permission is
        // held, gets WZF if the balance is zero or positive and SZ if it is negative (for example
        // -20). Every other case takes the default.
        if (!"0000".equals(vip.getVipCode())) {
            if (vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                if (vip.getAccountBalance() >= 0) {
                    selectPayType(PayMode.WZF);
                } else {
                    selectPayType(PayMode.SZ);
                }
            } else {
                selectDefaultPayMode();
            }
        } else {
            selectDefaultPayMode();
        }
    }

    private void selectDefaultPayMode() {
        // The SZ box is disabled here, while WZF is checked and recorded as the only selection,
        // carrying the full total.
        payCheckBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payCheckBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedCheckBoxes.add(payCheckBoxes.get(PayMode.WZF.ordinal()));

        binding.totalAmountText.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.dialogTitleText.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.dialogTitleText.setHint(payCheckBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstMoneyEt.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstMoneyEt.setEnabled(false);

        keyboard.bindSpecialKeyListener();
        showOnCustomerDisplay();
    }

    private void selectCombinePayBox(CheckBox box, int boxId) {

        if (box.isChecked()) {
            if (selectedCheckBoxes.size() == 0) {
                selectedCheckBoxes.add(0, box);
            } else if (selectedCheckBoxes.size() == 1) {
                selectedCheckBoxes.add(1, box);
            } else if (selectedCheckBoxes.size() == 2) {
                selectedCheckBoxes.get(1).setChecked(false);
                selectedCheckBoxes.set(1, box);
            }
        } else {
            for (int i = 0; i < selectedCheckBoxes.size(); i++) {
                if (selectedCheckBoxes.get(i).getId() == boxId) {
                    selectedCheckBoxes.get(i).setChecked(true);
                }
            }
        }

        binding.dialogTitleText.setText(selectedCheckBoxes.get(0).getText());
        binding.dialogTitleText.setHint(selectedCheckBoxes.get(0).getHint());
        binding.firstMoneyEt.setText(StringUtils.defaultIfEmpty(binding.firstMoneyEt.getText().toString(), "0"));

        // With two boxes both fields become editable and the second takes focus; with one box the
        // first field stays locked.
        if (selectedCheckBoxes.size() > 1) {
            binding.dialogTitleText.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.VISIBLE);
            binding.dialogMessageText.setText(selectedCheckBoxes.get(1).getText());
            binding.dialogMessageText.setHint(selectedCheckBoxes.get(1).getHint());
            binding.secondMoneyEt.setText(StringUtils.defaultIfEmpty(binding.secondMoneyEt.getText().toString(), "0"));
            binding.firstMoneyEt.setEnabled(true);
            binding.secondMoneyEt.setEnabled(true);
            keyboard.attachEditTextAndFocus(binding.secondMoneyEt, true);
        } else {
            binding.dialogTitleText.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);
            binding.firstMoneyEt.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        }
    }

    private void selectSinglePayMode(int id) {
        // Works like a radio group: every other box is unchecked, and tapping the checked box
        // again re-checks it. The first field is reset to the full total, and selectedCheckBoxes
        // is left as it was.
        CheckBox checked = null;
        for (int i = 0; i < payCheckBoxes.size(); i++) {
            CheckBox cb = payCheckBoxes.valueAt(i);
            if (cb.getId() == id) {
                cb.setChecked(true);
                checked = cb;
            } else {
                cb.setChecked(false);
            }
        }

        binding.rightPanel.setVisibility(View.GONE);

        if (checked != null) {
            binding.totalAmountText.setText(checked.getText().toString());
            binding.dialogTitleText.setText(checked.getText().toString());
            binding.dialogTitleText.setHint(checked.getHint());
        }

        binding.firstMoneyEt.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstMoneyEt.setEnabled(false);
        keyboard.bindSpecialKeyListener();
    }

    private void selectPayType(PayMode type) {

        // Checks the given mode's box and records it as the single selection in slot 0.
        payCheckBoxes.get(type.ordinal()).setChecked(true);
        binding.totalAmountText.setText(payCheckBoxes.get(type.ordinal()).getText());
        binding.dialogTitleText.setText(payCheckBoxes.get(type.ordinal()).getText());
        binding.dialogTitleText.setHint(payCheckBoxes.get(type.ordinal()).getHint());
        binding.firstMoneyEt.setText(DecimalUtils.formatNumber(totalMoney));
        selectedCheckBoxes.add(payCheckBoxes.get(type.ordinal()));
        binding.firstMoneyEt.setEnabled(false);

        keyboard.bindSpecialKeyListener();
        showOnCustomerDisplay();
    }

    private void submitSaleRequest() {
        List<SaleDetailInfo> infos = new ArrayList<>();
        for (Product product : products) {

            SaleDetailInfo info = new SaleDetailInfo();
            // A composite id keeps only the part before its first dash, so "123-2" is sent as
            // "123".
            if (product.getId().contains("-")) {
                info.setProductId(product.getId().split("-")[0]);
            } else {
                info.setProductId(product.getId());
            }

            double productWeight;
            if (product.isUnpackSale()) {
                // Return quantities are sent negative; unpacked items send only the unpack count
                // and mode, with no weight or basket data.
                info.setUnpackCount(-NullableValues.getDoubleOrDefault(product.getTempUnpackCount(), 0d));
                info.setUnpackFlag(true);
                info.setUnpackMode(product.getUnpackMode());
            } else {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    boolean peel = NullableValues.getBooleanOrDefault(product.getEnablePeel(), false);
                    boolean peel2 = NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false);

                    // Peel weights are subtracted from the weighed amount; for example, 10 minus
                    // peel 0.5 minus second peel 0.3 gives 9.2, which is sent as -9.2.
                    if (!peel && !peel2) {
                        productWeight = NullableValues.getDoubleOrDefault(product.getTempSaleWeight(), 0d);
                    } else {
                        if (peel) {
                            info.setPeelFlag(true);
                            info.setUnitPeelWeight(product.getUnitPeelWeight());
                            info.setPeelCount(-product.getPeelCount());
                        }
                        if (peel2) {
                            info.setPeelFlag2(true);
                            info.setPeelWeight2(-product.getPeelWeight2());
                        }

                        productWeight = DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2());
                    }
                    info.setProductWeight(-productWeight);
                }

                info.setPackageWeight(product.getPackageWeight());
                info.setProductCount(-NullableValues.getDoubleOrDefault(product.getTempSaleCount(), 0d));
                info.setSaleMode(product.getSaleMode());

                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    info.setBasketFlag(true);
                    info.setBasketTypeId(product.getBasketTypeId());
                    info.setBasketTypeName(product.getBasketTypeName());
                    // Basket count is negated like the other quantities, while the unit basket
                    // price is sent as it is.
                    info.setBasketCount(-product.getBasketCount());
                    info.setUnitBasketPrice(product.getUnitBasketPrice());
                }
            }

            // Price and line money are copied from the product without a sign change.
            info.setProductPrice(product.getTempSalePrice());
            info.setSaleMoney(product.getTempTotalPrice());
            infos.add(info);
        }

        Sale sale = new Sale();
        sale.setDocumentType(BillType.XT.name());
        sale.setVipId(vip.getId());
        if (selectedDg != null) {
            sale.setDgId(selectedDg.getId());
        }

        // The erase amount and each payment are negated to mark the document as a refund.
        sale.setMlMoney(-mlAmount);
        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord payment = new PaymentRecord();
        // The label's hint holds the pay-mode code sent to the server; validatePayment turns that
        // code into a display name.
        payment.setPayMode(binding.dialogTitleText.getHint().toString());
        payment.setMoney(-StringUtils.parseDouble(binding.firstMoneyEt.getText().toString(), 0d));
        payList.add(payment);

        if (combinedPay) {
            double money = StringUtils.parseDouble(binding.secondMoneyEt.getText().toString(), 0d);
            // A zero second amount is left out of the payment list.
            if (money != 0d) {
                payment = new PaymentRecord();
                payment.setPayMode(binding.dialogMessageText.getHint().toString());
                payment.setMoney(-money);
                payList.add(payment);
            }
        }
        sale.setPayList(payList);
        sale.setProductList(infos);
        sale.setDescription(remark);
        sale.setState(OrderState.NORMAL.code());

        // Success comes back through onSaleSubmitted and failure through onBizError or showAlert.
        checkoutPresenter.submitSale(sale, null);
    }

    private boolean validatePayment() {
        // Checks run in order: the first amount must be present and may be 0 only when the payable
        // is 0; combined pay then needs exactly two boxes and a non-zero second amount; finally
        // the total must cover basketMoney, so 3 against a basket refund of 4 is rejected.
        String firstPayType = AppHelper.getPayModeLabel(binding.dialogTitleText.getHint().toString());
        Double firstPayAmount = StringUtils.parseDoubleObject(binding.firstMoneyEt.getText().toString(), null);
        if (firstPayAmount == null) {
            showToastMessage2(firstPayType + "金额不能为空");
            return false;
        }

        if (firstPayAmount == 0d && !zeroAllowed) {
            showToastMessage2(firstPayType + "金额不能为0");
            return false;
        }

        Double secondPayAmount = StringUtils.parseDoubleObject(binding.secondMoneyEt.getText().toString(), null);
        if (combinedPay) {
            if (selectedCheckBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }

            String secondPayType = AppHelper.getPayModeLabel(binding.dialogMessageText.getHint().toString());
            if (secondPayAmount == null) {
                showToastMessage2(secondPayType + "金额不能为空");
                return false;
            }

            if (secondPayAmount == 0d) {
                showToastMessage2(secondPayType + "金额不能为0");
                return false;
            }
        }

        if (DecimalUtils.add2(firstPayAmount, secondPayAmount) < basketMoney) {
            showToastMessage2("退款金额不能小于退筐金额");
            return false;
        }

        return true;
    }

    TextWatcher quantityWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Active only for a combined pair. It mirrors the remainder into the second field, so
            // a total of 39.5 and a first amount of 30 give 9.5. priceWatcher is detached during
            // the write so the two fields do not keep rewriting each other.
            if (!combinedPay || selectedCheckBoxes.size() != 2) {
                return;
            }

            double otherMoney = DecimalUtils.subtract2(totalMoney, StringUtils.parseDouble(s.toString(), 0d));
            binding.secondMoneyEt.removeTextChangedListener(priceWatcher);
            binding.secondMoneyEt.setText(DecimalUtils.formatNumber(otherMoney));
            binding.secondMoneyEt.addTextChangedListener(priceWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Total minus (total minus first) reduces to the first amount rounded to two places,
            // so entering 30 sets payableMoney to 30.
            payableMoney = DecimalUtils.subtract2(totalMoney, DecimalUtils.subtract2(totalMoney, StringUtils.parseDouble(s.toString(), 0d)));
            showOnCustomerDisplay();
        }
    };

    TextWatcher priceWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!combinedPay || selectedCheckBoxes.size() != 2) {
                return;
            }

            // Mirrors the remainder back into the first field, detaching quantityWatcher during
            // the write for the same reason.
            double otherMoney = DecimalUtils.subtract2(totalMoney, StringUtils.parseDouble(s.toString(), 0d));
            binding.firstMoneyEt.removeTextChangedListener(quantityWatcher);
            binding.firstMoneyEt.setText(DecimalUtils.formatNumber(otherMoney));
            binding.firstMoneyEt.addTextChangedListener(quantityWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Payable becomes the sum of both fields, each parsed with empty text counted as 0.
            payableMoney = DecimalUtils.add2(
                    StringUtils.parseDouble(binding.firstMoneyEt.getText().toString(), 0d),
                    StringUtils.parseDouble(binding.secondMoneyEt.getText().toString(), 0d)
            );
            showOnCustomerDisplay();
        }
    };

    private void setRoundType(RoundType type)  {
        roundType = type;
        updateRoundTypeText();

        // For 39.58: MF truncates through BigDecimal built from the string, avoiding binary
        // fractions, and gives 39.5; MJF floors to 39; MYJF floors to the tens, giving 30. For
        // negative totals, Math.floor moves away from zero while MF's DOWN moves toward it.
        switch (roundType) {
            case BML:
            case CUSTOM:
                payableMoney = totalMoney;
                break;
            case MF:
                payableMoney = new BigDecimal(String.valueOf(totalMoney)).setScale(1, RoundingMode.DOWN).doubleValue();
                break;
            case MJF:
                payableMoney = Math.floor(totalMoney);
                break;
            case MYJF:
                payableMoney = Math.floor(totalMoney / 10) * 10;
                break;
        }

        // mlAmount is stored before the field is written, so onMlMoneyEtChanged sees no change and
        // does not switch the mode to CUSTOM; in the 39.58 MJF case the erase amount is 0.58.
        mlAmount = DecimalUtils.subtract2(totalMoney, payableMoney);
        binding.otherMoneyEt.setText(DecimalUtils.formatNumber(mlAmount));
        zeroAllowed = (payableMoney == 0);

        showOnCustomerDisplay();
    }
}
