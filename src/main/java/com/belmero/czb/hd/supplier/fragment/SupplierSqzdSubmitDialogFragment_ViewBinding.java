/*
 * Wires the settlement dialog's views to SupplierSqzdSubmitDialogFragment: the constructor finds
 * each required view, attaches a listener object built from this binding and the fragment, and
 * adds a TextWatcher to the discount field. Every view and the watcher are kept so unbind can
 * detach exactly those listeners. unbind may run only once: the first call nulls the fragment and
 * all references, and a second call throws.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierSqzdSubmitDialogFragment_ViewBinding implements Unbinder {

    /**
     * A non-null value means the views are bound; unbind treats null as the already-cleared
     * marker.
     */
    private SupplierSqzdSubmitDialogFragment fragment;

    private View payType2WZFView;
    private View payType2XJView;
    private View payType2POSView;
    private View payType2YLView;
    private View cancelView;
    private View closeView;
    private View confirmView;
    private View remarkView;
    private View discountMoneyView;
    private TextWatcher discountMoneyTextWatcher;

    @UiThread
    public SupplierSqzdSubmitDialogFragment_ViewBinding(SupplierSqzdSubmitDialogFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted method name only
        // labels that error.
        view = Utils.findRequiredView(source, R.id.payType2WZF, "method 'onRadioViewClicked'");
        payType2WZFView = view;
        view.setOnClickListener(new SqzdSubmitRadioPayType2WZFClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.payType2XJ, "method 'onRadioViewClicked'");
        payType2XJView = view;
        view.setOnClickListener(new SqzdSubmitRadioPayType2XJClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.payType2POS, "method 'onRadioViewClicked'");
        payType2POSView = view;
        // Each radio gets its own listener instance, and the WZF and XJ ones shown above both end
        // in onRadioViewClicked, which reads the hint of whichever view was clicked.
        view.setOnClickListener(new RadioPayType2POSClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.payType2YL, "method 'onRadioViewClicked'");
        payType2YLView = view;
        view.setOnClickListener(new RadioPayType2YLClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new CloseViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new CancelViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new ConfirmViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.remark_view, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new RemarkViewClickListener(this, fragment));

        view = Utils.findRequiredView(source, R.id.discount_money, "method 'afterDiscountChanged'");
        discountMoneyView = view;
        // The watcher is kept in a field because removeTextChangedListener needs that same
        // instance to detach it.
        discountMoneyTextWatcher = new DiscountMoneyTextWatcher(this, fragment);
        ((TextView) view).addTextChangedListener(discountMoneyTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast instead of dereferencing views already set to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fragment first marks the binding as cleared before any listener is removed.
        fragment = null;

        payType2WZFView.setOnClickListener(null);
        payType2WZFView = null;
        payType2XJView.setOnClickListener(null);
        payType2XJView = null;
        payType2POSView.setOnClickListener(null);
        payType2POSView = null;
        payType2YLView.setOnClickListener(null);
        payType2YLView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        ((TextView) discountMoneyView).removeTextChangedListener(discountMoneyTextWatcher);
        discountMoneyTextWatcher = null;
        discountMoneyView = null;
    }
}
