/*
 * Forwards a debounced click to SaleFragment.onViewClick, handing over the clicked view so the
 * fragment can tell which view fired.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleFragmentClickListener extends DebouncingOnClickListener {
	final SaleFragment_ViewBinding binding;
	final SaleFragment fragment;
	SaleFragmentClickListener(SaleFragment_ViewBinding binding, SaleFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
	@Override
	public void doClick(View view) {
		fragment.onViewClick(view);
	}
}
