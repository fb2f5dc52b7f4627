/*
 * Binds the close image of a DgMiniProgramFragment to a click listener and removes it in unbind.
 * The constructor fails if closeImageView is missing from source, and a second unbind throws
 * IllegalStateException.
 */
package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class DgMiniProgramFragment_ViewBinding implements Unbinder {
    private DgMiniProgramFragment target;
    private View closeView;

    @UiThread
    public DgMiniProgramFragment_ViewBinding(DgMiniProgramFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onViewClicked'");
        this.closeView = view;
        view.setOnClickListener(new DgMiniProgramCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target acts as the bound flag: it is cleared first, then the listener and the view
        // reference are dropped.
        if (this.target != null) {
            this.target = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
