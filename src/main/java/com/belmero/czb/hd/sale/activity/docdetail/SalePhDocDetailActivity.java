/*
 * Shows one sale ph document loaded by id and runs the submit, edit, reject, copy and print
 * actions on it. initData registers with EventBus, reads the SKIP_MODE and STATE extras, creates
 * both presenters and calls loadDocument. showDocument then stores the Sale, sets the button
 * visibility and header texts, and refills the product list shared with the adapter. Until a
 * document is stored, onViewClicked acts only on back and copy tip. An EVENT_HANDLE_DOC message
 * carrying the MODIFIED code reloads the document, and onDocumentReversed prints, posts
 * EVENT_HANDLE_DOC and closes the page.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.SalePhTarget;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySalePhDocDetailBinding;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.sale.presenter.ProductQueryPresenter;
import com.belmero.czb.hd.sale.presenter.SalePhRejectPresenter;
import com.belmero.czb.hd.sale.view.DocDetailCallback;
import com.belmero.czb.hd.mvp.view.DocDetailView;
import com.belmero.czb.hd.sale.adapter.ph.SalePhDocDetailAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.dao.VipDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sale ph document detail page
 * Shows document summary and product items
 * Supports submit, edit, print, copy and reject operations
 */
public class SalePhDocDetailActivity extends BaseActivity<ActivitySalePhDocDetailBinding> implements DocDetailView, DocDetailCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph_doc_detail;
    }

    /** Document loader and operator presenters */
    private ProductQueryPresenter docLoader;
    /**
     * Built with this activity as its view; here it is used only for rejectSale from the confirm
     * dialog.
     */
    private SalePhRejectPresenter docOperator;

    /** Document state and data */
    private int state;
    /**
     * Null until showDocument runs, and each button except back and copy tip is ignored while it
     * is null.
     */
    private Sale document;
    /**
     * The same list instance is given to the adapter, so showDocument refills it in place instead
     * of replacing it.
     */
    private List<SaleDetailInfo> productItems = new ArrayList<>();
    /**
     * Created on the first showDocument; later loads only call notifyDataSetChanged.
     */
    private SalePhDocDetailAdapter adapter;

    /** Detail mode flag */
    private SalePhTarget skipMode;

    /**
     * Initialize view components
     */
    @Override
    protected void init() {
        // The layout manager must be set before the adapter is bound to this RecyclerView in
        // showDocument.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Handle destruction
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handle EventBus messages
     * Reloads document when modified
     *
     * @param msg the EventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // Only EVENT_HANDLE_DOC matters here, and a message without an object is ignored; only the
        // MODIFIED state code triggers a reload.
        if (msg.eventCode == BusEvent.EVENT_HANDLE_DOC) {
            Object stateCode = msg.object;
            if (stateCode == null) return;
            if ((Integer)stateCode == OrderState.MODIFIED.code()) loadDocument();
        }
    }

    /**
     * Handle button clicks
     *
     * @param view the button view
     */
    @OnClick({ R.id.btnBack, R.id.btnSubmit, R.id.btnPrint, R.id.btnAnti, R.id.btnEdit, R.id.btnCopy, R.id.btnCopyTip })
    public void onViewClicked(View view) {
        // Back closes the page and copy tip shows a fixed text, so neither needs a loaded
        // document; every other branch reads document.
        if (document == null && view.getId() != R.id.btnBack && view.getId() != R.id.btnCopyTip) return;
        switch (view.getId()) {
            // close the page
            case R.id.btnBack:
                finish();
                break;

            // sale product
            case R.id.btnSubmit:
                // check permission
                if (!PermissionUtils.hasPermission(new Permission[] { Permission.SALE })) return;

                // check deleted products and customer
                for (SaleDetailInfo sii : document.getProductList()) {
                    // A null delete flag counts as not deleted; the first deleted product stops
                    // the submit with an alert.
                    if (NullableValues.getBooleanOrDefault(sii.getProductDelFlag(), false)) {
                        showAlertDialog("商品已删除");
                        return;
                    }
                }
                if (NullableValues.getBooleanOrDefault(document.getVipDelFlag(), false)) {
                    showAlertDialog("客户已删除");
                    return;
                }
                // If the customer is not found locally, submit stops without a message. Otherwise
                // the next page receives the document, its getSaleMoney2 total and the current
                // skipMode.
                if (VipDao.create().findById(document.getVipId()) == null) return;

                // go to SalePhSubmitActivity
                ActivityNavigator.start(this, SalePhSubmitActivity.class, new String[] { "DATA", "TOTAL_MONEY", "SKIP_MODE" }, new Object[] { document, document.getSaleMoney2(), skipMode }, false);
                break;

            // edit
            case R.id.btnEdit:
                // check permission
                if (!PermissionUtils.hasPermission(new Permission[] { Permission.PH_LR, Permission.XG })) return;

                // Edit checks the deleted-customer flag but, unlike submit, not the
                // deleted-product flags.
                if (NullableValues.getBooleanOrDefault(document.getVipDelFlag(), false)) {
                    showAlertDialog("客户已删除");
                    return;
                }
                // check state
                if (document.getState() == OrderState.CASHIER.code()) {
                    // Edit is blocked once the document is in the CASHIER state.
                    showAlertDialog("已收银 不能修改");
                    return;
                }

                // The edit page gets the same document object and the skipMode, so its later
                // reload flow uses the same target.
                ActivityNavigator.start(this, SalePhReviseActivity.class, new String[] { "DATA", "SKIP_MODE" }, new Object[] { document, skipMode }, false);
                break;

            // reject the document
            case R.id.btnAnti:
                // check permission
                if (!PermissionUtils.hasPermission(new Permission[] { Permission.PH_LR, Permission.ZF })) return;

                // Reject is also blocked in the CASHIER state; otherwise a confirm dialog guards
                // the call.
                if (document.getState() == OrderState.CASHIER.code()) {
                    showAlertDialog("已收银 不能作废");
                    return;
                }

                // show the confirm dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("确认作废配货单据吗？");
                builder.positiveText("确定");
                // rejectSale runs only on the positive button, with null passed as its second
                // argument; the negative button just dismisses the dialog.
                builder.onPositive((dialog, which) -> docOperator.rejectSale(document, null));
                builder.negativeText("取消");
                builder.build().show();
                break;

            // copy the document to the main page without its customer
            case R.id.btnCopy:
                // This clears vipId on the held document itself before posting it, so the posted
                // object and this page's copy both lose the customer.
                document.setVipId(null);
                EventBus.getDefault().post(document);
                ActivityNavigator.start(this, MainActivity.class);
                break;

            // show the tip on copying
            case R.id.btnCopyTip:
                TipPopup.show(SalePhDocDetailActivity.this, "当前配货详情点【复制配货】作配货开单模板使用、根据需要修改相关商品!");
                break;

            // print
            case R.id.btnPrint:
                // Printing here uses DocMode.CUSTOM, while onDocumentReversed prints the same kind
                // of document with DocMode.ANTI.
                PrinterFactory.create().queueSalePh(document, DocMode.CUSTOM);
                break;
        }
    }

    /**
     * Initialize data and bind events
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // A missing SKIP_MODE extra is treated as DOC_TO_DETAIL, which also turns off the change
        // check in showDocument.
        skipMode = (SalePhTarget) getIntent().getSerializableExtra("SKIP_MODE");
        if (skipMode == null) skipMode = SalePhTarget.DOC_TO_DETAIL;

        // Defaults to 1 when STATE is absent. The value picks the query id form in loadDocument
        // and is compared with the loaded state in showDocument.
        state = getIntent().getIntExtra("STATE", 1);

        // create presenters
        docLoader = new ProductQueryPresenter(this, this);
        docOperator = new SalePhRejectPresenter(this, this);

        loadDocument();
    }

    /**
     * Load document
     */
    private void loadDocument() {
        String id = getIntent().getStringExtra("ID");
        // The id is reread from the intent on each load. With state 1 an id "A1" is queried as
        // "A1/u"; any other state queries "A1" unchanged.
        docLoader.queryProducts(state == 1 ? id + "/u" : id);
    }

    /**
     * Show the loaded document
     */
    @Override
    public void showDocument(Sale document) {
        this.document = document;

        // When the page was not opened as DOC_TO_DETAIL and the loaded state differs from the
        // STATE extra (a null state counts as 0), listeners are told the document was handled.
        // Example: STATE 1 and a loaded REJECTED state post the event and show the dialog below.
        if (skipMode != SalePhTarget.DOC_TO_DETAIL && state != NullableValues.getIntOrDefault(document.getState(), 0)) {
            // notify that the document was handled
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC));
            if (NullableValues.getIntOrDefault(document.getState(), 0) == OrderState.REJECTED.code()) {
                // show the confirm dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("该单据已作废");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> finish());
                // The dialog cannot be cancelled, so the only way out is its positive button,
                // which finishes the page.
                builder.cancelable(false);
                builder.build().show();
            }
        }

        // CASHIER hides only submit, while REJECTED hides all five action buttons and shows the
        // reject info line; these changes are never undone on reload.
        if (document.getState() == OrderState.CASHIER.code()) {
            binding.submitBtn.setVisibility(View.GONE);
        }
        else if (document.getState() == OrderState.REJECTED.code()) {
            binding.titleTv.setText("作废单详情");
            binding.submitBtn.setVisibility(View.GONE);
            binding.antiBtn.setVisibility(View.GONE);
            binding.reviseBtn.setVisibility(View.GONE);
            binding.copyBtn.setVisibility(View.GONE);
            binding.printBtn.setVisibility(View.GONE);
            binding.rejectInfoTv.setVisibility(View.VISIBLE);
        }

        // Header line: creation time followed by two spaces and the sale code.
        binding.timeCodeTv.setText(DateUtils.format(document.getCreatedTime2(), DateUtils.DateFormatType.ALL_TIME_SPLASH) + "  " + document.getSaleCode());
        binding.peopleTv.setText("客户: " + document.getVipName() + "  开单职员: " + document.getEmployeeName() + "  配货职员: " + document.getEmployeeName2());
        StringBuilder sb = new StringBuilder();
        // The count part appears when either count is nonzero (nulls count as 0), with the unpack
        // count in parentheses only when it is nonzero.
        if (NullableValues.getDoubleOrDefault(document.getTotalCount2(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(document.getUnpackTotalCount2(), 0.0) != 0.0) {
            sb.append("件数: ").append(DecimalUtils.formatText(document.getTotalCount2(), true));
            if (NullableValues.getDoubleOrDefault(document.getUnpackTotalCount2(), 0.0) != 0.0)
                sb.append("(").append(DecimalUtils.formatText(document.getUnpackTotalCount2(), true)).append(")");
        }
        // The weight shown is the sum of the packed and unpack weights from add2, printed when
        // either one is nonzero.
        if (NullableValues.getDoubleOrDefault(document.getTotalWeight2(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(document.getUnpackTotalWeight2(), 0.0) != 0.0)
            sb.append(" ").append("重量: ").append(DecimalUtils.formatText(
                    DecimalUtils.add2(document.getTotalWeight2(), document.getUnpackTotalWeight2()), true));
        // trim removes the leading space that the weight part adds when there is no count part,
        // and gives an empty text when neither part applies.
        binding.countWeightTv.setText(sb.toString().trim());
        binding.moneyTv.setText("金额: " + DecimalUtils.formatNumber(document.getSaleMoney2()));

        StringBuilder desc = new StringBuilder();
        // The modified time, when present, is placed before the description as an "(改:...)"
        // prefix.
        if (document.getModifiedTime() != null) desc.append("(改:").append(DateUtils.format(document.getModifiedTime(), DateUtils.DateFormatType.ALL_TIME)).append(")");
        desc.append(StringUtils.nullToEmpty(document.getDescription2()));
        // The remark is hidden when both the modified time and the description are empty, and
        // shown again when a reload brings either.
        if (TextUtils.isEmpty(desc.toString())) binding.remarkTv.setVisibility(View.GONE);
        else binding.remarkTv.setVisibility(View.VISIBLE);
        binding.remarkTv.setText("备注: " + desc.toString());
        // The reject line is always filled, even though it is only visible for REJECTED documents;
        // the name and time appear only when a rejected time exists.
        binding.rejectInfoTv.setText("作废: " +
                (document.getRejectedTime() == null ? "" : "(" + document.getRejectedEmployeeName() + DateUtils.formatDateTime(document.getRejectedTime()) + ")") +
                StringUtils.nullToEmpty(document.getRejectedDescription()));

        // The list is cleared and refilled rather than replaced, so the adapter keeps pointing at
        // productItems.
        productItems.clear();
        productItems.addAll(document.getProductList());

        // On the first load the adapter is created and bound; on reloads it is only notified of
        // the new contents.
        if (adapter == null) {
            adapter = new SalePhDocDetailAdapter(this, productItems);
            adapter.bindToRecyclerView(binding.recyclerView);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Print the rejected document, notify listeners and close the page
     *
     * @param document the document
     */
    @Override
    public void onDocumentReversed(Sale document) {
        // After a successful reject, the ANTI print is queued, listeners such as the document list
        // are told to reload, and the page closes.
        PrinterFactory.create().queueSalePh(document, DocMode.ANTI);
        // send event
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC));

        finish();
    }
}
