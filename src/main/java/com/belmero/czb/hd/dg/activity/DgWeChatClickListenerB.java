/*
 * Passes clicks to DgWeChatActivity.onViewClicked along with the view. The
 * DebouncingOnClickListener base drops rapid repeats before doClick is called.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgWeChatClickListenerB extends DebouncingOnClickListener {
    final DgWeChatActivity_ViewBinding viewBinding;
    final DgWeChatActivity target;

    DgWeChatClickListenerB(DgWeChatActivity_ViewBinding viewBinding, DgWeChatActivity target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
