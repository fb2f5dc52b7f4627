/*
 * Shows a dialog that records payment for one basket item owed by a customer, then saves it as a
 * new sale or updates an existing one. A single pay mode fills the first amount row with the
 * total. Combined mode lets the user pick two modes and enter each amount. selectedBoxes holds the
 * chosen boxes in row order, index 0 for the first row and 1 for the second, and combinedPay
 * selects which set of rules applies. On submit, validateSubmit checks the amounts and the
 * customer's credit limit, submitSale builds the Sale for SalePresenter, and onSaleRemarkChanged
 * posts bus events, queues a print and closes the dialog. The submitting flag blocks double
 * submits and is cleared by each failure path and by the loading-cancel event.
 */
package com.belmero.czb.hd.basket.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.databinding.DialogBasketBinding;
import com.belmero.czb.hd.basket.presenter.SalePresenter;
import com.belmero.czb.hd.shared.callback.SaleRemarkListener;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the SalePresenter's view through the loading, toast, alert and error callbacks
 * below, and receives the saved sale through SaleRemarkListener.
 */
public class BasketDialogFragment extends BaseDialogFragment<DialogBasketBinding> implements SaleRemarkListener {

    /**
     * Created in initData only when both the customer and the basket item are present; submitSale
     * calls it without a null check.
     */
    private SalePresenter presenter;

    private Vip vip;
    /**
     * Loaded from the first TenantInfoDao record; while it is null, onPaymentChecked skips the
     * amount checks and QR popup but still updates the selection.
     */
    private TenantInfo tenantInfo;
    private BasketItem basketItem; // 篮子对象
    /**
     * Seeded from the existing sale's description in revise mode, edited through the title dialog,
     * and sent as the new sale's description.
     */
    private String remark;

    // 支付方式的CheckBox，按PayMode的序号存放
    private SparseArray<CheckBox> checkBoxes = new SparseArray<>(5);
    // 实收方式 在输入框0 则为A 1则为B
    List<CheckBox> selectedBoxes = new ArrayList<>();

    /**
     * True while the combined-pay switch is on; decides which amount fields are read and how a
     * checkbox tap changes selectedBoxes.
     */
    boolean combinedPay = false;   // 是否组合支付
    /**
     * Amount due, shown in the header and copied into the first amount field whenever a single pay
     * mode is chosen.
     */
    double totalMoney;     // 开单总额
    /**
     * When true, toggling the switch only flips combinedPay and the field states, and
     * validateSubmit accepts a combined payment without checking the second row.
     */
    private boolean skipSplit = false;   // 跳过组合支付的校验与切换

    /**
     * Attached in initViews to the first and second amount fields; both watchers get this
     * fragment.
     */
    TextWatcher firstFieldWatcher = new BasketDialogFirstFieldWatcher(this);
    TextWatcher secondFieldWatcher = new BasketDialogSecondFieldWatcher(this);

    /**
     * True when a Sale was passed in, which makes submit call updateSale with that sale's id and
     * makes the success path post revise events.
     */
    private boolean reviseMode;
    private Sale sale;
    /**
     * Set before validation and submit, and cleared on validation failure, alerts, business errors
     * and the loading-cancel event, so a second submit tap is ignored while one is in flight.
     */
    private boolean submitting = false;

    /**
     * Stops a second QR popup from opening while one is on screen; the popup's dismiss listener
     * clears it.
     */
    private boolean imagePopupShowing = false;

    /**
     * The sale may be null for a new record; only its presence decides revise mode when the
     * arguments are read.
     */
    public static BasketDialogFragment newInstance(Vip vip, BasketItem basketItem,
                                                   double totalMoney, Sale sale) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIP", vip);
        bundle.putSerializable("BASKET_ITEM", basketItem);
        bundle.putDouble("TOTAL_MONEY", totalMoney);
        bundle.putSerializable("SALE", sale);

        BasketDialogFragment fragment = new BasketDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (null != arguments) {
            this.vip = (Vip) arguments.getSerializable("VIP");
            this.basketItem = (BasketItem) arguments.getSerializable("BASKET_ITEM");
            this.totalMoney = arguments.getDouble("TOTAL_MONEY");
            this.sale = (Sale) arguments.getSerializable("SALE");
            // The revise-mode flag depends only on whether the sale argument was present, not on
            // its contents.
            this.reviseMode = null != sale;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket;
    }

    @Override
    public void initViews() {
        // 进行数值初始化操作
        checkBoxes.put(PayMode.XJ.ordinal(), binding.packageCheckBox);
        // Boxes are keyed by PayMode ordinal, so lookups go by enum and iteration follows ordinal
        // order.
        checkBoxes.put(PayMode.WZF.ordinal(), binding.urgentCheckBox);
        checkBoxes.put(PayMode.ZFB.ordinal(), binding.discountCheckBox);
        checkBoxes.put(PayMode.YLK.ordinal(), binding.freightCheckBox);
        checkBoxes.put(PayMode.SZ.ordinal(), binding.taxCheckBox);

        binding.quantityEditText.addTextChangedListener(firstFieldWatcher);
        binding.priceEditText.addTextChangedListener(secondFieldWatcher);

        // Every one of the five pay-mode boxes routes its click to onPaymentChecked, so single and
        // combined selection share one handler.
        binding.packageCheckBox.setOnClickListener(this::onPaymentChecked);
        binding.urgentCheckBox.setOnClickListener(this::onPaymentChecked);
        binding.freightCheckBox.setOnClickListener(this::onPaymentChecked);
        binding.taxCheckBox.setOnClickListener(this::onPaymentChecked);
        binding.discountCheckBox.setOnClickListener(this::onPaymentChecked);

        // Print-after-save defaults to on and each toggle is stored at once under the basket print
        // key, so the choice carries over to the next dialog.
        binding.printCheckBox.setChecked(SpUtils.getBoolean(PrintType.BASKET.getSpKey(), true));
        binding.printCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtils.put(PrintType.BASKET.getSpKey(), Boolean.valueOf(isChecked)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration happens before the data check, so onDestroy's unregister also matches the
        // error-dialog path.
        EventBus.getDefault().register(this);
        if (vip != null && basketItem != null) {
            binding.basketMoneyTextView.setText(DecimalUtils.formatNumber(totalMoney));
            tenantInfo = TenantInfoDao.getInstance().findFirst();
            // Posted rather than called inline, so any dialog it opens is shown from a later
            // message on the handler's queue.
            handler.post(() -> initPayType());
            if (reviseMode) {
                remark = sale.getDescription();
                updateRemarkBackground();
            }
            presenter = new SalePresenter(this, activity);
            return;
        }
        // Without a customer or basket item nothing else is set up; the error dialog's callback
        // closes this fragment.
        AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
    }

    // 有开单金额且非散客时，允许赊账的客户先询问是否赊账
    private void initPayType() {
        // A total of 0, or the customer code "0000", skips the credit question even for customers
        // that allow credit.
        if (totalMoney != 0 && !"0000".equals(vip.getVipCode())) {
            if (vip.getAllowCredit()) {
                showCreditDialog();
            } else {
                selectDefaultPayType();
            }
        } else {
            selectDefaultPayType();
        }
    }

    /**
     * Unlike selectPayType, this disables the credit box, so a customer who was not offered credit
     * cannot pick it later.
     */
    private void selectDefaultPayType() {
        checkBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        checkBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        // This becomes the only entry in selectedBoxes, which later code reads at index 0 as the
        // first row's pay mode.
        selectedBoxes.add(checkBoxes.get(PayMode.WZF.ordinal()));
        binding.totalTextView.setText(checkBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.totalTextView.setHint(checkBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.quantityEditText.setEnabled(false);
    }

    private void showCreditDialog() {
        // Not cancelable, so the dialog closes only through one of its two buttons, and each
        // button selects a pay mode.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        builder.onPositive((dialog, which) -> selectPayType(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((dialog, which) -> selectPayType(PayMode.WZF));
        builder.cancelable(false);
        MaterialDialog dialog = builder.build();
        AppHelper.applyDialogButtonStyle(dialog);
        dialog.show();
    }

    /**
     * Checks the chosen box, puts its label and hint on the first row, fills that row with the
     * total and locks it; the credit box stays enabled.
     */
    private void selectPayType(PayMode payType) {
        checkBoxes.get(payType.ordinal()).setChecked(true);
        binding.totalTextView.setText(checkBoxes.get(payType.ordinal()).getText());
        binding.totalTextView.setHint(checkBoxes.get(payType.ordinal()).getHint());
        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
        selectedBoxes.add(checkBoxes.get(payType.ordinal()));
        binding.quantityEditText.setEnabled(false);
    }

    // 点击防抖：经切面判断，快速重复点击时不执行
    @OnClick({R.id.shut_view, R.id.cancel_button, R.id.submit_button, R.id.title_view})
    public void onViewClicked(View v) {
        // The click is wrapped as a join point holding this fragment and the view, then passed to
        // the FastClickAspect advice instead of running the switch directly.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onViewClicked_aroundBody1$advice(this, v, joinPoint, FastClickAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClicked_aroundBody1$advice(BasketDialogFragment fragment, View v,
            JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The first View among the join point's arguments is the one tested for a repeated tap; if
        // no argument is a View, null is passed to isFastClick.
        View target = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                target = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(target)) {
            onViewClicked_aroundBody0(fragment, v, proceedingJoinPoint);
        }
    }

    private static final void onViewClicked_aroundBody0(BasketDialogFragment fragment, View v,
            JoinPoint joinPoint) {
        switch (v.getId()) {
            // Falls through to the cancel case, so tapping the close view and tapping cancel both
            // just dismiss.
            case R.id.shut_view:
                // 关闭页面
            case R.id.cancel_button:
                fragment.dismissAllowingStateLoss();
                break;
            case R.id.submit_button:
                if (fragment.submitting) {
                    return;
                }
                fragment.submitting = true;
                // When the credit-limit dialog opens, validateSubmit returns false and the flag is
                // cleared here; that dialog's confirm button sets it again before it submits.
                if (fragment.validateSubmit()) {
                    fragment.submitSale();
                } else {
                    fragment.submitting = false;
                }
                break;
            case R.id.title_view: {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.activity);
                builder.title("填写备注");
                builder.positiveText("确定");
                builder.negativeText("取消");
                builder.onNegative((dialog, which) -> fragment.remark = null);
                // With the input callback called on each edit, remark follows the text as it is
                // typed, so confirm needs no handler; only cancel resets it to null.
                builder.alwaysCallInputCallback();
                builder.inputRange(0, 20);
                builder.input("备注", fragment.remark, (dialog, input) -> fragment.remark = input.toString());
                // Runs on every close, whether by confirm, cancel or outside tap, so the title
                // background always matches the final remark.
                builder.dismissListener((DialogInterface.OnDismissListener) di -> fragment.updateRemarkBackground());
                builder.build().show();
                break;
            }
            default:
                break;
        }
    }

    private void updateRemarkBackground() {
        // A null or empty remark both count as no remark.
        if (!TextUtils.isEmpty(remark)) {
            binding.titleView.setBackgroundResource(R.drawable.rounder_order_remarked_title);
        } else {
            binding.titleView.setBackgroundResource(R.drawable.rounder_order_unremarked_title);
        }
    }

    /* * 切换是否组合支付 1+1
     * @param multiPay 是否开启组合支付
     */
    @OnCheckedChanged(R.id.multi_state_switcher)
    public void onCheckChanged(boolean multiPay) {
        // Focus is cleared first so neither amount field keeps focus while their values and
        // enabled states are rewritten.
        clearEditFocus();

        if (multiPay) {   // 1 + 1
            this.combinedPay = true;
            if (!skipSplit) {
                // The list is rebuilt from the first checked box in ascending PayMode ordinal
                // order. At least one box must be checked, or get(0) below fails.
                selectedBoxes.clear();
                // Box order follows ascending PayMode ordinals, so if the credit box and another
                // box were both checked, the one with the lower ordinal is kept.
                for (int n = 0; n < checkBoxes.size(); ++n) {
                    CheckBox cb = checkBoxes.valueAt(n);
                    if (cb.isChecked()) {
                        selectedBoxes.add(cb);
                        break;
                    }
                }
                binding.totalTextView.setText(selectedBoxes.get(0).getText());
                binding.totalTextView.setHint(selectedBoxes.get(0).getHint());
                binding.quantityEditText.setText(
                        StringUtils.defaultIfEmpty(binding.quantityEditText.getText().toString(), "0"));
                // Both fields stay locked until updateSelectedBoxes adds a second mode and unlocks
                // them.
                binding.quantityEditText.setEnabled(false);
                binding.priceEditText.setEnabled(false);
            }
        } else {  // 1/2
            this.combinedPay = false;
            // The second amount is set to 0 so that validateSubmit, which adds both fields, counts
            // only the first row in single mode.
            binding.priceEditText.setText(String.valueOf(0));

            if (!skipSplit) {  // 取消1+1 标识切换至1/2收款识别
                binding.summaryContainer.setVisibility(View.GONE);
                for (int n = 0; n < checkBoxes.size(); n++) {
                    CheckBox cb = checkBoxes.valueAt(n);
                    // Boxes are matched by view id against the first selected box; every other box
                    // is unchecked, so only the first row's mode survives the switch back.
                    if (cb.getId() == selectedBoxes.get(0).getId()) {
                        cb.setChecked(true);
                        binding.totalTextView.setText(cb.getText());
                        binding.totalTextView.setHint(cb.getHint());
                        // 组合->单独模式，需将总金额填写进首收款金额
                        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
                    } else {
                        cb.setChecked(false);
                    }
                }
                // The list is cut down to its first entry, dropping any second mode picked while
                // combined.
                CheckBox kept = selectedBoxes.get(0);
                selectedBoxes.clear();
                selectedBoxes.add(kept);
            }
            binding.quantityEditText.setEnabled(false);
            binding.priceEditText.setEnabled(false);
        }
    }

    private void clearEditFocus() {
        binding.quantityEditText.clearFocus();
        binding.priceEditText.clearFocus();
    }

    // 接收收款方式的Box 查看是否显示收款码对话框
    public void onPaymentChecked(View view) {
        clearEditFocus();

        CheckBox cb = (CheckBox) view;
        try {

            if (tenantInfo == null) return;

            if (cb.isChecked()) return;

            String amount;
            // In combined mode with two modes chosen, the tapped box's hint is matched against
            // each selected box's hint to pick its row's field; if neither matches, the amount
            // stays empty and the "please fill in" toast appears.
            if (!combinedPay) {
                amount = binding.quantityEditText.getText().toString();
            } else {
                amount = "";
                if (selectedBoxes.size() > 1) {
                    CheckBox selectA = selectedBoxes.get(0);
                    if (cb.getHint().equals(selectA.getHint())) {
                        amount = binding.quantityEditText.getText().toString();
                    }

                    CheckBox selectB = selectedBoxes.get(1);
                    if (cb.getHint().equals(selectB.getHint())) {
                        amount = binding.priceEditText.getText().toString();
                    }
                } else {
                    amount = binding.quantityEditText.getText().toString();
                }
            }
            // A blank or unparsable amount yields null and a prompt naming the tapped pay mode.
            Double money = StringUtils.parseDoubleObject(amount, null);
            if (money == null) {
                showToastMessage2("请填写" + cb.getText() + "金额");
                return;
            }

            // The Double is unboxed and compared numerically, so 0.0 takes the "cannot be 0"
            // branch.
            if (money != 0L) {
                String qrUrl = "";
                // Only three box ids can supply a QR link, each only if the tenant has set it; any
                // other box leaves the URL empty and no popup appears.
                switch (view.getId()) {
                    case R.id.check_box1: // 支付宝
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                            qrUrl = tenantInfo.getPersonalAlipayCodeLinkUrl();
                        }
                        break;
                    case R.id.check_box3: // 银联卡
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                            qrUrl = tenantInfo.getPersonalYlkCodeLinkUrl();
                        }
                        break;
                    case R.id.check_box4: // 微信
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                            qrUrl = tenantInfo.getPersonalWechatCodeLinkUrl();
                        }
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(qrUrl)) {
                    if (!imagePopupShowing) {
                        imagePopupShowing = true;
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                        builder.customView(R.layout.dialog_image_view, false);
                        builder.dismissListener((DialogInterface.OnDismissListener) dialogInterface -> imagePopupShowing = false);
                        MaterialDialog dialog = builder.build();
                        // The popup is shown only when the custom layout was inflated; if it was
                        // not, the open flag stays set because the dismiss listener never runs.
                        if (null != dialog.getCustomView()) {
                            View v = dialog.getCustomView();
                            ((TextView) v.findViewById(R.id.text)).setText(cb.getText() + "收款: " + amount);
                            ImageView iv = (ImageView) v.findViewById(R.id.image_view);
                            // The image gets a minimum height of half the screen height, e.g. 540
                            // px on a 1080 px tall screen.
                            iv.setMinimumHeight(ScreenUtils.getScreenHeight(activity) / 2);
                            ImageLoader.loadImage(activity, qrUrl, iv);
                            dialog.show();
                        }
                    }
                }
            } else {
                showToastMessage2("金额不能为0");
            }
        } finally {
            // Runs even after the early returns above, so each tap updates the selection whether
            // or not the popup or a toast was shown.
            if (combinedPay) {
                updateSelectedBoxes(cb, view.getId());
            } else {
                updateSingleSelection(view.getId());
            }
        }
    }

    /**
     * Keeps at most two entries. A newly checked box fills the first free slot, and a third box
     * replaces the second and unchecks it. For example, with [A, B] selected, tapping C gives [A,
     * C] and B is unchecked. Tapping a box already in the list checks it again, so a chosen mode
     * can only be replaced, never just removed.
     */
    private void updateSelectedBoxes(CheckBox cb, int viewId) {
        if (cb.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, cb);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, cb);
            } else if (selectedBoxes.size() == 2) {
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, cb);
            }
        } else {
            for (int i = 0; i < selectedBoxes.size(); ++i) {
                if (selectedBoxes.get(i).getId() == viewId) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }

        // The first row always shows entry 0, so the list must not be empty at this point.
        binding.totalTextView.setText(selectedBoxes.get(0).getText());
        binding.totalTextView.setHint(selectedBoxes.get(0).getHint());
        binding.quantityEditText.setText(
                StringUtils.defaultIfEmpty(binding.quantityEditText.getText().toString(), "0"));
        // Only with two modes are both fields unlocked; focus moves to the second field so its
        // amount can be typed next.
        if (selectedBoxes.size() > 1) {
            // 让第二行显示出来
            binding.summaryContainer.setVisibility(View.VISIBLE);
            binding.countTextView.setText(selectedBoxes.get(1).getText());
            binding.countTextView.setHint(selectedBoxes.get(1).getHint());
            binding.priceEditText.setText(
                    StringUtils.defaultIfEmpty(binding.priceEditText.getText().toString(), "0"));
            binding.quantityEditText.setEnabled(true);
            binding.priceEditText.setEnabled(true);
            binding.priceEditText.requestFocus();
        } else {
            binding.quantityEditText.setEnabled(false);
            binding.quantityEditText.clearFocus();
            binding.summaryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly the tapped box ends up checked and becomes the only entry in selectedBoxes. If the
     * id matches no box, the list is left as it was.
     */
    private void updateSingleSelection(int viewId) {
        CheckBox selected = null;
        for (int n = 0; n < checkBoxes.size(); ++n) {
            CheckBox cb = checkBoxes.valueAt(n);
            if (cb.getId() == viewId) {
                cb.setChecked(true);
                selected = cb;
            } else {
                cb.setChecked(false);
            }
        }

        binding.summaryContainer.setVisibility(View.GONE);
        if (null != selected) {
            selectedBoxes.clear();
            selectedBoxes.add(selected);
            binding.totalTextView.setText(selected.getText().toString());
            binding.totalTextView.setHint(selected.getHint());
        }

        // In single mode the first row always holds the full total and cannot be edited.
        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.quantityEditText.setEnabled(false);
    }

    // 检查实收和应收的金额是否正确
    private boolean validateSubmit() {
        if (totalMoney == 0) { // 总金额为0，直接让它走流程
            return true;
        }

        // 先检查第一项
        String firstPayMode = AppHelper.getPayModeLabel(binding.totalTextView.getHint().toString());
        // The first row's amount is read from the first field, and its label for messages comes
        // from the first row's hint.
        Double financial_a = StringUtils.parseDoubleObject(
                binding.quantityEditText.getText().toString(), null);
        if (financial_a == null) {
            showToastMessage2(firstPayMode + "金额不能为空");
            return false;
        }
        if (financial_a == 0L) {       // 当第一项实收金额 ==0 时
            showToastMessage2(firstPayMode + "金额不能为0");
            return false;
        }

        // 再检查第二项
        // 注意 combinedPay=false的情况下第二项金额为切换时写入的0
        Double financial_b = StringUtils.parseDoubleObject(binding.priceEditText.getText().toString(), null);
        if (combinedPay) {
            // Further combined-mode checks are skipped, including the sum and credit-limit checks
            // below.
            if (skipSplit) return true;
            // 检查当只开启组合支付却只选了一项的情况
            if (selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }
            String secondPayMode = AppHelper.getPayModeLabel(binding.countTextView.getHint().toString());
            // 组合支付却第二项金额为空或 ==0
            if (financial_b == null) {
                showToastMessage2(secondPayMode + "金额不能为空");
                return false;
            }
            if (financial_b == 0L) {
                showToastMessage2(secondPayMode + "金额不能为0");
                return false;
            }
        }
        // Both rows are added, e.g. a total of 100 paid as 60 plus 40 gives 100 and passes, while
        // 60 plus 30 gives 90 and is rejected.
        double finInt = DecimalUtils.add2(financial_a, financial_b);
        if (finInt < totalMoney) { // 如果实收金额小于开单应收金额
            showToastMessage2("收款金额不能小于押筐金额");
            return false;
        }

        // The credit box is found by comparing its hint with the PayMode.SZ name. The hints must
        // hold PayMode names, and those same hints are sent as the pay mode.
        int zzIndex = -1;
        for (int i = 0; i < selectedBoxes.size(); ++i) {
            CheckBox cb = selectedBoxes.get(i);
            if (PayMode.SZ.name().equals(cb.getHint().toString())) {
                zzIndex = i;
                break;
            }
        }
        // The credit box's position in selectedBoxes decides which row's amount counts as credit:
        // index 0 uses the first field and index 1 the second.
        if (zzIndex != -1) {
            Double zzMoney;
            if (zzIndex == 0) {
                zzMoney = financial_a;
            } else if (zzIndex == 1) {
                zzMoney = financial_b;
            } else {
                zzMoney = 0.0;
            }
            double vipMaxCredit = NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0.0);
            // A missing or zero maximum credit means the limit is not checked at all.
            if (vipMaxCredit != 0L) {
                // The negated balance plus the new credit is compared with the limit. For example,
                // a balance of -300 plus 50 of credit gives 350, which is over a limit of 320, so
                // the user must confirm.
                if (DecimalUtils.add2(-vip.getAccountBalance(), zzMoney) > vip.getMaxCredit()) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("当前客户赊账已超过设置上限 是否继续？");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> {
                        submitting = true;
                        // Confirming bypasses the remaining validation and submits directly, with
                        // the guard set again.
                        submitSale();
                    });
                    builder.negativeText("取消");
                    builder.onNegative((dialog, which) -> submitting = false);
                    builder.cancelable(false);
                    builder.build().show();
                    return false;
                }
            }
        }
        return true;
    }

    // 提交开单数据
    private void submitSale() {
        // Pay modes come from the row hints, which the submit path sends as pay mode names.
        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord payment = new PaymentRecord();
        payment.setPayMode(binding.totalTextView.getHint().toString());
        payment.setMoney(StringUtils.parseDouble(binding.quantityEditText.getText().toString(), 0.0));
        payList.add(payment);

        String modes = "" + payment.getPayMode();

        // A second record is added only in combined mode with a non-zero second amount. The modes
        // string joins the names with a comma, e.g. "WZF,SZ", or holds just the first name.
        if (combinedPay) {
            double money = StringUtils.parseDouble(binding.priceEditText.getText().toString(), 0.0);
            if (money != 0.0) {
                payment = new PaymentRecord();
                payment.setPayMode(binding.countTextView.getHint().toString());
                payment.setMoney(money);
                payList.add(payment);

                modes += "," + payment.getPayMode();
            }
        }

        List<BasketItem> basketItemList = new ArrayList<>();
        basketItemList.add(basketItem);

        Sale newSale = new Sale();
        newSale.setDocumentType(BillType.SY.name());
        newSale.setVipId(vip.getId());
        newSale.setBasketItemList(basketItemList);
        newSale.setPayList(payList);
        newSale.setPayModes(modes);
        newSale.setDescription(remark);
        // Count and money are taken from the basket item, not from the dialog's total field or the
        // entered amounts.
        newSale.setTotalCount(basketItem.getBasketCount());
        newSale.setTotalMoney(basketItem.getBasketMoney());
        newSale.setState(OrderState.NORMAL.code());
        newSale.setVipName(vip.getVipName());
        // A revision keeps the original sale's id so the presenter updates that record instead of
        // creating a new one.
        if (reviseMode) {
            newSale.setId(sale.getId());
            presenter.updateSale(newSale);
        } else {
            presenter.saveSale(newSale);
        }
    }


    /**
     * Static descriptor of onViewClicked as a method-execution join point; it is built once in the
     * static initializer and used for each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initJoinPoints() {
        Factory factory = new Factory("BasketDialogFragment.java", BasketDialogFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onViewClicked", "com.belmero.czb.hd.basket.fragment.BasketDialogFragment",
                "android.view.View", "view", "", "void"), 247);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the start of initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // Allows another submit attempt after the user cancels the loading indicator.
        if (busEvent == BusEvent.EVENT_LOADING_CANCEL) {
            this.submitting = false;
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
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }

    /**
     * Shows the message as a toast and re-enables submitting.
     */
    @Override
    public void showAlert(String msg) {
        showToastMessage(msg);
        submitting = false;
    }

    /**
     * The three sync-out error codes show a non-cancelable notice whose button closes this dialog;
     * any other code shows the server message and the dialog stays open for another attempt.
     */
    @Override
    public void onBizError(ApiResponse rst) {
        submitting = false;
        ErrorCode errorCode = ErrorCode.of(rst.getCode());
        if (errorCode == ErrorCode.SYNC_OUT_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_STATE_ERROR ||
                errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> dismissAllowingStateLoss());
            builder.cancelable(false);
            builder.build().show();
        } else {
            showAlertDialog(rst.getMessage());
        }
    }

    @Override
    public void onSaleRemarkChanged(Sale sale, String printer) {
        if (reviseMode) {
            // In revise mode the held sale takes the returned basket item list and is passed with
            // the returned sale to ProductCopier.copy. The held sale is then the one posted on the
            // bus and printed as a revision.
            this.sale.setBasketItemList(sale.getBasketItemList());
            ProductCopier.copy(this.sale, sale);

            EventBus.getDefault().post(BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, this.sale));

            PrinterFactory.create().queueSaleBasket(this.sale, printer, DocMode.REVISE);
        } else {
            // A new sale is printed from the returned object as a normal document after the
            // success event is posted.
            EventBus.getDefault().post(BusEvent.EVENT_BASKET_OPR_SUCCESS);
            PrinterFactory.create().queueSaleBasket(sale, printer, DocMode.NORMAL);
        }

        this.dismissAllowingStateLoss();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Window window = (null != dialog) ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog window is sized to 60% of the screen width, e.g. 1152 px on a 1920 px
            // wide screen; the height is left unchanged.
            params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.6);
            window.setAttributes(params);
        }
    }
}
