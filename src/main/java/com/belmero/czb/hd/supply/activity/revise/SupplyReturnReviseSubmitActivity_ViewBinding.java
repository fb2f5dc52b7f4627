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

public class SupplyReturnReviseSubmitActivity_ViewBinding implements Unbinder {
    private SupplyReturnReviseSubmitActivity target;

    private View view2131297087;

    private View view2131296426;

    private View view2131296964;

    private View view2131296524;

    private View view2131296965;

    private TextWatcher view2131296965TextWatcher;

    @UiThread
    public SupplyReturnReviseSubmitActivity_ViewBinding(final SupplyReturnReviseSubmitActivity target, View source) {
        this.target = target;
        // findRequiredView throws if source lacks the view. This view must also be a
        // CompoundButton, or the cast below throws ClassCastException.
        View view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
        this.view2131297087 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckChangeListener(this, target));
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
        this.view2131296426 = view;
        view.setOnClickListener(new ReviseBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
        this.view2131296964 = view;
        view.setOnClickListener(new ReviseEraseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
        this.view2131296524 = view;
        view.setOnClickListener(new ReviseExtraYGMoneyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
        this.view2131296965 = view;
        // The watcher is kept in a field because unbind must pass this same instance to
        // removeTextChangedListener.
        this.view2131296965TextWatcher = new ReturnMoneyWatcher(this, target);
        ((TextView) view).addTextChangedListener(this.view2131296965TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplyReturnReviseSubmitActivity target = this.target;
        if (target != null) {
            // Nulling target first means a second unbind throws instead of touching views that are
            // already null.
            this.target = null;
            ((CompoundButton) this.view2131297087).setOnCheckedChangeListener(null);
            this.view2131297087 = null;
            // Clearing every listener and watcher keeps the views from holding the activity after
            // unbind.
            this.view2131296426.setOnClickListener(null);
            this.view2131296426 = null;
            this.view2131296964.setOnClickListener(null);
            this.view2131296964 = null;
            this.view2131296524.setOnClickListener(null);
            this.view2131296524 = null;
            ((TextView) this.view2131296965).removeTextChangedListener(this.view2131296965TextWatcher);
            this.view2131296965TextWatcher = null;
            this.view2131296965 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
