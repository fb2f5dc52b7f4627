/*
 * Connects the price dialog's views to its annotated handler methods and removes those connections
 * again on unbind. The constructor finds each required view in the source view, sets click, focus
 * or after-text listeners that call into the target fragment, and stores every view and text
 * watcher in fields. unbind uses those fields to remove exactly the listeners it added and then
 * drops all references. It may run only once per binding.
 */
package com.belmero.czb.hd.sale.fragment;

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

public class SaleProductPriceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; it being null marks a binding that has already
     * been released.
     */
    private SaleProductPriceDialogFragment target;
    
    private View closeImageView;
    private View tipInfoView;
    private View producuSalePriceTextView;
    /**
     * The watcher is kept in a field because removeTextChangedListener needs the same instance
     * that was added.
     */
    private TextWatcher producuSalePriceTextWatcher;
    private View productWeightTextView;
    private TextWatcher productWeightTextWatcher;
    private View productVipPriceTextView;
    private TextWatcher productVipPriceTextWatcher;
    
    @UiThread
    public SaleProductPriceDialogFragment_ViewBinding(final SaleProductPriceDialogFragment target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted text names
        // the handler that needed it in that error.
        view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onViewClicked'");
        closeImageView = view;
        // The debouncing listener collapses rapid repeated clicks before they reach onViewClicked,
        // which also carries its own single-click annotation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tip_info, "method 'onViewClicked'");
        tipInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This field gets two listeners: focus changes move the keyboard here, and every edit goes
        // through the price-decimal handler.
        view = Utils.findRequiredView(source, R.id.producu_sale_price_text_view, "method 'onFocusedChanged' and method 'productSalePriceAfterTextChanged'");
        producuSalePriceTextView = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        producuSalePriceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                target.productSalePriceAfterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(producuSalePriceTextWatcher);
        // The weight field's after-change handler is the fragment method named onTextChanged, not
        // a TextWatcher callback.
        view = Utils.findRequiredView(source, R.id.product_weight_text_view, "method 'onFocusedChanged' and method 'onTextChanged'");
        productWeightTextView = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        productWeightTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                target.onTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(productWeightTextWatcher);
        view = Utils.findRequiredView(source, R.id.product_vip_price_text_view, "method 'onFocusedChanged' and method 'productVipPriceAfterTextChanged'");
        productVipPriceTextView = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        productVipPriceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                target.productVipPriceAfterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(productVipPriceTextWatcher);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing silently, because target was already set to
        // null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        
        // Clearing the listeners before dropping the views keeps them from calling into the
        // fragment after unbinding.
        closeImageView.setOnClickListener(null);
        closeImageView = null;
        tipInfoView.setOnClickListener(null);
        tipInfoView = null;
        producuSalePriceTextView.setOnFocusChangeListener(null);
        ((TextView) producuSalePriceTextView).removeTextChangedListener(producuSalePriceTextWatcher);
        producuSalePriceTextWatcher = null;
        producuSalePriceTextView = null;
        productWeightTextView.setOnFocusChangeListener(null);
        ((TextView) productWeightTextView).removeTextChangedListener(productWeightTextWatcher);
        productWeightTextWatcher = null;
        productWeightTextView = null;
        productVipPriceTextView.setOnFocusChangeListener(null);
        ((TextView) productVipPriceTextView).removeTextChangedListener(productVipPriceTextWatcher);
        productVipPriceTextWatcher = null;
        productVipPriceTextView = null;
    }
}
