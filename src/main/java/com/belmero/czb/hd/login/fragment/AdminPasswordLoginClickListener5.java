/*
 * Forwards a click on its bound view to AdminPasswordLoginFragment.onClick, after the debouncing
 * base class has dropped any repeat click that arrives before it re-enables itself.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdminPasswordLoginClickListener5 extends DebouncingOnClickListener {
    final AdminPasswordLoginFragment target;
    final AdminPasswordLoginFragment_ViewBinding binding;

    AdminPasswordLoginClickListener5(AdminPasswordLoginFragment_ViewBinding binding, AdminPasswordLoginFragment target)  {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
