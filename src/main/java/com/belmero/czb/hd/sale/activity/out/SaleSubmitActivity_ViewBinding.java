/*
 * Connects SaleSubmitActivity's layout to three kinds of callbacks. A checked-change listener on
 * cb_combine_pay reports to onCheckChanged, seven debounced click listeners all call onClicked,
 * and a text watcher is attached to etYGMoney. Each listener holds this binding and the activity.
 * unbind reverses every attachment exactly once and clears all fields.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belmero.czb.hd.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleSubmitActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; set to null by unbind and used as the guard against a second unbind.
     */
    private SaleSubmitActivity target;

    private View backView;
    private View discountView;
    private View toggleBasketView;
    private View eraseView;
    private View extraYGMoneyView;
    private View remarkView;
    private View submitView;
    private View checkView;
    private View mlMoneyView;
    /**
     * Stored as a field because removeTextChangedListener needs the exact instance that was added.
     */
    private TextWatcher mlMoneyTextWatcher;

    @UiThread
    public SaleSubmitActivity_ViewBinding(SaleSubmitActivity target, View source) {
        this.target = target;

        // checkBox_combination_pay must be a CompoundButton and et_ml_money a TextView, or the casts throw
        // ClassCastException.
        checkView = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        ((CompoundButton) checkView).setOnCheckedChangeListener(new SaleSubmitCheckedChangeListener(this, target));
        // All seven click listeners from here on end in onClicked(view); only the check box and
        // the text field use different callbacks.
        backView = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        backView.setOnClickListener(new SaleSubmitBackBtnClickListener(this, target));
        discountView = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
        discountView.setOnClickListener(new SaleSubmitDiscountClickListener(this, target));
        toggleBasketView = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
        toggleBasketView.setOnClickListener(new SaleSubmitToggleBasketClickListener(this, target));
        eraseView = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        eraseView.setOnClickListener(new SaleSubmitEraseClickListener(this, target));
        extraYGMoneyView = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        extraYGMoneyView.setOnClickListener(new SaleSubmitExtraYGMoneyClickListener(this, target));
        remarkView = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
        remarkView.setOnClickListener(new SaleSubmitRemarkClickListener(this, target));
        submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
        submitView.setOnClickListener(new SaleSubmitSubmitClickListener(this, target));
        // The watcher is kept in a field before being added, so that unbind can remove this same
        // reference.
        mlMoneyView = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        mlMoneyTextWatcher = new SaleSubmitMlMoneyTextWatcher(this, target);
        ((TextView) mlMoneyView).addTextChangedListener(mlMoneyTextWatcher);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Fails on a repeated call before any field is touched, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((CompoundButton) checkView).setOnCheckedChangeListener(null);
        // The check box listener was cleared through the same CompoundButton cast that attached
        // it.
        checkView = null;
        backView.setOnClickListener(null);
        backView = null;
        discountView.setOnClickListener(null);
        discountView = null;
        toggleBasketView.setOnClickListener(null);
        toggleBasketView = null;
        eraseView.setOnClickListener(null);
        eraseView = null;
        extraYGMoneyView.setOnClickListener(null);
        extraYGMoneyView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        ((TextView) mlMoneyView).removeTextChangedListener(mlMoneyTextWatcher);
        // This is nulled only after the removal above, which needs the exact reference.
        mlMoneyTextWatcher = null;
        mlMoneyView = null;
    }
}
