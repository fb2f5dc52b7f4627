/*
 * Shows a discount picker dialog that displays the incoming discount fraction as a figure out of
 * ten, keeps typed input at or below 10, and reports the chosen fraction to a
 * DiscountSelectionListener. The listener comes from the parent fragment or, failing that, the
 * host activity. initArguments stores the fraction and initViews turns it into the displayed
 * figure. afterTextChanged polices typing, and onViewClicked reports either a preset button's hint
 * value or the typed figure divided by ten, then dismisses the dialog.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogDiscountBinding;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * 折扣面板
 */

public class DiscountDialogFragment extends BaseDialogFragment<DialogDiscountBinding> {

    /**
     * Fraction read from the "discount" argument; it stays 0 when no arguments bundle was
     * supplied.
     */
    private double discount;
    private DiscountSelectionListener listener;
    @BindView(R.id.dialog_discount_et)
    EditText dialogDiscountEt;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The parent fragment wins over the activity; if neither implements the interface,
        // listener stays null and every click only dismisses the dialog.
        if(getParentFragment() instanceof DiscountSelectionListener) {
            listener = (DiscountSelectionListener) getParentFragment();
        } else if(getActivity() instanceof DiscountSelectionListener) {
            listener = (DiscountSelectionListener) getActivity();
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // Scales the fraction to tenths, e.g. 0.85 becomes 8.5; a full 1.0 becomes 10.0, which the
        // branch below shows as "10" instead of "10.0".
        double dDiscount = Double.parseDouble(DecimalUtils.roundToScale(discount * 10,1));

        if(dDiscount == 10) {
            binding.amountEdit.setText(String.valueOf(10));
        } else {
            binding.amountEdit.setText(String.valueOf(dDiscount));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_discount;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if(null != arguments) {
            this.discount = arguments.getDouble("discount");
        }
    }

    @OnTextChanged(value = {R.id.dialog_discount_et}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        DecimalInputFilter.limitDecimals(s, 1);
        DecimalInputFilter.limitEditTextDecimals(dialogDiscountEt, 2);
        // Empty or unparseable text counts as 0. Replacing the text re-enters this callback, and
        // the second pass sees exactly 10 and stops, so typing "12" leaves "10".
        double dValue = StringUtils.parseDouble(s.toString(), 0);
        if (dValue > 10.0) {
            s.replace(0, s.length(), "10");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is changed; the height and other window attributes keep their values.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.y480);
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.discount_option_1,
            R.id.discount_option_2,
            R.id.discount_option_3,
            R.id.discount_option_4,
            R.id.discount_option_5,
            R.id.discount_option_6,
            R.id.discount_option_7,
            R.id.discount_option_8,
            R.id.discount_option_9,
            R.id.discount_option_10,
            R.id.discount_option_11,
            R.id.discount_confirm})
    public void onViewClicked(View view) {
        if(FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }

        if(null == listener) {
            dismissAllowingStateLoss();
            return;
        }

        if(view.getId() == R.id.discount_confirm) {
            // The typed figure is in tenths: "8.5" gives 0.85 after dividing by ten to two
            // decimals, and empty input gives 0, which is raised to the floor of 0.1.
            double value = StringUtils.parseDouble(dialogDiscountEt.getText().toString(), 0);
            value = DecimalUtils.divideRounded2(value, 10.0);
            if(value < 0.1) {
                value = 0.1;
            }
            listener.onDiscountSelected(value);
        } else {
            Button button = (Button)view;
            // Preset buttons carry their value in the hint, which is passed on without scaling; a
            // non-numeric hint throws NumberFormatException, and every registered option view must
            // be a Button for this cast.
            listener.onDiscountSelected(Double.parseDouble(button.getHint().toString()));
        }
        dismissAllowingStateLoss();
    }

    public interface DiscountSelectionListener {
        void onDiscountSelected(double value);
    }
}
