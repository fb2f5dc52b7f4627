/*
 * Connects DgInfoActivity's views to its handlers and keeps every view and listener so unbind can
 * detach them. Six buttons get click listeners, and the strings passed to findRequiredView name
 * onViewClicked as their handler. The search input gets a focus listener and a text watcher for
 * onSearchEtFocusChanged and onSearchEtTextChanged. The constructor binds the base class's views
 * through super before its own, and unbind detaches its own before calling super.unbind.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class DgInfoActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and that null marks the binding as already cleared.
     */
    private DgInfoActivity target;
    private View backView;
    private View addView;
    private View searchView;
    private View actionView;
    private View tcSettingView;
    private View weChatView;
    private View searchInputView;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher searchInputWatcher;

    @UiThread
    public DgInfoActivity_ViewBinding( final DgInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws when the id is absent from source, and the string is used in
        // that error message.
        this.backView = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        this.backView.setOnClickListener(new DgInfoBackClickListener(this, target));
        this.addView = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
        this.addView.setOnClickListener(new DgInfoAddClickListener(this, target));
        this.searchView = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
        this.searchView.setOnClickListener(new DgInfoSearchClickListener(this, target));
        this.actionView = Utils.findRequiredView(source, R.id.action_button, "method 'onViewClicked'");
        this.actionView.setOnClickListener(new DgInfoActionClickListener(this, target));
        this.tcSettingView = Utils.findRequiredView(source, R.id.tc_setting_iv, "method 'onViewClicked'");
        this.tcSettingView.setOnClickListener(new DgInfoTcSettingClickListener(this, target));
        this.weChatView = Utils.findRequiredView(source, R.id.wechat_iv, "method 'onViewClicked'");
        this.weChatView.setOnClickListener(new DgInfoWechatClickListener(this, target));
        // A single lookup serves both the focus listener and the watcher. The later cast needs
        // this view to be a TextView.
        View searchInput = Utils.findRequiredView(source, R.id.search_input, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        this.searchInputView = searchInput;
        searchInput.setOnFocusChangeListener(new DgInfoFocusListener(this, target));
        TextWatcher watcher = new DgInfoSearchWatcher(this, target);
        this.searchInputWatcher = watcher;
        ((TextView) searchInput).addTextChangedListener(watcher);
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of detaching again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.actionView.setOnClickListener(null);
            this.actionView = null;
            this.tcSettingView.setOnClickListener(null);
            this.tcSettingView = null;
            this.weChatView.setOnClickListener(null);
            this.weChatView = null;
            // The focus listener and the watcher are removed separately because each was attached
            // separately.
            this.searchInputView.setOnFocusChangeListener(null);
            ((TextView) this.searchInputView).removeTextChangedListener(this.searchInputWatcher);
            this.searchInputWatcher = null;
            this.searchInputView = null;
            // Runs after this class's own views are detached, the reverse of the constructor's
            // order.
            super.unbind();
        }
    }
}
