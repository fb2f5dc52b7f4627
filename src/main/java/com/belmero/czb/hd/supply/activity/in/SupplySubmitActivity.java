/*
 * Final step of recording a supply (purchase) order: it takes the product list delivered by a
 * sticky EventBus post and the supplier, shipping info and money totals passed in the intent. From
 * these it computes a total, lets the user round part of it off, choose one or two payment modes,
 * add a remark and adjust baskets, then submits. The keypad OK action validates the amounts,
 * builds a SupplyOrder and passes it to SupplyAddPresenter. Results come back through the view
 * callbacks, which show the success dialog and queue printing, or undo the temporary basket
 * negation on failure. A submitting flag guards against double submission. Basket edits arrive as
 * an EventMessage, which recomputes the total and reapplies rounding.
 */
package com.belmero.czb.hd.supply.activity.in;

import com.belmero.czb.hd.R;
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
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySupplySubmitBinding;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDialogFragment;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyAddPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplyRejectPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyDetailView;
import com.belmero.czb.hd.basket.view.SupplyDeleteView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.AppHelper;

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
 * 供货单
 */
public class SupplySubmitActivity extends BaseActivity<ActivitySupplySubmitBinding> implements SupplyDeleteView, RecentSupplyDetailView {

    /**
     * Static join point for onClicked, built once in the static initializer; onClicked wraps each
     * call in a join point from it so the fast-click check can inspect the arguments.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Loads a saved order by id in onDeleted; the loaded order comes back to showDetail, which
     * prints it.
     */
    private SupplyRejectPresenter printPresenter;
    // 是否有带筐商品
    private boolean hasBasketProduct;
    // 是否允许使用筐
    private boolean basketAllowed;
    private CustomKeyboard keypad;
    private List<Product> products;
    private Supplier supplier;
    /**
     * Grand total: order money plus basket money plus return-basket money. It starts from the
     * intent values and is replaced by the first value of each basket EventMessage.
     */
    double totalMoney;
    /**
     * Goods money alone, from the intent; together with totalMoney it caps the rounded-off amount.
     */
    private double orderMoney;
    private double basketMoney;
    private double returnBasketMoney;
    /**
     * Always totalMoney minus mlMoney, set either by the rounding rule or by manual entry of the
     * rounded-off amount.
     */
    private double payableMoney;
    /**
     * Current rounding rule. It is null only until initData applies BML, which is why
     * showEraseDialog falls back to BML.
     */
    private RoundType settlementType;
    /** 单据商铺配送信息 */
    private SupplyShip supplyShip;
    private String remark;
    // 打印内容
    private String printContent;
    private SupplyAddPresenter submitPresenter;

    /** 付款方式 */
    private SparseArray<CheckBox> payBoxes = new SparseArray<>(5);
    /**
     * Ordered payment-mode selection: index 0 is the first payment (sixthTextView and
     * firstEditText), index 1 the second (seventhTextView and secondEditText). Several methods
     * read get(0), so it must not be empty when they run.
     */
    List<CheckBox> selectedBoxes = new ArrayList<>();
    /**
     * True while the combined-pay switch is on; it routes checkbox clicks to selectCombinedPayMode
     * and makes submit add a second payment.
     */
    boolean combinedPay = false;
    // 应付金额为0时允许付款金额为0
    private boolean zeroAllowed = false;
    /**
     * Rounded-off amount sent with the order; it equals totalMoney minus payableMoney.
     */
    private double mlMoney = 0.0;
    private List<BasketItem> returnBaskets = new ArrayList<>();
    // 是否正在提交
    private boolean submitting = false;
    TextWatcher moneyWatcher = new DiscountTextWatcher(this);
    TextWatcher combinedMoneyWatcher = new PriceTextWatcher(this);

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The integer passed last is kept as given; it is only part of the static join point
        // description.
        Factory factory = new Factory("SupplySubmitActivity.java", SupplySubmitActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.supply.activity.in.SupplySubmitActivity", "android.view.View",
                "view", "", "void"), 436);
    }

    /**
     * Clearing focus on all three amount fields before a mode change or dialog prevents a focus
     * listener from reattaching the keypad to a stale field.
     */
    private void clearInputFocus() {
        binding.inputEditText.clearFocus();
        binding.firstEditText.clearFocus();
        binding.secondEditText.clearFocus();
    }

    /**
     * Offers the credit choice only when the supplier code differs from the literal checked here
     * and the SUPPLIER_SQ permission is held. Otherwise it goes straight to unpaid, so either path
     * leaves exactly one box in selectedBoxes.
     */
    private void initPayMode() {
        if (!"0000".equals(supplier.getSupplierCode())
                && PermissionUtils.hasPermission(false, new Permission[]{Permission.SUPPLIER_SQ})) {
            showCreditDialog();
        } else {
            selectUnpaid();
        }
    }

    /**
     * Disables the SZ box so it cannot be picked later, checks WZF and makes it the only selected
     * mode. The first amount is filled with the full total and locked.
     */
    private void selectUnpaid() {
        payBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedBoxes.add(payBoxes.get(PayMode.WZF.ordinal()));
        binding.fifthTextView.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setHint(payBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstEditText.setEnabled(false);
        keypad.bindSpecialKeyListener();
    }

    /**
     * The rule's description is shown only for the fixed rounding rules; with BML or CUSTOM the
     * label is hidden.
     */
    private void updateEraseTypeText() {
        binding.sixthTextView2.setText(settlementType.getDesc());
        if (settlementType != RoundType.BML && settlementType != RoundType.CUSTOM) {
            binding.sixthTextView2.setVisibility(View.VISIBLE);
        } else {
            binding.sixthTextView2.setVisibility(View.GONE);
        }
    }

    /**
     * After the user picks a rule, the keypad is reattached to the rounded-off field so the amount
     * can still be edited by hand.
     */
    private void showEraseDialog() {
        EraseDialogFragment fragment = EraseDialogFragment.newInstance((settlementType == null ? RoundType.BML : settlementType).name());
        fragment.setListener((dialog, roundType) -> {
            applyRoundType(roundType);
            keypad.attachEditTextAndFocus(binding.inputEditText, true);
        });
        DialogUtils.showDialog(this, fragment);
    }

    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("\u586b\u5199\u5907\u6ce8");
        builder.positiveText("\u786e\u5b9a");
        builder.negativeText("\u53d6\u6d88");
        builder.onNegative((dialog, action) -> remark = null);
        // With alwaysCallInputCallback the input callback runs on every text change, so remark
        // follows the text as it is typed. Only the negative button clears it; dismissing in any
        // other way keeps the text.
        builder.alwaysCallInputCallback();
        // A remark may hold from 0 to 20 characters.
        builder.inputRange(0, 20);
        builder.input("\u5907\u6ce8", remark, (dialog, input) -> remark = input.toString());
        // On every dismissal, the remark label and its icon are tinted with the theme colour when
        // a remark exists and with the dark text colour otherwise.
        builder.dismissListener((DialogInterface.OnDismissListener) dialogInterface -> {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_remark);
            Drawable tinted;
            // 有备注时高亮显示
            if (!TextUtils.isEmpty(remark)) {
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.colorTheme));
                tinted = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorTheme));
            } else {
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.text_dark));
                tinted = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.text_dark));
            }
            binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, tinted, null);
        });
        builder.build().show();
    }

    /**
     * Builds one line of basket amounts: the basket products grouped by basket type, then each
     * return basket with its money negated, joined by two spaces.
     */
    private void updateBasketInfo() {
        String text = "";
        if (hasBasketProduct) {
            // 按筐类型汇总筐金额
            Map<Object, BasketItem> basketMap = new LinkedHashMap<>();
            // The LinkedHashMap keeps basket types in the order they are first seen. For example,
            // two type-A products with basket money 10 and 5 and then a type-B product with 3 give
            // two entries, A 15 and B 3, in that order.
            for (Product product : products) {
                if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                    BasketItem item = basketMap.get(product.getTempSupplyBasketTypeId());
                    if (item == null) {
                        item = new BasketItem();
                        item.setBasketTypeId(product.getTempSupplyBasketTypeId());
                        item.setBasketTypeName(product.getBasketTypeName());
                    }
                    item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), product.getBasketMoney()));
                    // put is repeated even for an existing entry; it has no effect then, but it
                    // stores a newly created item.
                    basketMap.put(product.getTempSupplyBasketTypeId(), item);
                }
            }
            for (BasketItem item : basketMap.values()) {
                if (text.length() != 0) {
                    text = text + "  ";
                }
                text = text + item.getBasketTypeName() + DecimalUtils.formatNumber(item.getBasketMoney());
            }
        }
        // Return baskets are listed after the product baskets with their money sign flipped, so a
        // return basket of 4 is displayed as minus 4.
        if (returnBaskets != null && !returnBaskets.isEmpty()) {
            for (BasketItem item : returnBaskets) {
                if (text.length() != 0) {
                    text = text + "  ";
                }
                text = text + item.getBasketTypeName() + DecimalUtils.formatNumber(-item.getBasketMoney());
            }
        }
        binding.eighthTextView2.setText(text.trim());
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons always runs selectPayMode and a
     * mode is always selected after initPayMode.
     */
    private void showCreditDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("\u7cfb\u7edf\u63d0\u793a");
        builder.content("\u662f\u5426\u8d4a\u8d26\uff1f");
        builder.positiveText("\u8d4a\u8d26");
        builder.onPositive((dialog, action) -> selectPayMode(PayMode.SZ));
        builder.negativeText("\u5426");
        builder.onNegative((dialog, action) -> selectPayMode(PayMode.WZF));
        builder.cancelable(false);
        MaterialDialog dialog = builder.build();
        AppHelper.applyDialogButtonStyle(dialog);
        dialog.show();
    }

    /**
     * Builds the order from the current screen state. It is called only from the keypad OK action
     * after validatePayMoney succeeds, with submitting already set.
     */
    private void submit() {
        SupplyOrder order = new SupplyOrder();
        order.setDocumentType(BillType.JH.name());
        order.setSupplierId(supplier.getId());
        order.setShipId(supplyShip.getId());
        order.setCarNo(supplyShip.getCarNo());
        order.setShipCarPhone(supplyShip.getMobilePhone());
        order.setDescription(remark);
        List<SupplyOrderItem> itemList = new ArrayList<>();
        for (Product product : products) {
            SupplyOrderItem item = new SupplyOrderItem();
            item.setProductId(product.getId());
            item.setSupplyMode(product.getSupplyMode());
            // In package mode the raw count is sent unchanged and the package weight is added. In
            // other modes a missing count becomes 0.0.
            if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) {
                item.setProductCount(product.getTempSupplyCount());
                item.setPackageWeight(product.getPackageWeight());
            } else {
                item.setProductCount(NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0.0));
            }
            item.setSupplyWeight(NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0.0));
            item.setSupplyPrice(NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0.0));
            itemList.add(item);
            // Basket type, count and unit price are filled only for products with supply baskets
            // enabled.
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                item.setBasketTypeId(product.getTempSupplyBasketTypeId());
                item.setBasketCount(product.getBasketCount());
                item.setUnitBasketPrice(product.getTempUnitSupplyBasketPrice());
            }
        }
        order.setMlMoney(mlMoney);
        order.setState(OrderState.NORMAL.code());
        order.setProductList(itemList);
        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord firstPayment = new PaymentRecord();
        // The box hint, copied into sixthTextView, carries the payment-mode value sent to the
        // server; the visible text is only the label.
        firstPayment.setPayMode(binding.sixthTextView.getHint().toString());
        firstPayment.setMoney(StringUtils.parseDouble(binding.firstEditText.getText().toString(), 0.0));
        payList.add(firstPayment);
        // The second payment is added only in combined mode and only when its amount is not zero.
        // A blank or unparsable amount parses to 0.0 and is dropped.
        if (combinedPay) {
            double secondMoney = StringUtils.parseDouble(binding.secondEditText.getText().toString(), 0.0);
            if (secondMoney != 0.0) {
                PaymentRecord secondPayment = new PaymentRecord();
                secondPayment.setPayMode(binding.seventhTextView.getHint().toString());
                secondPayment.setMoney(secondMoney);
                payList.add(secondPayment);
            }
        }
        order.setPayList(payList);
        // 退筐以负数提交
        for (BasketItem basketItem : returnBaskets) {
            // The returnBaskets items themselves are negated, not copies. They stay negative after
            // a successful save. onBizError and showAlert flip them back, so the list is positive
            // again before any retry.
            basketItem.setBasketCount(-basketItem.getBasketCount());
            basketItem.setBasketMoney(-basketItem.getBasketMoney());
        }
        order.setBasketItemList(returnBaskets);
        submitPresenter.saveSupply(order);
    }

    /**
     * Finds the first View among the join point arguments and runs the click body only when
     * FastClickAspect does not report a fast repeat click on that view.
     */
    private static final void onClickedAdvice(SupplySubmitActivity activity, View view, JoinPoint joinPoint, FastClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // 防止重复点击
        if (!aspect.isFastClick(clickedView)) {
            onClickedBody(activity, view, joinPoint);
        }
    }

    /**
     * Checks the entered amounts before submitting. The first amount must parse; it may be 0 only
     * when payableMoney is 0. In combined mode exactly two modes must be selected and the second
     * amount must parse and be non-zero. Each failure shows a toast and returns false.
     */
    private boolean validatePayMoney() {
        String firstName = AppHelper.getPayModeLabel(binding.sixthTextView.getHint().toString());
        Double firstMoney = StringUtils.parseDoubleObject(binding.firstEditText.getText().toString(), null);
        if (firstMoney == null) {
            showToastMessage(firstName + "\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        // zeroAllowed is kept in step with payableMoney by applyRoundType and the rounded-off
        // field watcher. For example, a total of 0.5 rounded with MJF gives a payable of 0 and
        // accepts a first amount of 0.
        if (firstMoney.doubleValue() == 0.0 && !zeroAllowed) {
            showToastMessage(firstName + "\u91d1\u989d\u4e0d\u80fd\u4e3a0");
            return false;
        }
        Double secondMoney = StringUtils.parseDoubleObject(binding.secondEditText.getText().toString(), null);
        if (combinedPay) {
            if (selectedBoxes.size() != 2) {
                showToastMessage("\u8bf7\u9009\u62e9\u7ec4\u5408\u652f\u4ed8\u65b9\u5f0f");
                return false;
            }
            String secondName = AppHelper.getPayModeLabel(binding.seventhTextView.getHint().toString());
            if (secondMoney == null) {
                showToastMessage(secondName + "\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
                return false;
            }
            if (secondMoney.doubleValue() == 0.0) {
                showToastMessage(secondName + "\u91d1\u989d\u4e0d\u80fd\u4e3a0");
                return false;
            }
        }
        return true;
    }

    /**
     * The submitting guard is released whenever loading ends, so the OK key works again after a
     * request finishes.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        submitting = false;
    }

    @Override
    protected void init() {
        // Basket use is allowed when the tenant setting is "1" or missing, since the default is
        // "1". The setting controls the basket button and is passed to the basket dialog.
        basketAllowed = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        binding.secondTextView.setVisibility(basketAllowed ? View.VISIBLE : View.GONE);
        // Boxes are keyed by PayMode ordinal. SparseArray iterates in ascending key order, which
        // fixes the order used when scanning for checked boxes.
        payBoxes.put(PayMode.XJ.ordinal(), binding.fifthCheckBox);
        payBoxes.put(PayMode.WZF.ordinal(), binding.fourthCheckBox);
        payBoxes.put(PayMode.ZFB.ordinal(), binding.firstCheckBox);
        payBoxes.put(PayMode.YLK.ordinal(), binding.thirdCheckBox);
        payBoxes.put(PayMode.SZ.ordinal(), binding.secondCheckBox);
        // 数字键盘
        keypad = new CustomKeyboard(this, binding.keyBoardView, NumberSize.NUMBER_LARGE);
        keypad.attachEditText(binding.firstEditText);
        // The submitting flag makes repeated OK presses while a save is pending do nothing. A
        // validation failure resets it at once; otherwise hideLoading, showAlert or onBizError
        // reset it.
        keypad.setOnOkClick(() -> {
            if (submitting) {
                return;
            }
            submitting = true;
            if (validatePayMoney()) {
                submit();
            } else {
                submitting = false;
            }
        });
        // The keypad is attached to the first amount field only when two combined modes are
        // selected, which is the only state in which that field is enabled.
        binding.firstEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!combinedPay) {
                    keypad.bindSpecialKeyListener();
                } else if (selectedBoxes.size() == 1) {
                    keypad.bindSpecialKeyListener();
                } else {
                    keypad.attachEditTextAndFocus(binding.firstEditText, true);
                }
            }
        });
        binding.firstEditText.addTextChangedListener(moneyWatcher);
        binding.secondEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                keypad.attachEditTextAndFocus(binding.secondEditText, true);
            }
        });
        binding.secondEditText.addTextChangedListener(combinedMoneyWatcher);
        binding.inputEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                keypad.attachEditTextAndFocus(binding.inputEditText, true);
            }
        });
        // All five payment checkboxes share onViewClicked, which picks single or combined handling
        // from combinedPay.
        binding.fifthCheckBox.setOnClickListener(this::onViewClicked);
        binding.fourthCheckBox.setOnClickListener(this::onViewClicked);
        binding.thirdCheckBox.setOnClickListener(this::onViewClicked);
        binding.secondCheckBox.setOnClickListener(this::onViewClicked);
        binding.firstCheckBox.setOnClickListener(this::onViewClicked);
    }

    /**
     * Turning combined pay on takes the first checked box as the first mode. Turning it off keeps
     * only the first selected mode.
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isChecked) {
        binding.seventhTextView.setText("\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
        binding.seventhTextView.setHint("");
        clearInputFocus();
        if (isChecked) {
            binding.fifthTextView.setText("\u7ec4\u5408\u652f\u4ed8");
            combinedPay = true;
            selectedBoxes.clear();
            // payBoxes.valueAt follows ascending PayMode ordinal. If more than one box is checked,
            // the one with the lowest ordinal becomes the first mode.
            for (int index = 0; index < payBoxes.size(); index++) {
                CheckBox box = payBoxes.valueAt(index);
                if (box.isChecked()) {
                    selectedBoxes.add(box);
                    break;
                }
            }
            binding.sixthTextView.setText(selectedBoxes.get(0).getText());
            binding.sixthTextView.setHint(selectedBoxes.get(0).getHint());
            // An empty first amount becomes "0" so validation sees a number. Both amount fields
            // stay disabled until selectCombinedPayMode adds a second mode.
            binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));
            keypad.bindSpecialKeyListener();
            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);
            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Leaving combined pay restores the first chosen mode as the only mode. This requires
        // selectedBoxes to hold at least one box, since get(0) is read.
        combinedPay = false;
        binding.secondEditText.setText("");
        binding.sixthTextView.setVisibility(View.GONE);
        binding.fifthConstraintLayout.setVisibility(View.GONE);
        // Every box except the kept first mode is unchecked. The first amount goes back to the
        // full total, because a single mode pays everything.
        for (int index = 0; index < payBoxes.size(); index++) {
            CheckBox box = payBoxes.valueAt(index);
            if (box.getId() == selectedBoxes.get(0).getId()) {
                box.setChecked(true);
                binding.fifthTextView.setText(box.getText());
                binding.sixthTextView.setText(box.getText());
                binding.sixthTextView.setHint(box.getHint());
                binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
            } else {
                box.setChecked(false);
            }
        }
        selectedBoxes.clear();
        binding.firstEditText.setEnabled(false);
        binding.secondEditText.setEnabled(false);
        keypad.bindSpecialKeyListener();
    }

    @OnClick({R.id.back_btn, R.id.toggle_basket, R.id.tv_erase, R.id.btnExtraYGMoney})
    public void onClicked(View view) {
        // Each click is wrapped in a join point built from the static part, so it passes through
        // the fast-click filter in onClickedAdvice before onClickedBody runs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickedAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscriber that receives the product list posted before this screen starts; EventBus
     * delivers it while initData registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(List<Product> products) {
        this.products = products;
        EventBus.getDefault().removeStickyEvent(this);
    }

    /**
     * Runs after each edit of the rounded-off amount. It limits the text to two decimals, caps the
     * value, then sets the first payment amount and payableMoney from it.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.etYGMoney)
    public void onMlMoneyEtChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        double inputMoney = StringUtils.parseDouble(editable.toString(), 0.0);
        // 抹零金额不能超过货款和应付金额
        double max = Math.min(orderMoney, totalMoney);
        if (max < 0.0) {
            max = Math.max(orderMoney, totalMoney);
        }
        if (inputMoney > max) {
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(max));
            binding.inputEditText.setSelection(editable.length());
            inputMoney = max;
        }
        binding.firstEditText.setText(DecimalUtils.subtractFixed2String(totalMoney, inputMoney));
        // Only a value that differs from mlMoney switches the rule to CUSTOM. applyRoundType
        // stores mlMoney before writing the same value into the field, so its own update keeps the
        // chosen rule.
        if (mlMoney != inputMoney) {
            if (settlementType != RoundType.CUSTOM) {
                settlementType = RoundType.CUSTOM;
                updateEraseTypeText();
            }
        }
        mlMoney = inputMoney;
        // A payable of exactly 0 allows a zero first amount in validatePayMoney.
        payableMoney = DecimalUtils.subtract2(totalMoney, inputMoney);
        zeroAllowed = payableMoney == 0.0;
    }

    /**
     * Clearing focus first stops an amount field from keeping the keypad while the payment modes
     * change.
     */
    public void onViewClicked(View view) {
        clearInputFocus();
        if (combinedPay) {
            selectCombinedPayMode((CheckBox) view, view.getId());
        } else {
            selectSinglePayMode(view.getId());
        }
    }

    /**
     * Keeps the print content so showDetail can pass it to the printer, then asks the print
     * presenter to load the order by its id.
     */
    @Override
    public void onDeleted(SupplyOrder order, String printContent) {
        this.printContent = printContent;
        printPresenter.loadSupplies(order.getId());
    }

    /**
     * Basket changes arrive here with objects[0] the new total, objects[1] the return-basket money
     * and objects[2] the return-basket list. Other event codes and empty payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.eventCode == BusEvent.EVENT_HANDLE_SUPPLY_BASKET) {
            Object[] objects = message.objects;
            if (objects != null && objects.length != 0) {
                clearInputFocus();
                totalMoney = (Double) objects[0];
                binding.ninthTextView.setText(DecimalUtils.formatNumber(totalMoney));
                returnBasketMoney = (Double) objects[1];
                returnBaskets.clear();
                returnBaskets.addAll((List) objects[2]);
                binding.sixthTextView2.setEnabled(true);
                binding.inputEditText.setEnabled(true);
                // With a negative total, rounding is locked: both the rule label and the
                // rounded-off field are disabled.
                if (totalMoney < 0.0) {
                    binding.sixthTextView2.setEnabled(false);
                    binding.inputEditText.setEnabled(false);
                    keypad.bindSpecialKeyListener();
                }
                // The separate goods-money line is shown only when baskets are involved, either
                // basket products or return baskets.
                if (!hasBasketProduct && returnBaskets.isEmpty()) {
                    binding.tenthTextView.setText("");
                    binding.tenthTextView.setVisibility(View.GONE);
                } else {
                    binding.tenthTextView.setText("\u8d27\u6b3e" + DecimalUtils.formatNumber(orderMoney));
                    binding.tenthTextView.setVisibility(View.VISIBLE);
                }
                updateBasketInfo();
                // A rounded-off amount above the new cap is reset with BML. Otherwise a fixed rule
                // is reapplied to the new total, while a CUSTOM amount is left as entered.
                if (mlMoney > Math.min(orderMoney, totalMoney)) {
                    applyRoundType(RoundType.BML);
                } else if (settlementType != RoundType.CUSTOM) {
                    applyRoundType(settlementType);
                }
                binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
                // With two combined modes the keypad moves to the second amount so the split can
                // be adjusted to the new total.
                if (combinedPay && selectedBoxes.size() > 1) {
                    keypad.attachEditTextAndFocus(binding.secondEditText, true);
                }
            }
        }
    }

    /**
     * Checks the clicked box and unchecks the rest, hides the second payment row and puts the full
     * total, locked, in the first amount. A click on an unknown id unchecks all boxes and leaves
     * the labels unchanged.
     */
    private void selectSinglePayMode(int id) {
        CheckBox selected = null;
        for (int index = 0; index < payBoxes.size(); index++) {
            CheckBox box = payBoxes.valueAt(index);
            if (box.getId() == id) {
                box.setChecked(true);
                selected = box;
            } else {
                box.setChecked(false);
            }
        }
        binding.fifthConstraintLayout.setVisibility(View.GONE);
        if (selected != null) {
            binding.fifthTextView.setText(selected.getText().toString());
            binding.sixthTextView.setText(selected.getText().toString());
            binding.sixthTextView.setHint(selected.getHint());
        }
        binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.firstEditText.setEnabled(false);
        keypad.bindSpecialKeyListener();
    }

    /**
     * EventBus registration comes before the product check, because the sticky product list is
     * delivered during registration. Without it, products would still be null and the data-error
     * dialog would appear.
     */
    @Override
    protected void initData(Bundle bundle) {
        EventBus.getDefault().register(this);
        if (products != null && !products.isEmpty()) {
            for (Product product : products) {
                if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                    hasBasketProduct = true;
                    break;
                }
            }
            supplier = (Supplier) getIntent().getSerializableExtra("SUPPLIER");
            supplyShip = (SupplyShip) getIntent().getSerializableExtra("INFO");
            orderMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0.0);
            basketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0.0);
            submitPresenter = new SupplyAddPresenter(this, this);
            printPresenter = new SupplyRejectPresenter(this, this);
            // returnBasketMoney is still 0 here, since it is only set by a later basket event. For
            // example, goods 200 and baskets 30 give a total of 230.
            totalMoney = DecimalUtils.sum(new Double[]{orderMoney, basketMoney, returnBasketMoney});
            binding.ninthTextView.setText(DecimalUtils.formatNumber(totalMoney));
            // Starts with BML, which sets payableMoney to the full total and mlMoney to 0.
            applyRoundType(RoundType.BML);
            if (!hasBasketProduct && returnBaskets.isEmpty()) {
                binding.tenthTextView.setText("");
                binding.tenthTextView.setVisibility(View.GONE);
            } else {
                binding.tenthTextView.setText("\u8d27\u6b3e" + DecimalUtils.formatNumber(orderMoney));
                binding.tenthTextView.setVisibility(View.VISIBLE);
            }
            updateBasketInfo();
            // Posted rather than called directly, so the credit dialog or the unpaid selection
            // runs after initialization has finished.
            handler.post(this::initPayMode);
            return;
        }
        AppHelper.showDataErrorDialog(this);
    }

    /**
     * Also releases the submit guard, so the user can press OK again after the message.
     */
    @Override
    public void showAlert(String message) {
        showToastMessage(message);
        submitting = false;
        // A save that did not reach the server: 退筐恢复为正数, as onBizError does
        for (BasketItem basketItem : returnBaskets) {
            basketItem.setBasketCount(-basketItem.getBasketCount());
            basketItem.setBasketMoney(-basketItem.getBasketMoney());
        }
    }

    /**
     * Sets the rule and derives payableMoney from totalMoney, then mlMoney as the difference, and
     * writes mlMoney into the rounded-off field. Rules without a case leave payableMoney as it
     * was.
     */
    private void applyRoundType(RoundType roundType) {
        this.settlementType = roundType;
        updateEraseTypeText();
        switch (roundType) {
            case MF:
                // Rounding mode 1 is BigDecimal.ROUND_DOWN, which truncates to one decimal. For
                // example, 123.47 gives 123.4 and a rounded-off amount of 0.07.
                payableMoney = new BigDecimal(String.valueOf(totalMoney)).setScale(1, 1).doubleValue();
                break;
            case MJF:
                // Drops the fraction. For example, 123.47 gives 123 and a rounded-off amount of
                // 0.47.
                payableMoney = Math.floor(totalMoney);
                break;
            case MYJF:
                // Drops everything below tens. For example, 123.47 gives 120 and a rounded-off
                // amount of 3.47.
                payableMoney = Math.floor(totalMoney / 10.0) * 10.0;
                break;
            case BML:
            case CUSTOM:
                payableMoney = totalMoney;
                break;
            default:
                break;
        }
        // subtract2 is used so that the difference, like 0.07 above, is not written with binary
        // floating-point error.
        mlMoney = DecimalUtils.subtract2(totalMoney, payableMoney);
        binding.inputEditText.setText(DecimalUtils.formatNumber(mlMoney));
        zeroAllowed = payableMoney == 0.0;
    }

    /**
     * Static so the fast-click wrapper can call it with the activity passed in; all state is read
     * through activity.
     */
    private static final void onClickedBody(SupplySubmitActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            // The basket dialog gets the current products, money, return baskets and the
            // basket-allowed flag; its result comes back as an EVENT_HANDLE_SUPPLY_BASKET message.
            case R.id.toggle_basket:
                DialogUtils.showDialog(activity,
                        SupplyBasketDialogFragment.newInstance(activity.products, activity.orderMoney, activity.basketMoney,
                        activity.returnBaskets, activity.basketAllowed, false));
                break;
            case R.id.btnExtraYGMoney:
                activity.showRemarkDialog();
                break;
            case R.id.tv_erase:
                activity.clearInputFocus();
                activity.showEraseDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The CheckBox has already toggled itself when this runs, so isChecked is the new state.
     * Checking a box adds it as first or second mode; with two modes already selected, it replaces
     * the second. For example, with [A, B] selected, a click on C unchecks B and gives [A, C].
     */
    private void selectCombinedPayMode(CheckBox box, int id) {
        if (box.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, box);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, box);
            } else if (selectedBoxes.size() == 2) {
                // 替换第二种付款方式
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, box);
            }
        } else {
            // 已选中的付款方式不能取消
            for (int index = 0; index < selectedBoxes.size(); index++) {
                if (selectedBoxes.get(index).getId() == id) {
                    selectedBoxes.get(index).setChecked(true);
                }
            }
        }
        // selectedBoxes must be non-empty here, because get(0) is read.
        binding.sixthTextView.setText(selectedBoxes.get(0).getText());
        binding.sixthTextView.setHint(selectedBoxes.get(0).getHint());
        binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));
        // Only with two modes are both amount fields enabled and the keypad moved to the second
        // amount; with one mode, the second row is hidden and the first amount is locked.
        if (selectedBoxes.size() > 1) {
            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);
            binding.seventhTextView.setText(selectedBoxes.get(1).getText());
            binding.seventhTextView.setHint(selectedBoxes.get(1).getHint());
            binding.secondEditText.setText(StringUtils.defaultIfEmpty(binding.secondEditText.getText().toString(), "0"));
            binding.firstEditText.setEnabled(true);
            binding.secondEditText.setEnabled(true);
            keypad.attachEditTextAndFocus(binding.secondEditText, true);
        } else {
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);
            binding.firstEditText.setEnabled(false);
            keypad.bindSpecialKeyListener();
        }
    }

    /**
     * The chosen box is appended to selectedBoxes, which holds the first combined-pay mode
     * later.
     */
    private void selectPayMode(PayMode payType) {
        // Called from the credit dialog buttons, when selectedBoxes is still empty, so the chosen
        // box becomes index 0.
        payBoxes.get(payType.ordinal()).setChecked(true);
        binding.fifthTextView.setText(payBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setText(payBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setHint(payBoxes.get(payType.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(totalMoney));
        selectedBoxes.add(payBoxes.get(payType.ordinal()));
        binding.firstEditText.setEnabled(false);
        keypad.bindSpecialKeyListener();
    }

    /**
     * Save confirmation. The dialog cannot be cancelled; its button clears the product selection
     * and returns to MainActivity. Printing is queued as soon as the dialog is shown, using the
     * content stored by onDeleted.
     */
    @Override
    public void showDetail(SupplyOrder order) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("\u7cfb\u7edf\u63d0\u793a");
        builder.content("\u8fdb\u8d27\u6210\u529f");
        builder.positiveText("\u786e\u5b9a");
        builder.onPositive((dialog, action) -> {
            EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
            ActivityNavigator.backTo(this, MainActivity.class);
        });
        builder.cancelable(false);
        builder.build().show();
        PrinterFactory.create().queueSupplyOrder(order, printContent, DocMode.NORMAL);
    }

    /**
     * Restores the negated return baskets before anything else so a retry submits positive values
     * again.
     */
    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;
        // 退筐恢复为正数
        for (BasketItem basketItem : returnBaskets) {
            basketItem.setBasketCount(-basketItem.getBasketCount());
            basketItem.setBasketMoney(-basketItem.getBasketMoney());
        }
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        // The three sync error codes show a fixed dialog that clears the products and returns to
        // MainActivity. Any other code shows the server's message and keeps the user on this
        // screen.
        if (errorCode != ErrorCode.SYNC_OUT_ERROR && errorCode != ErrorCode.SYNC_OUT_STATE_ERROR
                && errorCode != ErrorCode.SYNC_OUT_RETRY_ERROR) {
            showAlertDialog(response.getMessage());
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("\u7cfb\u7edf\u63d0\u793a");
            builder.content("\u64cd\u4f5c\u5931\u8d25 \u8bf7\u91cd\u65b0\u64cd\u4f5c");
            builder.positiveText("\u786e\u5b9a");
            builder.onPositive((dialog, action) -> {
                EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                ActivityNavigator.backTo(this, MainActivity.class);
            });
            builder.cancelable(false);
            builder.build().show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_submit;
    }

    @Override
    public void showDetail(SupplyOrder order, String message) {}
}
