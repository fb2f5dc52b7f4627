/*
 * Connects ProductInfoAdvDialogFragment to its layout. Check changes on split_check_box go to
 * onSplitCheckedChanged, and clicks on btn_cancel, fab and btn_add reach onViewClicked through
 * debounced listeners. The constructor finds and registers all four views under source, throwing
 * if an id is missing. unbind removes those listeners and forgets the views.
 */
package com.belmero.czb.hd.product.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class ProductInfoAdvDialogFragment_ViewBinding implements Unbinder {
    private ProductInfoAdvDialogFragment target;

    private View viewBtnCancel;
    private View viewFab;
    private View viewSplitCheckBox;
    private View viewBtnAdd;

    @UiThread
    public ProductInfoAdvDialogFragment_ViewBinding(ProductInfoAdvDialogFragment target, View source) {
        this.target = target;

        View view;
        // The check listener is not debounced and fires on every change, including setChecked
        // calls made in code, so onSplitCheckedChanged runs for those too.
        view = Utils.findRequiredView(source, R.id.split_check_box, "method 'onSplitCheckedChanged'");
        viewSplitCheckBox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSplitCheckedChanged(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, and target is nulled first so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((CompoundButton) viewSplitCheckBox).setOnCheckedChangeListener(null);
        // The check box listener is removed through the same CompoundButton cast used to set it,
        // before the field is dropped.
        viewSplitCheckBox = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewFab.setOnClickListener(null);
        viewFab = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
