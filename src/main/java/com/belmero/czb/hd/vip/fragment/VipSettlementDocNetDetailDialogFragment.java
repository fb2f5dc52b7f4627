/*
 * Shows one VIP settlement document in a dialog and lets the user print or void it. newInstance
 * stores the sale and showAnti in the arguments, initArguments reads them back, and initData
 * creates the SaleRejectRequest presenter with this fragment as its SettlementDocView and requests
 * the document. showSale fills the views and keeps the returned copy in updatedSale, which
 * printing, voiding and sync-error handling read, so those actions need a showSale call first.
 * State changes go out on EventBus as EVENT_HANDLE_VIP_PAY_DOC.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettlementDocNetDetailBinding;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.presenter4.SaleRejectRequest;
import com.belmero.czb.hd.vip.view.SettlementDocView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class VipSettlementDocNetDetailDialogFragment extends BaseDialogFragment<DialogSettlementDocNetDetailBinding> implements SettlementDocView {
    /**
     * Static description of onViewClicked, built once by initStaticParts when the class loads and
     * reused on every call to make the join point passed to FastClickAspect.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        initStaticParts();
    }

    /**
     * Public so the fragment manager can recreate the fragment. Callers use newInstance, which
     * stores sale and showAnti in the arguments Bundle.
     */
    public VipSettlementDocNetDetailDialogFragment() {}

    private static void initStaticParts() {
        Factory factory = new Factory("VipSettlementDocNetDetailDialogFragment.java", VipSettlementDocNetDetailDialogFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment",
                        "android.view.View", "view", "", "void"), 135);
    }

    /**
     * Defaults showAnti to true, so the bottom layout stays visible unless the document is
     * rejected.
     */
    public static VipSettlementDocNetDetailDialogFragment newInstance(Sale sale) {
        return newInstance(sale, true);
    }

    public static VipSettlementDocNetDetailDialogFragment newInstance(Sale sale, boolean showAnti) {
        Bundle args = new Bundle();
        args.putSerializable("sale", sale);
        args.putBoolean("showAnti", showAnti);

        VipSettlementDocNetDetailDialogFragment fragment = new VipSettlementDocNetDetailDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Document passed at creation; it is assigned only in initArguments, so showSale always
     * compares new states against this original one.
     */
    private Sale sale;

    private SaleRejectRequest presenter;
    private boolean showAnti;
    /**
     * Note typed in the void dialog; it persists between openings, so the input starts with the
     * previous text.
     */
    private String remark;
    /**
     * Latest document given to showSale; null until then.
     */
    private Sale updatedSale;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_settlement_doc_net_detail;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            sale = (Sale) arguments.getSerializable("sale");
            showAnti = arguments.getBoolean("showAnti", true);
        }
    }

    @Override
    public void initViews() {
        // The loading overlay stays visible until showSale hides it.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlert(String message) {
        // Reuses the loading overlay as an error panel with the no-data icon and a tap-to-reload
        // message; tapping it calls loadDocument again.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.loadingLayout.loadingIv.setImageResource(R.drawable.ic_no_data);
        binding.loadingLayout.loadingTv.setText("加载失败 点击重新加载");

        binding.loadingLayout.loadingRoot.setOnClickListener(v -> loadDocument());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new SaleRejectRequest(this, activity);
        loadDocument();
    }

    private void loadDocument() {
        // Only the original sale's id is sent, so every reload, including one from the error
        // panel, asks for the same document.
        presenter.cancelSale(sale.getId());
    }

    @OnClick({R.id.close_button, R.id.print_button, R.id.void_button})
    public void onViewClicked(View view) {
        // Wraps this fragment and the view in a join point and passes it to onViewClickedAround
        // with the FastClickAspect singleton; the click logic runs only through that path.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤重复点击后再执行点击逻辑
    private static final void onViewClickedAround(VipSettlementDocNetDetailDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View among the join point's arguments; onViewClicked has just one, so
        // clickedView is the clicked view, and it would be null if no argument were a View.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        // Clicks that FastClickAspect reports as too fast are dropped without running the body.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(VipSettlementDocNetDetailDialogFragment fragment, View view, JoinPoint joinPoint) {
        // void_button opens the confirm dialog only if PermissionUtils.hasPermission accepts
        // VIP_SETTLEMENT and ZF; close_button dismisses even after state is saved; print_button
        // prints updatedSale as a CUSTOM copy with no reason. Any other id does nothing.
        int id = view.getId();
        if (id != R.id.void_button) {
            if (id != R.id.close_button) {
                if (id == R.id.print_button) {
                    fragment.dispatchDocAction(fragment.updatedSale, DocMode.CUSTOM, null);
                }
            } else {
                fragment.dismissAllowingStateLoss();
            }
        } else {
            if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_SETTLEMENT, Permission.ZF})) {
                return;
            }
            fragment.showVoidDialog();
        }
    }

    private void showVoidDialog() {
        // The dialog confirms and collects a note of 0 to 20 characters; alwaysCallInputCallback
        // makes the input callback run on each edit, so remark holds the current text when the
        // positive button calls rejectSale with updatedSale.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定").onPositive((dialog, which) -> presenter.rejectSale(updatedSale, remark));
        builder.negativeText("取消");
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        builder.build().show();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog and its window can be null, in which case the width change is skipped; only
        // the width is changed, the other window attributes are written back as read.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width_70pct);
            window.setAttributes(params);
        }
    }

    @Override
    public void showSale(Sale newSale) {
        binding.loadingLayout.loadingRoot.setVisibility(View.GONE);

        updatedSale = newSale;

        // 仅在单据状态改变时通知刷新
        if (NullableValues.getIntOrDefault(sale.getState(), 0) != NullableValues.getIntOrDefault(newSale.getState(), 0)) {
            // Null states count as 0, so a sale created with a null state and a reply with state 0
            // count as unchanged and nothing is posted.
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_VIP_PAY_DOC, updatedSale));

            // If the new state is REJECTED, a non-cancelable notice appears whose only button
            // closes this dialog.
            if (NullableValues.getIntOrDefault(newSale.getState(), 0) == OrderState.REJECTED.code()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("该单据已作废");
                builder.positiveText("确定").onPositive((dialog, which) -> this.dismissAllowingStateLoss());
                builder.cancelable(false);
                builder.build().show();
            }
        }

        BillType billType = BillType.of(newSale.getDocumentType());
        // HYXDJS is labelled with HYJS's short description; this local value affects only the
        // title and the money label, while printing reads the type again.
        if (billType == BillType.HYXDJS) billType = BillType.HYJS;

        binding.titleTv.setText(billType.getShoreDesc() + "单详情");

        // Views hidden here are never made visible again in this class, so once hidden the bottom
        // layout and discount line stay hidden across reloads.
        if (NullableValues.getIntOrDefault(newSale.getState(), 0) == OrderState.REJECTED.code()) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.rejectedTv.setVisibility(View.VISIBLE);
        }

        if (!showAnti) {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        binding.dateTv.setText("日期: " + DateUtils.formatDate(newSale.getRecordedTime()));
        binding.codeTv.setText("单号: " + newSale.getSaleCode());
        binding.employeeTv.setText("职员: " + newSale.getEmployeeName());
        binding.vipTv.setText("客户: " + newSale.getVipName());

        // A null or zero discount hides the discount line; its text is still set below.
        if (NullableValues.getDoubleOrDefault(newSale.getPayDiscountMoney(), 0.0) == 0.0) {
            binding.discountTv.setVisibility(View.GONE);
        }

        binding.moneyTv.setText(billType.getShoreDesc() + "金额: " + DecimalUtils.formatAbs(newSale.getReceivedMoney(), true));
        binding.discountTv.setText("优惠金额: " + DecimalUtils.formatNumber(newSale.getPayDiscountMoney()));
        binding.payModeTv.setText("支付方式: " + AppHelper.formatPayModesSkipZero(newSale.getPayModes()));
        
        StringBuilder descBuilder = new StringBuilder();
        // The created time's month and day are added only when created and recorded times are both
        // present and differ, then the description follows; the 备注 label goes in front only if
        // something was written. For example, differing times and description "abc" give 备注:
        // (结:month-day)abc, while equal times and no description leave the line empty.
        if (newSale.getCreatedTime() != null && newSale.getRecordedTime() != null && newSale.getCreatedTime().getTime() != newSale.getRecordedTime().getTime()) {
            descBuilder.append("(结:");
            descBuilder.append(DateUtils.format(newSale.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY));
            descBuilder.append(")");
        }

        if (!TextUtils.isEmpty(newSale.getDescription())) descBuilder.append(newSale.getDescription());

        if (descBuilder.length() != 0) {
            descBuilder.insert(0, "备注: ");
        }
        binding.descTv.setText(descBuilder.toString());

        // With a rejected time the line reads 作废: (name and date) followed by the rejection
        // description; without one, only the label and the description, with a null description
        // becoming empty.
        binding.rejectedTv.setText("作废: " + (newSale.getRejectedTime() != null ? "(" + newSale.getRejectedEmployeeName() + DateUtils.formatDate(newSale.getRejectedTime()) + ")" : "") +
                StringUtils.nullToEmpty(newSale.getRejectedDescription()));
    }


    private void dispatchDocAction(Sale sale, DocMode docMode, String reason) {
        // Chooses the print template by document type: HYCZ a receipt, HYJS and HYXDJS a
        // statement, HYTK a voucher; other types print nothing. docMode and reason are passed
        // through, so a void prints as ANTI with its reason.
        switch (BillType.of(sale.getDocumentType())) {
            case HYCZ:
                PrinterFactory.create().queueSaleJsReceipt(sale, reason, docMode);
                break;
            case HYJS:
            case HYXDJS:
                PrinterFactory.create().queueSaleJsStatement(sale, reason, docMode);
                break;
            case HYTK:
                PrinterFactory.create().queueSaleJsVoucher(sale, reason, docMode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRejected(Sale newSale, String reasonString) {
        // The voided document is queued for printing before the broadcast and dismissal.
        dispatchDocAction(newSale, DocMode.ANTI, reasonString);

        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_VIP_PAY_DOC, newSale));

        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Only the three sync-out codes are handled here; any other code goes to showAlertDialog
        // with the server message.
        ErrorCode errorCode = ErrorCode.of(response.getCode());

        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            Map<String, Object> map = response.getOthers();
            // Without a state in the extra data, the user is asked to retry and the dialog closes.
            if (map == null || map.isEmpty() || map.get("state") == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定").onPositive((dialog, which) -> this.dismissAllowingStateLoss());
                builder.cancelable(false);
                builder.build().show();
                return;
            }

            // The cast expects an Integer under "state"; the value is written into updatedSale and
            // broadcast before the server message is shown.
            int state = (Integer) map.get("state");
            updatedSale.setState(state);

            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_VIP_PAY_DOC, updatedSale));

            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content(response.getMessage());
            builder.positiveText("确定").onPositive((dialog, which) -> this.dismissAllowingStateLoss());
            builder.cancelable(false);
            builder.build().show();

        } else {
            showAlertDialog(response.getMessage());
        }
    }
}
