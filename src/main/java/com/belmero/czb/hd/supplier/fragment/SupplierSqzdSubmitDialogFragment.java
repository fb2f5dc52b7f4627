/*
 * Shows a settlement dialog for a supplier's selected supply orders, with supplier, orders, count,
 * total and date range taken from the arguments. The user may type a discount capped at the total,
 * pick a payment mode and add a remark. Confirm checks the displayed settle amount, builds a
 * SupplyOrder with one or two payment records and hands it to SupplyPresenter, whose callbacks on
 * this view finish the flow. The submitting flag blocks repeat confirms until a failure callback,
 * a validation error or a loading-cancel event clears it. On success the dialog posts a refresh
 * event, dismisses itself and queues a print.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipSelectSettlementBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.mvp.presenter.SupplyPresenter;
import com.belmero.czb.hd.mvp.view.SupplyRejectView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商结算提交对话框
 */
public class SupplierSqzdSubmitDialogFragment extends BaseDialogFragment<DialogVipSelectSettlementBinding> implements SupplyRejectView {

    /**
     * Both come from the arguments; initViews shows a data-error dialog and dismisses if either is
     * null, so later code reads them without checks.
     */
    private Supplier supplier;
    /**
     * initArguments overwrites this empty default whenever arguments exist.
     */
    private List<SupplyOrder> selectedItems = new ArrayList<>();

    private double totalMoney = 0D;
    private long selectedCount = 0L;
    private boolean selectAll = false;
    private String startTime;
    private String endTime;

    /**
     * Holds the WZF name until a payment radio is clicked, then the clicked button's hint text,
     * which is written unchanged into both the order and its payment record.
     */
    private String payMode = PayMode.WZF.name();
    private SupplyPresenter presenter;
    private String remark;
    /**
     * Set on confirm and cleared by validation failures, showAlert, onBizError and the
     * loading-cancel event; success leaves it set because the dialog is dismissed.
     */
    private boolean submitting = false;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // With no arguments every field keeps its default, leaving supplier null so initViews
        // takes the data-error path.
        if (arguments != null) {
            supplier = (Supplier) arguments.getSerializable("SELECTED_SUPPLIER");
            selectedItems = (List<SupplyOrder>) arguments.getSerializable("SELECTED_DATA");
            selectedCount = arguments.getLong("SELECTED_COUNT");
            totalMoney = arguments.getDouble("SELECTED_MONEY");
            selectAll = arguments.getBoolean("SELECT_ALL");
            startTime = arguments.getString("START_TIME");
            endTime = arguments.getString("END_TIME");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_select_settlement;
    }

    @Override
    public void initViews() {
        binding.discountMoneyLabel.setText("抹零金额:");

        // Returns before the print checkbox and labels are set up, so only the error dialog acts.
        if (supplier == null || selectedItems == null) {
            // 数据错误
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        // The print preference defaults to checked, and each toggle is saved at once under the JS
        // print key.
        binding.printCheckBox.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.printCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.put(PrintType.JS.getSpKey(), isChecked);
        });

        // A single order hides the count label; its text is still set below.
        if (selectedCount == 1) {
            binding.relatedCountTv.setVisibility(View.GONE);
        }
        binding.relatedCountTv.setText("关联单据".concat(String.valueOf(selectedCount)).concat("单"));
        binding.settleMoney.setText(DecimalUtils.formatNumber(totalMoney));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy; without it onEventMessage would
        // never receive the loading-cancel event.
        EventBus.getDefault().register(this);

        presenter = new SupplyPresenter(this, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @OnTextChanged(value = R.id.discount_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDiscountChanged(Editable s) {
        // Trims the editable in place before it is parsed; text that does not parse counts as 0.
        DecimalInputFilter.limitTwoDecimals(s);

        // 优惠金额
        double discountMoney = StringUtils.parseDouble(s.toString(), 0D);
        // Example: with total 50.00, typing 60 shows a toast and rewrites the field to the
        // formatted total; that rewrite runs this method again, the value is no longer greater, so
        // the settle amount becomes 0.00 and confirm later rejects it.
        if (discountMoney > totalMoney) {
            showToastMessage2("优惠金额不能大于结算金额");
            s.replace(0, s.length(), DecimalUtils.formatNumber(totalMoney));
            discountMoney = totalMoney;
        }

        // 计算合计金额
        binding.settleMoney.setText(DecimalUtils.subtractFixed2String(totalMoney, discountMoney));
    }

    @OnClick({R.id.payType2WZF, R.id.payType2XJ, R.id.payType2POS, R.id.payType2YL})
    public void onRadioViewClicked(View view) {
        // Reads the clicked radio's hint, so each of the four buttons picks its mode through its
        // hint text alone.
        payMode = ((RadioButton) view).getHint().toString();
    }

    @OnClick({R.id.close_view, R.id.cancel_view, R.id.confirm_view, R.id.remark_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_view:
                if (submitting) {
                    return;
                }
                // Set before submitting, so a confirm tapped while the request runs returns at the
                // check above.
                submitting = true;
                // 提交
                submitSettlement();
                break;
            case R.id.cancel_view:
            case R.id.close_view:
                // 取消
                dismissAllowingStateLoss();
                break;
            case R.id.remark_view:
                // The input callback fires on every change, so remark follows the typed text even
                // without pressing OK, and cancel resets it to null. On dismiss the remark row is
                // relabeled by whether any text remains; the input opens with the current remark
                // and takes at most 20 characters.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("填写备注")
                       .positiveText("确定")
                       .negativeText("取消")
                       .onNegative((dialog, which) -> remark = null)
                       .alwaysCallInputCallback()
                       .inputRange(0, 20)
                       .input("备注", remark, (dialog, input) -> remark = input.toString())
                       .dismissListener(dialog -> {
                           if (TextUtils.isEmpty(remark)) {
                               binding.remarkTv.setText("添加备注");
                           } else {
                               binding.remarkTv.setText("查看备注");
                           }
                       })
                       .build()
                       .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width comes from a dimension resource and height wraps the content, applied in onStart
        // once the dialog's window exists.
        final Window window = getDialog().getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.width_230);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void showRejected(SupplyOrder result, String remark) {
        // Success path: toast, post the refresh event, dismiss, then queue the settlement print
        // with the returned order and the remark parameter rather than the field.
        showToastMessage2("结算成功！");

        // 刷新数据
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT);

        dismissAllowingStateLoss();

        PrinterFactory.create().queueSupplyJsBill(result, remark, DocMode.NORMAL);
    }

    /**
     * 校验金额并提交结算
     */
    private void submitSettlement() {
        // 抹零金额
        double wipeZeroMoney = StringUtils.parseDouble(binding.discountMoney.getText().toString().trim(), 0D);

        // 合计金额
        final String totalMoneyStr = binding.settleMoney.getText().toString();
        // Reads the settle label, which shows total minus discount, not the discount field; null
        // means the text did not parse.
        final Double actualPaidMoney = StringUtils.parseDoubleObject(totalMoneyStr, null);
        if (actualPaidMoney == null) {
            showToastMessage2("请填写结算金额");
            // Each early return clears submitting so the user can correct the input and confirm
            // again.
            submitting = false;
            return;
        }
        // Example: a total of 50 with a discount of 50 leaves 0.00 here and is rejected.
        if (actualPaidMoney == 0) {
            showToastMessage2("结算金额不能为0");
            submitting = false;
            return;
        }

        final SupplyOrder order = new SupplyOrder();
        // 供应商信息
        order.setSupplierId(supplier.getId());
        order.setSupplierName(supplier.getSupplierName());
        // 单据类型
        order.setDocumentType(BillType.GSXDJS.name());
        // 备注信息
        order.setDescription(remark);
        // 订单状态
        order.setState(OrderState.NORMAL.code());
        // 实付金额
        order.setActualPaidMoney(actualPaidMoney);
        // 优惠金额
        order.setPayDiscountMoney(wipeZeroMoney);
        // 支付方式
        order.setPayModes(payMode);

        // 全选数据
        if (selectAll) {
            // With all orders selected, the start and end times bound the orders instead of an
            // explicit list.
            order.setSt(DateUtils.startTime(startTime));
            order.setEt(DateUtils.endTime(endTime, true));
        }

        // 支付信息
        List<PaymentRecord> payList = new ArrayList<>();
        // 有优惠金额
        if (wipeZeroMoney != 0) {
            // A nonzero discount goes first as a YH record; a total of 100 with a discount of 0.5
            // gives [YH 0.5, payMode 99.5].
            PaymentRecord discountInfo = new PaymentRecord();
            discountInfo.setPayMode(PayMode.YH.name());
            discountInfo.setMoney(wipeZeroMoney);
            payList.add(discountInfo);
        }

        PaymentRecord paymentRecord = new PaymentRecord();
        paymentRecord.setPayMode(payMode);
        paymentRecord.setMoney(actualPaidMoney);
        payList.add(paymentRecord);

        order.setPayList(payList);

        // 如果没有全选，不传关联的单据
        if (!selectAll) {
            // With selectAll true no list is sent, only the date range set above.
            order.setSupplyList(selectedItems);
        }

        // 提交结算
        presenter.submitSupply(order);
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
    public void showAlert(String error) {
        // Only unlocks confirm; this method does not show the error text.
        submitting = false;
    }

    @Override
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // A cancelled loading dialog unlocks confirm so the user can retry.
        if (busEvent == BusEvent.EVENT_LOADING_CANCEL) {
            submitting = false;
        }
    }

    @Override
    public void onBizError(ApiResponse res) {
        submitting = false;

        ErrorCode errorCode = ErrorCode.of(res.getCode());
        // The three sync-out codes get a non-cancelable dialog whose OK dismisses this fragment;
        // any other code shows its message and leaves the dialog open, with submitting already
        // cleared above.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示")
                   .content("操作失败 请重新操作")
                   .positiveText("确定")
                   .onPositive((dialog, which) -> dismissAllowingStateLoss())
                   .cancelable(false)
                   .build()
                   .show();
            return;
        } else {
            showAlertDialog(res.getMessage());
        }
    }

}
