package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Connects the three clickable views to the activity's onViewClicked.
 */
public class VipShlsActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

    private VipShlsActivity activity;

    @UiThread
    public VipShlsActivity_ViewBinding(VipShlsActivity target, View source) {
        super(target, source);

        activity = target;

        view2131297454 = Utils.findRequiredView(source, R.id.zdls, "method 'onViewClicked'");
        view2131297454.setOnClickListener(new VipShlsZdlsClickListener(this, target));

        view2131297444 = Utils.findRequiredView(source, R.id.month, "method 'onViewClicked'");
        view2131297444.setOnClickListener(new VipShlsMonthClickListener(this, target));

        view2131297140 = Utils.findRequiredView(source, R.id.query, "method 'onViewClicked'");
        view2131297140.setOnClickListener(new VipShlsQueryClickListener(this, target));
    }

    private View view2131297454;
    private View view2131297444;
    private View view2131297140;

    @Override
    public void unbind() {
        // Unbinding is one-shot. A second call throws instead of clearing twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        // Listeners are dropped so these views stop holding the activity through them.
        view2131297454.setOnClickListener(null);
        view2131297454 = null;

        view2131297444.setOnClickListener(null);
        view2131297444 = null;

        view2131297140.setOnClickListener(null);
        view2131297140 = null;

        super.unbind();
    }
}
