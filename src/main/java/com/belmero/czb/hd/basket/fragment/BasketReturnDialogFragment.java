/*
 * Runs the basket-return dialog. It reads the member, the basket item, the amount to refund and an
 * optional existing sale from its arguments, and lets the user choose either one payment mode or
 * two combined modes from five check boxes. `isValidPayment` checks the entered amounts against
 * the refund total, and `submitReturn` builds a `Sale` with negative payment records, which it
 * saves, or updates when a sale was passed in. The presenter's success callback posts bus events,
 * queues a print and closes the dialog. `selectedBoxes`, `combined` and `submitting` carry state
 * between the click handlers. Each check box's hint is read back later as the payment mode code.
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

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogBasketReturnBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.shared.callback.SaleRemarkListener;
import com.belmero.czb.hd.basket.presenter.SalePresenter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退筐弹窗
 */
public class BasketReturnDialogFragment extends BaseDialogFragment<DialogBasketReturnBinding> implements SaleRemarkListener {

    /**
     * Required: if it is null, `initData` shows a data-error dialog instead of building the form.
     * Its id, name, code and balance feed the default mode and the sale.
     */
    private Vip vip;
    /**
     * The only item placed in the submitted sale. Its count and money set the sale totals, not the
     * typed amounts.
     */
    private BasketItem basket;
    private SalePresenter presenter;
    /**
     * Existing sale when editing. Its id and description are reused, and it receives the result in
     * `onSaleRemarkChanged`.
     */
    private Sale saleDoc;
    /**
     * True exactly when a sale argument was given. It selects `updateSale` over `saveSale`, the
     * revise events and the REVISE print mode.
     */
    private boolean revising;

    /**
     * Refund total, shown read-only and used as the default first amount. Zero skips all amount
     * validation and forces the unpaid default.
     */
    double totalMoney;
    /**
     * Keyed by PayMode ordinal, so iteration follows that order.
     */
    private SparseArray<CheckBox> payModeBoxes = new SparseArray<>(5);

    // 页面上被选中的CheckBox
    List<CheckBox> selectedBoxes = new ArrayList<>();

    // 是否选择的组合支付
    boolean combined = false;

    // 支付方式设置后锁定 不可修改
    private boolean combineLocked = false;

    /**
     * Remark text. The input dialog sets it on every keystroke, cancelling that dialog resets it
     * to null, and it is copied into the sale.
     */
    private String description;

    // 避免重复提交
    private boolean submitting = false;

    /**
     * Packs the arguments under the keys that `initArguments` reads back. Passing a null sale
     * starts a new return instead of a revision.
     */
    public static BasketReturnDialogFragment newInstance(Vip vip, BasketItem basketItem, double totalMoney, Sale sale) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIP", vip);
        bundle.putSerializable("BASKET_ITEM", basketItem);
        bundle.putDouble("TOTAL_MONEY", totalMoney);
        bundle.putSerializable("SALE", sale);
        BasketReturnDialogFragment fragment = new BasketReturnDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_return;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        // With no bundle every field stays null, so `initData` falls into the data-error path.
        if (null != bundle) {
            vip = (Vip) bundle.getSerializable("VIP");
            basket = (BasketItem) bundle.getSerializable("BASKET_ITEM");
            totalMoney = bundle.getDouble("TOTAL_MONEY");
            saleDoc = (Sale) bundle.getSerializable("SALE");
            revising = saleDoc != null;
        }
    }

    @Override
    public void initViews() {
        // 支付方式
        payModeBoxes.put(PayMode.XJ.ordinal(), binding.packageCheckBox);
        payModeBoxes.put(PayMode.WZF.ordinal(), binding.urgentCheckBox);
        payModeBoxes.put(PayMode.ZFB.ordinal(), binding.discountCheckBox);
        payModeBoxes.put(PayMode.YLK.ordinal(), binding.freightCheckBox);
        payModeBoxes.put(PayMode.SZ.ordinal(), binding.taxCheckBox);

        // 第一项输入框监听
        binding.quantityEditText.addTextChangedListener(totalWatcher);
        // 第二项输入框监听 组合支付时才会用到
        binding.priceEditText.addTextChangedListener(extraWatcher);

        // Boxes use click listeners, not check-change listeners, so the many `setChecked` calls
        // made in code never re-enter the selection logic.
        binding.taxCheckBox.setOnClickListener(this::onPayModeClicked);
        binding.packageCheckBox.setOnClickListener(this::onPayModeClicked);
        binding.urgentCheckBox.setOnClickListener(this::onPayModeClicked);
        binding.freightCheckBox.setOnClickListener(this::onPayModeClicked);
        binding.discountCheckBox.setOnClickListener(this::onPayModeClicked);

        // The print choice is persisted under the basket print key and defaults to on.
        binding.printCheckBox.setChecked(SpUtils.getBoolean(PrintType.BASKET.getSpKey(), true));
        binding.printCheckBox.setOnCheckedChangeListener((view, isChecked) -> SpUtils.put(PrintType.BASKET.getSpKey(), isChecked));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);

        // Returns before the presenter is created, so no submit path can run. Confirming the
        // dialog closes this fragment.
        if (null == vip || null == basket) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        binding.returnMoneyTextView.setText(DecimalUtils.formatNumber(totalMoney));
        // 延后选择默认支付方式
        rootView.post(() -> selectDefaultPayMode());

        // Pre-fills the remark from the sale being revised and colours the title to match.
        if (revising) {
            description = saleDoc.getDescription();
            updateRemarkBackground();
        }

        // Created last; `submitReturn` depends on it.
        presenter = new SalePresenter(this, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is set to 60% of the screen, e.g. 1920 px wide gives 1152 px.
                params.width = (int) (ScreenUtils.getScreenWidth(activity) * .6);
                window.setAttributes(params);
            }
        }
    }

    // 组合选择
    @OnCheckedChanged(R.id.combineCheckBox)
    public void onCheckChanged(boolean isChecked) {
        // 避免第二个输入框重复获取焦点
        clearInputFocus();

        // On entering combined mode, the list is re-seeded with the currently checked box as the
        // first mode. The list is rebuilt only while the mode is not locked.
        if (isChecked) {
            combined = true;
            if (!combineLocked) {
                // 先清空上次选择的信息
                selectedBoxes.clear();
                // `break` keeps only the first checked box, so the list holds one entry after this
                // loop.
                for (int i = 0; i < payModeBoxes.size(); i++) {
                    CheckBox checkBox = payModeBoxes.valueAt(i);
                    if (checkBox.isChecked()) {
                        selectedBoxes.add(checkBox);
                        break;
                    }
                }

                // Only the first checked box in SparseArray order (PayMode ordinal) is kept as
                // the first mode. This assumes one box is checked, which the default selection
                // ensures.
                binding.totalTextView.setText(selectedBoxes.get(0).getText());
                binding.totalTextView.setHint(selectedBoxes.get(0).getHint());
                // Keeps the current first amount, or shows "0" if the field is empty.
                binding.quantityEditText.setText(StringUtils.defaultIfEmpty(binding.quantityEditText.getText().toString(), "0"));
                // Both fields stay disabled until a second mode is picked in `selectCombinedBox`.
                binding.quantityEditText.setEnabled(false);
                binding.priceEditText.setEnabled(false);
            }

        } else {
            // The second amount is reset to 0 because `isValidPayment` always adds it to the first
            // amount, even in single mode.
            combined = false;
            binding.priceEditText.setText(String.valueOf(0));

            if (!combineLocked) {
                binding.summaryContainer.setVisibility(View.GONE);
                // Leaves only the first chosen mode checked and restores the full total as its
                // amount. This relies on `selectedBoxes` being non-empty.
                for (int i = 0; i < payModeBoxes.size(); i++) {
                    CheckBox checkBox = payModeBoxes.valueAt(i);
                    if (checkBox.getId() == selectedBoxes.get(0).getId()) {
                        checkBox.setChecked(true);
                        binding.totalTextView.setText(checkBox.getText());
                        binding.totalTextView.setHint(checkBox.getHint());
                        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                // Emptied so that the next switch into combined mode re-seeds it from the checked
                // box.
                selectedBoxes.clear();
            }
            binding.quantityEditText.setEnabled(false);
            binding.priceEditText.setEnabled(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Re-enables submitting after the user cancels the loading indicator.
        if (event == BusEvent.EVENT_LOADING_CANCEL) {
            submitting = false;
        }
    }

    @Override
    public void showAlert(String alert) {
        showToastMessage(alert);
        // An alert ends the attempt, so the submit button works again.
        submitting = false;
    }

    @Override
    public void showToastMessage(String toast) {
        showToastMessage2(toast);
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
    public void onSaleRemarkChanged(Sale sale, String printRemark) {
        if (revising) {
            saleDoc.setBasketItemList(sale.getBasketItemList());
            ProductCopier.copy(saleDoc, sale);
            EventBus.getDefault().post(BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_BASKET_DOC, saleDoc));
            PrinterFactory.create().queueSaleBasket(saleDoc, printRemark, DocMode.REVISE);
        } else {
            EventBus.getDefault().post(BusEvent.EVENT_BASKET_OPR_SUCCESS);
            PrinterFactory.create().queueSaleBasket(sale, printRemark, DocMode.NORMAL);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;

        // Any of the three sync-out codes gets a non-cancelable prompt whose confirm closes the
        // dialog. Other errors show the message and leave the form open for another try.
        ErrorCode code = ErrorCode.of(response.getCode());
        if (code == ErrorCode.SYNC_OUT_ERROR || code == ErrorCode.SYNC_OUT_STATE_ERROR || code == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            new MaterialDialog.Builder(activity)
                    .title("系统提示")
                    .content("操作失败 请重新操作")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> dismissAllowingStateLoss())
                    .cancelable(false)
                    .build()
                    .show();
        } else {
            showAlertDialog(response.getMessage());
        }
    }

    // 页面输入框变动第一项时触发逻辑
    TextWatcher totalWatcher = new BasketReturnFirstFieldWatcher(this);

    // 页面输入框变动第二项时触发
    // 组合支付时第二个支付方式的逻辑
    TextWatcher extraWatcher = new BasketReturnSecondFieldWatcher(this);

    /**
     * A CheckBox toggles its own state before its click listener runs, so `isChecked()` inside the
     * handlers already shows the new state.
     */
    public void onPayModeClicked(View payModeView) {
        // 避免输入框重复获取焦点
        clearInputFocus();

        if (combined) {
            CheckBox checkBox = (CheckBox) payModeView;
            selectCombinedBox(checkBox, payModeView.getId());
        } else {
            selectSingleBox(payModeView.getId());
        }
    }

    /**
     * Keeps at most two modes in click order. For example, with [A, B] selected, clicking C
     * unchecks B and gives [A, C]. Clicking a box that is already in the list unchecks it, and the
     * else-branch checks it again.
     */
    private void selectCombinedBox(CheckBox checkBox, int checkBoxViewId) {
        // 选中 说明是选择后的操作
        if (checkBox.isChecked()) {

            if (selectedBoxes.size() == 0) {
                // 第一个位置无元素 直接添加
                selectedBoxes.add(0, checkBox);
            } else if (selectedBoxes.size() == 1) {
                // 第一个位置有元素 第二个位置没有元素 直接添加到第二个位置
                selectedBoxes.add(1, checkBox);
            } else if (selectedBoxes.size() == 2) {
                // 已选满两个 取消第二个的选中并用新选的替换
                selectedBoxes.get(1).setChecked(false);
                // Replaces only the second slot, so the first mode can't be displaced by clicks.
                selectedBoxes.set(1, checkBox);
            }

        } else {
            // 未选中 已选的支付方式不能直接取消 恢复选中
            for (int i = 0; i < selectedBoxes.size(); i++) {
                // Matching by view id restores the box that was just unchecked.
                if (selectedBoxes.get(i).getId() == checkBoxViewId) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }

        // After the checked branch the list has at least one entry. The unchecked branch relies on
        // it being non-empty already.
        binding.totalTextView.setText(selectedBoxes.get(0).getText());
        binding.totalTextView.setHint(selectedBoxes.get(0).getHint());
        binding.quantityEditText.setText(StringUtils.defaultIfEmpty(binding.quantityEditText.getText().toString(), "0"));

        // 第二个支付方式
        if (selectedBoxes.size() > 1) {
            // With two modes, both amount fields are enabled so the refund can be split, and focus
            // moves to the second field.
            binding.summaryContainer.setVisibility(View.VISIBLE);
            binding.countTextView.setText(selectedBoxes.get(1).getText());
            binding.countTextView.setHint(selectedBoxes.get(1).getHint());
            binding.priceEditText.setText(StringUtils.defaultIfEmpty(binding.priceEditText.getText().toString(), "0"));
            binding.quantityEditText.setEnabled(true);
            binding.priceEditText.setEnabled(true);
            binding.priceEditText.requestFocus();
        } else {
            // With one mode, the first amount stays locked and the second row is hidden.
            binding.quantityEditText.setEnabled(false);
            binding.quantityEditText.clearFocus();
            binding.summaryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Makes exactly one box checked. Clicking the checked box again toggles it off, and this loop
     * checks it back on. The amount is always reset to the full total.
     */
    private void selectSingleBox(int checkboxId) {
        CheckBox checkedBox = null;

        for (int i = 0; i < payModeBoxes.size(); i++) {
            CheckBox checkBox = payModeBoxes.valueAt(i);
            if (checkBox.getId() == checkboxId) {
                checkBox.setChecked(true);
                checkedBox = checkBox;
            } else {
                checkBox.setChecked(false);
            }
        }

        binding.summaryContainer.setVisibility(View.GONE);

        // Null only when the id matches none of the five boxes, in which case the label text is
        // left as it was.
        if (null != checkedBox) {
            binding.totalTextView.setText(checkedBox.getText().toString());
            binding.totalTextView.setHint(checkedBox.getHint());
        }

        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.quantityEditText.setEnabled(false);
    }

    // 按钮点击处理
    @OnClick({R.id.cancelButton, R.id.dismissButton, R.id.submitButton, R.id.title_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
            case R.id.dismissButton:
                dismissAllowingStateLoss();
                break;

            case R.id.submitButton:
                // Blocks repeated submits. The flag stays true after a valid submit until an
                // error, an alert or a loading cancel clears it, or the dialog closes.
                if (submitting) return;
                submitting = true;

                if (isValidPayment()) {
                    submitReturn();
                } else submitting = false;
                break;

            case R.id.title_view:
                // Remark editor limited to 0–20 characters. The input callback fires on every
                // keystroke, so `description` already holds the text when the dialog is dismissed.
                // The dismiss listener then updates the title background.
                new MaterialDialog.Builder(activity)
                        .title("填写备注")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onNegative((dialog, which) -> description = null)
                        .alwaysCallInputCallback()
                        .inputRange(0, 20)
                        .input("备注", description, (dialog, input) -> description = input.toString())
                        .dismissListener((DialogInterface.OnDismissListener) dialog -> updateRemarkBackground())
                        .build()
                        .show();
                break;
        }
    }

    /**
     * Clears focus from both fields before any selection change rewrites them.
     */
    private void clearInputFocus() {
        binding.quantityEditText.clearFocus();
        binding.priceEditText.clearFocus();
    }

    private void selectDefaultPayMode() {
        // A zero total, or this fixed member code, forces the unpaid default.
        if (totalMoney == 0 || "0000".equals(vip.getVipCode())) {
            selectUnpaidMode();
        } else {
            // 客户余额不小于0
            selectPayMode(vip.getAccountBalance() >= 0 ? PayMode.WZF : PayMode.SZ);
        }
    }

    private void selectPayMode(PayMode payType) {
        // Called once at startup. It adds without clearing, so `selectedBoxes` ends up holding
        // just this box.
        payModeBoxes.get(payType.ordinal()).setChecked(true);
        binding.totalTextView.setText(payModeBoxes.get(payType.ordinal()).getText());
        binding.totalTextView.setHint(payModeBoxes.get(payType.ordinal()).getHint());
        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));

        // 放入已选中List中
        selectedBoxes.add(payModeBoxes.get(payType.ordinal()));

        binding.quantityEditText.setEnabled(false);
    }

    private void selectUnpaidMode() {
        // Also disables the SZ box, so it cannot be chosen for the rest of this dialog.
        payModeBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payModeBoxes.get(PayMode.WZF.ordinal()).setChecked(true);

        // 放入已选中List中
        selectedBoxes.add(payModeBoxes.get(PayMode.WZF.ordinal()));

        binding.totalTextView.setText(payModeBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.totalTextView.setHint(payModeBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.quantityEditText.setText(DecimalUtils.formatNumber(totalMoney));
        binding.quantityEditText.setEnabled(false);
    }

    /**
     * A non-empty remark switches the title to the alternate background.
     */
    private void updateRemarkBackground() {
        if (!TextUtils.isEmpty(description)) {
            binding.titleView.setBackgroundResource(R.drawable.bg_title_deposit);
        } else {
            binding.titleView.setBackgroundResource(R.drawable.bg_title_return);
        }
    }

    /**
     * Amounts are negated to record a refund. For example, 30 and 20 typed give -30 and -20, and
     * `payModes` becomes "code1,code2".
     */
    private void submitReturn() {
        List<PaymentRecord> paymentList = new ArrayList<>();

        PaymentRecord paymentRecord1 = new PaymentRecord();
        paymentRecord1.setPayMode(binding.totalTextView.getHint().toString());
        // An empty or unparseable first field is recorded as 0 rather than failing.
        paymentRecord1.setMoney(-StringUtils.parseDouble(binding.quantityEditText.getText().toString(), 0));
        paymentList.add(paymentRecord1);

        String payModes = paymentRecord1.getPayMode() + "";

        if (combined) {
            double money2 = StringUtils.parseDouble(binding.priceEditText.getText().toString(), 0);
            // A zero second amount adds no record, leaving a single-mode sale.
            if (money2 != 0) {
                PaymentRecord paymentRecord = new PaymentRecord();
                paymentRecord.setPayMode(binding.countTextView.getHint().toString());
                paymentRecord.setMoney(-money2);
                paymentList.add(paymentRecord);

                payModes += "," + paymentRecord.getPayMode();
            }
        }

        List<BasketItem> itemList = new ArrayList<>();
        itemList.add(basket);

        Sale sale = new Sale();
        sale.setDocumentType(BillType.TY.name());
        sale.setVipId(vip.getId());
        sale.setBasketItemList(itemList);
        sale.setPayList(paymentList);
        sale.setPayModes(payModes);
        sale.setDescription(description);
        // The totals come from the basket item, not from the entered payment amounts.
        sale.setTotalCount(basket.getBasketCount());
        sale.setTotalMoney(basket.getBasketMoney());
        sale.setState(OrderState.NORMAL.code());
        sale.setVipName(vip.getVipName());

        if (revising) {
            // Revising sends the original sale's id, so the existing record is updated instead of
            // a new one being saved.
            sale.setId(saleDoc.getId());
            presenter.updateSale(sale);
        } else {
            presenter.saveSale(sale);
        }
    }

    /**
     * Example with a total of 50: single mode with 50 passes. Combined 30 + 15 = 45 fails the
     * final check, while 30 + 25 passes. Overpaying is allowed.
     */
    private boolean isValidPayment() {
        if (totalMoney == 0) {
            return true;
        }

        // 第一个支付方式
        String payMode1 = binding.totalTextView.getHint().toString();
        String payModeName1 = AppHelper.getPayModeLabel(payMode1);

        // Null means the field is empty or not a number, which is reported separately from zero.
        Double payMoney1 = StringUtils.parseDoubleObject(binding.quantityEditText.getText().toString(), null);
        if (null == payMoney1) {
            showToastMessage2(payModeName1 + "金额不能为空");
            return false;
        }

        if (payMoney1 == 0) {
            showToastMessage2(payModeName1 + "金额不能为0");
            return false;
        }

        Double payMoney2 = StringUtils.parseDoubleObject(binding.priceEditText.getText().toString(), null);

        // 组合支付
        if (combined) {
            // 支付方式已锁定 不需要验证了
            if (combineLocked) {
                // A locked combined mode skips the second-mode checks and the total comparison.
                return true;
            }

            // 未选满两种支付方式
            if (selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }

            String payMode2 = binding.countTextView.getHint().toString();
            String payModeName2 = AppHelper.getPayModeLabel(payMode2);

            if (null == payMoney2) {
                showToastMessage2(payModeName2 + "金额不能为空");
                return false;
            }

            if (payMoney2 == 0) {
                showToastMessage2(payModeName2 + "金额不能为0");
                return false;
            }
        }

        // 输入金额大于等于总退货额
        if (DecimalUtils.add2(payMoney1, payMoney2) < totalMoney) {
            showToastMessage2("退款金额不能小于退筐金额");
            return false;
        }
        return true;
    }

}
