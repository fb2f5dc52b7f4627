/*
 * Connects SupplyReviseSubmitActivity to six views of its layout. The cb_combine_pay checkbox goes
 * to SubmitCheckChangeListener. The back, erase, basket-toggle and btnExtraYGMoney views get
 * debounced click listeners that all call onClicked, and etYGMoney gets a text watcher. References
 * to each view are kept so unbind can detach exactly what was attached. The constructor is
 * annotated for the UI thread; unbind runs once, and a second call throws.
 */
package com.belmero.czb.hd.supply.activity.revise;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplyReviseSubmitActivity_ViewBinding implements Unbinder {
    private SupplyReviseSubmitActivity target;

    private View combinePayView;

    private View backView;

    private View eraseView;

    private View toggleBasketView;

    private View extraYGMoneyView;

    private View ygMoneyView;

    private TextWatcher ygMoneyTextWatcher;

    @UiThread
    public SupplyReviseSubmitActivity_ViewBinding(final SupplyReviseSubmitActivity target, View source) {
        this.target = target;
        // A missing view makes findRequiredView throw IllegalStateException naming this
        // description, so every one of these IDs must exist in the layout.
        View view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        this.combinePayView = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new SubmitCheckChangeListener(this, target));
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        this.backView = view;
        view.setOnClickListener(new SubmitBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        this.eraseView = view;
        view.setOnClickListener(new SubmitEraseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
        this.toggleBasketView = view;
        view.setOnClickListener(new SubmitToggleBasketClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        this.extraYGMoneyView = view;
        view.setOnClickListener(new SubmitExtraYGMoneyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        this.ygMoneyView = view;
        // Stored so unbind can pass the same watcher instance to removeTextChangedListener.
        this.ygMoneyTextWatcher = new ReviseMoneyWatcher(this, target);
        ((TextView)view).addTextChangedListener(this.ygMoneyTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplyReviseSubmitActivity target = this.target;
        if (target != null) {
            // Clearing target first is what makes a second unbind throw, since the null check
            // above then fails. Each view is nulled only after its listener is removed.
            this.target = null;
            ((CompoundButton)this.combinePayView).setOnCheckedChangeListener(null);
            this.combinePayView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.eraseView.setOnClickListener(null);
            this.eraseView = null;
            this.toggleBasketView.setOnClickListener(null);
            this.toggleBasketView = null;
            this.extraYGMoneyView.setOnClickListener(null);
            this.extraYGMoneyView = null;
            ((TextView)this.ygMoneyView).removeTextChangedListener(this.ygMoneyTextWatcher);
            this.ygMoneyTextWatcher = null;
            this.ygMoneyView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
