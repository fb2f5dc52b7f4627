/*
 * Checkout screen for a sale built from a prior document whose id arrives in the intent extra
 * "ID": it totals goods, baskets, extra fees and income/expense items, applies a rounding mode,
 * lets the cashier pick one or two pay modes, and submits the sale. Product lines arrive as a
 * sticky EventBus event when initData registers, and the totals come from the intent. The
 * presenter's onSzItemsLoaded callback then sets the payable total, the rounding mode and the pay
 * mode. Dialog results come back as EventMessage events that recompute everything. A successful
 * submit loads the saved sale, prints it and returns to MainActivity, while a business error
 * resets the submit guard and undoes the basket sign flip.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import com.belmero.czb.hd.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.databinding.ActivitySaleSubmitBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgSelectDialogFragment;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.sale.presenter.SaleCheckoutPresenter;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleSzDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.IdleTimer;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleGdSubmitActivity extends BaseActivity<ActivitySaleSubmitBinding> implements SaleView, SaleDetailView {

    /**
     * Sends the sale and loads income/expense types; its callbacks are onSaleSubmitted,
     * onSzItemsLoaded and onBizError.
     */
    private SaleCheckoutPresenter saleSubmitter;
    /**
     * Used only after a successful submit, to reload the saved sale so showSale can print it.
     */
    private SaleLoadPresenter printPresenter;
    private CustomKeyboard numberKeyboard;

    /**
     * Holds the id passed to onSaleSubmitted until showSale hands it to the printer queue.
     */
    private String saleId;

    private List<SaleDetailInfo> productList;   // 要提交的商品列表
    /**
     * Keyed by PayMode ordinal; SparseArray iterates in ascending key order, so every loop over it
     * visits the boxes in ordinal order.
     */
    private SparseArray<CheckBox> payCheckBoxes = new SparseArray<>(5);     // 支付类型 选择框
    /**
     * Stays null until applyPayType first runs; refreshPayDesc reads getDesc() on it, so that
     * needs a value first.
     */
    private RoundType payType;      // 抹零模式
    private Vip vip;
    private TenantInfo tenantInfo;

    private boolean hasBasket;      // 是否有含篮筐的商品

    private boolean allowBasket;    // 是否启用篮筐
    private boolean allowHyzc;
    /**
     * When true, the guide picker is refused and unpacked lines are left out of the basket
     * summary.
     */
    private boolean hasUnpack;      // 是否有拆包商品

    private double totalSaleMoney;        // 商品总金额
    private double totalBasketMoney;      // 总篮筐金额
    private double totalExtraMoney;       // 额外费用
    private double szMoney;               // 收支金额
    private double extraMoneyPart;        // 费用小计

    /**
     * Set by applyPayType and the rounding-amount handler; it is what sendPayInfo shows and what
     * TTS speaks, not the typed pay amount.
     */
    private double payMoney;        // 实收金额（去零后）
    private String remark;          // 单据备注
    private Dg selectedDg;          // 导购
    private List<SaleSzItem> szList = new ArrayList<>();    // 收支单费用列表
    private List<BasketItem> basketItemList = new ArrayList<>(); // 退筐列表
    /**
     * Set before a submit starts and cleared on cancel, alert or business error, so the keyboard
     * OK cannot send the same sale twice; onDestroy also reads it.
     */
    private boolean submitting = false;         // 是否正在提交
    TextWatcher basketWatcher = new SubmitQuantityWatcher(this);
    TextWatcher mlWatcher = new SubmitAmountWatcher(this);
    /**
     * Index 0 feeds the first pay field and index 1 the second; updateSelectedPays keeps this list
     * at no more than two entries.
     */
    List<CheckBox> selectedPayBoxes = new ArrayList<>();
    boolean combinedPay = false;       // 是否组合支付
    /**
     * Recomputed as the sum of goods, basket, extra, income/expense and extra-fee parts; a
     * negative value disables rounding.
     */
    double totalMoney;              // 货款+篮筐金额 + 收支 + 再收费用总计

    /**
     * Always derived as totalMoney minus payMoney; e.g. a total of 123.47 paid as 123 gives 0.47.
     */
    private double mlMoney = 0;     // 抹零金额
    /**
     * Lets checkInput accept a first amount of 0 only when rounding has brought the amount due to
     * exactly zero.
     */
    private boolean zeroPay = false;   // 是否支付0元

    /**
     * Stops a second QR dialog from opening while one is on screen; its dismiss listener resets
     * it.
     */
    protected boolean dialogShowing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_submit;
    }

    @Override
    protected void init() {
        // The idle timer stays off for the whole checkout; onDestroy restarts it only when a
        // submit was in progress.
        IdleTimer.stopIdleTimer();
        SunmiPrinterManager.getInstance().applySettings();

        // Five pay boxes are registered here; the credit box (SZ) is the one applyDefaultPay
        // disables.
        payCheckBoxes.put(PayMode.XJ.ordinal(), binding.cbXj);
        payCheckBoxes.put(PayMode.WZF.ordinal(), binding.cbWzf);
        payCheckBoxes.put(PayMode.ZFB.ordinal(), binding.cbZfb);
        payCheckBoxes.put(PayMode.YLK.ordinal(), binding.cbYlk);
        payCheckBoxes.put(PayMode.SZ.ordinal(), binding.cbSz);

        // One on-screen keyboard serves the pay and rounding fields; attachEditTextAndFocus moves
        // it between them.
        numberKeyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.etPayMoney1);
        // Guard first, then validate: on a failed check the flag is cleared so OK can be pressed
        // again, while a passing check leaves it set until a presenter callback clears it.
        numberKeyboard.setOnOkClick(() -> {
            if(submitting) return;
            submitting = true;
            if(checkInput()) submitSale();
            else submitting = false;
        });

        // With a single pay mode the first amount is fixed to the total, so the keyboard keys go
        // to the special-key listener; only with two combined modes does it type into this field.
        binding.etPayMoney1.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                if(!combinedPay){
                    numberKeyboard.bindSpecialKeyListener();
                }else {
                    if(selectedPayBoxes.size() == 1){
                        numberKeyboard.bindSpecialKeyListener();
                    }else{
                        numberKeyboard.attachEditTextAndFocus(binding.etPayMoney1, true);
                    }
                }
            }
        });
        // basketWatcher watches the first pay amount and mlWatcher, at 167, watches the second.
        binding.etPayMoney1.addTextChangedListener(basketWatcher);
        binding.etPayMoney2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
        });
        binding.etPayMoney2.addTextChangedListener(mlWatcher);
        binding.etMlMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
        });

        // Clearing the guide field also drops the chosen guide, so submitSale sends no guide id.
        binding.etDg.setOnClearBtnClickListener(v -> selectedDg = null);

        // Every pay box goes through onViewClicked, which picks single or combined selection by
        // the combinedPay flag.
        binding.cbXj.setOnClickListener(this::onViewClicked);
        binding.cbWzf.setOnClickListener(this::onViewClicked);
        binding.cbYlk.setOnClickListener(this::onViewClicked);
        binding.cbSz.setOnClickListener(this::onViewClicked);
        binding.cbZfb.setOnClickListener(this::onViewClicked);
    }

    /**
     * 是否组合支付，控制支付信息布局展示
     * @param isCombinedPay
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isCombinedPay) {
        // The second pay label and its hint are reset on every toggle, so no pay mode from an
        // earlier pair survives into checkInput or submitSale.
        binding.tvPayMode2.setText("选择支付方式");
        binding.tvPayMode2.setHint("");
        clearInputFocus();
        if(isCombinedPay){
            binding.tvPayModeTitle.setText("组合支付");
            combinedPay = true;
            selectedPayBoxes.clear();
            for(int i=0; i<payCheckBoxes.size(); i++){
                CheckBox payMode = payCheckBoxes.valueAt(i);
                if(payMode.isChecked()){
                    selectedPayBoxes.add(payMode);
                    break;
                }
            }
            // Turning combined mode on takes the first checked box in PayMode ordinal order. At
            // least one box must be checked, or get(0) throws.
            binding.tvPayMode1.setText(selectedPayBoxes.get(0).getText());
            binding.tvPayMode1.setHint(selectedPayBoxes.get(0).getHint());
            // In combined mode an empty first amount becomes "0" so checkInput reports a zero
            // amount rather than a missing one.
            binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
            // 绑定到特殊按钮事件
            numberKeyboard.bindSpecialKeyListener();
            // Both amount fields stay disabled until a second mode is picked; updateSelectedPays
            // enables them.
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);

            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);
        }else{
            // Leaving combined mode keeps the first selected box, unchecks the rest and refills
            // the first amount with the full total.
            combinedPay = false;
            binding.etPayMoney2.setText("");
            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            for(int i=0; i<payCheckBoxes.size(); i++){
                CheckBox payMode = payCheckBoxes.valueAt(i);
                if(payMode.getId() == selectedPayBoxes.get(0).getId()){
                    payMode.setChecked(true);
                    binding.tvPayModeTitle.setText(payMode.getText());
                    binding.tvPayMode1.setText(payMode.getText());
                    binding.tvPayMode1.setHint(payMode.getHint());
                    binding.etPayMoney1.setText(DecimalUtils.formatNumber(totalMoney));
                }else{
                    payMode.setChecked(false);
                }
            }
            // The list is emptied after the loop, because the loop itself reads get(0).
            selectedPayBoxes.clear();
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();    // 金额输入框禁用了，绑定到特殊按钮
        }
        // Pushes the new mode label(s) and amount to the printer manager's text output.
        sendPayInfo();
    }

    // --------------事件处理--------------------//
    @OnClick({R.id.back_btn, R.id.tv_discount, R.id.toggle_basket, R.id.tv_erase, R.id.btnExtraYGMoney, R.id.btnRemark, R.id.btnSubmit})
    public void onClicked(View view) {
        // 防止快速重复点击
        if(FastClickAspect.getInstance().isFastClick(view)) return;
        // Both toggle_basket and tv_discount open the same income/expense dialog; the boolean
        // after allowHyzc is true only when tv_discount was tapped.
        switch (view.getId()){
            case R.id.back_btn:    // 退出
                finish();
                break;
            case R.id.toggle_basket:    // 收支
            case R.id.tv_discount:
                DialogUtils.showDialog(this, SaleSzDialogFragment.newInstance(totalSaleMoney, totalBasketMoney, totalExtraMoney, szList, basketItemList,
                        hasBasket, allowBasket, allowHyzc, view.getId() == R.id.tv_discount, false));
                break;
            case R.id.btnRemark:    // 自定义抹零
                // btnRemark starts custom rounding with the goods total as the starting amount and
                // opens the rounding panel, but only for users holding the SALE_ML permission.
                if(!PermissionUtils.hasPermission(Permission.SALE_ML)) return;
                clearInputFocus();
                payType = RoundType.CUSTOM;
                refreshPayDesc();
                mlMoney = totalSaleMoney;         // 当前金额作为抹零金额
                binding.etMlMoney.setText(DecimalUtils.formatNumber(mlMoney));
                setSzLayerVisible(true);
                break;
            case R.id.tv_erase:       // 抹零
                if(!PermissionUtils.hasPermission(Permission.SALE_ML)) return;
                clearInputFocus();
                showEraseDialog();
                break;
            // btnExtraYGMoney opens the remark dialog, and btnSubmit below opens the guide picker.
            case R.id.btnExtraYGMoney:       // 备注
                showRemarkDialog();
                break;
            case R.id.btnSubmit:           // 导购
                // Guides cannot be attached when any line is unpacked; hasUnpack is set in
                // initData.
                if(hasUnpack){
                    showToastMessage2("该单不适用添加导购!");
                }else{
                    DialogUtils.showDialog(this, DgSelectDialogFragment.newInstance());
                }
                break;
        }
    }

    // --------------业务处理--------------------//

    /**
     * 显示备注
     */
    private void showRemarkDialog() {
        // alwaysCallInputCallback stores each keystroke into remark, so closing the dialog any way
        // but Cancel keeps the typed text; Cancel clears it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> remark = null);
        builder.alwaysCallInputCallback();
        // Remark length is limited to 0 through 20 characters.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        // On dismiss the remark icon and label switch to the theme color when a remark exists, and
        // to the dark text color otherwise.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_remark);
            if(!TextUtils.isEmpty(remark)){
                binding.tvRemark.setTextColor(getResources().getColor(R.color.colorTheme));
                drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorTheme));
            }else{
                binding.tvRemark.setTextColor(getResources().getColor(R.color.text_dark));
                drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.text_dark));
            }
            binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    private void submitSale(){
        Sale sale = new Sale();
        sale.setDocumentType(BillType.XS.name());
        // vip comes from the intent extra "VIP" in initData and is dereferenced without a null
        // check.
        sale.setVipId(vip.getId());
        if(selectedDg != null) sale.setDgId(selectedDg.getId());
        sale.setMlMoney(mlMoney);
        sale.setGdId(getIntent().getStringExtra("ID"));     // 原单Id
        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord record = new PaymentRecord();
        record.setPayMode(binding.tvPayMode1.getHint().toString());
        // Each pay box carries its PayMode name in the hint and its display text in the label.
        // The hint is what gets sent as the pay mode, and what checkInput compares with
        // PayMode.SZ.
        record.setMoney(StringUtils.parseDouble(binding.etPayMoney1.getText().toString(), 0.0));
        payList.add(record);
        // The second record is added only when its amount is non-zero; checkInput has already
        // rejected zero in combined mode.
        if(combinedPay){
            double money = StringUtils.parseDouble(binding.etPayMoney2.getText().toString(), 0.0);
            if(money != 0){
                PaymentRecord secondRecord = new PaymentRecord();
                secondRecord.setPayMode(binding.tvPayMode2.getHint().toString());
                secondRecord.setMoney(money);
                payList.add(secondRecord);
            }
        }
        sale.setPayList(payList);
        sale.setProductList(productList);
        sale.setSzList(szList);

        // 退筐数量与金额取反后提交
        for(BasketItem item : basketItemList){
            item.setBasketCount(-item.getBasketCount());
            item.setBasketMoney(-item.getBasketMoney());
        }
        sale.setBasketItemList(basketItemList);
        sale.setDescription(remark);
        sale.setState(OrderState.NORMAL.code());
        // Success comes back through onSaleSubmitted and failure through onBizError; both run with
        // submitting still true.
        saleSubmitter.submitSale(sale, null);
    }

    /**
     * 输入合法性检查
     * @return
     */
    private boolean checkInput(){
        // Validation reads the hidden PayMode name in the hint, and the label is only for the
        // toast text.
        String payModeName = binding.tvPayMode1.getHint().toString();
        String label = AppHelper.getPayModeLabel(payModeName);
        Double payMoney = StringUtils.parseDoubleObject(binding.etPayMoney1.getText().toString(), null);
        if(payMoney == null){
            showToastMessage2(label + "金额不能为空");
            return false;
        }
        // A zero first amount is allowed only when zeroPay is set, meaning rounding made the
        // amount due exactly zero.
        if(payMoney == 0.0 && !zeroPay){
            showToastMessage2(label + "金额不能为0");
            return false;
        }
        Double payMoney2 = StringUtils.parseDoubleObject(binding.etPayMoney2.getText().toString(), null);
        if(combinedPay){
            // Combined mode needs exactly two chosen modes; with only one, submitting is refused.
            if(selectedPayBoxes.size() != 2){
                showToastMessage2("请选择组合支付方式");
                return false;
            }
            String payModeName2 = binding.tvPayMode2.getHint().toString();
            String label2 = AppHelper.getPayModeLabel(payModeName2);
            if(payMoney2 == null){
                showToastMessage2(label2 + "金额不能为空");
                return false;
            }
            if(payMoney2 == 0.0){
                showToastMessage2(label2 + "金额不能为0");
                return false;
            }
        }

        // 赊账限额判断
        int szIndex = -1;   // 赊账选中
        // Finds which slot, if any, holds the credit mode so the matching amount can be checked
        // against the customer's limit.
        for(int i=0; i<selectedPayBoxes.size(); i++){
            CheckBox checkBox = selectedPayBoxes.get(i);
            if(PayMode.SZ.name().equals(checkBox.getHint().toString())){
                szIndex = i;
                break;
            }
        }
        if(szIndex != -1){
            Double szMoney = 0.0;
            // 选择第一个赊账, 直接取payMoney, 第二个则是payMoney2
            if(szIndex == 0) szMoney = payMoney;
            else if (szIndex == 1) szMoney = payMoney2;

            // A null or zero max credit means no limit, and the check is skipped.
            if(NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0.0) != 0.0){
                // The negated balance plus this credit must stay within the limit; e.g. balance
                // -300, credit 500 and limit 700 give 800 > 700, so the dialog asks.
                if(DecimalUtils.add2(-vip.getAccountBalance(), szMoney) > vip.getMaxCredit()){
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("系统提示");
                    builder.content("当前客户赊账已超过设置上限 是否继续？");
                    builder.positiveText("确定");
                    // Confirm resubmits directly; returning false first lets the OK handler clear
                    // submitting, and this callback sets it again before submitting.
                    builder.onPositive((dialog, which) -> {
                        submitting = true;
                        submitSale();
                    });
                    builder.negativeText("取消");
                    builder.onNegative((dialog, which) -> submitting = false);
                    builder.cancelable(false);
                    MaterialDialog dialog = builder.build();
                    dialog.show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A cancelled loading dialog ends the submit attempt so the OK key works again.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    /**
     * Any alert shown through this view also releases the submit guard.
     */
    @Override
    public void showAlert(String message) {
        super.showAlert(message);
        submitting = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 获取权限设置
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        binding.layoutBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        allowHyzc = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_HYZC.name(), "1").equals("1");
        binding.layoutHyzc.setVisibility(allowHyzc ? View.VISIBLE : View.GONE);
        boolean allowDg = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
        binding.tvDgLabel.setVisibility(allowDg ? View.VISIBLE : View.GONE);
        binding.etDg.setVisibility(allowDg ? View.VISIBLE : View.GONE);

        // Registering delivers the sticky product list through onEventMessage, which fills
        // productList before the check below reads it.
        EventBus.getDefault().register(this);
        // 必须要有待收银商品列表
        if(productList == null || productList.isEmpty()){
            AppHelper.showDataErrorDialog(this);
            return;
        }
        // Both scans stop at the first flagged line; a null flag counts as false.
        for(SaleDetailInfo item : productList){
            if(NullableValues.getBooleanOrDefault(item.getBasketFlag(), false)){
                hasBasket = true;   //是否有篮筐商品
                break;
            }
        }
        for(SaleDetailInfo item : productList){
            if(NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)){
                hasUnpack = true;   //是否有拆包商品
                break;
            }
        }
        vip = (Vip) getIntent().getSerializableExtra("VIP");
        totalSaleMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0.0);
        totalBasketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0.0);
        totalExtraMoney = getIntent().getDoubleExtra("TOTAL_EXTRA_MONEY", 0.0);

        // 获取租户信息
        tenantInfo = TenantInfoDao.getInstance().findFirst();

        // Both presenters take this activity as context and as view.
        saleSubmitter = new SaleCheckoutPresenter(this, this);
        printPresenter = new SaleLoadPresenter(this, this);

        // Starts the load whose result arrives in onSzItemsLoaded, where the payable total and pay
        // mode are first set.
        saleSubmitter.loadSzTypes(allowHyzc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing without a submit in progress prints shop info; closing mid-submit restarts the
        // idle timer instead.
        if(!submitting){
            SunmiPrinterManager.getInstance().printShopInfo();
        }else{
            IdleTimer.startIdleTimer();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(List<SaleDetailInfo> productList){
        this.productList = productList;
        // Receives the product list posted as a sticky event before this screen opened.
        EventBus.getDefault().removeStickyEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event){
        // The income/expense dialog posts five arguments in order: total, income/expense money,
        // item list, extra-fee subtotal and returned baskets.
        if(event.eventCode == BusEvent.EVENT_HANDLE_SALE_SZ){
            Object[] args = event.objects;
            if(args == null || args.length == 0) return;
            clearInputFocus();
            totalMoney = (double) args[0];
            binding.tvPayableMoney.setText(DecimalUtils.formatNumber(totalMoney));   // 货款总计
            szMoney = (double) args[1];
            szList.clear();
            szList.addAll((List<SaleSzItem>) args[2]);

            extraMoneyPart = (double) args[3];    // 费用小计

            basketItemList.clear();
            basketItemList.addAll((List<BasketItem>) args[4]);      // 退筐item

            setSzLayerVisible(false);
            binding.tvErase.setEnabled(true);
            binding.btnMlAll.setEnabled(true);
            binding.etMlMoney.setEnabled(true);
            // A negative total disables every rounding control and routes the keyboard to its
            // special keys.
            if(totalMoney < 0) {
                binding.tvErase.setEnabled(false);
                binding.btnMlAll.setEnabled(false);
                binding.etMlMoney.setEnabled(false);
                numberKeyboard.bindSpecialKeyListener();
            }
            // Whole-order rounding is disabled and the goods subtotal is shown whenever anything
            // beyond plain goods makes up the total.
            if(hasBasket || totalExtraMoney != 0 || !szList.isEmpty() || !basketItemList.isEmpty()){
                binding.btnMlAll.setEnabled(false);
                binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(totalSaleMoney));
                binding.tvGoodsMoney.setVisibility(View.VISIBLE);
            }else{
                binding.tvGoodsMoney.setText("");
                binding.tvGoodsMoney.setVisibility(View.GONE);
            }
            refreshSummary();       // 重新展示各类金额信息
            // A rounding amount larger than the smaller of goods total and new total is reset to
            // no rounding; otherwise a preset mode is reapplied to the new total, and a custom
            // amount is kept.
            if(mlMoney > Math.min(totalSaleMoney, totalMoney)){  // 抹零金额修正，如果抹零金额大于折扣金额
                applyPayType(RoundType.BML);   // 抹零恢复
            }else if(payType != RoundType.CUSTOM){
                applyPayType(payType);
            }
            binding.etPayMoney1.setText(DecimalUtils.formatNumber(totalMoney));
            //每次总额变更，重置收款金额
            if(combinedPay && selectedPayBoxes.size() > 1){
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }
            sendPayInfo();
        }else if(event.eventCode == BusEvent.EVENT_SELECT_DG){
            // A guide chosen in the picker is stored for submitSale and shown as code followed by
            // name.
            Dg object = (Dg) event.object;
            if(object == null) return;
            selectedDg = object;
            binding.etDg.setText(object.getDgCode() + object.getDgName());
        }
    }

    @Override
    public void onSaleSubmitted(Sale sale, String saleId) {
        this.saleId = saleId;
        // The sale is reloaded by id before printing; showSale runs when that load returns.
        printPresenter.loadSale(sale.getId());
    }

    @Override
    public void showSale(Sale sale) {
        // Printing is queued before the clear event and navigation, so the sale still prints after
        // this screen goes.
        PrinterFactory.create().queueSaleItem(sale, saleId, DocMode.NORMAL);       // 打印单据
        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);               // 清空收银页面商品
        //跳转到收银页面
        ActivityNavigator.start(this, MainActivity.class);
    }

    @Override
    public void onSzItemsLoaded(List<SaleSzItem> szList, double money) {
        this.szList.clear();
        this.szList.addAll(szList);
        this.szMoney = money;
        // Five parts make the total; e.g. goods 100, baskets 20, extra 5, income/expense 0 and fee
        // subtotal 0 give 125.
        totalMoney = DecimalUtils.sum(totalSaleMoney, totalBasketMoney, totalExtraMoney, this.szMoney, extraMoneyPart);
        binding.tvPayableMoney.setText(DecimalUtils.formatNumber(totalMoney));

        // 不允许抹零 自动全额
        if(!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            applyPayType(RoundType.BML);       // 抹零恢复
            binding.etMlMoney.setEnabled(false);
        }else if(totalMoney < 0) {
            applyPayType(RoundType.BML);
            binding.tvErase.setEnabled(false);
            binding.btnMlAll.setEnabled(false);
            binding.etMlMoney.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }else{
            String mlType = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name());
            applyPayType(RoundType.valueOf(mlType));
        }
        // 语音播报金额
        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(payMoney) + "元");
        if(hasBasket || totalExtraMoney != 0 || !this.szList.isEmpty() || !basketItemList.isEmpty()){
            binding.btnMlAll.setEnabled(false);
            binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(totalSaleMoney));
            binding.tvGoodsMoney.setVisibility(View.VISIBLE);
        }else{
            binding.tvGoodsMoney.setText("");
            binding.tvGoodsMoney.setVisibility(View.GONE);
        }

        refreshSummary();       // 刷新收银汇总
        // The credit question is queued through post, so it runs only after the screen updates
        // above.
        post(SaleGdSubmitActivity.this::checkCreditPay); // 检查是否赊账

    }

    @Override
    public void onBizError(ApiResponse errorResponse) {
        // Undoes the negation made in submitSale only when that submit is the one failing.
        if(submitting){
            for(BasketItem item : basketItemList){
                item.setBasketCount(-item.getBasketCount());
                item.setBasketMoney(-item.getBasketMoney());
            }
        }
        submitting = false;
        ErrorCode errorCode = ErrorCode.of(errorResponse.getCode());
        // Sync and missing-document errors post EVENT_HANDLE_DOC and open the document list,
        // showing a generic message when the response carries no "state".
        if(errorCode == ErrorCode.SYNC_OUT_ERROR || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR){
            Map<String, Object> others = errorResponse.getOthers();
            if(others == null || others.isEmpty() || others.get("state") == null){
                showDialog("操作失败 请重新操作", false, dialog -> {
                    EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                    ActivityNavigator.start(this, SaleGdDocActivity.class);
                });
                return;
            }
            showDialog(errorResponse.getMessage(), false, dialog -> {
                EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                ActivityNavigator.start(this, SaleGdDocActivity.class);
            });
        }else if(errorCode == ErrorCode.DOCUMENT_NOT_EXIST_ERROR){
            showDialog(errorResponse.getMessage(), false, dialog -> {
                EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                ActivityNavigator.start(this, SaleGdDocActivity.class);
            });
        }else{
            // Any other error is only shown, leaving the cashier on this screen to retry.
            showAlertDialog(errorResponse.getMessage());
        }
    }

    private void clearInputFocus(){
        binding.etMlMoney.clearFocus();
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();
    }

    private void checkCreditPay(){
        // 散客、不允许赊账或没有赊账权限时使用默认支付方式
        if("0000".equals(vip.getVipCode()) || !vip.getAllowCredit() || !PermissionUtils.hasPermission(false, Permission.VIP_SQ)){
            applyDefaultPay();
        }else{
            showCreditDialog();       // 是否选择赊账
        }
    }

    private void applyDefaultPay(){
        // 其他情况下支付方式为微信
        payCheckBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payCheckBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedPayBoxes.add(payCheckBoxes.get(PayMode.WZF.ordinal()));
        binding.tvPayModeTitle.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setHint(payCheckBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(totalMoney));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();

        // Sends the chosen mode label and amount due to the printer manager.
        sendPayInfo();
    }

    /**
     * 发送支付方式与金额
     */
    private void sendPayInfo(){
        // In combined mode labels are joined with "+", e.g. two modes give "A+B"; the amount is
        // always payMoney.
        StringBuilder sb = new StringBuilder();
        if(combinedPay){
            for(int i=0; i<selectedPayBoxes.size(); i++){
                sb.append(selectedPayBoxes.get(i).getText());
                if(i != selectedPayBoxes.size()-1){
                    sb.append("+");
                }
            }
        }else{
            sb.append(binding.tvPayMode1.getText());
        }
        SunmiPrinterManager.getInstance().printText(sb.toString(), DecimalUtils.formatNumber(payMoney));
    }

    private void refreshPayDesc(){
        binding.tvMlType.setText(payType.getDesc());
        // The mode description is shown only for the preset rounding modes, not for no rounding or
        // a custom amount.
        if(payType == RoundType.BML || payType == RoundType.CUSTOM) binding.tvMlType.setVisibility(View.GONE);
        else binding.tvMlType.setVisibility(View.VISIBLE);
    }

    private void showEraseDialog(){
        RoundType type = payType;
        // Before any mode is applied the dialog opens on BML.
        if(type == null) type = RoundType.BML;
        EraseDialogFragment fragment = EraseDialogFragment.newInstance(type.name());
        fragment.setListener((pt, roundType) -> {
            applyPayType(roundType);
            // After a mode is picked, the keyboard moves to the rounding amount so it can be
            // adjusted.
            numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
        });
        DialogUtils.showDialog(this, fragment);
    }

    /**
     * 按抹零模式计算实收金额与抹零金额
     */
    private void applyPayType(RoundType roundType){
        // Rounds the total down per mode; e.g. 123.47 gives MF 123.4, MJF 123 and MYJF 120,
        // leaving 0.07, 0.47 and 3.47 as the rounding amount.
        this.payType = roundType;
        setSzLayerVisible(false);
        refreshPayDesc();
        switch (roundType){
            case MF:
                // Built from the string form so the double's binary error does not shift the cut;
                // ROUND_DOWN moves toward zero.
                payMoney = new BigDecimal(String.valueOf(totalMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF:
                payMoney = Math.floor(totalMoney);
                break;
            case MYJF:
                payMoney = Math.floor(totalMoney / 10.0) * 10.0;
                break;
            case BML:
            case CUSTOM:
                payMoney = totalMoney;
                break;
            // An unlisted mode leaves payMoney as it was, and the rounding amount is still
            // recomputed from it.
            default:
                break;
        }
        mlMoney = DecimalUtils.subtract2(totalMoney, payMoney);
        binding.etMlMoney.setText(DecimalUtils.formatNumber(mlMoney));
        // An exact zero only arises when rounding removes the whole amount, e.g. MYJF on 9.50
        // gives 0.
        zeroPay = (payMoney == 0);
        sendPayInfo();
    }

    /**
     * 刷新额外费用， 篮筐摘要
     */
    private void refreshSummary(){
        // Builds one line from extra fees, basket totals per type, expense items and returned
        // baskets, parts separated by two spaces.
        String keyText = "";
        if(totalExtraMoney != 0){
            keyText += AppHelper.getExtraFee() + DecimalUtils.formatNumber(totalExtraMoney);
        }
        // 格式化费用摘要
        if(hasBasket){
            // LinkedHashMap merges lines of the same basket type in first-seen order; e.g. two
            // lines of one type at 3 and 2 give one entry of 5.
            Map<String, BasketItem> itemMap = new LinkedHashMap<>();
            for(SaleDetailInfo info : productList){
                // A null getUnpackFlag counts as not unpacked.
                // Unpacked lines are left out of the basket summary.
                if(!NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false) && NullableValues.getBooleanOrDefault(info.getBasketFlag(), false)){
                    BasketItem item = itemMap.get(info.getBasketTypeId());
                    if(item == null){
                        item = new BasketItem();
                        item.setBasketTypeId(info.getBasketTypeId());
                        item.setBasketTypeName(info.getBasketTypeName());
                    }
                    item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), info.getBasketMoney()));
                    itemMap.put(info.getBasketTypeId(), item);
                }
            }
            for(BasketItem basketItem : itemMap.values()){
                if(keyText.length() != 0) keyText += "  ";
                keyText += basketItem.getBasketTypeName() + DecimalUtils.formatNumber(basketItem.getBasketMoney());
            }
        }
        if(szList != null && !szList.isEmpty()){
            for(SaleSzItem szItem : szList){
                if(keyText.length() != 0) keyText += "  ";
                keyText += (szItem.getSzTypeName() + "(支出)" + DecimalUtils.formatNumber(szItem.getSzMoney()));
            }
        }
        // 退筐摘要
        if(basketItemList != null && !basketItemList.isEmpty()){
            for(BasketItem basketItem : basketItemList){
                if(keyText.length() != 0) keyText += "  ";
                // Returned baskets are stored as positive here and shown negated; submitSale flips
                // their stored sign only while sending.
                keyText += basketItem.getBasketTypeName() + DecimalUtils.formatNumber(-basketItem.getBasketMoney());
            }
        }
        binding.tvExtraDesc.setText(keyText.trim());
    }

    /**
     * 是否选择赊账
     */
    private void showCreditDialog(){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        // The answer picks credit or the default mode as the first pay mode; the dialog cannot be
        // dismissed without an answer.
        builder.onPositive((dialog, which) -> selectPayMode(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((dialog, which) -> selectPayMode(PayMode.WZF));
        builder.cancelable(false);
        MaterialDialog dialog = builder.build();
        AppHelper.applyDialogButtonStyle(dialog);
        dialog.show();
    }

    private void selectPayMode(PayMode payType2){
        // Checks the given box and makes it the first mode with the full total, without unchecking
        // others or clearing the list.
        payCheckBoxes.get(payType2.ordinal()).setChecked(true);
        binding.tvPayModeTitle.setText(payCheckBoxes.get(payType2.ordinal()).getText());
        binding.tvPayMode1.setText(payCheckBoxes.get(payType2.ordinal()).getText());
        binding.tvPayMode1.setHint(payCheckBoxes.get(payType2.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(totalMoney));
        selectedPayBoxes.add(payCheckBoxes.get(payType2.ordinal()));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
        sendPayInfo();
    }


    /***************事件处理 */

    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable s) {
        // Caps the entry at the smaller of goods total and total, or the larger when that is
        // negative; e.g. goods 100, total 80, entered 90 becomes 80.
        DecimalInputFilter.limitTwoDecimals(s);
        double ml = StringUtils.parseDouble(s.toString(), 0.0);
        double totalDiscount = Math.min(totalSaleMoney, totalMoney);
        if(totalDiscount < 0) totalDiscount = Math.max(totalSaleMoney, totalMoney);
        if(ml > totalDiscount){
            // Replacing the text fires this handler again; the second pass sees the capped value
            // and makes no change.
            s.replace(0, s.length(), DecimalUtils.formatNumber(totalDiscount));
            ml = totalDiscount;
            binding.etMlMoney.setSelection(s.length());
        }
        binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(totalMoney, ml));
        // Only a value different from the stored rounding amount counts as a manual edit and
        // switches to CUSTOM; a text equal to mlMoney keeps the current mode.
        if(mlMoney != ml){
            setSzLayerVisible(false);
            if(payType != RoundType.CUSTOM){
                payType = RoundType.CUSTOM;
                refreshPayDesc();
            }
        }
        mlMoney = ml;
        payMoney = DecimalUtils.subtract2(totalMoney, mlMoney);
        zeroPay = (payMoney == 0);
        sendPayInfo();
    }

    public void onViewClicked(View view) {
        // CompoundButton toggles before the click listener runs, so an unchecked box here means it
        // was already selected when tapped; that tap shows its payment QR code.
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();
        CheckBox payMode = (CheckBox) view;
        try {
            if(tenantInfo != null && !payMode.isChecked()){
                String payText = "";
                if(!combinedPay){
                    payText = binding.etPayMoney1.getText().toString();
                }else{
                    // With two combined modes the amount comes from the field matching the tapped
                    // box's slot, compared by hint.
                    if(selectedPayBoxes.size() > 1){
                        CheckBox selectedPay0 = selectedPayBoxes.get(0);
                        if(payMode.getHint().equals(selectedPay0.getHint())){
                            payText = binding.etPayMoney1.getText().toString();
                        }
                        CheckBox selectedPay1 = selectedPayBoxes.get(1);
                        if(payMode.getHint().equals(selectedPay1.getHint())){
                            payText = binding.etPayMoney2.getText().toString();
                        }
                    }else{
                        payText = binding.etPayMoney1.getText().toString();
                    }
                }
                Double payMoney = StringUtils.parseDoubleObject(payText, null);
                // The early returns still run the finally block, so the selection updates, but
                // sendPayInfo below is skipped.
                if(payMoney == null){
                    showToastMessage2("请填写" + payMode.getText() + "金额");
                    return;
                }
                if(payMoney == 0){
                    showToastMessage2("金额不能为0");
                    return;
                }
                String qrCodeLinkUrl = "";
                // Only three box ids map to a tenant QR link; any other box, or an empty link,
                // shows no dialog.
                switch (view.getId()){
                    case R.id.check_box4:
                        qrCodeLinkUrl = TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl()) ? "" : tenantInfo.getPersonalWechatCodeLinkUrl();
                        break;
                    case R.id.check_box1:
                        qrCodeLinkUrl = TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl()) ? "" : tenantInfo.getPersonalAlipayCodeLinkUrl();
                        break;
                    case R.id.check_box3:
                        qrCodeLinkUrl = TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl()) ? "" : tenantInfo.getPersonalYlkCodeLinkUrl();
                        break;
                }
                if(!TextUtils.isEmpty(qrCodeLinkUrl) && !dialogShowing){
                    dialogShowing = true;
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.customView(R.layout.dialog_pay_qr_code, false);
                    builder.dismissListener((DialogInterface.OnDismissListener) dialog -> dialogShowing = false);
                    MaterialDialog dialog = builder.build();
                    if(dialog.getCustomView() != null){
                        View customView = dialog.getCustomView();
                        TextView textView = customView.findViewById(R.id.text);
                        textView.setText(payMode.getText() + "收款: " + payText);
                        ImageView imageView = customView.findViewById(R.id.iv_qr_code);
                        // The QR image is given at least half the screen height.
                        imageView.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 2);
                        ImageLoader.loadImage(this, qrCodeLinkUrl, imageView);
                        dialog.show();
                    }
                }
            }
        }finally {
            // Runs on every path, including early returns and exceptions, so a tap always updates
            // the selection.
            if(combinedPay){
                updateSelectedPays(payMode, view.getId());
            }else{
                selectPayById(view.getId());
            }
        }
        sendPayInfo();
    }

    /**
     * 设置收支布局展示
     * @param visible
     */
    private void setSzLayerVisible(boolean visible){
        // Shows or hides the custom rounding panel opened by btnRemark.
        if(visible) binding.layoutMlPanel.setVisibility(View.VISIBLE);
        else binding.layoutMlPanel.setVisibility(View.GONE);
    }

    /**
     * Single-mode selection: exactly the box with this id stays checked, becomes the only list
     * entry and is paid the full total.
     */
    private void selectPayById(int id){
        CheckBox selectedCb = null;
        for(int i=0; i<payCheckBoxes.size(); i++){
            CheckBox cb = payCheckBoxes.valueAt(i);
            if(cb.getId() == id){
                cb.setChecked(true);
                selectedCb = cb;
            }else{
                cb.setChecked(false);
            }
        }
        binding.layoutPay2.setVisibility(View.GONE);
        selectedPayBoxes.clear();
        if(selectedCb != null){
            selectedPayBoxes.add(selectedCb);
            binding.tvPayModeTitle.setText(selectedCb.getText().toString());
            binding.tvPayMode1.setText(selectedCb.getText().toString());
            binding.tvPayMode1.setHint(selectedCb.getHint());
        }
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(totalMoney));   // 使用默认支付方式，直接用总额填充
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();    // 金额输入框禁用了，绑定到特殊按钮
    }

    private void updateSelectedPays(CheckBox selectedCb, int id){
        // Adds up to two modes; a third tap replaces the second and unchecks it, e.g. [A, B] then
        // C gives [A, C].
        if(selectedCb.isChecked()){
            if(selectedPayBoxes.size() == 0){
                selectedPayBoxes.add(0, selectedCb);
            }else if(selectedPayBoxes.size() == 1){
                selectedPayBoxes.add(1, selectedCb);
            }else if(selectedPayBoxes.size() == 2){
                selectedPayBoxes.get(1).setChecked(false);
                selectedPayBoxes.set(1, selectedCb);
            }
        }else{
            // Unchecking a box already in the list re-checks it, so a chosen mode is only removed
            // by being replaced.
            for(int i=0; i<selectedPayBoxes.size(); i++){
                CheckBox cb = selectedPayBoxes.get(i);
                if(cb.getId() == id){
                    selectedPayBoxes.get(i).setChecked(true);
                }
            }
        }
        binding.tvPayMode1.setText(selectedPayBoxes.get(0).getText());
        binding.tvPayMode1.setHint(selectedPayBoxes.get(0).getHint());
        // 金额为空时填 0
        binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
        // Both fields become editable only with two modes; with one, the amount is fixed and the
        // keyboard uses its special keys.
        if(selectedPayBoxes.size() > 1){
            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);
            binding.tvPayMode2.setText(selectedPayBoxes.get(1).getText());
            binding.tvPayMode2.setHint(selectedPayBoxes.get(1).getHint());
            binding.etPayMoney2.setText(StringUtils.defaultIfEmpty(binding.etPayMoney2.getText().toString(), "0"));
            binding.etPayMoney1.setEnabled(true);
            binding.etPayMoney2.setEnabled(true);
            numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
        }else{
            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            binding.etPayMoney1.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();    // 金额输入框禁用了，绑定到特殊按钮
        }

    }
}
