/*
 * Revises an existing supply basket document, either a deposit (GSSY) or a return (GSTY). initData
 * takes the SupplyOrder from the intent, resolves its supplier, and fillFromDocument fills the
 * header, the pay mode and the item rows, storing counts and money as positive numbers. Rows are
 * changed by the type-selection event, which rebuilds them, and by row deletion. The pay mode is
 * chosen in a popup, the remark in a dialog, and after each change updateTotals recomputes the
 * footer and the submit state. Submitting validates the rows, restores negative signs for returns,
 * and sends a new SupplyOrder through revisePresenter. showSupply then posts bus events, queues a
 * print and closes the screen. basketItems, which is handed to the adapter, and basketItemMap must
 * be kept holding the same items.
 */
package com.belmero.czb.hd.basket.activity.opr;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.basket.adapter.BasketAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.basket.fragment.BasketTypeSelectDialogFragment;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.popup.PayModePopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.databinding.ActivityBasketReviseBinding;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.presenter2.BasketEditPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplyEditPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyActionView;
import com.belmero.czb.hd.basket.view.RecentSupplyFailView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyBasketReviseActivity extends BaseActivity<ActivityBasketReviseBinding>
        implements RecentSupplyFailView, RecentSupplyActionView {
    private BasketAdapter adapter;
    /**
     * True only for GSTY documents; submitRevise uses it to negate counts, money and the payment
     * amount.
     */
    private boolean isReturn = false;
    private PayMode payMode;
    /**
     * Sum of row money from the last updateTotals run; used for the size limit and the payment
     * record.
     */
    private double totalMoney;
    private Supplier supplier;
    private BillType documentType;
    private String description;
    /**
     * Document as received; its id and supplier id are reused on submit, and its description is
     * restored when the remark dialog is cancelled.
     */
    private SupplyOrder supplyDoc;
    private BasketEditPresenter detailPresenter;
    private SupplyEditPresenter revisePresenter;
    /**
     * Set only in showError; showSupply prints with it, so it is still null if showError never
     * ran.
     */
    private String reviseUserName;
    /**
     * Passed to PayModePopup and recomputed by checkSupplierPermission.
     */
    private boolean supplierCodeVisible = true;

    // 数据
    private List<BasketItem> basketItems = new ArrayList<>();
    /**
     * Keyed by basket type id. LinkedHashMap keeps the order in which types were first inserted,
     * and basketItems is rebuilt from it in that order.
     */
    private Map<String, BasketItem> basketItemMap = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_revise;
    }

    @Override
    protected void init() {
        binding.remarkValue.setText("供商名称");
        binding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.setup(binding.itemRecyclerView);

        // The adapter has to exist before fillFromDocument calls notifyDataSetChanged on it.
        setupAdapter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the top of initData, which runs even when initData stops
        // early on bad data.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // Only the count-change event is handled; totals and submit state follow edited row
        // values.
        if (busEvent == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            updateTotals();
        }
    }

    @OnTextChanged(value = {R.id.inputEdit, R.id.search_input},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        // Both fields re-run the validity check after every edit.
        updateSubmitEnabled();
    }

    @OnClick({R.id.cancelButton, R.id.selectTypeButton, R.id.search_input, R.id.payModeBtn,
            R.id.remarkButton, R.id.total_price_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("是否放弃修改单据");
                builder.positiveText("确定");
                // Only the positive button leaves the screen; the negative button just closes the
                // dialog and keeps the edits.
                builder.onPositive((dialog, which) -> finish());
                builder.negativeText("取消");
                builder.build().show();
                break;
            case R.id.selectTypeButton:
                // The dialog is built from the current document type and rows. Selection results
                // are handled in onEventMessage(EventMessage) under EVENT_SELECT_BASKET_TYPE.
                DialogUtils.showDialog(this, BasketTypeSelectDialogFragment.createWithData(documentType, basketItems));
                break;
            // Both ids open the same pay-mode popup, anchored under searchInput.
            case R.id.search_input:
            case R.id.payModeBtn:
                XPopup.Builder popupBuilder = new XPopup.Builder(SupplyBasketReviseActivity.this);
                popupBuilder.isRequestFocus(false);
                popupBuilder.atView(binding.searchInput);
                popupBuilder.isCenterHorizontal(true);
                BasePopupView popupView = new PayModePopup(SupplyBasketReviseActivity.this, supplierCodeVisible)
                        .setClickListener(view1 -> {
                            TextView textView = (TextView) view1;
                            // The option view's hint must be an exact PayMode constant name, or
                            // valueOf throws. Its visible text is what gets shown in searchInput.
                            payMode = PayMode.valueOf(textView.getHint().toString());
                            binding.searchInput.setText(textView.getText().toString().trim());
                        });
                popupBuilder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.remarkButton:
                MaterialDialog.Builder descBuilder = new MaterialDialog.Builder(this);
                descBuilder.title("填写备注");
                descBuilder.positiveText("确定");
                descBuilder.negativeText("取消");
                // 输入时实时写入备注，取消时恢复单据原备注
                descBuilder.onNegative((dialog, which) -> description = supplyDoc.getDescription());
                descBuilder.alwaysCallInputCallback();
                // The allowed length is 0 to 20, so an empty remark can be confirmed.
                descBuilder.inputRange(0, 20);
                descBuilder.input("备注", description, (dialog, input) -> description = input.toString());
                // Runs after either button, so the remark icon colour follows whatever description
                // ended up as.
                descBuilder.dismissListener((DialogInterface.OnDismissListener) dialog -> updateDescriptionIcon());
                descBuilder.build().show();
                break;
            case R.id.total_price_text:
                // payMode is checked again here, separately from updateSubmitEnabled, and gives
                // the user a specific message.
                if (payMode == null) {
                    showAlertDialog("请选择支付方式");
                    return;
                }
                if (!validateItems()) {
                    return;
                }
                submitRevise();
                break;
        }
    }

    @Override
    public void showError(SupplyOrder supplyDoc, String operatorName) {
        reviseUserName = operatorName;
        detailPresenter.createBasket(supplyDoc.getId());
    }

    @Override
    public void showSupply(SupplyOrder supplyDoc) {
        EventBus.getDefault().post(BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS);
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, supplyDoc));
        PrinterFactory.create().queueSupplyBasket(supplyDoc, reviseUserName, DocMode.REVISE);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Makes the rows match the selected types. Example: rows for types A and B with selection
        // [B, C] leads to A being unmarked and removed, B being kept with its edited values, and C
        // being created, which gives rows [B, C].
        if (eventMessage.eventCode == BusEvent.EVENT_SELECT_BASKET_TYPE) {
            List<BasketType> basketTypes = (List<BasketType>) eventMessage.object;
            // A null list is ignored; an empty list unmarks every item, and all rows are then
            // removed.
            if (basketTypes == null) return;

            for (BasketItem item : basketItemMap.values()) {
                item.setChoice(false);
            }

            for (BasketType basketType : (List<BasketType>) basketTypes) {
                BasketItem basketItem = basketItemMap.get(basketType.getId());
                if (basketItem == null) {
                    basketItem = new BasketItem();
                    basketItem.setBasketTypeId(basketType.getId());
                    basketItem.setBasketTypeName(basketType.getBasketTypeName());
                    basketItem.setBasketTypeCode(basketType.getBasketTypeCode());
                    // New rows take their unit price from the local basket-type cache; the price
                    // is left unset when the type is not cached.
                    BasketTypeDb basketTypeDb = BasketTypeDbDao.getInstance().findById(basketType.getId());
                    if (basketTypeDb != null) {
                        basketItem.setUnitBasketPrice(basketTypeDb.getBasketUnitPrice());
                    }
                }
                basketItem.setChoice(true);
                // Putting an existing key again does not change its place in the LinkedHashMap, so
                // kept rows keep their order and new types go to the end.
                basketItemMap.put(basketType.getId(), basketItem);
            }

            // An explicit iterator is used because removing from the map inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<BasketItem> iterator = basketItemMap.values().iterator();
            while (iterator.hasNext()) {
                BasketItem entry = iterator.next();
                if (!entry.isChoice()) {
                    iterator.remove();
                }
            }

            basketItems.clear();
            basketItems.addAll(basketItemMap.values());
            adapter.notifyDataSetChanged();
            updateTotals();
        }
    }

    @Override
    public void showSupply(SupplyOrder supplyDoc, String operatorName) {
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        ErrorCode errorCode = ErrorCode.of(apiResponse.getCode());
        // The three sync-out codes show a non-cancelable dialog whose confirm closes the screen;
        // any other code just shows the server message.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> finish());
            builder.cancelable(false);
            builder.build().show();
        } else {
            showAlertDialog(apiResponse.getMessage());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering comes first so the unregister in onDestroy always has a matching
        // registration.
        EventBus.getDefault().register(this);

        revisePresenter = new SupplyEditPresenter(this, this);
        detailPresenter = new BasketEditPresenter(this, this);

        Intent intent = getIntent();
        // The document arrives as a Serializable extra under "SUPPLY"; without it the screen shows
        // an error dialog and fills nothing.
        supplyDoc = (SupplyOrder) intent.getSerializableExtra("SUPPLY");
        if (supplyDoc == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        BasketItem basketItem = supplyDoc.getBasketItemList().get(0);
        if (basketItem == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // The supplier is looked up in local storage by the document's supplier id;
        // checkSupplierPermission and validateItems use it.
        supplier = SupplierDao.create().findById(supplyDoc.getSupplierId());
        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        fillFromDocument(supplyDoc);
    }

    public void fillFromDocument(SupplyOrder supplyDoc) {
        description = supplyDoc.getDescription();
        updateDescriptionIcon();

        documentType = BillType.of(supplyDoc.getDocumentType());
        // Only GSSY and GSTY set the labels; for any other type isReturn stays false and the
        // labels keep their layout text.
        switch (documentType) {
            case GSSY:
                isReturn = false;
                binding.submitLabel.setText("押筐修改");
                binding.titleText.setText("添加押筐");
                binding.headerBinding.titleText.setText("押筐名称");
                break;
            case GSTY:
                isReturn = true;
                binding.submitLabel.setText("退筐修改");
                binding.titleText.setText("添加退筐");
                binding.headerBinding.titleText.setText("退筐名称");
                break;
        }
        binding.emptyText.setText(AppHelper.buildDateRangeWithNote(SupplyBasketReviseActivity.this,
                supplyDoc.getCreatedTime(), supplyDoc.getRecordedTime(), supplyDoc.getBasketCode()));
        binding.remarkLabel.setText(supplyDoc.getSupplierName());
        // payModes must be a PayMode constant name, otherwise valueOf throws. getV() supplies the
        // display text.
        binding.searchInput.setText(PayMode.valueOf(supplyDoc.getPayModes()).getV());
        payMode = PayMode.valueOf(supplyDoc.getPayModes());

        basketItems.clear();
        for (BasketItem basketItem : supplyDoc.getBasketItemList()) {
            basketItem.setChoice(true);
            basketItem.setDataComplete(true);
            // Counts and money are shown as positive values. Example: a return row with count -5
            // and money -50 displays as 5 and 50, and submitRevise negates them back.
            basketItem.setBasketCount(Math.abs(basketItem.getBasketCount()));
            basketItem.setBasketMoney(Math.abs(basketItem.getBasketMoney()));

            basketItems.add(basketItem);
            // The map is filled alongside the list so later selection events and deletions can
            // find rows by type id.
            basketItemMap.put(basketItem.getBasketTypeId(), basketItem);
        }
        adapter.notifyDataSetChanged();
        updateTotals();

        // Recomputed from the loaded supplier; it only affects the pay-mode popup.
        checkSupplierPermission();
        updateSubmitEnabled();
    }

    private void updateSubmitEnabled() {
        // runOnUiThread lets this be called from callbacks that are not on the main thread.
        runOnUiThread(() -> binding.totalPriceText.setEnabled(
                isFormValid()));
    }

    private void setupAdapter() {
        adapter = new BasketAdapter(this, basketItems);
        adapter.bindToRecyclerView(binding.itemRecyclerView);
        // Only the delete icon is handled; other child clicks are ignored.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            BasketItem basketItem = basketItems.get(position);
            switch (view.getId()) {
                case R.id.img_delete:
                    if (basketItemMap.size() == 0 || basketItems.isEmpty()) {
                        return;
                    }
                    // The last remaining row cannot be deleted here; the dialog directs the user
                    // to voiding the document.
                    if (basketItemMap.size() == 1) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.title("系统提示");
                        builder.content("删除 请走作废操作");
                        builder.positiveText("确定");
                        builder.build().show();
                        return;
                    }
                    // The map entry is removed by type id and the adapter row by position, and
                    // then totals and submit state are recomputed.
                    basketItemMap.remove(basketItem.getBasketTypeId());
                    adapter1.remove(position);
                    updateTotals();
                    break;
            }
        });
    }

    private void checkSupplierPermission() {
        // The code is shown only when the permission check passes and the supplier code is not
        // "0000"; with no supplier it is hidden.
        if (supplier != null && PermissionUtils.hasPermission(false, Permission.SUPPLIER_SQ)) {
            supplierCodeVisible = !"0000".equals(supplier.getSupplierCode());
        } else supplierCodeVisible = false;
    }

    /**
     * Valid only when there is at least one row, the supplier-name label (set from the document)
     * is not empty, a pay mode is chosen and every row is marked data-complete.
     */
    private boolean isFormValid() {
        // 表单视图(客户必须有)
        boolean isAllViewValid = true;
        if (basketItems.isEmpty()) {
            isAllViewValid = false;
        }

        if (TextUtils.isEmpty(binding.remarkLabel.getText().toString())) {
            isAllViewValid = false;
        }

        if (payMode == null) {
            isAllViewValid = false;
        }

        // 表单明细
        for (BasketItem item : basketItems) {
            if (!item.isDataComplete()) {
                isAllViewValid = false;
                break;
            }
        }
        return isAllViewValid;
    }

    private void updateDescriptionIcon() {
        Drawable drawable = getResources().getDrawable(R.drawable.selector_edit);
        // A non-empty remark tints the label and its edit icon with the primary colour; an empty
        // or null remark uses grey.
        if (!TextUtils.isEmpty(description)) {
            binding.countText.setTextColor(getResources().getColor(R.color.colorPrimary));
            drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorPrimary));
        } else {
            binding.countText.setTextColor(getResources().getColor(R.color.color_9599a0));
            drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.color_9599a0));
        }
        binding.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private void updateTotals() {
        // Example: rows with counts 3 and 2 and money 30 and 20 give "数量: 5", an amount of 50 and
        // totalMoney 50.
        double totalCount = 0, totalAmount = 0;
        for (BasketItem item : basketItems) {
            totalCount = DecimalUtils.add2(totalCount, item.getBasketCount());
            totalAmount = DecimalUtils.add2(totalAmount, item.getBasketMoney());
        }
        totalMoney = totalAmount;
        binding.footerLabel.setText("数量: " + DecimalUtils.formatPlain(totalCount));
        binding.footerValue.setText("金额: " + DecimalUtils.formatNumber(totalAmount));
        // With no rows the bottom bar is hidden.
        if (basketItems.isEmpty()) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
        // Totals and rows affect validity, so the submit state is refreshed last.
        updateSubmitEnabled();
    }

    private void submitRevise() {
        // Negating works on copies, so the BasketItem objects that the list displays keep their
        // values.
        List<BasketItem> itemList = new ArrayList<>(basketItems);
        // For deposits the list holds the displayed objects unchanged, because their values are
        // already the ones to send.
        if (isReturn) {
            // 退筐时数量和金额转为负数
            for (int i = 0; i < itemList.size(); i++) {
                BasketItem item = ProductCopier.copy(new BasketItem(), itemList.get(i));
                item.setBasketCount(-item.getBasketCount());
                item.setBasketMoney(-item.getBasketMoney());
                itemList.set(i, item);
            }
        }

        // 生成修改后的单据及支付方式
        SupplyOrder doc = new SupplyOrder();
        // The revision reuses the original id and supplier id; the type is derived from isReturn
        // rather than copied from the original.
        doc.setId(supplyDoc.getId());
        doc.setDocumentType((isReturn ? BillType.GSTY : BillType.GSSY).name());
        doc.setSupplierId(supplyDoc.getSupplierId());
        doc.setBasketItemList(itemList);
        doc.setPayModes(payMode.name());
        doc.setDescription(description);
        List<PaymentRecord> paymentList = new ArrayList<>();
        // One payment record covers the whole total, with the same sign as the rows. Example: a
        // return totalling 50 is sent as -50.
        PaymentRecord payment = new PaymentRecord();
        payment.setPayMode(payMode.name());
        payment.setMoney(isReturn ? -totalMoney : totalMoney);
        paymentList.add(payment);
        doc.setPayList(paymentList);

        revisePresenter.updateSupply(doc);
    }

    private boolean validateItems() {
        if (basketItems.isEmpty()) {
            showToastMessage2("请添加" + documentType.getShoreDesc());
            return false;
        }

        for (int i = 0; i < basketItems.size(); i++) {
            // 焦点: header跟的索引(+ 头部总数)
            int position = i + adapter.getHeaderLayoutCount();
            BasketItem basketItem = basketItems.get(i);
            if (basketItem.getBasketCount() == null) {
                showToastMessage2("请填写数量");
                binding.itemRecyclerView.scrollToPosition(i);
                // Focus is requested in a posted runnable so the row has a chance to be laid out
                // after scrolling; the view can still be null, which the check handles.
                handler.post(() -> {
                    EditText countEdit = (EditText) adapter.getViewByPosition(position, R.id.ed_num);
                    if (countEdit != null) countEdit.requestFocus();
                });
                return false;
            } else if (basketItem.getBasketCount() == 0) {
                showToastMessage2("数量不能为0");
                binding.itemRecyclerView.scrollToPosition(i);
                handler.post(() -> {
                    EditText countEdit = (EditText) adapter.getViewByPosition(position, R.id.ed_num);
                    if (countEdit != null) countEdit.requestFocus();
                });
                return false;
            } else if (basketItem.getUnitBasketPrice() == null) {
                showToastMessage2("请填写单价");
                binding.itemRecyclerView.scrollToPosition(i);
                handler.post(() -> {
                    EditText priceEdit = (EditText) adapter.getViewByPosition(position, R.id.ed_price);
                    if (priceEdit != null) priceEdit.requestFocus();
                });
                return false;
            }

        }

        // Example: a total of 10,000,000.00 is rejected, and the user is asked to split the
        // operation.
        if (totalMoney > 9999999.99) {
            showToastMessage2("数值过大，请分步操作！");
            return false;
        }

        // This runs only after the row checks pass, so a row error is reported first.
        if (supplier == null) {
            showToastMessage2("请选择客户");
            return false;
        }

        return true;
    }
}
