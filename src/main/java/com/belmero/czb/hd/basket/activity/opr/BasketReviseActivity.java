/*
 * Lets the user edit an existing basket deposit (SY) or return (TY) document, received as a
 * serialized Sale under the "SALE" intent extra. initData loads the sale and its customer, and
 * fillForm copies them into the form with counts and money turned into absolute values. Rows
 * change through the type selection dialog, whose result comes back over EventBus, or through row
 * deletion, and each change re-sums the totals and re-checks the submit button. Tapping the total
 * validates the form, checks the customer's credit limit for deposits, and submit sends a rebuilt
 * Sale through SalePresenter, negating amounts for returns. onSaleSelected then broadcasts the
 * result, queues printing and closes; basketItems and itemMap hold the same rows and are updated
 * together.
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
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.basket.adapter.BasketAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.basket.fragment.BasketTypeSelectDialogFragment;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.popup.PayModePopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityBasketReviseBinding;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.basket.presenter.BasketPresenter;
import com.belmero.czb.hd.basket.presenter.SalePresenter;
import com.belmero.czb.hd.shared.callback.SaleListener;
import com.belmero.czb.hd.shared.callback.SaleRemarkListener;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.vip.bean.Vip;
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

public class BasketReviseActivity extends BaseActivity<ActivityBasketReviseBinding> implements SaleRemarkListener, SaleListener {

    private SalePresenter presenter;
    /**
     * Used only to call payBasket when onSaleRemarkChanged delivers a basket code.
     */
    private BasketPresenter salePresenter;

    private BasketAdapter adapter;

    /**
     * Set by fillForm from the document type; it drives the sign flip in submit, the credit rule
     * and the credit limit check.
     */
    private boolean isReturn = false;
    /**
     * The row list handed to the adapter; refreshTotals, enableSubmit, isDataIllegal and submit
     * all read it.
     */
    private List<BasketItem> basketItems = new ArrayList<>();
    /**
     * Rows keyed by basket type id; insertion order is kept, so rebuilding basketItems from the
     * map keeps rows in the order their types were first added.
     */
    private Map<String, BasketItem> itemMap = new LinkedHashMap<>();

    /**
     * Always holds the positive-sign sum from refreshTotals; submit negates it for returns and the
     * credit check adds it to the balance.
     */
    private double totalMoney;

    private Sale sale;
    private String description;
    private Vip vip;
    private PayMode payMode;
    private BillType documentType;
    /**
     * Handed to PayModePopup so the popup knows whether credit may be offered.
     */
    private boolean allowCredit = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_revise;
    }

    private void updateSaveButton() {
        // The total price text acts as the submit button; posting through runOnUiThread lets any
        // caller refresh it.
        runOnUiThread(() -> binding.totalPriceText.setEnabled(enableSubmit()));
    }

    private void initAdapter() {
        adapter = new BasketAdapter(this, basketItems);
        adapter.bindToRecyclerView(binding.itemRecyclerView);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BasketItem basketItem = basketItems.get(position);
            // Only the delete icon is handled; other child clicks are ignored.
            if (view.getId() == R.id.img_delete) {
                if (itemMap.size() == 0 || basketItems.isEmpty()) {
                    return;
                }
                // The last remaining row cannot be removed here; the dialog tells the user that
                // deleting goes through the void operation instead.
                if (itemMap.size() == 1) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("系统提示");
                    builder.content("删除 请走作废操作");
                    builder.positiveText("确定");
                    builder.build().show();
                } else {
                    // The row must leave both the map and the adapter, or a later type selection
                    // would bring it back from itemMap.
                    itemMap.remove(basketItem.getBasketTypeId());
                    adapter.remove(position);
                    refreshTotals();
                }
            }
        });
    }

    @Override
    protected void init() {
        binding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerViewUtils.setup(binding.itemRecyclerView);

        initAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before any early return below, and balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new SalePresenter(this, this);
        salePresenter = new BasketPresenter(this, this);

        sale = (Sale) getIntent().getSerializableExtra("SALE");
        // Each failed lookup shows the data error dialog and returns before fillForm, leaving the
        // form empty.
        if (sale == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        BasketItem item = sale.getBasketItemList().get(0);
        if (item == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // The customer is read from local storage by the sale's vip id; it is needed for the
        // credit rules and the credit limit check.
        vip = VipDao.create().findById(sale.getVipId());
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        fillForm(sale);
    }

    /**
     * 判断当前客户允不允许赊账
     */
    private void updateAllowCredit() {
        // Credit is refused when there is no customer or the user lacks VIP_SQ permission.
        if (vip == null || !PermissionUtils.hasPermission(false, new Permission[]{Permission.VIP_SQ})) {
            allowCredit = false;
            return;
        }
        // A customer whose code is "0000" never gets credit.
        if ("0000".equals(vip.getVipCode())) {
            allowCredit = false;
            return;
        }
        // Returns always allow credit; deposits follow the customer's own flag. isReturn must
        // already be set, which is why fillForm calls this after its switch.
        if (!isReturn) {
            allowCredit = vip.getAllowCredit();
        } else {
            allowCredit = true;
        }
    }

    /**
     * Every condition must hold: at least one row, a non-empty customer name in remarkLabel, a
     * chosen pay mode and every row marked data-complete; any single failure disables submit.
     */
    private boolean enableSubmit() {
        boolean enable = true;

        if (basketItems.isEmpty()) {
            enable = false;
        }
        if (TextUtils.isEmpty(binding.remarkLabel.getText().toString())) {
            enable = false;
        }
        if (payMode == null) {
            enable = false;
        }

        for (BasketItem basketItem : basketItems) {
            if (!basketItem.isDataComplete()) {
                enable = false;
                break;
            }
        }

        return enable;
    }

    /**
     * With no remark, the label and its notes icon are tinted with the label color; once a remark
     * exists both use the orders color.
     */
    private void updateDescriptionStyle() {
        Drawable marketDrawable = getResources().getDrawable(R.mipmap.ic_notes);
        if (TextUtils.isEmpty(description)) {
            binding.countText.setTextColor(getResources().getColor(R.color.color_label));
            marketDrawable = DrawableTinter.tintDrawable(marketDrawable, getResources().getColor(R.color.color_label));
        } else {
            binding.countText.setTextColor(getResources().getColor(R.color.color_orders));
            marketDrawable = DrawableTinter.tintDrawable(marketDrawable, getResources().getColor(R.color.color_orders));
        }
        binding.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, marketDrawable, null);
    }

    /**
     * Sums count and money across all rows with DecimalUtils.add2 at each step; for example rows
     * of 2 and 3.5 baskets give a count of 5.5 before formatting.
     */
    private void refreshTotals() {
        double count = 0d;
        double money = 0d;

        for (BasketItem basketItem : basketItems) {
            count = DecimalUtils.add2(count, basketItem.getBasketCount());
            money = DecimalUtils.add2(money, basketItem.getBasketMoney());
        }

        totalMoney = money;
        binding.footerLabel.setText("数量: " + DecimalUtils.formatPlain(count));
        binding.footerValue.setText("金额: " + DecimalUtils.formatNumber(money));

        // The bottom bar is hidden when no rows are left.
        if (basketItems.isEmpty()) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
        }

        updateSaveButton();
    }

    private void submit() {
        // Works on a new list so the adapter's list keeps its rows. For a return each row is
        // filled into a fresh BasketItem by ProductCopier and negated, so 3 baskets worth 30.00
        // are sent as -3 and -30.00.
        List<BasketItem> items = new ArrayList<>(basketItems);
        if (isReturn) {
            for (int i = 0; i < items.size(); i++) {
                BasketItem t = ProductCopier.copy(new BasketItem(), items.get(i));
                t.setBasketCount(-t.getBasketCount());
                t.setBasketMoney(-t.getBasketMoney());
                items.set(i, t);
            }
        }

        // Only id, document type, customer, rows, pay mode and remark are carried over; other
        // fields of the loaded sale are not sent.
        Sale sale = new Sale();
        sale.setId(this.sale.getId());
        sale.setDocumentType((isReturn ? BillType.TY : BillType.SY).name());
        sale.setVipId(this.sale.getVipId());
        sale.setBasketItemList(items);
        sale.setPayModes(this.payMode.name());
        sale.setDescription(this.description);

        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord record = new PaymentRecord();
        record.setPayMode(this.payMode.name());
        // A single payment record of the whole total in the chosen mode, signed like the rows.
        record.setMoney(isReturn ? -totalMoney : totalMoney);
        payList.add(record);
        sale.setPayList(payList);

        presenter.updateSale(sale);
    }

    /**
     * Returns true only when every check passes; at the first failure it shows a toast, for row
     * problems scrolls to and focuses the field, and returns false. Checks run in order: no rows,
     * then per row a missing count, a zero count and a missing unit price, then a total above
     * 9999999.99, then no customer.
     */
    private boolean isDataIllegal() {
        if (basketItems.isEmpty()) {
            showToastMessage2("请添加" + documentType.getShoreDesc());
            return false;
        }

        for (int i = 0; i < basketItems.size(); i++) {
            // Adapter positions count header views, so the row index is shifted by the header
            // count when looking up the row's view.
            int position = adapter.getHeaderLayoutCount() + i;
            BasketItem basketItem = basketItems.get(i);

            if (basketItem.getBasketCount() == null) {
                showToastMessage2("请填写数量");
                binding.itemRecyclerView.scrollToPosition(i);

                // Focus is requested in a later post so the row laid out by the scroll can be
                // found; if its view is still not bound, nothing is focused.
                handler.post(() -> {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.ed_num);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });
                return false;
            }
            if (basketItem.getBasketCount() == 0) {
                showToastMessage2("数量不能为0");
                binding.itemRecyclerView.scrollToPosition(i);

                handler.post(() -> {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.ed_num);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });
                return false;
            }
            if (basketItem.getUnitBasketPrice() == null) {
                showToastMessage2("请填写单价");
                binding.itemRecyclerView.scrollToPosition(i);

                handler.post(() -> {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.ed_price);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });
                return false;
            }
        }

        // Totals above 9999999.99 are refused and must be split across several operations.
        if (totalMoney > 9999999.99) {
            showToastMessage2("数值过大，请分步操作！");
            return false;
        }

        if (vip == null) {
            showToastMessage2("请选择客户");
            return false;
        }
        return true;
    }

    @Override
    public void onSaleRemarkChanged(Sale sale, String basketCode) {
        // Kept for printing in onSaleSelected, which passes it to the print queue.
        this.basketCode = basketCode;
        salePresenter.payBasket(sale.getId());
    }

    private String basketCode;

    public void fillForm(Sale sale) {
        description = sale.getDescription();
        updateDescriptionStyle();

        // Only SY and TY set the labels and isReturn; any other type keeps isReturn as it was and
        // leaves the labels unchanged.
        documentType = BillType.of(sale.getDocumentType());
        switch (documentType) {
            case SY: {
                isReturn = false;
                binding.submitLabel.setText("押筐修改");
                binding.titleText.setText("添加押筐");
                binding.headerBinding.nameLabel.setText("押筐名称");
                break;
            }
            case TY: {
                isReturn = true;
                binding.submitLabel.setText("退筐修改");
                binding.titleText.setText("添加退筐");
                binding.headerBinding.nameLabel.setText("退筐名称");
                break;
            }
            default:
                break;
        }

        // The empty-state text shows the created and recorded times together with the sale's
        // basket code.
        binding.emptyText.setText(AppHelper.buildDateRangeWithNote(this, sale.getCreatedTime(), sale.getRecordedTime(), sale.getBasketCode()));

        // The customer name sits in remarkLabel, and enableSubmit requires it to be non-empty.
        binding.remarkLabel.setText(sale.getVipName());
        // payModes must be the exact name of a PayMode constant, or valueOf throws.
        binding.searchInput.setText(PayMode.valueOf(sale.getPayModes()).getV());
        // The same parse as above, kept as the chosen pay mode so submit and the validity checks
        // see one.
        this.payMode = PayMode.valueOf(sale.getPayModes());

        basketItems.clear();
        // Stored returns carry negative amounts, so rows are shown as absolute values and submit
        // restores the sign. Each row is marked chosen and complete so the type dialog sees it as
        // selected and enableSubmit accepts it.
        for (BasketItem t : sale.getBasketItemList()) {
            t.setChoice(true);
            t.setDataComplete(true);
            t.setBasketCount(Math.abs(t.getBasketCount()));
            t.setBasketMoney(Math.abs(t.getBasketMoney()));

            basketItems.add(t);
            itemMap.put(t.getBasketTypeId(), t);
        }
        adapter.notifyDataSetChanged();

        // Runs after the switch so isReturn is final when updateAllowCredit reads it.
        refreshTotals();
        updateAllowCredit();
        updateSaveButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Posted when a row's count changes, so totals and the submit button follow row edits.
        if (event == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            refreshTotals();
        }
    }

    /**
     * Any edit in inputEdit or search_input re-checks whether submit may be enabled.
     */
    @OnTextChanged(value = {R.id.inputEdit, R.id.search_input}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        updateSaveButton();
    }

    @OnClick({R.id.cancelButton, R.id.selectTypeButton, R.id.search_input, R.id.remarkButton, R.id.payModeBtn, R.id.total_price_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton: {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                // Leaving asks for confirmation; only the positive button closes the screen
                // without saving.
                builder.content("是否放弃修改单据");
                builder.positiveText("确定");
                builder.onPositive((dialog, action) -> finish());
                builder.negativeText("取消");
                builder.build().show();
                break;
            }
            case R.id.selectTypeButton: {
                // The dialog gets the current document type and rows; its choice returns as an
                // EVENT_SELECT_BASKET_TYPE message.
                DialogUtils.showDialog(this, BasketTypeSelectDialogFragment.createWithData(documentType, basketItems));
                break;
            }
            case R.id.search_input:
            case R.id.payModeBtn: {
                XPopup.Builder builder = new XPopup.Builder(this);
                // The popup is anchored at the pay mode field and centered horizontally under it.
                builder.isRequestFocus(false);
                builder.atView(binding.searchInput);
                builder.isCenterHorizontal(true);

                BasePopupView popup = new PayModePopup(this, allowCredit).setClickListener(v -> {
                    TextView tv = (TextView) v;
                    // Each option's hint holds the PayMode name and its text holds the shown
                    // label.
                    payMode = PayMode.valueOf(tv.getHint().toString());
                    binding.searchInput.setText(tv.getText().toString().trim());
                });

                builder.asCustom(popup);
                popup.show();
                break;
            }
            case R.id.remarkButton: {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("填写备注");
                builder.positiveText("确定");
                builder.negativeText("取消");

                // Because the input callback runs on every keystroke, description changes as the
                // user types; cancelling resets it to the remark of the loaded sale.
                builder.onNegative((dialog, action) -> description = sale.getDescription());

                builder.alwaysCallInputCallback();
                // The remark may be 0 to 20 characters long.
                builder.inputRange(0, 20);
                builder.input("备注", description, (dialog, input) -> description = input.toString());

                // Runs on every dismissal, whichever button closed the dialog, so the remark style
                // always matches description.
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> updateDescriptionStyle());
                builder.build().show();
                break;
            }
            case R.id.total_price_text: {
                // The pay mode is checked before isDataIllegal, so a missing mode shows an alert
                // dialog rather than a toast.
                if (payMode == null) {
                    showAlertDialog("请选择支付方式");
                    return;
                }
                if (!isDataIllegal()) {
                    return;
                }

                if (!isReturn) {
                    // A missing or zero maximum means no limit. For example, with a balance of
                    // -500, a total of 300 and a maximum of 700, 500 + 300 = 800 > 700, so the
                    // user must confirm before submit runs.
                    double maxAmount = NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0D);
                    if (maxAmount != 0 && DecimalUtils.add2(-vip.getAccountBalance(), totalMoney) > (vip.getMaxCredit())) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.title("系统提示");
                        builder.content("当前客户赊账已超过设置上限 是否继续？");
                        builder.positiveText("确定");
                        builder.onPositive((dialog, action) -> submit());
                        builder.negativeText("取消");
                        builder.onNegative((dialog, action) -> dialog.dismiss());
                        builder.cancelable(false);
                        builder.build().show();

                        return;
                    }
                }

                submit();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (event.eventCode == BusEvent.EVENT_SELECT_BASKET_TYPE) {
            // The dialog returns the full set of selected basket types, not only changes.
            List<BasketType> result = (List<BasketType>) event.object;
            if (result == null) {
                return;
            }

            // Mark-and-sweep: every row is unmarked, each selected type is re-marked or newly
            // created, and rows still unmarked are removed. Rows already present keep their counts
            // and money.
            for (BasketItem basketItem : itemMap.values()) {
                basketItem.setChoice(false);
            }

            for (BasketType basketType : result) {
                BasketItem basketItem = itemMap.get(basketType.getId());
                if (basketItem == null) {
                    basketItem = new BasketItem();
                    basketItem.setBasketTypeId(basketType.getId());
                    basketItem.setBasketTypeName(basketType.getBasketTypeName());
                    basketItem.setBasketTypeCode(basketType.getBasketTypeCode());

                    // A new row's unit price comes from the local basket type cache; if the type
                    // is not cached the price stays unset and isDataIllegal will ask for it.
                    BasketTypeDb basketTypeDb = BasketTypeDbDao.getInstance().findById(basketType.getId());
                    if (basketTypeDb != null) {
                        basketItem.setUnitBasketPrice(basketTypeDb.getBasketUnitPrice());
                    }
                }
                basketItem.setChoice(true);
                itemMap.put(basketType.getId(), basketItem);
            }

            Iterator<BasketItem> iterator = itemMap.values().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isChoice()) {
                    iterator.remove();
                }
            }

            // The shown list is rebuilt from the map, so both hold the same rows in map order.
            basketItems.clear();
            basketItems.addAll(itemMap.values());
            adapter.notifyDataSetChanged();

            refreshTotals();
        }
    }

    @Override
    public void onSaleSelected(Sale result) {
        // The real money is set to the total before the result is broadcast and printed.
        result.setRealMoney(result.getTotalMoney());

        // Order: announce success, hand over the updated document, queue a print in revise mode
        // with the code from onSaleRemarkChanged, then close.
        EventBus.getDefault().post(BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS);

        EventMessage message = new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, result);
        EventBus.getDefault().post(message);

        PrinterFactory.create().queueSaleBasket(result, basketCode, DocMode.REVISE);
        finish();
    }

    // 业务响应错误 走单独处理处理
    @Override
    public void onBizError(ApiResponse response) {
        // The three sync errors close the screen after the user confirms; any other error only
        // shows the server message.
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        if (errorCode == ErrorCode.SYNC_OUT_ERROR || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, action) -> finish());
            builder.cancelable(false);
            builder.build().show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void onSaleSelectedWithNote(Sale sale, String basketCode) {
    }
}
