/*
 * Connects ProductEditDialogFragment to the views of its layout. Eleven views pass debounced
 * clicks to the fragment's single onViewClicked, and four text fields pass every completed edit to
 * a dedicated afterTextChanged method. Binding happens once in the constructor: it looks up each
 * id under the source view, registers the listener, and keeps view and watcher in fields. unbind
 * then uses those fields to take the listeners off and drop the references. Its lookups match the
 * add dialog's binding apart from the extra edit_cost_clear_text click, though several shared ids
 * sit in differently named fields.
 */
package com.belmero.czb.hd.product.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class ProductEditDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as already unbound. The
     * listeners do not read this field; they captured the constructor's target parameter.
     */
    private ProductEditDialogFragment target;

    private View viewBtnAddExist;
    private View viewFab;
    private View viewBtnCancel;
    private View viewBtnScan;
    private View viewProductPackageWeightEt;
    private TextWatcher viewProductPackageWeightEtTextWatcher;
    private View viewBtnSort;
    private View viewBtnEdit;
    private View viewBtnSplit;
    private View viewProductMaxInventoryCountEt;
    private TextWatcher viewProductMaxInventoryCountEtTextWatcher;
    private View viewProductMinInventoryCountEt;
    private TextWatcher viewProductMinInventoryCountEtTextWatcher;
    private View viewProductNameEt;
    private TextWatcher viewProductNameEtTextWatcher;
    private View viewBtnUnpackWays;
    private View viewBtnWeightType;
    private View viewBtnAdd;
    private View viewBtnHelp;

    /**
     * Main thread only. Every id looked up below must exist under source; otherwise
     * findRequiredView throws IllegalStateException, quoting the string argument that names the
     * intended method.
     */
    @UiThread
    public ProductEditDialogFragment_ViewBinding(ProductEditDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each click binding finds the view, keeps it in a field for unbind, and attaches a
        // listener that passes the tapped view to onViewClicked. The fragment therefore tells
        // sources apart by view id.
        view = Utils.findRequiredView(source, R.id.cancel_image_btn, "method 'onViewClicked'");
        viewBtnCancel = view;
        // The debouncing base class blocks clicks after the first until a reset posted to the main
        // thread runs, so two fast taps on debounced views produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.caption_clear_text, "method 'onViewClicked'");
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_text_view, "method 'onViewClicked'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.advanced_attribute_text_view, "method 'onViewClicked'");
        viewBtnAddExist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the one binding the add dialog's binding lacks, and unbind must also detach it
        // and null viewBtnEdit.
        view = Utils.findRequiredView(source, R.id.edit_cost_clear_text, "method 'onViewClicked'");
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.barcode_clear_text, "method 'onViewClicked'");
        viewBtnUnpackWays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_type_clear_text, "method 'onViewClicked'");
        viewBtnWeightType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_icon, "method 'onViewClicked'");
        viewBtnSplit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_address_label, "method 'onViewClicked'");
        viewBtnSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_weight_tv, "method 'onViewClicked'");
        viewBtnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_trigger_text_view, "method 'onViewClicked'");
        viewBtnHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each text field gets its own watcher instance, stored so unbind can pass that same
        // object to removeTextChangedListener.
        view = Utils.findRequiredView(source, R.id.barcode_input, "method 'productNameEtAfterTextChanged'");
        // Cast to TextView both when the watcher is added and when it is removed, so this id must
        // be a TextView or a subclass; otherwise binding throws ClassCastException.
        viewProductNameEt = view;
        // beforeTextChanged and onTextChanged do nothing. afterTextChanged forwards the Editable
        // once a change is applied, including text set programmatically, so a handler that changes
        // its own field runs again from inside itself.
        viewProductNameEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.productNameEtAfterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(viewProductNameEtTextWatcher);
        view = Utils.findRequiredView(source, R.id.name_input, "method 'productPackageWeightAfterTextChanged'");
        viewProductPackageWeightEt = view;
        viewProductPackageWeightEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.productPackageWeightAfterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(viewProductPackageWeightEtTextWatcher);
        view = Utils.findRequiredView(source, R.id.price_input, "method 'productMaxInventoryCountEtAfterTextChanged'");
        viewProductMaxInventoryCountEt = view;
        viewProductMaxInventoryCountEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.productMaxInventoryCountEtAfterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(viewProductMaxInventoryCountEtTextWatcher);
        view = Utils.findRequiredView(source, R.id.count_input, "method 'productMinInventoryCountEtAfterTextChanged'");
        viewProductMinInventoryCountEt = view;
        viewProductMinInventoryCountEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.productMinInventoryCountEtAfterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(viewProductMinInventoryCountEtTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the views are touched, so any later unbind sees the cleared state.
        target = null;

        // Click listeners are removed before each field is cleared; otherwise a view that outlives
        // the binding would keep calling the fragment.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewFab.setOnClickListener(null);
        viewFab = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnAddExist.setOnClickListener(null);
        viewBtnAddExist = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnUnpackWays.setOnClickListener(null);
        viewBtnUnpackWays = null;
        viewBtnWeightType.setOnClickListener(null);
        viewBtnWeightType = null;
        viewBtnSplit.setOnClickListener(null);
        viewBtnSplit = null;
        viewBtnSort.setOnClickListener(null);
        viewBtnSort = null;
        viewBtnScan.setOnClickListener(null);
        viewBtnScan = null;
        viewBtnHelp.setOnClickListener(null);
        viewBtnHelp = null;
        ((TextView) viewProductNameEt).removeTextChangedListener(viewProductNameEtTextWatcher);
        // The stored watcher was just used to remove itself and only now is forgotten. Clearing it
        // first would pass null and leave the original watcher attached.
        viewProductNameEtTextWatcher = null;
        viewProductNameEt = null;
        ((TextView) viewProductPackageWeightEt).removeTextChangedListener(viewProductPackageWeightEtTextWatcher);
        viewProductPackageWeightEtTextWatcher = null;
        viewProductPackageWeightEt = null;
        ((TextView) viewProductMaxInventoryCountEt).removeTextChangedListener(viewProductMaxInventoryCountEtTextWatcher);
        viewProductMaxInventoryCountEtTextWatcher = null;
        viewProductMaxInventoryCountEt = null;
        ((TextView) viewProductMinInventoryCountEt).removeTextChangedListener(viewProductMinInventoryCountEtTextWatcher);
        viewProductMinInventoryCountEtTextWatcher = null;
        viewProductMinInventoryCountEt = null;
    }
}
