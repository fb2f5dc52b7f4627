/*
 * Relays clicks on the agree button to UserAgreementDialogFragment.onViewClicked, where the
 * fast-click check and the id switch decide the outcome; the base class drops same-frame repeats
 * first.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeButtonClickListener extends DebouncingOnClickListener {
    final UserAgreementDialogFragment target;
    final UserAgreementDialogFragment_ViewBinding binding;

    AgreeButtonClickListener(UserAgreementDialogFragment_ViewBinding binding, UserAgreementDialogFragment target)  {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
