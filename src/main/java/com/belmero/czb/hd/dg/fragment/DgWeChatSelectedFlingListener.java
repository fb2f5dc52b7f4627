package com.belmero.czb.hd.dg.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * Hides the keyboard and clears input focus when the list is flung, so the edit field loses focus.
 */
class DgWeChatSelectedFlingListener extends RecyclerView.OnFlingListener {
    final DgWeChatSelectedDialogFragment fragment;

    DgWeChatSelectedFlingListener(DgWeChatSelectedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // hide the keyboard and drop the input focus when the list is flung
        WindowUtils.hideKeyboard(this.fragment.binding.recyclerView);
        this.fragment.binding.editText.clearFocus();
        // Returning false leaves the fling unhandled, so the RecyclerView still scrolls as usual.
        return false;
    }
}
