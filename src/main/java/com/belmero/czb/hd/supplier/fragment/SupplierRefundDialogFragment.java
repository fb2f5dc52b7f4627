/*
 * Lets the user refund a supplier's whole account balance. The supplier is loaded by id, and the
 * dialog shows the balance, a pay-mode choice, a checkbox saved as a preference and an optional
 * remark. On confirm it builds a supplier order and submits it through SupplyPresenter. The
 * presenter answers through the SupplyRejectView methods: success shows a toast, closes the dialog
 * and queues a slip, and errors or alerts show a toast and close. initViews reads the supplier set
 * in initArguments, and presenter is created in initData and used only on confirm.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.databinding.DialogRefundBinding;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.mvp.presenter.SupplyPresenter;
import com.belmero.czb.hd.mvp.view.SupplyRejectView;
import com.belmero.czb.hd.supplier.bean.Supplier;

import java.util.ArrayList;
import java.util.List;

public class SupplierRefundDialogFragment extends BaseDialogFragment<DialogRefundBinding> implements SupplyRejectView {

    /**
     * Looked up in initArguments; null when the id is empty or no supplier was found.
     */
    private Supplier supplier;
    private SupplyPresenter presenter;

    /**
     * Null or empty means no remark. It is kept between remark dialogs so the input starts with
     * the previous text.
     */
    private String remark;
    /**
     * Keeps this default only until the radio group listener sets a mode.
     */
    private PayMode payMode = PayMode.WZF;

    // 提交退款
    private void submitRefund() {
        // The refund is a GSTK order with one payment carrying the full account balance in the
        // chosen pay mode. The same balance is also set as the actual paid money.
        SupplyOrder order = new SupplyOrder();
        order.setDocumentType(BillType.GSTK.name());
        order.setSupplierId(supplier.getId());
        // An empty remark is sent as null, not as an empty string.
        order.setDescription(StringUtils.emptyToNull(remark));

        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord payment = new PaymentRecord();
        payment.setPayMode(payMode.name());
        payment.setMoney(supplier.getAccountBalance());
        payList.add(payment);
        order.setPayList(payList);
        order.setState(OrderState.NORMAL.code());

        order.setSupplierName(supplier.getSupplierName());
        order.setActualPaidMoney(supplier.getAccountBalance());
        order.setPayModes(payMode.name());

        // The result comes back through showRejected on success, or through onBizError or
        // showAlert.
        presenter.submitSupply(order);
    }

    public static SupplierRefundDialogFragment newInstance(String id) {
        SupplierRefundDialogFragment fragment = new SupplierRefundDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        if (null != bundle) {
            String id = bundle.getString("ID");
            // An empty id skips the lookup and leaves supplier null, which initViews then reports.
            if (TextUtils.isEmpty(id)) {
                supplier = null;
            } else {
                supplier = SupplierDao.create().findById(id);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_refund;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        // Nothing below can run without a supplier; the error dialog's callback closes this
        // dialog.
        if (supplier == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, action) -> dismissAllowingStateLoss());
            return;
        }

        // Each radio button's hint must be the exact name of a PayMode constant, or valueOf
        // throws.
        binding.refundTypeGroup.setOnCheckedChangeListener((group, checkedId) ->
                payMode = PayMode.valueOf(((RadioButton) group.findViewById(checkedId)).getHint().toString()));
        // Checked after the listener is set, so a change here updates payMode from payType2XJ's
        // hint.
        binding.refundTypeGroup.check(R.id.payType2XJ);

        // Starts checked when no preference is stored. Each toggle writes back to the same key.
        binding.agreeCheckBox.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtils.put(PrintType.JS.getSpKey(), isChecked));

        // Shows the same balance that submitRefund sends as the refund amount.
        binding.amountText.setText(DecimalUtils.formatAbs(supplier.getAccountBalance(), true));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new SupplyPresenter(this, activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog window exists by then. The width comes
        // from a dimension resource and the height wraps the content.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_supplier_refund_width);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.cancelButton, R.id.closeButton, R.id.confirmButton, R.id.remarkButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
            // Cancel and close both just dismiss, without submitting.
            case R.id.closeButton:
                dismissAllowingStateLoss();
                break;
            case R.id.confirmButton:
                submitRefund();
                break;
            case R.id.remarkButton:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("填写备注");
                builder.positiveText("确定");
                builder.negativeText("取消");
                // Cancelling clears the remark itself, not only the current edit.
                builder.onNegative((dialog, action) -> remark = null); // 不保存

                // The input callback then runs on every keystroke, so remark follows the typed
                // text. The positive button needs no handler of its own, and inputRange caps the
                // text at 20 characters.
                builder.alwaysCallInputCallback();
                builder.inputRange(0, 20);

                builder.input("备注", remark, (dialog, input) -> remark = input.toString());
                // Runs on any dismissal and switches titleText between its two labels, depending
                // on whether a non-empty remark remains.
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
                    if (TextUtils.isEmpty(remark)) {
                        binding.titleText.setText("添加备注");
                    } else {
                        binding.titleText.setText("查看备注");
                    }
                });
                builder.build().show();
                break;
        }
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        activity.showToastMessage2(msg);
    }

    /**
     * msg is shown as a toast, then the dialog closes.
     */
    @Override
    public void showAlert(String msg) {
        showToastMessage(msg);
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse res) {
        // Business errors also show a toast and close the dialog, so a retry means opening it
        // again.
        showToastMessage(res.getMessage());
        dismissAllowingStateLoss();
    }

    @Override
    public void showRejected(SupplyOrder order, String scanRef) {
        // The dialog closes before the slip is queued; order and scanRef come from the presenter.
        activity.showToastMessage2("余额退还成功!");
        dismissAllowingStateLoss();
        PrinterFactory.create().queueSupplySlip(order, scanRef, DocMode.NORMAL);
    }
}
