/*
 * Runs a dialog that sets an extra fee on a Product as a count and a unit price, and shows their
 * product as a running total. The fee's display name comes from AppHelper.getExtraFee and is used
 * in every label and toast. The keypad's OK key calls submit, which validates both fields, writes
 * the extra fields onto the held product and dismisses. Unlike the basket dialog there is no type
 * selection and no EventBus, and a zero price is rejected.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleProductExtraBinding;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * 销售商品额外费用设置
 */
public class SaleProductExtraDialogFragment extends BaseDialogFragment<DialogSaleProductExtraBinding> {

    /**
     * Read from the arguments under "PRODUCT"; submit writes the extra-fee fields straight onto
     * this object.
     */
    private Product product;
    private CustomKeyboard keypad;
    /**
     * Filled in initViews; submit's toasts depend on initViews having run first.
     */
    private String label;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * An empty or unparseable field blanks the total; e.g. count 2 and price 1.5 give 3.0,
     * formatted by productFixed2String.
     */
    private void updateTotal() {
        Double count = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.secondHintEditText.getText().toString(), null);
        if (null != count && null != price) {
            binding.editText.setText(DecimalUtils.productFixed2String(count, price));
        } else {
            binding.editText.setText(null);
        }
    }

    /**
     * Checks run in order: count present, count non-zero, price present, price non-zero. Each
     * failure shows a toast, refocuses the offending field and returns before the product is
     * touched.
     */
    private void submit() {
        // ignore repeated submits in quick succession
        if (FastClickAspect.getInstance().isFastClick(null)) return;

        final Double count = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        final Double price = StringUtils.parseDoubleObject(binding.secondHintEditText.getText().toString(), null);

        if (null == count) {
            showToastMessage2("请填写" + label + "个数");
            keypad.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (0.0 == count) {
            showToastMessage2(label + "个数不能为0");
            keypad.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (null == price) {
            showToastMessage2("请填写" + label + "单价");
            keypad.attachEditTextAndFocus(binding.secondHintEditText, true);
            return;
        }
        // This zero-price check has no counterpart in the basket dialog.
        if (0.0 == price) {
            showToastMessage2(label + "单价不能为0");
            keypad.attachEditTextAndFocus(binding.secondHintEditText, true);
            return;
        }

        // The four fields are written together, with the money computed by multiplyRounded2 from
        // the parsed values rather than the displayed total.
        product.setExtraCount(count);
        product.setExtraPrice(price);
        product.setExtraMoney(DecimalUtils.multiplyRounded2(count, price));
        product.setEnableExtra(true);

        // onDismiss then forwards to the caller's listener.
        dismissAllowingStateLoss();
    }

    /**
     * Only the product is passed; the key must match initArguments.
     */
    public static SaleProductExtraDialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        SaleProductExtraDialogFragment fragment = new SaleProductExtraDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        keypad = new CustomKeyboard(activity, binding.keyBoardView, NumberSize.NUMBER_LARGE);
        keypad.setOnOkClick(this::submit);
        // The count field gets focus first, matching submit's validation order.
        keypad.attachEditTextAndFocus(binding.hintEditText, true);

        label = AppHelper.getExtraFee();
        binding.labelTextView.setText(label);
        binding.primaryTextView.setText(label+ "个数");
        binding.secondaryTextView.setText(label+ "单价");
    }

    /**
     * Runs after each change to the count field; the filters act before updateTotal so the total
     * reflects the filtered text.
     */
    @OnTextChanged(value = R.id.hint_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCountChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 0);
        DecimalInputFilter.limitEditTextDecimals(binding.hintEditText, 5);
        updateTotal();
    }

    @OnTextChanged(value = R.id.second_hint_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // The price is limited with limitDecimals(…, 2), where the basket dialog calls
        // limitTwoDecimals for the same field.
        DecimalInputFilter.limitDecimals(editable, 2);
        DecimalInputFilter.limitEditTextDecimals(binding.secondHintEditText, 4);
        updateTotal();
    }

    @Override
    protected void initData(@Nullable Bundle arguments) {
        // With no saved extra count (null or 0), the count defaults to the whole part of
        // tempSaleCount, e.g. 3.9 becomes 3. A null or zero tempSaleCount leaves the field empty.
        if (NullableValues.doubleValueOrZero(product.getExtraCount()) == 0) {
            final Double defaultCount = NullableValues.doubleValueOrZero(product.getTempSaleCount()) == 0 ? null
                    : Math.floor(product.getTempSaleCount());

            binding.hintEditText.setText(NullableValues.doubleToPlainStringOrEmpty(defaultCount));

        } else {
            binding.hintEditText.setText(DecimalUtils.formatPlain(product.getExtraCount()));
        }
        // With no saved price the field gets doubleToStringOrEmpty's result.
        binding.secondHintEditText.setText(NullableValues.doubleToStringOrEmpty(product.getExtraPrice()));
    }

    @Override
    protected Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires after both submit and a plain close.
        if (null != dismissListener) dismissListener.onDismiss(dialog);
    }

    @OnFocusChange({R.id.hint_edit_text, R.id.second_hint_edit_text})
    public void onFocusedChanged(View view, boolean isFocus) {
        // The keypad follows focus between the two fields.
        if (isFocus) keypad.attachEditTextAndFocus((EditText) view, true);
    }

    /**
     * Only the close button is bound, so the handler takes no view and passes null to the
     * fast-click check. Closing leaves the product unchanged.
     */
    @OnClick({R.id.dismiss_image_view})
    public void onViewClicked() {
        // ignore repeated clicks in quick succession
        if (FastClickAspect.getInstance().isFastClick(null)) return;

        dismissAllowingStateLoss();
    }

    /**
     * Returns this for chaining after newInstance.
     */
    public SaleProductExtraDialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_extra;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Not cancelable, so close and a valid submit are the only ways out.
        setCancelable(false);
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
        }
    }

    @Override
    protected int getDialogHeight() {
        // Screen height minus the vertical margin dimension; the width below subtracts the
        // horizontal margin.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_vertical);
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_horizontal);
    }
}
