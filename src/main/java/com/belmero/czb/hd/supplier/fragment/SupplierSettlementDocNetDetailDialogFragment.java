/*
 * Shows one supplier settlement document in a dialog. The arguments carry the document passed in
 * (doc) and whether voiding is offered. initData creates the presenter and asks it to load the
 * document by id, and the presenter answers through the SupplyDetailView callbacks below.
 * showSupply stores the loaded copy in currentDoc, fills every label and posts an event when the
 * state differs from the one passed in. Print, void and error handling all act on currentDoc, so
 * they depend on showSupply having run first.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettlementDocNetDetailBinding;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.mvp.presenter.SupplyDetailPresenter;
import com.belmero.czb.hd.mvp.view.SupplyDetailView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class SupplierSettlementDocNetDetailDialogFragment extends BaseDialogFragment<DialogSettlementDocNetDetailBinding> implements SupplyDetailView {

    /**
     * Created in initData, so loadDetail and the void confirmation can only be used after that.
     */
    private SupplyDetailPresenter presenter;
    /**
     * doc is the argument copy and is used only for its id and its original state; currentDoc is
     * the latest copy from showSupply and is the one printed, voided and updated in onBizError.
     */
    private SupplyOrder doc, currentDoc;
    /**
     * Remark typed in the void dialog; it is kept in the field, so reopening that dialog prefills
     * the last input.
     */
    private String remark;
    /**
     * When false the void button is hidden whatever the document's state.
     */
    private boolean showAnti;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_settlement_doc_net_detail;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (null != arguments) {
            doc = (SupplyOrder) arguments.getSerializable("supply");
            // A missing flag defaults to true, the same as newInstanceShowAnti.
            showAnti = arguments.getBoolean("showAnti", true);
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Factory with voiding offered.
     */
    public static SupplierSettlementDocNetDetailDialogFragment newInstanceShowAnti(SupplyOrder supply) {
        return newInstance(supply, true);
    }

    /**
     * The keys "supply" and "showAnti" must match the ones read in initArguments; the document
     * travels as a Serializable.
     */
    public static SupplierSettlementDocNetDetailDialogFragment newInstance(SupplyOrder supply, boolean showAnti) {

        SupplierSettlementDocNetDetailDialogFragment fragment = new SupplierSettlementDocNetDetailDialogFragment();
        Bundle args = new Bundle();

        args.putSerializable("supply", supply);
        args.putBoolean("showAnti", showAnti);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initViews() {
        // The loading overlay stays up until showSupply hides it or showAlert turns it into a
        // retry prompt.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlert(String msg) {
        // On failure the same overlay becomes an error prompt, and tapping it requests the same id
        // again through loadDetail.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.loadingLayout.loadingIv.setImageResource(R.drawable.wink_black_48px);
        binding.loadingLayout.loadingTv.setText("加载失败 点击重新加载");
        binding.loadingLayout.loadingRoot.setOnClickListener(v -> loadDetail());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        this.presenter = new SupplyDetailPresenter(this, activity);

        loadDetail();
    }

    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        // getDialog may be null, so the width is applied only when a window exists.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Only the width is replaced; the height and the other attributes keep their values.
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.settlement_doc_detail_dialog_width);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void showSupply(SupplyOrder supply) {

        binding.loadingLayout.loadingRoot.setVisibility(View.GONE);

        // States are compared with null read as 0, so null against 0 counts as unchanged; a real
        // change is broadcast, and a newly voided document also gets a blocking notice.
        currentDoc = supply;

        // 与原来的记录不一样 通知刷新
        if (NullableValues.getIntOrDefault(doc.getState(), 0) != NullableValues.getIntOrDefault(supply.getState(), 0)) {

            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC, supply));

            // 已作废
            if (NullableValues.getIntOrDefault(supply.getState(), 0) == OrderState.REJECTED.code()) {
                // The notice cannot be cancelled, so confirming it is the only way out, and that
                // closes this detail dialog as well.
                new MaterialDialog.Builder(activity).title("系统提示").content("该单据已作废").positiveText("确定").onPositive((dialog, which) -> dismissAllowingStateLoss()).cancelable(false).build().show();
            }
        }

        // GSXDJS 按照 GSJS 来显示
        BillType billType = BillType.of(supply.getDocumentType());
        if (billType == BillType.GSXDJS) {
            billType = BillType.GSJS;
        }
        // The remapped type also prefixes the amount label below, but printing switches on the raw
        // document type.
        binding.titleTv.setText(billType.getShoreDesc() + "单详情");

        // A voided document loses the void button and shows the void line that is filled in at the
        // end of this method.
        if (NullableValues.getIntOrDefault(supply.getState(), 0) == OrderState.REJECTED.code()) {
            binding.voidButton.setVisibility(View.GONE);
            binding.rejectTv.setVisibility(View.VISIBLE);
        }

        // 如果页面上屏蔽了红冲
        if (!showAnti) {
            // Views are only hidden here and never shown again, so a hidden button stays hidden
            // for the dialog's life.
            binding.voidButton.setVisibility(View.GONE);
        }

        binding.dateTv.setText("日期: " + DateUtils.formatDate(supply.getRecordedTime()));
        binding.codeTv.setText("单号: " + supply.getSupplyCode());
        binding.employeeTv.setText("职员: " + supply.getEmployeeName());
        binding.supplierTv.setText("供商: " + supply.getSupplierName());
        // 抹零金额
        if (NullableValues.getDoubleOrDefault(supply.getPayDiscountMoney(), 0D) == 0D) {
            // A null or zero discount hides the line, though its text is still set below.
            binding.discountMoneyTv.setVisibility(View.GONE);
        }
        binding.moneyTv.setText(billType.getShoreDesc() + "金额: " + DecimalUtils.formatAbs(supply.getActualPaidMoney(), true));
        binding.discountMoneyTv.setText("抹零金额: " + DecimalUtils.formatNumber(supply.getPayDiscountMoney()));
        binding.payModeTv.setText("支付方式: " + AppHelper.formatPayModesSkipZero(supply.getPayModes()));


        // Builds the remark from an optional settlement date in parentheses followed by the
        // description; when neither part is present the label is set to an empty string.
        StringBuilder sb = new StringBuilder();

        // 结算时间与记录时间不同时显示结算日期
        if (null != supply.getCreatedTime() && null != supply.getRecordedTime()
                && supply.getCreatedTime().getTime() != supply.getRecordedTime().getTime()) {
            sb.append("(结:").append(DateUtils.format(supply.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY)).append(")");
        }
        if (!TextUtils.isEmpty(supply.getDescription())) {
            sb.append(supply.getDescription());
        }
        if (sb.length() != 0) {
            // The prefix is added only when something was appended.
            sb.insert(0, "备注: ");
        }
        binding.remarkTv.setText(sb.toString());
        // This text is set even for documents that are not voided, but it is visible only after
        // the state check above. Name and time appear only when a rejected time exists, and a null
        // description becomes empty.
        binding.rejectTv.setText("作废: " + (supply.getRejectedTime() != null ? ("(" + supply.getRejectedEmployeeName() + DateUtils.formatDate(supply.getRejectedTime()) + ")") : "") + StringUtils.nullToEmpty(supply.getRejectedDescription()));
    }

    @Override
    public void showSupplyWithNote(SupplyOrder supply, String note) {

        // 打印
        dispatchDocOperation(supply, DocMode.ANTI, note);

        // 作废后刷新状态
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC, supply));

        // Printing and the event both happen before the dialog closes.
        dismissAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        activity.showToastMessage2(msg);
    }

    /**
     * Voids currentDoc, so this must not be reached before showSupply has stored a copy.
     */
    private void showVoidConfirm() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        // Reads remark when Confirm is pressed, after the input callback has updated it.
        builder.onPositive((dialog, which) -> presenter.rejectSupply(currentDoc, remark));
        builder.negativeText("取消");
        // Fires the input callback on each text change, so remark follows the typed text without a
        // separate submit.
        builder.alwaysCallInputCallback();
        // Limits the remark to 20 characters.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        builder.build().show();
    }

    @Override
    public void onBizError(ApiResponse resp) {

        // Three sync error codes are handled here, and any other code falls through to the generic
        // alert.
        ErrorCode errCode = ErrorCode.of(resp.getCode());

        if (errCode == ErrorCode.SYNC_OUT_ERROR
                || errCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            Map<String, Object> others = resp.getOthers();
            if (null != others && !others.isEmpty()) {

                // A state in the response's extra map is written onto currentDoc and broadcast
                // before the message is shown; the value is cast to Integer.
                Object state = others.get("state");
                if (null != state) {
                    // 更新单据状态
                    int tempState = (Integer) state;
                    currentDoc.setState(tempState);
                    EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC, currentDoc));

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content(resp.getMessage());
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
                    builder.cancelable(false);
                    builder.build().show();
                    return;
                }
            }

            // Reached when no state came back, so there is no local update and no event, only a
            // notice that closes the dialog.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
            builder.cancelable(false);
            builder.build().show();

            return;
        }

        showAlertDialog(resp.getMessage());
    }

    @OnClick({R.id.close_button, R.id.print_button, R.id.void_button})
    public void onViewClicked(View view) {

        int id = view.getId();

        if (id == R.id.close_button) {
            dismissAllowingStateLoss();
            return;
        }

        if (id == R.id.print_button) {
            // Prints the latest loaded copy in CUSTOM mode with no note.
            dispatchDocOperation(currentDoc, DocMode.CUSTOM, null);
            return;
        }

        if (id == R.id.void_button) {
            // When the permission check fails the click is simply ignored here.
            if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLIER_SETTLEMENT, Permission.ZF})) {
                return;
            }
            showVoidConfirm();
        }
    }

    private void loadDetail() {
        // Always reloads by the id of the argument document, not currentDoc.
        presenter.loadSupply(doc.getId());
    }

    private void dispatchDocOperation(SupplyOrder doc, DocMode printMode, String note) {

        // Picks a print queue by the raw type: GSXDJS and GSJS share one, GSTK and GSYF each have
        // their own, and any other type prints nothing.
        switch (BillType.of(doc.getDocumentType())) {

            case GSXDJS:
            case GSJS:
                PrinterFactory.create().queueSupplyJsBill(doc, note, printMode);
                break;
            case GSTK:
                PrinterFactory.create().queueSupplySlip(doc, note, printMode);
                break;
            case GSYF:
                PrinterFactory.create().queueSupplyItem(doc, note, printMode);
                break;
            default:
                // do nothing
                break;
        }
    }
}
