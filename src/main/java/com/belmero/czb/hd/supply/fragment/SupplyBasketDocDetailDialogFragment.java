/*
 * Shows one supply basket document in a dialog. It loads the document by id and renders a header,
 * the item list and a footer, and it lets the user close, print, revise or void the document.
 * initArguments reads the values from newInstance. initData then registers with EventBus, creates
 * the two presenters and calls loadDetail, and results come back through the view callbacks
 * implemented here, mainly showSupply, showAlert and onBizError. basketDoc is set on each
 * showSupply and is the shared state that the print, modify, void and revise actions all read.
 * Changes are announced with EVENT_HANDLE_BASKET_DOC, and a revise success event closes the
 * dialog.
 */
package com.belmero.czb.hd.supply.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.activity.opr.SupplyBasketReviseActivity;
import com.belmero.czb.hd.basket.adapter.BasketDocDetailAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.presenter.DocCheckPresenter;
import com.belmero.czb.hd.view.LoadingView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogBasketDocDetailBinding;
import com.belmero.czb.hd.databinding.ItemBasketDocDetailFooterBinding;
import com.belmero.czb.hd.databinding.ItemBasketDocDetailHeaderBinding;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.presenter2.BasketEditPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyActionView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商品配送筐单
public class SupplyBasketDocDetailDialogFragment extends BaseDialogFragment<DialogBasketDocDetailBinding> implements RecentSupplyActionView, LoadingView {

    /**
     * Document id from the arguments, and the only input loadDetail passes to the presenter.
     */
    private String docId;
    private BasketEditPresenter detailPresenter;
    private DocCheckPresenter basketDocOperator;
    /**
     * Last document rendered by showSupply. It is null until the first load succeeds, and every
     * action button reads it.
     */
    private SupplyOrder basketDoc;
    private ItemBasketDocDetailHeaderBinding headerBinding;
    private ItemBasketDocDetailFooterBinding footerBinding;
    /**
     * Reused list behind each new adapter; it is cleared and refilled on every render.
     */
    private List<BasketItem> items = new ArrayList<>();
    /**
     * When false, the state-change event and the modify and void buttons are suppressed.
     */
    private boolean showAnti = false;
    /**
     * State the caller expects the document to be in; showSupply compares the loaded state against
     * it.
     */
    private int state;
    /**
     * Void note typed in confirmDiscard. It is kept across dialogs, so reopening the confirmation
     * prefills the previous text.
     */
    private String remark;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_doc_detail;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }


    /**
     * Opens with expected state 1 and the modify and void actions allowed.
     */
    public static SupplyBasketDocDetailDialogFragment newInstance(String docId) {
        return newInstance(docId, 1);
    }

    public static SupplyBasketDocDetailDialogFragment newInstance(final String docId, final int state) {
        return newInstance(docId, state, true);
    }

    /**
     * Every overload ends here, and all three values go into the arguments bundle so they survive
     * re-creation of the fragment.
     */
    public static SupplyBasketDocDetailDialogFragment newInstance(final String docId, final int state, final boolean showAnti) {
        Bundle args = new Bundle();
        args.putString("ID", docId);
        args.putInt("STATE", state);
        args.putBoolean("showAnti", showAnti);
        SupplyBasketDocDetailDialogFragment fragment = new SupplyBasketDocDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle argument, Bundle savedInstanceState) {
        if (argument != null) {
            docId = argument.getString("ID");
            // These defaults apply only when a key is missing, since newInstance always writes all
            // three.
            showAnti = argument.getBoolean("showAnti", true);
            state = argument.getInt("STATE", OrderState.NORMAL.code());
        }
    }

    @Override
    public void initViews() {
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
        // The header and footer are inflated unattached (attachToRoot false). showSupply adds them to
        // the adapter as its header and footer.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.item_basket_doc_detail_header, binding.itemList, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.item_basket_doc_detail_footer, binding.itemList, false);

        // The loading layout covers the list until showSupply hides it.
        binding.loadingBinding.loadingRoot.setVisibility(View.VISIBLE);
    }

    /**
     * A failed load turns the loading layout into a retry target. Tapping it calls loadDetail
     * again, which re-runs showSupply on success.
     */
    @Override
    public void showAlert(final String msg) {
        binding.loadingBinding.loadingRoot.setVisibility(View.VISIBLE);
        binding.loadingBinding.loadingIv.setImageResource(R.drawable.ic_sad);
        binding.loadingBinding.loadingTv.setText("加载失败 点击重新加载");
        binding.loadingBinding.loadingRoot.setOnClickListener(v -> loadDetail());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        //单据操作presenter
        basketDocOperator = new DocCheckPresenter(this, activity);
        detailPresenter = new BasketEditPresenter(this, activity);
        // Both presenters must exist before loadDetail runs, because it uses detailPresenter.
        loadDetail();
    }

    private void loadDetail() {
        detailPresenter.createBasket(docId);
    }

    /**
     * Modify and void do nothing without the matching SUPPLY permission. Print, modify and void
     * all read basketDoc.
     */
    @OnClick({R.id.close_view, R.id.modify_view, R.id.reject_view, R.id.print_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_view: {
                dismissAllowingStateLoss();
            }
            break;
            case R.id.print_view: {
                // Prints the loaded document in CUSTOM mode with no reason text.
                PrinterFactory.create().queueSupplyBasket(basketDoc, null, DocMode.CUSTOM);
            }
            break;
            // Modify first checks the document type and id against the MODIFIED state;
            // openReviseScreen below is the view callback that opens the revise screen.
            case R.id.modify_view: {
                if (!PermissionUtils.hasPermission(Permission.SUPPLY,Permission.XG)) {
                    return;
                }
                //修改
                basketDocOperator.checkDocs(basketDoc.getDocumentType(), basketDoc.getId(), OrderState.MODIFIED);
            }
            break;
            case R.id.reject_view: {
                if (!PermissionUtils.hasPermission(Permission.SUPPLY,Permission.ZF)) {
                    return;
                }
                //作废
                confirmDiscard();
            }
            break;
        }
    }


    /**
     * 二次确定
     */
    private void confirmDiscard() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        // Confirming sends basketDoc and remark to the edit presenter; the two-argument showSupply
        // is the callback for a finished void.
        builder.onPositive((dialog, which) -> detailPresenter.updateBasketDescription(basketDoc, remark));
        builder.negativeText("取消");
        // With this set, the input callback fires on every edit, so remark holds the current text
        // when the positive button sends it.
        builder.alwaysCallInputCallback();
        // The note may be 0 to 20 characters, so an empty note is accepted.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void showSupply(SupplyOrder form) {
        // Visibility is reset before every render, because showSupply runs again after a reload.
        // Afterwards the loading layout is hidden and rejectText is re-shown only for rejected
        // docs.
        showContentViews();
        binding.loadingBinding.loadingRoot.setVisibility(View.GONE);
        basketDoc = form;
        // If the loaded state differs from the expected one, other screens are told through
        // EVENT_HANDLE_BASKET_DOC. For example, if the dialog is opened with state 1 and the
        // server now returns the REJECTED code, the event is posted and a non-cancelable alert
        // closes this dialog on confirm. A missing server state counts as 0.
        if (state != NullableValues.getIntOrDefault(basketDoc.getState(), 0) && showAnti) {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, basketDoc));
            if (NullableValues.getIntOrDefault(basketDoc.getState(), 0) == OrderState.REJECTED.code()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("该单据已作废");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
                builder.cancelable(false);
                MaterialDialog dialog = builder.build();
                dialog.show();
            }
        }
        // The title is the bill type's short label plus 单详情, replaced by 作废单详情 for rejected
        // documents.
        String docType = BillType.of(form.getDocumentType()).getShoreDesc();
        binding.statusText.setText(docType + "单详情");
        if (NullableValues.getIntOrDefault(form.getState(), 0) == OrderState.REJECTED.code()) {
            binding.statusText.setText("作废单详情");
            footerBinding.rejectText.setVisibility(View.VISIBLE);
        }

        // Modify and void stay visible only when showAnti is set and the document is in the NORMAL
        // state.
        if (!showAnti || NullableValues.getIntOrDefault(form.getState(), 0) != OrderState.NORMAL.code()) {
            binding.rejectView.setVisibility(View.GONE);
            binding.modifyView.setVisibility(View.GONE);
        }
        //加载单据头部
        headerBinding.textView4.setText("日期:"+AppHelper.buildDateRangeWithNote(activity,form.getCreatedTime(),form.getRecordedTime(),null));
        headerBinding.textView1.setText("单号:" + form.getBasketCode());
        headerBinding.textView2.setText("职员:" + form.getEmployeeName());
        headerBinding.textView3.setText("供商:" + form.getSupplierName());

        // Quantity is formatted as is, while the amount uses the absolute value.
        footerBinding.quantityText.setText("数量:" + DecimalUtils.formatText(form.getTotalCount(), true));
        footerBinding.amountText.setText("金额:" + DecimalUtils.formatAbs(form.getTotalMoney(), true));
        // With more than one payment record, each mode label and its amount are joined with +, so
        // two records give label1 amount1+label2 amount2. With zero or one record, the summary
        // from getPayModes is used instead.
        if (form.getPayList() != null && form.getPayList().size() > 1) {
            StringBuilder payModeStr = new StringBuilder();
            for (int i = 0; i < form.getPayList().size(); i++) {
                PaymentRecord payRecord = form.getPayList().get(i);
                payModeStr.append(AppHelper.getPayModeLabel(payRecord.getPayMode())).append(DecimalUtils.formatAbs(payRecord.getMoney(), true));
                if (i != form.getPayList().size() - 1) {
                    payModeStr.append("+");
                }
            }
            footerBinding.payModeText.setText("支付方式:" + payModeStr.toString());
        } else {
            footerBinding.payModeText.setText("支付方式:" + AppHelper.formatPayModesSkipZero(form.getPayModes()));
        }

        StringBuilder description = new StringBuilder();
        // The remark collects up to three parts in order: a back-dated note when the recorded and
        // created times differ in milliseconds, the modified time, then the description, for
        // example (补:t1)(改:t2)text. remarkText is only ever made visible here, never hidden.
        if (form.getCreatedTime() != null && form.getRecordedTime() != null && form.getCreatedTime().getTime() != form.getRecordedTime().getTime()) {
            footerBinding.remarkText.setVisibility(View.VISIBLE);
            description.append("(补:").append(DateUtils.format(form.getRecordedTime(), DateUtils.DateFormatType.ALL_TIME)).append(")");
        }
        if (form.getModifiedTime() != null) {
            footerBinding.remarkText.setVisibility(View.VISIBLE);
            description.append("(改:").append(DateUtils.format(form.getModifiedTime(), DateUtils.DateFormatType.ALL_TIME)).append(")");
        }

        if (!TextUtils.isEmpty(form.getDescription())) {
            footerBinding.remarkText.setVisibility(View.VISIBLE);
            description.append(StringUtils.nullToEmpty(form.getDescription()));
        }
        //备注
        footerBinding.remarkText.setText("备注:" + description.toString());
        // The void line is always filled in but only shown for rejected documents. The employee
        // name and time appear only when a rejected time exists.
        footerBinding.rejectText.setText("作废:"
                + (form.getRejectedTime() != null ? "(" + form.getRejectedEmployeeName() + DateUtils.formatDateTime(form.getRejectedTime()) + ")" : "")
                + StringUtils.nullToEmpty(form.getRejectedDescription()));
        //加载详情
        items.clear();
        // Each item is stamped with the document's type before it goes to the adapter.
        for (BasketItem item : form.getBasketItemList()) {
            item.setDocumentType(form.getDocumentType());
            items.add(item);
        }
        // A new adapter is bound on every render and replaces the previous one.
        BasketDocDetailAdapter adapter = new BasketDocDetailAdapter(items);
        adapter.bindToRecyclerView(binding.itemList);
        // The header and footer views are reused across renders, and a View can have only one
        // parent. They are therefore detached from the previous adapter's container before being
        // added again; otherwise Android throws IllegalStateException.
        if (headerBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) headerBinding.getRoot().getParent()).removeView(headerBinding.getRoot());
        }
        if (footerBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) footerBinding.getRoot().getParent()).removeView(footerBinding.getRoot());
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.addFooterView(footerBinding.getRoot());
    }


    /**
     * Restores the default visibility. The loadingRoot shown here is hidden again by showSupply
     * straight after.
     */
    private void showContentViews() {
        binding.loadingBinding.loadingRoot.setVisibility(View.VISIBLE);
        binding.rejectView.setVisibility(View.VISIBLE);
        binding.printView.setVisibility(View.VISIBLE);
        binding.modifyView.setVisibility(View.VISIBLE);
        footerBinding.rejectText.setVisibility(View.GONE);
    }

    /**
     * 作废回调
     */
    @Override
    public void showSupply(SupplyOrder docForm, String reason) {
        // Prints the voided document in ANTI mode with the reason, tells other screens, then
        // closes.
        PrinterFactory.create().queueSupplyBasket(docForm, reason, DocMode.ANTI);
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, docForm));
        dismissAllowingStateLoss();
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
    public void showToastMessage(String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content(message);
        builder.positiveText("确定");
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onBizError(ApiResponse response) {
        // These three sync errors carry the document's current state in response.getOthers().
        // Without a state entry, the user is told to retry and the dialog closes on confirm.
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.SYNC_OUT_ERROR || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            Map<String, Object> others = response.getOthers();
            if (others == null || others.isEmpty() || others.get("state") == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
                builder.cancelable(false);
                MaterialDialog dialog = builder.build();
                dialog.show();
            } else {
                // This local state shadows the field. The new value is written into basketDoc and
                // announced so other screens refresh before the dialog closes.
                int state = (Integer) others.get("state");
                basketDoc.setState(state);
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, basketDoc));

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content(response.getMessage());
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
                builder.cancelable(false);
                MaterialDialog dialog = builder.build();
                dialog.show();
            }

        } else {
            // Any other error only shows its message and leaves the dialog open.
            showAlertDialog(response.getMessage());
        }
    }

    /**
     * Passes basketDoc to the revise screen under the key SUPPLY.
     */
    @Override
    public void openReviseScreen() {
        //商品配送修改
        ActivityNavigator.start(this, SupplyBasketReviseActivity.class, new String[]{"SUPPLY"}, new Object[]{basketDoc}, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only the width changes, to dialog_order_width. getDialog can return null, hence the null
        // checks.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_order_width);
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this dialog when a revise reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        if (busEvent == BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS) {
            dismissAllowingStateLoss();
        }
    }
}
