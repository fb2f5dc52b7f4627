/*
 * Lets the user resubmit a revised sales return. It takes the product list and the sale being
 * revised from sticky EventBus events and works out the payable amount from intent totals. The
 * user picks one or two pay modes, an ml rounding and a remark, and the document is sent with
 * negated quantities and payments. initData registers for the events, derives hasBasket,
 * hasUnpackProduct and payableMoney, applies setMlType and then queues selectDefaultPay. The
 * keyboard's Ok key runs validateInput and submitRevise; onSaleSubmitted reloads the saved sale so
 * showSale can broadcast, navigate and print, while showAlert and onBizError clear the submitting
 * flag.
 */
package com.belmero.czb.hd.sale.activity.revise;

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
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySaleReturnSubmitBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgSelectDialogFragment;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleReturnCallback;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.sale.presenter.SaleSubmitPresenter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 销售单 --> 修订 --> 退货提交
 */
public class SaleReturnReviseSubmitActivity extends BaseActivity<ActivitySaleReturnSubmitBinding> implements SaleReturnCallback, SaleDetailView {

    /**
     * The document being revised, set by the EVENT_SALE_DOC_REVISE message; it supplies the id, Dg
     * fields and description used on submit.
     */
    private Sale saleDoc;
    private SaleSubmitPresenter saleReturnPresenter;
    /**
     * Used only after a successful submit, to load the saved sale by id.
     */
    private SaleLoadPresenter paySelectPresenter;
    private CustomKeyboard numberKeyboard;
    /**
     * Keyed by PayMode ordinal. SparseArray keeps keys sorted, so valueAt walks the boxes in
     * ordinal order.
     */
    private SparseArray<CheckBox> payCheckBoxes = new SparseArray<>(5);
    private RoundType mlType;
    /**
     * Delivered as a sticky List<Product> event; initData stops with a data-error dialog when it
     * is null or empty.
     */
    private List<Product> products;
    /**
     * Loaded from VipDao by the document's vip id; onEventMessage adjusts its cached balance for
     * this document's SZ and YE payments before selectDefaultPay reads it.
     */
    private Vip vip;
    private boolean hasBasket;
    private double totalMoney;
    /**
     * Amount to settle, totalMoney and totalBasketMoney combined with add2; the first amount field
     * starts from this value.
     */
    double payableMoney;
    /**
     * payableMoney after the ml rounding; mlZero is true only when it is exactly 0.0.
     */
    private double roundedMoney;
    private double totalBasketMoney;
    private DetailTarget skipMode;
    private boolean hasUnpackProduct;
    /**
     * Dg picked in the selection dialog; when set it takes precedence over the document's Dg id on
     * submit, and the search field's clear button resets it.
     */
    private Dg dg;

    /**
     * Chosen pay boxes in order: index 0 drives dialogTitleText and firstMoneyEt, index 1 drives
     * dialogMessageText and secondMoneyEt; in combined mode it holds at most two.
     */
    List<CheckBox> selectedBoxes = new ArrayList<>();
    boolean combinedPay = false;

    /**
     * Lets a zero first amount pass validateInput; recomputed whenever roundedMoney changes.
     */
    private boolean mlZero = false;
    /**
     * Rounded-off amount, payableMoney minus roundedMoney via subtract2; submitted negated.
     */
    private double mlMoney = 0.0;
    /**
     * Edited by the remark dialog, where cancel sets it to null; sent as the sale description.
     */
    private String remark = "";
    /**
     * Remark passed back by the submit callback and kept for the print job in showSale.
     */
    private String reviseRemark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_return_submit;
    }

    @Override
    protected void init() {

        // Clearing the search field drops both the picked Dg and the document's own Dg id, so
        // submitRevise then sends no Dg id.
        binding.searchInput.setOnClearBtnClickListener(view -> {
            this.dg = null;
            this.saleDoc.setDgId(null);
        });

        // Each box's hint carries the pay-mode code. It is copied into the title and message hints
        // and sent as payMode on submit, and it must be a PayMode name because payments are
        // parsed back with PayMode.valueOf.
        payCheckBoxes.put(PayMode.XJ.ordinal(), binding.memberCheckBox);
        payCheckBoxes.put(PayMode.WZF.ordinal(), binding.alipayCheckBox);
        payCheckBoxes.put(PayMode.ZFB.ordinal(), binding.cashCheckBox);
        payCheckBoxes.put(PayMode.YLK.ordinal(), binding.wechatCheckBox);
        payCheckBoxes.put(PayMode.SZ.ordinal(), binding.cardCheckBox);

        numberKeyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.firstMoneyEt);
        // The Ok key is the only path to submission; submitting is raised before validation and
        // lowered when validation fails, so presses during a running request are ignored.
        numberKeyboard.setOnOkClick(() -> {
            if (submitting) {
                return;
            }
            submitting = true;
            if (validateInput())
                submitRevise();
            else
                submitting = false;
        });

        // The first amount accepts keyboard input only in combined mode with two boxes chosen;
        // with a single pay mode it holds the whole amount and bindSpecialKeyListener is used
        // instead.
        binding.firstMoneyEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!combinedPay) {
                    numberKeyboard.bindSpecialKeyListener();
                } else {
                    if (selectedBoxes.size() == 1) {
                        numberKeyboard.bindSpecialKeyListener();
                    } else {
                        numberKeyboard.attachEditTextAndFocus(binding.firstMoneyEt, true);
                    }
                }
            }
        });

        binding.firstMoneyEt.addTextChangedListener(firstMoneyWatcher);

        binding.secondMoneyEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.secondMoneyEt, true);
            }
        });

        binding.secondMoneyEt.addTextChangedListener(secondMoneyWatcher);

        binding.otherMoneyEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.otherMoneyEt, true);
            }
        });

        // A CheckBox toggles its checked state before its click listener runs, so onPayBoxChecked
        // and selectPayById see the new state.
        binding.memberCheckBox.setOnClickListener(this::onViewClicked);
        binding.alipayCheckBox.setOnClickListener(this::onViewClicked);
        binding.wechatCheckBox.setOnClickListener(this::onViewClicked);
        binding.cardCheckBox.setOnClickListener(this::onViewClicked);
        binding.cashCheckBox.setOnClickListener(this::onViewClicked);
    }

    /**
     * Turning combined pay on keeps only the first checked box, in PayMode ordinal order, as the
     * first pay mode and leaves both amount fields disabled until a second box is picked; this
     * needs one box checked, which single-mode selection keeps. Turning it off re-checks only the
     * former first box, resets the amount to payableMoney and empties selectedBoxes, which is
     * rebuilt the next time the option is turned on.
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isChecked) {

        binding.dialogMessageText.setText("选择支付方式");
        binding.dialogMessageText.setHint("");
        clearInputFocus();
        if (isChecked) {
            binding.totalAmountText.setText("组合支付");
            combinedPay = true;
            selectedBoxes.clear();
            for (int i = 0; i < payCheckBoxes.size(); i++) {
                CheckBox checkBox = payCheckBoxes.valueAt(i);
                if (checkBox.isChecked()) {
                    this.selectedBoxes.add(checkBox);
                    break;
                }
            }
            binding.dialogTitleText.setText(selectedBoxes.get(0).getText());
            binding.dialogTitleText.setHint(selectedBoxes.get(0).getHint());
            // Keeps any amount already entered and shows 0 only when the field is empty.
            binding.firstMoneyEt.setText(StringUtils.defaultIfEmpty(binding.firstMoneyEt.getText().toString(), "0"));
            numberKeyboard.bindSpecialKeyListener();
            binding.firstMoneyEt.setEnabled(false);
            binding.secondMoneyEt.setEnabled(false);
            binding.dialogTitleText.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.VISIBLE);
        } else {
            combinedPay = false;
            binding.secondMoneyEt.setText("");
            binding.dialogTitleText.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);

            for (int i = 0; i < payCheckBoxes.size(); i++) {
                CheckBox checkBox = payCheckBoxes.valueAt(i);
                if (checkBox.getId() == selectedBoxes.get(0).getId()) {
                    checkBox.setChecked(true);
                    binding.totalAmountText.setText(checkBox.getText());
                    binding.dialogTitleText.setText(checkBox.getText());
                    binding.dialogTitleText.setHint(checkBox.getHint());

                    binding.firstMoneyEt.setText(DecimalUtils.formatNumber(payableMoney));
                } else {
                    checkBox.setChecked(false);
                }
            }
            selectedBoxes.clear();
            binding.firstMoneyEt.setEnabled(false);
            binding.secondMoneyEt.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }

    /**
     * Combined-mode selection. Checking a box fills slot 0, then slot 1; with both slots full it
     * replaces slot 1 and unchecks the box it displaces. Unchecking a selected box re-checks it,
     * so a choice changes only by picking another box. Example: with [A, B] chosen, tapping C
     * unchecks B and gives [A, C]; tapping A then leaves [A, C].
     */
    private void onPayBoxChecked(CheckBox checkBox, int id) {
        if (checkBox.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, checkBox);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, checkBox);
            } else if (selectedBoxes.size() == 2) {
                this.selectedBoxes.get(1).setChecked(false);
                this.selectedBoxes.set(1, checkBox);
            }
        } else {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                if (selectedBoxes.get(i).getId() == id) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }
        binding.dialogTitleText.setText(selectedBoxes.get(0).getText());
        binding.dialogTitleText.setHint(selectedBoxes.get(0).getHint());
        binding.firstMoneyEt.setText(StringUtils.defaultIfEmpty(binding.firstMoneyEt.getText().toString(), "0"));
        // With two modes the user splits the amount, so both fields are enabled and the keyboard
        // moves to the second amount.
        if (selectedBoxes.size() > 1) {
            binding.dialogTitleText.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.VISIBLE);
            binding.dialogMessageText.setText(selectedBoxes.get(1).getText());
            binding.dialogMessageText.setHint(selectedBoxes.get(1).getHint());
            binding.secondMoneyEt.setText(StringUtils.defaultIfEmpty(binding.secondMoneyEt.getText().toString(), "0"));
            binding.firstMoneyEt.setEnabled(true);
            binding.secondMoneyEt.setEnabled(true);
            numberKeyboard.attachEditTextAndFocus(binding.secondMoneyEt, true);
        } else {
            binding.dialogTitleText.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);
            binding.firstMoneyEt.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }

    /**
     * tv_erase needs the SALE_ML permission; btnSubmit opens Dg selection only when no product is
     * sold unpacked and the document has no Dg order id.
     */
    @OnClick({R.id.back_btn, R.id.tv_erase, R.id.btnExtraYGMoney, R.id.btnSubmit})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_erase:
                if (!PermissionUtils.hasPermission(Permission.SALE_ML))
                    return;
                clearInputFocus();
                showEraseDialog();
                break;
            case R.id.btnExtraYGMoney: // remark_layout: the binding wires the clicks by number
                showRemarkDialog();
                break;
            case R.id.btnSubmit: // dg_select_layout
                if (hasUnpackProduct) {
                    showToastMessage2("该单不适用添加导购!");
                    return;
                }
                if (!TextUtils.isEmpty(this.saleDoc.getDgOrderId())) return;
                DialogUtils.showDialog(this, DgSelectDialogFragment.newInstance());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both handlers are sticky, so events posted before this activity registered still arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(List<Product> products) {
        this.products = products;
        EventBus.getDefault().removeStickyEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.eventCode == BusEvent.EVENT_SALE_DOC_REVISE) {

            Sale sale = (Sale) eventMessage.object;
            this.saleDoc = sale;
            // Dg controls show when the tenant's ALLOW_DG setting, defaulting to "1", is "1" or
            // the document already has a Dg id; the clear button shows only when a Dg id is
            // present and there is no Dg order id.
            boolean isAllowDg = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
            binding.summaryText.setVisibility((isAllowDg || !TextUtils.isEmpty(this.saleDoc.getDgId())) ? View.VISIBLE:View.GONE);

            binding.searchInput.setVisibility(!isAllowDg && TextUtils.isEmpty(this.saleDoc.getDgId()) ? View.GONE:View.VISIBLE);
            binding.searchInput.setText(StringUtils.nullToEmpty(this.saleDoc.getDgCode()) + StringUtils.nullToEmpty(this.saleDoc.getDgName()));
            if (TextUtils.isEmpty(this.saleDoc.getDgOrderId())) {
                if (TextUtils.isEmpty(this.saleDoc.getDgId())) {
                    binding.searchInput.setShowClear(false);
                } else {
                    binding.searchInput.setShowClear(true);
                }
            } else {
                binding.searchInput.setShowClear(false);
            }

            // findById must return a vip here, since its code is read next.
            this.vip = VipDao.create().findById(sale.getVipId());

            if (!"0000".equals(this.vip.getVipCode()) && sale.getPayList() != null) {

                // For a vip whose code is not "0000", each SZ or YE payment on the document is
                // passed with the cached account balance to subtract2, and the result replaces the
                // balance that selectDefaultPay later compares with zero.
                for (PaymentRecord payment : sale.getPayList()) {
                    // PayMode.valueOf throws IllegalArgumentException for a pay mode that is not
                    // a PayMode name.
                    final PayMode payType = PayMode.valueOf(payment.getPayMode());

                    if (payType == PayMode.SZ || payType == PayMode.YE) {
                        this.vip.setAccountBalance(DecimalUtils.subtract2(this.vip.getAccountBalance(), payment.getMoney()));
                    }
                }
            }
        } else if (eventMessage.eventCode == BusEvent.EVENT_SELECT_DG) {
            // A null Dg leaves the current choice in place.
            Dg dg = (Dg) eventMessage.object;
            if (dg == null) return;
            this.dg = dg;
            binding.searchInput.setText(dg.getDgCode() + dg.getDgName());
        }
    }

    /**
     * Handles edits to the ml amount. The entry is capped at the smaller of totalMoney and
     * payableMoney, or at the larger when the smaller is negative. Example: totalMoney 100 and
     * payableMoney 120 cap it at 100, so typing 150 becomes 100; totalMoney -50 and payableMoney
     * -40 cap it at -40. The first amount then shows payableMoney less the entry, and a changed
     * entry switches mlType to CUSTOM.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.etYGMoney)
    public void onMlMoneyEtChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        double enteredMoney = StringUtils.parseDouble(editable.toString(), 0.0);

        double minMoney = Math.min(this.totalMoney, this.payableMoney);
        if (minMoney < 0) {
            minMoney = Math.max(this.totalMoney, this.payableMoney);
        }
        if (enteredMoney > minMoney) {
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(minMoney));
            binding.otherMoneyEt.setSelection(editable.length());
            enteredMoney = minMoney;
        }

        binding.firstMoneyEt.setText(DecimalUtils.subtractFixed2String(this.payableMoney, enteredMoney));

        // refreshMlButton hides the type label once the type is CUSTOM.
        if (this.mlMoney != enteredMoney && this.mlType != RoundType.CUSTOM) {
            this.mlType = RoundType.CUSTOM;
            refreshMlButton();
        }
        this.mlMoney = enteredMoney;

        // roundedMoney and mlZero follow the edit, so validateInput allows a zero first amount
        // exactly when nothing is left to pay.
        this.roundedMoney = DecimalUtils.subtract2(this.payableMoney, enteredMoney);

        this.mlZero = (this.roundedMoney == 0.0);
    }

    /**
     * Combined mode edits the pair of pay modes; single mode switches to the clicked box.
     */
    public void onViewClicked(View view) {
        clearInputFocus();
        if (combinedPay) {
            onPayBoxChecked((CheckBox) view, view.getId());
        } else {
            selectPayById(view.getId());
        }
    }

    /**
     * Called before pay-mode, combined-pay and erase changes so none of the amount fields keeps
     * focus.
     */
    private void clearInputFocus() {
        binding.otherMoneyEt.clearFocus();
        binding.firstMoneyEt.clearFocus();
        binding.secondMoneyEt.clearFocus();
    }

    /**
     * Initial pay mode: a vip with a code other than "0000" that allows credit, with the VIP_SQ
     * permission, gets WZF while the adjusted balance is zero or more and SZ when it is negative;
     * every other case goes through applyUnpaidMode.
     */
    private void selectDefaultPay() {
        if (!"0000".equals(this.vip.getVipCode())) {
            if (this.vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                if (this.vip.getAccountBalance() >= 0.0) {
                    selectPayMode(PayMode.WZF);
                } else {
                    selectPayMode(PayMode.SZ);
                }
            } else {
                applyUnpaidMode();
            }
        } else {
            applyUnpaidMode();
        }
    }

    /**
     * Disables the SZ box, then selects WZF with the whole payableMoney the same way selectPayMode
     * does.
     */
    private void applyUnpaidMode() {
        payCheckBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payCheckBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        this.selectedBoxes.add(payCheckBoxes.get(PayMode.WZF.ordinal()));
        binding.totalAmountText.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.dialogTitleText.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.dialogTitleText.setHint(payCheckBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstMoneyEt.setText(DecimalUtils.formatNumber(payableMoney));
        binding.firstMoneyEt.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    @Override
    public void onSaleSubmitted(Sale sale, String remark) {
        this.reviseRemark = remark;
        paySelectPresenter.loadSale(sale.getId());
    }

    @Override
    public void showSale(Sale sale) {
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, sale));

        ActivityNavigator.start(this, this.skipMode.getClazz());
        PrinterFactory.create().queueSaleItem(sale, this.reviseRemark, DocMode.REVISE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering delivers the sticky products and revise events at once on the main thread,
        // so it must come before products and saleDoc are read.
        EventBus.getDefault().register(this);
        // Without products nothing else is set up, including the presenters.
        if (this.products == null || this.products.isEmpty()) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        for (Product product : this.products) {
            if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                this.hasBasket = true;
                break;
            }
        }

        for (Product product : this.products) {
            if (product.isUnpackSale()) {
                this.hasUnpackProduct = true;
                break;
            }
        }

        this.saleReturnPresenter = new SaleSubmitPresenter(this, this);

        this.paySelectPresenter = new SaleLoadPresenter(this, this);

        // SKIP_MODE holds a DetailTarget ordinal and picks the screen opened after success; it
        // defaults to DOC_TO_DETAIL.
        this.skipMode = DetailTarget.of(getIntent().getIntExtra("SKIP_MODE", DetailTarget.DOC_TO_DETAIL.ordinal()));

        this.totalMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0.0);
        this.totalBasketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0.0);
        this.payableMoney = DecimalUtils.add2(this.totalMoney, this.totalBasketMoney);
        binding.dialogCancelText.setText(DecimalUtils.formatNumber(payableMoney));

        // The goods total is shown separately only when some product uses baskets.
        if (this.hasBasket) {

            binding.dialogHintText.setText("货款" + DecimalUtils.formatNumber(this.totalMoney));
            binding.dialogHintText.setVisibility(View.VISIBLE);
        } else {
            binding.dialogHintText.setText("");
            binding.dialogHintText.setVisibility(View.GONE);
        }

        // Starts from the document description; a non-empty remark tints the subtitle and its
        // warning icon in the theme color.
        this.remark = saleDoc.getDescription();
        if (!TextUtils.isEmpty(this.remark)) {

            binding.subtitleText.setTextColor(getResources().getColor(R.color.app_theme_color));
            Drawable subTitleLine = DrawableTinter.tintDrawable(getResources().getDrawable(R.drawable.ic_warning), getResources().getColor(R.color.app_theme_color));
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, subTitleLine, null);
        }

        // Without the SALE_ML permission or with a negative payable amount, rounding is fixed at
        // BML; otherwise the tenant's ML_TYPE setting is used, which must be a RoundType name
        // since valueOf rejects anything else.
        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            setMlType(RoundType.BML);
            binding.otherMoneyEt.setEnabled(false);
        } else if (payableMoney < 0) {
            setMlType(RoundType.BML);
            binding.discountText.setEnabled(false);
            binding.otherMoneyEt.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        } else {
            setMlType(RoundType.valueOf(TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name())));
        }

        // Spoken after setMlType so that roundedMoney is already computed.
        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(roundedMoney) + "元");

        // Groups basket products by basket type, skipping unpacked ones, and sums each type's
        // basket money with add2. Example: products of types K1, K2, K1 give one K1 entry then one
        // K2 entry, because putting an existing key again into a LinkedHashMap keeps its first
        // position; the line lists name and amount pairs joined by two spaces.
        if (hasBasket) {
            Map<String, BasketItem> basketItemMap = new LinkedHashMap<>();
            for (Product product : this.products) {
                if (product.isUnpackSale()) continue;
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    BasketItem target = basketItemMap.get(product.getBasketTypeId());
                    if (target == null) {
                        target = new BasketItem();
                        target.setBasketTypeId(product.getBasketTypeId());
                        target.setBasketTypeName(product.getBasketTypeName());
                    }
                    target.setBasketMoney(DecimalUtils.add2(target.getBasketMoney(), product.getBasketMoney()));
                    basketItemMap.put(product.getBasketTypeId(), target);
                }
            }
            StringBuilder builder = new StringBuilder();

            for (BasketItem item : basketItemMap.values()) {
                if (builder.length() != 0) builder.append("  ");
                builder.append(item.getBasketTypeName()).append(DecimalUtils.formatNumber(item.getBasketMoney()));
            }

            binding.changeText.setText(builder.toString().trim());
        }
        post(this::selectDefaultPay);
    }

    /**
     * Cancelling the loading clears submitting so the Ok key can submit again.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        this.submitting = false;
    }

    /**
     * Shows the message and re-enables submission.
     */
    @Override
    public void showAlert(String message) {
        showToastMessage(message);
        this.submitting = false;
    }

    @Override
    public void onBizError(ApiResponse result) {
        this.submitting = false;
        if (ErrorCode.of(result.getCode()) == ErrorCode.SYNC_OUT_ERROR ||
                ErrorCode.of(result.getCode()) == ErrorCode.SYNC_OUT_STATE_ERROR ||
                ErrorCode.of(result.getCode()) == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            final Map<String, Object> others = result.getOthers();
            if (others == null || others.isEmpty() || others.get("state") == null) {
                new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content("操作失败 请重新操作")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> ActivityNavigator.start(this, SaleDocNetDetailActivity.class))
                        .cancelable(false)
                        .build().show();
            } else {
                final int state = (Integer) others.get("state");
                this.saleDoc.setState(state);
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, this.saleDoc));

                new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content(result.getMessage())
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            if (state == OrderState.REJECTED.code()) {
                                ActivityNavigator.start(this, this.skipMode.getClazz());
                            } else if (state == OrderState.MODIFIED.code()) {
                                EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                                ActivityNavigator.start(this, SaleDocNetDetailActivity.class);
                            }
                        })
                        .cancelable(false)
                        .build().show();
            }
        } else {
            showAlertDialog(result.getMessage());
        }
    }

    /**
     * Checks one box and fills the labels and amount from it without unchecking the others; called
     * only from selectDefaultPay.
     */
    private void selectPayMode(PayMode payMode) {
        payCheckBoxes.get(payMode.ordinal()).setChecked(true);
        binding.totalAmountText.setText(payCheckBoxes.get(payMode.ordinal()).getText());
        binding.dialogTitleText.setText(payCheckBoxes.get(payMode.ordinal()).getText());
        binding.dialogTitleText.setHint(payCheckBoxes.get(payMode.ordinal()).getHint());
        binding.firstMoneyEt.setText(DecimalUtils.formatNumber(payableMoney));
        this.selectedBoxes.add(payCheckBoxes.get(payMode.ordinal()));
        binding.firstMoneyEt.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * Single-mode selection: checks the box with this view id, unchecks the rest, hides the
     * second-payment panel and resets the amount to payableMoney.
     */
    private void selectPayById(int id) {
        CheckBox targetBox = null;

        for (int i = 0; i < payCheckBoxes.size(); i++) {
            CheckBox checkBox = payCheckBoxes.valueAt(i);
            if (checkBox.getId() == id) {
                checkBox.setChecked(true);
                targetBox = checkBox;
            } else {
                checkBox.setChecked(false);
            }
        }
        binding.rightPanel.setVisibility(View.GONE);
        // targetBox stays null only when no pay box has this id; the amount is reset anyway.
        if (targetBox != null) {
            this.binding.totalAmountText.setText(targetBox.getText().toString());
            this.binding.dialogTitleText.setText(targetBox.getText().toString());
            this.binding.dialogTitleText.setHint(targetBox.getHint());
        }
        this.binding.firstMoneyEt.setText(DecimalUtils.formatNumber(payableMoney));
        this.binding.firstMoneyEt.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    private void showEraseDialog() {
        // A null mlType opens the dialog on BML.
        final String mlCode = this.mlType == null ? RoundType.BML.name() : this.mlType.name();
        final EraseDialogFragment eraseDialog = EraseDialogFragment.newInstance(mlCode);
        // A picked type recomputes the rounding and moves the keyboard to the ml amount field for
        // further edits.
        eraseDialog.setListener((view, target) -> {
            setMlType(target);
            numberKeyboard.attachEditTextAndFocus(binding.otherMoneyEt, true);
        });
        DialogUtils.showDialog(this, eraseDialog);
    }

    /**
     * Edits the remark, at most 20 characters.
     */
    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> remark = null);
        // Every keystroke updates remark, so closing with the positive button keeps the typed
        // text, while cancel sets remark to null.
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());

        // On close the subtitle is tinted in the theme color when a remark exists and light gray
        // when it is empty or null.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable subTitleLine = getResources().getDrawable(R.drawable.ic_warning);
            if (!TextUtils.isEmpty(remark)) {
                binding.subtitleText.setTextColor(getResources().getColor(R.color.app_theme_color));
                subTitleLine = DrawableTinter.tintDrawable(subTitleLine, getResources().getColor(R.color.app_theme_color));
            } else {
                binding.subtitleText.setTextColor(getResources().getColor(R.color.gray_light_9));
                subTitleLine = DrawableTinter.tintDrawable(subTitleLine, getResources().getColor(R.color.gray_light_9));
            }
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, subTitleLine, null);
        });

        builder.build().show();
    }

    /**
     * The label shows only for the fixed rounding types, not for BML or CUSTOM.
     */
    private void refreshMlButton() {
        binding.payTypeText.setText(this.mlType.getDesc());
        if (this.mlType == RoundType.BML || this.mlType == RoundType.CUSTOM) {
            binding.payTypeText.setVisibility(View.GONE);
        } else {
            binding.payTypeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Computes roundedMoney from payableMoney: MF truncates to one decimal, MJF floors to a whole
     * number, MYJF floors to a multiple of ten, and BML and CUSTOM keep it unchanged; any other
     * type leaves the previous roundedMoney. Example with payableMoney 123.45: MF gives 123.4, MJF
     * 123.0 and MYJF 120.0. mlMoney is then subtract2 of payableMoney and roundedMoney, and it is
     * written to the ml field.
     */
    private void setMlType(RoundType type) {
        mlType = type;
        refreshMlButton();
        switch (this.mlType) {
            case MF:
                // Building the BigDecimal from String.valueOf uses the double's decimal text, so
                // truncation does not act on its binary expansion.
                this.roundedMoney = new BigDecimal(String.valueOf(this.payableMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF:
                this.roundedMoney = Math.floor(this.payableMoney);
                break;
            case MYJF:
                this.roundedMoney = Math.floor(this.payableMoney / 10) * 10;
                break;
            case BML:
            case CUSTOM:
                this.roundedMoney = payableMoney;
                break;
            default:
                break;
        }
        this.mlMoney = DecimalUtils.subtract2(this.payableMoney, this.roundedMoney);
        binding.otherMoneyEt.setText(DecimalUtils.formatNumber(this.mlMoney));

        this.mlZero = (this.roundedMoney == 0.0);
    }

    /**
     * The first pay label comes from the title hint via AppHelper.getPayModeLabel. A missing first
     * amount fails, and a zero one fails unless mlZero is set. Combined pay needs two chosen modes
     * and a non-zero second amount. Finally the two amounts combined with add2 must reach
     * totalBasketMoney; for example, first 10 and second 8 against baskets of 20 are rejected.
     */
    private boolean validateInput() {
        final String firstPayLabel = AppHelper.getPayModeLabel(binding.dialogTitleText.getHint().toString());
        final Double firstValue = StringUtils.parseDoubleObject(binding.firstMoneyEt.getText().toString(), null);

        if (firstValue == null) {
            showToastMessage2(firstPayLabel + "金额不能为空");
            return false;
        } else if (firstValue == 0.0 && !this.mlZero) {
            showToastMessage2(firstPayLabel + "金额不能为0");
            return false;
        }

        final Double secondValue = StringUtils.parseDoubleObject(binding.secondMoneyEt.getText().toString(), null);

        if (combinedPay) {
            if (this.selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }
            String secondPayLabel = AppHelper.getPayModeLabel(binding.dialogMessageText.getHint().toString());
            if (secondValue == null) {
                showToastMessage2(secondPayLabel + "金额不能为空");
                return false;
            } else if (secondValue == 0.0) {
                showToastMessage2(secondPayLabel + "金额不能为0");
                return false;
            }
        }

        if (DecimalUtils.add2(firstValue, secondValue) < this.totalBasketMoney) {
            showToastMessage2("退款金额不能小于退筐金额");
            return false;
        }

        return true;
    }

    // 退货单的数量、重量与金额均以负数提交
    private void submitRevise() {
        // Builds one detail per product; unpacked products carry only unpack fields, the others
        // carry weight, count and basket fields.
        List<SaleDetailInfo> detailList = new ArrayList<>();
        for (Product product : this.products) {
            SaleDetailInfo detail = new SaleDetailInfo();
            // An id containing a dash is cut at the first dash, so "123-2" is sent as "123".
            if (product.getId().contains("-")) {
                detail.setProductId(product.getId().split("-")[0]);
            } else {
                detail.setProductId(product.getId());
            }
            if (!product.isUnpackSale()) {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    double productWeight;
                    // Without either peel the weight is the sale weight, with null read as 0; with
                    // a peel the peel data is recorded negated and the weight comes from
                    // subtractAll over the sale weight and both peel weights.
                    if (!NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)
                            && !NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        productWeight = NullableValues.getDoubleOrDefault(product.getTempSaleWeight(), 0.0);
                    } else {
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                            detail.setPeelFlag(true);
                            detail.setUnitPeelWeight(product.getUnitPeelWeight());
                            detail.setPeelCount(-product.getPeelCount());
                        }
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                            detail.setPeelFlag2(true);
                            detail.setPeelWeight2(-product.getPeelWeight2());
                        }
                        productWeight = DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(),
                                product.getPeelWeight2());
                    }
                    detail.setProductWeight(-productWeight);
                }
                detail.setPackageWeight(product.getPackageWeight());
                detail.setProductCount(-NullableValues.getDoubleOrDefault(product.getTempSaleCount(), 0.0));
                detail.setSaleMode(product.getSaleMode());
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    detail.setBasketFlag(true);
                    detail.setBasketTypeId(product.getBasketTypeId());
                    detail.setBasketTypeName(product.getBasketTypeName());
                    detail.setBasketCount(-product.getBasketCount());
                    detail.setUnitBasketPrice(product.getUnitBasketPrice());
                }
            } else {
                detail.setUnpackCount(-NullableValues.getDoubleOrDefault(product.getTempUnpackCount(), 0.0));
                detail.setUnpackFlag(true);
                detail.setUnpackMode(product.getUnpackMode());
            }
            // Price and line money are copied without a sign change.
            detail.setProductPrice(product.getTempSalePrice());
            detail.setSaleMoney(product.getTempTotalPrice());
            detailList.add(detail);
        }
        Sale sale = new Sale();
        sale.setId(this.saleDoc.getId());
        sale.setVipId(this.vip.getId());
        // The rounded-off amount is negated like the payments.
        sale.setMlMoney(-this.mlMoney);
        // A Dg picked on this screen wins; otherwise the document's Dg id is kept, unless the
        // search field was cleared.
        if (this.dg != null) {
            sale.setDgId(this.dg.getId());
        } else if (!TextUtils.isEmpty(this.saleDoc.getDgId())) {
            sale.setDgId(this.saleDoc.getDgId());
        }
        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord firstPay = new PaymentRecord();
        firstPay.setPayMode(binding.dialogTitleText.getHint().toString());
        firstPay.setMoney(-StringUtils.parseDouble(binding.firstMoneyEt.getText().toString(), 0.0));
        payList.add(firstPay);
        // The second payment is added only in combined mode and only when its amount is non-zero.
        if (combinedPay) {
            double secondMoney = StringUtils.parseDouble(binding.secondMoneyEt.getText().toString(), 0.0);
            if (secondMoney != 0.0) {
                PaymentRecord secondPay = new PaymentRecord();
                secondPay.setPayMode(binding.dialogMessageText.getHint().toString());
                secondPay.setMoney(-secondMoney);
                payList.add(secondPay);
            }
        }
        sale.setPayList(payList);
        sale.setProductList(detailList);
        sale.setDescription(this.remark);
        sale.setState(OrderState.NORMAL.code());
        saleReturnPresenter.submitSale(sale);
    }

    /**
     * Instance initializers create these with the activity, so they exist before init attaches
     * them to the two amount fields.
     */
    TextWatcher firstMoneyWatcher = new ReturnQuantityWatcher(this);
    TextWatcher secondMoneyWatcher = new ReturnAmountWatcher(this);

    /**
     * Raised by the Ok key; lowered by failed validation, showAlert, onBizError and
     * onLoadingCancelled.
     */
    private boolean submitting = false;
}
