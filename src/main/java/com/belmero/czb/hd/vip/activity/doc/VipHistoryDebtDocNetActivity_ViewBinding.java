/*
 * Attaches the activity's click, focus and text-change handlers to its doc-type view and search
 * field after the base class binds its own views. unbind detaches exactly those handlers before
 * handing over to the base.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipHistoryDebtDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private VipHistoryDebtDocNetActivity activity;

    private View rulesView;

    private View f_search_et;
    private TextWatcher search_et_watcher;

    @UiThread
    public VipHistoryDebtDocNetActivity_ViewBinding(VipHistoryDebtDocNetActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        // findRequiredView throws if the layout lacks this id; the string names the bound method
        // for that error message.
        View view = Utils.findRequiredView(source, R.id.doc_type_view, "method 'onViewClicked'");
        rulesView = view;
        view.setOnClickListener(new VipHistoryDebtDocClickListener(this, activity));

        f_search_et = Utils.findRequiredView(source, R.id.et_search,
                "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
        f_search_et.setOnFocusChangeListener(new VipHistoryDebtDocFocusListener(this, activity));
        // The watcher is kept in a field because removeTextChangedListener in unbind needs the
        // same instance.
        search_et_watcher = new VipHistoryDebtDocSearchWatcher(this, activity);
        ((TextView) f_search_et).addTextChangedListener(search_et_watcher);
    }

    @Override
    public void unbind() {
        // A second unbind fails here, since the first one clears activity.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        activity = null;

        rulesView.setOnClickListener(null);
        rulesView = null;

        f_search_et.setOnFocusChangeListener(null);
        ((TextView) f_search_et).removeTextChangedListener(search_et_watcher);
        search_et_watcher = null;
        f_search_et = null;

        super.unbind();
    }
}
