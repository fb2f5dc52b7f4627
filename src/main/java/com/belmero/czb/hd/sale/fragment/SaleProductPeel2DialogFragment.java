/*
 * Shows a non-cancelable dialog with an on-screen number keyboard, where the user enters a
 * product's second tare weight. newInstance puts the Product into the arguments and initArguments
 * reads it back. initViews attaches the keyboard to the weight field, and initData fills that
 * field from the product's current value. The keyboard's OK key runs submit, which rejects an
 * empty or zero value; otherwise it writes the weight to the product, enables the second tare and
 * dismisses, and onDismiss then notifies any listener set through setOnDismissListener.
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
import com.belmero.czb.hd.databinding.DialogSaleProductPeel2Binding;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.product.bean.Product;

public class SaleProductPeel2DialogFragment extends BaseDialogFragment<DialogSaleProductPeel2Binding> {

    private Product product;
    private CustomKeyboard keyboardHelper;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_peel2;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * The product travels as a Serializable under the key PRODUCT, which is the same key
     * initArguments reads back.
     */
    public static SaleProductPeel2DialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        SaleProductPeel2DialogFragment dialog = new SaleProductPeel2DialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Height and width are the screen size minus fixed dimension resources, so the dialog's size
     * follows the device screen.
     */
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
     * setCancelable(false) keeps back presses and outside touches from closing the dialog. Within
     * this class, it closes only through tv_close or a successful submit.
     */
    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        this.setCancelable(false);
        if (arguments != null) {
            this.product = (Product) arguments.getSerializable("PRODUCT");
        }
    }

    /**
     * Runs after every edit of the weight field. It passes the edited text, then the field itself,
     * to the DecimalInputFilter helpers with the limits 1 and 5.
     */
    @OnTextChanged(value = R.id.hintEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable s) {
        DecimalInputFilter.limitDecimals(s, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.hintEditText, 5);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.hintEditText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getPeelWeight2()));
    }

    /**
     * The external listener runs after the base class's dismiss handling, and it fires for every
     * dismiss, whether from tv_close or from submit. A caller can tell a saved value from a plain
     * close by the product's second-tare flag, which submit sets to true just before dismissing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Reattaches the keyboard whenever the field gains focus; losing focus does nothing.
     */
    @OnFocusChange(R.id.hintEditText)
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
                // The tip text says that gross weight minus the product's tare minus the second
                // tare gives the net weight, with the cart carrying the goods onto the scale
                // counted as the second tare.
                TipPopup.show(activity, "二皮——商品毛重减掉商品皮重减掉二皮=净重(商品上车/车上磅秤/车为二皮)");
                break;
            case R.id.tv_close:
                this.dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * An entry that parses to the default null, and an entry of zero, each show a toast and return
     * the keyboard to the field without touching the product. For example, 0 is rejected, while
     * 2.5 sets peelWeight2 to 2.5, turns the second tare on and dismisses.
     */
    @SingleClick
    private void submit() {
        Double value = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        if (value == null) {
            this.showToastMessage2("请填写二皮皮重");
            keyboardHelper.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (value == 0) {
            this.showToastMessage2("二皮皮重不能为0");
            keyboardHelper.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        product.setPeelWeight2(value);
        product.setEnablePeel2(true);
        this.dismissAllowingStateLoss();
    }

    public SaleProductPeel2DialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
