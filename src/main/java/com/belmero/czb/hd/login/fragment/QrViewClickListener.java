/*
 * Forwards clicks on the QR background to the fragment's onViewClicked, after the debouncing base
 * class has filtered out taps that come too close together.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrViewClickListener extends DebouncingOnClickListener {
    final EmployeeQrLoginFragment fragment;
    final EmployeeQrLoginFragment_ViewBinding binding;

    QrViewClickListener(EmployeeQrLoginFragment_ViewBinding binding, EmployeeQrLoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
