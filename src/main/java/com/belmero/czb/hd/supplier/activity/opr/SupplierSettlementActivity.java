/*
 * Settles a supplier's outstanding debt. The supplier comes from the intent and is reloaded
 * through a presenter, which fills in the shown balance. The user enters a payment and a wipe
 * amount on a custom keypad, and the keypad's OK builds a settlement order with its payment
 * records and submits it. A date picker allows backdating within a window set by a system
 * parameter and the last clear time; picking a past date requests the balance as of that day. The
 * submitting flag blocks repeat submits and is cleared on every failure path, and on success the
 * order is printed and a result code chosen by skipMode is returned.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.SettlementTarget;
import com.belmero.czb.hd.presenter.SupplierPresenter;
import com.belmero.czb.hd.view.SupplierView;
import com.belmero.czb.hd.databinding.ActivitySupplierSettlementBinding;
import com.belmero.czb.hd.mvp.presenter.BalanceRequest;
import com.belmero.czb.hd.mvp.presenter.SupplyPresenter;
import com.belmero.czb.hd.mvp.view.SupplierBalanceView;
import com.belmero.czb.hd.mvp.view.SupplyRejectView;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SupplierSettlementActivity extends BaseActivity<ActivitySupplierSettlementBinding> implements SupplyRejectView, SupplierBalanceView, SupplierView {

    /**
     * Created in initData only when the intent carries a supplier; submitSettlement hands the
     * finished order to it.
     */
    private SupplyPresenter settlementPresenter; // 结算业务

    private BalanceRequest balancePresenter; // 供应商欠款

    private Supplier supplier;

    /**
     * Starts as the WZF name. The radio group listener overwrites it with the checked button's
     * hint, and it ends up in the payment record and in the order's pay modes.
     */
    private String payMode = PayMode.WZF.name();

    /**
     * Ordinal of a SettlementTarget taken from the SKIP_MODE extra, defaulting to
     * INFO_TO_SETTLEMENT; on success it chooses result code 112 or 113.
     */
    private int skipMode;

    private boolean submitting; // 防止重复提交

    /**
     * Null stands for today; it is set only when a past date is picked, and a non-empty value
     * other than today backdates the order.
     */
    private String clearDate; // 清账日期
    private String lastClearDate; // 可选的最早日期

    /**
     * Filled by the remark dialog and cleared by its negative button; it is sent as the order
     * description.
     */
    private String remark;

    private CustomKeyboard keyboard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_settlement;
    }

    @Override
    protected void init() {
        // The OK key clears focus first, then checks submitting so a second press while a submit
        // is pending does nothing. Every early return in submitSettlement resets the flag, and so
        // do the error callbacks.
        keyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        keyboard.bindSpecialKeyListener();
        keyboard.setOnOkClick(() -> {
            binding.etSettlementBalance.clearFocus();
            if (submitting) {
                return;
            }
            submitting = true;
            submitSettlement();
        });

        binding.rgPayMode.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton rb = findViewById(checkedId);
            // payMode comes from the button's hint and must hold a PayMode name. The visible
            // label only feeds tvPayMode.
            payMode = rb.getHint().toString();
            binding.tvPayMode.setText(rb.getText());
        });
        resetDateAndState();
        // Checking the default button fires the listener above, so payMode and the pay mode label
        // are set from that button and not only from the field initializer.
        binding.rgPayMode.check(R.id.rb_pay_wzf);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");
        // Without a supplier a data error dialog is shown and the presenters are never created.
        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        skipMode = getIntent().getIntExtra("SKIP_MODE", SettlementTarget.INFO_TO_SETTLEMENT.ordinal());

        // The not-cleared tip shows when the flag is null as well as when it is false.
        if (!NullableValues.getBooleanOrDefault(supplier.getDidBalanceClear(), false)) {
            binding.tvNotClearedTip.setVisibility(View.VISIBLE);
        }

        settlementPresenter = new SupplyPresenter(this, this);
        balancePresenter = new BalanceRequest(this, this);

        SupplierPresenter<SupplierView> p = new SupplierPresenter<>(this, this);
        // The reloaded supplier arrives in showSupplier, which refreshes the balance and computes
        // the earliest selectable date.
        p.loadSuppliers(supplier.getId());
    }

    /**
     * 监听编辑框焦点以弹出键盘
     */
    @OnFocusChange({R.id.et_settlement_balance, R.id.et_settlement_wipe})
    public void onFocusChanged(View view, boolean focus) {
        if(focus) {
            keyboard.attachEditText(((EditText) view));
        }
    }

    /**
     * Caps the payment at balance minus wipe. With balance 100 and wipe 0.5, typing 120 rewrites
     * the field to 99.5. The replace fires this watcher again, but then the value equals the limit
     * and nothing more changes. A non-numeric balance label parses as 0.
     */
    @OnTextChanged(value = R.id.et_settlement_balance, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable et) {
        DecimalInputFilter.limitTwoDecimals(et);
        String strBalance = binding.tvBalance.getText().toString();
        double dbBalance = StringUtils.parseDouble(strBalance, 0d);
        double dbPayValue = StringUtils.parseDouble(et.toString(), 0d);
        double dbWipe = StringUtils.parseDouble(binding.etSettlementWipe.getText().toString(), 0d);
        double diff = DecimalUtils.subtract2(dbBalance, dbWipe);
        if (dbPayValue > diff) {
            et.replace(0, et.length(), DecimalUtils.subtractFixed2String(dbBalance, dbWipe));
        }
    }

    /**
     * Caps the wipe at the balance and recomputes the payment. With balance 100, typing 150 shows
     * a toast, resets the wipe to 100 and sets the payment to 0. Setting the payment field fires
     * afterTextChanged, which reads the wipe field that has already been corrected.
     */
    @OnTextChanged(value = R.id.et_settlement_wipe, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDiscountChanged(Editable editable) {

        DecimalInputFilter.limitTwoDecimals(editable);

        String balance = binding.tvBalance.getText().toString();
        double dbBalance = StringUtils.parseDouble(balance, 0d);
        double dbWipeValue = StringUtils.parseDouble(editable.toString(), 0d);

        if (dbWipeValue > dbBalance) {
            showToastMessage2("抹零金额不能大于欠款");
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(dbBalance));
            dbWipeValue = dbBalance;
        }

        String result = DecimalUtils.formatNumber(DecimalUtils.subtract2(dbBalance, dbWipeValue));
        binding.etSettlementBalance.setText(result);
    }

    @OnClick({R.id.btn_return, R.id.btn_choice_date, R.id.btn_supply_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                this.finish();
                break;
            case R.id.btn_choice_date:
                // Without the BD permission the date button does nothing and shows no message.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.BD})) {
                    return;
                }
                showDatePicker();
                break;
            case R.id.btn_supply_remark:
                showRemarksDialog();
                break;
        }
    }

    private void showRemarksDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> remark = null);
        // With the input callback firing on each keystroke, remark follows the text as it is
        // typed, so dismissing the dialog by any route except the negative button keeps what was
        // typed.
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());

        // On any dismiss, the label and note icon turn accent-colored when a remark is present and
        // gray when it is empty.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable d = getResources().getDrawable(R.drawable.ic_note_16dp);
            if (!TextUtils.isEmpty(remark)) {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.colorAccent));
                d = DrawableTinter.tintDrawable(d, getResources().getColor(R.color.colorAccent));
            } else {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.gray));
                d = DrawableTinter.tintDrawable(d, getResources().getColor(R.color.gray));
            }
            binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        });

        builder.build().show();
    }

    private void showDatePicker() {
        // The fragment is created once and reused; later calls only update its current and
        // earliest dates.
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(clearDate, lastClearDate);
            dateDialog.setOnDateSetListener((year, month, day, date) -> {
                binding.tvDate.setText(date);
                // Choosing today clears clearDate and recomputes from the supplier's current
                // balance. Any other day requests the balance up to that day's end, and the answer
                // arrives in showBalance.
                if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    binding.tvDate.setTextColor(getResources().getColor(R.color.colorAccent));
                    clearDate = null;
                    refreshBalance();
                } else {
                    binding.tvDate.setTextColor(getResources().getColor(R.color.blue));
                    clearDate = date;
                    balancePresenter.requestBalance(supplier.getId(), DateUtils.endTime(date, true));
                }
            });
        } else {
            dateDialog.setTimes(clearDate, lastClearDate);
        }
        DialogUtils.showDialog(this, dateDialog);
    }

    private void submitSettlement() {

        // 欠款为0，不允许结算
        if (supplier.getAccountBalance() <= 0) {
            showToastMessage2("暂无应付欠款！");
            submitting = false;
            return;
        }

        // An empty payment field parses to null and is rejected below, while an empty wipe field
        // counts as 0.
        Double payValue = StringUtils.parseDoubleObject(binding.etSettlementBalance.getText().toString().trim(), null);
        double wipeValue = StringUtils.parseDouble(binding.etSettlementWipe.getText().toString().trim(), 0d);

        // 验证金额
        if (payValue == null) {
            showToastMessage2("请输入结算金额！");
            submitting = false;
            return;
        } else if (payValue == 0) {
            showToastMessage2("结算金额不能为0！");
            submitting = false;
            return;
        }

        // 保存单据
        SupplyOrder order = new SupplyOrder();
        order.setDocumentType(BillType.GSJS.name());
        order.setSupplierId(supplier.getId());
        order.setDescription(remark);

        /* 补单 */
        if (!TextUtils.isEmpty(clearDate) && !clearDate.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
            order.setCreatedTime(DateUtils.parse(clearDate, DateUtils.DateFormatType.ONLY_DAY));
            order.setBd(1);
        }

        List<PaymentRecord> payList = new ArrayList<>();

        // 如果有抹零
        if (wipeValue != 0) {
            PaymentRecord rdWipe = new PaymentRecord();
            rdWipe.setPayMode(PayMode.YH.name());
            rdWipe.setMoney(wipeValue);
            payList.add(rdWipe);
        }

        // 本单支付
        PaymentRecord rdPay = new PaymentRecord();
        rdPay.setPayMode(payMode);
        rdPay.setMoney(payValue);
        payList.add(rdPay);

        order.setPayList(payList);
        order.setState(OrderState.NORMAL.code());
        order.setSupplierName(supplier.getSupplierName());
        order.setActualPaidMoney(payValue);
        order.setPayDiscountMoney(wipeValue);
        order.setPayModes(payMode);

        settlementPresenter.submitSupply(order);
    }

    /**
     * 重设时间和状态
     */
    private void resetDateAndState() {
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        binding.tvDate.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
    }

    @Override
    public void showBalance(double balance) {

        // Clearing the fields fires both watchers; they see an empty balance, so no cap applies
        // while resetting.
        binding.tvBalance.setText(null);
        binding.etSettlementWipe.getText().clear();
        binding.etSettlementBalance.getText().clear();

        binding.etSettlementBalance.setEnabled(true);
        binding.etSettlementWipe.setEnabled(true);

        // 没有应付欠款，弹出提示框后恢复默认
        if (balance <= 0 || balance > supplier.getAccountBalance()) {
            binding.tvBalance.setText("");
            binding.etSettlementBalance.setEnabled(false);
            binding.etSettlementWipe.setEnabled(false);
            keyboard.bindSpecialKeyListener();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("所选日期无需结算");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                clearDate = null;
                binding.tvDate.setText(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
                binding.tvDate.setTextColor(getResources().getColor(R.color.colorAccent));
                refreshBalance();
            });
            builder.cancelable(false);
            builder.build().show();

        } else {
            // In the accepted case the payment field shows the dated balance but stays disabled,
            // so the user can only change it through the wipe field. The label is set before the
            // field so the payment cap uses the new balance.
            binding.tvDate.setText(clearDate);
            binding.etSettlementBalance.setEnabled(false);
            keyboard.attachEditTextAndFocus(binding.etSettlementWipe, true);
            binding.tvBalance.setText(DecimalUtils.formatAbs(balance, true));
            binding.etSettlementBalance.setText(DecimalUtils.formatAbs(balance, true));
        }
    }

    @Override
    public void showSupplier(Supplier supplier) {
        this.supplier = supplier;
        refreshBalance();

        // 可选的最早日期：回溯天数与上次清账时间取较晚者
        int days = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.JS_REJECT_TIME.code()), 100);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);

        if (supplier.getLastBalanceClearTime() == null) {
            lastClearDate = DateUtils.formatDate(calendar.getTime());
        } else {
            if (supplier.getLastBalanceClearTime().getTime() < calendar.getTimeInMillis()) {
                lastClearDate = DateUtils.formatDate(calendar.getTime());
            } else {
                lastClearDate = DateUtils.formatDate(supplier.getLastBalanceClearTime());
            }
        }
    }

    /**
     * Cancelled loading, business errors and alerts all end a pending submit, so OK works again.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;
        super.onBizError(response);
    }

    @Override
    public void showAlert(String message) {
        submitting = false;
        super.showAlert(message);
    }

    @Override
    public void showRejected(SupplyOrder order, String shopName) {// 打印
        // Runs on successful submission: the order is queued for printing and a success toast is
        // shown before the screen returns its result.
        PrinterFactory.create().queueSupplyJsBill(order, shopName, DocMode.NORMAL);
        showToastMessage2("供商结算成功！");
        // A screen opened from the supplier info view gets code 112 with the supplier ID; any
        // other skip mode gets 113 with no extras.
        if(skipMode == SettlementTarget.INFO_TO_SETTLEMENT.ordinal()) {// 从基础资料跳转而来
            ActivityNavigator.navigateResult(this, 112, new String[]{"ID"}, new Object[]{supplier.getId()});
        } else {
            ActivityNavigator.navigateResult(this, 113);
        }
    }

    /**
     * Created on first use by showDatePicker.
     */
    private DateOnceDialogFragment dateDialog;

    private void refreshBalance() {

        // Both fields are re-enabled first because showBalance may have disabled them.
        binding.etSettlementBalance.setEnabled(true);
        binding.etSettlementWipe.setEnabled(true);

        if (supplier.getAccountBalance() <= 0) {
            binding.tvBalance.setText("暂无应付欠款");
            binding.etSettlementBalance.setEnabled(false);
            binding.etSettlementWipe.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        } else {
            // The balance label is set before the payment field, so afterTextChanged caps the
            // filled-in payment against the new balance and not the old one.
            binding.tvBalance.setText(DecimalUtils.formatNumber(supplier.getAccountBalance()));
            binding.etSettlementBalance.setText(DecimalUtils.formatNumber(supplier.getAccountBalance()));
            keyboard.attachEditTextAndFocus(binding.etSettlementBalance, true);
        }
    }
}
