/*
 * Wires DiscountDialogFragment to its layout. The constructor looks up the discount input and
 * twelve buttons in the given root view, stores the input into the fragment's dialogDiscountEt
 * field, and attaches a text watcher to it. It also gives each button its own click listener
 * object, which leads to onViewClicked. Every view and listener is kept in a field so unbind can
 * detach exactly what was attached. The constructor runs on the UI thread, and unbind may be
 * called once per binding.
 */
package com.belmero.czb.hd.sale.fragment;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null doubles as the already-unbound
     * marker.
     */
    private DiscountDialogFragment target;

    /**
     * Kept alongside the watcher so unbind can remove that same watcher instance from the same
     * view.
     */
    private View dialogDiscountEtView;
    private TextWatcher discountTextWatcher;
    private View discountConfirmView;
    private View discountOptionView1;
    private View discountOptionView2;
    private View discountOptionView3;
    private View discountOptionView4;
    private View discountOptionView5;
    private View discountOptionView6;
    private View discountOptionView7;
    private View discountOptionView8;
    private View discountOptionView9;
    private View discountOptionView10;
    private View discountOptionView11;

    @UiThread
    public DiscountDialogFragment_ViewBinding(final DiscountDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when source lacks the id; the description
        // string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.dialog_discount_et, "field \'dialogDiscountEt\' and method \'afterTextChanged\'");
        // castView checks that the view is an EditText before it goes into the fragment's
        // package-visible field.
        target.dialogDiscountEt = Utils.castView(view, R.id.dialog_discount_et, "field \'dialogDiscountEt\'", EditText.class);
        this.dialogDiscountEtView = view;
        // The watcher receives both this binding and the fragment, and is registered on the same
        // view the field was read from.
        this.discountTextWatcher = new DiscountTextWatcher(this, target);
        ((TextView)view).addTextChangedListener(this.discountTextWatcher);
        // Each chained assignment keeps the view for unbind and reuses the local for
        // setOnClickListener; every button gets a separate listener class, and onViewClicked tells
        // the buttons apart by view id.
        this.discountConfirmView = view = Utils.findRequiredView(source, R.id.discount_confirm, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountConfirmClickListener(this, target));
        this.discountOptionView1 = view = Utils.findRequiredView(source, R.id.discount_option_1, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption1ClickListener(this, target));
        this.discountOptionView2 = view = Utils.findRequiredView(source, R.id.discount_option_2, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption2ClickListener(this, target));
        this.discountOptionView3 = view = Utils.findRequiredView(source, R.id.discount_option_3, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption3ClickListener(this, target));
        this.discountOptionView4 = view = Utils.findRequiredView(source, R.id.discount_option_4, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption4ClickListener(this, target));
        this.discountOptionView5 = view = Utils.findRequiredView(source, R.id.discount_option_5, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption5ClickListener(this, target));
        this.discountOptionView6 = view = Utils.findRequiredView(source, R.id.discount_option_6, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption6ClickListener(this, target));
        this.discountOptionView7 = view = Utils.findRequiredView(source, R.id.discount_option_7, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption7ClickListener(this, target));
        this.discountOptionView8 = view = Utils.findRequiredView(source, R.id.discount_option_8, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption8ClickListener(this, target));
        this.discountOptionView9 = view = Utils.findRequiredView(source, R.id.discount_option_9, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption9ClickListener(this, target));
        this.discountOptionView10 = view = Utils.findRequiredView(source, R.id.discount_option_10, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption10ClickListener(this, target));
        this.discountOptionView11 = view = Utils.findRequiredView(source, R.id.discount_option_11, "method \'onViewClicked\'");
        view.setOnClickListener(new DiscountDiscountOption11ClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its dialogDiscountEt can
        // still be nulled afterwards.
        DiscountDialogFragment target = this.target;
        if(target == null) {
            // A second unbind call lands here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dialogDiscountEt = null;
        ((TextView)this.dialogDiscountEtView).removeTextChangedListener(this.discountTextWatcher);
        this.discountTextWatcher = null;
        this.dialogDiscountEtView = null;
        // Clearing each click listener detaches it from its view; the field is then nulled so the
        // binding holds no view references.
        this.discountConfirmView.setOnClickListener(null);
        this.discountConfirmView = null;
        this.discountOptionView1.setOnClickListener(null);
        this.discountOptionView1 = null;
        this.discountOptionView2.setOnClickListener(null);
        this.discountOptionView2 = null;
        this.discountOptionView3.setOnClickListener(null);
        this.discountOptionView3 = null;
        this.discountOptionView4.setOnClickListener(null);
        this.discountOptionView4 = null;
        this.discountOptionView5.setOnClickListener(null);
        this.discountOptionView5 = null;
        this.discountOptionView6.setOnClickListener(null);
        this.discountOptionView6 = null;
        this.discountOptionView7.setOnClickListener(null);
        this.discountOptionView7 = null;
        this.discountOptionView8.setOnClickListener(null);
        this.discountOptionView8 = null;
        this.discountOptionView9.setOnClickListener(null);
        this.discountOptionView9 = null;
        this.discountOptionView10.setOnClickListener(null);
        this.discountOptionView10 = null;
        this.discountOptionView11.setOnClickListener(null);
        this.discountOptionView11 = null;
    }
}
