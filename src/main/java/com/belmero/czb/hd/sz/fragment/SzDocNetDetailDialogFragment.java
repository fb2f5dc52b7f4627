/*
 * Shows the server's copy of one income or expense document and lets the user void or print it.
 * initData creates the presenter and asks it for the document through deleteOrder with the id from
 * the arguments. The answer arrives in onItemAdded, which stores it in pendingSzDoc, fills the
 * views and posts an EventBus event if the state differs from the copy passed in. The void button
 * checks permissions, asks for a remark and calls rejectOrder; success arrives in onItemUpdated
 * and failure in onBizError. Button clicks pass through FastClickAspect, which drops fast repeated
 * clicks before onViewClickedBody runs.
 */
package com.belmero.czb.hd.sz.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.databinding.DialogSzDocNetDetailBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.sz.view.SzItemCallback;
import com.belmero.czb.hd.szorder.presenter.SzDocNetDetailPresenter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class SzDocNetDetailDialogFragment
        extends BaseDialogFragment<DialogSzDocNetDetailBinding>
        implements SzItemCallback {

    /**
     * Built once by the static block below; each onViewClicked call wraps it with the current
     * fragment and view.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    /**
     * Copy passed in by the caller; used for the id to load and as the earlier state to compare
     * against.
     */
    private SzDocument szDoc;

    /**
     * Copy returned by the presenter; it stays null until onItemAdded runs, so the void button
     * does nothing before then.
     */
    private SzDocument pendingSzDoc;

    private boolean showAnti;

    private SzDocNetDetailPresenter presenter;

    static {
        initJoinPoints();
    }

    /**
     * Callers use newInstance, which fills in the arguments this fragment reads; the framework
     * uses this constructor when it recreates the fragment.
     */
    public SzDocNetDetailDialogFragment() {
    }

    // static join point describing the execution of onViewClicked, used by the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SzDocNetDetailDialogFragment.java", SzDocNetDetailDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sz.fragment.SzDocNetDetailDialogFragment",
                        "android.view.View", "view", "", "void"), 99);
    }

    /**
     * Stores the document under "sz" and the flag under "showAnti", the keys initArguments reads.
     */
    public static SzDocNetDetailDialogFragment newInstance(SzDocument szDoc, boolean showAnti) {
        SzDocNetDetailDialogFragment fragment = new SzDocNetDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("sz", szDoc);
        args.putBoolean("showAnti", showAnti);
        fragment.setArguments(args);
        return fragment;
    }

    public static SzDocNetDetailDialogFragment newInstanceWithAnti(SzDocument szDoc) {
        return newInstance(szDoc, true);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sz_doc_net_detail;
    }

    @Override
    protected void initArguments(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        if (arguments != null) {
            szDoc = (SzDocument) arguments.getSerializable("sz");
            // Falls back to true when the key is absent; newInstance always writes it.
            showAnti = arguments.getBoolean("showAnti", true);
        }
    }

    @Override
    protected int getDialogWidth() {
        return activity.getResources().getDimensionPixelSize(R.dimen.width600);
    }

    @Override
    public void initViews() {
        // The loading area covers the content until onItemAdded hides it.
        binding.stateLayout.loadingRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // presenter stays null until here, so loadDetail and showVoidDialog only work after
        // initData.
        presenter = new SzDocNetDetailPresenter(this, activity);
        loadDetail();
    }

    private void loadDetail() {
        // Needs szDoc from the arguments.
        presenter.deleteOrder(szDoc.getId());
    }

    @Override
    public void showAlert(String errorMsg) {
        // Turns the loading area into a retry target: tapping it calls loadDetail again.
        binding.stateLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.stateLayout.loadingIv.setImageResource(R.drawable.ic_load_failed);
        binding.stateLayout.loadingTv.setText("加载失败 点击重新加载");
        binding.stateLayout.loadingRoot.setOnClickListener(v -> loadDetail());
    }

    /**
     * R.id.print is the view id handled as print in onViewClickedBody.
     */
    @OnClick({R.id.iv_close, R.id.print, R.id.btn_anti})
    public void onViewClicked(View view) {
        // The join point records this fragment as both this and target, with the clicked view as
        // the only argument.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // runs the click handling only when the aspect does not treat the click as a repeated fast click
    private static final void onViewClickedAround(SzDocNetDetailDialogFragment fragment, View view,
            org.aspectj.lang.JoinPoint joinPoint, FastClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View argument; onViewClicked passes only one, so this is the clicked
        // view.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // A click the aspect treats as a fast repeat is dropped without any feedback.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SzDocNetDetailDialogFragment fragment, View view,
            org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_close:
                fragment.dismissAllowingStateLoss();
                break;

            case R.id.btn_anti:
                if (fragment.pendingSzDoc == null)
                    return;

                // Both permissions are needed. A type that maps to BillType.SR needs SR and ZF;
                // every other type, ZCFJ included, needs ZC and ZF.
                if (!PermissionUtils.hasPermission(new Permission[]{
                        BillType.of(fragment.pendingSzDoc.getDocumentType()) == BillType.SR ? Permission.SR : Permission.ZC,
                        Permission.ZF}))
                    return;

                fragment.showVoidDialog();
                break;

            case R.id.print:
                // Prints the loaded copy in CUSTOM mode; a void prints in ANTI mode instead, in
                // onItemUpdated.
                PrinterFactory.create().queueSzDocument(fragment.pendingSzDoc, DocMode.CUSTOM);
                break;

            default:
                break;
        }
    }

    /**
     * Kept between openings of the void dialog, so the last text entered fills the input next
     * time.
     */
    private String remark;

    private void showVoidDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        // Sends the remark as it stands when the user confirms.
        builder.onPositive((dialog, which) -> presenter.rejectOrder(pendingSzDoc, remark));
        builder.negativeText("取消");
        // Makes the input callback run on each text change, so remark follows what is typed
        // without a separate submit.
        builder.alwaysCallInputCallback();

        // Allows an empty remark of up to 20 characters.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());

        builder.build().show();
    }

    @Override
    public void onItemAdded(SzDocument item) {
        binding.stateLayout.loadingRoot.setVisibility(View.GONE);
        pendingSzDoc = item;

        // A null state counts as 0 on both sides. For example, null passed in and 0 returned
        // match, so nothing is posted.
        if (NullableValues.getIntOrDefault(szDoc.getState(), 0) != NullableValues.getIntOrDefault(item.getState(), 0)) {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SZ_DOC, item));

            // If the document turned out to be voided already, this dialog cannot be cancelled and
            // closes the fragment on confirm.
            if (NullableValues.getIntOrDefault(item.getState(), 0) == OrderState.REJECTED.code()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("该单据已作废");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
                builder.cancelable(false);
                builder.build().show();
            }
        }

        // Applies whether or not the state changed: a voided document shows the void line instead
        // of the button.
        if (NullableValues.getIntOrDefault(item.getState(), 0) == OrderState.REJECTED.code()) {
            binding.btnAnti.setVisibility(View.GONE);
            binding.tvVoid.setVisibility(View.VISIBLE);
        }

        // showAnti false hides the button even for documents that are not voided.
        if (!showAnti)
            binding.btnAnti.setVisibility(View.GONE);

        BillType type = BillType.of(item.getDocumentType());
        String inOut = "收入";
        // Only ZC and ZCFJ are labelled as expense; every other type reads as income.
        if (type == BillType.ZC || type == BillType.ZCFJ)
            inOut = "支出";

        binding.tvTitle.setText(type.getShoreDesc() + "单详情");

        binding.tvDate.setText("日期: " + AppHelper.buildDateRangeWithNote(activity, item.getCreatedTime(),
                                                        item.getRecordedTime(), null));
        binding.tvSzCode.setText("单号: " + item.getSzCode());
        binding.tvCreator.setText("职员: " + item.getEmployeeName());
        binding.tvTypeName.setText(inOut + "名称: " + item.getSzTypeName());
        // The sign is dropped for display, so -50 shows as 50.
        binding.tvMoney.setText(inOut + "金额: " + DecimalUtils.formatNumber(Math.abs(item.getPayMoney())));
        binding.tvPayMode.setText("支付方式: " + AppHelper.getPayModeLabel(item.getPayModes()));
        StringBuilder sb = new StringBuilder();
        // A recorded time that differs from the created time shows as "(补:recorded time)" ahead of
        // the description. The "备注: " prefix is added only when there is some text, so both empty
        // gives an empty line.
        if(item.getCreatedTime() != null && item.getRecordedTime() != null && item.getCreatedTime().getTime() != item.getRecordedTime().getTime()){
            sb.append("(补:");
            sb.append(DateUtils.format(item.getRecordedTime(), DateUtils.DateFormatType.ALL_TIME));
            sb.append(")");
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            sb.append(item.getDescription());
        }
        if(sb.length() != 0) {
            sb.insert(0, "备注: ");
        }
        binding.tvDescription.setText(sb.toString());
        // Always filled in; it is visible only once the document is voided.
        binding.tvVoid.setText("作废: " +
                (item.getRejectedTime() != null ? "(" +
                        item.getRejectedEmployeeName()+
                        DateUtils.formatDateTime(item.getRejectedTime()) + ")" :
                        "") +
                StringUtils.nullToEmpty(item.getRejectedDescription()));
    }

    @Override
    public void onItemUpdated(SzDocument item) {
        // A successful void prints an ANTI copy, tells listeners about the new document, then
        // closes.
        PrinterFactory.create().queueSzDocument(item, DocMode.ANTI);
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SZ_DOC, item));
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        // For these three sync errors, a "state" in the extra data is applied to pendingSzDoc and
        // posted, and the server's message is shown. Without it, a generic retry message is shown;
        // both dialogs close the fragment. Any other error goes to showAlertDialog.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_STATE_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            Map<String, Object> map = response.getOthers();
            if (map != null && !map.isEmpty() && map.get("state") != null) {
                // The value must be an Integer; another number type makes this cast throw.
                int state = (Integer) map.get("state");
                pendingSzDoc.setState(state);
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SZ_DOC, pendingSzDoc));

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content(response.getMessage());
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
                builder.cancelable(false);
                builder.build().show();

                return;
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
            builder.cancelable(false);
            builder.build().show();
            return;
        }

        showAlertDialog(response.getMessage());
    }
}
