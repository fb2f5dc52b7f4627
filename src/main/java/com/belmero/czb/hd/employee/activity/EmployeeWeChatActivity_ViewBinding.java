/*
 * Connects EmployeeWeChatActivity's views to its handlers. Each of the five clickable views gets a
 * debouncing listener that calls onViewClicked. The search field gets a focus listener and a
 * TextWatcher that passes afterTextChanged to onSearchEtTextChanged. Every attached view and the
 * watcher is kept in a field so unbind can detach exactly what was attached.
 */
package com.belmero.czb.hd.employee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class EmployeeWeChatActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private EmployeeWeChatActivity target;

    private View backView;
    private View refreshIvView;
    private View miniProgramView;
    private View scanView;
    private View tipView;
    private View searchEditTextView;
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public EmployeeWeChatActivity_ViewBinding(final EmployeeWeChatActivity target, View source) {
        // The base class binds its own views before this class adds its listeners.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the string names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new EmployeeWeChatViewBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.refreshIv, "method 'onViewClicked'");
        refreshIvView = view;
        view.setOnClickListener(new EmployeeWeChatRefreshIvClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.miniProgramView, "method 'onViewClicked'");
        miniProgramView = view;
        view.setOnClickListener(new EmployeeWeChatMiniProgramViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.scanView, "method 'onViewClicked'");
        scanView = view;
        view.setOnClickListener(new EmployeeWeChatScanViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tipView, "method 'onViewClicked'");
        tipView = view;
        view.setOnClickListener(new EmployeeWeChatTipViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEditTextView = view;
        view.setOnFocusChangeListener(new EmployeeWeChatSearchFocusListener(this, target));
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
        // activity.
        searchEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                target.onSearchEtTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind throws rather than clearing fields that are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Each listener is removed before its field is nulled, so the views stop holding listeners
        // that reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        refreshIvView.setOnClickListener(null);
        refreshIvView = null;
        miniProgramView.setOnClickListener(null);
        miniProgramView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        tipView.setOnClickListener(null);
        tipView = null;
        // The watcher is removed by the same instance that was added, so it must be removed before
        // its field is nulled.
        searchEditTextView.setOnFocusChangeListener(null);
        ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditTextView = null;

        // The base class is unbound last, after this class's fields are cleared.
        super.unbind();
    }
}
