/*
 * Connects DgSubmitActivity's views to its handlers and keeps each view and listener so unbind can
 * undo them. It attaches one checked-change listener on cb_combine_pay, four click listeners and
 * one text watcher on input_field1, each a separate object given this binding and the target. It
 * implements Unbinder directly, with no superclass binding. unbind works only once, clearing the
 * target and then every listener in the order they were attached.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class DgSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null is the only check against a second unbind.
     */
    private DgSubmitActivity target;
    private View checkBoxView;
    private View configEraseView;
    private View eraseView;
    private View remarkView;
    private View submitSaleCancelView;
    private View moneyView;
    private TextWatcher moneyWatcher;

    @UiThread
    public DgSubmitActivity_ViewBinding( final DgSubmitActivity target, View source) {
        this.target = target;
        // The checked listener is on CompoundButton, so cb_combine_pay must be one or the cast
        // throws ClassCastException.
        this.checkBoxView = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        ((CompoundButton) this.checkBoxView).setOnCheckedChangeListener(new DgSubmitCheckedListener(this, target));
        // findRequiredView throws if btn_config_erase is missing, so every listed id must be
        // present in the layout passed as source.
        this.configEraseView = Utils.findRequiredView(source, R.id.btn_config_erase, "method 'onClicked'");
        this.configEraseView.setOnClickListener(new DgSubmitConfigEraseClickListener(this, target));
        this.eraseView = Utils.findRequiredView(source, R.id.btn_erase, "method 'onClicked'");
        this.eraseView.setOnClickListener(new DgSubmitEraseClickListener(this, target));
        this.remarkView = Utils.findRequiredView(source, R.id.btn_remark, "method 'onClicked'");
        this.remarkView.setOnClickListener(new DgSubmitRemarkClickListener(this, target));
        // btn_submit_sale_cancel gets a plain click listener, so it
        // reaches the same handler as the buttons.
        this.submitSaleCancelView = Utils.findRequiredView(source, R.id.btn_submit_sale_cancel, "method 'onClicked'");
        this.submitSaleCancelView.setOnClickListener(new DgSubmitSubmitSaleCancelClickListener(this, target));
        // The strings passed to findRequiredView name the handler methods and are used only in its
        // error message if the id is absent.
        View moneyInput = Utils.findRequiredView(source, R.id.input_field1, "method 'onMlMoneyEtChanged'");
        this.moneyView = moneyInput;
        // Kept so unbind can remove exactly this watcher from input_field1.
        TextWatcher watcher = new DgSubmitMoneyWatcher(this, target);
        this.moneyWatcher = watcher;
        ((TextView) moneyInput).addTextChangedListener(watcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException rather than reaching views that are already
        // null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            ((CompoundButton) this.checkBoxView).setOnCheckedChangeListener(null);
            this.checkBoxView = null;
            this.configEraseView.setOnClickListener(null);
            this.configEraseView = null;
            this.eraseView.setOnClickListener(null);
            this.eraseView = null;
            this.remarkView.setOnClickListener(null);
            this.remarkView = null;
            this.submitSaleCancelView.setOnClickListener(null);
            this.submitSaleCancelView = null;
            ((TextView) this.moneyView).removeTextChangedListener(this.moneyWatcher);
            this.moneyWatcher = null;
            this.moneyView = null;
        }
    }
}
