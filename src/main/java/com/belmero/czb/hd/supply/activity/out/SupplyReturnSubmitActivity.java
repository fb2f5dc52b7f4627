/*
 * Collects the payment details for a supplier return and submits it as a JT-type supply order
 * whose quantities, erase amount and payments are all negated. The product list arrives as a
 * sticky EventBus event, and supplier, shipment and money totals arrive as intent extras. The user
 * picks one pay mode, or two in combined mode, where `selectedBoxes` holds them in order. Rounding
 * through `setPayType` or manual entry in the erase field changes `eraseMoney` and
 * `receivableMoney`. The keyboard's OK key validates and calls `submitPresenter.saveSupply`. The
 * `onDeleted` callback then reloads the order through `detailPresenter`, and `showDetail`
 * confirms, navigates back and prints.
 */
package com.belmero.czb.hd.supply.activity.out;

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
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySupplySubmitBinding;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyAddPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplyRejectPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyDetailView;
import com.belmero.czb.hd.basket.view.SupplyDeleteView;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.supplier.bean.Supplier;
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
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters: `SupplyDeleteView` receives the save result in
 * `onDeleted`, and `RecentSupplyDetailView` receives the reloaded order in `showDetail`.
 */
public class SupplyReturnSubmitActivity extends BaseActivity<ActivitySupplySubmitBinding> implements SupplyDeleteView, RecentSupplyDetailView {

    /**
     * Built once in the static initializer and reused by every `onClicked` call to create its join
     * point.
     */
    private static JoinPoint.StaticPart onClickedStaticPart;

    static {
        initJoinPoints();
    }

    private List<Product> products;
    private Supplier supplier;
    private CustomKeyboard keyboard;
    /**
     * Goods money plus basket money, rounded by `DecimalUtils.add2`; every pay mode selection
     * resets the first amount field to this value.
     */
    double totalMoney; // 支付总金额
    private double goodsMoney; // 货款总金额

    // 筐总金额
    private double basketMoney;

    // 拟收金额
    private double receivableMoney;
    /**
     * Current rounding choice; `refreshPayDesc` shows its description only for types other than
     * BML and CUSTOM.
     */
    private RoundType roundType;

    // 抹分金额
    private double eraseMoney = 0;

    // 备注
    private String remark;

    private String printerName;

    /**
     * Shipment read from the "INFO" extra; its id, car number and phone are copied onto the
     * submitted order.
     */
    private SupplyShip shipInfo;
    /**
     * Keyed by PayMode ordinal. SparseArray iterates keys in ascending order, so "first
     * checked" in the loops below means the lowest ordinal.
     */
    private SparseArray<CheckBox> payCheckBoxes = new SparseArray<>(5);
    /**
     * Order matters: index 0 drives `sixthTextView` and `firstEditText`, and index 1 drives
     * `seventhTextView` and `secondEditText`; `toggleCombinedPay` caps it at two entries.
     */
    List<CheckBox> selectedBoxes = new ArrayList<>(); // 要组合支付的checkbox

    // 是否组合支付
    boolean combinedPay = false;

    // 拟收金额是否为0
    private boolean isReceivableZero = false;

    // 提交防连击
    private boolean submitting = false;

    // 是否包含空筐
    private boolean hasBasket;
    /**
     * Saves the order; `detailPresenter` later loads the saved order by id for the success dialog
     * and printing.
     */
    private SupplyAddPresenter submitPresenter;
    private SupplyRejectPresenter detailPresenter;

    // onClicked 的织入切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("SupplyReturnSubmitActivity.java", SupplyReturnSubmitActivity.class);
        onClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.supply.activity.out.SupplyReturnSubmitActivity",
                        "android.view.View", "view", "", "void"), 422);
    }

    @Override
    protected void init() {

        binding.eighthTextView.setText("进货退款");

        payCheckBoxes.put(PayMode.XJ.ordinal(), binding.fifthCheckBox);
        payCheckBoxes.put(PayMode.WZF.ordinal(), binding.fourthCheckBox);
        payCheckBoxes.put(PayMode.ZFB.ordinal(), binding.firstCheckBox);
        payCheckBoxes.put(PayMode.YLK.ordinal(), binding.thirdCheckBox);
        payCheckBoxes.put(PayMode.SZ.ordinal(), binding.secondCheckBox);

        // A single keyboard instance is shared by the three amount fields; the focus listeners
        // below move it between them.
        keyboard = new CustomKeyboard(this, binding.keyBoardView, NumberSize.NUMBER_LARGE); // 自定义键盘
        keyboard.attachEditText(binding.firstEditText);
        // The OK key is the only path to submission shown here.
        keyboard.setOnOkClick(() -> {

            // `submitting` stays true until a failure callback (`showAlert`, `onBizError`,
            // `onLoadingCancelled`) or a failed validation clears it, so repeated OK presses while
            // a save is pending are ignored.
            if (submitting) return;

            submitting = true;

            if (validateInput()) {
                submitReturnOrder();
            } else {
                submitting = false;
            }
        });

        // If only one pay mode is in use, focus binds the keyboard's special-key listener; with
        // two combined modes, the keyboard is attached so the first amount can be typed.
        binding.firstEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!combinedPay) {
                    // 没有选择组合支付的时候
                    keyboard.bindSpecialKeyListener();
                } else {
                    if (selectedBoxes.size() == 1) {
                        // 只选择了一种支付方式
                        keyboard.bindSpecialKeyListener();
                    } else {
                        keyboard.attachEditTextAndFocus(binding.firstEditText, true);
                    }
                }
            }
        });
        // `moneyWatcher` and `combinedMoneyWatcher` are field initializers, so they already exist
        // when `init` attaches them.
        binding.firstEditText.addTextChangedListener(moneyWatcher);

        binding.secondEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // 组合支付金额 edittext
            if (hasFocus) {
                keyboard.attachEditTextAndFocus(binding.secondEditText, true);
            }
        });
        binding.secondEditText.addTextChangedListener(combinedMoneyWatcher);

        binding.inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // 抹零金额 edittext
            if (hasFocus) {
                keyboard.attachEditTextAndFocus(binding.inputEditText, true);
            }
        });

        // All five checkboxes share `onViewClicked`. Android toggles a checkbox before its click
        // listener runs, so `isChecked` there already shows the new state.
        binding.fifthCheckBox.setOnClickListener(this::onViewClicked);
        binding.fourthCheckBox.setOnClickListener(this::onViewClicked);
        binding.thirdCheckBox.setOnClickListener(this::onViewClicked);
        binding.secondCheckBox.setOnClickListener(this::onViewClicked);
        binding.firstCheckBox.setOnClickListener(this::onViewClicked);
    }

    /**
     * Entering combined mode keeps the currently checked box as the first pay mode. Leaving it
     * restores that first box as the single selection and resets the amount to `totalMoney`.
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isChecked) {
        binding.seventhTextView.setText("选择支付方式");
        binding.seventhTextView.setHint("");
        clearEditFocus();
        if (isChecked) {

            binding.fifthTextView.setText("组合支付");
            combinedPay = true;

            // 组合支付第一种支付方式要跟之前的支付方式保持一致
            selectedBoxes.clear();
            // `SparseArray` iterates keys in ascending order, so if several boxes were checked,
            // the lowest `PayMode` ordinal becomes the first mode.
            for (int i = 0; i < payCheckBoxes.size(); i++) {
                CheckBox cb = payCheckBoxes.valueAt(i);
                if (cb.isChecked()) {
                    selectedBoxes.add(cb);
                    break;
                }
            }

            binding.sixthTextView.setText(selectedBoxes.get(0).getText());
            binding.sixthTextView.setHint(selectedBoxes.get(0).getHint());

            // An empty amount is shown as "0" so later parsing has a value.
            binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));
            keyboard.bindSpecialKeyListener();
            // 组合支付金额禁止输入
            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);
            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);
        } else {

            this.combinedPay = false;

            // 清空组合支付,并将选择的支付方式应用
            binding.secondEditText.setText("");
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);

            // Leaving combined mode checks only the box that was first in `selectedBoxes` and
            // unchecks the rest, including the second combined choice.
            for (int i = 0; i < payCheckBoxes.size(); i++) {
                CheckBox cb = payCheckBoxes.valueAt(i);
                if (cb.getId() == selectedBoxes.get(0).getId()) {
                    cb.setChecked(true);
                    binding.fifthTextView.setText(cb.getText());
                    binding.sixthTextView.setText(cb.getText());
                    binding.sixthTextView.setHint(cb.getHint());
                    binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
                } else {
                    cb.setChecked(false);
                }
            }
            // Cleared only after the loop, because the loop compares each box against
            // `selectedBoxes.get(0)`.
            selectedBoxes.clear();

            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        }
    }

    /**
     * Routes the click through `onClickedAroundAdvice` with a join point built from
     * `onClickedStaticPart`, so `FastClickAspect` can drop rapid repeat clicks.
     */
    @OnClick({ R.id.back_btn, R.id.tv_erase, R.id.btnExtraYGMoney })
    public void onClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickedStaticPart, this, this, view);
        onClickedAroundAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // 防止快速重复点击：取参数中的第一个 View 交给切面判断
    private static final void onClickedAroundAdvice(SupplyReturnSubmitActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the first `View` among the join point arguments. Here that is always the clicked
        // view, because `onClicked` has only that one parameter.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // The switch body runs only when the aspect reports that this is not a fast repeat click.
        if (!aspect.isFastClick(clickedView)) {
            onClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    /**
     * Dispatches by view id: back closes the screen, erase opens the rounding dialog, and the
     * extra button opens the remark dialog.
     */
    private static final void onClickedBody(SupplyReturnSubmitActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.tv_erase:
                activity.clearEditFocus();
                activity.showEraseDialog();
                break;
            case R.id.btnExtraYGMoney:
                activity.showRemarkDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the `register` call in `initData`.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery lets the product list posted before this activity started reach it during
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(List<Product> products) {
        this.products = products;
        EventBus.getDefault().removeStickyEvent(this);
    }

    /**
     * Limits the entered erase amount to two decimals and caps it at min(goodsMoney, totalMoney),
     * or at the max when the min is negative. For example, goods 100 plus basket 20 gives total
     * 120 and a cap of 100, so typing 150 becomes "100" and the first amount shows 20.
     */
    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);
        double mlMoney = StringUtils.parseDouble(s.toString(), 0);
        // With goods -5 and total 10, the min of -5 is negative, so the cap becomes the max, 10.
        double tempTotalReceiptPrice = Math.min(goodsMoney, totalMoney);
        if (tempTotalReceiptPrice < 0) {
            tempTotalReceiptPrice = Math.max(goodsMoney, totalMoney);
        }
        if (mlMoney > tempTotalReceiptPrice) {
            s.replace(0, s.length(), DecimalUtils.formatNumber(tempTotalReceiptPrice));
            binding.inputEditText.setSelection(s.length());
            mlMoney = tempTotalReceiptPrice;
        }

        // The first pay amount always follows total minus erase, here as a two-decimal string.
        binding.firstEditText.setText(DecimalUtils.subtractFixed2String(totalMoney, mlMoney));

        // Any manual change that differs from the current erase amount switches rounding to
        // CUSTOM, so the rounding description is hidden.
        if (this.eraseMoney != mlMoney && this.roundType != RoundType.CUSTOM) {
            this.roundType = RoundType.CUSTOM;
            refreshPayDesc();
        }
        this.eraseMoney = mlMoney;
        // `isReceivableZero` lets `validateInput` accept a zero pay amount when everything has
        // been erased.
        this.receivableMoney = DecimalUtils.subtract2(totalMoney, this.eraseMoney);
        this.isReceivableZero = receivableMoney == 0;
    }

    TextWatcher moneyWatcher = new SubmitMoneyTextWatcher(this);
    TextWatcher combinedMoneyWatcher = new SubmitOtherTextWatcher(this);

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // A cancelled loading dialog ends the pending save, so OK is accepted again.
        submitting = false;
    }

    public void onViewClicked(View view) {
        clearEditFocus();
        // Combined mode keeps up to two checked modes; otherwise the click acts like a radio
        // selection.
        if (combinedPay) {
            // 组合支付
            // 将第一选择支付方式在edittext中显示出来
            toggleCombinedPay((CheckBox) view, view.getId());
        } else {
            // 非组合支付
            selectPayModeById(view.getId());
        }
    }

    /**
     * Stores the printer name for `showDetail` and reloads the order by id; the reloaded order
     * arrives in `showDetail(SupplyOrder)`.
     */
    @Override
    public void onDeleted(SupplyOrder supplyOrder, String printerName) {
        this.printerName = printerName;
        detailPresenter.loadSupplies(supplyOrder.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_submit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registration must come before the products check, because the sticky `List<Product>` is
        // handed to `onEventMessage` while registering on the main thread.
        EventBus.getDefault().register(this);

        // Without products there is nothing to return, so an error dialog is shown and the rest of
        // the setup, including the presenters, is skipped.
        if (products == null || products.isEmpty()) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // One product with supply baskets enabled is enough to show the goods subtotal and the
        // basket summary.
        for (Product p : products) {

            if (NullableValues.getBooleanOrDefault(p.getEnableSupplyBasket(), false)) {
                this.hasBasket = true;
                break;
            }
        }

        supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");
        shipInfo = (SupplyShip) getIntent().getSerializableExtra("INFO");

        goodsMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0);
        basketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0);

        // For example, goods 100 and baskets 20.5 give a total of 120.5, shown in `ninthTextView`.
        totalMoney = DecimalUtils.add2(goodsMoney, basketMoney);

        binding.ninthTextView.setText(DecimalUtils.formatNumber(totalMoney));

        // Starts with no rounding, so `receivableMoney` equals `totalMoney` and the erase field
        // shows 0.
        setPayType(RoundType.BML);
        if (hasBasket) {
            binding.tenthTextView.setText("货款" + DecimalUtils.formatNumber(goodsMoney));
            binding.tenthTextView.setVisibility(View.VISIBLE);
        } else {
            binding.tenthTextView.setText("");
            binding.tenthTextView.setVisibility(View.GONE);
        }

        // 筐
        String basket = "";
        if (hasBasket) {
            // Groups basket money by temporary basket type id. `LinkedHashMap` keeps the order in
            // which types first appear.
            Map<String, BasketItem> basketItemMap = new LinkedHashMap<>();
            for (Product p : products) {

                if (NullableValues.getBooleanOrDefault(p.getEnableSupplyBasket(), false)) {

                    BasketItem item = basketItemMap.get(p.getTempSupplyBasketTypeId());
                    if (item == null) {
                        item = new BasketItem();
                        item.setBasketTypeId(p.getTempSupplyBasketTypeId());
                        item.setBasketTypeName(p.getBasketTypeName());
                    }
                    item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), p.getBasketMoney()));

                    // Putting the item back is needed only when it was just created; an existing
                    // entry is updated in place.
                    basketItemMap.put(p.getTempSupplyBasketTypeId(), item);
                }
            }

            // Builds a summary such as type A with 10+5 and type B with 3, giving A's name with
            // 15, two spaces, then B's name with 3.
            for (BasketItem item : basketItemMap.values()) {
                if (basket.length() != 0) { basket += "  "; }
                basket += item.getBasketTypeName() + DecimalUtils.formatNumber(item.getBasketMoney());
            }

            binding.eighthTextView2.setText(basket.trim());
        }

        // Posted to the handler, so the pay mode is chosen after `initData` returns.
        handler.post(this::initPayMode);

        submitPresenter = new SupplyAddPresenter(this, this);
        detailPresenter = new SupplyRejectPresenter(this, this);
    }

    private void initPayMode() {
        // Supplier code "0000", or lacking the `SUPPLIER_SQ` permission, forces the default: SZ
        // disabled and WZF selected. Otherwise SZ is chosen for a positive account balance and WZF
        // for zero or negative.
        if ("0000".equals(supplier.getSupplierCode())) {
            applyDefaultPayment();
            return;
        }
        if (!PermissionUtils.hasPermission(false, new Permission[]{Permission.SUPPLIER_SQ})) {
            applyDefaultPayment();
            return;
        }
        if (supplier.getAccountBalance() > 0) {
            selectPayMode(PayMode.SZ);
        } else {
            selectPayMode(PayMode.WZF);
        }
    }

    /**
     * Unlike `selectPayModeById`, this leaves the other boxes unchanged and also disables the SZ
     * box, so it cannot be picked later.
     */
    private void applyDefaultPayment() {
        payCheckBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payCheckBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedBoxes.add(payCheckBoxes.get(PayMode.WZF.ordinal()));
        binding.fifthTextView.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setHint(payCheckBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstEditText.setEnabled(false);
        keyboard.bindSpecialKeyListener();
    }

    /**
     * Success path: a dialog that cannot be cancelled. Its button decides where to return based on
     * the "insertState" preference.
     */
    @Override
    public void showDetail(SupplyOrder o) {

        // 提交成功弹窗
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("退货成功");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> {

            boolean continueState = SpUtils.getBoolean("insertState", false);

            // When "insertState" is true, products are cleared and the user returns to
            // `SupplyReturnActivity` to enter another return; otherwise the app returns to
            // `MainActivity`.
            if (continueState) {
                EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                ActivityNavigator.backTo(this, SupplyReturnActivity.class);
            } else {
                EventBus.getDefault().post(BusEvent.EVENT_BACK_SALES);
                ActivityNavigator.backTo(this, MainActivity.class);
            }
        });
        builder.cancelable(false);

        MaterialDialog dialog = builder.build();
        // The print job is queued right after the dialog shows, without waiting for the button,
        // using the printer name saved in `onDeleted`.
        dialog.show();

        // 打印
        PrinterFactory.create().queueSupplyOrder(o, printerName, DocMode.NORMAL);
    }

    @Override
    public void showAlert(String s) {
        showToastMessage(s);
        // Clearing the flag lets the user correct the problem and press OK again.
        submitting = false;
    }

    @Override
    public void onBizError(ApiResponse resp) {
        submitting = false;

        ErrorCode errorCode = ErrorCode.of(resp.getCode());

        // The three sync error codes show a dialog that cannot be dismissed and sends the user
        // back to the main screen with products cleared. Any other code shows the server message
        // and stays on this screen.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_STATE_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog2, which) -> {
                // 返回主界面
                EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                ActivityNavigator.backTo(this, MainActivity.class);
            });
            builder.cancelable(false);

            MaterialDialog dialog = builder.build();
            dialog.show();
        } else {
            showAlertDialog(resp.getMessage());
        }
    }

    @Override
    public void showDetail(SupplyOrder supplyOrder, String errMsg) {

    }

    /**
     * Sets `receivableMoney` from the rounding type, then erase equals total minus receivable.
     * With a total of 123.45: MF gives 123.4 (erase 0.05), MJF gives 123 (erase 0.45), MYJF gives
     * 120 (erase 3.45), and BML or CUSTOM gives 123.45 (erase 0).
     */
    private void setPayType(RoundType type) {
        roundType = type;
        refreshPayDesc();
        switch (type) {
            case MF:
                // Built from `String.valueOf` so the decimal digits are truncated as shown, not
                // from the exact binary value of the double.
                receivableMoney = new BigDecimal(String.valueOf(totalMoney)).setScale(1, RoundingMode.DOWN).doubleValue();
                break;
            case MJF:
                receivableMoney = Math.floor(totalMoney);
                break;
            case MYJF:
                // Truncates to a multiple of 10: 123.45 / 10 = 12.345, floored to 12, times 10
                // gives 120.
                receivableMoney = Math.floor(totalMoney / 10.0) * 10.0;
                break;
            case BML:
            case CUSTOM:
                receivableMoney = totalMoney;
                break;
            default:
                break;
        }
        // Writing the erase field keeps it in step with the chosen rounding.
        eraseMoney = DecimalUtils.subtract2(totalMoney, receivableMoney);
        binding.inputEditText.setText(DecimalUtils.formatNumber(eraseMoney));
        this.isReceivableZero = receivableMoney == 0;
    }

    /**
     * 将第一选择支付方式在edittext中显示出来
     */
    private void toggleCombinedPay(CheckBox checkBox, int resId) {
        // The box's checked state has already been toggled by the click. The first two checks fill
        // slots 0 and 1; a third replaces slot 1 and unchecks the box it displaced.
        if (checkBox.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, checkBox);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, checkBox);
            } else if (selectedBoxes.size() == 2) {
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, checkBox);
            }
        } else {
            // Unchecking a box that is already selected is undone, so a chosen mode can only be
            // replaced, never removed.
            for (int i = 0; i < selectedBoxes.size(); i++) {
                if (selectedBoxes.get(i).getId() == resId) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }

        binding.sixthTextView.setText(selectedBoxes.get(0).getText());
        binding.sixthTextView.setHint(selectedBoxes.get(0).getHint());

        binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));
        // Two modes enable both amount fields and move the keyboard to the second field; a single
        // mode hides the combined row and locks the first amount.
        if (selectedBoxes.size() > 1) {
            // 只有在组合支付的时候才显示该view
            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);

            binding.seventhTextView.setText(selectedBoxes.get(1).getText());
            binding.seventhTextView.setHint(selectedBoxes.get(1).getHint());
            binding.secondEditText.setText(StringUtils.defaultIfEmpty(binding.secondEditText.getText().toString(), "0"));

            binding.firstEditText.setEnabled(true);
            binding.secondEditText.setEnabled(true);
            keyboard.attachEditTextAndFocus(binding.secondEditText, true);
        } else {
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);

            binding.firstEditText.setEnabled(false);
            keyboard.bindSpecialKeyListener();
        }
    }

    /**
     * Used only by `initPayMode`; it appends to `selectedBoxes` without clearing it.
     */
    private void selectPayMode(PayMode payType) {
        payCheckBoxes.get(payType.ordinal()).setChecked(true);
        binding.fifthTextView.setText(payCheckBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setText(payCheckBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setHint(payCheckBoxes.get(payType.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
        selectedBoxes.add(payCheckBoxes.get(payType.ordinal()));
        binding.firstEditText.setEnabled(false);
        keyboard.bindSpecialKeyListener();
    }

    /**
     * 根据点击的checkbox初始化支付方式
     */
    private void selectPayModeById(int resId) {

        // Radio behaviour: only the box with the clicked id stays checked. `c` stays null if no
        // box matches, and then the labels keep their old text.
        CheckBox c = null;
        for (int i = 0; i < payCheckBoxes.size(); i++) {
            CheckBox cb = payCheckBoxes.valueAt(i);
            if (cb.getId() == resId) {
                cb.setChecked(true);
                c = cb;
            } else {
                cb.setChecked(false);
            }
        }

        binding.fifthConstraintLayout.setVisibility(View.GONE);

        if (c != null) {
            binding.fifthTextView.setText(c.getText().toString());
            binding.sixthTextView.setText(c.getText().toString());
            binding.sixthTextView.setHint(c.getHint());
        }
        // The amount resets to the full `totalMoney`, not `receivableMoney`.
        binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstEditText.setEnabled(false);
        keyboard.bindSpecialKeyListener();
    }

    private void refreshPayDesc() {

        binding.sixthTextView2.setText(roundType.getDesc());

        if (roundType == RoundType.BML || roundType == RoundType.CUSTOM) {
            binding.sixthTextView2.setVisibility(View.GONE);
        } else {
            binding.sixthTextView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first amount must parse and may be 0 only when the receivable is 0. In combined mode,
     * exactly two modes must be selected and the second amount must be non-null and non-zero.
     */
    private boolean validateInput() {

        // The hint holds the pay mode value; `getPayModeLabel` turns it into the name used in the
        // messages.
        String payText = AppHelper.getPayModeLabel(binding.sixthTextView.getHint().toString());

        Double money = StringUtils.parseDoubleObject(binding.firstEditText.getText().toString(), null);

        if (money == null) {
            showToastMessage(payText + "金额不能为空");
            return false;
        }

        if (money == 0 && !isReceivableZero) {
            showToastMessage(payText + "金额不能为0");
            return false;
        }

        // The second amount is parsed in every case, but it is checked only in combined mode.
        money = StringUtils.parseDoubleObject(binding.secondEditText.getText().toString(), null);

        if (combinedPay){
            if (selectedBoxes.size() != 2) {
                showToastMessage("请选择组合支付方式");
                return false;
            }

            payText = AppHelper.getPayModeLabel(binding.seventhTextView.getHint().toString());

            if (money == null) {
                showToastMessage(payText + "金额不能为空");
                return false;
            }
            if (money == 0) {
                showToastMessage(payText + "金额不能为0");
                return false;
            }
        }

        return true;
    }

    /**
     * Return quantities are sent as negatives. For example, returning 3 units at price 5 gives a
     * count of -3 and a price of 5. Weight, basket count, erase money and each payment are negated
     * the same way; prices are not.
     */
    private void submitReturnOrder() {
        SupplyOrder supplyOrder = new SupplyOrder();
        supplyOrder.setDocumentType(BillType.JT.name());
        supplyOrder.setSupplierId(supplier.getId());
        supplyOrder.setShipId(shipInfo.getId());
        supplyOrder.setCarNo(shipInfo.getCarNo());
        supplyOrder.setShipCarPhone(shipInfo.getMobilePhone());
        supplyOrder.setDescription(remark);
        List<SupplyOrderItem> items = new ArrayList<>();
        for (Product p : products) {
            SupplyOrderItem item = new SupplyOrderItem();
            item.setProductId(p.getId());
            item.setSupplyMode(p.getSupplyMode());
            // For package mode, the count is negated without a null default and the package weight
            // is copied; other modes default a missing count to 0.
            if (NullableValues.getIntOrDefault(p.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) {
                item.setProductCount(-p.getTempSupplyCount());
                item.setPackageWeight(p.getPackageWeight());
            } else {
                item.setProductCount(-NullableValues.getDoubleOrDefault(p.getTempSupplyCount(), 0));
            }
            item.setSupplyWeight(-NullableValues.getDoubleOrDefault(p.getTempSupplyWeight(), 0));
            item.setSupplyPrice(NullableValues.getDoubleOrDefault(p.getTempSupplyPrice(), 0));
            items.add(item);

            // Basket fields are set after the item is already in the list; this works because the
            // list holds a reference to the same object.
            if (NullableValues.getBooleanOrDefault(p.getEnableSupplyBasket(), false)) {
                item.setBasketTypeId(p.getTempSupplyBasketTypeId());
                item.setBasketCount(-p.getBasketCount());
                item.setUnitBasketPrice(p.getTempUnitSupplyBasketPrice());
            }
        }
        // Erase money is negated like the quantities, e.g. an erase of 0.45 is sent as -0.45.
        supplyOrder.setMlMoney(-eraseMoney);
        supplyOrder.setState(OrderState.NORMAL.code());
        supplyOrder.setProductList(items);

        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord firstPayment = new PaymentRecord();
        // The pay mode comes from the label's hint, which was copied from the selected checkbox's
        // hint; the amount comes from the first field.
        firstPayment.setPayMode(binding.sixthTextView.getHint().toString());
        firstPayment.setMoney(-StringUtils.parseDouble(binding.firstEditText.getText().toString(), 0));
        payList.add(firstPayment);

        if (combinedPay) {
            double money = StringUtils.parseDouble(binding.secondEditText.getText().toString(), 0);
            // A zero second amount adds no payment record.
            if (money != 0) {
                PaymentRecord secondPayment = new PaymentRecord();
                secondPayment.setPayMode(binding.seventhTextView.getHint().toString());
                secondPayment.setMoney(-money);
                payList.add(secondPayment);
            }
        }

        supplyOrder.setPayList(payList);

        // The result arrives through `onDeleted`, `showAlert` or `onBizError`.
        submitPresenter.saveSupply(supplyOrder);
    }

    /**
     * Clearing focus on all three amount fields keeps focus listeners from rebinding the keyboard
     * while pay modes or dialogs change.
     */
    private void clearEditFocus() {
        binding.inputEditText.clearFocus();
        binding.firstEditText.clearFocus();
        binding.secondEditText.clearFocus();
    }

    /**
     * 备注对话框
     */
    private void showRemarkDialog() {

        // Remarks allow 0 to 20 characters. Because `alwaysCallInputCallback` updates `remark` on
        // every edit, cancelling must reset it to null.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> remark = null);
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        // Runs on any dismissal and colours the remark label and icon with the theme colour when a
        // remark exists, or the normal text colour otherwise.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable resource = getResources().getDrawable(R.drawable.ic_edit_outline);
            Drawable drawable;
            if (!TextUtils.isEmpty(remark)) {
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.color_theme));
                drawable = DrawableTinter.tintDrawable(resource, getResources().getColor(R.color.color_theme));
            } else {
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.color_text_normal));
                drawable = DrawableTinter.tintDrawable(resource, getResources().getColor(R.color.color_text_normal));
            }
            binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 退货抹零
     */
    private void showEraseDialog() {
        // Opens the dialog with the current rounding type preselected, or BML if none is set yet.
        RoundType tempRoundType = roundType == null ? RoundType.BML : roundType;
        EraseDialogFragment f = EraseDialogFragment.newInstance(tempRoundType.name());
        // The chosen type recomputes erase and receivable amounts, then the keyboard moves to the
        // erase field for further editing.
        f.setListener((dialog, type) -> {
            setPayType(type);
            keyboard.attachEditTextAndFocus(binding.inputEditText, true);
        });
        DialogUtils.showDialog(this, f);
    }
}
