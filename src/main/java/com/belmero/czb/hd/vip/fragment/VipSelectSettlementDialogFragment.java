/*
 * Settles a member's selected sales in one dialog. The arguments supply the member, the selected
 * sales, their count and total, a select-all flag and a time range. The user picks a pay mode from
 * radio buttons and may enter a discount, which lowers the displayed settlement amount, and a
 * remark. Confirm builds a HYXDJS sale with optional discount and payment records and submits it
 * through SalePresenter. A submitting flag blocks repeat confirms until an alert, a business error
 * or an EVENT_LOADING_CANCEL bus event clears it. Success instead posts
 * EVENT_HANDLE_SELECT_SETTLEMENT, closes the dialog and queues a statement print.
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
import android.widget.RadioButton;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipSelectSettlementBinding;
import com.belmero.czb.hd.presenter4.SalePresenter;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSelectSettlementDialogFragment extends BaseDialogFragment<DialogVipSelectSettlementBinding> implements PayView {
    private Vip vip;
    /**
     * Replaced by the value stored under SELECTED_DATA, which is null when that key is missing.
     * initViews treats a null list as a data error.
     */
    private List<Sale> saleList = new ArrayList<>();
    /**
     * The upper limit for the discount and the base for the settlement amount shown to the user.
     */
    private double totalMoney = 0.0;
    private long selectedCount = 0;
    /**
     * When true, the sale carries the start and end time bounds instead of the list of sales.
     */
    private boolean selectAll = false;
    private String startTime, endTime;

    /**
     * Holds the hint text of the clicked radio button as it stands, and stays WZF until a button
     * is clicked.
     */
    private String payMode = PayMode.WZF.name();
    private String remark;
    private SalePresenter presenter;
    /**
     * Set before each submit. Every path that leaves the dialog open clears it again so confirm
     * works once more.
     */
    private boolean submitting = false;

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {

        if (bundle != null) {
            // Missing keys give null for the objects and strings, 0 for the count and money, and
            // false for select-all.
            vip = (Vip) bundle.getSerializable("SELECTED_VIP");
            saleList = (List<Sale>) bundle.getSerializable("SELECTED_DATA");
            selectedCount = bundle.getLong("SELECTED_COUNT");
            totalMoney = bundle.getDouble("SELECTED_MONEY");
            selectAll = bundle.getBoolean("SELECT_ALL");
            startTime = bundle.getString("START_TIME");
            endTime = bundle.getString("END_TIME");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_select_settlement;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_320);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        if (vip == null || saleList == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        binding.printCheckBox.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.printCheckBox.setOnCheckedChangeListener((btn, checked) -> SpUtils.put(PrintType.JS.getSpKey(), checked));

        // For a single sale the count label is hidden, but its text is still set below.
        if (selectedCount == 1) {
            binding.relatedCountTv.setVisibility(View.GONE);
        }
        binding.relatedCountTv.setText("关联单据" + selectedCount + "单");
        binding.settleMoney.setText(DecimalUtils.formatNumber(totalMoney));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so bus events reach onEventMessage only
        // while the fragment exists.
        EventBus.getDefault().register(this);
        presenter = new SalePresenter(this, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // A cancelled loading indicator re-enables confirm without waiting for the presenter.
        if (event == BusEvent.EVENT_LOADING_CANCEL) {
            submitting = false;
        }
    }

    @OnClick({R.id.payType2WZF, R.id.payType2XJ, R.id.payType2POS, R.id.payType2YL})
    public void onRadioViewClicked(View v) {
        RadioButton button = (RadioButton) v;
        payMode = button.getHint().toString();
    }

    @OnClick({R.id.close_view, R.id.cancel_view, R.id.confirm_view, R.id.remark_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_view:
            case R.id.cancel_view:
                dismissAllowingStateLoss();
                break;

            case R.id.confirm_view:
                if (submitting) {
                    return;
                }
                submitting = true;
                submitSettlement();
                break;

            case R.id.remark_view:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("填写备注");
                builder.positiveText("确定");
                builder.negativeText("取消");

                builder.onNegative((dialog, which) -> {
                    remark = null;
                });
                builder.alwaysCallInputCallback();
                builder.inputRange(0, 20);
                builder.input("备注", remark, (dialog, input) -> remark = input.toString());
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {

                    if (TextUtils.isEmpty(remark)) {
                        binding.remarkTv.setText("添加备注");
                    } else {
                        binding.remarkTv.setText("查看备注");
                    }

                });

                builder.build().show();
                break;

            default:
        }
    }

    /**
     * Runs after every edit. An empty or unparsable discount counts as 0.
     */
    @OnTextChanged(value = R.id.discount_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDiscountChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        double discount = StringUtils.parseDouble(editable.toString(), 0D);
        // An amount above the total is replaced by the formatted total. That replacement runs this
        // callback again, which then passes because the two are equal.
        if (discount > totalMoney) {
            showToastMessage2("优惠金额不能大于结算金额");
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(totalMoney));
            discount = totalMoney;
        }
        // Shows the total minus the discount. For example, a total of 100 and a discount of 12.5
        // show 87.5.
        binding.settleMoney.setText(DecimalUtils.subtractFixed2String(totalMoney, discount));
    }

    private void submitSettlement() {

        double discount = StringUtils.parseDouble(binding.discountMoney.getText().toString().trim(), 0D);
        // Reads back the displayed amount that afterDiscountChanged last wrote, or the initial
        // total. The result is null if the text does not parse.
        Double subtitleMoney = StringUtils.parseDoubleObject(binding.settleMoney.getText().toString(), null);
        if (subtitleMoney == null) {
            showToastMessage2("请填写结算金额");
            submitting = false;
            return;
        }

        // A zero amount comes, for example, from a discount equal to the total. Each early return
        // clears submitting so the user can retry.
        if (subtitleMoney == 0) {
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

        // For example, a total of 100 with a discount of 20 gives a received amount of 80 and
        // records of YH 20 and the chosen mode for 80.
        sale.setReceivedMoney(subtitleMoney);
        sale.setPayDiscountMoney(discount);
        sale.setPayModes(payMode);

        if (selectAll) {
            // Select-all sends the day bounds built from the stored start and end times instead of
            // individual sales.
            sale.setSt(DateUtils.startTime(startTime));
            sale.setEt(DateUtils.endTime(endTime, true));
        }

        List<PaymentRecord> list = new ArrayList<>();
        if (discount != 0D) {
            PaymentRecord discountPayment = new PaymentRecord();
            discountPayment.setPayMode(PayMode.YH.name());
            discountPayment.setMoney(discount);
            list.add(discountPayment);
        }

        PaymentRecord record = new PaymentRecord();
        record.setPayMode(payMode);
        record.setMoney(subtitleMoney);
        list.add(record);
        sale.setPayList(list);

        if (!selectAll) {
            sale.setSaleList(saleList);
        }
        presenter.submitSale(sale);
    }

    @Override
    public void showAlert(String msg) {
        // Only re-enables confirm: no message is shown and the dialog stays open.
        submitting = false;
    }

    @Override
    public void onSubmitSuccess(Sale sale, String printType) {
        showToastMessage2("结算成功！");
        // Other subscribers are notified before this dialog closes and the statement is queued.
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT);
        dismissAllowingStateLoss();
        PrinterFactory.create().queueSaleJsStatement(sale, printType, DocMode.NORMAL);
    }

    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;

        ErrorCode code = ErrorCode.of(response.getCode());
        // Any code other than the three sync-out codes shows the server message, and the dialog
        // stays open for a retry. The three sync-out codes open a modal dialog that cannot be
        // cancelled and whose OK button closes this dialog.
        if (code != ErrorCode.SYNC_OUT_ERROR && code != ErrorCode.SYNC_OUT_STATE_ERROR
                && code != ErrorCode.SYNC_OUT_RETRY_ERROR) {
            showAlertDialog(response.getMessage());
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
            builder.cancelable(false);
            builder.build().show();
        }
    }

    @Override
    public void showLoading() {
        // The loading, hide and toast callbacks use the base fragment's own helpers, not the
        // activity's.
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }
}
