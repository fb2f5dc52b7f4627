/*
 * Records a recharge for one VIP. A typed amount, a chosen pay mode and an optional remark become
 * an HYCZ sale with one payment record, which SalePresenter submits. While the user types, the
 * screen shows the balance after the recharge, and a second tap on an already selected payment
 * button can show the shop's QR code for that channel. The submitting flag stops the keyboard's OK
 * key from submitting twice; it is cleared on validation failure, alert, business error or
 * cancelled loading. On success a receipt is queued for printing and
 * ActivityNavigator.navigateResult is called with 112 and the VIP id.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.databinding.ActivityVipRechargeBinding;
import com.belmero.czb.hd.presenter4.SalePresenter;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.List;

public class VipRechargeActivity extends BaseActivity<ActivityVipRechargeBinding> implements PayView {

    private CustomKeyboard numberKeyboard;
    private Vip vip;
    private SalePresenter presenter;
    /**
     * Balance before the recharge; it is shown in noteView and added to the typed amount for
     * feeView.
     */
    private double accountBalance;

    private String remark;
    private TenantInfo tenantInfo;

    /**
     * Name of the chosen pay mode; it starts as WZF and is replaced by a radio button's hint when
     * that button is clicked.
     */
    private String payMode = PayMode.WZF.name();

    private boolean submitting = false;
    /**
     * Id of the last clicked payment button; a repeated click on the same id may open the QR
     * dialog.
     */
    private int checkedButtonId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // Cancelling the loading dialog ends the attempt, so OK can submit again.
        submitting = false;
    }

    @OnTextChanged(value = R.id.amountInput, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable mEditable) {
        DecimalInputFilter.limitTwoDecimals(mEditable);
        DecimalInputFilter.limitEditTextDecimals(binding.amountInput, 7);
        /**
         * 账户余额(充值前) 账户余额(充值后)
         */
        double settleMoney = StringUtils.parseDouble(mEditable.toString(), 0.00D);
        // Empty or unparseable text counts as 0, so feeView falls back to the current balance;
        // with a balance of 50 and "20.5" typed, it shows the sum 70.5 as formatted by
        // sumFixed2String.
        binding.feeView.setText(DecimalUtils.sumFixed2String(accountBalance, settleMoney));
    }

    @Override
    public void showAlert(String message) {
        // A message from the presenter ends the attempt, so the next OK press submits again.
        submitting = false;
        showToastMessage2(message);
    }

    @Override
    public void onSubmitSuccess(Sale mSale, String docId) {
        // The receipt is queued in normal mode with the submitted sale and the returned document
        // id.
        PrinterFactory.create().queueSaleJsReceipt(mSale, docId, DocMode.NORMAL);
        showToastMessage2("客户充值成功！");
        ActivityNavigator.navigateResult(this, 112,
                new String[]{"ID"}, new Object[]{vip.getId()});
    }

    @Override
    protected void init() {
        numberKeyboard = new CustomKeyboard(this, binding.keyboard, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.amountInput);
        // OK clears focus and starts a submit only when none is running, so repeated presses send
        // a single request.
        numberKeyboard.setOnOkClick(() -> {
            binding.amountInput.clearFocus();
            if (! submitting) {
                submitting = true;
                submitRecharge();
            }
        });
        // Regaining focus reattaches the keyboard to the amount field.
        binding.amountInput.setOnFocusChangeListener((view, b) -> {
            if (b) {
                numberKeyboard.attachEditText(binding.amountInput);
            }
        });

        binding.radioGroup.check(R.id.rb_wxpay);
        // The checkbox mirrors the saved JS print preference, which defaults to checked, and each
        // change is written straight back.
        binding.agreeCheck.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.agreeCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtils.put(PrintType.JS.getSpKey(), isChecked));
    }

    private void submitRecharge() {
        // A blank or unparseable amount gives null and is rejected just like zero; both paths
        // reset submitting so OK works again.
        Double mAmount = StringUtils.parseDoubleObject(binding.amountInput.getText().toString().trim(),
                null);
        // 判断付款金额不为0
        if (mAmount == null) {
            showToastMessage2("请输入充值金额！");
            submitting = false;
            return;
        } else if (mAmount == 0) {
            showToastMessage2("充值金额不能为0！");
            submitting = false;
            return;
        }

        /**
         * 产生会员充值单
         */
        Sale mSale = new Sale();
        mSale.setDocumentType(BillType.HYCZ.name());
        mSale.setVipId(vip.getId());
        mSale.setDescription(remark);

        // A single payment record carries the whole amount with the current pay mode, and
        // receivedMoney and payModes repeat those values on the sale.
        List<PaymentRecord> payRecList = new ArrayList<>(1);
        PaymentRecord mPayRecord = new PaymentRecord();
        mPayRecord.setPayMode(payMode);
        mPayRecord.setMoney(mAmount);
        payRecList.add(mPayRecord);
        mSale.setPayList(payRecList);

        mSale.setState(OrderState.NORMAL.code());
        mSale.setVipName(vip.getVipName());
        mSale.setReceivedMoney(mAmount);    // 付款金额=收款金额
        mSale.setPayModes(payMode);         // 付款方式

        presenter.submitSale(mSale);
    }

    @OnClick({R.id.payMode_wzf, R.id.rb_wxpay, R.id.rb_alipay,
            R.id.rb_ylkpay})
    public void onRadioClicked(View v) {
        RadioButton btn = (RadioButton) v;
        // The button's hint holds the pay-mode name, and its visible text becomes the amount
        // label.
        payMode = btn.getHint().toString();
        binding.amountHint.setText(btn.getText());

        // The first click on a button only selects it; a second click in a row, with tenant info
        // present, may show that channel's QR code, and payMode_wzf has no case, so it never gets
        // a link.
        if (tenantInfo != null && checkedButtonId == v.getId()) {
            String codeLinkUrl = "";
            switch (v.getId()) {
                case R.id.rb_wxpay:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                        codeLinkUrl = tenantInfo.getPersonalWechatCodeLinkUrl();
                    }
                    break;

                case R.id.rb_alipay:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                        codeLinkUrl = tenantInfo.getPersonalAlipayCodeLinkUrl();
                    }
                    break;

                case R.id.rb_ylkpay:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                        codeLinkUrl = tenantInfo.getPersonalYlkCodeLinkUrl();
                    }
                    break;
            }

            // The amount is checked before the link, so a missing or zero amount shows a toast
            // even for a channel that has no QR link.
            Double mAmount = StringUtils.parseDoubleObject(binding.amountInput.getText().toString().trim(),
                    null);
            // 判断付款金额不为0
            if (mAmount == null) {
                showToastMessage2("请填写充值金额");
                return;
            } else if (mAmount == 0) {
                showToastMessage2("充值金额不能为0！");
                return;
            }

            if (!TextUtils.isEmpty(codeLinkUrl)) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(VipRechargeActivity.this);
                builder.customView(R.layout.dialog_rmb_alipay_qr_code, false);
                MaterialDialog listener = builder.build();
                if (listener.getCustomView() != null) {
                    View contentView = listener.getCustomView();
                    TextView titleLabel = contentView.findViewById(R.id.text);
                    titleLabel.setText(btn.getText() + "收款" + ": " + DecimalUtils.formatNumber(mAmount));
                    ImageView qrCodeView = contentView.findViewById(R.id.codeImage);
                    // The QR image gets at least half the screen height before the link is loaded
                    // into it.
                    qrCodeView.setMinimumHeight(ScreenUtils.getScreenHeight(VipRechargeActivity.this) / 2);
                    ImageLoader.loadImage(this, codeLinkUrl, qrCodeView);
                    listener.show();
                }
            }
        }
        // The early returns above skip this line only when the stored id already equals v's id, so
        // the stored id stays correct.
        checkedButtonId = v.getId();
    }


    @OnClick({R.id.iv_back_action, R.id.iv_memo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_action:
                finish();
                break;

            case R.id.iv_memo:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("填写备注");
                builder.positiveText("确定");
                builder.negativeText("取消");
                // Cancel discards the remark, while the input callback, run on every change, keeps
                // remark in step with the text; the field allows up to 20 characters and opens
                // with the current remark.
                builder.onNegative((materialDialog, dialogAction) -> {
                    remark = null;
                });
                builder.alwaysCallInputCallback();
                builder.inputRange(0, 20);

                builder.input("备注", remark, (mDialog, e) -> {
                    remark = e.toString();
                });

                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
                });

                MaterialDialog dialog = builder.build();
                dialog.show();
                break;
        }
    }

    @Override
    protected void initData(Bundle b) {
        vip = (Vip) getIntent().getSerializableExtra("VIP");
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        presenter = new SalePresenter(this, this);
        // Tenant info may be absent, and in that case the QR branch in onRadioClicked never runs.
        tenantInfo = TenantInfoDao.getInstance().findFirst();

        accountBalance = vip.getAccountBalance() != 0 ? vip.getAccountBalance() : -vip.getAccountBalance();
        binding.noteView.setText(DecimalUtils.formatNumber(accountBalance));
        // Before any input, both labels show the same balance; afterTextChanged later replaces
        // feeView.
        binding.feeView.setText(DecimalUtils.formatNumber(accountBalance));
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void onBizError(ApiResponse resp) {
        // A business error ends the attempt and lets OK submit again.
        submitting = false;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        super.showToastMessage2(message);
    }
}
