/*
 * Connects the employee login layout to EmployeeLoginFragment. The constructor finds each view by
 * id, failing if one is missing, and attaches listeners that call the fragment's onClick or
 * onItemSelected. The views are kept in fields so that unbind can detach every listener and drop
 * each reference, and unbind may run only once.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeeLoginFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target means the bindings were already released.
     */
    private EmployeeLoginFragment target;

    private View loginView;
    private View forgetPasswordView;
    private View qrLoginView;
    private View employeeSpinnerView;

    @UiThread
    public EmployeeLoginFragment_ViewBinding(EmployeeLoginFragment target, View source) {
        this.target = target;

        View view;
        // The description names the bound method and goes into the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        loginView = view;
        // DebouncingOnClickListener drops clicks that come too soon after the last one before it
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "method 'onClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qr_login, "method 'onClick'");
        qrLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.employee_spinner, "method 'onItemSelected'");
        employeeSpinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        qrLoginView.setOnClickListener(null);
        qrLoginView = null;
        ((AdapterView<?>) employeeSpinnerView).setOnItemSelectedListener(null);
        employeeSpinnerView = null;
    }
}
