/*
 * Connects the logout button in the given view to a click listener that calls the fragment, and
 * undoes that link in unbind.
 */
package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {

	private SettingFragment fragment;
	private View logoutView;

	@UiThread
	public SettingFragment_ViewBinding(SettingFragment fragment, View view) {
		this.fragment = fragment;
		// The description string is used in the error that findRequiredView raises when btn_logout
		// is missing.
		logoutView = Utils.findRequiredView(view, R.id.btn_logout, "method 'onViewClicked'");
		logoutView.setOnClickListener(new SettingFragmentClickListener(this, fragment));
	}

	@CallSuper
	@Override
	public void unbind() {
		// A second unbind call throws, because fragment is already null after the first.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
	}

}
