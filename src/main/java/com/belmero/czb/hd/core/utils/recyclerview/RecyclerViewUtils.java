package com.belmero.czb.hd.core.utils.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The lists' common setup, and the load-more state after a page arrived.
 */
public class RecyclerViewUtils {
    /** Rows the server sends per page unless the caller says otherwise. */
    public static final int PAGE_SIZE = 10;

    /** A vertical list (unless the layout gave a layout manager) without the change animation. */
    public static void setup(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        closeDefaultAnimator(recyclerView);
    }

    /** Turns off the flash a row shows when it changes. */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /** A page shorter than pageSize was the last: loading more ends; otherwise more may come. */
    public static void setLoadMoreState(BaseQuickAdapter<?, ?> adapter, int loaded, int pageSize) {
        if (adapter == null) return;
        if (loaded < pageSize) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
    }

    public static void setLoadMoreState(BaseQuickAdapter<?, ?> adapter, int loaded) {
        setLoadMoreState(adapter, loaded, PAGE_SIZE);
    }
}
