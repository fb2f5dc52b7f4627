/*
 * Builds and submits a basket deposit or basket return document for one customer. Basket types
 * chosen in a dialog arrive over EventBus and are merged into an id-keyed map that feeds the list
 * shown by the adapter. Each list change recomputes the totals, and that recomputation also sets
 * whether the submit control is enabled. On submit the form is validated, an over-credit warning
 * may be shown, and a Sale is built with amounts negated in return mode and handed to the sale
 * presenter. Later presenter callbacks pay the basket, print, confirm success and reset the form,
 * while the operation type, bill date and date flag are kept through SpUtils.
 */
package com.belmero.czb.hd.basket.activity.opr;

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
import com.belmero.czb.hd.basket.presenter.BasketPresenter;
import com.belmero.czb.hd.basket.presenter.SalePresenter;
import com.belmero.czb.hd.shared.callback.SaleListener;
import com.belmero.czb.hd.shared.callback.SaleRemarkListener;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.basket.activity.doc.BasketDocActivity;
import com.belmero.czb.hd.basket.activity.info.BasketTypeActivity;
import com.belmero.czb.hd.basket.adapter.BasketAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.basket.fragment.BasketTypeSelectDialogFragment;
import com.belmero.czb.hd.basket.fragment.BasketVipSelectDialogFragment;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.config.SystemParamDao;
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
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.common.popup.PayModePopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityBasketBinding;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.bean.Vip;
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
 * 押筐/退筐操作界面
 */
public class BasketActivity extends BaseActivity<ActivityBasketBinding> implements SaleRemarkListener, SaleListener {
    
    /** 支付方式 **/
    private boolean vipEnabled = true;
    /**
     * Default payment mode, shown in searchInput. init() and resetBasket() replace it with the
     * stored "lastSaleYkPayMode" value when one exists, and picking the "0000" customer forces it
     * back to WZF.
     */
    private PayMode payMode = PayMode.WZF;

    /** 客户 **/
    private Vip vip;

    /** 开单日期下限 **/
    private String billDate;

    /** 备注 **/
    private String remark;

    /** 打印时使用 **/
    private String pendingDocNo;

    /** 数据列表、适配器 **/
    private List<BasketItem> basketItems = new ArrayList<>();
    /**
     * One item per basket type id, so a type is never listed twice. LinkedHashMap keeps the
     * first-insertion order, and basketItems is rebuilt from its values.
     */
    private Map<String, BasketItem> basketItemMap = new LinkedHashMap<>();
    /**
     * Wraps basketItems directly, so any change to the list must be followed by a notify call.
     */
    private BasketAdapter adapter;

    /** 是否退筐模式 **/
    private boolean refundMode;

    /** 累加后的总金额 **/
    private double totalMoney;

    /**
     * Created on first use and then reused, with its range refreshed through setTimes.
     */
    private DateOnceDialogFragment dateDialog;

    private SalePresenter saleDocPresenter;
    /**
     * Gets the same activity as both listener arguments. Here it is only used to call payBasket
     * after a sale is saved.
     */
    private BasketPresenter vipPresenter;

    /** 单据模式 **/
    private BillType docType = BillType.SY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket;
    }

    @Override
    protected void init() {
        // 记住所选开单日期
        binding.selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps the bill date across submissions: onSaleSelected resets the date to today only
            // while this flag is false.
            SpUtils.put("insertState", isChecked);
        });

        // 类型选择
        binding.typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // second_radio selects deposit (SY) and first_radio selects return (TY). Each branch
            // sets refundMode, docType and the labels, and stores refundMode so initData can
            // restore the same choice next time.
            switch (checkedId) {
                case R.id.second_radio:
                    refundMode = false;
                    docType = BillType.SY;
                    binding.headerTitle.setText("添加押筐");
                    binding.headerBinding.title.setText("押筐名称");
                    binding.submitText.setText("押筐单据");
                    SpUtils.put("lastOprType", refundMode);
                    break;
                case R.id.first_radio:
                    refundMode = true;
                    docType = BillType.TY;
                    binding.headerTitle.setText("添加退筐");
                    binding.headerBinding.title.setText("退筐名称");
                    binding.submitText.setText("退筐单据");
                    SpUtils.put("lastOprType", refundMode);
                    break;
            }
        });

        // PayMode.valueOf throws if the stored text does not match an enum constant name.
        if (!TextUtils.isEmpty(SpUtils.getString("lastSaleYkPayMode"))) {
            payMode = PayMode.valueOf(SpUtils.getString("lastSaleYkPayMode"));
        }

        // 选择收款模式
        binding.searchInput.setText(payMode.getV());

        // 开单日期默认为当天
        initInsertDate();

        // 初始化客户选择
        binding.remarkInput.setOnClearBtnClickListener(view -> {
            vip = null;
            billDate = null;
            // Clears the customer and its date limit. vipEnabled is not recomputed here.
            binding.remarkInput.setText("");
        });

        // 明细列表
        binding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // initAdapter must run after the layout manager is set, because it binds the adapter to
        // this RecyclerView.
        RecyclerViewUtils.setup(binding.itemRecyclerView);
        initAdapter();

        // 合计
        refreshTotals();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. Both subscriber methods below run on the main
        // thread.
        EventBus.getDefault().register(this);

        // 读取筐类模式
        if (SpUtils.getBoolean("lastOprType", false)) {
            // 选择退筐
            binding.firstRadio.setChecked(true);
        } else {
            // 选择押筐
            binding.secondRadio.setChecked(true);
        }

        saleDocPresenter = new SalePresenter(this, this);
        vipPresenter = new BasketPresenter(this, this);

        // No customer is chosen yet, so this turns the customer-only payment option off.
        refreshVipState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        if (busEvent == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            refreshTotals();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        BusEvent eventCode = message.eventCode;

        if (eventCode == BusEvent.EVENT_SELECT_BASKET_TYPE) {
            // 选择筐名
            List<BasketType> basketTypeList = (List<BasketType>) message.object;
            // The incoming list is the complete new selection. Types left out of it are dropped
            // from the form, and types already present keep the count and price that were entered.
            if (basketTypeList == null) return;

            // Every item is first unmarked; the loop below marks again only the ids in the new
            // selection.
            for (BasketItem basketItem : basketItemMap.values()) {
                basketItem.setChoice(false);
            }

            for (BasketType basketType : basketTypeList) {
                // Example: the map holds A and B and the selection is B and C. A stays unmarked, B
                // keeps its data, and C is created. Removing A then leaves the list as B, C.
                BasketItem basketItem = basketItemMap.get(basketType.getId());
                if (basketItem == null) {
                    basketItem = new BasketItem();
                    basketItem.setBasketTypeId(basketType.getId());
                    basketItem.setBasketTypeName(basketType.getBasketTypeName());
                    basketItem.setBasketTypeCode(basketType.getBasketTypeCode());

                    // 带出对应的价格
                    BasketTypeDb basketTypeDb = BasketTypeDbDao.getInstance().findById(basketType.getId());
                    if (basketTypeDb != null) {
                        basketItem.setUnitBasketPrice(basketTypeDb.getBasketUnitPrice());
                    }
                }

                basketItem.setChoice(true);
                // Putting an existing key into a LinkedHashMap keeps that entry's original
                // position.
                basketItemMap.put(basketType.getId(), basketItem);
            }

            // 移除未选中的
            Iterator<BasketItem> iterator = basketItemMap.values().iterator();
            while (iterator.hasNext()) {
                BasketItem item = iterator.next();
                if (!item.isChoice()) {
                    iterator.remove();
                }
            }

            basketItems.clear();
            basketItems.addAll(basketItemMap.values());
            adapter.notifyDataSetChanged();
            refreshTotals();

        } else if (eventCode == BusEvent.EVENT_SELECT_VIP) {
            // 选择客户
            Vip vip = (Vip) message.object;
            if (vip == null) return;

            this.vip = vip;
            binding.remarkInput.setText(this.vip.getVipName());

            // Stays null when the customer has no last balance clear time, so showDateDialog then
            // uses only the day-count floor.
            billDate = NullableValues.dateToStringOrNull(vip.getLastBalanceClearTime());

            // 检测开单日期是否合法
            InsertDateGuard.checkInsertDate(BasketActivity.this, vip.getLastBalanceClearTime());

            // 编码为0000的客户改为未支付
            if ("0000".equals(vip.getVipCode())) {
                payMode = PayMode.WZF;
                binding.searchInput.setText(payMode.getV());
            }

            refreshVipState();
        }
    }

    @OnTextChanged(value = {R.id.remark_input, R.id.payModeInput}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // Runs after each edit of the customer or payment fields, keeping the submit control in
        // step with isFormValid.
        refreshSubmitEnabled();
    }

    @OnClick({R.id.back_btn, R.id.sz_choose_date_button, R.id.addText, R.id.totalText, R.id.search_input, R.id.remark_input,
            R.id.payModeInput, R.id.payModeText, R.id.completeText, R.id.descriptionText, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.search_input:
            case R.id.remark_input:
                // 选择客户
                DialogUtils.showDialog(BasketActivity.this, BasketVipSelectDialogFragment.newInstance(docType));
                break;

            case R.id.addText:
                // 添加明细
                DialogUtils.showDialog(BasketActivity.this, BasketTypeSelectDialogFragment.createWithData(docType, basketItems));
                break;

            case R.id.payModeText:
                // 进入筐类添加界面
                ActivityNavigator.start(BasketActivity.this, BasketTypeActivity.class, false);
                break;
            case R.id.descriptionText:
                // 备注
                showRemarkDialog();
                break;
            case R.id.sz_choose_date_button:
                // 选择日期
                if (!PermissionUtils.hasPermission(Permission.BD)) {
                    return;
                }
                showDateDialog();
                break;

            // Submit. The order of the checks matters: permission, then payment mode, then items
            // and customer, and only after that the credit check, which dereferences vip.
            case R.id.btn_cancel:
                // 提交
                if (!PermissionUtils.hasPermission(Permission.SALE)) {
                    return;
                }

                // 未填写收款方式
                if (payMode == null) {
                    showAlertDialog("请选择支付方式");
                    return;
                }

                // 校验明细与客户
                if (!validateItems()) {
                    return;
                }

                // The credit check applies only to SZ payments in deposit mode with a non-zero
                // credit limit; a limit of null or 0 skips it.
                if (payMode == PayMode.SZ && !refundMode && NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0d) != 0) {
                    // Example: balance -500 and a total of 300 give 800. Against a limit of 700
                    // this shows the confirmation, where "确定" still submits and "取消" only closes.
                    if (DecimalUtils.sum(-vip.getAccountBalance(), totalMoney) > vip.getMaxCredit()) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.title("系统提示");
                        builder.content("当前客户赊账已超过设置上限 是否继续？");
                        builder.positiveText("确定");
                        builder.onPositive((dialog, which) -> submitDocument());
                        builder.negativeText("取消");
                        builder.onNegative((dialog, which) -> dialog.dismiss());
                        builder.cancelable(false);
                        builder.build().show();
                        return;
                    }
                }

                submitDocument();

                break;

            case R.id.completeText:
            case R.id.payModeInput:
                // 支付方式
                BasePopupView pop = new XPopup.Builder(this)
                        .hasShadowBg(Boolean.FALSE)
                        .atView(binding.searchInput)
                        .isCenterHorizontal(true)
                        .asCustom(
                                new PayModePopup(this, vipEnabled)
                                        .setClickListener((o) -> {
                                            TextView textView = (TextView) o;
                                            // Each option's hint holds the PayMode constant name
                                            // and its text holds the label, so valueOf gets the
                                            // name and searchInput shows the label.
                                            payMode = PayMode.valueOf(textView.getHint().toString());
                                            binding.searchInput.setText(textView.getText().toString().trim());
                                        })
                        );
                pop.show();
                break;

            case R.id.totalText:
                String[] keys = {"DOCUMENT_TYPE"};
                // Opens the document list filtered by the current type, passed as its enum name
                // under DOCUMENT_TYPE.
                ActivityNavigator.start(BasketActivity.this, BasketDocActivity.class, keys, new Object[]{ docType.name() }, false);
                break;
        }
    }

    /**
     * 未选客户、无权限或客户编码为0000时关闭该选项
     */
    private void refreshVipState() {
        // A missing customer, a missing VIP_SQ permission or the "0000" code turns vipEnabled off.
        // It is read only when the payment popup is built.
        if (vip == null
                || !PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
            vipEnabled = false;
        } else {
            vipEnabled = !"0000".equals(vip.getVipCode());
        }
    }

    /**
     * 提交按钮是否可用
     */
    private boolean isFormValid() {
        // Unlike validateItems, this shows no messages and checks the customer text instead of
        // vip. Any empty list, blank customer, missing mode or incomplete row returns false.
        boolean valid = !basketItems.isEmpty();

        // 客户
        if (TextUtils.isEmpty(binding.remarkInput.getText().toString())) {
            valid = false;
        }

        // 未填写收款方式
        if (payMode == null) {
            valid = false;
        }

        // 明细的数据
        for (BasketItem item : basketItems) {
            if (!item.isDataComplete()) {
                valid = false;
                break;
            }
        }

        return valid;
    }

    private void submitDocument() {
        // The sign flip below works on copies, so the rows the adapter shows keep their values.
        List<BasketItem> itemList = new ArrayList<>(basketItems);
        
        // 如果是退筐模式 所有数量和金额都做负数
        if (refundMode) {
            for (int i = 0; i < itemList.size(); i++) {
                // Example: a row with count 3 and money 30 is sent as -3 and -30.
                BasketItem item = ProductCopier.copy(new BasketItem(), itemList.get(i));
                item.setBasketCount(-item.getBasketCount());
                item.setBasketMoney(-item.getBasketMoney());
                itemList.set(i, item);
            }
        }

        Sale sale = new Sale();
        sale.setDocumentType(docType.name());
        // validateItems has already rejected a null vip before this is reached.
        sale.setVipId(vip.getId());
        sale.setBasketItemList(itemList);
        sale.setPayModes(payMode.name());
        sale.setDescription(remark);

        List<PaymentRecord> recordList = new ArrayList<>();
        PaymentRecord record = new PaymentRecord();
        record.setPayMode(payMode.name());
        // One payment record holds the whole total under the chosen mode, negated in return mode
        // to match the items.
        record.setMoney(refundMode ? -totalMoney : totalMoney);
        recordList.add(record);
        sale.setPayList(recordList);

        saleDocPresenter.saveSale(sale);
    }

    private boolean validateItems() {
        if (basketItems.isEmpty()) {
            showToastMessage2("请添加" + docType.getShoreDesc());
            return false;
        }
        for (int i = 0; i < basketItems.size(); i++) {
            // The adapter's position includes header rows, while scrollToPosition and the
            // basketItems list use the bare index i.
            final int position = i + adapter.getHeaderLayoutCount();
            BasketItem item = basketItems.get(i);
            if (item.getBasketCount() == null) {
                showToastMessage2("请填写数量");
                binding.itemRecyclerView.scrollToPosition(i);
                // Posted so it runs after the scroll has laid out the row. getViewByPosition can
                // still return null, and then no focus is requested.
                handler.post(() -> {
                    EditText countView = (EditText) adapter.getViewByPosition(position, R.id.basket_count_input);
                    if (countView != null) {
                        countView.requestFocus();
                    }
                });
                return false;
            } else if (item.getBasketCount() == 0D) {
                showToastMessage2("数量不能为0");
                binding.itemRecyclerView.scrollToPosition(i);
                handler.post(() -> {
                    EditText countView = (EditText) adapter.getViewByPosition(position, R.id.basket_count_input);
                    if (countView != null) {
                        countView.requestFocus();
                    }
                });
                return false;
            } else if (item.getUnitBasketPrice() == null) {
                showToastMessage2("请填写单价");
                binding.itemRecyclerView.scrollToPosition(i);
                handler.post(() -> {
                    EditText priceView = (EditText) adapter.getViewByPosition(position, R.id.sale_price_input);
                    if (priceView != null) {
                        priceView.requestFocus();
                    }
                });
                return false;
            }
        }

        // 总价过大的时候
        if (totalMoney > 9999999.99D) {
            showToastMessage2("数值过大，请分步操作！");
            return false;
        }

        // The customer is checked after the rows, so an empty list or a bad row is reported first.
        if (vip == null) {
            showToastMessage2("请选择客户");
            return false;
        }

        return true;
    }

    private void showDateDialog() {
        // 可选天数
        int days = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);

        // 未选择客户时，最早只能选择上述天数之前的日期
        // 已选择客户时，取客户管控日，但不早于上述日期
        if (TextUtils.isEmpty(billDate)) {
            billDate = DateUtils.formatDate(c.getTime());
        } else {
            long dateMillis = DateUtils.toMillis(billDate);
            if (dateMillis < c.getTimeInMillis()) {
                billDate = DateUtils.formatDate(c.getTime());
            }
        }

        // Preselects the stored bill date, or today when none is stored.
        String preSel = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(preSel, billDate);
            dateDialog.setOnDateSetListener((year, month, dayOfMonth, date) -> {
                binding.summaryText.setText(date);
                SpUtils.put("insertDate", date);
                // Picking today drops the stored date and flag and hides the keep-date checkbox,
                // so the next dialog opens on today again.
                if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");

                    binding.selectAllCheckBox.setVisibility(View.GONE);
                } else {
                    binding.selectAllCheckBox.setVisibility(View.VISIBLE);
                }

                // Syncs the checkbox with the stored flag, which is false after the removal above.
                binding.selectAllCheckBox.setChecked(SpUtils.getBoolean("insertState", false));
            });
        } else {
            dateDialog.setTimes(preSel, billDate);
        }
        DialogUtils.showDialog(BasketActivity.this, dateDialog);
    }

    /**
     * 合计
     */
    private void refreshTotals() {
        // These locals shadow the field, which is assigned below once both sums are done.
        double totalCount = 0D, totalMoney = 0D;
        for (BasketItem item : basketItems) {
            // DecimalUtils.sum is used for the running totals instead of plain +.
            totalCount = DecimalUtils.sum(totalCount, item.getBasketCount());
            totalMoney = DecimalUtils.sum(totalMoney, item.getBasketMoney());
        }

        this.totalMoney = totalMoney;

        // Count and money are shown with different formatters.
        binding.footerLabel.setText("数量: " + DecimalUtils.formatPlain(totalCount));
        binding.footerValue.setText("金额: " + DecimalUtils.formatNumber(totalMoney));

        if (basketItems.isEmpty()) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
        }

        // 刷新提交按钮状态
        refreshSubmitEnabled();
    }

    private void refreshSubmitEnabled() {
        // Posted through runOnUiThread, so the enabled state is applied on the UI thread.
        runOnUiThread(() -> binding.totalPriceText.setEnabled(isFormValid()));
    }

    private void initInsertDate() {
        //日期选择默认值为当前日期
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        binding.summaryText.setText("开单日期: " + DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.selectAllCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void onSaleRemarkChanged(Sale sale, String docNo) {
        pendingDocNo = docNo;
        // Stores the document number before payBasket is requested, so the later success callback
        // can print with it.
        vipPresenter.payBasket(sale.getId());
    }

    @Override
    public void onSaleSelected(Sale sale) {
        // 提示
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content(refundMode ? "退筐成功" : "押筐成功");
        builder.positiveText("确定");
        // Resets the form only after the user confirms. The date goes back to today unless the
        // keep-date flag is set.
        builder.onPositive((dialog, which) -> {
            if (!SpUtils.getBoolean("insertState", false)) {
                initInsertDate();
            }

            resetBasket();
        });
        builder.cancelable(false);
        builder.build().show();

        // 打印
        PrinterFactory.create().queueSaleBasket(sale, pendingDocNo, DocMode.NORMAL);
    }

    @Override
    public void onSaleSelectedWithNote(Sale sale, String note) {

    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        ErrorCode errorCode = ErrorCode.of(apiResponse.getCode());
        // For the three sync error codes, the dialog cannot be cancelled and its only button
        // closes the activity. Any other error just shows the server message.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            // 操作失败 请重新操作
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

    /**
     * 重置
     */
    private void resetBasket() {
        // Returns the form to its starting state while keeping the deposit or return mode and the
        // bill-date settings.
        vip = null;
        billDate = null;
        binding.remarkInput.setText("");
        // Restores the stored last payment mode, or WZF when none is stored.
        if (!TextUtils.isEmpty(SpUtils.getString("lastSaleYkPayMode"))) {
            payMode = PayMode.valueOf(SpUtils.getString("lastSaleYkPayMode"));
        } else {
            payMode = PayMode.WZF;
        }
        // 选择收款模式
        binding.searchInput.setText(payMode.getV());

        remark = null;
        updateRemarkStyle();

        basketItems.clear();
        // The map is cleared too, so the next type selection builds fresh items instead of reusing
        // the old ones.
        basketItemMap.clear();
        adapter.notifyDataSetChanged();
        refreshTotals();

        refreshVipState();
    }

    private void initAdapter() {
        adapter = new BasketAdapter(this, basketItems);
        adapter.bindToRecyclerView(binding.itemRecyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            final BasketItem item = basketItems.get(position);
            switch (view.getId()) {
                case R.id.img_delete:
                    // 删除数据
                    basketItemMap.remove(item.getBasketTypeId());
                    // Removes the row through the adapter, and refreshTotals then recomputes from
                    // basketItems.
                    adapter1.remove(position);

                    refreshTotals();
                    break;
            }
        });
    }

    /**
     * 备注框
     */
    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        // Cancel sets the remark to null instead of restoring the earlier value.
        builder.onNegative((dialog, which) -> remark = null);
        // The input callback runs on every edit, so remark tracks what is typed even before
        // confirming. Input is limited to 0 to 20 characters.
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> {
            remark = input.toString();
        });
        // Runs on every dismissal, so the icon and text colour always match the final remark.
        builder.dismissListener(dialog1 -> updateRemarkStyle());

        // 显示
        builder.build().show();
    }

    private void updateRemarkStyle() {
        // Uses the theme colour when a remark is set and the dark text colour when it is empty.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_remark);
        if (!TextUtils.isEmpty(remark)) {
            binding.emptyText.setTextColor(getResources().getColor(R.color.colorTheme));
            drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorTheme));
        } else {
            binding.emptyText.setTextColor(getResources().getColor(R.color.text_dark));
            drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.text_dark));
        }

        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
