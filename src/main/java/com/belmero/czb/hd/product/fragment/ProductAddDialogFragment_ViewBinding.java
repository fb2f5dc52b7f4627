/*
 * Wires ProductAddDialogFragment to views found under its root view. Ten views send debounced
 * clicks to the fragment's single onViewClicked, and four text fields send each finished edit to
 * one of four afterTextChanged handlers. The constructor does every lookup and registration in one
 * pass, keeping each view and each TextWatcher in a field. unbind later walks those fields to take
 * exactly those listeners off again. unbind may run only once, and afterwards no stored view
 * reaches the fragment through these listeners.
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

/**
 * Each View field holds its bound view only between construction and unbind. Each TextWatcher
 * field keeps the very instance that was registered, because removeTextChangedListener needs that
 * same object to detach it.
 */
public class ProductAddDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mean the binding is already
     * cleared.
     */
    private ProductAddDialogFragment target;

    private View viewBtnAddExist;
    private View viewFab;
    private View viewBtnCancel;
    private View viewBtnScan;
    private View viewProductPackageWeightEt;
    private TextWatcher viewProductPackageWeightEtTextWatcher;
    private View viewBtnSort;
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
     * Must run on the main thread because it registers listeners on views. Every id looked up must
     * exist under source; otherwise findRequiredView throws IllegalStateException, and its message
     * names the method given as the third argument.
     */
    @UiThread
    public ProductAddDialogFragment_ViewBinding(ProductAddDialogFragment target, View source) {
        // This field is kept only for unbind. The anonymous listeners below capture the
        // constructor parameter, not this field, so they stop reaching the fragment only because
        // unbind removes them.
        this.target = target;

        View view;
        // The same find, store, listen pattern repeats for every clickable view. All of them share
        // one onViewClicked handler, which has to tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.cancel_image_btn, "method 'onViewClicked'");
        viewBtnCancel = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A field is paired with its id only through this call, and unbind detaches by field. A
        // new binding therefore needs its own field here and a matching pair of lines in unbind.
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
        view = Utils.findRequiredView(source, R.id.product_type_clear_text, "method 'onViewClicked'");
        viewBtnUnpackWays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_address_label, "method 'onViewClicked'");
        viewBtnWeightType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.barcode_clear_text, "method 'onViewClicked'");
        viewBtnSplit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_icon, "method 'onViewClicked'");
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
        // From here the four text fields are bound: barcode_input to
        // productNameEtAfterTextChanged, then name_input, price_input and count_input to the
        // package weight, max inventory and min inventory handlers.
        view = Utils.findRequiredView(source, R.id.barcode_input, "method 'productNameEtAfterTextChanged'");
        // The field is typed View, so both registering and removing the watcher cast it to
        // TextView. A layout that gives this id a non-TextView fails with ClassCastException while
        // binding.
        viewProductNameEt = view;
        // Only afterTextChanged forwards, handing over the field's Editable once the edit is
        // applied. It fires on every change, including text set in code, so a handler that
        // rewrites its own field is re-entered.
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
        // Cleared before anything else, so the check above catches every later call.
        target = null;

        // Each click listener is set to null before its field is dropped. Otherwise a view that
        // outlives the binding would keep the listener, and through it the fragment.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewFab.setOnClickListener(null);
        viewFab = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnAddExist.setOnClickListener(null);
        viewBtnAddExist = null;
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
        // The watcher field is nulled only after the removal above has used it. Nulling it first
        // would pass null and leave the original watcher attached.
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
