package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Connects the four buttons to onViewClicked through separate listeners, and releases them in
 * unbind.
 */
public class TenantProfitSupplyDetailActivtiy_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private TenantProfitSupplyDetailActivtiy activity;

    private View view2131296426;
    private View view2131297444;
    private View view2131297432;
    private View view2131297431;

    @UiThread
    public TenantProfitSupplyDetailActivtiy_ViewBinding(final TenantProfitSupplyDetailActivtiy activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;
        // findRequiredView fails at bind time if the id is missing from the layout, not on the
        // first click.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        view2131296426 = view;
        view.setOnClickListener(new TenantProfitSupplyDetailBackClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.btnAction, "method 'onViewClicked'");
        view2131297444 = view;
        view.setOnClickListener(new TenantProfitSupplyDetailActionClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.view_input_date_start, "method 'onViewClicked'");
        view2131297432 = view;
        view.setOnClickListener(new TenantProfitSupplyDetailInputDateStartClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.view_input_date_end, "method 'onViewClicked'");
        view2131297431 = view;
        view.setOnClickListener(new TenantProfitSupplyDetailInputDateEndClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // A second unbind is an error rather than a silent no-op.
        if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity first makes the guard above trip on any repeated call.
        this.activity = null;

        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297431.setOnClickListener(null);
        view2131297431 = null;

        // This class releases its own listeners before the parent releases its bindings.
        super.unbind();
    }
}
