/*
 * Connects SaleReviseSubmitActivity to its layout when it is constructed. Each control is fetched
 * from source by id, cast where its listener type needs it, and given a small forwarding object
 * built from this binding and the activity. Clicks go to onClicked(view), the combine-pay box to
 * onCheckChanged(isChecked), and edits in etYGMoney to SubmitMoneyTextWatcher. The views and the
 * watcher are kept in fields only so that unbind can remove exactly what was attached. The binding
 * can be used only once, because target going null marks it spent.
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

/**
 * Binds the sale revise submit screen: one check-change listener, seven click listeners
 * (SubmitBackBtnClick to SubmitSubmitClick) and a text watcher on one money field. unbind reverses all
 * of them.
 */
public class SaleReviseSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value is what makes a second
     * unbind throw.
     */
    private SaleReviseSubmitActivity target;
    private View backView;
    private View toggleBasketView;
    private View extraYGMoneyView;
    private View submitView;
    private View remarkView;
    private View eraseView;
    private View ygMoneyView;
    /**
     * The same TextWatcher instance that was added. removeTextChangedListener matches by instance,
     * so a new watcher could not detach the old one.
     */
    private TextWatcher ygMoneyTextWatcher;
    private View combinePayView;
    private View discountView;

    @UiThread
    public SaleReviseSubmitActivity_ViewBinding(SaleReviseSubmitActivity target, View source) {
        this.target = target;
        // cb_combine_pay is cast to CompoundButton, so it must be a CompoundButton subclass such
        // as CheckBox, or a ClassCastException is thrown here.
        View view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        this.combinePayView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SubmitCheckChangedListener(this, target));
        // All seven click views are found by findRequiredView, which throws when an id is missing.
        // A failure leaves earlier listeners in place and later views unbound.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        this.backView = view;
        view.setOnClickListener(new SubmitBackBtnClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
        this.discountView = view;
        view.setOnClickListener(new SubmitDiscountClick(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
        this.toggleBasketView = view;
        view.setOnClickListener(new SubmitToggleBasketClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        this.eraseView = view;
        view.setOnClickListener(new SubmitEraseClick(this, target));
        view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        this.extraYGMoneyView = view;
        view.setOnClickListener(new SubmitExtraYGMoneyClick(this, target));
        view = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
        this.remarkView = view;
        view.setOnClickListener(new SubmitRemarkClick(this, target));
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
        this.submitView = view;
        view.setOnClickListener(new SubmitSubmitClick(this, target));
        // etYGMoney is cast to TextView to take the watcher, so it must be a TextView or an
        // EditText.
        View view2 = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        this.ygMoneyView = view2;
        this.ygMoneyTextWatcher = new SubmitMoneyTextWatcher(this, target);
        ((TextView) view2).addTextChangedListener(this.ygMoneyTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is refused here, before any field is touched.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((CompoundButton) this.combinePayView).setOnCheckedChangeListener(null);
        this.combinePayView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.discountView.setOnClickListener(null);
        this.discountView = null;
        this.toggleBasketView.setOnClickListener(null);
        this.toggleBasketView = null;
        this.eraseView.setOnClickListener(null);
        this.eraseView = null;
        this.extraYGMoneyView.setOnClickListener(null);
        this.extraYGMoneyView = null;
        this.remarkView.setOnClickListener(null);
        this.remarkView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        ((TextView) this.ygMoneyView).removeTextChangedListener(this.ygMoneyTextWatcher);
        this.ygMoneyTextWatcher = null;
        this.ygMoneyView = null;
    }
}
