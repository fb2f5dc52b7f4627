/*
 * Connects the edit dialog's cancel, close and save buttons to click listeners for a
 * DgEditDialogFragment, and detaches them in unbind. The constructor needs all three ids in the
 * source view, and unbind may run only once per binding.
 */
package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class DgEditDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it as the flag that the listeners are still attached.
     */
    private DgEditDialogFragment target;
    private View closeView;
    private View cancelView;
    private View saveView;

    @UiThread
    public DgEditDialogFragment_ViewBinding(DgEditDialogFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source. The text names onViewClicked
        // as the binding that needed the view.
        View view = Utils.findRequiredView(source, R.id.btn_add_dialog_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        view.setOnClickListener(new DgEditCancelClickListener(this, target));
        View closeButton = Utils.findRequiredView(source, R.id.close_dialog, "method 'onViewClicked'");
        this.closeView = closeButton;
        closeButton.setOnClickListener(new DgEditCloseClickListener(this, target));
        View saveButton = Utils.findRequiredView(source, R.id.btn_dialog_save, "method 'onViewClicked'");
        this.saveView = saveButton;
        saveButton.setOnClickListener(new DgEditSaveClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Listeners are removed before the view fields are cleared. A second call finds target
        // null and throws.
        if (this.target != null) {
            this.target = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
