/*
 * Passes a click on its bound view to AdminPhoneLoginFragment.onClick, once the debouncing base
 * class has dropped repeat clicks that come before it re-enables itself.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdminPhoneLoginClickListener1 extends DebouncingOnClickListener {
    final AdminPhoneLoginFragment target;
    final AdminPhoneLoginFragment_ViewBinding binding;

    AdminPhoneLoginClickListener1(AdminPhoneLoginFragment_ViewBinding binding, AdminPhoneLoginFragment target)  {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
