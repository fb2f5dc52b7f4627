/*
 * Settles a supplier's outstanding balance. The owed amount, the supplier and a trial flag arrive
 * as intent extras, and the selected orders arrive as a sticky EventBus list. The user enters a
 * rounding discount, which lowers the read-only settlement amount. Pressing OK on the custom
 * keyboard builds a SupplyOrder with one or two payment records and passes it to SupplyPresenter.
 * Its callbacks then end the flow: showRejected on success, onBizError or showAlert on failure.
 * The submitting flag blocks double submission: it is set before submitting and cleared by the
 * validation failures, showAlert, onBizError and a cancelled loading.
 */
package com.belmero.czb.hd.supplier.activity.other;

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
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityVipSettlementBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.mvp.presenter.SupplyPresenter;
import com.belmero.czb.hd.mvp.view.SupplyRejectView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商选单结算
 */
public class SupplierSqzdSubmitActivity extends BaseActivity<ActivityVipSettlementBinding> implements SupplyRejectView {

    // 选中的单据
    private List<SupplyOrder> supplyList = new ArrayList<>();

    // 欠款金额
    private double arrears = 0;
    // 客商
    private Supplier supplier;
    // 自定义键盘
    private CustomKeyboard customKeyboard;
    // 结算方式
    private String payMode = PayMode.WZF.name();
    // 是否是试用结算
    private boolean isTry;
    // 提交结算
    private SupplyPresenter presenter;
    // 是否正在处理中
    private boolean submitting = false;
    // 备注
    private String remark;
    /**
     * Trial period bounds from the START_TIME and END_TIME extras; they reach the order's st and
     * et only when isTry is set.
     */
    private String startTime;
    private String endTime;

    /**
     * Cancelling the loading dialog re-enables submission, so the keyboard's OK key can submit
     * again.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    /**
     * Runs after each edit of the discount field. It trims input to two decimals, caps it at the
     * arrears and shows arrears minus discount in the settlement field. Example with arrears 100:
     * input 3.5 gives 100 − 3.5 = 96.5; input 120 shows a toast, the text becomes 100 and the
     * settlement becomes 100 − 100.
     */
    @OnTextChanged(value = R.id.et_clear_currency, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDiscountChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);

        // 限制抹零金额不能大于欠款
        double mlMoney = StringUtils.parseDouble(s.toString(), 0);
        // Replacing the text here fires this watcher again. The second pass sees a value equal to
        // the arrears, so the cap does not trigger a second time.
        if (mlMoney > this.arrears) {
            showToastMessage2("抹零金额不能大于欠款");
            s.replace(0, s.length(), DecimalUtils.formatNumber(this.arrears));
            mlMoney = this.arrears;
        }

        // 重新计算结算金额
        binding.etMoney.setText(DecimalUtils.subtractFixed2String(this.arrears, mlMoney));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_settlement;
    }

    @Override
    protected void init() {
        // Reuses the VIP settlement layout with relabelled texts. The settlement amount is
        // disabled because it is always derived from the arrears and the discount.
        binding.noticeText.setText("选单结算");
        binding.etMoney.setEnabled(false);
        binding.tvAmount.setText("抹零");

        // The keyboard's OK key is the submit trigger. The submitting check drops repeat presses
        // until a failure path clears the flag.
        customKeyboard = new CustomKeyboard(this, binding.viewKeyboard, NumberSize.NUMBER_LARGE);
        customKeyboard.bindSpecialKeyListener();
        customKeyboard.setOnOkClick(() -> {
            binding.etMoney.clearFocus();
            if (submitting) {
                return;
            }
            submitting = true;
            submitSettlement();
        });

        binding.rgPayType.check(R.id.rb_wxzf);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call made at the start of initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 来自EventBus的消息
     *
     * @param data 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(List<SupplyOrder> data) {
        // Because the subscription is sticky, an order list posted before this screen opened is
        // delivered as soon as initData registers. A later post replaces the list.
        this.supplyList = data;
    }

    /**
     * Whichever of the two fields gains focus becomes the custom keyboard's input target; losing
     * focus changes nothing.
     */
    @OnFocusChange({R.id.et_settlement, R.id.et_clear_currency})
    public void onFocusChanged(View view, boolean focused) {
        if (focused) {
            customKeyboard.attachEditText((EditText) view);
        }
    }

    /**
     * The radio button's hint holds the pay-mode code stored in payMode, and its visible text is
     * copied to the pay-type label.
     */
    @OnClick({R.id.rb_xjzf, R.id.rb_wxzf, R.id.rb_zfbzf, R.id.rb_yezf})
    public void onRadioViewClicked(View view) {
        RadioButton radioButton = (RadioButton) view;
        payMode = radioButton.getHint().toString();
        binding.tvPayType.setText(radioButton.getText());
    }

    /**
     * Data的时候需要传入这几个值
     * DATA ---> 欠款金额
     * SUPPLIER ---> 客商
     * IS_TRY ---> 是否是试用结算
     * START_TIME --> 试用开始时间
     * END_TIME --> 试用结束时间
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration happens first, so the unregister in onDestroy is matched even when the
        // supplier check returns early.
        EventBus.getDefault().register(this);
        this.supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");
        // Without a supplier, the error dialog is shown, and the arrears, trial settings and
        // presenter stay at their defaults.
        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // Arrears default to 0 when DATA is absent. The settlement field starts at the full
        // arrears, meaning no discount.
        this.arrears = getIntent().getDoubleExtra("DATA", 0);
        binding.tvArrearsNum.setText(DecimalUtils.formatNumber(arrears));
        binding.etMoney.setText(DecimalUtils.formatNumber(arrears));

        this.isTry = getIntent().getBooleanExtra("IS_TRY", false);
        this.startTime = getIntent().getStringExtra("START_TIME");
        this.endTime = getIntent().getStringExtra("END_TIME");

        this.presenter = new SupplyPresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.txt_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_remark:
                // alwaysCallInputCallback updates remark on every keystroke, so the typed text is
                // kept however the dialog closes, except that the negative button clears it. The
                // input length range is 0–20.
                new MaterialDialog.Builder(this)
                        .title("填写备注")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onNegative((dialog, which) -> this.remark = null)
                        .alwaysCallInputCallback()
                        .inputRange(0, 20)
                        .input("备注", remark, (dialog, input) -> this.remark = input.toString())
                        .dismissListener(dialog -> {
                            // On dismiss, the remark label and its icon take the theme colour when
                            // a remark exists and the muted text colour otherwise.
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_to_select_vip);
                            if (!TextUtils.isEmpty(remark)) {
                                binding.txtRemark.setTextColor(getResources().getColor(R.color.common_theme_2));
                                drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.common_theme_2));
                            } else {
                                binding.txtRemark.setTextColor(getResources().getColor(R.color.common_text_3));
                                drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.common_text_3));
                            }
                            binding.txtRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        })
                        .build()
                        .show();
        }
    }

    /**
     * Validates the settlement amount, then builds the settlement order from the supplier, remark,
     * amounts and pay mode. A null or zero amount shows a toast and clears submitting so the user
     * can retry.
     */
    private void submitSettlement() {
        // 抹零金额
        double deductionAmount = StringUtils.parseDouble(binding.etDiscount.getText().toString().trim(), 0);
        // 实付(结算金额)
        Double actualPaid = StringUtils.parseDoubleObject(binding.etMoney.getText().toString(), null);
        if (actualPaid == null) {
            showToastMessage2("请填写结算金额");
            submitting = false;
            return;
        } else if (actualPaid == 0) {
            showToastMessage2("结算金额不能为0");
            submitting = false;
            return;
        }

        SupplyOrder order = new SupplyOrder();
        // 客商信息
        order.setSupplierId(supplier.getId());
        order.setSupplierName(supplier.getSupplierName());
        // 组单的单据类型是  供应商结算
        order.setDocumentType(BillType.GSXDJS.name());
        // 备注
        order.setDescription(remark);
        // 单据状态
        order.setState(OrderState.NORMAL.code());
        // 金额
        order.setActualPaidMoney(actualPaid);
        order.setPayDiscountMoney(deductionAmount);
        // 单个支付方式
        order.setPayModes(payMode);

        // 试用时间
        if (isTry) {
            // Only trial settlements carry the start and end times, converted by DateUtils.
            order.setSt(DateUtils.startTime(startTime));
            order.setEt(DateUtils.endTime(endTime, true));
        }

        // 结算方式
        List<PaymentRecord> payList = new ArrayList<>();
        // A discount record with pay mode YH is added only for a non-zero discount, followed by
        // the chosen pay mode for the paid amount. For example, discount 3.5 with 96.5 paid gives
        // two records; discount 0 gives one.
        if (deductionAmount != 0) {
            PaymentRecord discountRecord = new PaymentRecord();
            discountRecord.setPayMode(PayMode.YH.name());
            discountRecord.setMoney(deductionAmount);
            payList.add(discountRecord);
        }
        PaymentRecord record = new PaymentRecord();
        record.setPayMode(payMode);
        record.setMoney(actualPaid);
        payList.add(record);
        order.setPayList(payList);

        // 非试用结算才有表单
        if (!isTry) {
            // Trial settlements send no selected orders.
            order.setSupplyList(supplyList);
        }
        // The outcome comes back through showRejected, onBizError or showAlert.
        presenter.submitSupply(order);
    }

    @Override
    public void showToastMessage(String msg) {
        super.showToastMessage2(msg);
    }

    @Override
    public void showAlert(String msg) {
        // Clearing submitting lets the user retry after the alert.
        submitting = false;
        super.showAlert(msg);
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
    public void showRejected(SupplyOrder data, String msg) {
        // Success path: queues a print of the returned order, posts the select-settlement event
        // and closes the screen. submitting stays set while the screen finishes.
        PrinterFactory.create().queueSupplyJsBill(data, msg, DocMode.NORMAL);
        showToastMessage2("结算成功！");
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT);
        finish();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // A business error re-enables submission. Dismissing its alert posts the supplier
        // pay-document event and closes the screen.
        submitting = false;
        showAlertOnDismiss(response.getMessage(), dialog -> {
            EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC);
            finish();
        });
    }
}
