/*
 * Takes payment for a Dg order passed in the intent under "DATA". initData loads the Sale, its Vip
 * and the total, applies an erase mode, then posts checkCredit to preselect credit or unpaid. The
 * operator picks one pay mode, or two with the combine box, and edits amounts on a CustomKeyboard;
 * the keyboard's OK key runs validateInput and then submitSale, which builds a new Sale and hands
 * it to SaleCheckoutPresenter. On success, onSaleSubmitted keeps the token and asks
 * SaleLoadPresenter to reload the sale, and showSale queues it for printing and finishes. The
 * submitting flag is shared by the OK handler, the credit-limit dialog, the error callbacks and
 * onDestroy to block a second submission.
 */
package com.belmero.czb.hd.dg.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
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
import com.belmero.czb.hd.sale.presenter.SaleCheckoutPresenter;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleView;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityDgSubmitBinding;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.IdleTimer;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DgSubmitActivity extends BaseActivity<ActivityDgSubmitBinding> implements SaleView, SaleDetailView {

    /**
     * First TenantInfo row, read in initData; when it is null, onViewClicked skips the amount
     * checks and the QR code dialog and only applies the selection.
     */
    private TenantInfo tenantInfo;

    /**
     * Keys are PayMode ordinals. SparseArray keeps its keys sorted, so valueAt loops visit the
     * boxes in ordinal order, not in the order they were put.
     */
    private SparseArray<CheckBox> payModeBoxes = new SparseArray<>(5);

    /**
     * Chosen pay modes in order: index 0 pairs with inputField2 and valueView5, index 1 with
     * inputField3 and valueView6. In combined mode updateComboSelection keeps it at two entries or
     * fewer.
     */
    List<CheckBox> selectedBoxes = new ArrayList<>(); // 支付方式

    boolean combinedPay = false; // 是否为组合支付

    /**
     * Amount taken off totalMoney, so mlMoney plus payAmount equals totalMoney. onMlMoneyEtChanged
     * compares the typed value against it to detect a manual edit, and submitSale sends it as the
     * sale's erase money.
     */
    private double mlMoney = 0; // 抹零金额

    /**
     * Set by the OK key, or by the positive button of the over-limit dialog, before submitSale. It
     * is cleared on failed validation, business error, alert, cancelled loading and the dialog's
     * negative button. onDestroy reads it to choose between printShopInfo and restarting the idle
     * timer.
     */
    private boolean submitting = false; // 是否确定收款

    /**
     * Amount due after erasing. It is set by applyEraseMode and onMlMoneyEtChanged, spoken in
     * initData and passed to the printer manager by refreshPayText.
     */
    private double payAmount; // 实际应收

    /**
     * True only when payAmount is exactly 0. It lets validateInput accept a zero in the first
     * amount field, for example after the whole total is erased.
     */
    private boolean zeroAllowed = false; // 是否允许收款金额为0
    private RoundType eraseMode; // 抹零模式

    private SaleCheckoutPresenter submitPresenter;

    private SaleLoadPresenter printPresenter;

    /**
     * Token handed to onSaleSubmitted; showSale passes it to PrinterFactory together with the
     * reloaded sale.
     */
    private String submitToken;

    private Vip vip;
    private Sale saleDocument;
    private String remark;

    /**
     * Order total from the intent extra TOTAL_MONEY, defaulting to 0. It is the upper bound for
     * the erase field and the amount each single-mode selection writes into inputField2.
     */
    double totalMoney;

    /**
     * Intent extra IS_VALIDATE_PRIME_PRICE, forwarded unchanged to the checkout presenter.
     * onBizError picks its message by whether this is empty.
     */
    private String validatePrimePrice;  // 是否检测毛利

    private CustomKeyboard keypad;

    TextWatcher moneyWatcher = new DgSubmitPriceWatcher(this);

    TextWatcher discountWatcher = new DgSubmitQuantityWatcher(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dg_submit;
    }

    @Override
    protected void init() {
        // The idle timer stays stopped while this screen is open; onDestroy restarts it only if a
        // submission was in flight.
        IdleTimer.stopIdleTimer();

        SunmiPrinterManager.getInstance().applySettings();

        // Boxes are keyed by PayMode ordinal so selectPayMode and selectUnpaid can find them by
        // enum.
        payModeBoxes.put(PayMode.XJ.ordinal(), binding.checkBox5); // 现金
        payModeBoxes.put(PayMode.WZF.ordinal(), binding.checkBox4); // 未支付
        payModeBoxes.put(PayMode.ZFB.ordinal(), binding.checkBox1); // 支付宝
        payModeBoxes.put(PayMode.YLK.ordinal(), binding.checkBox3); // 银联卡
        payModeBoxes.put(PayMode.SZ.ordinal(), binding.checkBox2); // 赊账

        // -----------------------------------------------------------
        // 键盘
        keypad = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        // inputField2 is the first amount field; the other two fields become keyboard targets only
        // when they get focus.
        keypad.attachEditText(binding.inputField2);
        // OK key: the submitting flag drops repeated presses while a submission is running.
        // validateInput also returns false when it has opened the over-limit dialog, whose
        // positive button sets the flag again and calls submitSale itself.
        keypad.setOnOkClick(() -> {
            if (submitting) {
                return;
            }

            submitting = true;

            if (validateInput()) {
                submitSale();
            } else {
                // Cleared so the operator can correct the input and press OK again.
                submitting = false;
            }
        });

        // 实收金额
        binding.inputField2.setOnFocusChangeListener((v, hasFocus) -> {
            // In single mode, or combined mode with only one box chosen, the field stays read-only
            // and only the special-key listener is bound. With two combined modes the field
            // becomes the keyboard target so the split can be typed.
            if (hasFocus) {
                if (!combinedPay) {
                    keypad.bindSpecialKeyListener();
                } else {
                    if (selectedBoxes.size() == 1) {
                        keypad.bindSpecialKeyListener();
                    } else {
                        keypad.attachEditTextAndFocus(binding.inputField2, true);
                    }
                }
            }
        });
        binding.inputField2.addTextChangedListener(moneyWatcher);

        // 组合支付二
        binding.inputField3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keypad.attachEditTextAndFocus(binding.inputField3, true);
            }
        });
        binding.inputField3.addTextChangedListener(discountWatcher);

        // 抹零
        binding.inputField1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keypad.attachEditTextAndFocus(binding.inputField1, true);
            }
        });

        // -----------------------------------------------------------

        // 支付方式
        binding.checkBox5.setOnClickListener(this::onViewClicked);
        binding.checkBox4.setOnClickListener(this::onViewClicked);
        binding.checkBox3.setOnClickListener(this::onViewClicked);
        binding.checkBox2.setOnClickListener(this::onViewClicked);
        binding.checkBox1.setOnClickListener(this::onViewClicked);
    }

    /**
     * Clears focus from the three fields, so the focus listeners run afresh when a field is
     * focused again after a mode change.
     */
    private void clearEditFocus() {
        binding.inputField1.clearFocus();
        binding.inputField2.clearFocus();
        binding.inputField3.clearFocus();
    }

    /**
     * 刷新抹零描述
     */
    private void refreshEraseDesc() {
        // The description is hidden for BML and CUSTOM, so it is shown only for the fixed rounding
        // modes.
        binding.valueView3.setText(eraseMode.getDesc());

        if (Objects.equals(eraseMode, RoundType.BML) || Objects.equals(eraseMode, RoundType.CUSTOM)) {
            binding.valueView3.setVisibility(View.GONE);
        } else {
            binding.valueView3.setVisibility(View.VISIBLE);
        }
    }

    private void showEraseDialog() {
        // On the first open eraseMode may still be null, so BML is preselected; the chosen mode is
        // applied, and then the keyboard moves to the erase field.
        RoundType roundType = eraseMode != null ? eraseMode : RoundType.BML;
        EraseDialogFragment eraseDialog = EraseDialogFragment.newInstance(roundType.name());

        eraseDialog.setListener((dialogFragment, roundMode) -> {
            applyEraseMode(roundMode);
            keypad.attachEditTextAndFocus(binding.inputField1, true);
        });

        DialogUtils.showDialog(this, eraseDialog);
    }

    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean checked) {
        binding.valueView6.setText("选择支付方式");
        binding.valueView6.setHint("");
        clearEditFocus();

        if (checked) {
            binding.valueView1.setText("组合支付");
            combinedPay = true;

            selectedBoxes.clear();
            for (int i = 0; i < payModeBoxes.size(); i++) {
                final CheckBox box = payModeBoxes.valueAt(i);
                if (box.isChecked()) {
                    selectedBoxes.add(box);
                    break;
                }
            }

            binding.valueView5.setText(selectedBoxes.get(0).getText()); // 组合支付一
            binding.valueView5.setHint(selectedBoxes.get(0).getHint());
            // An empty amount becomes "0", so the field always holds a number once combined mode
            // starts.
            binding.inputField2.setText(StringUtils.defaultIfEmpty(binding.inputField2.getText().toString(), "0"));

            keypad.bindSpecialKeyListener();

            // Both amount fields stay disabled until updateComboSelection adds a second mode and
            // enables them.
            binding.inputField2.setEnabled(false);
            binding.inputField3.setEnabled(false);
            binding.valueView5.setVisibility(View.VISIBLE);
            binding.contentLayout4.setVisibility(View.VISIBLE);
        } else {
            combinedPay = false;
            binding.inputField3.setText("");
            binding.valueView5.setVisibility(View.GONE);
            binding.contentLayout4.setVisibility(View.GONE);

            // 恢复支付模式
            for (int i = 0; i < payModeBoxes.size(); i++) {
                CheckBox box = payModeBoxes.valueAt(i);
                if (box.getId() == selectedBoxes.get(0).getId()) {
                    box.setChecked(true);
                    binding.valueView1.setText(box.getText());
                    binding.valueView5.setText(box.getText());
                    binding.valueView5.setHint(box.getHint());
                    binding.inputField2.setText(DecimalUtils.formatNumber(totalMoney));
                } else {
                    box.setChecked(false);
                }
            }
            // The list is emptied here, and the next box click fills it again.
            selectedBoxes.clear();

            binding.inputField2.setEnabled(false);
            binding.inputField3.setEnabled(false);
            keypad.bindSpecialKeyListener();
        }

        refreshPayText();
    }

    @OnClick({R.id.btn_config_erase, R.id.btn_erase, R.id.btn_remark, R.id.btn_submit_sale_cancel})
    public void onClicked(View view) {
        // Repeated taps within the FastClickAspect window are dropped.
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_config_erase: // 配置抹零
                // Without the SALE_ML permission the click does nothing further.
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) return;
                clearEditFocus();

                // Erases the whole total. mlMoney is set before setText, so onMlMoneyEtChanged
                // sees no change and keeps CUSTOM and the visible label. Example: total 35.6 gives
                // erase 35.6, payAmount 0 and zeroAllowed true.
                eraseMode = RoundType.CUSTOM;
                refreshEraseDesc();
                mlMoney = totalMoney;
                binding.inputField1.setText(DecimalUtils.formatNumber(mlMoney));
                setEraseVisible(true);
                break;
            case R.id.btn_erase: // 抹零
                // Same SALE_ML gate as the configure button; the dialog's choice goes through
                // applyEraseMode.
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) return;
                clearEditFocus();

                showEraseDialog();
                break;
            case R.id.btn_remark: // 备注
                showRemarkDialog();
                break;
            case R.id.btn_submit_sale_cancel: // 取消收款
                finish();
                break;
        }
    }

    /**
     * Remark editor with 0 to 20 characters. alwaysCallInputCallback makes the input callback run
     * on every change, so remark follows the text as it is typed, and the negative button sets it
     * back to null.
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

        // On any dismiss, the subtitle and its pencil icon are tinted one colour when a remark
        // exists and another when it is empty.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_write_24);
            Drawable newDrawable;

            if (!TextUtils.isEmpty(remark)) {
                binding.subtitleView.setTextColor(getResources().getColor(R.color._2798D3));
                newDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color._2798D3));
            } else {
                binding.subtitleView.setTextColor(getResources().getColor(R.color._757575));
                newDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color._757575));
            }

            binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, newDrawable, null);
        });

        builder.build().show();
    }

    /**
     * 加载成功 打印单据
     */
    @Override
    public void showSale(Sale sale) {
        // 打印
        PrinterFactory.create().queueSaleItem(sale, submitToken, DocMode.NORMAL);
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
        finish();
    }

    @Override
    public void onSzItemsLoaded(List<SaleSzItem> arrayList, double remainCredit) {

    }

    @OnTextChanged(value = R.id.input_field1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);

        // 判断输入金额是否超过总金额
        double money = StringUtils.parseDouble(editable.toString(), 0D);
        if (money > totalMoney) {
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(totalMoney));
            binding.inputField1.setSelection(editable.length());
            money = totalMoney;
        }

        binding.inputField2.setText(DecimalUtils.subtractFixed2String(totalMoney, money));

        // A value different from mlMoney means the operator typed it, so the preset label is
        // hidden and the mode becomes CUSTOM. applyEraseMode and the configure button set mlMoney
        // first, so this branch is skipped for them.
        if (mlMoney != money) {
            setEraseVisible(false);
            if (eraseMode != RoundType.CUSTOM) {
                eraseMode = RoundType.CUSTOM;
                refreshEraseDesc();
            }
        }

        // 抹零
        mlMoney = money;
        payAmount = DecimalUtils.subtract2(totalMoney, money);
        zeroAllowed = payAmount == 0D;
        refreshPayText();
    }

    public void onViewClicked(View view) {
        // CheckBox click handler. The try block may return early or show a toast, but the finally
        // block still applies the selection. The pay text is refreshed only when refreshText was
        // set.
        binding.inputField2.clearFocus();
        binding.inputField3.clearFocus();

        final CheckBox checkBox = (CheckBox) view;

        // 仅在跳过收款码或正常处理完收款码时刷新支付显示
        boolean refreshText = false;

        try {
            // No tenant info, or a box that reads checked, skips the amount checks and the QR code
            // and goes straight to the finally block with a refresh.
            if (tenantInfo == null || checkBox.isChecked()) {
                refreshText = true;
                return;
            }

            // Picks the amount that belongs to the clicked mode. With two combined modes, a match
            // on the first uses inputField2, a match on the second uses inputField3, and no match
            // yields "", which fails the parse below.
            String moneyText; // 收款金额

            // 单一支付
            if (!combinedPay) {
                moneyText = binding.inputField2.getText().toString();
            } else {
                if (selectedBoxes.size() > 1) {
                    CheckBox checkBox1 = selectedBoxes.get(0);
                    if (checkBox.getHint().equals(checkBox1.getHint())) {
                        moneyText = binding.inputField2.getText().toString();
                    } else {
                        moneyText = "";
                    }

                    CheckBox checkBox2 = selectedBoxes.get(1);
                    if (checkBox.getHint().equals(checkBox2.getHint())) {
                        moneyText = binding.inputField3.getText().toString();
                    }
                } else {
                    moneyText = binding.inputField2.getText().toString();
                }
            }

            // A missing or zero amount shows a toast and leaves refreshText false, although the
            // finally block still changes the selection.
            Double checkMoney = StringUtils.parseDoubleObject(moneyText, null);
            if (checkMoney == null) {
                showToastMessage2("请填写" + checkBox.getText() + "金额");
                return;
            }

            if (checkMoney == 0D) {
                showToastMessage2("金额不能为0");
                return;
            }

            // 加载url
            String codeUrl = "";
            // The QR code URL comes from tenantInfo by view id; a box without a case, or an empty
            // URL, shows no dialog.
            switch (view.getId()) {
                case R.id.check_box1: // 支付宝
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                        codeUrl = tenantInfo.getPersonalAlipayCodeLinkUrl();
                    }
                    break;
                case R.id.check_box3: // 银联卡
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                        codeUrl = tenantInfo.getPersonalYlkCodeLinkUrl();
                    }
                    break;
                case R.id.check_box4: // 微信
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                        codeUrl = tenantInfo.getPersonalWechatCodeLinkUrl();
                    }
                    break;
            }

            // dialogShowing blocks a second QR code dialog until the dismiss listener clears it.
            if (!TextUtils.isEmpty(codeUrl) && !dialogShowing) {
                dialogShowing = true;

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.customView(R.layout.dialog_qrcode_show, false);
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
                    dialogShowing = false;
                });

                MaterialDialog dialog = builder.build();

                // The dialog is shown only when its custom view was inflated. The image is at
                // least half the screen height, and the URL is loaded into it through ImageLoader.
                if (dialog.getCustomView() != null) {
                    View contentView = dialog.getCustomView();
                    TextView textView = contentView.findViewById(R.id.text);
                    textView.setText(checkBox.getText() + "收款: " + moneyText);

                    ImageView qrCodeImg = contentView.findViewById(R.id.img_qrcode);
                    qrCodeImg.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 2);

                    ImageLoader.loadImage(this, codeUrl, qrCodeImg);
                    dialog.show();
                }
            }

            refreshText = true;
        } finally {
            // The selection is applied even when validation failed above: combined mode goes
            // through updateComboSelection, single mode through selectPayModeById.
            if (combinedPay) { // 组合支付
                updateComboSelection(checkBox, view.getId());
            } else {
                selectPayModeById(view.getId());
            }

            if (refreshText) {
                refreshPayText();
            }
        }
    }

    /**
     * Single-mode selection: only the box with this id stays checked, the combined row is hidden,
     * and selectedBoxes holds just that box. The amount is reset to totalMoney and kept read-only.
     */
    private void selectPayModeById(int viewId) {
        CheckBox selected = null;
        for (int i = 0; i < payModeBoxes.size(); i++) {
            final CheckBox box = payModeBoxes.valueAt(i);
            if (box.getId() == viewId) {
                box.setChecked(true);
                selected = box;
            } else {
                box.setChecked(false);
            }
        }

        binding.contentLayout4.setVisibility(View.GONE); // 隐藏组合布局
        selectedBoxes.clear();
        if (selected != null) {
            selectedBoxes.add(selected);
            binding.valueView1.setText(selected.getText().toString());
            binding.valueView5.setText(selected.getText().toString());
            binding.valueView5.setHint(selected.getHint());
        }

        binding.inputField2.setText(DecimalUtils.formatNumber(totalMoney));
        binding.inputField2.setEnabled(false);
        keypad.bindSpecialKeyListener();
    }

    /**
     * 加载单据数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both the missing-document and missing-vip paths show an error dialog and return before
        // the presenters, the erase mode or the credit check are set up.
        saleDocument = (Sale) getIntent().getSerializableExtra("DATA");

        // 数据错误
        if (saleDocument == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        binding.labelView1.setText("导购:" + saleDocument.getDgCode() + "  " + saleDocument.getDgName());

        // The customer is looked up by the sale's vip id; checkCredit and validateInput
        // dereference vip, so it must be found here.
        vip = VipDao.create().findById(saleDocument.getVipId());
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        validatePrimePrice = getIntent().getStringExtra("IS_VALIDATE_PRIME_PRICE");
        totalMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0);
        binding.valueView8.setText(DecimalUtils.formatNumber(Double.valueOf(totalMoney)));

        tenantInfo = TenantInfoDao.getInstance().findFirst();

        submitPresenter = new SaleCheckoutPresenter(this, this);
        printPresenter = new SaleLoadPresenter(this, this);

        // 设置抹零
        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            applyEraseMode(RoundType.BML);
            binding.inputField1.setEnabled(false);
        } else {
            // 金额为负时不抹零
            if (totalMoney < 0) {
                applyEraseMode(RoundType.BML);
                binding.valueView2.setEnabled(false);
                binding.labelView2.setEnabled(false);
                binding.inputField1.setEnabled(false);
                keypad.bindSpecialKeyListener();
            } else {
                // The tenant's stored ML_TYPE is parsed with RoundType.valueOf, so it must be an
                // exact RoundType name; BML is used when nothing is stored.
                applyEraseMode(RoundType.valueOf(TenantConfigDao.getInstance()
                        .getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name())));
            }
        }

        // Spoken after applyEraseMode, so the announced amount is already net of the erase.
        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(payAmount) + "元");

        DgSubmitActivity activity = this;
        // Posted to the handler so the credit check and its dialog run after initData has
        // returned.
        handler.post(() -> activity.checkCredit());
    }

    /**
     * 检测赊账
     */
    private void checkCredit() {
        // 编码为0000的客户不能赊账
        if (!"0000".equals(vip.getVipCode())) {
            // 无赊账权限 默认未支付
            if (vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                showCreditDialog();
            } else {
                selectUnpaid();
            }
        } else {
            selectUnpaid();
        }
    }

    private void showCreditDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        // The dialog cannot be cancelled, so one of SZ or WZF is always preselected through
        // selectPayMode.
        builder.onPositive((dialog, which) -> selectPayMode(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((dialog, which) -> selectPayMode(PayMode.WZF));
        builder.cancelable(false);

        MaterialDialog dialog = builder.build();
        AppHelper.applyDialogButtonStyle(dialog);
        dialog.show();
    }


    /**
     * Unlike selectPayModeById, this checks the box and appends it to selectedBoxes without
     * unchecking the other boxes or clearing the list.
     */
    private void selectPayMode(PayMode payMode) {
        // 选择支付方式
        payModeBoxes.get(payMode.ordinal()).setChecked(true);

        binding.valueView1.setText(payModeBoxes.get(payMode.ordinal()).getText());
        binding.valueView5.setText(payModeBoxes.get(payMode.ordinal()).getText());
        binding.valueView5.setHint(payModeBoxes.get(payMode.ordinal()).getHint());

        binding.inputField2.setText(DecimalUtils.formatNumber(totalMoney));
        selectedBoxes.add(payModeBoxes.get(payMode.ordinal()));

        binding.inputField2.setEnabled(false);
        keypad.bindSpecialKeyListener();

        refreshPayText();
    }

    /**
     * The SZ box is disabled here, so credit cannot be picked later for this sale; WZF becomes the
     * preselected single mode with the full total.
     */
    private void selectUnpaid() {
        payModeBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payModeBoxes.get(PayMode.WZF.ordinal()).setChecked(true); // 未支付

        selectedBoxes.add(payModeBoxes.get(PayMode.WZF.ordinal()));
        binding.valueView1.setText(payModeBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.valueView5.setText(payModeBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.valueView5.setHint(payModeBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.inputField2.setText(DecimalUtils.formatNumber(totalMoney));
        binding.inputField2.setEnabled(false);

        keypad.bindSpecialKeyListener();
        refreshPayText();
    }

    /**
     * @param submitToken 提交单据成功后，打印所需的令牌
     */
    @Override
    public void onSaleSubmitted(Sale saleDocument, String submitToken) {
        this.submitToken = submitToken;

        // 加载单据
        printPresenter.loadSale(saleDocument.getId());
    }

    /**
     * 应用抹零模式
     */
    private void applyEraseMode(RoundType eraseMode) {
        this.eraseMode = eraseMode;

        // 隐藏抹零
        setEraseVisible(false);

        // 刷新抹零描述
        refreshEraseDesc();

        switch (eraseMode) {
            case BML: // 不抹零
                payAmount = totalMoney;
                break;
            case MF: // 抹分
                // String.valueOf feeds BigDecimal the decimal text, so 123.45 truncates to 123.4
                // and not from its binary approximation.
                payAmount = new BigDecimal(String.valueOf(totalMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF: // 抹角分
                payAmount = Math.floor(totalMoney);
                break;
            case MYJF: // 抹元角分
                payAmount = Math.floor(totalMoney / 10D) * 10D;
                break;
            case CUSTOM:
                payAmount = totalMoney;
                break;
        }

        // mlMoney is set before the erase field's setText, so onMlMoneyEtChanged sees an equal
        // value and does not switch the mode to CUSTOM.
        mlMoney = DecimalUtils.subtract2(totalMoney, payAmount);
        binding.inputField1.setText(DecimalUtils.formatNumber(mlMoney));
        zeroAllowed = payAmount == 0D;
        refreshPayText();
    }

    /**
     * 刷新显示的支付方式和应收金额
     */
    private void refreshPayText() {
        // Combined mode joins the chosen labels with "+", so two boxes labelled A and B give
        // "A+B"; single mode uses valueView5's text. The amount passed is payAmount, not the typed
        // split.
        StringBuilder builder = new StringBuilder();

        if (combinedPay) {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                builder.append(selectedBoxes.get(i).getText());
                if (i != selectedBoxes.size() - 1) {
                    builder.append("+");
                }
            }
        } else {
            builder.append(binding.valueView5.getText());
        }

        SunmiPrinterManager.getInstance().printText(builder.toString(), DecimalUtils.formatNumber(payAmount));
    }

    /**
     * Shows labelView3 only after the configure-erase button; every mode change and manual erase
     * edit hides it.
     */
    private void setEraseVisible(boolean visible) {
        if (visible) {
            binding.labelView3.setVisibility(View.VISIBLE);
        } else {
            binding.labelView3.setVisibility(View.GONE);
        }
    }

    /**
     * A checked box is added as the first or second mode; with two already chosen it replaces the
     * second, whose box is unchecked. Example: [ZFB, XJ] plus YLK gives [ZFB, YLK]. An unchecked
     * box that is already in the list is checked again, so a chosen mode cannot be removed by
     * tapping it.
     */
    private void updateComboSelection(CheckBox selectedBox, int viewId) {
        if (selectedBox.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, selectedBox);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, selectedBox);
            } else if (selectedBoxes.size() == 2) {
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, selectedBox);
            }
        } else {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                if (selectedBoxes.get(i).getId() == viewId) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }

        // selectedBoxes.get(0) requires at least one chosen mode at this point.
        binding.valueView5.setText(selectedBoxes.get(0).getText()); // 组合支付一
        binding.valueView5.setHint(selectedBoxes.get(0).getHint());
        binding.inputField2.setText(StringUtils.defaultIfEmpty(binding.inputField2.getText().toString(), "0"));

        // With two modes both amount fields are enabled, an empty second amount defaults to "0",
        // and the keyboard moves to inputField3; with one mode the second row is hidden.
        if (selectedBoxes.size() > 1) {
            binding.valueView5.setVisibility(View.VISIBLE);
            binding.contentLayout4.setVisibility(View.VISIBLE);

            binding.valueView6.setText(selectedBoxes.get(1).getText());
            binding.valueView6.setHint(selectedBoxes.get(1).getHint());
            binding.inputField3.setText(StringUtils.defaultIfEmpty(binding.inputField3.getText().toString(), "0"));

            binding.inputField2.setEnabled(true);
            binding.inputField3.setEnabled(true);
            keypad.attachEditTextAndFocus(binding.inputField3, true);
        } else {
            binding.valueView5.setVisibility(View.GONE);
            binding.contentLayout4.setVisibility(View.GONE);

            binding.inputField2.setEnabled(false);
            keypad.bindSpecialKeyListener();
        }
    }

    /**
     * Checks run in order: the first amount is required and may be 0 only when zeroAllowed;
     * combined mode needs exactly two modes and a non-zero second amount; then the credit limit is
     * checked. Returning false with the over-limit dialog open leaves the decision to that
     * dialog's buttons.
     */
    private boolean validateInput() {
        // The hint holds the PayMode name, which is also sent as the payment record's pay mode.
        String payMode = AppHelper.getPayModeLabel(binding.valueView5.getHint().toString());
        Double payMoney = StringUtils.parseDoubleObject(binding.inputField2.getText().toString(), null);

        if (payMoney == null) {
            showToastMessage2(payMode + "金额不能为空");
            return false;
        }

        if (payMoney == 0 && !zeroAllowed) {
            showToastMessage2(payMode + "金额不能为0");
            return false;
        }

        Double payMoney2 = StringUtils.parseDoubleObject(binding.inputField3.getText().toString(), null);

        if (combinedPay) {
            // 验证组合框长度
            if (selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }

            String payMode2 = AppHelper.getPayModeLabel(binding.valueView6.getHint().toString());
            if (payMoney2 == null) {
                showToastMessage2(payMode2 + "金额不能为空");
                return false;
            }

            if (payMoney2 == 0) {
                showToastMessage2(payMode2 + "金额不能为0");
                return false;
            }
        }

        // 有赊账金额
        int creditIndex = -1;
        for (int i = 0; i < selectedBoxes.size(); i++) {
            CheckBox checkBox = selectedBoxes.get(i);
            if (PayMode.SZ.name().equals(checkBox.getHint().toString())) {
                creditIndex = i;
                break;
            }
        }

        if (creditIndex != -1) {
            // The credit amount is read from the field that pairs with SZ's position: inputField2
            // for index 0, inputField3 for index 1.
            Double creditMoney = 0D;
            if (creditIndex == 0) {
                creditMoney = payMoney;
            } else if (creditIndex == 1) {
                creditMoney = payMoney2;
            }

            // 欠款超过上限时需确认
            if (NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0D) != 0D
                    && DecimalUtils.sum(Double.valueOf(-vip.getAccountBalance().doubleValue()), creditMoney)
                    > vip.getMaxCredit()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("当前客户赊账已超过设置上限 是否继续？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    submitting = true;
                    submitSale();
                });
                builder.negativeText("取消");
                builder.onNegative((dialog, which) -> submitting = false);
                builder.cancelable(false);
                builder.build().show();
                return false;
            }
        }

        return true;
    }

    private void submitSale() {
        // Each line is copied into a new SaleDetailInfo with the id, product, counts, price and
        // money; the product weight is copied only for WEIGHT products, and null weights and
        // counts become 0.
        List<SaleDetailInfo> details = new ArrayList<>();
        for (SaleDetailInfo d : saleDocument.getProductList()) {
            SaleDetailInfo detail = new SaleDetailInfo();
            detail.setId(d.getId());
            detail.setProductId(d.getProductId());

            if (ProductKind.of(d.getSaleMode()) == ProductKind.WEIGHT) {
                detail.setProductWeight(NullableValues.getDoubleOrDefault(d.getProductWeight(), 0D));
            }

            detail.setPackageWeight(d.getPackageWeight());
            detail.setProductCount(NullableValues.getDoubleOrDefault(d.getProductCount(), 0D));
            detail.setSaleMode(d.getSaleMode());
            detail.setProductPrice(d.getProductPrice());
            detail.setSaleMoney(d.getSaleMoney());
            details.add(detail);
        }

        Sale sale = new Sale();
        // The new sale is typed XS and refers back to the Dg order through setDgOrderId.
        sale.setDocumentType(BillType.XS.name());
        sale.setDgOrderId(saleDocument.getId());
        sale.setVipId(vip.getId());
        sale.setMlMoney(mlMoney);

        // 支付明细
        List<PaymentRecord> paymentRecords = new ArrayList<>();
        // The first payment record is always added, even at 0. The second is added only in
        // combined mode with a non-zero amount.
        PaymentRecord record = new PaymentRecord();
        record.setPayMode(binding.valueView5.getHint().toString());
        record.setMoney(StringUtils.parseDouble(binding.inputField2.getText().toString(), 0D));
        paymentRecords.add(record);

        if (combinedPay) { // 组合支付
            double payAmount2 = StringUtils.parseDouble(binding.inputField3.getText().toString(), 0D);
            if (payAmount2 != 0D) {
                PaymentRecord secondRecord = new PaymentRecord();
                secondRecord.setPayMode(binding.valueView6.getHint().toString());
                secondRecord.setMoney(payAmount2);
                paymentRecords.add(secondRecord);
            }
        }

        sale.setPayList(paymentRecords);
        sale.setProductList(details);
        sale.setDescription(remark);
        sale.setState(OrderState.NORMAL.code());

        // The result comes back through onSaleSubmitted or onBizError.
        submitPresenter.submitSale(sale, validatePrimePrice);
    }

    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;

        ErrorCode code = ErrorCode.of(response.getCode());
        if (code == ErrorCode.SYNC_OUT_ERROR || code == ErrorCode.SYNC_OUT_STATE_ERROR
                || code == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content(TextUtils.isEmpty(validatePrimePrice) ? "操作失败 请重新操作" : "单据异常 请作废单据后重新操作");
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
    public void showAlert(String message) {
        super.showAlert(message);
        submitting = false;
    }

    /**
     * Set while the payment QR code dialog is open and cleared by its dismiss listener.
     */
    protected boolean dialogShowing = false;

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!submitting) {
            SunmiPrinterManager.getInstance().printShopInfo();
        } else {
            IdleTimer.startIdleTimer();
        }
    }
}
