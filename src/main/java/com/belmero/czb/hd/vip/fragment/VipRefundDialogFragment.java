/*
 * Refunds a member's whole account balance in a dialog. initArguments loads the member by the id
 * stored by newInstance, and initViews shows the balance and wires a pay-mode radio group and a
 * print checkbox. The remark dialog fills remark, and the confirm button builds a single-payment
 * Sale for SalePresenter. The presenter answers through the PayView callbacks: success closes the
 * dialog and queues a voucher print, while alerts and business errors show a toast and close. The
 * print checkbox is stored through SpUtils under the PrintType.JS key, the same key the settlement
 * dialog uses.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogRefundBinding;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.presenter4.SalePresenter;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员余额退款
 */
public class VipRefundDialogFragment extends BaseDialogFragment<DialogRefundBinding> implements PayView {

    /**
     * Starts as WZF, but when initViews runs with a member it checks payType2XJ after attaching
     * the group listener. That check replaces this value with the name held in that button's hint.
     */
    private PayMode payMode = PayMode.WZF;
    /**
     * The key that newInstance writes the member id under and initArguments reads it back from.
     */
    private static final String ARG_ID_KEY = "ID";

    /**
     * Null until the remark dialog sets it. The remark dialog's cancel button sets it back to
     * null.
     */
    private String remark;

    /**
     * The fragment needs to be created here so that the member id arrives in its arguments.
     */
    public static VipRefundDialogFragment newInstance(String id) {
        VipRefundDialogFragment f = new VipRefundDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID_KEY, id);
        f.setArguments(args);
        return f;
    }

    private Vip vip;

    private SalePresenter presenter;

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        // With no bundle or an empty id, vip stays null, and initViews then shows the data-error
        // dialog instead of the form.
        if (bundle != null) {
            String id = bundle.getString(ARG_ID_KEY);
            if (TextUtils.isEmpty(id)) {
                vip = null;
                return;
            }
            vip = VipDao.create().findById(id);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets this fragment as its PayView, so its results come back through the
        // callbacks below.
        presenter = new SalePresenter(this, activity);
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
    public void onStart() {
        super.onStart();
        // The window is sized once the dialog exists: a fixed width from the dp_320 dimension and
        // a height that wraps the content.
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
        // Returns before any listener is attached or the balance is read, because those steps
        // dereference vip.
        if (vip == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        // The button hint must be the exact name of a PayMode constant, or valueOf throws
        // IllegalArgumentException.
        binding.refundTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            payMode = PayMode.valueOf(button.getHint().toString());
        });
        // The listener is already attached, so this check also sets payMode from this button's
        // hint.
        binding.refundTypeGroup.check(R.id.payType2XJ);
        binding.amountText.setText(DecimalUtils.formatNumber(vip.getAccountBalance()));

        binding.agreeCheckBox.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        // Each toggle is written back at once, so the choice carries over to later dialogs that
        // read the same key.
        binding.agreeCheckBox.setOnCheckedChangeListener((btn, checked) -> SpUtils.put(PrintType.JS.getSpKey(), checked));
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
    public void showToastMessage(String msg) {
        activity.showToastMessage2(msg);
    }

    @Override
    public void showAlert(String msg) {
        // Any alert from the presenter is shown as a toast, then the dialog closes.
        showToastMessage(msg);
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Business errors are shown the same way, then the dialog closes.
        showToastMessage(response.getMessage());
        dismissAllowingStateLoss();
    }

    @Override
    public void onSubmitSuccess(Sale sale, String printType) {
        // Closes the dialog before queueing the voucher, using the print type that the presenter
        // passes in.
        showToastMessage("退款成功!");
        dismissAllowingStateLoss();
        PrinterFactory.create().queueSaleJsVoucher(sale, printType, DocMode.NORMAL);
    }

    /**
     * A single handler serves four buttons. Cancel and close both just dismiss the dialog.
     */
    @OnClick({R.id.cancelButton, R.id.closeButton, R.id.confirmButton, R.id.remarkButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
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
                builder.onNegative((dialog, which) -> {
                    remark = null;
                });
                // With alwaysCallInputCallback, the input callback runs on every edit, so remark
                // follows the field as the user types.
                builder.alwaysCallInputCallback();
                // Allows an empty remark and limits it to 20 characters.
                builder.inputRange(0, 20);
                // The field is prefilled with the current remark, so reopening the dialog shows
                // the earlier text.
                builder.input("备注", remark, (dialog, input) -> {
                    remark = input.toString();
                });
                // Runs after either button. An empty or null remark restores the "add" label and
                // its colour, and any other remark switches to the "view" label.
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {

                    if (TextUtils.isEmpty(remark)) {
                        binding.titleText.setText("添加备注");
                        binding.titleText.setTextColor(getResources().getColor(R.color.text_88));
                    } else {
                        binding.titleText.setText("查看备注");
                        binding.titleText.setTextColor(getResources().getColor(R.color.text_3f));
                    }

                });
                builder.build().show();
                break;

            default:
        }
    }

    // 提交退款
    private void submitRefund() {
        Sale sale = new Sale();
        sale.setVipId(vip.getId());
        sale.setDocumentType(BillType.HYTK.name());
        sale.setDescription(StringUtils.emptyToNull(remark));

        List<PaymentRecord> list = new ArrayList<>();

        PaymentRecord record = new PaymentRecord();
        record.setPayMode(payMode.name());
        // The payment amount is the negated balance, while the received money below stays
        // positive. For example, a balance of 150.0 gives a record of -150.0 and a receivedMoney
        // of 150.0.
        record.setMoney(-vip.getAccountBalance());
        list.add(record);

        sale.setPayList(list);
        sale.setState(OrderState.NORMAL.code());
        sale.setVipName(vip.getVipName());
        sale.setReceivedMoney(vip.getAccountBalance());
        // payModes repeats the name of the single mode used in the payment list.
        sale.setPayModes(payMode.name());

        presenter.submitSale(sale);
    }
}
