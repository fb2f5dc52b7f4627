/*
 * Connects DgReturnSubmitActivity's views to its handlers and keeps each view and listener for
 * unbind. It attaches one checked-change listener, three click listeners and one text watcher,
 * each a separate object given this binding and the target. It implements Unbinder directly, so it
 * has no superclass binding to set up or clear. unbind clears the target first and then removes
 * every listener it attached, one time only.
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

public class DgReturnSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null makes a repeated unbind throw.
     */
    private DgReturnSubmitActivity target;
    private View checkBoxView;
    private View backView;
    private View eraseTypeView;
    private View editOrderView;
    private View moneyView;
    /**
     * Stored so unbind removes exactly this watcher and leaves any others on the input in place.
     */
    private TextWatcher moneyWatcher;

    @UiThread
    public DgReturnSubmitActivity_ViewBinding( final DgReturnSubmitActivity target, View source) {
        this.target = target;
        // The checked listener is on CompoundButton, so switchTypeBtn must be one or the cast
        // throws ClassCastException.
        this.checkBoxView = Utils.findRequiredView(source, R.id.switchTypeBtn, "method 'onCheckChanged'");
        ((CompoundButton) this.checkBoxView).setOnCheckedChangeListener(new DgReturnSubmitCheckListener(this, target));
        // The three click targets are looked up separately, and a missing id throws at bind time
        // rather than at the first tap.
        this.backView = Utils.findRequiredView(source, R.id.backBtn, "method 'onClicked'");
        this.backView.setOnClickListener(new DgReturnSubmitBackClickListener(this, target));
        this.eraseTypeView = Utils.findRequiredView(source, R.id.eraseTypeBtn, "method 'onClicked'");
        this.eraseTypeView.setOnClickListener(new DgReturnSubmitEraseTypeClickListener(this, target));
        this.editOrderView = Utils.findRequiredView(source, R.id.editOrderBtn, "method 'onClicked'");
        this.editOrderView.setOnClickListener(new DgReturnSubmitEditOrderClickListener(this, target));
        // findRequiredView throws if quantity_input is absent. The cast below also requires a TextView.
        View moneyInput = Utils.findRequiredView(source, R.id.quantity_input, "method 'onMlMoneyEtChanged'");
        this.moneyView = moneyInput;
        TextWatcher watcher = new DgReturnSubmitMoneyWatcher(this, target);
        this.moneyWatcher = watcher;
        ((TextView) moneyInput).addTextChangedListener(watcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws IllegalStateException.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            ((CompoundButton) this.checkBoxView).setOnCheckedChangeListener(null);
            this.checkBoxView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.eraseTypeView.setOnClickListener(null);
            this.eraseTypeView = null;
            this.editOrderView.setOnClickListener(null);
            this.editOrderView = null;
            ((TextView) this.moneyView).removeTextChangedListener(this.moneyWatcher);
            this.moneyWatcher = null;
            this.moneyView = null;
        }
    }
}
