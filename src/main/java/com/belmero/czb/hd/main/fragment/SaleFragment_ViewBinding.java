/*
 * Wires ten views of SaleFragment's layout to one click handler, onViewClick, which receives the
 * clicked view and so can tell them apart. Each listener is ButterKnife's
 * DebouncingOnClickListener, so a burst of quick taps reaches the fragment as fewer calls. Every
 * view is kept in a field so that unbind can clear its listener and drop the reference. unbind may
 * run only once: a second call finds target null and throws.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind tests it to detect a repeated
     * call.
     */
    private SaleFragment target;
    private View clearListView;
    private View clearView;
    private View gdView;
    private View setView;
    private View phAlertView;
    private View gdDocView;
    private View ivView;
    private View nameView;
    private View customerView;
    private View payView;

    /**
     * Must run on the UI thread. Each lookup uses findRequiredView, which fails with a message
     * naming onViewClick when an id is missing, so all ten ids must exist in the source view.
     */
    @UiThread
    public SaleFragment_ViewBinding(SaleFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.set_btn, "method 'onViewClick'");
        this.setView = view;
        // Every anonymous listener captures the constructor's target parameter, not the field.
        // Nulling the field in unbind does not stop these calls; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_customer, "method 'onViewClick'");
        this.customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_btn, "method 'onViewClick'");
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClick'");
        this.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gd_doc_btn, "method 'onViewClick'");
        this.gdDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_list_btn, "method 'onViewClick'");
        this.clearListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gd_btn, "method 'onViewClick'");
        this.gdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ph_alert_btn, "method 'onViewClick'");
        this.phAlertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClick'");
        this.ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'onViewClick'");
        this.nameView = view;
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
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a second call hits the guard even if a later step throws.
            this.target = null;
            // Removing the listener is what cuts the view's link to the fragment, because each
            // listener holds the fragment itself.
            this.setView.setOnClickListener(null);
            this.setView = null;
            this.customerView.setOnClickListener(null);
            this.customerView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.gdDocView.setOnClickListener(null);
            this.gdDocView = null;
            this.clearListView.setOnClickListener(null);
            this.clearListView = null;
            this.gdView.setOnClickListener(null);
            this.gdView = null;
            this.phAlertView.setOnClickListener(null);
            this.phAlertView = null;
            this.ivView.setOnClickListener(null);
            this.ivView = null;
            this.nameView.setOnClickListener(null);
            this.nameView = null;
        }
    }
}
