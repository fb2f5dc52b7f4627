/*
 * Adds the filter and search views of SalePhMxActivity to the base list binding. The constructor
 * lets the superclass bind its own views first. It then attaches one click listener per filter
 * row, plus a focus listener and a text watcher on the search field, and keeps each view and the
 * watcher. unbind releases this class's target and listeners before handing off to super.unbind,
 * so the base bindings are released last.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SalePhMxActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private SalePhMxActivity target;

    private View llDocType;
    private View llSalesman;
    private View llCashier;

    private View searchEt;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher mSearchWatcher;

    @UiThread
    public SalePhMxActivity_ViewBinding(SalePhMxActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // 单据类型
        view = Utils.findRequiredView(source, R.id.ll_doc_type, "method 'onViewClicked'");
        view.setOnClickListener(new MxDocTypeClickListener(this, target));
        llDocType = view;

        view = Utils.findRequiredView(source, R.id.ll_salesman, "method 'onViewClicked'");
        view.setOnClickListener(new MxSalesmanClickListener(this, target));
        llSalesman = view;

        view = Utils.findRequiredView(source, R.id.ll_cashier, "method 'onViewClicked'");
        view.setOnClickListener(new MxCashierClickListener(this, target));
        llCashier = view;

        // 搜索
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        // One et_search view serves both the focus and the text callbacks; it is cast to TextView
        // to take the watcher.
        view.setOnFocusChangeListener(new MxSearchFocusListener(this, target));
        mSearchWatcher = new MxSearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(mSearchWatcher);
        searchEt = view;
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llDocType.setOnClickListener(null);
        llDocType = null;

        llSalesman.setOnClickListener(null);
        llSalesman = null;

        llCashier.setOnClickListener(null);
        llCashier = null;

        searchEt.setOnFocusChangeListener(null);
        ((TextView) searchEt).removeTextChangedListener(mSearchWatcher);
        mSearchWatcher = null;
        searchEt = null;

        // The base class unbinds last, after this class's views are released.
        super.unbind();
    }
}
