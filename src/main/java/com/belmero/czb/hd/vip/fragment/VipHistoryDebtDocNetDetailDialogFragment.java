/*
 * Shows one customer historical-debt settlement document fetched from the server and lets the user
 * print or void it. The caller's Sale arrives through the arguments, initData builds a
 * SaleRejectRequest with this fragment as its view, and loadDetail asks it for the document by id.
 * showSale renders the server copy into currentSale and the binding, while showAlert turns the
 * loading overlay into a tap-to-retry area. Voiding runs from the tv_anti click through a
 * permission check and showVoidConfirm to presenter.rejectSale, and onRejected prints the void
 * slip, posts EVENT_HANDLE_VIP_PAY_DOC and closes the dialog.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.databinding.DialogVipHistoryDebtDocNetDetailBinding;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.presenter4.SaleRejectRequest;
import com.belmero.czb.hd.vip.view.SettlementDocView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * @desc   : 客户历史欠款单据详情界面
 */
public class VipHistoryDebtDocNetDetailDialogFragment extends BaseDialogFragment<DialogVipHistoryDebtDocNetDetailBinding> implements SettlementDocView {

    /**
     * The sale passed in by the caller. Its state is the baseline that the server copy is compared
     * against in showSale.
     */
    private Sale sale;
    /**
     * The server copy set in showSale. Voiding, printing and the sync-out error path all act
     * on this object, not on sale, and it stays null until a load succeeds.
     */
    private Sale currentSale;

    private int state;
    private boolean showAnti;

    /**
     * Void note edited in showVoidConfirm and handed to rejectSale. It is kept after the confirm
     * closes, so reopening the confirm prefills the last text typed.
     */
    private String remark;

    private SaleRejectRequest presenter;

    /**
     * Callers use the newInstance factories, so arguments always arrive through the Bundle; the
     * framework uses this constructor when it recreates the fragment.
     */
    public VipHistoryDebtDocNetDetailDialogFragment() {}

    /**
     * The note field accepts 0 to 20 characters, so an empty note is allowed and confirming never
     * waits for input.
     */
    private void showVoidConfirm() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        builder.onPositive(((dialog, which) -> presenter.rejectSale(currentSale, remark)));
        builder.negativeText("取消");
        // Makes the input callback run on every edit rather than only on submit, so remark already
        // holds the typed text when the positive button's lambda reads it.
        builder.alwaysCallInputCallback();

        builder.inputRange(0, 20);
        builder.input("备注", remark, ((dialog, input) -> remark = input.toString()));

        builder.build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_history_debt_doc_net_detail;
    }

    /**
     * All three values go into the Bundle so they survive recreation through the no-arg
     * constructor. The shorter factories pass showAnti as true, and newInstanceDefault also passes
     * state as 1.
     */
    public static VipHistoryDebtDocNetDetailDialogFragment newInstance(Sale sale, int state, boolean showAnti) {
        VipHistoryDebtDocNetDetailDialogFragment dialog = new VipHistoryDebtDocNetDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("sale", sale);
        args.putInt("STATE", state);
        args.putBoolean("showAnti", showAnti);
        dialog.setArguments(args);
        return dialog;
    }

    public static VipHistoryDebtDocNetDetailDialogFragment newInstance(Sale sale, int state) {
        return newInstance(sale, state, true);
    }

    public static VipHistoryDebtDocNetDetailDialogFragment newInstanceDefault(Sale sale) {
        return newInstance(sale, 1, true);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        if (bundle != null) {
            sale = (Sale) bundle.getSerializable("sale");
            state = bundle.getInt("STATE");
            // A missing showAnti key falls back to true, the same default the factories use, while
            // a missing STATE reads as 0.
            showAnti = bundle.getBoolean("showAnti", true);
        }
    }

    @Override
    public void initViews() {
        // The overlay stays up until showSale hides it or showAlert turns it into the retry
        // prompt.
        binding.layoutState.loadingRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlert(String text) {
        binding.layoutState.loadingRoot.setVisibility(View.VISIBLE);
        binding.layoutState.loadingIv.setImageResource(R.drawable.ic_state_settled);
        binding.layoutState.loadingTv.setText("加载失败 点击重新加载");
        // Each failure replaces the listener, so one tap starts one new loadDetail. The overlay is
        // not hidden before the retry, so the failure text stays until showSale succeeds.
        binding.layoutState.loadingRoot.setOnClickListener(v -> {
            loadDetail();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new SaleRejectRequest(this, activity);
        loadDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, so the width is set only when a dialog window exists. Only the
        // width changes; the height keeps whatever the attributes already held.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_debt_width);
            window.setAttributes(params);
        }
    }

    /**
     * Uses presenter, so it can only run after initData has built it. It is also the retry action
     * that showAlert installs.
     */
    private void loadDetail() {
        presenter.cancelSale(sale.getId());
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
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void onBizError(ApiResponse response) {
        // The three sync-out codes get a non-cancelable dialog whose OK button closes this
        // fragment. Any other code only shows the message and leaves the fragment open.
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.SYNC_OUT_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_STATE_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            Map<String, Object> others = response.getOthers();
            // Without a state in others the local copy can't be corrected, so only the generic
            // retry prompt is shown and no event is posted.
            if (others == null || others.isEmpty() || others.get("state") == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定");
                builder.onPositive(((dialog, which) -> dismissAllowingStateLoss()));
                builder.cancelable(false);
                builder.build().show();
            } else {
                // The value must be an Integer or the cast throws, and this local shadows the
                // state field. Writing it into currentSale before posting lets
                // EVENT_HANDLE_VIP_PAY_DOC listeners see the server's state. This path needs
                // currentSale already set by showSale.
                int state = (Integer) others.get("state");
                currentSale.setState(state);
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_VIP_PAY_DOC, currentSale));

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content(response.getMessage());
                builder.positiveText("确定");
                builder.onPositive(((dialog, which) -> dismissAllowingStateLoss()));
                builder.cancelable(false);
                builder.build().show();
            }
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void showSale(Sale sale) {
        // 加载服务器数据成功。
        binding.layoutState.loadingRoot.setVisibility(View.GONE);

        this.currentSale = sale;

        // A null state counts as 0 on both sides. For example, caller state 1 against server state
        // 1 posts nothing, while 1 against 2 posts the server copy. When showAnti is false no
        // event is sent.
        if (showAnti &&
                NullableValues.getIntOrDefault(this.sale.getState(), 0) !=
                        NullableValues.getIntOrDefault(sale.getState(), 0)) {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_VIP_PAY_DOC, currentSale));
            // 该单据已作废
            if (NullableValues.getIntOrDefault(sale.getState(), 0) == OrderState.REJECTED.code()) {
                // The dialog is non-cancelable, so the user has to press OK, and OK dismisses the
                // fragment. The rest of this method still renders the details behind it.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("该单据已作废");
                builder.positiveText("确定");
                builder.onPositive(((dialog, which) -> dismissAllowingStateLoss()));
                builder.cancelable(false);
                builder.build().show();
            }
        }

        // BillType.of can throw for an unknown document type. The exception message is toasted,
        // the title keeps the layout's text, and the remaining fields still render.
        try {
            BillType billType = BillType.of(sale.getDocumentType());
            binding.tvTitle.setText(billType.getShoreDesc() + "单详情");

        } catch (Exception e) {
            ToastUtils.showCentered(e.getMessage());
        }

        // A voided document hides the action row and shows the void line. The showAnti check below
        // can also hide the row, so this method leaves it as laid out only for a non-voided
        // document with showAnti true.
        if (NullableValues.getIntOrDefault(sale.getState(), 0) == OrderState.REJECTED.code()) {
            binding.layoutAction.setVisibility(View.GONE);
            binding.tvRejected.setVisibility(View.VISIBLE);
        }

        if (!showAnti) {
            binding.layoutAction.setVisibility(View.GONE);
        }

        binding.tvDate.setText("日期: " + DateUtils.formatDate(sale.getRecordedTime()));
        binding.tvCode.setText("单号: " + sale.getSaleCode());
        binding.tvEmployee.setText("职员: " + sale.getEmployeeName());
        binding.tvVip.setText("客户: " + sale.getVipName());

        binding.tvDebt.setText("历史欠款: " + DecimalUtils.formatAbs(sale.getRealMoney(), true));

        StringBuilder sb = new StringBuilder();
        sb.append("备注: ");

        // 创建时间与记录时间不同时显示结算日期
        if (sale.getCreatedTime() != null && sale.getRecordedTime() != null &&
                sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
            // The two times are compared as epoch milliseconds, and a null on either side skips
            // the parenthesised month-day prefix entirely.
            sb.append("(结:").append(DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY)).append(")");
        }
        sb.append(StringUtils.nullToEmpty(sale.getDescription()));
        binding.tvRemark.setText(sb.toString());

        sb = new StringBuilder();
        sb.append("作废: ");
        // The employee name and the formatted date are joined with no separator inside the
        // parentheses. Without a rejected time the line shows only the rejected description.
        if (sale.getRejectedTime() != null) {
            sb.append("(")
                    .append(sale.getRejectedEmployeeName()).append(DateUtils.formatDate(sale.getRejectedTime()))
                    .append(")");
        }
        sb.append(StringUtils.nullToEmpty(sale.getRejectedDescription()));
        binding.tvRejected.setText(sb.toString());
    }

    @Override
    public void onRejected(Sale sale, String remark) {
        // The slip is queued in ANTI mode with the remark passed back to this method. The sale is
        // then posted so listeners refresh, and only after that does the dialog close.
        PrinterFactory.create().queueSaleJsBill(sale, remark, DocMode.ANTI);
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_VIP_PAY_DOC, sale));
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.iv_close, R.id.tv_print, R.id.tv_anti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();

                break;
            case R.id.tv_print:
                // Reprints from the server copy, with no remark, in CUSTOM mode. Before a
                // successful load currentSale is still null here.
                PrinterFactory.create().queueSaleJsBill(currentSale, null, DocMode.CUSTOM);

                break;
            case R.id.tv_anti:
                // Returns with no feedback from this method when PermissionUtils.hasPermission
                // rejects the two permissions, so the confirm dialog opens only when the check
                // passes.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_SETTLEMENT, Permission.ZF})) return;

                showVoidConfirm();

                break;
        }
    }
}
