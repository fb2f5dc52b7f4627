package com.belmero.czb.hd.sale.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Connects clicks, focus changes and after-text edits to the fragment's annotated methods. unbind
 * must detach every one of them.
 */
public class SaleProductBasketDialogFragment_ViewBinding implements Unbinder {
    private SaleProductBasketDialogFragment target;
    private View view2131296542;
    private TextWatcher view2131296542TextWatcher;
    private View view2131296517;
    private View view2131296440;
    private View view2131297136;
    private TextWatcher view2131297136TextWatcher;

    @UiThread
    public SaleProductBasketDialogFragment_ViewBinding(SaleProductBasketDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a renamed view fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.dismiss_image_view, "method 'onViewClicked'");
        view2131296517 = view;
        // DebouncingOnClickListener drops further clicks until the current click's frame has
        // passed. The fragment adds its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_text_view, "method 'onViewClicked'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_edit_text, "method 'onFocusedChanged' and method 'afterTextChanged1'");
        view2131296542 = view;
        view.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        // Only afterTextChanged is forwarded; the other two callbacks are required by the
        // interface and do nothing.
        view2131296542TextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged1(s);
            }
        };
        ((TextView) view).addTextChangedListener(view2131296542TextWatcher);
        view = Utils.findRequiredView(source, R.id.second_hint_edit_text, "method 'onFocusedChanged' and method 'afterTextChanged2'");
        view2131297136 = view;
        view.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        view2131297136TextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged2(s);
            }
        };
        ((TextView) view).addTextChangedListener(view2131297136TextWatcher);
    }

    /**
     * Clearing target first makes a second unbind throw instead of silently running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SaleProductBasketDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296542.setOnFocusChangeListener(null);
        ((TextView) view2131296542).removeTextChangedListener(view2131296542TextWatcher);
        view2131296542TextWatcher = null;
        view2131296542 = null;
        view2131297136.setOnFocusChangeListener(null);
        ((TextView) view2131297136).removeTextChangedListener(view2131297136TextWatcher);
        view2131297136TextWatcher = null;
        view2131297136 = null;

    }
}
