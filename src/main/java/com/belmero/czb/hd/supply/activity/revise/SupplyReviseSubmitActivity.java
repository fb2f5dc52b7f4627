/*
 * Resubmits a revised supply order: it works out the amount due, lets the user pick one or two
 * payment methods, a rounding-off amount and a remark, and then sends a new SupplyOrder through
 * SupplySubmitPresenter. The product list arrives as a sticky EventBus event. The original order,
 * ship info, return target and totals come from intent extras. Basket-update events can change the
 * amount later. initData derives payableMoney, and applyRounding turns it into payMoney and
 * mlMoney, which the keyboard's OK action validates and submits. Presenter callbacks then clear
 * the submitting flag, store the auth code, navigate and print, or undo the basket sign flip and
 * show error dialogs.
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
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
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
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.ActivitySupplySubmitBinding;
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
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyRejectPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplySubmitPresenter;
import com.belmero.czb.hd.basket.view.RecentSupplyDetailView;
import com.belmero.czb.hd.basket.view.SupplyErrorView;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the error view for the submit presenter and as the detail view for the reject
 * presenter, which is why both showDetail overloads and showError live here.
 */
public class SupplyReviseSubmitActivity extends BaseActivity<ActivitySupplySubmitBinding> implements SupplyErrorView, RecentSupplyDetailView {

    /**
     * Static description of the onClicked execution. onClicked turns it into a fresh join point on
     * every click, so the fast-click check can read the clicked View from its arguments.
     */
    private static JoinPoint.StaticPart onClickedJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds the signature of the public void onClicked(View) method once, in the static
     * initializer, for use by every later click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SupplyReviseSubmitActivity.java", SupplyReviseSubmitActivity.class);
        onClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.supply.activity.revise.SupplyReviseSubmitActivity",
                        "android.view.View", "view", "", "void"), 473);
    }

    /**
     * Sent as the order description. It starts as the original order's description, is rewritten
     * on each keystroke in the remark dialog, and becomes null when that dialog is cancelled.
     */
    private String remark;
    /**
     * Keyed by PayMode ordinal. SparseArray keeps its keys sorted, so every valueAt loop visits
     * the boxes in ordinal order, not in layout order.
     */
    private SparseArray<CheckBox> payCheckBoxes = new SparseArray<>(5);
    /**
     * One keyboard serves all three amount fields. Focus listeners and the pay-mode methods either
     * attach it to a field or switch it to bindSpecialKeyListener.
     */
    private CustomKeyboard numberKeyboard;
    /**
     * In combined mode, index 0 is the first method (sixthTextView and firstEditText) and index 1
     * the second (seventhTextView and secondEditText), with at most two entries. Single-mode setup
     * adds one box, and unticking combined pay empties the list.
     */
    List<CheckBox> selectedPayBoxes = new ArrayList<>();
    boolean combinedPay = false;
    /**
     * payableMoney is the amount due before rounding: totalMoney plus totalBasketMoney plus
     * basketMoney, where basketMoney is zero or negative.
     */
    private List<Product> products; private RoundType roundType; double payableMoney;
    /**
     * Minus the total money of returned baskets. For example, items worth 5 and 3 give 0 - 5 - 3 =
     * -8.
     */
    private double basketMoney;
    private double totalMoney; /* 货款 */
    private double totalBasketMoney; /* 篮子货款 */
    private SupplySubmitPresenter submitPresenter;
    private SupplyRejectPresenter detailPresenter;
    /**
     * skipMode picks the activity that showDetail and the rejected-state dialog open.
     */
    private SupplyShip shipInfo; private StockDetailTarget skipMode;
    /**
     * True when at least one product has its supply basket enabled. It controls the goods-money
     * label and the per-type basket summary.
     */
    private  boolean hasBasketProduct; /* 是否有启用篮子的商品 */
    /**
     * Holds positive counts and money while the screen is in use. submitSupply negates them in
     * place just before sending, and onBizError negates them back. A basket event replaces the
     * contents.
     */
    private List<BasketItem> basketItems = new ArrayList<>();
    /**
     * Set by the keyboard OK action. It is cleared on validation failure, showAlert, onBizError
     * and cancelled loading, so a started submit blocks further OK presses until one of these
     * runs.
     */
    private boolean submitting = false; // 防止重复提交
    private SupplyOrder supplyDoc;

    private boolean allowBasket;
    private String authCode;

    /**
     * Cancelling the loading indicator frees the OK action for another attempt.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    @Override
    public void showDetail(SupplyOrder supply, String authCode) {
    }

    @Override
    public void showError(SupplyOrder supply, String authCode) {
        // Kept so showDetail can pass it to the printer.
        this.authCode = authCode;
        // The order is reloaded by id through the detail presenter rather than used as passed in.
        detailPresenter.loadSupplies(supply.getId());
    }

    @Override
    public void showAlert(String message) {
        // A presenter alert also ends the submit, so the user can press OK again.
        showToastMessage(message);
        submitting = false;
    }

    /**
     * Clears the product selection, broadcasts the returned order, opens the skipMode target and
     * queues a REVISE print. The print uses the authCode stored by showError, which is still null
     * if showError never ran.
     */
    @Override
    public void showDetail(SupplyOrder supply) {
        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, supply));
        ActivityNavigator.start(this, skipMode.getClazz());
        PrinterFactory.create().queueSupplyOrder(supply, this.authCode, DocMode.REVISE);
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        // Basket items were negated by submitSupply. This loop restores them to positive so that a
        // retry negates them only once; for example, -2 becomes 2 again.
        submitting = false;
        // 篮子数据恢复为正值
        for (BasketItem item : basketItems) {
            item.setBasketCount(-item.getBasketCount());
            item.setBasketMoney(-item.getBasketMoney());
        }
        ErrorCode errorCode = ErrorCode.of(apiResponse.getCode());
        // Only the three sync-out codes get the state-aware dialogs. Every other code shows a
        // plain alert.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            Map<String, Object> others = apiResponse.getOthers();
            // The server may report the order's current state in the extra map. The cast expects a
            // boxed Integer there.
            if (others != null && !others.isEmpty() && others.get("state") != null) {
                final int state = (int) others.get("state");
                // The local copy takes the server state before it is broadcast, so listeners see
                // the new state.
                supplyDoc.setState(state);

                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_SUPPLY_DOC, supplyDoc));

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content(apiResponse.getMessage());
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    // 单据已被驳回
                    if (state == OrderState.REJECTED.code()) {
                        ActivityNavigator.start(SupplyReviseSubmitActivity.this, skipMode.getClazz());
                    } else if (state == OrderState.MODIFIED.code()) {
                        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_SUPPLY_DOC);
                        ActivityNavigator.start(SupplyReviseSubmitActivity.this, SupplyDocNetDetailActivity.class);
                    }
                });
                // The dialog cannot be dismissed without pressing the button, so the navigation
                // choice is always made.
                builder.cancelable(false);
                builder.build().show();

            } else {
                // When the server sends no state, the user is always sent to the network detail
                // screen.
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    ActivityNavigator.start(SupplyReviseSubmitActivity.this, SupplyDocNetDetailActivity.class);
                });
                builder.cancelable(false);
                builder.build().show();
            }
        } else {
            showAlertDialog(apiResponse.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_submit;
    }

    @Override
    protected void init() {

        // The tenant setting defaults to "1", and any other stored value hides the basket option.
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        binding.secondTextView.setVisibility(allowBasket ? View.VISIBLE : View.GONE);

        // Boxes are stored by PayMode ordinal, not by position on screen. Lookups such as
        // payCheckBoxes.get(PayMode.WZF.ordinal()) depend on this mapping.
        payCheckBoxes.put(PayMode.XJ.ordinal(), binding.fifthCheckBox);
        payCheckBoxes.put(PayMode.WZF.ordinal(), binding.fourthCheckBox);
        payCheckBoxes.put(PayMode.ZFB.ordinal(), binding.firstCheckBox);
        payCheckBoxes.put(PayMode.YLK.ordinal(), binding.thirdCheckBox);
        payCheckBoxes.put(PayMode.SZ.ordinal(), binding.secondCheckBox);

        numberKeyboard = new CustomKeyboard(this, binding.keyBoardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.firstEditText);

        // The guard is set before validation so that a second OK press during a running submit is
        // ignored. It is reset here only when validation fails.
        numberKeyboard.setOnOkClick(() -> {
            if (submitting) return;
            submitting = true;

            if (validatePayment()) {
                submitSupply();
            } else {
                submitting = false;
            }
        });

        // When combined pay has two methods, the first amount becomes editable with the keyboard.
        // In single mode, or with one combined method, the keyboard goes back to special-key mode.
        binding.firstEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!combinedPay) {
                    numberKeyboard.bindSpecialKeyListener();
                } else {
                    if (selectedPayBoxes.size() == 1) {
                        numberKeyboard.bindSpecialKeyListener();
                    } else {
                        numberKeyboard.attachEditTextAndFocus(binding.firstEditText, true);
                    }
                }
            }
        });
        binding.firstEditText.addTextChangedListener(payWatcher);

        binding.secondEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.secondEditText, true);
            }
        });

        binding.secondEditText.addTextChangedListener(combinedPayWatcher);

        binding.inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.inputEditText, true);
            }
        });

        // Pay boxes use plain listeners, so each click reaches onViewClicked after the CheckBox
        // has already toggled itself.
        binding.fifthCheckBox.setOnClickListener(this::onViewClicked);
        binding.fourthCheckBox.setOnClickListener(this::onViewClicked);
        binding.thirdCheckBox.setOnClickListener(this::onViewClicked);
        binding.secondCheckBox.setOnClickListener(this::onViewClicked);
        binding.firstCheckBox.setOnClickListener(this::onViewClicked);
    }

    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isChecked) {

        // The second method's label is reset and its hint emptied. validatePayment and
        // submitSupply read pay-mode codes from these hints.
        binding.seventhTextView.setText("选择支付方式");
        binding.seventhTextView.setHint("");
        clearInputFocus();

        if (isChecked) {
            binding.fifthTextView.setText("组合支付");
            combinedPay = true;
            selectedPayBoxes.clear();
            // In single mode only one box is ticked. The first ticked box in ordinal order becomes
            // the first combined method.
            for (int i = 0 ; i < payCheckBoxes.size(); i++) {
                CheckBox checkBox = payCheckBoxes.valueAt(i);
                if (checkBox.isChecked()) {
                    selectedPayBoxes.add(checkBox);
                    break;
                }
            }

            // This needs a ticked box to have been found above; otherwise get(0) has nothing to
            // return.
            binding.sixthTextView.setText(selectedPayBoxes.get(0).getText());
            binding.sixthTextView.setHint(selectedPayBoxes.get(0).getHint());

            // An empty amount becomes "0" so that validation sees a number.
            binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));

            numberKeyboard.bindSpecialKeyListener();
            // Both amounts stay locked until a second method is chosen in toggleCombinedPay.
            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);

            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);

        } else {
            combinedPay = false;
            binding.secondEditText.setText("");
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);

            // Leaving combined mode keeps only the first chosen method ticked and resets the
            // amount to the full payableMoney. This also needs selectedPayBoxes to hold at least
            // one box.
            for (int i = 0 ; i < payCheckBoxes.size(); i++) {
                CheckBox checkBox = payCheckBoxes.valueAt(i);

                if (checkBox.getId() == selectedPayBoxes.get(0).getId()) {
                    checkBox.setChecked(true);
                    binding.fifthTextView.setText(checkBox.getText());
                    binding.sixthTextView.setText(checkBox.getText());
                    binding.sixthTextView.setHint(checkBox.getHint());
                    binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
                } else {
                    checkBox.setChecked(false);
                }
            }

            selectedPayBoxes.clear();
            binding.firstEditText.setEnabled(false);
            binding.secondEditText.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }

    @OnClick({R.id.back_btn, R.id.tv_erase, R.id.toggle_basket, R.id.btnExtraYGMoney})
    public void onClicked(View view) {
        // Every click goes through the join point and the fast-click check instead of reaching
        // handleClick directly.
        JoinPoint joinPoint = Factory.makeJP(onClickedJoinPoint, this, this, view);
        checkFastClick(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // 快速重复点击时不处理
    private static final void checkFastClick(SupplyReviseSubmitActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            handleClick(activity, view, proceedingJoinPoint);
        }
    }

    /**
     * Static, so it reaches state only through the activity argument.
     */
    private static final void handleClick(SupplyReviseSubmitActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.back_btn:
                activity.finish();
                break;

            case R.id.toggle_basket:
                // The dialog gets the current products, totals and the live basketItems list. Its
                // event later feeds onEventMessage.
                DialogUtils.showDialog(activity, SupplyBasketDialogFragment.newInstance(activity.products, activity.totalMoney, activity.totalBasketMoney, activity.basketItems, activity.allowBasket, true));
                break;

            case R.id.tv_erase:
                // Focus is cleared before the dialog so that its listener can refocus the rounding
                // field.
                activity.clearInputFocus();
                activity.showEraseDialog();
                break;

            case R.id.btnExtraYGMoney:
                activity.showRemarkDialog();
                break;
        }
    }

    private boolean validatePayment() {

        // The payment hint holds the mode code, which AppHelper turns into the label shown in
        // error toasts.
        String payModeHint = binding.sixthTextView.getHint().toString();
        String payMode = AppHelper.getPayModeLabel(payModeHint);

        // 当金额为空 不允许结账
        Double money1 = StringUtils.parseDoubleObject(binding.firstEditText.getText().toString(), null);
        if (null == money1) {
            showToastMessage2(payMode + "金额不能为空");
            return false;
        }

        // A zero first amount is accepted only when rounding brought payMoney to exactly zero. For
        // example, payable 0.5 with MJF gives payMoney 0, so "0" passes.
        if (money1 == 0 && !isPayZero) {
            showToastMessage2(payMode + "金额不能为0");
            return false;
        }

        Double money2 = StringUtils.parseDoubleObject(binding.secondEditText.getText().toString(), null);

        if (combinedPay) {

            // Combined mode needs exactly two methods, and the second amount may not be empty or
            // zero, with no rounding exception.
            if (selectedPayBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }

            String payModeHint2 = binding.seventhTextView.getHint().toString();
            String payMode2 = AppHelper.getPayModeLabel(payModeHint2);

            // 当金额为空 不允许结账
            if (null == money2) {
                showToastMessage2(payMode2 + "金额不能为空");
                return false;
            }

            if (money2 == 0) {
                showToastMessage2(payMode2 + "金额不能为0");
                return false;
            }
        }

        return true;
    }

    /**
     * Watchers on the two payment amounts, each given this activity.
     */
    TextWatcher payWatcher = new SubmitFirstMoneyWatcher(this);

    TextWatcher combinedPayWatcher = new SubmitSecondMoneyWatcher(this);

    /**
     * payMoney is payableMoney minus mlMoney to two decimals. mlMoney is the rounded-off amount
     * sent as the order's mlMoney. isPayZero records whether payMoney is zero.
     */
    private double payMoney;
    private double mlMoney = 0;
    private boolean isPayZero = false;

    /**
     * Clearing focus on all inputs means the next tap fires a focus listener again and re-attaches
     * the keyboard.
     */
    private void clearInputFocus() {
        binding.inputEditText.clearFocus();
        binding.firstEditText.clearFocus();
        binding.secondEditText.clearFocus();
    }

    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);

        double mlMoneyIn = StringUtils.parseDouble(s.toString(), 0);
        // The rounding amount is capped at the smaller of goods money and payable. If that cap is
        // negative, the larger is used instead. For example, 100 and 92 give 92, while 10 and -5
        // give 10.
        double maxMlMoney = Math.min(totalMoney, payableMoney);
        if (maxMlMoney < 0) {
            maxMlMoney = Math.max(totalMoney, payableMoney);
        }

        if (mlMoneyIn > maxMlMoney) {
            // Replacing the text re-enters this callback with the capped value, and the cursor is
            // moved to the end.
            s.replace(0, s.length(), DecimalUtils.formatNumber(maxMlMoney));
            binding.inputEditText.setSelection(s.length());
            mlMoneyIn = maxMlMoney;
        }
        // 用应付减去抹零
        String payingMoney = DecimalUtils.subtractFixed2String(payableMoney, mlMoneyIn);
        // The first payment shows payable minus rounding; for example, 92.37 - 0.37 gives 92.00.
        binding.firstEditText.setText(payingMoney);

        // A value typed by hand switches the mode to CUSTOM. applyRounding sets mlMoney before
        // writing this field, so its own update arrives unchanged and keeps the chosen mode.
        if (this.mlMoney != mlMoneyIn) { // 如果输入的抹零有变化，最新的设置为自定义抹零
            if (this.roundType != RoundType.CUSTOM) {
                roundType = RoundType.CUSTOM;
                refreshRoundingView();
            }
        }

        mlMoney = mlMoneyIn;
        payMoney = DecimalUtils.subtract2(payableMoney, mlMoneyIn);

        isPayZero = (payMoney == 0);
    }

    public void onViewClicked(View view) {

        clearInputFocus();

        // In combined mode a click adds or replaces a method. Otherwise it acts like a radio
        // button.
        if (combinedPay) {
            toggleCombinedPay((CheckBox) view, view.getId());
        } else {
            selectSinglePay(view.getId());
        }
    }

    /**
     * Ticks only the clicked box, hides the second payment row and resets the amount to the full
     * payableMoney.
     */
    private void selectSinglePay(int viewId) {
        CheckBox cb = null;
        for (int i = 0 ; i < payCheckBoxes.size(); i++) {
            CheckBox checkBox = payCheckBoxes.valueAt(i);

            if (checkBox.getId() == viewId) {
                checkBox.setChecked(true);
                cb = checkBox;
            } else {
                checkBox.setChecked(false);
            }
        }
        binding.fifthConstraintLayout.setVisibility(View.GONE);

        if (cb != null) {
            binding.fifthTextView.setText(cb.getText().toString());
            binding.sixthTextView.setText(cb.getText().toString());
            binding.sixthTextView.setHint(cb.getHint());
        }
        binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
        binding.firstEditText.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * The CheckBox has already toggled when this runs. A ticked box is appended. With two methods
     * already chosen, the new one replaces index 1 and the old second box is unticked. For
     * example, ZFB, then YLK, then XJ leaves [ZFB, XJ].
     */
    private void toggleCombinedPay(CheckBox checkBox, int viewId) {
        if (checkBox.isChecked()) {
            if (selectedPayBoxes.size() == 0) selectedPayBoxes.add(0, checkBox);
            else if (selectedPayBoxes.size() == 1) selectedPayBoxes.add(1, checkBox);
            else if (selectedPayBoxes.size() == 2) { // 先去除一个
                selectedPayBoxes.get(1).setChecked(false);
                selectedPayBoxes.set(1, checkBox);
            }
        } else {
            // Unticking a chosen method ticks it again, so chosen methods can only be replaced,
            // never removed.
            for(int j = 0; j < selectedPayBoxes.size(); j++) {
                if (selectedPayBoxes.get(j).getId() == viewId){
                    selectedPayBoxes.get(j).setChecked(true); // 已选的支付方式不能取消
                }
            }
        }

        binding.sixthTextView.setText(selectedPayBoxes.get(0).getText());
        binding.sixthTextView.setHint(selectedPayBoxes.get(0).getHint());

        binding.firstEditText.setText(StringUtils.defaultIfEmpty(binding.firstEditText.getText().toString(), "0"));

        // Two methods show the second row, unlock both amounts and put the keyboard on the second
        // amount. One method hides the row and locks the amount.
        if (selectedPayBoxes.size() > 1) {
            binding.sixthTextView.setVisibility(View.VISIBLE);
            binding.fifthConstraintLayout.setVisibility(View.VISIBLE);

            binding.seventhTextView.setText(selectedPayBoxes.get(1).getText());
            binding.seventhTextView.setHint(selectedPayBoxes.get(1).getHint());

            binding.secondEditText.setText(StringUtils.defaultIfEmpty(binding.secondEditText.getText().toString(), "0"));

            binding.firstEditText.setEnabled(true);
            binding.secondEditText.setEnabled(true);

            numberKeyboard.attachEditTextAndFocus(binding.secondEditText, true);

        } else {
            binding.sixthTextView.setVisibility(View.GONE);
            binding.fifthConstraintLayout.setVisibility(View.GONE);

            binding.firstEditText.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands over the product list when initData registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(List<Product> messages) {
        this.products = messages;
        EventBus.getDefault().removeStickyEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.eventCode == BusEvent.EVENT_HANDLE_SUPPLY_BASKET) {
                // objects[0] is the new payable, objects[1] the basket money and objects[2] the
                // replacement basket list. The double casts unbox Double values.
                if (message.objects != null && message.objects.length != 0) {
                    clearInputFocus();
                    payableMoney = (double) message.objects[0];
                    binding.ninthTextView.setText(DecimalUtils.formatNumber(payableMoney));
                    basketMoney = (double) message.objects[1];
                    basketItems.clear();
                    basketItems.addAll((List<BasketItem>) message.objects[2]);

                    binding.sixthTextView2.setEnabled(true);
                    binding.inputEditText.setEnabled(true);
                    // A negative payable disables the rounding input and its label, as in
                    // initData.
                    if (payableMoney < 0) {
                        binding.sixthTextView2.setEnabled(false);
                        binding.inputEditText.setEnabled(false);
                        numberKeyboard.bindSpecialKeyListener();
                    }

                    if (hasBasketProduct || !basketItems.isEmpty()) {
                        binding.tenthTextView.setText("货款" + DecimalUtils.formatNumber(totalMoney));
                        binding.tenthTextView.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.tenthTextView.setText("");
                        binding.tenthTextView.setVisibility(View.GONE);
                    }

                    refreshBasketSummary();

                    // 更新抹零
                    if (mlMoney > Math.min(totalMoney, payableMoney)) {
                        applyRounding(RoundType.BML);
                    } else if (roundType != RoundType.CUSTOM) { // 自定义抹零则忽略
                        applyRounding(roundType);
                    }

                    binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));

                    // With two combined methods, focus returns to the second amount after the
                    // first is reset.
                    if (combinedPay && selectedPayBoxes.size() > 1) { // 多支付方式时 聚焦后面的输入框
                        numberKeyboard.attachEditTextAndFocus(binding.secondEditText, true);
                    }
                }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering delivers the sticky product list, so products can be checked right after.
        EventBus.getDefault().register(this);

        if (products == null || products.isEmpty()) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // One basket-enabled product is enough to set the flag.
        for (Product product : products) {
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                hasBasketProduct = true;
                break;
            }
        }

        supplyDoc = (SupplyOrder) getIntent().getSerializableExtra("SUPPLY");
        if (supplyDoc == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        basketMoney = 0;
        // Items that carry a product id are removed from the order's own list. The rest are made
        // positive and subtracted into basketMoney; for example, count -2 and money -6 become 2
        // and 6, and basketMoney becomes -6.
        if (supplyDoc.getBasketItemList() != null && !supplyDoc.getBasketItemList().isEmpty()) {

            final Iterator<BasketItem> iter = supplyDoc.getBasketItemList().iterator();

            while (iter.hasNext()) {
                final BasketItem basketItem = iter.next();

                // 去掉带商品id的篮子
                if (basketItem.getProductId() != null) {
                    iter.remove();
                }
                // 篮子数据全部转为正值
                else {
                    final Double rd = DecimalUtils.abs(basketItem.getBasketCount());
                    basketItem.setBasketCount(rd);

                    final Double rm = DecimalUtils.abs(basketItem.getBasketMoney());
                    basketItem.setBasketMoney(rm);

                    basketMoney = DecimalUtils.subtract2(basketMoney, basketItem.getBasketMoney());
                }
            }

            // The same BasketItem objects are shared with supplyDoc's list, so later sign flips
            // change both.
            basketItems.addAll(supplyDoc.getBasketItemList());
        }

        // Decides where showDetail navigates. When the extra is absent it defaults to
        // DOC_TO_DETAIL.
        skipMode = StockDetailTarget.of(getIntent().getIntExtra("SKIP_MODE", StockDetailTarget.DOC_TO_DETAIL.ordinal()));
        shipInfo = (SupplyShip) getIntent().getSerializableExtra("INFO");
        totalMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0);
        totalBasketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0);
        // For example, goods 100, basket goods 20 and returns -6 give a payable of 114.
        payableMoney = DecimalUtils.sum(totalMoney, totalBasketMoney, basketMoney);
        binding.ninthTextView.setText(DecimalUtils.formatNumber(payableMoney));

        // A non-empty remark tints the remark label and its edit icon from the start.
        remark = supplyDoc.getDescription();
        if (!TextUtils.isEmpty(remark)) {
            binding.thirdTextView.setTextColor(getResources().getColor(R.color.color_ADD8E6));
            Drawable tintDrawable = DrawableTinter.tintDrawable(getResources().getDrawable(R.drawable.icon_edit), getResources().getColor(R.color.color_ADD8E6));
            binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null);
        }

        // Begins with BML, so mlMoney is 0 and payMoney equals payableMoney.
        applyRounding(RoundType.BML);

        if (payableMoney < 0) {
            binding.sixthTextView2.setEnabled(false);
            binding.inputEditText.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
        if (hasBasketProduct || !basketItems.isEmpty()) {
            binding.tenthTextView.setText("货款" + DecimalUtils.formatNumber(totalMoney));
            binding.tenthTextView.setVisibility(View.VISIBLE);
        }
        else {
            binding.tenthTextView.setText("");
            binding.tenthTextView.setVisibility(View.GONE);
        }

        refreshBasketSummary();

        // Posted to the handler, so pay-mode setup and its dialog run after initData returns.
        handler.post(this::setupPayMode);

        // The presenters are created last. Both the OK action and showError depend on them.
        submitPresenter = new SupplySubmitPresenter(this, this);
        detailPresenter = new SupplyRejectPresenter(this, this);
    }

    /**
     * The pay mode is fixed without asking when the supplier code equals that literal or the
     * SUPPLIER_SQ permission is missing. Otherwise the user chooses in a dialog.
     */
    private void setupPayMode() {
        // 编码为0000 或者 无赊账权限时不能赊账
        if ("0000".equals(supplyDoc.getSupplierCode())
                || !PermissionUtils.hasPermission(false, Permission.SUPPLIER_SQ)) {
            applyCashPayOnly();
            return;
        } else {
            showCreditDialog();
        }
    }

    /**
     * Disables the SZ box and preselects WZF for the full payable, with the amount locked.
     */
    private void applyCashPayOnly() {
        payCheckBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payCheckBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedPayBoxes.add(payCheckBoxes.get(PayMode.WZF.ordinal()));
        binding.fifthTextView.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setText(payCheckBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.sixthTextView.setHint(payCheckBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
        binding.firstEditText.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    private void refreshRoundingView() {
        binding.seventhTextView2.setText(roundType.getDesc());
        // Both BML and CUSTOM hide the rounding-type label. The other types show their
        // description.
        if (roundType == RoundType.BML || roundType == RoundType.CUSTOM) {
            binding.seventhTextView2.setVisibility(View.GONE);
        } else {
            binding.seventhTextView2.setVisibility(View.VISIBLE);
        }
    }

    // 显示抹零确认框
    private void showEraseDialog() {
        // A null roundType opens the dialog with BML preselected. The chosen type is applied and
        // the keyboard moves to the rounding input.
        EraseDialogFragment eraseDialogFragment = EraseDialogFragment.newInstance((roundType == null ? RoundType.BML : roundType).name());
        eraseDialogFragment.setListener((title, moneyType) -> {
            applyRounding(moneyType);
            numberKeyboard.attachEditTextAndFocus(binding.inputEditText, true);
        });
        DialogUtils.showDialog(this, eraseDialogFragment);
    }

    private void showRemarkDialog() {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        // Cancelling clears the remark. The dismiss listener then always recolors the label:
        // tinted when a remark exists, grey otherwise.
        builder.onNegative((dialog, which) -> remark = null);
        builder.alwaysCallInputCallback();
        // Remarks are limited to 20 characters, and the callback updates remark on every change.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_edit);
            if (!TextUtils.isEmpty(remark)) {
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.color_ADD8E6));
                Drawable tintDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.color_ADD8E6));
                binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null);
            } else {
                binding.thirdTextView.setTextColor(getResources().getColor(R.color.color_606060));
                Drawable tintDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.color_606060));
                binding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null);
            }
        });
        final MaterialDialog dialog = builder.build();
        dialog.show();
    }

    private void refreshBasketSummary() {

        String basketSummaryLabel = "";

        if (hasBasketProduct) {
            // This local map shadows the basketItems field only inside the block. It totals basket
            // money per basket type id from products, in first-seen order.
            Map<String, BasketItem> basketItems = new LinkedHashMap<>();
            for (Product model : products) {
                if (NullableValues.getBooleanOrDefault(model.getEnableSupplyBasket(), false)) {
                    BasketItem item = basketItems.get(model.getTempSupplyBasketTypeId());
                    if (item == null) {
                        item = new BasketItem();
                        item.setBasketTypeId(model.getTempSupplyBasketTypeId());
                        item.setBasketTypeName(model.getBasketTypeName());
                    }
                    item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), model.getBasketMoney()));
                    basketItems.put(model.getTempSupplyBasketTypeId(), item);
                }
            }

            for (BasketItem model : basketItems.values()) {
                if (basketSummaryLabel.length() != 0) {
                    basketSummaryLabel += "  ";
                }
                basketSummaryLabel += model.getBasketTypeName() + DecimalUtils.formatNumber(model.getBasketMoney());
            }
        }

        // Outside the block, basketItems again means the field. Returned baskets are listed with
        // negated money, so a summary might read "A12  B-6".
        if (basketItems != null && !basketItems.isEmpty()) {
            for (BasketItem b : basketItems) {
                if (basketSummaryLabel.length() != 0) {
                    basketSummaryLabel += "  ";
                }
                basketSummaryLabel += b.getBasketTypeName() + DecimalUtils.formatNumber(-b.getBasketMoney());
            }
        }

        binding.eighthTextView2.setText(basketSummaryLabel.trim());
    }

    private void showCreditDialog() {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        builder.onPositive((dialog, which) -> selectPayMode(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((dialog, which) -> selectPayMode(PayMode.WZF));
        // The dialog cannot be dismissed, so one of the two pay modes is always chosen.
        builder.cancelable(false);
        final MaterialDialog dialog = builder.build();
        AppHelper.applyDialogButtonStyle(dialog);
        dialog.show();
    }

    /**
     * Ticks the given mode, sets the full payable as a locked amount and records the box as the
     * first selected method.
     */
    private void selectPayMode(PayMode payType) {
        payCheckBoxes.get(payType.ordinal()).setChecked(true);
        binding.fifthTextView.setText(payCheckBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setText(payCheckBoxes.get(payType.ordinal()).getText());
        binding.sixthTextView.setHint(payCheckBoxes.get(payType.ordinal()).getHint());
        binding.firstEditText.setText(DecimalUtils.formatNumber(payableMoney));
        selectedPayBoxes.add(payCheckBoxes.get(payType.ordinal()));
        binding.firstEditText.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    private void applyRounding(RoundType roundType) {
        this.roundType = roundType;
        refreshRoundingView();

        // For a payable of 123.45: MF gives 123.4 with rounding 0.05, MJF gives 123 with 0.45, and
        // MYJF gives 120 with 3.45. MF rounds toward zero, while the floor cases round toward
        // negative infinity, so -1.25 gives -1.2 under MF and -2 under MJF.
        switch (roundType) {
            case BML:
            case CUSTOM:
                payMoney = payableMoney; break;
            case MF:
                // Building the BigDecimal from the string form avoids binary double digits when
                // cutting to one decimal.
                payMoney = new BigDecimal(String.valueOf(payableMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue(); break;
            case MJF:
                payMoney = Math.floor(payableMoney); break;
            case MYJF:
                payMoney = Math.floor(payableMoney / 10d) * 10; break;
        }

        // mlMoney is updated before the field text is set, so the text-change callback sees no
        // difference and keeps this roundType.
        mlMoney = DecimalUtils.subtract2(payableMoney, payMoney);
        binding.inputEditText.setText(DecimalUtils.formatNumber(mlMoney));

        isPayZero = (payMoney == 0);
    }

    private void submitSupply() {

        // A new order is built that reuses the original order's id and supplier, always in NORMAL
        // state.
        SupplyOrder doc = new SupplyOrder();
        doc.setDocumentType(BillType.JH.name());
        doc.setSupplierId(supplyDoc.getSupplierId());
        doc.setId(supplyDoc.getId());

        // shipInfo comes from the INFO extra and must be present here.
        doc.setShipId(shipInfo.getId());
        doc.setCarNo(shipInfo.getCarNo());
        doc.setShipCarPhone(shipInfo.getMobilePhone());

        doc.setDescription(remark);

        List<SupplyOrderItem> productList = new ArrayList<>();
        for (Product model : products) {

            final SupplyOrderItem item = new SupplyOrderItem();
            item.setProductId(model.getId());

            item.setSupplyMode(model.getSupplyMode());

            final int supplyMode = NullableValues.getIntOrDefault(model.getSupplyMode(), 0);
            // Package-mode items keep their raw count and package weight. Other modes default a
            // missing count to 0.
            if (supplyMode == UnitType.PACKAGE.getV()) {
                item.setProductCount(model.getTempSupplyCount());
                item.setPackageWeight(model.getPackageWeight());
            } else {
                item.setProductCount(NullableValues.getDoubleOrDefault(model.getTempSupplyCount(), 0D));
            }

            item.setSupplyWeight(NullableValues.getDoubleOrDefault(model.getTempSupplyWeight(), 0D));
            item.setSupplyPrice(NullableValues.getDoubleOrDefault(model.getTempSupplyPrice(), 0D));

            productList.add(item);

            // Basket type, count and unit price are sent only for products with their supply
            // basket enabled.
            if (NullableValues.getBooleanOrDefault(model.getEnableSupplyBasket(), false)) {
                item.setBasketTypeId(model.getTempSupplyBasketTypeId());
                item.setBasketCount(model.getBasketCount());
                item.setUnitBasketPrice(model.getTempUnitSupplyBasketPrice());
            }
        }

        doc.setMlMoney(mlMoney);
        doc.setState(OrderState.NORMAL.code());
        doc.setProductList(productList);

        List<PaymentRecord> payList = new ArrayList<>(); // 支付数据
        final PaymentRecord payFirst = new PaymentRecord();
        // Each payment's mode is the hint of its label. The second payment is added only in
        // combined mode and only when its amount is not zero.
        payFirst.setPayMode(binding.sixthTextView.getHint().toString());
        payFirst.setMoney(StringUtils.parseDouble(binding.firstEditText.getText().toString(), 0d));
        payList.add(payFirst);

        if (combinedPay) {
            double payMode2Money = StringUtils.parseDouble(binding.secondEditText.getText().toString(), 0d);
            if(payMode2Money != 0d) {
                final PaymentRecord paySecond = new PaymentRecord();
                paySecond.setPayMode(binding.seventhTextView.getHint().toString());
                paySecond.setMoney(payMode2Money);
                payList.add(paySecond);
            }
        }

        doc.setPayList(payList); // 支付信息

        // Returned baskets are sent as negative values. onBizError flips them back if the server
        // rejects the submit.
        for (BasketItem item : basketItems) {
            final Double bc = item.getBasketCount();
            item.setBasketCount(-bc);

            final Double bm = item.getBasketMoney();
            item.setBasketMoney(-bm);
        }

        doc.setBasketItemList(basketItems);

        // The presenter reports back through showError, showAlert or onBizError, and those
        // callbacks clear submitting.
        submitPresenter.submitSupplies(doc);
    }
}
