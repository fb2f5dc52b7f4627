/*
 * Connects OrderWeChatActivity's annotated handlers to its views. The constructor looks up each
 * required view and wraps the six click targets in debouncing listeners that call onViewClicked.
 * It also attaches a focus listener and an after-text watcher to the search field. unbind detaches
 * all of these and clears the references, and it may run only once per instance.
 */
package com.belmero.czb.hd.order.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class OrderWeChatActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already released.
     */
    private OrderWeChatActivity target;

    private View backView;

    private View miniProgramView;

    private View wechatInfoView;

    private View searchInputView;

    private View stateFilterView;

    private View bindFilterView;

    private View searchButtonView;

    /**
     * Kept so unbind can remove exactly this watcher from the search field.
     */
    private TextWatcher searchInputWatcher;

    @UiThread
    public OrderWeChatActivity_ViewBinding(final OrderWeChatActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description names
        // the handler in the error message.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, and the activity
        // applies FastClickAspect on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.g6, "method 'onViewClicked'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.state_filter_tv, "method 'onViewClicked'");
        stateFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_filter_tv, "method 'onViewClicked'");
        bindFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_edit_tv, "method 'onViewClicked'");
        miniProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_info, "method 'onViewClicked'");
        wechatInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchInputView = view;
        // Forwards focus changes, which switch the activity's load-more flag and the search delay.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onSearchEtFocusChanged(hasFocus);
            }
        });
        // Only afterTextChanged forwards anything; the other two callbacks stay empty.
        searchInputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onSearchEtTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchInputWatcher);
    }

    @Override
    public void unbind() {
        OrderWeChatActivity target = this.target;
        // A second unbind throws here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        stateFilterView.setOnClickListener(null);
        stateFilterView = null;
        bindFilterView.setOnClickListener(null);
        bindFilterView = null;
        miniProgramView.setOnClickListener(null);
        miniProgramView = null;
        wechatInfoView.setOnClickListener(null);
        wechatInfoView = null;
        searchInputView.setOnFocusChangeListener(null);
        ((TextView) searchInputView).removeTextChangedListener(searchInputWatcher);
        searchInputWatcher = null;
        searchInputView = null;

        // The base class releases its own bindings last, after this class's views are cleared.
        super.unbind();
    }
}
