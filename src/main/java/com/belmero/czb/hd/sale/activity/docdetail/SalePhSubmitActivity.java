/*
 * Runs the checkout screen for a sale document passed in the intent: it works out the amount due,
 * applies a rounding-off amount, takes one payment mode or two combined, and submits the sale.
 * initData reads tenant flags, intent extras and the customer, then asks the checkout presenter
 * for expense types; onSzItemsLoaded and bus events from the expense dialog recompute
 * payableMoney, payMoney and mlMoney and refresh the labels. Pay-mode checkboxes feed
 * selectedPayBoxes, whose order maps to the first and second amount inputs. The keyboard's OK key
 * validates and submits; on success the saved sale is reloaded, printed and the app navigates on,
 * while failures undo the basket sign flip and clear the submitting flag.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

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
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.enums.SalePhTarget;
import com.belmero.czb.hd.databinding.ActivitySaleSubmitBinding;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgSelectDialogFragment;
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
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the checkout view and the detail view, so one presenter submits the sale and the
 * other reloads it for printing.
 */
public class SalePhSubmitActivity extends BaseActivity<ActivitySaleSubmitBinding> implements SaleView, SaleDetailView {

    /**
     * The document from the "DATA" extra; its product lines become the submitted detail lines.
     */
    private Sale saleDoc;

    /**
     * Sales guide chosen through the guide dialog; cleared by the field's clear button and sent
     * only when not null.
     */
    private Dg selectedDg;
    private Vip vip;

    /**
     * Passed through unchanged from the intent to SaleCheckoutPresenter.submitSale.
     */
    private String validatePrimePriceFlag;
    /**
     * Names the class opened after a successful or rejected submit; DOC_TO_DETAIL when the extra
     * is absent.
     */
    private SalePhTarget skipMode;
    /**
     * 数字键盘类
     */
    private CustomKeyboard numberKeyboard;
    /**
     * Both flags come from tenant config, where a missing key counts as "1", so the basket and
     * expense panels are visible unless they are set to something else.
     */
    private boolean allowBasket;
    private boolean allowHyzc;
    /**
     * True when any product line has an unpack flag; such documents cannot take a sales guide.
     */
    private boolean hasUnpackProduct;
    /**
     * Tenant record holding the personal QR code links; when null, no QR dialog is shown on
     * pay-mode clicks.
     */
    private TenantInfo tenantInfo;

    /**
     * Current rounding rule; CUSTOM means the user typed the rounding amount, which recalculations
     * then keep.
     */
    private RoundType mlType;
    /**
     * Key returned by the submit call, kept until showSale hands it to the print queue.
     */
    private String saleKey;

    /**
     * Expense total, one of the parts summed into payableMoney.
     */
    private double szMoney;
    /**
     * Extra amount summed into payableMoney; it stays 0 until an expense event supplies
     * objects[3].
     */
    private double otherMoney;

    /**
     * Basket lines shown and submitted; their count and money are negated in place during a submit
     * and negated back if it fails.
     */
    private List<BasketItem> basketList = new ArrayList<>();
    private double totalBasketMoney;
    private double totalExtraMoney;

    /**
     * 应付金额
     */
    double payableMoney;

    /**
     * 抹零金额
     */
    private double mlMoney = 0.0;
    /**
     * 货款
     */
    private double totalMoney;

    /**
     * 抹零后的实收金额
     */
    private double payMoney;

    /**
     * 付款方式选项，按 PayMode 的序号存放
     */
    private SparseArray<CheckBox> payModeViews = new SparseArray<>(5);
    /**
     * Selected pay modes in order: index 0 feeds the first amount input and index 1 the second. In
     * combined mode it holds at most two.
     */
    List<CheckBox> selectedPayBoxes = new ArrayList<>();
    // 是否组合支付，true:组合，false:单选
    boolean combinedPay = false;
    /**
     * Set when the amount to collect after rounding is exactly 0, which is the only case where a
     * first amount of 0 passes validation.
     */
    private boolean payIsZero = false;

    private List<SaleSzItem> szList = new ArrayList<>();
    /**
     * Submits the sale and loads expense types.
     */
    private SaleCheckoutPresenter saleDocPresenter;
    /**
     * Reloads the saved sale so showSale can print it.
     */
    private SaleLoadPresenter printPresenter;

    /**
     * 用户输入的备注
     */
    private String remark;

    /**
     * Drops focus from the three amount inputs so the number keyboard is no longer bound to any of
     * them before a dialog or mode change.
     */
    private void clearInputFocus() {
        binding.etMlMoney.clearFocus();
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();
    }

    /**
     * Any customer whose code is not "0000" and who allows credit, with the operator holding
     * credit permission, is asked whether to book on credit; every other case goes straight to the
     * unpaid mode.
     */
    private void selectDefaultPay() {
        if (!"0000".equals(vip.getVipCode())) {
            if (vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                showCreditDialog();
            } else {
                selectUnpaidMode();
            }
        } else {
            selectUnpaidMode();
        }
    }

    /**
     * Credit is disabled here, so the customer cannot be switched to it by hand. The first amount
     * is filled with payableMoney and locked, and the hint carries the PayMode name that
     * submitSale later sends.
     */
    private void selectUnpaidMode() {
        payModeViews.get(PayMode.SZ.ordinal()).setEnabled(false);
        payModeViews.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedPayBoxes.add(payModeViews.get(PayMode.WZF.ordinal()));
        binding.tvPayModeTitle.setText(payModeViews.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setText(payModeViews.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setHint(payModeViews.get(PayMode.WZF.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableMoney));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
        updatePayDisplay();
    }

    /**
     * Joins the selected mode labels with "+" in combined mode (two modes A and B give "A+B"), or
     * uses the first mode label otherwise, and passes that text with payMoney to the Sunmi printer
     * manager's printText.
     */
    private void updatePayDisplay() {
        StringBuilder sb = new StringBuilder();
        if (combinedPay) {
            for (int i = 0; i < selectedPayBoxes.size(); i++) {
                sb.append(selectedPayBoxes.get(i).getText());
                if (i != selectedPayBoxes.size() - 1) {
                    sb.append("+");
                }
            }
        } else {
            sb.append(binding.tvPayMode1.getText());
        }
        SunmiPrinterManager.getInstance().printText(sb.toString(), DecimalUtils.formatNumber(payMoney));
    }

    /**
     * The rounding description is hidden for no rounding and for a typed amount, and shown for the
     * fixed rules.
     */
    private void refreshMlDesc() {
        binding.tvMlType.setText(mlType.getDesc());

        RoundType type = mlType;
        if (type == RoundType.BML || type == RoundType.CUSTOM) {
            binding.tvMlType.setVisibility(View.GONE);
        } else {
            binding.tvMlType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static join-point description for onClicked, filled once by the static initializer below and
     * reused for every click.
     */
    private static JoinPoint.StaticPart methodStaticPart = null;

    static {
        initAspect();
    }

    /**
     * Builds the method signature of onClicked that FastClickAspect receives through the join
     * point.
     */
    private static void initAspect() {
        Factory factory = new Factory("SalePhSubmitActivity.java", SalePhSubmitActivity.class);
        methodStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.sale.activity.ph.SalePhSubmitActivity", "android.view.View", "view", "", "void"), 498);
    }

    /**
     * Opens the rounding picker preset to the current rule, or to no rounding when none is set
     * yet. The chosen rule is applied through setMlType and the keyboard then moves to the
     * rounding input.
     */
    private void showEraseDialog() {
        RoundType type = mlType != null ? mlType : RoundType.BML;
        EraseDialogFragment dialogFragment = EraseDialogFragment.newInstance(type.name());
        dialogFragment.setListener((sender, mlType) -> {
            setMlType(mlType);
            numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
        });
        DialogUtils.showDialog(this, dialogFragment);
    }


    /**
     * The input callback runs on every keystroke, so remark always holds the current text, limited
     * to 0 to 20 characters. Cancel clears it, and on any dismissal the remark label and icon take
     * the theme color when a remark exists and the dark text color when not.
     */
    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> {
            remark = null;
        });
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> remark = input.toString());
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_remark);
            Drawable wrapper;

            if (!TextUtils.isEmpty(remark)) {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.colorTheme));
                wrapper = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorTheme));
            } else {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.text_dark));
                wrapper = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.text_dark));
            }
            binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, wrapper, null);
        });
        builder.build().show();
    }


    /**
     * Builds a single line of extra fees, each expense line marked as an expense, and each basket
     * line with its money negated, joined by two spaces. The leading separator is skipped while
     * the text is still empty.
     */
    private void refreshPayDesc() {
        String payDesc = "";
        if (totalExtraMoney != 0.0) {
            payDesc = AppHelper.getExtraFee() +
                    DecimalUtils.formatNumber(totalExtraMoney);
        }
        if (szList != null && !szList.isEmpty()) {
            for (SaleSzItem item : szList) {
                if (payDesc.length() != 0) {
                    payDesc += "  ";
                }
                payDesc += item.getSzTypeName() + "(支出)" + DecimalUtils.formatNumber(item.getSzMoney());
            }
        }
        if (basketList != null && !basketList.isEmpty()) {
            for (BasketItem basketItem : basketList) {
                if (payDesc.length() != 0) {
                    payDesc += "  ";
                }
                payDesc += basketItem.getBasketTypeName() + DecimalUtils.formatNumber(-basketItem.getBasketMoney());
            }
        }
        binding.tvExtraDesc.setText(payDesc.trim());
    }

    /**
     * Not cancelable, so the user must pick credit or unpaid; either choice goes through
     * selectPayMode, which checks that box and fills in the full payable amount.
     */
    private void showCreditDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        builder.onPositive((dialog1, which) -> selectPayMode(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((dialog1, which) -> selectPayMode(PayMode.WZF));
        builder.cancelable(false);

        MaterialDialog materialDialog = builder.build();
        AppHelper.applyDialogButtonStyle(materialDialog);
        materialDialog.show();
    }

    /**
     * Wraps the click in a join point and hands it to the fast-click filter, which decides whether
     * dispatchViewClick runs.
     */
    @OnClick({R.id.back_btn, R.id.tv_discount, R.id.toggle_basket, R.id.tv_erase, R.id.btnExtraYGMoney, R.id.btnRemark, R.id.btnSubmit})
    public void onClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodStaticPart, this, this, view);
        checkClickPermission(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Finds the first View among the join point arguments and dispatches the click only if
     * FastClickAspect does not flag it as a repeat click on that view.
     */
    private static final void checkClickPermission(SalePhSubmitActivity activity, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] proceedingJoinPointArgs = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (int index = 0, len = proceedingJoinPointArgs.length; index < len; index++) {
            Object arg = proceedingJoinPointArgs[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!fastClickAspect.isFastClick(clickedView)) {
            dispatchViewClick(activity, view, proceedingJoinPoint);
        }
    }

    /**
     * Copies only the fields the server needs from each product line, using the edited "2" values.
     * Unpacked lines send unpack count and mode; other lines send count, package weight and sale
     * mode, plus product weight for weight-sold items only. Nulls default to false or 0.
     */
    private void submitSale() {

        List<SaleDetailInfo> products = new ArrayList<>();

        for (SaleDetailInfo item : saleDoc.getProductList()) {
            SaleDetailInfo subItem = new SaleDetailInfo();
            subItem.setId(item.getId());
            subItem.setProductId(item.getProductId());

            if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
                if (ProductKind.of(item.getSaleMode()) == ProductKind.WEIGHT) {
                    subItem.setProductWeight(NullableValues.getDoubleOrDefault(item.getProductWeight2(), 0.));
                }
                subItem.setPackageWeight(item.getPackageWeight());
                subItem.setProductCount(NullableValues.getDoubleOrDefault(item.getProductCount2(), 0.));
                subItem.setSaleMode(item.getSaleMode());
            } else {
                subItem.setUnpackCount(NullableValues.getDoubleOrDefault(item.getUnpackCount2(), 0.));
                subItem.setUnpackFlag(true);
                subItem.setUnpackMode(item.getUnpackMode());
            }
            subItem.setProductPrice(item.getProductPrice2());
            subItem.setSaleMoney(item.getSaleMoney2());

            products.add(subItem);
        }

        // The new sale links back to the source document through phId, and is sent as a sales
        // document in normal state.
        Sale sale = new Sale();
        sale.setDocumentType(BillType.XS.name());
        sale.setPhId(saleDoc.getId());
        sale.setVipId(vip.getId());
        if (selectedDg != null) {
            sale.setDgId(selectedDg.getId());
        }

        sale.setMlMoney(mlMoney);
        // The first payment record is always sent, even at 0. The second is sent only in combined
        // mode with a non-zero amount, and the mode codes come from the hidden hint, not the
        // visible label.
        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord pr = new PaymentRecord();
        pr.setPayMode(binding.tvPayMode1.getHint().toString());
        pr.setMoney(StringUtils.parseDouble(binding.etPayMoney1.getText().toString(), 0.));
        payList.add(pr);
        if (combinedPay) {
            double money2 = StringUtils.parseDouble(binding.etPayMoney2.getText().toString(), 0.);
            if (money2 != 0) {
                PaymentRecord pr2 = new PaymentRecord();
                pr2.setPayMode(binding.tvPayMode2.getHint().toString());
                pr2.setMoney(money2);
                payList.add(pr2);
            }
        }
        sale.setPayList(payList);

        sale.setProductList(products);
        // Baskets are flipped in the shared list itself, not in copies, which is why onBizError
        // and showAlert flip them back while submitting is still true.
        sale.setSzList(szList);
        // 筐的数量和金额取反
        for (BasketItem item : basketList) {
            item.setBasketCount(-item.getBasketCount());
            item.setBasketMoney(-item.getBasketMoney());
        }
        sale.setBasketItemList(basketList);
        sale.setDescription(remark);
        sale.setState(OrderState.NORMAL.code());
        saleDocPresenter.submitSale(sale, validatePrimePriceFlag);
    }

    /**
     * Returns false and shows a toast when an amount is missing or zero, and in combined mode when
     * fewer than two modes are picked. A credit payment is checked against the customer's limit,
     * and only a limit other than 0 is enforced.
     */
    private boolean validatePay() {

        String pay1 = AppHelper.getPayModeLabel(binding.tvPayMode1.getHint().toString());
        Double money1 = StringUtils.parseDoubleObject(binding.etPayMoney1.getText().toString(), null);
        if (money1 == null) {
            showToastMessage2(pay1 + "金额不能为空");
            return false;
        }
        if (money1 == 0 && !payIsZero) {
            showToastMessage2(pay1 + "金额不能为0");
            return false;
        }
        Double money2 = StringUtils.parseDoubleObject(binding.etPayMoney2.getText().toString(), null);

        if (combinedPay) {
            if (selectedPayBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }
            String pay2 = AppHelper.getPayModeLabel(binding.tvPayMode2.getHint().toString());
            if (money2 == null) {
                showToastMessage2(pay2 + "金额不能为空");
                return false;
            }
            if (money2 == 0) {
                showToastMessage2(pay2 + "金额不能为0");
                return false;
            }
        }

        // Finds which input holds the credit amount: index 0 means the first input, index 1 the
        // second, and -1 means no credit mode is selected.
        int index = -1;
        for (int i = 0; i < selectedPayBoxes.size(); i++) {
            CheckBox box = selectedPayBoxes.get(i);
            if (PayMode.SZ.name().equals(box.getHint().toString())) {
                index = i;
                break;
            }
        }

        // Owed amount is the negated account balance plus this credit. For example, balance -800,
        // credit 300 and limit 1000 give 800 + 300 = 1100 > 1000, so a confirmation is shown and
        // its OK button submits directly.
        if (index != -1) {
            Double money = 0.;
            if (index == 0) {
                money = money1;
            } else if (index == 1) {
                money = money2;
            }
            if (NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0.) != 0
                    && DecimalUtils.add2(-vip.getAccountBalance().doubleValue(), money) > vip.getMaxCredit()) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("当前客户赊账已超过设置上限 是否继续？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    submitting = true;
                    submitSale();
                });
                builder.negativeText("取消");
                builder.onNegative((dialog, which) -> {
                    submitting = false;
                });
                builder.cancelable(false);
                builder.build().show();

                return false;
            }
        }
        return true;
    }

    /**
     * Clears the submit guard when the loading dialog is cancelled, so the OK key can submit
     * again.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    /**
     * Shows or hides the rounding panel layout, despite the method's name.
     */
    private void setLoadingVisible(boolean isIt) {
        if (isIt) {
            binding.layoutMlPanel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMlPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the sale key first, then reloads the saved sale; showSale needs that key when the
     * sale comes back.
     */
    @Override
    public void onSaleSubmitted(Sale sale, String saleKey) {
        this.saleKey = saleKey;
        printPresenter.loadSale(sale.getId());
    }

    /**
     * Checks only the box whose view id matches and unchecks the others, hides the second input,
     * and makes the match the only selected mode. Ids not found in payModeViews leave the
     * selection list unchanged.
     */
    private void selectSinglePayMode(int checkedId) {
        CheckBox box = null;
        for (int i = 0; i < payModeViews.size(); i++) {
            CheckBox cb = payModeViews.valueAt(i);
            if (cb.getId() == checkedId) {
                cb.setChecked(true);
                box = cb;
            } else {
                cb.setChecked(false);
            }
        }
        binding.layoutPay2.setVisibility(View.GONE);
        if (box != null) {
            selectedPayBoxes.clear();
            selectedPayBoxes.add(box);
            binding.tvPayModeTitle.setText(box.getText().toString());
            // 显示标签
            binding.tvPayMode1.setText(box.getText().toString());
            // 隐藏标签
            binding.tvPayMode1.setHint(box.getHint());
        }
        // A single mode always collects the full payable amount, so the input is refilled and
        // locked.
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableMoney));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * Example with payableMoney 123.47: MF gives 123.4 (rounding 0.07), MJF gives 123 (0.47), MYJF
     * gives 120 (3.47), and BML and CUSTOM keep 123.47 (0). MF goes through BigDecimal from the
     * decimal string, so it cuts the written digits rather than the binary double.
     */
    private void setMlType(RoundType type) {
        mlType = type;
        setLoadingVisible(false);
        refreshMlDesc();
        // 抺零类型改变，重新计算实收金额
        switch (type) {
            case MF:
                payMoney = new BigDecimal(String.valueOf(payableMoney)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF:
                payMoney = Math.floor(payableMoney);     // 向下取整
                break;
            case MYJF:
                payMoney = Math.floor(payableMoney / 10) * 10;
                break;
            case BML:
                payMoney = payableMoney;
                break;
            case CUSTOM:
                payMoney = payableMoney;
                break;
        }
        // 抺零金额
        mlMoney = DecimalUtils.subtract2(payableMoney, payMoney);
        // mlMoney is assigned before the text is set, so a listener comparing the new text with
        // mlMoney finds them equal and does not treat the change as a typed amount.
        binding.etMlMoney.setText(DecimalUtils.formatNumber(mlMoney));

        payIsZero = payMoney == 0;
        updatePayDisplay();
    }

    /**
     * Listeners for the two amount inputs, attached in init.
     */
    TextWatcher payTextWatcher = new SubmitPrimaryAmountWatcher(this);
    TextWatcher secondPayTextWatcher = new SubmitSecondaryAmountWatcher(this);

    /**
     * Stops the idle timer while the screen is open and maps each pay-mode checkbox to its PayMode
     * ordinal. The number keyboard is created here, and every pay-mode method depends on it.
     */
    @Override
    protected void init() {
        IdleTimer.stopIdleTimer();
        SunmiPrinterManager.getInstance().applySettings();
        binding.tvDgLabel.setVisibility(View.GONE);
        binding.etDg.setVisibility(View.GONE);

        // Views are keyed by PayMode ordinal, and every lookup depends on that key.
        payModeViews.put(PayMode.XJ.ordinal(), binding.cbXj);
        payModeViews.put(PayMode.WZF.ordinal(), binding.cbWzf);
        payModeViews.put(PayMode.ZFB.ordinal(), binding.cbZfb);
        payModeViews.put(PayMode.YLK.ordinal(), binding.cbYlk);
        payModeViews.put(PayMode.SZ.ordinal(), binding.cbSz);

        // The keyboard starts on the first amount input; focus listeners below move it between the
        // inputs.
        numberKeyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.etPayMoney1);

        // The submit guard is set before validation so a second OK press is ignored. It is cleared
        // when validation fails, including when the credit-limit dialog opens; that dialog's OK
        // button sets it again.
        numberKeyboard.setOnOkClick(() -> {
            if (submitting) {
                return;
            }
            submitting = true;
            if (validatePay()) {
                submitSale();
            } else {
                submitting = false;
            }
        });

        // The first input is locked except in combined mode with two modes, so the keyboard only
        // attaches to it for editing in that case. Otherwise its special keys are rebound.
        binding.etPayMoney1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!combinedPay) {
                    numberKeyboard.bindSpecialKeyListener();
                } else {
                    if (selectedPayBoxes.size() == 1) {
                        numberKeyboard.bindSpecialKeyListener();
                    } else {
                        numberKeyboard.attachEditTextAndFocus(binding.etPayMoney1, true);
                    }
                }
            }
        });
        binding.etPayMoney1.addTextChangedListener(payTextWatcher);
        binding.etPayMoney2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }
        });
        binding.etPayMoney2.addTextChangedListener(secondPayTextWatcher);

        binding.etMlMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
            }
        });

        // Clearing the guide field drops the chosen guide, so submitSale sends none.
        binding.etDg.setOnClearBtnClickListener(view -> selectedDg = null);

        // Checkboxes use plain click listeners, so onViewClicked sees the checked state after the
        // click has already toggled it.
        binding.cbXj.setOnClickListener(this::onViewClicked);
        binding.cbWzf.setOnClickListener(this::onViewClicked);
        binding.cbYlk.setOnClickListener(this::onViewClicked);
        binding.cbSz.setOnClickListener(this::onViewClicked);
        binding.cbZfb.setOnClickListener(this::onViewClicked);
    }

    /**
     * Resets the second mode label and hint each time. Turning combined mode on keeps only one
     * checked mode as the first entry and defaults an empty first amount to "0". Turning it off
     * restores the first selected mode as the single mode with the full payable amount.
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean check) {
        binding.tvPayMode2.setText("选择支付方式");
        binding.tvPayMode2.setHint("");
        clearInputFocus();
        if (check) {
            // 组合支付
            binding.tvPayModeTitle.setText("组合支付");
            combinedPay = true;
            // Both inputs stay locked until a second mode is picked; selectPayBox unlocks them.
            selectedPayBoxes.clear();
            // SparseArray.valueAt walks keys in ascending order, so the checked box with the
            // lowest PayMode ordinal becomes the first combined mode.
            for (int i = 0; i < payModeViews.size(); i++) {
                CheckBox cb = payModeViews.valueAt(i);
                if (cb.isChecked()) {
                    selectedPayBoxes.add(cb);
                    break;
                }
            }
            binding.tvPayMode1.setText(selectedPayBoxes.get(0).getText());
            binding.tvPayMode1.setHint(selectedPayBoxes.get(0).getHint());
            binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));

            numberKeyboard.bindSpecialKeyListener();

            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);
            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);
        } else {
            // 取消组合支付
            combinedPay = false;
            binding.etPayMoney2.setText("");

            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);

            // Reads selectedPayBoxes.get(0) before the list is cleared below, so the mode that
            // came first in combined mode becomes the single one.
            for (int i = 0; i < payModeViews.size(); i++) {
                CheckBox cb = payModeViews.valueAt(i);

                if (cb.getId() == selectedPayBoxes.get(0).getId()) {
                    cb.setChecked(true);
                    binding.tvPayModeTitle.setText(cb.getText());
                    binding.tvPayMode1.setText(cb.getText());
                    binding.tvPayMode1.setHint(cb.getHint());
                    binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableMoney));
                } else {
                    cb.setChecked(false);
                }
            }
            selectedPayBoxes.clear();
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);

            numberKeyboard.bindSpecialKeyListener();
        }
        updatePayDisplay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_submit;
    }

    /**
     * Registers for bus events before anything else, reads the config and intent extras, and looks
     * up the customer by the document's customer id. The expense-type load is started last;
     * onSzItemsLoaded, the view callback, then sets the payable amount and default payment.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        binding.layoutBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        allowHyzc = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_HYZC.name(), "1").equals("1");
        binding.layoutHyzc.setVisibility(allowHyzc ? View.VISIBLE : View.GONE);

        saleDoc = (Sale) getIntent().getSerializableExtra("DATA");

        vip = VipDao.create().findById(saleDoc.getVipId());
        validatePrimePriceFlag = getIntent().getStringExtra("IS_VALIDATE_PRIME_PRICE");
        totalMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0.);
        totalBasketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0.);
        totalExtraMoney = getIntent().getDoubleExtra("TOTAL_EXTRA_MONEY", 0.);

        skipMode = (SalePhTarget) getIntent().getSerializableExtra("SKIP_MODE");
        if (skipMode == null) {
            skipMode = SalePhTarget.DOC_TO_DETAIL;
        }

        // One unpacked line is enough to set the flag, so the scan stops at the first match.
        for (SaleDetailInfo detail : saleDoc.getProductList()) {
            if (NullableValues.getBooleanOrDefault(detail.getUnpackFlag(), false)) {
                hasUnpackProduct = true;
                break;
            }
        }
        tenantInfo = TenantInfoDao.getInstance().findFirst();

        saleDocPresenter = new SaleCheckoutPresenter(this, this);
        printPresenter = new SaleLoadPresenter(this, this);
        saleDocPresenter.loadSzTypes(allowHyzc);
    }


    /**
     * Handles the annotated click ids after the fast-click filter. Rounding actions need the
     * rounding permission and return silently without it. The expense and basket buttons open the
     * same dialog, differing only in whether the discount view opened it.
     */
    private static final void dispatchViewClick(SalePhSubmitActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_erase:
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }
                activity.clearInputFocus();
                activity.showEraseDialog();
                break;
            case R.id.btnExtraYGMoney:
                activity.showRemarkDialog();
                break;
            case R.id.tv_discount:
            case R.id.toggle_basket:
                DialogUtils.showDialog(
                        activity, SaleSzDialogFragment.newInstance(activity.totalMoney,
                                activity.totalBasketMoney, activity.totalExtraMoney,
                                activity.szList, activity.basketList, false,
                                activity.allowBasket, activity.allowHyzc, view.getId() == R.id.tv_discount, false));
                break;
            // Documents with unpacked products cannot take a guide; others open the guide picker,
            // whose choice comes back as an EVENT_SELECT_DG bus event.
            case R.id.btnSubmit:
                if (activity.hasUnpackProduct) {
                    activity.showToastMessage2("该单不适用添加导购!");
                    return;
                }
                DialogUtils.showDialog(activity, DgSelectDialogFragment.newInstance());
                break;
            case R.id.btnRemark:
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }
                activity.clearInputFocus();
                // Sets a typed rounding equal to the whole goods total and shows the rounding
                // panel. mlMoney is assigned before the text, as in setMlType.
                activity.mlType = RoundType.CUSTOM;
                activity.refreshMlDesc();
                activity.mlMoney = activity.totalMoney;
                activity.binding.etMlMoney.setText(DecimalUtils.formatNumber(activity.mlMoney));
                activity.setLoadingVisible(true);
                break;
            case R.id.back_btn:
                activity.finish();
                break;
        }
    }

    /**
     * Clicking a box that is already selected (so now unchecked), with tenant info loaded, reads
     * the amount for that mode. A non-zero amount then shows that mode's QR code, if the tenant
     * has a link for it. The finally block reapplies the selection even after an early return, but
     * updatePayDisplay runs only on the normal path.
     */
    public void onViewClicked(View view) {
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();
        CheckBox thisClickToSelectBox = (CheckBox) view;

        try {

            if (tenantInfo != null && !thisClickToSelectBox.isChecked()) {

                String currShowText = "";
                if (!combinedPay) {// 单一支付

                    currShowText = binding.etPayMoney1.getText().toString();

                } else {//组合支付
                    // With two modes, the amount comes from the input matching the clicked mode's
                    // hint; a mode that matches neither leaves the text empty, and the
                    // missing-amount toast follows.
                    if (selectedPayBoxes.size() > 1) {

                        CheckBox box = selectedPayBoxes.get(0);

                        // 点击的是第一种支付方式，取主输入框的金额
                        if (thisClickToSelectBox.getHint().equals(box.getHint())) {
                            currShowText = binding.etPayMoney1.getText().toString();
                        }

                        box = selectedPayBoxes.get(1);
                        // 点击的是第二种支付方式，取第二个输入框的金额
                        if (thisClickToSelectBox.getHint().equals(box.getHint())) {
                            currShowText = binding.etPayMoney2.getText().toString();
                        }
                    } else {
                        currShowText = binding.etPayMoney1.getText().toString();
                    }
                }
                Double money = StringUtils.parseDoubleObject(currShowText, null);
                if (money == null) {
                    showToastMessage2("请填写" + thisClickToSelectBox.getText() + "金额");
                    return;
                }

                if (money != 0) {
                    String url = "";
                    switch (view.getId()) {
                        case R.id.check_box1:
                            if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                                url = tenantInfo.getPersonalAlipayCodeLinkUrl();
                            }
                            break;
                        case R.id.check_box4:
                            if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                                url = tenantInfo.getPersonalWechatCodeLinkUrl();
                            }
                            break;
                        case R.id.check_box3:
                            if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                                url = tenantInfo.getPersonalYlkCodeLinkUrl();
                            }
                            break;
                    }
                    // qrDialogShowing stops a second QR dialog from stacking on top; the dismiss
                    // listener clears it.
                    if (!TextUtils.isEmpty(url) && !qrDialogShowing) {
                        qrDialogShowing = true;
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.customView(R.layout.dialog_pay_qr_code, false);
                        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> qrDialogShowing = false);
                        MaterialDialog materialDialog = builder.build();
                        if (materialDialog.getCustomView() != null) {
                            View customView = materialDialog.getCustomView();
                            TextView textView = customView.findViewById(R.id.text);
                            textView.setText(thisClickToSelectBox.getText() + "收款: " + currShowText);
                            ImageView imageView = customView.findViewById(R.id.iv_qr_code);
                            // QR image is at least half the screen height so it can be scanned
                            // from a phone.
                            imageView.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 2);

                            ImageLoader.loadImage(this, url, imageView);
                            materialDialog.show();
                        }
                    }

                } else {
                    showToastMessage2("金额不能为0");
                    return;
                }
            }
        } finally {
            // 选中
            if (combinedPay) {
                selectPayBox(thisClickToSelectBox, view.getId());
            } else {
                selectSinglePayMode(view.getId());
            }
        }
        updatePayDisplay();
    }

    /**
     * After a submit has started, only the idle timer is restarted. Otherwise the Sunmi printer
     * manager's printShopInfo runs. Unregistering from the bus always happens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!submitting) {
            SunmiPrinterManager.getInstance().printShopInfo();
        } else {
            IdleTimer.startIdleTimer();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * An expense event carries, in order, payable amount, expense total, expense lines, other
     * amount and basket lines; the casts assume exactly those types. A guide event with a null
     * guide is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (event.eventCode == BusEvent.EVENT_HANDLE_SALE_SZ) {
            Object[] objects = event.objects;
            if (objects == null || objects.length == 0) return;

            // 清空输入焦点
            clearInputFocus();
            // 应付金额
            payableMoney = (Double) objects[0];
            binding.tvPayableMoney.setText(DecimalUtils.formatNumber(payableMoney));
            // 支出合计
            szMoney = (Double) objects[1];
            // 支出明细
            szList.clear();
            szList.addAll((List<SaleSzItem>) objects[2]);
            otherMoney = (Double) objects[3];
            // 筐明细
            basketList.clear();
            basketList.addAll((List<BasketItem>) objects[4]);
            setLoadingVisible(false);
            // 初始化 button tab 输入框默认为 enable状态
            binding.tvErase.setEnabled(true);
            binding.btnMlAll.setEnabled(true);
            binding.etMlMoney.setEnabled(true);
            // 应付<0 ，输入框 enable false
            if (payableMoney < 0) {
                binding.tvErase.setEnabled(false);
                binding.btnMlAll.setEnabled(false);
                binding.etMlMoney.setEnabled(false);
                numberKeyboard.bindSpecialKeyListener();
            }
            // 没有附加费用、支出和筐时不显示货款
            if (totalExtraMoney == 0 && szList.isEmpty() && basketList.isEmpty()) {
                binding.tvGoodsMoney.setText("");
                binding.tvGoodsMoney.setVisibility(View.GONE);
            } else {
                binding.btnMlAll.setEnabled(false);
                binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(totalMoney));
                binding.tvGoodsMoney.setVisibility(View.VISIBLE);
            }

            refreshPayDesc();
            // A rounding larger than the smaller of goods and payable is dropped, for example
            // rounding 5 against a new payable of 3. Otherwise a fixed rule is re-applied to the
            // new amount, while a typed CUSTOM amount is kept.
            if (mlMoney > Math.min(totalMoney, payableMoney)) {                 // 抹零>应付金额,取消抹零
                setMlType(RoundType.BML);
            } else if (mlType != RoundType.CUSTOM) {                              //不等于自定义金额 则抺零
                setMlType(mlType);
            }
            // 应收货款
            binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableMoney));
            // 如果是组合支付且已经选择了两种支付方式，则自动focus到第二种
            if (combinedPay && selectedPayBoxes.size() > 1) {
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }
            updatePayDisplay();
        } else if (event.eventCode == BusEvent.EVENT_SELECT_DG) {
            Dg dg = (Dg) event.object;
            if (dg == null) return;
            selectedDg = dg;
            // 标签
            binding.etDg.setText(dg.getDgCode() + dg.getDgName());
        }
    }

    /**
     * True while a QR dialog is open.
     */
    protected boolean qrDialogShowing = false;


    /**
     * Limits the rounding text to two decimals and caps it at the smaller of goods total and
     * payable amount, or the larger one when that minimum is negative. For example, goods 100,
     * payable 90 and typed 95 becomes 90, leaving 0 to pay. Replacing the text starts this
     * listener again, but the capped value then passes unchanged.
     */
    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable s) {

        DecimalInputFilter.limitTwoDecimals(s);
        double maxMlValue = StringUtils.parseDouble(s.toString(), 0.);
        double maxMl = Math.min(totalMoney, payableMoney);//货款和应付金额中的最小值
        if (maxMl < 0) {
            maxMl = Math.max(totalMoney, payableMoney);
        }
        if (maxMlValue > maxMl) {
            maxMlValue = maxMl;
            s.replace(0, s.length(), DecimalUtils.formatNumber(maxMlValue));
            binding.etMlMoney.setSelection(s.length());
        }
        binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(payableMoney, maxMlValue));
        // Any typed value that differs from the current rounding switches the rule to CUSTOM and
        // hides the rounding panel, so later amount updates keep it.
        if (mlMoney != maxMlValue) {
            setLoadingVisible(false);
            if (mlType != RoundType.CUSTOM) {
                mlType = RoundType.CUSTOM;
                refreshMlDesc();
            }
        }
        mlMoney = maxMlValue;
        payMoney = DecimalUtils.subtract2(payableMoney, maxMlValue);//应付-抹零金额
        payIsZero = payMoney == 0;
        updatePayDisplay();
    }

    /**
     * Combined-mode selection: a newly checked box fills slot 0, then slot 1, and with both full
     * it replaces slot 1 and unchecks the previous one. A click that unchecks a selected box
     * re-checks it, so a mode cannot be removed this way. With two modes, both inputs unlock and
     * the keyboard moves to the second.
     */
    private void selectPayBox(CheckBox box, int checkedId) {

        if (box.isChecked()) {
            if (selectedPayBoxes.size() == 0) {
                selectedPayBoxes.add(0, box);
            } else if (selectedPayBoxes.size() == 1) {
                selectedPayBoxes.add(1, box);
            } else if (selectedPayBoxes.size() == 2) {
                selectedPayBoxes.get(1).setChecked(false);
                selectedPayBoxes.set(1, box);
            }
        } else {
            for (int i = 0; i < selectedPayBoxes.size(); i++) {
                if (selectedPayBoxes.get(i).getId() == checkedId) {
                    selectedPayBoxes.get(i).setChecked(true);
                }
            }
        }
        // Reads slot 0 without checking the list, so at least one mode must already be selected
        // when this runs.
        binding.tvPayMode1.setText(selectedPayBoxes.get(0).getText());
        binding.tvPayMode1.setHint(selectedPayBoxes.get(0).getHint());
        binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
        if (selectedPayBoxes.size() > 1) {
            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);

            binding.tvPayMode2.setText(selectedPayBoxes.get(1).getText());
            binding.tvPayMode2.setHint(selectedPayBoxes.get(1).getHint());
            binding.etPayMoney2.setText(StringUtils.defaultIfEmpty(binding.etPayMoney2.getText().toString(), "0"));
            binding.etPayMoney1.setEnabled(true);
            binding.etPayMoney2.setEnabled(true);
            numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
        } else {
            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            binding.etPayMoney1.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }

    /**
     * Checks the given mode and appends it to the selection without clearing previous entries. It
     * is used once, for the default choice after the credit prompt, and fills in the full payable
     * amount, locked.
     */
    private void selectPayMode(PayMode mode) {

        // 选中
        payModeViews.get(mode.ordinal()).setChecked(true);

        binding.tvPayModeTitle.setText(payModeViews.get(mode.ordinal()).getText());
        binding.tvPayMode1.setText(payModeViews.get(mode.ordinal()).getText());
        binding.tvPayMode1.setHint(payModeViews.get(mode.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableMoney));
        selectedPayBoxes.add(payModeViews.get(mode.ordinal()));

        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
        updatePayDisplay();
    }

    /**
     * Payable is the sum of goods, baskets, fees, expenses and other amount. The rounding rule is
     * no rounding without permission or when payable is negative, and otherwise the tenant's
     * ML_TYPE setting, which must hold a RoundType constant name because valueOf throws on any
     * other string.
     */
    @Override
    public void onSzItemsLoaded(List<SaleSzItem> items, double szTotalMoney) {
        szList.clear();
        szList.addAll(items);
        szMoney = szTotalMoney;

        payableMoney = DecimalUtils.sum(totalMoney,
                totalBasketMoney, totalExtraMoney, szMoney, otherMoney);

        binding.tvPayableMoney.setText(DecimalUtils.formatNumber(payableMoney));

        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            setMlType(RoundType.BML);
            binding.etMlMoney.setEnabled(false);
        } else if (payableMoney < 0) {
            setMlType(RoundType.BML);
            binding.tvErase.setEnabled(false);
            binding.btnMlAll.setEnabled(false);
            binding.etMlMoney.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        } else {
            RoundType type = RoundType.valueOf(TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name()));
            setMlType(type);
        }
        // 发声
        String amtInfo = "金额:" + DecimalUtils.formatPlain(payMoney) + "元";
        TtsSpeaker.getInstance().speak(amtInfo);

        if (totalExtraMoney == 0 && szList.isEmpty() && basketList.isEmpty()) {
            binding.tvGoodsMoney.setText("");
            binding.tvGoodsMoney.setVisibility(View.GONE);
        } else {
            binding.btnMlAll.setEnabled(false);
            binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(totalMoney));
            binding.tvGoodsMoney.setVisibility(View.VISIBLE);
        }
        refreshPayDesc();
        // Posted to the handler rather than run inline, so the credit prompt or default mode is
        // applied after this callback has finished updating the screen.
        handler.post(() -> selectDefaultPay());
    }

    /**
     * Called with the reloaded sale: tells other screens the document changed, opens the target
     * screen, and queues a normal print using the key stored in onSaleSubmitted.
     */
    @Override
    public void showSale(Sale sale) {
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC));
        ActivityNavigator.start(this, skipMode.getClazz());
        PrinterFactory.create().queueSaleItem(sale, saleKey, DocMode.NORMAL);
    }

    /**
     * True from the OK press until submission fails, the loading is cancelled or an alert arrives;
     * onDestroy and the basket undo both read it.
     */
    private boolean submitting = false;

    /**
     * A failed submit first negates the baskets back. Sync errors carrying a "state" value decide
     * the follow-up: a modified order posts the state and closes, a rejected one posts and
     * navigates on, and other states only close the dialog. Without a state, the user is told to
     * retry and the screen closes.
     */
    @Override
    public void onBizError(ApiResponse response) {
        if (submitting) {
            for (BasketItem item : basketList) {
                item.setBasketCount(-item.getBasketCount());
                item.setBasketMoney(-item.getBasketMoney());
            }
        }
        submitting = false;
        ErrorCode code = ErrorCode.of(response.getCode());
        if (code == ErrorCode.SYNC_OUT_ERROR
                || code == ErrorCode.SYNC_OUT_STATE_ERROR
                || code == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            Map<String, Object> content = response.getOthers();
            if (content == null || content.isEmpty()
                    || content.get("state") == null) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("操作失败 请重新操作");
                builder.positiveText("确定");
                builder.onPositive((dialog1, which) -> finish());
                builder.cancelable(false);
                MaterialDialog dialog = builder.build();
                dialog.show();

                return;
            }
            // The state value must be an Integer for this cast to succeed.
            int state = (Integer) content.get("state");

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content(response.getMessage());
            builder.positiveText("确定");
            builder.onPositive((dialog1, which) -> {
                if (state == OrderState.MODIFIED.code()) {
                    EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, state));
                    finish();
                } else if (state == OrderState.REJECTED.code()) {
                    EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC));
                    ActivityNavigator.start(this, skipMode.getClazz());
                }
            });
            builder.cancelable(false);
            MaterialDialog dialog = builder.build();
            dialog.show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    @Override
    public void showAlert(String message) {
        super.showAlert(message);
        // An alert also ends the current submission attempt; one that did not reach the server
        // turns its baskets back, as onBizError does.
        if (submitting) {
            for (BasketItem item : basketList) {
                item.setBasketCount(-item.getBasketCount());
                item.setBasketMoney(-item.getBasketMoney());
            }
        }
        submitting = false;
    }
}
