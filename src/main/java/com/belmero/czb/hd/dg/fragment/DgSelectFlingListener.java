package com.belmero.czb.hd.dg.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * Hides the keyboard and clears the search focus when the list is flung.
 */
class DgSelectFlingListener extends RecyclerView.OnFlingListener {
    final DgSelectDialogFragment fragment;

    DgSelectFlingListener(DgSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(this.fragment.binding.recyclerView);
        this.fragment.binding.searchEdit.clearFocus();
        // Returning false leaves the fling unhandled, so the RecyclerView still scrolls as usual.
        return false;
    }
}
