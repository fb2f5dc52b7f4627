/*
 * Lets the user re-submit an edited supplier return as a document with negated quantities and
 * payments, then reload it, print it and navigate back. initData reads the original order, totals
 * and the product list, computes payableMoney and picks a default payment method. The checkbox
 * handlers keep selectedBoxes and the two amount fields in step for single or combined payment.
 * Rounding ("erase") state is shared by setRoundType, onMlMoneyEtChanged and checkInput. The
 * submitting flag guards against double submission from the keyboard OK key until a presenter
 * callback or a cancelled load clears it.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.databinding.ActivitySupplySubmitBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyRejectPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplySubmitPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyDetailView;
import com.belmero.czb.hd.basket.view.SupplyErrorView;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 【进货退货】供货商退货单修改提交页面
 */
public class SupplyReturnReviseSubmitActivity extends BaseActivity<ActivitySupplySubmitBinding> implements SupplyErrorView, RecentSupplyDetailView {

    // onClicked 的切面连接点
    private static JoinPoint.StaticPart onClickedStaticPart;

    static {
        // Builds the AspectJ static join point for onClicked once per class load, so every click
        // can create a join point from it without rebuilding the signature.
        initJoinPoints();
    }

    // 键盘相关
    private CustomKeyboard numberKeyboard;

    // 单据修改 及 计算金额相关
    // 原单据（上页面传过来）、支付方式
    private SupplyOrder supplyDoc;
    /**
     * Keyed by PayMode ordinal. Each of the five methods is mapped to one checkbox in init.
     */
    private SparseArray<CheckBox> checkBoxes = new SparseArray<>(5);
    /**
     * Looked up by the order's supplier id; initPaymentMode reads its code, permissions and
     * account balance.
     */
    private Supplier supplier;
    // 商品明细信息、其他信息
    private List<Product> productList;
    /**
     * Carries the ship id, car number and phone copied into the resubmitted order; submitSupplyDoc
     * dereferences it without a null check.
     */
    private SupplyShip shipInfo;
    /**
     * totalMoney is the goods amount and totalBasketMoney the basket amount, both taken from the
     * intent extras.
     */
    private double totalMoney, totalBasketMoney;
    /**
     * Sum of the two totals, for example 100 + 20 = 120; every payment amount and rounding
     * calculation starts from this value.
     */
    double payableMoney;
    // 是否组合支付
    boolean combinedPay = false;
    // 组合支付时已选的支付方式
    List<CheckBox> selectedBoxes = new ArrayList<>();
    // 抹零相关
    private RoundType roundType;
    /**
     * Amount currently erased from payableMoney; it is sent negated as the order's mlMoney.
     */
    private double lastInputMoney = 0D;
    /**
     * payableMoney minus lastInputMoney, i.e. the amount left to pay after rounding.
     */
    private double roundedMoney;
    /**
     * True only when rounding brings the payable amount to exactly zero; checkInput then accepts a
     * zero first amount.
     */
    private boolean zeroMoneyAllowed = false;
    // 备注
    private String remark;
    // 是否含筐
    private boolean hasBasketProducts;
    // 防止重复提交
    private boolean submitting = false;

    // 提交成功后打印所需的附加信息
    private String supplyExtraInfo;
    // 页面跳转目标
    private StockDetailTarget skipMode;

    /**
     * Sends the rebuilt order; success and failure come back through the view interfaces this
     * activity implements.
     */
    private SupplySubmitPresenter submitPresenter;
    /**
     * Used after a successful submit to load the saved order again by id.
     */
    private SupplyRejectPresenter reviseDocPresenter;

    // 金额监听器
    TextWatcher moneyTextWatcher = new FirstMoneyTextWatcher(SupplyReturnReviseSubmitActivity.this);
    /**
     * Both watchers are created with this activity, so they can reach its state while the amount
     * fields change.
     */
    TextWatcher secondMoneyWatcher = new SecondMoneyTextWatcher(SupplyReturnReviseSubmitActivity.this);

    /**
     * The signature describes onClicked(View) returning void, which is what the click advice below
     * intercepts.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SupplyReturnReviseSubmitActivity.java", SupplyReturnReviseSubmitActivity.class);
        onClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.supply.activity.revise.SupplyReturnReviseSubmitActivity",
                        "android.view.View", "view", "", "void"), 451);
    }

    /**
     * Uses the same layout as the supply submit screen; init relabels its title for returns.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_submit;
    }

    @Override
    protected void init() {

        // Overrides the shared layout's caption so the screen reads as a return refund.
        binding.eighthTextView.setText("进货退款");

        // #1 支付方式match
        checkBoxes.put(PayMode.XJ.ordinal(), binding.fifthCheckBox);
        // Each PayMode ordinal maps to its checkbox, so later code can find a box from a mode, and
        // walking the array visits boxes in ordinal order.
        checkBoxes.put(PayMode.WZF.ordinal(), binding.fourthCheckBox);
        checkBoxes.put(PayMode.ZFB.ordinal(), binding.firstCheckBox);
        checkBoxes.put(PayMode.YLK.ordinal(), binding.thirdCheckBox);
        checkBoxes.put(PayMode.SZ.ordinal(), binding.secondCheckBox);

        // #2 键盘
        numberKeyboard = new CustomKeyboard(this, binding.keyBoardView, NumberSize.NUMBER_LARGE);
        // The keyboard starts bound to the first amount field; other fields rebind it when they
        // take focus.
        numberKeyboard.attachEditText(binding.firstEditText);
        // 完成
        numberKeyboard.setOnOkClick(() -> {

            // Ignores OK presses while a submission is in flight.
            if (submitting) {
                return;
            }

            // 设置防抖变量
            submitting = true;
            // The flag is raised before validation and lowered again only when validation fails,
            // so a passing check keeps it set until a presenter callback or cancellation resets
            // it.
            if (checkInput()) {
                // 提交单据
                submitSupplyDoc();
            } else {
                // Validation failed, so nothing was sent and the next OK press must be allowed.
                submitting = false;
            }

        });

        // All five payment boxes share one handler, which behaves as radio buttons or as a
        // two-choice toggle depending on combinedPay.
        binding.fifthCheckBox.setOnClickListener(this::onViewClicked);
        binding.fourthCheckBox.setOnClickListener(this::onViewClicked);
        binding.thirdCheckBox.setOnClickListener(this::onViewClicked);
        binding.secondCheckBox.setOnClickListener(this::onViewClicked);
        binding.firstCheckBox.setOnClickListener(this::onViewClicked);

        // 点击 实付金额
        binding.firstEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Only the gaining of focus matters; losing focus changes nothing.
            if (hasFocus){
                // 如果不组合支付，直接绑定数字键盘
                if (!combinedPay) {
                    // In single payment the first amount is not typed into, so the keyboard stays
                    // in its special-key mode.
                    numberKeyboard.bindSpecialKeyListener();
                } else {
                    // 组合支付的单选，直接触发字键盘事件
                    if (selectedBoxes.size() == 1) {
                        // Combined mode with only one method chosen also leaves nothing to type.
                        numberKeyboard.bindSpecialKeyListener();
                    } else {
                        // With two methods chosen the first amount becomes editable, so the
                        // keyboard types into it.
                        numberKeyboard.attachEditTextAndFocus(binding.firstEditText, true);
                    }
                }
            }
        });
        // Runs on every change of the first amount, including the programmatic setText calls made
        // by the payment and rounding code.
        binding.firstEditText.addTextChangedListener(moneyTextWatcher);

        // 点击组合支付金额
        binding.secondEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                // The second amount of a combined payment is typed through the custom keyboard.
                numberKeyboard.attachEditTextAndFocus(binding.secondEditText, true);
            }
        });
        // 组合支付的金额监听
        binding.secondEditText.addTextChangedListener(secondMoneyWatcher);

        // 抹零金额输入框
        binding.inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                numberKeyboard.attachEditTextAndFocus(binding.inputEditText, true);
            }
        });

    }

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // A cancelled load ends the submission, so the OK key must work again.
        submitting = false;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registering first lets EventBus hand over the sticky product list to onEventMessage, so
        // productList is set before the check below; it also keeps the unregister in onDestroy
        // balanced on the early-return paths.
        EventBus.getDefault().register(this);
        // 没有商品 -> 提示数据错误
        if (productList == null || productList.isEmpty()) {
            // Without products there is nothing to return, so the screen stops here and shows the
            // data error dialog.
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // 是否含筐
        for (Product product : productList) {
            // One product with the basket flag set is enough; the loop stops at the first one.
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                hasBasketProducts = true;
                break;
            }
        }

        // 初始化数据
        supplyDoc = (SupplyOrder) getIntent().getSerializableExtra("SUPPLY");
        // The original order arrives as the serializable extra "SUPPLY"; without it there is no id
        // to revise.
        if (supplyDoc == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        // The supplier must exist locally because initPaymentMode reads it later.
        supplier = SupplierDao.create().findById(supplyDoc.getSupplierId());
        if (supplier == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // Falls back to the DOC_TO_DETAIL ordinal when the caller sent no target.
        int skipMode = getIntent().getIntExtra("SKIP_MODE", StockDetailTarget.DOC_TO_DETAIL.ordinal());
        this.skipMode = StockDetailTarget.of(skipMode);

        // 其他信息
        shipInfo = (SupplyShip) getIntent().getSerializableExtra("INFO");

        // #1 重新计算总金额
        totalMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0D);
        // Both totals default to 0 when the extras are missing.
        totalBasketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0D);
        // Rounded to two decimals by add2, for example 99.9 + 0.15 = 100.05.
        payableMoney = DecimalUtils.add2(totalMoney, totalBasketMoney);
        binding.ninthTextView.setText(DecimalUtils.formatNumber(payableMoney));

        // #2 备注 及 默认不抹零
        this.remark = supplyDoc.getDescription();
        // An existing remark is shown with the green check, the same styling the remark dialog
        // applies when it closes.
        if (!TextUtils.isEmpty(this.remark)) {
            binding.thirdTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            Drawable drawable = getResources().getDrawable(R.drawable.pre_green_check);
            drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorAccent));
            binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // Starts with no rounding, so lastInputMoney is 0 and the first amount equals
        // payableMoney.
        setRoundType(RoundType.BML);
        // A negative payable amount turns off the rounding entry controls.
        if (payableMoney < 0D) {
            binding.sixthTextView2.setEnabled(false);
            binding.inputEditText.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }

        // The goods subtotal is shown only when baskets make it differ from the total.
        if (hasBasketProducts) {
            binding.tenthTextView.setText("货款" + DecimalUtils.formatNumber(totalMoney));
            binding.tenthTextView.setVisibility(View.VISIBLE);
        } else {
            binding.tenthTextView.setText("");
            binding.tenthTextView.setVisibility(View.GONE);
        }
        // Needs hasBasketProducts and productList, both set above.
        refreshBasketSummary();                  // 刷新筐总额摘要

        // post支付方式
        post(this::initPaymentMode);

        // 提交、加载单据
        submitPresenter = new SupplySubmitPresenter(this, this);
        // Both presenters are created last, after the early returns, so they exist only when the
        // data checks pass.
        reviseDocPresenter = new SupplyRejectPresenter(this, this);

    }

    /**
     * 初始化 支付方式：有赊账权限时，欠款金额大于0默认选择赊账，否则选择白条
     * 其他情况默认选择白条（赊账不可选）
     */
    private void initPaymentMode() {

        // The "0000" supplier code goes straight to the default branch, the same as a missing
        // permission.
        if (!"0000".equals(supplier.getSupplierCode())) {
            // With the SUPPLIER_SQ permission, a positive account balance preselects SZ and any
            // other balance preselects WZF; the SZ box stays enabled.
            if (PermissionUtils.hasPermission(false, new Permission[]{Permission.SUPPLIER_SQ})) {
                if (supplier.getAccountBalance() > 0D) {
                    selectPayMode(PayMode.SZ);
                } else {
                    selectPayMode(PayMode.WZF);
                }
            } else {
                // Without the permission SZ is disabled and WZF is forced.
                setDefaultPayMode();
            }
        } else {
            setDefaultPayMode();
        }

    }

    /**
     * 默认支付方式 白条 -- 不可编辑
     */
    private void setDefaultPayMode() {
        // Disabling SZ stops the user from choosing it in either payment mode.
        checkBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        checkBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        // selectedBoxes must hold the chosen box so that a later switch to combined payment and
        // back can restore it.
        selectedBoxes.add(checkBoxes.get(PayMode.WZF.ordinal()));
        binding.fifthTextView.setText(checkBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setText(checkBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setHint(checkBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
        binding.firstEditText.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * 选中指定的支付方式
     */
    private void selectPayMode(PayMode payType) {
        // Shows the chosen mode's label, copies its hint (the mode code later sent with the
        // payment) and fills the full payable amount.
        checkBoxes.get(payType.ordinal()).setChecked(true);
        binding.fifthTextView.setText(checkBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setText(checkBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setHint(checkBoxes.get(payType.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
        // The box is recorded as the first method for combined-payment bookkeeping.
        selectedBoxes.add(checkBoxes.get(payType.ordinal()));
        binding.firstEditText.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * 刷新抹零方式描述
     */
    private void refreshRoundTypeDesc() {
        // The description is always set, but it is hidden for BML and CUSTOM, which have nothing
        // to show.
        binding.seventhTextView2.setText(roundType.getDesc());
        // 不抹零和自定义抹零text -> 不显示
        if (roundType == RoundType.BML || roundType == RoundType.CUSTOM) {
            binding.seventhTextView2.setVisibility(View.GONE);
        } else {
            binding.seventhTextView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件（经防重复点击切面）
     * @param view
     */
    @OnClick({R.id.back_btn, R.id.btnExtraYGMoney, R.id.tv_erase})
    public void onClicked(View view) {
        // Builds a runtime join point holding this activity and the clicked view, then runs the
        // around advice instead of the handler directly.
        JoinPoint joinPoint = Factory.makeJP(onClickedStaticPart, this, this, view);
        // The aspect instance decides whether the click counts as a fast repeat.
        onClickedAroundAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickedAroundAdvice(SupplyReturnReviseSubmitActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 取参数中的第一个 View
        Object[] args = proceedingJoinPoint.getArgs();
        // Scans the arguments for the first View; if none is found, null is passed to isFastClick.
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        // 非快速重复点击才执行
        if (!aspect.isFastClick(clickedView)) {
            // The handler body runs only when the aspect reports no fast repeat, so double taps on
            // back, erase or remark fire once.
            onClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onClickedBody(SupplyReturnReviseSubmitActivity activity, View view, JoinPoint joinPoint) {
        // Dispatches on the view id of the three bound buttons; any other id does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                // 返回
                activity.finish();
                break;
            case R.id.tv_erase:
                // 抹零方式
                activity.clearInputFocus();
                activity.showEraseDialog();
                break;
            case R.id.btnExtraYGMoney:
                // 备注
                activity.showRemarkDialog();
                break;
        }
    }

    /**
     * 点完成，提交
     */
    private void submitSupplyDoc() {
        // 准备的单据对象
        SupplyOrder order = new SupplyOrder();
        // A fresh order of type JT carrying the original's id and supplier, so the server treats
        // it as an update of that document.
        order.setDocumentType(BillType.JT.name());
        order.setSupplierId(supplyDoc.getSupplierId());
        // The id ties the resubmission to the original document.
        order.setId(supplyDoc.getId());
        // 原单据相关信息
        order.setShipId(shipInfo.getId());
        // Ship details are copied from the INFO extra.
        order.setCarNo(shipInfo.getCarNo());
        order.setShipCarPhone(shipInfo.getMobilePhone());
        // May be null if the remark dialog was cancelled.
        order.setDescription(this.remark);

        // 商品明细
        List<SupplyOrderItem> supplyOrderItemList = new ArrayList<>();
        // 商品信息set
        for (Product product : productList) {
            // One item per product, in list order.
            SupplyOrderItem item = new SupplyOrderItem();
            item.setProductId(product.getId());
            item.setSupplyMode(product.getSupplyMode());
            // Packaged products send their count and package weight; other modes send the count
            // with a null count read as 0.
            if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) {
                // Quantities are negated for a return, for example a count of 3 is sent as -3.
                item.setProductCount(-product.getTempSupplyCount());
                item.setPackageWeight(product.getPackageWeight());
            } else {
                item.setProductCount(-NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0D));
            }
            // Weight is negated the same way, while the price below stays positive.
            item.setSupplyWeight(-NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0D));
            // A missing price is sent as 0.
            item.setSupplyPrice(NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0D));
            supplyOrderItemList.add(item);
            // 如果含筐，筐信息也set进去
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                // Basket fields are filled only for basket-enabled products, with the basket count
                // negated.
                item.setBasketTypeId(product.getTempSupplyBasketTypeId());
                item.setBasketCount(-product.getBasketCount());
                item.setUnitBasketPrice(product.getTempUnitSupplyBasketPrice());
            }
        }

        // The rounding amount is negated like the other money values, for example an erase of 0.5
        // is sent as -0.5.
        order.setMlMoney(-this.lastInputMoney);
        order.setState(OrderState.NORMAL.code());
        order.setProductList(supplyOrderItemList);

        // The first record always exists; it uses the mode code stored as sixthTextView's hint.
        List<PaymentRecord> records = new ArrayList<>();
        PaymentRecord record = new PaymentRecord();
        // The hint was copied from the chosen checkbox, so it names the payment mode rather than
        // its display text.
        record.setPayMode(binding.sixthTextView.getHint().toString());
        // 填入实际支付的金额
        record.setMoney(-StringUtils.parseDouble(binding.firstEditText.getText().toString(), 0D));
        // For example a payable of 120 with 0.5 erased shows 119.5 and is recorded as -119.5.
        records.add(record);

        // 组合支付第二次
        if (this.combinedPay) {
            // The second amount is added only in combined mode, and a zero value adds no record.
            double moneySecond = StringUtils.parseDouble(binding.secondEditText.getText().toString(), 0D);
            // checkInput already rejects a zero second amount, so this only guards against a blank
            // field parsed to 0.
            if (moneySecond != 0D) {
                PaymentRecord secondRecord = new PaymentRecord();
                // 组合付款第二次付款方式选择
                secondRecord.setPayMode(binding.seventhTextView.getHint().toString());
                secondRecord.setMoney(-moneySecond);
                records.add(secondRecord);
            }
        }

        // One or two payment records end up on the order.
        order.setPayList(records);

        // 提交
       submitPresenter.submitSupplies(order);

    }

    /**
     * 退货 -> 检查输入是否合法
     */
    private boolean checkInput() {

        // 支付金额
        String payModeLabel = AppHelper.getPayModeLabel(binding.sixthTextView.getHint().toString());
        // A blank or unparseable first amount becomes null and blocks submission with a message
        // naming the payment mode.
        Double moneyOne = StringUtils.parseDoubleObject(binding.firstEditText.getText().toString(), null);
        // The message uses the label looked up from the mode code in the hint.
        if (moneyOne == null) {
            showToastMessage2(payModeLabel + "金额不能为空");
            return false;
        } else if (moneyOne.doubleValue() == 0D && !zeroMoneyAllowed) {
            // Zero is accepted only when rounding took the payable amount to exactly zero.
            showToastMessage2(payModeLabel + "金额不能为0");
            return false;
        }

        // Parsed here but checked only in combined mode.
        Double moneyTwo = StringUtils.parseDoubleObject(binding.secondEditText.getText().toString(), null);
        // Combined payment needs exactly two chosen methods and a non-zero, non-blank second
        // amount.
        if (combinedPay) {
            // Selecting combined payment without picking the second method leaves only one box in
            // the list.
            if (selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }
            // Error messages for the second amount name the second method's label.
            payModeLabel = AppHelper.getPayModeLabel(binding.seventhTextView.getHint().toString());
            if (moneyTwo == null) {
                showToastMessage2(payModeLabel + "金额不能为空");
                return false;
            } else if (moneyTwo.doubleValue() == 0D) {
                showToastMessage2(payModeLabel + "金额不能为0");
                return false;
            }
        }
        return true;

    }

    /**
     * 抹零金额输入变化
     *
     * @param s
     */
    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable s) {

        // 小数点后两位
        DecimalInputFilter.limitTwoDecimals(s);

        // A blank field counts as an erase of 0.
        double roundingMoney = StringUtils.parseDouble(s.toString(), 0D);
        // The erase cap is the smaller of the goods total and the payable amount, or the larger
        // one when that minimum is negative; for example goods 100 and baskets 20 give a cap of
        // 100.
        double optimalMoney = Math.min(totalMoney, payableMoney);
        // A negative minimum means a negative total, so the larger value is used instead.
        if (optimalMoney < 0D) {
            optimalMoney = Math.max(totalMoney, payableMoney);
        }

        // Larger input is clamped and written back, for example 150 becomes 100, leaving 20 to
        // pay.
        if (roundingMoney > optimalMoney) {
            roundingMoney = optimalMoney;
            // Replacing the text fires this callback again with the clamped value, which is then
            // within the cap.
            s.replace(0, s.length(), DecimalUtils.formatNumber(roundingMoney));
            binding.inputEditText.setSelection(s.length());
        }
        // 计算支付金额 [公式]：支付金额 = 应付金额 - 已抹零
        binding.firstEditText.setText(DecimalUtils.subtractFixed2String(payableMoney, roundingMoney));

        // A value that differs from the stored erase means the user typed it, so the type becomes
        // CUSTOM; when the text came from setRoundType, lastInputMoney was already set to the same
        // value and the chosen type stays.
        if (this.lastInputMoney != roundingMoney && this.roundType != RoundType.CUSTOM) {
            // Switching to CUSTOM also hides the description.
            this.roundType = RoundType.CUSTOM;
            refreshRoundTypeDesc();
        }

        // 已抹零金额
        this.lastInputMoney = roundingMoney;
        // 抹零后真正的金额（与支付金额相等）
        // [公式] ： 抹零后金额 = 应付金额 - 抹零金额
        roundedMoney = DecimalUtils.subtract2(payableMoney, roundingMoney);
        // 如果 roundedMoney == 0，允许提交0金额 true; 否则 false
        this.zeroMoneyAllowed = roundedMoney == 0D;

    }

    /**
     * 组合支付开关切换
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean checked) {

        // 支付方式重置
        binding.seventhTextView.setText("选择支付方式");
        // Clears the second method's mode code as well as its label.
        binding.seventhTextView.setHint("");

        // Focus is cleared first so no field keeps the keyboard while the layout changes.
        clearInputFocus();

        // Turning combined payment on rebuilds selectedBoxes from the checkbox states.
        if (checked) {
            // 选中组合支付 --> 以当前选中的支付方式作为第一种
            binding.fifthTextView.setText("组合支付");
            // 允许 组合支付
            combinedPay = true;
            // The list may hold stale entries from single mode, so it is rebuilt from scratch.
            selectedBoxes.clear();
            for (int i = 0; i < checkBoxes.size(); i ++) {
                // SparseArray values are walked in ascending key order, which is PayMode ordinal
                // order, so the first checked box in that order becomes the first method.
                CheckBox checkBox = checkBoxes.valueAt(i);
                if (checkBox.isChecked()) {
                    selectedBoxes.add(checkBox);
                    break;
                }
            }
            // Index 0 of selectedBoxes is always the first method.
            binding.sixthTextView.setText(selectedBoxes.get(0).getText());
            binding.sixthTextView.setHint(selectedBoxes.get(0).getHint());
            // An empty first amount becomes "0" so the field always holds a number.
            binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));

            // 选择第二种支付方式前 金额不可编辑
            numberKeyboard.bindSpecialKeyListener();
            // Amounts stay locked until toggleCheckBox records a second method.
            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);

            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            // 不选中
            combinedPay = false;
            // 隐藏布局
            binding.secondEditText.setText("");
            // Leaving combined mode clears the second amount and hides its row.
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);
            // 单选状态 同步
            for (int i = 0; i < checkBoxes.size(); i++) {
                // Restores radio behaviour: only the first method stays checked and its full
                // payable amount is shown.
                CheckBox checkBox = checkBoxes.valueAt(i);
                // Relies on selectedBoxes still holding the first method from combined mode.
                if (checkBox.getId() == this.selectedBoxes.get(0).getId()) {
                    checkBox.setChecked(true);
                    binding.fifthTextView.setText(checkBox.getText());
                    binding.sixthTextView.setText(checkBox.getText());
                    binding.sixthTextView.setHint(checkBox.getHint());
                    binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
                } else {
                    checkBox.setChecked(false);
                }
            }

            // 单选状态
            selectedBoxes.clear();
            // Single mode keeps selectedBoxes empty from here on; turning combined payment back on
            // rebuilds it from the checked box.
            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }

    }

    /**
     * 支付方式点击
     */
    public void onViewClicked(View view) {

        // Clears focus so the keyboard is not left bound to an amount field while the method
        // changes.
        clearInputFocus();

        // The checkbox has already toggled itself by the time the click listener runs, so its
        // state is the new one.
        int checkId = view.getId();
        if (combinedPay) {
            // In combined mode the click chooses or replaces the second method.
            final CheckBox checkBox = (CheckBox) view;
            this.toggleCheckBox(checkBox, checkId);
        } else {
            // In single mode the click acts as a radio selection.
            this.selectCheckBoxById(checkId);
        }

    }

    /**
     * 清除输入框焦点
     */
    private void clearInputFocus() {
        // All three amount fields lose focus, so their focus listeners can rebind the keyboard on
        // the next touch.
        binding.inputEditText.clearFocus();
        binding.firstEditText.clearFocus();
        binding.secondEditText.clearFocus();
    }

    /**
     * 已添加的商品列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(List<Product> productList) {
        // Delivered on register because the event is sticky; initData depends on this list being
        // set.
        this.productList = productList;
        // Removes the sticky event so a later screen does not receive the same list again.
        EventBus.getDefault().removeStickyEvent(this);
    }

    // ==============================================>
    /**
     * 组合支付时切换支付方式
     */
    private void toggleCheckBox(CheckBox checkBox, int checkId) {

        // 设置支付方式的选中状态
        if (checkBox.isChecked()) {
            // Selection order is kept: the first check becomes index 0, the second index 1.
            if (selectedBoxes.size() == 0) {
                // 第一次直接添加
                selectedBoxes.add(0, checkBox);
            } else if (selectedBoxes.size() == 1){
                // 记录第二次选择的checkbox
                selectedBoxes.add(1, checkBox);
            } else if (selectedBoxes.size() == 2){
                // 相当于修改第二次勾选的支付方式
                selectedBoxes.get(1).setChecked(false);
                // A third check replaces the second method and unchecks the old one, for example
                // [ZFB, SZ] then YLK gives [ZFB, YLK].
                selectedBoxes.set(1, checkBox);
            }
        } else {
            // 取消勾选
            for (int i = 0; i < selectedBoxes.size(); i++) {
                // Unchecking a box that is in the list re-checks it, so chosen methods can only be
                // replaced, never removed.
                if (selectedBoxes.get(i).getId() == checkId) {
                    // Keeps at least one method selected at all times.
                    selectedBoxes.get(i).setChecked(true);    // 处理不能全不选（最少选一个）
                }
            }

        }

        // 已选择状态
        binding.sixthTextView.setText(selectedBoxes.get(0).getText());
        // The first method's mode code goes into the hint that submitSupplyDoc and checkInput
        // read.
        binding.sixthTextView.setHint(selectedBoxes.get(0).getHint());
        // A blank first amount becomes "0".
        binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));

        // With two methods both amounts become editable and the keyboard moves to the second
        // amount.
        if (selectedBoxes.size() > 1) {
            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);
            binding.seventhTextView.setText(selectedBoxes.get(1).getText());
            binding.seventhTextView.setHint(selectedBoxes.get(1).getHint());
            binding.secondEditText.setText(StringUtils.defaultIfEmpty(binding.secondEditText.getText().toString(), "0"));
            // 可编辑 && 默认焦点在组合支付上
            binding.firstEditText.setEnabled(true);
            binding.secondEditText.setEnabled(true);
            // Entry starts on the second amount.
            numberKeyboard.attachEditTextAndFocus(binding.secondEditText, true);
        } else {
            // With one method the second row is hidden and the first amount is locked.
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);
            // 只能有一种支付方式 --> 金额不可编辑
            binding.firstEditText.setEnabled(false);
            // The keyboard returns to its special-key mode since there is nothing to type.
            numberKeyboard.bindSpecialKeyListener();
        }

    }

    /**
     * 供货商退货 -> checkbox 选择支付方式
     */
    private void selectCheckBoxById(int checkId) {
        // Walks every box, checking the clicked one and unchecking the rest.
        CheckBox checkBox = null;
        // checkBox stays null when no box has the clicked id, and the labels are then left
        // unchanged.
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox checkBox2 = checkBoxes.valueAt(i);
            if (checkBox2.getId() == checkId) {
                checkBox2.setChecked(true);
                checkBox = checkBox2;
            } else {
                checkBox2.setChecked(false);
            }
        }

        // checkbox 选中状态
        binding.fifthConstraintLayout.setVisibility(View.GONE);
        // The labels and the mode-code hint come from the newly checked box.
        if (checkBox != null) {
            binding.fifthTextView.setText(checkBox.getText().toString());
            binding.sixthTextView.setText(checkBox.getText().toString());
            binding.sixthTextView.setHint(checkBox.getHint());
        }
        // Selecting a method always resets the first amount to the full payable amount.
        binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
        binding.firstEditText.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();

    }

    /**
     * 单据提交成功 -> 记录附加信息并加载单据
     */
    @Override
    public void showError(SupplyOrder order, String extraInfo) {

        // Stored for printing in showDetail(SupplyOrder).
        this.supplyExtraInfo = extraInfo;

        // 根据id获取单据
        reviseDocPresenter.loadSupplies(order.getId());

    }

    /**
     * Left empty; this screen acts only on the single-argument showDetail.
     */
    @Override
    public void showDetail(SupplyOrder doc, String extraInfo) {

    }

    /**
     * 单据加载完成 -> 清空商品、跳转并打印
     */
    @Override
    public void showDetail(SupplyOrder order) {

        // 清空商品
        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
        // Other screens get a signal to clear their products and the reloaded order.
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, order));

        // 跳转
        ActivityNavigator.backTo(SupplyReturnReviseSubmitActivity.this, skipMode.getClazz());

        // 打印退货单
        PrinterFactory.create().queueSupplyOrder(order, this.supplyExtraInfo, DocMode.REVISE);

    }

    /**
     * 业务错误
     *
     * @param response
     */
    @Override
    public void onBizError(ApiResponse response) {

        // Any business error ends the submission so the user can retry.
        submitting = false;

        // The code is mapped to an ErrorCode; only the three SYNC_OUT codes get the state
        // handling.
        ErrorCode errorCode = ErrorCode.of(response.getCode());

        // These errors may carry the document's current server state in getOthers.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_STATE_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            // With no state the user can only acknowledge and return to the network detail screen.
            final Map<String, Object> others = response.getOthers();
            // Covers a null map, an empty map and a missing "state" key.
            if (others == null || others.isEmpty() || others.get("state") == null) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> ActivityNavigator.backTo(this, SupplyDocNetDetailActivity.class));
                builder.cancelable(false);
                builder.build().show();

            } else {

                // The unboxing cast needs the "state" value to be an Integer.
                int state = (int) others.get("state");
                // The local copy takes the server state before it is broadcast.
                supplyDoc.setState(state);

                // Listeners receive the order with its updated state.
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, supplyDoc));

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content(response.getMessage());
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {

                    // REJECTED returns to the skipMode target; MODIFIED also posts a refresh and
                    // returns to the network detail screen; any other state just closes the
                    // dialog.
                    if (state == OrderState.REJECTED.code()) {
                        ActivityNavigator.backTo(this, skipMode.getClazz());
                    } else if (state == OrderState.MODIFIED.code()) {
                        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SUPPLY_DOC);
                        ActivityNavigator.backTo(this, SupplyDocNetDetailActivity.class);
                    }

                });
                // The dialog cannot be dismissed without choosing, so the navigation in onPositive
                // always runs.
                builder.cancelable(false);
                builder.build().show();
            }

        } else {
            // All other errors only show their message.
            showAlertDialog(response.getMessage());
        }

    }

    @Override
    public void showAlert(String msg) {
        // Also resets the submitting flag so OK works again.
        showToastMessage(msg);
        // 重置防抖变量
        submitting = false;
    }

    /**
     * 设置 抹零类型
     * @param roundType
     */
    private void setRoundType(RoundType roundType) {

        // The type is stored before refreshing so the description matches it.
        this.roundType = roundType;

        // Updates the visibility of the description for the new type.
        refreshRoundTypeDesc();

        // Each type computes the rounded amount; the erase amount is derived from it afterwards.
        switch (roundType) {
            case MF:       // 抹分 -> 保留1位小数，舍去分
                // Keeps one decimal, for example 123.45 gives 123.4 and an erase of 0.05; the
                // string form avoids binary-fraction drift.
                roundedMoney = new BigDecimal(String.valueOf(payableMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF:  // 抹角分 -> 取整 例：1.3 --> 1
                // Drops the fraction, for example 123.45 gives 123 and an erase of 0.45.
                roundedMoney = Math.floor(payableMoney);
                break;
            case MYJF:  // 抹元角分 -> 取整，然后去掉个位
                // Drops down to a multiple of ten, for example 123.45 gives 120 and an erase of
                // 3.45.
                roundedMoney = Math.floor(payableMoney / 10D) * 10D;
                break;
            case BML: // 不抹零
                // Nothing erased, so lastInputMoney becomes 0.
                roundedMoney = payableMoney;
                break;
            case CUSTOM:        // 自定义数字
                // CUSTOM resets to the full amount; the user then types the erase.
                roundedMoney = payableMoney;
                break;
            default:
                break;
        }

        // 抹零金额 = 应付金额 - 抹零后金额
        lastInputMoney = DecimalUtils.subtract2(payableMoney, roundedMoney);
        // lastInputMoney is set before this text is written, so the text callback sees the same
        // value and does not switch the type to CUSTOM.
        binding.inputEditText.setText(DecimalUtils.formatNumber(lastInputMoney));
        // 金额是否允许为0
        zeroMoneyAllowed = roundedMoney == 0D;

    }

    /**
     * 显示抹零方式选择
     */
    private void showEraseDialog() {
        // 如果roundType为空，给定默认值
        RoundType type = roundType == null ? RoundType.BML : roundType;
        // The dialog is opened with the current type's name so it can show the selection.
        EraseDialogFragment dialogFragment = EraseDialogFragment.newInstance(type.name());
        dialogFragment.setListener((fragment, type1) -> {
            // Applying the chosen type rewrites the erase field and, through the text callback,
            // the first amount.
            this.setRoundType(type1);
            // 重新绑定键盘到抹零输入框
            numberKeyboard.attachEditTextAndFocus(binding.inputEditText, true);
        });
        // Shown through the shared dialog helper.
        DialogUtils.showDialog(this, dialogFragment);

    }

    /**
     * 备注内容
     */
    private void showRemarkDialog() {
        // The remark is limited to 0 to 20 characters.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        // Cancel clears the remark entirely, including one that existed before the dialog opened.
        builder.onNegative((dialog, which) -> {
            remark = null;
        });
        // The input callback runs on every text change, so remark follows each keystroke.
        builder.alwaysCallInputCallback();
        // Zero is allowed, so an empty remark can be confirmed.
        builder.inputRange(0, 20);
        // Prefilled with the current remark.
        builder.input("备注", remark, (dialog, input) -> {
            remark = input.toString();
        });

        // 备注不为空时显示 绿色
        builder.dismissListener((DialogInterface.OnDismissListener)dialog -> {
            // The check icon is tinted green when a remark exists and grey otherwise.
            Drawable drawable = getResources().getDrawable(R.drawable.pre_green_check);
            // Empty or null both count as no remark.
            if (!TextUtils.isEmpty(remark)) {
                // 添加备注
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorAccent));
            } else {
                // 灰色
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.color_999999));
                drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.color_999999));
            }
            binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        });

        // The remark is read only by submitSupplyDoc; nothing here sends it.
        builder.build().show();
    }

    /**
     * 筐信息
     */
    private void refreshBasketSummary() {

        // Stays empty when there are no basket products, which clears the summary view.
        String summary = "";

        // Basket amounts are grouped by basket type.
        if (hasBasketProducts) {

            // 有序的
            Map<String, BasketItem> basketItemMap = new LinkedHashMap<>();

            // Insertion order is kept, so types appear in the order their first product appears.
            for (Product product : productList) {

                // Products without the basket flag are skipped.
                if (!NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                    continue;
                }

                // The first product of a type creates its entry with the type id and name.
                BasketItem basketItem = basketItemMap.get(product.getTempSupplyBasketTypeId());
                if (basketItem == null) {
                    basketItem = new BasketItem();
                    basketItem.setBasketTypeId(product.getTempSupplyBasketTypeId());
                    basketItem.setBasketTypeName(product.getBasketTypeName());
                }

                // Sums per type, for example t1 products of 5 and 2 with a t2 product of 3 give t1
                // 7 and t2 3.
                basketItem.setBasketMoney(DecimalUtils.add2(basketItem.getBasketMoney(), product.getBasketMoney()));
                // Puts the entry back, which also stores newly created entries.
                basketItemMap.put(product.getTempSupplyBasketTypeId(), basketItem);

            }

            // Joins each type name with its amount, separated by two spaces.
            for (BasketItem basketItem : basketItemMap.values()) {
                // No separator is added before the first item.
                if (summary.length() != 0) {
                    summary += "  ";
                }
                summary += (basketItem.getBasketTypeName() + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
            }

            // Removes any leading or trailing whitespace from the joined text.
            summary = summary.trim();

        }

        // Shows the joined summary, or an empty string when nothing was grouped.
        binding.eighthTextView2.setText(summary);

    }

    // =======================================================> 界面销毁事件
    @Override
    protected void onDestroy() {
        // Pairs with the register call at the start of initData.
        super.onDestroy();
        // Stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
