package com.belmero.czb.hd.supplier.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the fragment's click and text-change handlers to its layout views; unbind detaches each of
 * them again.
 */
public class SupplierSqzdSubmitDialogFragment_ViewBinding implements Unbinder {

    private SupplierSqzdSubmitDialogFragment fragment;

    private View view2131297223;
    private View view2131297222;
    private View view2131297219;
    private View view2131297221;
    private View view2131296462;
    private View view2131296517;
    private View view2131297356;
    private View view2131296524;
    private View view2131297621;
    private TextWatcher view2131297621TextWatcher;

    @UiThread
    public SupplierSqzdSubmitDialogFragment_ViewBinding(SupplierSqzdSubmitDialogFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        // findRequiredView throws if the id is missing from the layout. The string names the
        // handler in that error message.
        view = Utils.findRequiredView(source, R.id.payType2WZF, "method 'onRadioViewClicked'");
        view2131297223 = view;
        view.setOnClickListener(new SqzdSubmitRadioPayType2WZFClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.payType2XJ, "method 'onRadioViewClicked'");
        view2131297222 = view;
        view.setOnClickListener(new SqzdSubmitRadioPayType2XJClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.payType2POS, "method 'onRadioViewClicked'");
        view2131297219 = view;
        view.setOnClickListener(new RadioPayType2POSClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.payType2YL, "method 'onRadioViewClicked'");
        view2131297221 = view;
        view.setOnClickListener(new RadioPayType2YLClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
        view2131296517 = view;
        view.setOnClickListener(new CloseViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
        view2131296462 = view;
        view.setOnClickListener(new CancelViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
        view2131297356 = view;
        view.setOnClickListener(new ConfirmViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.remark_view, "method 'onViewClicked'");
        view2131296524 = view;
        view.setOnClickListener(new RemarkViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.discount_money, "method 'afterTextChanged2'");
        view2131297621 = view;
        // The watcher instance is kept so that exactly this one can be removed in unbind.
        view2131297621TextWatcher = new DiscountMoneyTextWatcher(this, fragment);
        ((TextView) view).addTextChangedListener(view2131297621TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast instead of detaching views again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so any later call hits the check above.
        fragment = null;

        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
        ((TextView) view2131297621).removeTextChangedListener(view2131297621TextWatcher);
        view2131297621TextWatcher = null;
        view2131297621 = null;
    }
}
