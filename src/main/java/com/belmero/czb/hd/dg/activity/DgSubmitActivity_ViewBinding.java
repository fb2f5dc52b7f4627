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

/**
 * Binds the check box, four clickable views and the money input. It implements Unbinder directly,
 * so nothing is inherited to release.
 */
public class DgSubmitActivity_ViewBinding implements Unbinder {
    private DgSubmitActivity target;
    private View checkBoxView;
    private View backView;
    private View printView;
    private View saveView;
    private View tagView;
    private View moneyView;
    private TextWatcher moneyWatcher;

    @UiThread
    public DgSubmitActivity_ViewBinding( final DgSubmitActivity target, View source) {
        this.target = target;
        // The checked listener is on CompoundButton, so cb_combine_pay must be one or the cast
        // throws ClassCastException.
        this.checkBoxView = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        ((CompoundButton) this.checkBoxView).setOnCheckedChangeListener(new DgSubmitCheckedListener(this, target));
        this.backView = Utils.findRequiredView(source, R.id.btn_config_erase, "method 'onClicked'");
        this.backView.setOnClickListener(new DgSubmitConfigEraseClickListener(this, target));
        this.printView = Utils.findRequiredView(source, R.id.btn_erase, "method 'onClicked'");
        this.printView.setOnClickListener(new DgSubmitEraseClickListener(this, target));
        this.saveView = Utils.findRequiredView(source, R.id.btn_remark, "method 'onClicked'");
        this.saveView.setOnClickListener(new DgSubmitRemarkClickListener(this, target));
        // btn_submit_sale_cancel gets a plain click listener, so it
        // reaches the same handler as the buttons.
        this.tagView = Utils.findRequiredView(source, R.id.btn_submit_sale_cancel, "method 'onClicked'");
        this.tagView.setOnClickListener(new DgSubmitSubmitSaleCancelClickListener(this, target));
        View moneyInput = Utils.findRequiredView(source, R.id.input_field1, "method 'onMlMoneyEtChanged'");
        this.moneyView = moneyInput;
        // Kept so unbind can remove exactly this watcher from input_field1.
        TextWatcher watcher = new DgSubmitMoneyWatcher(this, target);
        this.moneyWatcher = watcher;
        ((TextView) moneyInput).addTextChangedListener(watcher);
    }

    /**
     * Subclasses overriding unbind must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is nulled on the first.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            ((CompoundButton) this.checkBoxView).setOnCheckedChangeListener(null);
            this.checkBoxView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.printView.setOnClickListener(null);
            this.printView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.tagView.setOnClickListener(null);
            this.tagView = null;
            ((TextView) this.moneyView).removeTextChangedListener(this.moneyWatcher);
            this.moneyWatcher = null;
            this.moneyView = null;
        }
    }
}
