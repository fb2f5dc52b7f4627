/*
 * Binds the return-submit screen: a combine-pay checkbox routed to onCheckChanged, three debounced
 * buttons routed to onClicked, and a text watcher on the money input. unbind detaches each
 * listener and clears its field, and throws if the bindings were already cleared.
 */
package com.belmero.czb.hd.supply.activity.out;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplyReturnSubmitActivity_ViewBinding implements Unbinder {
    private SupplyReturnSubmitActivity activity;
    private View checkView;
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;

    private View moneyInputView;
    private TextWatcher moneyInputWatcher;


    @UiThread
    public SupplyReturnSubmitActivity_ViewBinding(SupplyReturnSubmitActivity supplysubmit, View view) {
        activity = supplysubmit;

        // The view is cast to CompoundButton to take a check listener, so this id must be a
        // checkbox or another compound button in the layout.
        checkView = Utils.findRequiredView(view, R.id.cb_combine_pay, "method 'onCheckChanged'");
        ((CompoundButton) checkView).setOnCheckedChangeListener(new SubmitCheckedChangeListener(this, supplysubmit));
        firstClickView = Utils.findRequiredView(view, R.id.back_btn, "method 'onClicked'");
        firstClickView.setOnClickListener(new SubmitBackClickListener(this, supplysubmit));
        secondClickView = Utils.findRequiredView(view, R.id.tv_erase, "method 'onClicked'");
        secondClickView.setOnClickListener(new SubmitEraseClickListener(this, supplysubmit));
        thirdClickView = Utils.findRequiredView(view, R.id.btnExtraYGMoney, "method 'onClicked'");
        thirdClickView.setOnClickListener(new SubmitExtraYGMoneyClickListener(this, supplysubmit));

        // The watcher is stored so unbind removes only this instance; any other watchers on the
        // field stay attached.
        moneyInputView = Utils.findRequiredView(view, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        moneyInputWatcher = new SubmitMlMoneyTextWatcher(this, supplysubmit);
        ((TextView) moneyInputView).addTextChangedListener(moneyInputWatcher);

    }


    @Override
    @CallSuper
    public void unbind() {
        SupplyReturnSubmitActivity view = activity;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling activity before detaching means a repeated unbind throws at the check above
            // rather than touching the views twice.
            activity = null;
            ((CompoundButton) checkView).setOnCheckedChangeListener(null);
            checkView = null;
            firstClickView.setOnClickListener(null);
            firstClickView = null;
            secondClickView.setOnClickListener(null);
            secondClickView = null;
            thirdClickView.setOnClickListener(null);
            thirdClickView = null;

            ((TextView) moneyInputView).removeTextChangedListener(moneyInputWatcher);
            moneyInputWatcher = null;
            moneyInputView = null;

          return;
        }
    }
}
