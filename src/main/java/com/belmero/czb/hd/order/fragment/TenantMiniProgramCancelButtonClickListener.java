/*
 * Calls the tenant mini-program fragment's onViewClicked when a bound view is tapped, through
 * ButterKnife's debouncing click listener.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantMiniProgramCancelButtonClickListener extends DebouncingOnClickListener {
    final TenantMiniProgramFragment_ViewBinding binding;
    final TenantMiniProgramFragment fragment;

    TenantMiniProgramCancelButtonClickListener(TenantMiniProgramFragment_ViewBinding binding, TenantMiniProgramFragment tenantMiniProgramFragment) {
        this.binding = binding;
        this.fragment = tenantMiniProgramFragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap gives one call.
        this.fragment.onViewClicked();
    }
}
