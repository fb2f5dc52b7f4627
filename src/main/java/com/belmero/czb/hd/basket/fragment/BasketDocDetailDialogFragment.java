/*
 * Shows one sales document in a dialog. initData registers the fragment on the EventBus, creates
 * both presenters and asks BasketPresenter to load the document by its id. The loaded Sale arrives
 * in onSaleSelected, which fills the header, the item list and the footer and decides which action
 * buttons stay visible. Modify is first checked through DocCheckPresenter, and reject asks for a
 * remark before calling rejectSale. A failed load turns the loading panel into a tap-to-retry
 * panel; sync errors update the held document's state, post EVENT_HANDLE_BASKET_DOC and close the
 * dialog once the user confirms.
 */
package com.belmero.czb.hd.basket.fragment;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.activity.opr.BasketReviseActivity;
import com.belmero.czb.hd.basket.adapter.BasketDocDetailAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.databinding.DialogBasketDocDetailBinding;
import com.belmero.czb.hd.databinding.ItemBasketDocDetailFooterBinding;
import com.belmero.czb.hd.databinding.ItemBasketDocDetailHeaderBinding;
import com.belmero.czb.hd.basket.presenter.BasketPresenter;
import com.belmero.czb.hd.shared.callback.SaleListener;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.presenter.DocCheckPresenter;
import com.belmero.czb.hd.view.LoadingView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.AppHelper;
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

/**
 * 销售单详细信息对话框碎片
 */
public class BasketDocDetailDialogFragment extends BaseDialogFragment<DialogBasketDocDetailBinding>
        implements SaleListener, LoadingView {
    private String docId;       // 要加载的销售单ID
    /**
     * Null until the first load finishes; the modify, print and reject handlers use it without a
     * check, so they depend on a completed load.
     */
    private Sale doc;            // 销售单信息
    /**
     * The state the caller expected. onSaleSelected compares it with the loaded state (null counts
     * as 0) to decide whether to post EVENT_HANDLE_BASKET_DOC.
     */
    private int state;          // 单据状态
    /**
     * When false, the reject and modify buttons stay hidden and no state-change event is posted
     * after a load.
     */
    private boolean showAnti = false;   // 是否显示反审核
    /**
     * Kept between prompts, so reopening the reject prompt pre-fills the remark typed last time.
     */
    private String remark;      // 作废备注

    private BasketPresenter docPresenter;          // 销售相关处理类
    private DocCheckPresenter docOperator;       // 销售相关处理类

    private ItemBasketDocDetailHeaderBinding headerBinding;
    private ItemBasketDocDetailFooterBinding footerBinding;

    /**
     * The same list is cleared and refilled on every load instead of being replaced.
     */
    private List<BasketItem> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_doc_detail;
    }

    /**
     * 创建实例
     */
    public static BasketDocDetailDialogFragment newInstance(String docId) {
        return newInstance(docId, 1, true);
    }

    /**
     * 创建实例
     */
    public static BasketDocDetailDialogFragment newInstance(String docId, int state) {
        return newInstance(docId, state, true);
    }

    /**
     * 创建实例
     */
    public static BasketDocDetailDialogFragment newInstance(String docId, int state, boolean showAnti) {
        // All three keys are always written here, so the fallbacks in initArguments apply only
        // when the fragment is built without these arguments.
        Bundle args = new Bundle();

        args.putString("ID", docId);
        args.putInt("STATE", state);
        args.putBoolean("showAnti", showAnti);

        BasketDocDetailDialogFragment fragment = new BasketDocDetailDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstance) {
        if (arguments != null) {
            docId = arguments.getString("ID");
            // A missing showAnti means the actions are shown, and a missing STATE means
            // OrderState.NORMAL.
            showAnti = arguments.getBoolean("showAnti", true);
            state = arguments.getInt("STATE", OrderState.NORMAL.code());
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initViews() {
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
        // The header and footer are inflated against the list but not attached to it;
        // onSaleSelected adds them to the adapter after each load.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_basket_doc_detail_header, binding.itemList, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_basket_doc_detail_footer, binding.itemList, false);
        // The loading panel stays up until onSaleSelected hides it, or until showAlert turns it
        // into a retry panel.
        binding.loadingBinding.loadingRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy; EventBus accepts the registration
        // because onEventMessage is a @Subscribe method.
        EventBus.getDefault().register(this);
        docOperator = new DocCheckPresenter(this, activity);
        docPresenter = new BasketPresenter(this, activity);
        // The first load starts as soon as the presenters exist. Its result comes back through the
        // SaleListener and LoadingView callbacks below.
        reloadDoc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        if (event == BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS) {   // 修改操作成功后关闭
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog;
        // getDialog and getWindow can each return null, so the width is changed only when both
        // exist.
        if ((dialog = getDialog()) != null) {
            Window window;
            if ((window = dialog.getWindow()) != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Only the width changes, to the pixel size of dimen_810; the height and the other
                // attributes keep their current values.
                params.width = activity.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_810);
                window.setAttributes(params);
            }
        }
    }

    @OnClick({R.id.close_view, R.id.modify_view,
            R.id.print_view, R.id.reject_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_view:   // 关闭
                dismissAllowingStateLoss();
                break;
            case R.id.modify_view: // 修改单据
                // If hasPermission reports false for SALE and XG, the click does nothing more.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SALE, Permission.XG})) {
                    return;
                }
                // Modify does not open the revise screen here; it asks DocCheckPresenter to check
                // the document's type and id against the MODIFIED state.
                docOperator.checkDocs(doc.getDocumentType(), doc.getId(), OrderState.MODIFIED);
                break;
            case R.id.print_view:             // 打印
                // Prints the document now shown in CUSTOM mode with no note; no permission is
                // checked first.
                PrinterFactory.create().queueSaleBasket(doc, null, DocMode.CUSTOM);
                break;
            case R.id.reject_view:     // 作废
                // Same guard as modify, but with the ZF permission in place of XG.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SALE, Permission.ZF})) {
                    return;
                }
                showCancelConfirm();
            default:
                break;
        }
    }

    @Override
    public void openReviseScreen() {
        String[] fields = new String[]{"SALE"};
        // Passes the held document to BasketReviseActivity, paired with the key SALE. This dialog
        // stays open until EVENT_BASKET_REVISE_OPR_SUCCESS arrives.
        ActivityNavigator.start(this, BasketReviseActivity.class, fields, new Object[]{doc}, false);
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void onSaleSelected(Sale doc) {
        // showContent resets all three buttons to visible and the reject line to hidden, so every
        // reload starts from the same state; it also shows the loading panel, which the next line
        // hides.
        showContent();
        binding.loadingBinding.loadingRoot.setVisibility(View.GONE);

        this.doc = doc;

        // 单据状态与传入状态不同时发出事件
        if(state != NullableValues.getIntOrDefault(doc.getState(), 0) && showAnti) {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, doc));
            if (NullableValues.getIntOrDefault(doc.getState(), 0) == OrderState.REJECTED.code()) {
                MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
                b.title("系统提示");
                b.content("该单据已作废");
                b.positiveText("确定");
                b.onPositive((dialog, which) -> dismissAllowingStateLoss());
                b.cancelable(false);
                b.build().show();
            }
        }

        // BillType.of maps the document type to a short label used in the title; a rejected
        // document replaces that title just below.
        String billType = BillType.of(doc.getDocumentType()).getShoreDesc();
        binding.statusText.setText(billType + "单详情");

        // 作废单处理
        if(NullableValues.getIntOrDefault(doc.getState(), 0) == OrderState.REJECTED.code()) {
            binding.statusText.setText("作废单详情");
            footerBinding.rejectText.setVisibility(View.VISIBLE);
        }

        // 非正常状态时隐藏操作按钮
        if(!showAnti || NullableValues.getIntOrDefault(doc.getState(), 0) != OrderState.NORMAL.code()) {
            binding.rejectView.setVisibility(View.GONE);
            binding.modifyView.setVisibility(View.GONE);
        }

        headerBinding.dateText.setText("日期:" + AppHelper.buildDateRangeWithNote(activity, doc.getCreatedTime(), doc.getRecordedTime(), null));
        headerBinding.codeText.setText("单号:" + doc.getBasketCode());
        headerBinding.employeeText.setText("职员:" + doc.getEmployeeName());
        headerBinding.customerText.setText("客户:" + doc.getVipName());

        footerBinding.countText.setText("数量:" + DecimalUtils.formatText(doc.getTotalCount(), true));
        footerBinding.moneyText.setText("金额:" + DecimalUtils.formatAbs(doc.getTotalMoney(), true));

        // 拼接支付方式
        if(doc.getPayList() != null && doc.getPayList().size() > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < doc.getPayList().size(); i++) {
                PaymentRecord payBean = doc.getPayList().get(i);
                stringBuilder.append(AppHelper.getPayModeLabel(payBean.getPayMode()));
                stringBuilder.append(DecimalUtils.formatAbs(payBean.getMoney(), true));
                if(i != doc.getPayList().size() - 1) stringBuilder.append("+");
            }
            footerBinding.payModeText.setText("支付方式:" + stringBuilder.toString());
        } else {
            footerBinding.payModeText.setText("支付方式:" + AppHelper.formatPayModesSkipZero(doc.getPayModes()));
        }

        // The remark line is made visible when any part exists: a back-dated note, a modified-time
        // note or the description, appended in that order.
        StringBuilder builder = new StringBuilder();
        // The two times are compared by their millisecond values, so the back-dated note is added
        // only when they really differ.
        if(doc.getCreatedTime() != null && doc.getRecordedTime() != null &&
                doc.getCreatedTime().getTime() != doc.getRecordedTime().getTime()) {
            footerBinding.remarkText.setVisibility(View.VISIBLE);
            builder.append("(补:").append(DateUtils.format(doc.getRecordedTime(), DateUtils.DateFormatType.ALL_TIME)).append(")");
        }
        if(doc.getModifiedTime() != null) {
            footerBinding.remarkText.setVisibility(View.VISIBLE);
            builder.append("(改:").append(DateUtils.format(doc.getModifiedTime(), DateUtils.DateFormatType.ALL_TIME)).append(")");
        }
        if(!TextUtils.isEmpty(doc.getDescription())) {
            footerBinding.remarkText.setVisibility(View.VISIBLE);
            builder.append(StringUtils.nullToEmpty(doc.getDescription()));
        }

        footerBinding.remarkText.setText("备注:" + builder.toString());

        // The reject line is always filled, but showContent hides it and only the rejected-state
        // branch above shows it again.
        footerBinding.rejectText.setText("作废:" + (doc.getRejectedTime() != null ?
                "(" + doc.getRejectedEmployeeName() + DateUtils.formatDateTime(doc.getRejectedTime()) + ")" : "")
                + StringUtils.nullToEmpty(doc.getRejectedDescription()));

        // Each item takes the document's type before it is shown. getBasketItemList must not
        // return null, or the loop throws.
        items.clear();
        for (BasketItem detail : doc.getBasketItemList()) {
            detail.setDocumentType(doc.getDocumentType());
            items.add(detail);
        }

        // Each load binds a new adapter to the list.
        BaseQuickAdapter<BasketItem, BaseViewHolder> adapter = new BasketDocDetailAdapter(items);
        adapter.bindToRecyclerView(binding.itemList);
        // The same header and footer views are reused on every load, so they are first removed
        // from any earlier parent; Android throws IllegalStateException when a view that still has
        // a parent is added.
        if (headerBinding.getRoot().getParent() instanceof ViewGroup) ((ViewGroup) headerBinding.getRoot().getParent()).removeView(headerBinding.getRoot());
        if (footerBinding.getRoot().getParent() instanceof ViewGroup) ((ViewGroup) footerBinding.getRoot().getParent()).removeView(footerBinding.getRoot());
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.addFooterView(footerBinding.getRoot());
    }

    @Override
    public void onSaleSelectedWithNote(Sale doc, String note) {
        // Prints the document in ANTI mode with the returned note, posts EVENT_HANDLE_BASKET_DOC
        // and then closes the dialog.
        PrinterFactory.create().queueSaleBasket(doc, note, DocMode.ANTI);
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, doc));
        dismissAllowingStateLoss();
    }

    @Override
    public void showAlert(String message) {
        // Turns the loading panel into an error panel; tapping anywhere on it calls reloadDoc
        // again.
        binding.loadingBinding.loadingRoot.setVisibility(View.VISIBLE);
        binding.loadingBinding.loadingIv.setImageResource(R.drawable.ic_404);
        binding.loadingBinding.loadingTv.setText("加载失败 点击重新加载");

        binding.loadingBinding.loadingRoot.setOnClickListener(v -> {
            reloadDoc();
        });
    }

    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        // Only these three sync error codes take the state-update path; every other code only
        // shows its message, and the dialog stays open.
        if(errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            Map<String, Object> others = response.getOthers();
            // Without a state in the response extras, the held document is left unchanged and the
            // user is only asked to retry; OK closes the dialog.
            if(others == null || others.isEmpty() || others.get("state") == null) {
                MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
                b.title("系统提示");
                b.content("操作失败 请重新操作");
                b.positiveText("确定");
                b.onPositive((dialog, which) -> dismissAllowingStateLoss());
                b.cancelable(false);
                b.build().show();
                return;
            }

            // The cast needs the state in the extras to be an Integer. The held document is
            // updated before the post, so subscribers receive the new state.
            int state = (Integer) others.get("state");
            doc.setState(state);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, doc));

            MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
            b.title("系统提示");
            b.content(response.getMessage());
            b.positiveText("确定");
            b.onPositive((dialog, which) -> dismissAllowingStateLoss());
            b.cancelable(false);
            b.build().show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Unlike the other notices here, this one has no positive action and is not set to
        // non-cancelable, so the dialog stays open.
        MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
        b.title("系统提示");
        b.content(message);
        b.positiveText("确定");
        b.build().show();
    }

    /**
     * 加载销售单信息
     */
    private void reloadDoc() {
        // Used both for the first load and for the retry panel that showAlert sets up.
        docPresenter.payBasket(docId);
    }

    /**
     * 显示内容
     */
    private void showContent() {
        binding.loadingBinding.loadingRoot.setVisibility(View.VISIBLE);

        binding.rejectView.setVisibility(View.VISIBLE);
        binding.printView.setVisibility(View.VISIBLE);
        binding.modifyView.setVisibility(View.VISIBLE);
        footerBinding.rejectText.setVisibility(View.GONE);
    }

    /**
     * 显示作废确认提示
     */
    private void showCancelConfirm() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认作废该单据吗？");
        builder.positiveText("确定");
        // rejectSale receives remark as it stands when OK is pressed.
        builder.onPositive((dialog, which) -> docPresenter.rejectSale(doc, remark));
        builder.negativeText("取消");
        // The input callback then runs on every text change, which keeps remark current before OK
        // is pressed.
        builder.alwaysCallInputCallback();

        // Allows 0 to 20 characters, so an empty remark is accepted.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, s) -> {
            remark = s.toString();
        });

        builder.build().show();
    }
}
