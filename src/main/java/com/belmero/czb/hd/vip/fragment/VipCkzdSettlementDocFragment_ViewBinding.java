package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipCkzdSettlementDocFragment_ViewBinding implements Unbinder {
    private VipCkzdSettlementDocFragment target;

    private View view2131296517;
    private View view2131297356;
    private View view2131297282;

    @UiThread
    public VipCkzdSettlementDocFragment_ViewBinding(final VipCkzdSettlementDocFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
        view2131296517 = view;
        view.setOnClickListener(new CkzdSettlementDocCloseButtonClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
        view2131297356 = view;
        view.setOnClickListener(new CkzdSettlementDocSubmitButtonClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.select_all_button, "method 'onViewClicked'");
        view2131297282 = view;
        view.setOnClickListener(new CkzdSettlementDocSelectAllButtonClickListener(this ,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
    }
}
