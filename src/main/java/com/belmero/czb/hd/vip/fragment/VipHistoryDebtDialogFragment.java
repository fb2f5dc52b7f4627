/*
 * Records a customer's historical debt in a dialog. It shows the negated account balance, takes an
 * amount typed on a custom numeric keypad and submits a sale of document type HYQK through
 * SalePresenter. The submitting flag blocks a second submission until a failure path clears it,
 * either through validation in submit, the presenter callbacks onBizError and showAlert, or a
 * loading-cancel bus event. On success it queues a print, posts a customer-changed event and
 * closes. It registers with EventBus in initData and unregisters in onDestroy, and the remark
 * typed in a MaterialDialog is kept in a field until submission.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipHistoryDebtBinding;
import com.belmero.czb.hd.presenter4.SalePresenter;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户历史欠款弹框页面
 */
public class VipHistoryDebtDialogFragment extends BaseDialogFragment<DialogVipHistoryDebtBinding> implements PayView {

    /**
     * Customer read from the "VIP" argument; when it is null, initData shows a data error dialog
     * and dismisses before anything else uses it.
     */
    private Vip vip;

    /**
     * Created in initData only after the vip null check, so submit and the presenter callbacks
     * assume a customer is present.
     */
    private SalePresenter presenter;

    /**
     * Optional note from the remark dialog; the negative button clears it, and it is sent as the
     * sale description.
     */
    private String remark;
    private CustomKeyboard numberKeypad;
    /**
     * Used both for the single payment record and for the sale's payModes, so the two always
     * match.
     */
    private String payMode = PayMode.SZ.name();
    /**
     * Set true before submit runs and cleared by each failure path; it is not cleared on success
     * because the dialog then dismisses.
     */
    private boolean submitting = false;

    public static VipHistoryDebtDialogFragment newInstance(Vip vip) {
        Bundle args = new Bundle();
        args.putSerializable("VIP", vip);
        VipHistoryDebtDialogFragment historyDebtDialogFragment = new VipHistoryDebtDialogFragment();
        historyDebtDialogFragment.setArguments(args);
        return historyDebtDialogFragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // cancel button, the data error callback or a successful submit.
        setCancelable(false);
        if (arguments != null) {
            this.vip = (Vip) arguments.getSerializable("VIP");
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_history_debt;
    }

    @Override
    public void initViews() {
        this.numberKeypad = new CustomKeyboard(activity, ( binding).keyboardView, NumberSize.NUMBER_LARGE);
        // The keypad's OK key is the only trigger for submit, and it is ignored while a submission
        // is pending.
        numberKeypad.setOnOkClick(() -> {
            if (!submitting) {
                submitting = true;
                submit();
            }
        });
        // The print checkbox state is persisted under the PrintType.JS key, defaults to true and
        // is written back on every change.
        binding.paidCheckBox.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.paidCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.put(PrintType.JS.getSpKey(), isChecked));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the null check so that the unconditional unregister in onDestroy
        // matches a registration even when vip is missing.
        EventBus.getDefault().register(this);
        if (vip == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        presenter = new SalePresenter(this, activity);
        binding.saveText.setText("客户: " + vip.getVipName());
        // The balance is negated so that a debt stored as negative shows as positive; for example,
        // a balance of -150 displays as 150 in both header fields.
        binding.headerSubtitleText.setText(DecimalUtils.formatNumber(-this.vip.getAccountBalance().doubleValue()));
        binding.headerTitleText.setText(DecimalUtils.formatNumber(-this.vip.getAccountBalance().doubleValue()));
        // Input focus starts on remarkEdit, the same field that submit parses as the debt amount.
        numberKeypad.attachEditTextAndFocus(binding.remarkEdit, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent msg) {
        // A cancelled loading indicator ends the pending submission so the OK key works again.
        if (msg == BusEvent.EVENT_LOADING_CANCEL) {
            this.submitting = false;
        }
    }

    @OnClick({R.id.cancelButton, R.id.remarkButton})
    public void onViewClicked(View view) {
        // ignore repeated clicks
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancelButton:
                this.dismissAllowingStateLoss();
                break;
            case R.id.remarkButton:
                new MaterialDialog
                        .Builder(activity)
                        .title("填写备注")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onNegative((dialog, which) -> remark = null)
                        .alwaysCallInputCallback()
                        .inputRange(0, 20)
                        .input("备注", remark, (dialog, input) -> remark = input.toString())
                        .dismissListener((DialogInterface.OnDismissListener) dialog -> {
                            // Runs after either button, so the label always reflects whether a
                            // remark is stored.
                            if (TextUtils.isEmpty(remark)) {
                                binding.amountText.setText("添加备注");
                                binding.amountText.setTextColor(getResources().getColor(R.color.gray_9));
                            } else {
                                binding.amountText.setText("查看备注");
                                binding.amountText.setTextColor(getResources().getColor(R.color.teal_2));
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    @OnFocusChange(R.id.amountEdit)
    public void onFocusedChanged(View view, boolean focused) {
        // Only gaining focus retargets the keypad, and losing focus leaves it attached.
        if (focused) {
            numberKeypad.attachEditTextAndFocus((EditText) view, true);
        }
    }

    @OnTextChanged(value = R.id.amountEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // The text is trimmed to two decimals before parsing, so the header sum never uses more
        // precision than the field shows.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.remarkEdit, 7);
        // Empty or unparsable text counts as 0, so the header falls back to the existing debt; for
        // example, a balance of -150 and an input of 20.5 give a sum of 170.5.
        double debt = StringUtils.parseDouble(s.toString(), 0);
        // sumFixed2String adds the typed amount to the negated balance from the Double array.
        this.binding.headerTitleText.setText(DecimalUtils.sumFixed2String(new Double[]{debt, -this.vip.getAccountBalance().doubleValue()}));
    }

    private void submit() {
        // ignore repeated submits
        if (FastClickAspect.aspectOf().isFastClick(null)) {
            this.submitting = false;
            return;
        }
        // A null result means the field is empty or not a number, which is treated separately from
        // zero.
        final Double amount = StringUtils.parseDoubleObject(binding.remarkEdit.getText().toString().trim(), null);
        if (amount == null) {
            showToastMessage("请输入欠款金额");
            this.submitting = false;
        } else if (amount.doubleValue() == 0) {
            showToastMessage("欠款金额不能为0");
            this.submitting = false;
        } else {
            // The sale carries one payment record whose money equals realMoney, so the paid total
            // matches the debt amount.
            Sale sale = new Sale();
            sale.setDocumentType(BillType.HYQK.name());
            sale.setVipId(this.vip.getId());
            sale.setDescription(this.remark);
            List<PaymentRecord> payList = new ArrayList<>();
            PaymentRecord payment = new PaymentRecord();
            payment.setPayMode(payMode);
            payment.setMoney(amount);
            payList.add(payment);
            sale.setPayList(payList);
            sale.setState(OrderState.NORMAL.code());
            sale.setVipName(this.vip.getVipName());
            sale.setRealMoney(amount);
            sale.setPayModes(payMode);
            // The presenter reports back through onSubmitSuccess, onBizError or showAlert.
            this.presenter.submitSale(sale);
        }
    }

    @Override
    public void onSubmitSuccess(Sale sale, String oriOrderNo) {
        // Queues the JS bill print for the saved sale and then posts the customer object so other
        // screens can refresh it.
        PrinterFactory.create().queueSaleJsBill(sale, oriOrderNo, DocMode.NORMAL);
        showToastMessage("客户历史欠款录入成功！");
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_VIP_ADD_OR_EDIT, this.vip));
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // A business error only re-enables submission and leaves the dialog open.
        this.submitting = false;
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void showAlert(String message) {
        // The message is not displayed; an alert only clears the submitting flag.
        this.submitting = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen width minus the dp_200 dimension; for example, a 1280px screen
            // with a 400px dimension gives an 880px dialog.
            params.width = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dp_200);
            window.setAttributes(params);
        }
    }

}
