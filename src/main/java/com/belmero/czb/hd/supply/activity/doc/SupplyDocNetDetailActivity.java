/*
 * Shows one purchase or return document loaded from the server and lets the user void, modify or
 * print it. initData registers on EventBus, reads the intent extras and creates both presenters,
 * then loadDocument asks SupplyRejectPresenter for the document. The results come back through the
 * view callbacks implemented here. showDetail stores the document in doc, fills the header texts
 * and rebuilds items, which is the list the adapter shares. Voiding goes from showVoidDialog to
 * rejectSupply and ends in showDetail(doc, confirmMsg), which closes the screen. An
 * EVENT_HANDLE_SUPPLY_DOC bus event reloads the document.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.presenter.DocCheckPresenter;
import com.belmero.czb.hd.view.LoadingView;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySupplyDocDetailBinding;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.presenter2.SupplyRejectPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyDetailView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.supply.activity.revise.SupplyReturnReviseActivity;
import com.belmero.czb.hd.supply.activity.revise.SupplyReviseActivity;
import com.belmero.czb.hd.supply.adapter.doc.SupplyDocNetDetailAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络单据详情
 */
public class SupplyDocNetDetailActivity extends BaseActivity<ActivitySupplyDocDetailBinding> implements RecentSupplyDetailView, LoadingView {

    /**
     * The adapter receives this list on the first show. Later loads clear and refill this same
     * instance and then call notifyDataSetChanged, so it must not be reassigned.
     */
    private List<MultiTypeItem> items = new ArrayList<>();

    /**
     * 进入模式
     */
    private int skipMode;

    /**
     * The state code of the row that opened this screen (extra STATE, default 1). showDetail
     * compares it with the loaded state, and loadDocument uses it to choose the request id.
     */
    private int state;
    /**
     * Created on the first showDetail and reused on every reload.
     */
    private SupplyDocNetDetailAdapter adapter;
    private DocCheckPresenter operatePresenter;
    /**
     * Null until showDetail runs. The void, modify and print handlers, openReviseScreen and
     * onBizError all read it.
     */
    private SupplyOrder doc;

    private SupplyRejectPresenter docPresenter;
    /**
     * The void note typed in the dialog. It survives between dialogs, so reopening the dialog
     * prefills the last text.
     */
    private String remark;
    /**
     * Comes from extra IS_SHOW_ANTI (default true). When it is false, cancel and modify are hidden
     * and the bare id is requested.
     */
    private boolean showAnti = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_doc_detail;
    }

    @Override
    protected void init() {
        // The loading layer stays up until showDetail hides it or showAlert turns it into a retry
        // prompt.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.back_btn, R.id.ib_cancel, R.id.ib_modify, R.id.ib_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ib_cancel: // 作废
                // If hasPermission returns false for SUPPLY and ZF, the click does nothing and no
                // dialog opens.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLY, Permission.ZF})) {
                    return;
                }
                showVoidDialog();
                break;
            case R.id.ib_modify: // 修改
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLY, Permission.XG})) {
                    return;
                }
                // Modify only starts the check here; the revise screen is opened from
                // openReviseScreen.
                operatePresenter.checkDocs(doc.getDocumentType(), doc.getId(), OrderState.MODIFIED);
                break;
            case R.id.ib_print:
                // doc is assigned only in showDetail.
                PrinterFactory.create().queueSupplyOrder(doc, null, DocMode.CUSTOM);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // 获取传入参数
        this.skipMode = getIntent().getIntExtra("SKIP_MODE", StockDetailTarget.DOC_TO_DETAIL.ordinal());
        // SKIP_MODE, read above, falls back to the DOC_TO_DETAIL ordinal and is only passed on to
        // the revise screens. STATE falls back to 1.
        this.state = getIntent().getIntExtra("STATE", 1);
        showAnti = getIntent().getBooleanExtra("IS_SHOW_ANTI", true);


        // Both presenters must exist before loadDocument, which calls docPresenter.
        operatePresenter = new DocCheckPresenter(this, this);
        docPresenter = new SupplyRejectPresenter(this, this);


        loadDocument();
    }

    /**
     * 加载单据
     */
    private void loadDocument() {
        // The id is read again from the intent on each reload, so a reload always fetches the same
        // document.
        String id = getIntent().getStringExtra("ID");

        // When showAnti is true and state is 1, the id gets a "/u" suffix: id "88" becomes "88/u".
        // In every other case the bare id is sent.
        docPresenter.loadSupplies(showAnti && state == 1 ? id + "/u" : id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        switch (event) {
            case EVENT_HANDLE_SUPPLY_DOC:
                loadDocument();

                break;
        }
    }

    @Override
    public void showAlert(String alertMsg) {
        // The loading layer is reused as an error state that shows the empty image and retry text.
        // Tapping it calls loadDocument again.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.loadingLayout.loadingIv.setImageResource(R.drawable.empty);
        binding.loadingLayout.loadingTv.setText("加载失败 点击重新加载");
        binding.loadingLayout.loadingRoot.setOnClickListener(v -> loadDocument());
    }

    @Override
    public void showDetail(SupplyOrder doc) {
        // showContent makes cancel, modify and print visible first, so each load starts from
        // visible buttons before the state check below hides some of them.
        showContent();
        binding.loadingLayout.loadingRoot.setVisibility(View.GONE);
        this.doc = doc;

        // 如果状态和点击行的状态不一致 , 则发送更新事件, 重新生成列表数据
        if (state != NullableValues.getIntOrDefault(doc.getState(), 0)) {
            // A null doc state is read as 0 here and in every later state check.
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, doc));

            // 如果已经已作废 , 则提示
            if (NullableValues.getIntOrDefault(doc.getState(), 0) == OrderState.REJECTED.code()) {
                // This notice cannot be cancelled, and its only button closes the screen. The rest
                // of showDetail still fills the views behind it.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

                builder.title("系统提示");
                builder.content("该单据已作废");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> finish());
                builder.cancelable(false);
                builder.build().show();
            }
        }

        // 是否采购单
        BillType billType = BillType.of(doc.getDocumentType());
        // Stays false for every bill type except JH. It switches the product basket label and the
        // flag passed to formatAbs below.
        boolean isPurchase = false;

        // Only JH and JT set a title. For other types the title keeps its previous text.
        switch (billType) {
            case JH: // 进货单
                isPurchase = true;
                binding.tvTitle.setText("进货单详情");

                break;
            case JT: // 退货单
                isPurchase = false;
                binding.tvTitle.setText("退货单详情");

                break;

        }
        // This check comes after the switch, so a voided document's title overrides the purchase
        // or return title.
        if (NullableValues.getIntOrDefault(doc.getState(), 0) == OrderState.REJECTED.code()) {
            binding.tvTitle.setText("作废单详情");
        }

        // Cancel and modify remain only when showAnti is true and the state is NORMAL. Print stays
        // visible in every case.
        if (!showAnti || NullableValues.getIntOrDefault(doc.getState(), 0) !=  OrderState.NORMAL.code()) {
            binding.ibCancel.setVisibility(View.GONE);
            binding.ibModify.setVisibility(View.GONE);
        }

        // 业务日期 开单时间
        binding.tvDate.setText(AppHelper.buildDateRangeWithNote(this, doc.getCreatedTime(), doc.getRecordedTime(), doc.getSupplyCode()));

        // Gives "供商:A  职员:B". If a car number X or a phone Y exists, a second line "承运单位:X/Y" is
        // added, and the "/" appears only when both are present.
        String message = "供商:" + doc.getSupplierName();
        message += "  职员:" + doc.getEmployeeName();
        if (!TextUtils.isEmpty(doc.getCarNo()) || !TextUtils.isEmpty(doc.getShipCarPhone())) {
            message += "\n";
            message += "承运单位:";

            if (!TextUtils.isEmpty(doc.getCarNo())) {
                message += doc.getCarNo();
            }

            if (!TextUtils.isEmpty(doc.getCarNo()) && (!TextUtils.isEmpty(doc.getShipCarPhone()))) {
                message += "/";
            }

            if (!TextUtils.isEmpty(doc.getShipCarPhone())) {
                message += doc.getShipCarPhone();
            }
        }
        binding.tvSupplier.setText(message.trim());

        message = "";
        // Count and weight are shown only when non-zero, and a null total counts as zero. When
        // both are missing, tvCount gets an empty text.
        if (NullableValues.doubleValueOrZero(doc.getTotalCount()) != 0) {
            message += "件数:" + DecimalUtils.formatText(doc.getTotalCount(), true) + "  ";
        }
        if (NullableValues.doubleValueOrZero(doc.getTotalWeight()) != 0) {
            message += "重量:" + DecimalUtils.formatText(doc.getTotalWeight(), true);
        }
        binding.tvCount.setText(message.trim());

        // 金额:
        message = "金额:" + DecimalUtils.formatAbs(doc.getRealMoney(), true) + "  ";
        // Money is always formatted as an absolute value. The mlMoney part is appended only when
        // it is non-zero.
        if (NullableValues.doubleValueOrZero(doc.getMlMoney()) != 0) {
            message += "抹零:" + DecimalUtils.formatAbs(doc.getMlMoney(), true);
        }
        binding.tvMoney.setText(message.trim());

        // With more than one pay list entry, the itemised list is shown. Otherwise the pay mode
        // summary that skips zeros is shown. The same rule picks the payment text for tvTotal
        // below.
        if (doc.getPayList() != null && doc.getPayList().size() > 1) {
            binding.tvPayMode.setText("支付方式: " + AppHelper.formatPayItemsFull(doc.getPayList(), true));
        } else {
            binding.tvPayMode.setText("支付方式: " + AppHelper.formatPayModesSkipZero(doc.getPayModes()));
        }

        message = "";
        // When either basket count is non-zero, tvPayMode is hidden and its payment text moves
        // into tvTotal next to the total. Otherwise tvBasket is hidden, and its text is still set
        // but empty.
        if (NullableValues.doubleValueOrZero(doc.getProductBasketCount()) != 0 || NullableValues.doubleValueOrZero(doc.getBackBasketCount()) != 0) { // 有篮子
            binding.tvPayMode.setVisibility(View.GONE);
            binding.tvBasket.setVisibility(View.VISIBLE);
            if (NullableValues.getDoubleOrDefault(doc.getProductBasketCount(), 0) != 0) {
                // Product baskets are labelled 押筐 on purchases and 退筐 otherwise. The formatAbs
                // flag is !isPurchase, so it flips between the two bill types. Back basket money
                // below uses formatNumber instead.
                message += "" + (isPurchase ? "押筐: " : "退筐: ") + DecimalUtils.formatText(doc.getProductBasketCount(), true)
                        + " 金额: "
                        + DecimalUtils.formatAbs(doc.getProductBasketMoney(), !isPurchase) + "  ";
            }
            if (NullableValues.getDoubleOrDefault(doc.getBackBasketCount(), 0) != 0) {
                message += "退筐: " + DecimalUtils.formatText(doc.getBackBasketCount(), true)
                        + " 金额: "
                        + DecimalUtils.formatNumber(doc.getBackBasketMoney());
            }

            if (doc.getPayList() != null && doc.getPayList().size() > 1) {
                binding.tvTotal.setText("总额: " + DecimalUtils.formatAbs(doc.getTotalRealMoney(), !isPurchase) + "  支付方式: " + AppHelper.formatPayItemsFull(doc.getPayList(), true));
            } else {
                binding.tvTotal.setText("总额: " + DecimalUtils.formatAbs(doc.getTotalRealMoney(), !isPurchase) + "  支付方式: " + AppHelper.formatPayModesSkipZero(doc.getPayModes()));
            }
        } else { // 无篮子
            binding.tvBasket.setVisibility(View.GONE);
            binding.tvPayMode.setVisibility(View.VISIBLE);
        }
        binding.tvBasket.setText(message.trim());

        message = "";
        // 补 is added only when both times exist and differ in milliseconds. 改 is added whenever a
        // modified time exists.
        if (doc.getCreatedTime() != null && doc.getRecordedTime() != null
                && doc.getCreatedTime().getTime() != doc.getRecordedTime().getTime()) {
            message += "(补:" + DateUtils.format(doc.getRecordedTime(), DateUtils.DateFormatType.ALL_TIME) + ")";
        }
        if (doc.getModifiedTime() != null) {
            message += "(改:" + DateUtils.format(doc.getModifiedTime(), DateUtils.DateFormatType.ALL_TIME) + ")";
        }
        message += StringUtils.nullToEmpty(doc.getDescription());
        // A voided document appends " 作废:(" + name + date + ")" and then the void note.
        if (NullableValues.getIntOrDefault(doc.getState(), 0) == OrderState.REJECTED.code()) {
            message += " 作废:(";
            message += doc.getRejectedEmployeeName();
            message += DateUtils.formatDate(doc.getRejectedTime());
            message += ")";
            message += StringUtils.nullToEmpty(doc.getRejectedDescription());
        }

        // message is empty only when no part above added text. The label is then hidden but still
        // receives "备注:".
        if (TextUtils.isEmpty(message.toString())) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
        }
        binding.tvRemark.setText("备注:" + message.toString().trim());


        // The list is refilled in place because the adapter holds this same instance.
        items.clear();
        items.addAll(buildItems(doc));

        // The first load binds a new adapter to the RecyclerView, and later loads only notify it.
        if (adapter == null) {
            adapter = new SupplyDocNetDetailAdapter(items);
            adapter.bindToRecyclerView(binding.recyclerView);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showContent() {
        // The loading layer shown here is hidden again right after, in showDetail.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.ibCancel.setVisibility(View.VISIBLE);
        binding.ibPrint.setVisibility(View.VISIBLE);
        binding.ibModify.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetail(SupplyOrder doc, String confirmMsg) {
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, doc));

        // 打印作废
        PrinterFactory.create().queueSupplyOrder(doc, confirmMsg, DocMode.ANTI);

        finish();
    }

    @Override
    public void onBizError(ApiResponse response) {

        // Only the three SYNC_OUT codes get special handling. Every other code goes to a plain
        // alert.
        ErrorCode code = ErrorCode.of(response.getCode());
        if (code == ErrorCode.SYNC_OUT_ERROR
                || code == ErrorCode.SYNC_OUT_STATE_ERROR
                || code == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            Map<String, Object> others = response.getOthers();
            // Without a state in the response extras the outcome is unknown, so the only button
            // offered closes the screen.
            if (others == null || others.isEmpty() || others.get("state") == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> finish());
                builder.cancelable(false);
                builder.build().show();

                return;
            }

            // The cast requires an Integer under "state". The state is written into doc before
            // posting, so listeners see it. The button then closes the screen for REJECTED,
            // reloads for MODIFIED, and only dismisses for any other state.
            int state = (Integer) others.get("state");
            doc.setState(state);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, doc));

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

            builder.title("系统提示");
            builder.content(response.getMessage());
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                if (state == OrderState.REJECTED.code()) {
                    finish();
                } else if (state == OrderState.MODIFIED.code()) {
                    loadDocument();
                }
            });
            builder.cancelable(false);
            builder.build().show();
        } else {
            showAlertDialog(response.getMessage());
        }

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
    public void openReviseScreen() {
        // JH opens SupplyReviseActivity and every other bill type opens
        // SupplyReturnReviseActivity. Both receive doc under SUPPLY and the skip mode under
        // SKIP_MODE.
        BillType billType = BillType.of(doc.getDocumentType());
        if (billType == BillType.JH) {
            ActivityNavigator.start(this,
                    SupplyReviseActivity.class,
                    new String[]{"SUPPLY", "SKIP_MODE"},
                    new Object[]{doc, skipMode},
                    false);
        } else {

            ActivityNavigator.start(this,
                    SupplyReturnReviseActivity.class,
                    new String[]{"SUPPLY", "SKIP_MODE"},
                    new Object[]{doc, skipMode},
                    false);
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Shows the message in a dialog with one confirm button and no callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.title("系统提示");
        builder.content(message);
        builder.positiveText("确定");
        builder.build().show();
    }

    /**
     * 转成组装列表数据
     */
    private List<MultiTypeItem> buildItems(SupplyOrder doc) {
        // Products come first, each tagged with the document's type, followed by basket rows.
        List<MultiTypeItem> list = new ArrayList<>();

        List<SupplyOrderItem> products = doc.getProductList();
        if (products != null && !products.isEmpty()) {
            for (SupplyOrderItem pp : products) {
                pp.setDocumentType(doc.getDocumentType());
                list.add(new MultiTypeItem(MultiTypeItem.DETAIL_TYPE, pp));
            }
        }

        // 篮子可能绑定商品, 过滤掉绑定商品
        List<BasketItem> baskets = doc.getBasketItemList();
        if (baskets != null && !baskets.isEmpty()) {
            Iterator<BasketItem> iterator = baskets.iterator();

            while (iterator.hasNext()) {
                BasketItem basketItem = iterator.next();

                // Baskets that carry a product id are removed through the iterator from the
                // document's own basket list, not merely skipped, so doc.getBasketItemList() no
                // longer holds them afterwards.
                if (basketItem.getProductId() != null) {
                    iterator.remove();

                    continue;
                }

                list.add(new MultiTypeItem(MultiTypeItem.SALE_BASKET_TYPE, basketItem));
            }

        }

        return list;
    }

    /**
     * 作废单据
     */
    private void showVoidDialog() {
        BillType billType = BillType.of(doc.getDocumentType());
        // docName fills the prompt as "确认作废" + docName + "单据吗？".
        String docName = billType.getShoreDesc();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("确认作废" + docName + "单据吗？");
        builder.positiveText("确定");
        // alwaysCallInputCallback runs the input callback on every edit, so remark already holds
        // the typed note when the confirm button sends it to rejectSupply.
        builder.onPositive((dialog, which) -> {
            docPresenter.rejectSupply(doc, remark);
        });
        builder.negativeText("取消");
        builder.alwaysCallInputCallback();
        // The note may be up to 20 characters, and an empty note is accepted.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) ->  remark = input.toString());

        builder.build().show();

    }
}
