/*
 * Connects EraseDialogFragment's four buttons to its onViewClicked. The constructor finds each
 * required view in source and gives it a separate listener class. It keeps each view so unbind can
 * detach it, and assigns no fragment fields.
 */
package com.belmero.czb.hd.sale.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EraseDialogFragment_ViewBinding implements Unbinder {

    private EraseDialogFragment target;

    private View eraseOptionView1;
    private View eraseOptionView2;
    private View eraseOptionView3;
    private View eraseOptionView4;

    @UiThread
    public EraseDialogFragment_ViewBinding(final EraseDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.first_button, "method \'onViewClicked\'");
        this.eraseOptionView1 = view;
        view.setOnClickListener(new EraseFirstButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.second_button, "method \'onViewClicked\'");
        this.eraseOptionView2 = view;
        view.setOnClickListener(new EraseSecondButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.third_button, "method \'onViewClicked\'");
        this.eraseOptionView3 = view;
        view.setOnClickListener(new EraseThirdButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fourth_button, "method \'onViewClicked\'");
        this.eraseOptionView4 = view;
        view.setOnClickListener(new EraseFourthButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each button's click listener is removed before its reference is dropped, so later taps
        // no longer reach the fragment.
        this.eraseOptionView1.setOnClickListener(null);
        this.eraseOptionView1 = null;
        this.eraseOptionView2.setOnClickListener(null);
        this.eraseOptionView2 = null;
        this.eraseOptionView3.setOnClickListener(null);
        this.eraseOptionView3 = null;
        this.eraseOptionView4.setOnClickListener(null);
        this.eraseOptionView4 = null;
    }
}
