/*
 * Collects how a refund is paid out for a returned guide order and submits that return. initData
 * reads the order from the intent, looks up its member, and takes the absolute total. It then
 * applies a rounding type and defers a payment-mode preselection. The user picks one mode, or two
 * in combined mode, through the checkboxes; can enter a rounding amount that lowers the first
 * amount; and can add a remark. The keyboard's OK key validates the input and sends a negated
 * return Sale to returnPresenter, whose onSaleSubmitted triggers payPresenter.loadSale, ending in
 * showSale. The isSubmitting flag blocks double submits and is cleared on each failure path.
 */
package com.belmero.czb.hd.dg.activity;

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
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityDgReturnSubmitBinding;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.sale.presenter.SaleCheckoutPresenter;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.IdleTimer;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters: SaleView callbacks report submit results and errors, and
 * SaleDetailView delivers the reloaded sale to showSale.
 */
public class DgReturnSubmitActivity extends BaseActivity<ActivityDgReturnSubmitBinding>
        implements SaleView, SaleDetailView {

    /**
     * Keys are PayMode ordinals. SparseArray iterates in key order, so "first checked" below
     * means the lowest ordinal.
     */
    private SparseArray<CheckBox> payBoxes = new SparseArray<>(5);
    /**
     * One keyboard is shared by firstInput, secondInput and quantityInput; attachEditTextAndFocus
     * moves it between them.
     */
    private CustomKeyboard keyboard;
    /**
     * Source order from the "DATA" extra; each of its product lines is copied into the return in
     * submitReturn.
     */
    private Sale dgOrder;
    /**
     * Found by the order's vip id; drives choosePayMode and supplies the vip id of the return.
     */
    private Vip vip;
    /**
     * Stored as a positive amount; submitReturn negates the money it sends.
     */
    double totalMoney;
    /**
     * totalMoney minus the rounding amount, recomputed by setPayType and by the rounding field's
     * watcher.
     */
    private double payMoney;
    /**
     * Stays null until initData calls setPayType; showEraseDialog treats null as BML.
     */
    private RoundType payType;
    /**
     * In combined mode, index 0 feeds firstInput and detailOneText, and index 1 feeds secondInput
     * and detailTwoText; updateSelectedPay keeps at most two entries.
     */
    List<CheckBox> selectedBoxes = new ArrayList<>();
    boolean isCombinedPay = false;
    /**
     * True when rounding brings payMoney to 0; validateInput then accepts a 0 first amount.
     */
    private boolean isZeroMoney = false;
    /**
     * Positive rounding amount; submitReturn stores it negated on the return.
     */
    private double mlMoney = 0;
    /**
     * Null after the remark dialog is cancelled.
     */
    private String remark;
    /**
     * Returned by onSaleSubmitted and handed to the receipt printer in showSale.
     */
    private String docNo;

    /**
     * Set when OK is pressed; cleared on failed validation, biz error, alert or cancelled loading.
     * onDestroy also branches on it.
     */
    private boolean isSubmitting = false;

    private SaleCheckoutPresenter returnPresenter;
    private SaleLoadPresenter payPresenter;

    TextWatcher moneyWatcher = new DgReturnSubmitPriceWatcher(this);
    TextWatcher secondMoneyWatcher = new DgReturnSubmitQuantityWatcher(this);

    @Override
    protected void onLoadingCancelled() {
        // Clears the guard so the user can press OK again after cancelling the pending request.
        super.onLoadingCancelled();
        isSubmitting = false;
    }

    @Override
    protected void init() {
        // Restarted in onDestroy only when a submit was started.
        IdleTimer.stopIdleTimer();

        SunmiPrinterManager.getInstance().applySettings();

        // The ordinal keys fix iteration order, which decides which checked box seeds combined
        // mode in onCheckChanged.
        payBoxes.put(PayMode.XJ.ordinal(), binding.checkBoxFive);
        payBoxes.put(PayMode.WZF.ordinal(), binding.checkBoxFour);
        payBoxes.put(PayMode.ZFB.ordinal(), binding.checkBoxOne);
        payBoxes.put(PayMode.YLK.ordinal(), binding.checkBoxThree);
        payBoxes.put(PayMode.SZ.ordinal(), binding.checkBoxTwo);

        keyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        keyboard.attachEditText(binding.firstInput);

        // The only path that calls submitReturn. The flag is set before validation, so taps while
        // a request is pending are ignored.
        keyboard.setOnOkClick(() -> {
            if (isSubmitting) return;
            isSubmitting = true;

            if (validateInput()) {
                submitReturn();
            } else {
                // Releases the guard so the user can correct the input and retry.
                isSubmitting = false;
            }
        });

        // In single mode, or in combined mode with one box chosen, focus only binds the special
        // keys. With two boxes chosen, the keyboard edits firstInput.
        binding.firstInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!isCombinedPay) {
                    keyboard.bindSpecialKeyListener();
                } else {
                    if (selectedBoxes.size() == 1) {
                        keyboard.bindSpecialKeyListener();
                    } else {
                        keyboard.attachEditTextAndFocus(binding.firstInput, true);
                    }
                }
            }
        });
        binding.firstInput.addTextChangedListener(moneyWatcher);

        // The second amount always becomes the keyboard's target when focused.
        binding.secondInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                keyboard.attachEditTextAndFocus(binding.secondInput, true);
            }
        });
        binding.secondInput.addTextChangedListener(secondMoneyWatcher);

        // The rounding amount field; its edits are handled by onMlMoneyEtChanged.
        binding.quantityInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                keyboard.attachEditTextAndFocus(binding.quantityInput, true);
            }
        });

        // All five boxes share onViewClicked, which branches on isCombinedPay.
        binding.checkBoxTwo.setOnClickListener(this::onViewClicked);
        binding.checkBoxFive.setOnClickListener(this::onViewClicked);
        binding.checkBoxFour.setOnClickListener(this::onViewClicked);
        binding.checkBoxThree.setOnClickListener(this::onViewClicked);
        binding.checkBoxOne.setOnClickListener(this::onViewClicked);
    }

    /**
     * Checking the switch enters combined mode, seeded with the first checked box. Unchecking
     * restores single mode on selectedBoxes' first entry. The inputs end up disabled in both
     * branches until updateSelectedPay enables them.
     */
    @OnCheckedChanged(R.id.switchTypeBtn)
    public void onCheckChanged(boolean checked) {
        // Resets the second-payment label; its hint is what validateInput and submitReturn read as
        // the second pay mode.
        binding.detailTwoText.setText("选择支付方式");
        binding.detailTwoText.setHint("");
        clearInputFocus();
        if (checked) {
            // 组合支付
            binding.labelOneText.setText("组合支付");
            isCombinedPay = true;
            selectedBoxes.clear();
            // Stops at the first checked box, so combined mode starts with exactly one entry when
            // any box is checked.
            for (int i = 0; i < payBoxes.size(); i++) {
                CheckBox checkBox = payBoxes.valueAt(i);
                if (checkBox.isChecked()) {
                    selectedBoxes.add(checkBox);
                    break;
                }
            }
            binding.detailOneText.setText(selectedBoxes.get(0).getText());
            binding.detailOneText.setHint(selectedBoxes.get(0).getHint());

            // An empty first amount becomes "0" rather than staying blank.
            binding.firstInput.setText(StringUtils.defaultIfEmpty(binding.firstInput.getText().toString(), "0"));

            keyboard.bindSpecialKeyListener();
            binding.firstInput.setEnabled(false);
            binding.secondInput.setEnabled(false);

            // 显示右侧内容
            binding.detailOneText.setVisibility(View.VISIBLE);
            binding.rightContainer.setVisibility(View.VISIBLE);
        } else {
            // 单一支付
            isCombinedPay = false;
            binding.secondInput.setText("");

            // 隐藏右侧内容
            binding.detailOneText.setVisibility(View.GONE);
            binding.rightContainer.setVisibility(View.GONE);

            // Leaves only selectedBoxes' first box checked and refills the first amount with
            // totalMoney.
            for (int i = 0; i < payBoxes.size(); i++) {
                CheckBox checkBox = payBoxes.valueAt(i);
                if (checkBox.getId() == selectedBoxes.get(0).getId()) {
                    checkBox.setChecked(true);
                    binding.labelOneText.setText(checkBox.getText());
                    binding.detailOneText.setText(checkBox.getText());
                    binding.detailOneText.setHint(checkBox.getHint());
                    binding.firstInput.setText(DecimalUtils.formatNumber(totalMoney));
                } else {
                    checkBox.setChecked(false);
                }
            }
            // Single mode keeps its choice only in checkbox state; the next switch to combined
            // mode reseeds from it.
            selectedBoxes.clear();
            binding.firstInput.setEnabled(false);
            binding.secondInput.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        }
        updatePaymentText();
    }

    @OnClick({R.id.backBtn, R.id.eraseTypeBtn, R.id.editOrderBtn})
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.eraseTypeBtn) {
            // Without the rounding permission the erase button does nothing.
            if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                return;
            }
            clearInputFocus();
            showEraseDialog();
        } else if (id == R.id.editOrderBtn) {
            showRemarkDialog();
        }
    }

    /**
     * Clamps the typed rounding amount to totalMoney and derives the first amount from it.
     * Example: total 58.6 and input 60 make the text the formatted 58.6, payMoney 0 and
     * isZeroMoney true.
     */
    @OnTextChanged(value = R.id.quantity_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        // 当前抹零金额
        double mlMoney = StringUtils.parseDouble(editable.toString(), 0);
        // 最多可抹零
        double maxMLMoney = totalMoney;
        if (mlMoney > maxMLMoney) {
            String newText = DecimalUtils.formatNumber(maxMLMoney);
            editable.replace(0, editable.length(), newText);
            binding.quantityInput.setSelection(editable.length());
            mlMoney = maxMLMoney;
        }
        // Overwrites the first amount with total minus rounding, replacing any manual edit.
        binding.firstInput.setText(DecimalUtils.subtractFixed2String(totalMoney, mlMoney));

        // A value typed by hand switches the type to CUSTOM and hides the unit label. When
        // setPayType writes this field, it has already stored the same value in the field mlMoney,
        // so the preset type is kept as long as the formatted text parses back to the same double.
        if (this.mlMoney != mlMoney) {
            if (payType != RoundType.CUSTOM) {
                payType = RoundType.CUSTOM;
                refreshPayDesc();
            }
        }
        this.mlMoney = mlMoney;
        payMoney = DecimalUtils.subtract2(totalMoney, mlMoney);
        isZeroMoney = payMoney == 0;

        updatePaymentText();
    }

    /**
     * Routes a checkbox tap to combined-mode bookkeeping or to radio-style single selection, then
     * refreshes the payment text.
     */
    public void onViewClicked(View view) {
        clearInputFocus();
        if (isCombinedPay) {
            CheckBox checkBox = (CheckBox) view;
            int id = view.getId();
            updateSelectedPay(checkBox, id);
        } else {
            int id = view.getId();
            selectPayModeById(id);
        }
        updatePaymentText();
    }

    /**
     * Radio behaviour: only the box with the given id stays checked, and the right-hand
     * second-payment area is hidden.
     */
    private void selectPayModeById(int id) {
        CheckBox currBox = null;
        for (int i = 0; i < payBoxes.size(); i++) {
            CheckBox checkBox = payBoxes.valueAt(i);
            if (checkBox.getId() == id) {
                checkBox.setChecked(true);
                currBox = checkBox;
            } else {
                checkBox.setChecked(false);
            }
        }

        // 隐藏右侧内容
        binding.rightContainer.setVisibility(View.GONE);

        if (currBox != null) {
            binding.labelOneText.setText(currBox.getText().toString());
            binding.detailOneText.setText(currBox.getText().toString());
            binding.detailOneText.setHint(currBox.getHint());
        }
        // The single payment always takes the whole totalMoney.
        binding.firstInput.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstInput.setEnabled(false);
        keyboard.bindSpecialKeyListener();
    }

    private void clearInputFocus() {
        binding.quantityInput.clearFocus();
        binding.firstInput.clearFocus();
        binding.secondInput.clearFocus();
    }

    /**
     * Builds "A+B" from the selected box labels in combined mode, or the single label otherwise.
     * It passes that text with the formatted payMoney, not the split amounts, to printText.
     */
    private void updatePaymentText() {
        StringBuilder sb = new StringBuilder();
        if (isCombinedPay) {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                sb.append(selectedBoxes.get(i).getText());
                if (i != selectedBoxes.size() - 1) {
                    sb.append("+");
                }
            }
        } else {
            sb.append(binding.detailOneText.getText());
        }
        SunmiPrinterManager.getInstance().printText(sb.toString(), DecimalUtils.formatNumber(payMoney));
    }

    /**
     * BML and CUSTOM hide the unit label; every other type shows its description.
     */
    private void refreshPayDesc() {
        binding.unitText.setText(payType.getDesc());
        if (payType == RoundType.BML || payType == RoundType.CUSTOM) {
            binding.unitText.setVisibility(View.GONE);
        } else {
            binding.unitText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the rounding chooser on the current type. A choice goes through setPayType and then
     * moves the keyboard to the rounding field.
     */
    private void showEraseDialog() {
        RoundType roundType = payType;
        if (roundType == null) {
            roundType = RoundType.BML; // 默认不抹零
        }
        EraseDialogFragment fragment = EraseDialogFragment.newInstance(roundType.name());
        fragment.setListener((dialog, type) -> {
            setPayType(type);
            keyboard.attachEditTextAndFocus(binding.quantityInput, true);
        });

        DialogUtils.showDialog(this, fragment);
    }

    /**
     * Limits the remark to 20 characters. alwaysCallInputCallback makes the input callback run on
     * each change, so remark follows the text as typed and Cancel then sets it to null. Every
     * dismissal recolours the summary icon and text green when a remark is present and grey when
     * it is not.
     */
    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> remark = null);
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        builder.dismissListener(dialog -> {
            Drawable drawable = getResources().getDrawable(R.drawable.edit_icon);
            Drawable wrappedDrawable;
            if (!TextUtils.isEmpty(remark)) {
                binding.summaryText.setTextColor(getResources().getColor(R.color.green_dark));
                wrappedDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.green_dark));
            } else {
                binding.summaryText.setTextColor(getResources().getColor(R.color.text_gray_dark));
                wrappedDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.text_gray_dark));
            }
            binding.summaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
        });
        builder.build().show();
    }

    /**
     * Copies each source line into a fresh SaleDetailInfo. A weight is set only for WEIGHT
     * products, and null weights and counts become 0. Payments are sent negated: the first always,
     * the second only in combined mode when nonzero.
     */
    private void submitReturn() {
        // 退货明细
        List<SaleDetailInfo> productList = new ArrayList<>();
        for (SaleDetailInfo detailInfo : dgOrder.getProductList()) {
            SaleDetailInfo returnDetailInfo = new SaleDetailInfo();
            returnDetailInfo.setId(detailInfo.getId());
            returnDetailInfo.setProductId(detailInfo.getProductId());
            if (ProductKind.of(detailInfo.getSaleMode()) == ProductKind.WEIGHT) {
                returnDetailInfo.setProductWeight(NullableValues.getDoubleOrDefault(detailInfo.getProductWeight(), 0D));
            }
            returnDetailInfo.setPackageWeight(detailInfo.getPackageWeight());
            returnDetailInfo.setProductCount(NullableValues.getDoubleOrDefault(detailInfo.getProductCount(), 0D));
            returnDetailInfo.setSaleMode(detailInfo.getSaleMode());
            returnDetailInfo.setProductPrice(detailInfo.getProductPrice());
            returnDetailInfo.setSaleMoney(detailInfo.getSaleMoney());
            productList.add(returnDetailInfo);
        }

        // 构建导购单退货
        Sale returnOrder = new Sale();
        returnOrder.setDocumentType(BillType.XT.name());
        returnOrder.setDgOrderId(dgOrder.getId());
        returnOrder.setVipId(vip.getId());
        // Stored as a negative amount, matching the negated payments.
        returnOrder.setMlMoney(-mlMoney);

        // 支付明细
        List<PaymentRecord> paymentRecordList = new ArrayList<>();
        PaymentRecord paymentRecord = new PaymentRecord();
        // The hint holds the pay-mode code and the text holds its label; validateInput turns the
        // hint back into a label with getPayModeLabel.
        paymentRecord.setPayMode(binding.detailOneText.getHint().toString());
        // Unparsable text counts as 0 before negation.
        paymentRecord.setMoney(-StringUtils.parseDouble(binding.firstInput.getText().toString(), 0));
        paymentRecordList.add(paymentRecord);

        if (isCombinedPay) {
            double money = StringUtils.parseDouble(binding.secondInput.getText().toString(), 0);
            if (money != 0) {
                paymentRecord = new PaymentRecord();
                paymentRecord.setPayMode(binding.detailTwoText.getHint().toString());
                paymentRecord.setMoney(-money);
                paymentRecordList.add(paymentRecord);
            }
        }

        returnOrder.setPayList(paymentRecordList);
        returnOrder.setProductList(productList);
        returnOrder.setDescription(remark);
        returnOrder.setState(OrderState.NORMAL.code());

        // The outcome arrives through onSaleSubmitted, or through onBizError or showAlert.
        returnPresenter.submitSale(returnOrder, null);
    }

    /**
     * The first amount must parse, and may be 0 only when rounding made payMoney 0. Combined mode
     * also needs exactly two boxes and a nonzero second amount. Example: total 10 rounded by 10
     * gives isZeroMoney true, so a first amount of 0 passes.
     */
    private boolean validateInput() {
        String payModeName;
        String input1, input2;
        Double money1, money2;

        payModeName = AppHelper.getPayModeLabel(binding.detailOneText.getHint().toString());

        input1 = binding.firstInput.getText().toString();
        money1 = StringUtils.parseDoubleObject(input1, null);
        if (money1 == null) {
            showToastMessage2(payModeName + "金额不能为空");
            return false;
        }
        if (money1 == 0 && !isZeroMoney) {
            showToastMessage2(payModeName + "金额不能为0");
            return false;
        }

        // Parsed in either mode but checked only in combined mode.
        input2 = binding.secondInput.getText().toString();
        money2 = StringUtils.parseDoubleObject(input2, null);

        if (isCombinedPay) {
            if (selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            } else {
                payModeName = AppHelper.getPayModeLabel(binding.detailTwoText.getHint().toString());
                if (money2 == null) {
                    showToastMessage2(payModeName + "金额不能为空");
                    return false;
                } else if (money2 == 0) {
                    showToastMessage2(payModeName + "金额不能为0");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With no submit started, printShopInfo runs; after a submit, the idle timer stopped in
        // init is started again.
        if (!isSubmitting) {
            SunmiPrinterManager.getInstance().printShopInfo();
        } else {
            IdleTimer.startIdleTimer();
        }
    }

    @Override
    public void showSale(Sale id) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("退货退款成功");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> {
            EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
            finish();
        });
        builder.cancelable(false);
        builder.build().show();

        // 打印小票
        PrinterFactory.create().queueSaleItem(id, docNo, DocMode.NORMAL);
    }

    @Override
    public void onSaleSubmitted(Sale sale, String docNo) {
        this.docNo = docNo;
        payPresenter.loadSale(sale.getId());
    }

    @Override
    public void onSzItemsLoaded(List<SaleSzItem> list, double totalMoney) {
        // do nothing
    }

    /**
     * Shows the message and re-enables submitting.
     */
    @Override
    public void showAlert(String message) {
        showToastMessage(message);
        isSubmitting = false;
    }

    /**
     * Order matters: presenters first, then order and member, whose absence shows an error and
     * stops setup. Then the total, then the rounding type, so that payMoney is set before it is
     * spoken. choosePayMode is deferred through post.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        returnPresenter = new SaleCheckoutPresenter(this, this);
        payPresenter = new SaleLoadPresenter(this, this);

        dgOrder = (Sale) getIntent().getSerializableExtra("DATA");
        if (dgOrder == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        binding.totalText.setText("导购:" + dgOrder.getDgCode() + "  " + dgOrder.getDgName());

        vip = VipDao.create().findById(dgOrder.getVipId());
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // Example: an extra of -35.5 gives a totalMoney of 35.5.
        totalMoney = DecimalUtils.abs(getIntent().getDoubleExtra("TOTAL_MONEY", 0D));
        binding.footerLabel.setText(DecimalUtils.formatNumber(totalMoney));

        // Without the rounding permission, rounding is fixed to BML and the field is locked.
        // Otherwise the tenant setting must hold a RoundType name and defaults to BML.
        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            setPayType(RoundType.BML);
            binding.quantityInput.setEnabled(false);
        } else {
            setPayType(RoundType.valueOf(TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ML_TYPE.name(), RoundType.BML.name())));
        }

        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(payMoney) + "元");

        post(this::choosePayMode);
    }

    /**
     * Applies a rounding type to totalMoney. For 123.45: BML and CUSTOM keep 123.45 with rounding
     * 0, MJF gives 123 with 0.45, MYJF gives 120 with 3.45, and MF gives 123.4 with 0.05. Any
     * other type keeps the current payMoney.
     */
    private void setPayType(RoundType type) {
        double money, mlMoney;
        payType = type;
        refreshPayDesc();
        switch (type) {
            case BML:
            case CUSTOM:
                money = totalMoney;
                break;
            case MJF: // 舍去角分
                money = Math.floor(totalMoney);
                break;
            case MYJF: // 舍去元角分
                money = Math.floor(totalMoney / 10) * 10;
                break;
            case MF: // 舍去分
                // Going through String.valueOf keeps the decimal digits as written before
                // truncating to one place; since the total is non-negative, ROUND_DOWN acts like
                // floor.
                money = new BigDecimal(String.valueOf(totalMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            default:
                money = payMoney;
        }

        mlMoney = DecimalUtils.subtract2(totalMoney, money);
        this.payMoney = money;
        this.mlMoney = mlMoney;
        // This setText fires onMlMoneyEtChanged, which refreshes the first amount; the field
        // mlMoney was already updated, so the chosen type is kept.
        binding.quantityInput.setText(DecimalUtils.formatNumber(mlMoney));
        isZeroMoney = payMoney == 0;
        updatePaymentText();
    }

    @Override
    public void onBizError(ApiResponse response) {
        isSubmitting = false;
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                finish();
            });
            builder.cancelable(false);
            builder.build().show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dg_return_submit;
    }

    // 根据会员信息预选支付方式
    private void choosePayMode() {
        // A member whose code is not "0000", who allows credit and whose operator holds VIP_SQ,
        // gets WZF when the balance is zero or more and SZ when it is negative. Everyone else gets
        // selectDefaultPayment.
        if (!"0000".equals(vip.getVipCode())) {
            if (vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                if (vip.getAccountBalance() >= 0) {
                    selectPayMode(PayMode.WZF);
                } else {
                    selectPayMode(PayMode.SZ);
                }
            } else {
                selectDefaultPayment();
            }
        } else {
            selectDefaultPayment();
        }
    }

    // 选择支付方式
    private void selectPayMode(PayMode type) {
        payBoxes.get(type.ordinal()).setChecked(true);
        binding.labelOneText.setText(payBoxes.get(type.ordinal()).getText());
        binding.detailOneText.setText(payBoxes.get(type.ordinal()).getText());
        binding.detailOneText.setHint(payBoxes.get(type.ordinal()).getHint());
        binding.firstInput.setText(DecimalUtils.formatNumber(totalMoney));
        selectedBoxes.add(payBoxes.get(type.ordinal()));

        binding.firstInput.setEnabled(false);
        keyboard.bindSpecialKeyListener();
        updatePaymentText();
    }

    // 默认支付方式
    private void selectDefaultPayment() {
        payBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedBoxes.add(payBoxes.get(PayMode.WZF.ordinal()));
        binding.labelOneText.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.detailOneText.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.detailOneText.setHint(payBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstInput.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstInput.setEnabled(false);
        keyboard.bindSpecialKeyListener();
        updatePaymentText();
    }

    /**
     * Checking a box adds it, and a third choice replaces the second and unchecks it. Example:
     * [A,B] plus C gives [A,C]. Unchecking a selected box re-checks it, so a selected mode can
     * only be replaced, never removed. With two boxes both amounts become editable and the
     * keyboard moves to the second.
     */
    private void updateSelectedPay(CheckBox checkBox, int id) {
        if (checkBox.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, checkBox);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, checkBox);
            } else if (selectedBoxes.size() == 2) {
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, checkBox);
            }
        } else {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                if (selectedBoxes.get(i).getId() == id) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }
        binding.detailOneText.setText(selectedBoxes.get(0).getText());
        binding.detailOneText.setHint(selectedBoxes.get(0).getHint());
        binding.firstInput.setText(StringUtils.defaultIfEmpty(binding.firstInput.getText().toString(), "0"));
        if (selectedBoxes.size() > 1) {
            // 显示右侧内容
            binding.detailOneText.setVisibility(View.VISIBLE);
            binding.rightContainer.setVisibility(View.VISIBLE);
            binding.detailTwoText.setText(selectedBoxes.get(1).getText());
            binding.detailTwoText.setHint(selectedBoxes.get(1).getHint());
            binding.secondInput.setText(StringUtils.defaultIfEmpty(binding.secondInput.getText().toString(), "0"));
            binding.firstInput.setEnabled(true);
            binding.secondInput.setEnabled(true);
            keyboard.attachEditTextAndFocus(binding.secondInput, true);
        } else {
            // 隐藏右侧内容
            binding.detailOneText.setVisibility(View.GONE);
            binding.rightContainer.setVisibility(View.GONE);
            binding.firstInput.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        }
    }
}
