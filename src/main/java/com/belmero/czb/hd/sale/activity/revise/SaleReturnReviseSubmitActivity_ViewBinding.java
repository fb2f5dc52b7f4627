/*
 * Connects the sale-return revise submit screen to SaleReturnReviseSubmitActivity. It attaches a
 * check-change listener on cb_combine_pay, click handlers on back_btn, tv_erase, btnExtraYGMoney
 * and btnSubmit, and a text watcher on etYGMoney. The constructor finds each view in source and
 * attaches its listener. unbind reverses exactly that set, using the stored watcher reference to
 * remove the text listener.
 */
package com.belmero.czb.hd.sale.activity.revise;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleReturnReviseSubmitActivity_ViewBinding implements Unbinder {
    private SaleReturnReviseSubmitActivity target;
    private View backView;
    private View extraYGMoneyView;
    private View submitView;
    private View eraseView;
    private View combinePayView;
    private View ygMoneyView;
    /**
     * Kept because removeTextChangedListener needs the very instance that was added; without it
     * unbind could not take the watcher off etYGMoney.
     */
    private TextWatcher ygMoneyTextWatcher;

    @UiThread
    public SaleReturnReviseSubmitActivity_ViewBinding(SaleReturnReviseSubmitActivity target, View source) {
        this.target = target;
        // The cast to CompoundButton means cb_combine_pay must be a CompoundButton subclass, or
        // binding fails with ClassCastException.
        View view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        this.combinePayView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SubmitCheckedChangeListener(this, target));
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        this.backView = view;
        view.setOnClickListener(new SubmitBackBtnClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        this.eraseView = view;
        view.setOnClickListener(new SubmitEraseClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        this.extraYGMoneyView = view;
        view.setOnClickListener(new SubmitExtraYGMoneyClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
        this.submitView = view;
        view.setOnClickListener(new SubmitSubmitClickHandler(this, target));
        // etYGMoney must be a TextView, which includes EditText, for the cast that adds the
        // watcher.
        View view2 = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        this.ygMoneyView = view2;
        this.ygMoneyTextWatcher = new SaleReturnSubmitMoneyWatcher(this, target);
        ((TextView) view2).addTextChangedListener(this.ygMoneyTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null only after an earlier unbind, so a second call throws instead of touching
        // views that are already null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((CompoundButton) this.combinePayView).setOnCheckedChangeListener(null);
        this.combinePayView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.eraseView.setOnClickListener(null);
        this.eraseView = null;
        this.extraYGMoneyView.setOnClickListener(null);
        this.extraYGMoneyView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        ((TextView) this.ygMoneyView).removeTextChangedListener(this.ygMoneyTextWatcher);
        this.ygMoneyTextWatcher = null;
        this.ygMoneyView = null;
    }
}
