/*
 * Shows a non-cancelable dialog with an on-screen number keyboard for entering a product's tare as
 * a count of containers and a weight per container. newInstance stores the Product in the
 * arguments, initArguments reads it back, initViews attaches the keyboard to the count field, and
 * initData pre-fills both fields from the product. Each edit of either field reruns updateTotal,
 * which shows the count times the unit weight. The keyboard's OK key runs submit, which validates
 * both values and writes them, their rounded product and the enable flag to the product; it then
 * dismisses, and onDismiss notifies the optional listener.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleProductPeelBinding;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.product.bean.Product;

public class SaleProductPeelDialogFragment extends BaseDialogFragment<DialogSaleProductPeelBinding> {

    private Product product;
    private CustomKeyboard keyboardHelper;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_peel;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Stores the product under PRODUCT, which is the key initArguments reads back.
     */
    public static SaleProductPeelDialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        SaleProductPeelDialogFragment dialog = new SaleProductPeelDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dp_660);
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dp_205);
    }

    @Override
    protected void initViews() {
        keyboardHelper = new CustomKeyboard(activity, binding.keyBoardView, NumberSize.NUMBER_LARGE);
        keyboardHelper.setOnOkClick(this::submit);
        keyboardHelper.attachEditTextAndFocus(binding.hintEditText, true);
    }

    /**
     * Disables cancelling by back press or outside touch, so within this class only tv_close and a
     * successful submit close the dialog. The product is read from the first parameter under the
     * PRODUCT key.
     */
    @Override
    protected void initArguments(Bundle outState, Bundle arguments) {
        this.setCancelable(false);
        if (outState != null) {
            this.product = (Product) outState.getSerializable("PRODUCT");
        }
    }

    /**
     * Calls the input helpers before updateTotal, passing 0 where the unit-weight handler passes
     * 1. The total is therefore recomputed from the text as it stands after the helpers run.
     */
    @OnTextChanged(value = R.id.extraEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCountChanged(Editable s) {
        DecimalInputFilter.limitDecimals(s, 0);
        DecimalInputFilter.limitEditTextDecimals(binding.hintEditText, 5);
        updateTotal();
    }

    @OnTextChanged(value = R.id.secondHintEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterUnitWeightChanged(Editable s) {
        DecimalInputFilter.limitDecimals(s, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.secondHintEditText, 4);
        updateTotal();
    }

    /**
     * A stored count of null or 0 counts as unset. The field is then pre-filled with the temporary
     * sale count rounded down, so 3.7 gives 3.0, and it stays empty when that count is itself null
     * or 0. Math.floor unboxes only after that check, so a null temporary count never reaches it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (NullableValues.doubleValueOrZero(product.getPeelCount()) == 0) {
            Double count = NullableValues.doubleValueOrZero(product.getTempSaleCount()) == 0 ? null
                    : Math.floor(product.getTempSaleCount());
            binding.hintEditText.setText(NullableValues.doubleToPlainStringOrEmpty(count));
        } else {
            binding.hintEditText.setText(DecimalUtils.formatPlain(product.getPeelCount()));
        }
        binding.secondHintEditText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getUnitPeelWeight()));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Either field taking focus becomes the keyboard's target. Because the view is cast to
     * EditText, only edit texts may be bound to this handler.
     */
    @OnFocusChange({R.id.extraEditText, R.id.secondHintEditText})
    public void onFocusedChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            keyboardHelper.attachEditTextAndFocus((EditText) v, true);
        }
    }

    @OnClick({R.id.tipButton, R.id.tv_close})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tipButton:
                // The tip text says that gross weight minus the product's tare gives the net
                // weight.
                TipPopup.show(activity, "去皮——商品毛重减掉商品皮重=净重");
                break;
            case R.id.tv_close:
                this.dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Checks the count before the unit weight. On each failure it shows a toast and moves the
     * keyboard to the failing field without changing the product. Only when both values are
     * present and non-zero are the fields written; for example, a count of 3 and a unit weight of
     * 1.25 give a peel weight of 3.75 through multiplyRounded2.
     */
    @SingleClick
    private void submit() {
        Double peelCount = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        Double unitPeelWeight = StringUtils.parseDoubleObject(binding.secondHintEditText.getText().toString(), null);
        if (peelCount == null) {
            this.showToastMessage2("请填写去皮个数");
            keyboardHelper.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (peelCount == 0) {
            this.showToastMessage2("去皮个数不能为0");
            keyboardHelper.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (unitPeelWeight == null) {
            this.showToastMessage2("请填写单个皮重");
            keyboardHelper.attachEditTextAndFocus(binding.secondHintEditText, true);
            return;
        }
        if (unitPeelWeight == 0) {
            this.showToastMessage2("单个皮重不能为0");
            keyboardHelper.attachEditTextAndFocus(binding.secondHintEditText, true);
            return;
        }
        product.setPeelCount(peelCount);
        product.setUnitPeelWeight(unitPeelWeight);
        product.setPeelWeight(DecimalUtils.multiplyRounded2(peelCount, unitPeelWeight));
        product.setEnablePeel(true);
        this.dismissAllowingStateLoss();
    }

    public SaleProductPeelDialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Clears the total whenever either field is empty or unparseable, so an old total does not
     * stay on screen. Otherwise it shows DecimalUtils.productText of the two parsed values.
     */
    private void updateTotal() {
        Double box = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.secondHintEditText.getText().toString(), null);
        if (box == null || weight == null) {
            binding.editText.setText(null);
        } else {
            binding.editText.setText(DecimalUtils.productText(box, weight));
        }
    }

}
