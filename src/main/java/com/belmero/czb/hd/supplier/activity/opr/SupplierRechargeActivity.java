/*
 * Lets the user enter a prepaid amount for a supplier passed in the intent, pick a payment mode
 * and an optional remark, and submit it through SupplyPresenter as a supply order with one
 * payment. initData reads the supplier and negates its account balance. init wires the custom
 * keyboard, the payment radio group and the saved checkbox state. Each edit of the amount
 * refreshes the total as balance plus amount. The submitting flag is set when the keyboard's OK is
 * pressed and blocks repeat submits until a validation failure, an alert, a business error or a
 * cancelled loading clears it. Button clicks pass a fast-click check before reaching the click
 * body.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySupplierRechargeBinding;
import com.belmero.czb.hd.mvp.presenter.SupplyPresenter;
import com.belmero.czb.hd.mvp.view.SupplyRejectView;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商充值界面
 */
public class SupplierRechargeActivity extends BaseActivity<ActivitySupplierRechargeBinding> implements SupplyRejectView {

    /**
     * Stays null when the intent has no "SUPPLIER" extra; submitRecharge and showRejected read its
     * ID and name.
     */
    private Supplier supplier;
    /**
     * Written by the remark dialog and set back to null when the dialog is cancelled; sent as the
     * order description.
     */
    private String remark;
    /**
     * Negated account balance, so an account balance of -50 is held here as 50.
     */
    private double balance;
    /**
     * Holds the checked radio button's hint once init has run; WZF is only the value before the
     * first check.
     */
    private String payMode = PayMode.WZF.name();
    private CustomKeyboard numberKeyboard;
    private SupplyPresenter presenter;
    /**
     * True while a submit is in progress; each path that ends a submit without success sets it
     * back to false.
     */
    private boolean submitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_recharge;
    }

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // A cancelled loading means the request was dropped, so the user may submit again.
        submitting = false;
    }

    /**
     * Runs after each edit of amount_input. Both decimal filters run before the text is parsed, so
     * the parsed value matches what is left in the field.
     */
    @OnTextChanged(value = R.id.amount_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.amountInput, 7);
        // Empty or unparsable text counts as 0.0: with balance 50, an empty field shows the sum 50
        // and typing 20 shows the sum 70.
        double amount = StringUtils.parseDouble(s.toString(), 0.0);
        binding.totalText.setText(DecimalUtils.sumFixed2String(balance, amount));
    }

    @Override
    public void showToastMessage(String msg) {
        super.showToastMessage2(msg);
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
    public void showRejected(SupplyOrder order, String error) {
        // Success path: queues a print of the order, shows a toast and returns a result carrying
        // the supplier ID; submitting is not cleared here.
        PrinterFactory.create().queueSupplyItem(order, error, DocMode.NORMAL);
        showToastMessage2("供商预付成功！");

        ActivityNavigator.navigateResult(this, 112,
                new String[]{"ID"}, new Object[]{supplier.getId()});
    }

    @Override
    public void showAlert(String error) {
        // An alert ends the submit, so the OK key is enabled again.
        submitting = false;
        showToastMessage2(error);
    }

    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;
        super.onBizError(response);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");

        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);

        } else {

            presenter = new SupplyPresenter(this, this);
            // An account balance of -120 becomes 120, and both texts below start from it because
            // the amount field is still empty.
            balance = -supplier.getAccountBalance();

            binding.remarkText.setText(DecimalUtils.formatNumber(balance));
            binding.totalText.setText(DecimalUtils.formatNumber(balance));
        }
    }

    @Override
    protected void init() {

        numberKeyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.amountInput);
        numberKeyboard.setOnOkClick(() -> {

            // Focus is cleared before the guard, so even an ignored second press takes focus off
            // the field.
            binding.amountInput.clearFocus();

            // The flag is set before submitting, so a second OK during a pending request returns
            // here.
            if (submitting) return;
            submitting = true;

            submitRecharge();
        });

        binding.paymentGroup.setOnCheckedChangeListener((radioGroup, id) -> {

            RadioButton btn = findViewById(id);
            // The mode code comes from the button's hint, while its visible label is copied to
            // balanceText.
            payMode = btn.getHint().toString();
            binding.balanceText.setText(btn.getText());
        });

        // 为输入meditText添加焦点事件
        binding.amountInput.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                // Reattaches the keyboard each time the field gains focus.
                numberKeyboard.attachEditText(binding.amountInput);
            }
        });

        // Called after the listener is registered, so this first check already sets payMode and
        // balanceText from rb_other.
        binding.paymentGroup.check(R.id.rb_other);

        // The checkbox state is stored under the JS print key, defaults to true and is saved again
        // on every change.
        binding.agreeCheckBox.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.agreeCheckBox.setOnCheckedChangeListener((v, checked) ->
                SpUtils.put(PrintType.JS.getSpKey(), checked));
    }

    @OnClick({R.id.backButton, R.id.remarkButton})
    public void onViewClicked(View view) {
        // Builds a join point from the static signature and the clicked view, then hands it with
        // the FastClickAspect instance to the around method.
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        onViewClickedAround(this, view, clickPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) clickPoint);
    }

    // 快速重复点击时不处理
    private static final void onViewClickedAround(SupplierRechargeActivity activity, View view, JoinPoint clickPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        View clickedView = null;
        // Takes the first View argument; if there is none, null is passed to isFastClick.
        for (Object arg : proceedingPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, clickPoint);
        }
    }

    private static final void onViewClickedBody(SupplierRechargeActivity activity, View view, JoinPoint clickPoint) {
        switch (view.getId()) {

            // 返回
            case R.id.backButton:
                activity.finish();
                break;

            // 备注操作
            case R.id.remarkButton:

                // alwaysCallInputCallback makes the input callback store the remark on every
                // keystroke. The remark is limited to 0–20 characters and the field is prefilled
                // with the current remark. Cancel sets it back to null.
                new MaterialDialog.Builder(activity)
                        .title("填写备注")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onNegative((dialog, which) -> activity.remark = null)
                        .alwaysCallInputCallback()
                        .inputRange(0, 20)
                        .input("备注", activity.remark, (dialog, input) -> activity.remark = input.toString())
                        .dismissListener((DialogInterface.OnDismissListener) dialog -> { })
                        .build()
                        .show();
                break;

            default:
                break;
        }
    }

    /**
     * 提交充值信息
     */
    private void submitRecharge() {

        // A null default tells empty or unparsable input apart from an explicit 0.
        Double amount = StringUtils.parseDoubleObject(binding.amountInput.getText().toString(), null);
        if (amount == null) {
            showToastMessage2("请输入预付金额！");
            submitting = false;
            return;
        }

        // A zero amount is rejected separately from a missing one; both clear submitting so the
        // user can retry.
        if (amount == 0) {
            showToastMessage2("预付金额不能为0！");
            submitting = false;
            return;
        }

        SupplyOrder order = new SupplyOrder();
        order.setDocumentType(BillType.GSYF.name());
        order.setSupplierId(supplier.getId());
        order.setDescription(remark);

        // 支付方式
        List<PaymentRecord> paymentList = new ArrayList<>();
        // The whole amount goes into one payment record in the chosen mode, and payModes below
        // repeats that mode.
        PaymentRecord record = new PaymentRecord();
        record.setPayMode(payMode);
        record.setMoney(amount);

        paymentList.add(record);
        order.setPayList(paymentList);

        // 正常状态
        order.setState(OrderState.NORMAL.code());
        order.setSupplierName(supplier.getSupplierName());
        // 金额
        order.setActualPaidMoney(amount);
        order.setPayModes(payMode);

        presenter.submitSupply(order);
    }

    /**
     * Set once in the static block when the class loads, before any click can call onViewClicked.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("SupplierRechargeActivity.java", SupplierRechargeActivity.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onViewClicked",
                        "com.belmero.czb.hd.supplier.activity.opr.SupplierRechargeActivity",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                117);
    }
}
