package com.belmero.czb.hd.employee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

/**
 * Wires the activity's ButterKnife click, focus and text callbacks to its views, and detaches them
 * in unbind.
 */
public class EmployeeWeChatActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    private EmployeeWeChatActivity target;

    private View view2131296426;
    private View view2131297448;
    private View view2131296961;
    private View view2131297035;
    private View view2131296448;
    private View view2131297442;
    private TextWatcher view2131297442TextWatcher;

    @UiThread
    public EmployeeWeChatActivity_ViewBinding(final EmployeeWeChatActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The text names the target
        // method in that error.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        view2131296426 = view;
        view.setOnClickListener(new EmployeeWeChatViewBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.refreshIv, "method 'onViewClicked'");
        view2131297448 = view;
        view.setOnClickListener(new EmployeeWeChatRefreshIvClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.miniProgramView, "method 'onViewClicked'");
        view2131296961 = view;
        view.setOnClickListener(new EmployeeWeChatMiniProgramViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.scanView, "method 'onViewClicked'");
        view2131297035 = view;
        view.setOnClickListener(new EmployeeWeChatScanViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tipView, "method 'onViewClicked'");
        view2131296448 = view;
        view.setOnClickListener(new EmployeeWeChatTipViewClickListener(this, target));
        // One view carries two bindings, focus and text, so both are attached here and both are
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        view2131297442 = view;
        view.setOnFocusChangeListener(new EmployeeWeChatSearchFocusListener(this, target));
        // Kept in a field so unbind can remove this exact watcher instance.
        view2131297442TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is forwarded. The other two callbacks do nothing.
                target.onSearchEtTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(view2131297442TextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind fails fast instead of detaching listeners twice.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a repeat call hits the check above.
        this.target = null;

        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131297442.setOnFocusChangeListener(null);
        ((TextView) view2131297442).removeTextChangedListener(view2131297442TextWatcher);
        view2131297442TextWatcher = null;
        view2131297442 = null;

        // The base class is cleared last, after this class's own listeners.
        super.unbind();
    }
}
