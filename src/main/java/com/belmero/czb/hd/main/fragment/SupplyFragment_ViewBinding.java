package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds nine SupplyFragment views to click handlers, one of them also to a text watcher. unbind
 * must release every listener set here.
 */
public class SupplyFragment_ViewBinding implements Unbinder {

	private SupplyFragment fragment;
	private View clickTarget1;
	private View clickTarget2;
	private TextWatcher watcher;
	private View clickTarget;
	private View clickTarget3;
	private View clickTarget4;
	private View clickTarget5;
	private View clickTarget6;
	private View clickTarget7;
	private View clickTarget8;

	@UiThread
	public SupplyFragment_ViewBinding(SupplyFragment fragment, View view) {
		this.fragment = fragment;
		clickTarget1 = Utils.findRequiredView(view, R.id.searchBtn, "method 'onViewClicked'");
		clickTarget1.setOnClickListener(new SupplyFragmentSearchBtnClickListener(this, fragment));
		// This view gets both a click listener and a TextWatcher, so it must be a TextView.
		View textTarget = Utils.findRequiredView(view, R.id.last, "method 'onViewClicked' and method 'onTextChanged'");
		clickTarget = textTarget;
		textTarget.setOnClickListener(new SupplyFragmentLastClickListener(this, fragment));
		// The watcher is kept in a field because removeTextChangedListener in unbind needs the
		// same instance.
		watcher = new SupplyTextWatcher(this, fragment);
		((TextView) textTarget).addTextChangedListener(watcher);
		clickTarget3 = Utils.findRequiredView(view, R.id.recentSupplierBtn, "method 'onViewClicked'");
		clickTarget3.setOnClickListener(new SupplyFragmentRecentSupplierBtnClickListener(this, fragment));
		clickTarget4 = Utils.findRequiredView(view, R.id.btn_select_count, "method 'onViewClicked'");
		clickTarget4.setOnClickListener(new SupplyFragmentSelectCountClickListener(this, fragment));
		clickTarget5 = Utils.findRequiredView(view, R.id.btn_finish, "method 'onViewClicked'");
		clickTarget5.setOnClickListener(new SupplyFragmentFinishClickListener(this, fragment));
		clickTarget6 = Utils.findRequiredView(view, R.id.btnInsertDate, "method 'onViewClicked'");
		clickTarget6.setOnClickListener(new SupplyFragmentInsertDateClickListener(this, fragment));
		clickTarget7 = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
		clickTarget7.setOnClickListener(new SupplyCancelClickListener(this, fragment));
		clickTarget8 = Utils.findRequiredView(view, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
		clickTarget8.setOnClickListener(new SupplyReviseSaleReturnSubmitClickListener(this, fragment));
		clickTarget2 = Utils.findRequiredView(view, R.id.supplyDocBtn, "method 'onViewClicked'");
		clickTarget2.setOnClickListener(new SupplyFragmentSupplyDocBtnClickListener(this, fragment));
	}

	@CallSuper
	@Override
	public void unbind() {
		// fragment is cleared first, so a second unbind throws instead of touching views that are
		// already null.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;
		clickTarget1.setOnClickListener(null);
		clickTarget1 = null;
		clickTarget.setOnClickListener(null);
		((TextView) clickTarget).removeTextChangedListener(watcher);
		watcher = null;
		clickTarget = null;
		clickTarget3.setOnClickListener(null);
		clickTarget3 = null;
		clickTarget4.setOnClickListener(null);
		clickTarget4 = null;
		clickTarget5.setOnClickListener(null);
		clickTarget5 = null;
		clickTarget6.setOnClickListener(null);
		clickTarget6 = null;
		clickTarget7.setOnClickListener(null);
		clickTarget7 = null;
		clickTarget8.setOnClickListener(null);
		clickTarget8 = null;
		clickTarget2.setOnClickListener(null);
		clickTarget2 = null;
	}

}
