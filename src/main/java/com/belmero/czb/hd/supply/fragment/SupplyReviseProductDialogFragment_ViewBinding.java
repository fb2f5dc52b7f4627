package com.belmero.czb.hd.supply.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the cancel, confirm and close buttons to onViewClicked and the search field to
 * onSearchEtTextChanged.
 */
public class SupplyReviseProductDialogFragment_ViewBinding implements Unbinder {
    private SupplyReviseProductDialogFragment target;

    /**
     * Bound views are kept so unbind can detach exactly the listeners added here.
     */
    private View view2131296517;
    private View view2131297282;
    private View view2131297356;
    private View view2131297449;
    private TextWatcher view2131297449TextWatcher;

    @UiThread
    public SupplyReviseProductDialogFragment_ViewBinding(SupplyReviseProductDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_supply_product_cancel, "method 'onViewClicked'");
        view2131296517 = view;
        view.setOnClickListener(new SupplyReviseProductSupplyProductCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_supply_product_sure, "method 'onViewClicked'");
        view2131297282 = view;
        view.setOnClickListener(new SupplyReviseProductSupplyProductSureClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131297356 = view;
        view.setOnClickListener(new SupplyReviseProductCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtTextChanged'");
        view2131297449 = view;
        view2131297449TextWatcher = new SupplyReviseProductSearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(view2131297449TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed so the views no longer reference the fragment after unbinding.
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        ((TextView) view2131297449).removeTextChangedListener(view2131297449TextWatcher);
        view2131297449TextWatcher = null;
        view2131297449 = null;
    }
}
