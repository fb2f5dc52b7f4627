/*
 * Connects the info dialog's views to its handlers. The save, cancel and delete buttons each get a
 * click listener, and one text view gets a text watcher; each listener holds this binding and the
 * fragment. unbind reverses all of it and may run only once.
 */
package com.belmero.czb.hd.basket.fragment;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasketTypeInfoDialogFragment_ViewBinding implements Unbinder {
    private BasketTypeInfoDialogFragment target;

    private View discountConfirmView;
    private View cancelView;
    private View deleteTypeView;
    private View textChangedView;
    private TextWatcher textChangedTextWatcher;

    @UiThread
    public BasketTypeInfoDialogFragment_ViewBinding(BasketTypeInfoDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.discount_confirm, "method 'onViewClicked'");
        discountConfirmView = view;
        view.setOnClickListener(new BasketTypeInfoDiscountConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new BasketTypeInfoCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_delete_type, "method 'onViewClicked'");
        deleteTypeView = view;
        view.setOnClickListener(new BasketTypeInfoDeleteTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_changed, "method 'onTextChanged'");
        textChangedView = view;
        // The watcher is kept in a field because removing it in unbind needs the same instance.
        textChangedTextWatcher = new BasketTypeInfoTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(textChangedTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners and the watcher are removed, so after unbind the views no longer hold the
        // fragment.
        discountConfirmView.setOnClickListener(null);
        discountConfirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteTypeView.setOnClickListener(null);
        deleteTypeView = null;
        ((TextView) textChangedView).removeTextChangedListener(textChangedTextWatcher);
        textChangedTextWatcher = null;
        textChangedView = null;
    }
}
