/*
 * Connects nine views of the supply screen to their click listeners, each built with this binding
 * and the fragment. The view with id last also gets a text watcher. unbind detaches every listener
 * and the watcher and drops all references, and it can be called only once per binding.
 */
package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplyFragment_ViewBinding implements Unbinder {

	private SupplyFragment fragment;
	private View searchView;
	private View supplyDocView;
	private TextWatcher watcher;
	private View lastView;
	private View recentSupplierView;
	private View selectCountView;
	private View finishView;
	private View insertDateView;
	private View cancelView;
	private View reviseSaleReturnSubmitView;

	@UiThread
	public SupplyFragment_ViewBinding(SupplyFragment fragment, View view) {
		this.fragment = fragment;
		searchView = Utils.findRequiredView(view, R.id.searchBtn, "method 'onViewClicked'");
		searchView.setOnClickListener(new SupplyFragmentSearchBtnClickListener(this, fragment));
		// This one view takes two roles: its click listener is set here, and it is cast to
		// TextView so that a text watcher can be added to it as well.
		View textTarget = Utils.findRequiredView(view, R.id.last, "method 'onViewClicked' and method 'onTextChanged'");
		lastView = textTarget;
		textTarget.setOnClickListener(new SupplyFragmentLastClickListener(this, fragment));
		// The watcher is kept in a field because removeTextChangedListener in unbind needs this
		// same instance.
		watcher = new SupplyTextWatcher(this, fragment);
		((TextView) textTarget).addTextChangedListener(watcher);
		recentSupplierView = Utils.findRequiredView(view, R.id.recentSupplierBtn, "method 'onViewClicked'");
		recentSupplierView.setOnClickListener(new SupplyFragmentRecentSupplierBtnClickListener(this, fragment));
		selectCountView = Utils.findRequiredView(view, R.id.btn_select_count, "method 'onViewClicked'");
		selectCountView.setOnClickListener(new SupplyFragmentSelectCountClickListener(this, fragment));
		finishView = Utils.findRequiredView(view, R.id.btn_finish, "method 'onViewClicked'");
		finishView.setOnClickListener(new SupplyFragmentFinishClickListener(this, fragment));
		insertDateView = Utils.findRequiredView(view, R.id.btnInsertDate, "method 'onViewClicked'");
		insertDateView.setOnClickListener(new SupplyFragmentInsertDateClickListener(this, fragment));
		cancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
		cancelView.setOnClickListener(new SupplyCancelClickListener(this, fragment));
		reviseSaleReturnSubmitView = Utils.findRequiredView(view, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
		reviseSaleReturnSubmitView.setOnClickListener(new SupplyReviseSaleReturnSubmitClickListener(this, fragment));
		supplyDocView = Utils.findRequiredView(view, R.id.supplyDocBtn, "method 'onViewClicked'");
		supplyDocView.setOnClickListener(new SupplyFragmentSupplyDocBtnClickListener(this, fragment));
	}

	@CallSuper
	@Override
	public void unbind() {
		// After the first unbind fragment is null, so a second call throws here instead of
		// touching views that were already cleared.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;
		searchView.setOnClickListener(null);
		searchView = null;
		// The click listener and the text watcher both come off this view before its reference is
		// dropped; the watcher is removed while lastView is still set, because lastView is cleared
		// right after.
		lastView.setOnClickListener(null);
		((TextView) lastView).removeTextChangedListener(watcher);
		watcher = null;
		lastView = null;
		recentSupplierView.setOnClickListener(null);
		recentSupplierView = null;
		selectCountView.setOnClickListener(null);
		selectCountView = null;
		finishView.setOnClickListener(null);
		finishView = null;
		insertDateView.setOnClickListener(null);
		insertDateView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		reviseSaleReturnSubmitView.setOnClickListener(null);
		reviseSaleReturnSubmitView = null;
		supplyDocView.setOnClickListener(null);
		supplyDocView = null;
	}

}
