package com.belmero.czb.hd.basket.fragment;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Wires the save, cancel and delete buttons to onViewClicked and the watched field to
 * onTextChanged. unbind undoes each of these.
 */
public class BasketTypeInfoDialogFragment_ViewBinding implements Unbinder {
    private BasketTypeInfoDialogFragment target;

    private View view2131296597;
    private View view2131296582;
    private View view2131296583;
    private View view2131297020;
    /**
     * Kept so unbind can remove the same watcher instance that was added.
     */
    private TextWatcher view2131297020TextWatcher;

    @UiThread
    public BasketTypeInfoDialogFragment_ViewBinding(BasketTypeInfoDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.discount_confirm, "method 'onViewClicked'");
        view2131296597 = view;
        view.setOnClickListener(new BasketTypeInfoDiscountConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        view2131296582 = view;
        view.setOnClickListener(new BasketTypeInfoCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_delete_type, "method 'onViewClicked'");
        view2131296583 = view;
        view.setOnClickListener(new BasketTypeInfoDeleteTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_changed, "method 'onTextChanged'");
        view2131297020 = view;
        view2131297020TextWatcher = new BasketTypeInfoTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(view2131297020TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the fragment.
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        ((TextView) view2131297020).removeTextChangedListener(view2131297020TextWatcher);
        view2131297020TextWatcher = null;
        view2131297020 = null;
    }
}
