package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the nine clickable views of the account settings layout to the fragment's onViewClicked.
 * Each view gets its own listener object.
 */
public class SettingAccountFragment_ViewBinding implements Unbinder {
    private SettingAccountFragment target;
    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;
    private View clickView7;
    private View clickView8;
    private View clickView9;

    @UiThread
    public SettingAccountFragment_ViewBinding(SettingAccountFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the id is not in the inflated view, naming "method
        // 'onViewClicked'" in the message. The layout must keep every id used below: the ids that
        // onViewClicked's @OnClick names and switches on.
        clickView1 = Utils.findRequiredView(view, R.id.account_option_view, "method 'onViewClicked'");
        clickView1.setOnClickListener(new AccountAccountOptionViewClickListener(this, target));

        clickView2 = Utils.findRequiredView(view, R.id.tenant_option_view, "method 'onViewClicked'");
        clickView2.setOnClickListener(new AccountTenantOptionViewClickListener(this, target));

        clickView3 = Utils.findRequiredView(view, R.id.exit_button, "method 'onViewClicked'");
        clickView3.setOnClickListener(new AccountExitButtonClickListener(this, target));

        clickView4 = Utils.findRequiredView(view, R.id.handover_shift_view, "method 'onViewClicked'");
        clickView4.setOnClickListener(new AccountHandoverShiftViewClickListener(this, target));

        clickView5 = Utils.findRequiredView(view, R.id.auto_launch_text, "method 'onViewClicked'");
        clickView5.setOnClickListener(new AccountAutoLaunchTextClickListener(this, target));

        clickView6 = Utils.findRequiredView(view, R.id.account_info_view, "method 'onViewClicked'");
        clickView6.setOnClickListener(new AccountAccountInfoViewClickListener(this, target));

        clickView7 = Utils.findRequiredView(view, R.id.register_info_question_view, "method 'onViewClicked'");
        clickView7.setOnClickListener(new AccountRegisterInfoQuestionViewClickListener(this, target));

        clickView8 = Utils.findRequiredView(view, R.id.register_info_view, "method 'onViewClicked'");
        clickView8.setOnClickListener(new AccountRegisterInfoViewClickListener(this, target));

        clickView9 = Utils.findRequiredView(view, R.id.account_change_question_view, "method 'onViewClicked'");
        clickView9.setOnClickListener(new AccountAccountChangeQuestionViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing each listener before dropping the view means the detached views no longer hold
        // the fragment.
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
        clickView8.setOnClickListener(null);
        clickView8 = null;
        clickView9.setOnClickListener(null);
        clickView9 = null;
    }
}
