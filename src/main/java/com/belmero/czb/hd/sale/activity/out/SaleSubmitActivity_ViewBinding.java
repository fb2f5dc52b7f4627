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

    private SaleSubmitActivity target;

    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;
    private View clickView7;
    private View checkView;
    private View mlMoneyView;
    private TextWatcher mlMoneyTextWatcher;

    /**
     * Every view here is required; a missing id throws IllegalStateException naming the bound
     * method.
     */
    @UiThread
    public SaleSubmitActivity_ViewBinding(SaleSubmitActivity target, View source) {
        this.target = target;

        // checkBox_combination_pay must be a CompoundButton and et_ml_money a TextView, or the casts throw
        // ClassCastException.
        checkView = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        ((CompoundButton) checkView).setOnCheckedChangeListener(new SaleSubmitCheckedChangeListener(this, target));
        // All seven click listeners share onClicked, so the activity distinguishes them by the
        // view it gets.
        clickView1 = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        clickView1.setOnClickListener(new SaleSubmitBackBtnClickListener(this, target));
        clickView2 = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
        clickView2.setOnClickListener(new SaleSubmitDiscountClickListener(this, target));
        clickView3 = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
        clickView3.setOnClickListener(new SaleSubmitToggleBasketClickListener(this, target));
        clickView4 = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        clickView4.setOnClickListener(new SaleSubmitEraseClickListener(this, target));
        clickView5 = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        clickView5.setOnClickListener(new SaleSubmitExtraYGMoneyClickListener(this, target));
        clickView6 = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
        clickView6.setOnClickListener(new SaleSubmitRemarkClickListener(this, target));
        clickView7 = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
        clickView7.setOnClickListener(new SaleSubmitSubmitClickListener(this, target));
        mlMoneyView = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        // The watcher is kept in a field because removeTextChangedListener needs the same instance
        // that was added.
        mlMoneyTextWatcher = new SaleSubmitMlMoneyTextWatcher(this, target);
        ((TextView) mlMoneyView).addTextChangedListener(mlMoneyTextWatcher);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((CompoundButton) checkView).setOnCheckedChangeListener(null);
        // Listeners are detached so the views no longer reach the activity after unbind.
        checkView = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
        clickView4.setOnClickListener(null);
        clickView4 = null;
        clickView5.setOnClickListener(null);
        clickView5 = null;
        clickView6.setOnClickListener(null);
        clickView6 = null;
        clickView7.setOnClickListener(null);
        clickView7 = null;
        ((TextView) mlMoneyView).removeTextChangedListener(mlMoneyTextWatcher);
        // Cleared only after the removal above; nulling it first would leave the old watcher
        // attached to the text view.
        mlMoneyTextWatcher = null;
        mlMoneyView = null;
    }
}
