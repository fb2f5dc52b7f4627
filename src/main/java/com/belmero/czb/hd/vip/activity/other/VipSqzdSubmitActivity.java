/*
 * Settles a member's outstanding debt in one screen: the owed amount comes from the launching
 * intent, an optional discount typed on the custom keypad is subtracted from it to give the
 * received amount, and the keypad's OK key builds a Sale with its payment records and hands it to
 * SalePresenter. A sticky EventBus subscription supplies the list of Sale items, which is attached
 * to the submission unless the trial flag is set. The submitting flag is set before doSubmit runs
 * and is cleared on failed validation, cancelled loading, a business error or an alert, so only
 * one submission is in flight at a time. Tapping the same pay-mode button twice in a row shows the
 * tenant's collection QR code for the current received amount.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.databinding.ActivityVipSettlementBinding;
import com.belmero.czb.hd.presenter4.SalePresenter;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSqzdSubmitActivity extends BaseActivity<ActivityVipSettlementBinding> implements PayView {

    /**
     * Created at the end of initData, after the VIP check, with this activity passed in as its
     * PayView.
     */
    private SalePresenter presenter;
    private Vip vip;
    private TenantInfo tenantInfo;

    /**
     * Holds the hint text of the last tapped pay-mode button and is sent unchanged as
     * Sale.payModes and as the mode of the main PaymentRecord; RadioGroup.check in init does not
     * fire click listeners, so it stays WZF until a button is tapped.
     */
    private String payMode = PayMode.WZF.name(); // 默认未支付
    /**
     * Guards the OK key against a second submission while one is pending.
     */
    private boolean submitting = false;
    /**
     * Written live by the remark dialog and reset to null on cancel; becomes the Sale description.
     */
    private String remark;
    private CustomKeyboard numberKeyboard;

    /**
     * Read from the "DATA" intent extra; it is the upper bound for the discount and the starting
     * received amount.
     */
    private double owedAmount = 0;

    //试用-start
    private boolean isTry = false;
    /**
     * The two trial bounds are only used by doSubmit when isTry is true.
     */
    private String startTime;
    private String endTime;
    //试用-end

    //上次点击的支付方式
    private int lastCheckedId = -1;

    //销售列表
    private List<Sale> saleList = new ArrayList<>();


    /**
     * Points the shared keypad at whichever of the two fields gains focus; losing focus does
     * nothing, so the keypad stays on the last focused field.
     */
    @OnFocusChange(value = {R.id.et_settlement, R.id.et_clear_currency})
    public void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            numberKeyboard.attachEditText((EditText) view);
        }
    }

    /**
     * Recomputes the received amount on every discount edit; empty or unparsable text counts as 0,
     * so the received amount falls back to the full debt.
     */
    @OnTextChanged(value = R.id.et_clear_currency, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDiscountChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);

        double amount = StringUtils.parseDouble(editable.toString(), 0D);
        // 计算实收（抹零）
        double pay;

        // Example: owed 100 and 120 typed shows a toast and rewrites the field to 100; that
        // rewrite re-enters this watcher, which now takes the else branch and sets the received
        // amount to 0.
        if (amount > owedAmount) {
            showToastMessage2("优惠金额不能大于欠款");
            pay = owedAmount;
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(owedAmount));
        } else {
            pay = amount;
        }

        // Example: owed 100 and discount 30 put 100 − 30 into etMoney.
        binding.etMoney.setText(DecimalUtils.subtractFixed2String(owedAmount, pay));
    }


    /**
     * Because it is sticky, the last posted List<Sale> is delivered as soon as initData registers,
     * even if it was posted before this activity started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(List<Sale> saleList) {
        this.saleList = saleList;
    }

    @OnClick(value = {R.id.iv_back, R.id.txt_remark})
    public void onViewClicked(View view) {
        FastClickAspect aspect = FastClickAspect.getInstance();
        // Quick repeat taps are dropped here as well as by the binding's debouncing listener.
        if (!aspect.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.txt_remark:
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("填写备注");
                    builder.positiveText("确定");
                    builder.negativeText("取消");
                    // Cancelling discards the remark, including text already typed, since the
                    // input callback updates it on every keystroke.
                    builder.onNegative((dialog, which) -> remark = null);
                    builder.alwaysCallInputCallback();
                    // Limits the remark to at most 20 characters.
                    builder.inputRange(0, 20);
                    builder.input("备注", remark, (dialog, input) -> remark = input.toString());
                    // Runs after either button; shows the label and icon in the primary color when
                    // a remark is kept, gray otherwise.
                    builder.dismissListener(dialog -> {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_remark);
                        Drawable dr;
                        if (!TextUtils.isEmpty(remark)) {
                            binding.txtRemark.setTextColor(getResources().getColor(R.color.colorPrimary));
                            dr = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorPrimary));
                        } else {
                            binding.txtRemark.setTextColor(getResources().getColor(R.color.gray));
                            dr = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.gray));
                        }
                        binding.txtRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
                    });
                    builder.build().show();
                    break;
            }
        }
    }

    @OnClick(value = {R.id.rb_xjzf, R.id.rb_wxzf, R.id.rb_zfbzf, R.id.rb_yl})
    public void onRadioViewClicked(View view) {
        FastClickAspect aspect = FastClickAspect.getInstance();
        if (!aspect.isFastClick(view)) {
            RadioButton rb = (RadioButton) view;
            // The button's hint, not its label, is the value sent as the pay mode; the label only
            // goes to tvPayType.
            payMode = rb.getHint().toString();

            binding.tvPayType.setText(rb.getText());

            // The first tap on a button only records it at the end of this method; a second tap on
            // the same button opens the QR code. The cash button never gets a URL, so it never
            // shows one.
            if (tenantInfo != null && lastCheckedId == view.getId()) {
                String codeUrl = "";
                switch (view.getId()) {
                    case R.id.rb_wxzf:
                        // 微信
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                            codeUrl = tenantInfo.getPersonalWechatCodeLinkUrl();
                        }
                        break;
                    case R.id.rb_zfbzf:
                        // 支付宝
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                            codeUrl = tenantInfo.getPersonalAlipayCodeLinkUrl();
                        }
                        break;
                    case R.id.rb_yl:
                        // 银联
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                            codeUrl = tenantInfo.getPersonalYlkCodeLinkUrl();
                        }
                        break;
                }
                // The amount is checked only on this repeat tap; an empty or zero amount shows a
                // toast and returns without showing the code.
                Double pay = StringUtils.parseDoubleObject(binding.etMoney.getText().toString(), null);
                if (pay == null) {
                    showToastMessage2("请填写结算金额");
                    return;
                }

                if (pay == 0D) {
                    showToastMessage2("结算金额不能为0");
                    return;
                }

                // No dialog appears when the tenant has no URL configured for that mode.
                if (!TextUtils.isEmpty(codeUrl)) {
                    // 显示二维码
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.customView(R.layout.content_print_code, false);
                    MaterialDialog listener = builder.build();
                    if (listener.getCustomView() != null) {
                        View contentView = listener.getCustomView();
                        TextView textView = contentView.findViewById(R.id.text);
                        textView.setText(rb.getText() + "收款: " + DecimalUtils.formatNumber(pay));

                        ImageView imageView = contentView.findViewById(R.id.code_image);
                        // Gives the code image at least half the screen height before the image is
                        // loaded into it.
                        imageView.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 2);
                        ImageLoader.loadImage(this, codeUrl, imageView);
                        listener.show();
                    }
                }
            }
            lastCheckedId = view.getId();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_settlement;
    }

    @Override
    protected void init() {

        binding.noticeText.setText("选单结算");

        // Received is derived from the discount in afterDiscountChanged and is never typed.
        binding.etMoney.setEnabled(false);

        numberKeyboard = new CustomKeyboard(this, binding.viewKeyboard, NumberSize.NUMBER_LARGE);
        numberKeyboard.bindSpecialKeyListener();
        // Clearing focus first leaves no field attached when the keypad finishes; submitting is
        // set before doSubmit, which must reset it on every early exit.
        numberKeyboard.setOnOkClick(() -> {
            binding.etMoney.clearFocus();
            if (submitting) {
                return;
            }
            submitting = true;
            doSubmit();
        });

        binding.rgPayType.check(R.id.rb_wxzf);

        // 是否有抹零权限
        boolean canML = PermissionUtils.hasPermission(false, Permission.SALE_ML);
        // Without the SALE_ML permission the discount cannot be edited, so doSubmit reads it as
        // empty and sends no discount record.
        if (!canML) {
            binding.etDiscount.setEnabled(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registering here delivers any sticky sale list straight away.
        EventBus.getDefault().register(this);

        //vip
        vip = (Vip) getIntent().getSerializableExtra("VIP");
        // Without a VIP the error dialog is shown and setup stops, leaving presenter and
        // tenantInfo unset.
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        //欠款
        owedAmount = getIntent().getDoubleExtra("DATA", 0D);
        binding.tvArrearsNum.setText(DecimalUtils.formatNumber(owedAmount));
        // The received amount starts at the full debt, so submitting with no discount settles
        // everything owed.
        binding.etMoney.setText(DecimalUtils.formatNumber(owedAmount));

        //判断是不是试用
        isTry = getIntent().getBooleanExtra("IS_TRY", false);
        startTime = getIntent().getStringExtra("START_TIME");
        endTime = getIntent().getStringExtra("END_TIME");

        presenter = new SalePresenter(this, this);
        // Takes the first stored tenant record; when it is null the QR-code branch is skipped.
        tenantInfo = TenantInfoDao.getInstance().findFirst();
    }

    /**
     * Reads the discount (blank counts as 0) and the received amount, validates the latter, then
     * builds the Sale and its payment records.
     */
    private void doSubmit() {
        double amount = StringUtils.parseDouble(binding.etDiscount.getText().toString().trim(), 0D);
        Double code = StringUtils.parseDoubleObject(binding.etMoney.getText().toString(), null);

        if (code == null) {
            showToastMessage2("请填写结算金额");
            submitting = false;
            return;
        }

        if (code == 0D) {
            showToastMessage2("结算金额不能为0");
            submitting = false;
            return;
        }

        Sale sale = new Sale();
        sale.setVipId(vip.getId());
        sale.setVipName(vip.getVipName());
        sale.setDocumentType(BillType.HYXDJS.name());
        sale.setDescription(remark);
        sale.setState(OrderState.NORMAL.code());
        sale.setReceivedMoney(code);
        sale.setPayDiscountMoney(amount);
        sale.setPayModes(payMode);

        //是否有试用
        if (isTry) {
            sale.setSt(DateUtils.startTime(startTime));
            sale.setEt(DateUtils.endTime(endTime, true));
        }

        List<PaymentRecord> payList = new ArrayList<>();
        // Example: owed 100 with discount 30 gives a YH record of 30 followed by a record of 70 in
        // the chosen mode; with no discount only the second record is sent.
        if (amount != 0D) {
            PaymentRecord payment1 = new PaymentRecord();
            payment1.setPayMode(PayMode.YH.name());
            payment1.setMoney(amount);
            payList.add(payment1);
        }

        PaymentRecord payment = new PaymentRecord();
        payment.setPayMode(payMode);
        payment.setMoney(code);
        payList.add(payment);

        sale.setPayList(payList);

        //销售列表的赋值
        if (!isTry) {
            // Trial settlements go without the sale list from the sticky event.
            sale.setSaleList(saleList);
        }

        presenter.submitSale(sale);
    }


    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // Cancelling the loading dialog allows another submission.
        submitting = false;
    }

    @Override
    public void onSubmitSuccess(Sale sale, String printData) {
        // submitting is not reset here because the activity finishes right after printing and
        // posting the settlement event.
        PrinterFactory.create().queueSaleJsStatement(sale, printData, DocMode.NORMAL);
        showToastMessage2("结算成功！");
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT);
        finish();
    }

    @Override
    public void onBizError(ApiResponse errorResponse) {
        // Resets the guard, then posts a different event and finishes once the alert is dismissed.
        submitting = false;
        showAlertOnDismiss(errorResponse.getMessage(), dialog -> {
            EventBus.getDefault().post(BusEvent.EVENT_HANDLE_VIP_PAY_DOC);
            finish();
        });
    }

    @Override
    public void showAlert(String message) {
        // Any alert shown through this view also ends the pending submission.
        submitting = false;
        super.showAlert(message);
    }

}
