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
    private SaleReviseSubmitActivity target;
    private View view2131296426;
    private View view2131296442;
    private View view2131296524;
    private View view2131296575;
    private View view2131296753;
    private View view2131296964;
    private View view2131296965;
    private TextWatcher view2131296965TextWatcher;
    private View view2131297087;
    private View view2131297385;

    @UiThread
    public SaleReviseSubmitActivity_ViewBinding(SaleReviseSubmitActivity target, View source) {
        this.target = target;
        // The check-change listener is bound first. The cast below requires this view to be a
        // CompoundButton, or binding fails.
        View view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        this.view2131297087 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SubmitCheckChangedListener(this, target));
        // All seven click views go to the same onClicked handler, which has to tell them apart by
        // view. findRequiredView throws if any id is missing.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        this.view2131296426 = view;
        view.setOnClickListener(new SubmitBackBtnClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
        this.view2131297385 = view;
        view.setOnClickListener(new SubmitDiscountClick(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
        this.view2131296442 = view;
        view.setOnClickListener(new SubmitToggleBasketClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        this.view2131296964 = view;
        view.setOnClickListener(new SubmitEraseClick(this, target));
        view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        this.view2131296524 = view;
        view.setOnClickListener(new SubmitExtraYGMoneyClick(this, target));
        view = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
        this.view2131296753 = view;
        view.setOnClickListener(new SubmitRemarkClick(this, target));
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
        this.view2131296575 = view;
        view.setOnClickListener(new SubmitSubmitClick(this, target));
        // The watcher is stored so unbind can remove this exact instance. Without it,
        // removeTextChangedListener would have nothing to match.
        View view2 = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        this.view2131296965 = view2;
        this.view2131296965TextWatcher = new SubmitMoneyTextWatcher(this, target);
        ((TextView) view2).addTextChangedListener(this.view2131296965TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((CompoundButton) this.view2131297087).setOnCheckedChangeListener(null);
        this.view2131297087 = null;
        // Every listener is cleared before its view field is nulled, so no view keeps a listener
        // that points at the activity after unbind.
        this.view2131296426.setOnClickListener(null);
        this.view2131296426 = null;
        this.view2131297385.setOnClickListener(null);
        this.view2131297385 = null;
        this.view2131296442.setOnClickListener(null);
        this.view2131296442 = null;
        this.view2131296964.setOnClickListener(null);
        this.view2131296964 = null;
        this.view2131296524.setOnClickListener(null);
        this.view2131296524 = null;
        this.view2131296753.setOnClickListener(null);
        this.view2131296753 = null;
        this.view2131296575.setOnClickListener(null);
        this.view2131296575 = null;
        ((TextView) this.view2131296965).removeTextChangedListener(this.view2131296965TextWatcher);
        this.view2131296965TextWatcher = null;
        this.view2131296965 = null;
    }
}
