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
 * Binds the return submit screen: one check-change listener, four click listeners and a text
 * watcher on one money field. unbind removes all of them.
 */
public class SaleReturnReviseSubmitActivity_ViewBinding implements Unbinder {
    private SaleReturnReviseSubmitActivity target;
    private View view2131296426;
    private View view2131296524;
    private View view2131296575;
    private View view2131296964;
    private View view2131297087;
    private View view2131296965;
    private TextWatcher view2131296965TextWatcher;

    @UiThread
    public SaleReturnReviseSubmitActivity_ViewBinding(SaleReturnReviseSubmitActivity target, View source) {
        this.target = target;
        // findRequiredView throws when an id is absent. The cast to CompoundButton below also
        // fails unless this view is a checkable button.
        View view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        this.view2131297087 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SubmitCheckedChangeListener(this, target));
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        this.view2131296426 = view;
        view.setOnClickListener(new SubmitBackBtnClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        this.view2131296964 = view;
        view.setOnClickListener(new SubmitEraseClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        this.view2131296524 = view;
        view.setOnClickListener(new SubmitExtraYGMoneyClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
        this.view2131296575 = view;
        view.setOnClickListener(new SubmitSubmitClickHandler(this, target));
        // The watcher is kept in a field because removeTextChangedListener in unbind needs this
        // same instance.
        View view2 = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        this.view2131296965 = view2;
        this.view2131296965TextWatcher = new SaleReturnSubmitMoneyWatcher(this, target);
        ((TextView) view2).addTextChangedListener(this.view2131296965TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null after the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ((CompoundButton) this.view2131297087).setOnCheckedChangeListener(null);
        this.view2131297087 = null;
        // Clearing the listeners before nulling the fields keeps the views from holding references
        // back to the activity after unbind.
        this.view2131296426.setOnClickListener(null);
        this.view2131296426 = null;
        this.view2131296964.setOnClickListener(null);
        this.view2131296964 = null;
        this.view2131296524.setOnClickListener(null);
        this.view2131296524 = null;
        this.view2131296575.setOnClickListener(null);
        this.view2131296575 = null;
        ((TextView) this.view2131296965).removeTextChangedListener(this.view2131296965TextWatcher);
        this.view2131296965TextWatcher = null;
        this.view2131296965 = null;
    }
}
