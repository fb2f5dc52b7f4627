/*
 * Runs a screen that creates a basket deposit document (GSSY) or a basket return document (GSTY)
 * against a supplier. The user picks the operation type, basket types, a supplier, a pay mode, an
 * optional earlier insert date and a remark. Choices made in dialog fragments arrive as EventBus
 * messages and are merged into selectedItems, which rebuilds basketItems, the list behind the
 * adapter. After each change to the items, updateTotals recomputes the totals and the submit
 * button state. On submit the input is validated, counts and money are negated for returns, and a
 * SupplyOrder goes to SupplyEditPresenter. Its callbacks record the order number, call
 * BasketEditPresenter, show a success dialog, queue a print and reset the form.
 */
package com.belmero.czb.hd.basket.activity.opr;

import android.content.DialogInterface;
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
import com.belmero.czb.hd.basket.activity.doc.SupplyBasketDocActivity;
import com.belmero.czb.hd.basket.activity.info.BasketTypeActivity;
import com.belmero.czb.hd.basket.adapter.BasketAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.basket.fragment.BasketTypeSelectDialogFragment;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.common.popup.PayModePopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.databinding.ActivitySupplyBasketBinding;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.fragment.BasketSupplierSelectDialogFragment;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.presenter2.BasketEditPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplyEditPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyActionView;
import com.belmero.czb.hd.basket.view.RecentSupplyFailView;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.InsertDateGuard;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The unchecked suppression covers the cast of msg.object to List<BasketType>. The class serves as
 * the view for both presenters, which report back through the RecentSupplyFailView and
 * RecentSupplyActionView callbacks.
 */
@SuppressWarnings("unchecked")
public class SupplyBasketActivity extends BaseActivity<ActivitySupplyBasketBinding> implements
        RecentSupplyFailView,
        RecentSupplyActionView {

    //region [ Prop-interface ]

    /** 单据号 */
    private String documentNo;
    /** 供应商 */
    private Supplier supplier;
    /** 补单可选的最早日期 */
    private String date;
    /** 合计金额 */
    private double totalMoney = 0;
    /** 是否为退筐：false 为押筐，true 为退筐 */
    private boolean isReturn = false;
    /** 支付方式 */
    private PayMode payMode = PayMode.WZF;
    /** 备注 */
    private String remark;
    /**
     * Created on the first call to showDateDialog and reused afterwards, so its date-set listener
     * is attached only once.
     */
    private DateOnceDialogFragment dateDialog;
    /** 已选择的筐明细 */
    private List<BasketItem> basketItems = new ArrayList<>();

    /**
     * Keyed by basket type id. Reselecting a type reuses its existing entry, so the count and
     * price already entered are kept. LinkedHashMap keeps the order in which types were first
     * chosen, and basketItems is rebuilt in that order.
     */
    private Map<String, BasketItem> selectedItems = new LinkedHashMap<>();

    /**
     * Built over basketItems, so code that changes that list calls notifyDataSetChanged
     * afterwards.
     */
    private BasketAdapter adapter;
    /**
     * Switches between GSSY and GSTY together with isReturn. Its name is sent as the order's
     * document type and to the document list, and the constant itself is passed to the selection
     * dialogs.
     */
    private BillType documentType = BillType.GSSY;

    private SupplyEditPresenter presenter;
    /**
     * Used only after submission: showError passes it the new order's id.
     */
    private BasketEditPresenter printPresenter;
    /**
     * Passed to PayModePopup each time the popup opens. It starts true and is recomputed by
     * updateSupplierFlag whenever a supplier is selected.
     */
    private boolean supplierAllowed = true;
    //endregion

    //region [ Layout 接口 ]
    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_basket;
    }

    private void initAdapter() {
        adapter = new BasketAdapter(this, basketItems);
        adapter.bindToRecyclerView(binding.rvBasket);
        // The item is read before adapter.remove, while position still points at it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BasketItem item = basketItems.get(position);
            if (view.getId() == R.id.img_delete) {
                // Removing the entry from the map as well as the list means a later basket type
                // selection starts this type fresh instead of bringing back its old count and
                // price.
                selectedItems.remove(item.getBasketTypeId());
                adapter.remove(position);
                updateTotals();
            }
        });
    }
    //endregion

    //region [ BaseActivity 接口 ]
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration lets both onEventMessage overloads receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // A stored true means the return option (ctb_suspense) was the last one used.
        if (SpUtils.getBoolean("lastOprType", false)) {
            binding.ctbSuspense.setChecked(true);
        } else {
            binding.ctbNormal.setChecked(true);
        }

        // 初始化 Presenter
        presenter = new SupplyEditPresenter(this, this);
        printPresenter = new BasketEditPresenter(this, this);
    }

    @Override
    protected void init() {

        // The stored insertState decides, after a successful submit, whether the chosen insert
        // date is kept or reset.
        binding.cbInsertState.setOnCheckedChangeListener((v, b) -> SpUtils.put("insertState", b));
        // Switching the type only changes the mode, the labels and the saved choice. Items already
        // in the list stay and are sent with the new document type.
        binding.rgOprType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ctb_suspense:
                    isReturn = true;
                    documentType = BillType.GSTY;
                    binding.btnAddBasket.setText("添加退筐");
                    binding.layoutHeader.tvBasketName.setText("退筐名称");
                    binding.tvDetailTitle.setText("退筐明细");
                    SpUtils.put("lastOprType", isReturn);
                    break;
                case R.id.ctb_normal:
                    isReturn = false;
                    documentType = BillType.GSSY;
                    binding.btnAddBasket.setText("添加押筐");
                    binding.layoutHeader.tvBasketName.setText("押筐名称");
                    binding.tvDetailTitle.setText("押筐明细");
                    SpUtils.put("lastOprType", isReturn);
                    break;
            }
        });

        // When the saved name is empty, payMode keeps its initial value WZF.
        if (!TextUtils.isEmpty(SpUtils.getString("lastSupplyYkPayMode"))) {
            // valueOf throws if the saved name is not a PayMode constant.
            payMode = PayMode.valueOf(SpUtils.getString("lastSupplyYkPayMode"));
        }
        // getV gives the display label; name() is what gets submitted.
        binding.tvPayMode.setText(payMode.getV());

        // 重置补单的日期
        resetInsertDate();

        // 供应商清空数据
        binding.tvSupplier.setOnClearBtnClickListener(v -> {
            // Clearing the text also triggers onTextChanged, which disables submit through
            // isFormValid.
            supplier = null;
            binding.tvSupplier.setText("");
        });

        binding.rvBasket.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBasket.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.setup(binding.rvBasket);

        initAdapter();
        // With an empty list, this hides the totals bar and disables the submit button.
        updateTotals();

    }
    //endregion

    //region [ EventBus 注册 ]
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // The list is not changed here; only totals and the submit state are recomputed from the
        // current items.
        if (BusEvent.EVENT_CHANGE_PRODUCT_COUNT == event) {
            updateTotals();
        }
    }
    //endregion

    // --------------------------------------- validate ---------------------------------------

    private void resetForm() {
        // 清除供应商
        supplier = null;
        binding.tvSupplier.setText("");

        // 恢复上次的支付方式，没有则为无支付
        if (!TextUtils.isEmpty(SpUtils.getString("lastSupplyYkPayMode"))) {
            // Uses the same rule as init: the saved pay mode if one exists, otherwise WZF.
            payMode = PayMode.valueOf(SpUtils.getString("lastSupplyYkPayMode"));
        } else {
            payMode = PayMode.WZF;
        }
        binding.tvPayMode.setText(payMode.getV());

        // 删除备注
        remark = null;
        // With remark null, the remark label goes back to the blue colour.
        updateRemarkColor();

        // 筐相关
        basketItems.clear();
        // Clearing the map together with the list keeps them in step, so the next selection cannot
        // bring back old rows.
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        updateTotals();
    }

    /**
     * Submit is enabled only when there is at least one item, the supplier field has text, a pay
     * mode is set and every item reports complete data. An empty list gives false at once.
     */
    private boolean isFormValid() {
        boolean flag = !basketItems.isEmpty();

        // This checks the displayed text, not the supplier field; both are cleared together
        // elsewhere.
        if (TextUtils.isEmpty(binding.tvSupplier.getText().toString())) {
            flag = false;

        }
        if (payMode == null) {
            flag = false;
        }

        for(BasketItem item : basketItems) {
            if (!item.isDataComplete()) {
                flag = false;
                break;
            }
        }

        return flag;
    }

    /**
     * Fires after the supplier or pay mode text changes, so the button follows those fields as
     * well as the item list.
     */
    @OnTextChanged(value = {R.id.tv_supplier, R.id.tv_pay_mode}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread(() -> binding.btnSubmit.setEnabled(isFormValid()));
    }

    /**
     * Example: items with counts 3 and 2 and money 30 and 20 give totalQty 5 and totalAmt 50.
     * totalAmt is stored in totalMoney, which validateItems checks against the limit and
     * submitDocument uses as the payment amount.
     */
    private void updateTotals() {
        double totalQty = 0;
        double totalAmt = 0;

        for (BasketItem item : basketItems) {
            totalQty = DecimalUtils.add2(totalQty, item.getBasketCount());
            totalAmt = DecimalUtils.add2(totalAmt, item.getBasketMoney());
        }

        binding.tvTotalCount.setText("数量: " + DecimalUtils.formatPlain(totalQty));
        totalMoney = totalAmt;
        binding.tvTotalMoney.setText("金额: " + DecimalUtils.formatNumber(totalAmt));
        // The totals bar is shown only while there is at least one item.
        if(basketItems.isEmpty()) {
            binding.llTotal.setVisibility(View.GONE);
        } else {
            binding.llTotal.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        // Cancel discards the remark. Because alwaysCallInputCallback updates remark on every
        // keystroke, confirming needs no callback of its own.
        builder.onNegative((dialog, which) -> remark = null);
        builder.alwaysCallInputCallback();
        // The remark may be empty and is limited to 20 characters.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> {
            remark = input.toString();
        });
        // Every dismissal, whether confirmed or cancelled, refreshes the label colour to match the
        // final remark.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> updateRemarkColor());
        builder.build().show();
    }

    /**
     * The label text and its right-hand icon turn red when a remark exists and blue when it does
     * not, so the user can see at a glance whether one is set.
     */
    private void updateRemarkColor() {
        Drawable remarkDrawable = getResources().getDrawable(R.drawable.vd_remark_solid);
        Drawable tintedRemarkDrawable;
        if (!TextUtils.isEmpty(remark)) {
            binding.tvRemark.setTextColor(getResources().getColor(R.color.central_red));
            tintedRemarkDrawable = DrawableTinter.tintDrawable(remarkDrawable,
                    getResources().getColor(R.color.central_red));
        } else {
            binding.tvRemark.setTextColor(getResources().getColor(R.color.text_467FD4));
            tintedRemarkDrawable = DrawableTinter.tintDrawable(remarkDrawable,
                    getResources().getColor(R.color.text_467FD4));
        }
        binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedRemarkDrawable, null);
    }


    private void showDateDialog() {
        // The day count comes from the REJECT_TIME system parameter and falls back to 30 when the
        // value cannot be parsed. The cutoff is today minus that many days.
        int days = StringUtils.parseInt(
                SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.DATE, -days);

        // date becomes the later of the supplier's last balance clear date and the cutoff. Example
        // with 30 days: a clear date 60 days ago is raised to the cutoff, while one 10 days ago
        // stays as it is. With no supplier date, the cutoff is used.
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.formatDate(max.getTime());
        } else {
            long dateLong = DateUtils.toMillis(date);
            if (dateLong < max.getTimeInMillis()) {
                date = DateUtils.formatDate(max.getTime());
            }
        }

        // The dialog opens on the previously chosen insert date, or on today when none is saved.
        String startTime = SpUtils.getString("insertDate",
                DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));

        if (null == dateDialog) {
            dateDialog = DateOnceDialogFragment.newInstance(startTime, date);
            dateDialog.setOnDateSetListener((year, month, dayOfMonth, dateText) -> {
                binding.tvInsertDate.setText(dateText);
                SpUtils.put("insertDate", dateText);
                // Choosing today drops the saved date and state and hides the checkbox, which
                // returns the screen to normal dating. Any other day shows the checkbox.
                if (dateText.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    binding.cbInsertState.setVisibility(View.GONE);
                } else {
                    binding.cbInsertState.setVisibility(View.VISIBLE);
                }
                // After today is chosen insertState has just been removed, so the box comes back
                // unchecked.
                binding.cbInsertState.setChecked(SpUtils.getBoolean("insertState", false));
            });
        } else {
            dateDialog.setTimes(startTime, date);
        }
        DialogUtils.showDialog(this, dateDialog);
    }

    /**
     * Called from init and after a successful submit when insertState is not set. It clears both
     * keys, shows today's date and hides the keep checkbox.
     */
    private void resetInsertDate() {
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        binding.tvInsertDate.setText("开单日期: " +
                DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.cbInsertState.setVisibility(View.GONE);
    }

    // -------------------------------------- 事件 ------------------------------------------


    @OnClick({
            R.id.ibBack,
            R.id.tv_insert_date,
            R.id.btn_add_basket,
            R.id.tvDate,
            R.id.ivSupplier,
            R.id.tv_supplier,
            R.id.tv_pay_mode,
            R.id.ivPayMode,
            R.id.ibCreateCategory,
            R.id.tv_remark,
            R.id.btn_submit
    })
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog receives documentType and the current items. Chosen basket type lists are
            // merged by the EVENT_SELECT_BASKET_TYPE branch of onEventMessage.
            case R.id.btn_add_basket:
                // 选择筐类型
                DialogUtils.showDialog(this, BasketTypeSelectDialogFragment.createWithData(documentType, basketItems));
                break;
            case R.id.ibBack:
                finish();
                break;
            // A supplier chosen in this dialog is handled by the EVENT_SELECT_SUPPLIER branch of
            // onEventMessage.
            case R.id.ivSupplier:
            case R.id.tv_supplier:
                // 供应商
                DialogUtils.showDialog(this, BasketSupplierSelectDialogFragment.newInstance(documentType));
                break;
            case R.id.tv_insert_date:
                // Changing the insert date requires the BD permission; without it nothing else
                // happens.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.BD})) {
                    return;
                }
                showDateDialog();
                break;
            // The popup is anchored under the pay mode text, gets the current supplierAllowed
            // flag, and sends the tapped option to onPayModeSelected.
            case R.id.ivPayMode:
            case R.id.tv_pay_mode:
                // 支付方式
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.isRequestFocus(false);
                builder.atView(binding.tvPayMode);
                builder.isCenterHorizontal(true);
                BasePopupView popupView = new PayModePopup(this, supplierAllowed)
                        .setClickListener(v -> onPayModeSelected(v));
                builder.asCustom(popupView);
                popupView.show();
                break;

            case R.id.ibCreateCategory:
                // 添加筐类型
                ActivityNavigator.start(this, BasketTypeActivity.class, false);
                break;

            case R.id.tv_remark: // 备注
                // 填写备注信息
                showRemarkDialog();
                break;

            case R.id.tvDate:
                // The document list receives the current document type name under the
                // DOCUMENT_TYPE key.
                String[] keys = {"DOCUMENT_TYPE"};
                ActivityNavigator.start(this, SupplyBasketDocActivity.class, keys,
                        new Object[]{documentType.name() }, false);
                break;

            // Checks run in this order: SUPPLY permission, pay mode, then items and supplier in
            // validateItems. Only when all pass is the order built and sent.
            case R.id.btn_submit:
                // 提交
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLY})) {
                    return;
                }
                if (payMode == null) {
                    showAlertDialog("请选择支付方式");
                    return;
                }
                if (!validateItems()) {
                    return;
                }
                submitDocument();
                break;
        }
    }

    /**
     * Stops at the first problem found, shows a toast, scrolls to the row and focuses the field to
     * fix. A zero unit price passes; only a missing one is rejected.
     */
    private boolean validateItems() {
        if (basketItems.isEmpty()) {
            showToastMessage2("请添加" + documentType.getShoreDesc());
            return false;
        }
        for (int i = 0; i < basketItems.size(); i++) {
            // Adapter positions include header views, so the header count is added before looking
            // up the row's view.
            int position = i + adapter.getHeaderLayoutCount();
            BasketItem item = basketItems.get(i);
            // The null check must come before the zero comparison, because comparing a null boxed
            // count with 0 would throw.
            if (item.getBasketCount() == null) {
                showToastMessage2("请填写数量");
                binding.rvBasket.scrollToPosition(i);
                // Posting defers the focus request until after the scroll has run. The view lookup
                // can still find nothing, hence the null check.
                handler.post(() -> {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.etCount);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });
                return false;
            }
            if (item.getBasketCount() == 0) {
                showToastMessage2("数量不能为0");
                binding.rvBasket.scrollToPosition(i);
                handler.post(() -> {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.etCount);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });
                return false;
            }

            if (item.getUnitBasketPrice() == null) {
                showToastMessage2("请填写单价");
                binding.rvBasket.scrollToPosition(i);
                handler.post(() -> {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.etPrice);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });
                return false;
            }
        }

        // A total above 9999999.99 is refused, and the user is asked to split the operation.
        if (totalMoney > 9999999.99) {
            showToastMessage2("数值过大，请分步操作！");
            return false;
        }

        // The supplier is checked last, so submitDocument can read supplier without a null check.
        if (null == supplier) {
            showToastMessage2("请选择供应商");
            return false;
        }

        return true;
    }

    public void onPayModeSelected(View v) {
        TextView tvPayMode = (TextView) v;
        // The option's hint holds the PayMode constant name, while its text holds the display
        // label.
        payMode = PayMode.valueOf(tvPayMode.getHint().toString());
        binding.tvPayMode.setText(tvPayMode.getText().toString().trim());
    }

    private void submitDocument() {
        // Submission works on a copy of the list, so the rows on screen are not touched.
        List<BasketItem> basketItemList = new ArrayList<>(basketItems);

        if (isReturn) {
            for (int i = 0; i < basketItemList.size(); i++) {
                // For returns each row is copied into a new BasketItem before being negated, so
                // the displayed rows keep positive values. Example: count 5 and money 50 are sent
                // as -5 and -50.
                BasketItem item = ProductCopier.copy(new BasketItem(), basketItemList.get(i));
                item.setBasketCount(-item.getBasketCount());
                item.setBasketMoney(-item.getBasketMoney());
                basketItemList.set(i, item);
            }
        }

        // The pay mode is sent by constant name, not display label, both on the order and on its
        // single payment record.
        SupplyOrder model = new SupplyOrder();
        model.setDocumentType(documentType.name());
        model.setSupplierId(supplier.getId());
        model.setBasketItemList(basketItemList);
        model.setPayModes(payMode.name());
        model.setDescription(remark);

        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord paymentRecord = new PaymentRecord();
        paymentRecord.setPayMode(payMode.name());
        // The one payment record carries the whole total, negated for returns to match the negated
        // rows.
        paymentRecord.setMoney(isReturn ? -totalMoney : totalMoney);

        payList.add(paymentRecord);
        model.setPayList(payList);

        presenter.addSupply(model);
    }

    // --------------------------- 供应商和操作类型 ---------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // Only two event codes are handled: a basket type selection and a supplier selection.
        // Other codes are ignored.
        BusEvent eventCode = msg.eventCode;
        if (eventCode == BusEvent.EVENT_SELECT_BASKET_TYPE) {
            List<BasketType> basketTypeList = (List<BasketType>) msg.object;
            if (null == basketTypeList) {
                return;
            }
            // This is a mark and sweep. Every kept item is first unmarked, each type in the new
            // list is then marked (reused or newly made), and unmarked items are dropped. Example:
            // with A and B kept and a new list of B and C, B keeps its count, C is added, A is
            // removed, and the result is B then C.
            for (BasketItem saveItem : selectedItems.values()) {
                saveItem.setChoice(false);
            }
            for (BasketType temp : basketTypeList) {
                BasketItem basketItem = selectedItems.get(temp.getId());
                if (null == basketItem) {
                    basketItem = new BasketItem();
                    basketItem.setBasketTypeId(temp.getId());
                    basketItem.setBasketTypeName(temp.getBasketTypeName());
                    basketItem.setBasketTypeCode(temp.getBasketTypeCode());
                    // A new item takes its default unit price from the local basket type cache. If
                    // the type is not cached the price stays null, and validateItems will ask for
                    // it.
                    BasketTypeDb basketTypeDb = BasketTypeDbDao.getInstance().findById(temp.getId());
                    if (basketTypeDb != null) {
                        basketItem.setUnitBasketPrice(basketTypeDb.getBasketUnitPrice());
                    }
                }
                basketItem.setChoice(true);
                selectedItems.put(temp.getId(), basketItem);
            }
            Iterator<BasketItem> items = selectedItems.values().iterator();
            while (items.hasNext()) {
                if (!items.next().isChoice()) {
                    items.remove();
                }
            }
            // The displayed list is rebuilt from the map, so both hold the same items in the same
            // order.
            basketItems.clear();
            basketItems.addAll(selectedItems.values());
            adapter.notifyDataSetChanged();
            updateTotals();
            return;
        }

        if (eventCode == BusEvent.EVENT_SELECT_SUPPLIER) {
            // 供应商
            Supplier supplier = (Supplier) msg.object;
            if (null == supplier) {
                return;
            }
            // date takes the supplier's last balance clear time as a string, or null.
            // showDateDialog uses it as the earliest selectable insert date after applying its
            // cutoff.
            this.supplier = supplier;
            binding.tvSupplier.setText(this.supplier.getSupplierName());
            date = NullableValues.dateToStringOrNull(supplier.getLastBalanceClearTime());

            // 检验日期
            InsertDateGuard.checkInsertDate(this, supplier.getLastBalanceClearTime());

            // 编码为 0000 的供应商只能无支付
            if("0000".equals(supplier.getSupplierCode())) {
                payMode = PayMode.WZF;
                binding.tvPayMode.setText(payMode.getV());
            }
            // Recomputed here, the flag takes effect the next time the pay mode popup opens.
            updateSupplierFlag();
            return;
        }
    }

    private void updateSupplierFlag() {
        // Allowed only when a supplier is set, the SUPPLIER_SQ check passes and the supplier code
        // is not "0000". In every other case it is false.
        if(null != supplier && PermissionUtils.hasPermission(false, new Permission[]{ Permission.SUPPLIER_SQ})) {
            supplierAllowed = !"0000".equals(supplier.getSupplierCode());
        } else {
            supplierAllowed = false;
        }
    }

    // --------------------------------------- presenter 实现 ---------------------------------------


    @Override
    public void showSupply(SupplyOrder data, String message) {

    }

    @Override
    public void showError(SupplyOrder data, String orderNo) {
        // The order number is stored here because showSupply prints with it.
        this.documentNo = orderNo;
        // data must be non-null here, since its id is passed on to the second presenter.
        printPresenter.createBasket(data.getId());
    }

    //--------------- 打印 ---------------
    @Override
    public void showSupply(SupplyOrder order) {

        // The dialog cannot be cancelled, so the user must press OK. That keeps or resets the
        // insert date according to insertState and then clears the form for the next document.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content(isReturn ? "退筐成功" : "押筐成功");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> {
            if (!SpUtils.getBoolean("insertState", false)) {
                resetInsertDate();
            }
            resetForm();
        });
        builder.cancelable(false);
        builder.build().show();

        // The print is queued at once, without waiting for OK, using the order number saved by
        // showError.
        PrinterFactory.create().queueSupplyBasket(order, documentNo, DocMode.NORMAL);
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        // The three sync error codes show a non-cancelable dialog that closes the screen on OK.
        // Any other business error only shows the server's message, and the form stays as it was.
        ErrorCode code = ErrorCode.of(apiResponse.getCode());
        if (code == ErrorCode.SYNC_OUT_ERROR ||
                code == ErrorCode.SYNC_OUT_STATE_ERROR ||
                code == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            // 显示弹窗并退出
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                finish();
            });
            builder.cancelable(false);
            builder.build().show();

        } else {
            showAlertDialog(apiResponse.getMessage());
        }
    }
}
