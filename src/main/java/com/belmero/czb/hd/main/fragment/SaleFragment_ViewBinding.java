package com.belmero.czb.hd.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Sends clicks from ten views to SaleFragment.onViewClick. Each listener passes the clicked view,
 * so one handler serves all ten.
 */
public class SaleFragment_ViewBinding implements Unbinder {
    private SaleFragment target;
    private View view2131296511;
    private View view2131296512;
    private View view2131297254;
    private View view2131297255;
    private View view2131297256;
    private View view2131297258;
    private View view2131297271;
    private View view2131297280;
    private View view2131297286;
    private View view2131297356;

    @UiThread
    public SaleFragment_ViewBinding(SaleFragment target, View source) {
        this.target = target;
        // Each view must exist in source. If one id is missing, construction throws and the views
        // after it stay unbound.
        View view = Utils.findRequiredView(source, R.id.set_btn, "method 'onViewClick'");
        this.view2131297255 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so rapid
        // taps call onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_customer, "method 'onViewClick'");
        this.view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_btn, "method 'onViewClick'");
        this.view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClick'");
        this.view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gd_doc_btn, "method 'onViewClick'");
        this.view2131297258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_list_btn, "method 'onViewClick'");
        this.view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gd_btn, "method 'onViewClick'");
        this.view2131297254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ph_alert_btn, "method 'onViewClick'");
        this.view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClick'");
        this.view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'onViewClick'");
        this.view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because target is already null after the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Listeners are cleared and the fields nulled so that the views no longer hold the
            // fragment after unbind.
            this.view2131297255.setOnClickListener(null);
            this.view2131297255 = null;
            this.view2131297286.setOnClickListener(null);
            this.view2131297286 = null;
            this.view2131296512.setOnClickListener(null);
            this.view2131296512 = null;
            this.view2131297356.setOnClickListener(null);
            this.view2131297356 = null;
            this.view2131297258.setOnClickListener(null);
            this.view2131297258 = null;
            this.view2131296511.setOnClickListener(null);
            this.view2131296511 = null;
            this.view2131297254.setOnClickListener(null);
            this.view2131297254 = null;
            this.view2131297256.setOnClickListener(null);
            this.view2131297256 = null;
            this.view2131297271.setOnClickListener(null);
            this.view2131297271 = null;
            this.view2131297280.setOnClickListener(null);
            this.view2131297280 = null;
        }
    }
}
